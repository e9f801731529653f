/*
 * Builds the create or edit form for a team game whose options are timed. The parent lays out the
 * main and secondary areas, and this class adds a collapsible rules group, then the options,
 * marketplace and submit sections. The rules group holds four field controllers when options are
 * available, or a notice paragraph when they are not. Each controller's change handler rebuilds
 * the rules group's summary from the live field values, and a timing type of None hides both
 * length sliders. On submit, constructOptions reads the four controllers into a new
 * ITimedGameOptions; stopUpdatingForm drops them.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphType;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class TeamGameMetaInfoTimedOptionsFormController extends TeamGameMetaInfoNoOptionsFormController {

    @JsExport
    public TeamGameMetaInfoTimedOptionsFormController(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, String sportstypeId, String sportstypeName, IGame game, IOrganization organization) {
        super(sportstypeManager, environment, sportstypeId, sportstypeName, game, organization);
    }

    private NumberOfPhasesChoiceFieldController numberOfPhasesChoiceFieldController;
    private RegularLengthSliderFieldController regularPhaseLengthFieldController;
    private OvertimeLengthSliderFieldController overtimePhaseLengthFieldController;
    private TimingTypeChoiceFieldController timingTypeChoiceFieldController;
    private IFormFieldGroup rulesGroup;

    @Override
    public void presentForm(final ICreateFormPresenter presenter) {
        presenter.willCreateForm();


        // Both casts read the game's stored meta info and options. The stored options seed every
        // rules field and the first rules summary.
        ITeamGameMetaInfo metaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
        final ITimedGameOptions options = Helpers.nativeCast(environment, game.getOptions(), ITimedGameOptions.class);


        // Main + Secondary Area
        presentMainAndSecondary(presenter, metaInfo);

        // Rules Area
        rulesGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(locale.formCreateRulesAreaTitle(), makeRulesDescription(options), FormGroupArea.CollapsableArea, true));

        if (optionsAvailable) {

            // The four handlers read fields assigned further down, such as
            // regularPhaseLengthFieldController. They must not fire until all four controllers
            // have been constructed.
            numberOfPhasesChoiceFieldController = new NumberOfPhasesChoiceFieldController(environment, presenter, rulesGroup, sportstypeId, options, editEnabled(), new Handler<NumberOfPhasesChoiceFieldController>() {
                @Override
                public void handle(NumberOfPhasesChoiceFieldController controller) {
                    // The slider is told the new phase count first. Its current length is then
                    // read and written back through setValue, so the value is applied again under
                    // that count before the summary is rebuilt.
                    regularPhaseLengthFieldController.setNumberOfPhases(controller.getValue());
                    Integer value = regularPhaseLengthFieldController.getValue();
                    regularPhaseLengthFieldController.setValue(value);

                    updateRulesGroup();
                }
            });
            timingTypeChoiceFieldController = new TimingTypeChoiceFieldController(environment, presenter, rulesGroup, sportstypeId, options, editEnabled(), new Handler<TimingTypeChoiceFieldController>() {
                @Override
                public void handle(TimingTypeChoiceFieldController data) {
                    // The summary is refreshed first and slider visibility second. Both read the
                    // timing type controller's current value.
                    updateRulesGroup();
                    updateTimingType();
                }
            });
            regularPhaseLengthFieldController = new RegularLengthSliderFieldController(environment, presenter, rulesGroup, sportstypeId, options, editEnabled(), options.getNumRegularPhases(), new Handler<RegularLengthSliderFieldController>() {
                @Override
                public void handle(RegularLengthSliderFieldController data) {
                    updateRulesGroup();
                }
            });
            overtimePhaseLengthFieldController = new OvertimeLengthSliderFieldController(environment, presenter, rulesGroup, sportstypeId, options, editEnabled(), new Handler<OvertimeLengthSliderFieldController>() {
                @Override
                public void handle(OvertimeLengthSliderFieldController data) {
                    updateRulesGroup();
                }
            });

            // Initial visibility follows the stored timing type. If it is None, both sliders start
            // hidden.
            updateTimingType(options.getTimingType());

        } else {
            // Without options there are no rules controllers. Validation then passes them as null,
            // and constructOptions returns null.
            presenter.createTextParagraph(rulesGroup, new FormTextParagraphDescriptor(FormTextParagraphType.Default, locale.formCreateOptionsUnavailable()));
        }

        // Options Group
        optionsGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(locale.formCreateOptionsAreaTitle(), FormGroupArea.CollapsableArea));
        createProOptions(optionsGroup);

        // Marketplace
        createMarketplaceGroup();

        createSubmitButton();

        presenter.didCreateForm();

    }

    private void updateTimingType() {
        updateTimingType(timingTypeChoiceFieldController.getValue());
    }

    private void updateTimingType(String value) {
        // value must be non-null, since equals is called on it. Only the exact None internal value
        // hides the sliders; every other value shows both.
        boolean isNoneSelected = value.equals(TikEnums.TikModelGameOptionsTimingType.None.getInternalValue());

        if (isNoneSelected) {
            regularPhaseLengthFieldController.setVisible(false);
            overtimePhaseLengthFieldController.setVisible(false);
        } else {
            regularPhaseLengthFieldController.setVisible(true);
            overtimePhaseLengthFieldController.setVisible(true);
        }
    }

    /**
     * Reads all four rules controllers, so it is only valid while they exist: after presentForm
     * with options available and before stopUpdatingForm.
     */
    void updateRulesGroup() {
        rulesGroup.updateTitle(locale.formCreateRulesAreaTitle(), makeRulesDescription());
    }

    /**
     * Builds the first summary from a stored options object: its phase count, both lengths and the
     * localized title of its timing type.
     */
    private String makeRulesDescription(ITimedGameOptions options) {

        TikEnums.TikModelGameOptionsTimingType timingType = TikEnums.TikModelGameOptionsTimingType.fromInternalValue(options.getTimingType());
        String timingTypeTitle = TimingTypeChoiceFieldController.titleForType(environment, timingType);

        return environment.locale().general().formCreateRulesDescripion(options.getNumRegularPhases(), options.getRegularPhaseLength(), options.getOvertimePhaseLength(), timingTypeTitle);
    }

    /**
     * The same summary as the options-based overload, but built from the current field values, so
     * it reflects unsaved edits.
     */
    private String makeRulesDescription() {
        TikEnums.TikModelGameOptionsTimingType timingType = TikEnums.TikModelGameOptionsTimingType.fromInternalValue(timingTypeChoiceFieldController.getValue());
        String timingTypeTitle = TimingTypeChoiceFieldController.titleForType(environment, timingType);

        Integer numPhases = numberOfPhasesChoiceFieldController.getValue();
        Integer regularLength = regularPhaseLengthFieldController.getValue();
        Integer overtimeLength = overtimePhaseLengthFieldController.getValue();

        return environment.locale().general().formCreateRulesDescripion(numPhases, regularLength, overtimeLength, timingTypeTitle);
    }

    @Override
    public boolean validate() {

        // The parent's result is computed first, and the field check is placed before && valid.
        // That way every listed controller is validated and shows its own error, even when an
        // earlier check has already failed.
        boolean valid = super.validate();
        valid = validate(homeTeamController, awayTeamController,
                startsAtController, tournamentFieldController,
                numberOfPhasesChoiceFieldController, timingTypeChoiceFieldController,
                regularPhaseLengthFieldController, overtimePhaseLengthFieldController) && valid;

        return valid;


    }

    @Override
    protected IBasicGameOptions constructOptions() {
        if (optionsAvailable) {
            // A fresh write object is filled from the four controllers; a timing type of None
            // still stores the slider values.
            ITimedGameOptions timedGameOptions = environment.getWriteFactory().createTimedGameOptions();
            timedGameOptions.setNumRegularPhases(numberOfPhasesChoiceFieldController.getValue());
            timedGameOptions.setRegularPhaseLength(regularPhaseLengthFieldController.getValue());
            timedGameOptions.setOvertimePhaseLength(overtimePhaseLengthFieldController.getValue());
            timedGameOptions.setTimingType(timingTypeChoiceFieldController.getValue());
            return timedGameOptions;
        } else {
            return null;
        }
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();

        // Once these are cleared, updateRulesGroup, updateTimingType and constructOptions would
        // dereference null, so no field callbacks may run after this point.
        timingTypeChoiceFieldController = null;
        numberOfPhasesChoiceFieldController = null;
        regularPhaseLengthFieldController = null;
        overtimePhaseLengthFieldController = null;
    }

}
