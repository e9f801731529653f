package com.tickaroo.ticker.create.form;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.mvp.MvpLceContextView;
import com.tickaroo.rubik.mvp.form.TikFormModel;

/**
 * View of a create or edit form: shows the form model Rubik builds and leaves the form when it is
 * done.
 */
public interface TikCreateFormView extends MvpLceContextView<TikFormModel> {

    /**
     * The form is done (saved, deleted or cancelled); the ref tells where to go on.
     */
    void didFinishForm(IAbstractRef ref);

    /**
     * Opens a ref the form navigates to while it stays open (an alert, for example).
     */
    void navigateToRef(IAbstractRef ref);
}
