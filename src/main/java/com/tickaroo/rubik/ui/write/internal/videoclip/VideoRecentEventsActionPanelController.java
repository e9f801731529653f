/*
 * Builds a simple action panel whose menu lists up to four of the current game's events, skipping
 * locally deleted ones, and passes the chosen menu action on to the form provider. The constructor
 * and updatePanelContent both rebuild the descriptor from formProvider.getGame(). getLastEvents
 * filters the game's events, and makeDescriptor renders each one through EventRowBuilder into a
 * menu action. The panel is created with this object as its delegate, so a tap reaches
 * triggerRubikAction, which hands the action to the form provider. dispose drops the panel
 * reference, so updatePanelContent must not be called after it.
 */
package com.tickaroo.rubik.ui.write.internal.videoclip;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.EventRowBuilder;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.IActionPanelPresenter;
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel;
import com.tickaroo.rubik.ui.write.internal.ITickerGameFormProvider;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikConstants;

import java.util.ArrayList;
import java.util.List;

public class VideoRecentEventsActionPanelController implements IActionPanelDelegate {

    /**
     * Caps the menu at this many entries. It counts entries added, not events examined, so events
     * dropped for having no text and no icon don't use up a slot.
     */
    private final int numLastEvents = 4;
    private final IRubikEnvironment environment;
    private final IRubikSportstypeManager sportstypeManager;
    private final IRubikSportstype sportstype;
    private ITickerGameFormProvider formProvider;

    ISimpleActionPanel actionPanel;


    @JsExport
    public VideoRecentEventsActionPanelController(IRubikEnvironment environment, IActionPanelPresenter presenter, IFormFieldGroup formFieldGroup, IRubikSportstypeManager sportstypeManager, IRubikSportstype sportstype, ITickerGameFormProvider formProvider) {
        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
        this.sportstype = sportstype;
        this.formProvider = formProvider;
        // makeDescriptor runs before the panel exists, so it uses only the fields set above and
        // never actionPanel.
        this.actionPanel = presenter.createSimpleActionPanel(formFieldGroup, makeDescriptor(formProvider.getGame()), this);
    }

    public void updatePanelContent(){
        // Rebuilds the whole descriptor from the game as it is now instead of patching entries, so
        // edits and deletions since the last call show up. This dereferences actionPanel, so it
        // needs the panel that dispose clears.
        actionPanel.updateDescriptor(makeDescriptor(formProvider.getGame()));
    }

    private SimpleActionPanelDescriptor makeDescriptor(IGame game){
        // make list of last events
        List<IRubikMenuAction> menuActionList = new ArrayList<>();

        // Holds the non-deleted events in the game's array order. The loop takes from the front of
        // this list, so the shown entries are the first qualifying ones in that order.
        List<IEvent> events = getLastEvents();
        if(events != null && events.size() > 0){
            for (IEvent event : events) {
                // Renders the event as a feed row without edit actions or media, which gives the
                // headline, title, icon and state used for the menu text.
                IEventRow eventRow = EventRowBuilder.buildEventRow(environment, sportstypeManager, new RenderingOptionsBuilder().withoutEditEventActions().withoutMedia().build(), game, event);
                IAbstractState state = eventRow.getState();

                IRubikMenuAction menuItem = environment.getApiFactory().createRubikMenuAction();
                // The id joins the PreviousEventAction prefix with the event's local id, so each
                // entry's id is distinct, and internal keeps the bare local id for whoever handles
                // the action.
                menuItem.set_id(EventChooseFormProvider.PreviousEventAction + event.getLocalId());
                menuItem.setInternal(event.getLocalId());

                // Try to create the title and subtitle
                if(environment.getModelOperations().isInstanceOf(state, ILiveState.class)){
                    // Live-state rows take the title from the state text and merge headline and
                    // title into one subtitle. For example, headline "Goal" and title "Smith" give
                    // "Goal - Smith"; if only one of them is present, that one is used alone.
                    String titleText = ((ILiveState)state).getText();
                    if(Helpers.isStringNotEmpty(titleText)) menuItem.setTitle(titleText);

                    if(Helpers.isStringNotEmpty(eventRow.getHeadline()) && Helpers.isStringNotEmpty(eventRow.getTitle())){
                        menuItem.setSubtitle(eventRow.getHeadline() + " - " + eventRow.getTitle());
                    } else if(Helpers.isStringNotEmpty(eventRow.getTitle())){
                        menuItem.setSubtitle(eventRow.getTitle());
                    } else if(Helpers.isStringNotEmpty(eventRow.getHeadline())){
                        menuItem.setSubtitle(eventRow.getHeadline());
                    }
                } else {
                    // Other rows map headline to title and title to subtitle directly, and leave
                    // either one unset when it is empty.
                    if(Helpers.isStringNotEmpty(eventRow.getHeadline())){
                        menuItem.setTitle(eventRow.getHeadline());
                    }
                    if(Helpers.isStringNotEmpty(eventRow.getTitle())){
                        menuItem.setSubtitle(eventRow.getTitle());
                    }
                }

                menuItem.setIcon(eventRow.getIcon());

                // An entry with no title, subtitle or icon would render blank, so it is dropped
                // and does not count toward the cap.
                if(Helpers.isStringNotEmpty(menuItem.getTitle()) || Helpers.isStringNotEmpty(menuItem.getSubtitle()) || Helpers.isStringNotEmpty(menuItem.getIcon())){
                    menuActionList.add(menuItem);
                }

                // Example: with six events where the second yields nothing visible, the entries
                // come from events one, three, four and five, and the loop stops before the sixth.
                if(menuActionList.size() == numLastEvents) break;
            }
        }

        // An empty game, or one with only deleted events, yields an empty menu array, not null.
        return new SimpleActionPanelDescriptor(menuActionList.toArray(new IRubikMenuAction[menuActionList.size()]), null);
    }

    private List<IEvent> getLastEvents(){
        List<IEvent> result = new ArrayList<>();
        // A null game or a null or empty events array gives an empty list, so makeDescriptor never
        // receives null from here.
        if(formProvider.getGame() != null){
            IEvent[] events = formProvider.getGame().getEvents();

            if(events != null && events.length > 0){
                for (IEvent event : events) {
                    // Only the deleted local status is excluded, and every other status is kept.
                    if(event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue())
                        result.add(event);
                }
            }
        }

        return result;
    }

    public void dispose() {
        this.actionPanel = null;
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        // Menu selections are not handled here. The form provider receives the action with the id
        // and internal value set in makeDescriptor.
        this.formProvider.triggerRubikAction(action);
    }
}
