/*
 * Shows a popover form for sending a push notification about one event of a game. Starting the
 * form first fetches the push status with a GET, and the reply decides what gets built. A
 * not-yet-sent push gets editable title and message fields plus a send button. A sent push gets a
 * note with its send time and a cancel button. A 404 or other error gets an info paragraph. submit
 * checks the message, then POSTs title and message; currentRequest tracks the request in flight so
 * stopping the screen can cancel it.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.tickaroo.apimodel.IEventPushNotification;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.i18n.IRubikDateTimeFormatter;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphType;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.AbstractPopoverFormProvider;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sharedmodel.IModel;

public class NewsEventPushFormProvider extends AbstractPopoverFormProvider implements IFormFieldDelegate {

    /**
     * Kept as its own field, as well as being passed to super, because this class needs the
     * amateur-specific locale texts, app id and API requests.
     */
    private final IRubikAmateurEnvironment environment;

    private ApiEndpoint pushStatusEndpoint = ApiEndpoint.NewsPushMetaData;

    private ApiEndpoint pushSendEndpoint = ApiEndpoint.NewsPushSend;

    private String gameLocalID;

    private String eventID;

    /**
     * Set when a request starts and cleared to null by that request's callback. Only one request
     * is tracked, so a submit replaces the reference to any earlier request.
     */
    private Cancellable currentRequest;

    /**
     * Both fields are assigned only in loadForm's push-notification branch and stay null in the
     * info-text branches.
     */
    private IStringFormField titleField;

    private IStringFormField messageField;

    public NewsEventPushFormProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, String gameLocalID, String eventID) {
        super(sportstypeManager, environment);

        this.eventID = eventID;
        this.gameLocalID = gameLocalID;
        this.environment = environment;
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresenter, screenPresenter);
        // Runs after super so the base setup is done before the status request goes out; the form
        // is built only when the reply arrives.
        loadNewsPushStatus(formPresenter);
    }

    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();

        // The null check covers the case where the last request already completed and its callback
        // cleared the field.
        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

    /**
     * Builds a new builder on each call, so the title and message that submit adds never end up in
     * the status request's parameters.
     */
    private ParamsBuilder params() {
        return new ParamsBuilder().addParam("ticker_local_id", gameLocalID).addParam("event_id", eventID)
                .addParam("client_id", environment.getAppId());
    }

    @Override
    public void submit(final ISubmitCallback callback) {
        // A null or empty message sets the field error and returns before any request, so the
        // callback is not called in that case.
        if (messageField.getValue() == null || messageField.getValue().isEmpty()) {
            messageField.setError(environment.locale().general().formFieldErrorBlank());
            return;
        }

        // Title and message go into the endpoint path as parameters, and the request body is null.
        String endpointPath = pushSendEndpoint.getEndpointPathWithParams(params().addParam("title", titleField.getValue())
                .addParam("message", messageField.getValue()));

        currentRequest = environment.makeApiRequest(HttpRequestMethod.POST, endpointPath, null, new HttpResponseCallback<IModel>() {
            @Override
            public void onRequestComplete(HttpResponse<IModel> response) {
                currentRequest = null;
                // Any status below 400 counts as success. For example, 200 leads to
                // submitSucceeded, while 403 or 500 leads to the localized send-failed error.
                if (response.getStatus() < 400) {
                    callback.submitSucceeded(null, null);
                } else {
                    callback.submitFailedWithError(environment.amateurLocale().sendNewsPushFailed());
                }
            }
        });
    }

    /**
     * Expects either a push notification or an info text. If both are null, only willCreateForm
     * and didCreateForm run and the form stays empty.
     */
    private void loadForm(final IPopoverFormPresenter formPresenter, IEventPushNotification pushNotification, String infoText) {
        formPresenter.willCreateForm();

        if (pushNotification != null) {
            IFormFieldGroup group = formPresenter.createFormGroup(new FormFieldGroupDescriptor(environment.amateurLocale()
                    .sendNewsPushNotificationGroupTitle(), FormGroupArea.MainArea, true));

            // A createdAt of 0 means the push has not been sent yet. That flag goes to both field
            // descriptors and decides which buttons are created below.
            boolean isNotYetSend = pushNotification.getCreatedAt() == 0;
            titleField = formPresenter.createStringFormField(group, new StringFormFieldDescriptor("Titel", null, pushNotification.getTitle(),
                    StringFormFieldDescriptor.KeyboardType.Text, false, isNotYetSend), this);
            // The message field gets its own delegate that checks the value after every change,
            // setting the blank error or clearing it. The title field uses this provider's no-op
            // delegate.
            messageField = formPresenter.createStringFormField(group,
                    new StringFormFieldDescriptor("Text", null, pushNotification.getMessage(), StringFormFieldDescriptor.KeyboardType.Text, true,
                            isNotYetSend),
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

            if (isNotYetSend) {
                createDefaultSubmitButtons(formPresenter, environment.amateurLocale().sendNewsPushButtonTitle());
            } else {
                // For a push that was already sent, the send time is formatted into a paragraph in
                // the secondary area. Only a cancel button is offered, so this form offers no way
                // to send it again.
                IFormFieldGroup secondaryGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, true));

                formPresenter.createTextParagraph(secondaryGroup, new FormTextParagraphDescriptor(
                        FormTextParagraphType.Default, environment.amateurLocale().sendNewsPushDescriptionAlreadySend(
                        environment.locale().formatDateTime(pushNotification.getCreatedAt(), IRubikDateTimeFormatter.DateTimeFormat.Normal))));

                formPresenter.createCancelButton(environment.locale().general().cancel());
            }

        } else if (infoText != null) {
            IFormFieldGroup group = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

            formPresenter.createTextParagraph(group,
                    new FormTextParagraphDescriptor(FormTextParagraphType.Default, infoText));

            formPresenter.createCancelButton(environment.locale().general().cancel());
        }

        // Runs in every branch, so each willCreateForm call above is matched.
        formPresenter.didCreateForm();
    }

    private void loadNewsPushStatus(final IPopoverFormPresenter formPresenter) {
        String endpoint = pushStatusEndpoint.getEndpointPathWithParams(params());

        currentRequest = environment.makeApiRequest(HttpRequestMethod.GET, endpoint, null, new HttpResponseCallback<IModel>() {
            @Override
            public void onRequestComplete(HttpResponse<IModel> response) {
                currentRequest = null;

                // Maps the status reply to one of three forms. Below 400, the entity is cast to
                // IEventPushNotification and the fields are built. Exactly 404 shows the
                // temporarily-unavailable text. Any other status of 400 or more, such as 403 or
                // 500, shows the forbidden text.
                if (response.getStatus() < 400) {
                    loadForm(formPresenter, (IEventPushNotification) response.getEntity(), null);

                } else if (response.getStatus() == 404) {
                    loadForm(formPresenter, null, environment.amateurLocale().sendNewsPushDescriptionTempNotAvailable());

                } else {
                    loadForm(formPresenter, null, environment.amateurLocale().sendNewsPushDescriptionForbidden());
                }
            }
        });
    }

    /**
     * Both delegate methods do nothing; they serve only the title field, which has no validation.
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
