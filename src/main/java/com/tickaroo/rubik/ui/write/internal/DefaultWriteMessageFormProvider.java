/*
 * Builds and runs the form for writing a ticker event or editing an existing one, then turns the
 * edits into a batch of sync modifications on the game. The constructor sorts the event into one
 * of three cases: new, a copy, or an edit. It also seeds the shared in-memory state, which is the
 * lock flag and the creation and publish dates. startUpdatingForm creates the field controllers
 * and menu actions. The lock, date, game state and media menu actions change only that in-memory
 * state, or the media model, through popover forms. submit gathers the field values and that state
 * into one change operation. dispose and reset dereference the rich text, media and embed
 * controllers without checks, so they rely on startUpdatingForm having run first.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAlertRef;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultChangeOperation;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.screen.internal.EventUpdateingScreenUpdateBuilder;
import com.tickaroo.rubik.ui.screen.internal.IChangeOperation;
import com.tickaroo.rubik.ui.screen.internal.IWriteMessageMasterScreen;
import com.tickaroo.rubik.ui.screen.internal.RubikActionDispatcher;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.ICustomTemplate;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateEventDateModification;
import com.tickaroo.sync.modification.IUpdateEventPublishAtModification;
import com.tickaroo.sync.modification.IUpdateEventStatusModification;
import com.tickaroo.sync.modification.IUpdateEventTagsModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@JsType
public class DefaultWriteMessageFormProvider<FP extends IWriteMessageScreenPresenter> extends AbstractFormProvider<FP, IScreenPresenter> implements IWriteMessageFormProvider<FP> {

    /**
     * Source of the game, the organization, the game's current state info and the screen-update
     * listener. Every popover form and submit reads the game through it, rather than caching it.
     */
    private final IWriteMessageMasterScreen writeScreenProvider;
    /**
     * Not final, because reset swaps in a brand-new blank event. Every later modification is keyed
     * by this event's local id.
     */
    private IEvent event;

    /**
     * Both flags are set once in the constructor, and reset leaves them unchanged.
     */
    private final boolean isNewEvent;
    private final boolean isCopy;

    /**
     * The lock state the user wants: true means the event should end up with the unpublished local
     * status. submit compares it with the event's current status to decide whether a status
     * modification is needed.
     */
    private boolean shouldBeLocked;
    /**
     * Creation timestamp chosen in memory, where 0 means none was set. submit only sends a date
     * modification when this is above 0 and differs from the event's createdAt.
     */
    private int hasCreationDate = 0;
    /**
     * Scheduled publish timestamp, where 0 means none. A value above 0 switches the date action to
     * its active icon, and setting one through the date form forces the lock on.
     */
    private int hasPublishDate = 0;

    /**
     * The field controllers stay null until startUpdatingForm. The tag controller stays null
     * unless the custom-template-tag feature is on and the resolved template has tags, so every
     * use of it is null-checked.
     */
    private RichTextAreaFieldController richTextField = null;
    private MediaUploadAreaFieldController mediaField = null;
    private WebEmbedAreaFieldController embedField = null;
    private CustomTemplateTagFormFieldController customTemplateTagFormFieldController = null;

    /**
     * For a null event, a blank event with a fresh GUID is created, and the lock follows the
     * game's editorial-publishing setting. For an event without a local id, the event gets a fresh
     * GUID and is treated as a copy, so saving it creates a separate event. Any other event is
     * edited in place, with the lock seeded from its unpublished status and both dates copied from
     * it. The event parameter is reassigned before it is stored, so the field always holds a
     * non-null event that has a local id.
     */
    @JsExport
    public DefaultWriteMessageFormProvider(IRubikSportstypeManager sportstypeManager,
                                           IRubikEnvironment environment,
                                           IWriteMessageMasterScreen writeScreenProvider,
                                           IEvent event) {
        super(sportstypeManager, environment);
        if (event == null) {
            event = environment.getWriteFactory().createEvent();
            event.setLocalId(UniqueIdGenerator.generateGUID(environment));
            isNewEvent = true;
            isCopy = false;
            // we respect the EditorialPublishing setting on the game in new events
            shouldBeLocked = writeScreenProvider.getGame().getMetaInfo().getEditorialPublishing();
        } else {
            isNewEvent = false;
            // An event without a local id has never been stored locally. Giving it a new GUID
            // makes submit write a new event instead of overwriting the source event.
            if (event.getLocalId() == null) {
                event.setLocalId(UniqueIdGenerator.generateGUID(environment));
                isCopy = true;
            } else {
                isCopy = false;
            }
            // The dates are copied so that submit can detect a change. For example, if createdAt
            // is 1000 and the user picks nothing, hasCreationDate stays 1000, which equals
            // createdAt, so no date modification is sent.
            shouldBeLocked = event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusUnpublished;
            hasCreationDate = event.getCreatedAt();
            hasPublishDate = event.getPublishAt();

        }

        this.writeScreenProvider = writeScreenProvider;
        this.event = event;
    }


    public boolean isNew() {
        return isNewEvent;
    }

    public boolean isCopy() {
        return isCopy;
    }

    protected IEvent getEvent() {
        return event;
    }

    /**
     * Rebuilds the lock action and the date action and pushes them to the form presenter, lock
     * first. It runs after the form is built, on reset, and after every lock toggle or date or
     * game state popover submit, so the icons track the in-memory state. When scheduled publishing
     * is off, it returns before pushing any actions.
     */
    private void updateActions() {
        if (!sportstypeManager.featureScheduledPublish()) {
            return;
        }

        // add a lock action
        final IRubikAction lockAction = ActionBuilder.makeLockEventAction(environment, event.getLocalId(), shouldBeLocked);
        IRubikMenuAction tmpDateAction;

        // add a datepicker action (the action depends on the type of the current state info)
        if (environment.typeOf(getCurrentStateInfo()) == ITimeBasedGameStateInfo.class) {
            tmpDateAction = ActionBuilder.makeEditEventGamestateAction(environment, event);
        } else {
            tmpDateAction = ActionBuilder.makeEditEventDateAction(environment, event);
        }
        // The active icon signals that a publish date is pending. With hasPublishDate at 0, the
        // action keeps the icon its builder gave it.
        if (hasPublishDate > 0) {
            tmpDateAction.setIcon("tik-iconpack://action_edit_gamestate_active.png");
        }
        // The anonymous callable below captures this final local, because tmpDateAction is
        // assigned in two branches.
        final IRubikMenuAction dateAction = tmpDateAction;


        withFormPresenter(new CallableWithPresenter<FP>() {
            @Override
            public void call(FP presenter) {
                presenter.updateActions(new IRubikAction[]{lockAction, dateAction});
            }
        });
    }

    @Override
    public void startUpdatingForm(final FP formPresenter, final IScreenPresenter presenterForNavigation) {
        // The superclass call comes first, before any presenter call below.
        super.startUpdatingForm(formPresenter, presenterForNavigation);

        final IGame game = writeScreenProvider.getGame();
        // All group, field and button creation happens between willCreateForm and didCreateForm.
        // The menu actions are only pushed after didCreateForm.
        willCreateForm();

        // Main area group
        IFormFieldGroup mainAreaGroup = formPresenter
                .createFormGroup(new FormFieldGroupDescriptor(null,
                                                              FormGroupArea.MainArea,
                                                              true));

        // The rich text controller gets the whole event, while the media and embed controllers
        // below get only the event's media and event info.
        richTextField = new RichTextAreaFieldController(environment,
                                                        formPresenter,
                                                        mainAreaGroup,
                                                        game.getSportstype(),
                                                        event);


        // Secondary area group
        IFormFieldGroup secondaryAreaGroup = formPresenter
                .createFormGroup(new FormFieldGroupDescriptor(null,
                                                              FormGroupArea.SecondaryArea,
                                                              true));


        mediaField = new MediaUploadAreaFieldController(environment,
                                                        formPresenter,
                                                        secondaryAreaGroup,
                                                        game.getSportstype(),
                                                        game,
                                                        event.getMedia());
        embedField = new WebEmbedAreaFieldController(environment,
                                                     formPresenter,
                                                     secondaryAreaGroup,
                                                     game.getSportstype(),
                                                     event.getEventInfo());

        // The game's template is the default. If the organization lists a template with the same
        // id, that entry is used instead. The tag field is only added when the resolved template
        // has at least one tag.
        if (sportstypeManager.featureCustomTemplateTag() && game.getCustomTemplate() != null) {
            IOrganization organization = writeScreenProvider.getOrganization();
            ICustomTemplate customTemplate = game.getCustomTemplate();
            if(organization != null && organization.getCustomTemplates() != null && organization.getCustomTemplates().length > 0) {
                for (ICustomTemplate oc : organization.getCustomTemplates()) {
                    if(oc.get_id().equals(game.getCustomTemplate().get_id())) {
                        customTemplate = oc;
                        break;
                    }
                }
            }
            
            if (customTemplate.getTags() != null && customTemplate.getTags().length > 0) {
                customTemplateTagFormFieldController = new CustomTemplateTagFormFieldController(environment,
                                                                                                formPresenter,
                                                                                                secondaryAreaGroup,
                                                                                                game.getSportstype(),
                                                                                                event.getTagIds(),
                                                                                                customTemplate);
            }
        }

        // Hands the embed controller to the rich text controller, so both must exist before this
        // line.
        richTextField.setWebEmbedAreaFieldController(embedField);

        formPresenter.createSubmitButton(environment.locale().general().save());

        formPresenter.createCancelButton(environment.locale().general().cancel());

        didCreateForm();

        updateActions();

        // show alert if the event has contents that were created with a newer editor
        if (event.getContents() != null && event.getContents().length > 0) {
            // navigate to an alert
            IAlertRef alertRef = environment.getApiFactory().createAlertRef();
            alertRef.setTitle(environment.locale().general().tickerEventNewerEditorAlertTitle());
            alertRef.setMessage(environment.locale().general().tickerEventNewerEditorAlertMessage());
            presenterForNavigation.navigateToRef(alertRef);
        }
    }

    /**
     * The superclass is disposed first. Each controller is then disposed and nulled, with the tag
     * controller null-checked because it is optional.
     */
    @Override
    public void dispose() {
        super.dispose();
        richTextField.dispose();
        richTextField = null;
        mediaField.dispose();
        mediaField = null;
        embedField.dispose();
        embedField = null;
        if( customTemplateTagFormFieldController != null ) {
            customTemplateTagFormFieldController.dispose();
            customTemplateTagFormFieldController = null;
        }
    }

    /**
     * Starts a fresh blank event with a new GUID, clears the field values and their saved flags,
     * and resets the lock and dates the same way the constructor does for a new event. It then
     * refreshes the actions so that the icons match the cleared state.
     */
    @Override
    public void reset() {
        this.event = environment.getWriteFactory().createEvent();
        this.event.setLocalId(UniqueIdGenerator.generateGUID(environment));

        richTextField.setValue(null);
        embedField.setValue(null);
        mediaField.setValue(null);

        richTextField.setWasSaved(false);
        embedField.setWasSaved(false);
        mediaField.setWasSaved(false);

        if( customTemplateTagFormFieldController != null ) {
            customTemplateTagFormFieldController.reset();
        }

        shouldBeLocked = writeScreenProvider.getGame().getMetaInfo().getEditorialPublishing();
        hasCreationDate = 0;
        hasPublishDate = 0;

        updateActions();
    }

    /**
     * Each handler below acts only on this form's in-memory state or on popover forms. None of
     * them writes to the game until submit runs.
     */
    @Override
    public void triggerRubikAction(IRubikAction action) {
        RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {
            @Override
            protected void actionMediaDelete(final String id) {
                mediaField.deleteMediaById(id);
            }

            @Override
            protected void actionMediaEdit(final String id) {
                // Opens a popover seeded with the upload's current title and credit. On submit it
                // updates only the in-memory upload, which submit later turns into its own
                // modification, and reports success with no id or ref.
                final MediaUpload mediaUpload = mediaField.find(id);
                final EditMediaFormProvider form = new EditMediaFormProvider(sportstypeManager,
                                                                             environment,
                                                                             writeScreenProvider.getGame(),
                                                                             mediaUpload.getMedia().getTitle(),
                                                                             mediaUpload.getMedia().getCredit(),
                                                                             new SubmitHandler<EditMediaFormProvider.EditMediaFormResult>() {
                                                                                 public void handle(EditMediaFormProvider.EditMediaFormResult result, ISubmitCallback callback) {
                                                                                     // we just modify the model in
                                                                                     // memory, no changes have to be made in Rubik
                                                                                     mediaUpload.updateTitleAndCredit(result.getTitle(), result.getCredit());
                                                                                     callback.submitSucceeded(null, null);
                                                                                 }
                                                                             });

                // Popovers are shown through the navigation presenter, not the form presenter.
                withPresenter(new CallableWithPresenter<IScreenPresenter>() {
                    @Override
                    public void call(IScreenPresenter presenterForNavigation) {
                        presenterForNavigation.showPopoverForm(form);
                    }
                });
            }

            @Override
            protected void actionEventEditDate(String id) {
                // The popover starts from the current in-memory dates, so values chosen earlier
                // are kept. For example, submitting publishAt 0 clears the schedule but leaves
                // shouldBeLocked as it was, because only a positive publish date changes the lock.
                final ChangeEventDateFormProvider form = new ChangeEventDateFormProvider(sportstypeManager,
                                                                                         environment,
                                                                                         writeScreenProvider.getGame(),
                                                                                         hasCreationDate,
                                                                                         hasPublishDate,
                                                                                         new SubmitHandler<ChangeEventDateFormProvider.ChangeEventDateFormResult>() {
                                                                                             @Override
                                                                                             public void handle(ChangeEventDateFormProvider.ChangeEventDateFormResult result, ISubmitCallback callback) {
                                                                                                 // we just modify the model in memory,
                                                                                                 // no changes have to be made in Rubik
                                                                                                 hasCreationDate = result.getNewDate();
                                                                                                 hasPublishDate = result.getPublishAt();
                                                                                                 if(hasPublishDate > 0) { // always lock the event, if there is a publish date
                                                                                                     shouldBeLocked = true;
                                                                                                 }
                                                                                                 updateActions();
                                                                                                 callback.submitSucceeded(null, null);
                                                                                             }
                                                                                         });
                withPresenter(new CallableWithPresenter<IScreenPresenter>() {
                    @Override
                    public void call(IScreenPresenter presenterForNavigation) {
                        presenterForNavigation.showPopoverForm(form);
                    }
                });
            }

            @Override
            protected void actionEventEditGamestate(String id) {
                // If the Event has no GameStateInfo set, use current GameStateInfo of the Game
                if (event.getStateInfo() == null) {
                    event.setStateInfo(writeScreenProvider.getCurrentStateInfo());
                }

                final ChangeEventGamestateFormProvider form = new ChangeEventGamestateFormProvider(sportstypeManager,
                                                                                                   environment,
                                                                                                   writeScreenProvider.getGame(),
                                                                                                   event,
                                                                                                   new SubmitHandler<ChangeEventGamestateFormProvider.ChangeEventGamestateFormResult>() {
                                                                                                       @Override
                                                                                                       public void handle(ChangeEventGamestateFormProvider.ChangeEventGamestateFormResult result, ISubmitCallback callback) {
                                                                                                           // The event should get the modified GameStateInfo of the Game
                                                                                                           event.setStateInfo(result.getStateInfo());
                                                                                                           // A createdAt of 0 or less from the popover leaves
                                                                                                           // the earlier creation date untouched.
                                                                                                           if (result.getEventCreatedAt() > 0) {
                                                                                                               hasCreationDate = result.getEventCreatedAt();
                                                                                                           }
                                                                                                           updateActions();
                                                                                                           callback.submitSucceeded(null, null);
                                                                                                       }
                                                                                                   });
                withPresenter(new CallableWithPresenter<IScreenPresenter>() {
                    @Override
                    public void call(IScreenPresenter presenterForNavigation) {
                        presenterForNavigation.showPopoverForm(form);
                    }
                });
            }

            @Override
            protected void actionEventLock(String id, boolean newValue) {
                shouldBeLocked = newValue;
                hasPublishDate = 0;
                updateActions();
            }
        });
    }

    @Override
    public void submit(final ISubmitCallback callback) {

        // Tag validation runs before anything else. A failure returns while the form is still
        // disposable, so nothing has to be restored.
        if( customTemplateTagFormFieldController != null ) {
            if( !customTemplateTagFormFieldController.validate() ) {
                callback.submitFailedWithValidationError();
                return;
            }
        }

        // Prevent disposal while saving
        setIsDisposable(false);

        // First create all the necessary modifications until we have applied all the fields into
        // a list of modifications to apply.
        List<IBasicModification> modifications = new ArrayList<IBasicModification>();

        // The event info upsert is always the first modification. Media, status, date, publish and
        // tag modifications follow in that order.
        IUpsertEventInfoModification infoModification = environment.getWriteFactory().createUpsertEventInfoModification();
        modifications.add(infoModification);
        IBasicEventInfo eventInfo = event.getEventInfo();
        // An event without event info gets a fresh one. It is only put into the modification, not
        // set back on the event.
        if (eventInfo == null) {
            eventInfo = environment.getWriteFactory().createBasicEventInfo();
        }
        IAttributedText richText = richTextField.getValue();
        // The plain text goes into the title. The attributes are serialized separately by wrapping
        // them in a new attributed text that holds only the attributes. With no attributes,
        // setting null clears any earlier attributes JSON.
        eventInfo.setTitle(richText.getText());
        if (richText.getAttrs() != null && richText.getAttrs().length > 0) {
            IAttributedText model = environment.getApiFactory().createTextAttributedText();
            model.setAttrs(richText.getAttrs());
            try {
                eventInfo.setAttributesJson(environment.getModelOperations().serializeModel(model));
            } catch (IOException e) {
                Helpers.rethrow(e);
            }
        } else {
            eventInfo.setAttributesJson(null);
        }
        // urls and urlPayloads are parallel arrays. For example, two embeds give urls [id0, id1]
        // and payloads [json0, json1]. An empty result writes empty arrays, which removes all
        // embeds.
        IOEmbed[] embeds = embedField.getValue();
        String[] urls = new String[embeds.length];
        String[] urlPayloads = new String[embeds.length];
        for (int i = 0; i < embeds.length; i++) {
            IOEmbed embed = embeds[i];
            urls[i] = embed.get_id();
            try {
                urlPayloads[i] = environment.getModelOperations().serializeModel(embed);
            } catch (IOException e) {
                Helpers.rethrow(e);
            }
        }
        eventInfo.setWebEmbedUrls(urls);
        eventInfo.setWebEmbedJsons(urlPayloads);

        infoModification.setEventLocalId(event.getLocalId());
        infoModification.setEventInfo(eventInfo);

        // Use the state info of the event, falling back to the current state info of the game
        infoModification.setStateInfo(getCurrentStateInfo());

        // toModification can return null for an upload, and such uploads add nothing to the batch.
        for (MediaUpload upload : mediaField.getValue()) {
            IBasicModification modification = upload.toModification(event.getLocalId());
            if (modification != null) {
                modifications.add(modification);
            }
        }

        final IGame game = writeScreenProvider.getGame();

        if (sportstypeManager.featureScheduledPublish()) {
            // If the status of the event has changed, add modification to update status of event to the modifications
            if ((event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusUnpublished) != shouldBeLocked) {
                IUpdateEventStatusModification statusModification = environment.getWriteFactory().createUpdateEventStatusModification();
                statusModification.setEventLocalId(event.getLocalId());
                statusModification.setLocalStatus(shouldBeLocked ? TikConstants.TikModelLocalStatusStatusUnpublished : TikConstants.TikModelLocalStatusStatusDefault);
                modifications.add(statusModification);
            }

            // if the creation date has changed, add modification to update creation date of event to the modifications
            if (hasCreationDate > 0 && hasCreationDate != event.getCreatedAt()) {
                IUpdateEventDateModification dateModification = environment.getWriteFactory().createUpdateEventDateModification();
                dateModification.setEventLocalId(event.getLocalId());
                dateModification.setEventCreatedAt(hasCreationDate);
                modifications.add(dateModification);
            }

            // if the publish at date has changed, add modification to update publish at date of event to the modifications
            if (hasPublishDate > 0 && hasPublishDate != event.getPublishAt()) {
                IUpdateEventPublishAtModification publishAtModification = environment.getWriteFactory().createUpdateEventPublishAtModification();
                publishAtModification.setEventLocalId(event.getLocalId());
                publishAtModification.setEventPublishAt(hasPublishDate);
                modifications.add(publishAtModification);
            }
        }

        // Whenever the tag field exists, its tag ids are sent, even if they did not change.
        if( customTemplateTagFormFieldController != null ) {
            IUpdateEventTagsModification tagsModification = environment.getWriteFactory().createUpdateEventTagsModification();
            tagsModification.setEventLocalId(event.getLocalId());
            tagsModification.setTagIds(customTemplateTagFormFieldController.getValue());
            modifications.add(tagsModification);
        }

        IChangeOperation changeOperation = new DefaultChangeOperation(environment,
                                                                      game,
                                                                      modifications);
        // Both callbacks turn disposal back on. Only success marks the rich text, embed and media
        // fields as saved and returns the event's local id to the caller.
        changeOperation.appendGameListener(new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
                richTextField.setWasSaved(true);
                embedField.setWasSaved(true);
                mediaField.setWasSaved(true);

                callback.submitSucceeded(event.getLocalId(), null);
                setIsDisposable(true);
            }

            @Override
            public void onError(final com.tickaroo.sync.Error error) {
                callback.submitFailedWithError(ErrorHandler.toString(error));
                setIsDisposable(true);
            }
        });
        // A second listener refreshes the write screen for this event id once the change operation
        // has run.
        changeOperation.appendGameListener(writeScreenProvider.newScreenUpdateGameListener(new EventUpdateingScreenUpdateBuilder(event.getLocalId())));

        executeChangeOperation(changeOperation);
    }

    /**
     * The event's own state info takes precedence. The game's current state info is used only when
     * the event has none.
     */
    private IBasicGameStateInfo getCurrentStateInfo() {
        if (event.getStateInfo() != null) {
            return event.getStateInfo();
        }
        return writeScreenProvider.getCurrentStateInfo();
    }
}
