/*
 * Base content block holding a local_id string, which is read and written through the inherited
 * converters. The field name matches the JavaScript property local_id declared in
 * IAbstractContentBlock.
 */
package com.tickaroo.sync.content;

import com.tickaroo.sync.WriteModel;

public class AbstractContentBlock extends WriteModel implements IAbstractContentBlock {

    private String local_id;

    @Override
    public String getLocalId() {
        return convertTypeToInterface(local_id);
    }

    @Override
    public void setLocalId(String value) {
        local_id = convertInterfaceToType(value);
    }

    @Override
    public Class tikNativeInterface() {
        return IAbstractContentBlock.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Content::AbstractContentBlock";
    }
}
