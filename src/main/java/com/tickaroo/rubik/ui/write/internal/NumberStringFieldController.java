/*
 * Wraps a string form field so it holds an integer checked against an inclusive min/max range. The
 * constructor builds a numeric-keyboard descriptor and has the presenter create the field,
 * prefilled only when the initial value is in range. getValue parses the field text back to an
 * Integer, and validate uses that result to set or clear the out-of-bounds error.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IStringFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;

/** Controller of a string form field holding a number within bounds */
@JsType
public class NumberStringFieldController extends AbstractFieldController<Integer,IStringFormField>  {
	
	private final int min;
	private final int max;
	private final StringFormFieldDescriptor stringFormFieldDescriptor;
	
	
	@JsExport
	public NumberStringFieldController(IRubikEnvironment environment, String name,IFormFieldGroup group, IStringFormFieldPresenter presenter,
			String title, String subtitle, int initialValue, int min, int max, boolean required) {
		super(environment, name);
		
		this.min = min;
		this.max = max;
		
		// An out-of-range initial value leaves the field blank; for example, initialValue 0 with
		// min 1 and max 10 shows "" instead of "0".
		String stringValue = (initialValue >= min && initialValue <= max) ? Integer.toString(initialValue) : "";
		
		
		stringFormFieldDescriptor = new StringFormFieldDescriptor(title, subtitle, stringValue, StringFormFieldDescriptor.KeyboardType.Number, required);
		this.formField = presenter.createStringFormField(group, stringFormFieldDescriptor, this);
		
	}
	
	public NumberStringFieldController(IRubikEnvironment environment, String name,IFormFieldGroup group, IStringFormFieldPresenter presenter,
			String title, String subtitle, int initialValue, int min, int max) {
		this(environment,name,group,presenter,title,subtitle,initialValue,min,max,true);
	}

	@Override
	public void setValue(Integer value) {
		  // The value is unboxed with toString directly, so it must not be null.
		  formField.setValue(value.toString());
	}

	@Override
	public Integer getValue() {
		String value = formField.getValue();
		if(value == null || value.isEmpty()) {
			// A required field with blank text still goes through Helpers.safeParseInt rather than
			// returning null, and validate then checks whatever that yields.
			if(stringFormFieldDescriptor.isRequired()) {
				return Helpers.safeParseInt(value);
			}
			else {
				return null;
			}
		}
		
		return Helpers.safeParseInt(value);
	}


	@Override
	public boolean validate() {
		Integer value = getValue();
		// An optional field left blank is valid and has its error cleared.
		if(!stringFormFieldDescriptor.isRequired()  && value == null) {
			setError(null);
			return true;
		}
		// Both bounds are inclusive: with min 1 and max 10, the values 1 and 10 pass and 11 fails.
		if(value == null || value < min || value > max) {
			setError(environment.locale().general().formNumberFieldErrorOutOfBounds(min, max));
			return false;
		}
		
		
		setError(null);
		return true;
	}

}
