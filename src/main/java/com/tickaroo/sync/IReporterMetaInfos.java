/*
 * Bundles an editor, an array of IOrganization records and a list of sports type strings into one
 * IWriteModel, each under its own JavaScript key.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IReporterMetaInfos
        extends IWriteModel {

    @JsProperty("editor")
    IEditor getEditor();

    @JsProperty("editor")
    void setEditor(IEditor editor);

    @JsProperty("organizations")
    IOrganization[] getOrganizations();

    @JsProperty("organizations")
    void setOrganizations(IOrganization[] organizations);

    @JsProperty("sportstypes")
    String[] getSportstypes();

    @JsProperty("sportstypes")
    void setSportstypes(String[] sportstypes);
}
