/*
 * Lets the user pick one subtype of a creatable event from a segment switch and maps the chosen
 * segment back to a game event. The constructor copies the subtypes into gameEvents in the same
 * order as the segment titles, so segment index i always means list entry i. The initial selection
 * is the subtype whose id matches the given event, or segment 0 if none does. Value changes reach
 * the base class first and then the optional handler.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller for AbstractEvent Selection if the creatable Event has some subtypes
 * 
 *
 */

@JsType
public class SubEventSelectFormFieldController extends
		AbstractFieldController<IGameEvent, ISegmentSwitchFormField> implements
		IFormFieldTraitUpdatableTitle {

	private Handler<SubEventSelectFormFieldController> handler;
	/**
	 * Index-aligned with the segment titles passed to the form field.
	 */
	private List<IGameEvent> gameEvents;

	/**
	 * @param environment
	 * @param popoverFormPresenter
	 * @param group
	 * @param name
	 * @param game
	 * @param creatableEvent
	 * @param event
	 *            the subtype to select; if it is not among the subtypes of
	 *            the creatable event, 0 will be the default item
	 * @param handler
	 */
	@JsExport
	public SubEventSelectFormFieldController(IRubikEnvironment environment,
			IPopoverFormPresenter popoverFormPresenter,
			IFormFieldGroup group, String name, IGame game,
			ICreatableEvent creatableEvent, IGameEvent event,
			Handler<SubEventSelectFormFieldController> handler) {

		super(environment, name);
		this.handler = handler;

		IIntValue intValue = environment.getApiFactory().createIntValue();
		// Segment 0 is the default when no subtype id matches.
		intValue.setValue(0);

		List<String> titles = new ArrayList<String>();
		gameEvents = new ArrayList<IGameEvent>();

		// fill list
		IGameEvent[] list = creatableEvent.getEvents();
		for (int i = 0; i < list.length; i++) {
			IGameEvent gameEvent = list[i];
			titles.add(gameEvent.getTitle(environment));
			gameEvents.add(gameEvent);

			// The given event must be non-null, since its id is read on every pass; if several
			// subtypes match, the last one wins.
			if (gameEvent.getId() == event.getId()) {
				intValue.setValue(i);
			}
		}

		formField = popoverFormPresenter.createSegementSwitchFormField(
				group,
				new SegmentSwitchFormFieldDescriptor(environment
						.locale().general()
						.formEventSelectSubtypeTitle(), environment.locale()
						.general().formEventSelectSubtypeAltText(),
						intValue, true, titles.toArray(new String[titles
								.size()])),
				this);
	}

	@Override
	public void setValue(IGameEvent value) {
		if (value == null) {
			formField.setValue(null);
		} else {
			// There is no break, so a later entry with the same id overrides an earlier one; a
			// value whose id is not in the list leaves the field unchanged.
			for (int i = 0; i < gameEvents.size(); i++) {
				if (gameEvents.get(i).getId() == value.getId()) {
					IIntValue integer = environment.getApiFactory()
							.createIntValue();
					integer.setValue(i);
					formField.setValue(integer);
				}
			}
		}
	}

	@Override
	public IGameEvent getValue() {
		IIntValue intValue = formField.getValue();
		if (intValue == null) {
			return null;
		} else {
			// The segment index is used directly as the list index, relying on the alignment set
			// up in the constructor.
			return gameEvents.get(intValue.getValue());
		}
	}

	@Override
	public boolean validate() {
		// An empty selection sets the localized "subtype missing" error, and a valid one clears
		// any earlier error.
		if (getValue() == null) {
			setError(environment.locale().general()
					.formEventSelectSubtypeMissing());
			return false;
		}

		setError(null);
		return true;
	}

	@Override
	public void formFieldValueChanged() {
		super.formFieldValueChanged();
		// The handler is optional and becomes null after dispose.
		if (handler != null) {
			handler.handle(this);
		}
	}

	@Override
	public void setTitle(String title) {
		// Guarded because formField may not have been created yet.
		if (formField != null) {
			formField.setTitle(title);
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// Cleared after the base disposal so later value changes no longer reach the handler.
		handler = null;
	}

}
