/*
 * A ref model with no fields of its own: the constructor sets the type name, and deepCopy builds a
 * new instance with the same _type.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IAddressRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;

/**
 * Ref type "Tik::ApiModel::AddressRef"; it carries only its type.
 */
public class AddressRef extends AbstractRef implements IParsableModel, IAddressRef {

  public static final long serialVersionUID = 0L;

  public static final String TypeName = "Tik::ApiModel::AddressRef";

  public AddressRef() {
    this._type = TypeName;
  }

  public <T extends IModel> T deepCopy() {
    AddressRef copy = new AddressRef();
    // Copies _type from this instance rather than relying on the constructor, so a changed type
    // carries over to the copy.
    copy.set_type(this._type);
    return (T) copy;
  }
}
