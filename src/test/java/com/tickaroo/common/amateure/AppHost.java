/*
 * Runs the app by hand under Robolectric against a Backend on this machine and reports what it
 * shows. The backend URL is handed to the app through a system property before the launcher
 * activity starts. The screen is then allowed to settle, its visible texts are printed and it is
 * saved as a PNG; if the layout has a DrawerLayout, the same is done with the drawer open. The run
 * relies on AppDriver for starting the app and waiting, and AppDriver in turn uses find from here.
 */
package com.tickaroo.common.amateure;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.backend.Backend;

/**
 * Starts the program: the backend stand-in on this machine, then the app under Robolectric from its
 * own Application and launcher activity. Prints what the screen shows and saves a PNG of it (and of
 * the opened drawer) into the build directory. Run: mvn -q test -Dtest=AppHost [-Dport=3003] [-Dpng=FILE.png]
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AmateureApplication.class, qualifiers = "w411dp-h731dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        // The port comes from the "port" system property; without it, 0 lets the system pick a
        // free one.
        Backend backend = Backend.start(Integer.getInteger("port", 0));
        // The URL must be set before launch, since the app reads it from this property when it
        // starts.
        System.setProperty(AmateureApplication.KEY_SERVER_URL, backend.url());
        System.out.println("Backend stand-in: " + backend.url());

        Activity activity = AppDriver.launch();
        View screen = activity.getWindow().getDecorView();
        settle(screen);
        // The "png" property can choose the file; otherwise the file is main-screen.png in the
        // build directory.
        File png = new File(System.getProperty("png", new File(buildDir(), "main-screen.png").getPath()));
        show(activity.getClass().getSimpleName(), screen, png);

        DrawerLayout drawer = find(screen, DrawerLayout.class);
        if (drawer != null) {
            // Opened without animation, so the drawer is fully shown before the screen settles.
            drawer.openDrawer(Gravity.START, false);
            settle(screen);
            // The regex adds "-drawer" before an ending ".png" or at the end: "out.png" becomes
            // "out-drawer.png" and "out" becomes "out-drawer.png".
            show("drawer", screen, new File(png.getPath().replaceFirst("(\\.png)?$", "-drawer.png")));
        }
        // The backend is stopped only when nothing above has thrown.
        backend.stop();
    }

    /** The build directory, where the build put the resources Robolectric reads. */
    private static File buildDir() throws IOException {
        Properties config = new Properties();
        // If this file is not on the classpath, in is null and load throws NullPointerException.
        try (InputStream in = AppHost.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        // The directory that holds the resource APK named in the build's test config.
        return new File(config.getProperty("android_resource_apk")).getParentFile();
    }

    /** Lets the app work until the screen has not changed for two seconds. */
    private static void settle(View screen) {
        // One-element arrays let the lambda keep state between calls.
        long[] since = {System.currentTimeMillis()};
        Object[] last = {null};
        AppDriver.waitUntil("the screen to settle", () -> {
            List<String> now = AppDriver.texts(screen);
            // The lists are compared by content; on the first call last is null, so the clock
            // starts there.
            if (!now.equals(last[0])) {
                last[0] = now;
                since[0] = System.currentTimeMillis();
            }
            // Two seconds without a change of text: texts last changed at 5000 ms make the
            // condition true after 7000 ms; a screen that keeps changing for 20 s makes waitUntil
            // time out.
            return System.currentTimeMillis() - since[0] > 2000;
        });
    }

    private static void show(String name, View screen, File png) throws IOException {
        System.out.println("---- " + name + " ----");
        for (String text : AppDriver.texts(screen)) {
            System.out.println(text);
        }
        // The screen must have been laid out with a non-zero size, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Creates the output directory if needed, so a custom path into a new directory works.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- saved " + png.getAbsolutePath());
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // Casting null gives null, so a missing view yields null rather than an exception.
        return type.cast(find(view, type::isInstance));
    }

    /** The first view below view that matches. */
    public static View find(View view, Predicate<View> match) {
        // Depth-first in pre-order: the view itself is tested before its children, and visibility
        // is not checked.
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
