/*
 * Popover form for editing a game's main score. It creates a MainScoreEditFormFieldController for
 * the sportstype of the ticker provider's game. On submit it passes the edited score info to the
 * ticker form provider's updateScores and reports success, or the error text, to the callback.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.client.IScoreboardFormProvider;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

@JsType
public class MainScoreboardEditFormProvider extends SingleFieldFormProvider<MainScoreEditFormFieldController> implements IScoreboardFormProvider {

	private final DefaultTickerFormProvider tickerFormProvider;

	@JsExport
	public MainScoreboardEditFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, DefaultTickerFormProvider tickerFormProvider) {
		// The master screen is taken from the ticker form provider, so both refer to the same
		// write screen.
		super(sportstypeManager, environment, tickerFormProvider.getTickerWriteMasterScreen());
		this.tickerFormProvider = tickerFormProvider;
	}

	@Override
	protected MainScoreEditFormFieldController initializeFieldController(
			IPopoverFormPresenter formPresenter, IFormFieldGroup fieldGroup) {
		// The sportstype is looked up again each time a field controller is created, from the
		// game's current sportstype id.
		return new MainScoreEditFormFieldController(environment, formPresenter, fieldGroup, sportstypeManager.findSportstype(tickerFormProvider.getGame().getSportstype()), tickerFormProvider);
	}

	@Override
	public void submit(final ISubmitCallback callback) {
		
		IBasicScoreInfo commandGroup = fieldController.getValue();
		
		tickerFormProvider.updateScores(commandGroup, new GameListener() {
			
			@Override
			public void onGameLoad(IGame game) {
				// Success is reported with no ids, since the whole game score was updated rather
				// than one item.
				callback.submitSucceeded(null, null);
			}
			
			@Override
			public void onError(com.tickaroo.sync.Error error) {
				callback.submitFailedWithError(ErrorHandler.toString(error));
			}
		});
		
	}

}
