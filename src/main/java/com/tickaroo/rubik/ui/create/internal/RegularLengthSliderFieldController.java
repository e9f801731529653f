/*
 * Drives a slider form field for the regular phase length, starting from the default options or
 * 90, within 1 to 120, and shows the value together with the number of phases. Value changes are
 * passed on to the handler after the base class processes them.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.ISliderFormFieldDelegate;
import com.tickaroo.rubik.ui.create.SliderFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.client.ISliderFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.sync.options.ITimedGameOptions;

/**
 * Controller for the regular length field {@link ISliderFormField} which
 * is special because it additionally displays the number of phases.
 *
 * "12 periods, 90 minutes" for example.  
 *
 */
public class RegularLengthSliderFieldController extends AbstractFieldController<Integer, ISliderFormField>
		implements ISliderFormFieldDelegate {

	/**
	 * Only affects the formatted label, and a new count set through setNumberOfPhases appears the
	 * next time formatCurrentValue is called.
	 */
	private int numberOfPhases;

	private final Handler<RegularLengthSliderFieldController> handler;

	public RegularLengthSliderFieldController(
			IRubikEnvironment environment,
			ICreateFormPresenter presenter,
			IFormFieldGroup group,
			String id,
			ITimedGameOptions defaultOptions,
			boolean includesEndTime,
			int numberOfPhases,
			Handler<RegularLengthSliderFieldController> changedHandler) {

		super(environment, id);
		this.numberOfPhases = numberOfPhases;
		this.handler = changedHandler;

		// With no default options the slider starts at 90, inside the 1 to 120 range set below.
		IIntValue initialValue = environment.getApiFactory().createIntValue();
		if(defaultOptions != null) {
			initialValue.setValue(defaultOptions.getRegularPhaseLength());
		} else {
			initialValue.setValue(90); // default
		}

		// formField is assigned here, and getValue and setValue read and write through it.
		this.formField = presenter.createSliderFormField(
				group,
				new SliderFormFieldDescriptor(
						locale.formCreateRegularLengthTitle(), // title
						locale.formCreateRegularLengthAltText(), // altText
						initialValue, // value
						includesEndTime, // showEndTime
						1, // minimum
						120 // maximum
				),
				this);
	}

	@Override
	public void setValue(Integer value) {
		IIntValue internalValue = environment.getApiFactory().createIntValue();
		internalValue.setValue(value);
		formField.setValue(internalValue);
	}

	@Override
	public Integer getValue() {
		return formField.getValue().getValue();
	}

	@Override
	/**
	 * Special Format Current Value to show number of phases (x Periods)
	 */
	public String formatCurrentValue() {
		// Passes the phase count first and the slider value second to the locale format.
		int value = getValue();
		return locale.formCreateRegularLengthValueFormat(numberOfPhases, value);
	}

	/**
	 * Always valid because the slider itself limits the value to its range.
	 */
	@Override
	public boolean validate() {
		return true;
	}

	public void setNumberOfPhases(int phases) {
		this.numberOfPhases = phases;
	}

	/**
	 * The handler receives this controller so it can read the new value or update the phase count.
	 */
	@Override
	public void formFieldValueChanged() {
		super.formFieldValueChanged();
		this.handler.handle(this);
	}
}
