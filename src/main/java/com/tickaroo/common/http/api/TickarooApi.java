/*
 * Implements the API by forwarding each call to a TickarooBackend, the Retrofit interface that
 * defines the HTTP requests. Methods that take a full screen URL first split it into a relative
 * path and a query map, the shape the backend's encoded path and query-map parameters expect,
 * while the absolute-URL login methods pass the URL through whole. Only refresh routes its result
 * through the shared TikScreenActionHandler, after setting a load reason on it. Tracking is the
 * one call that runs through a Retrofit Call and callback instead of a returned reactive type.
 */
package com.tickaroo.common.http.api;

import com.tickaroo.apimodel.IAbstractPostData;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.apimodel.analytics.LoadReason;
import com.tickaroo.common.http.api.backend.TickarooBackend;
import com.tickaroo.common.http.rx.TikScreenActionHandler;

import okhttp3.ResponseBody;

import retrofit2.Callback;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * The implementation of the tickaroo api
 */
public class TickarooApi implements ITickarooApi {

	/**
	 * Retrofit-built backend given to the constructor; every method delegates to it.
	 */
	private TickarooBackend tickarooBackend;
	/**
	 * One handler is created per api object and reused by every refresh, so the load reason set by
	 * the latest refresh call stays on it.
	 */
	private TikScreenActionHandler actionHandlerFunc;

	public TickarooApi(TickarooBackend tickarooBackend)
	{
		this.tickarooBackend = tickarooBackend;
		this.actionHandlerFunc = new TikScreenActionHandler();
	}
	
	
	/* (non-Javadoc)
	 * @see com.tickaroo.common.http.api.ITickarooApi#login(java.lang.String, java.lang.String)
	 */
	@Override
	public Observable<IRegisteredUser> login(String email, String password)
	{
		return this.tickarooBackend.login(email, password);
	}

	@Override
	public Observable<IRegisteredUser> register(String email, String username, String password)
	{
		return this.tickarooBackend.register(email, username, password);
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.common.http.api.ITickarooApi#loginFacebook(java.lang.String)
	 */
	@Override
	public Observable<IRegisteredUser> loginFacebook(String fbtoken)
	{
		return this.tickarooBackend.loginFacebook(fbtoken);
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.common.http.api.ITickarooApi#sendTracking(com.tickaroo.apimodel.analytics.IEvent, retrofit2.Callback)
	 */
	@Override
	public void sendTracking(IEvent event, Callback<ResponseBody> created_callback)
	{
		// Enqueue starts the request asynchronously and returns at once; the outcome, success or
		// failure, reaches created_callback.
		this.tickarooBackend.sendTracking(event).enqueue(created_callback);
	}


	@Override
	public Observable<IScreen> postAction(String url, IAbstractPostData actionPost) {
		return tickarooBackend.postAction(ApiHelper.getRelativeUrl(url), ApiHelper.getQueryMap(url), actionPost);
	}

	@Override
	public Observable<IScreen> refresh(String url, boolean triggeredByInterval) {
		// An interval-triggered refresh is recorded as LoadReason.Auto, any other as
		// LoadReason.User.
		if (triggeredByInterval){
			actionHandlerFunc.setLoadReason(LoadReason.Auto);
		} else {
			actionHandlerFunc.setLoadReason(LoadReason.User);
		}
		// Unlike get and getTickerMetaInfo, which issue the same request, refresh passes the
		// loaded screen through the handler.
		return tickarooBackend.loadUrl(ApiHelper.getRelativeUrl(url), ApiHelper.getQueryMap(url)).map(actionHandlerFunc);
	}

	@Override
	public Observable<IScreen> getTickerMetaInfo(String url) {
		return tickarooBackend.loadUrl(ApiHelper.getRelativeUrl(url), ApiHelper.getQueryMap(url));
	}

	@Override
	public Observable<IScreen> follow(String url) {
		return tickarooBackend.follow(ApiHelper.getRelativeUrl(url), ApiHelper.getQueryMap(url));
	}
	
	@Override
	public Observable<IScreen> block(String url) {
		return tickarooBackend.block(ApiHelper.getRelativeUrl(url), ApiHelper.getQueryMap(url));
	}

	@Override
	public Observable<IScreen> getSlideshow(String refid, String type) {
		return tickarooBackend.getSlideshow(refid, type);
	}

	@Override
	public Observable<IScreen> get(String url) {
		return tickarooBackend.loadUrl(ApiHelper.getRelativeUrl(url), ApiHelper.getQueryMap(url));
	}

	@Override
	public Observable<IRegisteredUser> postJwtAbsolute(String url, String organisationId, String jwt)
	{
		// The URL goes through unsplit because the backend binds it with @Url, which lets an
		// absolute URL replace the configured base URL.
		return tickarooBackend.postAbsolute(url, organisationId, jwt);
	}

	@Override
	public Observable<IRegisteredUser> absoluteLogin(String url, String login, String password)
	{
		return tickarooBackend.absoluteLogin(url, login, password);
	}

	@Override
	public Observable<IRegisteredUser> loginApple(String appleId, String code, String email, String username, String AppleClientId, String appleRedirectUrl){
		return tickarooBackend.loginApple(appleId, code, email, username, AppleClientId, appleRedirectUrl);
	}

	@Override
	public Observable<IRegisteredUser> verify(String continuationToken) {
		return tickarooBackend.verify(continuationToken);
	}

	@Override
	public Completable resendVerificationEmail(String continuationToken) {
		return tickarooBackend.resendVerificationEmail(continuationToken);
	}

	@Override
	public Observable<IApiObject> preflightLogin(String login)
	{
		return tickarooBackend.preflightLogin(login);
	}

	@Override
	public Observable<IRegisteredUser> me(String accessToken)
	{
		return tickarooBackend.me(accessToken);
	}

	@Override
	public Single<IOEmbed> webEmbed(String url) {
		return tickarooBackend.webEmbed(url);
	}
}
