package com.tickaroo.sync.modification;

import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.Permission;

/**
 * Carries the new owner as one Permission, kept as the concrete type.
 */
public class ChangeOwnerModification extends UserModification implements IChangeOwnerModification {

  private Permission owner;


  @Override
  public IPermission getOwner() {
    return convertTypeToInterface(owner);
  }

  @Override
  public void setOwner(IPermission value) {
    owner = (Permission) convertInterfaceToType(value);
  }

  /**
   * Returns the interface which this class is a type of.
   *
   * @return The interface as a class
   */
  @Override
  public Class tikNativeInterface() {
    return IChangeOwnerModification.class;
  }

  /**
   * Returns the cpp type for this class.
   *
   * @return The cpp type as string
   */
  private String tikCPPType() {
    return "Tik::Model::Modification::ChangeOwnerModification";
  }
}
