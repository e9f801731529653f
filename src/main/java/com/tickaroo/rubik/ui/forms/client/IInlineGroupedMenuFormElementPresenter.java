/*
 * Factory that builds an inline grouped menu element inside a form group from its descriptor,
 * using an inline menu delegate.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate;
import com.tickaroo.rubik.ui.forms.InlineGroupedMenuFormElementDescriptor;

public interface IInlineGroupedMenuFormElementPresenter {

  IInlineGroupedMenuFormElement createInlineGroupedMenuFormElement(IFormFieldGroup group, InlineGroupedMenuFormElementDescriptor descriptor,
      IInlineMenuFormElementDelegate delegate);

}
