/*
 * Wraps a TikTimingFormField so it can travel in lists typed to IAbstractRow. Only the form field
 * carries data. The rest of the row contract gets fixed answers: the setters ignore their input,
 * the getters return constants, and the copy, reference and attribute-map methods return null.
 */
package com.tickaroo.rubik.mvp.form.timing.model;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.rubik.mvp.form.TikTimingFormField;
import com.tickaroo.sharedmodel.IModel;

import java.util.Map;

public class TikTimingItem implements IAbstractRow {

    private TikTimingFormField timingFormField;

    public TikTimingItem(TikTimingFormField timingFormField) {
        this.timingFormField = timingFormField;
    }

    public TikTimingFormField getTimingFormField() {
        return timingFormField;
    }

    @Override
    public <T extends IModel> T deepCopy() {
        return null;
    }

    @Override
    public IAbstractRef getRef() {
        return null;
    }

    @Override
    public void setRef(IAbstractRef ref) {
    }

    @Override
    public int get_col() {
        return 0;
    }

    @Override
    public void set_col(int _col) {
    }

    @Override
    public boolean get_delete() {
        return false;
    }

    @Override
    public void set_delete(boolean _delete) {
    }

    @Override
    public String get_group() {
        return null;
    }

    @Override
    public void set_group(String _group) {
    }

    @Override
    public boolean get_hidden() {
        return false;
    }

    @Override
    public void set_hidden(boolean _hidden) {
    }

    /**
     * Every instance reports the same empty id, so id lookups cannot tell two timing rows apart.
     */
    @Override
    public String get_id() {
        return "";
    }

    @Override
    public void set_id(String _id) {

    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        return null;
    }

    @Override
    public String get_sort() {
        // A constant sort key of 32 lowercase f characters. In a string comparison it ranks at or
        // after any 32-character lowercase hex key.
        return "ffffffffffffffffffffffffffffffff";
    }

    @Override
    public void set_sort(String _sort) {
    }

    @Override
    public String get_type() {
        // The type name is fixed and ignores any set_type call.
        return "TikTimingItem";
    }

    @Override
    public void set_type(String _type) {

    }
}
