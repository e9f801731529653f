/*
 * Lists the callbacks TikWritePresenter makes on its screen. Beyond the loading, content and error
 * states from the LCE base, the view receives the write-message and popover form lifecycle, form
 * and screen data, media selection and dialog requests. Because it also extends ITikIntentStarter
 * and ITikScreenActionDelegate, one view instance can serve as both of the presenter's constructor
 * arguments.
 */
package com.tickaroo.ticker.write;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.common.ITikContentView;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.rubik.mvp.MvpLceContextView;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IMediaUploadAreaFormFieldDelegate;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.MediaUploadAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.WebEmbedAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IRichTextFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IWebEmbedAreaFormFieldDelegate;
import com.tickaroo.ui.model.screen.TikScreenModel;

/**
 * View interface for the write screen
 */
public interface TikWriteView extends MvpLceContextView<TikScreenModel>, ITikContentView, ITikIntentStarter, ITikScreenActionDelegate {

    void setPopoverFormVisible(boolean visible);

    void openFabMenu();

    /**
     * changeDate is the presenter's dateChanged flag, true after a popover form submit.
     */
    void onMessageSubmitSuccess(boolean changeDate);

    /**
     * Called by the presenter with the popover provider's current actions.
     */
    void updatePopoverActions(IRubikAction[] actions);

    void setTextData(IAttributedText textData, IRichTextFormFieldDelegate richTextFormFieldDelegate, RichTextAreaFormFieldDescriptor richTextFormFieldDescriptor);

    void setMediaData(IRowMediaItem[] mediaItems, IMediaUploadAreaFormFieldDelegate mediaUploadAreaFormFieldDelegate, MediaUploadAreaFormFieldDescriptor mediaUploadAreaFormFieldDescriptor);

    void setWebEmbedData(IOEmbed[] embedItems, IWebEmbedAreaFormFieldDelegate webEmbedAreaFormFieldDelegate, WebEmbedAreaFormFieldDescriptor webEmbedAreaFormFieldDescriptor);

    /**
     * Receives the ticker form presenter's popover provider each time a form is created.
     */
    void savePopoverFormProvider(IPopoverFormProvider popoverFormProvider);

    /**
     * Called when the ticker form presenter finishes a popover form, with the ref it created.
     */
    void didFinishPopoverForm(IAbstractRef createdRef);

    /**
     * Called after the write-message provider has started updating, so the form may already
     * produce data.
     */
    void onMessageFormCreated();

    void layoutWriteDialog(boolean showLink, boolean showMedia);

    /**
     * Forwarded from the presenter's startOnAir; the delegate receives the picked media.
     */
    void startOnAir(IMediaPickerDelegate mediaPickerDelegate);

    /**
     * The presenter routes every dialog request here, whatever the descriptor describes.
     */
    void showDeleteConfirmationDialog(IDialogDescriptor dialogDescriptor, IDialogPresenterCallback callback);

    void updateWriteActions(IRubikAction[] actions);

    /**
     * Shown and closed on the presenter's request; both calls are skipped while no view is
     * attached.
     */
    void showInterstitialScreen(IScreen screen);

    void closeInterstitialScreen();

    void setFormData(TikFormModel formModel);

    /**
     * The delegate receives the result of the media selection.
     */
    void startMediaSelectSession(String mediaCategory, String[] allowedCategories, boolean allowsMultiSelect, IMediaPickerDelegate mediaDelegate);

    /**
     * Receives the ticker form's recycler model, whose items the presenter also keeps for later
     * merges.
     */
    void replaceRecyclerViewFormData(TikScreenModel screenModel);

    void setLinkOrMediaSelected(boolean selected, boolean link);

    void setPopoverFormProvider(IPopoverFormProvider popoverFormProvider);
}
