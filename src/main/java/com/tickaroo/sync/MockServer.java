package com.tickaroo.sync;

/** Class which allows access to the tiki mock server. It can be used for
 * developing new features where a real backend is not avail. */
public class MockServer {
    /**
     * Reference to the C++ object, used by native code.
     */
    private long nativePointer;

    private native void startUp(MockServer server);
    private native void startOrResetSession(MockServer server, String session);
    private native void shutDown(MockServer server);
    private native String get(MockServer server, String path);
    private native String post(MockServer server, String path, String params);

    /**
     * Native startup runs in the constructor, so every instance is backed by a native server.
     */
    public MockServer() { startUp(this); }

    /**
     * Starts or resets the mock session for the given user.
     */
    public void startOrResetSession(String user_id) {
        startOrResetSession(this, user_id);
    }

    /**
     * @param path
     *            the subpath of the request
     * @return the response
     */
    public String get(String path) {
        return get(this, path);
    }

    /**
     * @param path
     *            the subpath of the request
     * @param params
     *            the body of the request
     * @return the response
     */
    public String post(String path, String params) {
        return post(this, path, params);
    }
}
