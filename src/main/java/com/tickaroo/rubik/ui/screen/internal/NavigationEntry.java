/*
 * Represents one navigation period, either a whole year or a single month, derived from a
 * timestamp in seconds, and renders it as a link row or a title. Its values come from
 * java.util.Date getters, so the year is counted from 1900 and the month is 0-based, with -1
 * marking a year-only entry. getStartDate and getEndDate give the period bounds in seconds in the
 * local time zone.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ISubLinkRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.i18n.I18nHelpers;
import com.tickaroo.rubik.presenter.SortBuilder;

import java.util.Date;

class NavigationEntry  {

   private final int month;
   private final int year;

   public NavigationEntry(int startDate) {
      this(startDate, false);
   }

   public NavigationEntry(int startdate, boolean allActive) {
      // The input is in seconds; multiplying by the long 1000L keeps the millisecond value from
      // overflowing int.
      Date date = new Date(1000L * startdate);
      if (allActive) {
         this.month = date.getMonth();
      } else {
         this.month = -1;
      }
      this.year = date.getYear();
   }


   /**
    * Equality uses only month and year, so any two timestamps in the same period give equal
    * entries.
    */
   @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      NavigationEntry that = (NavigationEntry) o;

      if (month != that.month) return false;
      return year == that.year;

   }

   /**
    * For example, month -1 and year 100 give -31 + 100 = 69, which toLinkRow turns into the id
    * "nav69".
    */
   @Override public int hashCode() {
      int result = month;
      result = 31 * result + year;
      return result;
   }

   public ISubLinkRow toLinkRow(IRubikEnvironment environment) {

      if (month == -1) {
         ISubLinkRow link = environment.getApiFactory().createSubLinkRow();
         link.set_id("nav" + hashCode());
         link.set_sort(SortBuilder.createSort(0, 0, 0, getStartDate()));
         link.set_group("navigation");
         // The integer addition happens before the string concatenation, so year 100 gives the
         // title "2000".
         link.setTitle(year + 1900 + "");

         return link;
      } else {
         ISubLinkRow link = environment.getApiFactory().createSubLinkRow();
         link.set_id("nav" + hashCode());
         link.set_sort(SortBuilder.createSort(0, 0, 0, getStartDate()));
         link.set_group("navigation");
         link.setTitle(I18nHelpers.monthYear(environment, month, year));

         return link;
      }

   }

   public String toTitle(IRubikEnvironment environment) {
      if (month == -1) {
         return year + 1900 + "";
      } else {
         return I18nHelpers.monthYear(environment, month, year);
      }
   }

   public int getStartDate() {
      Date start;
      if (month == -1) {
         start = new Date(year, 0, 1);
      } else {
         start = new Date(year, month, 1);
      }

      // Milliseconds are turned back into seconds and narrowed to int.
      return (int) (start.getTime() / 1000);
   }

   public int getEndDate() {
      Date end;
      if (month == -1) {
         end = new Date(year + 1, 0, 1);
      } else {
         // For month 11, month + 1 is 12, which Date rolls over to January of the following year.
         end = new Date(year, month + 1, 1);
      }

      return (int) (end.getTime() / 1000);
   }

   public static ISectionHeadlineRow makeNavigationHeadline(IRubikEnvironment environment) {
      ISectionHeadlineRow headline = environment.getApiFactory().createSectionHeadlineRow();
      headline.set_id("head_nav");
      headline.set_group("navigation");
      headline.set_sort(SortBuilder.createSort(0, 0, 0, -1));
      headline.setTitle(environment.locale().general().homeScreenNavigationHeadline());
      return headline;
   }

}
