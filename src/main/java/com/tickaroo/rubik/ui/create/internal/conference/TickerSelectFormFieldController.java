/*
 * Manages the games chosen for a conference ticker as an ordered list of IGame, shown through a
 * segment switch that toggles between a list group and a search group. The constructor builds the
 * switch and both child controllers. If the meta info already holds game ids, it fetches those
 * games in one bulk request, and this object receives the response as its own
 * HttpResponseCallback. The child controllers call back into addGame, removeGameId, isSelectedGame
 * and sortGames. Adding, removing and the fetch response each re-render the list, refresh the
 * search items and update the switch labels. getValue exposes the selection as local ids in its
 * current order.
 */
package com.tickaroo.rubik.ui.create.internal.conference;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.ICollection;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@JsType
public class TickerSelectFormFieldController implements IValidatable, IFormField<String[]>, HttpResponseCallback<IWriteModel> {

	private final IRubikEnvironment environment;
	private final IRubikSportstypeManager sportstypeManager;
	private final ICreateFormPresenter presenter;
	private final IConferenceGameMetaInfo conferenceGameMetaInfo;
	private final IOrganization organization;
	private final boolean isEditable;

	/**
	 * Kept in display order; sortGames reorders it to match the list field.
	 */
	private List<IGame> selectedGames;

	/**
	 * Reassigned by the delegate's setFormField and nulled by dispose.
	 */
	private ISegmentSwitchFormField switchFormField;

	private final IFormFieldGroup listGroup;
	private TickerSelectListFormFieldController listController;

	private final IFormFieldGroup searchGroup;
	private TickerSelectSearchFormFieldController searchController;

	@JsExport
	public TickerSelectFormFieldController(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager,
			ICreateFormPresenter presenter, IFormFieldGroup fieldGroup, IConferenceGameMetaInfo conferenceGameMetaInfo,
			IOrganization organization, boolean isEditable) {
		this.environment = environment;
		this.sportstypeManager = sportstypeManager;
		this.presenter = presenter;
		this.conferenceGameMetaInfo = conferenceGameMetaInfo;
		this.organization = organization;
		this.isEditable = isEditable;

		String[] gameIds = conferenceGameMetaInfo.getGameIds();
		boolean hasGameIds = gameIds != null && gameIds.length > 0;

		this.selectedGames = new ArrayList<>();

		IIntValue initialValue = environment.getApiFactory().createIntValue();
		// Segment 1 (search) is preselected only when the field is editable and has no existing
		// games; otherwise segment 0 (list) is preselected. For example, a new editable conference
		// starts on search.
		initialValue.setValue(!hasGameIds && isEditable ? 1 : 0);

		// The editable variant offers two segments, "current" and "search"; the read-only variant
		// offers only "current".
		this.switchFormField = presenter.createSegementSwitchFormField(fieldGroup,
				isEditable
						? new SegmentSwitchFormFieldDescriptor(environment.locale().general().formCreateConferenceLivecasts(), null,
								initialValue, true, new String[] { environment.locale().general().formCreateTickerSelectCurrent(),
										environment.locale().general().formCreateTickerSelectSearch() },
								true)
						: new SegmentSwitchFormFieldDescriptor(environment.locale().general().formCreateConferenceLivecasts(), null,
								initialValue, true, new String[] { environment.locale().general().formCreateTickerSelectCurrent() }, true),
				new IFormFieldDelegate<ISegmentSwitchFormField>() {
					@Override
					public void formFieldValueChanged() {
						// Segment 0 shows the list group, and any other value shows the search
						// group.
						int value = switchFormField.getValue().getValue();
						if (value == 0) {
							listGroup.setVisible(true);
							searchGroup.setVisible(false);
						} else {
							listGroup.setVisible(false);
							searchGroup.setVisible(true);
						}
					}

					@Override
					public void setFormField(ISegmentSwitchFormField formField) {
						switchFormField = formField;
					}
				});

		// List child group
		this.listGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, hasGameIds));
		// Groups start visible according to hasGameIds, matching the preselected segment.
		this.listController = new TickerSelectListFormFieldController(environment, sportstypeManager, presenter, listGroup, isEditable, this);

		// Search child group
		this.searchGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, !hasGameIds));
		this.searchController = new TickerSelectSearchFormFieldController(environment, sportstypeManager, presenter, searchGroup, organization,
				this);

		// Request the games for the local ids from the server
		if (hasGameIds) {
			// Existing games are requested by local id in one comma-joined bulk call scoped to the
			// organization as owner; the result arrives in onRequestComplete.
			String localIds = Helpers.join(",", gameIds);
			ParamsBuilder params = new ParamsBuilder().addParam("owner_id", organization.get_id()).addParam("compact", "true")
					.addParam("decorate", "true").addParam("local_ids", localIds);

			String path = ApiEndpoint.WriteTickerShowBulk.getEndpointPathWithParams(params);
			environment.makeWriteApiRequest(HttpRequestMethod.GET, path, null, this);
		}

		// If non-editable, do not show search field
		if (!isEditable) {
			this.searchGroup.setVisible(false);
		}
	}

	@Override
	public void onRequestComplete(HttpResponse<IWriteModel> response) {
		// listController is null only after dispose, so a response that arrives late is ignored.
		if (listController == null) {
			return;
		}

		// Parse all returned games
		if (response.getStatus() == 200) {
			IWriteModel model = response.getEntity();
			// The bulk endpoint's entity is treated as a collection, and each item is cast to
			// IGame.
			ICollection collection = (ICollection) model;

			for (IWriteModel g : collection.getItems()) {
				IGame game = Helpers.nativeCast(environment, g, IGame.class);
				selectedGames.add(game);
			}
		}

		listController.setValue(selectedGames);

		updateSegmentControl();

		searchController.updateListItems();
	}

	/**
	 * Drops the switch reference and disposes both children, after which onRequestComplete returns
	 * early.
	 */
	public void dispose() {
		this.switchFormField = null;

		if (listController != null) {
			listController.dispose();
			listController = null;
		}

		if (searchController != null) {
			searchController.dispose();
			searchController = null;
		}
	}

	@Override
	public void setValue(@SuppressWarnings("unused") String[] value) {
		throw new RuntimeException("not implemented");
	}

	@Override
	public String[] getValue() {
		// Maps each selected game to its local id while keeping the selection order.
		String[] localIds = new String[this.selectedGames.size()];
		for (int i = 0; i < this.selectedGames.size(); i++) {
			localIds[i] = selectedGames.get(i).getLocalId();
		}
		return localIds;
	}

	@Override
	public void setVisible(@SuppressWarnings("unused") boolean visible) {
	}

	@Override
	public void setError(String error) {
		this.switchFormField.setError(error);
	}

	@Override
	public boolean validate() {
		// Valid only when at least one game is selected.
		return selectedGames.size() > 0;
	}

	/**
	 * Appends without a duplicate check; callers can consult isSelectedGame first.
	 */
	public void addGame(IGame game) {
		this.selectedGames.add(game);
		this.listController.setValue(selectedGames);
		this.searchController.updateListItems();
		this.updateSegmentControl();
	}

	/**
	 * Games are compared by local id, not by object identity.
	 */
	public boolean isSelectedGame(IGame game) {
		for (IGame g : selectedGames) {
			if (g.getLocalId().equals(game.getLocalId())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Removes only the first game with that local id. The views are refreshed even when no game
	 * matched.
	 */
	public void removeGameId(String gameId) {
		for (int i = 0; i < selectedGames.size(); i++) {
			if (selectedGames.get(i).getLocalId().equals(gameId)) {
				selectedGames.remove(i);
				break;
			}
		}

		listController.setValue(selectedGames);
		searchController.updateListItems();
		updateSegmentControl();
	}

	/**
	 * The first label carries the selected count, for example "Current (3)". In non-editable mode
	 * only that label is sent.
	 */
	private void updateSegmentControl() {
		String current = environment.locale().general().formCreateTickerSelectCurrentWithCount(selectedGames.size());
		switchFormField.updateChoices(isEditable
				? new String[] { current, environment.locale().general().formCreateTickerSelectSearch() }
				: new String[] { current });
	}

	/**
	 * Orders games by their index in idList as returned by Helpers.indexOf. The list field is not
	 * re-rendered, because it already shows this order.
	 */
	public void sortGames(final String[] idList) {
		Collections.sort(selectedGames, new Comparator<IGame>() {

			@Override
			public int compare(IGame o1, IGame o2) {
				return Helpers.indexOf(idList, o1.getLocalId()) - Helpers.indexOf(idList, o2.getLocalId());
			}
		});
	}

}
