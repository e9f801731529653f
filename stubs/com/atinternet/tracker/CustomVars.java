// Stand-in for the AT Internet tracker SDK, which is not served: only the members the app calls. Nothing is sent.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

/** The custom variables of a screen. */
public class CustomVars {

  final List<CustomVar> values = new ArrayList<>();

  public CustomVar add(int varId, String value, CustomVar.CustomVarType type) {
    CustomVar customVar = new CustomVar(varId, value, type);
    values.add(customVar);
    return customVar;
  }
}
