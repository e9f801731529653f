package com.tickaroo.ui.amateure.recyclerview.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFuncTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A screen as the backend sends it, merged into a screen model and bound by the app's list
 * adapter: each kind of row shows its data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenItemsAmateureAdapterTest {

    private static final String SCREEN = "{'_type':'Tik::ApiModel::Screen','_id':'team','title':'Team','items':["
            + "{'_type':'Tik::ApiModel::HeadlineRow','_id':'h','_sort':'09','title':'Kreisliga Nord'},"
            + "{'_type':'Tik::ApiModel::EventRow','_id':'e','_sort':'08','headline':'Tor!','title':'1:0 durch Weber',"
            + "'state':{'_type':'Tik::ApiModel::LiveState','activestate':'running','text':'12','ts':1700000000}},"
            + "{'_type':'Tik::ApiModel::MultiScoreRow','_id':'g','_sort':'07','score':{'_type':'Tik::ApiModel::MultiScoreboard','_id':'g',"
            + "'opponent1':{'_type':'Tik::ApiModel::Opponent','title':'FC Nord'},'opponent2':{'_type':'Tik::ApiModel::Opponent','title':'SV Süd'},"
            + "'main_scores':[{'_type':'Tik::ApiModel::Score','score1':'2','score2':'1'}],"
            + "'state':{'_type':'Tik::ApiModel::TimeState','activestate':'post','ts':1700000000}}},"
            + "{'_type':'Tik::ApiModel::TextRow','_id':'t','_sort':'06','text':'Training dienstags'},"
            + "{'_type':'Tik::ApiModel::ButtonRow','_id':'b','_sort':'05','title':'Ticker erstellen'},"
            + "{'_type':'Tik::ApiModel::MediaRow','_id':'m','_sort':'04','items':["
            + "{'_type':'Tik::ApiModel::RowMediaItem','_id':'p','preview':'http://localhost/p.jpg','credit':'Foto: Verein'}]},"
            + "{'_type':'Tik::ApiModel::TableRow','_id':'tab','_sort':'03','items':["
            + "{'_type':'Tik::ApiModel::Tables::HeaderRow','_id':'hd','items':[{'_type':'Tik::ApiModel::Tables::Column','_id':'c0','value':'Mannschaft'}]},"
            + "{'_type':'Tik::ApiModel::Tables::Row','_id':'r1','items':[{'_type':'Tik::ApiModel::Tables::Column','_id':'c0','value':'TSV West'}]}]}"
            + "]}";

    @Test
    public void eachRowOfAScreenShowsItsData() throws Exception {
        TikScreenToScreenModelMergeFuncTest.setUpApp();
        TikScreenModel model = TikScreenToScreenModelMergeFunc.merge(TikScreenToScreenModelMergeFuncTest.parse(SCREEN), null, null, true);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Screen screen = new Screen(activity, list);
        // as the list fragments build it: the fragment is screen action delegate and intent starter
        ScreenItemsAmateureAdapter adapter = new ScreenItemsAmateureAdapter(activity, null, null, screen, screen);
        adapter.setItems(model.getScreenItems());
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);

        List<String> shown = new ArrayList<>();
        collectTexts(list, shown);
        for (String text : new String[]{"Kreisliga Nord", "Tor!", "1:0 durch Weber", "FC Nord", "SV Süd",
                "Training dienstags", "Ticker erstellen", "Foto: Verein", "Mannschaft", "TSV West"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        // a tap on the button reports its row
        list.findViewById(com.tickaroo.ui.R.id.button).performClick();
        assertEquals("Ticker erstellen", ((IButtonRow) screen.interacted.get(0)).getTitle());
    }

    /** Stands for the list fragment, which the delegates call back. */
    public static class Screen implements ITikScreenActionDelegate {
        final Activity activity;
        final RecyclerView list;
        final List<IApiObject> interacted = new ArrayList<>();

        public Screen(Activity activity, RecyclerView list) {
            this.activity = activity;
            this.list = list;
        }

        @Override public Activity getActivity() { return activity; }
        @Override public RecyclerView getRecyclerView() { return list; }
        @Override public int getPositionForAnchor(String anchor) { return -1; }
        @Override public void triggerAction(IAbstractAction action) { }
        @Override public void callUrl(String link, int linkType, Map<String, Object> params) { }
        @Override public void setForceCloseKeyboard() { }
        @Override public void startIntent(IAbstractRef ref, String presentation) { }
        @Override public boolean isValidReftype(Class<? extends IAbstractRef> clazz) { return true; }
        @Override public void didInteract(IUIEventWrapper wrapper, IApiObject object) { interacted.add(object); }
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
