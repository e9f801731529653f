package com.tickaroo.common.amateure;

import android.app.Application;

/**
 * Robolectric takes "Test" + the manifest's Application for tests that name none: those run with a
 * plain Application, as before the app had one. Tests of the started app name
 * StandinAmateureApplication.
 */
public class TestAmateureApplication extends Application {
}
