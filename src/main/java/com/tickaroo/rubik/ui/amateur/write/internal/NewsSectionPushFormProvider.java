/*
 * Shows a popover form for sending a push notification to a news section, optionally limited to
 * one team. No status is fetched: the form with empty title and message fields and a send button
 * is built as soon as the form starts updating. submit applies the same blank-message check as the
 * field's delegate, then POSTs title and message as endpoint parameters, and currentRequest lets
 * stopUpdatingScreen cancel that request.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.AbstractPopoverFormProvider;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sharedmodel.IModel;

public class NewsSectionPushFormProvider extends AbstractPopoverFormProvider implements IFormFieldDelegate {

    private final IRubikAmateurEnvironment environment;

    private ApiEndpoint pushSendEndpoint = ApiEndpoint.NewsSectionPushSend;

    private String scopeTeamId;

    /**
     * Holds only the send request, because this form makes no status request; its callback resets
     * it to null.
     */
    private Cancellable currentRequest;

    private IStringFormField titleField;

    private IStringFormField messageField;

    public NewsSectionPushFormProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment,
                                       String scopeTeamId) {
        super(sportstypeManager, environment);

        this.scopeTeamId = scopeTeamId;
        this.environment = environment;
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresenter, screenPresenter);
        // The form is built synchronously here, so titleField and messageField already exist by
        // the time submit can run.
        loadForm(formPresenter);
    }

    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();

        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

    /**
     * The scope_team_id parameter is left out when scopeTeamId is null or empty, so a null or
     * empty value yields only client_id, while a set team id yields scope_team_id and client_id.
     */
    private ParamsBuilder params() {
        if (Helpers.isStringEmptyOrNull(scopeTeamId)) {
            return new ParamsBuilder().addParam("client_id", environment.getAppId());
        } else {
            return new ParamsBuilder().addParam("scope_team_id", scopeTeamId).addParam("client_id", environment.getAppId());
        }
    }

    @Override
    public void submit(final ISubmitCallback callback) {
        // Stops before any request when the message is null or empty, marking the field instead of
        // calling the callback.
        if (messageField.getValue() == null || messageField.getValue().isEmpty()) {
            messageField.setError(environment.locale().general().formFieldErrorBlank());
            return;
        }

        // Title and message are added to the endpoint path as parameters, and the POST body is
        // null.
        String endpointPath = pushSendEndpoint.getEndpointPathWithParams(params().addParam("title", titleField.getValue())
                .addParam("message", messageField.getValue()));

        currentRequest = environment.makeApiRequest(HttpRequestMethod.POST, endpointPath, null, new HttpResponseCallback<IModel>() {
            @Override
            public void onRequestComplete(HttpResponse<IModel> response) {
                currentRequest = null;
                // Statuses below 400 count as success; anything from 400 upward reports the
                // localized send-failed text.
                if (response.getStatus() < 400) {
                    callback.submitSucceeded(null, null);
                } else {
                    callback.submitFailedWithError(environment.amateurLocale().sendNewsPushFailed());
                }
            }
        });
    }

    private void loadForm(final IPopoverFormPresenter formPresenter) {
        formPresenter.willCreateForm();

        IFormFieldGroup group = formPresenter.createFormGroup(new FormFieldGroupDescriptor(environment.amateurLocale()
                .sendNewsPushNotificationGroupTitle(), FormGroupArea.MainArea, true));

        // Both fields start with no value, and their last descriptor flag is always true here,
        // unlike the event form, which sets that flag from the push state.
        titleField = formPresenter.createStringFormField(group, new StringFormFieldDescriptor("Titel", null, null,
                StringFormFieldDescriptor.KeyboardType.Text, false, true), this);
        messageField = formPresenter.createStringFormField(group,
                new StringFormFieldDescriptor("Text", null, null, StringFormFieldDescriptor.KeyboardType.Text, true, true),
                new IFormFieldDelegate() {
                    @Override
                    public void formFieldValueChanged() {
                        if (messageField.getValue() == null || messageField.getValue().isEmpty()) {
                            messageField.setError(environment.locale().general().formFieldErrorBlank());
                        } else {
                            messageField.setError(null);
                        }
                    }

                    @Override
                    public void setFormField(IFormField field) {
                    }
                });

        createDefaultSubmitButtons(formPresenter, environment.amateurLocale().sendNewsPushButtonTitle());

        formPresenter.didCreateForm();
    }

    /**
     * No-op delegate for the title field, which is never validated.
     */
    @Override
    public void formFieldValueChanged() {
        // Do nothing.
    }

    @Override
    public void setFormField(IFormField formField) {
        // Do nothing.
    }
}
