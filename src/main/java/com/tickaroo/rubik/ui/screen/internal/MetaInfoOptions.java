/*
 * Holds flags that decide which extra actions MetaInfoLoader appends to the meta info screen. Each
 * add method switches one flag on and returns the same instance so calls can be chained, and each
 * show method reads that flag back.
 */
package com.tickaroo.rubik.ui.screen.internal;

public class MetaInfoOptions {
   /**
    * Every flag starts false, and no method switches one back off.
    */
   private boolean showOpta;
   private boolean showGetty;
   private boolean showDpa;
   private boolean showSocialSearch;
   private boolean showFilterShow;
   private boolean showFilterHide;

   public boolean showOpta() {
      return showOpta;
   }

   /**
    * Returns this, e.g. new MetaInfoOptions().addOpta().addSocialSearch() enables both flags.
    */
   public MetaInfoOptions addOpta() {
      this.showOpta = true;
      return this;
   }

   public boolean showGetty() {
      return showGetty;
   }

   public MetaInfoOptions addGetty() {
      this.showGetty = true;
      return this;
   }

   public boolean showDpa() {
      return showDpa;
   }

   public MetaInfoOptions addDpa() {
      this.showDpa = true;
      return this;
   }

   public boolean showSocialSearch() {
      return showSocialSearch;
   }

   public MetaInfoOptions addSocialSearch() {
      this.showSocialSearch = true;
      return this;
   }

   public boolean showFilterShow() {
      return showFilterShow;
   }

   public MetaInfoOptions addFilterShow() {
      this.showFilterShow = true;
      return this;
   }

   public boolean showFilterHide() {
      return showFilterHide;
   }

   public MetaInfoOptions addFilterHide() {
      this.showFilterHide = true;
      return this;
   }
}
