/*
 * Builds and submits a popover form for editing one side's lineup in a game, with the home flag
 * choosing that side. The constructor resolves the game, its sportstype, the team and that team's
 * stored positions. The first startUpdatingForm call creates one FormLineupRow per sportstype
 * lineup block, and each row holds one player-select controller per slot. Changing any player
 * value recomputes which slots are visible. submit validates every row, turns rows that have
 * players into position infos and runs a change operation carrying a single positions
 * modification, then reports the result through the callback.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.AbstractPopoverFormProvider;
import com.tickaroo.rubik.ui.write.internal.PlayerSelectFormFieldController;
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

@Deprecated
public class EditTeamLineupFormProvider extends AbstractPopoverFormProvider {

  private final ITickerWriteMasterScreen tickerWriteScreenProvider;
  /**
   * True selects the home team and home positions, false the away side; the same flag is sent with
   * the submitted modification.
   */
  private final boolean home;

  /**
   * Never null once construction ends: it becomes an empty array when the game has no team lineup
   * info or no positions for this side.
   */
  private IPositionInfo[] lineupPositions;
  private IGame game;
  /**
   * Stays null until startUpdatingForm first runs; the null check there uses it to mark whether
   * the form has been built.
   */
  private List<FormLineupRow> lineupRows;
  private IRubikSportstype sportstype;
  private IOrganization organization;
  private ITeam team;

  public EditTeamLineupFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment,
      ITickerWriteMasterScreen tickerWriteScreenProvider, IOrganization organization, boolean home) {
    super(sportstypeManager, environment);
    this.tickerWriteScreenProvider = tickerWriteScreenProvider;
    this.home = home;
    this.game = tickerWriteScreenProvider.getGame();
    this.sportstype = sportstypeManager.findSportstype(game.getSportstype());
    this.organization = organization;

    // The chosen team's id later restricts every player field to that team's players.
    ITeamGameMetaInfo teamMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
    if (home) {
      this.team = teamMetaInfo.getHomeTeam();
    } else {
      this.team = teamMetaInfo.getAwayTeam();
    }

    // cast the lineup info to the lineup info meta info of team games
    ITeamGameLineupInfo lineupInfo = Helpers
        .nativeCast(environment, game.getLineupInfo(), ITeamGameLineupInfo.class);
    // A null cast result leaves lineupPositions null, so the default below applies.
    if (lineupInfo != null) {
      if (home) {
        this.lineupPositions = lineupInfo.getHomeTeamPositions();
      } else {
        this.lineupPositions = lineupInfo.getAwayTeamPositions();
      }
    }

    if (lineupPositions == null) {
      lineupPositions = new IPositionInfo[] {};
    }
  }

  /**
   * Matches a stored position to a sportstype block by comparing the position name with the block
   * id, which is the name toPositionInfo writes. A block with no matching position gets a fresh
   * position from the write factory, so each row always receives an object.
   */
  private IPositionInfo positionInfoForBlock(IGameLineupBlock sportstypeBlock) {
    for (IPositionInfo positionInfo : this.lineupPositions) {
      if (positionInfo.getName().equals(sportstypeBlock.getId())) {
        return positionInfo;
      }
    }

    IPositionInfo emptyPosition = this.environment.getWriteFactory().createPositionInfo();
    return emptyPosition;
  }

  @Override
  public void startUpdatingForm(IPopoverFormPresenter presenter, IScreenPresenter screenPresenter) {
    super.startUpdatingForm(presenter, screenPresenter);

    // The form is built only once; later calls keep the existing rows and controllers, so fields
    // are not created twice.
    if (this.lineupRows == null) {
      this.lineupRows = new ArrayList<FormLineupRow>();

      // create form from lineup blocks
      presenter.willCreateForm();
      for (IGameLineupBlock bl : sportstype.getGameLineupBlocks()) {
        IPositionInfo pi = positionInfoForBlock(bl);
        FormLineupRow formLineupRow = new FormLineupRow(presenter, bl, pi);
        this.lineupRows.add(formLineupRow);
      }

      createDefaultSubmitButtons(presenter);
      presenter.didCreateForm();
    }
  }

  @Override
  public void stopUpdatingForm() {
    super.stopUpdatingForm();
  }

  /**
   * Checks every row without stopping at the first failure, so each controller runs its own
   * validation; returns false if any row fails.
   */
  public boolean validate() {
    boolean allValid = true;
    for (FormLineupRow row : this.lineupRows) {
      if (!row.validate()) {
        allValid = false;
      }
    }
    return allValid;
  }

  @Override
  public void submit(final ISubmitCallback submitCallback) {
    // When validation fails, the method returns without calling the callback.
    if (validate()) {
      List<IPositionInfo> positions = new ArrayList<IPositionInfo>();
      for (FormLineupRow row : this.lineupRows) {
        IPositionInfo positionInfo = row.toPositionInfo();
        // Rows with no selected player yield null and are skipped, so only filled blocks are
        // submitted.
        if (positionInfo != null) {
          positions.add(positionInfo);
        }
      }

      IUpdateTeamGamePositionsModification gamePosModification = this.environment.getWriteFactory()
          .createUpdateTeamGamePositionsModification();
      gamePosModification.setIsHome(this.home);
      gamePosModification.setPositions(positions.toArray(new IPositionInfo[positions.size()]));

      List<IBasicModification> modifications = new ArrayList<IBasicModification>();
      modifications.add(gamePosModification);

      // The operation applies the single modification to the game. The listener turns an error
      // into a message through ErrorHandler and treats a loaded game as success.
      IChangeOperation operation = new DefaultChangeOperation(this.environment, this.game, modifications);
      operation.appendGameListener(new GameListener() {

        @Override
        public void onError(com.tickaroo.sync.Error error) {
          submitCallback.submitFailedWithError(ErrorHandler.toString(error));
        }

        @Override
        public void onGameLoad(IGame game) {
          submitCallback.submitSucceeded(null, null);
        }

      });
      operation.execute();
    }
  }

  /**
   * A helper object to hold the player select field controllers as a group
   */
  private class FormLineupRow {
    private final IGameLineupBlock lineupBlock;
    List<PlayerSelectFormFieldController> playerControllers;
    int visibleIndex = 0;
    IFormFieldGroup group;

    /**
     * @param popoverForm The parent popover form presenter
     * @param bl The lineup block from the sportstype
     * @param pi The actual position info of the team lineup
     */
    public FormLineupRow(IPopoverFormPresenter popoverForm, IGameLineupBlock bl, IPositionInfo pi) {
      this.lineupBlock = bl;
      // A stored or freshly created position may have no players array, so a missing array is
      // treated as empty.
      IPlayer[] players = pi.getPlayers();
      if (players == null) {
        players = new IPlayer[] {};
      }
      this.playerControllers = new ArrayList<PlayerSelectFormFieldController>();

      // Create the form group for the line up
      FormFieldGroupDescriptor fd = new FormFieldGroupDescriptor(bl.getName(environment), FormGroupArea.MainArea, true);
      // Each lineup block gets its own group in the main area, titled with the block's localized
      // name.
      this.group = popoverForm.createFormGroup(fd);

      // Creates one controller per slot up to the block maximum. Filled slots, the first empty
      // slot and every slot below the minimum start visible. Example: maximum 5, minimum 2, no
      // players gives slots 0 and 1 visible and slots 2–4 hidden; with 3 players, slots 0–3 are
      // visible and slot 4 is hidden.
      for (int i = 0; i < bl.getMaxPlayers(); i++) {
        boolean visible = false;
        IPlayer player = null;
        if (i < players.length) {
          // create a controller for the given player
          player = players[i];
          visible = true;
          this.visibleIndex = i;
        } else if (i == players.length) {
          // create exactly one controller for the next
          visible = true;
          this.visibleIndex = i;
        } else if (i < bl.getMinPlayers()) {
          // All minimal players are visible all the time
          visible = true;
          this.visibleIndex = i;
        } else {
          // fields beyond the next player start hidden
          visible = false;
        }

        // Fields are optional and deletable, and choices are limited to this team's players. Each
        // value change re-runs the visibility rule for the whole row.
        PlayerSelectFormFieldController controller = new PlayerSelectFormFieldController.Builder()
            .withDefaultValue(player)
            .withOrganization(organization)
            .withTeamIds(new String[] { team.get_id() })
            .withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText())
            .isRequired(false)
            .isDeletable(true)
            .isVisible(visible)
            .withValueHandler(new Handler<PlayerSelectFormFieldController>() {
              @Override
              public void handle(PlayerSelectFormFieldController element) {
                recalculateVisiblity();
              }
            })
            .build(environment, popoverForm, this.group, sportstypeManager, sportstype.getId(), game.getLocalId());

        playerControllers.add(controller);
      }
    }

    public void dispose() {
      this.playerControllers = null;
    }

    /**
     * Finds the last slot with a value (0 if none), then shows every slot up to one past it,
     * raised to at least the block minimum. Example: five slots, minimum 2, only slot 1 filled
     * gives maxVisible 2, so slots 0–2 show and slots 3–4 hide.
     */
    public void recalculateVisiblity() {
      int filledIndex = 0;
      for (int idx = 0; idx < this.playerControllers.size(); idx++) {
        PlayerSelectFormFieldController c = this.playerControllers.get(idx);
        if (c.getValue() != null) {
          filledIndex = idx;
        }
      }
      int maxVisible = filledIndex + 1;

      // Ensures the minimum number of slots stays visible even when few are filled.
      if (maxVisible < this.lineupBlock.getMinPlayers()) {
        maxVisible = this.lineupBlock.getMinPlayers();
      }

      for (int idx = 0; idx < this.playerControllers.size(); idx++) {
        PlayerSelectFormFieldController c = this.playerControllers.get(idx);
        if (idx <= maxVisible) {
          c.setVisible(true);
        } else {
          c.setVisible(false);
        }
      }

    }

    /**
     * @return True if validation succeeded
     */
    public boolean validate() {
      boolean allValid = true;
      for (PlayerSelectFormFieldController c : this.playerControllers) {
        if (!c.validate()) {
          allValid = false;
        }
      }
      return allValid;
    }

    /**
     * Transforms a position info object from the data in the form
     * 
     * @return null if no player was selected, otherwise a position object.
     */
    public IPositionInfo toPositionInfo() {
      // The position is named after the block id, so positionInfoForBlock finds it again when the
      // form is reopened.
      IPositionInfo pos = environment.getWriteFactory().createPositionInfo();
      pos.setName(lineupBlock.getId());
      List<IPlayer> players = new ArrayList<IPlayer>();

      // Players are gathered in slot order and empty slots are skipped, so gaps between filled
      // slots close up in the result.
      for (PlayerSelectFormFieldController c : this.playerControllers) {
        IPlayer player = c.getValue();
        if (player != null) {
          players.add(player);
        }
      }
      if (players.size() > 0) {
        pos.setPlayers(players.toArray(new IPlayer[players.size()]));
        return pos;
      } else {
        return null;
      }
    }

  }
}
