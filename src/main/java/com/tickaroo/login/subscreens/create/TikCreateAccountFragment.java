/*
 * Registration form for a new account, with username, email and password inputs plus terms and
 * privacy checkboxes that must both be ticked, all checked locally before the presenter's register
 * call. The result comes back through the Mosby LCE methods: showLoading hides the submit button,
 * setData stores the registered user and sends a sign_up tracking event, and showError or
 * showContent show the button again. For an HTTP error whose body holds field validation errors,
 * getErrorMessage puts each message on its input wrapper and sets dontShowError, which
 * showLightError checks to skip its message once before clearing the flag. An email given through
 * withEmail goes into the arguments and is prefilled when the view is built.
 */
package com.tickaroo.login.subscreens.create;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IValidationError;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.client.TikModelOperationsConverterFactory;
import com.tickaroo.login.R;
import com.tickaroo.login.core.TikAppFragment;
import com.tickaroo.login.utils.text.RFC822EmailPattern;
import com.tickaroo.login.utils.text.TikMaterialShakingTextInput;
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils;
import com.tickaroo.tiklib.string.TikStringUtils;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class TikCreateAccountFragment extends TikAppFragment<View, IRegisteredUser, TikCreateAccountView, TikCreateAccountPresenter> implements TikCreateAccountView {

    /**
     * Arguments key under which withEmail stores the prefilled email and onViewCreated reads it
     * back.
     */
    private static final String KEY_EMAIL = "key_email";

    private EditText username;
    private EditText password;
    private EditText email;

    private String preflightEmail;

    /**
     * Last result passed to setData, handed back by getData.
     */
    private IRegisteredUser registeredUser;

    /**
     * Only a non-empty email is stored; existing arguments are reused so other keys in them are
     * kept, and this is returned for chaining after construction.
     */
    public TikCreateAccountFragment withEmail(String emailPrefilledForCreatePreflight) {
        if (TikStringUtils.isNotEmpty(emailPrefilledForCreatePreflight)) {
            Bundle arguments;
            if (getArguments() != null) {
                arguments = getArguments();
            } else {
                arguments = new Bundle();
            }
            arguments.putString(KEY_EMAIL, emailPrefilledForCreatePreflight);
            setArguments(arguments);
        }
        return this;
    }

    private TikMaterialShakingTextInput usernameWrapper;
    private TikMaterialShakingTextInput emailWrapper;
    private TikMaterialShakingTextInput passwordWrapper;

    private View submit;

    /**
     * Set when server field errors were shown on the inputs; showLightError reads it to skip the
     * generic message once and then resets it.
     */
    private boolean dontShowError;

    private CheckBox terms;
    private CheckBox privacy;

    @Override
    protected Integer getLayoutRes() {
        return R.layout.fragment_login_create_account;
    }

    /**
     * Submits on an Enter key event or the IME Done action; returning false leaves the event
     * unconsumed so default handling still runs.
     */
    private final TextView.OnEditorActionListener submitListener = (view, actionId, event) -> {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            onSubmitClicked();
        }
        return false;
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null when no arguments or no KEY_EMAIL entry were set through withEmail.
        preflightEmail = getArguments() != null ? getArguments().getString(KEY_EMAIL) : null;

        username = view.findViewById(R.id.username);
        password = view.findViewById(R.id.password);
        email = view.findViewById(R.id.email);

        usernameWrapper = view.findViewById(R.id.username_wrapper);
        passwordWrapper = view.findViewById(R.id.password_wrapper);
        emailWrapper = view.findViewById(R.id.email_wrapper);

        submit = view.findViewById(R.id.submit);

        submit.setOnClickListener(v -> onSubmitClicked());

        terms = view.findViewById(R.id.create_account_terms_checkbox);
        // Lets links inside the checkbox labels be tapped.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        privacy = view.findViewById(R.id.create_account_privacy_checkbox);
        privacy.setMovementMethod(LinkMovementMethod.getInstance());

        email.setOnEditorActionListener(submitListener);
        password.setOnEditorActionListener(submitListener);
        username.setOnEditorActionListener(submitListener);

        // Prefills only a non-empty email; otherwise the field keeps its layout default.
        if (TikStringUtils.isNotEmpty(preflightEmail)) {
            email.setText(preflightEmail);
        }

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears a shown error as soon as the user edits the field; the two watchers below
                // do the same for password and username.
                emailWrapper.setError(null);
            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordWrapper.setError(null);
            }
        });

        username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                usernameWrapper.setError(null);
            }
        });

        // Ticking or unticking a box clears the error set by isCheckboxesChecked.
        terms.setOnCheckedChangeListener((buttonView, isChecked) -> terms.setError(null));

        privacy.setOnCheckedChangeListener((buttonView, isChecked) -> privacy.setError(null));

        username.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        TikTrackConfig.viewAppeared("/android/Login/CreateAccount", true, ITikTrackCallback.LoadType.TYPE_LOAD, null);
    }

    @NonNull
    @Override
    public TikCreateAccountPresenter createPresenter() {
        // The presenter gets the API and user-manager singletons for the hosting activity.
        return new TikCreateAccountPresenter(TickarooApiProvider.getSingleton(getActivity()), TikUserManagerProvider.getSingleton(getActivity()));
    }

    @Override
    public LceViewState<IRegisteredUser, TikCreateAccountView> createViewState() {
        // Retaining view state, so the LCE state is restored after a configuration change.
        return new RetainingLceViewState<>();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Nothing is fetched up front; the form simply shows as content until submit.
        showContent();
    }

    @Override
    public void setData(IRegisteredUser data) {
        registeredUser = data;
        // The sign_up event is sent only when a tracking callback is configured.
        ITikTrackCallback trackCallback = TikTrackConfig.getTrackCallback();
        if (trackCallback != null) {
            trackCallback.event("sign_up", "sign_up", true);
        }
    }

    private void onSubmitClicked() {
        // Old errors are cleared first so only problems from this attempt are shown.
        usernameWrapper.setError(null);
        emailWrapper.setError(null);
        passwordWrapper.setError(null);

        // Stops at the first invalid input
        if (usernameWrapper.isValid(username.getText(), null, 0)
                && emailWrapper.isValid(email.getText(), RFC822EmailPattern.getPattern(), R.string.input_error_not_valid_email)
                && passwordWrapper.isValid(password.getText(), null, 0)
                && isCheckboxesChecked()) {
            // Keyboard is hidden before the request so the loading state and any error stay
            // visible.
            TikKeyboardUtils.hideKeyboard(contentView);
            // Arguments go to register in the order email, username, password.
            presenter.register(email.getText().toString(), username.getText().toString(), password.getText().toString());
        }
    }

    private boolean isCheckboxesChecked() {
        // Both boxes get their error state updated, even when the first is unchecked, so every
        // missing consent shows at once; this only runs once the three text fields have passed.
        boolean valid = terms.isChecked() && privacy.isChecked();
        if (!terms.isChecked()) {
            terms.setError(getString(R.string.create_account_terms_error));
        } else {
            terms.setError(null);
        }
        if (!privacy.isChecked()) {
            privacy.setError(getString(R.string.create_account_privacy_error));
        } else {
            privacy.setError(null);
        }
        return valid;
    }

    /**
     * Focus is requested before the error is set; with several field errors the last wrapper
     * handled ends up focused.
     */
    private void shake(TikMaterialShakingTextInput wrapper, CharSequence errorMessage) {
        wrapper.requestFocus();
        wrapper.setError(errorMessage);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Only HTTP errors can carry field validation errors; anything else goes straight to the
        // base message.
        if (e instanceof HttpException) {
            try {
                ResponseBody errorBody = ((HttpException) e).response().errorBody();
                String errorJson = null;
                if (errorBody != null) {
                    // string() consumes the body stream, so it is read once into errorJson.
                    errorJson = ((HttpException) e).response().errorBody().string();
                }
                IValidationError validationError = null;
                if (errorJson != null) {
                    // The JSON is parsed with the shared model converter into IValidationError; a
                    // null body leaves validationError null and skips the loop.
                    validationError = TikModelOperationsConverterFactory.INSTANCE.getModelOperations().deserializeModel(errorJson, IValidationError.class);

                }
                if (validationError != null && validationError.getErrors() != null) {
                    for (int i = 0; i < validationError.getErrors().length; i++) {
                        String error = validationError.getErrors()[i].getError();
                        String attribute = validationError.getErrors()[i].getAttribute();
                        // Only non-empty messages for username, password or email reach a field;
                        // other attributes are ignored and leave dontShowError unchanged. Example:
                        // errors [{attribute "email", error "taken"}] puts "taken" on
                        // emailWrapper, sets dontShowError and the method returns "".
                        if (!error.isEmpty()) {
                            switch (attribute) {
                                case "username":
                                    shake(usernameWrapper, error);
                                    dontShowError = true;
                                    break;
                                case "password":
                                    shake(passwordWrapper, error);
                                    dontShowError = true;
                                    break;
                                case "email":
                                    shake(emailWrapper, error);
                                    dontShowError = true;
                                    break;
                            }
                        }
                    }
                }
                // An empty message stands for "already shown on the fields".
                if (dontShowError) {
                    return "";
                }
            } catch (Exception ex) {
                // Any failure while reading or parsing the body is printed and falls through to
                // the base message.
                ex.printStackTrace();
            }

        }
        // Reached for non-HTTP errors, unparsable bodies, or bodies without a matching field
        // error.
        return super.getErrorMessage(e, pullToRefresh);
    }

    @Override
    protected void showLightError(String errorMessage) {
        // One suppression per flag set: the flag is cleared here so the next error shows normally.
        if (!dontShowError) {
            super.showLightError(errorMessage);
        } else {
            dontShowError = false;
        }
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        // Submit comes back after a failed request so the user can retry.
        submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        // INVISIBLE keeps the button's space in the layout, so the form does not shift while
        // loading.
        submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public IRegisteredUser getData() {
        return registeredUser;
    }

    @Override
    public void showContent() {
        super.showContent();
        // Also runs from loadData on first display, so the submit button starts visible.
        submit.setVisibility(View.VISIBLE);
    }
}
