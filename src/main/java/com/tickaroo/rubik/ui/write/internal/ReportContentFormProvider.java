/*
 * Shows a popover form with a message and a segment switch that lists every report content type,
 * then passes the chosen type to the handler given at construction. startUpdatingForm builds the
 * form and must run before submit, because it fills possibleValues and the segment switch that
 * submit reads. The switch holds an index, and submit maps it back through possibleValues. The
 * localized labels were built from that same array, in the same order, so each index matches its
 * label. After the handler runs, success is reported, and the form button then finishes the form.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphType;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.client.ITextParagraphElement;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.sync.TikEnums;

/**
 * This {@link AbstractFormProvider} implementation is responsible for asking
 * for a {@link TikEnums.TikModelReportContentType} and send it to the given
 * {@link Handler}
 *
 */
@JsType
public class ReportContentFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, IFormButtonDelegate {
    /**
     * Receives the selected type; it is called synchronously inside submit.
     */
    private final Handler<TikEnums.TikModelReportContentType> handler;
    private ITextParagraphElement textParagraphElement;
    private ISegmentSwitchFormField segmentSwitch;
    /**
     * All enum constants in declaration order; index i of the switch corresponds to
     * possibleValues[i].
     */
    private TikEnums.TikModelReportContentType[] possibleValues;
    private IFormFieldDelegate<ISegmentSwitchFormField> segmentSwitchDelegate;

    @JsExport
    public ReportContentFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, Handler<TikEnums.TikModelReportContentType> handler) {
        super(sportstypeManager, environment);
        this.handler = handler;
    }

    /**
     * form creating code
     *
     * @param presenter The {@link IPopoverFormPresenter} the form will be shown
     * in.
     */
    @Override
    public void startUpdatingForm(IPopoverFormPresenter presenter, IScreenPresenter parent) {
        super.startUpdatingForm(presenter, parent);
        presenter.willCreateForm();

        // Visible group
        IFormFieldGroup visibleGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

        // Text paragraph with the message
        FormTextParagraphDescriptor textDescriptor = new FormTextParagraphDescriptor(FormTextParagraphType.Default, environment.locale().general().formEditReportContentTypeMessage());
        textParagraphElement = presenter.createTextParagraph(visibleGroup, textDescriptor);

        // Create SegmentSwitch
        createSegmentSwitch(presenter, visibleGroup);

        // Creating final group and button
        IFormFieldGroup finalGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
        FormButtonDescriptor submitButtonDescriptor = new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary);
        presenter.createFormButton(finalGroup, submitButtonDescriptor, this);
        presenter.createCancelButton(environment.locale().general().cancel());

        presenter.didCreateForm();
    }

    /**
     * Creates the SegmentSwitch
     *
     * @param presenter The {@link IPopoverFormPresenter} the form will be shown
     * in.
     * @param visibleGroup the {@link IFormFieldGroup} where we create the
     * segmentSwitch.
     */
    private void createSegmentSwitch(IPopoverFormPresenter presenter, IFormFieldGroup visibleGroup) {
        // SegmentSwitch value initialization
        IIntValue defaultValue = environment.getApiFactory().createIntValue();
        // Index 0 preselects the first declared content type.
        defaultValue.setValue(0);

        // All options
        possibleValues = TikEnums.TikModelReportContentType.values();
        String[] possibleValuesNames = new String[possibleValues.length];
        for (int i = 0; i < possibleValues.length; i++) {
            // Labels are built in the same order as possibleValues; a constant that highlightName
            // does not cover gets a null label.
            possibleValuesNames[i] = highlightName(environment, possibleValues[i]);
        }

        // Besides the return value of the create call, the delegate also stores any field the
        // presenter hands it into segmentSwitch. Value changes need no reaction, because submit
        // reads the value directly.
        segmentSwitchDelegate = new IFormFieldDelegate<ISegmentSwitchFormField>() {

            @Override
            public void setFormField(ISegmentSwitchFormField formField) {
                segmentSwitch = formField;
            }

            @Override
            public void formFieldValueChanged() {
            }

        };

        // Create Field
        segmentSwitch = presenter.createSegementSwitchFormField(
                visibleGroup,
                new SegmentSwitchFormFieldDescriptor(environment.locale().general().formEditReportContentTypeTitle(), null,
                        defaultValue,
                        true, possibleValuesNames),
                segmentSwitchDelegate);
    }

    private static String highlightName(IRubikEnvironment environment, TikEnums.TikModelReportContentType eventType) {
        // Maps each listed constant to its localized label; for example, Spam yields
        // formEditEventReportContentTypeSpam. Constants without a case return null.
        switch (eventType) {
        case Spam:
            return environment.locale().general().formEditEventReportContentTypeSpam();
        case Other:
            return environment.locale().general().formEditEventReportContentTypeOther();
        case Copyright:
            return environment.locale().general().formEditEventReportContentTypeCopyright();
        case Nudity:
            return environment.locale().general().formEditEventReportContentTypeNudity();
        case Violence:
            return environment.locale().general().formEditEventReportContentTypeViolence();
        default:
            return null;
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Drops the field references after the base class disposes; submit must not run
        // afterwards, because it reads segmentSwitch.
        segmentSwitch = null;
        segmentSwitchDelegate = null;
        textParagraphElement = null;
    }

    /**
     * Submit the form
     *
     * @param callback the {@link ISubmitCallback} that keeps us
     * informed
     */
    @Override
    public void submit(ISubmitCallback callback) {
        IIntValue value = segmentSwitch.getValue();
        // Example: if the user picks the third segment, the value is 2, and the third declared
        // constant is handed to the handler.
        TikEnums.TikModelReportContentType reportContentType = possibleValues[value.getValue()];
        handler.handle(reportContentType);
        // Success is reported with no local id or reference, since none is produced here.
        callback.submitSucceeded(null, null);
    }

    @Override
    public void onFormButtonClicked() {
        submit(new ISubmitCallback() {
            @Override
            public void submitFailedWithValidationError() {
            }

            @Override
            public void submitFailedWithError(String errorMessage) {
                withFormPresenter(new DefaultErrorCallableWithPresenter<>(errorMessage));
            }

            @Override
            public void submitSucceeded(String localId, IAbstractRef ref) {
                // Closes the form with a null response; errors instead show a message through the
                // presenter.
                withFormPresenter(new DefaultFinishFormCallableWithPresenter<>(null));
            }
        });
    }
}
