/*
 * Describes a timing form field whose data is an integer value, together with the bounds it works
 * within, its count direction, whether timing mode is on, and the actions behind its left and
 * right buttons. Everything is fixed at construction and only read through getters.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;

@JsType
public class TimingFormFieldDescriptor
		extends AbstractFormFieldDescriptor<IIntValue, ITimingFormField> {

	private final int min;
	/**
	 * Two upper bounds are kept beside min; the constructor does not check that min, softMax and
	 * hardMax are in order, so code reading them cannot rely on it.
	 */
	private final int softMax;
	private final int hardMax;
	private final boolean countDown;

	private final boolean isInTimingMode;

	private final IRubikMenuAction leftButtonAction;
	private final IRubikMenuAction rightButtonAction;

	@JsExport
	public TimingFormFieldDescriptor(String title,
	    String altText,
	    IIntValue intValue,
	    boolean isInTimingMode,
	    int min,
	    int softMax,
	    int hardMax,
	    boolean countDown,
	    IRubikMenuAction leftButtonAction,
	    IRubikMenuAction rightButtonAction) {

		// Unlike the other descriptors here, this passes the fixed string "timing_field" before
		// title and alternative text, so every timing field gets the same one.
		super(ITimingFormField.class,
		    "timing_field",
		    title,
		    altText,
		    intValue,
		    true,
		    false);

		this.min = min;
		this.softMax = softMax;
		this.hardMax = hardMax;
		this.countDown = countDown;
		// isInTimingMode is the fourth constructor argument, ahead of the bounds, so positional
		// callers must keep that order.
		this.isInTimingMode = isInTimingMode;
		this.leftButtonAction = leftButtonAction;
		this.rightButtonAction = rightButtonAction;
	}

	public IRubikMenuAction getLeftButtonAction() {
		return leftButtonAction;
	}

	public IRubikMenuAction getRightButtonAction() {
		return rightButtonAction;
	}

	public boolean isInTimingMode() {
		return isInTimingMode;
	}

	public int getMin() {
		return min;
	}

	public int getSoftMax() {
		return softMax;
	}

	public int getHardMax() {
		return hardMax;
	}

	public boolean isCountDown() {
		return countDown;
	}

}
