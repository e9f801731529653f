/*
 * Wraps a two-segment switch that chooses between the home team and the away team of a team game,
 * and exposes the choice as a Boolean. True means home (segment 0), false means away (segment 1),
 * and null means nothing is chosen. The constructor builds the field with the two team names as
 * labels and an optional initial choice. Every user change is passed to the handler it receives,
 * after the base class has handled the change.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

@JsType
public class TeamSelectFormFieldController extends AbstractFieldController<Boolean, ISegmentSwitchFormField> implements IFormFieldTraitUpdatableTitle {

    private final ITeamGameMetaInfo teamGameMetaInfo;
    private final Handler<TeamSelectFormFieldController> valueChanged;

    @JsExport
    public TeamSelectFormFieldController(IRubikEnvironment environment, IPopoverFormPresenter formPresenter, IFormFieldGroup group, String altText, ITeamGameMetaInfo teamGameMetaInfo, Boolean initialValue, Handler<TeamSelectFormFieldController> valueChangedHandler) {
        super(environment, altText);

        this.teamGameMetaInfo = teamGameMetaInfo;
        this.valueChanged = valueChangedHandler;

        // A null initial value leaves the switch without a selection, and validate later reports
        // that as a missing team.
        IIntValue choiceValue = null;
        if (initialValue != null) {
            choiceValue = environment.getApiFactory().createIntValue();
            if (initialValue) {
                // set home as chosen team
                choiceValue.setValue(0);
            } else {
                choiceValue.setValue(1);
            }
        }

        // The label order must match the 0/1 mapping used in setValue and getValue, with the home
        // name first and the away name second.
        SegmentSwitchFormFieldDescriptor segmentSwitchFormFieldDescriptor = new SegmentSwitchFormFieldDescriptor(
                environment.locale().general().formEventSelectTeamTitle(),
                environment.locale().general().formEventSelectTeamAltText(),
                choiceValue, true,
                new String[]{teamGameMetaInfo.getHomeTeam().getName(), teamGameMetaInfo.getAwayTeam().getName()}
        );
        this.formField = formPresenter.createSegementSwitchFormField(group, segmentSwitchFormFieldDescriptor, this);
    }

    @Override
    public void setValue(Boolean home) {
        if(home == null) {
            formField.setValue(null);
        } else if (home) {
            IIntValue apiIntValue = environment.getApiFactory().createIntValue();
            apiIntValue.setValue(0);
            formField.setValue(apiIntValue);
        } else {
            IIntValue apiIntValue = environment.getApiFactory().createIntValue();
            apiIntValue.setValue(1);
            formField.setValue(apiIntValue);
        }
    }

    @Override
    public Boolean getValue() {
        IIntValue intValue = formField.getValue();
        if (intValue == null) {
            return null;
        }
        // Only indices 0 and 1 map to a team. Any other index throws, because the switch has just
        // two segments.
        switch (intValue.getValue()) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                throw new IllegalArgumentException("Team must either be null or Home or Away");
        }
    }

    @Override
    public boolean validate() {
        // Sets the missing-team error when nothing is chosen and clears it otherwise, so a later
        // valid choice removes an earlier error.
        if(getValue() == null) {
            formField.setError(environment.locale().general().formEventSelectTeamMissing());
            return false;
        } else {
            formField.setError(null);
            return true;
        }
    }

    @Override
    public void setTitle(String title) {
        // Does nothing while formField is null.
        if (formField != null) {
            formField.setTitle(title);
        }
    }

    @Override
    public void formFieldValueChanged() {
        super.formFieldValueChanged();

        valueChanged.handle(this);
    }
}
