package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.IProvider;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;

/**
 * Template for FormField Provider class implementation in Java
 * 
 * @param <FP>
 *            The type of the FormField Presenter (Descendant of IFormFieldPresenter)
 * @param <SP>
 *            The type of the Screen Presenter (Descendant of IScreenActionPresenter)
 */
@JsType
public interface IFormProvider<FP extends IFormPresenter, SP extends IScreenActionPresenter> extends IProvider<SP> {

	/**
	 * Called when the FormPresenter is initially created for this FormProvider. Keep reference to this presenter within
	 * the provider if there are data to be read before the screen view becomes available.
	 */
	void startUpdatingForm(FP formPresenter, SP screenActionPresenter);

	/**
	 * Informs the Provider that the FormPresenter now disappears also and it is safe to dispose the Provider
	 */
	void stopUpdatingForm();

	/**
	 * Starts the submission task of the form
	 */
	void submit(ISubmitCallback submitCallback);
}
