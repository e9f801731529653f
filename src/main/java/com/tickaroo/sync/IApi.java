package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.modification.IBasicModification;

import java.util.List;
import java.util.Map;

/**
 * Host Api Facade used to perform support calls between Javascript and native platform
 *
 */

@JsType
public interface IApi {

    /**
     * Returns the current sync state
     */
    public String currentSyncState();

    /**
     * Serializes the given model and return json data
     *
     * @param object the data to serialize
     */
    public String serializeObject(IWriteModel object);

    /**
     * Deserializes the given json data to a model instance of the given type
     *
     * @param data Json object data
     * @param type Model type
     * @param <T> Model type
     * @return Model instance
     */
    public <T extends IWriteModel> T deserializeObject(String data, Class<T> type);

    /**
     * Creates a javascript timer that will be executed after the delay interval
     *
     * @param intervalInMs the delay in milliseconds
     * @param listener Callback listener that is called once the interval is finished
     * @return new Timer instance
     */
    public ITimer createTimer(double intervalInMs, CompletionListener listener);

    /**
     * Every load call returns an ITask, and its results arrive through the listener rather than as
     * a return value.
     */
    public ITask getGames(Map<String, Object> parameter, final GamesListener listener);

    public ITask getGame(String gameId, GameListener listener);

    public ITask getBatches(BatchesListener listener);

    public ITask getReporterMetaInfos(ReporterMetaInfoListener listener);

    /**
     * The modifications are applied to the game with this id; the updated game comes back through
     * onGameLoad.
     */
    public ITask insertModifications(String gameId, List<IBasicModification> modification, GameListener listener);

    public void removeObserver(NotificationListener listener, String topic, String message);

    /**
     * An observer is registered for a topic and message pair, and removeObserver takes the same
     * three arguments.
     */
    public void addObserver(NotificationListener listener, String topic, String message);

    public void removeAllObservers();

    public void postNotification(String topic, String message, INativeObject userData);

    /**
     * Uploads are keyed by mediaId, which is the same key getMediaUploadState and
     * cancelPreuploadMedia take.
     */
    public void preuploadMedia(String gameId, String mediaId, String asset, String subtype);
    public void preuploadGenericMedia(String contextId, String mediaId, String asset, String subtype);


    public IMediaUploadState getMediaUploadState(String mediaId);

    public void cancelPreuploadMedia(String mediaId);

    /**
     * Takes only a single listener rather than a list of them.
     */
    void setGenericMediaUploadListener(GenericMediaUploadListener genericMediaUploadListener);
}
