/*
 * Drives the start-time date field of a game form. The constructor fills the field with the
 * existing game's start time, or with the next full hour for a new game, and registers itself with
 * the field that the presenter creates. validate accepts only non-zero timestamps inside a window
 * around the current time.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;

public class StartsAtFieldController extends AbstractFieldController<IIntValue, IDateTimeFormField>  {

	 private IRubikEnvironment environment;
	     /**
	      * Set when the meta info already has a non-zero start time; validate then uses a fixed
	      * lower bound instead of one year back.
	      */
	     boolean preExisting = false;

	public StartsAtFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup mainGroup, String sportstypeId, IBasicGameMetaInfo metaInfo, boolean editEnaled) {
		super(environment, sportstypeId);

		IIntValue unixTimestamp = environment.getApiFactory().createIntValue();

		if (metaInfo != null && metaInfo.getStartsAt()!=0) {
			this.preExisting = true;
			unixTimestamp.setValue(metaInfo.getStartsAt());
		}else {
			preExisting = false;
			unixTimestamp.setValue(Helpers.nextFullHour());// default startsAt: next full hour
		}

		formField = presenter.createDateTimeFormField(mainGroup, new DateTimeFormFieldDescriptor(locale.formCreateStartsAtTtile(),
				locale.formCreateStartsAtAltText(), unixTimestamp, editEnaled), this);
	}

	@Override
	public void setValue(IIntValue value) {
		formField.setValue(value);
	}

	@Override
	public IIntValue getValue() {
		return formField.getValue();
	}

	@Override
	public boolean validate() {
		int startsAt = formField.getValue().getValue();

		// Holds the current time in seconds since the epoch, despite its name. For example, at
		// 1,700,000,000 the window for a new game runs from 1,668,464,000 to 1,857,680,000.
		int thisYear = (int) (System.currentTimeMillis() / 1000);
		// lower bound: one year ago, or a fixed early date for already existing games
		int validateYearlowerBound = thisYear - 31536000; // a year ago
		if (preExisting) {
			validateYearlowerBound = 1293836400;
		}
		// upper bound: five years ahead
		int validateYearUpperBound = thisYear + 157680000; // five years in future

		// Zero counts as unset and is checked first, so it gets its own message instead of the
		// implausible-date one.
		if (startsAt == 0) {
			formField.setError("No start date set");
			return false;
		}
		if (startsAt < validateYearlowerBound) {
			formField.setError("Implausible Date");
			return false;
		}
		if (startsAt > validateYearUpperBound) {
			formField.setError("Implausible Date");
			return false;
		}
		setError(null);

		return true;
	}

}
