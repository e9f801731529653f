package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.internal.IChangeOperation;

/**
 * Template for FormField Provider class implementation in Java
 *
 * @param <FP> The type of the FormField Presenter (Descendant of IFormFieldPresenter)
 * @param <SP> The type of the Screen Presenter (Descendant of IScreenActionPresenter)
 */
@JsType
public abstract class AbstractFormProvider<FP extends IFormPresenter, SP extends IScreenActionPresenter> extends AbstractProvider<SP> implements IFormProvider<FP, SP> {

	/**
	 * Set by startUpdatingForm and cleared by dispose, so it can be null before start and after
	 * disposal.
	 */
	private FP formPresenter;

	/**
	 * Disposal needs both flags: stopUpdatingForm sets shouldDispose, and isDisposable can hold
	 * disposal back until it is set to true again.
	 */
	boolean shouldDispose = false;
	boolean isDisposable = true;

	@JsExport
	public AbstractFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment) {
		super(sportstypeManager, environment, true);
	}

	/**
	 * Calls the parent start directly with super, because this class's own startUpdatingScreen
	 * always throws.
	 */
	public void startUpdatingForm(FP formPresenter, SP screenPresenter) {
		super.startUpdatingScreen(screenPresenter);
		this.formPresenter = formPresenter;
	}

	/**
	 * Throws if called before startUpdatingForm or after dispose, since formPresenter is then
	 * null.
	 */
	protected void willCreateForm() {
		formPresenter.willCreateForm();
	}

	protected void didCreateForm() {
		formPresenter.didCreateForm();
	}

	protected void executeChangeOperation(IChangeOperation operation) {
		operation.execute();
	}

	/**
	 * Turning disposability back on after stopUpdatingForm has already run performs the disposal
	 * that was held back.
	 */
	public void setIsDisposable(boolean isDisposable) {
		this.isDisposable = isDisposable;
		if (isDisposable && this.shouldDispose) {
			this.dispose();
		}
	}

	/**
	 * Informs the Provider that the FormPresenter now disappears also and it is safe to dispose the Provider
	 */
	@Override
	public void stopUpdatingForm() {
		// The request is recorded first, so a later setIsDisposable(true) can still dispose when
		// this call cannot.
		this.shouldDispose = true;
		if (this.isDisposable) {
			this.dispose();
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// After this, withFormPresenter does nothing.
		formPresenter = null;
	}

	/**
	 * Calls back only while a presenter is attached. Otherwise the callable is silently skipped.
	 */
	public void withFormPresenter(CallableWithPresenter<FP> callable) {
		if (this.formPresenter != null) {
			callable.call(this.formPresenter);
		}
	}

	@Override
	public void triggerRubikAction(IRubikAction rubikAction) {
		super.triggerRubikAction(rubikAction);
	}

	/**
	 * WARNING: DO NOT OVERRIDE this method. Use startUpdatingForm instead.
	 */
	@Override
	public void startUpdatingScreen(SP presenter) {
		// Forms must go through startUpdatingForm so the form presenter is attached too.
		throw new IllegalStateException("Must call startUpdatingForm() on IFormProvider");
	}

	/**
	 * WARNING: DO NOT OVERRIDE this method. Use stopUpdatingForm instead.
	 */
	@Override
	public void stopUpdatingScreen() {
		throw new IllegalStateException("Must call stopUpdatingForm() on IFormProvider");
	}

	@Override
	public abstract void submit(ISubmitCallback submitCallback);

	/**
	 * Performs the validation for all objects in the parameter array and calls the validate Method of them. If any
	 * entry returns false this method returns false otherwise true
	 */
	protected boolean validate(IValidatable... validatables) {
		// An empty array or only null entries gives true.
		boolean valid = true;

		for (IValidatable validatable : validatables) {
			if (validatable != null) {
				// validate() is called before the && on purpose, so every entry runs even after
				// one fails, which lets each one report its own state.
				valid = validatable.validate() && valid;
			}
		}

		return valid;
	}
}
