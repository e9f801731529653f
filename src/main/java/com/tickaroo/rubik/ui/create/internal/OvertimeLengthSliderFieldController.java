/*
 * Backs a slider form field for the overtime length. The field starts at the game's overtime phase
 * length, or at 15 when no timed options are given. After each change of the field's value, the
 * supplied handler is notified.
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

public class OvertimeLengthSliderFieldController extends AbstractFieldController<Integer, ISliderFormField> implements ISliderFormFieldDelegate {

  /**
   * Called with this controller after every value change, once the superclass has handled that
   * change.
   */
  private final Handler<OvertimeLengthSliderFieldController> handler;

  public OvertimeLengthSliderFieldController(IRubikEnvironment environment, final ICreateFormPresenter presenter, IFormFieldGroup fieldGroup, String sportstypeId, ITimedGameOptions timedOptions, boolean isEnabled, Handler<OvertimeLengthSliderFieldController> handler) {
    super(environment, sportstypeId);
    this.handler = handler;

    IIntValue defaultValue = environment.getApiFactory().createIntValue();
    if (timedOptions != null) {
      defaultValue.setValue(timedOptions.getOvertimePhaseLength());
    }
    else {
      defaultValue.setValue(15);
    }
    // The field gets this controller as its delegate, so it calls back formatCurrentValue and
    // formFieldValueChanged.
    formField = presenter.createSliderFormField(fieldGroup, new SliderFormFieldDescriptor(locale.formCreateOvertimeLengthTitle(), locale.formCreateOvertimeLengthAltText(), defaultValue, isEnabled, 0, 30), this);
  }

  @Override
  public void setValue(Integer value) {
    // Wraps the Integer in a new IIntValue, the type the slider field stores.
    IIntValue intValue = environment.getApiFactory().createIntValue();
    intValue.setValue(value);

    formField.setValue(intValue);
  }

  @Override
  public Integer getValue() {
    return formField.getValue().getValue();
  }

  @Override
  public boolean validate() {
    // Any slider value is accepted.
    return true;
  }

  @Override
  public String formatCurrentValue() {
    // Unboxing to int means a field holding no value would throw NullPointerException here.
    int currentValue = getValue();
    return locale.formCreateOvertimeLengthValueFormat(currentValue);
  }

  @Override
  public void formFieldValueChanged() {
    super.formFieldValueChanged();

    handler.handle(this);
  }


}
