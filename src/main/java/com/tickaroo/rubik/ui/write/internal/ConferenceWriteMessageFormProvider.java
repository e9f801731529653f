package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.RowItemBuilder;
import com.tickaroo.rubik.presenter.ScoreFormat;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.screen.internal.IChangeOperation;
import com.tickaroo.rubik.ui.write.client.IWriteMessagePopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.IObserver;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IUpdateEventDateModification;
import com.tickaroo.sync.modification.IUpdateEventHeadlineModification;
import com.tickaroo.sync.modification.IUpdateEventReferenceModification;
import com.tickaroo.sync.modification.IUpdateEventSourceEventIdModification;

import java.util.ArrayList;
import java.util.List;

/**
 * Write message form for a conference ticker, with a headline field and a choice of the game
 * the message refers to.
 */
@JsType
public class ConferenceWriteMessageFormProvider
        extends DefaultWriteMessageFormProvider<IWriteMessagePopoverFormPresenter>
        implements IObserver {

    /**
     * Titles of game choices are built without affiliation and with a single score.
     */
    private static final IRenderingOptions suggestionRenderingOptions = new RenderingOptionsBuilder()
            .withAffiliationFormat(AffiliationFormat.None)
            .withPlayerNameFormat(PlayerNameFormat.Default)
            .withTeamNameFormat(TeamNameFormat.Default)
            .withScoreFormat(ScoreFormat.OneScore)
            .build();

    private IStringFormField headlineFormField;
    private IChoiceFormField referenceFormField;

    private final ConferenceTickerWriteProxyScreenProvider writeScreenProvider;

    @JsExport
    public ConferenceWriteMessageFormProvider(IRubikSportstypeManager sportstypeManager,
                                              IRubikEnvironment environment,
                                              ConferenceTickerWriteProxyScreenProvider writeScreenProvider,
                                              IEvent event) {
        super(sportstypeManager, environment, writeScreenProvider, event);

        this.writeScreenProvider = writeScreenProvider;

        // Write mode is forced regardless of what the superclass constructor set.
        isWriteMode = true;
    }

    /**
     * Builds the reference choices: the current game always comes first, then every conference
     * game in the provider's order.
     */
    private ISuggestionList makeChoices() {

        ISuggestionList choices = environment.getApiFactory().createSuggestionList();
        List<ISuggestionItem> items = new ArrayList<>();

        //The current game is always a choice
        IGame currentGame = writeScreenProvider.getGame();

        ISuggestionItem currentGameSuggestion = environment.getApiFactory().createSuggestionItem();
        currentGameSuggestion.set_id(currentGame.getLocalId());
        currentGameSuggestion.setTitle(RowItemBuilder.buildTickerTitle(environment, suggestionRenderingOptions, currentGame));
        items.add(currentGameSuggestion);

        //Then we add all the conference games
        for (IGame g : writeScreenProvider.getConferenceGames()) {

            ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
            item.set_id(g.getLocalId());
            item.setTitle(RowItemBuilder.buildTickerTitle(environment, suggestionRenderingOptions, g));

            items.add(item);
        }

        choices.setItems(items.toArray(new ISuggestionItem[items.size()]));

        return choices;
    }

    @Override
    protected void willCreateForm() {
        super.willCreateForm();

        withFormPresenter(new CallableWithPresenter<IWriteMessagePopoverFormPresenter>() {
            @Override
            public void call(IWriteMessagePopoverFormPresenter formPresenter) {

                IFormFieldGroup mainGrp = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));


                // The event's existing reference, if it is a game, preselects that game; otherwise
                // the empty string preselects nothing.
                IGame evRef = Helpers.nativeCast(environment, getEvent().getReference(), IGame.class);

                String conference = "";
                if (evRef != null) {
                    conference = evRef.getLocalId();
                }

                ChoiceFormFieldDescriptor descr = new ChoiceFormFieldDescriptor(null, null, conference, true, makeChoices());

                // Keeps the field both from the return value and from the delegate callback,
                // whichever provides it.
                referenceFormField = formPresenter.createChoiceFormField(mainGrp, descr, new IFormFieldDelegate<IChoiceFormField>() {

                    @Override
                    public void setFormField(IChoiceFormField field) {
                        referenceFormField = field;
                    }

                    @Override
                    public void formFieldValueChanged() {

                    }
                });


                // headlineFormField is assigned from the return value of createStringFormField below
                IFormFieldDelegate<IStringFormField> fieldDelegate = new IFormFieldDelegate<IStringFormField>() {

                    @Override
                    public void setFormField(IStringFormField field) {
                    }

                    @Override
                    public void formFieldValueChanged() {

                    }
                };


                final StringFormFieldDescriptor headlineFormDescr = new StringFormFieldDescriptor("",
                        environment.locale().general().formWriteMessageHeadlineAltText(), getEvent().getHeadline());
                headlineFormDescr.setMultiline(true);
                headlineFormField = formPresenter.createStringFormField(mainGrp, headlineFormDescr, fieldDelegate);


            }
        });

        // Registered after the fields are created, so observableChanged can rebuild the choices of
        // referenceFormField; dispose removes the observer.
        writeScreenProvider.observable().addObserver(this);
    }

    /**
     * At the minimum, a change operation that updates the event should update the following fields:
     * <ul>
     * <li>headline</li>
     * <li>reference</li>
     * <li>sourceEventId and sourceEventVersion (override) in case of an existing event</li>
     * <li>event date, if the event has a creation date</li>
     * </ul>
     */
    @Override
    protected void executeChangeOperation(IChangeOperation changeOperation) {

        // The headline modification is always added, so clearing the field also clears the stored
        // headline.
        String headline = headlineFormField.getValue();
        {

            IUpdateEventHeadlineModification modification = environment.getWriteFactory().createUpdateEventHeadlineModification();
            modification.setEventLocalId(getEvent().getLocalId());
            modification.setHeadline(headline);

            changeOperation.addModification(modification);
        }

        //Override soure id and version in case an existing event will be changed
        String srcId = getEvent().getSourceEventId();
        // Only an event that already has a source id gets its source id and version written back.
        if (Helpers.isStringNotEmpty(srcId)) {
            IUpdateEventSourceEventIdModification modifiction = environment.getWriteFactory().createUpdateEventSourceEventIdModification();
            modifiction.setEventLocalId(getEvent().getLocalId());
            modifiction.setSourceEventId(srcId);
            modifiction.setSourceEventVersion(getEvent().getSourceEventVersion());

            changeOperation.addModification(modifiction);
        }


        String referenceId = referenceFormField.getValue();
        IGame previousReference = Helpers.nativeCast(environment, getEvent().getReference(), IGame.class);

        // A null or empty selection means no game is chosen.
        if (referenceId != null && !referenceId.equals("")) {
            //A game has been selected...

            //the previously referenced game is selected
            if (previousReference != null && referenceId.equals(previousReference.getLocalId())) {
                IUpdateEventReferenceModification referenceModification = environment.getWriteFactory().createUpdateEventReferenceModification();
                referenceModification.setEventLocalId(getEvent().getLocalId());
                referenceModification.setReference(previousReference);
                changeOperation.addModification(referenceModification);

            } else {

                //a different game is selcted
                //We find the game in the games of the conference ticker
                IGame game = writeScreenProvider.getGameForReferenceChange(referenceId, getEvent());

                IUpdateEventReferenceModification referenceModification = environment.getWriteFactory().createUpdateEventReferenceModification();
                referenceModification.setEventLocalId(getEvent().getLocalId());
                referenceModification.setReference(game);

                changeOperation.addModification(referenceModification);
            }
        } else {

            //Check if we have to remove the reference.
            //We have to do this only in case the reference had been set
            //If the reference has not been set and it has not changed, it is not necessary to collect the change operation
            if (previousReference != null) {
                IUpdateEventReferenceModification referenceModification = environment.getWriteFactory().createUpdateEventReferenceModification();
                referenceModification.setEventLocalId(getEvent().getLocalId());
                referenceModification.setReference(null);

                changeOperation.addModification(referenceModification);
            }
        }


        // The creation date is rewritten only when it is positive; otherwise no date modification
        // is added.
        if (getEvent().getCreatedAt() > 0) {
            IUpdateEventDateModification updateCreatedAtModif = environment.getWriteFactory().createUpdateEventDateModification();
            updateCreatedAtModif.setEventLocalId(getEvent().getLocalId());
            updateCreatedAtModif.setEventCreatedAt(getEvent().getCreatedAt());
            changeOperation.addModification(updateCreatedAtModif);
        }



        /*
         * After the change operation has been executed, we make sure that we jump to the written
         * event, no matter which game it belongs to.
         * Therefore, the message event's id is set as the anchor of the next screen,
         * which makes sure that the changed feed entry will be visible.
         */
        changeOperation.prependGameListener(new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
                writeScreenProvider.setNextScreenAnchor(getEvent().getLocalId());
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {

            }
        });

        // Called last, after all modifications and the listener have been added to the operation.
        super.executeChangeOperation(changeOperation);
    }

    @Override
    public void dispose() {
        super.dispose();
        referenceFormField = null;
        headlineFormField = null;
        // Must be removed here, otherwise observableChanged could be called after
        // referenceFormField has been set to null.
        writeScreenProvider.observable().removeObserver(this);
    }

    @Override
    public void reset() {
        super.reset();
        // Only the headline is cleared here; the reference choice keeps its selection.
        headlineFormField.setValue(null);
    }

    @Override
    public void observableChanged() {
        referenceFormField.updateChoices(makeChoices());
    }
}
