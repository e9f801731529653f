package com.tickaroo.rubik.ui;

/**
 * Callbacks will be called with a reference to a presenter
 * 
 *
 * @param <PP>
 */
public interface CallableWithPresenter<PP extends IPresenter> {
  /**
   * Receives the presenter that is attached at the moment of the call.
   */
  public abstract void call(PP p);
}
