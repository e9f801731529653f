/*
 * Shows a screen listing one organization's custom templates, with each row linking to a
 * create-ticker ref for that template. Starting the screen requests the reporter meta infos with
 * this provider as listener. The load callback finds the organization named by the select ref,
 * sorts its templates by name and hands the finished screen to the presenter. The error callback
 * reports the failure instead, and both callbacks clear the current task. Presenter actions are
 * forwarded through withPresenter, and UI events go through a private event handler manager.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ICreateTickerCustomTemplateSelectRef;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.presenter.ImageBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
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
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.ICustomTemplate;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

@JsType
public class CustomTemplateSelectScreenProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements IScreenProvider<P>, ReporterMetaInfoListener, IScreenActionPresenter<IScreen> {

    /**
     * Reference for which the custom template selection is done
     */
    private final ICreateTickerCustomTemplateSelectRef ref;

    /**
     * Handles element interactions, working with this provider as its action presenter.
     */
    private final IUIEventHandlerManager eventHandlerManager;

    @JsExport
    public CustomTemplateSelectScreenProvider(IRubikSportstypeManager manager, IRubikEnvironment environment, ICreateTickerCustomTemplateSelectRef ref) {
        // isWriteMode is turned on for every instance, after the base constructor has run with
        // true.
        super(manager, environment, true);
        this.ref = ref;
        this.eventHandlerManager = new DefaultEventHandlerManager(environment);
        this.isWriteMode = true;
    }

    @Override
    public void startUpdatingScreen(P presenter) {
        super.startUpdatingScreen(presenter);
        // The returned task is stored as current until onReporterMetaInfoLoad or onError clears
        // it.
        setCurrentTask(environment.getGameManager().getReporterMetaInfos(this));
    }

    /**
     * Builds a create-ticker ref for a sportstype alone, copying the organization id only when a
     * select ref exists.
     */
    private IAbstractRef nextRefForSportstype(IRubikSportstype sportstype) {
        ICreateTickerRef ref = environment.getApiFactory().createCreateTickerRef();
        ref.setSportstypeId(sportstype.getId());
        if (this.ref != null) {
            ref.setOrganizationId(this.ref.getOrganizationId());
        }
        return ref;
    }

    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
    }

    @Override
    public void onReporterMetaInfoLoad(IReporterMetaInfos infos) {

        IScreen screen = environment.getApiFactory().createScreen();
        screen.setTitle(environment.locale().general().createTickerSelectCustomTemplateTitle());

        // Rows are kept in a set ordered by RefreshableComparator, so their order comes from that
        // comparator and not from the order they are added in.
        TreeSet<IAbstractRow> rows = new TreeSet<>(new RefreshableComparator());

        ISectionHeadlineRow headline = environment.getApiFactory().createSectionHeadlineRow();
        headline.set_id("headline");
        // The headline uses 10 as its first sort component while template rows use 0, which sets
        // the headline apart in the sort key.
        headline.set_sort(SortBuilder.createSort(10, 0, 0, 0));
        headline.setTitle(environment.locale().general().createTickerCustomTemplate());
        rows.add(headline);

        try {

            // The organization is looked up by the ref's organization id among those in the loaded
            // meta infos.
            IOrganization organization = GamePermissionHelper.findOrganization(infos, ref.getOrganizationId());
            // The list is copied into an ArrayList so that sorting leaves the array returned by
            // getCustomTemplates untouched.
            final List<ICustomTemplate> templates = new ArrayList<>(Arrays.asList(organization.getCustomTemplates()));

            // Sorts by name with String.compareTo, which is case-sensitive, so for ASCII names
            // every uppercase initial comes before any lowercase one.
            Collections.sort(templates, new Comparator<ICustomTemplate>() {

                @Override
                public int compare(ICustomTemplate t1, ICustomTemplate t2) {
                    return t1.getName().compareTo(t2.getName());
                }
            });

            for (int i = 0; i < templates.size(); i++) {

                ICustomTemplate customTemplate = templates.get(i);
                // An unknown sportstype throws UnknownSportstypeException, which ends the loop at
                // that template.
                IRubikSportstype sporttype = sportstypeManager.findSportstype(customTemplate.getSportstype());

                ILinkRow row = environment.getApiFactory().createLinkRow();
                row.set_id(customTemplate.get_id());

                // The last sort component falls with the position: the first template by name gets
                // 1000, the second 999 and the third 998, which carries the name order into the
                // sort key.
                row.set_sort(SortBuilder.createSort(0,0,0, 1000 - i));
                row.set_group("sportstypes");
                row.setTitle(customTemplate.getName());
                row.setImage(ImageBuilder.buildImage(environment, sporttype.getIcon(), MediaVersion.Row));

                // Each row's ref carries the template's sportstype and id, plus the organization
                // id when a select ref is present.
                ICreateTickerRef ref = environment.getApiFactory().createCreateTickerRef();
                ref.setSportstypeId(sporttype.getId());
                ref.setCustomTemplateId(customTemplate.get_id());
                if (this.ref != null) {
                    ref.setOrganizationId(this.ref.getOrganizationId());
                }
                row.setRef(ref);

                rows.add(row);
            }

        } catch (UnknownSportstypeException e) {
            // After reporting the error, the code still goes on to present the screen, with the
            // headline and any template rows added before the failure.
            withPresenter(new DefaultErrorCallableWithPresenter<P>(e.getMessage()));
        }

        // Set Screen
        screen.setItems(rows.toArray(new IAbstractRow[rows.size()]));
        // Presents the whole row set as a screen reset, then clears the task begun in
        // startUpdatingScreen.
        withPresenter(new DefaultScreenResetCallableWithPresenter<IScreen, P>(screen));
        clearCurrentTask();
    }

    @Override
    public void onError(com.tickaroo.sync.Error error) {
        // The task is cleared before the error is passed to the presenter.
        clearCurrentTask();
        withPresenter(new DefaultErrorCallableWithPresenter<P>(error));
    }

    /**
     * Forwards navigation to the presenter through withPresenter, doing no handling here.
     */
    @Override
    public void navigateToRef(final IAbstractRef ref) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.navigateToRef(ref);
            }
        });
    }

    /**
     * Passes the action on to the presenter without handling it here.
     */
    @Override
    public void triggerAction(final IAbstractAction action) {

        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.triggerAction(action);
            }
        });
    }

    /**
     * Passes the fatal error message on to the presenter.
     */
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
    public void resetScreen(IScreen screen) {
    }

    @Override
    public void updateScreen(IScreen screen) {
    }

    /**
     * Hands the event and its object to the event handler manager, passing this provider as the
     * action presenter the manager works with.
     */
    @Override
    public void didInteractWithElement(IUIEvent event, IApiObject apiObject) {
        eventHandlerManager.handleEvent(event, apiObject, this);
    }
}
