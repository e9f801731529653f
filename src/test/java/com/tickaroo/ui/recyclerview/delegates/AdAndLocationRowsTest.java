package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.android.StandinBackendRule;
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
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ad rows (J18) and location rows (J23) of a list, bound by the app's list adapter: the ad comes
 * from the stand-in's ad server, the static map from the stand-in's map service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdAndLocationRowsTest {

    @Rule
    public final StandinBackendRule server = new StandinBackendRule();

    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setTickaroo(new Tickaroo.Builder()
                .httpConfig(new TikHttpConfig.Builder("client", "app", new GlideImageLoader(), app.getPackageName())
                        .endpointUrl(server.backend.url()).build())
                .uiConfig(new TikUiConfig.Builder().setSpacerConfig(app.getResources()).build())
                .build());
    }

    @After
    public void tearDown() throws Exception {
        setTickaroo(null);
    }

    @Test
    public void anAdbutlerAdRowShowsTheAdServersAd() throws Exception {
        show(server.ops.deserializeModel(("{'_type':'Tik::ApiModel::Screen','_id':'s','items':["
                + "{'_type':'Tik::ApiModel::TextRow','_id':'t','_sort':'02','text':'Vorbericht'},"
                + "{'_type':'Tik::ApiModel::AdRow','_id':'ad','_sort':'01','stack':[{'_type':'Tik::ApiModel::Ad::AdbutlerAd',"
                + "'placement_id':'2001','keywords':['kiosk'],'probability':100}]}]}").replace('\'', '"'), IScreen.class));

        ShadowWebView ad = shadowOf((WebView) list.findViewById(com.tickaroo.ui.R.id.ad_view));
        waitFor(() -> ad.getLastLoadDataWithBaseURL() != null);
        assertTrue(ad.getLastLoadDataWithBaseURL().data.contains("Sportpark-Kiosk"));
        assertEquals(View.VISIBLE, ((WebView) list.findViewById(com.tickaroo.ui.R.id.ad_view)).getVisibility());
    }

    @Test
    public void anHtmlAdRowShowsItsHtml() throws Exception {
        show(server.ops.deserializeModel(("{'_type':'Tik::ApiModel::Screen','_id':'s','items':["
                + "{'_type':'Tik::ApiModel::AdRow','_id':'ad','_sort':'01','stack':[{'_type':'Tik::ApiModel::Ad::HtmlAd',"
                + "'html':'<b>Vereinsheim</b>','height':50}]}]}").replace('\'', '"'), IScreen.class));

        assertTrue(shadowOf((WebView) list.findViewById(com.tickaroo.ui.R.id.ad_view)).getLastLoadDataWithBaseURL().data
                .contains("<b>Vereinsheim</b>"));
    }

    @Test
    public void aLocationRowShowsItsMap() throws Exception {
        show(server.get("/api/v5/public/location/screen?location_id=loc-sportpark", null, IScreen.class));

        List<ImageView> maps = new ArrayList<>();
        collect(list, maps);
        assertEquals(1, maps.size());
        waitFor(() -> maps.get(0).getDrawable() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) maps.get(0).getDrawable()).getBitmap().getWidth() > 0);
    }

    /** Binds the screen as the list fragments do. */
    private void show(IScreen screen) {
        TikScreenModel model = TikScreenToScreenModelMergeFunc.merge(screen, null, null, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Screen delegate = new Screen(activity, list);
        ScreenItemsAmateureAdapter adapter = new ScreenItemsAmateureAdapter(activity, null, null, delegate, delegate);
        adapter.setItems(model.getScreenItems());
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
    }

    private static void collect(View view, List<ImageView> maps) {
        if (view.getId() == com.tickaroo.ui.R.id.ticker_row_location_map) {
            maps.add((ImageView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), maps);
            }
        }
    }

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
        for (Class<?> c : new Class<?>[]{Tickaroo.class, TikClient.class, TikUserManagerProvider.class}) {
            Field f = c.getDeclaredField("INSTANCE");
            f.setAccessible(true);
            f.set(null, c == Tickaroo.class ? tickaroo : null);
        }
    }
}
