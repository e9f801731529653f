/*
 * Connects a form view to Rubik. loadData builds one create or edit controller for the ref and
 * starts it with formPresenter, which handles the form side, and screenPresenter, which handles
 * errors, dialogs and navigation. The controller reports back through formPresenter, which calls
 * willCreateForm, didCreateForm and didFinishForm here, and these reach the view only while one is
 * attached. The controller lives on across view detaches when retainInstance is true; otherwise it
 * is stopped and cleared.
 */
package com.tickaroo.ticker.create.form;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.presenter.TikFormPresenter;
import com.tickaroo.rubik.ui.create.ICreateFormController;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;

/**
 * Runs Rubik's create form controller for an {@link ICreateTickerRef} (or edit controller for an
 * {@link ITickerEditRef}) and hands the form model it builds to the view.
 */
public class TikCreateFormPresenter extends MvpBasePresenter<TikCreateFormView> implements TikFormPresenter.ITikFormPresenterCallback {

    /**
     * Mode of the last loadData; later callbacks such as willCreateForm and showFatalError show
     * loading and errors in the same mode.
     */
    protected boolean pullToRefresh;

    /**
     * Screen side of the form: errors, dialogs, popovers and navigation of the controllers.
     */
    protected final IScreenPresenter<IScreen> screenPresenter = new FormScreenPresenter();

    /**
     * Rubik's form presenter of the same simple name; it gets this class as its callback and
     * receives the view's context in attachView.
     */
    final com.tickaroo.rubik.mvp.presenter.TikCreateFormPresenter formPresenter = new com.tickaroo.rubik.mvp.presenter.TikCreateFormPresenter(this);

    /**
     * Only the application context is kept, so the presenter held by a retained fragment holds no
     * activity; a null context stays null.
     */
    private final Context context;

    private ICreateFormController controller;

    public TikCreateFormPresenter(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void loadData(IAbstractRef ref, boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        // A controller that already runs keeps delivering forms, so a second loadData only shows
        // the loading view.
        if (controller != null) {
            return;
        }
        // Example: an enter-process ref whose initial ref is a create ticker ref gets the create
        // controller; any other type leaves controller null and ends in the fatal error below.
        IAbstractRef formRef = ref instanceof IEnterProcessRef ? ((IEnterProcessRef) ref).getInitialRef() : ref;
        try {
            if (formRef instanceof ICreateTickerRef) {
                controller = TikRubik.getSingleton().getUiFactory().newCreateFormControllerInstance((ICreateTickerRef) formRef);
            } else if (formRef instanceof ITickerEditRef) {
                controller = TikRubik.getSingleton().getUiFactory().newEditFormControllerInstance((ITickerEditRef) formRef);
            }
        } catch (UnknownSportstypeException e) {
            // An unknown sportstype shows the exception's message; controller stays null, so the
            // next loadData tries again.
            screenPresenter.showFatalError(e.getMessage());
            return;
        }
        if (controller == null) {
            // With a null message, FormScreenPresenter falls back to the default error text.
            screenPresenter.showFatalError(null);
            return;
        }
        controller.startUpdatingForm(formPresenter, screenPresenter);
    }

    @Override
    public void attachView(TikCreateFormView view) {
        super.attachView(view);
        // Called after super, so the view is attached before formPresenter gets its activity
        // context.
        formPresenter.attachView(view.getActivityContext(), this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        formPresenter.detachView();
        // With retainInstance the controller keeps running for the next view; otherwise it is
        // stopped and cleared, so the next loadData builds a new one.
        if (!retainInstance && controller != null) {
            controller.stopUpdatingForm();
            controller = null;
        }
    }

    @Override
    public void willCreateForm() {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
    }

    @Override
    public void didCreateForm(TikFormModel formModel) {
        if (isViewAttached()) {
            // Data comes before showContent, so the form's views exist when they become visible.
            getView().setData(formModel);
            getView().showContent();
        }
    }

    @Override
    public void didFinishForm(IAbstractRef abstractRef) {
        if (isViewAttached()) {
            getView().didFinishForm(abstractRef);
        }
    }

    private class FormScreenPresenter implements IScreenPresenter<IScreen> {

        @Override
        public void showFatalError(String message) {
            if (isViewAttached()) {
                // A null message becomes the default error text; without a context the null
                // message is passed on as it is.
                getView().showError(new Exception(message != null || context == null ? message : context.getString(R.string.error_text_default)), pullToRefresh);
            }
        }

        @Override
        public void triggerAction(IAbstractAction action) {
            // Only link actions are handled, as navigation; every other action is ignored.
            if (action instanceof ILinkAction) {
                navigateToRef(((ILinkAction) action).getRef());
            }
        }

        @Override
        public void navigateToRef(IAbstractRef ref) {
            if (isViewAttached()) {
                getView().navigateToRef(ref);
            }
        }

        @Override
        public void resetScreen(IScreen screen) {
            // a form has no screen of its own
        }

        @Override
        public void updateScreen(IScreen screen) {
            // a form has no screen of its own
        }

        @Override
        public void showDialog(IDialogDescriptor descriptor, IDialogPresenterCallback callback) {
            if (isViewAttached()) {
                getView().showDialog(descriptor, callback);
            }
        }

        @Override
        public void showPopoverForm(IPopoverFormProvider provider) {
            // Popover forms are shown by Rubik's form presenter, not by the view directly.
            formPresenter.showPopoverForm(provider);
        }

        @Override
        public void showShareForm(IShareData shareData) {
            // forms share nothing
        }
    }
}
