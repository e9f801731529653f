/*
 * Base for popover forms that hold an event and its game event and hand them back through a
 * handler. Subclasses read the game and creatable event, and replace the event or game event,
 * through the protected accessors. submitForm packs the current pair into an
 * EventChooseFormResult, passes it to the submit handler and then finishes the form through the
 * form presenter. submit ignores the callback it is given and goes straight to submitForm.
 */
package com.tickaroo.rubik.ui.write.internal.videoclip;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

@JsType
abstract class AbstractVideoClipEventFormProvider
		extends
		AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter>
		implements IPopoverFormProvider {

	private final ICreatableEvent creatableEvent;
	private IEvent event;
	private IGameEvent gameEvent;
	private Handler<EventChooseFormResult> submitHandler;
	private final IGame game;

	/**
	 * The event and game event passed here are only starting values; subclasses may replace them
	 * before the form is submitted.
	 */
	@JsExport
	AbstractVideoClipEventFormProvider(IRubikSportstypeManager sportstypeManager,
			IRubikEnvironment environment, IGame game,
			ICreatableEvent creatableEvent, IGameEvent gameEvent, IEvent event,
			Handler<EventChooseFormResult> submitHandler) {
		super(sportstypeManager, environment);
		this.game = game;
		this.creatableEvent = creatableEvent;
		this.gameEvent = gameEvent;
		this.event = event;
		this.submitHandler = submitHandler;
	}

	protected IGame getGame() {
		return game;
	}

	protected void setEvent(IEvent event) {
		this.event = event;
	}

	protected IEvent getEvent() {
		return event;
	}

	protected ICreatableEvent getCreatableEvent() {
		return creatableEvent;
	}

	protected void setGameEvent(IGameEvent gameEvent) {
		this.gameEvent = gameEvent;
	}

	protected IGameEvent getGameEvent() {
		return gameEvent;
	}

	@Override
	public void startUpdatingForm(IPopoverFormPresenter formPresenter,
			IScreenPresenter screenPresenter) {
		super.startUpdatingForm(formPresenter, screenPresenter);
	}

	/**
	 * The handler gets the result before the form is finished with a null reference. The result
	 * holds the event and game event as they are at submit time, not as they were at construction.
	 */
	protected void submitForm() {
		EventChooseFormResult result = new EventChooseFormResult();
		result.event = event;
		result.gameEvent = gameEvent;
		submitHandler.handle(result);
		withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(
				null));
	}

	@Override
	public void stopUpdatingForm() {
		super.stopUpdatingForm();
	}

	@Override
	public void submit(ISubmitCallback submitCallback) {
		submitForm();
	}

}
