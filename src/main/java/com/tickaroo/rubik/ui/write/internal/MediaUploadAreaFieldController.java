package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.screen.internal.Debounce;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IMediaUploadAreaFormField;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.TikConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller of the {@link IMediaUploadAreaFormField}.
 */
@JsType
public class MediaUploadAreaFieldController extends
		AbstractFieldController<List<MediaUpload>, IMediaUploadAreaFormField>
		implements IMediaUploadAreaFormFieldDelegate, MediaUpload.MediaUploadChangedHandler {
	private final IGame game;
	private List<MediaUpload> medias;
	private Debounce mediaUploadChangeDebouncer;

	/**
	 * Creates a new {@link MediaUploadAreaFieldController}
	 * 
	 * @param environment
	 *            the environment
	 * @param presenter
	 *            the presenter
	 * @param group
	 *            the group
	 * @param name
	 *            the name
	 * @param game
	 *            the game
	 * @param existingMedias
	 *            the existing medias
	 */
	@JsExport
	public MediaUploadAreaFieldController(IRubikEnvironment environment,
			IWriteMessageScreenPresenter presenter, IFormFieldGroup group,
			String name, IGame game, IMedia[] existingMedias) {
		super(environment, name);
		this.game = game;
		medias = new ArrayList<MediaUpload>();

		// Batches rapid per-upload change notifications into one field refresh after a
		// quarter-second pause, so many progress events do not each rebuild the item array.
		this.mediaUploadChangeDebouncer = new Debounce(environment, 0.25,
				true, new Runnable() {
					public void run() {
						valueUpdated();
					}
				});

		// create medias, skipping locally deleted ones
		if (existingMedias != null) {
			for (IMedia media : existingMedias) {
				// Media whose local status marks them deleted stay out of the list, so a reopened
				// form does not show removed items.
				if (media.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
					medias.add(new MediaUpload(environment, game, media, this));
				}
			}
		}

		// The form field is created last because convertItems needs the medias list filled first;
		// any valueUpdated call before this point would hit a null formField.
		formField = presenter
				.createMediaUploadAreaFormField(group,
						new MediaUploadAreaFormFieldDescriptor(environment
								.locale().general(), convertItems()), this);
	}

	/**
	 * Finds the {@link MediaUpload} by the local id
	 * 
	 * @param localId
	 *            the local id
	 * @return the MediaUpload or <code>null</code>
	 */
	public MediaUpload find(String localId) {
		for (MediaUpload item : medias) {
			// Stops at the first match; with duplicate local ids later entries are never returned.
			if (item.getLocalId().equals(localId)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Sets the value
	 * 
	 * @param value
	 *            the value
	 */
	public void setValue(List<MediaUpload> value) {
		// Existing uploads are disposed before replacement, so passing null leaves the field empty
		// and still pushes the empty array to the view.
		emptyMedias();

		if (value != null) {
			throw new RuntimeException("not implemented");
		}

		valueUpdated();
	}

	/**
	 * Gets the value
	 * 
	 * @return the value
	 */
	public List<MediaUpload> getValue() {
		return medias;
	}

	/**
	 * Empty the medias
	 */
	private void emptyMedias() {
		for (int i = 0, l = medias.size(); i < l; i++) {
			// Size is read once before the loop, so dispose must not add to or remove from medias
			// while it runs.
			medias.get(i).dispose(wasSaved);
		}
		medias.clear();
	}

	@Override
	public void dispose() {
		super.dispose();
		// The debouncer is stopped before the uploads are disposed, so a pending run cannot push
		// items of disposed uploads to the field.
		mediaUploadChangeDebouncer.dispose();
		emptyMedias();
	}

	public void deleteMediaById(String id) {
		for (int i = 0, l = medias.size(); i < l; i++) {
			MediaUpload m = medias.get(i);
			if (id.equals(m.getLocalId())) {
				// The entry stays in medias after delete; it drops from the view only if its
				// toRowMediaItem then returns null. The field is refreshed even when no id
				// matched.
				m.delete();
				break;
			}
		}

		valueUpdated();
	}

	/**
	 * Returns Items[]
	 */
	private IRowMediaItem[] convertItems() {
		List<IRowMediaItem> items = new ArrayList<IRowMediaItem>();
		for (MediaUpload media : medias) {
			IRowMediaItem item = media.toRowMediaItem();
			// Uploads without a row item are left out, so the view may show fewer items than
			// medias holds.
			if (item != null) {
				items.add(item);
			}
		}
		return items.toArray(new IRowMediaItem[items.size()]);
	}

	@Override
	public void addVideo(String videoId, String image, String title) {
		addMedia(videoId, "v", image, title);
	}

	@Override
	public void addImage(String imageId, String thumb, String title) {
		addMedia(imageId, "i", thumb, title);
	}

	/**
	 * Adds a media preview to the view
	 * 
	 * @param sourceItemId
	 *            the source item id
	 * @param sourceItemType
	 *            the source item type
	 * @param itemThumbUrl
	 *            the item thumb url
	 * @param itemTitle
	 *            the item title
	 */
	public void addMedia(String sourceItemId, String sourceItemType,
			String itemThumbUrl, String itemTitle) {
		MediaUpload media = new MediaUpload(environment, game, sourceItemId,
				sourceItemType, itemThumbUrl, itemTitle, this);
		medias.add(media);

		valueUpdated();
	}

	/**
	 * Updates the value at the field
	 */
	private void valueUpdated() {
		IRowMediaItem[] items = convertItems();
		formField.setValue(items);
	}

	@Override
	public void mediaUploadChanged(MediaUpload mediaUpload) {
		// Calls the debouncer rather than valueUpdated directly, so a burst of changes yields one
		// refresh.
		mediaUploadChangeDebouncer.run();
	}

	public boolean validate() {
		// TODO: Empty medias
		return true;
	}
}
