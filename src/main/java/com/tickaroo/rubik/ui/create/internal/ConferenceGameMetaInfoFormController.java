/*
 * Builds and processes the form for a conference game, whose meta info is a title, a start time
 * and a list of game ids. presentForm draws the form and creates the three field controllers.
 * validate, addUpdateModifications and the construct methods all read those controllers, so
 * presentForm must run before any of them. addUpdateModifications turns changed values into
 * separate modifications against the current game version, while constructMetaInfo assembles the
 * values into a new conference meta info. An existing game's score info is reused, and no options
 * object is built.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.internal.conference.TickerSelectFormFieldController;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoGameIdsModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoStartsAtModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTitleModification;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

import java.util.List;

public class ConferenceGameMetaInfoFormController extends AbstractGameMetaInfoFormController {

    /**
     * Group in the main area that holds the title and start time fields.
     */
    private IFormFieldGroup mainGroup;

    /**
     * Group in the secondary area that holds the ticker selection.
     */
    private IFormFieldGroup secodaryGroup;

    /**
     * Collapsable group holding the pro options, titled with the localized options heading.
     */
    private IFormFieldGroup optionsGroup;

    /**
     * Fields and Controllers
     */
    private TitleFieldController titleController;

    private StartsAtFieldController startsAtController;

    private TickerSelectFormFieldController tickerSelectFormFieldController;

    /**
     * Only forwards to the base controller, so the groups and field controllers stay null until
     * presentForm runs.
     */
    public ConferenceGameMetaInfoFormController(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, String sportstypeId, String gameId, IGame game, IOrganization organization) {
        super(sportstypeManager, environment, sportstypeId, gameId, game, organization);
    }

    @Override
    protected void presentForm(final ICreateFormPresenter formPresenter) {
        // willCreateForm and didCreateForm bracket all field creation, so every group and field is
        // added between the two calls.
        formPresenter.willCreateForm();

        // The game's meta info is cast natively to the conference type and handed to each field
        // controller.
        IConferenceGameMetaInfo metaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), IConferenceGameMetaInfo.class);


        // Create Groups:
        mainGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
        // Each controller is built right after its group exists, because it is given that group.
        // All of them receive the same editEnabled() result.
        titleController = new TitleFieldController(environment, formPresenter, mainGroup, sportstypeId, metaInfo, editEnabled());
        startsAtController = new StartsAtFieldController(environment, formPresenter, mainGroup, sportstypeId, metaInfo, editEnabled());

        secodaryGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, true));

        tickerSelectFormFieldController = new TickerSelectFormFieldController(environment,
                sportstypeManager, formPresenter, secodaryGroup, metaInfo, organization, editEnabled());

        // The options group is created last, and createProOptions fills it before the marketplace
        // group and the submit button are added.
        optionsGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(locale.formCreateOptionsAreaTitle(), FormGroupArea.CollapsableArea, true));

        createProOptions(optionsGroup);
        createMarketplaceGroup();
        createSubmitButton();

        formPresenter.didCreateForm();
    }

    @Override
    public boolean validate() {

        // Starts from the base result and only ever lowers it, so every later check still runs
        // even after an earlier one fails.
        boolean isValid = super.validate();

        // Validate Title, StartsAt Fields
        if (!validate(new IValidatable[] { titleController, startsAtController })) {
            isValid = false;
        }

        // An invalid ticker selection shows the localized selection-required message. A valid one
        // sets an empty error string, which replaces any message left by an earlier failed
        // validation.
        if (!tickerSelectFormFieldController.validate()) {
            tickerSelectFormFieldController.setError(environment.locale().general().selectionRequired());
            isValid = false;
        } else {
            tickerSelectFormFieldController.setError("");
        }

        return isValid;
    }

    @Override
    protected void addUpdateModifications(List<IBasicModification> modifications) {

        // Without stored meta info nothing is compared and no modifications are added.
        if (game.getMetaInfo() != null) {

            IConferenceGameMetaInfo metaInfo = (IConferenceGameMetaInfo) game.getMetaInfo();

            // Each of the three checks that finds the stored value != the field value adds its own
            // modification. Every modification gets a fresh GUID and uses the game's current
            // version as its base.
            if (metaInfo.getStartsAt() != startsAtController.getValue().getValue()) {
                IUpdateGameMetaInfoStartsAtModification startsAtModification = environment.getWriteFactory().createUpdateGameMetaInfoStartsAtModification();
                startsAtModification.set_id(UniqueIdGenerator.generateGUID(environment));
                // The start time controller's value is a wrapper, so its inner getValue() holds
                // the start time itself.
                startsAtModification.setStartsAt(startsAtController.getValue().getValue());
                startsAtModification.setBase(game.getVersion());
                modifications.add(startsAtModification);
            }

            if(metaInfo.getTitle() != titleController.getValue() ) {
                IUpdateGameMetaInfoTitleModification titleModification = environment.getWriteFactory().createUpdateGameMetaInfoTitleModification();
                titleModification.set_id(UniqueIdGenerator.generateGUID(environment));
                titleModification.setBase(game.getVersion());
                titleModification.setTitle(titleController.getValue());
                modifications.add(titleModification);
            }

            // Game ids come from the ticker select controller, the same value that
            // constructMetaInfo stores.
            if(metaInfo.getGameIds() != tickerSelectFormFieldController.getValue()) {
                IUpdateGameMetaInfoGameIdsModification gamesModification = environment.getWriteFactory().createUpdateGameMetaInfoGameIdsModification();
                gamesModification.set_id(UniqueIdGenerator.generateGUID(environment));
                gamesModification.setBase(game.getVersion());
                gamesModification.setGameIds(tickerSelectFormFieldController.getValue());
                modifications.add(gamesModification);
            }
        }

    }

    @Override
    protected IBasicGameMetaInfo constructMetaInfo() {
        // Built only from the three field controllers, without reading the stored meta info, so
        // the result depends on the current field values alone.
        IConferenceGameMetaInfo metaInfo = environment.getWriteFactory().createConferenceGameMetaInfo();
        metaInfo.setTitle(titleController.getValue());
        metaInfo.setStartsAt(startsAtController.getValue().getValue());
        metaInfo.setGameIds(tickerSelectFormFieldController.getValue());

        return metaInfo;
    }

    @Override
    protected IBasicScoreInfo constructScoreInfo() {

        // An existing game keeps its score info unchanged. With no game, an empty basic score info
        // from the write factory is returned.
        if (game != null) {
            return game.getScoreInfo();
        }

        return environment.getWriteFactory().createBasicScoreInfo();
    }

    @Override
    protected IBasicGameOptions constructOptions() {
        return null;
    }

}
