/*
 * Drives the team admin dashboard screen, which loads from the AdminTeamDashboard endpoint through
 * the push screen provider base class and gains a right-hand floating button for a grouped
 * navigation filter. Starting the screen creates the filter if none exists, clears a button left
 * from an earlier start and queues a reset. Stopping drops the filter. Every update and reset
 * first lets the filter maintain its part of the builder, and actions reach the filter before the
 * base class.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.Gravity;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction;
import com.tickaroo.enterprisemodel.IAdminTeamDashboardRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.amateur.screen.client.IAmateurScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.GroupedNavigationFilter;
import com.tickaroo.rubik.ui.screen.internal.INavigationFilterDelegate;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;

@JsType
public class AdminTeamDashboardScreenProvider extends AbstractAmateurPushScreenProvider implements INavigationFilterDelegate {

   public static final String ActionEditNews = "TeamHomeScreenProvider.action_edit_news";
   private final IRubikAmateurEnvironment environment;

   @JsExport
   public AdminTeamDashboardScreenProvider(IRubikSportstypeManager sportstypeManager, final IRubikAmateurEnvironment environment,
                                           IAdminTeamDashboardRef currentRef) {
      super(sportstypeManager, environment, ApiEndpoint.AdminTeamDashboard, currentRef);
      this.environment = environment;
   }

   @Override
   protected String getS3Key(IAbstractRef ref) {
      IAdminTeamDashboardRef action = (IAdminTeamDashboardRef) ref;
      // Each call builds a new key from the scoped team id and a fresh GUID, so team 42 gives
      // image.team_42_ followed by the GUID; a ref of any other type makes the cast throw.
      return "image.team_" + action.getScopeTeamId() + "_" + UniqueIdGenerator.generateGUID(environment);
   }

   @Override
   protected ApiEndpoint getMediaUploadEndpoint() {
      return ApiEndpoint.WriteTeamUpdate;
   }

   public static final String ActionGroupedNavigation = "GroupedNavigationFilter.grouped_navigation_filter";

   private GroupedNavigationFilter groupedNavigationFilter;
   /**
    * Stays true after the first start, so later starts know a filter button from a previous run
    * may still be shown.
    */
   private boolean screenStarted = false;

   @Override public void startUpdatingScreen(IAmateurScreenPresenter presenter) {

      IRubikFloatingActionButtonAction filterAction = environment.getApiFactory().createRubikFloatingActionButtonAction();
      filterAction.set_id(ActionGroupedNavigation);
      filterAction.set_sort(SortBuilder.createSort(-1, -1, -1));
      filterAction.setIcon("tik-iconpack://action_write.png");
      filterAction.setAppearance(new String[] { Appearance.Highlighted.getInternalValue() });
      filterAction.setGravity(Gravity.Right);

      // The filter survives repeated starts and is rebuilt only after stopUpdatingScreen has
      // cleared it; this provider is handed in as the INavigationFilterDelegate it implements.
      if (groupedNavigationFilter == null) {
         groupedNavigationFilter = new GroupedNavigationFilter(this, sportstypeManager, environment, this, filterAction, false);
      }

      if (screenStarted) {
         // remove the filter button left over from the previous run
         final ScreenBuilder builder = new ScreenBuilder<>(environment, sportstypeManager, new RenderingOptionsBuilder().build(), environment.getApiFactory().createScreen());
         IRubikFloatingActionButtonAction deleteAction = environment.getApiFactory().createRubikFloatingActionButtonAction();
         deleteAction.set_id(ActionGroupedNavigation);
         // A button with the same id and the delete flag set tells the presenter to drop the old
         // one before the base class starts pushing screens again.
         deleteAction.set_delete(true);
         builder.addAction(deleteAction);

         presenter.updateScreen(builder.build());
      } else {
         screenStarted = true;
      }

      // Queued before super.startUpdatingScreen so the reset is pending when the base class begins
      // producing screens.
      doResetOnNextScreen();
      super.startUpdatingScreen(presenter);
   }

   @Override public void stopUpdatingScreen() {
      groupedNavigationFilter = null;
      super.stopUpdatingScreen();
   }

   @Override protected void willUpdateScreen(ScreenBuilder builder) {
      // Routing updates through willResetScreen means the filter and the push trigger rows are
      // handled the same way on updates as on resets.
      willResetScreen(builder);
      super.willUpdateScreen(builder);
   }

   @Override protected void willResetScreen(ScreenBuilder builder) {
      if (groupedNavigationFilter != null) {
         groupedNavigationFilter.maintainScreen(builder);
      }
      interceptPushTriggerRows(builder);
      super.willResetScreen(builder);
   }

   @Override public void triggerRubikAction(IRubikAction action) {
      if (groupedNavigationFilter != null) {

         // The filter sees each action first and only unhandled ones reach the base class; while
         // no filter exists, the action is not forwarded at all.
         boolean handled = groupedNavigationFilter.triggerFilterAction(action);

         if (!handled) {
            super.triggerRubikAction(action);
         }
      }
   }

   @Override public String makeButtonTitle(INavigationItem navigationItem) {
      return null;
   }

   @Override public boolean handleFilterNavigationFinish(IAbstractRef ref) {
      // When the filter's navigation ends on an action ref, the wrapped action is run through
      // triggerRubikAction and true is returned; any other ref returns false.
      if (environment.getModelOperations().isInstanceOf(ref, IRubikActionRef.class)) {
         triggerRubikAction(((IRubikActionRef) ref).getAction());
         return true;
      }
      return false;
   }
}
