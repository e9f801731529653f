package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormField;

/**
 * Descriptor object used by a {@link com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor} to create a new field. A
 * field descriptor always has to match a {@link com.tickaroo.rubik.ui.forms.client.IFormField} interface which is
 * created by the delegate when creating this field.
 *
 * @param <S> The type of the default value of this field.
 * @param <T> The {@link com.tickaroo.rubik.ui.forms.client.IFormField} type this descriptor is bound to.
 *
 * @see com.tickaroo.rubik.ui.create.client.ICreateFormPresenter#createFormGroup(FormFieldGroupDescriptor)
 */
@JsType
public abstract class AbstractFormFieldDescriptor<S, T extends IFormField<S>> {

    /**
     * Shared counter for generated ids. It is mutable and unsynchronized, and it increases on
     * every call to makeNextId.
     */
    public static int autoId;
    private final String id;
    private final String title;
    private final String altText;
    private final S defaultValue;
    private final Class<T> fieldType;
    private final boolean isEnabled;
    private final boolean isRequired;


    public static String makeNextId() {
        // Gives ids like "_rubikid0_search", then "_rubikid1_search", so every generated id is
        // unique within one run.
        return "_rubikid" + (autoId++) + "_search";
    }

    /**
     * Creates a new field descriptor which describes a field with the specified data.
     *
     * @param fieldType    The type of the field this descriptor
     * @param title        The title of the field which will be shown the user
     * @param altText      The alternate text which can be shown to the user as additional information. For example: For
     *                     {@link com.tickaroo.rubik.ui.create.client.IStringFormField} as grayed out hint in the
     *                     background, that can be removed by the user.
     *
     */
    public AbstractFormFieldDescriptor(Class<T> fieldType, String title, String altText) {
        // These shorthand constructors all generate an id. The defaults are enabled and not
        // required, and there is no default value unless one is given.
        this(fieldType, null, title, altText, null, true, false);
    }

    /**
     * Creates a new field descriptor which describes a field with the specified data.
     *
     * @param fieldType    The type of the field this descriptor
     * @param title        The title of the field which will be shown the user
     * @param altText      The alternate text which can be shown to the user as additional information.
     * @param isEnabled    If this field is enabled for editing
     */
    public AbstractFormFieldDescriptor(Class<T> fieldType, String title, String altText, boolean isEnabled) {
        this(fieldType, null, title, altText, null, isEnabled, false);
    }

    /**
     * Creates a new field descriptor which describes a field with the specified data.
     *
     * @param fieldType    The type of the field this descriptor
     * @param title        The title of the field which will be shown the user
     * @param altText      The alternate text which can be shown to the user as additional information. For example: For
     *                     {@link com.tickaroo.rubik.ui.create.client.IStringFormField} as grayed out hint in the
     *                     background, that can be removed by the user.
     * @param defaultValue The default value, which will be set for the field.
     *
     */
    public AbstractFormFieldDescriptor(Class<T> fieldType, String title, String altText, S defaultValue) {
        this(fieldType, null, title, altText, defaultValue, true, false);
    }

    /**
     * Creates a new field descriptor which describes a field with the specified data.
     *
     * @param fieldType    The type of the field this descriptor
     * @param title        The title of the field which will be shown the user
     * @param altText      The alternate text which can be shown to the user as additional information.
     * @param defaultValue The default value, which will be set for the field.
     * @param isEnabled    If this field is enabled for editing
     */
    public AbstractFormFieldDescriptor(Class<T> fieldType, String title, String altText, S defaultValue, boolean isEnabled) {
        this(fieldType, null, title, altText, defaultValue, isEnabled, false);
    }

    /**
     * Creates a new field descriptor which describes a field with the specified data.
     *
     * @param fieldType    The type of the field this descriptor
     * @param title        The title of the field which will be shown the user
     * @param altText      The alternate text which can be shown to the user as additional information. For example: For
     *                     {@link com.tickaroo.rubik.ui.create.client.IStringFormField} as grayed out hint in the
     *                     background, that can be removed by the user.
     * @param defaultValue The default value, which will be set for the field.
     * @param isEnabled    If this field is enabled for editing (can be manually disabled by delegates)
     *
     */
    public AbstractFormFieldDescriptor(Class<T> fieldType, String title, String altText, S defaultValue, boolean isEnabled,
                                       boolean isRequired) {
        this(fieldType, null, title, altText, defaultValue, isEnabled, isRequired);
    }

    /**
     * Creates a new field descriptor which describes a field with the specified data.
     *
     * @param fieldType    The type of the field this descriptor
     * @param id           The id of the field, or <code>null</code> to generate one
     * @param title        The title of the field which will be shown the user
     * @param altText      The alternate text which can be shown to the user as additional information. For example: For
     *                     {@link com.tickaroo.rubik.ui.create.client.IStringFormField} as grayed out hint in the
     *                     background, that can be removed by the user.
     * @param defaultValue The default value, which will be set for the field.
     * @param isEnabled    If this field is enabled for editing
     * @param isRequired   If this field is required
     */
    @JsExport
    public AbstractFormFieldDescriptor(Class<T> fieldType,
                                       String id, String title, String altText, S defaultValue, boolean isEnabled,
                                       boolean isRequired) {
        // A null id generates a new one. An id that is passed in is kept as is, so uniqueness then
        // depends on the caller.
        this.id = (id == null) ? makeNextId() : id;
        this.title = title;
        this.altText = altText;
        this.defaultValue = defaultValue;
        this.fieldType = fieldType;
        this.isEnabled = isEnabled;
        this.isRequired = isRequired;
    }

    public String getId() {
        return id;
    }

    /**
     * Gets the title of the field which will be shown the user.
     *
     * @return The title of the field
     */
    public String getTitle() {
        return title;
    }

    /**
     * Returns the alternate text which can be shown to the user as additional information. For example: For
     * {@link com.tickaroo.rubik.ui.create.client.IStringFormField} as grayed out hint in the background, that can be
     * removed by the user.
     *
     * @return The alternate text
     */
    public String getAltText() {
        return altText;
    }

    /**
     * Returns the default value of this field.
     *
     * @return Returns the default value of this field.
     */
    public S getDefaultValue() {
        return defaultValue;
    }

    /**
     * Returns the type of the field this descriptor describes.
     *
     * @return The type of the field this descriptor describes.
     */
    public Class<T> getFieldType() {
        return fieldType;
    }

    /**
     * Returns if this field is initially enabled.
     *
     * @return True if this field is enabled, false otherwise. Defaults to true.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Returns if this field is required or optional.
     *
     * @return True if this field is required.
     */
    public boolean isRequired() {
        return isRequired;
    }
}
