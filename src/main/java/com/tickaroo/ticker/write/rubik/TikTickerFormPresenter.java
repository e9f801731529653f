/*
 * Form presenter for the ticker write screen that turns the form model into RecyclerView screen
 * items. The form engine calls the factory methods: action panels are created through
 * FormPresenterHelper, and timing fields are created here and added to their group at once.
 * didCreateForm then walks the groups, wraps each split panel, simple panel or timing field in its
 * own single card, and hands the resulting model to the callback. Popover forms run on a
 * separately set popover presenter, which must be set before showPopoverForm, and rubik actions go
 * to the current popover provider.
 */
package com.tickaroo.ticker.write.rubik;

import android.content.Context;
import android.util.Log;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.rubik.mvp.form.FormPresenterHelper;
import com.tickaroo.rubik.mvp.form.ITikFormItem;
import com.tickaroo.rubik.mvp.form.TikFormGroup;
import com.tickaroo.rubik.mvp.form.TikTimingFormField;
import com.tickaroo.rubik.mvp.form.actionPanel.model.TikActionPanelItem;
import com.tickaroo.rubik.mvp.form.actionPanel.model.TikSimpleActionPanel;
import com.tickaroo.rubik.mvp.form.actionPanel.model.TikSplitActionPanel;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingItem;
import com.tickaroo.rubik.mvp.presenter.TikFormPresenter;
import com.tickaroo.rubik.mvp.presenter.TikPopoverFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel;
import com.tickaroo.rubik.ui.write.client.ISplitActionPanel;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;
import com.tickaroo.ui.model.screen.TikCardViewType;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TikTickerFormPresenter extends TikFormPresenter implements ITickerFormPresenter {

  protected static final String TAG = "com.tickaroo.ticker.write.rubik.TikTickerFormPresenter";

  private IPopoverFormProvider popoverFormProvider;
  private TikPopoverFormPresenter popoverFormPresenter;

  public TikTickerFormPresenter(Context context, ITikTickerFormPresenterCallback callback) {
    super(callback);
    // Only a weak reference is kept, so weakContext.get() in createTimingFormField can return null
    // once the context has been collected.
    weakContext = new WeakReference<>(context);
  }

  public void setPopoverFormPresenter(TikPopoverFormPresenter popoverFormPresenter) {
    this.popoverFormPresenter = popoverFormPresenter;
  }

  public void setPopoverFormProvider(IPopoverFormProvider popoverFormProvider) {
    this.popoverFormProvider = popoverFormProvider;
  }

  public IPopoverFormProvider getPopoverFormProvider() {
    return popoverFormProvider;
  }

  @Override public ISimpleActionPanel createSimpleActionPanel(IFormFieldGroup group,
      SimpleActionPanelDescriptor descriptor, IActionPanelDelegate delegate) {

    return FormPresenterHelper.INSTANCE.createSimpleActionPanel(group, descriptor, delegate);
  }

  @Override public ISplitActionPanel createSplitActionPanel(IFormFieldGroup group,
      SplitActionPanelDescriptor descriptor, IActionPanelDelegate delegate) {

    return FormPresenterHelper.INSTANCE.createSplitActionPanel(group, descriptor, delegate);
  }

  @Override public void showPopoverForm(IPopoverFormProvider formProvider) {
    // The change-date flag is cleared before the provider starts updating the popover presenter.
    popoverFormPresenter.setChangeDateEvent(false);

    // Replaces any provider given through setPopoverFormProvider, so triggerRubikAction reaches
    // this one afterwards.
    this.popoverFormProvider = formProvider;
    formProvider.startUpdatingForm(popoverFormPresenter, null);

    // Tracking happens only when a track callback is configured.
    if (TikTrackConfig.getTrackCallback() != null) {
      TikTrackConfig.getTrackCallback()
          .viewAppeared("/android/PopoverForm", false, ITikTrackCallback.LoadType.TYPE_LOAD, null);
    }
  }

  public void triggerRubikAction(IRubikAction action) {
    // Without a provider, the action is silently dropped.
    if (popoverFormProvider != null) {
      popoverFormProvider.triggerRubikAction(action);
    }
  }

  @Override public ITimingFormField createTimingFormField(IFormFieldGroup group,
      TimingFormFieldDescriptor descriptor, ITimingFormFieldDelegate delegate) {
    Log.d(TAG, "createTimingFormField: ");

    // The cast on the following line assumes the group is a TikFormGroup. Adding the field to it
    // is what lets didCreateForm find the field later.
    TikTimingFormField field =
        new TikTimingFormField(weakContext.get(), group, descriptor, delegate);

    TikScreenItem screenItem = new TikScreenItem(new TikTimingItem(field), null);
    screenItem.setCardViewType(TikCardViewType.VIEWTYPE_BOTTOM);

    ((TikFormGroup) group).addFormItem(field);

    return field;
  }

  @Override public void didCreateForm() {
    Log.d(TAG, "didCreateForm: ");

    // Does nothing unless both a form model and a callback exist.
    if (formModel != null && callback != null) {
      List<TikScreenItem> items = new ArrayList<>();

      if (formModel != null && formModel.getFormGroups() != null) {
        for (TikFormGroup group : formModel.getFormGroups()) {

          // Groups whose item list is null or empty are skipped.
          if (group.getFormItems() != null && group.getFormItems().size() > 0) {
            for (ITikFormItem item : group.getFormItems()) {
              TikScreenItem screenItem = null;

              // Any other item type gets no screen item and is left out of the model.
              if (item instanceof TikSplitActionPanel) {
                screenItem = new TikScreenItem(new TikActionPanelItem((TikSplitActionPanel) item), null);
              } else if (item instanceof TikSimpleActionPanel) {
                screenItem = new TikScreenItem(new TikActionPanelItem((TikSimpleActionPanel) item), null);
              } else if (item instanceof TikTimingFormField) {
                screenItem = new TikScreenItem(new TikTimingItem((TikTimingFormField) item), null);
              }

              if (screenItem != null) {
                // Each kept item becomes its own strict single card, so a group with a split panel
                // and a timing field gives two separate cards.
                screenItem.setCardViewType(TikCardViewType.VIEWTYPE_SINGLE);
                screenItem.setUseStrictCardType(true);
                items.add(screenItem);
              }
            }
          }
        }

        // The model is built even if it holds no items. The callback is cast to
        // ITikTickerFormPresenterCallback, which is the type the constructor accepts.
        TikScreenModel screenModel = new TikScreenModel(null, items, null, null, true);
        ((ITikTickerFormPresenterCallback) callback).didCreateRecyclerViewForm(screenModel);
      }
    }
  }

  /**
   * Callback interface for presenter calls
   */
  public interface ITikTickerFormPresenterCallback extends ITikFormPresenterCallback {

    /**
     * Informs its callback that form is created and ready to be displayed as a ScreenModel.
     */
    void didCreateRecyclerViewForm(TikScreenModel screenModel);
  }
}
