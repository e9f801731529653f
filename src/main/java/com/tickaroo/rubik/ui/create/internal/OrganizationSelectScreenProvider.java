/*
 * Builds the organization picker for creating a ticker. Once started, it requests the reporter's
 * meta infos, and the load callback turns them into rows of a screen that is handed to the
 * presenter. Each organization becomes either a link to the next creation step or a locked row
 * whose tap opens an alert. A last row lets the editor go into creation without an organization.
 * Navigation, actions and errors reach the presenter only through withPresenter.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAlertRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ICreateTickerOrgaSelectRef;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeGroup;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ImageBuilder;
import com.tickaroo.rubik.presenter.ImagePlaceholderFormat;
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
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@JsType
public class OrganizationSelectScreenProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements IScreenProvider<P>, ReporterMetaInfoListener, IScreenActionPresenter<IScreen> {

  private final IRubikEnvironment environment;
  private final ICreateTickerOrgaSelectRef ref;
  private final IUIEventHandlerManager eventHandlerManager;

  @JsExport
  public OrganizationSelectScreenProvider(
      IRubikSportstypeManager sportstypeManager,
      IRubikEnvironment environment,
      ICreateTickerOrgaSelectRef ref
  ) {
    super(sportstypeManager, environment, true);

    this.environment = environment;
    this.ref = ref;
    eventHandlerManager = new DefaultEventHandlerManager(environment);

    // The inherited isWriteMode flag is set to true only after the superclass constructor has run.
    isWriteMode = true;
  }

  @Override
  public void startUpdatingScreen(P presenter) {
    super.startUpdatingScreen(presenter);

    // Registers this provider as the ReporterMetaInfoListener, so the result arrives later in
    // onReporterMetaInfoLoad or onError; the returned task is stored as the provider's current
    // task.
    setCurrentTask(environment.getGameManager().getReporterMetaInfos(this));
  }

  @Override
  public void stopUpdatingScreen() {
    super.stopUpdatingScreen();
  }

  @Override
  public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfos) {
    IScreen screen = environment.getApiFactory().createScreen();
    screen.setTitle(environment.locale().general().createTickerSelectOrganizationTitle());

    // RefreshableComparator fixes the row order, and the TreeSet silently drops any row the
    // comparator judges equal to one already added.
    Set<IAbstractRow> items = new TreeSet<>(new RefreshableComparator());

    ISectionHeadlineRow headline = environment.getApiFactory().createSectionHeadlineRow();
    headline.set_id("headline");
    // The first sort argument differs per kind of row: 10 for this headline, 9 for usable
    // organizations, 8 for locked ones and 5 for the editor's own row.
    headline.set_sort(SortBuilder.createSort(10, 0, 0, 0));
    headline.setTitle(environment.locale().general().createTickerSelectOrganization());
    items.add(headline);

    // The index i feeds the last sort argument as 1000 - i, so the first organization gets 1000
    // and the third (i = 2) gets 998.
    for (int i = 0; i < reporterMetaInfos.getOrganizations().length; i++) {
      IOrganization organization = reporterMetaInfos.getOrganizations()[i];

      ILinkRow link = environment.getApiFactory().createLinkRow();
      link.setTitle(organization.getName());
      link.setImage(ImageBuilder.buildImage(environment, organization, MediaVersion.Row, ImagePlaceholderFormat.Gray));

      // An empty list here sends the organization to the locked no-sportstypes row in the outer
      // else.
      List<IRubikSportstypeGroup> creatableSportstypeGroups = sportstypeManager.filterByOrganization(organization).getCreatableSportstypeGroups();

      if (creatableSportstypeGroups.size() > 0) {
        // A usable link needs both a creatable group and read permission for the current user;
        // only this branch gives the row an _id.
        if (GamePermissionHelper.userMayRead(environment.getUserId(), organization)) {
          link.set_id(organization.get_id());
          link.set_sort(SortBuilder.createSort(9, 0, 0, 1000 - i));
          link.setRef(nextRefForOrganization(organization));
          items.add(link);
        }
        else {
          // Without permission, exactly one creatable group that is not properly configured for
          // the organization gets the not-configured text; every other case gets the no-admin text
          // naming the organization.
          if (creatableSportstypeGroups.size() == 1 && !OrganizationHelper.isProperlyConfiguredSportstype(organization, creatableSportstypeGroups.get(0))) {
            link.set_sort(SortBuilder.createSort(8, 0, 0, 1000 - i));
            link.setText(environment.locale().general().createTickerOrganizationNotConfiguredText());
            // Locked rows share the lock icon, the Unpublished appearance and an alert ref in
            // place of a link to the next step.
            link.setIcon("tik-iconpack://action_lock.png");
            link.setRef(alertRef(environment, organization));
            link.setAppearance(Helpers.<String>array(Appearance.Unpublished.getInternalValue()));

            items.add(link);
          }
          else {
            link.set_sort(SortBuilder.createSort(8, 0, 0, 1000 - i));
            link.setText(environment.locale().general().createTickerOrganizationNoAdminText(organization.getName()));
            link.setIcon("tik-iconpack://action_lock.png");
            link.setRef(alertRef(environment, organization));
            link.setAppearance(Helpers.<String>array(Appearance.Unpublished.getInternalValue()));

            items.add(link);
          }
        }
      }
      else {
        link.set_sort(SortBuilder.createSort(8, 0, 0, 1000 - i));
        link.setText(environment.locale().general().createTickerOrganizationNoSportstypesText(organization.getName()));
        link.setIcon("tik-iconpack://action_lock.png");
        link.setRef(alertRef(environment, organization));
        link.setAppearance(Helpers.<String>array(Appearance.Unpublished.getInternalValue()));

        items.add(link);
      }
    }

    ILinkRow myself = environment.getApiFactory().createLinkRow();
    myself.set_id("myself");
    myself.set_sort(SortBuilder.createSort(5, 0, 0, 0));
    myself.setTitle(reporterMetaInfos.getEditor().getName());
    myself.setImage(ImageBuilder.buildImage(environment, reporterMetaInfos.getEditor(), MediaVersion.Row, ImagePlaceholderFormat.Gray));
    // Passing null means the resulting ref carries no organization id.
    myself.setRef(nextRefForOrganization(null));
    items.add(myself);

    screen.setItems(items.toArray(new IAbstractRow[items.size()]));

    withPresenter(new DefaultScreenResetCallableWithPresenter<IScreen, P>(screen));
  }

  /**
   * Picks the next creation step. Exactly one creatable group with exactly one sportstype goes
   * straight to ticker creation with that sportstype id. One group with any other sportstype count
   * goes to sportstype selection within that group. Any group count other than one, zero included,
   * goes to group selection. The organization id is attached only when an organization is given.
   */
  private IAbstractRef nextRefForOrganization(IOrganization organization) {
    IRubikSportstypeManager filteredSportstypeManager = sportstypeManager.filterByOrganization(organization);
    if (filteredSportstypeManager.getCreatableSportstypeGroups().size() == 1) {
      IRubikSportstypeGroup group = filteredSportstypeManager.getCreatableSportstypeGroups().get(0);
      if (group.getSportstypes().size() == 1) {
        ICreateTickerRef ref = environment.getApiFactory().createCreateTickerRef();
        ref.setSportstypeId(group.getSportstypes().get(0).getId());
        if (organization != null) {
          ref.setOrganizationId(organization.get_id());
        }
        return ref;
      }
      else {
        ICreateTickerSportstypeSelectRef ref = environment.getApiFactory().createCreateTickerSportstypeSelectRef();
        ref.setGroup(group.getId());
        if (organization != null) {
          ref.setOrganizationId(organization.get_id());
        }
        return ref;
      }
    }
    else {
      ICreateTickerSportstypeGroupSelectRef ref = environment.getApiFactory().createCreateTickerSportstypeGroupSelectRef();
      if (organization != null) {
        ref.setOrganizationId(organization.get_id());
      }
      return ref;
    }
  }

  /**
   * The title is the select-organization text and the message is the no-admin description for the
   * organization's name, whichever branch locked the row.
   */
  public static IAbstractRef alertRef(IRubikEnvironment environment, IOrganization organization) {
    return alertRef(environment, environment.locale().general().createTickerSelectOrganization(), environment.locale().general().createTickerOrganizationNoAdminDescription(organization.getName()));
  }

  public static IAbstractRef alertRef(IRubikEnvironment environment, String title, String message) {
    IAlertRef ref = environment.getApiFactory().createAlertRef();

    ref.setTitle(title);
    ref.setMessage(message);

    return ref;
  }


  @Override
  public void onError(final com.tickaroo.sync.Error error) {
    withPresenter(new DefaultErrorCallableWithPresenter<P>(error));
  }

  @Override
  public void resetScreen(IScreen screen) {
  }

  @Override
  public void updateScreen(IScreen screen) {
  }

  @Override
  public void navigateToRef(final IAbstractRef ref) {
    // Forwards to the presenter; like triggerAction and showFatalError, this is what event
    // handlers reach when didInteractWithElement passes this provider along.
    withPresenter(new CallableWithPresenter<P>() {
      @Override
      public void call(IScreenPresenter presenter) {
        presenter.navigateToRef(ref);
      }
    });
  }

  @Override
  public void triggerAction(final IAbstractAction action) {
    withPresenter(new CallableWithPresenter<P>() {
      @Override
      public void call(P presenter) {
        presenter.triggerAction(action);
      }
    });
  }

  @Override
  public void triggerRubikAction(IRubikAction action) {
  }

  @Override
  public void showFatalError(final String errorMsg) {
    withPresenter(new CallableWithPresenter<P>() {
      @Override
      public void call(P presenter) {
        presenter.showFatalError(errorMsg);

      }
    });
  }

  @Override
  public void didInteractWithElement(IUIEvent event, IApiObject interactionObject) {
    // This provider is passed as the action presenter, so handlers answer through navigateToRef,
    // triggerAction or showFatalError.
    eventHandlerManager.handleEvent(event, interactionObject, this);
  }

}
