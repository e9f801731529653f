/*
 * Renders a row of up to ten media previews as a tiled grid inside a recycler list: the delegate
 * claims screen items whose row is an IShortenedMediaRow, inflates one shared layout and hands
 * binding to its view holder. On bind, the holder picks one fixed layout for the first five items
 * by count (1, 2, 3, 4, or 5 and up). When there are six or more items, it also picks a second
 * layout for items six to ten in a mirrored container. Each tile's preview is loaded through
 * loadPreview, and its click and play behaviour is wired through setVideoClickEvent, which
 * forwards clicks to the intent starter. Tile heights are set after layout from a width kept in
 * the holder's mediaWidth field: half the width for single tiles and a third for multi-tile rows.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IShortenedMediaRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.utils.image.TikImageProxyUrlBuilder;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the image loader and intent starter given at construction and passes them to the holder on
 * each bind rather than storing them in the holder.
 */
public class ShortenedMediaAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ShortenedMediaAdapterDelegate.ShortenedMediaViewHolder> {

    /**
     * Shared by every holder this delegate binds; loadPreview uses it for preview URLs that are
     * not icon-pack URLs.
     */
    private ITikImageLoader imageLoader;
    /**
     * Receives tile clicks as CLICK_EVENT interactions and decides, through isValidReftype, which
     * items are clickable at all.
     */
    private ITikIntentStarter intentStarter;

    /**
     * The activity goes to the base class; the inflater used in onCreateViewHolder is inherited
     * from it.
     */
    public ShortenedMediaAdapterDelegate(Activity activity, ITikImageLoader imageLoader, ITikIntentStarter intentStarter) {
        super(activity);
        this.imageLoader = imageLoader;
        this.intentStarter = intentStarter;
    }

    @Override
    protected boolean isForViewType(TikScreenItem item, List<TikScreenItem> items, int position) {
        // Chooses this delegate purely by the row's runtime type, so bindView can cast
        // item.getRow() to IShortenedMediaRow without checking again. A null row fails instanceof
        // and is left to other delegates.
        return item.getRow() instanceof IShortenedMediaRow;
    }

    @Override
    public ShortenedMediaViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates without attaching to the parent, since RecyclerView attaches the holder's view
        // itself. The holder constructor looks up all tile views once here, so binding does no
        // view lookups.
        return new ShortenedMediaViewHolder(inflater.inflate(R.layout.row_shortened_media, parent, false));
    }

    @Override
    protected void onBindViewHolder(TikScreenItem item, ShortenedMediaViewHolder viewHolder) {
        // Loader and starter are passed on each bind, so the holder keeps no reference to them
        // between binds.
        viewHolder.bindView(item, imageLoader, intentStarter);
    }

    /**
     * Holds every tile, icon, play overlay and container view of both grids, plus the last
     * measured width. One instance is recycled across rows with different item counts, so each
     * bind resets the visibility, images and listeners of the views it uses.
     */
    static class ShortenedMediaViewHolder extends TikCardViewHolder {

        /**
         * Grid for the first five items; shown whenever the row has at least one item.
         */
        protected View mediaContainer;
        /**
         * Grid for items six to ten; shown only when the row has six or more items.
         */
        protected View mediaContainerMirrored;
        /**
         * Preview tiles named by layout and slot: the first word is the item-count layout the tile
         * belongs to and the second is its position in it, so fourThree is the third tile of the
         * four-item layout. Layouts one to five serve the first grid and layouts six to ten the
         * second, where layout six is used for six items in total.
         */
        protected ImageView oneOne, twoOne, twoTwo, threeOne, threeTwo, threeThree, fourOne, fourTwo, fourThree, fourFour, fiveOne, fiveTwo, fiveThree, fiveFour, fiveFive;
        protected ImageView sixOne, sevenOne, sevenTwo, eightOne, eightTwo, eightThree, nineOne, nineTwo, nineThree, nineFour, tenOne, tenTwo, tenThree, tenFour, tenFive;
        /**
         * Icon views paired with each tile; loadPreview shows an icon-pack drawable here instead
         * of a preview image, and hides the icon otherwise.
         */
        protected ImageView oneOneIcon, twoOneIcon, twoTwoIcon, threeOneIcon, threeTwoIcon, threeThreeIcon, fourOneIcon, fourTwoIcon, fourThreeIcon, fourFourIcon;
        protected ImageView fiveOneIcon, fiveTwoIcon, fiveThreeIcon, fiveFourIcon, fiveFiveIcon, sixOneIcon, sevenOneIcon, sevenTwoIcon, eightOneIcon, eightTwoIcon, eightThreeIcon;
        protected ImageView nineOneIcon, nineTwoIcon, nineThreeIcon, nineFourIcon, tenOneIcon, tenTwoIcon, tenThreeIcon, tenFourIcon, tenFiveIcon;

        /**
         * Containers that group the tiles of each multi-tile layout; layouts one and six have a
         * single tile that is toggled directly instead of through a container.
         */
        protected View containerTwo, containerThree, containerFour, containerFive, containerSix, containerSeven, containerEight, containerNine, containerTen;
        /**
         * Play overlays paired with each tile, shown only for items whose getIsPlayable() is true.
         */
        protected View oneOnePlay, twoOnePlay, twoTwoPlay, threeOnePlay, threeTwoPlay, threeThreePlay, fourOnePlay, fourTwoPlay, fourThreePlay, fourFourPlay;
        protected View fiveOnePlay, fiveTwoPlay, fiveThreePlay, fiveFourPlay, fiveFivePlay, sixOnePlay, sevenOnePlay, sevenTwoPlay, eightOnePlay, eightTwoPlay, eightThreePlay;
        protected View nineOnePlay, nineTwoPlay, nineThreePlay, nineFourPlay, tenOnePlay, tenTwoPlay, tenThreePlay, tenFourPlay, tenFivePlay;

        /**
         * Last width in pixels measured by any layout listener; zero until the first measurement.
         * The single-tile layouts reuse a non-zero value directly, so it may come from a different
         * container measured on an earlier bind.
         */
        protected int mediaWidth;

        /**
         * Looks up every view once. The fields are plain casts of findViewById results, so any id
         * absent from row_shortened_media leaves its field null, and a later bind that touches it
         * throws.
         */
        public ShortenedMediaViewHolder(View v) {
            super(v);

            //start initialize all the views
            containerTwo = v.findViewById(R.id.ticker_row_media_container_two);
            containerThree = v.findViewById(R.id.ticker_row_media_container_three);
            containerFour = v.findViewById(R.id.ticker_row_media_container_four);
            containerFive = v.findViewById(R.id.ticker_row_media_container_five);
            containerSeven = v.findViewById(R.id.ticker_row_media_container_seven);
            containerEight = v.findViewById(R.id.ticker_row_media_container_eight);
            containerNine = v.findViewById(R.id.ticker_row_media_container_nine);
            containerTen = v.findViewById(R.id.ticker_row_media_container_ten);

            // The two grid roots; bindView switches these on or off before any tile is touched.
            mediaContainer = v.findViewById(R.id.ticker_row_media_container);
            mediaContainerMirrored = v.findViewById(R.id.ticker_row_media_container_mirrored);

            // Preview tiles, in the same one-to-ten, slot-by-slot order as the field declarations.
            oneOne = (ImageView) v.findViewById(R.id.ticker_row_media_one_one);
            twoOne = (ImageView) v.findViewById(R.id.ticker_row_media_two_one);
            twoTwo = (ImageView) v.findViewById(R.id.ticker_row_media_two_two);
            threeOne = (ImageView) v.findViewById(R.id.ticker_row_media_three_one);
            threeTwo = (ImageView) v.findViewById(R.id.ticker_row_media_three_two);
            threeThree = (ImageView) v.findViewById(R.id.ticker_row_media_three_three);
            fourOne = (ImageView) v.findViewById(R.id.ticker_row_media_four_one);
            fourTwo = (ImageView) v.findViewById(R.id.ticker_row_media_four_two);
            fourThree = (ImageView) v.findViewById(R.id.ticker_row_media_four_three);
            fourFour = (ImageView) v.findViewById(R.id.ticker_row_media_four_four);
            fiveOne = (ImageView) v.findViewById(R.id.ticker_row_media_five_one);
            fiveTwo = (ImageView) v.findViewById(R.id.ticker_row_media_five_two);
            fiveThree = (ImageView) v.findViewById(R.id.ticker_row_media_five_three);
            fiveFour = (ImageView) v.findViewById(R.id.ticker_row_media_five_four);
            fiveFive = (ImageView) v.findViewById(R.id.ticker_row_media_five_five);
            sixOne = (ImageView) v.findViewById(R.id.ticker_row_media_six_one);
            sevenOne = (ImageView) v.findViewById(R.id.ticker_row_media_seven_one);
            sevenTwo = (ImageView) v.findViewById(R.id.ticker_row_media_seven_two);
            eightOne = (ImageView) v.findViewById(R.id.ticker_row_media_eight_one);
            eightTwo = (ImageView) v.findViewById(R.id.ticker_row_media_eight_two);
            eightThree = (ImageView) v.findViewById(R.id.ticker_row_media_eight_three);
            nineOne = (ImageView) v.findViewById(R.id.ticker_row_media_nine_one);
            nineTwo = (ImageView) v.findViewById(R.id.ticker_row_media_nine_two);
            nineThree = (ImageView) v.findViewById(R.id.ticker_row_media_nine_three);
            nineFour = (ImageView) v.findViewById(R.id.ticker_row_media_nine_four);
            tenOne = (ImageView) v.findViewById(R.id.ticker_row_media_ten_one);
            tenTwo = (ImageView) v.findViewById(R.id.ticker_row_media_ten_two);
            tenThree = (ImageView) v.findViewById(R.id.ticker_row_media_ten_three);
            tenFour = (ImageView) v.findViewById(R.id.ticker_row_media_ten_four);
            tenFive = (ImageView) v.findViewById(R.id.ticker_row_media_ten_five);

            // Icon views that loadPreview fills for icon-pack previews, one per tile.
            oneOneIcon = (ImageView) v.findViewById(R.id.ticker_row_media_one_one_icon);
            twoOneIcon = (ImageView) v.findViewById(R.id.ticker_row_media_two_one_icon);
            twoTwoIcon = (ImageView) v.findViewById(R.id.ticker_row_media_two_two_icon);
            threeOneIcon = (ImageView) v.findViewById(R.id.ticker_row_media_three_one_icon);
            threeTwoIcon = (ImageView) v.findViewById(R.id.ticker_row_media_three_two_icon);
            threeThreeIcon = (ImageView) v.findViewById(R.id.ticker_row_media_three_three_icon);
            fourOneIcon = (ImageView) v.findViewById(R.id.ticker_row_media_four_one_icon);
            fourTwoIcon = (ImageView) v.findViewById(R.id.ticker_row_media_four_two_icon);
            fourThreeIcon = (ImageView) v.findViewById(R.id.ticker_row_media_four_three_icon);
            fourFourIcon = (ImageView) v.findViewById(R.id.ticker_row_media_four_four_icon);
            fiveOneIcon = (ImageView) v.findViewById(R.id.ticker_row_media_five_one_icon);
            fiveTwoIcon = (ImageView) v.findViewById(R.id.ticker_row_media_five_two_icon);
            fiveThreeIcon = (ImageView) v.findViewById(R.id.ticker_row_media_five_three_icon);
            fiveFourIcon = (ImageView) v.findViewById(R.id.ticker_row_media_five_four_icon);
            fiveFiveIcon = (ImageView) v.findViewById(R.id.ticker_row_media_five_five_icon);
            sixOneIcon = (ImageView) v.findViewById(R.id.ticker_row_media_six_one_icon);
            sevenOneIcon = (ImageView) v.findViewById(R.id.ticker_row_media_seven_one_icon);
            sevenTwoIcon = (ImageView) v.findViewById(R.id.ticker_row_media_seven_two_icon);
            eightOneIcon = (ImageView) v.findViewById(R.id.ticker_row_media_eight_one_icon);
            eightTwoIcon = (ImageView) v.findViewById(R.id.ticker_row_media_eight_two_icon);
            eightThreeIcon = (ImageView) v.findViewById(R.id.ticker_row_media_eight_three_icon);
            nineOneIcon = (ImageView) v.findViewById(R.id.ticker_row_media_nine_one_icon);
            nineTwoIcon = (ImageView) v.findViewById(R.id.ticker_row_media_nine_two_icon);
            nineThreeIcon = (ImageView) v.findViewById(R.id.ticker_row_media_nine_three_icon);
            nineFourIcon = (ImageView) v.findViewById(R.id.ticker_row_media_nine_four_icon);
            tenOneIcon = (ImageView) v.findViewById(R.id.ticker_row_media_ten_one_icon);
            tenTwoIcon = (ImageView) v.findViewById(R.id.ticker_row_media_ten_two_icon);
            tenThreeIcon = (ImageView) v.findViewById(R.id.ticker_row_media_ten_three_icon);
            tenFourIcon = (ImageView) v.findViewById(R.id.ticker_row_media_ten_four_icon);
            tenFiveIcon = (ImageView) v.findViewById(R.id.ticker_row_media_ten_five_icon);

            // Play overlays, reset to GONE at the start of every loadPicturesOfEvent call and
            // shown again per item by setVideoClickEvent.
            oneOnePlay = v.findViewById(R.id.ticker_row_media_one_one_play);
            twoOnePlay = v.findViewById(R.id.ticker_row_media_two_one_play);
            twoTwoPlay = v.findViewById(R.id.ticker_row_media_two_two_play);
            threeOnePlay = v.findViewById(R.id.ticker_row_media_three_one_play);
            threeTwoPlay = v.findViewById(R.id.ticker_row_media_three_two_play);
            threeThreePlay = v.findViewById(R.id.ticker_row_media_three_three_play);
            fourOnePlay = v.findViewById(R.id.ticker_row_media_four_one_play);
            fourTwoPlay = v.findViewById(R.id.ticker_row_media_four_two_play);
            fourThreePlay = v.findViewById(R.id.ticker_row_media_four_three_play);
            fourFourPlay = v.findViewById(R.id.ticker_row_media_four_four_play);
            fiveOnePlay = v.findViewById(R.id.ticker_row_media_five_one_play);
            fiveTwoPlay = v.findViewById(R.id.ticker_row_media_five_two_play);
            fiveThreePlay = v.findViewById(R.id.ticker_row_media_five_three_play);
            fiveFourPlay = v.findViewById(R.id.ticker_row_media_five_four_play);
            fiveFivePlay = v.findViewById(R.id.ticker_row_media_five_five_play);
            sixOnePlay = v.findViewById(R.id.ticker_row_media_six_one_play);
            sevenOnePlay = v.findViewById(R.id.ticker_row_media_seven_one_play);
            sevenTwoPlay = v.findViewById(R.id.ticker_row_media_seven_two_play);
            eightOnePlay = v.findViewById(R.id.ticker_row_media_eight_one_play);
            eightTwoPlay = v.findViewById(R.id.ticker_row_media_eight_two_play);
            eightThreePlay = v.findViewById(R.id.ticker_row_media_eight_three_play);
            nineOnePlay = v.findViewById(R.id.ticker_row_media_nine_one_play);
            nineTwoPlay = v.findViewById(R.id.ticker_row_media_nine_two_play);
            nineThreePlay = v.findViewById(R.id.ticker_row_media_nine_three_play);
            nineFourPlay = v.findViewById(R.id.ticker_row_media_nine_four_play);
            tenOnePlay = v.findViewById(R.id.ticker_row_media_ten_one_play);
            tenTwoPlay = v.findViewById(R.id.ticker_row_media_ten_two_play);
            tenThreePlay = v.findViewById(R.id.ticker_row_media_ten_three_play);
            tenFourPlay = v.findViewById(R.id.ticker_row_media_ten_four_play);
            tenFivePlay = v.findViewById(R.id.ticker_row_media_ten_five_play);
        }

        /**
         * Shows or hides both grids based on the row's item array, and delegates tile binding to
         * loadPicturesOfEvent only when there is something to show.
         */
        public void bindView(TikScreenItem item, ITikImageLoader imageLoader, ITikIntentStarter starter) {
            // The cast relies on isForViewType having accepted this item for this delegate.
            IShortenedMediaRow shortenedMediaRow = (IShortenedMediaRow) item.getRow();

            // the media container is only shown if the row has items

            IRowMediaItem[] medias = shortenedMediaRow.getItems();
            if (medias != null) {
                // Wraps the array as a fixed-size list so that loadPicturesOfEvent can index it
                // with get.
                List<IRowMediaItem> mediaList = Arrays.asList(shortenedMediaRow.getItems());
                int mediaSize = mediaList.size();
                // An empty array is treated like a null one: both grids are hidden and no tile is
                // bound.
                if (mediaSize > 0) {
                    mediaContainer.setVisibility(View.VISIBLE);
                    // The second grid is needed only from six items on. For example, 5 items leave
                    // the first grid VISIBLE and this one GONE, while 7 items make both VISIBLE.
                    mediaContainerMirrored.setVisibility(mediaSize >= 6 ? View.VISIBLE : View.GONE);
                    // Passes the count separately so the method can pick layouts without
                    // rechecking the list.
                    loadPicturesOfEvent(mediaSize, mediaList, imageLoader, starter);
                } else {
                    // Both grids must be hidden here because a recycled holder may still show
                    // tiles from an earlier row.
                    mediaContainer.setVisibility(View.GONE);
                    mediaContainerMirrored.setVisibility(View.GONE);
                }
            } else {
                // A null item array hides both grids the same way as an empty one.
                mediaContainer.setVisibility(View.GONE);
                mediaContainerMirrored.setVisibility(View.GONE);
            }

        }

        /**
         * The tile itself (parent) gets a click listener that reports CLICK_EVENT only when the
         * item's ref is non-null and its class is accepted by the starter. When that check fails,
         * the tile's listener is cleared, so a recycled tile keeps no listener from an earlier
         * bind.
         */
        private void setVideoClickEvent(final View playButton, final View parent, final IRowMediaItem item, final ITikIntentStarter starter) {
            //first check if reference isn't empty and has a valid reference type, otherwise mediaItem isn't clickable
            if (item.getRef() != null && starter.isValidReftype(item.getRef().getClass())) {
                // Setting a listener also makes the tile clickable. The lambda captures this item,
                // so a later bind installs a new listener for the new item.
                parent.setOnClickListener(v -> starter.didInteract(IUIEventWrapper.CLICK_EVENT, item));
            } else {
                // Clearing the listener alone leaves the view clickable, so clickability is
                // switched off explicitly as well.
                parent.setOnClickListener(null);
                parent.setClickable(false);
            }

            //check if item is playable and if it is make the play icon clickable, otherwise remove all clickable areas
            if (!item.getIsPlayable()) {
                // Non-playable items hide the overlay and drop any listener a recycled overlay
                // still carries.
                playButton.setVisibility(View.GONE);
                playButton.setOnClickListener(null);
            } else {
                // Playable items show the overlay even when they are not clickable, so it still
                // marks the item as playable.
                playButton.setVisibility(View.VISIBLE);
                //also check reference
                if (item.getRef() != null && starter.isValidReftype(item.getRef().getClass())) {
                    // Forwards to the tile instead of calling the starter directly, so the play
                    // overlay and the tile report the same CLICK_EVENT through one listener.
                    playButton.setOnClickListener(v -> parent.performClick());
                } else {
                    //disable play button, because item isn't clickable at all
                    playButton.setClickable(false);
                    // Without a valid ref, the overlay stays visible but takes no clicks or focus.
                    playButton.setFocusable(false);
                }

            }
        }

        /**
         * Loads one tile's preview in one of three ways. Icon-pack URLs go to the icon view
         * through TikIconPackLoader. Other URLs are rewritten by TikImageProxyUrlBuilder for the
         * view's context and loaded into the tile by the image loader. An empty URL blanks the
         * tile.
         */
        private void loadPreview(String previewUrl, ImageView previewImageView, ImageView pendingImageView, ITikImageLoader imageLoader) {
            if (TikStringUtils.isNotEmpty(previewUrl)) {
                // The icon-pack prefix is matched literally and case-sensitively by startsWith;
                // anything else is treated as an image URL.
                if (previewUrl.startsWith("tik-iconpack://")) {
                    // Clears the tile so a recycled tile doesn't keep showing an earlier item's
                    // picture behind the icon.
                    previewImageView.setImageDrawable(null);
                    // The drawable goes into the icon view, not the tile, and the icon is made
                    // visible only after the load has been requested.
                    TikIconPackLoader.getInstance().loadDrawable(previewUrl, pendingImageView);
                    pendingImageView.setVisibility(View.VISIBLE);
                } else {
                    // Hides the icon that a recycled tile may have shown for an earlier icon-pack
                    // item.
                    pendingImageView.setVisibility(View.GONE);
                    // The image loader receives only the proxied URL built with the holder's
                    // context, never the raw preview URL.
                    imageLoader.loadImage(itemView.getContext(), TikImageProxyUrlBuilder.buildImageProxyUrl(previewUrl, itemView.getContext()), previewImageView);
                }

            } else {
                // No preview: both the picture and the icon are cleared, so the tile shows
                // neither.
                previewImageView.setImageDrawable(null);
                pendingImageView.setVisibility(View.GONE);
            }
        }

        /**
         * Binds the first grid by count (1, 2, 3, 4, or 5 and up) and then, for counts above five,
         * the second grid (6, 7, 8, 9, or 10 and up). Each case shows its own container or tile,
         * hides the others in that grid, binds its items in list order and schedules height
         * sizing. Items beyond the tenth are never shown: for example, 12 items put indices 0 to 4
         * in containerFive and 5 to 9 in containerTen, and skip 10 and 11.
         */
        private void loadPicturesOfEvent(int mediaSize, List<IRowMediaItem> medias, ITikImageLoader imageLoader, ITikIntentStarter starter) {
            //hide all play buttons
            oneOnePlay.setVisibility(View.GONE);
            // Resetting every overlay first means no overlay from a previous row's layout
            // survives, and setVideoClickEvent only has to show the ones this row needs.
            twoOnePlay.setVisibility(View.GONE);
            twoTwoPlay.setVisibility(View.GONE);
            threeOnePlay.setVisibility(View.GONE);
            threeTwoPlay.setVisibility(View.GONE);
            threeThreePlay.setVisibility(View.GONE);
            fourOnePlay.setVisibility(View.GONE);
            fourTwoPlay.setVisibility(View.GONE);
            fourThreePlay.setVisibility(View.GONE);
            fourFourPlay.setVisibility(View.GONE);
            fiveOnePlay.setVisibility(View.GONE);
            fiveTwoPlay.setVisibility(View.GONE);
            fiveThreePlay.setVisibility(View.GONE);
            fiveFourPlay.setVisibility(View.GONE);
            fiveFivePlay.setVisibility(View.GONE);
            sixOnePlay.setVisibility(View.GONE);
            sevenOnePlay.setVisibility(View.GONE);
            sevenTwoPlay.setVisibility(View.GONE);
            eightOnePlay.setVisibility(View.GONE);
            eightTwoPlay.setVisibility(View.GONE);
            eightThreePlay.setVisibility(View.GONE);
            nineOnePlay.setVisibility(View.GONE);
            nineTwoPlay.setVisibility(View.GONE);
            nineThreePlay.setVisibility(View.GONE);
            nineFourPlay.setVisibility(View.GONE);
            tenOnePlay.setVisibility(View.GONE);
            tenTwoPlay.setVisibility(View.GONE);
            tenThreePlay.setVisibility(View.GONE);
            tenFourPlay.setVisibility(View.GONE);
            tenFivePlay.setVisibility(View.GONE);

            // The count picks the layout; counts above five fall into default, which binds only
            // the first five items.
            switch (mediaSize) {
                // Single item: one full-width tile, sized to half its width.
                case 1:
                    oneOne.setVisibility(View.VISIBLE);
                    // Every other first-grid layout is hidden so that a recycled holder shows only
                    // this one.
                    containerTwo.setVisibility(View.GONE);
                    containerThree.setVisibility(View.GONE);
                    containerFour.setVisibility(View.GONE);
                    containerFive.setVisibility(View.GONE);

                    // The list index, not the tile, decides which item shows: index 0 lands in the
                    // first tile of whichever first-grid layout is active.
                    IRowMediaItem rowMediaItem = medias.get(0);
                    loadPreview(rowMediaItem.getPreview(), oneOne, oneOneIcon, imageLoader);
                    // Tile oneOne serves as the clickable parent and oneOnePlay as its overlay;
                    // the overlay was reset to GONE above and is shown again only if the item is
                    // playable.
                    setVideoClickEvent(oneOnePlay, oneOne, rowMediaItem, starter);

                    // When no width has been measured yet, this waits for the tile's pre-draw
                    // pass. Otherwise it reuses mediaWidth at once, whatever view that width was
                    // measured from.
                    if (mediaWidth == 0) {
                        // A pre-draw listener is used here rather than a global-layout one; it
                        // sees the tile's laid-out width just before drawing.
                        oneOne.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Width is zero until the tile has been laid out, so the listener
                                // keeps running on each pre-draw until it reads a positive width.
                                mediaWidth = oneOne.getWidth();
                                if (mediaWidth > 0) {
                                    // Half the width, truncated: a 1081-pixel-wide tile gets
                                    // height 540.
                                    int height = (int) (mediaWidth / 2f);
                                    // The cast requires oneOne's layout params to be FrameLayout
                                    // params, which means its parent in the layout must be a
                                    // FrameLayout; otherwise this throws ClassCastException.
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) oneOne.getLayoutParams();
                                    params.height = height;
                                    oneOne.setLayoutParams(params);
                                    // The listener is removed only after a successful resize, so
                                    // each registered listener applies at most one height.
                                    oneOne.getViewTreeObserver().removeOnPreDrawListener(this);
                                }
                                // Returning true lets the current frame draw; the new height takes
                                // effect on the following layout pass.
                                return true;
                            }
                        });
                    } else {
                        // Applies the same half-width height as the listener path, immediately,
                        // from the stored width.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) oneOne.getLayoutParams();
                        params.height = (int) (mediaWidth / 2f);
                        oneOne.setLayoutParams(params);
                    }

                    break;
                // Two items side by side in containerTwo: index 0 goes to the first tile and index
                // 1 to the second.
                case 2:
                    oneOne.setVisibility(View.GONE);
                    containerTwo.setVisibility(View.VISIBLE);
                    containerThree.setVisibility(View.GONE);
                    containerFour.setVisibility(View.GONE);
                    containerFive.setVisibility(View.GONE);

                    IRowMediaItem rowMediaItem1 = medias.get(0);
                    loadPreview(rowMediaItem1.getPreview(), twoOne, twoOneIcon, imageLoader);
                    setVideoClickEvent(twoOnePlay, twoOne, rowMediaItem1, starter);

                    IRowMediaItem rowMediaItem2 = medias.get(1);
                    loadPreview(rowMediaItem2.getPreview(), twoTwo, twoTwoIcon, imageLoader);
                    setVideoClickEvent(twoTwoPlay, twoTwo, rowMediaItem2, starter);

                    // A new global-layout listener is added on every bind of this case; each one
                    // removes itself the first time containerTwo reports a positive width.
                    containerTwo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Measures the container, not a tile, and stores the width in
                            // mediaWidth, where later single-tile binds may reuse it.
                            mediaWidth = containerTwo.getWidth();
                            if (mediaWidth > 0) {
                                // Both tiles get a third of the container's width, truncated: a
                                // 1000-pixel container gives tiles 333 pixels high.
                                int height = (int) (mediaWidth / 3f);
                                ViewGroup.LayoutParams params = twoOne.getLayoutParams();
                                params.height = height;
                                twoOne.setLayoutParams(params);
                                params = twoTwo.getLayoutParams();
                                params.height = height;
                                twoTwo.setLayoutParams(params);
                                // Until the width is positive, the listener stays registered and
                                // runs again on the next global layout.
                                containerTwo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                    break;
                // Three items in containerThree, bound in list order to threeOne, threeTwo and
                // threeThree.
                case 3:
                    oneOne.setVisibility(View.GONE);
                    containerTwo.setVisibility(View.GONE);
                    containerThree.setVisibility(View.VISIBLE);
                    containerFour.setVisibility(View.GONE);
                    containerFive.setVisibility(View.GONE);

                    IRowMediaItem rowMediaItem3 = medias.get(0);
                    loadPreview(rowMediaItem3.getPreview(), threeOne, threeOneIcon, imageLoader);
                    setVideoClickEvent(threeOnePlay, threeOne, rowMediaItem3, starter);

                    IRowMediaItem rowMediaItem4 = medias.get(1);
                    loadPreview(rowMediaItem4.getPreview(), threeTwo, threeTwoIcon, imageLoader);
                    setVideoClickEvent(threeTwoPlay, threeTwo, rowMediaItem4, starter);

                    IRowMediaItem rowMediaItem5 = medias.get(2);
                    loadPreview(rowMediaItem5.getPreview(), threeThree, threeThreeIcon, imageLoader);
                    setVideoClickEvent(threeThreePlay, threeThree, rowMediaItem5, starter);

                    // Same sizing rule as the two-item case: every tile's height is the container
                    // width divided by three.
                    containerThree.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mediaWidth = containerThree.getWidth();
                            if (mediaWidth > 0) {
                                int height = (int) (mediaWidth / 3f);
                                ViewGroup.LayoutParams params = threeOne.getLayoutParams();
                                params.height = height;
                                threeOne.setLayoutParams(params);
                                params = threeTwo.getLayoutParams();
                                params.height = height;
                                threeTwo.setLayoutParams(params);
                                params = threeThree.getLayoutParams();
                                params.height = height;
                                threeThree.setLayoutParams(params);
                                containerThree.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                    break;
                // Four items in containerFour, indices 0 to 3 in slot order.
                case 4:
                    oneOne.setVisibility(View.GONE);
                    containerTwo.setVisibility(View.GONE);
                    containerThree.setVisibility(View.GONE);
                    containerFour.setVisibility(View.VISIBLE);
                    containerFive.setVisibility(View.GONE);

                    IRowMediaItem rowMediaItem6 = medias.get(0);
                    loadPreview(rowMediaItem6.getPreview(), fourOne, fourOneIcon, imageLoader);
                    setVideoClickEvent(fourOnePlay, fourOne, rowMediaItem6, starter);

                    IRowMediaItem rowMediaItem7 = medias.get(1);
                    loadPreview(rowMediaItem7.getPreview(), fourTwo, fourTwoIcon, imageLoader);
                    setVideoClickEvent(fourTwoPlay, fourTwo, rowMediaItem7, starter);

                    IRowMediaItem rowMediaItem8 = medias.get(2);
                    loadPreview(rowMediaItem8.getPreview(), fourThree, fourThreeIcon, imageLoader);
                    setVideoClickEvent(fourThreePlay, fourThree, rowMediaItem8, starter);

                    IRowMediaItem rowMediaItem9 = medias.get(3);
                    loadPreview(rowMediaItem9.getPreview(), fourFour, fourFourIcon, imageLoader);
                    setVideoClickEvent(fourFourPlay, fourFour, rowMediaItem9, starter);

                    // All four tiles get the same height, one third of containerFour's width; for
                    // example, a width of 900 gives 300.
                    containerFour.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mediaWidth = containerFour.getWidth();
                            if (mediaWidth > 0) {
                                int height = (int) (mediaWidth / 3f);
                                ViewGroup.LayoutParams params = fourOne.getLayoutParams();
                                params.height = height;
                                fourOne.setLayoutParams(params);
                                params = fourTwo.getLayoutParams();
                                params.height = height;
                                fourTwo.setLayoutParams(params);
                                params = fourThree.getLayoutParams();
                                params.height = height;
                                fourThree.setLayoutParams(params);
                                params = fourFour.getLayoutParams();
                                params.height = height;
                                fourFour.setLayoutParams(params);
                                containerFour.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                    break;
                default:
                    // five or more items: the first five use the five-item layout
                    oneOne.setVisibility(View.GONE);
                    containerTwo.setVisibility(View.GONE);
                    containerThree.setVisibility(View.GONE);
                    containerFour.setVisibility(View.GONE);
                    containerFive.setVisibility(View.VISIBLE);

                    // Only indices 0 to 4 are read here; later items are handled, if at all, by
                    // the second switch below.
                    IRowMediaItem rowMediaItem10 = medias.get(0);
                    loadPreview(rowMediaItem10.getPreview(), fiveOne, fiveOneIcon, imageLoader);
                    setVideoClickEvent(fiveOnePlay, fiveOne, rowMediaItem10, starter);

                    IRowMediaItem rowMediaItem11 = medias.get(1);
                    loadPreview(rowMediaItem11.getPreview(), fiveTwo, fiveTwoIcon, imageLoader);
                    setVideoClickEvent(fiveTwoPlay, fiveTwo, rowMediaItem11, starter);

                    IRowMediaItem rowMediaItem12 = medias.get(2);
                    loadPreview(rowMediaItem12.getPreview(), fiveThree, fiveThreeIcon, imageLoader);
                    setVideoClickEvent(fiveThreePlay, fiveThree, rowMediaItem12, starter);

                    IRowMediaItem rowMediaItem13 = medias.get(3);
                    loadPreview(rowMediaItem13.getPreview(), fiveFour, fiveFourIcon, imageLoader);
                    setVideoClickEvent(fiveFourPlay, fiveFour, rowMediaItem13, starter);

                    IRowMediaItem rowMediaItem14 = medias.get(4);
                    loadPreview(rowMediaItem14.getPreview(), fiveFive, fiveFiveIcon, imageLoader);
                    setVideoClickEvent(fiveFivePlay, fiveFive, rowMediaItem14, starter);

                    // Sizes the five tiles to a third of containerFive's width once it is laid
                    // out, like the smaller cases.
                    containerFive.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mediaWidth = containerFive.getWidth();
                            if (mediaWidth > 0) {
                                int height = (int) (mediaWidth / 3f);
                                ViewGroup.LayoutParams params = fiveOne.getLayoutParams();
                                params.height = height;
                                fiveOne.setLayoutParams(params);
                                params = fiveTwo.getLayoutParams();
                                params.height = height;
                                fiveTwo.setLayoutParams(params);
                                params = fiveThree.getLayoutParams();
                                params.height = height;
                                fiveThree.setLayoutParams(params);
                                params = fiveFour.getLayoutParams();
                                params.height = height;
                                fiveFour.setLayoutParams(params);
                                params = fiveFive.getLayoutParams();
                                params.height = height;
                                fiveFive.setLayoutParams(params);
                                containerFive.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                    break;
            }
            // The second grid is bound only from six items on, matching the mirrored container's
            // visibility set in bindView.
            if (mediaSize > 5) {
                // Index 5 onward feeds this grid; counts of ten or more use the default layout.
                switch (mediaSize) {
                    // Six items: one full-width tile for index 5, sized to half its width like the
                    // single-item case.
                    case 6:
                        sixOne.setVisibility(View.VISIBLE);
                        containerSeven.setVisibility(View.GONE);
                        containerEight.setVisibility(View.GONE);
                        containerNine.setVisibility(View.GONE);
                        containerTen.setVisibility(View.GONE);

                        // Index 5 is the sixth item; the first five were bound by the default case
                        // of the first switch.
                        IRowMediaItem rowMediaItem15 = medias.get(5);
                        loadPreview(rowMediaItem15.getPreview(), sixOne, sixOneIcon, imageLoader);
                        setVideoClickEvent(sixOnePlay, sixOne, rowMediaItem15, starter);

                        // At this point mediaWidth holds whatever an earlier listener measured,
                        // possibly on a previous bind, because the listener just added for
                        // containerFive runs only on a later layout pass.
                        if (mediaWidth == 0) {
                            sixOne.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    mediaWidth = sixOne.getWidth();
                                    if (mediaWidth > 0) {
                                        int height = (int) (mediaWidth / 2f);
                                        // Same FrameLayout params requirement as oneOne.
                                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sixOne.getLayoutParams();
                                        params.height = height;
                                        sixOne.setLayoutParams(params);
                                        sixOne.getViewTreeObserver().removeOnPreDrawListener(this);
                                    }
                                    return true;
                                }
                            });
                        } else {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sixOne.getLayoutParams();
                            params.height = (int) (mediaWidth / 2f);
                            sixOne.setLayoutParams(params);
                        }
                        break;
                    // Seven items: indices 5 and 6 go into containerSeven.
                    case 7:
                        sixOne.setVisibility(View.GONE);
                        containerSeven.setVisibility(View.VISIBLE);
                        containerEight.setVisibility(View.GONE);
                        containerNine.setVisibility(View.GONE);
                        containerTen.setVisibility(View.GONE);

                        IRowMediaItem rowMediaItem16 = medias.get(5);
                        loadPreview(rowMediaItem16.getPreview(), sevenOne, sevenOneIcon, imageLoader);
                        setVideoClickEvent(sevenOnePlay, sevenOne, rowMediaItem16, starter);

                        IRowMediaItem rowMediaItem17 = medias.get(6);
                        loadPreview(rowMediaItem17.getPreview(), sevenTwo, sevenTwoIcon, imageLoader);
                        setVideoClickEvent(sevenTwoPlay, sevenTwo, rowMediaItem17, starter);

                        // Third-of-width sizing for the two tiles, measured from containerSeven.
                        containerSeven.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mediaWidth = containerSeven.getWidth();
                                if (mediaWidth > 0) {
                                    int height = (int) (mediaWidth / 3f);
                                    ViewGroup.LayoutParams params = sevenOne.getLayoutParams();
                                    params.height = height;
                                    sevenOne.setLayoutParams(params);
                                    params = sevenTwo.getLayoutParams();
                                    params.height = height;
                                    sevenTwo.setLayoutParams(params);
                                    containerSeven.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                        break;
                    // Eight items: indices 5 to 7 go into containerEight's three tiles.
                    case 8:
                        sixOne.setVisibility(View.GONE);
                        containerSeven.setVisibility(View.GONE);
                        containerEight.setVisibility(View.VISIBLE);
                        containerNine.setVisibility(View.GONE);
                        containerTen.setVisibility(View.GONE);

                        IRowMediaItem rowMediaItem18 = medias.get(5);
                        loadPreview(rowMediaItem18.getPreview(), eightOne, eightOneIcon, imageLoader);
                        setVideoClickEvent(eightOnePlay, eightOne, rowMediaItem18, starter);

                        IRowMediaItem rowMediaItem19 = medias.get(6);
                        loadPreview(rowMediaItem19.getPreview(), eightTwo, eightTwoIcon, imageLoader);
                        setVideoClickEvent(eightTwoPlay, eightTwo, rowMediaItem19, starter);

                        IRowMediaItem rowMediaItem20 = medias.get(7);
                        loadPreview(rowMediaItem20.getPreview(), eightThree, eightThreeIcon, imageLoader);
                        setVideoClickEvent(eightThreePlay, eightThree, rowMediaItem20, starter);

                        containerEight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mediaWidth = containerEight.getWidth();
                                if (mediaWidth>0) {
                                    int height = (int) (mediaWidth / 3f);
                                    ViewGroup.LayoutParams params = eightOne.getLayoutParams();
                                    params.height = height;
                                    eightOne.setLayoutParams(params);
                                    params = eightTwo.getLayoutParams();
                                    params.height = height;
                                    eightTwo.setLayoutParams(params);
                                    params = eightThree.getLayoutParams();
                                    params.height = height;
                                    eightThree.setLayoutParams(params);
                                    containerEight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                        break;
                    // Nine items: indices 5 to 8 go into containerNine.
                    case 9:
                        sixOne.setVisibility(View.GONE);
                        containerSeven.setVisibility(View.GONE);
                        containerEight.setVisibility(View.GONE);
                        containerNine.setVisibility(View.VISIBLE);
                        containerTen.setVisibility(View.GONE);

                        IRowMediaItem rowMediaItem21 = medias.get(5);
                        loadPreview(rowMediaItem21.getPreview(), nineOne, nineOneIcon, imageLoader);
                        setVideoClickEvent(nineOnePlay, nineOne, rowMediaItem21, starter);

                        IRowMediaItem rowMediaItem22 = medias.get(6);
                        loadPreview(rowMediaItem22.getPreview(), nineTwo, nineTwoIcon, imageLoader);
                        setVideoClickEvent(nineTwoPlay, nineTwo, rowMediaItem22, starter);

                        IRowMediaItem rowMediaItem23 = medias.get(7);
                        loadPreview(rowMediaItem23.getPreview(), nineThree, nineThreeIcon, imageLoader);
                        setVideoClickEvent(nineThreePlay, nineThree, rowMediaItem23, starter);

                        IRowMediaItem rowMediaItem24 = medias.get(8);
                        loadPreview(rowMediaItem24.getPreview(), nineFour, nineFourIcon, imageLoader);
                        setVideoClickEvent(nineFourPlay, nineFour, rowMediaItem24, starter);

                        // Sizes all four tiles to a third of containerNine's width once it has
                        // one.
                        containerNine.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mediaWidth = containerNine.getWidth();
                                if (mediaWidth > 0) {
                                    int height = (int) (mediaWidth / 3f);
                                    ViewGroup.LayoutParams params = nineOne.getLayoutParams();
                                    params.height = height;
                                    nineOne.setLayoutParams(params);
                                    params = nineTwo.getLayoutParams();
                                    params.height = height;
                                    nineTwo.setLayoutParams(params);
                                    params = nineThree.getLayoutParams();
                                    params.height = height;
                                    nineThree.setLayoutParams(params);
                                    params = nineFour.getLayoutParams();
                                    params.height = height;
                                    nineFour.setLayoutParams(params);
                                    containerNine.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                        break;
                    // Ten or more items: indices 5 to 9 fill containerTen, and anything from index
                    // 10 on is not bound.
                    default:
                        sixOne.setVisibility(View.GONE);
                        containerSeven.setVisibility(View.GONE);
                        containerEight.setVisibility(View.GONE);
                        containerNine.setVisibility(View.GONE);
                        containerTen.setVisibility(View.VISIBLE);

                        // Indices 5 to 9 are read with get, which holds because default is reached
                        // here only for counts of ten and up.
                        IRowMediaItem rowMediaItem25 = medias.get(5);
                        loadPreview(rowMediaItem25.getPreview(), tenOne, tenOneIcon, imageLoader);
                        setVideoClickEvent(tenOnePlay, tenOne, rowMediaItem25, starter);

                        IRowMediaItem rowMediaItem26 = medias.get(6);
                        loadPreview(rowMediaItem26.getPreview(), tenTwo, tenTwoIcon, imageLoader);
                        setVideoClickEvent(tenTwoPlay, tenTwo, rowMediaItem26, starter);

                        IRowMediaItem rowMediaItem27 = medias.get(7);
                        loadPreview(rowMediaItem27.getPreview(), tenThree, tenThreeIcon, imageLoader);
                        setVideoClickEvent(tenThreePlay, tenThree, rowMediaItem27, starter);

                        IRowMediaItem rowMediaItem28 = medias.get(8);
                        loadPreview(rowMediaItem28.getPreview(), tenFour, tenFourIcon, imageLoader);
                        setVideoClickEvent(tenFourPlay, tenFour, rowMediaItem28, starter);

                        IRowMediaItem rowMediaItem29 = medias.get(9);
                        loadPreview(rowMediaItem29.getPreview(), tenFive, tenFiveIcon, imageLoader);
                        setVideoClickEvent(tenFivePlay, tenFive, rowMediaItem29, starter);

                        // Final sizing listener. Like the others, it writes mediaWidth, so
                        // whichever container is measured last decides the width the single-tile
                        // layouts reuse later.
                        containerTen.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mediaWidth = containerTen.getWidth();
                                if (mediaWidth > 0) {
                                    int height = (int) (mediaWidth / 3f);
                                    ViewGroup.LayoutParams params = tenOne.getLayoutParams();
                                    params.height = height;
                                    tenOne.setLayoutParams(params);
                                    params = tenTwo.getLayoutParams();
                                    params.height = height;
                                    tenTwo.setLayoutParams(params);
                                    params = tenThree.getLayoutParams();
                                    params.height = height;
                                    tenThree.setLayoutParams(params);
                                    params = tenFour.getLayoutParams();
                                    params.height = height;
                                    tenFour.setLayoutParams(params);
                                    params = tenFive.getLayoutParams();
                                    params.height = height;
                                    tenFive.setLayoutParams(params);
                                    containerTen.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                        break;
                }
            }
        }
    }

}
