package com.tickaroo.common.http.api;

import com.tickaroo.apimodel.IAbstractPostData;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.analytics.IEvent;

import okhttp3.ResponseBody;

import retrofit2.Callback;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * The API for every HTTP interaction
 */
public interface ITickarooApi {

	/**
	 * Loads the slideshow screen for the referenced object.
	 */
	public Observable<IScreen> getSlideshow(String refid, String reftype);

	/**
	 * Loads the screen at the given url as it is, without setting a load reason.
	 */
	public Observable<IScreen> getTickerMetaInfo(String url);
	
	/**
	 * Sends a tracking event
	 *
	 * @param created_callback callback for the response
	 */
	public void sendTracking(IEvent events, Callback<ResponseBody> created_callback);

	/**
	 * Logins the user at tickaroo using the email and password
	 */
	public Observable<IRegisteredUser> login(String email, String password);

	/**
	 * Register an user
	 *
	 * @param email E-Mail address
	 * @param username the users username
	 * @param password the users password
	 * @return Observable with extracted User model
	 */
	public Observable<IRegisteredUser> register(String email, String username, String password);

	/**
	 * Logins the user at tickaroo using the facebook token
	 * 
	 * @param fbtoken the facebook token
	 * @return Observable with extracted User model
	 */
	public Observable<IRegisteredUser> loginFacebook(String fbtoken);
	

	/**
	 * Do a refresh request for the url
	 */
	public Observable<IScreen> refresh(String url, boolean triggeredByInterval);

	/**
	 * Do a post for action data
	 * @param url the action url
	 * @param actionPost the data to post
	 * @return the resulting screen
	 */
	Observable<IScreen> postAction(String url, IAbstractPostData actionPost);

	/**
	 * Do a follow post to the url
	 * @param url the follow url
	 * @return the resulting screen
	 */
	Observable<IScreen> follow(String url);

	/**
	 * Do a block post to the url
	 * @param url the block url
	 * @return the resulting screen
	 */
	Observable<IScreen> block(String url);

	/**
	 * Load the screen for the url
	 * @param url the screen url
	 * @return the loaded screen
	 */
	Observable<IScreen> get(String url);

	/**
	 * Posts a JWT to an absolute url rather than one relative to the configured endpoint.
	 */
	Observable<IRegisteredUser> postJwtAbsolute(String url, String organisationId, String jwt);

	/**
	 * Logs in against an absolute url rather than one relative to the configured endpoint.
	 */
	Observable<IRegisteredUser> absoluteLogin(String url, String login, String password);

	/**
	 * Logs in with the identifiers returned by Sign in with Apple.
	 */
	Observable<IRegisteredUser> loginApple(String appleId, String code, String email, String username, String AppleClientId, String appleRedirectUrl);

	/**
	 * Finishes a login or registration step using the continuation token from an earlier response.
	 */
	Observable<IRegisteredUser> verify(String continuationToken);

	/**
	 * Completes with no value; only success or failure is reported.
	 */
	Completable resendVerificationEmail(String continuationToken);

	/**
	 * Checks a login before any password is sent.
	 */
	Observable<IApiObject> preflightLogin(String login);

	/**
	 * Loads the user that belongs to the given access token.
	 */
	Observable<IRegisteredUser> me(String accessToken);
	/**
	 * Loads oEmbed data for an external url.
	 */
	Single<IOEmbed> webEmbed(String url);
}
