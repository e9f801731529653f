package com.tickaroo.tiklib.notifications;

public final class R {
    private R() {}
}
