/*
 * Loads a slideshow screen for an asset through the API, converts it to a screen model and feeds
 * it to the view through its base presenter's load-content-error subscription. It also sends
 * analytics events. Loading and tracking both use the single API instance passed in, which must
 * not be null.
 */
package com.tickaroo.slideshow;

import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.mosbyextension.lce.presenter.TikLceRxPresenter;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TikSlideshowPresenter extends TikLceRxPresenter<TikSlideshowView, TikScreenModel>
    implements
    ITikSlideshowPresenter<TikSlideshowView> {

  private final ITickarooApi tickarooApi;
  private final TikScreenToScreenModelMergeFunc screenToScreenModelMergeFunc;

  public TikSlideshowPresenter(ITickarooApi tickarooApi) {
    this.tickarooApi = tickarooApi;
    this.screenToScreenModelMergeFunc = new TikScreenToScreenModelMergeFunc();
    // Checked after assignment, so a null api fails at construction rather than on the first load
    // or track call.
    Objects.requireNonNull(tickarooApi, "ITickarooApi is null. Did you call the TikSlideshowPresenter constructor with null?");
  }

  @Override
  public void loadSlideshow(String assetId, String assetType, String activePictureId,
      boolean pullToRefresh) {
    // pullToRefresh is handed to the base presenter's subscribe along with the mapped request.
    subscribe(tickarooApi.getSlideshow(assetId, assetType)
            .map(screenToScreenModelMergeFunc), pullToRefresh);
  }

  @Override public void track(IEvent event) {
    // Device and session ids are stamped onto the event before it is logged and sent, so both the
    // log and the request carry them.
    event.setDeviceId(TikTrackConfig.getDeviceId());
    event.setSessionId(TikTrackConfig.getSessionId());
    TikTrackConfig.log(event);
    tickarooApi.sendTracking(event, new Callback<ResponseBody>() {
      @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // The body is closed when present so the underlying connection is released; its content is
        // never read.
        if(response.body() != null){
          response.body().close();
        }

      }

      @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
        //silent fail
      }
    });
  }
}
