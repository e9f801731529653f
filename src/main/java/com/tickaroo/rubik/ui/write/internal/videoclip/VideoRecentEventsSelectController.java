/*
 * Wraps a select-item-list form field that lists the game's events, and turns a picked item into a
 * PreviousEventAction for the form provider. The instance does not build the items itself. The
 * static getLastEvents filters out locally deleted events and renders each one through
 * EventRowBuilder and StateBuilder into an actionable row, and the resulting array is passed into
 * the constructor. The field is created with this object as its delegate, so picks come back
 * through itemSelected. dispose clears the field reference, and setFormField lets the field
 * replace it.
 */
package com.tickaroo.rubik.ui.write.internal.videoclip;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IEventRowItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.EventRowBuilder;
import com.tickaroo.rubik.presenter.StateBuilder;
import com.tickaroo.rubik.ui.forms.SelectItemListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISelectItemListFormField;
import com.tickaroo.rubik.ui.forms.client.ISelectItemListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ISelectItemListFormFieldPresenter;
import com.tickaroo.rubik.ui.write.internal.ITickerGameFormProvider;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikConstants;

import java.util.ArrayList;
import java.util.List;

public class VideoRecentEventsSelectController implements ISelectItemListFormFieldDelegate {

    private final int numLastEvents = 4;
    private final IRubikEnvironment environment;
    private ITickerGameFormProvider formProvider;

    ISelectItemListFormField itemListFormField;


    @JsExport
    public VideoRecentEventsSelectController(IRubikEnvironment environment, ISelectItemListFormFieldPresenter presenter, IFormFieldGroup formFieldGroup, ITickerGameFormProvider formProvider, IRubikActionableRowItem[] items) {
        this.environment = environment;
        this.formProvider = formProvider;

        // From here on the field calls itemSelected and setFormField on this instance.
        this.itemListFormField = presenter.createSelectItemListFormField(formFieldGroup, makeDescriptor(items), this);
    }

    private SelectItemListFormFieldDescriptor makeDescriptor(IRubikActionableRowItem[] items){
        // Only the item array is supplied; the two leading descriptor arguments are left null.
        return new SelectItemListFormFieldDescriptor(null, null, items);
    }

    @Override
    public void setFormField(ISelectItemListFormField iSelectItemListFormField) {
        // Replaces the reference stored by the constructor, so a later dispose clears whichever
        // field was set last.
        this.itemListFormField = iSelectItemListFormField;
    }

    @Override
    public void formFieldValueChanged() {

    }

    @Override
    public void itemSelected(IRubikActionableRowItem rubikActionableRowItem) {
        // Unlike the row ids, the action id is the bare PreviousEventAction prefix. The event's
        // local id travels only in internal, copied from the picked row.
        IRubikAction actionAction = this.environment.getApiFactory().createRubikMenuAction();
        actionAction.set_id(EventChooseFormProvider.PreviousEventAction);
        actionAction.setInternal(rubikActionableRowItem.getInternal());
        this.formProvider.triggerRubikAction(actionAction);
    }

    /**
     * Builds a row for every qualifying event with no count limit. A null game, or one without
     * non-deleted events, yields an empty array.
     */
    public static IRubikActionableRowItem[] getLastEvents(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IGame game){
        List<IEvent> events = getLast(game);
        return makeActionableItems(environment, sportstypeManager, game, events);
    }

    private static List<IEvent> getLast(IGame game){
        List<IEvent> result = new ArrayList<>();
        // A null game gives an empty list, so makeActionableItem, which dereferences game, is
        // never reached.
        if(game != null){
            IEvent[] events = game.getEvents();

            if(events != null && events.length > 0){
                for (IEvent event : events) {
                    // Only the deleted local status is excluded, and the array order is kept.
                    if(event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue())
                        result.add(event);
                }
            }
        }

        return result;
    }

    public void dispose() {
        this.itemListFormField = null;
    }

    private static IRubikActionableRowItem makeActionableItem(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IGame game, IEvent event) {
        IRubikActionableRowItem actionableRowItem = environment.getApiFactory().createRubikActionableRowItem();
        // Uses the same id scheme as the action panel's menu entries: the prefix plus the local
        // id, with the bare local id in internal.
        actionableRowItem.set_id(EventChooseFormProvider.PreviousEventAction + event.getLocalId());
        actionableRowItem.setInternal(event.getLocalId());

        IEventRowItem rowItem = environment.getApiFactory().createEventRowItem();
        IEventRow eventRow = EventRowBuilder.buildEventRow(environment, sportstypeManager, new RenderingOptionsBuilder().withoutEditEventActions().withoutMedia().build(), game, event);
        // The row state comes from StateBuilder's simple event state for the game's sportstype,
        // not from the rendered event row's own state.
        rowItem.setState(StateBuilder.buildSimpleEventState(environment, sportstypeManager.findSportstype(game.getSportstype()), game, event));
        rowItem.setIcon(eventRow.getIcon());

        if(Helpers.isStringNotEmpty(eventRow.getHeadline())){
            rowItem.setTitle(eventRow.getHeadline());
        }
        if(Helpers.isStringNotEmpty(eventRow.getTitle())){
            rowItem.setSubtitle(eventRow.getTitle());
        }

        // The item is kept only if it has a title or a subtitle. An icon alone is not enough, so
        // an event whose row has only an icon returns null here.
        if(!Helpers.isStringEmptyOrNull(rowItem.getTitle()) || !Helpers.isStringEmptyOrNull(rowItem.getSubtitle())){
            actionableRowItem.setItem(rowItem);
        } else {
            actionableRowItem = null;
        }

        return actionableRowItem;
    }

    private static IRubikActionableRowItem[] makeActionableItems(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IGame game, List<IEvent> events) {
        List<IRubikActionableRowItem> result = new ArrayList<>();

        for (int i = 0; i < events.size(); i++) {
            IRubikActionableRowItem rubikActionableRowItem = makeActionableItem(environment, sportstypeManager, game, events.get(i));
            // Null results are skipped, so the array holds only displayable rows, in event order.
            if (rubikActionableRowItem != null) result.add(rubikActionableRowItem);
        }

        return result.toArray(new IRubikActionableRowItem[]{});
    }
}
