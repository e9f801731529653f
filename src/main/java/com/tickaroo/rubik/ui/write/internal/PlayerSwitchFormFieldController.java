/*
 * Shows a fixed array of players as a segment switch, with one segment per player labelled with
 * the player's name in array order. Selection is stored as a segment index: the constructor and
 * setValue find a player's index by matching ids, and getValue maps the index back to the player
 * at that position, so the array order must stay as given. validate always succeeds and
 * updateSuggestionParameters leaves the list unchanged.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.sync.IPlayer;

@JsType
public class PlayerSwitchFormFieldController extends AbstractFieldController<IPlayer, ISegmentSwitchFormField> implements IPlayerFormFieldController {
    private final IPlayer[] players;

    protected PlayerSwitchFormFieldController(IRubikEnvironment env, ISegmentSwitchFormFieldPresenter factory, IFormFieldGroup group, String templateId, String title, IPlayer[] players, IPlayer currValue) {
        super(env, templateId);

        this.players = players;

        // Stays null when there is no current value or its id matches no player, so no segment
        // starts selected.
        IIntValue segmentIndex = null;
        if(currValue != null) {
            for(int i=0; i<players.length; i++) {
                if (players[i].get_id().equals(currValue.get_id())) {
                    segmentIndex = env.getApiFactory().createIntValue();
                    segmentIndex.setValue(i);
                    break;
                }
            }
        }

        String[] titles = new String[players.length];
        for(int i=0;i<players.length;i++) {
            titles[i] = players[i].getName();
        }
        formField = factory.createSegementSwitchFormField(group, new SegmentSwitchFormFieldDescriptor(title, env.locale().general().formEventSelectPlayerFieldAltText(), segmentIndex, true, titles), this);
    }


    @Override
    public void setValue(IPlayer player) {
        // For example, a player whose id matches players[2] selects segment 2; a null or unmatched
        // player sets a null index and clears the selection.
        IIntValue segmentIndex = null;
        if(player != null) {
            for(int i=0; i<players.length; i++) {
                if (players[i].get_id().equals(player.get_id())) {
                    segmentIndex = environment.getApiFactory().createIntValue();
                    segmentIndex.setValue(i);
                    formField.setValue(segmentIndex);
                    return;
                }
            }
        }
        formField.setValue(segmentIndex);
    }

    @Override
    public IPlayer getValue() {
        // The stored index is used directly as a position in players, so it depends on the array
        // given to the constructor.
        IIntValue iValue = formField.getValue();
        if(iValue != null) {
            return players[iValue.getValue()];
        }
        return null;
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public void setTitle(String title) {
        if(formField != null) {
            formField.setTitle(title);
        }
    }

    @Override
    public void updateSuggestionParameters(String[] teamIds, IPlayer[] players) {
        //No update possible (list is fixed)
    }

}
