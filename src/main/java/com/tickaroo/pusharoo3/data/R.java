package com.tickaroo.pusharoo3.data;

public final class R {

  private R() {
  }

}
