/*
 * Supplies a form provider that builds no form and ignores every form action. startUpdatingForm
 * just brackets an empty form creation on the presenter. Edit, submit, action, scoreboard and
 * screen update calls do nothing. The game comes from the master screen given to the constructor,
 * and the current state info is derived from that game. The provider reports write mode and says
 * it needs no logged-in user.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.ui.write.internal.ITickerFormProvider;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class NullTickerFormProvider implements ITickerFormProvider {

   private final IRubikEnvironment environment;
   private final IRubikSportstype sportstype;
   private final ITickerWriteMasterScreen masterScreen;

   /**
    * Exported to JavaScript through GWT's JsExport annotation.
    */
   @JsExport
   public NullTickerFormProvider(IRubikEnvironment environment, IRubikSportstype sportstype, ITickerWriteMasterScreen masterScreen) {
      this.environment = environment;
      this.sportstype = sportstype;
      this.masterScreen = masterScreen;
   }

   @Override public void startUpdatingForm(ITickerFormPresenter presenter, IScreenPresenter currentScreenPresenter) {
      // Both callbacks are called back to back with nothing created in between, so the presenter
      // sees an empty form.
      presenter.willCreateForm();
      presenter.didCreateForm();

   }

   @Override public void stopUpdatingForm() {

   }

   /**
    * The argument is ignored, so getGame keeps using the master screen given to the constructor.
    */
   @Override public void setTickerWriteMasterScreen(ITickerWriteMasterScreen masterScreen) {

   }

   @Override public void submit(ISubmitCallback callback) {

   }

   @Override public void triggerRubikAction(IRubikAction action) {

   }

   @Override public void changeGameState(IBasicGameStateInfo stateInfo, IGameState changedGameState) {

   }

   /**
    * Rebuilt from the master screen's game on each call rather than stored.
    */
   @Override public IBasicGameStateInfo getCurrentStateInfo() {
      return StateInfoBuilder.makeCurrentGameStateInfoFromGame(environment, sportstype, getGame());
   }

   @Override public void editEvent(IEvent event) {

   }

   @Override public void onScoreboardClicked(IAbstractScoreboard newcurrentScoreboard) {

   }

   /**
    * Always reports write mode, yet submit and edits do nothing.
    */
   @Override public boolean isWriteMode() {
      return true;
   }

   @Override public boolean needsLoggedInUser() {
      return false;
   }

   @Override public IGame getGame() {
      return masterScreen.getGame();
   }

   @Override public void startUpdatingScreen(IScreenPresenter currentScreenPresenter) {
   }

   @Override public void stopUpdatingScreen() {
   }

   @Override public void onSomethingLoaded() {

   }
}
