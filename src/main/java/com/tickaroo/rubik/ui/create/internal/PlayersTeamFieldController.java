/*
 * Edits a team made of individual players: each player of the default team gets its own
 * player-select field, and the selections are assembled back into a players team. The number of
 * fields is fixed by the default team at construction. setValue fills the fields by position, and
 * validation requires every field to pass.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.presenter.OpponentBuilder;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.internal.PlayerSelectFormFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayersTeam;
import com.tickaroo.sync.ITeam;

import java.util.ArrayList;

public class PlayersTeamFieldController extends AbstractFieldController<ITeam, IAutoCompleteFormField> implements ITeamFieldController {

  private final IOrganization organization;
  private ArrayList<PlayerSelectFormFieldController> playerController;

  /**
   * Overload that always enables the player fields.
   */
  public PlayersTeamFieldController(IRubikEnvironment environment, final ICreateFormPresenter presenter, IFormFieldGroup fieldGroup, IRubikSportstype sportstype, IPlayersTeam defaultTeam, IOrganization organization, boolean isHome, boolean hideTitle) {
    this(environment, presenter, fieldGroup, sportstype, defaultTeam, organization, isHome, true, hideTitle);
  }

  public PlayersTeamFieldController(final IRubikEnvironment environment, final ICreateFormPresenter presenter, final IFormFieldGroup fieldGroup, IRubikSportstype sportstype, IPlayersTeam defaultTeam, IOrganization organization, boolean isHome, boolean isEnabled, boolean hideTitle) {
    super(environment, sportstype.getId());
    this.organization = organization;

    // The title stays empty when hideTitle is set; otherwise it depends on whether the opponent
    // type is TeamsArePlayersHack and on the home or away side.
    String title = "";

    if ( ! hideTitle) {
      if (sportstype.getOpponentType() == IRubikSportstype.OpponentType.TeamsArePlayersHack) {
        title = isHome ? locale.formCreateHomePlayerFieldTitle() : locale.formCreateAwayPlayerFieldTitle();
      }
      else {
        title = isHome ? locale.formCreateHomeTeamFieldTitle() : locale.formCreateAwayTeamFieldTitle();
      }
    }

    playerController = new ArrayList<>();

    // create player controller frames
    for (int i = 0; i < defaultTeam.getPlayers().length; i++) {
      IPlayer player = defaultTeam.getPlayers()[i];

      playerController.add(new PlayerSelectFormFieldController.Builder()
          .withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText())
          .withDefaultValue(player)
          .withOrganization(organization)
          .withTitle(i == 0 ? title : "")
          .isRequired(true)
          .isEnabled(isEnabled)
          .build(environment, presenter, fieldGroup, null, sportstypeId, null));
    }
  }

  @Override
  public ITeam getValue() {
    // A fresh team is built on every call; with no player fields it is returned with neither
    // players nor name set.
    IPlayersTeam players = environment.getWriteFactory().createPlayersTeam();

    if (playerController == null || playerController.isEmpty()) {
      return players;
    }

    IPlayer[] player = new IPlayer[playerController.size()];

    for (int i = 0; i < playerController.size(); i++) {
      // A field with no selection contributes a new blank player, so the array never holds null
      // and keeps one slot per field.
      if (playerController.get(i).getValue() != null) {
        player[i] = playerController.get(i).getValue();
      }
      else {
        player[i] = environment.getWriteFactory().createPlayer();
      }
    }

    players.setPlayers(player);
    // The name is the players joined by OpponentBuilder with default rendering options.
    players.setName(OpponentBuilder.joinPlayers(player, new RenderingOptionsBuilder().build()));

    return players;
  }

  @Override
  public void setValue(ITeam value) {
    // Players are written by position: a team with more players than fields throws
    // IndexOutOfBoundsException, and with fewer players the remaining fields keep their current
    // values.
    IPlayer[] players = Helpers.nativeCast(environment, value, IPlayersTeam.class).getPlayers();

    for (int i = 0; i < players.length; i++) {
      IPlayer player = players[i];
      playerController.get(i).setValue(player);
    }
  }

  @Override
  public boolean validate() {
    // Stops at the first field that fails; with no fields the result is true.
    for (PlayerSelectFormFieldController playerSelectFormFieldController : playerController) {
      if ( ! playerSelectFormFieldController.validate()) {
        return false;
      }
    }

    return true;
  }

}
