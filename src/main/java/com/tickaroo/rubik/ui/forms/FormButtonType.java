package com.tickaroo.rubik.ui.forms;

/**
 * 
 * 	Equivalent to action types in the event based approach.
 *  <p/>
 *  For the associated action please refer to the {@link FormButtonAction} of the associated
 	{@link IFormButtonPresenter} returned by the {@link IFormPresenter}
 *
 */
public enum FormButtonType {
	/**
	 * See actionType Forward
	 * 
	 * @see FormButtonAction
	 * @see IScreenActionPresenter#onActionForward
	 */
	Primary,
	/**
	 * See actionType Back
	 * 
	 * @see FormButtonAction
	 *      see IScreenActionPresenter#onActionBack
	 */
	Secondary,
	/**
	 * See actionType None
	 * 
	 * @see FormButtonAction
	 *      See actionType None
	 */
	Tertiary,
	/**
	 * See actionType Cancel
	 * 
	 * @see FormButtonAction
	 * @see IScreenActionPresenter#onActionCancel
	 */
	Destructive,
	/**
	 * See actionType Disclosure
	 * 
	 * @see FormButtonAction
	 * @see IScreenActionPresenter#onActionDisclose
	 */
	Disclosure,
	/**
	 * See actionType Auxiliary
	 * 
	 * @see FormButtonAction
	 * @see IScreenActionPresenter#onActionAuxiliary
	 */
	Auxiliary
}
