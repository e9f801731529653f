/*
 * Presents a server-driven screen: an incoming IScreen is turned into a TikScreenModel by a merge
 * function, the newest merged model is kept so later updates can merge onto it, and the result
 * goes to the inherited subscription and an optional callback. It also owns an optional popover
 * form presenter whose attach, detach and interaction state follow the view lifecycle and the
 * updating signals. Dialogs, share requests and fatal errors are relayed to the attached view or
 * to navigateToRef.
 */
package com.tickaroo.rubik.mvp;

import android.util.Log;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.android.ActionRef;
import com.tickaroo.apimodel.android.ShareAction;
import com.tickaroo.common.ITikScreenHandleUpdating;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.common.ticker.presenter.TikCorePresenter;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.presenter.TikPopoverFormPresenter;
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;

import rx.Observable;
import rx.functions.Action1;

public class TikScreenPresenter<V extends MvpLceContextView<TikScreenModel>> extends TikCorePresenter<V>
      implements IMediaPickerPresenter<IScreen>, TikPopoverFormPresenter.ITikPopoverFormPresenterCallback, ITikScreenHandleUpdating
{
   public interface ITikScreenPresenterCallback extends TikPopoverFormPresenter.ITikPopoverFormPresenterCallback
   {
      void setScreenData(TikScreenModel screen);

      void onScreenError(Throwable e, boolean pullToRefresh);

      void onScreenCompleted();
   }

   /**
    * Value handed on by resetScreen and showFatalError; nothing in this class assigns it, so it
    * stays false unless a subclass sets it.
    */
   protected boolean pullToRefresh;

   /**
    * Optional listener, set only by the callback constructor; every use checks it for null.
    */
   private ITikScreenPresenterCallback screenPresenterCallback;

   /**
    * Null when the presenter was built with initializePopverFormPresenter false, so attach, detach
    * and the updating hooks check it first.
    */
   protected TikPopoverFormPresenter popoverFormPresenter;

   /**
    * Last provider passed to showPopoverForm.
    */
   protected IPopoverFormProvider popoverFormProvider;

   protected boolean providerIsUpdating;

   /**
    * Created once per presenter with the footer enabled; handleScreen sets or clears its old
    * screen model on each call.
    */
   protected TikScreenToScreenModelMergeFunc screenMergeFunc;

   /**
    * Most recent merged model, recorded as each mapped screen is emitted; handleScreen with
    * keepConfigs merges the next screen onto it.
    */
   protected TikScreenModel screenModelToMerge;

   /**
    * Constructor for default usage
    *
    * @param api the API for the client
    */
   public TikScreenPresenter(ITickarooApi api)
   {
      this(api, true);
   }

   /**
    * Constructor for mor advanced usage
    *
    * @param api                           the API for the client
    * @param initializePopverFormPresenter if true, a {@link TikPopoverFormPresenter} is created
    */
   public TikScreenPresenter(ITickarooApi api, Boolean initializePopverFormPresenter)
   {
      super(api);
      screenMergeFunc = new TikScreenToScreenModelMergeFunc();
      screenMergeFunc.setHasFooter(true);
      if (initializePopverFormPresenter)
      {
         popoverFormPresenter = new TikPopoverFormPresenter(this);
      }
   }

   /**
    * Delegates to the single-argument constructor, so a popover form presenter is always created
    * here before the callback is stored.
    */
   public TikScreenPresenter(ITickarooApi api, ITikScreenPresenterCallback screenPresenterCallback)
   {
      this(api);
      this.screenPresenterCallback = screenPresenterCallback;
   }

   @Override
   public void navigateToRef(IAbstractRef abstractRef)
   {

   }

   @Override
   public void startMediaSelectSession(String initialMediaType, String[] allowedMediaTypes, boolean allowsMultipleSelection,
                                       IMediaPickerDelegate delegate)
   {

   }

   /**
    * Wraps the share data in a ShareAction inside an ActionRef and routes it through
    * navigateToRef, so what sharing does depends on that method.
    */
   @Override
   public void showShareForm(IShareData shareData)
   {
      IShareAction shareAction = new ShareAction();
      shareAction.setShare(shareData);
      IActionRef actionRef = new ActionRef();
      actionRef.setAction(shareAction);
      navigateToRef(actionRef);
   }


   @Override
   public void showMediaUploadForm(MediaUploadFormDescriptor descriptor, Handler<Boolean> callback)
   {

   }

   /**
    * Maps the screen through the merge function inside an observable and subscribes to it. For
    * example, updateScreen passes keepConfigs true, so the new screen merges onto
    * screenModelToMerge; resetScreen passes false, the old model is cleared to null, and nothing
    * from earlier screens carries over.
    */
   protected void handleScreen(final IScreen screenToMerge, boolean keepConfigs, final boolean pullToRefresh)
   {
      if (keepConfigs)
      {
         // merge to keep configs.
         screenMergeFunc.setOldScreenModel(screenModelToMerge);
      }
      else
      {
         screenMergeFunc.setOldScreenModel(null);
      }
      // The doOnNext step stores each merged model before subscribers see it, so the next call
      // with keepConfigs merges onto the latest result.
      final Observable<TikScreenModel> observable = TikScreenUtils.getScreenObservable(screenMergeFunc, screenToMerge).doOnNext
            (new Action1<TikScreenModel>()
            {
               @Override
               public void call(TikScreenModel tikScreenModel)
               {
                  screenModelToMerge = tikScreenModel;
               }
            });
      subscribe(observable, pullToRefresh);
   }


   /**
    * The callback still receives the data even when the superclass threw a ClassCastException.
    */
   @Override
   protected void onNext(TikScreenModel data)
   {
      try
      {
         super.onNext(data);
      }
      catch (ClassCastException ignored)
      {
         // a failing cast in the super implementation is ignored
      }
      if (screenPresenterCallback != null)
      {
         screenPresenterCallback.setScreenData(data);
      }
   }

   /**
    * The superclass handles the error first, then the optional callback gets the same throwable
    * and flag.
    */
   @Override
   protected void onError(Throwable e, boolean pullToRefresh)
   {
      super.onError(e, pullToRefresh);
      if (screenPresenterCallback != null)
      {
         screenPresenterCallback.onScreenError(e, pullToRefresh);
      }
   }

   @Override
   protected void onCompleted()
   {
      super.onCompleted();
      if (screenPresenterCallback != null)
      {
         screenPresenterCallback.onScreenCompleted();
      }
   }

   /**
    * The isViewAttached check guards the getView call that supplies the activity context to the
    * popover presenter.
    */
   @Override
   public void attachView(V view)
   {
      super.attachView(view);
      if (popoverFormPresenter != null && isViewAttached())
      {
         popoverFormPresenter.attachView(getView().getActivityContext(), this);
      }
   }

   /**
    * The popover presenter is detached only when the fragment is destroyed; a plain detach leaves
    * it attached.
    */
   @Override
   public void detachView(boolean fragmentDestroy)
   {
      super.detachView(fragmentDestroy);
      if (fragmentDestroy && popoverFormPresenter != null)
      {
         popoverFormPresenter.detachView();
      }
   }

   /**
    * Starts over without merging old configs and uses the pullToRefresh field; updateScreen
    * instead keeps configs and always passes true.
    */
   @Override
   public void resetScreen(IScreen screen)
   {
      handleScreen(screen, false, pullToRefresh);
   }

   @Override
   public void updateScreen(IScreen screen)
   {
      handleScreen(screen, true, true);
   }


   /**
    * Shows the message embedded in a localized reload error string, only while a view is attached;
    * otherwise the message is dropped.
    */
   @Override
   public void showFatalError(String message)
   {
      if (isViewAttached())
      {
         getView().showError(new Throwable(getView().getActivityContext().getResources().getString(R.string
               .error_message_reload_addition, message)), pullToRefresh);
      }
   }

   @Override
   public void showDialog(IDialogDescriptor dialogDescriptor, final IDialogPresenterCallback callBack)
   {
      if (isViewAttached())
      {
         getView().showDialog(dialogDescriptor, callBack);
      }
   }

   @Override
   public void triggerAction(IAbstractAction action)
   {

   }

   /**
    * Hands the form presenter and this presenter to the provider as it starts updating the form,
    * then reports a popover form load to the track callback when one is configured.
    */
   @Override
   public void showPopoverForm(IPopoverFormProvider formProvider)
   {
      popoverFormProvider = formProvider;
      popoverFormProvider.startUpdatingForm(popoverFormPresenter, this);
      if (TikTrackConfig.getTrackCallback() != null)
      {
         TikTrackConfig.getTrackCallback().viewAppeared("/android/PopoverForm", true, ITikTrackCallback.LoadType
               .TYPE_LOAD, null);
      }
   }

   @Override
   public void updatePopoverActions(IRubikAction[] actions)
   {
      Log.d("TikScreenPresenter", "updateActions()");
   }


   @Override
   public void willCreateForm()
   {

   }

   @Override
   public void didCreateForm(TikFormModel formModel)
   {

   }

   @Override
   public void didFinishForm(IAbstractRef nextRef)
   {

   }

   @Override
   public void onDateTimeFormFieldCreated(TikDateTimeFormField formField)
   {

   }

   /**
    * Allows interaction with the popover form; skipped when no popover presenter exists.
    */
   @Override
   public void startUpdating()
   {
      if (popoverFormPresenter != null)
      {
         popoverFormPresenter.allowInteraction();
      }
   }

   /**
    * Disables interaction with the popover form; skipped when no popover presenter exists.
    */
   @Override
   public void stopUpdating()
   {
      if (popoverFormPresenter != null)
      {
         popoverFormPresenter.disableInteraction();
      }
   }
}
