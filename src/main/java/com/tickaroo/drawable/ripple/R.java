package com.tickaroo.drawable.ripple;

public final class R {

  private R() {
    // do nothing
  }
}
