/*
 * Loads screen data through the API and feeds it to a loading-content-error view. refresh,
 * loadMetaInfo and get each trim a leading slash from their route, pick an API call and pass it to
 * loadAdditionalInfo. That method maps each emitted screen to a screen model through the merge
 * function, given the previous model, and subscribes with a retry transformer applied. track sends
 * analytics events with device and session ids filled in.
 */
package com.tickaroo.common.ticker.presenter;

import com.christianbahl.appkit.rx.presenter.CBLceRxPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.common.model.IPresenterInteractor;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;
import com.tickaroo.ui.rx.core.TikRetryTransformer;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

public class TikCorePresenter<V extends MvpLceView<TikScreenModel>> extends CBLceRxPresenter<V, TikScreenModel> implements
	ITikRefreshPresenter, IPresenterInteractor {

	private static final String TRACKING_LOG_TAG = "TikTracking";

	protected ITickarooApi tickarooApi;

	/**
	 * One merge function is shared by every load, so the old model it uses is whichever the most
	 * recent loadAdditionalInfo call set.
	 */
	protected TikScreenToScreenModelMergeFunc screenMergeFunc;

	protected String trackInfo;

	public TikCorePresenter(ITickarooApi tickarooApi) {
		this.tickarooApi = tickarooApi;
		this.screenMergeFunc = new TikScreenToScreenModelMergeFunc();
		this.screenMergeFunc.setHasFooter(true);
	}

	@Override
	public void didInteract(IUIEventWrapper uiEvent, IApiObject apiObject) {
		// nothing todo here!
	}

	public void setTrackInfo(String trackInfo) {
		this.trackInfo = trackInfo;
	}

	/**
	 * Ruft die Endpoint '/refresh' erneut auf um die Daten des aktuellen Screens zu aktualisieren.
	 */
	@Override
	public void refresh(String meta, TikScreenModel oldScreenModel, boolean autoRefresh) {

		// With an empty meta route nothing is requested and the view keeps its current state.
		if (TikStringUtils.isNotEmpty(meta)) {
			// strip a leading slash from the route

			if (meta.startsWith("/")) {
				// Only one leading slash is removed: "/ticker/7" becomes "ticker/7", while
				// "//ticker" keeps one slash.
				meta = meta.substring(1);
			}

			loadAdditionalInfo(oldScreenModel, tickarooApi.refresh(meta, autoRefresh), true);

		}
	}

	/**
	 * Loads additional meta info.
	 */
	public void loadMetaInfo(String meta, TikScreenModel oldScreenModel) {
		if (TikStringUtils.isNotEmpty(meta)) {
			// strip a leading slash from the route

			if (meta.startsWith("/")) {
				meta = meta.substring(1);
			}

			loadAdditionalInfo(oldScreenModel, tickarooApi.getTickerMetaInfo(meta), true);
		}

	}

	public void get(String route, TikScreenModel oldScreenModel) {

		if (TikStringUtils.isNotEmpty(route)) {
			// strip a leading slash from the route

			if (route.startsWith("/")) {
				route = route.substring(1);
			}

			loadAdditionalInfo(oldScreenModel, tickarooApi.get(route), true);
		}

	}

	public void track(IEvent eventToSend) {
		// The ids are set before logging, so the logged event matches what is sent.
		eventToSend.setDeviceId(TikTrackConfig.getDeviceId());
		eventToSend.setSessionId(TikTrackConfig.getSessionId());

		TikTrackConfig.log(eventToSend);

		tickarooApi.sendTracking(eventToSend, new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
			{
				// The body is closed to release the OkHttp connection; its content is not used.
				if (response != null && response.body() != null)
				{
					response.body().close();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t)
			{
			}
		});
	}

	protected void loadAdditionalInfo(TikScreenModel oldScreenModel, Observable<IScreen> apiCall,
		boolean pullToRefresh) {
		screenMergeFunc.setOldScreenModel(oldScreenModel);
		// The mapping runs when the API call emits, not now, so it uses the old model set on the
		// merge function at that moment.
		Observable<TikScreenModel> tikIncrRxModelObservable = apiCall.map(this.screenMergeFunc);

		// subscribe applies the retry transformer.
		subscribe(tikIncrRxModelObservable, pullToRefresh);
	}

	/**
	 * Hilfsmethode um RetryTransformer auf erzeugte Observables anzuwenden.
	 */
	protected <T> Observable<T> applyRetryTransformer(Observable<T> observable) {
		return observable.compose(new TikRetryTransformer<>(10, 10));
	}

	@Override
	public void subscribe(Observable<TikScreenModel> observable, boolean pullToRefresh) {
		// Every observable passed here, including from subclasses, gets the retry transformer;
		// applying it beforehand would wrap it twice.
		super.subscribe(applyRetryTransformer(observable), pullToRefresh);
	}
}
