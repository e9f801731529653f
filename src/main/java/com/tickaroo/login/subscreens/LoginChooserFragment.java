/*
 * Shows the login choice screen and turns each button tap into an EventBus event for another
 * listener to act on; the fragment does not log in by itself. When third-party login is enabled in
 * TikLoginConfig, onCreate makes a Facebook CallbackManager, a tap on the Facebook button starts
 * the SDK and login, and the SDK result comes back through onActivityResult into that manager,
 * which fires the callback registered on tap. The layout, the create-account button, the subtitle
 * and the "already have an account" hint all follow TikLoginConfig flags read when the view is
 * built.
 */
package com.tickaroo.login.subscreens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tickaroo.common.config.TikLoginConfig;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.login.R;
import com.tickaroo.login.events.ShowAppleLoginEvent;
import com.tickaroo.login.events.ShowCreateAccountEvent;
import com.tickaroo.login.events.ShowFacebookLoginEvent;
import com.tickaroo.login.events.ShowLoginPreflightEvent;
import com.tickaroo.login.events.ShowTickarooLoginEvent;
import com.tickaroo.tiklib.string.TikStringUtils;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public class LoginChooserFragment extends Fragment implements ILoginEntryPoint {

    /**
     * Created only when third-party login is enabled; otherwise it stays null, which is why
     * onActivityResult checks it before forwarding.
     */
    private CallbackManager callbackManager;
    private EventBus eventBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        // Keeps this instance across configuration changes, so the same callbackManager still
        // receives the Facebook result afterwards.
        setRetainInstance(true);

        if (TikLoginConfig.isThirdPartyLoginEnabled()) {
            callbackManager = CallbackManager.Factory.create();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Chosen by the same flag that guards the facebookLogin and appleLogin lookups in
        // onViewCreated, so those ids are only looked up in the third-party layout.
        int layout = TikLoginConfig.isThirdPartyLoginEnabled() ? R.layout.fragment_login_chooser : R.layout.fragment_login_chooser_without_third_party;

        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (TikLoginConfig.isThirdPartyLoginEnabled()) {
            view.findViewById(R.id.facebookLogin).setOnClickListener(v -> {

                // The Facebook SDK is started here on tap; auto-init is switched back off when the
                // login is cancelled or fails.
                FacebookSdk.setAutoInitEnabled(true);
                FacebookSdk.sdkInitialize(requireContext().getApplicationContext());
                FacebookSdk.fullyInitialize();
                // A callback is registered on each tap; it only fires once onActivityResult
                // forwards the SDK's result into callbackManager.
                LoginManager.getInstance().registerCallback(callbackManager,
                        new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult loginResult) {
                                // Only a plain event is posted; the LoginResult is not passed
                                // along here.
                                eventBus.post(new ShowFacebookLoginEvent());
                            }

                            @Override
                            public void onCancel() {
                                FacebookSdk.setAutoInitEnabled(false);
                            }

                            @Override
                            public void onError(FacebookException exception) {
                                FacebookSdk.setAutoInitEnabled(false);
                            }
                        });
                // Asks for the email read permission only; the outcome returns through
                // onActivityResult below.
                LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email"));
            });
            view.findViewById(R.id.appleLogin).setOnClickListener(v -> onAppleLoginClicked());
        }

        View createAccountButton = view.findViewById(R.id.createTickarooAccount);

        // With registration disabled the button is hidden instead of getting a listener.
        if (TikLoginConfig.isRegisterEnabled()) {
            createAccountButton.setOnClickListener(v -> onCreateAccountClicked());
        } else {
            createAccountButton.setVisibility(View.GONE);
        }

        view.findViewById(R.id.loginTickaroo).setOnClickListener(v -> onTickarooLoginClicked());
        TextView descriptionTextView = view.findViewById(R.id.login_chooser_description_text);
        // A configured subtitle wins; an empty or missing one falls back to the default
        // description string.
        if (TikStringUtils.isNotEmpty(TikLoginConfig.getSubtitle())) {
            descriptionTextView.setText(TikLoginConfig.getSubtitle());
        } else {
            descriptionTextView.setText(R.string.login_tickaroo_description);
        }
        view.findViewById(R.id.login_already_account_descriptionText).setVisibility(TikLoginConfig.getAskForAccountEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the Facebook callback registered on tap run; without it onSuccess would
        // never post its event.
        if (TikLoginConfig.isThirdPartyLoginEnabled()) {
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen view to the tracking config on every resume, not just on first
        // display.
        TikTrackConfig.viewAppeared("/android/Login/Chooser", true, ITikTrackCallback.LoadType.TYPE_LOAD, null);
    }

    private void onCreateAccountClicked() {
        eventBus.post(new ShowCreateAccountEvent());
    }

    private void onTickarooLoginClicked() {
        // The preflight flag decides which of the two login screens the event asks for.
        if (TikLoginConfig.isPreflightLoginEnabled()) {
            eventBus.post(new ShowLoginPreflightEvent());
        } else {
            eventBus.post(new ShowTickarooLoginEvent());
        }
    }

    private void onAppleLoginClicked() {
        eventBus.post(new ShowAppleLoginEvent());
    }
}
