/*
 * Presenter contract for a popover form that edits video entries. It combines form and dialog
 * handling, form actions, and the factories for date, segment switch, inline menu, score,
 * autocomplete, checkbox, string, choice, timing, item list, grouped menu, table and action panel
 * fields. It adds one step for processing media. Unlike the general popover form presenter, it
 * takes the autocomplete factory directly and has no map, tag list or select item list factories.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.ui.forms.client.IAutoCompleteFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ICheckboxFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IChoiceFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IInlineGroupedMenuFormElementPresenter;
import com.tickaroo.rubik.ui.forms.client.IInlineMenuFormElementPresenter;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IStringFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldPresenter;
import com.tickaroo.rubik.ui.screen.client.IDialogPresenter;
import com.tickaroo.sync.IMedia;

@JsType
public interface IPopoverVideoFormPresenter extends IFormPresenter,
        IDateTimeFormFieldPresenter,
        ISegmentSwitchFormFieldPresenter,
        IInlineMenuFormElementPresenter,
        IScoreEditFormFieldPresenter,
        IAutoCompleteFormFieldPresenter,
        ICheckboxFormFieldPresenter,
        IDialogPresenter,
        IFormActionPresenter,
        IStringFormFieldPresenter,
        IChoiceFormFieldPresenter,
        ITimingFormFieldPresenter,
        IItemListFormFieldPresenter,
        IInlineGroupedMenuFormElementPresenter,
        ITableFormFieldPresenter,
        IActionPanelPresenter {

    /**
     * The outcome is passed to the handler as an array of media rather than returned.
     */
    void startMediaProcessing(Handler<IMedia[]> resultHandler);
}
