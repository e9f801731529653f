/*
 * Drives the app end to end and binds backend screens into its list adapter, then checks what the
 * ad rows and the location row render. The ad test runs under StandinAmateureApplication and reads
 * the impressions that application's backend records. The location test fetches its screen from
 * the `server` rule, and `show` points the config at that rule, merges the screen and lays out a
 * RecyclerView. `collect`, `y` and `waitFor` find the rendered views, compare their positions and
 * poll until asynchronous loads land. `tearDown` clears the static singletons after every test so
 * no config, client or user carries over.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.android.StandinBackendRule;
import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.client.TikClient;
import com.tickaroo.common.config.TikHttpConfig;
import com.tickaroo.common.config.TikUiConfig;
import com.tickaroo.imageloader.glide.GlideImageLoader;
import com.tickaroo.ui.amateure.recyclerview.adapter.ScreenItemsAmateureAdapter;
import com.tickaroo.ui.amateure.recyclerview.adapter.ScreenItemsAmateureAdapterTest.Screen;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ad rows and location rows of a list, bound by the app's list adapter: the ad rows of a
 * ticker opened from the launcher (one from the stand-in's ad server, one HTML ad) and the impressions
 * they send to the stand-in, the static map from the stand-in's map service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdAndLocationRowsTest {

    /**
     * Serves the screens and map images of the location test; `setUp` uses its URL as the
     * endpoint, so requests made while the config is set go to it.
     */
    @Rule
    public final StandinBackendRule server = new StandinBackendRule();

    /**
     * Set only by `show`; `waitFor` dereferences it, so `waitFor` may be called only after `show`.
     */
    private RecyclerView list;

    private void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setTickaroo(new Tickaroo.Builder()
                .httpConfig(new TikHttpConfig.Builder("client", "app", new GlideImageLoader(), app.getPackageName())
                        .endpointUrl(server.backend.url()).build())
                .uiConfig(new TikUiConfig.Builder().setSpacerConfig(app.getResources()).build())
                .build());
    }

    @After
    public void tearDown() throws Exception {
        // Runs after both tests, so a config, client or user left by either one cannot leak into
        // the next.
        setTickaroo(null);
    }

    @Test
    @Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
    public void aTickerShowsTheAdServersAdAndAnHtmlAdBetweenItsEvents() throws Exception {
        // The tap on the row reading "FC Musterdorf" should open that team's ticker, and `follow`
        // hands back the activity started from `main`.
        Activity main = AppDriver.launch();
        AppDriver.tap(main.findViewById(R.id.contentView), "FC Musterdorf");
        Activity ticker = AppDriver.follow(main);
        RecyclerView rows = ticker.findViewById(R.id.contentView);
        // Waits for the goal row before scrolling, so the list has loaded and the scroll has
        // content to move.
        AppDriver.waitForText(rows, "1:0 durch Yilmaz!");
        // The qualifiers fix the screen at 411x891dp, so a 300px scroll shows the same rows every
        // run, including the kick-off row waited on next.
        rows.scrollBy(0, 300);
        TextView kickOff = AppDriver.waitForText(rows, "Anpfiff");
        List<WebView> ads = new ArrayList<>();
        // The ad views carry an id from the ui library's R, not from the app's own R.
        collect(rows, com.tickaroo.ui.R.id.ad_view, ads);
        assertEquals(2, ads.size());
        List<Object> sent = StandinAmateureApplication.backend().analytics;
        // Reduces the recorded events to the set of `ad_type`s of the AdImpression events;
        // repeated impressions collapse, but any ad type other than these two makes the sets
        // differ and keeps the wait going.
        AppDriver.waitUntil("an impression of each ad", () -> sent.stream().map(e -> (Map<?, ?>) e)
                .filter(e -> "Tik::ApiModel::Analytics::AdImpression".equals(e.get("_type")))
                .map(e -> e.get("ad_type")).collect(Collectors.toSet()).equals(Set.of("adbutler", "html")));
        // The WebViews receive their HTML asynchronously, so both must have a last
        // loadDataWithBaseURL before its data can be read.
        AppDriver.waitUntil("the ads' HTML", () -> ads.stream().allMatch(ad -> shadowOf(ad).getLastLoadDataWithBaseURL() != null));

        // Joining both documents keeps the check independent of which ad comes first in the view
        // tree.
        String html = shadowOf(ads.get(0)).getLastLoadDataWithBaseURL().data + shadowOf(ads.get(1)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Sportpark-Kiosk") && html.contains("Vereinsheim"));
        // Looks the goal row up again after the scroll, since the earlier reference may have been
        // recycled; each ad must lie strictly below it and above the kick-off row.
        int goal = y(AppDriver.waitForText(rows, "1:0 durch Yilmaz!"));
        for (WebView ad : ads) {
            assertTrue(goal < y(ad) && y(ad) < y(kickOff));
        }
    }

    @Test
    public void aLocationRowShowsItsMap() throws Exception {
        // Fetches the screen from the rule's backend and parses it as an IScreen before binding
        // it.
        show(server.get("/api/v5/public/location/screen?location_id=loc-sportpark", null, IScreen.class));

        List<ImageView> maps = new ArrayList<>();
        collect(list, com.tickaroo.ui.R.id.ticker_row_location_map, maps);
        assertEquals(1, maps.size());
        // The map image loads in the background, so this polls until the ImageView holds a
        // BitmapDrawable.
        waitFor(() -> maps.get(0).getDrawable() instanceof BitmapDrawable);
        // A width above zero shows that a real bitmap was decoded, not an empty drawable.
        assertTrue(((BitmapDrawable) maps.get(0).getDrawable()).getBitmap().getWidth() > 0);
    }

    /** Binds the screen as the list fragments do. */
    private void show(IScreen screen) throws Exception {
        // The config must point at `server` before rows bind, because binding the map row starts
        // its image request.
        setUp();
        // No previous screen or model, so every row is new; `true` appends the footer row, as the
        // merge tests show.
        TikScreenModel model = TikScreenToScreenModelMergeFunc.merge(screen, null, null, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme must be set before the adapter inflates any rows, because they resolve their
        // attributes from it.
        activity.setTheme(R.style.AppTheme);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // One Screen object serves as both delegate arguments of the adapter.
        Screen delegate = new Screen(activity, list);
        ScreenItemsAmateureAdapter adapter = new ScreenItemsAmateureAdapter(activity, null, null, delegate, delegate);
        adapter.setItems(model.getScreenItems());
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Without a measure and layout the RecyclerView creates no children and `collect` would
        // find nothing. Rows are bound into 1080px of width and up to 5000px of height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View view, int id, List<T> found) {
        if (view.getId() == id) {
            found.add((T) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Top edge in screen coordinates, so rows in different parents can be compared.
     */
    private static int y(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy[1];
    }

    /**
     * Polls for up to 10 seconds, failing with "timed out". Each round dispatches pre-draw on
     * `list` and drains the paused main looper so posted callbacks run, then sleeps 20ms so
     * background loads can finish.
     */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            list.getViewTreeObserver().dispatchOnPreDraw();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Sets the app's config, and forgets the HTTP client and user an earlier test's app left. */
    private static void setTickaroo(Tickaroo tickaroo) throws Exception {
        // Clears the private static `INSTANCE` of all three classes by reflection; Tickaroo gets
        // the argument and the other two get null. A renamed field throws NoSuchFieldException.
        for (Class<?> c : new Class<?>[]{Tickaroo.class, TikClient.class, TikUserManagerProvider.class}) {
            Field f = c.getDeclaredField("INSTANCE");
            f.setAccessible(true);
            f.set(null, c == Tickaroo.class ? tickaroo : null);
        }
    }
}
