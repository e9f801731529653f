/*
 * Builds the real create or edit form controller only after both the game and the reporter meta
 * infos are available, then passes form calls on to it. startUpdatingForm stores the presenters
 * and asks the game manager for whichever of the two is still missing, with this object as
 * listener. onGameLoad and onReporterMetaInfoLoad store their result and call onSomethingLoaded,
 * which picks a concrete controller from the game's meta info, score info and options types and
 * starts it. With no tickerId, the game is built locally from the ICreateTickerRef once meta infos
 * arrive, taking owner, comment, publishing, template and permission defaults from the matching
 * organization.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.ui.create.ICreateFormController;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.ICustomTemplate;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGameDefaults;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IOwner;
import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ReporterMetaInfoListener;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;
import com.tickaroo.sync.options.ITimedGameOptions;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;

@JsType
public class LoadingCreateFormControllerProxy implements ICreateFormController, GameListener, ReporterMetaInfoListener {

    private final IRubikEnvironment environment;
    private final IRubikSportstypeManager factory;
    /**
     * Null means create mode: isNew relies on it, and onReporterMetaInfoLoad builds a fresh game
     * only in that case, since no game is fetched.
     */
    private String tickerId = null;
    /**
     * Stays null until onSomethingLoaded succeeds; triggerRubikAction, delete and submit use it
     * without a null check, so they depend on loading having finished.
     */
    ICreateFormController realFormController;
    private IScreenPresenter screenPresenter;
    private ICreateFormPresenter formPresenter;
    private IReporterMetaInfos metaInfos = null;
    private IGame game = null;
    /**
     * Set only after the real controller was started, so stopUpdatingForm forwards a stop at most
     * once per successful start.
     */
    private boolean screenStartet = false;
    private ICreateTickerRef ref;

    public LoadingCreateFormControllerProxy(IRubikEnvironment environment, IRubikSportstypeManager factory, String tickerId) {
        this.environment = environment;
        this.factory = factory;
        this.tickerId = tickerId;
    }

    public LoadingCreateFormControllerProxy(IRubikEnvironment environment, IRubikSportstypeManager factory, ICreateTickerRef ref) {
        this.environment = environment;
        this.factory = factory;
        this.ref = ref;
    }

    @Override
    public boolean isNew() {
        return tickerId == null;
    }

    @Override
    public void startUpdatingForm(ICreateFormPresenter presenter, IScreenPresenter screenPresenter) {
        this.formPresenter = presenter;
        this.screenPresenter = screenPresenter;
        // Already loaded pieces are not requested again, so a later start reuses the cached game
        // and meta infos.
        if (game == null && tickerId != null) {
            environment.getGameManager().getGame(tickerId, this);
        }
        if (metaInfos == null) {
            environment.getGameManager().getReporterMetaInfos(this);
        }
        // Covers the case where both pieces were cached by an earlier start; otherwise this
        // returns without effect and the listener callbacks finish the job.
        onSomethingLoaded();
    }

    @Override
    public void stopUpdatingForm() {
        if (screenStartet) {
            realFormController.stopUpdatingForm();
            screenStartet = false;
        }
    }

    @Override
    public void startUpdatingScreen(IScreenPresenter presenter) {
        // The screen presenter reaches the real controller through startUpdatingForm, so direct
        // screen lifecycle calls are rejected.
        throw new IllegalStateException("Must call startUpdatingForm() on IFormProvider");
    }

    @Override
    public void stopUpdatingScreen() {
        throw new IllegalStateException("Must call stopUpdatingForm() on IFormProvider");
    }

    public void onSomethingLoaded() {
        if (game != null && metaInfos != null) {
            try {
                IOrganization owner = null;
                // Only games whose owner type is "Organization" look up their organization in the
                // meta infos; any other owner leaves the organization null.
                if (game.getOwner() != null && game.getOwner().getOwnerType().equals("Organization")) {
                    owner = GamePermissionHelper.findOrganization(metaInfos, game.getOwner().get_id());
                }

                realFormController = newCreateOrEditFormControllerInstance(tickerId, game, owner);
                realFormController.startUpdatingForm(formPresenter, screenPresenter);
                screenStartet = true;
            } catch (final UnknownSportstypeException use) {
                // On an unknown sportstype the real controller and screenStartet are left
                // unchanged and only a fatal error is shown.
                screenPresenter.showFatalError(environment.locale().general().errorUnknownSportstype(game
                        .getSportstype()));
            }
        }
    }


    @Override
    public void onGameLoad(IGame game) {
        this.game = game;
        onSomethingLoaded();
    }

    @Override
    public void onReporterMetaInfoLoad(IReporterMetaInfos metaInfos) {
        this.metaInfos = metaInfos;

        // The new game is built here rather than at start because its defaults come from the
        // organizations in the meta infos; if this throws, game stays null and onSomethingLoaded
        // does nothing.
        if (tickerId == null) {
            try {
                game = createNewGame();
            } catch (final UnknownSportstypeException use) {

                screenPresenter.showFatalError(use.getMessage());
            }
        }
        onSomethingLoaded();
    }

    @Override
    public void onError(com.tickaroo.sync.Error error) {
        // A null error is reported as a general communication failure instead of a game manager
        // message.
        if (error != null) {
            screenPresenter.showFatalError(environment.locale().general().errorGameManager(error.message()));
        } else {
            screenPresenter.showFatalError(environment.locale().general().errorCommunication());

        }
    }

    @Override
    public boolean isWriteMode() {
        return true;
    }

    @Override
    public boolean needsLoggedInUser() {
        return true;
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        realFormController.triggerRubikAction(action);

    }

    @Override
    public void delete(ISubmitCallback callback) {
        realFormController.delete(callback);
    }

    @Override
    public void submit(ISubmitCallback callback) {
        realFormController.submit(callback);
    }

    private IGame createNewGame() throws UnknownSportstypeException {
        // An unknown sportstype id makes findSportstype throw, which propagates to
        // onReporterMetaInfoLoad.
        final IGame game = factory.findSportstype(ref.getSportstypeId())
                .newGame(environment);

        final IOrganization organization = GamePermissionHelper.findOrganization(metaInfos, ref
                .getOrganizationId());
        if (organization != null) {
            game.setOwner(organizationToOwner(environment, organization));
            final IGameDefaults defaults = organization.getGameDefaults();
            game.getMetaInfo().setAllowComments(defaults.getAllowComments());
            game.getMetaInfo().setEditorialPublishing(defaults.getEditorialPublishing());
            // Templates are matched by id; if several share it, the last one wins, and an empty
            // template id leaves the game's template unset.
            if (Helpers.isStringNotEmpty(ref.getCustomTemplateId())) {
                for (final ICustomTemplate template : organization.getCustomTemplates()) {
                    if (template.get_id().equals(ref.getCustomTemplateId())) {
                        game.setCustomTemplate(template);
                    }
                }
            }

            // When the default is false, permissions are left as newGame set them.
            if (defaults.getShowOnTickaroo()) {
                game.setPermissions(Helpers.array(new IPermission[]{GamePermissionHelper.makeShowOnTickarooPermission(environment)}));
            }
        } else {
            // default to true if signed in user has no organization
            game.getMetaInfo().setAllowComments(true);
            game.getMetaInfo().setEditorialPublishing(false);
            // Without an organization, the game always gets the single show-on-Tickaroo
            // permission.
            game.setPermissions(Helpers.array(new IPermission[]{GamePermissionHelper.makeShowOnTickarooPermission(environment)}));
        }

        return game;
    }

    private static IOwner organizationToOwner(IRubikEnvironment environment, IOrganization organization) {
        final IOwner owner = environment.getWriteFactory().createOwner();
        owner.set_id(organization.get_id());
        // This owner type is the same one onSomethingLoaded checks, so the organization is found
        // again when the form controller is created.
        owner.setOwnerType("Organization");
        owner.setName(organization.getName());
        owner.setImage(organization.getImage());
        return owner;
    }

    private ICreateFormController newCreateOrEditFormControllerInstance(final String tickerId, IGame game,
                                                                        final IOrganization organization) throws UnknownSportstypeException {
        // Order matters: conference meta info is checked first, then a ranked score info, then
        // title, then team meta info, which splits on timed options; a game matching several gets
        // the first match, and none throws a RuntimeException that onSomethingLoaded does not
        // catch.
        if (Helpers.nativeCast(environment, game.getMetaInfo(), IConferenceGameMetaInfo.class) != null) {
            return new ConferenceGameMetaInfoFormController(factory, environment, game.getSportstype(), tickerId,
                    game, organization);
        } else if (game.getScoreInfo() != null && Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class) != null) {
            return new RankedGameMetaInfoFormController(factory, environment, game.getSportstype(), tickerId,
                    game, organization);
        } else if (Helpers.nativeCast(environment, game.getMetaInfo(), ITitleGameMetaInfo.class) != null) {
            return new TitleGameMetaInfoFormController(factory, environment, game.getSportstype(), tickerId, game,
                    organization);
        } else if (Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class) != null) {
            if (Helpers.nativeCast(environment, game.getOptions(), ITimedGameOptions.class) != null) {
                return new TeamGameMetaInfoTimedOptionsFormController(factory, environment, game.getSportstype(),
                        tickerId, game, organization);
            } else {
                return new TeamGameMetaInfoNoOptionsFormController(factory, environment, game.getSportstype(),
                        tickerId, game, organization);
            }
        }
        throw new RuntimeException("Can not instantiate create form for sportstype " + game.getSportstype());
    }


}
