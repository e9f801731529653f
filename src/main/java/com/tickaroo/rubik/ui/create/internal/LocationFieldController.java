/*
 * Drives a location autocomplete field: typed text goes to a RemoteAutoCompleteController doing a
 * location search scoped by team ids, and each result set is kept in possibleValues keyed by
 * location id and shown as suggestions. Picking a suggestion looks its id up in that map to set
 * the ILocation value, and every setValue notifies the update handler. validate rejects text typed
 * without a picked location, create opens a popover form to make a new location from the typed
 * name, and setTeam keeps the home and away ids that scope the search.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;
import com.tickaroo.rubik.ui.write.internal.CreateLocationFormProvider;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.ICollection;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.IWriteModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocationFieldController
		extends
			AbstractFieldController<ILocation, IAutoCompleteFormField>
		implements
			IAutoCompleteFormFieldDelegate<IAutoCompleteFormField>,
			ILocationFieldController {
	private final ICreateFormPresenter fPresenter;
	private final RemoteAutoCompleteController remoteAutoCompleteController;
	private ILocation location;
	private String homeTeam;
	private String awayTeam;
	private FormFieldUpdateHandler<LocationFieldController> fieldUpdateHandler;
	private LinkedHashMap<String, ILocation> possibleValues = null;

	@SuppressWarnings("unchecked")
	public LocationFieldController(IRubikEnvironment environment,
			ICreateFormPresenter fPresenter,
			final IFormFieldGroup formFieldGroup, String teamIds,
			ILocation location, boolean required,
			final FormFieldUpdateHandler<LocationFieldController> fieldUpdateHandler) {
		super(environment, teamIds);
		this.fPresenter = fPresenter;
		this.fieldUpdateHandler = fieldUpdateHandler;
		formField = fPresenter.createAutoCompleteFormField(formFieldGroup,
				new AutoCompleteFieldDescriptor(locale
						.formCreateLocationFieldTitle(), locale
						.formCreateLocationFieldAltText(), null, true, false,
						false, false, false, required), this);

		this.remoteAutoCompleteController = new RemoteAutoCompleteController<ICollection>(
				environment, RemoteAutoCompleteController.Type.LocationSearch,
				teamIds, null, new Handler<ICollection>() {

					@Override
					public void handle(ICollection item) {
						// Each response replaces the map, so a later selection is looked up only
						// in the most recent search results.
						possibleValues = collectionToMap(item);
						formField
								.updateAutoComplete(mapToSuggestionList(possibleValues));
					}
				});
		// Shows the initial location and notifies the update handler once during construction.
		setValue(location);

	}

	@SuppressWarnings("unchecked")
	private LinkedHashMap<String, ILocation> collectionToMap(ICollection possibleValues) {
		LinkedHashMap<String, ILocation> locMap = new LinkedHashMap<>();
		if (possibleValues != null && possibleValues.getItems() != null) {
			for (IWriteModel model : possibleValues.getItems()) {
				ILocation location = (ILocation) model;
				locMap.put(location.get_id(), location);
			}
		}
		return locMap;
	}
	
	private ISuggestionList mapToSuggestionList(LinkedHashMap<String, ILocation> source) {
		ISuggestionList suggestionList = environment.getApiFactory().createSuggestionList();
		List<ISuggestionItem> suggestionItems = new ArrayList<>();
		if (source != null && !source.isEmpty()) {
			Iterator<Map.Entry<String, ILocation>> iterator = source.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, ILocation> entry = iterator.next();
				ISuggestionItem suggestionItem = environment.getApiFactory().createSuggestionItem();
				ILocation location = entry.getValue();
				suggestionItem.set_id(location.get_id());
				suggestionItem.setTitle(location.getName());
				// Builds the subtitle as "state, city": state "Bavaria" and city "Munich" give
				// "Bavaria, Munich", only a city gives "Munich", and neither gives an empty
				// string.
				String text = Helpers.isStringNotEmpty(location.getState()) ? location.getState() : "";
				text = Helpers.isStringNotEmpty(location.getCity()) 
						? Helpers.isStringNotEmpty(text) ? text += ", " + location.getCity() : location.getCity()
								: text;
				suggestionItem.setSubtitle(text);
				suggestionItems.add(suggestionItem);
			}
		}
		suggestionList.setItems(suggestionItems.toArray(new ISuggestionItem[suggestionItems.size()]));
		return suggestionList;
	}

	private ISuggestionItem getISuggestionItem(String key, String value) {
		ISuggestionItem item = environment.getApiFactory()
				.createSuggestionItem();
		item.setTitle(value);
		item.set_id(key);
		return item;
	}

	@Override
	public void setValue(ILocation value) {
		this.location = value;
		if (value != null) {
			formField.setValue(locationToSuggestionItem(value));
		} else {
			formField.setValue(null);
		}
		this.fieldUpdateHandler.update(this);
	}

	@Override
	public ILocation getValue() {
		return location;
	}

	@Override
	public boolean validate() {
		// Text typed without a picked location is an error and is cleared; an empty field counts
		// as valid, so this check does not enforce required.
		if (location == null && formField.getValue() != null
				&& Helpers.isStringNotEmpty(formField.getValue().getTitle())) {
			formField.setError(environment.locale().general()
					.locationFieldNoValidValueSet());
			formField.setValue(null);
			return false;
		} else {
			return true;
		}

	}

	@Override
	public ISuggestionList getPossibleValues() {
		return null;
	}

	@Override
	public Cancellable requestAutoCompleteUpdate(String filterText) {
		remoteAutoCompleteController.requestUpdate(filterText);

		return remoteAutoCompleteController;
	}

	@Override
	public void formFieldValueChanged() {
		// A suggestion with an id sets the matching location from the latest results, and an id
		// missing from the map yields null; free text with a null id clears the value.
		if (formField.getValue() != null
				&& Helpers.isStringNotEmpty(formField.getValue().get_id())) {
			setValue(possibleValues.get(formField.getValue().get_id()));
		} else if (formField.getValue() == null
				|| (formField.getValue() != null && formField.getValue()
						.get_id() == null)) {
			setValue(null);
		}
	}

	@Override
	public void create() {
		// The displayed title becomes the name of the new location, and the popover opens only
		// when that name is non-empty.
		if (formField.getValue() != null) {
			createPopup(formField.getValue().getTitle());
		}
	}

	private void createPopup(String locationName) {
		if (Helpers.isStringNotEmpty(locationName)) {
			CreateLocationFormProvider formProvider = new CreateLocationFormProvider(
					environment, locationName, this);
			fPresenter.showPopoverForm(formProvider);
		}
	}

	@Override
	public void setTeam(ITeam team, boolean isHomeTeam) {
		// A null team is stored as an empty id; both ids are sent on every call, so a side never
		// set is still null.
		String teamId = team != null ? team.get_id() : "";
		if (isHomeTeam) {
			homeTeam = teamId;
		} else {
			awayTeam = teamId;
		}
		this.remoteAutoCompleteController
				.setTeamIds(new String[]{homeTeam, awayTeam});
	}

	/**
	 * The subtitle here holds only the city, unlike search suggestions, which also include the
	 * state.
	 */
	private ISuggestionItem locationToSuggestionItem(ILocation value) {
		ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
		if (value != null) {
			item.set_id(value.get_id());
			item.setTitle(value.getName());
			item.setSubtitle(value.getCity());
		}
		return item;
	}

}
