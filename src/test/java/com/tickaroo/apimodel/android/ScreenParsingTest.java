/*
 * Tests parsing, serialising and deep-copying of screen JSON through ModelOperations built with
 * both the API and the enterprise object factories. A shared sample screen mixes an event row, a
 * row of a type neither factory knows, a button row with a reference, an activity indicator row
 * and an enterprise admin button row. The tests check parsed fields and enums, that the unknown
 * row is dropped, that JSON round trips and deep copies compare equal, and that an unknown
 * top-level type fails.
 */
package com.tickaroo.apimodel.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.ActivityIndicatorState;
import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.IAboutRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IActivityIndicatorRow;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.enterprisemodel.IAdminButtonRow;
import com.tickaroo.sharedmodel.javamodel.ModelOperations;

import org.junit.Test;

import java.io.IOException;

/**
 * Screens as the app reads them: the model operations of the API and enterprise factories, as the
 * app's HTTP converter builds them.
 */
public class ScreenParsingTest {

    /**
     * Both factories are passed, so enterprise types such as AdminButtonRow resolve alongside the
     * API types.
     */
    private final ModelOperations ops = new ModelOperations(new ObjectFactory(), new com.tickaroo.enterprisemodel.android.ObjectFactory());

    /**
     * Written with single quotes for readability; the replace turns them into the double quotes
     * JSON needs. The Unheard row has a type neither factory knows.
     */
    private static final String SCREEN = ("{'_type':'Tik::ApiModel::Screen','_id':'team-1','title':'Team','items':["
            + "{'_type':'Tik::ApiModel::EventRow','_id':'e1','_sort':'0002','headline':'Goal','title':'1:0','appearance':['h','u'],"
            + "'state':{'_type':'Tik::ApiModel::LiveState','activestate':'running','text':'12 min','ts':1700000000}},"
            + "{'_type':'Tik::ApiModel::Unheard','_id':'x'},"
            + "{'_type':'Tik::ApiModel::ButtonRow','_id':'b1','title':'About','button_type':'d','disabled':true,"
            + "'ref':{'_type':'Tik::ApiModel::AboutRef'}},"
            + "{'_type':'Tik::ApiModel::ActivityIndicatorRow','_id':'a1','text':'Writing','state':'failure','_hidden':true},"
            + "{'_type':'Tik::EnterpriseModel::AdminButtonRow','_id':'push','title':'Push','button_type':'s'}]}").replace('\'', '"');

    @Test
    public void screenYieldsItsRowsWithTheirFieldsEnumsAndRefs() throws IOException {
        IScreen screen = ops.deserializeModel(SCREEN, IScreen.class);

        assertEquals("team-1", screen.get_id());
        IAbstractRow[] rows = screen.getItems();
        // the row of an unknown type is left out
        assertEquals(4, rows.length);

        // Rows keep their JSON order with the unknown row removed, which puts the button row at
        // index 1.
        IEventRow event = (IEventRow) rows[0];
        assertEquals("Goal", event.getHeadline());
        assertEquals("0002", event.get_sort());
        // The appearance codes stay strings and are compared with the enum's internal values.
        assertArrayEquals(new String[]{Appearance.Highlighted.getInternalValue(), Appearance.Unpublished.getInternalValue()}, event.getAppearance());
        assertEquals(ActiveState.Running, event.getState().getActivestate());
        // The text field belongs to the live state, so the more general state type is cast.
        assertEquals("12 min", ((ILiveState) event.getState()).getText());

        IButtonRow button = (IButtonRow) rows[1];
        // The one-letter button_type is read into the ButtonType enum.
        assertEquals(ButtonType.Destructive, button.getButtonType());
        assertTrue(button.getDisabled());
        assertTrue(button.getRef() instanceof IAboutRef);

        IActivityIndicatorRow indicator = (IActivityIndicatorRow) rows[2];
        assertEquals(ActivityIndicatorState.Failure, indicator.getState());
        assertTrue(indicator.get_hidden());

        IAdminButtonRow admin = (IAdminButtonRow) rows[3];
        assertEquals(ButtonType.Secondary, admin.getButtonType());
        // disabled is absent from this row's JSON and reads as false.
        assertFalse(admin.getDisabled());
    }

    @Test
    public void serializedScreenReadsBackEqual() throws IOException {
        IScreen screen = ops.deserializeModel(SCREEN, IScreen.class);
        // Serialising and reading back must give an equal screen, with enums such as the button
        // type surviving the trip.
        IScreen again = ops.deserializeModel(ops.serializeModel(screen), IScreen.class);

        assertEquals(screen, again);
        assertEquals(ButtonType.Destructive, ((IButtonRow) again.getItems()[1]).getButtonType());
        assertEquals(screen, screen.deepCopy());
    }

    @Test
    public void aCopiedRowHasArraysOfItsOwn() throws IOException {
        IEventRow event = (IEventRow) ops.deserializeModel(SCREEN, IScreen.class).getItems()[0];
        IEventRow copy = (IEventRow) event.deepCopy();
        // Writing into the copy's array must not reach the original, as it would if both shared
        // one array.
        copy.getAppearance()[0] = Appearance.Unpublished.getInternalValue();

        assertEquals(Appearance.Highlighted.getInternalValue(), event.getAppearance()[0]);
    }

    @Test
    public void adminRowsWithAFieldTheAppDoesNotKnowStillParse() throws IOException {
        // All three enterprise rows carry an appearance field; none of them may be dropped.
        String json = ("{'_type':'Tik::ApiModel::Screen','_id':'admin','items':["
                + "{'_type':'Tik::EnterpriseModel::AdminButtonRow','_id':'b','title':'Push','appearance':['h']},"
                + "{'_type':'Tik::EnterpriseModel::AdminAttributionRow','_id':'a','text':'Photo','appearance':['h']},"
                + "{'_type':'Tik::EnterpriseModel::AdRow','_id':'ad','appearance':['h']}]}").replace('\'', '"');

        IAbstractRow[] rows = ops.deserializeModel(json, IScreen.class).getItems();

        assertEquals(3, rows.length);
        assertEquals("Push", ((IAdminButtonRow) rows[0]).getTitle());
    }

    @Test
    public void locationKeepsAddressAndCoordinatesThroughCopyAndJson() throws IOException {
        String json = ("{'_type':'Tik::ApiModel::Location','_id':'l1','title':'Stadium','lat':'48.1','lng':'11.5',"
                + "'address':'Main St 1','city':'Town','zip':'12345','country':'DE'}").replace('\'', '"');
        ILocation location = ops.deserializeModel(json, ILocation.class);

        assertEquals("Stadium", location.getTitle());
        assertEquals("48.1", location.getLat());
        assertEquals("Main St 1", location.getAddress());
        assertEquals("DE", location.getCountry());
        // state is not in the JSON and stays null.
        assertNull(location.getState());
        assertEquals(location, location.deepCopy());
        assertEquals(location, ops.deserializeModel(ops.serializeModel(location), ILocation.class));
    }

    @Test
    public void topLevelObjectOfUnknownTypeIsAnError() {
        try {
            // Unlike an unknown row inside items, which is skipped, an unknown top-level type
            // makes parsing throw an IOException with this message.
            ops.deserializeModel("{\"_type\":\"Tik::ApiModel::Unheard\"}", IScreen.class);
            // Reached only if no exception was thrown.
            fail();
        } catch (IOException expected) {
            assertEquals("Object was not parsable", expected.getMessage());
        }
    }
}
