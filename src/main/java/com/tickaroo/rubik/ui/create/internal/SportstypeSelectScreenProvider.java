/*
 * Builds the screen where a reporter picks the sportstype for a new ticker. startUpdatingScreen
 * requests the reporter meta infos with this object as listener and keeps that request as the
 * current task. onReporterMetaInfoLoad then finds the organization named in the ref, narrows the
 * sportstypes to that organization, and turns the ref's group into a headline plus one link row
 * per sportstype, sorted by title. The finished screen reaches the presenter through a reset
 * callable, and the task is then cleared, as it also is in onError. The other presenter methods
 * forward to the presenter through withPresenter, and UI interactions go to a
 * DefaultEventHandlerManager.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeGroup;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UnknownSportstypeException;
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
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Presenter class for screen select sports type. It will display a list of possible sports types a ticker can be created with.
 */
@JsType
public class SportstypeSelectScreenProvider<P extends IScreenPresenter>
        extends AbstractProvider<P>
        implements IScreenProvider<P>, ReporterMetaInfoListener, IScreenActionPresenter<IScreen> {

	/**
	 * Supplies the organization id and the sportstype group that decide which rows appear; its
	 * organization id is also copied into each create-ticker ref built for a row.
	 */
	private final ICreateTickerSportstypeSelectRef ref;
	/**
	 * Receives every interaction passed to didInteractWithElement, with this provider handed along
	 * as the third argument.
	 */
	private final IUIEventHandlerManager eventHandlerManager;

	@JsExport
	public SportstypeSelectScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ICreateTickerSportstypeSelectRef ref) {
		super(sportstypeManager, environment, true);

		this.ref = ref;

		eventHandlerManager = new DefaultEventHandlerManager(environment);
		this.isWriteMode = true;
	}

	@Override
	public void startUpdatingScreen(P presenter) {
		super.startUpdatingScreen(presenter);

		// The returned task is kept so that onReporterMetaInfoLoad or onError can clear it once
		// the meta infos arrive or fail.
		setCurrentTask(environment.getGameManager().getReporterMetaInfos(this));
	}

	/**
	 * Screen content is built only in onReporterMetaInfoLoad, so screens handed in here and in
	 * updateScreen are ignored.
	 */
	@Override
	public void resetScreen(IScreen screen) {
		// ignore
	}

	@Override
	public void updateScreen(IScreen screen) {
		// ignore
	}

	@Override
	public void stopUpdatingScreen() {
		super.stopUpdatingScreen();
	}

	@Override
	public void onReporterMetaInfoLoad(IReporterMetaInfos metaInfos) {
		IScreen screen = environment.getApiFactory().createScreen();
		screen.setTitle(environment.locale().general().createTickerSelectSportstypeTitle());

		// Rows are kept in a TreeSet ordered by RefreshableComparator, so rows that this
		// comparator treats as equal are stored only once; each sportstype row below gets a
		// different last sort value.
		Set<IAbstractRow> rows = new TreeSet<>(new RefreshableComparator());

		ISectionHeadlineRow sectionHeadlineRow = environment.getApiFactory().createSectionHeadlineRow();
		sectionHeadlineRow.set_id("headline");
		// The headline has 10 in the first sort position, while every sportstype row has 0 there.
		sectionHeadlineRow.set_sort(SortBuilder.createSort(10, 0, 0, 0));
		sectionHeadlineRow.setTitle(environment.locale().general().createTickerSelectSportstype());
		rows.add(sectionHeadlineRow);

		// An UnknownSportstypeException from the lookups below skips the remaining rows; the error
		// is shown, and the headline plus any rows already added are still put on the screen
		// afterwards.
		try {
			IOrganization organization = GamePermissionHelper.findOrganization(metaInfos, this.ref.getOrganizationId());

			// Only sportstypes available to that organization are kept before the ref's group is
			// looked up.
			IRubikSportstypeManager sportsdataSportstypeManager = sportstypeManager.filterByOrganization(organization);

			IRubikSportstypeGroup sportstypeGroup = sportsdataSportstypeManager.findSportstypeGroup(this.ref.getGroup());

			List<IRubikSportstype> sportstypes = sportstypeGroup.getSportstypes();

			// Sorts the group's list in place by localized title, so the loop index below is the
			// alphabetical position.
			Collections.sort(sportstypes, new Comparator<IRubikSportstype>() {
				@Override
				public int compare(IRubikSportstype o1, IRubikSportstype o2) {
					return o1.getTitle(environment).compareTo(o2.getTitle(environment));
				}
			});

			// The index feeds the last sort component as 1000 - i, so the first title gets 1000
			// and the third gets 998.
			for (int i = 0; i < sportstypes.size(); i++) {
				IRubikSportstype sportstype = sportstypes.get(i);

				// In strict sportsdata mode, a sportstype the organization has not configured
				// becomes a locked row that opens an alert instead of leading to ticker creation.
				if (OrganizationHelper.isStrictSportsdataMode(organization) && !OrganizationHelper.isProperlyConfiguredSportstype(organization,
						sportstype)) {

					ILinkRow linkRow = environment.getApiFactory().createLinkRow();
					// The locked row carries the group's id, title and icon, not the sportstype's
					// own.
					linkRow.set_id(sportstypeGroup.getId());
					linkRow.set_sort(
							SortBuilder.createSort(0, 0, 0, 1000 - i));
					linkRow.set_group("sportstypes");
					linkRow.setTitle(sportstypeGroup.getTitle(environment));

					linkRow.setText(environment.locale().general().createTickerOrganizationNotConfiguredText());

					linkRow.setIcon("tik-iconpack://action_lock.png");

					linkRow.setRef(OrganizationSelectScreenProvider.alertRef(environment, environment.locale().general().createTickerHintHeadline(),
							environment.locale().general().createTickerOrganizationNotConfiguredText()));

					linkRow.setImage(ImageBuilder.buildImage(environment, sportstypeGroup.getIcon(), MediaVersion.Row));
					linkRow.setAppearance(Helpers.array(Appearance.Unpublished.getInternalValue()));

					rows.add(linkRow);
				}
				else {
					ILinkRow linkRow = environment.getApiFactory().createLinkRow();
					linkRow.set_id(sportstype.getId());
					linkRow.set_sort(
							SortBuilder.createSort(0, 0, 0, 1000 - i));
					linkRow.set_group("sportstypes");
					linkRow.setTitle(sportstype.getTitle(environment));
					linkRow.setImage(ImageBuilder.buildImage(environment, sportstype.getIcon(), MediaVersion.Row));

					// Choosing a configured sportstype leads to a create-ticker ref built by
					// nextRefForSportstype.
					linkRow.setRef(nextRefForSportstype(sportstype));

					rows.add(linkRow);
				}
			}

		}
		catch (UnknownSportstypeException e) {
			withPresenter(new DefaultErrorCallableWithPresenter<P>(e.getMessage()));
		}

		// The set's iteration order becomes the item order of the screen.
		screen.setItems(rows.toArray(new IAbstractRow[rows.size()]));
		withPresenter(new DefaultScreenResetCallableWithPresenter<IScreen, P>(screen));
		clearCurrentTask();
	}

	/**
	 * Builds the ref used when a configured sportstype row is chosen: a new create-ticker ref with
	 * the sportstype id and, if this provider has a ref, its organization id.
	 */
	private IAbstractRef nextRefForSportstype(IRubikSportstype sportstype) {
		ICreateTickerRef createTickerRef = environment.getApiFactory().createCreateTickerRef();
		createTickerRef.setSportstypeId(sportstype.getId());
		if (ref != null) {
			createTickerRef.setOrganizationId(ref.getOrganizationId());
		}
		return createTickerRef;
	}

	@Override
	public void onError(com.tickaroo.sync.Error error) {
		// The pending meta-info task is cleared before the error is shown, as on the success path.
		clearCurrentTask();
		withPresenter(new DefaultErrorCallableWithPresenter<P>(error));
	}

	/**
	 * navigateToRef, triggerAction and showFatalError each queue a callable through withPresenter
	 * that hands its argument unchanged to the presenter.
	 */
	@Override
	public void navigateToRef(final IAbstractRef ref) {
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
	public void showFatalError(final String errorMsg) {
		withPresenter(new CallableWithPresenter<P>() {
			@Override
			public void call(P presenter) {
				presenter.showFatalError(errorMsg);
			}
		});
	}

	@Override
	public void didInteractWithElement(IUIEvent uiEvent, IApiObject apiObject) {
		eventHandlerManager.handleEvent(uiEvent, apiObject, this);

	}
}
