/*
 * Shows an event's media items as a one-, two-, three- or four-tile grid below the event content
 * of a list row. The constructor looks up every tile's image, credit, sync-state, icon and play
 * views once. bindView then shows or hides the media block and passes non-empty media to
 * loadPicturesOfEvent, which picks the grid by item count. Each tile is filled through loadPreview
 * (photo or icon-pack drawable plus credit) and wired through setVideoClickEvent (tap handling and
 * play overlay). Tile heights are set after layout by view-tree listeners, which write the
 * measured width into the shared mediaWidth field.
 */
package com.tickaroo.ui.recyclerview.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.utils.image.TikImageProxyUrlBuilder;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.views.TikSyncStateView;

import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Event Viewholder for event with up to four media pieces.
 */
public class EventViewHolderWithMedia extends EventViewHolder {

    /**
     * Last measured width in pixels of whichever grid was laid out most recently; it stays 0 until
     * a layout listener has seen a positive width. The one-tile case reuses a non-zero value to
     * size its image at once. All four grid listeners write it, so it can hold the width of a
     * different grid than the one being bound.
     */
    protected int mediaWidth;

    /**
     * Parent views of the two-, three- and four-tile grids. After each bind with media, only one
     * of these or the single oneOne image is visible.
     */
    protected View containerTwo;
    protected View containerThree;
    protected View containerFour;

    /**
     * Wraps every grid. It is hidden when the event has no media and dimmed while the event is
     * unpublished.
     */
    protected View mediaContainer;

    /**
     * Tile fields are named by grid size, then position: threeTwo is the second tile of the
     * three-tile grid. Each tile has matching Credits, State, Icon and Play views in the lines
     * below.
     */
    protected ImageView oneOne, twoOne, twoTwo, threeOne, threeTwo, threeThree, fourOne, fourTwo, fourThree, fourFour;
    protected TextView oneOneCredits, twoOneCredits, threeOneCredits, fourOneCredits, twoTwoCredits, threeTwoCredits, threeThreeCredits, fourTwoCredits, fourThreeCredits, fourFourCredits;
    protected TikSyncStateView oneOneState, twoOneState, twoTwoState, threeOneState, threeTwoState, threeThreeState, fourOneState, fourTwoState, fourThreeState, fourFourState;
    protected ImageView oneOneIcon, twoOneIcon, twoTwoIcon, threeOneIcon, threeTwoIcon, threeThreeIcon, fourOneIcon, fourTwoIcon, fourThreeIcon, fourFourIcon;
    protected View oneOnePlay, twoOnePlay, twoTwoPlay, threeOnePlay, threeTwoPlay, threeThreePlay, fourOnePlay, fourTwoPlay, fourThreePlay, fourFourPlay;
    /**
     * Label in the four-tile grid that shows how many items come after the first three tiles.
     */
    protected TextView moreTextView;

    protected TextView mediaTitleText;

    /**
     * Every view is looked up once here, so binding a recycled holder does no view-tree searches.
     * The inflated row layout must contain these ids for the casts and later calls to work.
     */
    public EventViewHolderWithMedia(View itemView) {
        super(itemView);

        containerTwo = itemView.findViewById(R.id.ticker_row_media_container_two);
        containerThree = itemView.findViewById(R.id.ticker_row_media_container_three);
        containerFour = itemView.findViewById(R.id.ticker_row_media_container_four);

        mediaContainer = itemView.findViewById(R.id.ticker_row_media_container);

        oneOne = (ImageView) itemView.findViewById(R.id.ticker_row_media_one_one);

        twoOne = (ImageView) itemView.findViewById(R.id.ticker_row_media_two_one);
        twoTwo = (ImageView) itemView.findViewById(R.id.ticker_row_media_two_two);

        threeOne = (ImageView) itemView.findViewById(R.id.ticker_row_media_three_one);
        threeTwo = (ImageView) itemView.findViewById(R.id.ticker_row_media_three_two);
        threeThree = (ImageView) itemView.findViewById(R.id.ticker_row_media_three_three);

        fourOne = (ImageView) itemView.findViewById(R.id.ticker_row_media_four_one);
        fourTwo = (ImageView) itemView.findViewById(R.id.ticker_row_media_four_two);
        fourThree = (ImageView) itemView.findViewById(R.id.ticker_row_media_four_three);
        fourFour = (ImageView) itemView.findViewById(R.id.ticker_row_media_four_four);

        oneOneCredits = (TextView) itemView.findViewById(R.id.ticker_row_media_one_one_credits);

        twoOneCredits = (TextView) itemView.findViewById(R.id.ticker_row_media_two_one_credits);

        threeOneCredits = (TextView) itemView.findViewById(R.id.ticker_row_media_three_one_credits);

        fourOneCredits = (TextView) itemView.findViewById(R.id.ticker_row_media_four_one_credits);

        twoTwoCredits = (TextView) itemView.findViewById(R.id.ticker_row_media_two_two_credits);

        threeTwoCredits = (TextView) itemView.findViewById(R.id.ticker_row_media_three_two_credits);
        threeThreeCredits = (TextView) itemView.findViewById(R.id.ticker_row_media_three_three_credits);

        fourTwoCredits = (TextView) itemView.findViewById(R.id.ticker_row_media_four_two_credits);
        fourThreeCredits = (TextView) itemView.findViewById(R.id.ticker_row_media_four_three_credits);
        fourFourCredits = (TextView) itemView.findViewById(R.id.ticker_row_media_four_four_credits);

        oneOneState = (TikSyncStateView) itemView.findViewById(R.id.ticker_row_media_one_one_state);
        twoOneState = (TikSyncStateView) itemView.findViewById(R.id.ticker_row_media_two_one_state);
        twoTwoState = (TikSyncStateView) itemView.findViewById(R.id.ticker_row_media_two_two_state);
        threeOneState = (TikSyncStateView) itemView.findViewById(R.id.ticker_row_media_three_one_state);
        threeTwoState = (TikSyncStateView) itemView.findViewById(R.id.ticker_row_media_three_two_state);
        threeThreeState = (TikSyncStateView) itemView.findViewById(R.id.ticker_row_media_three_three_state);
        fourOneState = (TikSyncStateView) itemView.findViewById(R.id.ticker_row_media_four_one_state);
        fourTwoState = (TikSyncStateView) itemView.findViewById(R.id.ticker_row_media_four_two_state);
        fourThreeState = (TikSyncStateView) itemView.findViewById(R.id.ticker_row_media_four_three_state);
        fourFourState = (TikSyncStateView) itemView.findViewById(R.id.ticker_row_media_four_four_state);

        oneOneIcon = (ImageView) itemView.findViewById(R.id.ticker_row_media_one_one_icon);
        twoOneIcon = (ImageView) itemView.findViewById(R.id.ticker_row_media_two_one_icon);
        twoTwoIcon = (ImageView) itemView.findViewById(R.id.ticker_row_media_two_two_icon);
        threeOneIcon = (ImageView) itemView.findViewById(R.id.ticker_row_media_three_one_icon);
        threeTwoIcon = (ImageView) itemView.findViewById(R.id.ticker_row_media_three_two_icon);
        threeThreeIcon = (ImageView) itemView.findViewById(R.id.ticker_row_media_three_three_icon);
        fourOneIcon = (ImageView) itemView.findViewById(R.id.ticker_row_media_four_one_icon);
        fourTwoIcon = (ImageView) itemView.findViewById(R.id.ticker_row_media_four_two_icon);
        fourThreeIcon = (ImageView) itemView.findViewById(R.id.ticker_row_media_four_three_icon);
        fourFourIcon = (ImageView) itemView.findViewById(R.id.ticker_row_media_four_four_icon);

        oneOnePlay = itemView.findViewById(R.id.ticker_row_media_one_one_play);
        twoOnePlay = itemView.findViewById(R.id.ticker_row_media_two_one_play);
        twoTwoPlay = itemView.findViewById(R.id.ticker_row_media_two_two_play);
        threeOnePlay = itemView.findViewById(R.id.ticker_row_media_three_one_play);
        threeTwoPlay = itemView.findViewById(R.id.ticker_row_media_three_two_play);
        threeThreePlay = itemView.findViewById(R.id.ticker_row_media_three_three_play);
        fourOnePlay = itemView.findViewById(R.id.ticker_row_media_four_one_play);
        fourTwoPlay = itemView.findViewById(R.id.ticker_row_media_four_two_play);
        fourThreePlay = itemView.findViewById(R.id.ticker_row_media_four_three_play);
        fourFourPlay = itemView.findViewById(R.id.ticker_row_media_four_four_play);

        moreTextView = (TextView) itemView.findViewById(R.id.ticker_row_media_four_four_more);

        mediaTitleText = (TextView) itemView.findViewById(R.id.row_event_media_title_text);
    }

    /**
     * Binds the base event content first, then the media part. The row is cast to IEventRow, so
     * this holder must only receive screen items whose row is an event.
     */
    @Override
    public void bindView(final TikScreenItem feedItem, ITikImageLoader imageLoader, ITikIntentStarter starter, OkHttpClient okhttpClient) {
        super.bindView(feedItem, imageLoader, starter, okhttpClient);

        final IEventRow eventRow = (IEventRow) feedItem.getRow();

        // only have a title if the event has exactly one media item
        final String title;
        // With two or more items the title stays null even if each item has a title, so the
        // caption is hidden. A single item with an empty title is also hidden by the isNotEmpty
        // check below.
        if (eventRow.getMedia() != null && eventRow.getMedia().length == 1) {
            title = eventRow.getMedia()[0].getTitle();
        } else {
            title = null;
        }

        if (TikStringUtils.isNotEmpty(title) && mediaTitleText != null) {
            mediaTitleText.setText(title);
            mediaTitleText.setVisibility(View.VISIBLE);
        } else {
            mediaTitleText.setVisibility(View.GONE);
        }

        // Null and empty media arrays both hide the media block. loadPicturesOfEvent is therefore
        // only reached with at least one item, and its default branch never sees zero.
        if (eventRow.getMedia() != null) {
            // Arrays.asList wraps the array as a fixed-size list, so size matches the array length
            // passed on below.
            final List<IRowMediaItem> mediaArray = Arrays.asList(eventRow.getMedia());
            int size = mediaArray.size();
            if (size > 0) {
                // The block is made visible again here because a recycled holder may have hidden
                // it for an earlier event without media.
                mediaContainer.setVisibility(View.VISIBLE);
                loadPicturesOfEvent(size, mediaArray, imageLoader, starter);
            } else {
                mediaContainer.setVisibility(View.GONE);
            }
        } else {
            mediaContainer.setVisibility(View.GONE);

        }

    }

    /**
     * Extends the base unpublished styling to the media at 40% opacity, or full opacity otherwise.
     * Both branches set alpha, so a recycled holder does not keep the dimming of a previous row.
     */
    @Override
    protected void setUnpublishedState(boolean isUnpublished) {
        super.setUnpublishedState(isUnpublished);
        if (isUnpublished) {
            mediaContainer.setAlpha(0.4f);
        } else {
            mediaContainer.setAlpha(1.0f);
        }
    }

    /**
     * Wires taps for one tile. The image reports a CLICK_EVENT with the media item to the starter
     * only when the item has a ref whose class the starter accepts. The play overlay is shown only
     * for playable items; when the ref is accepted, it forwards its tap to the image through
     * performClick, so both paths raise the same event.
     */
    private void setVideoClickEvent(View playView, final View imageView, final IRowMediaItem rowMedia, final ITikIntentStarter callback) {
        if (rowMedia.getRef() != null && callback.isValidReftype(rowMedia.getRef().getClass())) {
            imageView.setOnClickListener(v -> callback.didInteract(IUIEventWrapper.CLICK_EVENT, rowMedia));
        } else {
            // Clearing the listener keeps a recycled holder from keeping the previous item's tap
            // target on this image.
            imageView.setOnClickListener(null);
            imageView.setClickable(false);
        }
        if (rowMedia.getIsPlayable()) {
            playView.setVisibility(View.VISIBLE);
            if (rowMedia.getRef() != null && callback.isValidReftype((rowMedia.getRef().getClass()))) {
                playView.setOnClickListener(v -> imageView.performClick());
            } else {
                // The overlay stays visible to mark a playable item, but it takes no taps or focus
                // because there is no accepted ref to open.
                playView.setClickable(false);
                playView.setFocusable(false);
            }
        } else {
            playView.setVisibility(View.GONE);
            // The listener is also cleared when the overlay is hidden, so no old handler is left
            // on it from an earlier binding.
            playView.setOnClickListener(null);
        }
    }

    private void loadPreview(IRowMediaItem eventMedia, ImageView imageView, ImageView iconView, ITikImageLoader imageLoader, TextView creditView) {
        String credit = eventMedia.getCredit();
        // Credit views are null-checked, so a tile whose layout lacks a credit view still gets its
        // picture.
        if (creditView != null) {
            if (TikStringUtils.isNotEmpty(credit)) {
                creditView.setVisibility(View.VISIBLE);
                creditView.setText(credit);
            } else {
                creditView.setVisibility(View.GONE);
            }
        }
        String preview = eventMedia.getPreview();
        if (TikStringUtils.isNotEmpty(preview)) {
            if (preview.startsWith("tik-iconpack://")) {
                // Clearing the photo stops a recycled holder from showing the previous item's
                // image behind the icon.
                imageView.setImageDrawable(null);
                TikIconPackLoader.getInstance().loadDrawable(preview, iconView);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
                String imageUrl = TikImageProxyUrlBuilder.buildImageProxyUrl(preview, context);
                imageLoader.loadImage(context, imageUrl, imageView);
            }
        } else {
            // With no usable preview, both the photo and the icon are blanked, so nothing from an
            // earlier binding stays on the tile.
            imageView.setImageDrawable(null);
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the grid by item count: 1, 2 and 3 items each get their own grid, and any larger
     * count uses the four-tile grid. For each shown tile it loads the preview, binds or hides the
     * sync-state view and wires taps, then sets tile heights from the measured width. size must
     * equal the list length and be at least 1, because items are read by fixed index.
     */
    private void loadPicturesOfEvent(int size, List<IRowMediaItem> eventMediaArray, ITikImageLoader imageLoader, ITikIntentStarter callback) {

        // Every play overlay starts hidden, so overlays from a previous binding do not stay on
        // tiles of another grid. setVideoClickEvent shows them again only for playable items in
        // the active grid.
        oneOnePlay.setVisibility(View.GONE);
        twoOnePlay.setVisibility(View.GONE);
        twoTwoPlay.setVisibility(View.GONE);
        threeOnePlay.setVisibility(View.GONE);
        threeTwoPlay.setVisibility(View.GONE);
        threeThreePlay.setVisibility(View.GONE);
        fourOnePlay.setVisibility(View.GONE);
        fourTwoPlay.setVisibility(View.GONE);
        fourThreePlay.setVisibility(View.GONE);
        fourFourPlay.setVisibility(View.GONE);

        switch (size) {
            case 1:
                oneOne.setVisibility(View.VISIBLE);
                containerTwo.setVisibility(View.GONE);
                containerThree.setVisibility(View.GONE);
                containerFour.setVisibility(View.GONE);

                IRowMediaItem oneOnePicture = eventMediaArray.get(0);
                loadPreview(oneOnePicture, oneOne, oneOneIcon, imageLoader, oneOneCredits);
                // A null sync hides the state view; otherwise the sync value is passed to the
                // state view to bind.
                if(oneOnePicture.getSync() != null) {
                    oneOneState.bindView(oneOnePicture.getSync(), imageLoader);
                }else{
                    oneOneState.setVisibility(View.GONE);
                }

                setVideoClickEvent(oneOnePlay, oneOne, oneOnePicture, callback);

                    /*
                    set the height dynamically once the width is known
                    the height of the imageview must correspond with the size for all other images
                     */
                if (mediaWidth == 0) {
                    // On a first bind the width is not known yet, so a pre-draw listener waits for
                    // a pass in which oneOne has a positive width. It then sets the height to half
                    // that width (a 1080 px image gets 540 px) and removes itself. Passes where
                    // the width is 0 keep it registered, and returning true lets each frame draw.
                    ViewTreeObserver vto = oneOne.getViewTreeObserver();
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            mediaWidth = oneOne.getWidth();
                            if (mediaWidth > 0) {
                                int newHeight = (int) (mediaWidth / 2.0f);
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) oneOne.getLayoutParams();
                                params.height = newHeight;
                                oneOne.setLayoutParams(params);
                                ViewTreeObserver vto = oneOne.getViewTreeObserver();
                                vto.removeOnPreDrawListener(this);
                            }
                            return true;
                        }
                    });
                } else {
                    // The width is already known from an earlier measurement, so the 2:1 height is
                    // applied at once without waiting for a draw pass.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) oneOne.getLayoutParams();
                    params.height = (int) (mediaWidth / 2.0f);
                    oneOne.setLayoutParams(params);
                }

                break;

            case 2:
                // Two tiles side by side; the single image and the other grids are hidden, so a
                // recycled holder shows only this grid.
                oneOne.setVisibility(View.GONE);
                containerTwo.setVisibility(View.VISIBLE);
                containerThree.setVisibility(View.GONE);
                containerFour.setVisibility(View.GONE);

                IRowMediaItem twoOnePicture = eventMediaArray.get(0);
                loadPreview(twoOnePicture, twoOne, twoOneIcon, imageLoader, twoOneCredits);
                if(twoOnePicture.getSync() != null){
                    twoOneState.bindView(twoOnePicture.getSync(), imageLoader);
                }else{
                    twoOneState.setVisibility(View.GONE);
                }
                setVideoClickEvent(twoOnePlay, twoOne, twoOnePicture, callback);

                // Items are read by position, so the second item always goes to the second tile.
                IRowMediaItem twoTwoPicture = eventMediaArray.get(1);
                loadPreview(twoTwoPicture, twoTwo, twoTwoIcon, imageLoader, twoTwoCredits);
                if(twoTwoPicture.getSync() != null) {
                    twoTwoState.bindView(twoTwoPicture.getSync(), imageLoader);
                }else{
                    twoTwoState.setVisibility(View.GONE);
                }
                setVideoClickEvent(twoTwoPlay, twoTwo, twoTwoPicture, callback);

                    /*
                    set the height dynamically once the width is known
                    the height of the imageview must correspond with the height for all other images
                     */

                ViewTreeObserver vto2 = containerTwo.getViewTreeObserver();
                // Unlike the single-image case, this listener is added on every bind. Once
                // containerTwo has a positive width, both tiles get a third of it as height (a 900
                // px container gives 300 px tiles), and the listener removes itself. Layout passes
                // with width 0 leave it waiting.
                vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Overwrites the shared width with this container's width, which a later
                        // single-image bind on this holder reuses.
                        mediaWidth = containerTwo.getWidth();
                        if (mediaWidth > 0) {
                            int newHeight = (int) (mediaWidth / 3.0f);
                            ViewGroup.LayoutParams paramsTemp = twoOne.getLayoutParams();
                            paramsTemp.height = newHeight;
                            twoOne.setLayoutParams(paramsTemp);
                            ViewGroup.LayoutParams paramsTemp2 = twoTwo.getLayoutParams();
                            paramsTemp2.height = newHeight;
                            twoTwo.setLayoutParams(paramsTemp2);
                            containerTwo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });

                break;

            case 3:
                // Three-tile grid, bound like the two-tile case but for items 0 to 2.
                oneOne.setVisibility(View.GONE);
                containerTwo.setVisibility(View.GONE);
                containerThree.setVisibility(View.VISIBLE);
                containerFour.setVisibility(View.GONE);

                IRowMediaItem threeOnePicture = eventMediaArray.get(0);
                loadPreview(threeOnePicture, threeOne, threeOneIcon, imageLoader, threeOneCredits);
                if(threeOnePicture.getSync() != null) {
                    threeOneState.bindView(threeOnePicture.getSync(), imageLoader);
                }else{
                    threeOneState.setVisibility(View.GONE);
                }
                setVideoClickEvent(threeOnePlay, threeOne, threeOnePicture, callback);

                IRowMediaItem threeTwoPicture = eventMediaArray.get(1);
                loadPreview(threeTwoPicture, threeTwo, threeTwoIcon, imageLoader, threeTwoCredits);
                if(threeTwoPicture.getSync() != null) {
                    threeTwoState.bindView(threeTwoPicture.getSync(), imageLoader);
                }else{
                    threeTwoState.setVisibility(View.GONE);
                }
                setVideoClickEvent(threeTwoPlay, threeTwo, threeTwoPicture, callback);

                IRowMediaItem threeThreePicture = eventMediaArray.get(2);
                loadPreview(threeThreePicture, threeThree, threeThreeIcon, imageLoader, threeThreeCredits);
                if(threeThreePicture.getSync() != null) {
                    threeThreeState.bindView(threeThreePicture.getSync(), imageLoader);
                }else{
                    threeThreeState.setVisibility(View.GONE);
                }
                setVideoClickEvent(threeThreePlay, threeThree, threeThreePicture, callback);


                    /*
                    set the height dynamically once the width is known
                    the height of the imageview must correspond with the height for all other images
                     */
                ViewTreeObserver vto3 = containerThree.getViewTreeObserver();
                // After the first layout with a positive width, each of the three tiles gets a
                // third of the container width as height (960 px gives 320 px each), and the
                // listener then unregisters itself.
                vto3.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mediaWidth = containerThree.getWidth();
                        if (mediaWidth > 0) {
                            int newHeight = (int) (mediaWidth / 3.0f);
                            ViewGroup.LayoutParams paramsTemp = threeOne.getLayoutParams();
                            paramsTemp.height = newHeight;
                            threeOne.setLayoutParams(paramsTemp);
                            ViewGroup.LayoutParams paramsTemp2 = threeTwo.getLayoutParams();
                            paramsTemp2.height = newHeight;
                            threeTwo.setLayoutParams(paramsTemp2);
                            ViewGroup.LayoutParams paramsTemp3 = threeThree.getLayoutParams();
                            paramsTemp3.height = newHeight;
                            threeThree.setLayoutParams(paramsTemp3);
                            containerThree.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });

                break;

            default:
                // Reached for four or more items. Only items 0 to 3 are bound, and any later items
                // get no tile of their own.
                oneOne.setVisibility(View.GONE);
                containerTwo.setVisibility(View.GONE);
                containerThree.setVisibility(View.GONE);
                containerFour.setVisibility(View.VISIBLE);

                IRowMediaItem fourOnePicture = eventMediaArray.get(0);
                loadPreview(fourOnePicture, fourOne, fourOneIcon, imageLoader, fourOneCredits);
                if(fourOnePicture.getSync() != null) {
                    fourOneState.bindView(fourOnePicture.getSync(), imageLoader);
                }else{
                    fourOneState.setVisibility(View.GONE);
                }
                setVideoClickEvent(fourOnePlay, fourOne, fourOnePicture, callback);

                IRowMediaItem fourTwoPicture = eventMediaArray.get(1);
                loadPreview(fourTwoPicture, fourTwo, fourTwoIcon, imageLoader, fourTwoCredits);
                if(fourTwoPicture.getSync() != null) {
                    fourTwoState.bindView(fourTwoPicture.getSync(), imageLoader);
                }else{
                    fourTwoState.setVisibility(View.GONE);
                }
                setVideoClickEvent(fourTwoPlay, fourTwo, fourTwoPicture, callback);

                IRowMediaItem fourThreePicture = eventMediaArray.get(2);
                loadPreview(fourThreePicture, fourThree, fourThreeIcon, imageLoader, fourThreeCredits);
                if(fourThreePicture.getSync() != null) {
                    fourThreeState.bindView(fourThreePicture.getSync(), imageLoader);
                }else{
                    fourThreeState.setVisibility(View.GONE);
                }
                setVideoClickEvent(fourThreePlay, fourThree, fourThreePicture, callback);

                IRowMediaItem fourFourPicture = eventMediaArray.get(3);
                loadPreview(fourFourPicture, fourFour, fourFourIcon, imageLoader, fourFourCredits);
                if(fourFourPicture.getSync() != null) {
                    fourFourState.bindView(fourFourPicture.getSync(), imageLoader);
                }else{
                    fourFourState.setVisibility(View.GONE);
                }
                setVideoClickEvent(fourFourPlay, fourFour, fourFourPicture, callback);

                // The label counts every item after the first three, including the one bound to
                // the fourth tile: with 7 items it reads +4. With exactly 4 items it is hidden, so
                // a recycled holder does not keep an old count.
                if (size > 4) {
                    moreTextView.setText("+" + (size - 3));
                    moreTextView.setVisibility(View.VISIBLE);
                } else {
                    moreTextView.setVisibility(View.GONE);
                }
                    /*
                    set the height dynamically once the width is known
                    the height of the imageview must correspond with the height for all other images
                     */
                ViewTreeObserver vto4 = containerFour.getViewTreeObserver();
                // Besides the four tiles, the more label gets the same height, a third of the
                // container width (a 1200 px container gives 400 px), so it lines up with the
                // tiles. As in the other grids, the listener removes itself after the first pass
                // with a positive width.
                vto4.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mediaWidth = containerFour.getWidth();
                        if (mediaWidth > 0) {
                            int newHeight = (int) (mediaWidth / 3.0f);
                            ViewGroup.LayoutParams paramsTemp = fourOne.getLayoutParams();
                            paramsTemp.height = newHeight;
                            fourOne.setLayoutParams(paramsTemp);
                            ViewGroup.LayoutParams paramsTemp2 = fourTwo.getLayoutParams();
                            paramsTemp2.height = newHeight;
                            fourTwo.setLayoutParams(paramsTemp2);
                            ViewGroup.LayoutParams paramsTemp3 = fourThree.getLayoutParams();
                            paramsTemp3.height = newHeight;
                            fourThree.setLayoutParams(paramsTemp3);
                            ViewGroup.LayoutParams paramsTemp4 = fourFour.getLayoutParams();
                            paramsTemp4.height = newHeight;
                            fourFour.setLayoutParams(paramsTemp4);
                            ViewGroup.LayoutParams paramsTemp5 = moreTextView.getLayoutParams();
                            paramsTemp5.height = newHeight;
                            moreTextView.setLayoutParams(paramsTemp5);
                            containerFour.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });

                break;
        }

    }

}
