/*
 * Uploads image and video items to S3, or to a path-style endpoint, through the AWS
 * TransferUtility, and reports progress and results to a MediaUploadDelegate. The constructor
 * builds the S3 client and the transfer utility, prunes old thumbnails and tells the delegate that
 * setup is done. uploadMedia then resolves a content URI to a file, derives the content type,
 * extension and key, starts the transfer with this object as listener and records an UploadTask
 * keyed by media id. The TransferListener callbacks find that task by transfer id, map the
 * transfer state to a short state code and notify the delegate, removing the task when the
 * transfer finishes, fails or is canceled. All access to the task map goes through one
 * synchronized method.
 */
package com.tickaroo.sync;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.ObjectMetadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Uploads media (image/video) via the AWS Transfer Utility.
 *
 * The asset must be accessible via a content: URI (e.g. not a file: path)
 */
public class MediaUploader implements TransferListener {
    // log level the delegate receives for failures
    private static final int LOG_ERROR = 2;

    /**
     * Application context used to start the transfer service, locate the files directory for
     * thumbnails and query the content resolver.
     */
    private Context appContext;
    private TransferUtility transferManager;
    private MediaUploadDelegate delegate;

    /**
     * Running uploads keyed by media id. An entry lives from a successful uploadMedia until the
     * transfer completes, fails, is canceled or reports an error, and the map is read and written
     * only through accessUploadTask.
     */
    private HashMap<String, UploadTask> uploadTasks = new HashMap<>();

    /**
     * Bookkeeping for one transfer: observerID ties TransferListener callbacks, which carry only
     * the transfer id, back to the media id, upload key and thumbnail.
     */
    private final static class UploadTask {
        String contentType;
        String uploadKey;
        String fileExtension;
        String filePath;
        String thumbPath;
        int observerID;
        String mediaID;
    }

    /**
     * The backend that takes the uploads in place of S3 (path style, the bucket is the first path
     * segment), set by the Api before it builds the uploader; null means S3 with the Cognito pool.
     */
    static String endpoint;

    /**
     * The region is fixed to EU_WEST_1 for both client variants. The delegate's setup callback
     * runs inside the constructor, before the caller has received the new object.
     */
    MediaUploader (Context appContext, String bucketName, String cognitoPoolID, MediaUploadDelegate delegate) {
        this.appContext = appContext;
        this.delegate = delegate;

        Regions region = Regions.EU_WEST_1;

        AmazonS3Client s3Client;
        // With an endpoint the client sends no credentials, addresses the bucket in the path
        // instead of the host name, and skips the SDK's Content-MD5 validation.
        if (endpoint != null) {
            s3Client = new AmazonS3Client(new AnonymousAWSCredentials(), Region.getRegion(region));
            s3Client.setEndpoint(endpoint);
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).skipContentMd5Check(true).build());
        } else {
            // Without an endpoint, credentials come from the Cognito identity pool and are cached
            // by the provider.
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    appContext,
                    cognitoPoolID,
                    region
            );

            s3Client = new AmazonS3Client(
                    credentialsProvider,
                    Region.getRegion(region)
            );
        }

        TransferUtility.Builder tuBuilder = TransferUtility.builder();

        // Keys passed to upload are resolved against bucketName as the default bucket.
        this.transferManager = tuBuilder
                .s3Client(s3Client)
                .defaultBucket(bucketName)
                .context(appContext)
                .build();

        // Creating the network loss handler lets the transfer utility pause transfers when
        // connectivity drops and resume them when it returns.
        TransferNetworkLossHandler.getInstance(appContext);

        // Runs on every construction, so pruning happens once for each uploader instance.
        clearThumbFiles();

        delegate.mediaUplaoderDidFinishSetup();

        log(Log.DEBUG, "init finished");
    }

    /**
     * Only priorities below Log.INFO reach the delegate, so DEBUG and LOG_ERROR messages are
     * forwarded while the Log.INFO calls in the state and progress paths are dropped. Nothing is
     * logged without a delegate.
     */
    private void log (int pri, String msg) {
        if (this.delegate != null) {
            if (pri < Log.INFO) {
                this.delegate.log(pri, "MediaUploader", msg);
            }
        }
    }

    /**
     * Uploads a plain file with no listener and no UploadTask, so this transfer produces no
     * delegate callbacks and is invisible to the media state methods.
     */
    public TransferObserver uploadFile (File file, String key) {
        return this.transferManager.upload(key, file);
    }

    /**
     * Synchronized so that two calls for the same media id cannot both pass the existing-task
     * check. A call for a media id that already has a task does nothing, so repeated requests are
     * harmless while the first upload runs.
     */
    synchronized void uploadMedia (String mediaID, String path) {
        log(Log.DEBUG, "upload mediaID: " + mediaID + ", asset: " + path);

        // The transfer service is started before each upload; if starting it fails, the failure is
        // only logged and the upload is still attempted.
        try {
            Intent intent = new Intent(this.appContext, TransferService.class);
            this.appContext.startService(intent);
        } catch (Exception e) {
            log(LOG_ERROR, "service start failed: " + e.getMessage());
        }

        UploadTask uploadTask = getUploadTask(mediaID);

        log(Log.DEBUG, "task already existing?");
        if (uploadTask == null) {
            log(Log.DEBUG, "no");

            // The content URI is mapped to a file path through the MediaStore DATA column; a URI
            // with no such row yields null and a fatal failure below.
            File file = getFileFromUri(path);
            log(Log.DEBUG, "file: " + ((file != null) ? file.toString() : "null"));

            if (file != null) {
                // Uri.encode turns spaces and similar characters into percent escapes, so
                // getFileExtensionFromUrl does not reject a name like "my clip.mp4".
                String encodedPath = Uri.encode(file.getPath()); // encoded path is used to derive mime type and extension

                final String ctype = getMimeType(encodedPath);
                final String ext = getFileExtension(encodedPath);
                // Example: media id 42 with a path ending in .MOV gives extension MOV, content
                // type video/quicktime (looked up in lower case) and key video.42.MOV. A type that
                // is neither image nor video gives a null key.
                final String key = getUploadKey(mediaID, ext, ctype);

                log(Log.DEBUG, "path: " + encodedPath + ", contentType: " + ctype + ", ext: " + ext + ", key: " + key);
                if (key != null) {
                    try {
                        // The listener comes with the upload, so a transfer that ends at once is
                        // still heard; its callbacks run on the main looper, after the task below
                        // is registered.
                        TransferObserver observer = this.transferManager.upload(key, file, new ObjectMetadata(), null, this);
                        // A null observer is reported as a non-fatal failure, while an exception
                        // from upload and the earlier asset problems are reported as fatal.
                        if (observer != null) {
                            uploadTask = new UploadTask();
                            uploadTask.mediaID = mediaID;
                            uploadTask.contentType = ctype;
                            uploadTask.uploadKey = key;
                            uploadTask.fileExtension = ext;
                            uploadTask.filePath = encodedPath;
                            // The thumbnail is made from the original content URI before the task
                            // is registered, so the first state report already carries its path;
                            // the path is null when no thumbnail can be made.
                            uploadTask.thumbPath = getThumbnailFromContentUri(path, ctype, mediaID);
                            uploadTask.observerID = observer.getId();

                            // addUploadTask inserts only when no task is stored for the id, so an
                            // entry that appeared in the meantime is kept.
                            addUploadTask(mediaID, uploadTask);

                            log(Log.DEBUG, "uploadTask & observer ready (" + mediaID + ")");
                        } else {
                            this.delegate.mediaUploaderDidFail(mediaID, "Could not get TransferObserver: " + path);
                            log(LOG_ERROR, "fail: Could not get TransferObserver: " + path);
                        }
                    } catch (Exception exc) {
                        this.delegate.mediaUploaderDidFailFatal(mediaID, "Could not get TransferObserver: " + path + ", " + exc.getMessage());
                        log(LOG_ERROR, "fail: Could not get TransferObserver: " + path + ", " + exc.getMessage());
                    }
                } else {
                    this.delegate.mediaUploaderDidFailFatal(mediaID, "Invalid Asset: " + path);
                    log(LOG_ERROR, "fail: Invalid Asset: " + path);
                }
            } else {
                this.delegate.mediaUploaderDidFailFatal(mediaID, "Could not get asset: " + path);
                log(LOG_ERROR, "fail: Could not get asset: " + path);
            }
        }
    }

    /**
     * Answers synchronously on the calling thread; the handler gets null when the media id has
     * neither a task nor a thumbnail file.
     */
    void requestMediaUploadState(String mediaID, MediaUploadStateHandler result) {
        MediaUploadState mediaUploadState = getMediaUploadState(mediaID);
        result.finish(mediaUploadState);

        log(Log.DEBUG, "requestMediaUploadState(), " + ((mediaUploadState != null) ? mediaUploadState.getMediaId() : "null"));
    }

    /**
     * The thumbnail uploadMedia made for the media item; null once its task is done.
     */
    String getThumbPath(String mediaID) {
        UploadTask uploadTask = getUploadTask(mediaID);
        return (uploadTask != null) ? uploadTask.thumbPath : null;
    }

    /**
     * Only asks the transfer utility to cancel. The task is removed and the delegate told when the
     * resulting CANCELED or PENDING_CANCEL state reaches onStateChanged. An unknown media id does
     * nothing.
     */
    void cancelUpload (String mediaID) {
        UploadTask task = getUploadTask(mediaID);
        if (task != null) {
            this.transferManager.cancel(task.observerID);
        }
    }

    void removeTmpFile(String mediaID) {
    }

    /**
     * A registered task reports its live transfer state. Otherwise a leftover thumbnail yields a
     * state with an empty code and only the id and thumbnail set, and no thumbnail yields null.
     */
    MediaUploadState getMediaUploadState(String mediaID) {
        UploadTask uploadTask = getUploadTask(mediaID);
        if (uploadTask != null) {
            return getMediaUploadState(uploadTask.observerID);
        } else {
            String thumbFilePath = getThumbnailPathFromMediaID(mediaID);
            if (new File(thumbFilePath).exists()) {
                // no running upload, but a thumbnail is still there
                MediaUploadState s = new MediaUploadState();
                s.setMediaId(mediaID);
                s.setThumbFilePath(thumbFilePath);
                s.setState("");

                return s;
            } else {
                return null;
            }
        }
    }

    private MediaUploadState getMediaUploadState(final int observerId) {
        return getMediaUploadState(observerId, null);
    }

    /**
     * forceState is consulted only when the transfer utility no longer knows the id.
     * onStateChanged passes the reported state, so a finished transfer that has already vanished
     * can still be reported as done.
     */
    private MediaUploadState getMediaUploadState(final int observerId, TransferState forceState) {
        TransferObserver observer = this.transferManager.getTransferById(observerId);

        log(Log.INFO, "getMediaUploadState(observerId: " + observerId + ", transferState: " + ((forceState != null) ? forceState.name() : "null") + ")");

        if (observer != null) {
            MediaUploadState s = new MediaUploadState();
            s.setTmpFilePath(observer.getAbsoluteFilePath());
            // Progress is the byte fraction; for example, 512 of 2048 bytes gives 0.25. With a
            // total of zero the progress keeps its default.
            s.setFileSize((int)observer.getBytesTotal());
            if (observer.getBytesTotal() > 0) {
                s.setProgress((double) observer.getBytesTransferred() / observer.getBytesTotal());
            }

            log(Log.INFO, "progress: " + s.getProgress() + ", state: " + observer.getState());

            // Transfer states collapse to short codes: f for finished, u for uploading (including
            // part completed), r for waiting or paused, err for failed or canceled, and an empty
            // code for unknown.
            switch (observer.getState()) {
                case UNKNOWN:
                    s.setState("");
                    break;
                case COMPLETED:
                    s.setState("f");
                    break;
                case IN_PROGRESS:
                    s.setState("u");
                    break;
                case PAUSED:
                    s.setState("r");
                    break;
                case CANCELED:
                    s.setState("err");
                    break;
                case FAILED:
                    s.setState("err");
                    break;
                case WAITING:
                    s.setState("r");
                    break;
                case WAITING_FOR_NETWORK:
                    s.setState("r");
                    break;
                case PENDING_CANCEL:
                    s.setState("err");
                    break;
                case PENDING_PAUSE:
                    s.setState("r");
                    break;
                case PENDING_NETWORK_DISCONNECT:
                    s.setState("r");
                    break;
                case PART_COMPLETED:
                    s.setState("u");
                    break;
                case RESUMED_WAITING:
                    s.setState("r");
                    break;
            }

            // The id and thumbnail are filled in only while a task for this transfer is
            // registered; after removal the state carries neither.
            UploadTask uploadTask = getUploadTask(observerId);
            if (uploadTask != null) {
                s.setMediaId(uploadTask.mediaID);
                s.setThumbFilePath(uploadTask.thumbPath);
            }

            return s;
        } else if (forceState == TransferState.COMPLETED) { // transfer no longer known, but reported as completed
            log(Log.INFO, "getMediaUploadState() -> completed because of null");
            MediaUploadState s = new MediaUploadState();

            UploadTask uploadTask = getUploadTask(observerId);
            if (uploadTask != null) {
                s.setMediaId(uploadTask.mediaID);
                s.setThumbFilePath(uploadTask.thumbPath);
                s.setTmpFilePath(uploadTask.filePath);
                try {
                    s.setFileSize((int) new File(uploadTask.filePath).length());
                } catch (Exception exc) {
                }
                s.setProgress(1.0f);
                s.setState("f");

                return s;
            }
        }

        return null;
    }

    /**
     * The single synchronized gate for all map access. With a null media id it scans the values
     * for the first task with that observer id; otherwise it looks up by media id and ignores
     * observerID. remove deletes by media id and still returns the found task. An insert happens
     * only when nothing is stored, and the stored task is returned either way.
     */
    private synchronized UploadTask accessUploadTask(String mediaID, int observerID, boolean remove, UploadTask newUploadTask) {
        UploadTask task = null;

        if (mediaID == null) {
            for (UploadTask t : this.uploadTasks.values()) {
                if (t.observerID == observerID) {
                    task = t;
                    break;
                }
            }
        } else {
            task = this.uploadTasks.get(mediaID);
        }

        if (remove) {
            this.uploadTasks.remove(mediaID);
        } else if ((newUploadTask != null) && (task == null) && (mediaID != null)) {
            task = newUploadTask;
            this.uploadTasks.put(mediaID, task);
        }

        return task;
    }

    private UploadTask getUploadTask(String mediaID) {
        return accessUploadTask(mediaID, 0, false, null);
    }

    /**
     * The scan is linear in the number of running uploads; the listener callbacks use it because
     * they know only the transfer id.
     */
    private UploadTask getUploadTask(final int observerID) {
        return accessUploadTask(null, observerID, false, null);
    }

    private UploadTask removeUploadTask(String mediaID) {
        return accessUploadTask(mediaID, 0, true, null);
    }

    private UploadTask addUploadTask(String mediaID, UploadTask newUploadTask) {
        return accessUploadTask(mediaID, 0, false, newUploadTask);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    // TransferListener
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onStateChanged(int id, TransferState state) {
        log(Log.DEBUG, "onStateChanged(" + id + ", " + ((state != null) ? state.name() : "null"));

        // Passing the reported state as forceState lets a COMPLETED transfer that the utility no
        // longer returns still yield a state.
        MediaUploadState mediaUploadState = getMediaUploadState(id, state);
        if ((mediaUploadState != null) && (mediaUploadState.getMediaId() != null) && (state != null)) {
            log(Log.DEBUG, "MediaUploadState: " + mediaUploadState.getMediaId());

            // The media id is set only while the task is registered, so the COMPLETED branch
            // finds the task here.
            UploadTask uploadTask = getUploadTask(id);
            // The delegate hears the final result before the task is removed, and the state change
            // after the switch still carries the media id taken from the state object. All other
            // states produce only the state change.
            switch (state) {
                case COMPLETED:
                    this.delegate.mediaUploaderDidFinish(mediaUploadState.getMediaId(), uploadTask.uploadKey);
                    removeUploadTask(mediaUploadState.getMediaId());
                    break;
                case FAILED:
                case PENDING_CANCEL:
                case CANCELED:
                    this.delegate.mediaUploaderDidFail(mediaUploadState.getMediaId(), "Transfer failed: " + mediaUploadState.getMediaId() + " -> " + state.name());
                    removeUploadTask(mediaUploadState.getMediaId());
                    log (LOG_ERROR, "Transfer failed: " + mediaUploadState.getMediaId() + " -> " + state.name());
                    break;
            }

            this.delegate.mediaUploaderStateDidChange(mediaUploadState.getMediaId(), mediaUploadState);
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        log(Log.INFO, "onProgressChanged(id: " + id + ", bytesCurrent: " + bytesCurrent + ", bytesTotal: " + bytesTotal);

        // Called for every progress step. The state is forwarded even when no task is registered,
        // in which case its media id is null.
        MediaUploadState mediaUploadState = getMediaUploadState(id);
        if (mediaUploadState != null) {
            this.delegate.mediaUploaderStateDidChange(mediaUploadState.getMediaId(), mediaUploadState);
        }
    }

    @Override
    public void onError(int id, Exception ex) {
        log(LOG_ERROR, "onError(id: " + id + ", e: " + ex.getMessage());

        // A transfer unknown to the utility gives no state and no report. The task is removed so
        // that a later uploadMedia for the same media id starts afresh.
        MediaUploadState mediaUploadState = getMediaUploadState(id);
        if (mediaUploadState != null) {
            this.delegate.mediaUploaderDidFail(mediaUploadState.getMediaId(), "Transfer failed: " + ex.getMessage());
            removeUploadTask(mediaUploadState.getMediaId());
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    // convert: Content-Type, extension, key
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    private static boolean isVideo(String mimeType) {
        // Substring tests, so any content type containing "video" or "image" counts, for example
        // video/mp4 or image/png.
        return (mimeType != null) && mimeType.contains("video");
    }

    private static boolean isImage(String mimeType) {
        return (mimeType != null) && mimeType.contains("image");
    }
    /**
     * Builds type.mediaID.ext, defaulting the extension to mp4 or jpg only when it is null. For
     * example, image/png with id 7 and extension png gives image.7.png. A null media id, or a type
     * that is neither video nor image, gives null, which uploadMedia treats as an invalid asset.
     */
    private static String getUploadKey(String mediaID, String ext, String mimeType) {
        String type = null;

        if (isVideo(mimeType)) {
            type = "video";
            if (ext == null) {
                ext = "mp4";
            }
        } else if (isImage(mimeType)) {
            type = "image";
            if (ext == null) {
                ext = "jpg";
            }
        }

        if ((mediaID != null) && (type != null)) {
            return type + "." + mediaID + "." + ext;
        } else {
            return null;
        }
    }

    private static String getFileExtension(File file) {
        return getFileExtension(file.getPath());
    }

    private static String getFileExtension(String path) {
        return MimeTypeMap.getFileExtensionFromUrl(path);
    }

    /**
     * The extension is lowercased only for the lookup, so JPG maps to image/jpeg; an unknown
     * extension gives null.
     */
    private static String getMimeType(String path) {
        String ext = getFileExtension(path);
        return (ext != null) ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase()) : null;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    // thumbnails
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    private String getThumbnailPathFromMediaID(String mediaID) {
        // Thumbnails live in files/thumbs under the name <mediaID>.png, one per media id, so a new
        // thumbnail overwrites an older one. The directory is created on demand, and null is
        // returned if that fails.
        String dir = this.appContext.getFilesDir() + "/thumbs";
        File thumbsDir = new File(dir);
        if (!thumbsDir.exists()) {
            if (!thumbsDir.mkdir()) {
                return null;
            }
        }
        dir += "/" + mediaID + ".png";

        return dir;
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. Write errors are only printed, and
     * the stream is closed in every case.
     */
    private static void saveThumb(String thumbPath, Bitmap bitmap) {
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(thumbPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private String getThumbnailFromContentUri(String contentUri, String mimeType, String mediaID) {
        String thumbPath = getThumbnailPathFromMediaID(mediaID);
        if (thumbPath != null) {
            Bitmap thumb = null;

            if (isVideo(mimeType)) {
                String path = getFilePathFromUri(contentUri);
                thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            } else if (isImage(mimeType)) {
                Uri uri = Uri.parse(contentUri);
                // The value stays -1 when parsing fails, and the check below treats that as no id,
                // so no image thumbnail is made.
                long contentId = -1;
                try {
                    contentId = ContentUris.parseId(uri);
                } catch (NumberFormatException e) {
                    log(Log.DEBUG, "no numeric id: " + contentUri);
                }
                if (contentId >= 0) {
                    thumb = MediaStore.Images.Thumbnails.getThumbnail(appContext.getContentResolver(), contentId, MediaStore.Images.Thumbnails.MINI_KIND, null);
                }
            }

            if (thumb != null) {
                saveThumb(thumbPath, thumb);
                log(Log.DEBUG, "thumbnail: " + thumbPath);
                return thumbPath;
            }
        }

        log(Log.DEBUG, "no thumbnail");
        return null;
    }

    /**
     * Reads the DATA column of the first row. It returns null when the query returns no cursor or
     * no rows, and getColumnIndexOrThrow throws if the provider lacks that column.
     */
    private String getFilePathFromUri(String contentUri) {
        Uri uri = Uri.parse(contentUri);
        String fileName = null;

        // get file path
        String[] projection = { MediaStore.MediaColumns.DATA };
        ContentResolver cr = this.appContext.getContentResolver();
        Cursor metaCursor = cr.query(uri, projection, null, null, null);
        if (metaCursor != null) {
            if (metaCursor.moveToFirst()) {
                fileName = metaCursor.getString(metaCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
            metaCursor.close();
        }

        return fileName;
    }

    private File getFileFromUri(String contentUri) {
        String fileName = getFilePathFromUri(contentUri);
        if (fileName != null) {
            return new File(fileName);
        }
        return null;
    }

    /**
     * deletes thumbnails older than two days
     */
    private void clearThumbFiles () {
        // The cutoff is now minus two days; for example, a constructor run at noon on a Friday
        // deletes thumbnails last modified before noon on Wednesday. Delete failures are ignored.
        String dir = this.appContext.getFilesDir() + "/thumbs";
        File thumbsDir = new File(dir);

        if (thumbsDir.exists() && thumbsDir.isDirectory()) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, -2);

            File[] files = thumbsDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    Date fileDate = new Date(file.lastModified());
                    if (fileDate.before(cal.getTime())) {
                        file.delete();
                    }
                }
            }
        }
    }
}
