/*
 * Runs a GET request against one of two location endpoints and hands the response model to a
 * callback, or null on a non-200 status. setValue stores the input, which for the Location type is
 * read as an ILocation and sent as query parameters. getData then cancels any request in flight
 * and starts a new one. A request counter shared by getData, cancel and the response callback lets
 * only the answer to the most recent uncancelled getData reach the callback.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.apimodel.ILocation;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sharedmodel.IModel;

public class ApiCallController<T> implements Cancellable, IApiCallController<T> {

    private final IRubikEnvironment environment;
    private final EnpointType enpointType;
    private final Handler<T> callback;
    /**
     * Input for the next getData. For Location it must be an ILocation or the cast in getData
     * fails; for LocationCurrent it is ignored.
     */
    private T value;
    private Cancellable currentRequest;
    /**
     * Incremented by every cancel and every getData. A response is handled only if its captured
     * number still equals this value.
     */
    private int requestCount;


    /**
     * Maps each supported call to its ApiEndpoint. Only Location adds query parameters in getData.
     */
    public enum EnpointType {
        Location(ApiEndpoint.LocationGeocode),
        LocationCurrent(ApiEndpoint.LocationCurrent);

        private ApiEndpoint endpoint;

        EnpointType(ApiEndpoint endpoint){
            this.endpoint = endpoint;
        }

        public ApiEndpoint getEndpoint() {
            return endpoint;
        }
    }

    public ApiCallController(IRubikEnvironment environment, EnpointType enpointType, Handler<T> callback){
        this.environment = environment;
        this.enpointType = enpointType;
        this.callback = callback;
    }

    @Override
    public void setValue(T value) {
        this.value = value;
    }

    /**
     * Fetch the data
     */
    @Override
    public void getData(){
        // Cancel ongoing request
        cancel();
        // cancel has already bumped the counter, so this request takes the next number. For
        // example, the first getData ends at 2 and a second at 4, and a late answer to request 2
        // then fails the check against 4.
        final int request = ++requestCount;

        ParamsBuilder paramsBuilder = new ParamsBuilder();
        if(enpointType == EnpointType.Location){
            // With no value, the Location endpoint is called without these parameters.
            if(value != null){
                ILocation locationVo = (ILocation)value;
                paramsBuilder.addParam("address", locationVo.getAddress());
                paramsBuilder.addParam("city", locationVo.getCity());
                paramsBuilder.addParam("zip", locationVo.getZip());
                paramsBuilder.addParam("state", locationVo.getState());
                paramsBuilder.addParam("country", locationVo.getCountry());
                paramsBuilder.addParam("lat", locationVo.getLat());
                paramsBuilder.addParam("lng", locationVo.getLng());
            }
        }

        String endpointPath = enpointType.getEndpoint().getEndpointPathWithParams(paramsBuilder);

        this.currentRequest = environment.makeApiRequest(HttpRequestMethod.GET, endpointPath, null, new HttpResponseCallback<IModel>() {
            @Override
            public void onRequestComplete(HttpResponse<IModel> response) {
                // A cancelled request can still answer (its cancel runs on another thread, and an
                // answer already posted stays posted): only the last request, not cancelled, is handled.
                if (request == requestCount) {
                    handleOnRequestComplete(response);
                }
            }
        });
    }

    private void handleOnRequestComplete(HttpResponse<IModel> response){
        // Clearing the handle means a later cancel still bumps the counter but returns false,
        // since nothing is in flight.
        this.currentRequest = null;

        if(response.getStatus() == 200){
            // Success
            callback.handle(response.getEntity());
        } else {
            // Any non-200 status is reported as null, so the callback must treat null as a
            // failure.
            callback.handle(null);
        }
    }

    @Override
    public boolean cancel() {
        // Bumping the counter first makes any answer still on its way fail the check in
        // onRequestComplete, even when the underlying cancel returns false.
        requestCount++;
        if(this.currentRequest != null){
            return this.currentRequest.cancel();
        }

        return false;
    }
}
