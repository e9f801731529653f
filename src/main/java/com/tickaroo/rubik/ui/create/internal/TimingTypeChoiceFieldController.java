/*
 * Presents a choice field offering five game timing types, each identified by its enum internal
 * value and titled from the locale. The initial selection comes from the given options, or
 * AggregatingCountUp when there are none. Validation accepts only values that map back to a timing
 * type. Each change runs the base class's change handling, then the owner's handler. A static
 * helper gives the same localized titles for a timing type without needing an instance.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.options.ITimedGameOptions;

public class TimingTypeChoiceFieldController extends AbstractFieldController<String, IChoiceFormField> {

    /**
     * Called after every value change. The timed-options form uses it to refresh its rules summary
     * and slider visibility.
     */
    private final Handler<TimingTypeChoiceFieldController> handler;

    public TimingTypeChoiceFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup group, String sportstypeId, ITimedGameOptions options, boolean enabled, Handler<TimingTypeChoiceFieldController> handler) {
        super(environment, sportstypeId);

        this.handler = handler;

        ISuggestionList suggestionList = environment.getApiFactory().createSuggestionList();

        ISuggestionItem none = environment.getApiFactory().createSuggestionItem();
        // Each item's id is the enum's internal value, the same string that getValue returns and
        // that ends up stored in the game options.
        none.set_id(TikEnums.TikModelGameOptionsTimingType.None.getInternalValue());
        none.setTitle(locale.formCreateTimingTypeNone());
        ISuggestionItem countDown = environment.getApiFactory().createSuggestionItem();
        countDown.set_id(TikEnums.TikModelGameOptionsTimingType.CountDown.getInternalValue());
        countDown.setTitle(locale.formCreateTimingTypeCountDown());
        ISuggestionItem countUp = environment.getApiFactory().createSuggestionItem();
        countUp.set_id(TikEnums.TikModelGameOptionsTimingType.CountUp.getInternalValue());
        countUp.setTitle(locale.formCreateTimingTypeCountUp());
        ISuggestionItem aggregatingCountUp = environment.getApiFactory().createSuggestionItem();
        aggregatingCountUp.set_id(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUp.getInternalValue());
        aggregatingCountUp.setTitle(locale.formCreateTimingTypeAggregatingCountUp());
        ISuggestionItem aggregatingCountUpWithInjury = environment.getApiFactory().createSuggestionItem();
        aggregatingCountUpWithInjury.set_id(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUpWithInjury.getInternalValue());
        aggregatingCountUpWithInjury.setTitle(locale.formCreateTimingTypeAggregatingCountUpWithInjury());

        // The list holds the items in this order: None, CountDown, CountUp, AggregatingCountUp,
        // AggregatingCountUpWithInjury.
        suggestionList.setItems(Helpers.array(new ISuggestionItem[]{none, countDown, countUp, aggregatingCountUp, aggregatingCountUpWithInjury}));

        // With null options, a new field preselects AggregatingCountUp, not None, so the length
        // sliders are relevant from the start.
        String value = options != null ? options.getTimingType() : TikEnums.TikModelGameOptionsTimingType.AggregatingCountUp.getInternalValue();

        // The presenter gets this controller as well as the descriptor and returns the field that
        // setValue, getValue and validate work through.
        formField = presenter.createChoiceFormField(group,
                new ChoiceFormFieldDescriptor(
                        locale.formCreateTimingTypeTitle(),
                        locale.formCreateTimingTypeAltText(),
                        value,
                        enabled,
                        suggestionList), this);
    }

    @Override
    public void setValue(String value) {
        formField.setValue(value);
    }

    @Override
    public String getValue() {
        return formField.getValue();
    }

    @Override
    public boolean validate() {
        String value = getValue();

        TikEnums.TikModelGameOptionsTimingType givenType = TikEnums.TikModelGameOptionsTimingType.fromInternalValue(value);

        // A null result means the selected id matched none of the timing types, so the field gets
        // an error and validation fails.
        if (givenType == null) {
            formField.setError(locale.formCreateTimingTypeIsInvalid());
            return false;
        } else {
            // Clear error
            setError(null);
            return true;
        }
    }

    /**
     * Static so that callers without a controller, such as the summary built before the fields
     * exist, get the same titles. It reads the locale through environment because no instance
     * locale is available.
     */
    public static String titleForType(IRubikEnvironment environment, TikEnums.TikModelGameOptionsTimingType timingType) {
        switch (timingType) {
            case None:
                return environment.locale().general().formCreateTimingTypeNone();
            case CountUp:
                return environment.locale().general().formCreateTimingTypeCountUp();
            case CountDown:
                return environment.locale().general().formCreateTimingTypeCountDown();
            case AggregatingCountUp:
                return environment.locale().general().formCreateTimingTypeAggregatingCountUp();
            case AggregatingCountUpWithInjury:
                return environment.locale().general().formCreateTimingTypeAggregatingCountUpWithInjury();
        }
        // Reached only for a constant that none of the five cases covers.
        return null;
    }

    @Override
    public void formFieldValueChanged() {
        // The base class's change handling runs before the owner is notified, and the notification
        // happens on every change, including ones from setValue if the field reports those.
        super.formFieldValueChanged();
        handler.handle(this);
    }
}
