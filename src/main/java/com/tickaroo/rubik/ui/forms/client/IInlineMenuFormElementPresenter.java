/*
 * JavaScript-visible factory that builds an inline menu element in a form group; it shares its
 * delegate type with the grouped menu presenter.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate;
import com.tickaroo.rubik.ui.forms.InlineMenuFormElementDescriptor;

/**
 * Inline menu form
 */
@JsType
public interface IInlineMenuFormElementPresenter {

  IInlineMenuFormElement createInlineMenuFormElement(IFormFieldGroup group, InlineMenuFormElementDescriptor descriptor,
      IInlineMenuFormElementDelegate delegate);

}
