package com.tickaroo.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.tickaroo.apimodel.android.UrlRef;
import com.tickaroo.common.config.TikLoginConfig;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.login.events.ShowExternalLoginEvent;
import com.tickaroo.login.events.ShowFacebookLoginEvent;
import com.tickaroo.login.utils.text.TikMaterialShakingTextInput;
import com.tickaroo.sync.Api;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in, register, verify and log out (jobs J7, J8) from the app's login hook against the backend
 * stand-in, whose seed has the reporter account used here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class TikLoginActivityTest {

    private static final String EMAIL = "rita@tsv-beispielstadt.example";
    private static final String PASSWORD = "anpfiff1920";

    private static Backend backend;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Boolean> loginResults = new ArrayList<>();
    private TikUserManager userManager;
    private Activity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("server_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void startApp() {
        AppUnderTest.start(app, backend.url());
        userManager = TikUserManagerProvider.getSingleton(app);
    }

    @After
    public void stopApp() throws Exception {
        RxJavaHooks.reset();
        AppUnderTest.stop();
    }

    @Test
    public void seedAccountLogsInThroughPreflightAndTheUserIsStoredAndShown() throws Exception {
        toPasswordScreen(EMAIL);
        type(R.id.password, PASSWORD);
        click(R.id.submit);
        await(() -> activity.isFinishing());

        assertEquals("Rita Reporter", new TikUserManager(app).getUser().getUsername());
        assertEquals("Rita Reporter", AccountManager.get(app).getAccountsByType(app.getString(R.string.login_account_type))[0].name);
        assertEquals(userManager.getUser().getId(), Api.instance().currentUser());
        assertEquals(app.getString(R.string.login_succesful), ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.TRUE, loginResults.get(0));

        openLogin();
        assertEquals("Rita Reporter", this.<TextView>view(R.id.username).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersLoginFailure() throws Exception {
        toPasswordScreen(EMAIL);
        type(R.id.password, "falsch");
        click(R.id.submit);
        await(() -> view(R.id.submit).getVisibility() == View.VISIBLE && ShadowToast.getLatestToast() != null);

        assertEquals("E-Mail-Adresse oder Passwort ist falsch", ShadowToast.getTextOfLatestToast());
        assertFalse(userManager.isUserAuthenticated());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void invalidEmailIsRefusedBeforeAnyRequest() throws Exception {
        openLogin();
        click(R.id.loginTickaroo);
        type(R.id.email, "rita.tsv-beispielstadt.example");
        click(R.id.preflight);

        assertEquals(app.getString(R.string.input_error_not_valid_email), this.<TikMaterialShakingTextInput>view(R.id.email_wrapper).getError().toString());
        // The presenter hides the button before it sends anything.
        assertEquals(View.VISIBLE, view(R.id.preflight).getVisibility());
    }

    @Test
    public void newAccountIsUnverifiedUntilTheMailedLinkIsOpened() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        openLogin();
        click(R.id.createTickarooAccount);
        type(R.id.username, "Neuer Fan");
        type(R.id.email, "neu@example.org");
        type(R.id.password, "geheim123");
        this.<CheckBox>view(R.id.create_account_terms_checkbox).setChecked(true);
        this.<CheckBox>view(R.id.create_account_privacy_checkbox).setChecked(true);
        click(R.id.submit);
        await(() -> activity.findViewById(R.id.fragment_unverified_message) != null);

        String message = this.<TextView>view(R.id.fragment_unverified_message).getText().toString();
        assertTrue(message, message.contains("Neuer Fan") && message.contains("neu@example.org"));
        assertFalse(userManager.isUserAuthenticated());
        click(R.id.fragment_unverified_resend);
        await(() -> view(R.id.fragment_unverified_mail_sent).getVisibility() == View.VISIBLE);
        assertEquals(2, backend.outbox.size());

        HttpURLConnection confirm = (HttpURLConnection) new URL((String) backend.outbox.get(1).get("link")).openConnection();
        assertEquals(200, confirm.getResponseCode());
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        await(() -> userManager.isUserAuthenticated());
        assertEquals("Neuer Fan", userManager.getUser().getUsername());
    }

    @Test
    public void logoutClearsTheUserAccountAndSyncUser() throws Exception {
        toPasswordScreen(EMAIL);
        type(R.id.password, PASSWORD);
        click(R.id.submit);
        await(() -> Api.instance().currentUser() != null);

        openLogin();
        click(R.id.logoutButton);
        await(() -> Api.instance().currentUser() == null);
        assertFalse(new TikUserManager(app).isUserAuthenticated());
        assertEquals(0, AccountManager.get(app).getAccountsByType(app.getString(R.string.login_account_type)).length);
        assertEquals(Boolean.FALSE, loginResults.get(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void externalLoginTakesTheAccessTokenTheLoginPageHandsBack() throws Exception {
        openLogin();
        UrlRef page = new UrlRef();
        page.setUrl(backend.url() + "/oauth/authorize");
        EventBus.getDefault().post(new ShowExternalLoginEvent(page));
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = view(R.id.webView);
        assertEquals(page.getUrl(), shadowOf(web).getLastLoadedUrl());

        // The login page, once the user has signed in there, redirects to the app's scheme.
        String token = TickarooApiProvider.getSingleton(app).login(EMAIL, PASSWORD).toBlocking().first().getAuth().getAccessToken();
        web.getWebViewClient().shouldOverrideUrlLoading(web, "tickaroo://login#access_token=" + token);
        await(() -> activity.isFinishing());
        assertEquals("Rita Reporter", userManager.getUser().getUsername());
        assertEquals(token, userManager.getUser().getAccessToken());
    }

    @Test
    public void appleAndFacebookSignInRefusedByTheServerLeaveTheUserLoggedOut() throws Exception {
        openLogin();
        click(R.id.appleLogin);
        WebView web = view(R.id.webView);
        web.getWebViewClient().shouldOverrideUrlLoading(web, "tickaroo-apple-login://?apple_user_id=a1&code=c1");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.error_text_default), ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.facebookLogin);
        assertEquals("com.facebook.FacebookActivity", shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // What the SDK's callback does once Facebook has signed the user in.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", app.getString(R.string.facebook_app_id), "fb-user",
                null, null, null, AccessTokenSource.WEB_VIEW, null, null, null));
        EventBus.getDefault().post(new ShowFacebookLoginEvent());
        await(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(activity.findViewById(R.id.loginTickaroo) != null);
        assertEquals("Diese Anmeldeart wird von diesem Server nicht angeboten", ShadowToast.getTextOfLatestToast());
        assertFalse(userManager.isUserAuthenticated());
    }

    /** Opens the login screen through the hook the app sets, as a login action does. */
    private void openLogin() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TikLoginConfig.getLoginCallback().onLoginCalled(caller, null, loginResults::add);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        activity = Robolectric.buildActivity(TikLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void toPasswordScreen(String email) throws Exception {
        openLogin();
        click(R.id.loginTickaroo);
        type(R.id.email, email);
        click(R.id.preflight);
        await(() -> activity.findViewById(R.id.password) != null);
        assertEquals(email, this.<TextView>view(R.id.email).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(int id) {
        return (V) activity.findViewById(id);
    }

    private void type(int id, String text) {
        this.<TextView>view(id).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.call());
    }

    /** Android keeps null account user data (the external login has no refresh token); Robolectric's shadow throws on it. */
    @Implements(AccountManager.class)
    public static class ShadowNullTolerantAccountManager extends ShadowAccountManager {
        @Implementation
        @Override
        protected boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
            Bundle data = new Bundle();
            for (String key : userdata.keySet()) {
                if (userdata.get(key) != null) {
                    data.putString(key, userdata.getString(key));
                }
            }
            return super.addAccountExplicitly(account, password, data);
        }
    }
}
