/*
 * Offers a fixed choice of one to four regular phases for timed games and exposes the choice as an
 * Integer. The choice ids "1" to "4" are the string form held by the field: getValue parses it and
 * setValue formats it. Every change is passed to the handler after the base class has handled it.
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
import com.tickaroo.sync.options.ITimedGameOptions;

/**
 * Field controller for the number of phases choice form field.
 */
public class NumberOfPhasesChoiceFieldController extends AbstractFieldController<Integer, IChoiceFormField> {

    private final Handler<NumberOfPhasesChoiceFieldController> handler;

    public NumberOfPhasesChoiceFieldController(IRubikEnvironment environment, ICreateFormPresenter createFormPresenter, IFormFieldGroup formFieldGroup, String teams, ITimedGameOptions options, boolean required, Handler<NumberOfPhasesChoiceFieldController> handler) {
        super(environment, teams);
        this.handler = handler;
        ISuggestionList suggestions = environment.getApiFactory().createSuggestionList();
        ISuggestionItem one = environment.getApiFactory().createSuggestionItem();
        one.set_id("1");
        one.setTitle(locale.formCreateNumberOfPhasesOne());

        ISuggestionItem two = environment.getApiFactory().createSuggestionItem();
        two.set_id("2");
        two.setTitle(locale.formCreateNumberOfPhasesTwo());

        ISuggestionItem three = environment.getApiFactory().createSuggestionItem();
        three.set_id("3");
        three.setTitle(locale.formCreateNumberOfPhasesThree());

        ISuggestionItem four = environment.getApiFactory().createSuggestionItem();
        four.set_id("4");
        four.setTitle(locale.formCreateNumberOfPhasesFour());

        suggestions.setItems(Helpers.array(new ISuggestionItem[]{one, two, three, four}));
        // The preset comes from the options' regular phase count, or "2" when there are no
        // options; a stored count outside 1 to 4 is still preset, and validate reports it.
        String defaultValue = options != null ? Integer.toString(options.getNumRegularPhases()) : "2";
        formField = createFormPresenter.createChoiceFormField(formFieldGroup, new ChoiceFormFieldDescriptor(
                        locale.formCreateNumberOfPhasesTitle(), locale.formCreateNumberOfPhasesAltText(), defaultValue, required, suggestions),
                this);
    }

    @Override
    public void setValue(Integer value) {
        formField.setValue(value.toString());
    }

    @Override
    public Integer getValue() {
        // Integer.valueOf throws NumberFormatException if the field holds null or non-numeric
        // text.
        return Integer.valueOf(formField.getValue());
    }

    @Override
    public boolean validate() {
        // For example "3" passes and clears any earlier error, while "5" sets the invalid-count
        // message and returns false.
        int phases = getValue();
        if (phases >= 1 && phases <= 4) {
            setError(null);
            return true;
        }
        formField.setError(locale.formCreateNumberOfPhasesIsInvalid());
        return false;
    }

    @Override
    public void formFieldValueChanged() {
        super.formFieldValueChanged();
        handler.handle(this);
    }
}
