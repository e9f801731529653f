/*
 * Base class for controllers that connect a form field widget to validation. Each subclass creates
 * its widget in its constructor and stores it in formField. The widget reports edits through
 * formFieldValueChanged, which runs validate while a widget is attached. setError and setVisible
 * pass straight to the widget, and they do nothing once dispose has cleared it.
 */
package com.tickaroo.rubik.ui.forms.internal;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.i18n.GeneralI18n;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public abstract class AbstractFieldController<T, V extends IFormField> implements IFormField<T>, IValidatable, IFormFieldDelegate<V> {

    protected V formField;

    protected final IRubikEnvironment environment;

    protected final String sportstypeId;

    protected final GeneralI18n locale;

    protected boolean wasSaved;

    protected AbstractFieldController(IRubikEnvironment environment, String sportstypeId) {
        this.environment = environment;
        this.sportstypeId = sportstypeId;
        // The locale is read once, during construction, so environment must be non-null and able
        // to supply its locale at that point.
        this.locale = environment.locale().general();
        this.wasSaved = false;
    }

    public V getFormField() {
        return formField;
    }

    @Override
    public void setFormField(V formField) {
        this.formField = formField;
    }

    @Override
    public void formFieldValueChanged() {
        if (formField != null) {
            validate();
        }    
    }

    @Override
    public void setError(String errorMessage) {
        if (formField != null) {
            formField.setError(errorMessage);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (formField != null) {
            formField.setVisible(visible);
        }
    }

    /**
     * Only the widget reference is cleared. The shown subclasses use formField directly in
     * getValue, setValue and validate, so those must not be called after dispose.
     */
    public void dispose() {
        this.formField = null;
    }

    @Override
    abstract public void setValue(T value);

    @Override
    abstract public T getValue();

    /**
     * @return <code>true</code> if value valid, otherwise <code>false</code>
     */
    @Override
    abstract public boolean validate();

    public void setWasSaved(boolean wasSaved) {
        this.wasSaved = wasSaved;
    }

}
