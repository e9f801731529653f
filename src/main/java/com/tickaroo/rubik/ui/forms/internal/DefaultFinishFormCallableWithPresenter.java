/*
 * Deferred action that, when run against a form presenter, tells the presenter the form is
 * finished and hands it the reference given at construction.
 */
package com.tickaroo.rubik.ui.forms.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;

@JsType
public class DefaultFinishFormCallableWithPresenter<PP extends IFormPresenter> implements CallableWithPresenter<PP> {

    /**
     * Passed unchanged to didFinishForm on every call.
     */
    private final IAbstractRef nextRef;

    @JsExport
    public DefaultFinishFormCallableWithPresenter(IAbstractRef nextRef) {
        this.nextRef = nextRef;
    }

    @Override
    public void call(PP presenter) {
        presenter.didFinishForm(nextRef);
    }
}
