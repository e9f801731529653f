/*
 * Keeps the current user in memory, loading it lazily from a preferences-backed serializer, and is
 * the entry point for login, logout and profile updates. login validates a server user, persists
 * it, then applies username and image and caches the result. The update methods persist and post
 * change events only when a value really differs. As an account listener it checks account lists
 * on a background thread and logs out once no account of the app's type remains.
 */
package com.tickaroo.common.http.auth;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;
import android.os.AsyncTask;

import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IUserAuthInfo;
import com.tickaroo.apimodel.android.Image;
import com.tickaroo.common.R;
import com.tickaroo.common.http.event.TikUserImageChangedEvent;
import com.tickaroo.common.http.event.TikUsernameChangedEvent;
import com.tickaroo.tiklib.string.TikStringUtils;

import org.greenrobot.eventbus.EventBus;

public class TikUserManager implements OnAccountsUpdateListener {

    private TikAuthenticatedUserSerializer userSerializer;
    private TikAuthenticatedUser authenticatedUser = null;
    private EventBus eventBus;


    private String accountType;

    public TikUserManager(final Context context) {
        eventBus = EventBus.getDefault();
        accountType = context.getString(R.string.login_account_type);
        userSerializer = new TikAccountManagerSharedPrefsUserSerializer(context, "TikUPrefs");

        // A null result simply means nobody is signed in; isUserAuthenticated and getUser retry
        // the read while the cache is empty.
        authenticatedUser = userSerializer.read();
    }

    public boolean isUserAuthenticated() {
        if (authenticatedUser == null) {
            authenticatedUser = userSerializer.read();
        }
        return authenticatedUser != null;
    }

    public TikAuthenticatedUser getUser() {
        if (authenticatedUser == null) {
            authenticatedUser = userSerializer.read();
        }
        return authenticatedUser;
    }

    /**
     * The cache is dropped before clear(), so listeners reacting to the logout events already see
     * no user.
     */
    public void logout() {
        authenticatedUser = null;
        userSerializer.clear();
    }

    public void login(IRegisteredUser user) throws TikLoginException{
        refreshUser(user);
    }

    public void updateUserInfo(IRegisteredUser user) {
        if(user == null) {
            return;
        }

        updateUsername(user.getUsername());
        // getImage() must be non-null here; refreshUser guarantees this by installing an empty
        // Image when the server sent none.
        updateUserImageUrl(user.getImage().getImageUrl());
    }

    public void updateUsername(String username) {
        if(!isUserAuthenticated()) {
            return;
        }

        // Empty names are ignored, and an unchanged name neither writes nor posts an event.
        if(TikStringUtils.isNotEmpty(username) && !username.equals(authenticatedUser.getUsername()) ) {

            userSerializer.updateUsername(username);
            authenticatedUser.setUsername(username);

            eventBus.post(new TikUsernameChangedEvent(username));
        }
    }

    public void updateUserImageUrl(String userImageUrl) {
        if(!isUserAuthenticated()) {
            return;
        }

        // Two cases count as a change: clearing an existing URL (new empty, old set) or setting a
        // different non-empty one. For example, old "" and new null match neither case, so nothing
        // is written.
        if((TikStringUtils.isEmpty(userImageUrl) && TikStringUtils.isNotEmpty(authenticatedUser.getImageUrl()))
                ||(TikStringUtils.isNotEmpty(userImageUrl) && !userImageUrl.equals(authenticatedUser.getImageUrl()))) {

            userSerializer.updateUserImageUrl(userImageUrl);
            authenticatedUser.setImageUrl(userImageUrl);

            eventBus.post(new TikUserImageChangedEvent(authenticatedUser.getImageUrl()));
        }
    }

    /**
     * Validation order decides which message the exception carries: null user, then id, username,
     * auth info and access token. Refresh token and expiry are not checked.
     */
    private void refreshUser(IRegisteredUser registeredUser) throws TikLoginException{

        if (registeredUser == null) {
            throw new TikLoginException("Retrieved user is null");
        }
        String id = registeredUser.get_id();
        if (TikStringUtils.isEmpty(id)) {
            throw new TikLoginException("UserId  is null");
        }
        String username = registeredUser.getUsername();
        if (TikStringUtils.isEmpty(username)) {
            throw new TikLoginException("Username is null");
        }
        IUserAuthInfo newAuth = registeredUser.getAuth();
        if(newAuth == null) {
            throw new TikLoginException("IUserAuthInfo is null");
        }
        String accessToken = newAuth.getAccessToken();
        if (TikStringUtils.isEmpty(accessToken)) {
            throw new TikLoginException("AccessToken is null");
        }
        String refreshToken = newAuth.getRefreshToken();

        long expiresIn = registeredUser.getAuth().getExpiresIn();
        String imageUrl;
        if(registeredUser.getImage() != null && registeredUser.getImage().getImageUrl() != null) {
            imageUrl = registeredUser.getImage().getImageUrl();
        } else {
            // An empty Image lets updateUserInfo call getImage() safely, and the persisted URL
            // becomes "".
            registeredUser.setImage(new Image());
            imageUrl = "";
        }

        TikAuthenticatedUser authUser = new TikAuthenticatedUser(id, username, accessToken, refreshToken, expiresIn, imageUrl);

        // If persisting fails, the cached user stays as before and login surfaces the failure as
        // an exception.
        boolean resuult = userSerializer.write(authUser);

        if (!resuult) {
            throw new TikLoginException("Could not persist user");
        }

        // Runs before the cache is replaced; when the cache is empty, isUserAuthenticated reloads
        // the record just written, so change events may fire.
        updateUserInfo(registeredUser);

        authenticatedUser = authUser;
    }

    @Override
    public void onAccountsUpdated(final Account[] accounts) {

        if (accounts != null) {
            // Check in the background whether an account of our type still exists
            (new AccountCheckTask(accountType, this)).
                    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, accounts);
        }
    }

    /**
     * Static so the task holds no implicit reference to an outer instance, only the manager passed
     * in.
     */
    private static class AccountCheckTask extends AsyncTask<Account, Void, Boolean> {

        private TikUserManager userManager;
        private String accountType;


        AccountCheckTask(String accountType, TikUserManager manager) {
            this.accountType = accountType;
            userManager = manager;
        }

        @Override
        protected Boolean doInBackground(Account... accounts) {
            for (Account account : accounts) {
                if (accountType.equals(account.type)) {
                    // an account of our type is still available
                    return false;
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean accountRemoved) {
            // onPostExecute runs on the main thread, so logout and its events happen there.
            if (accountRemoved) {
                userManager.logout();
            }
        }
    }


}
