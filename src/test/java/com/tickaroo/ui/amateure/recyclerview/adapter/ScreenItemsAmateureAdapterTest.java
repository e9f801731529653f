/*
 * Renders screens from JSON through the same steps the app takes, then inspects the resulting
 * views under Robolectric. show parses and merges the JSON into a TikScreenModel, hands its items
 * to ScreenItemsAmateureAdapter in a RecyclerView set as an activity's content, and lays the list
 * out. update sets a later version of the screen into that same adapter. Screen plays the delegate
 * that rows call back, recording what they report and which refs they start, and the tests assert
 * on those records. The collect helpers walk the view tree and keep only views that are shown, so
 * views a row hides when it binds do not count.
 */
package com.tickaroo.ui.amateure.recyclerview.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.android.UrlRef;
import com.tickaroo.common.amateure.AppHost;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFuncTest;
import com.tickaroo.ui.views.media.item.TikAbsMediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.time.Duration;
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

    /**
     * One row of each of seven kinds, with _sort values running down from 09 to 03. Each text
     * expected in the first test comes from one of these rows, written here with single quotes.
     */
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
        // as the list fragments build it: the fragment is screen action delegate and intent starter
        Screen screen = show(SCREEN);
        RecyclerView list = screen.list;

        List<String> shown = new ArrayList<>();
        // layOut made the list tall enough for every row, so one walk of the tree reaches all
        // seven rows.
        collectTexts(list, shown);
        for (String text : new String[]{"Kreisliga Nord", "Tor!", "1:0 durch Weber", "FC Nord", "SV Süd",
                "Training dienstags", "Ticker erstellen", "Foto: Verein", "Mannschaft", "TSV West"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        // a tap on the button reports its row
        list.findViewById(com.tickaroo.ui.R.id.button).performClick();
        assertEquals("Ticker erstellen", ((IButtonRow) screen.interacted.get(0)).getTitle());
    }

    @Test
    public void aNewsPostRefreshedWithMorePhotosShowsEachPhoto() throws Exception {
        RecyclerView list = show(news(3)).list;
        // Three media items, three shown media views, counted only under the news preview row.
        assertEquals(3, shownMedia(list).size());
        // the post's next load has six photos, bound into the same row
        update(list, news(6));
        assertEquals(6, shownMedia(list).size());
    }

    @Test
    public void aReporterRowWhoseOwnerHasNoImageShowsTheOwner() throws Exception {
        Screen screen = show("{'_type':'Tik::ApiModel::Screen','_id':'r','title':'Reporter','items':["
                + "{'_type':'Tik::ApiModel::OwnerMetaRow','_id':'o','_sort':'01','owner':{'_type':'Tik::ApiModel::Owner','name':'Anna Weber'}}]}");

        List<String> shown = new ArrayList<>();
        collectTexts(screen.list, shown);
        assertTrue(shown.toString(), shown.contains("Anna Weber"));
    }

    @Test
    public void aTapOnAnIconsRowNoLongerImportantAfterAnUpdateReportsNothing() throws Exception {
        // The %s is filled with the row's own properties, so both versions share one screen and
        // one row id.
        String icons = "{'_type':'Tik::ApiModel::Screen','_id':'i','title':'Icons','items':[{'_type':'Tik::ApiModel::IconsRow','_id':'ic','_sort':'01',%s}]}";
        Screen screen = show(String.format(icons, "'important':true,'items':[{'_type':'Tik::ApiModel::RowIconItem','title':'Kader'}]"));
        // the screen's next version, set as the list fragments do on an update
        update(screen.list, String.format(icons,
                "'important':false,'items':[{'_type':'Tik::ApiModel::RowIconItem','title':'Tabelle'},"
                        + "{'_type':'Tik::ApiModel::RowIconItem','title':'Spiele'},{'_type':'Tik::ApiModel::RowIconItem','title':'Fotos'}]"));

        // The grid inside the icons row. After the update it must hold the three new icons, not
        // the one it first showed.
        GridView grid = screen.list.findViewById(com.tickaroo.ui.R.id.icons_holder);
        assertEquals(3, grid.getChildCount());
        // not an important row: its icons are not links, so a tap reports nothing
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertTrue(screen.interacted.toString(), screen.interacted.isEmpty());
    }

    /** An event's icon is asked from the media proxy at the icon's size in dp, on any screen density. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void anEventIconIsAskedForAtItsSizeInDp() throws Exception {
        TikScreenToScreenModelMergeFuncTest.setUpApp();
        // The app's loader is kept so calls other than loadImage can be forwarded to it and so it
        // can be restored afterwards.
        ITikImageLoader loader = Tickaroo.getHttpConfig().getImageLoader();
        List<String> urls = new ArrayList<>();
        Tickaroo.getHttpConfig().setImageLoader((ITikImageLoader) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ITikImageLoader.class}, (proxy, method, args) -> {
                    // Any method other than loadImage, including Object methods like toString,
                    // goes to the real loader.
                    if (!method.getName().equals("loadImage")) {
                        return method.invoke(loader, args);
                    }
                    // The URL is the second argument of loadImage; it is recorded and no image is
                    // loaded.
                    urls.add((String) args[1]);
                    return null;
                }));
        try {
            show("{'_type':'Tik::ApiModel::Screen','_id':'ticker','items':[{'_type':'Tik::ApiModel::EventRow','_id':'e','_sort':'08',"
                    + "'title':'1:0 durch Weber','icon':'https://www.tickaroo.com/icons/goal.png'}]}");
        } finally {
            // Restored in finally so later tests get the real loader even when show throws.
            Tickaroo.getHttpConfig().setImageLoader(loader);
        }
        // Exactly one load is expected. Under xxhdpi the icon's size in pixels is three times its
        // dp, so finding "w24dp-h24dp" shows the size is asked for in dp; the URL must still end
        // in the icon's file name.
        assertTrue(urls.toString(), urls.size() == 1 && urls.get(0).contains("w24dp-h24dp") && urls.get(0).endsWith("/goal.png"));
    }

    /** An event whose actions hold a link besides its share menu: a tap on the row opens the menu. */
    @Test
    public void aTapOnAnEventWithALinkActionOpensItsMenu() throws Exception {
        RecyclerView list = show("{'_type':'Tik::ApiModel::Screen','_id':'ticker','items':[{'_type':'Tik::ApiModel::EventRow','_id':'e','_sort':'08',"
                + "'title':'1:0 durch Weber','actions':[{'_type':'Tik::ApiModel::LinkAction','_id':'l','title':'Spielbericht'}],"
                + "'menu':{'_type':'Tik::ApiModel::Menu','items':[{'_type':'Tik::ApiModel::ShareAction','_id':'s','title':'Teilen'}]}}]}").list;
        List<String> shown = new ArrayList<>();
        collectTexts(list, shown);
        // Before the tap the share action sits in the menu and is not shown as a row text.
        assertFalse(shown.toString(), shown.contains("Teilen"));

        // The view whose text is the event title is found, and findContainingItemView climbs from
        // it to the row's item view, which gets the click.
        list.findContainingItemView(AppHost.find(list, view -> view instanceof TextView && "1:0 durch Weber".equals(((TextView) view).getText().toString()))).performClick();
        // Lay out, run a second of main-looper work posted by the click, then lay out again, so
        // that views the click adds are measured and shown before the texts are read.
        layOut(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layOut(list);
        // The list is cleared so the check below sees only what is shown after the tap.
        shown.clear();
        collectTexts(list, shown);
        assertTrue(shown.toString(), shown.contains("Teilen"));
    }

    /** A row scrolled back into view is bound anew; bound to an event without a link, a tap reports no other event. */
    @Test
    public void aRecycledEventRowWithoutALinkReportsNoClick() throws Exception {
        Screen screen = show("{'_type':'Tik::ApiModel::Screen','_id':'ticker','items':["
                + "{'_type':'Tik::ApiModel::EventRow','_id':'e1','_sort':'08','title':'Bericht','ref':{'_type':'Tik::ApiModel::UrlRef','url':'https://www.tickaroo.com/'}},"
                + "{'_type':'Tik::ApiModel::EventRow','_id':'e2','_sort':'07','title':'Ecke'}]}");
        RecyclerView list = screen.list;
        // The holder bound to the linked event e1, and the adapter position of the plain event e2.
        RecyclerView.ViewHolder linked = list.findContainingViewHolder(AppHost.find(list, view -> view instanceof TextView && "Bericht".equals(((TextView) view).getText().toString())));
        int plain = list.getChildAdapterPosition(list.findContainingItemView(AppHost.find(list, view -> view instanceof TextView && "Ecke".equals(((TextView) view).getText().toString()))));
        // Rebinding e1's holder to e2's position mimics recycling. A click must then follow e2,
        // which has no link, and not the listener left from e1.
        list.getAdapter().onBindViewHolder(linked, plain);
        linked.itemView.performClick();
        assertTrue(screen.interacted.toString(), screen.interacted.isEmpty());
    }

    /** A tap on a link in an event's text opens the link once and clicks no row. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapOnALinkInAnEventsTextOpensItOnce() throws Exception {
        // GraphicsMode NATIVE makes the text really measured, so the layout positions below are
        // real and a touch can land on the link.
        Screen screen = show("{'_type':'Tik::ApiModel::Screen','_id':'ticker','items':[{'_type':'Tik::ApiModel::EventRow','_id':'e','_sort':'08',"
                + "'title':'Bericht: https://www.tickaroo.com/bericht'}]}");
        TextView text = (TextView) AppHost.find(screen.list, view -> view instanceof TextView && ((TextView) view).getText().toString().startsWith("Bericht"));
        // Four characters into "https", inside the link and not at its edge.
        int off = text.getText().toString().indexOf("https") + 4;
        // The layout's x for that character, shifted by the text view's left padding into view
        // coordinates.
        float x = text.getTotalPaddingLeft() + text.getLayout().getPrimaryHorizontal(off);
        // One pixel above the baseline of the line holding that character, so the touch falls
        // inside that line's text.
        float y = text.getTotalPaddingTop() + text.getLayout().getLineBaseline(text.getLayout().getLineForOffset(off)) - 1;
        long now = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart at the same point form a tap; idling the looper then runs
        // any click work the tap posted.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one ref is started, carrying the link's URL, and no row interaction is reported.
        assertEquals(1, screen.started.size());
        assertEquals("https://www.tickaroo.com/bericht", ((UrlRef) screen.started.get(0)).getUrl());
        assertTrue(screen.interacted.toString(), screen.interacted.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aOneLineTableWiderThanTheScreenDropsItsOptionalColumnAndCutsTheName() throws Exception {
        // Long enough that the name cannot fit in one line on the screen.
        String name = "Turn- und Sportverein Westfalia Gelsenkirchen-Buer 1920 e.V. Fußballabteilung";
        RecyclerView list = show("{'_type':'Tik::ApiModel::Screen','_id':'table','title':'Tabelle','items':["
                + "{'_type':'Tik::ApiModel::TableRow','_id':'tab','_sort':'01','items':["
                + "{'_type':'Tik::ApiModel::Tables::Row','_id':'r1','items':["
                + "{'_type':'Tik::ApiModel::Tables::Column','_id':'c0','value':'1.','visibility':'o'},"
                + "{'_type':'Tik::ApiModel::Tables::Column','_id':'c1','value':'" + name + "','visibility':'t'},"
                + "{'_type':'Tik::ApiModel::Tables::Column','_id':'c2','value':'30'}]}]}]}").list;

        List<TextView> shown = new ArrayList<>();
        collectTextViews(list, shown);
        List<String> texts = new ArrayList<>();
        for (TextView view : shown) {
            texts.add(view.getText().toString());
        }
        // Only two texts are shown: the name and the points. The first column, "1.", is not among
        // the shown views.
        assertEquals(texts.toString(), 2, shown.size());
        assertEquals(name, texts.get(0));
        assertEquals("30", texts.get(1));
        // the name gets the room the points leave it, not the width of another column
        int screenWidth = list.getContext().getResources().getDisplayMetrics().widthPixels;
        int maxWidth = shown.get(0).getMaxWidth();
        // More than half the screen but less than all of it: the room left beside the points
        // column.
        assertTrue(maxWidth + " of " + screenWidth, maxWidth > screenWidth / 2 && maxWidth < screenWidth);
    }

    @Test
    public void aScoreboardListWithoutGameStateTitlesKeepsTheMenuOfItsFirstGame() throws Exception {
        // A scoreboard with id, two opponent titles and a trailing extra: the menu for the first
        // game, nothing for the second.
        String game = "{'_type':'Tik::ApiModel::MultiScoreboard','_id':'%s',"
                + "'opponent1':{'_type':'Tik::ApiModel::Opponent','title':'%s'},'opponent2':{'_type':'Tik::ApiModel::Opponent','title':'%s'},"
                + "'main_scores':[{'_type':'Tik::ApiModel::Score','score1':'2','score2':'1'}]%s}";
        // A menu with one action, which must appear among the shown texts of the first game.
        String menu = ",'menu':{'_type':'Tik::ApiModel::Menu','items':[{'_type':'Tik::ApiModel::RubikMenuAction','_id':'a','title':'Ergebnis melden'}]}";
        RecyclerView list = show("{'_type':'Tik::ApiModel::Screen','_id':'day','title':'Spieltag','items':["
                + "{'_type':'Tik::ApiModel::ScoreboardListRow','_id':'l','_sort':'01','list':{'_type':'Tik::ApiModel::TabularScoreboardList',"
                + "'main_scores_titles':['Endstand'],'scores':["
                + String.format(game, "g1", "FC Nord", "SV Süd", menu) + "," + String.format(game, "g2", "TSV West", "SC Ost", "") + "]}}]}").list;

        List<String> shown = new ArrayList<>();
        collectTexts(list, shown);
        for (String text : new String[]{"FC Nord", "SV Süd", "TSV West", "SC Ost", "Ergebnis melden"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    /** Stands for the list fragment, which the delegates call back. */
    public static class Screen implements ITikScreenActionDelegate {
        /**
         * The activity and list that show built, given back to the adapter's rows through the
         * delegate methods.
         */
        final Activity activity;
        final RecyclerView list;
        /**
         * Objects passed to didInteract, in call order; the tests assert on its size and first
         * entry.
         */
        final List<IApiObject> interacted = new ArrayList<>();
        /**
         * Refs passed to startIntent, in call order.
         */
        final List<IAbstractRef> started = new ArrayList<>();

        public Screen(Activity activity, RecyclerView list) {
            this.activity = activity;
            this.list = list;
        }

        @Override public Activity getActivity() { return activity; }
        @Override public RecyclerView getRecyclerView() { return list; }
        /**
         * No anchors are known, so every lookup yields -1.
         */
        @Override public int getPositionForAnchor(String anchor) { return -1; }
        /**
         * Actions, URL calls and keyboard requests are accepted and dropped; no test checks them.
         */
        @Override public void triggerAction(IAbstractAction action) { }
        @Override public void callUrl(String link, int linkType, Map<String, Object> params) { }
        @Override public void setForceCloseKeyboard() { }
        @Override public void startIntent(IAbstractRef ref, String presentation) { started.add(ref); }
        /**
         * Every ref type counts as valid, so rows never skip a ref for its type.
         */
        @Override public boolean isValidReftype(Class<? extends IAbstractRef> clazz) { return true; }
        @Override public void didInteract(IUIEventWrapper wrapper, IApiObject object) { interacted.add(object); }
    }

    /** Merges the screen and shows it in the app's list adapter, as the list fragments do. */
    private static Screen show(String json) throws Exception {
        // The app set-up comes first, because the merge and the adapter's rows read the app's
        // configuration.
        TikScreenToScreenModelMergeFuncTest.setUpApp();
        // The parsed JSON is merged with no earlier model, giving the screen's rows as screen
        // items.
        TikScreenModel model = TikScreenToScreenModelMergeFunc.merge(TikScreenToScreenModelMergeFuncTest.parse(json), null, null, true);
        // setup() takes the activity through its start-up, so content can be set and views
        // attached.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any view is made, so the rows are inflated with the app's theme.
        activity.setTheme(R.style.AppTheme);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Screen screen = new Screen(activity, list);
        // screen is given to the adapter in two roles, so every row callback ends up in its lists.
        ScreenItemsAmateureAdapter adapter = new ScreenItemsAmateureAdapter(activity, null, null, screen, screen);
        // Items are set before the adapter is attached, so the first layout binds them.
        adapter.setItems(model.getScreenItems());
        list.setAdapter(adapter);
        // Attaching the list to the activity's window makes isShown able to return true for its
        // views.
        activity.setContentView(list);
        layOut(list);
        return screen;
    }

    /** Sets the screen's next version into the shown list, as the list fragments do on an update. */
    private static void update(RecyclerView list, String json) throws Exception {
        ScreenItemsAmateureAdapter adapter = (ScreenItemsAmateureAdapter) list.getAdapter();
        // The same merge as in show, without an earlier model, so the rows come only from the new
        // JSON.
        adapter.setItems(TikScreenToScreenModelMergeFunc.merge(TikScreenToScreenModelMergeFuncTest.parse(json), null, null, true).getScreenItems());
        // Without this notice the list keeps the views bound to the old items.
        adapter.notifyDataSetChanged();
        layOut(list);
    }

    private static void layOut(RecyclerView list) {
        // Exactly 1080 wide and up to 100000 tall, so LinearLayoutManager lays out and binds every
        // row of these small screens and none stays off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
    }

    private static String news(int photos) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < photos; i++) {
            // A comma before every item but the first; ids run p0 up to p(photos−1).
            items.append(i == 0 ? "" : ",").append("{'_type':'Tik::ApiModel::RowMediaItem','_id':'p").append(i)
                    .append("','preview':'http://localhost/p").append(i).append(".jpg'}");
        }
        return "{'_type':'Tik::ApiModel::Screen','_id':'news','title':'News','items':["
                + "{'_type':'Tik::ApiModel::NewsEventRow','_id':'n','_sort':'01','title':'Saisonabschluss','media_items':[" + items + "]}]}";
    }

    private static List<View> shownMedia(RecyclerView list) {
        List<View> shown = new ArrayList<>();
        // The first preview image row in the list; the tests that call this show only one news
        // row.
        collectShownMedia(list.findViewById(com.tickaroo.ui.amateure.R.id.row_news_preview_image_row), shown);
        return shown;
    }

    private static void collectShownMedia(View view, List<View> out) {
        // A shown media view is counted without looking inside it, so a media view nested in
        // another is not counted twice.
        if (view instanceof TikAbsMediaView && view.isShown()) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShownMedia(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collectTextViews(View view, List<TextView> out) {
        // Unlike collectTexts, empty texts are skipped, so only views showing text are counted.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTextViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collectTexts(View view, List<String> out) {
        // Empty texts are kept here; the tests only check that certain texts are present.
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
