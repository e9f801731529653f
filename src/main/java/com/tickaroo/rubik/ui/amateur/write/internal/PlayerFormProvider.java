/*
 * Builds the edit form for a team member and writes each field's edits back onto the person object
 * being edited. loadForm reads the current values from getWriteObject and creates every field
 * controller inside one main group. Each controller is paired with an update callback in a
 * FormFieldHandler, and that handler is appended to the caller's list. The position check decides
 * whether a license choice or a shirt number and position are shown. The other overrides give the
 * base edit flow the person show, update and delete endpoints, decide from the id whether the
 * record is new, and choose where navigation goes after saving.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.apimodel.ITeamPlayerEditRef;
import com.tickaroo.apimodel.ITeamPlayerRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.DefaultChoiceFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultDateTimeFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultStringFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;
import com.tickaroo.rubik.ui.write.internal.NumberStringFieldController;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IPlayer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsType
public class PlayerFormProvider extends AbstractEditFormProvider {

    private ITeamPlayerEditRef playerEditRef;

    @JsExport
    public PlayerFormProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamPlayerEditRef editRef) {
        super(sportstypeManager, environment, editRef);
        this.playerEditRef = editRef;
    }

    @Override
    public void loadForm(ICreateFormPresenter presenter, ArrayList<FormFieldHandler> fieldHandlerArrayList) {
        // Every update callback below captures this same player instance and mutates it in place.
        // Editing any field therefore changes the object that the base class later sends to the
        // update endpoint.
        IPlayer player = (IPlayer) getWriteObject();
        IRubikAmateurEnvironment amateurEnvironment = getEnvironment();
        // All fields share this single group in the main area, in the order their controllers are
        // constructed below. Handlers are appended to fieldHandlerArrayList in that same order.
        IFormFieldGroup mainGroup = presenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.MainArea, true));
        //player name
        DefaultStringFormFieldController playerNameController = new DefaultStringFormFieldController(amateurEnvironment,
                presenter, mainGroup, new StringFormFieldDescriptor(amateurEnvironment.amateurLocale().playerName(), null, player.getName(), StringFormFieldDescriptor.KeyboardType.Text, true));
        // The handler runs this callback to copy the controller's current text into the player;
        // the initial field value came from player.getName(). The short name and nickname handlers
        // below follow the same pattern.
        FormFieldHandler playerNameFieldHandler = new FormFieldHandler(playerNameController, new FormFieldUpdateHandler<DefaultStringFormFieldController>() {
            @Override
            public void update(DefaultStringFormFieldController controller) {
                player.setName(controller.getValue());
            }
        });
        fieldHandlerArrayList.add(playerNameFieldHandler);

        //player short name
        DefaultStringFormFieldController shortNAmeController = new DefaultStringFormFieldController(amateurEnvironment,
                presenter, mainGroup, new StringFormFieldDescriptor(amateurEnvironment.amateurLocale().playerShortName(), null, player.getShortName(), StringFormFieldDescriptor.KeyboardType.Text, true));
        FormFieldHandler shortNameFieldHandler = new FormFieldHandler(shortNAmeController, new FormFieldUpdateHandler<DefaultStringFormFieldController>() {
            @Override
            public void update(DefaultStringFormFieldController controller) {
                player.setShortName(controller.getValue());
            }
        });
        fieldHandlerArrayList.add(shortNameFieldHandler);

        //player nickname
        DefaultStringFormFieldController playerNickNameController = new DefaultStringFormFieldController(amateurEnvironment,
                presenter, mainGroup, new StringFormFieldDescriptor(amateurEnvironment.amateurLocale().playerNickname(), null, player.getNickname(), StringFormFieldDescriptor.KeyboardType.Text, false));
        FormFieldHandler nickNameFieldHandler = new FormFieldHandler(playerNickNameController, new FormFieldUpdateHandler<DefaultStringFormFieldController>() {
            @Override
            public void update(DefaultStringFormFieldController controller) {
                player.setNickname(controller.getValue());
            }
        });
        fieldHandlerArrayList.add(nickNameFieldHandler);


        // Only an exact "Trainer" position takes this branch; a null position falls to the else
        // branch. A trainer therefore gets a license choice but no shirt number or position field,
        // so the trainer's position cannot be changed from this form.
        if (player.getPosition() != null && player.getPosition().equals("Trainer")) {
            //if this is a trainer capacity


            //player license
            ISuggestionList licenseSuggestionList = amateurEnvironment.getApiFactory().createSuggestionList();
            List<ISuggestionItem> suggestionList = new ArrayList<>();
            // Each entry is used as both id and title of its suggestion item, so the license the
            // player stores is this exact string, not a translated label.
            String[] licenseString = {"None", "A", "B", "C", "Educator", "EliteYouth"};
            for (int i = 0; i < licenseString.length; i++) {
                String licenseValue = licenseString[i];
                ISuggestionItem suggestionItem = amateurEnvironment.getApiFactory().createSuggestionItem();
                suggestionItem.set_id(licenseValue);
                suggestionItem.setTitle(licenseValue);
                suggestionList.add(suggestionItem);
            }
            licenseSuggestionList.setItems(suggestionList.toArray(new ISuggestionItem[suggestionList.size()]));
            // The player's current license is passed as the preselected value. Choices are limited
            // to the items set on licenseSuggestionList just above.
            ChoiceFormFieldDescriptor licenseDescriptor = new ChoiceFormFieldDescriptor(amateurEnvironment.amateurLocale().playerLicense(), null, player.getLicense(), true, licenseSuggestionList);

            DefaultChoiceFormFieldController licenseController = new DefaultChoiceFormFieldController(amateurEnvironment, presenter, mainGroup, licenseDescriptor, null);
            FormFieldHandler licenseFieldHandler = new FormFieldHandler(licenseController, new FormFieldUpdateHandler<DefaultChoiceFormFieldController>() {
                @Override
                public void update(DefaultChoiceFormFieldController formFieldController) {
                    player.setLicense(formFieldController.getValue());
                }
            });
            fieldHandlerArrayList.add(licenseFieldHandler);
        }
        else {
            //if this is a player capacity


            String sportsType = player.getSportstype();
            //shirt number
            NumberStringFieldController shirtNumberController = new NumberStringFieldController(amateurEnvironment, sportsType, mainGroup, presenter,
                    amateurEnvironment.amateurLocale().playerShirtNumber(), null, Helpers.safeParseInt(player.getNumber()), 1, 99, false);

            // The shirt number is stored as a string but edited as an int. On load,
            // Helpers.safeParseInt converts player.getNumber() for a field bounded to 1–99.
            FormFieldHandler nummberFieldHandler = new FormFieldHandler(shirtNumberController, new FormFieldUpdateHandler<NumberStringFieldController>() {
                @Override
                public void update(NumberStringFieldController controller){
                    // An empty field clears the number to null rather than writing a string; a
                    // value such as 7 is stored as "7".
                    if (controller.getValue() != null) {
                        player.setNumber(controller.getValue().toString());
                    }
                    else {
                        player.setNumber(null);
                    }
                }
            });
            fieldHandlerArrayList.add(nummberFieldHandler);



            //player position


            ISuggestionList suggestionList = amateurEnvironment.getApiFactory().createSuggestionList();
            List<ISuggestionItem> positionList = new ArrayList<>();

            // As with licenses, each string is both id and title, so the stored position is one of
            // these literal values. None of them equals "Trainer", so choosing one here keeps the
            // player out of the trainer branch on the next load.
            String[] positionStrings = {"Unbekannt", "Torwart", "Abwehr", "Mittelfeld", "Sturm", "Feldspieler"};

            for (int i = 0; i < positionStrings.length; i++) {
                String position = positionStrings[i];
                ISuggestionItem item = amateurEnvironment.getApiFactory().createSuggestionItem();
                item.set_id(position);
                item.setTitle(position);
                positionList.add(item);
            }

            suggestionList.setItems(positionList.toArray(new ISuggestionItem[positionList.size()]));
            // The current position preselects the choice. A position not in the list is still
            // passed through as the initial value.
            ChoiceFormFieldDescriptor positionDescriptor = new ChoiceFormFieldDescriptor(amateurEnvironment.amateurLocale().playerPosition(), null, player.getPosition(), true, suggestionList);

            DefaultChoiceFormFieldController positionController = new DefaultChoiceFormFieldController(amateurEnvironment, presenter, mainGroup, positionDescriptor, null);
            FormFieldHandler positionFieldHandler = new FormFieldHandler(positionController, new FormFieldUpdateHandler<DefaultChoiceFormFieldController>() {
                @Override
                public void update(DefaultChoiceFormFieldController formFieldController) {
                    player.setPosition(formFieldController.getValue());
                }
            });
            fieldHandlerArrayList.add(positionFieldHandler);
        }


        // Height is an int bounded to 1–250 in the field; weight below uses 1–200. Both are handed
        // to the number controller together with the player's sportstype.
        String sportstype = player.getSportstype();
        //player height label
        NumberStringFieldController heightController = new NumberStringFieldController(amateurEnvironment, sportstype, mainGroup, presenter,
                amateurEnvironment.amateurLocale().playerHeight(), null, player.getHeight(), 1, 250, false);

        FormFieldHandler heightFieldHandler = new FormFieldHandler(heightController, new FormFieldUpdateHandler<NumberStringFieldController>() {
            @Override
            public void update(NumberStringFieldController controller){
                // An emptied height field writes 0 instead of null. Weight does the same.
                if (controller.getValue() != null){
                    player.setHeight(controller.getValue());
                }
                else {
                    player.setHeight(0);
                }
            }
        });
        fieldHandlerArrayList.add(heightFieldHandler);

        String sportstype1 = player.getSportstype();
        //player weight label
        NumberStringFieldController weightController = new NumberStringFieldController(amateurEnvironment, sportstype1, mainGroup,  presenter,
                amateurEnvironment.amateurLocale().playerWeight(), null, player.getWeight(), 1, 200, false);

        FormFieldHandler weightFieldHandler = new FormFieldHandler(weightController, new FormFieldUpdateHandler<NumberStringFieldController>() {
            @Override
            public void update(NumberStringFieldController controller){
                if (controller.getValue() != null){
                    player.setWeight(controller.getValue());
                }
                else {
                    player.setWeight(0);
                }
            }
        });
        fieldHandlerArrayList.add(weightFieldHandler);


        //player country label
        ISuggestionItem playerCountrySuggestion = amateurEnvironment.getApiFactory().createSuggestionItem();
        // The saved country becomes a one-item suggestion with the same value as title and id, so
        // the field starts out showing it. If no country is saved, both are null.
        playerCountrySuggestion.setTitle(player.getCountry());
        playerCountrySuggestion.set_id(player.getCountry());
        AutoCompleteFieldDescriptor playerCountryDescriptor = new AutoCompleteFieldDescriptor(amateurEnvironment.amateurLocale().playerCountry(),
                null, playerCountrySuggestion,
                false, false, true, false, false);

        // Further suggestions come from the WritePersonCountrySuggest endpoint. The second country
        // field below uses the same endpoint and setup but reads and writes country2.
        CountrySelectFormFieldController playerCountryController = new CountrySelectFormFieldController(amateurEnvironment, presenter,
                mainGroup, playerCountryDescriptor, ApiEndpoint.WritePersonCountrySuggest );

        FormFieldHandler countryFieldHandler = new FormFieldHandler(playerCountryController, new FormFieldUpdateHandler<CountrySelectFormFieldController>() {
            @Override
            public void update(CountrySelectFormFieldController controller) {
                player.setCountry(controller.getValue());
            }
        });
        fieldHandlerArrayList.add(countryFieldHandler);

        //second player country label
        ISuggestionItem secondCountrySuggestion = amateurEnvironment.getApiFactory().createSuggestionItem();
        secondCountrySuggestion.setTitle(player.getCountry2());
        secondCountrySuggestion.set_id(player.getCountry2());
        AutoCompleteFieldDescriptor secondCountryDescriptor = new AutoCompleteFieldDescriptor(amateurEnvironment.amateurLocale().playerCountry2(),
                null, secondCountrySuggestion,
                false, false, true, false, false);

        CountrySelectFormFieldController country2Controller = new CountrySelectFormFieldController(amateurEnvironment, presenter,
                mainGroup, secondCountryDescriptor, ApiEndpoint.WritePersonCountrySuggest );

        FormFieldHandler country2Handler = new FormFieldHandler(country2Controller, new FormFieldUpdateHandler<CountrySelectFormFieldController>() {
            @Override
            public void update(CountrySelectFormFieldController controller) {
                player.setCountry2(controller.getValue());
            }
        });
        fieldHandlerArrayList.add(country2Handler);



        //add a birthday label

        IIntValue birthdayValue = null;
        // A birthdate of 0 means no date: the descriptor then gets a null value and the picker
        // starts empty. The update callback writes 0 back when the picker is cleared, which keeps
        // this round trip consistent.
        if (player.getBirthdate() != 0) {
            birthdayValue = amateurEnvironment.getApiFactory().createIntValue();
            birthdayValue.setValue(player.getBirthdate());
        }

        DateTimeFormFieldDescriptor birthdateDescriptor = new DateTimeFormFieldDescriptor(amateurEnvironment.amateurLocale().playerBirthdate(), null, birthdayValue, true, false, true, false);
        DefaultDateTimeFormFieldController birthdayController = new DefaultDateTimeFormFieldController(amateurEnvironment, presenter, mainGroup, birthdateDescriptor);
        // A picked date is written as the picker's int value plus one; a cleared picker writes 0.
        FormFieldHandler birthdayFieldHandler = new FormFieldHandler(birthdayController, new FormFieldUpdateHandler<DefaultDateTimeFormFieldController>() {
            @Override
            public void update(DefaultDateTimeFormFieldController controller) {
                if (controller.getValue() != null) {
                    player.setBirthdate(controller.getValue().getValue() + 1);
                } else {
                    player.setBirthdate(0);
                }
            }
        });

        fieldHandlerArrayList.add(birthdayFieldHandler);

        //label team member since
        IIntValue teamMemberSinceValue = null;
        // Team-member-since uses the same 0 as the no-date marker as the birthdate. A saved value
        // is shown as the current value, and the default computed below is used only as the
        // descriptor's last argument.
        if (player.getTeamMemberSince() != 0) {
            teamMemberSinceValue = amateurEnvironment.getApiFactory().createIntValue();
            teamMemberSinceValue.setValue(player.getTeamMemberSince());
        }

        // default: start of the current half year (July 1st from June on, otherwise January 1st)
        IIntValue teammViaDefault = amateurEnvironment.getApiFactory().createIntValue();
        Date dateValue = new Date();
        // Date.getMonth is zero-based, so 5 is June. getYear returns the year minus 1900, and
        // passing that back into the Date constructor yields the same calendar year.
        if (dateValue.getMonth() >= 5) {
            // Midnight local time on the chosen day, converted from milliseconds to seconds and
            // then cast to int to match the IIntValue used by the date fields.
            long timestamp = (new Date(dateValue.getYear(), 6, 1, 0, 0).getTime()) / 1000L;
            teammViaDefault.setValue((int) timestamp);
        } else {
            long timestamp = (new Date(dateValue.getYear(), 0, 1, 0, 0).getTime()) / 1000L;
            teammViaDefault.setValue((int) timestamp);
        }

        DateTimeFormFieldDescriptor teamMemberSinceDescriptor = new DateTimeFormFieldDescriptor(amateurEnvironment.amateurLocale().playerTeamMemberSince(), null, teamMemberSinceValue, true, false, true, true, false, false, teammViaDefault);

        DefaultDateTimeFormFieldController dateTeamMemberSinceController = new DefaultDateTimeFormFieldController(amateurEnvironment, presenter, mainGroup, teamMemberSinceDescriptor);
        // Same write-back rule as the birthdate: a picked value is stored plus one, and a cleared
        // field stores 0.
        FormFieldHandler teamMemberSinceFieldHandler = new FormFieldHandler(dateTeamMemberSinceController, new FormFieldUpdateHandler<DefaultDateTimeFormFieldController>() {
            @Override
            public void update(DefaultDateTimeFormFieldController controller) {
                if (controller.getValue() != null) {
                    player.setTeamMemberSince(controller.getValue().getValue() + 1);
                } else {
                    player.setTeamMemberSince(0);
                }
            }
        });
        fieldHandlerArrayList.add(teamMemberSinceFieldHandler);
    }

    @Override
    protected boolean isNew() {
        IPlayer curPlayer = (IPlayer) getWriteObject();
        // New records are recognised only by these two placeholder ids. Any other id counts as an
        // existing person.
        return curPlayer.get_id().equals("coach.new") || curPlayer.get_id().equals("player.new");
    }

    @Override
    protected IAbstractRef finishRef() {
        // The id used to build the next ref comes from the updated object, while isNew still
        // checks the id of the object originally loaded for writing.
        IPlayer updatedPlayer = (IPlayer) getUpdatedWriteObject();
        ITeamPlayerEditRef editRef = (ITeamPlayerEditRef) getEditRef();
        // After creating a person, the flow exits the edit process and chains to that person's
        // team-player screen, scoped to the edit ref's team. Editing an existing person just
        // navigates back.
        if (isNew()) {
            IExitProcessRef exitProcessRef = getEnvironment().getApiFactory().createExitProcessRef();
            ITeamPlayerRef playerRef = getEnvironment().getApiFactory().createTeamPlayerRef();
            playerRef.setScopeTeamId(editRef.getScopeTeamId());
            playerRef.setPlayerId(updatedPlayer.get_id());
            exitProcessRef.setNextRef(playerRef);
            return exitProcessRef;
        }
        return getEnvironment().getApiFactory().createBackRef();
    }

    /**
     * These three endpoints tell the base edit flow where to load, save and delete the person
     * record.
     */
    @Override
    protected ApiEndpoint loadObjectEndpoint() {
        return ApiEndpoint.WritePersonShow;
    }

    @Override
    protected ApiEndpoint updateObjectEndpoint() {
        return ApiEndpoint.WritePersonUpdate;
    }

    @Override
    protected ApiEndpoint deleteObjectEndpoint() {
        return ApiEndpoint.WritePersonDelete;
    }

    @Override
    protected void deleteClicked() {
    }

}
