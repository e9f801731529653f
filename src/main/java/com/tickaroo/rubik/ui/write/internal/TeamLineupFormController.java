/*
 * Builds and submits a popover form that edits which players fill each lineup position for one
 * side (home or away) of a team game. The constructor resolves that side's team and its stored
 * positions from the game's meta info and lineup info. startUpdatingForm then creates one
 * FormLineupRow per lineup block of the game's sportstype, each with its own group, a list of
 * already chosen players and a player picker. submit turns every row back into position info and
 * sends them all in a single positions modification for that side, reporting the outcome through
 * the callback once the change operation loads the game or fails.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IItemListFormField;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultChangeOperation;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.screen.internal.IChangeOperation;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.lineupinfo.ITeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateTeamGamePositionsModification;

import java.util.ArrayList;
import java.util.List;

public class TeamLineupFormController extends AbstractPopoverFormProvider {

    private final IGame game;
    private final boolean home;
    private final ITeam team;
    private IRubikSportstype sportstype;
    private IOrganization organization;
    /**
     * Positions already stored for this side. It is never null after construction and is empty
     * when the game has no lineup info or no positions for the side.
     */
    private IPositionInfo[] lineupPositions;
    /**
     * Stays null until the form is first built, and its non-null state stops startUpdatingForm
     * from building the rows a second time.
     */
    private List<FormLineupRow> lineupRows;

    public TeamLineupFormController(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen masterScreen, IOrganization organization, boolean isHomeTeam) {
        super(sportstypeManager, environment);
        this.home = isHomeTeam;
        this.game = masterScreen.getGame();
        this.sportstype = sportstypeManager.findSportstype(game.getSportstype());
        this.organization = organization;

        // The meta info is dereferenced without a null check, so the game must carry team-game
        // meta info for construction to succeed.
        ITeamGameMetaInfo metaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
        if (isHomeTeam) {
            team = metaInfo.getHomeTeam();
        } else {
            team = metaInfo.getAwayTeam();
        }

        // Lineup info may be absent, in which case lineupPositions stays null here and is replaced
        // by an empty array below.
        ITeamGameLineupInfo teamGameLineupInfo = Helpers.nativeCast(environment, game.getLineupInfo(), ITeamGameLineupInfo.class);
        if (teamGameLineupInfo != null) {
            if (isHomeTeam) {
                lineupPositions = teamGameLineupInfo.getHomeTeamPositions();
            } else {
                lineupPositions = teamGameLineupInfo.getAwayTeamPositions();
            }
        }

        if(lineupPositions == null) {
            lineupPositions	= new IPositionInfo[0];
        }
    }

    /**
     * Matches by comparing the stored position name with the block id, the same key toPositionInfo
     * writes back, and returns the first match. When nothing matches, a fresh position info is
     * returned; FormLineupRow treats a null player array on it as empty.
     */
    private IPositionInfo positionInfoForBlock(IGameLineupBlock lineupBlock) {
        for (IPositionInfo positionInfo : lineupPositions) {
            if(positionInfo.getName().equals(lineupBlock.getId())) {
                return positionInfo;
            }
        }
        return environment.getWriteFactory().createPositionInfo();
    }


    @Override
    public void startUpdatingForm(IPopoverFormPresenter presenter, IScreenPresenter screePresenter) {
        super.startUpdatingForm(presenter, screePresenter);

        // Rows are created only on the first call. A later call reuses the existing rows and
        // fields and does not call willCreateForm again.
        if(lineupRows == null) {
            lineupRows	= new ArrayList<>();
            presenter.willCreateForm();

            // There is one row per lineup block, in the order the sportstype lists them, and each
            // row creates its own group, so the groups appear in that order.
            for (IGameLineupBlock block : sportstype.getGameLineupBlocks()) {
                IPositionInfo positionInfo = positionInfoForBlock(block);
                FormLineupRow row = new FormLineupRow(presenter, block, positionInfo);
                lineupRows.add(row);
            }

            // The submit buttons are added after all block groups and before didCreateForm closes
            // the form creation.
            createDefaultSubmitButtons(presenter);
            presenter.didCreateForm();
        }
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();
    }

    /**
     * Checks every row instead of stopping at the first failure, so each row can show its own
     * error. Returns false if any row fails.
     */
    public boolean validate() {
        boolean isValid = true;
        for (FormLineupRow row : lineupRows) {
            if(!row.validate()) {
                isValid = false;
            }
        }
        return isValid;
    }

    @Override
    public void submit(ISubmitCallback callback) {
        if(validate()) {
            // create change operation
            IChangeOperation operation;
            final List<IBasicModification> modificationList = new ArrayList<>();

            List<IPositionInfo> positionInfos	= new ArrayList<>();

            try {

                // A row returns null when neither its list nor its picker holds a player, so
                // blocks without players are left out of the stored positions.
                for (FormLineupRow row : lineupRows) {
                    IPositionInfo positionInfo	= row.toPositionInfo();
                    if(positionInfo != null) {
                        positionInfos.add(positionInfo);
                    }
                }
            } catch (LineupValidationException e) {
                callback.submitFailedWithValidationError();
                return;
            }


            // create modifications
            IUpdateTeamGamePositionsModification positionsModification = environment.getWriteFactory().createUpdateTeamGamePositionsModification();
            // The modification carries the positions for one side only, selected by the home flag
            // fixed in the constructor.
            positionsModification.setIsHome(home);
            positionsModification.setPositions(positionInfos.toArray(new IPositionInfo[positionInfos.size()]));

            modificationList.add(positionsModification);

            operation = new DefaultChangeOperation(environment, game, modificationList);
            // The listener is attached before execute so that both the success path and the error
            // path reach the callback. Success is reported with null arguments.
            operation.appendGameListener(new GameListener() {
                @Override
                public void onGameLoad(IGame game) {
                    callback.submitSucceeded(null, null);
                }

                @Override
                public void onError(com.tickaroo.sync.Error syncError) {
                    callback.submitFailedWithError(ErrorHandler.toString(syncError));
                }
            });
            operation.execute();
        }
    }

    /**
     * Holds the widgets for one lineup block. The item list keeps the confirmed players, and the
     * picker adds new ones until the block's maximum player count is reached.
     */
    private class FormLineupRow {

        private final IGameLineupBlock lineupBlock;
        IFormFieldGroup group;
        IItemListFormField itemListFormField;
        IItemListFormFieldDelegate itemListFormFieldDelegate;
        PlayerSelectFormFieldController playerController;

        /**
         * The picker starts visible only while the stored player count is below the block's
         * maximum. For example, with a maximum of 2, one stored player leaves it visible and two
         * hide it.
         */
        private FormLineupRow(IPopoverFormPresenter formPresenter, IGameLineupBlock lineupBlock, IPositionInfo positionInfo) {
            this.lineupBlock	= lineupBlock;
            IPlayer[] players	= positionInfo.getPlayers();
            if(players == null) {
                players	= new IPlayer[0];
            }
            // create group;
            FormFieldGroupDescriptor groupDescriptor = new FormFieldGroupDescriptor(lineupBlock.getName(environment), FormGroupArea.MainArea, true);
            group = formPresenter.createFormGroup(groupDescriptor);

            // create item list form field
            IRubikActionableRowItem[] actionableRowItems = makeActionableItems(players);

            ItemListFormFieldDescriptor descriptor = new ItemListFormFieldDescriptor(null, null, actionableRowItems, true);

            itemListFormFieldDelegate	= new IItemListFormFieldDelegate() {

                @Override
                public void formFieldValueChanged() {
                    // nothing
                }

                @Override
                public void setFormField(IItemListFormField formField) {
                    // The presenter may hand the field over through this delegate. The field is
                    // also assigned from the return value of createItemListFormField below.
                    itemListFormField	= formField;
                }

                @Override
                public void triggerRubikAction(IRubikAction action) {
                    // The first action of each item stores that item's list index as its internal
                    // string, so the triggered delete action identifies the item to remove. The
                    // remaining items are then renumbered so the indices stay 0..n-1. For example,
                    // deleting "1" from items "0", "1" and "2" leaves two items numbered "0" and
                    // "1".
                    IRubikActionableRowItem[] newValues	= itemListFormField.getValue();
                    String actionInternal	= action.getInternal();
                    // remove item
                    for (IRubikActionableRowItem actionableRowItem : newValues) {
                        if(((IRubikAction) actionableRowItem.getActions()[0]).getInternal().equals(actionInternal)) {
                            newValues	= Helpers.without(newValues, actionableRowItem);
                            break;
                        }
                    }
                    for (int i = 0; i < newValues.length; i++) {
                        ((IRubikAction) newValues[i].getActions()[0]).setInternal(Integer.toString(i));
                    }

                    itemListFormField.setValue(newValues);
                    // A deletion can bring the count back below the maximum, which makes the
                    // picker visible again.
                    recalculateVisiblity(newValues);
                }
            };

            itemListFormField = formPresenter.createItemListFormField(group, descriptor, itemListFormFieldDelegate);
            playerController = new PlayerSelectFormFieldController.Builder()
                    .withOrganization(organization)
                    .withTeamIds(new String[]{team.get_id()})
                    .withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText())
                    .isRequired(false)
                    .isDeletable(true)
                    .isVisible(actionableRowItems.length < lineupBlock.getMaxPlayers())
                    .needsExplicitChange(true)
                    .withValueHandler(new Handler<PlayerSelectFormFieldController>() {
                        @Override
                        public void handle(PlayerSelectFormFieldController playerSelectFormFieldController) {
                            // Runs on an explicit picker change. A valid, non-null player is
                            // appended to the list and the picker is cleared. A null value shows
                            // the missing-player error instead.
                            if (playerController.validate()) {
                                IPlayer value = playerSelectFormFieldController.getValue();
                                if (value != null) {
                                    IRubikActionableRowItem[] newValues = itemListFormField.getValue();
                                    // The current length is the index the new item will take, so
                                    // its delete action matches its position in the list.
                                    IRubikActionableRowItem actionableRowItem = makeActionableItem(value, newValues.length);
                                    newValues = Helpers.concat(newValues, actionableRowItem);
                                    itemListFormField.setValue(newValues);
                                    playerController.setValue(null);
                                    recalculateVisiblity(newValues);
                                } else {
                                    playerController.setError(environment.locale().general().formEventSelectPlayerMissing());
                                }
                            }
                        }
                    }).build(environment, formPresenter, group, sportstypeManager, TeamLineupFormController.this.sportstype.getId(), game.getLocalId());
        }

        /**
         * The picker stays visible only while the count is below the block's maximum. With a
         * maximum of 3, two items keep it visible and three hide it.
         */
        private void recalculateVisiblity(IRubikActionableRowItem[] newValues) {
            if(newValues.length < lineupBlock.getMaxPlayers()) {
                playerController.setVisible(true);
            } else {
                playerController.setVisible(false);
            }
        }

        /**
         * Stores the player id as the item id and the player name as the item's internal string,
         * so makePlayerItems can read both back. The delete action's internal string holds the
         * list index.
         */
        private IRubikActionableRowItem makeActionableItem(IPlayer value, int index) {
            IRubikActionableRowItem actionableRowItem = environment.getApiFactory().createRubikActionableRowItem();
            actionableRowItem.set_id(value.get_id());
            actionableRowItem.setInternal(value.getName());
            ISimpleRowItem simpleRowItem = environment.getApiFactory().createSimpleRowItem();
            simpleRowItem.setTitle(value.getName());
            actionableRowItem.setItem(simpleRowItem);
            IRubikMenuAction deleteAction = environment.getApiFactory().createRubikMenuAction();
            deleteAction.set_id("action_item_delete");
            deleteAction.setInternal(Integer.toString(index));
            deleteAction.setTitle(environment.locale().general().actionItemDelete());
            deleteAction.setIcon("tik-iconpack://action_remove.png");
            actionableRowItem.setActions(new IRubikMenuAction[]{deleteAction});
            return actionableRowItem;
        }


        private IRubikActionableRowItem[] makeActionableItems(IPlayer[] playerItems) {
            IRubikActionableRowItem[] actionableRowItems = new IRubikActionableRowItem[playerItems.length];
            for (int i = 0; i < playerItems.length; i++) {
                IPlayer item = playerItems[i];
                actionableRowItems[i]	= makeActionableItem(item, i);
            }
            return actionableRowItems;
        }

        /**
         * Rebuilds the players from the list items. The id comes from the item id and the name
         * from the item's internal string, while sportstype and team come from this controller. No
         * other player fields are carried over.
         */
        private IPlayer[] makePlayerItems(IRubikActionableRowItem[] actionableRowItems) {
            IPlayer[] playerItems	= new IPlayer[actionableRowItems.length];
            for (int i = 0; i < actionableRowItems.length; i++) {
                IRubikActionableRowItem item = actionableRowItems[i];
                IPlayer player = environment.getWriteFactory().createPlayer();
                player.set_id(item.get_id());
                player.setName(item.getInternal());
                player.setSportstype(sportstype.getId());
                player.setTeamId(team.get_id());
                playerItems[i]	= player;
            }
            return playerItems;
        }


        public boolean validate() {
            // nothing to do here
            return true;
        }

        /**
         * Disposes the picker and drops the field references. toPositionInfo and the delegate both
         * dereference these fields.
         */
        public void dispose() {
            if(playerController != null) {
                playerController.dispose();
                playerController	= null;
            }
            itemListFormField = null;
            itemListFormFieldDelegate	= null;
        }


        /**
         * The position name is set to the block id. The players are those in the list plus any
         * selection still pending in the picker, provided it validates. For example, two listed
         * players and one pending pick give three players. The method returns null when there are
         * no players.
         */
        public IPositionInfo toPositionInfo() {
            IPositionInfo positionInfo = environment.getWriteFactory().createPositionInfo();
            positionInfo.setName(lineupBlock.getId());

            IPlayer[] players = makePlayerItems(itemListFormField.getValue());
            IPlayer newPlayer = playerController.getValue();
            if(newPlayer != null) {

                if(!playerController.validate()) {
                    throw new LineupValidationException();
                }

                players	= Helpers.concat(players, newPlayer);
            }

            if(players.length > 0) {
                positionInfo.setPlayers(players);
                return positionInfo;
            }
            return null;
        }
    }

    /**
     * It is unchecked so it can leave toPositionInfo without a throws clause, and submit is the
     * only place that catches it.
     */
    private static class LineupValidationException extends RuntimeException {
        public LineupValidationException() {}
    }


}
