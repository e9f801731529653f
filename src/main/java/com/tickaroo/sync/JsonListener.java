package com.tickaroo.sync;

/**
 * Interface for receiving json reponses
 */
public interface JsonListener {
    /**
     * Failures arrive here; successful loads arrive at onJSONLoad as raw JSON text.
     */
    void onError(Error e);

    void onJSONLoad(String json);
}
