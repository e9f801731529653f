/*
 * Turns a synced media record into a row media item for display. The item's preview, player URL,
 * aspect ratio, edit menu and slideshow ref are derived from the media's URL, subtype and upload
 * marker. A sync badge (icon, localized title, progress percentage) is derived from that same
 * marker and from the optional device upload state. The overload that takes an upload state first
 * builds the plain item, then fills a missing preview from the upload's thumbnail or a subtype
 * default, and attaches the badge. Both sync builders check the marker before the upload state, so
 * the upload state only counts when the marker is non-null and matches none of their named values.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMediaSlideshowRef;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IReporterMediaSlideshowRef;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.MediaUrlBuilder;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.TikEnums;

import java.util.ArrayList;
import java.util.List;

public class RowMediaItemBuilder {


    public static String VersionPreview = "ticker";
    public static String VersionSlideshow = "slideshow";
    public static String Tenant = "tickaroo";
    public static String Host = "mediaproxy.tickaroo.com";
    public static String DeliveryType = "auto";

    /**
     * Bytes per megabyte (1,048,576), the divisor formatMB uses.
     */
    private static int MB = 1024*1024;

    /**
     * Builds the item with the default comment reftype. When the URL gave no preview, it uses the
     * upload's thumbnail file if there is one. Otherwise it uses the subtype's default preview and
     * turns playback off, since nothing can be played yet. The sync state set at the end replaces
     * any one the inner builder attached for a tempfile, because only this overload sees the real
     * upload state.
     */
    public static IRowMediaItem buildRowMediaItem(IRubikEnvironment environment, IRenderingOptions renderingOptions, IMediaUploadState uploadState, IGame game, IMedia media) {
        IRowMediaItem rowMediaItem = buildRowMediaItem(environment, renderingOptions, game, media);
        ISyncState syncState = buildSyncState(environment, uploadState, media);

        if (rowMediaItem.getPreview()==null) {
            if (uploadState!=null) {
                String thumbPath = uploadState.getThumbFilePath();
                if (thumbPath!=null) {
                    rowMediaItem.setPreview(thumbPath);
                }
                else {
                    String defaultPreview = MediaUrlBuilder.defaultPreviewForSubtype(media.getSubtype());
                    rowMediaItem.setPreview(defaultPreview);
                    rowMediaItem.setIsPlayable(false);
                }
            }
            else {
                String defaultPreview = MediaUrlBuilder.defaultPreviewForSubtype(media.getSubtype());
                rowMediaItem.setPreview(defaultPreview);
                rowMediaItem.setIsPlayable(false);
            }
        }

        rowMediaItem.setSync(syncState);
        return rowMediaItem;
    }

    /**
     * Variant of buildSyncState with three differences. It counts a tempfile marker as done rather
     * than encoding. It has no mediaservice branch, so such media fall through to the upload-state
     * switch. In the Uploading case it switches to the uploaded icon once progress reaches 100.
     */
    public static ISyncState buildSimpleSyncState(IRubikEnvironment environment, IMediaUploadState uploadState, IMedia media) {
        ISyncState syncState = environment.getApiFactory().createSyncState();
        syncState.setProgress(0);

        // A null marker means nothing is left to send from the device; here tempfile is shown as
        // finished too.
        if (media.getNeedsUploadFromDevice()==null || media.getNeedsUploadFromDevice().equals("tempfile")) {

            syncState.setIcon("tik-iconpack://icon_sync_done.png");
            syncState.setTitle(environment.locale().general().tagDone());
        }
        else if (media.getNeedsUploadFromDevice().equals("promote_failed")) {
            syncState.setIcon("tik-iconpack://icon_sync_corrupted.png");
            syncState.setTitle(environment.locale().general().tagFatal());
        }
        else {
            // Without an upload state the badge shows the pending icon and gets no title.
            if (uploadState!=null) {
                switch (TikEnums.TikModelMediaUploadState.fromInternalValue(uploadState.getState())) {
                    case Waiting:
                        syncState.setTitle(environment.locale().general().tagWaiting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case Exporting:
                        syncState.setTitle(environment.locale().general().tagExporting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case ReadyForUpload:
                        syncState.setTitle(environment.locale().general().tagWaiting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case Uploading:
                        // A file size of zero or less leaves the title unset, so only the progress
                        // shows.
                        if (uploadState.getFileSize()>0) {
                            syncState.setTitle(formatMB(environment, uploadState.getFileSize()));
                        }
                        // Fractional progress becomes a truncated percentage: 0.427 gives 42 and
                        // 0.999 gives 99, so the uploaded icon needs a full 1.0.
                        syncState.setProgress((int)(uploadState.getProgress()*100));
                        if (syncState.getProgress()==100) {
                            syncState.setIcon("tik-iconpack://icon_sync_uploaded.png");
                        }
                        else {
                            syncState.setIcon("tik-iconpack://icon_sync_uploading.png");
                        }
                        break;
                    case Finished:
                        if ("v".equals(media.getSubtype())) {
                            syncState.setTitle(environment.locale().general().tagUploaded());
                        }
                        else {
                            syncState.setTitle(environment.locale().general().tagUploaded());
                        }

                        syncState.setIcon("tik-iconpack://icon_sync_uploaded.png");
                        break;
                    case Failed:
                        syncState.setTitle(environment.locale().general().tagWaiting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case Fatal:
                        syncState.setTitle(environment.locale().general().tagFatal());
                        syncState.setIcon("tik-iconpack://icon_sync_failed.png");
                        break;
                }
            }
            else {
                syncState.setIcon("tik-iconpack://icon_sync_pending.png");
            }

        }

        return syncState;
    }

    /**
     * Maps the media's upload marker, and after it the device upload state, to a badge. Progress
     * starts at 0 and only the Uploading case changes it. The mediaservice and tempfile markers
     * both show the uploaded icon with an encoding title.
     */
    public static ISyncState buildSyncState(IRubikEnvironment environment, IMediaUploadState uploadState, IMedia media)
    {
        ISyncState syncState = environment.getApiFactory().createSyncState();
        syncState.setProgress(0);

       if (media.getNeedsUploadFromDevice()==null) {

            syncState.setIcon("tik-iconpack://icon_sync_done.png");
            syncState.setTitle(environment.locale().general().tagDone());
        }
       else if (media.getNeedsUploadFromDevice().equals("promote_failed")) {
           syncState.setIcon("tik-iconpack://icon_sync_corrupted.png");
           syncState.setTitle(environment.locale().general().tagFatal());
       }
        else if (media.getNeedsUploadFromDevice().equals("mediaservice")) {
            syncState.setIcon("tik-iconpack://icon_sync_uploaded.png");
            syncState.setTitle(environment.locale().general().tagEncoding());
        }
        else if (media.getNeedsUploadFromDevice().equals("tempfile")) {
            syncState.setIcon("tik-iconpack://icon_sync_uploaded.png");
            syncState.setTitle(environment.locale().general().tagEncoding());
       }
        else {
            // Only a marker other than null, promote_failed, mediaservice and tempfile reaches
            // this point. Without an upload state the badge shows the pending icon and has no
            // title.
            if (uploadState!=null) {
                switch (TikEnums.TikModelMediaUploadState.fromInternalValue(uploadState.getState())) {
                    case Waiting:
                        syncState.setTitle(environment.locale().general().tagWaiting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case Exporting:
                        syncState.setTitle(environment.locale().general().tagExporting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case ReadyForUpload:
                        syncState.setTitle(environment.locale().general().tagWaiting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case Uploading:
                        if (uploadState.getFileSize()>0) {
                          syncState.setTitle(formatMB(environment, uploadState.getFileSize()));
                        }
                        // Same truncated percentage as buildSimpleSyncState, but here the icon
                        // stays on uploading even at 100.
                        syncState.setProgress((int)(uploadState.getProgress()*100));
                        syncState.setIcon("tik-iconpack://icon_sync_uploading.png");
                        break;
                    case Finished:
                        if ("v".equals(media.getSubtype())) {
                            syncState.setTitle(environment.locale().general().tagUploaded());
                        }
                        else {
                            syncState.setTitle(environment.locale().general().tagUploaded());
                        }

                        syncState.setIcon("tik-iconpack://icon_sync_uploaded.png");
                        break;
                    case Failed:
                        syncState.setTitle(environment.locale().general().tagWaiting());
                        syncState.setIcon("tik-iconpack://icon_sync_waiting.png");
                        break;
                    case Fatal:
                        syncState.setTitle(environment.locale().general().tagFatal());
                        syncState.setIcon("tik-iconpack://icon_sync_failed.png");
                        break;
                }
            }
            else {
                syncState.setIcon("tik-iconpack://icon_sync_pending.png");
            }

        }

        return syncState;
    }

    /**
     * Splits a byte count into whole megabytes plus a digit taken from the remainder divided by
     * 100,000, and lets the locale render both. Example: 2,621,440 bytes gives rawMB 2 and a
     * remainder of 524,288, so decimals is 5.
     */
    private static String formatMB(IRubikEnvironment environment, int size) {
        int rawMB = size/MB;
        int decimals = (size%MB)/100000;

        return environment.locale().general().megabytes(rawMB, decimals);
    }

    /**
     * Defaults the reftype to a comment, which yields the non-admin ref unless edit actions are
     * shown.
     */
    public static IRowMediaItem buildRowMediaItem(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game, IMedia media) {
        return buildRowMediaItem(environment, renderingOptions, game, media, SlideshowReftype.Comment);
    }

    /**
     * Copies id, credit and title from the media and marks videos (subtype v) playable. It derives
     * the preview from the URL and attaches a menu and slideshow ref only when a game is given.
     * With an empty URL and no tempfile marker the item gets no preview, which the upload-state
     * overload then fills in.
     */
    public static IRowMediaItem buildRowMediaItem(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game, IMedia media, String refType) {
        IRowMediaItem item = environment.getApiFactory().createRowMediaItem();
        item.set_id(media.getLocalId());
        item.setCredit(media.getCredit());
        item.setTitle(media.getTitle());
        if (media.getSubtype()!=null && media.getSubtype().equals("v")) {
            item.setIsPlayable(true);
        }

        // Set preview and playerUrl
        String url = media.getUrl();
        if (Helpers.isStringNotEmpty(url)) {

            if (url.startsWith("imageservice") && media.getNeedsUploadFromDevice()==null) {
                String[] parts = url.split(":\\/\\/");
                if (parts.length == 2) {
                    String path = parts[1];
                    // Videos get a preview image, preview slides and a player URL keyed by the
                    // media's local id. Anything else gets the Ticker version image and is not
                    // playable.
                    if (media.getSubtype()!=null && media.getSubtype().equals("v")) {
                        item.setPreview(MediaUrlBuilder.makeMediaproxyVideoPreview(path));
                        item.setPreviewSlides(MediaUrlBuilder.makeMediaproxyPreviewSlides(path));
                        item.setPlayerUrl(MediaUrlBuilder.makeMediaserviceVideoPlayerUrl(environment, media.getLocalId(), false));
                        item.setIsPlayable(true);
                    }
                    else {
                        item.setPreview(MediaUrlBuilder.makeMediaproxyUrl(MediaVersion.Ticker, path));
                        item.setIsPlayable(false);
                    }
                }
            }
            else if (url.startsWith("http")) {
                // Any URL starting with http, https included, is passed through the media proxy's
                // external-image builder.
                item.setPreview(MediaUrlBuilder.makeMediaproxyExternalImageUrl(environment, MediaVersion.Ticker, url));
            }

            // set ratio
            if (media.getWidth()>0 && media.getHeight()>0) {
                // Ratio is width:height, e.g. 1920:1080, set only when both sizes are positive and
                // a URL exists.
                item.setPreviewRatio(media.getWidth() + ":" + media.getHeight());
            }
        }
        else if (Helpers.isStringNotEmpty(media.getNeedsUploadFromDevice()) && media.getNeedsUploadFromDevice().equals("tempfile")) {
            // A tempfile with no URL gets a pending placeholder icon chosen by subtype, plus a
            // sync state built without an upload state.
            if (Helpers.isStringEmptyOrNull(item.getPreview())) {
                if (media.getSubtype()!=null && media.getSubtype().equals("v")) {
                    item.setPreview("tik-iconpack://pending_video.svg");
                }
                else {
                    item.setPreview("tik-iconpack://pending_image.svg");
                }
                item.setSync(buildSyncState(environment, null, media));
            }

        }

        // Set ref and menu
        if (game!=null) {

            // With edit actions, the menu gets an edit and a delete entry and the ref is always
            // the reporter kind. Otherwise the reporter ref is used only for the TickerWriteSingle
            // reftype.
            if (renderingOptions!=null && renderingOptions.showEditEventActions()) {
                IMenu menu = environment.getApiFactory().createMenu();
                List<IMenuAction> actions = new ArrayList<IMenuAction>();
                actions.add(ActionBuilder.makeEditMediaAction(environment, media));
                actions.add(ActionBuilder.makeDeleteMediaAction(environment, media));
                menu.setItems(actions.toArray(new IMenuAction[actions.size()]));
                item.setMenu(menu);

                item.setRef(getSlideshowRef(environment, game, media, refType, true));
            }
            else {
                item.setRef(getSlideshowRef(environment, game, media, refType, refType.equals(SlideshowReftype.TickerWriteSingle)));
            }
        }

        return item;
    }

    /**
     * Both ref kinds carry the game's local id as refid, the media's local id and the reftype.
     * isAdmin only picks the reporter kind over the plain slideshow ref.
     */
    private static IAbstractRef getSlideshowRef(IRubikEnvironment environment, IGame game, IMedia media, String refType, boolean isAdmin) {
        if (isAdmin) {
            IReporterMediaSlideshowRef ref = environment.getApiFactory().createReporterMediaSlideshowRef();
            ref.setRefid(game.getLocalId());
            ref.setMediaId(media.getLocalId());
            ref.setReftype(refType);
            return ref;
        }

        IMediaSlideshowRef mediaSlideshowRef = environment.getApiFactory().createMediaSlideshowRef();
        mediaSlideshowRef.setRefid(game.getLocalId());
        mediaSlideshowRef.setMediaId(media.getLocalId());
        mediaSlideshowRef.setReftype(refType);
        return mediaSlideshowRef;
    }
}
