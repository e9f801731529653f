package com.tickaroo.tiklib.keyboard;

public final class R {
    private R() {}
}
