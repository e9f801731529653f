/*
 * Table field delegate that adds rubik actions and separate create and submit hooks for row forms
 * and cell forms, each hook receiving an ICreateFormPresenter.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface ITableFormFieldDelegate extends IFormFieldDelegate<ITableFormField> {
    void triggerRubikAction(IRubikAction action);

    /**
     * Row form hooks take the IRow; the cell form hooks below take an IColumn instead.
     */
    void createRowForm(IRow row, ICreateFormPresenter presenter);

    void rowFormSubmited(IRow row, ICreateFormPresenter presenter);

    void createCellForm(IColumn column, ICreateFormPresenter presenter);

    void cellFormSubmited(IColumn column, ICreateFormPresenter presenter);
}
