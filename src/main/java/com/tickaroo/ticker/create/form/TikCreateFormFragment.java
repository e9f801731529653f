/*
 * Mosby LCE fragment for a form. loadData asks TikCreateFormPresenter to build a Rubik form
 * controller for the ref, and the presenter calls setData with each form model, which
 * TikCreateFormUIHelper turns into views inside contentView. The fragment is retained and keeps
 * its model for the view state, so a rotation shows the last form without building a new
 * controller. When the form ends, didFinishForm turns the ref into the activity's result and
 * finishes the activity.
 */
package com.tickaroo.ticker.create.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.MvpLceViewStateFragment;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.common.config.TikTickerConfig;
import com.tickaroo.rubik.mvp.MvpLceContextView;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.ui.TikCreateFormUIHelper;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils;

import java.io.Serializable;

/**
 * Shows a Rubik create or edit form (arguments "ref" and "title") and leaves its activity when the
 * form is done.
 */
public class TikCreateFormFragment<T extends IAbstractRef, P extends TikCreateFormPresenter>
        extends MvpLceViewStateFragment<View, TikFormModel, TikCreateFormView, P> implements TikCreateFormView {

    public static final String KEY_REF = "ref";
    public static final String KEY_TITLE = "title";

    public T ref;

    public String title;

    /**
     * Last model from setData; getData returns it so RetainingLceViewState can restore it.
     */
    private TikFormModel formModel;

    public static TikCreateFormFragment newInstance(IAbstractRef ref, String title) {
        Bundle args = new Bundle();
        // The ref must implement Serializable or the cast throws.
        args.putSerializable(KEY_REF, (Serializable) ref);
        args.putString(KEY_TITLE, title);
        TikCreateFormFragment fragment = new TikCreateFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing KEY_REF argument leaves ref null, and the presenter then reports a fatal
            // error with the default text.
            ref = (T) args.getSerializable(KEY_REF);
            if (args.containsKey(KEY_TITLE)) {
                title = args.getString(KEY_TITLE);
            }
        }
        // Retaining lets the presenter and its form controller outlive a recreated view when
        // detachView gets retainInstance true.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_form, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public P createPresenter() {
        // The unchecked cast only holds while P is TikCreateFormPresenter itself; a subclass with
        // another P must override this.
        return (P) new TikCreateFormPresenter(getActivity());
    }

    @Override
    public LceViewState<TikFormModel, TikCreateFormView> createViewState() {
        // Keeps the form model from getData across recreation, so the form is not loaded again.
        return new RetainingLceViewState<>();
    }

    @Override
    public TikFormModel getData() {
        return formModel;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(ref, pullToRefresh);
    }

    @Override
    public void setData(TikFormModel data) {
        formModel = data;
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // contentView must be a ScrollView in fragment_create_form, because it is passed both as
        // the scroll view and as the container; a detached fragment gives the helper a null action
        // bar.
        TikCreateFormUIHelper.createFormUI(activity == null ? null : activity.getSupportActionBar(), (ScrollView) contentView, (ViewGroup) contentView, data);
        TextView cancel = getView().findViewById(R.id.cancel_button);
        // The cancel button shows only when the model has one, and the model's button then takes
        // over the text view.
        cancel.setVisibility(data.getCancelButton() != null ? View.VISIBLE : View.GONE);
        if (data.getCancelButton() != null) {
            data.getCancelButton().setTextView(cancel);
            // A popover form's Cancel shows the form again; the form's own Cancel leaves it.
            cancel.setOnClickListener(v -> presenter.formPresenter.didFinishForm(null));
        }
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Falls back to the default error text when the exception has no message.
        return e.getMessage() != null ? e.getMessage() : getString(R.string.error_text_default);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showDialog(IDialogDescriptor dialogDescriptor, IDialogPresenterCallback dialogPresenterCallback) {
        MvpLceContextView.DefaultImpls.showDialog(this, dialogDescriptor, dialogPresenterCallback);
    }

    @Override
    public void navigateToRef(IAbstractRef ref) {
        // Dropped while detached, because handleRef needs an activity.
        if (getActivity() != null) {
            TikTickerConfig.getRefHandler().handleRef(getActivity(), ref, null, false, null);
        }
    }

    /**
     * A back ref closes the form and as many further screens as it has steps beyond this one (the
     * callers finish on a returned back ref with steps); an exit ref closes it and goes on to its
     * next ref; any other ref is opened after closing. A ref the app's ref handler does not open is
     * handed back as the activity's result under "abstract_ref".
     */
    @Override
    public void didFinishForm(IAbstractRef ref) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The keyboard is closed before the activity finishes, whatever the outcome.
        TikKeyboardUtils.hideKeyboard(contentView);
        // A null ref cancels: RESULT_CANCELED without data, which TikCreateChooseActivity ignores,
        // so its step stays open.
        if (ref == null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        Intent result = new Intent();
        if (ref instanceof IBackRef) {
            IBackRef back = (IBackRef) ref;
            // Example: a back ref with 3 steps is changed in place to 2 and returned for the
            // caller to pass on; with 1 step the result carries no ref.
            if (back.getSteps() > 1) {
                back.setSteps(back.getSteps() - 1);
                result.putExtra(TikTickerConfig.INTENT_EXTRA_ABSTRACT_REF, (Serializable) back);
            }
        } else {
            IAbstractRef next = ref instanceof IExitProcessRef ? ((IExitProcessRef) ref).getNextRef() : ref;
            // An exit ref without a next ref puts nothing in the result, and a next ref that the
            // handler opens itself is not returned either.
            if (next != null && !TikTickerConfig.getRefHandler().handleRef(activity, next, null, false, null)) {
                result.putExtra(TikTickerConfig.INTENT_EXTRA_ABSTRACT_REF, (Serializable) next);
            }
        }
        // Every non-null ref ends with RESULT_OK, with or without a ref extra.
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
