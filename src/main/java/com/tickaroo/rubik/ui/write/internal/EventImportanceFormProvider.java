/*
 * Builds a popover form that edits an event's highlight type and, for milestones only, its
 * headline, then hands the result to the caller's handler as a list of modifications.
 * startUpdatingForm first creates the segment switch and then the headline field. It then calls
 * updateUI, which shows the headline field only while the selected position maps to Milestone; the
 * switch delegate reruns updateUI on every change. The save button reaches submit through
 * onFormButtonClicked. submit validates the input, builds one highlight and one headline
 * modification against the game's current version, and reports the outcome to the callback. The
 * field references and possibleValues are set during form creation, so updateUI and submit assume
 * startUpdatingForm has already run.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums.TikModelEventHighlightType;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateEventHeadlineModification;
import com.tickaroo.sync.modification.IUpdateEventHighlightModification;

import java.util.ArrayList;
import java.util.List;

/**
 * Form provider for the event importance form. Contains one segmented switch and
 * one string field for editing the event's importance.
 */
@JsType
public class EventImportanceFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, IFormButtonDelegate {

    /**
     * Supplies the version used as the base of each modification and the local id reported on
     * success.
     */
    private final IGame game;
    /**
     * The event being edited; its current highlight picks the initial switch position and its
     * headline fills the text field.
     */
    private final IEvent event;
    /**
     * Receives the finished modification list; nothing is sent to it when validation fails.
     */
    private final Handler<List<IBasicModification>> handler;

    /**
     * The presenter may later swap the field objects through setFormField, so these references
     * always follow the latest field.
     */
    private IFormFieldDelegate<IStringFormField> stringFieldDelegate;
    private IStringFormField stringField;
    private IFormFieldDelegate<ISegmentSwitchFormField> segmentSwitchDelegate;
    private ISegmentSwitchFormField segmentSwitch;
    /**
     * Enum constants in declaration order; switch position i always means possibleValues[i], both
     * when building the labels and when reading the selection back.
     */
    private TikModelEventHighlightType[] possibleValues;

    /**
     * Only stores its arguments; no fields exist until startUpdatingForm is called.
     */
    @JsExport
    public EventImportanceFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game, IEvent event, Handler<List<IBasicModification>> handler) {
        super(sportstypeManager, environment);

        this.game = game;
        this.event = event;
        this.handler = handler;
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter presenter, IScreenPresenter screenPresenter) {
        super.startUpdatingForm(presenter, screenPresenter);
        // willCreateForm here and didCreateForm at the end bracket every field and button created
        // in between.
        presenter.willCreateForm();

        IFormFieldGroup mainGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

        // Must run before updateUI, which reads segmentSwitch and possibleValues.
        createSegmentSwitch(presenter, mainGroup);

        // A null headline becomes an empty string, so the text field never starts with a null
        // value.
        String headline = "";
        if (event.getHeadline() != null) {
            headline = event.getHeadline();
        }

        // The delegate's change callback is empty because the headline is only read at submit
        // time.
        stringField = presenter.createStringFormField(mainGroup, new StringFormFieldDescriptor(null, environment.locale().general().formEditEventImportanceMilestoneAltText(), headline), stringFieldDelegate = new IFormFieldDelegate<IStringFormField>() {
            @Override
            public void setFormField(IStringFormField formField) {
                EventImportanceFormProvider.this.stringField = formField;
            }

            @Override
            public void formFieldValueChanged() {

            }
        });
        // Runs only after both fields exist, because it reads the switch and sets the string
        // field's visibility; this sets the starting visibility.
        updateUI();

        IFormFieldGroup auxGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
        // Passes this as the button delegate, so a click reaches onFormButtonClicked.
        presenter.createFormButton(auxGroup, new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary), this);
        presenter.createCancelButton(environment.locale().general().cancel());

        presenter.didCreateForm();

    }

    private void createSegmentSwitch(IPopoverFormPresenter presenter, IFormFieldGroup mainGroup) {
        // Defaults to position 0, the first enum constant, when the event's highlight matches no
        // constant.
        IIntValue initialPosition = environment.getApiFactory().createIntValue();
        initialPosition.setValue(0);

        possibleValues = TikModelEventHighlightType.values();
        String[] availableHighlights = new String[possibleValues.length];
        for (int i = 0; i < possibleValues.length; i++) {
            availableHighlights[i] = highlightName(environment, possibleValues[i]);
            // Matches on the internal value the event stores; for example, if it equals the
            // internal value of the fourth constant, the switch starts at position 3.
            if (possibleValues[i].getInternalValue().equals(event.getHighlight())) {
                initialPosition.setValue(i);
            }
        }

        segmentSwitch = presenter.createSegementSwitchFormField(mainGroup, new SegmentSwitchFormFieldDescriptor(environment.locale().general().formEditEventImportanceTitle(), null, initialPosition,
                true, availableHighlights), segmentSwitchDelegate = new IFormFieldDelegate<ISegmentSwitchFormField>() {
                    @Override
                    public void setFormField(ISegmentSwitchFormField formField) {
                        EventImportanceFormProvider.this.segmentSwitch = formField;
                    }

                    @Override
                    public void formFieldValueChanged() {
                        // Each switch change re-evaluates whether the headline field is shown.
                        updateUI();
                    }
                });
    }

    private void updateUI() {
        // The position must lie within 0 to possibleValues.length - 1, or the array lookup throws.
        IIntValue position = segmentSwitch.getValue();
        if (possibleValues[position.getValue()] == TikModelEventHighlightType.Milestone) {
            stringField.setVisible(true);
        }
        else {
            stringField.setVisible(false);
        }
    }

    /**
     * Maps each of the five listed constants to its localized label; any other constant falls
     * through to null, and that null becomes its switch label.
     */
    private static String highlightName(IRubikEnvironment environment, TikModelEventHighlightType highlight) {
        switch (highlight) {
            case None:
                return environment.locale().general().formEditEventImportanceNone();
            case InPlace:
                return environment.locale().general().formEditEventImportanceInPlace();
            case Sticky:
                return environment.locale().general().formEditEventImportanceSticky();
            case StickyNoHighlight:
                return environment.locale().general().formEditEventImportanceStickyNoHighlight();
            case Milestone:
                return environment.locale().general().formEditEventImportanceMilestone();
        }
        return null;
    }

    @Override
    public void dispose() {
        // Clears the fields after the superclass cleanup, so updateUI and submit must not run
        // after dispose.
        super.dispose();

        stringField = null;
        stringFieldDelegate = null;
        segmentSwitch = null;
        segmentSwitchDelegate = null;

    }

    @Override
    public void submit(ISubmitCallback submitCallback) {
        IIntValue importanceValue = segmentSwitch.getValue();
        TikModelEventHighlightType importance = possibleValues[importanceValue.getValue()];
        // The headline is trimmed first, so a title of only spaces, such as "   ", counts as
        // empty.
        String title = Helpers.getTrimmedString(stringField.getValue());

        // Milestone with an empty trimmed title puts the error on the headline field and reports a
        // validation failure; nothing reaches the handler.
        if (importance == TikModelEventHighlightType.Milestone && title.length() <= 0) {
            stringField.setError(environment.locale().general().formEditEventImportanceTitleMissing());
            submitCallback.submitFailedWithValidationError();
        }
        else {
            // On success the list always holds two entries, the highlight first and then the
            // headline.
            List<IBasicModification> modifications = new ArrayList<IBasicModification>();

            // Add the event importance
            IUpdateEventHighlightModification importanceModification = environment.getWriteFactory().createUpdateEventHighlightModification();
            // Each modification gets its own generated id and uses the game's current version as
            // its base.
            importanceModification.set_id(UniqueIdGenerator.generateGUID(environment));
            importanceModification.setBase(game.getVersion());
            importanceModification.setEventLocalId(event.getLocalId());
            importanceModification.setHighlight(importance.getInternalValue());

            modifications.add(importanceModification);

            // Add the headline, set only for milestones
            IUpdateEventHeadlineModification headlineModification = environment.getWriteFactory().createUpdateEventHeadlineModification();
            headlineModification.set_id(UniqueIdGenerator.generateGUID(environment));
            headlineModification.setBase(game.getVersion());
            headlineModification.setEventLocalId(event.getLocalId());
            // For any non-milestone highlight the headline modification is still sent, but
            // setHeadline is never called on it.
            if (importance == TikModelEventHighlightType.Milestone) {
                headlineModification.setHeadline(title);
            }

            modifications.add(headlineModification);

            // The handler gets the list before the callback reports success with the game's local
            // id and no ref.
            handler.handle(modifications);
            submitCallback.submitSucceeded(game.getLocalId(), null);
        }

    }

    /**
     * Success closes the form through the presenter. Validation failure does nothing more, because
     * submit has already set the error on the field. An error message is passed on to the error
     * callable.
     */
    @Override
    public void onFormButtonClicked() {
        submit(new ISubmitCallback() {
            @Override
            public void submitSucceeded(String newGameId, IAbstractRef game) {
                withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(null));
            }

            @Override
            public void submitFailedWithValidationError() {
            }

            @Override
            public void submitFailedWithError(String errorMessage) {
                withFormPresenter(new DefaultErrorCallableWithPresenter<IPopoverFormPresenter>(errorMessage));
            }
        });

    }
}
