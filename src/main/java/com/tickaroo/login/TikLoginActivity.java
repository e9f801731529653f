/*
 * Runs the account login flow. On creation it shows one of two screens: a signed-in screen with
 * the user's picture, name and a logout button, or a login screen with a slideshow, a logo and one
 * fragment container. Fragments ask for other login sub-screens by posting EventBus events, and
 * each one replaces the fragment under the same tag. Back returns to the entry chooser. On the
 * first show, a chained reveal animation brings in the login screen. A successful login fills the
 * authenticator and activity results and posts TikLoginFinished, and finish() reports success once
 * to a configured callback.
 */
package com.tickaroo.login;

import android.accounts.AccountManager;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.tickaroo.common.auth.SupportAccountAuthenticatorActivity;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikLoginConfig;
import com.tickaroo.common.http.auth.TikAuthenticatedUser;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.event.TikLoginFinished;
import com.tickaroo.common.http.event.TikLoginSuccessfulEvent;
import com.tickaroo.common.view.TikLockableScrollView;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.login.events.ShowAppleLoginEvent;
import com.tickaroo.login.events.ShowCreateAccountEvent;
import com.tickaroo.login.events.ShowExternalLoginEvent;
import com.tickaroo.login.events.ShowFacebookLoginEvent;
import com.tickaroo.login.events.ShowLoginPreflightEvent;
import com.tickaroo.login.events.ShowTickarooLoginEvent;
import com.tickaroo.login.events.ShowUnverifiedAccountEvent;
import com.tickaroo.login.subscreens.ILoginEntryPoint;
import com.tickaroo.login.subscreens.IScrollLockFragment;
import com.tickaroo.login.subscreens.LoginChooserFragment;
import com.tickaroo.login.subscreens.apple.AppleSignInFragment;
import com.tickaroo.login.subscreens.create.TikCreateAccountFragment;
import com.tickaroo.login.subscreens.facebook.TikFacebookLoginFragment;
import com.tickaroo.login.subscreens.preflight.TikPreflightExternalLoginFragment;
import com.tickaroo.login.subscreens.preflight.TikPreflightLoginFragment;
import com.tickaroo.login.subscreens.tickaroo.TikTickarooLoginFragment;
import com.tickaroo.login.subscreens.unverified.TikUnverifiedAccountFragment;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.TikSlideshow;
import com.tickaroo.ui.slideshow.adapter.ResourceSlideshowAdapter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscribes to the default EventBus from onCreate until onDestroy. TikLoginFinished callers can
 * close it through finishActivity().
 */
public class TikLoginActivity extends SupportAccountAuthenticatorActivity implements TikLoginFinished.ITikLoginFinishedCallback {

    /**
     * Intent extra for whether the activity finishes itself after login or logout. onCreate
     * defaults it to true.
     */
    protected static final String AUTO_FINISH = "com.tickaroo.android.account.TikAuthenticatorActivity.autoFinish";
    /**
     * Every fragment is committed under this one tag, so after a restore the fragment manager can
     * return the visible fragment by it.
     */
    private static final String F_TAG = "TikAuthenticatorActivity.currentFragment";
    /**
     * Set to false by setupEnterAnimation once the reveal has been scheduled, so a recreate or
     * restore does not replay it. A missing extra means the animation should run.
     */
    private static final String KEY_RUN_ANIMATION = "com.tickaroo.android.account.TikAuthenticatorActivity.animation";
    /**
     * Reveal centre in pixel coordinates of the background view. If either this key or
     * KEY_REVEAL_Y is missing or -1, the centre of the view is used.
     */
    public static final String KEY_REVEAL_X = "com.tickaroo.android.account.TikAuthenticatorActivity.X";
    public static final String KEY_REVEAL_Y = "com.tickaroo.android.account.TikAuthenticatorActivity.Y";

    /**
     * With autoFinish false, the activity stays open after login or logout and must be closed
     * through finishActivity() or by the user.
     */
    public static Intent getStartIntent(Context applicationContext, boolean autoFinish) {
        Intent intent = new Intent(applicationContext, TikLoginActivity.class);
        intent.putExtra(AUTO_FINISH, autoFinish);
        return intent;
    }

    public static Intent getStartIntent(Context applicationContext, boolean autoFinish, Map<String, Object> caches) {
        Intent intent = new Intent(applicationContext, TikLoginActivity.class);
        intent.putExtra(AUTO_FINISH, autoFinish);
        return intent;
    }


    private EventBus eventBus;
    private TikUserManager userManager;

    private ITikImageLoader imageLoader;
    private TikSlideshow slideshow;
    private ImageView tickarooLogo;
    private TikLockableScrollView scrollView;
    private View fragmentContainer;
    private View background;

    private boolean autoFinish;
    private Fragment currentFragment;

    /**
     * Passed to the after-login callback in finish(). It is set only by a login success event and
     * cleared by back-out or logout.
     */
    private Boolean success = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any fragment is added, so events posted by the first
        // sub-screen are delivered.
        eventBus = EventBus.getDefault();
        eventBus.register(this);

        userManager = TikUserManagerProvider.getSingleton(this);
        imageLoader = Tickaroo.getHttpConfig().getImageLoader();
        // getExtras() is read directly, so callers are expected to start this through
        // getStartIntent, which always sets an extra.
        autoFinish = getIntent().getExtras().getBoolean(AUTO_FINISH, true);

        showContent(savedInstanceState);
    }

    protected void showContent(Bundle savedInstanceState) {
        // After logout, a recreate comes back here and picks the login branch, because
        // authentication state is read again.
        if (userManager.isUserAuthenticated()) {
            showAlreadyLoggedIn();
        } else {
            showLogin(savedInstanceState);
        }
    }

    /**
     * Returns the first fragment which is shown, e.g. login chooser.
     * @return fragment
     */
    private Fragment getLoginEntryPoint() {
        return new LoginChooserFragment();
    }

    protected void showAlreadyLoggedIn() {
        setContentView(R.layout.activity_login_already);

        ImageView userPicView = (ImageView) findViewById(R.id.userPic);
        TextView usernameView = (TextView) findViewById(R.id.username);

        findViewById(R.id.logoutButton).setOnClickListener(view -> onLogoutClicked());

        TikAuthenticatedUser user = userManager.getUser();

        // The default user drawable is also passed to the image loader, so it appears while a
        // remote picture loads or when the URL is empty.
        if (TikStringUtils.isNotEmpty(user.getImageUrl())) {
            imageLoader.loadImage(this, user.getImageUrl(), userPicView, R.drawable.ic_tickaroo_user_default);
        } else {
            userPicView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tickaroo_user_default));
        }
        if (TikStringUtils.isNotEmpty(user.getUsername())) {
            usernameView.setText(user.getUsername());
        } else {
            // An empty username hides the view instead of showing a blank line.
            usernameView.setVisibility(View.GONE);
        }
    }

    protected void showLogin(Bundle savedInstanceState) {
        // Turns off the default window transition, because the circular reveal in
        // setupEnterAnimation does the entering visuals.
        overridePendingTransition(0, 0);

        setContentView(R.layout.activity_login);

        slideshow = findViewById(R.id.slideshow);
        slideshow.setAdapter(new ResourceSlideshowAdapter(TikLoginConfig.getDrawablesInAdapter()));

        background = findViewById(R.id.background);
        scrollView = (TikLockableScrollView) findViewById(R.id.scrollView);
        fragmentContainer = findViewById(R.id.fragmentContainer);
        tickarooLogo = (ImageView) findViewById(R.id.logo);

        tickarooLogo.setImageResource(TikLoginConfig.getLogoResId());

        // On a restore the fragment manager has already re-added the fragment. Looking it up by
        // F_TAG keeps currentFragment in step, so onBackPressed still knows whether the entry
        // chooser is showing.
        if (savedInstanceState == null) {
            setCurrentFragment(getLoginEntryPoint(), false);
        } else {
            currentFragment = getSupportFragmentManager().findFragmentByTag(F_TAG);
        }

        setupEnterAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (slideshow != null && slideshow.getVisibility() == View.VISIBLE) {
            slideshow.start();
        }
        // Here a missing extra counts as false, unlike in setupEnterAnimation. Whenever it is
        // false, the same window flags and status bar colour are applied as at the end of the
        // enter animation. -1 from getStatusBarColor means keep the theme colour.
        boolean runsAnimation = getIntent().getBooleanExtra(KEY_RUN_ANIMATION, false);
        if (!runsAnimation) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (TikLoginConfig.getStatusBarColor() != -1) {
                window.setStatusBarColor(ContextCompat.getColor(this, TikLoginConfig.getStatusBarColor()));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // slideshow is null on the signed-in screen, which never inflates it.
        if (slideshow != null) {
            slideshow.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the bus from holding this destroyed activity and from delivering
        // events to it.
        eventBus.unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowCreateAccountEvent event) {
        // Each Show* event below builds a fresh fragment, passing on any data the event carries,
        // and switches to it with the slide animation.
        setCurrentFragment(new TikCreateAccountFragment().withEmail(event.getEmail()), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowTickarooLoginEvent event) {
        setCurrentFragment(new TikTickarooLoginFragment().withEmail(event.getEmail()), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowFacebookLoginEvent event) {
        setCurrentFragment(new TikFacebookLoginFragment(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowAppleLoginEvent event) {
        setCurrentFragment(new AppleSignInFragment(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowUnverifiedAccountEvent event) {
        setCurrentFragment(new TikUnverifiedAccountFragment().withRegisteredUser(event.getRegisteredUser()), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowLoginPreflightEvent event) {
        setCurrentFragment(new TikPreflightLoginFragment(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowExternalLoginEvent event) {
        setCurrentFragment(new TikPreflightExternalLoginFragment().withUrlRef(event.getUrlRef()), true);
    }


    private void setupEnterAnimation() {
        // Defaults to true, so a plain start animates once. Clearing the extra right after makes
        // later calls take the else branch.
        final boolean needsAnimation = getIntent().getBooleanExtra(KEY_RUN_ANIMATION, true);
        if (needsAnimation) {
            Window window = getWindow();
            // During the reveal the navigation bar is translucent and the status bar transparent,
            // so the background spreads under both. The final styling returns after the logo step.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(Color.TRANSPARENT);

            getIntent().putExtra(KEY_RUN_ANIMATION, false);

            // Waits until the first pre-draw, when the background has been laid out and its width
            // and height are known.
            background.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes the reveal start once, even though
                    // onPreDraw runs for every frame.
                    background.getViewTreeObserver().removeOnPreDrawListener(this);
                    // A negative offset, so the logo and the fragment container start slightly
                    // above their place and slide down to 0 while fading in.
                    final int translationY = -TikDimensionConverter.dpToPx(TikLoginActivity.this, 30);

                    int revealX = getIntent().getIntExtra(KEY_REVEAL_X, -1);
                    int revealY = getIntent().getIntExtra(KEY_REVEAL_Y, -1);
                    if (revealX == -1 || revealY == -1) {
                        revealX = background.getWidth() / 2;
                        revealY = background.getHeight() / 2;
                    }

                    // Half the view diagonal is the distance from the centre to a corner. For a
                    // 1080×1920 background, hypot is about 2202.9, giving a radius of 1101.
                    int finalRadius = (int) (0.5 * Math.hypot(background.getWidth(), background.getHeight()));
                    Animator anim = ViewAnimationUtils.createCircularReveal(background, revealX, revealY, 0, finalRadius);
                    anim.setDuration(840);
                    anim.setInterpolator(new FastOutSlowInInterpolator());
                    // The steps run one after another, each starting in the previous one's end
                    // callback: reveal, then logo fade-in, then window styling and slideshow
                    // fade-in, then container fade-in, then all views made visible.
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            scrollView.setVisibility(View.VISIBLE);
                            tickarooLogo.setAlpha(0f);
                            tickarooLogo.setTranslationY(translationY);
                            tickarooLogo.setVisibility(View.VISIBLE);
                            tickarooLogo.animate().alpha(1f).translationY(0f).setDuration(450).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    Window window = getWindow();
                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                                    if (TikLoginConfig.getStatusBarColor() != -1) {
                                        window.setStatusBarColor(ContextCompat.getColor(TikLoginActivity.this, TikLoginConfig.getStatusBarColor()));
                                    }

                                    slideshow.start();
                                    slideshow.setAlpha(0f);
                                    slideshow.setVisibility(View.VISIBLE);
                                    slideshow.animate().alpha(1).setDuration(450).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            fragmentContainer.setAlpha(0f);
                                            fragmentContainer.setTranslationY(translationY);
                                            fragmentContainer.setVisibility(View.VISIBLE);
                                            fragmentContainer.animate().alpha(1).translationY(0f).setDuration(450).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    setViewsVisible();
                                                }
                                            }).start();
                                        }
                                    }).start();
                                }
                            }).start();
                        }
                    });

                    anim.start();

                    // Returning true lets the current frame draw, so the reveal begins on it.
                    return true;
                }
            });
        } else {
            // Without the reveal, the background colour is set directly and every view is shown at
            // once.
            background.setBackgroundColor(ContextCompat.getColor(this, R.color.tickaroo_login_background_color));
            setViewsVisible();
        }
    }

    protected void setCurrentFragment(Fragment fragment, boolean animation) {
        // Screens marked IScrollLockFragment are shown from the top and cannot be scrolled. All
        // other screens turn scrolling back on.
        // fragmentContainer is null when the already-logged-in layout is shown. An event that
        // arrives then triggers a recreate() and no transaction is committed against that layout.
        if (fragmentContainer == null) {
            recreate();
            return;
        }
        if (fragment instanceof IScrollLockFragment) {
            scrollView.scrollTo(0, 0);
            scrollView.setScrollingEnabled(false);
        } else {
            scrollView.setScrollingEnabled(true);
        }
        currentFragment = fragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (animation) {
            // Going forward slides in from the right. Returning to the entry chooser reverses the
            // direction, so it looks like going back.
            int animationInResId = R.anim.slide_right_in;
            int animationOutResId = R.anim.slide_left_out;
            if (fragment instanceof ILoginEntryPoint) {
                animationInResId = R.anim.slide_left_in;
                animationOutResId = R.anim.slide_right_out;
            }
            // The pop animations are 0 because transactions are never added to the back stack.
            // onBackPressed navigates by replacing the fragment instead.
            ft.setCustomAnimations(animationInResId, animationOutResId, 0, 0);
        }
        ft.replace(R.id.fragmentContainer, currentFragment, F_TAG).commit();
    }

    /**
     * Final state of the enter animation. It is also the only step in the non-animated path, so
     * both paths end with the same views visible.
     */
    private void setViewsVisible() {
        slideshow.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        tickarooLogo.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TikLoginSuccessfulEvent event) {
        Intent intent = new Intent();
        // The account manager caller, if any, gets the signed-in account and its token.
        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, event.getUser().getUsername());
        // The account type comes from a string resource, so it must match the type the
        // authenticator is registered with.
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, getString(R.string.login_account_type));
        intent.putExtra(AccountManager.KEY_AUTHTOKEN, event.getUser().getAccessToken());
        // Hands the result to the AccountManager request that started this activity, if there was
        // one. setResult covers callers that used startActivityForResult.
        setAccountAuthenticatorResult(intent.getExtras());
        //finish login procedure
        setResult(RESULT_OK, intent);
        success = true;
        //show success toast
        Toast.makeText(this, R.string.login_succesful, Toast.LENGTH_LONG).show();

        // An optional follow-up screen. CLEAR_TOP with NEW_TASK starts it in its own task and
        // clears activities above an existing instance.
        Class activityToStart = TikLoginConfig.getActivityToStartAfterSuccess();
        if (activityToStart != null) {
            Intent activityToStartIntent = new Intent(this, activityToStart);
            activityToStartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(activityToStartIntent);
        }
        // Passing this as the callback lets subscribers close the activity through
        // finishActivity() even when autoFinish is false.
        eventBus.post(new TikLoginFinished(event.getUser(), this));
        if (autoFinish) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Sub-screens lead back to the entry chooser, which returns with the reversed slide
        // animation. Only on the chooser, or when no fragment is known, does back leave the
        // activity, and leaving that way reports no success.
        if (currentFragment != null && !(currentFragment instanceof ILoginEntryPoint)) {
            setCurrentFragment(getLoginEntryPoint(), true);
        } else {
            success = false;
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.zoom_out);
        // The callback is cleared after its first use, so a second finish(), such as
        // finishActivity() after an auto-finish, does not report the result again.
        if (TikLoginConfig.getAfterLoginCallback() != null) {
            TikLoginConfig.getAfterLoginCallback().onLoginResult(success);
            TikLoginConfig.setAfterLoginCallback(null);
        }
    }

    public void onLogoutClicked() {
        // Posts TikLoginFinished with a null user, so subscribers can tell a logout from a login.
        // The result is canceled and success is reported as false.
        userManager.logout();
        setResult(RESULT_CANCELED, null);
        success = false;
        eventBus.post(new TikLoginFinished(null, this));
        if (autoFinish) {
            finish();
        }
    }

    @Override
    public void finishActivity() {
        // Called by TikLoginFinished subscribers, and goes through the overridden finish(), so the
        // zoom-out transition and the after-login callback still apply.
        finish();
    }
}
