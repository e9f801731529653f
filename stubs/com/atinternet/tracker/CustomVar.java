// Stand-in for the AT Internet tracker SDK, which is not served: only the members the app calls. Nothing is sent.
package com.atinternet.tracker;

/** One custom variable of a screen. */
public class CustomVar {

  public enum CustomVarType { App }

  private final int varId;
  private final String value;
  private final CustomVarType type;

  CustomVar(int varId, String value, CustomVarType type) {
    this.varId = varId;
    this.value = value;
    this.type = type;
  }

  @Override
  public String toString() {
    return type + "" + varId + "=" + value;
  }
}
