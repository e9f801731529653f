/*
 * Content block holding a list of media items as AbstractMediaContent objects behind the
 * IAbstractMediaContent interface. The whole array is converted on each get and set.
 */
package com.tickaroo.sync.content;

public class MultiMediaContentBlock extends AbstractContentBlock implements IMultiMediaContentBlock {

    private AbstractMediaContent[] items;

    @Override
    public IAbstractMediaContent[] getItems() {
        return (IAbstractMediaContent[]) convertTypeToInterfaceArray(items, IAbstractMediaContent[].class);
    }

    @Override
    public void setItems(IAbstractMediaContent[] value) {
        // Because the stored array type is the base class, image and video items can sit in the
        // same array.
        items = (AbstractMediaContent[]) convertInterfaceToTypeArray(value, AbstractMediaContent[].class);
    }

    @Override
    public Class tikNativeInterface() {
        return IMultiMediaContentBlock.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Content::MultiMediaContentBlock";
    }
}
