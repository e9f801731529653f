package com.tickaroo.common.http.api.backend;

import com.tickaroo.apimodel.IAbstractPostData;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.analytics.IEvent;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Operations for backend are defined here
 */
public interface TickarooBackend {

	/**
	 * encoded = true keeps slashes in relativeUrl, so a full path like "a/b" is not escaped to
	 * "a%2Fb".
	 */
	@GET("{relativeUrl}")
	public Observable<IScreen> loadUrl(@Path(value = "relativeUrl", encoded = true)  String relativeUrl, @QueryMap Map<String, String> queryParams);

	/**
	 * Login
	 * @param email the E-Mail address
	 * @param password
	 *            the password
	 * @return an observable for the user result
	 */
	@FormUrlEncoded
	@POST("api/v6/session/login.json")
	public Observable<IRegisteredUser> login(@Field("email") String email, @Field("password") String password);


	/**
	 * Uses a v5 route, while login and register use v6.
	 */
	@FormUrlEncoded
	@POST("api/v5/session/apple_login.json")
	public Observable<IRegisteredUser> loginApple(@Field("apple_user_id") String appleId, @Field("code") String code, @Field("email") String email, @Field("username") String username, @Field("apple_client_id") String AppleClientId, @Field("apple_sign_in_redirect_url") String appleRedirectUrl);

	/**
	 * Register
	 * @param email the E-Mail address
	 * @param username the username
	 * @param password the password
	 * @return an observable for the user result
	 */
	@FormUrlEncoded
	@POST("api/v6/session/register.json")
	public Observable<IRegisteredUser> register(@Field("email") String email, @Field("username") String username, @Field("password") String password);

	/**
	 * OAuth token Login
	 * @param facebookToken
	 *            the facebook token
	 * @return an observable for the user result request
	 */
	@FormUrlEncoded
	@POST("api/v5/session/facebook_login.json")
	public Observable<IRegisteredUser> loginFacebook(@Field("token") String facebookToken);

	/**
	 * Tracking
	 * @param event the event to send
	 * @return the call for the response
	 */
	@POST("api/v5/collect.json")
	public Call<ResponseBody> sendTracking(@Body IEvent event);

	/**
	 * Post action data
	 * @param relativeUrl to action
	 * @param queryParams the query parameters of the action call
	 * @param action the data to post
	 * @return the next screen
	 */
	@POST("{relativeUrl}")
	public Observable<IScreen> postAction(@Path(value = "relativeUrl", encoded = true) String relativeUrl, @QueryMap Map<String, String> queryParams, @Body IAbstractPostData action);

	/**
	 * The path comes from the url given by the server, so this method has no fixed route.
	 */
	@POST("{relativeUrl}")
	public Observable<IScreen> follow(@Path(value = "relativeUrl", encoded = true) String relativeUrl, @QueryMap Map<String, String> queryParams);


	/**
	 * Also posts to a url given by the server, with no body.
	 */
	@POST("{relativeUrl}")
	public Observable<IScreen> block(@Path(value = "relativeUrl", encoded = true) String relativeUrl, @QueryMap Map<String, String> queryParams);

	/**
	 * Post comments
	 *
	 * @param relativeUrl to action
	 * @param queryParams the query parameters of the action call
	 * @param comment     the comment
	 * @return the next screen
	 */
	@FormUrlEncoded
	@POST("{relativeUrl}")
	public Observable<IScreen> postComment(@Path(value = "relativeUrl", encoded = true) String relativeUrl, @QueryMap Map<String, String> queryParams, @Field("text") String comment);

	/**
	 * Loads the comments screen for the referenced object.
	 */
	@GET("api/v5/comments/index_screen.json")
	public Observable<IScreen> getComments(@Query("refid") String refid, @Query("reftype") String reftype);

	@GET("api/v5/media/slideshow_screen.json")
	public Observable<IScreen> getSlideshow(@Query("refid") String refid, @Query("reftype") String reftype);
	
	@GET("api/v5/global/followers_screen.json")
	public Observable<IScreen> getFollowersScreen(@Query("refid") String refid, @Query("reftype") String reftype);
	
	@GET("api/v5/ticker/show_screen.json")
	public Observable<IScreen> getTickerScreen(@Query("id") String id, @QueryMap Map<String, String> queryParams);

	@GET("api/v5/event/show_screen.json")
	public Observable<IScreen> getEventScreen(@Query("local_id") String local_id, @QueryMap Map<String, String> queryParams);

	@FormUrlEncoded
	@POST
	Observable<IRegisteredUser> postAbsolute(@Url String absoluteUrl, @Field("organization_id") String organizationId, @Field("jwt") String jwt);

	/**
	 * The username parameter is sent as the "email" field.
	 */
	@FormUrlEncoded
	@POST
	Observable<IRegisteredUser> absoluteLogin(@Url String absoluteUrl, @Field("email") String username, @Field("password") String password);

	@FormUrlEncoded
	@POST("api/v6/session/verify.json")
	Observable<IRegisteredUser> verify(@Field("continuation_token") String continuationToken);

	@FormUrlEncoded
	@POST("api/v6/session/resend_verification_email.json")
	Completable resendVerificationEmail(@Field("continuation_token") String continuationToken);

	/**
	 * The login is sent as a query parameter of a POST, not as a form field.
	 */
	@POST("api/v6/session/login_preflight.json")
	Observable<IApiObject> preflightLogin(@Query("email") String email);


	/**
	 * The leading slash makes this path resolve from the host root, so any path in the base url is
	 * dropped.
	 */
	@GET("/api/v5/session/me.json")
	public Observable<IRegisteredUser> me(@Query("access_token") String accessToken);

	/**
	 * Single, because exactly one embed result is expected.
	 */
	@GET("api/mediaservice/v3/web_embed.json")
	Single<IOEmbed> webEmbed(@Query("url") String url);

}
