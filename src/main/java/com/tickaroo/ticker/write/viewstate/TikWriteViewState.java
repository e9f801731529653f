/*
 * Holds the write screen's UI state for Mosby so that it survives view recreation. Setters record
 * the open or closed state of the write dialog, popover form and menu, the link or media
 * selection, the data each dialog tab needs (content plus delegate and descriptor), the form
 * model, the action lists and an interstitial screen. apply() first lets the parent restore the
 * loading, content or error state, then replays the recorded state onto a TikWriteView in a fixed
 * order.
 */
package com.tickaroo.ticker.write.viewstate;

import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IRichTextFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormFieldDelegate;
import com.tickaroo.ticker.write.TikWriteView;
import com.tickaroo.ui.model.screen.TikScreenModel;

public class TikWriteViewState extends RetainingLceViewState<TikScreenModel, TikWriteView> {

	/**
	 * Controls whether the tab selection and the dialog data are replayed in apply().
	 */
	private boolean writeDialogVisible;

	private boolean popoverFormVisible;

	private boolean isMenuOpen;

	private IScreen interstitialScreen;

	/**
	 * The two selection setters clear each other's flag, so at most one of links or media is true.
	 * For example, setLinksSelected(true) and then setMediaSelected(true) leaves links false and
	 * media true, and setLinksSelected(false) leaves both false.
	 */
	private boolean linksSelected;

	private boolean mediaSelected;

	// Data for weblink dialog
	private IOEmbed[] ioEmbeds;
	private IWebEmbedAreaFormFieldDelegate webEmbedDelegate;
	private WebEmbedAreaFormFieldDescriptor webEmbedDescriptor;

	// Data for mediaupload dialog
	private IRowMediaItem[] mediaItems;
	private IMediaUploadAreaFormFieldDelegate mediaDelegate;
	private MediaUploadAreaFormFieldDescriptor mediaDescriptor;

	// Data for richtextarea dialog
	private IAttributedText textFormText;
	private IRichTextFormFieldDelegate textFormFieldDelegate;
	private RichTextAreaFormFieldDescriptor textAreaFormFieldDescriptor;


	private IRubikAction[] writeActions;
	private IRubikAction[] popoverActions;

	/**
	 * Only when this is non-null are the form data and the popover provider pushed to the view.
	 */
	private TikFormModel formModel;

	private IPopoverFormProvider popoverFormProvider;

	public void setFormModel(TikFormModel formModel) {
		this.formModel = formModel;
	}

	public TikFormModel getFormModel() {
		return formModel;
	}

	public void setWriteActions(IRubikAction[] writeActions) {
		this.writeActions = writeActions;
	}

	public void setPopoverActions(IRubikAction[] popoverActions) {
		this.popoverActions = popoverActions;
	}

	public void setStateWriteDialog(boolean isVisible) {
		writeDialogVisible = isVisible;
	}

	public void setPopoverFormVisible(boolean popoverFormVisible) {
		this.popoverFormVisible = popoverFormVisible;
	}

	public void setInterstitialScreen(IScreen interstitialScreen) {
		this.interstitialScreen = interstitialScreen;
	}

	public void setLinksSelected(boolean isSelected) {
		this.linksSelected = isSelected;
		this.mediaSelected = false;
	}

	public void setMediaSelected(boolean isSelected) {
		this.mediaSelected = isSelected;
		this.linksSelected = false;
	}


	/**
	 * The three values are stored together and reach the view only while the write dialog is
	 * marked visible.
	 */
	public void setStateWriteDialogLinkData(IOEmbed[] ioEmbeds,
											IWebEmbedAreaFormFieldDelegate webEmbedFormDelegate,
											WebEmbedAreaFormFieldDescriptor webEmbedFormDescriptor) {
		this.ioEmbeds = ioEmbeds;
		this.webEmbedDelegate = webEmbedFormDelegate;
		this.webEmbedDescriptor = webEmbedFormDescriptor;
	}

	public void setStateWriteDialogMediaData(IRowMediaItem[] rowMediaItems,
											 IMediaUploadAreaFormFieldDelegate mediaDelegate,
											 MediaUploadAreaFormFieldDescriptor mediaDescriptor) {
		this.mediaItems = rowMediaItems;
		this.mediaDelegate = mediaDelegate;
		this.mediaDescriptor = mediaDescriptor;
	}

	public void setStateWriteDialogTextData(IAttributedText attributedText,
											IRichTextFormFieldDelegate textFormFieldDelegate,
											RichTextAreaFormFieldDescriptor textFormFieldDescriptor) {
		this.textFormText = attributedText;
		this.textFormFieldDelegate = textFormFieldDelegate;
		this.textAreaFormFieldDescriptor = textFormFieldDescriptor;
	}

	public void setMenuOpen(boolean isOpen) {
		this.isMenuOpen = isOpen;
	}

	public boolean isMenuOpen() {
		return isMenuOpen;
	}


	/**
	 * Marks the model as updated before storing it, so the given model is changed; passing null
	 * fails here.
	 */
	@Override
	public void setStateShowContent(TikScreenModel data) {
		data.setIsUpdated(true);
		super.setStateShowContent(data);
	}

	@Override
	public void apply(TikWriteView view, boolean retained) {
		// The parent restores the LCE state first, so the overlays and dialogs below are laid over
		// restored content.
		super.apply(view, retained);

		// Set open or closed
		view.layoutWriteDialog(writeDialogVisible, false);
		// Popover visibility is restored whether or not the write dialog is open.
		view.setPopoverFormVisible(popoverFormVisible);

		if (writeDialogVisible) {
			view.setLinkOrMediaSelected(linksSelected, mediaSelected);
			view.setWebEmbedData(ioEmbeds, webEmbedDelegate, webEmbedDescriptor);
			view.setMediaData(mediaItems, mediaDelegate, mediaDescriptor);
			view.setTextData(textFormText, textFormFieldDelegate, textAreaFormFieldDescriptor);
		}

		if (formModel != null) {
			view.setFormData(formModel);
			view.setPopoverFormProvider(popoverFormProvider);
		}

		// Only an open menu is replayed; a closed one needs no call.
		if (isMenuOpen) { view.openFabMenu(); }

		// Null arrays are skipped, but unlike the presenter's check, empty arrays are still passed
		// to the view.
		if (writeActions != null) { view.updateWriteActions(writeActions); }
		if (popoverActions != null) { view.updatePopoverActions(popoverActions); }

		// The interstitial screen is applied last, after all other restored state.
		if (interstitialScreen != null) {
			view.showInterstitialScreen(interstitialScreen);
		}
	}

	/**
	 * Used by apply() only when a form model is also set.
	 */
	public void setPopoverFormProvider(IPopoverFormProvider popoverFormProvider) {
		this.popoverFormProvider = popoverFormProvider;
	}
}
