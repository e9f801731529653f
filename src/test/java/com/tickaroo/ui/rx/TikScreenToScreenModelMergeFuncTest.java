/*
 * Checks how the merge turns backend screens into the list model: it orders rows, replaces or
 * deletes them by `_id`, resets, assigns card view types, and adds the footer and spacer rows.
 * `parse` builds IScreen objects from JSON written with single quotes. Each test merges a first
 * screen with no previous state, then passes that result's screen and model back in with an
 * update. `setUpApp` provides the app config the merge needs and is public so other tests can
 * reuse it.
 */
package com.tickaroo.ui.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITextRow;
import com.tickaroo.apimodel.android.ObjectFactory;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikHttpConfig;
import com.tickaroo.common.config.TikUiConfig;
import com.tickaroo.common.http.client.TikModelOperationsConverterFactory;
import com.tickaroo.imageloader.glide.GlideImageLoader;
import com.tickaroo.ui.model.screen.TikCardViewType;
import com.tickaroo.ui.model.screen.TikFooterRow;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.model.screen.TikSpacerRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * How an updated screen from the backend is merged into the list shown: rows by _id and _sort,
 * deletes, resets, card types, footer and spacers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TikScreenToScreenModelMergeFuncTest {

    /**
     * Rows come out by `_sort` descending, so a (0003), b (0002), c (0001) gives the order a, b,
     * c.
     */
    private static final String FIRST = "{'_type':'Tik::ApiModel::Screen','_id':'s','title':'Team','items':["
            + "{'_type':'Tik::ApiModel::TextRow','_id':'a','_sort':'0003','text':'A'},"
            + "{'_type':'Tik::ApiModel::TextRow','_id':'b','_sort':'0002','text':'B'},"
            + "{'_type':'Tik::ApiModel::TextRow','_id':'c','_sort':'0001','text':'C'}]}";

    @Before
    public void setUp() {
        setUpApp();
    }

    /** The configuration the app's Application sets up. */
    public static void setUpApp() {
        // Sets the singleton only once per process and never clears it, so a later test sees the
        // config from whoever set it first.
        if (!Tickaroo.isInitialized()) {
            Application app = RuntimeEnvironment.getApplication();
            Tickaroo.setSingletonInstance(new Tickaroo.Builder()
                    .httpConfig(new TikHttpConfig.Builder("client", "app", new GlideImageLoader(), app.getPackageName()).build())
                    .uiConfig(new TikUiConfig.Builder().setSpacerConfig(app.getResources()).build())
                    .build());
        }
    }

    public static IScreen parse(String json) throws Exception {
        // Every single quote becomes a double quote, so test JSON cannot contain an apostrophe
        // inside a value. Two ObjectFactory instances are registered, one from apimodel and one
        // from enterprisemodel.
        return TikModelOperationsConverterFactory.INSTANCE
                .with(new ObjectFactory(), new com.tickaroo.enterprisemodel.android.ObjectFactory())
                .getModelOperations().deserializeModel(json.replace('\'', '"'), IScreen.class);
    }

    private static List<String> ids(TikScreenModel model) {
        List<String> ids = new ArrayList<>();
        for (TikScreenItem item : model.getScreenItems()) {
            // Spacer rows are reported as "spacer" instead of by id.
            ids.add(item.getRow() instanceof TikSpacerRow ? "spacer" : item.getRow().get_id());
        }
        return ids;
    }

    /**
     * Returns the first row whose `_id` matches, or null; a missing id shows up as a
     * NullPointerException in the assertion that uses it.
     */
    private static TikScreenItem item(TikScreenModel model, String id) {
        for (TikScreenItem item : model.getScreenItems()) {
            if (id.equals(item.getRow().get_id())) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void updateInsertsReplacesAndDeletesRowsByIdInSortOrder() throws Exception {
        // The arguments are the new screen, the previous screen, the previous model and whether to
        // add a footer.
        TikScreenModel first = TikScreenToScreenModelMergeFunc.merge(parse(FIRST), null, null, false);
        assertEquals(Arrays.asList("a", "b", "c"), ids(first));

        IScreen update = parse("{'_type':'Tik::ApiModel::Screen','_id':'s','title':'Team 2','items':["
                + "{'_type':'Tik::ApiModel::TextRow','_id':'b','_sort':'0002','text':'B2'},"
                + "{'_type':'Tik::ApiModel::TextRow','_id':'d','_sort':'0004','text':'D'},"
                + "{'_type':'Tik::ApiModel::TextRow','_id':'c','_delete':true}]}");
        // Trace: b is replaced with text B2, d is inserted with sort 0004, c is deleted, and a
        // stays from the first model, giving d (0004), a (0003), b (0002).
        TikScreenModel merged = TikScreenToScreenModelMergeFunc.merge(update, first.getScreen(), first, false);

        assertEquals(Arrays.asList("d", "a", "b"), ids(merged));
        assertEquals("B2", ((ITextRow) item(merged, "b").getRow()).getText());
        assertEquals("Team 2", merged.getScreen().getTitle());
        // Three rows in one card give top, center and bottom in that order.
        assertEquals(TikCardViewType.VIEWTYPE_TOP, item(merged, "d").getCardViewType());
        assertEquals(TikCardViewType.VIEWTYPE_CENTER, item(merged, "a").getCardViewType());
        assertEquals(TikCardViewType.VIEWTYPE_BOTTOM, item(merged, "b").getCardViewType());
    }

    @Test
    public void resetScreenReplacesTheRowsShownBefore() throws Exception {
        TikScreenModel first = TikScreenToScreenModelMergeFunc.merge(parse(FIRST), null, null, false);
        // With `reset` true the old rows a, b and c are dropped, even though z has no `_sort`.
        IScreen reset = parse("{'_type':'Tik::ApiModel::Screen','_id':'s','reset':true,'items':["
                + "{'_type':'Tik::ApiModel::TextRow','_id':'z','text':'Z'}]}");

        TikScreenModel merged = TikScreenToScreenModelMergeFunc.merge(reset, first.getScreen(), first, false);

        assertEquals(Arrays.asList("z"), ids(merged));
        // A card holding a single row is SINGLE.
        assertEquals(TikCardViewType.VIEWTYPE_SINGLE, merged.getScreenItems().get(0).getCardViewType());
    }

    @Test
    public void footerComesLastAndTheRowBeforeItClosesTheCard() throws Exception {
        // Three rows plus the footer, so the footer sits at index 3 and row c at index 2 gets
        // BOTTOM.
        TikScreenModel model = TikScreenToScreenModelMergeFunc.merge(parse(FIRST), null, null, true);

        List<TikScreenItem> items = model.getScreenItems();
        assertTrue(items.get(3).getRow() instanceof TikFooterRow);
        assertEquals(TikCardViewType.VIEWTYPE_BOTTOM, items.get(2).getCardViewType());
    }

    @Test
    public void spacersFollowEventRowsAndMenuStateSurvivesAnUpdate() throws Exception {
        String screen = "{'_type':'Tik::ApiModel::Screen','_id':'s','items':["
                + "{'_type':'Tik::ApiModel::EventRow','_id':'e','_sort':'0002','title':'Goal'},"
                + "{'_type':'Tik::ApiModel::TextRow','_id':'t','_sort':'0001','text':'T'}]}";
        TikScreenModel first = TikScreenToScreenModelMergeFunc.merge(parse(screen), null, null, false);
        // A spacer follows the event row but not the text row; e (0002) comes before t (0001).
        assertEquals(Arrays.asList("e", "spacer", "t"), ids(first));
        // The menu state lives on the merged item, not on the backend row, so merging the same
        // screen again must carry it over.
        item(first, "e").setMenuHidden(false);

        TikScreenModel again = TikScreenToScreenModelMergeFunc.merge(parse(screen), first.getScreen(), first, false);

        // spacers are rebuilt, not piled up, and the opened menu stays open
        assertEquals(Arrays.asList("e", "spacer", "t"), ids(again));
        assertFalse(item(again, "e").isMenuHidden());
    }
}
