/*
 * Turns the media attached to a game's events into slideshow rows. The entry point walks the
 * events in array order and keeps those with default status, or unpublished status when the
 * options allow it. For each kept event it takes the media from the comment of a comment event
 * info, or else from the event itself. Each medium then passes a filter that drops deleted media
 * and, unless incomplete media are shown, media still waiting for upload. The remaining media are
 * filled with URLs, video alternatives, the event row, share data, an optional edit menu, and
 * title and credit. Rows get SortBuilder keys that group them by event and by position within the
 * event.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.apimodel.IVideoAlternative;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.MediaUrlBuilder;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.rubik.util.VideoAlternative;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.eventinfo.ICommentEventInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts IMedia objects into ISlideshowRow objects.
 */
public class SlideshowBuilder {
	static IRenderingOptions eventRenderingOptions = new RenderingOptionsBuilder().withoutMedia().build();

	public static List<ISlideshowRow> buildSlideshowRows(IRubikEnvironment environment, IRubikSportstypeManager smgr, IRenderingOptions options,
			IGame game) {

		// Returns null rather than an empty list when there is no game or the game has no events,
		// so callers must handle null.
		if (game != null && game.getEvents() != null) {
			return buildSlideshowRows(environment, smgr, options, game, game.getEvents());
		}

		return null;
	}

	/**
	 * Build the whole slideshow from events and media of a game - each media will have the associated event
	 */
	public static List<ISlideshowRow> buildSlideshowRows(IRubikEnvironment environment, IRubikSportstypeManager smgr, IRenderingOptions options,
			IGame game, IEvent[] events) {

		// Declared outside the loop and reassigned for every accepted event, so no media carry
		// over from one event to the next.
		IMedia[] media = null;
		List<ISlideshowRow> rows = new ArrayList<ISlideshowRow>();
		for (int ei = 0; ei < events.length; ei++) {
			IEvent event = events[ei];
			// The || short-circuits, so options is only dereferenced when the event is
			// unpublished; events with any other local status are skipped entirely.
			if (event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusDefault.intValue() || (event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusUnpublished.intValue() && options.showUnpublishedEvents())) {
				// Earlier events get larger values, so they come first under the descending sort:
				// ei 0 gives 0xffff and ei 2 gives 0xfffd.
				int sort = 0xffff - ei;
				// For a comment event whose comment is present, the comment's media replace the
				// event's own media; the event media are not merged in.
				if (event.getEventInfo() != null && environment.typeOf(event.getEventInfo()) == ICommentEventInfo.class && ((ICommentEventInfo) event.getEventInfo()).getComment() != null) {
					media = ((ICommentEventInfo) event.getEventInfo()).getComment().getMedia();
				} else {
					media = event.getMedia();
				}

				// Events with null or empty media add no rows, but they still used up their index
				// in the sort.
				if (media != null && media.length > 0) {
					rows.addAll(buildSlideshowRows(environment, smgr, options, game, event, media, sort));
				}
			}
		}

		return rows;
	}

	/**
	 * Build the SlideshowRows for all media of one event. Media that should not be represented are skipped.
	 */
	private static List<ISlideshowRow> buildSlideshowRows(IRubikEnvironment environment, IRubikSportstypeManager smgr, IRenderingOptions options,
			IGame game, IEvent event, IMedia[] media, int sortFromEvent) {
		ISlideshowRow row = null;
		List<ISlideshowRow> rows = new ArrayList<ISlideshowRow>();
		for (int midx = 0; midx < media.length; midx++) {
			IMedia m = media[midx];
			// May return null for deleted media or for pending uploads that are not shown; such
			// skipped media still consume a midx, which leaves gaps in sortInEvent.
			row = buildSlideshowRow(environment, smgr, options, game, event, m);
			if (row != null) {
				// this will sort the media grouped by the corresponding event and inside the event order by asc
				int sortInEvent = 0xffff - midx;
				// The four-argument createSort masks sortFromEvent with 0x3fff into the middle
				// value and puts sortInEvent in the low 32 bits. For event 2 and medium 1, this
				// gives "00003ffd0000fffe".
				row.set_sort(SortBuilder.createSort(0, 0, sortFromEvent, sortInEvent));
				rows.add(row);
			}
		}

		return rows;
	}

	/**
	 * Build a SlideshowRow from a media object. This method decides if we should represent the media objects or not
	 * depending on the status of the media.
	 */
	public static ISlideshowRow buildSlideshowRow(IRubikEnvironment environment, IRubikSportstypeManager smgr, IRenderingOptions options, IGame game,
			IEvent event, IMedia media) {
		ISlideshowRow row = null;

		// Deleted media always yield null. Media with a non-null upload marker also yield null
		// unless showIncompleteMedia is true, in which case the upload state is looked up by local
		// id.
		if (media.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
			if (media.getNeedsUploadFromDevice() == null) {
				row = buildSlideshowRow(environment, smgr, options, game, event, media, null);
			} else if (options.showIncompleteMedia()) {
				IMediaUploadState state = environment.getGameManager().getMediaUploadState(media.getLocalId());
				row = buildSlideshowRow(environment, smgr, options, game, event, media, state);
			}
		}

		return row;
	}

	/**
	 * Build the SlideshowRow object from a media_upload state.
	 */
	public static ISlideshowRow buildSlideshowRow(IRubikEnvironment environment, IRubikSportstypeManager smgr, IRenderingOptions options, IGame game,
			IEvent event, IMedia media, IMediaUploadState uploadInfo) {
		ISlideshowRow slideshowRow = environment.getApiFactory().createSlideshowRow();

		slideshowRow.set_id(media.getLocalId());
		slideshowRow.setTs(media.getCreatedAt());

		IShareData sharedata = environment.getApiFactory().createShareData();

		// External url (needs proxy) of the media
		String externalUrl = media.getUrl();
		// A null or empty URL leaves the row URL unset here, so the thumbnail or default-preview
		// fallbacks further down take over.
		if (externalUrl != null && !externalUrl.equals("")) {
			// The image-service form is used only once the upload is no longer pending. Its id is
			// the part after "://", and a URL that does not split into exactly two parts gets no
			// URL here.
			if (externalUrl.startsWith("imageservice") && media.getNeedsUploadFromDevice() == null) {

				String[] s = externalUrl.split(":\\/\\/");
				if (s.length == 2) {
					String mediaId = s[1];
					// Subtype "v" is treated as video: a preview image, then three alternatives in
					// low, default and hd order, plus a player URL built from the local id.
					if (media.getSubtype() != null && media.getSubtype().equals("v")) {
						slideshowRow.setUrl(MediaUrlBuilder.makeMediaproxyVideoPreview(MediaVersion.Slideshow, mediaId));

						IVideoAlternative low = environment.getApiFactory().createVideoAlternative();
						low.setKey(VideoAlternative.Low.getName());
						low.setUrl(MediaUrlBuilder.makeMediaproxyVideoAlternativeUrl(VideoAlternative.Low, mediaId));

						IVideoAlternative normal = environment.getApiFactory().createVideoAlternative();
						normal.setKey(VideoAlternative.Default.getName());
						normal.setUrl(MediaUrlBuilder.makeMediaproxyVideoAlternativeUrl(VideoAlternative.Default, mediaId));

						IVideoAlternative hd = environment.getApiFactory().createVideoAlternative();
						hd.setKey(VideoAlternative.Hd.getName());
						hd.setUrl(MediaUrlBuilder.makeMediaproxyVideoAlternativeUrl(VideoAlternative.Hd, mediaId));
						slideshowRow.setVideo(new IVideoAlternative[] { low, normal, hd });
						slideshowRow.setPlayerUrl(MediaUrlBuilder.makeMediaserviceVideoPlayerUrl(environment, media.getLocalId()));

						// apply widths,height
						if (media.getWidth() > 0 && media.getHeight() > 0) {
							slideshowRow.setWidth(media.getWidth());
							slideshowRow.setHeight(media.getHeight());
							slideshowRow.setLengthMs(media.getDurationMs());
						}
						// Set for every image-service video, whether or not its dimensions were
						// known.
						slideshowRow.setIsPlayable(true);
					} else {
						slideshowRow.setUrl(MediaUrlBuilder.makeMediaproxyUrl(MediaVersion.Slideshow, mediaId));
					}
				}
			} else if (externalUrl.startsWith("http")) {
				slideshowRow.setUrl(MediaUrlBuilder.makeMediaproxyExternalImageUrl(environment, MediaVersion.Slideshow, externalUrl));
			}
		}

		// The event row's title is the first share title; the game title may overwrite it below.
		if (event != null) {
			IEventRow fr = EventRowBuilder.buildEventRow(environment, smgr, eventRenderingOptions, game, event);
			sharedata.setTitle(fr.getTitle());
			slideshowRow.setEvent(fr);
		}

		if (options != null) {
			if (options.showIncompleteMedia()) {
				// if our local slideshow object has some sort of state we add it to the representation
				if (Helpers.isStringNotEmpty(media.getNeedsUploadFromDevice())) {
					slideshowRow.setSync(RowMediaItemBuilder.buildSyncState(environment, uploadInfo, media));
				}

				// An image (subtype "i") that got no URL above falls back to its local thumbnail
				// path from the upload state.
				if (slideshowRow.getUrl() == null && uploadInfo != null && "i".equals(media.getSubtype())) {
					String filePath = uploadInfo.getThumbFilePath();
					if (filePath != null) {
						slideshowRow.setUrl(filePath);
					}
				}
			}

		}

		// Rows that end up with no URL get a default preview for their subtype and no share data.
		if (slideshowRow.getUrl() == null) {

			slideshowRow.setUrl(MediaUrlBuilder.defaultPreviewForSubtype(media.getSubtype()));
		} else {
			// we have a slidetheshowrow with media. Now we can create the view object
			if (game != null) {
				// When the game's meta info is a title meta info, its title replaces the event
				// title as the share title.
				ITitleGameMetaInfo titleGameInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITitleGameMetaInfo.class);
				if(titleGameInfo != null) {
					sharedata.setTitle(titleGameInfo.getTitle());
				}
				sharedata.setImageUrl(slideshowRow.getUrl());
				slideshowRow.setShare(sharedata);
			}
		}

		// if we should render editing views we set them here
		if (game != null && options != null && options.showEditEventActions()) {
			IMenu menu = environment.getApiFactory().createMenu();
			List<IMenuAction> actions = new ArrayList<IMenuAction>();
			actions.add(ActionBuilder.makeEditMediaAction(environment, media));
			actions.add(ActionBuilder.makeDeleteMediaAction(environment, media));
			menu.setItems(actions.toArray(new IMenuAction[actions.size()]));
			slideshowRow.setMenu(menu);
		}

		slideshowRow.setTitle(media.getTitle());
		slideshowRow.setCredit(media.getCredit());

		return slideshowRow;
	}
}
