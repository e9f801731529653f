/*
 * Drives a player auto-complete form field whose suggestions come either from a remote lookup or
 * from a local, alphabetically sorted list. The local list is built from the organization's
 * players, filtered by team ids (or by sport type when no team ids are set), and merged with any
 * players passed in. The constructor picks the suggestion source from the amateur-player feature
 * and the presence of an organization, and updateSuggestionParameters later re-checks the same
 * condition to refresh it. Values move between IPlayer and ISuggestionItem in both directions, and
 * validate applies length rules only to players that have no id.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.OrganizationHelper;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.internal.IAutoCompleteController;
import com.tickaroo.rubik.ui.create.internal.LocalAutoCompleteController;
import com.tickaroo.rubik.ui.create.internal.RemoteAutoCompleteController;
import com.tickaroo.rubik.ui.create.internal.SuggestionItemAlphabeticComparator;
import com.tickaroo.rubik.ui.forms.client.IAutoCompleteFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@JsType
public class PlayerSelectFormFieldController extends AbstractFieldController<IPlayer, IAutoCompleteFormField> implements IAutoCompleteFormFieldDelegate<IAutoCompleteFormField>, IPlayerFormFieldController, IFormFieldTraitUpdatableTitle {

    private final boolean required;
    private final IOrganization organization;
    /**
     * Extra players merged into the local suggestion list; updateSuggestionParameters replaces
     * them.
     */
    private IPlayer[] players;
    /**
     * Filter for organization players in the local list; also copied onto new players when it
     * holds exactly one id.
     */
    private String[] teamIds;
    private final String localId;
    private final Handler<PlayerSelectFormFieldController> valueChanged;

    /**
     * Stays null whenever a remote suggestion source is used, and the descriptor is told whether a
     * local list exists from this being non-null.
     */
    private ISuggestionList possibleValues;
    private final IAutoCompleteController autoCompleteController;
    private final IRubikSportstypeManager sportstypeManager;


    @JsExport()
    public PlayerSelectFormFieldController(IRubikEnvironment env, IAutoCompleteFormFieldPresenter ap, IFormFieldGroup group, IRubikSportstypeManager sportstypeManager, String templateId, String localId, Builder builder) {
        super(env, templateId);
        this.sportstypeManager = sportstypeManager;
        this.localId = localId;
        this.organization = builder.organization;
        this.players = builder.players;
        this.teamIds = builder.teamIds;
        this.required = builder.required;
        this.valueChanged = builder.handler;

        // Converted before the field exists so it can be the descriptor's initial item; a null
        // default gives a null item.
        ISuggestionItem item = playerToSuggestion(builder.defaultValue);

        // The local list is only built when the amateur-player feature is off and an organization
        // is present; otherwise possibleValues stays null, and that selects a remote controller
        // below.
        if((sportstypeManager != null && sportstypeManager.featureAmateurPlayer()) || organization == null) {
            possibleValues = null;
        } else {
            updatePossibleValues();
        }

        AutoCompleteFieldDescriptor descriptor = new AutoCompleteFieldDescriptor(builder.title, builder.altText, item, !OrganizationHelper.isStrictSportsdataMode(organization), builder.required, builder.deletable, builder.needsExplicitChange, possibleValues != null, builder.isEnabled);
        // formField is assigned here, before the controllers are created, so the suggestion
        // handlers below can push results into it; only the remote handlers guard against it being
        // null.
        formField = ap.createAutoCompleteFormField(group, descriptor,this);
        formField.setVisible(builder.visible);

        if(sportstypeManager != null && sportstypeManager.featureAmateurPlayer()) {
            // Amateur mode: remote lookup scoped by this controller's localId and narrowed by the
            // current team ids.
            autoCompleteController = new RemoteAutoCompleteController<>(env, RemoteAutoCompleteController.Type.Player, templateId, localId, new Handler<ISuggestionList>() {
                @Override
                public void handle(ISuggestionList list) {
                    if(formField != null) {
                        formField.updateAutoComplete(list);
                    }
                }
            });
            ((RemoteAutoCompleteController) autoCompleteController).setTeamIds(teamIds);

        } else {
            if(possibleValues == null) {
                // No organization: remote lookup with no local id, still narrowed by team ids.
                autoCompleteController = new RemoteAutoCompleteController<>(env, RemoteAutoCompleteController.Type.Player, templateId, null, new Handler<ISuggestionList>() {
                    @Override
                    public void handle(ISuggestionList list) {
                        if(formField != null) {
                            formField.updateAutoComplete(list);
                        }

                    }
                });
                ((RemoteAutoCompleteController) autoCompleteController).setTeamIds(teamIds);

            } else {
                // Filters the precomputed possibleValues list locally.
                autoCompleteController = new LocalAutoCompleteController(env, possibleValues, new Handler<ISuggestionList>() {
                    @Override
                    public void handle(ISuggestionList list) {
                        formField.updateAutoComplete(list);
                    }
                });
            }
        }
    }

    /**
     * Must only run with a non-null organization, which both callers check first. Items are keyed
     * by player id, so an organization player overwrites a passed-in player with the same id. For
     * example, a passed player with id "1" and an organization player "1" on a listed team give
     * one item, built from the organization's copy. An empty teamIds array keeps no organization
     * players at all.
     */
    private void updatePossibleValues() {
        possibleValues = environment.getApiFactory().createSuggestionList();
        
        HashMap<String,ISuggestionItem> playerToItem = new HashMap<>();
        if(players != null) {
            for(IPlayer p : players) {
                playerToItem.put(p.get_id(), playerToSuggestion(p));
            }
        }

        IPlayer[] dataPlayers = organization.getPlayers();
        if(dataPlayers != null) {
            for (IPlayer p : dataPlayers) {
                if(teamIds != null) {
                    for(String t : teamIds) {
                        // A player is kept as soon as its team matches any listed team id, so a
                        // match is never added twice.
                        if(t.equals(p.getTeamId())) {
                            playerToItem.put(p.get_id(), playerToSuggestion(p));
                            break;
                        }
                    }
                } else {
                    // Without team ids, organization players are kept only when their sport type
                    // equals this field's sportstypeId.
                    if(sportstypeId.equals(p.getSportstype())) {
                        playerToItem.put(p.get_id(), playerToSuggestion(p));
                    }
                }
            }
        }
        
        List<ISuggestionItem> possibleValueItems = new ArrayList<>(playerToItem.values());
        Collections.sort(possibleValueItems, new SuggestionItemAlphabeticComparator());
        // Sized from the map, which matches the list copied from its values, so toArray fills this
        // array instead of allocating a new one.
        ISuggestionItem[] itemArray = new ISuggestionItem[playerToItem.size()];
        possibleValueItems.toArray(itemArray);
        possibleValues.setItems(itemArray);
    }

    /*
     * IAutoCompleteFormFieldDelegate Implementation
     */
    @Override
    public ISuggestionList getPossibleValues() {
        return possibleValues;
    }

    /**
     * Returns the controller itself as the Cancellable, so a caller can cancel the request it just
     * started.
     */
    @Override
    public Cancellable requestAutoCompleteUpdate(String query) {
        autoCompleteController.requestUpdate(query);
        return autoCompleteController;
    }

    /*
     * Helper Methods
     */
    protected ISuggestionItem playerToSuggestion(IPlayer player) {
        if(player != null) {
            ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
            item.setTitle(player.getName());
            item.set_id(player.get_id());
            item.setSubtitle(player.getNumber());
            return item;
        }
        return null;
    }

    /**
     * Needs a title; the id is copied as it is, so it may be null or empty, and validate treats
     * that case as a new name. A team id is set only when exactly one is known, because with
     * several the right one cannot be chosen.
     */
    protected IPlayer suggestionToPlayer(ISuggestionItem item) {
        if(item != null && item.getTitle() != null) {
            IPlayer p = environment.getWriteFactory().createPlayer();
            p.set_id(item.get_id());
            p.setName(Helpers.getTrimmedString(item.getTitle()));
            if(teamIds != null && teamIds.length == 1) {
                p.setTeamId(teamIds[0]);
            }
            p.setSportstype(sportstypeId);
            return p;
        }
        return null;
    }
    
    /*
     * IFormFieldController Interface
     */
    @Override
    public IPlayer getValue() {
        // Returns null when there is no field, no selected item, or a title that trims to empty;
        // for example, a title of "   " becomes "" and yields null.
        if(formField != null) {
            ISuggestionItem value = formField.getValue();
            IPlayer result = suggestionToPlayer(value);
            if (result != null) {
                String title = result.getName();
                if (title != null && !title.equals("")) {
                    return result;
                }
            }
        }
        return null;
    }

    @Override
    public void setValue(IPlayer player) {
        // A null player gives a null item, which is what the field receives to clear it.
        ISuggestionItem item = playerToSuggestion(player);
        formField.setValue(item);
    }

    private boolean isPossibleValue(String p) {
        for(ISuggestionItem s : possibleValues.getItems()) {
            if(s.get_id().equals(p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Players with an id always pass. A player without an id fails when its trimmed name has fewer
     * than 3 or more than 128 characters; "ab" is too short. A missing value fails only when the
     * field is required. Any earlier error is cleared on success.
     */
    @Override
    public boolean validate() {
        IPlayer player = getValue();
        if (player != null) {
            String id = player.get_id();
            if(id == null || id.equals("")) {
                if(player.getName().length() < 3) {
                    setError(locale.formEventPlayerSelectFieldTooShort());
                    return false;
                } else if(player.getName().length() > 128) {
                    setError(locale.formEventSelectPlayerFieldTooLong());
                    return false;
                }
            }
        } else if (required) {
            setError(locale.formEventSelectPlayerMissing());
            return false;
        }
        setError(null);

        return true;
    }


    /**
     * Uses the same condition as the constructor: the remote path only forwards the new team ids,
     * while the local path rebuilds the list. The cast relies on the constructor having created a
     * LocalAutoCompleteController under that condition.
     */
    @Override
    public void updateSuggestionParameters(String[] teamIds, IPlayer[] players) {
        this.teamIds = teamIds;
        this.players = players;

        if((sportstypeManager != null && sportstypeManager.featureAmateurPlayer()) || organization == null) {
            autoCompleteController.setTeamIds(teamIds);
        } else {
            updatePossibleValues();
            ((LocalAutoCompleteController) autoCompleteController).setPossibleValues(possibleValues);
        }
    }

    @Override
    public void formFieldValueChanged() {
        // The base handling runs before the optional handler from the Builder.
        super.formFieldValueChanged();
        if (valueChanged != null) {
            valueChanged.handle(this);
        }
    }

    @Override
    public void create() {
        // Reports the current value through the same path as a user change, so the value handler
        // also sees the initial value.
        formFieldValueChanged();
    }

    @Override
    public void setTitle(String title) {
        if(formField != null) {
            formField.setTitle(title);
        }
    }

    @Override
    public void setVisible(boolean b) {
        if(formField != null) {
            formField.setVisible(b);
        }
    }

    @Override
    public void dispose() {
        // Cancels any pending suggestion request before the base disposal.
        autoCompleteController.cancel();
        super.dispose();
    }


    /**
     * Collects the constructor settings. The defaults give an optional, non-deletable, visible and
     * enabled field with an empty alt text and no default value.
     */
    public static class Builder {
        IPlayer defaultValue = null;
        IOrganization organization = null;
        IPlayer[] players = null;
        String[] teamIds = null;
        String title = null;
        String altText = "";
        boolean required = false;
        boolean deletable = false;
        boolean visible = true;
        boolean needsExplicitChange = false;
        boolean isEnabled = true;

        Handler<PlayerSelectFormFieldController> handler = null;

        public Builder withDefaultValue(IPlayer defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder withOrganization(IOrganization organization) {
            this.organization = organization;
            return this;
        }

        public Builder withPlayers(IPlayer[] players) {
            this.players = players;
            return this;
        }

        public Builder withTeamIds(String[] teamIds) {
            this.teamIds = teamIds;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }
        public Builder withAltText(String altText) {
            this.altText = altText;
            return this;
        }

        public Builder isRequired(boolean required) {
            this.required = required;
            return this;
        }

        public Builder isDeletable(boolean deletable) {
            this.deletable = deletable;
            return this;
        }

        public Builder isVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder isEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            return this;
        }

        public Builder needsExplicitChange(boolean needsExplicitChange) {
            this.needsExplicitChange = needsExplicitChange;
            return this;
        }

        public Builder withValueHandler(Handler<PlayerSelectFormFieldController> handler) {
            this.handler = handler;
            return this;
        }

        /**
         * eventId becomes the controller's localId, which only the amateur-mode remote lookup
         * uses.
         */
        public PlayerSelectFormFieldController build(IRubikEnvironment env, IAutoCompleteFormFieldPresenter ap, IFormFieldGroup group, IRubikSportstypeManager sportstypeManager, String templateId, String eventId) {
            return new PlayerSelectFormFieldController(env, ap, group, sportstypeManager, templateId, eventId, this);
        }
    }
}
