/*
 * Builds the screen where a reporter picks a sportstype group when creating a ticker. Updating
 * starts by requesting the reporter meta infos, tracked as the current task; when they load or
 * fail, the task is cleared and a finished screen or an error is handed to the presenter. The
 * screen holds a headline, one link row per creatable group of the organization named in the ref,
 * ordered by title, and at most one row for custom templates. All rows are collected in a set
 * ordered by RefreshableComparator. Navigation, actions and fatal errors are forwarded to the
 * presenter, and UI events go to a default event handler manager.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ICreateTickerCustomTemplateSelectRef;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeGroup;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ImageBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.OrganizationHelper;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultScreenResetCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.RefreshableComparator;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.ICustomTemplate;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Exposed to JavaScript through GWT's JsType annotation, with the constructor exported via
 * JsExport.
 */
@JsType
public class SportstypeGroupSelectScreenProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements IScreenProvider<P>, ReporterMetaInfoListener, IScreenActionPresenter<IScreen> {

   /**
    * Only the organization id of this ref is read, to find the organization and to copy it into
    * every outgoing ref.
    */
   private final ICreateTickerSportstypeGroupSelectRef ref;
   private final IUIEventHandlerManager eventHandlerManager;


   @JsExport
   public SportstypeGroupSelectScreenProvider(IRubikSportstypeManager sportstypeManager,
         IRubikEnvironment environment,
         ICreateTickerSportstypeGroupSelectRef ref) {
      super(sportstypeManager, environment, true);

      this.ref = ref;
      eventHandlerManager = new DefaultEventHandlerManager(environment);
      isWriteMode = true;
   }

   /**
    * Left empty; the screen is built only when the meta infos load.
    */
   @Override
   public void updateScreen(IScreen screen) {
   }

   @Override
   public void resetScreen(IScreen screen) {
   }

   @Override
   public void startUpdatingScreen(P presenter) {
      super.startUpdatingScreen(presenter);
      // The meta info request is kept as the current task so it can be cleared when its result or
      // error arrives.
      setCurrentTask(environment.getGameManager().getReporterMetaInfos(this));
   }

   /**
    * A group with exactly one sportstype links straight to ticker creation for that sportstype;
    * any other group links to a sportstype selection for the group, and both carry over the
    * organization id when a ref exists.
    */
   private IAbstractRef nextRefForGroup(IRubikSportstypeGroup group) {
      if (group.getSportstypes().size() == 1) {
         ICreateTickerRef ref = environment.getApiFactory().createCreateTickerRef();
         ref.setSportstypeId(group.getSportstypes().get(0).getId());
         if (this.ref != null) {
            ref.setOrganizationId(this.ref.getOrganizationId());
         }
         return ref;
      } else {
         ICreateTickerSportstypeSelectRef ref = environment.getApiFactory().createCreateTickerSportstypeSelectRef();
         ref.setGroup(group.getId());
         if (this.ref != null) {
            ref.setOrganizationId(this.ref.getOrganizationId());
         }
         return ref;
      }
   }

   @Override
   public void stopUpdatingScreen() {
      super.stopUpdatingScreen();
   }

   @Override
   public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfos) {
      // The pending request has finished, so its task is cleared before the screen is built.
      clearCurrentTask();

      IScreen screen = environment.getApiFactory().createScreen();
      screen.setTitle(environment.locale().general().createTickerSelectSportstypeGroupTitle());

      // Rows end up in RefreshableComparator order whatever the insertion order, and a row
      // comparing equal to one already present is not added.
      Set<IAbstractRow> rows = new TreeSet<IAbstractRow>(new RefreshableComparator());

      // create headline
      ISectionHeadlineRow sectionHeadline = environment.getApiFactory().createSectionHeadlineRow();
      sectionHeadline.set_id("headline");
      sectionHeadline.set_sort(SortBuilder.createSort(10, 0, 0, 0));
      sectionHeadline.setTitle(environment.locale().general().createTickerSelectSportstypeGroup());
      rows.add(sectionHeadline);

      // find organization with correct _id in reporter meta info
      IOrganization organization = GamePermissionHelper.findOrganization(reporterMetaInfos, ref.getOrganizationId());

      // groups are sorted by name
      List<IRubikSportstypeGroup> groups = sportstypeManager.filterByOrganization(organization).getCreatableSportstypeGroups();
      // Groups are ordered by their localized titles with String.compareTo, which is
      // case-sensitive.
      Collections.sort(groups, new Comparator<IRubikSportstypeGroup>() {
         @Override
         public int compare(IRubikSportstypeGroup group1, IRubikSportstypeGroup group2) {
            return group1.getTitle(environment).compareTo(group2.getTitle(environment));
         }
      });

      // index counts processed groups and ends equal to groups.size(), which places the custom
      // template row after the groups.
      int index = 0;
      for (int i = 0; i < groups.size(); i++) {
         IRubikSportstypeGroup group = groups.get(i);

         // In strict sportsdata mode, a group not properly configured for the organization still
         // appears, but as a locked row styled as unpublished whose ref only shows an alert.
         if (OrganizationHelper.isStrictSportsdataMode(organization) && OrganizationHelper.isProperlyConfiguredSportstype(organization, group) == false) {
            ILinkRow row = environment.getApiFactory().createLinkRow();
            row.set_id(group.getId());
            // 1000 - i gives the first group 1000 and the third 998, so the sort value falls with
            // title order.
            row.set_sort(SortBuilder.createSort(0, 0, 0, 1000 - i));
            row.set_group("sportstypes");
            row.setTitle(group.getTitle(environment));
            row.setText(environment.locale().general().createTickerOrganizationNotConfiguredText());
            row.setIcon("tik-iconpack://action_lock.png");
            row.setRef(OrganizationSelectScreenProvider.alertRef(environment, environment.locale().general().createTickerHintHeadline(), environment.locale().general().createTickerOrganizationNotConfiguredText()));
            row.setImage(ImageBuilder.buildImage(environment, group.getIcon(), MediaVersion.Row));
            row.setAppearance(Helpers.array(Appearance.Unpublished.getInternalValue()));
            rows.add(row);
         } else {
            ILinkRow row = environment.getApiFactory().createLinkRow();
            row.set_id(group.getId());
            row.set_sort(SortBuilder.createSort(0, 0, 0, 1000 - i));
            row.set_group("sportstypes");
            row.setTitle(group.getTitle(environment));
            row.setImage(ImageBuilder.buildImage(environment, group.getIcon(), MediaVersion.Row));
            row.setRef(nextRefForGroup(group));
            rows.add(row);
         }
         index++;
      }

      // add custom templates if available
      ICustomTemplate[] customTemplates = organization != null ? organization.getCustomTemplates() : null;
      if (customTemplates != null && customTemplates.length > 0) {
         ILinkRow customTemplateRow = environment.getApiFactory().createLinkRow();
         // With three groups, index is 3 and the value is 997, one step below the last group's
         // 998.
         customTemplateRow.set_sort(SortBuilder.createSort(0, 0, 0, 1000 - index));
         customTemplateRow.set_group("sportstypes");

         // Several templates link to a template selection screen; a single template links directly
         // to ticker creation with its sportstype and template id.
         if (customTemplates.length > 1) {
            customTemplateRow.setTitle(environment.locale().general().createTickerSelectSportstypeGroupCustomTemplate());
            customTemplateRow.setImage(ImageBuilder.buildImage(environment, null, "tik-iconpack://icon_custom_template.svg", MediaVersion.Row));

            ICreateTickerCustomTemplateSelectRef createTickerCustomTemplateSelectRef =
                  environment.getApiFactory().createCreateTickerCustomTemplateSelectRef();
            if (ref != null) {
               createTickerCustomTemplateSelectRef.setOrganizationId(ref.getOrganizationId());
            }

            customTemplateRow.setRef(createTickerCustomTemplateSelectRef);
         } else {
            ICustomTemplate customTemplate = customTemplates[0];
            // The single template's sportstype supplies the row icon.
            IRubikSportstype sportstype = sportstypeManager.findSportstype(customTemplate.getSportstype());
            customTemplateRow.setTitle(customTemplate.getName());
            customTemplateRow.setImage(ImageBuilder.buildImage(environment, sportstype.getIcon(), MediaVersion.Row));

            ICreateTickerRef createTickerRef = environment.getApiFactory().createCreateTickerRef();
            createTickerRef.setSportstypeId(customTemplate.getSportstype());
            if (ref != null) {
               createTickerRef.setOrganizationId(ref.getOrganizationId());
            }
            createTickerRef.setCustomTemplateId(customTemplate.get_id());

            customTemplateRow.setRef(createTickerRef);
         }

         rows.add(customTemplateRow);
      }

      // The set is copied into an array in its comparator order.
      screen.setItems(rows.toArray(new IAbstractRow[rows.size()]));

      // The finished screen reaches the presenter through a reset callable run by withPresenter.
      withPresenter(new DefaultScreenResetCallableWithPresenter<IScreen, P>(screen));
   }

   @Override
   public void onError(com.tickaroo.sync.Error error) {
      // A failed load also ends the task before the error is shown.
      clearCurrentTask();
      withPresenter(new DefaultErrorCallableWithPresenter<P>(error));
   }

   @Override
   public void navigateToRef(final IAbstractRef ref) {
      // Presenter calls go through withPresenter instead of a held presenter reference.
      withPresenter(new CallableWithPresenter<P>() {
         @Override
         public void call(IScreenPresenter t) {
            t.navigateToRef(ref);
         }
      });
   }

   @Override
   public void triggerAction(final IAbstractAction action) {
      withPresenter(new CallableWithPresenter<P>() {
         @Override
         public void call(P t) {
            t.triggerAction(action);
         }
      });
   }

   @Override
   public void showFatalError(final String errorMsg) {
      withPresenter(new CallableWithPresenter<P>() {
         @Override
         public void call(P t) {
            t.showFatalError(errorMsg);
         }
      });
   }

   @Override
   public void didInteractWithElement(IUIEvent event, IApiObject apiObject) {
      // This provider is passed as the action presenter, so navigation and actions raised by
      // events come back through the methods above.
      eventHandlerManager.handleEvent(event, apiObject, this);
   }
}
