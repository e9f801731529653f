/*
 * Drives the app's login flows in Robolectric against the backend the test application provides.
 * The flows are email preflight, password login, registration with mail verification, logout,
 * login opened by the account manager, login through an external web page, and Apple and Facebook
 * sign-in that the server refuses. Each test starts from the launched main screen; helpers open
 * the club page from the drawer and the login screen from there, while view, type and click act on
 * whichever screen activity holds. Success is read from the user manager, the account manager, the
 * sync Api's current user, the main screen's admin tab and the latest toast. A shadow account
 * manager drops null user data.
 */
package com.tickaroo.login;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.google.android.material.tabs.TabLayout;
import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.AppHost;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.amateure.ui.MainActivity;
import com.tickaroo.common.auth.TikAuthenticator;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.login.events.ShowFacebookLoginEvent;
import com.tickaroo.login.utils.text.TikMaterialShakingTextInput;
import com.tickaroo.sync.Api;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in, register, verify and log out from the app's start against the backend
 * stand-in, whose seed has the reporter account used here: the club page's login entry opens the
 * login screen, its logout entry logs out, and the main screen shows the reporter's admin tab while
 * she is logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class TikLoginActivityTest {

    /**
     * The seed account's login and the title of the admin tab the main screen shows only while
     * that account is logged in.
     */
    private static final String EMAIL = "rita@tsv-beispielstadt.example";
    private static final String PASSWORD = "anpfiff1920";
    private static final String ADMIN_TAB = "Verwaltung";

    private final Backend backend = StandinAmateureApplication.backend();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's shared user manager, read after each flow to see whether a user is authenticated.
     */
    private TikUserManager userManager;
    private MainActivity main;
    /**
     * The screen the view, type and click helpers act on; openLogin sets it, and the
     * account-manager test sets it by starting the returned intent itself.
     */
    private Activity activity;

    @Before
    public void launch() throws Exception {
        main = (MainActivity) AppDriver.launch();
        // Tests start only once the main screen shows its schedule text.
        AppDriver.waitForText(main, "Spielplan");
        userManager = TikUserManagerProvider.getSingleton(app);
    }

    @After
    public void resetHooks() {
        // One test replaces the computation scheduler; resetting after each test keeps that clock
        // out of the next one.
        RxJavaHooks.reset();
    }

    @Test
    public void seedAccountLogsInThroughPreflightAndTheAppShowsTheUser() throws Exception {
        // Logged out at the start, so no admin tab yet.
        assertFalse(tabs().contains(ADMIN_TAB));
        logIn();

        // The name is checked in three places: a new user manager, the account stored in the
        // account manager, and the user id the sync Api uses.
        assertEquals("Rita Reporter", new TikUserManager(app).getUser().getUsername());
        assertEquals("Rita Reporter", AccountManager.get(app).getAccountsByType(app.getString(R.string.login_account_type))[0].name);
        assertEquals(userManager.getUser().getId(), Api.instance().currentUser());
        assertEquals(app.getString(R.string.login_succesful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginOpenedByTheAccountManagerAnswersItWithTheAccount() throws Exception {
        List<Bundle> answers = new ArrayList<>();
        // onError records null, so the assertNotNull below tells a failure apart from a result.
        AccountAuthenticatorResponse response = new AccountAuthenticatorResponse(new IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle value) { answers.add(value); }
            @Override public void onRequestContinued() { }
            @Override public void onError(int errorCode, String errorMessage) { answers.add(null); }
        });
        String type = app.getString(R.string.login_account_type);
        // The authenticator answers with the intent for the login screen instead of an account;
        // the test starts that screen itself.
        Bundle bundle = new TikAuthenticator(app).addAccount(response, type, null, null, null);
        activity = AppDriver.start(bundle.getParcelable(AccountManager.KEY_INTENT));
        click(R.id.loginTickaroo);
        type(R.id.email, EMAIL);
        click(R.id.preflight);
        AppDriver.waitUntil("the password screen", () -> activity.findViewById(R.id.password) != null);
        type(R.id.password, PASSWORD);
        click(R.id.submit);
        AppDriver.waitUntil("the answer", () -> !answers.isEmpty());

        assertNotNull(answers.get(0));
        assertEquals("Rita Reporter", answers.get(0).getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals(type, answers.get(0).getString(AccountManager.KEY_ACCOUNT_TYPE));
    }

    @Test
    public void wrongPasswordShowsTheServersLoginFailure() throws Exception {
        toPasswordScreen(EMAIL);
        // Counting toasts lets the wait detect a new one even when earlier toasts exist.
        int toasts = ShadowToast.shownToastCount();
        type(R.id.password, "falsch");
        click(R.id.submit);
        AppDriver.waitUntil("the failure", () -> ShadowToast.shownToastCount() > toasts);

        assertEquals("E-Mail-Adresse oder Passwort ist falsch", ShadowToast.getTextOfLatestToast());
        assertFalse(userManager.isUserAuthenticated());
        // The login screen stays open after a failed login.
        assertFalse(activity.isFinishing());
    }

    /**
     * Native graphics let the slideshow decode a real bitmap, which the wait below looks for.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invalidEmailIsRefusedBeforeAnyRequest() throws Exception {
        // The address has no @ sign, so the app refuses it.
        preflight("rita.tsv-beispielstadt.example");
        // The slideshow behind the login form draws its image.
        AppDriver.waitUntil("the slideshow's image", () -> AppHost.find(view(R.id.slideshow),
                v -> v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) != null);

        assertEquals(app.getString(R.string.input_error_not_valid_email), this.<TikMaterialShakingTextInput>view(R.id.email_wrapper).getError().toString());
        // The presenter hides the button before it sends anything.
        assertEquals(View.VISIBLE, view(R.id.preflight).getVisibility());
    }

    @Test
    public void unknownEmailShowsTheNoteWithItsCreateAccountButton() throws Exception {
        preflight("unbekannt@example.org");
        AppDriver.waitForText(activity, app.getString(R.string.unknown_email));

        click(R.id.newAccount);
        AppDriver.waitUntil("the create-account form", () -> activity.findViewById(R.id.create_account_terms_checkbox) != null);
        // The create-account form is prefilled with the address the preflight did not know.
        assertEquals("unbekannt@example.org", this.<TextView>view(R.id.email).getText().toString());
    }

    @Test
    public void newAccountIsUnverifiedUntilTheMailedLinkIsOpened() throws Exception {
        TestScheduler clock = new TestScheduler();
        // From here, work the app puts on the computation scheduler runs only when the test
        // advances this clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        int mails = backend.outbox.size();
        openLogin();
        click(R.id.createTickarooAccount);
        type(R.id.username, "Neuer Fan");
        type(R.id.email, "neuer.fan@example.org");
        type(R.id.password, "geheim123");
        this.<CheckBox>view(R.id.create_account_terms_checkbox).setChecked(true);
        this.<CheckBox>view(R.id.create_account_privacy_checkbox).setChecked(true);
        click(R.id.submit);
        AppDriver.waitUntil("the unverified screen", () -> activity.findViewById(R.id.fragment_unverified_message) != null);

        String message = this.<TextView>view(R.id.fragment_unverified_message).getText().toString();
        assertTrue(message, message.contains("Neuer Fan") && message.contains("neuer.fan@example.org"));
        assertFalse(userManager.isUserAuthenticated());
        click(R.id.fragment_unverified_resend);
        AppDriver.waitUntil("the sent note", () -> view(R.id.fragment_unverified_mail_sent).getVisibility() == View.VISIBLE);
        // Two mails arrive, one from registering and one from the resend; the link of the second
        // confirms the account.
        assertEquals(mails + 2, backend.outbox.size());

        HttpURLConnection confirm = (HttpURLConnection) new URL((String) backend.outbox.get(mails + 1).get("link")).openConnection();
        assertEquals(200, confirm.getResponseCode());
        // Moving the clock on by 10 seconds runs the app's scheduled work; the wait then expects
        // the confirmed account to be logged in.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        AppDriver.waitUntil("the login after verification", () -> userManager.isUserAuthenticated());
        assertEquals("Neuer Fan", userManager.getUser().getUsername());
    }

    @Test
    public void logoutClearsTheUserAndTheMainScreenShowsTheLoggedOutState() throws Exception {
        logIn();
        Activity club = openClubPage();
        // The club page's logout entry.
        AppDriver.tap(club, "Abmelden");
        AppDriver.waitUntil("the logged-out main screen", () -> !tabs().contains(ADMIN_TAB));

        assertNull(Api.instance().currentUser());
        assertFalse(new TikUserManager(app).isUserAuthenticated());
        // Logout also removes the stored account.
        assertEquals(0, AccountManager.get(app).getAccountsByType(app.getString(R.string.login_account_type)).length);
    }

    @Test
    public void externalLoginTakesTheAccessTokenTheLoginPageHandsBack() throws Exception {
        String next = signInOutside();
        WebView web = view(R.id.webView);
        // The URL is passed to the web view client as if the page had loaded it, which starts the
        // app's login.
        web.getWebViewClient().shouldOverrideUrlLoading(web, next);
        AppDriver.waitUntil("the login", () -> userManager.isUserAuthenticated());
        assertEquals("Fan Franzi", userManager.getUser().getUsername());
        // The access token is the text after the first = in that URL.
        assertEquals(next.substring(next.indexOf('=') + 1), userManager.getUser().getAccessToken());
    }

    @Test
    public void externalLoginShowsTheDefaultErrorWhenTheServerCannotBeReached() throws Exception {
        String next = signInOutside();
        // The backend stops after the sign-in page has answered but before the app uses the URL,
        // so the app's request cannot reach it.
        backend.stop();
        int toasts = ShadowToast.shownToastCount();
        WebView web = view(R.id.webView);
        web.getWebViewClient().shouldOverrideUrlLoading(web, next);
        AppDriver.waitUntil("the failure", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals(app.getString(R.string.error_text_default), ShadowToast.getTextOfLatestToast());
        assertFalse(userManager.isUserAuthenticated());
    }

    /** The seed's fan signs in on the login page outside the app that the preflight answer names; returns the app-scheme URL its answer sends the web view on to. */
    private String signInOutside() throws Exception {
        preflight("fan@tsv-beispielstadt.example");
        AppDriver.waitUntil("the login page", () -> activity.findViewById(R.id.webView) != null);
        String page = shadowOf(this.<WebView>view(R.id.webView)).getLastLoadedUrl();
        // The preflight answer makes the app load the authorize page with the address URL-encoded.
        assertEquals(backend.url() + "/oauth/authorize?email=fan%40tsv-beispielstadt.example", page);
        HttpURLConnection form = (HttpURLConnection) new URL(page).openConnection();
        form.setDoOutput(true);
        // Posts the password as the page's form would, then reads the page the server sends back.
        form.getOutputStream().write("password=auswaerts".getBytes(StandardCharsets.UTF_8));
        String answer = new String(form.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Cuts the URL from its app scheme to the next double quote in the page.
        return answer.substring(answer.indexOf("tickaroo://"), answer.indexOf('"', answer.indexOf("tickaroo://")));
    }

    @Test
    public void appleAndFacebookSignInRefusedByTheServerLeaveTheUserLoggedOut() throws Exception {
        openLogin();
        int toasts = ShadowToast.shownToastCount();
        click(R.id.appleLogin);
        WebView web = view(R.id.webView);
        // The Apple login's return URL goes to the web view client; the server refuses it and one
        // toast appears.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "tickaroo-apple-login://?apple_user_id=a1&code=c1");
        AppDriver.waitUntil("the Apple failure", () -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals(app.getString(R.string.error_text_default), ShadowToast.getTextOfLatestToast());

        // Back returns to the login choices, and idling runs the pending UI work before the next
        // tap.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.facebookLogin);
        // Only the start of the SDK's activity is checked; that activity is never run.
        assertEquals("com.facebook.FacebookActivity", shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // What the SDK's callback does once Facebook has signed the user in.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", app.getString(R.string.facebook_app_id), "fb-user",
                null, null, null, AccessTokenSource.WEB_VIEW, null, null, null));
        // The event makes the login screen continue with the token just set, which the server
        // refuses, so a second toast follows.
        EventBus.getDefault().post(new ShowFacebookLoginEvent());
        AppDriver.waitUntil("the Facebook failure", () -> ShadowToast.shownToastCount() == toasts + 2);
        // The login choices are still shown after the refusal.
        assertNotNull(activity.findViewById(R.id.loginTickaroo));
        assertEquals("Diese Anmeldeart wird von diesem Server nicht angeboten", ShadowToast.getTextOfLatestToast());
        assertFalse(userManager.isUserAuthenticated());
    }

    /** Opens the club page from the main screen's drawer. */
    private Activity openClubPage() throws Exception {
        // The home button opens the drawer, whose "Verein" entry opens the club page.
        shadowOf(main).clickMenuItem(android.R.id.home);
        AppDriver.tap(main, "Verein");
        return AppDriver.follow(main);
    }

    /** Opens the login screen by tapping the club page's login entry. */
    private void openLogin() throws Exception {
        Activity club = openClubPage();
        AppDriver.tap(club, "Anmelden");
        activity = AppDriver.follow(club);
    }

    /** Opens the login screen, chooses the email login and sends the email to the preflight check. */
    private void preflight(String email) throws Exception {
        openLogin();
        click(R.id.loginTickaroo);
        type(R.id.email, email);
        click(R.id.preflight);
    }

    private void toPasswordScreen(String email) throws Exception {
        preflight(email);
        AppDriver.waitUntil("the password screen", () -> activity.findViewById(R.id.password) != null);
        // The address typed on the first screen carries over to the password screen.
        assertEquals(email, this.<TextView>view(R.id.email).getText().toString());
    }

    /** Logs the seed reporter in by email and password; the main screen then shows her admin tab. */
    private void logIn() throws Exception {
        toPasswordScreen(EMAIL);
        type(R.id.password, PASSWORD);
        click(R.id.submit);
        // Success means the login screen finishing and the admin tab appearing on the main screen.
        AppDriver.waitUntil("the admin tab", () -> activity.isFinishing() && tabs().contains(ADMIN_TAB));
    }

    private List<String> tabs() {
        // Titles of the main screen's tabs, read from its TabLayout at the time of the call.
        TabLayout tabs = main.findViewById(com.tickaroo.common.amateure.R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(int id) {
        // Unchecked: a caller expecting the wrong view type gets a ClassCastException where it
        // uses the result, and a missing id gives null.
        return (V) activity.findViewById(id);
    }

    private void type(int id, String text) {
        // Sets the text directly, without key events.
        this.<TextView>view(id).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        // Idling the main looper runs what the click posted before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Android keeps null account user data (the external login has no refresh token); Robolectric's shadow throws on it. */
    @Implements(AccountManager.class)
    public static class ShadowNullTolerantAccountManager extends ShadowAccountManager {
        @Implementation
        @Override
        protected boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
            // Copies only the keys with non-null values, read as strings, and hands the copy to
            // Robolectric's own implementation.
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
