package com.tickaroo.rubik.ui;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.sync.ITask;

/**
 * An abstract base class for providers. Provides currentTask and currentRequest references and
 * their cancellations as well as an interface to access to the view (but only if screen is visible).
 * 
 * Remember to call super.startUpdatingScreen or super.stopUpdatingScreen when overriding 
 * those methods.
 * 
 *
 * @param <P> the type of presenter
 */
public abstract class AbstractProvider<P extends IPresenter> implements IProvider<P> {

  /**
   * Null until startUpdatingScreen runs and again after dispose, so a null value means the screen
   * is not visible.
   */
  private P presenter;

  /**
   * A reference to the currently running task. This will be nulled out by calling cancelCurrentTask. Can be
   * modified by calling setCurrentTask and clearCurrentTask
   */
  private ITask currentTask = null;

  /**
   * A reference to the currently running request. This will be nulled out by calling cancelCurrentRequest. Can be
   * modified by calling setCurrentRequest and clearCurrentRequest
   */
  private Cancellable currentRequest = null;

  protected boolean isWriteMode = false;

  /**
   * Holds at most one deferred callback; a later withResumingPresenter call while hidden replaces
   * an earlier one.
   */
  private CallableWithPresenter<P> storedCallable = null;
  
  protected final IRubikSportstypeManager sportstypeManager;
  protected final IRubikEnvironment environment;
  
  private final boolean needsUser;
  
  /**
   * needsUser is fixed at construction and is what needsLoggedInUser reports.
   */
  public AbstractProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, boolean needsUser) {
    this.sportstypeManager = sportstypeManager;
    this.environment = environment;
    this.needsUser = needsUser;
  }

  @Override
  public boolean needsLoggedInUser() {
    return needsUser; 
  }
  
  @Override
  public void startUpdatingScreen(P presenter) {
    // The presenter is set before the stored callback runs so that callbacks reaching
    // withPresenter inside it already see a visible screen.
    this.presenter = presenter;
    CallableWithPresenter<P> s = storedCallable;
    if (s != null) {
      s.call(presenter);
      // Cleared only after the call returns, so a callback stored during that call is dropped
      // here.
      storedCallable  = null;
    }
  }

  @Override
  public void stopUpdatingScreen() {
    dispose();
  }

  /**
   * Cancels only the current task; a current request stays referenced and is not cancelled here.
   */
  protected void dispose() {
    cancelCurrentTask();
    presenter = null;
  }

  protected void clearCurrentTask() {
    currentTask = null;
  }
  
  protected void clearCurrentRequest() {
    currentRequest = null;
  }
  
  protected void setCurrentTask(ITask currentTask) {
    this.currentTask = currentTask;
  }
  
  protected void setCurrentRequest(Cancellable currentRequest) {
    this.currentRequest = currentRequest;
  }
  
  /**
   * Cancels at most once, because the reference is nulled after cancel and a second call finds
   * nothing.
   */
  protected void cancelCurrentTask() {
    if (currentTask != null) {
      currentTask.cancel();
      currentTask = null;
    }
  }

  protected void cancelCurrentRequest() {
    if (currentRequest != null) {
      currentRequest.cancel();
      currentRequest = null;
    }
  }

  /**
   * Drops the callback silently when no presenter is attached; use withResumingPresenter to defer
   * it instead.
   */
  public void withPresenter(CallableWithPresenter<P> p) {
    if (presenter != null) {
      p.call(presenter);
    }
  }

  /**
   * Runs an action on the view if available, otherwise stores it until the view is started again
   * 
   * @param p
   */
  public void withResumingPresenter(CallableWithPresenter<P> p) {
    if (presenter != null) {
      p.call(presenter);
    } else {
      storedCallable = p;
    }
  }
  
  @Override
  public boolean isWriteMode() {
    return isWriteMode;
  }
  
  @Override
  public void triggerRubikAction(IRubikAction action) {
    // NOOP 
  }
}
