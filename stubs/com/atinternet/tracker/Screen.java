// Stand-in for the AT Internet tracker SDK, which is not served: only the members the app calls. Nothing is sent.
package com.atinternet.tracker;

import android.util.Log;

/** A named screen with its custom variables; sending its view only logs it, as no tracking server can be had. */
public class Screen {

  private final String name;
  private final CustomVars customVars = new CustomVars();

  Screen(String name) {
    this.name = name;
  }

  public CustomVars CustomVars() {
    return customVars;
  }

  public void sendView() {
    Log.d("ATInternet", "screen view " + name + " " + customVars.values);
    Debugger.show(name);
  }
}
