// Stand-in for the AT Internet tracker SDK, which is not served: only the members the app calls. Nothing is sent.
package com.atinternet.tracker;

/** Makes the screens of a tracker. */
public class Screens {

  public Screen add(String name) {
    return new Screen(name);
  }
}
