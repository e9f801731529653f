/*
 * Base for form elements that records the field group they belong to, given at construction and
 * exposed through getGroup.
 */
package com.tickaroo.rubik.mvp.form;

import com.tickaroo.rubik.ui.forms.client.IFormElement;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

public abstract class TikForm implements ITikFormItem, IFormElement {

	protected IFormFieldGroup group;

	public TikForm(IFormFieldGroup group) {
		this.group = group;
	}

	public IFormFieldGroup getGroup() {
		return group;
	}

}
