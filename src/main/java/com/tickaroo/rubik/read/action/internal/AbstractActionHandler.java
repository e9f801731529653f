/*
 * Base handler that runs an action at once, after a timer delay, or only when fired explicitly,
 * then triggers the action's success or failure follow-up actions on the bound presenter. start
 * picks the path from delayInSeconds: a positive value schedules a timer through the game manager,
 * zero fires immediately, and a negative value waits for fire. Subclasses do the real work in
 * dispatch and must call the handler with the outcome; the base dispatch does nothing, so no
 * follow-ups run. stop cancels the timer and drops the presenter, so later results trigger
 * nothing.
 */
package com.tickaroo.rubik.read.action.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IUserAction;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.read.action.IActionHandler;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;
import com.tickaroo.sync.CompletionListener;
import com.tickaroo.sync.ITimer;

public class AbstractActionHandler<A extends IAbstractAction> implements IActionHandler {

	private final IRubikEnvironment environment;
	private final A action; 
	private IScreenActionPresenter<IScreen> screenActionPresenter;
		
	private ITimer timer;
	
	public AbstractActionHandler(IRubikEnvironment environment, A action) {
		this.environment = environment;
		this.action = action;
	}
	
	@Override
	public void start(ScreenBuilder screenBuilder, IScreenActionPresenter<IScreen> screenActionPresenter) {
		// Only the first start takes effect while a presenter is bound; once stop clears it, start
		// can run again.
		if (this.screenActionPresenter == null) {
			this.screenActionPresenter = screenActionPresenter;				
			if (delayInSeconds() > 0) {
				timer = environment.getGameManager().createTimer(delayInSeconds(), new CompletionListener() {
					@Override
					public void onComplete() {
						AbstractActionHandler.this.fire(true);
					}
				});
			} else if (delayInSeconds() == 0) {
				fire(false);
			}
		}
	}
	
	/**
	 * Cancels and clears any pending timer; with no timer it does nothing, so fire and stop can
	 * both call it.
	 */
	private synchronized void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void stop() {		
		stopTimer();
		screenActionPresenter = null;
	}
	
	/**
	 * Default rule: user actions return -1, so start neither schedules nor fires and they run only
	 * through fire; all other actions return 0 and fire as soon as start is called.
	 */
	protected double delayInSeconds() {
		if (environment.getModelOperations().isInstanceOf(getAction(), IUserAction.class)) {
			return -1;
		} else {
			return 0;
		}
	}

	@Override
	public void fire(IScreenActionPresenter<IScreen> screenActionPresenter) {
		// Replaces any bound presenter, so follow-up actions go to the one passed here.
		this.screenActionPresenter = screenActionPresenter;
		fire(false);
	}
	
	private void fire(boolean fromTimer) {
		// Stopping the timer first keeps an explicit fire from being repeated when a pending timer
		// elapses.
		stopTimer();
		dispatch(fromTimer, new Handler<Boolean>() {
			@Override
			public void handle(Boolean success) {
				IAbstractAction[] actions = null;
				if (success) {
					actions = getAction().getSucessActions();
				} else {
					actions = getAction().getFailureActions();
				}
				// The presenter is read when the outcome arrives; if stop ran in between it is
				// null and the follow-ups are skipped.
				IScreenActionPresenter<IScreen> presenter = screenActionPresenter;
				if (actions != null && presenter != null) {
					for(IAbstractAction action : actions) {
						presenter.triggerAction(action);
					}
				}
			}
		});		
	}
	
	/**
	 * Dispatch the actions work, e.g. for load-actions it is started here.
	 * @param fromTimer Indicated if the dispatched work was due to a timer running out or triggered explicitly by the user instead
	 * @param handler  A handler that needs to be called to trigger the corresponding onSucess or onFailure events.
	 */
	protected void dispatch(boolean fromTimer, Handler<Boolean> handler) {
		
	}
	
	protected A getAction() {
		return action;
	}

	protected IRubikEnvironment getEnvironment() {
		return environment;
	}

	protected IScreenActionPresenter<IScreen> getScreenActionPresenter() {
		return screenActionPresenter;
	}
	

}
