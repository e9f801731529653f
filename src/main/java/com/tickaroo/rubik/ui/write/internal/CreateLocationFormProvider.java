/*
 * Builds a popover form for creating a location, with name, address, zip, city, state and country
 * fields, a map, and a hidden suggestion panel. Editing a text field or the country sends the
 * typed address to a lookup controller. Its result moves the map pin and fills fields that are
 * still empty. Moving the map sends the coordinates to a second controller, whose result is shown
 * in the suggestion panel; a button there copies it into the fields. A third controller, started
 * once while the form is built, centres the map and sets the country. A submit with a non-empty
 * name builds a write-model location, and stopUpdatingForm later passes that location to the
 * controller given to the constructor.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.MapFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.create.client.IMapFormField;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.create.internal.ILocationFieldController;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphType;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.client.ITextParagraphElement;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.ApiCallController;
import com.tickaroo.rubik.util.Helpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@JsType
public class CreateLocationFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter>
      implements IPopoverFormProvider, IFormButtonDelegate
{

  private IStringFormField formFieldLocationName;

  private IStringFormField formFieldLocationAddress;

  private IStringFormField formFieldLocationCity;

  private IStringFormField formFieldLocationZip;

  private IChoiceFormField choiceFormFieldLocationCountry;

  private IChoiceFormField choiceFormFieldLocationState;

  /**
   * Initial value of the title field, set once in the constructor.
   */
  private String locationName;

  private IMapFormField mapFormFieldLocation;

  private IFormFieldGroup locationSuggestionsGroup;

  private ITextParagraphElement suggestionLineAddress;

  private ITextParagraphElement suggestionLineCity;

  private ITextParagraphElement suggestionLineZip;

  private ITextParagraphElement suggestionLineCountry;

  /**
   * Built by fillLocation on a successful submit and null until then, so stopUpdatingForm passes
   * null when no submit succeeded.
   */
  private com.tickaroo.sync.ILocation location;

  /**
   * Receives the built location, or null, in stopUpdatingForm.
   */
  private ILocationFieldController cController;

  /**
   * Address lookup driven by the text and country fields. The delegates read this field when they
   * fire, so it must be assigned before any field change is reported.
   */
  private ApiCallController apiCallControllerFields;

  /**
   * Coordinate lookup driven by the map field; its handler stores the result in apiLocation and
   * fills the suggestion panel.
   */
  private ApiCallController apiCallControllerMap;

  /**
   * Current-location lookup, created and started in updateCurrentLocation.
   */
  private ApiCallController apiCallControllerCountry;

  /**
   * Shared by the name, address, zip, city and state fields, so a change in any of them can
   * trigger the address lookup.
   */
  private IFormFieldDelegate stringFieldDelegate;

  private IFormFieldDelegate choiceFieldLocationCountryDelegate;

  private IFormFieldDelegate mapFieldDelegate;

  /**
   * Last result from the map lookup controller. The suggestion button reads it, so it
   * matches the result shown in the suggestion panel.
   */
  private ILocation apiLocation = null;

  /**
   * The superclass receives null as its first argument. The result location stays null until a
   * submit succeeds.
   */
  @JsExport
  public CreateLocationFormProvider(IRubikEnvironment environment, String locationName, ILocationFieldController c)
  {
    super(null, environment);
    this.location = null;
    this.cController = c;
    this.locationName = locationName;
  }

  @Override
  public void startUpdatingForm(IPopoverFormPresenter presenter, IScreenPresenter screenPresenter)
  {
    // The willCreateForm call here and didCreateForm at the end bracket every create call the
    // presenter receives.
    super.startUpdatingForm(presenter, screenPresenter);
    presenter.willCreateForm();

    IFormFieldGroup titleGroup = presenter
          .createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea, true));

    // Builds a location from the fields and runs a lookup only if the address is non-empty and at
    // least one of zip or city is non-empty. For example, address "Main St 1" with city
    // "Springfield" and an empty zip runs a lookup, while an empty address never does.
    stringFieldDelegate = new IFormFieldDelegate<IStringFormField>()
    {
      @Override
      public void formFieldValueChanged()
      {
        ILocation location = convertFieldsToLocation();
        // When the condition holds, nothing is sent and the previous lookup result stays in
        // effect.
        if (location.getAddress().isEmpty() || (location.getZip().isEmpty() && location.getCity().isEmpty()))
        {

        }
        else
        {
          apiCallControllerFields.setValue(location);
          apiCallControllerFields.getData();
        }
      }

      @Override
      public void setFormField(IStringFormField iStringFormField)
      {

      }
    };

    formFieldLocationName = presenter.createStringFormField(titleGroup,
          new StringFormFieldDescriptor(environment.locale().general().formCreateLocationFieldTitle(), "", locationName),
          stringFieldDelegate);

    IFormFieldGroup group = presenter
          .createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SmallArea, true));

    formFieldLocationAddress = presenter.createStringFormField(group,
          new StringFormFieldDescriptor(environment.locale().general().formCreateLocationFieldAddress(), "", ""),
          stringFieldDelegate);

    formFieldLocationZip = presenter.createStringFormField(
          presenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SmallOneThirdArea, true)),
          new StringFormFieldDescriptor(environment.locale().general().formCreateLocationFieldZip(), "", ""),
          stringFieldDelegate);

    formFieldLocationCity = presenter.createStringFormField(
          presenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SmallTwoThirdsArea, true)),
          new StringFormFieldDescriptor(environment.locale().general().formCreateLocationFieldCity(), "", ""),
          stringFieldDelegate);

    IFormFieldGroup countryStateGroup = presenter
          .createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SmallArea, true));

    // The state field is created before the country field because the country delegate calls
    // updateStates, which reads this field. Its first choices come from the state map for an empty
    // country key; updateStates replaces them.
    choiceFormFieldLocationState = presenter.createChoiceFormField(countryStateGroup,
          new ChoiceFormFieldDescriptor(environment.locale().general().formCreateLocationFieldState(), "",
                environment.locale().getLocale().toUpperCase(), true,
                mapToSuggestionList(environment.locale().getCountryStates(""))),
          stringFieldDelegate);

    // Refreshes the state choices first, so the location sent for lookup carries a state that
    // belongs to the new country. It then applies the same address, zip and city rule as the
    // text-field delegate.
    choiceFieldLocationCountryDelegate = new IFormFieldDelegate<IStringFormField>()
    {
      @Override
      public void formFieldValueChanged()
      {
        updateStates();

        ILocation location = convertFieldsToLocation();
        if (location.getAddress().isEmpty() || (location.getZip().isEmpty() && location.getCity().isEmpty()))
        {

        }
        else
        {
          apiCallControllerFields.setValue(location);
          apiCallControllerFields.getData();
        }
      }

      @Override
      public void setFormField(IStringFormField iStringFormField)
      {

      }
    };
    choiceFormFieldLocationCountry = presenter.createChoiceFormField(countryStateGroup,
          new ChoiceFormFieldDescriptor(environment.locale().general().formCreateLocationFieldCountry(), "",
                environment.locale().getLocale().toUpperCase(), true,
                mapToSuggestionList(environment.locale().getCountries())),
          choiceFieldLocationCountryDelegate);

    mapFieldDelegate = new IFormFieldDelegate<IStringFormField>()
    {
      @Override
      public void formFieldValueChanged()
      {
        // Only latitude and longitude are sent; the address fields take no part in this lookup.
        apiCallControllerMap.setValue(convertFieldsToLocation(mapFormFieldLocation.getLatitude(), mapFormFieldLocation.getLongitude()));
        apiCallControllerMap.getData();
      }

      @Override
      public void setFormField(IStringFormField iStringFormField)
      {

      }
    };

    // Suggestion panel, filled by the coordinate lookup and hidden again after its button is
    // clicked.
    locationSuggestionsGroup = presenter.createFormGroup(
          new FormFieldGroupDescriptor(
                environment.locale().general().formCreateLocationFieldLocationSuggestion(), FormGroupArea.MergeArea, true));

    suggestionLineAddress = presenter.createTextParagraph(locationSuggestionsGroup,
          new FormTextParagraphDescriptor(FormTextParagraphType.Address, ""));
    suggestionLineCity = presenter.createTextParagraph(locationSuggestionsGroup,
          new FormTextParagraphDescriptor(FormTextParagraphType.Address, ""));
    suggestionLineZip = presenter.createTextParagraph(locationSuggestionsGroup,
          new FormTextParagraphDescriptor(FormTextParagraphType.Address, ""));
    suggestionLineCountry = presenter.createTextParagraph(locationSuggestionsGroup,
          new FormTextParagraphDescriptor(FormTextParagraphType.Address, ""));

    // Unlike the address lookup handler, this button overwrites the current field values with the
    // suggestion.
    IFormButtonDelegate useSuggestionDelegate = new IFormButtonDelegate()
    {
      @Override
      public void onFormButtonClicked()
      {
        if (apiLocation != null)
        {
          formFieldLocationAddress.setValue(apiLocation.getAddress());
          formFieldLocationCity.setValue(apiLocation.getCity());
          formFieldLocationZip.setValue(apiLocation.getZip());
          choiceFormFieldLocationCountry.setValue(apiLocation.getCountry());
          // updateStates selects the first state of the new country. The US branch below then
          // replaces it with the suggested state.
          updateStates();

          // apiLocation is non-null only inside the check above. The state is shown only for US
          // results.
          if (showState(apiLocation))
          {
            choiceFormFieldLocationState.setValue(apiLocation.getState());
            choiceFormFieldLocationState.setVisible(true);
          }
        }

        // Runs even when apiLocation is null, so the panel always closes on click.
        locationSuggestionsGroup.setVisible(false);
      }
    };

    FormButtonDescriptor descriptor = new FormButtonDescriptor(environment.locale().general().formCreateLocationFieldUseLocationSuggestion(), FormButtonType.Secondary);
    presenter.createFormButton(
          locationSuggestionsGroup,
          descriptor,
          useSuggestionDelegate);

    apiCallControllerFields = new ApiCallController<>(environment, ApiCallController.EnpointType.Location, new Handler<ILocation>()
    {
      @Override
      public void handle(ILocation location)
      {
        // Results without both coordinates are ignored, including any address parts they carry.
        if (location != null && !location.getLng().isEmpty() && !location.getLat().isEmpty())
        {
          if (!location.getLng().isEmpty() && !location.getLat().isEmpty())
          {
            if (mapFormFieldLocation != null)
            {
              mapFormFieldLocation.updateLocation(location.getLat(), location.getLng());
            }
          }

          // Only empty fields are filled, so values the user typed are kept. For example, a typed
          // city "Berlin" stays even if the result has another city.
          updateStringFormFieldIfEmpty(formFieldLocationAddress, location.getAddress());
          updateStringFormFieldIfEmpty(formFieldLocationCity, location.getCity());
          updateStringFormFieldIfEmpty(formFieldLocationZip, location.getZip());

          // Fills the state only for US results and only when no state is chosen yet.
          if (showState(location) && Helpers.isStringEmptyOrNull(choiceFormFieldLocationState.getValue()))
          {
            choiceFormFieldLocationState.setValue(location.getState());
          }
        }
      }
    });

    apiCallControllerMap = new ApiCallController<>(environment, ApiCallController.EnpointType.Location, new Handler<ILocation>()
    {
      @Override
      public void handle(ILocation location)
      {
        // Stored before the check, so a null result or one without coordinates also clears what
        // the suggestion button would copy.
        apiLocation = location;
        if (apiLocation != null && !apiLocation.getLng().isEmpty() && !apiLocation.getLat().isEmpty())
        {
          locationSuggestionsGroup.setVisible(true);
          suggestionLineAddress.updateText(apiLocation.getAddress());
          suggestionLineCity.updateText(apiLocation.getCity());
          suggestionLineZip.updateText(apiLocation.getZip());
          // Shows the translated country name, while the button copies the country code.
          suggestionLineCountry.updateText(environment.locale().getCountryTranslated(apiLocation.getCountry()));
        }
        else
        {
          locationSuggestionsGroup.setVisible(false);
        }
      }
    });

    // Hidden until a coordinate lookup returns a result with both coordinates.
    locationSuggestionsGroup.setVisible(false);

    // Both lookup handlers check this map field for null before using it.
    mapFormFieldLocation = presenter.createMapFormField(
          presenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SmallArea, true)),
          new MapFormFieldDescriptor(environment.locale().general().formCreateLocationMap(), "", "", ""),
          mapFieldDelegate);

    // Starts the current-location request, then fills the state choices for the country field's
    // value, or for the locale fallback when it has none.
    updateCurrentLocation();
    updateStates();

    // Uses this provider as the delegate of the primary button, so a click goes to
    // onFormButtonClicked and then to submit.
    presenter.createFormButton(presenter.createFormGroup(new FormFieldGroupDescriptor(
          null, FormGroupArea.AuxiliaryArea, true)),
          new FormButtonDescriptor(this.environment.locale().general().create(), FormButtonType.Primary), this);

    presenter.createCancelButton(environment.locale().general().cancel());

    presenter.didCreateForm();
  }

  /**
   * Writes the value only when the field exists and holds a null or empty value.
   */
  private void updateStringFormFieldIfEmpty(IStringFormField field, String value)
  {
    if (field != null && Helpers.isStringEmptyOrNull(field.getValue()))
    {
      field.setValue(value);
    }
  }

  /**
   * Creates the controller and starts the request right away. A result with both coordinates
   * centres the map with updateView, which leaves the pin alone, sets the country, and refreshes
   * the state choices.
   */
  private void updateCurrentLocation()
  {
    apiCallControllerCountry = new ApiCallController<>(environment, ApiCallController.EnpointType.LocationCurrent, new Handler<ILocation>()
    {
      @Override
      public void handle(ILocation location)
      {
        if (location != null)
        {
          if (!location.getLng().isEmpty() && !location.getLat().isEmpty())
          {
            if (mapFormFieldLocation != null)
            {
              mapFormFieldLocation.updateView(location.getLat(), location.getLng());
            }

            if (choiceFormFieldLocationCountry != null)
            {
              choiceFormFieldLocationCountry.setValue(location.getCountry());
            }

            updateStates();
          }
        }
      }
    });
    apiCallControllerCountry.getData();
  }

  /**
   * A null country falls back to the upper-cased locale code. An empty state list hides the state
   * field and leaves its value unchanged. Otherwise the field is shown and its value is set to the
   * first state's id, in map order.
   */
  private void updateStates()
  {
    String country = choiceFormFieldLocationCountry.getValue();
    if (country == null)
    {
      country = environment.locale().getLocale().toUpperCase();
    }

    ISuggestionList states = mapToSuggestionList(environment.locale().getCountryStates(country));
    ISuggestionItem[] items = states.getItems();
    choiceFormFieldLocationState.setVisible(items.length > 0);
    choiceFormFieldLocationState.updateChoices(states);
    if (items.length > 0)
    {
      choiceFormFieldLocationState.setValue(items[0].get_id());
    }
  }

  /**
   * Each key becomes an item id and each value its title. LinkedHashMap keeps insertion order, so
   * the choices appear in that order. A null or empty map gives an empty array, so callers can
   * read items.length without a null check.
   */
  private ISuggestionList mapToSuggestionList(LinkedHashMap<String, String> input)
  {
    ISuggestionList suggestionList = environment.getApiFactory().createSuggestionList();
    List<ISuggestionItem> suggestionItems = new ArrayList<>();
    if (input != null && !input.isEmpty())
    {
      for (Map.Entry<String, String> entry : input.entrySet()
      )
      {
        ISuggestionItem suggestionItem = environment.getApiFactory().createSuggestionItem();
        suggestionItem.set_id(entry.getKey());
        suggestionItem.setTitle(entry.getValue());
        suggestionItems.add(suggestionItem);
      }
    }

    suggestionList.setItems(suggestionItems.toArray(new ISuggestionItem[suggestionItems.size()]));
    return suggestionList;
  }

  @Override
  public void stopUpdatingForm()
  {
    super.stopUpdatingForm();
    // Passes the submitted location, or null if no submit succeeded.
    this.cController.setValue(this.location);
  }

  /**
   * Expects startUpdatingForm to have run, because the three controllers are cancelled without
   * null checks. Each controller is cancelled before its reference is dropped.
   */
  @Override
  public void dispose()
  {
    super.dispose();

    apiCallControllerCountry.cancel();
    apiCallControllerCountry = null;

    apiCallControllerFields.cancel();
    apiCallControllerFields = null;

    apiCallControllerMap.cancel();
    apiCallControllerMap = null;

    stringFieldDelegate = null;
    mapFieldDelegate = null;
    choiceFieldLocationCountryDelegate = null;

    formFieldLocationName = null;

    formFieldLocationAddress = null;

    formFieldLocationCity = null;

    formFieldLocationZip = null;

    choiceFormFieldLocationState = null;

    choiceFormFieldLocationCountry = null;

    mapFormFieldLocation = null;

    suggestionLineAddress = null;

    suggestionLineCity = null;

    suggestionLineZip= null;

    suggestionLineCountry = null;
  }

  private ILocation convertFieldsToLocation()
  {
    // Each call gets a new GUID, so every lookup request carries a fresh id. No coordinates are
    // set.
    ILocation location = environment.getApiFactory().createLocation();
    location.set_id(UniqueIdGenerator.generateGUID(environment));
    location.setAddress(formFieldLocationAddress.getValue());
    location.setCity(formFieldLocationCity.getValue());
    location.setZip(formFieldLocationZip.getValue());
    location.setState(choiceFormFieldLocationState.getValue());
    location.setCountry(choiceFormFieldLocationCountry.getValue());
    return location;
  }

  /**
   * Carries only an id and coordinates, for the map-driven lookup.
   */
  private ILocation convertFieldsToLocation(String lat, String lng)
  {
    ILocation location = environment.getApiFactory().createLocation();
    location.set_id(UniqueIdGenerator.generateGUID(environment));
    location.setLat(lat);
    location.setLng(lng);
    return location;
  }

  private void fillLocation()
  {

    // Uses the write factory rather than the api factory that the lookup locations come from.
    this.location = environment.getWriteFactory().createLocation();
    this.location.setName(formFieldLocationName.getValue());
    this.location.setAddress(formFieldLocationAddress.getValue());
    this.location.setCity(formFieldLocationCity.getValue());
    this.location.setZip(formFieldLocationZip.getValue());
    // The state is kept only when the country is "us" in any case and the state id is a key in
    // that country's state map. With country "DE", any selected state is dropped.
    if (Helpers.isStringNotEmpty(choiceFormFieldLocationCountry.getValue()) && choiceFormFieldLocationCountry.getValue().equalsIgnoreCase("us")
          && Helpers.isStringNotEmpty(choiceFormFieldLocationState.getValue()) && environment.locale().getCountryStates(choiceFormFieldLocationCountry.getValue())
          .containsKey(choiceFormFieldLocationState.getValue()))
    {
      this.location.setState(choiceFormFieldLocationState.getValue());
    }
    // The country is kept only when its code is a key of the locale's country map; otherwise it
    // stays unset.
    if (Helpers.isStringNotEmpty(choiceFormFieldLocationCountry.getValue()) && environment.locale().getCountries()
          .containsKey(choiceFormFieldLocationCountry.getValue()))
    {
      this.location.setCountry(choiceFormFieldLocationCountry.getValue());
    }
    // Coordinates come from the map field as they are, whether or not a lookup has set them.
    this.location.setLatitude(mapFormFieldLocation.getLatitude());
    this.location.setLongitude(mapFormFieldLocation.getLongitude());
  }

  /**
   * The match ignores case, so both "US" and "us" return true. An empty or null country returns
   * false.
   */
  private boolean showState(ILocation location)
  {
    // This needs location to be non-null. The callers check for that before calling.
    return  Helpers.isStringNotEmpty(location.getCountry()) &&
          location.getCountry().equalsIgnoreCase("us");
  }

  @Override
  public void submit(ISubmitCallback callback)
  {
    // A null or empty name fails validation and marks the title field. All other fields are
    // optional.
    if (Helpers.isStringEmptyOrNull(formFieldLocationName.getValue()))
    {
      formFieldLocationName.setError(environment.locale().general().formCreateLocationFieldTitleMissing());
      callback.submitFailedWithValidationError();
    }
    else
    {
      fillLocation();
      // Success is reported with a null mutation id and a null reference. The location itself
      // reaches the caller only through stopUpdatingForm.
      callback.submitSucceeded(null, null);
    }
  }

  @Override
  public void onFormButtonClicked()
  {
    submit(new ISubmitCallback()
    {
      @Override
      public void submitSucceeded(String mutationID, IAbstractRef createdRef)
      {
        // createdRef is the null passed by submit.
        withFormPresenter(new DefaultFinishFormCallableWithPresenter<>(createdRef));
      }

      @Override
      public void submitFailedWithError(String errorMessage)
      {
        withFormPresenter(new DefaultErrorCallableWithPresenter<>(errorMessage));
      }
      @Override
      public void submitFailedWithValidationError()
      {

      }
    });
  }
}
