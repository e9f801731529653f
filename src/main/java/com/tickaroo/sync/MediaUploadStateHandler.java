/*
 * Passes a finished upload state to a native callback handler, wrapped in a map under the key
 * "state".
 */
package com.tickaroo.sync;

import java.util.HashMap;
import java.util.Map;

public class MediaUploadStateHandler {

    private NativeCallbackHandler nativeHandler;

    /**
     * The private constructor ensures code outside the class cannot create a handler without a
     * native callback.
     */
    private MediaUploadStateHandler() {}

    protected MediaUploadStateHandler(NativeCallbackHandler inNativeHandler) {
        this.nativeHandler = inNativeHandler;
    }
    public void finish(MediaUploadState inState) {
        // A null state reaches the native handler as a null map, not as a map holding null.
        if(inState != null) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("state", inState);
            this.nativeHandler.finish(map);
        } else {
            this.nativeHandler.finish(null);
        }
    }
}
