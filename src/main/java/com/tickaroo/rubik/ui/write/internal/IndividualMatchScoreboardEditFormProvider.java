/*
 * Builds and submits a popover form that edits the scores of one individual match inside the game
 * shown on the master screen. The field controller created for the form yields the edited
 * per-state scores together with a tiebreak score. submit wraps both in a single replace
 * modification, based on the game's current version, and hands it to the game manager. It then
 * reports success, or the error as text, to the caller's callback. Rubik actions arriving from
 * outside are forwarded to the field controller.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.client.IScoreboardFormProvider;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchScoresModification;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IScore;

import java.util.ArrayList;
import java.util.List;

public class IndividualMatchScoreboardEditFormProvider extends SingleFieldFormProvider<MatchScoreEditFormFieldController> implements IScoreboardFormProvider {

	private final IRubikEnvironment environment;
	private final AbstractTickerFormProvider tickerFormProvider;
	private final IIndividualMatch match;
	private final IRubikSportstype sportstype;

	@JsExport
	public IndividualMatchScoreboardEditFormProvider(
			IRubikSportstypeManager sportstypeManager, 
			IRubikEnvironment environment, 
			ITickerWriteMasterScreen masterScreen,
			AbstractTickerFormProvider tickerFormProvider,
			IIndividualMatch match) {
		super(sportstypeManager, environment, masterScreen);
		this.environment = environment;
		this.tickerFormProvider = tickerFormProvider;
		this.match = match;
		// The sportstype is resolved once, from the game on the master screen;
		// initializeFieldController later passes its match sportstype to the controller.
		this.sportstype = sportstypeManager.findSportstype(masterScreen.getGame().getSportstype());
	}

	@Override
	protected MatchScoreEditFormFieldController initializeFieldController(
			IPopoverFormPresenter formPresenter, IFormFieldGroup fieldGroup) {
		// The same presenter object fills two separate constructor parameters of the controller.
		return new MatchScoreEditFormFieldController(environment, formPresenter, formPresenter, fieldGroup, sportstype.getMatchSportstype(), masterScreen.getGame(), match);
	}

	@Override
	public void submit(final ISubmitCallback callback) {
		
		// The first slot holds the edited state scores and the second the tiebreak score; they
		// feed setScores and setTiebreakScore below.
		Pair<IGamestateScore[], IScore> value = fieldController.getValue();
		
		IReplaceGameScoreInfoIndividualMatchScoresModification modification = environment.getWriteFactory().createReplaceGameScoreInfoIndividualMatchScoresModification();
		// A fresh GUID identifies this modification, and the base records the game version the
		// edit was made against.
		modification.set_id(UniqueIdGenerator.generateGUID(environment));
		modification.setBase(masterScreen.getGame().getVersion());
		// The match is addressed by its local id, so only that match's scores are replaced.
		modification.setMatchLocalId(match.getLocalId());
		modification.setScores(value.getValue0());
		modification.setTiebreakScore(value.getValue1());
		
		List<IBasicModification> list = new ArrayList<>();
		list.add(modification);
		
		// The modification goes in as a one-element list keyed by the game's local id; the
		// listener turns the outcome into a callback call.
		environment.getGameManager().insertModifications(masterScreen.getGame().getLocalId(), list, new GameListener() {
			
			@Override
			public void onGameLoad(IGame game) {
				// Success reports the match's local id first, and only then asks the ticker form
				// provider to switch to the running state if it can.
				callback.submitSucceeded(match.getLocalId(), null);
				tickerFormProvider.switchToRunningStateIfPossible();
			}
			
			@Override
			public void onError(com.tickaroo.sync.Error error) {
				// Sync errors reach the callback only as the text produced by ErrorHandler.
				callback.submitFailedWithError(ErrorHandler.toString(error));	
			}
		});
		
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		this.fieldController.triggerRubikAction(action);
	}
	
}
