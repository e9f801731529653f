/*
 * Builds and submits the shared part of a form for creating or editing a game: a comment checkbox,
 * an editorial-publishing checkbox, a tags field, a collapsible marketplace group, and submit and
 * delete buttons. Subclasses add the sport-specific fields through presentForm and the abstract
 * construct methods. startUpdatingForm resets the screen with a title and menu actions, then hands
 * the form presenter to presentForm; field controllers stay null until the create methods here
 * run, and submit and validate treat a null controller as an absent field. Submitting validates,
 * then sends either a create modification plus optional score info, or a list of per-aspect update
 * modifications, to the game manager under postTickerId. Deleting asks for confirmation and then
 * sends a single delete modification; whether the game is new depends only on gameId being null.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.i18n.GeneralI18n;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.OrganizationHelper;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.ICreateFormController;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphType;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultCheckboxFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultChoiceFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.forms.internal.DefaultStringFormFieldController;
import com.tickaroo.rubik.ui.forms.internal.DeleteDialogDescriptor;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.RubikActionDispatcher;
import com.tickaroo.rubik.ui.write.internal.TagFormFieldController;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.IPricing;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateGameModification;
import com.tickaroo.sync.modification.IDeleteGameModification;
import com.tickaroo.sync.modification.IDeletePermissionModification;
import com.tickaroo.sync.modification.IUpdateGameMarketplaceInfoModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoAllowCommentsModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoEditorialPublishingModification;
import com.tickaroo.sync.modification.IUpdateGameOptionsModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.modification.IUpdateGameTagsModification;
import com.tickaroo.sync.modification.IUpsertPermissionModification;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds per-form state: the field controllers set by the create methods, flags derived once in the
 * constructor from the game and organization, and ids fixed for the form's lifetime so that every
 * submit attempt reuses them.
 */
@JsType
public abstract class AbstractGameMetaInfoFormController extends AbstractFormProvider<ICreateFormPresenter, IScreenPresenter> implements ICreateFormController, IValidatable {
    // Marketplace
    protected IFormFieldGroup marketplaceGroup = null;
    /**
     * Created only when the organization has at least one pricing; its change handler shows or
     * hides the pricing and detail fields.
     */
    protected DefaultCheckboxFieldController sellOnMarketplaceFieldController = null;
    protected DefaultChoiceFormFieldController marketplacePricingFieldController = null;
    protected DefaultStringFormFieldController marketplaceDetailFieldController = null;

    /**
     * Created only without an organization or when isUseTickarooPlatform holds; otherwise it stays
     * null and the update path adds no field-driven comment change.
     */
    protected DefaultCheckboxFieldController allowCommentsFieldController = null;
    /**
     * Created only for games with an organization, together with the tags controller below.
     */
    protected DefaultCheckboxFieldController editorialPublishingFieldController = null;
    protected TagFormFieldController tagFormFieldController = null;

    protected final String sportstypeId;
    protected final String gameId;
    protected final IGame game;
    protected final IOrganization organization;
    /**
     * Gates every call to constructOptions; when false, a create sends null options and an update
     * sends no options modification.
     */
    protected final boolean optionsAvailable;
    /**
     * Requires an organization whose abilities allow selling; false also when the organization or
     * its abilities are null.
     */
    protected final boolean marketplaceAllowed;
    /**
     * Marketplace fields beyond the group itself need at least one organization pricing; with
     * none, the group holds only a notice paragraph.
     */
    protected final boolean marketplaceOptionsAvailable;
    protected GeneralI18n locale;
    /**
     * When true, editing is disabled and the update path leaves score info and options untouched.
     */
    protected final boolean hasMarketplaceUpstreams;

    /**
     * Key for every insertModifications call: the existing game id when editing, a fresh GUID when
     * creating, so the create and the score info modification in the same list address one local
     * ticker.
     */
    protected final String postTickerId;
    /**
     * Id of the create modification, generated once, so submitting again after a failed insert
     * sends the create under the same id.
     */
    protected final String postModificationId;

    @JsExport
    public AbstractGameMetaInfoFormController(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, String sportstypeId, String gameId, IGame game, IOrganization organization) {
        super(sportstypeManager, environment);

        this.sportstypeId = sportstypeId;
        this.gameId = gameId;
        this.game = game;
        this.organization = organization;

        IBasicGameStateInfo stateInfo = game.getStateInfo();
        // Options stay editable only while there is no state info or the state value is 0.
        optionsAvailable = stateInfo == null || stateInfo.getGamestate() == 0;

        marketplaceAllowed = organization != null && organization.getAbilities() != null && organization.getAbilities().getCanSellOnMarketplace();
        marketplaceOptionsAvailable = marketplaceAllowed && organization.getPricings() != null && organization.getPricings().length > 0;
        locale = environment.locale().general();

        // Checked once here; later changes to the game's upstreams during the form's life are not
        // reflected.
        if (GamePermissionHelper.hasMarketplaceUpstream(environment, game)) {
            hasMarketplaceUpstreams = true;
        } else {
            hasMarketplaceUpstreams = false;
        }

        if (gameId != null) {
            postTickerId = gameId;
        } else {
            postTickerId = UniqueIdGenerator.generateGUID(environment);
        }
        postModificationId = UniqueIdGenerator.generateGUID(environment);
    }

    /**
     * Matches the branch submit takes: a null gameId builds a create modification, anything else
     * builds updates.
     */
    public boolean isNew() {
        return gameId == null;
    }

    /**
     * Games fed from a marketplace upstream are not editable through this form.
     */
    public boolean editEnabled() {
        return !hasMarketplaceUpstreams;
    }

    /**
     * Adds comment, editorial-publishing and tag fields to the given group, each starting from the
     * game's current meta info or tags; which fields appear depends on the organization, and any
     * field not created keeps its controller null.
     */
    protected void createProOptions(final IFormFieldGroup group) {
        withFormPresenter(new CallableWithPresenter<ICreateFormPresenter>() {
            @Override
            public void call(ICreateFormPresenter presenter) {
                IBasicGameMetaInfo metaInfo = game.getMetaInfo();
                if (organization == null || OrganizationHelper.isUseTickarooPlatform(organization)) {
                    // Without an organization or on the Tickaroo platform the user may toggle comments on and off
                    allowCommentsFieldController = new DefaultCheckboxFieldController(environment, presenter, group, sportstypeId, environment.locale().general().formCreateAllowCommentsTitle(), metaInfo.getAllowComments());
                }

                // Organization games get editorial publishing and tags; without an organization
                // both controllers stay null and submit leaves these aspects out.
                if (organization != null) {
                    editorialPublishingFieldController = new DefaultCheckboxFieldController(environment, presenter, group, sportstypeId, environment.locale().general().formCreateEditorialPublishingTitle(), metaInfo.getEditorialPublishing());
                    tagFormFieldController = new TagFormFieldController(environment, presenter, presenter, group, sportstypeId, game.getTags());
                }
            }
        });
    }

    /**
     * Adds nothing unless marketplaceAllowed. With pricings, it builds the sell checkbox, the
     * pricing choice and the detail text; without pricings, the group shows only a notice that no
     * pricings are available.
     */
    protected void createMarketplaceGroup() {
        withFormPresenter(new CallableWithPresenter<ICreateFormPresenter>() {
            @Override
            public void call(ICreateFormPresenter presenter) {
                if (marketplaceAllowed) {

                    marketplaceGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(locale.formCreateMarketplaceAreaTitle(), FormGroupArea.CollapsableArea, true));

                    if (marketplaceOptionsAvailable) {
                        // The checkbox starts checked when the game already has marketplace info,
                        // and every change shows or hides the pricing and detail fields to match.
                        sellOnMarketplaceFieldController = new DefaultCheckboxFieldController(environment, presenter, marketplaceGroup, sportstypeId, environment.locale().general().formCreateMarketplaceFieldSell(), game.getMarketplaceInfo() != null, new FormFieldUpdateHandler<DefaultCheckboxFieldController>() {
                            @Override
                            public void update(DefaultCheckboxFieldController controller) {
                                changeMarketplaceOptionsVisibility(controller.getValue().getValue());
                            }
                        });

                        IBasicMarketplaceInfo marketplaceInfo = game.getMarketplaceInfo();

                        List<ISuggestionItem> suggestionItems = new ArrayList<>();
                        // If the game's saved pricing is no longer among the organization's
                        // pricings, it is put first so the saved selection still has an option.
                        // Example: organization pricings A and B with game pricing C give the list
                        // C, A, B; with game pricing A the list is just A, B.
                        if (marketplaceInfo != null && marketplaceInfo.getPricing() != null) {
                            IPricing pricing = marketplaceInfo.getPricing();
                            boolean found = false;
                            for (int i = 0; i < organization.getPricings().length; i++) {
                                if (organization.getPricings()[i].get_id().equals(pricing.get_id())) {
                                    found = true;
                                    break;
                                }
                            }

                            if (!found) {
                                ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
                                item.set_id(pricing.get_id());
                                item.setTitle(pricing.getName());
                                suggestionItems.add(item);
                            }
                        }

                        // Every organization pricing becomes an option with its id and name, in
                        // the organization's order.
                        for (int i = 0; i < organization.getPricings().length; i++) {
                            ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
                            item.set_id(organization.getPricings()[i].get_id());
                            item.setTitle(organization.getPricings()[i].getName());
                            suggestionItems.add(item);
                        }

                        ISuggestionList list = environment.getApiFactory().createSuggestionList();
                        list.setItems(suggestionItems.toArray(new ISuggestionItem[suggestionItems.size()]));

                        String marketplaceDetail = null;
                        // Both stay null for a game not yet on the marketplace, so the choice
                        // starts with no selection and the detail field starts empty.
                        String selectedPricingId = null;
                        if (marketplaceInfo != null) {
                            selectedPricingId = marketplaceInfo.getPricing() != null ? marketplaceInfo.getPricing().get_id() : null;
                            marketplaceDetail = marketplaceInfo.getDetail();
                        }

                        ChoiceFormFieldDescriptor choiceDescriptor = new ChoiceFormFieldDescriptor(environment.locale().general().formCreateMarketplaceFieldPricing(), null, selectedPricingId, true, list, true);
                        marketplacePricingFieldController = new DefaultChoiceFormFieldController(environment, presenter, marketplaceGroup, choiceDescriptor, null);

                        StringFormFieldDescriptor stringDescriptor = new StringFormFieldDescriptor(environment.locale().general().formCreateMarkteplaceFieldDetail(), "", marketplaceDetail);
                        marketplaceDetailFieldController = new DefaultStringFormFieldController(environment, presenter, marketplaceGroup, stringDescriptor);

                        // Hides the pricing and detail fields at start when the game is not sold;
                        // this must come after both controllers exist, since
                        // changeMarketplaceOptionsVisibility skips null ones.
                        if (game.getMarketplaceInfo() == null) {
                            changeMarketplaceOptionsVisibility(false);
                        }
                    } else {
                        presenter.createTextParagraph(marketplaceGroup, new FormTextParagraphDescriptor(FormTextParagraphType.Default, locale.formCreateMarketplacePricingsNotAvailable()));
                    }

                }
            }
        });
    }

    /**
     * The null checks allow this call from the checkbox handler when the pricing or detail field
     * has not been created.
     */
    private void changeMarketplaceOptionsVisibility(boolean show) {
        if (marketplacePricingFieldController != null) {
            marketplacePricingFieldController.setVisible(show);
        }
        if (marketplaceDetailFieldController != null) {
            marketplaceDetailFieldController.setVisible(show);
        }
    }

    /**
     * Kept in fields so stopUpdatingForm can drop them; each createSubmitButton call replaces them
     * with new instances.
     */
    IFormButtonDelegate deleteButtonDelegate;
    IFormButtonDelegate submitButtonDelegate;

    protected void createSubmitButton() {

        // On a successful delete the form is finished with an exit reference wrapping the start
        // reference from doDelete; errors go to the screen presenter, and the empty validation
        // branch is never reached, because delete and doDelete do not report validation failures.
        deleteButtonDelegate = new IFormButtonDelegate() {
            @Override
            public void onFormButtonClicked() {
                delete(new ISubmitCallback() {
                    @Override
                    public void submitSucceeded(String postId, IAbstractRef startRef) {
                        // exit Form
                        IExitProcessRef exitRef = environment.getApiFactory().createExitProcessRef();
                        exitRef.setNextRef(startRef);
                        withFormPresenter(new DefaultFinishFormCallableWithPresenter<ICreateFormPresenter>(exitRef));

                    }

                    @Override
                    public void submitFailedWithError(String error) {
                        withPresenter(new DefaultErrorCallableWithPresenter<IScreenPresenter>(error));
                    }

                    @Override
                    public void submitFailedWithValidationError() {

                    }
                });
            }
        };

        // Shares submitCurrentForm with the menu action handled in triggerRubikAction, so both
        // paths behave the same.
        submitButtonDelegate = new IFormButtonDelegate() {
            @Override
            public void onFormButtonClicked() {
                submitCurrentForm();
            }
        };

        withFormPresenter(new CallableWithPresenter<ICreateFormPresenter>() {
            @Override
            public void call(ICreateFormPresenter presenter) {

                IFormFieldGroup group = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));

                // A new game gets only the create button; an existing game gets the edit button
                // plus a destructive delete button.
                if (gameId == null) {
                    presenter.createFormButton(group, new FormButtonDescriptor(environment.locale().general().formCreateSubmitCreate(), FormButtonType.Primary), submitButtonDelegate);
                } else {
                    presenter.createFormButton(group, new FormButtonDescriptor(environment.locale().general().formCreateSubmitEdit(), FormButtonType.Primary), submitButtonDelegate);
                    presenter.createFormButton(group, new FormButtonDescriptor(environment.locale().general().formCreateDelete(), FormButtonType.Destructive), deleteButtonDelegate);
                }
            }
        });
    }

    @Override
    public void startUpdatingForm(ICreateFormPresenter formPresenter, IScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresenter, screenPresenter);

        IScreen screen = environment.getApiFactory().createScreen();
        // For a new game the screen id is null.
        screen.set_id(gameId);
        screen.setTitle(sportstypeManager.findSportstype(sportstypeId).getTitle(environment));

        IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
        action.set_id("create_ticker");
        action.set_sort(SortBuilder.createSort(0));
        action.setTitle(environment.locale().general().formCreateSubmitAction());

        if (gameId != null) {
            screen.setActions(Helpers.array(new IAbstractAction[]{action, ActionBuilder.makeMetaInfoActionWithLocalId(environment, gameId)}));
        } else {
            screen.setActions(Helpers.array(new IRubikMenuAction[]{action}));
        }

        screenPresenter.resetScreen(screen);
        presentForm(formPresenter);
    }

    protected abstract void presentForm(ICreateFormPresenter formPresenter);

    /**
     * Drops the button delegates; a later createSubmitButton call recreates them.
     */
    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();

        deleteButtonDelegate = null;
        submitButtonDelegate = null;
    }

    /**
     * Only the create-ticker action is overridden here; it submits exactly as the submit button
     * does.
     */
    @Override
    public void triggerRubikAction(IRubikAction action) {
        RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {
            @Override
            protected void actionCreateTicker(String actionId) {
                submitCurrentForm();
            }
        });
    }

    @Override
    public void delete(final ISubmitCallback submitCallback) {
        if (gameId != null) {
            withFormPresenter(new CallableWithPresenter<ICreateFormPresenter>() {
                @Override
                public void call(ICreateFormPresenter presenter) {
                    presenter.showDialog(new DeleteDialogDescriptor(environment, environment.locale().general().formCreateDeleteDialogTitle(), environment.locale().general().formCreateDeleteDialogMessage()), new IDialogPresenterCallback() {
                        @Override
                        public void okPressed() {
                            doDelete(submitCallback);
                        }

                        @Override
                        public void cancelPressed() {
                            // do nothing
                        }
                    });
                }
            });
        } else {
            submitCallback.submitFailedWithError("Can not delete a game that is not created.");
        }
    }

    /**
     * Sends one delete modification based on the loaded game's version, under postTickerId, which
     * equals gameId here because delete only reaches this for an existing game.
     */
    private void doDelete(final ISubmitCallback submitCallback) {
        IDeleteGameModification deleteModification = environment.getWriteFactory().createDeleteGameModification();
        deleteModification.set_id(UniqueIdGenerator.generateGUID(environment));
        deleteModification.setBase(game.getVersion());

        List<IBasicModification> modifications = new ArrayList<>();
        modifications.add(deleteModification);

        environment.getGameManager().insertModifications(postTickerId, modifications, new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
                IBackRef ref = environment.getApiFactory().createBackRef();
                // A back reference of one step is the start reference that the delete button wraps
                // into its exit reference.
                ref.setSteps(1);

                submitCallback.submitSucceeded(postTickerId, ref);
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                // A null error falls back to the localized communication error, so the callback
                // always receives a message.
                if (error != null) {
                    submitCallback.submitFailedWithError(error.message());
                } else {
                    submitCallback.submitFailedWithError(environment.locale().general().errorCommunication());
                }
            }
        });
    }

    /**
     * On success the form finishes with an exit reference whose next reference is whatever submit
     * passed: a ticker write reference for a new game, null for an edit. Errors are shown through
     * the screen presenter, and validation failures do nothing here.
     */
    private void submitCurrentForm() {
        submit(new ISubmitCallback() {
            @Override
            public void submitSucceeded(String postId, IAbstractRef startRef) {
                // exit Form
                IExitProcessRef exitRef = environment.getApiFactory().createExitProcessRef();
                exitRef.setNextRef(startRef);
                withFormPresenter(new DefaultFinishFormCallableWithPresenter<ICreateFormPresenter>(exitRef));

            }

            @Override
            public void submitFailedWithError(String error) {
                withPresenter(new DefaultErrorCallableWithPresenter<IScreenPresenter>(error));
            }

            @Override
            public void submitFailedWithValidationError() {

            }
        });
    }

    @Override
    public void submit(final ISubmitCallback submitCallback) {
        if (!validate()) {
            submitCallback.submitFailedWithValidationError();
            return;
        }

        List<IBasicModification> modifications = new ArrayList<>();
        if (gameId == null) {
            buildCreateGameModifications(modifications);
        } else {
            buildUpdateGameModifications(modifications);
        }

        environment.getGameManager().insertModifications(postTickerId, modifications, new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
                // State has been stored successfully
                if (gameId == null) {
                    // A new game yields a write reference marked new and carrying the local id.
                    ITickerWriteRef ref = environment.getApiFactory().createTickerWriteRef();
                    ref.setLocalId(postTickerId);
                    ref.setIsNew(true);

                    submitCallback.submitSucceeded(postTickerId, ref);
                } else {
                    submitCallback.submitSucceeded(postTickerId, null);
                }
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
                if (error != null) {
                    submitCallback.submitFailedWithError(error.message());
                } else {
                    submitCallback.submitFailedWithError(environment.locale().general().errorCommunication());
                }
            }
        });

    }

    /**
     * Appends modifications in this order: subclass updates, permission changes, comment and
     * editorial changes, score info and options unless there is an upstream, marketplace, then
     * tags. Each is based on game.getVersion() except score info, whose base is floored at 0.
     * Options are built before the subclass hook runs but are appended later.
     */
    private void buildUpdateGameModifications(List<IBasicModification> modifications) {
        IBasicGameOptions newOptions = null;
        if (optionsAvailable) {
            newOptions = constructOptions();
        }

        addUpdateModifications(modifications);

        // For organization games the show permission follows isUseTickarooPlatform: it is deleted
        // when present but the flag is off, and upserted when absent but the flag is on; when both
        // agree nothing is added.
        if (organization != null) {
            boolean createForTickaroo = OrganizationHelper.isUseTickarooPlatform(organization);

            if (GamePermissionHelper.isShowOnTickaroo(game) && !createForTickaroo) {
                IDeletePermissionModification deletePermission = environment.getWriteFactory().createDeletePermissionModification();
                deletePermission.set_id(UniqueIdGenerator.generateGUID(environment));
                deletePermission.setBase(game.getVersion());
                deletePermission.setRefid("000000000000000000000000");

                modifications.add(deletePermission);
            } else if (!GamePermissionHelper.isShowOnTickaroo(game) && createForTickaroo) {
                IUpsertPermissionModification upsertPermission = environment.getWriteFactory().createUpsertPermissionModification();
                upsertPermission.set_id(UniqueIdGenerator.generateGUID(environment));
                upsertPermission.setBase(game.getVersion());
                upsertPermission.setPermission(GamePermissionHelper.makeShowOnTickarooPermission(environment));

                modifications.add(upsertPermission);
            }

            // Comments are then set to the platform flag whenever the stored value differs.
            if (game.getMetaInfo() != null && game.getMetaInfo().getAllowComments() != createForTickaroo) {
                IUpdateGameMetaInfoAllowCommentsModification allowCommentsModification = environment.getWriteFactory().createUpdateGameMetaInfoAllowCommentsModification();
                allowCommentsModification.set_id(UniqueIdGenerator.generateGUID(environment));
                allowCommentsModification.setAllowComments(createForTickaroo);
                allowCommentsModification.setBase(game.getVersion());

                modifications.add(allowCommentsModification);
            }
        }

        // Field-driven changes are added only when a checkbox exists and its value differs from
        // the stored meta info; a game without meta info gets neither.
        if (game.getMetaInfo() != null) {
            if (allowCommentsFieldController != null && game.getMetaInfo().getAllowComments() != allowCommentsFieldController.getValue().getValue()) {
                IUpdateGameMetaInfoAllowCommentsModification modification = environment.getWriteFactory().createUpdateGameMetaInfoAllowCommentsModification();
                modification.set_id(UniqueIdGenerator.generateGUID(environment));
                modification.setAllowComments(allowCommentsFieldController.getValue().getValue());
                modification.setBase(game.getVersion());

                modifications.add(modification);
            }

            if (editorialPublishingFieldController != null && game.getMetaInfo().getEditorialPublishing() != editorialPublishingFieldController.getValue().getValue()) {
                IUpdateGameMetaInfoEditorialPublishingModification modification = environment.getWriteFactory().createUpdateGameMetaInfoEditorialPublishingModification();
                modification.set_id(UniqueIdGenerator.generateGUID(environment));
                modification.setBase(game.getVersion());
                modification.setEditorialPublishing(editorialPublishingFieldController.getValue().getValue());

                modifications.add(modification);
            }

        }

        // Games with marketplace upstreams keep their score info and options unchanged.
        if (!hasMarketplaceUpstreams) {
            IBasicScoreInfo newScoreInfo = constructScoreInfo();
            if (newScoreInfo != null) {
                // The base is the game version floored at 0: version 7 gives base 7, while a
                // version of 0 or -1 gives 0.
                int base = 0;
                if (game.getVersion() > base) {
                    base = game.getVersion();
                }

                IUpdateGameScoreInfoModification updateScoreInfoModification = environment.getWriteFactory().createUpdateGameScoreInfoModification();
                updateScoreInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
                updateScoreInfoModification.setBase(base);
                updateScoreInfoModification.setScoreInfo(newScoreInfo);

                modifications.add(updateScoreInfoModification);
            }

            // newOptions is non-null only if optionsAvailable held and constructOptions returned a
            // value.
            if (newOptions != null) {
                IUpdateGameOptionsModification optionModification = environment.getWriteFactory().createUpdateGameOptionsModification();
                optionModification.set_id(UniqueIdGenerator.generateGUID(environment));
                optionModification.setBase(game.getVersion());
                optionModification.setOptions(newOptions);

                modifications.add(optionModification);
            }
        }


        // Marketplace
        if (marketplaceOptionsAvailable && sellOnMarketplaceFieldController != null) {
            if (sellOnMarketplaceFieldController.getValue().getValue()) {
                IBasicMarketplaceInfo newInfo = constructMarketplaceInfo();
                IUpdateGameMarketplaceInfoModification modification = environment.getWriteFactory().createUpdateGameMarketplaceInfoModification();
                modification.set_id(UniqueIdGenerator.generateGUID(environment));
                modification.setBase(game.getVersion());
                modification.setMarketplaceInfo(newInfo);

                modifications.add(modification);
            } else if (game.getMarketplaceInfo() != null) {
                IUpdateGameMarketplaceInfoModification modification = environment.getWriteFactory().createUpdateGameMarketplaceInfoModification();
                modification.set_id(UniqueIdGenerator.generateGUID(environment));
                modification.setBase(game.getVersion());
                modification.setMarketplaceInfo(null);

                modifications.add(modification);
            }
        }

        // Tags are rewritten on every edit whenever the tags field exists, even if they are
        // unchanged.
        if (tagFormFieldController != null) {
            IUpdateGameTagsModification tagsModification = environment.getWriteFactory().createUpdateGameTagsModification();
            tagsModification.set_id(UniqueIdGenerator.generateGUID(environment));
            tagsModification.setBase(game.getVersion());
            tagsModification.setTags(tagFormFieldController.getValue());

            modifications.add(tagsModification);
        }
    }

    /**
     * Builds one create modification with base 0 and the fixed postModificationId, carrying meta
     * info, permissions, options, marketplace info and tags, followed by an optional score info
     * modification in the same list.
     */
    private void buildCreateGameModifications(List<IBasicModification> modifications) {

        // Collect all information needed
        IBasicGameMetaInfo metaInfo = constructMetaInfo();

        // On the platform, comments are always on and the checkbox is ignored; elsewhere they
        // follow the checkbox and default to off when it is absent.
        boolean allowComments = false;
        boolean useTickarooPlatform = OrganizationHelper.isUseTickarooPlatform(organization);
        if (useTickarooPlatform) {
            allowComments = true;
        } else {
            if (allowCommentsFieldController != null) {
                allowComments = allowCommentsFieldController.getValue().getValue();
            }
        }
        metaInfo.setAllowComments(allowComments);
        // Editorial publishing follows its checkbox, which exists only for organization games.
        if (editorialPublishingFieldController != null) {
            metaInfo.setEditorialPublishing(editorialPublishingFieldController.getValue().getValue());
        } else {
            metaInfo.setEditorialPublishing(false); // Set "EditorialPublishing" explicitly to false by default
        }
        IBasicGameOptions options = null;
        if (optionsAvailable) {
            options = constructOptions();
        }

        ICreateGameModification createGameModification = environment.getWriteFactory().createCreateGameModification();
        createGameModification.set_id(postModificationId);
        createGameModification.setSportstype(sportstypeId);
        createGameModification.setCustomTemplate(game.getCustomTemplate());
        createGameModification.setMetaInfo(metaInfo);
        createGameModification.setBase(0);

        // The owner is the organization when there is one, otherwise the current user.
        IPermission ownerPermission;
        if (organization != null) {
            ownerPermission = GamePermissionHelper.makeOwnerPermission(environment, organization);
        } else {
            ownerPermission = GamePermissionHelper.makeOwnerPermission(environment, environment.getUserId());
        }

        List<IPermission> permissions = new ArrayList<>();
        permissions.add(ownerPermission);

        // When the organization's permission inheritance equals "c", the current user also gets an
        // auto-claim permission.
        if (organization != null && organization.getPermissionInheritance().equals("c")) {
            IPermission organizationPermission = GamePermissionHelper.makeAutoClaimPermission(environment, environment.getUserId());
            permissions.add(organizationPermission);
        }

        if (organization == null || useTickarooPlatform) {
            // Show on Tickaroo when there is no organization or it uses the Tickaroo platform
            permissions.add(GamePermissionHelper.makeShowOnTickarooPermission(environment));
        }

        createGameModification.setPermissions(permissions.toArray(new IPermission[permissions.size()]));
        createGameModification.setOptions(options);

        // Marketplace info is attached only when the sell box exists and is checked; otherwise the
        // create leaves it unset.
        if (marketplaceOptionsAvailable && sellOnMarketplaceFieldController != null) {
            if (sellOnMarketplaceFieldController.getValue().getValue()) {
                IBasicMarketplaceInfo info = constructMarketplaceInfo();
                createGameModification.setMarketplaceInfo(info);
            }
        }

        if (tagFormFieldController != null) {
            createGameModification.setTags(tagFormFieldController.getValue());
        }

        modifications.add(createGameModification);

        // ... and also the score info
        IBasicScoreInfo newScoreInfo = constructScoreInfo();
        // The score info goes in its own modification after the create, with the base floored at 0
        // as in the update path.
        if (newScoreInfo != null) {
            int base = 0;
            if (game.getVersion() > base) {
                base = game.getVersion();
            }

            IUpdateGameScoreInfoModification updateScoreInfoModification = environment.getWriteFactory().createUpdateGameScoreInfoModification();
            updateScoreInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
            updateScoreInfoModification.setBase(base);
            updateScoreInfoModification.setScoreInfo(newScoreInfo);

            modifications.add(updateScoreInfoModification);
        }
    }

    /**
     * The pricing carries only the selected id. Both controllers read here exist whenever the sell
     * checkbox does, since createMarketplaceGroup creates all three in the same branch.
     */
    private IBasicMarketplaceInfo constructMarketplaceInfo() {
        IBasicMarketplaceInfo newInfo = environment.getWriteFactory().createBasicMarketplaceInfo();
        newInfo.setDetail(marketplaceDetailFieldController.getValue());
        IPricing pricing = environment.getWriteFactory().createPricing();
        pricing.set_id(marketplacePricingFieldController.getValue());
        newInfo.setPricing(pricing);
        return newInfo;
    }

    /**
     * The pricing choice is validated only when the sell box is checked, so an unchecked
     * marketplace never blocks submit; controllers that were never created are passed as null.
     */
    public boolean validate() {
        if (marketplaceOptionsAvailable && sellOnMarketplaceFieldController != null && sellOnMarketplaceFieldController.getValue() != null && sellOnMarketplaceFieldController.getValue().getValue()) {
            return validate(allowCommentsFieldController, editorialPublishingFieldController, tagFormFieldController, marketplacePricingFieldController);
        } else {
            return validate(allowCommentsFieldController, editorialPublishingFieldController, tagFormFieldController);
        }
    }

    /**
     * Subclass hook that runs first in the update path, before the permission and meta info
     * changes.
     */
    protected abstract void addUpdateModifications(List<IBasicModification> modifications);

    /**
     * @return null when there is no score info
     */
    protected abstract IBasicScoreInfo constructScoreInfo();

    /**
     * The create path overwrites allowComments and editorialPublishing on the returned object, so
     * any values set for them here are replaced.
     */
    protected abstract IBasicGameMetaInfo constructMetaInfo();

    /**
     * Called only when optionsAvailable holds; a null result means no options modification on
     * update and null options on create.
     */
    protected abstract IBasicGameOptions constructOptions();
}
