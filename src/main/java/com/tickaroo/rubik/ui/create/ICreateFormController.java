package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;

/**
 * The controller for a {@link ICreateFormPresenter}.
 *
 * @see ICreateFormPresenter
 */
@JsType
public interface ICreateFormController extends IFormProvider<ICreateFormPresenter, IScreenPresenter> {
    /**
     * Starts editing this form.
     *
     * @param formPresenter        The view which shows the form.
     * @param rubikScreenPresenter The screen presenter of the form.
     */
    void startUpdatingForm(ICreateFormPresenter formPresenter, IScreenPresenter rubikScreenPresenter);

    /**
     * True while the edited object has not been saved yet. This decides whether finishing creates
     * or updates.
     */
    boolean isNew();

    /**
     * Deletes the edited object and reports the result through the callback.
     */
    void delete(ISubmitCallback cb);
}
