/*
 * Drives a search panel inside a create form. An autocomplete field offers filter suggestions, a
 * tag list shows the active filters, and an item list shows the games found by a ticker search on
 * the write API. Picking or deleting a filter updates the selected-filter fields, redraws the
 * filter list, recomputes the suggestions and sends a new search. Each status-200 response
 * replaces the stored collection, and both the result rows and the facet-based suggestions are
 * rebuilt from it. Add and delete actions on result rows change the game selection held by
 * TickerSelectFormFieldController, which in turn decides which of the two actions each row shows.
 */
package com.tickaroo.rubik.ui.create.internal.conference;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.RowItemBuilder;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.internal.LocalAutoCompleteController;
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IItemListFormField;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ITagListFormField;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldDelegate;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Constants;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.ICollection;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.ISportstype;
import com.tickaroo.sync.ITag;
import com.tickaroo.sync.ITournament;
import com.tickaroo.sync.IWriteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own callback, since reloadData passes this to makeWriteApiRequest.
 */
public class TickerSelectSearchFormFieldController implements HttpResponseCallback<IWriteModel> {
    /**
     * The {@link com.tickaroo.rubik.IRubikEnvironment}.
     */
    private final IRubikEnvironment environment;

    /**
     * Resolves sport type ids to display titles for filter rows, facet suggestions and result
     * rows.
     */
    private final IRubikSportstypeManager sportstypeManager;

    /**
     * The presenter and group are used only in the constructor, to create the three form fields.
     */
    private final ICreateFormPresenter presenter;

    private final IFormFieldGroup group;

    /**
     * The auto complete controller.
     */
    private LocalAutoCompleteController autoCompleteController;

    /**
     * The current auto complete field controlled through the auto complete controller.
     */
    private IAutoCompleteFormField autoCompleteFormField;

    /**
     * The search filter list.
     */
    private ITagListFormField searchFilterList;

    /**
     * Holds the search results; dispose sets it to null.
     */
    private IItemListFormField itemListFormField;

    /**
     * Handle of the search in flight. It is cancelled before a new search and in dispose, and
     * cleared in onRequestComplete.
     */
    private Cancellable currentRequest = null;

    /**
     * Reference to the organization.
     */
    private final IOrganization organization;

    /**
     * Built lazily by timeframeSuggestions() and then kept for the life of the controller.
     */
    private ISuggestionItem[] timeframeSuggestions;

    /**
     * Filter state: a null field means that filter is not applied. searchTerms are joined with
     * single spaces into the q parameter, so terms "a" and "b" send "a b".
     */
    private ISuggestionItem selectedTimeframe = null;
    private String selectedSportstype = null;
    private String selectedTournament = null;
    /**
     * Kept only for display, because the filter row cannot rebuild a tournament title from its id.
     */
    private String selectedTournamentName = null;
    private String selectedTag = null;
    private List<String> searchTerms = new ArrayList<String>();

    /**
     * Owns the selected games; updateListItems reads the selection and triggerRubikAction changes
     * it. It is null after dispose.
     */
    private TickerSelectFormFieldController controller;

    /**
     * The last successful search result, null until the first 200 response. Its items become
     * result rows and its facets become suggestions.
     */
    private ICollection collection;

    /**
     * Order matters: updateFilterList writes to searchFilterList, so the fields must exist before
     * it runs. The handler passed to autoCompleteController reads autoCompleteFormField only when
     * called, so creating the controller first is fine.
     */
    public TickerSelectSearchFormFieldController(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager,
                                                 ICreateFormPresenter presenter, IFormFieldGroup group,
                                                 IOrganization organization,
                                                 TickerSelectFormFieldController controller) {
        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
        this.presenter = presenter;
        this.group = group;
        this.organization = organization;

        this.controller = controller;

        // Every suggestion list the local controller produces is pushed straight into the
        // autocomplete field.
        autoCompleteController = new LocalAutoCompleteController(environment, null,
                new Handler<ISuggestionList>() {
                    @Override public void handle(ISuggestionList possibleValues) {
                        autoCompleteFormField.updateAutoComplete(possibleValues);
                    }
                });

        // The delegates' setFormField methods assign these same fields, and the values returned
        // here are assigned as well.
        autoCompleteFormField = presenter.createAutoCompleteFormField(group, createAutoCompleteFieldDescriptor(
                environment), new TickerSelectSearchFormFieldController.CreateGameAutoCompleteFormFieldDelegate());
        searchFilterList = presenter.createTagListFormField(group, createFilterListFormFieldDescriptor(), new TickerSelectSearchFormFieldController.CreateGameTagListFormFieldDelegate());
        itemListFormField = presenter.createItemListFormField(group, createItemListFormFieldDescriptor(), new TickerSelectSearchFormFieldController.CreateGameItemListFormFieldDelegate());

        // The default timeframe is a separate item from the cached list, with the same id form.
        // reloadData turns "timeframe-current" into the timeframe parameter "current".
        selectedTimeframe = timeframeSuggestions(environment, "timeframe-current", environment.locale().general().timeframeCurrent());

        // Shows the default timeframe row and starts the first search. Suggestions are first
        // computed when that search answers or when a filter changes.
        updateFilterList();
        reloadData();
    }

    /**
     * Returns null for null or empty input, and the value unchanged otherwise.
     */
    private static String normalizeValue(String value) {
        if (value == null || value.equals("")) {
            return null;
        }

        return value;
    }

    /**
     * The "timeframe-" id prefix is what lets addFilter send a chosen item to the timeframe case.
     */
    public ISuggestionItem[] timeframeSuggestions() {
        if (timeframeSuggestions == null) {
            timeframeSuggestions = Constants.timeframeSuggestions(environment, "timeframe-");
        }

        return timeframeSuggestions;
    }

    /**
     * Builds one timeframe suggestion with the given id and title, using the localized timeframe
     * label as subtitle.
     */
    private static ISuggestionItem timeframeSuggestions(IRubikEnvironment env, String id, String title) {
        ISuggestionItem suggestionItem = env.getApiFactory().createSuggestionItem();
        suggestionItem.setSubtitle(env.locale().general().timeframe());
        suggestionItem.setTitle(title);
        suggestionItem.set_id(id);

        return suggestionItem;
    }

    /**
     * Suggestion ids have the form "key-value", split at the first "-" into key and value,
     * so the value may itself contain "-". For example, "sportstype_id-5" sets the sport
     * type filter to "5", and "timeframe-current" selects that timeframe suggestion. A known key
     * replaces any earlier value for that filter, while any other key or a null id adds the title
     * as a free search term.
     */
    private void addFilter(ISuggestionItem suggestion) {
        String[] idParts;

        String id = suggestion.get_id();
        String key = null;
        String value = null;

        // The id is split only at the first "-", so a value containing "-" survives intact.
        if (id != null) {
            idParts = id.split("-", 2);
            key = idParts[0];
            value = idParts[1];
        }

        // A null id skips the switch and falls to the else branch, so only the title is used.
        if (key != null) {
            switch (key) {
                case "sportstype_id":
                    selectedSportstype = value;
                    break;
                case "tournament_id":
                    selectedTournament = value;
                    // Only the id travels in the id string, so the title is stored for the filter
                    // row.
                    selectedTournamentName = suggestion.getTitle();
                    break;
                case "tags":
                    selectedTag = value;
                    break;
                case "timeframe":
                    // The whole suggestion is kept so that the filter row can show its title and
                    // reloadData can take the value from its id.
                    selectedTimeframe = suggestion;
                    break;
                default:
                    // For example, an id such as "abc-x" adds its title as a plain search term.
                    searchTerms.add(suggestion.getTitle());
                    break;
            }
        } else {
            searchTerms.add(suggestion.getTitle());
        }

        // Redraws the filter rows first, then the suggestions, which now hide facets for filters
        // just set, then searches again.
        updateFilterList();
        updateAutocompleteController();
        reloadData();
    }

    /**
     * The id is the internal value of a filter row's delete action: a filter key for the four
     * fixed filters, or the search term itself. Removing "tags" clears selectedTag, while removing
     * "foo" drops the first "foo" in searchTerms, so each duplicate row removes one occurrence.
     */
    private void removeFilter(String id) {
        if (id != null) {
            switch (id) {
                case "sportstype_id":
                    selectedSportstype = null;
                    break;
                case "tournament_id":
                    selectedTournament = null;
                    break;
                case "tags":
                    selectedTag = null;
                    break;
                case "timeframe":
                    selectedTimeframe = null;
                    break;
                default:
                    searchTerms.remove(id);
                    break;
            }
        } else {
            // List.remove(null) drops the first null entry if there is one, and otherwise changes
            // nothing.
            searchTerms.remove(id);
        }

        updateFilterList();
        updateAutocompleteController();
        reloadData();
    }

    /**
     * Result-row actions carry the game's local id in internal. An add looks the id up in the
     * current collection and passes each matching game to controller.addGame. A delete passes only
     * the id to removeGameId. Any other action id is ignored. The rows exist only after a
     * collection was rendered, so collection is set whenever an add arrives.
     */
    private void triggerRubikAction(IRubikAction action) {
        if (action.get_id().equals("action_item_add")) {
            String localId = action.getInternal();
            for (IWriteModel writeModel : collection.getItems()) {
                IGame game = Helpers.nativeCast(environment, writeModel, IGame.class);

                if (game != null && game.getLocalId().equals(localId)) {
                    controller.addGame(game);
                }
            }
        } else if (action.get_id().equals("action_item_delete")) {
            String localId = action.getInternal();
            controller.removeGameId(localId);
        }
    }

    /**
     * Releases the references to the form fields and the ticker select controller.
     */
    public void dispose() {
        // Must be the last call: updateFilterList, updateListItems and the delegates all use the
        // fields cleared here.
        if (currentRequest != null) {
            currentRequest.cancel();
            currentRequest = null;
        }
        searchFilterList = null;
        autoCompleteFormField = null;
        itemListFormField = null;
        controller = null;
    }

    /**
     * Cancels the previous search so that only one runs at a time, then sends the full filter
     * state. The facet flags ask the server for sport type, tournament and tag facets, which
     * updateAutocompleteController turns into suggestions.
     */
    private void reloadData() {
        if (currentRequest != null) {
            currentRequest.cancel();
        }

        ParamsBuilder paramsBuilder = new ParamsBuilder().addParam("owner_id", organization.get_id())
                .addParam("include_sportstype_facets", "true")
                .addParam("include_tournament_facets", "true")
                .addParam("include_tag_facets", "true")
                .addParam("q", Helpers.join(" ", searchTerms))
                .addParam("sportstype_id", selectedSportstype)
                .addParam("tournament_id", selectedTournament)
                .addParam("tag", selectedTag)
                .addParam("timeframe", selectedTimeframe != null ? selectedTimeframe.get_id().split("-")[1] : null);
        String requestUrl = ApiEndpoint.WriteTickerSearch.getEndpointPathWithParams(paramsBuilder);

        // Stores the handle so that a later reloadData or dispose can cancel it.
        currentRequest = environment.makeWriteApiRequest(HttpRequestMethod.GET, requestUrl, null, this);
    }

    @Override public void onRequestComplete(HttpResponse<IWriteModel> response) {
        // The handle is cleared on every completion. A non-200 status leaves the previous results
        // and suggestions unchanged.
        currentRequest = null;

        if (response.getStatus() == 200) {
            // The cast relies on the search endpoint answering with a collection.
            onNewContent((ICollection) response.getEntity());
        }
    }

    /**
     * Replaces the stored collection, then rebuilds the result rows and the suggestions. The
     * filter list is left alone because it depends only on the selected filters.
     */
    public void onNewContent(ICollection content) {
        this.collection = content;

        updateListItems();
        updateAutocompleteController();
    }

    /**
     * Each item that casts to IGame becomes one row, with the game's local id as both row id and
     * internal value. Other items are skipped. A row gets a single action, delete if the
     * controller already holds the game and add otherwise, so the rows show the selection as of
     * the last call. With no collection yet, nothing is changed.
     */
    void updateListItems() {
        if (collection != null) {
            // Asks the row builder to show each game's tournament or sport type together with its
            // tags.
            IRenderingOptions renderingOptions = new RenderingOptionsBuilder().withAffiliationFormat(
                    AffiliationFormat.TournamentOrSportstypeAndTags).build();

            List<IRubikActionableRowItem> rowItems = new ArrayList<>();

            for (IWriteModel writeModel : collection.getItems()) {
                IGame game = Helpers.nativeCast(environment, writeModel, IGame.class);
                if (game != null) {
                    IRubikActionableRowItem rowItem = environment.getApiFactory().createRubikActionableRowItem();
                    rowItem.set_id(game.getLocalId());
                    // The internal value is what triggerRubikAction later reads back as the game's
                    // local id.
                    rowItem.setInternal(game.getLocalId());

                    IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());

                    rowItem.setItem(RowItemBuilder.buildRowTicker(environment, renderingOptions,
                            sportstype, game));

                    // The action's internal value repeats the local id, because triggerRubikAction
                    // reads the id from the action, not from the row.
                    if (controller.isSelectedGame(game)) { // set delete action
                        IRubikMenuAction actionItemDelete = environment.getApiFactory().createRubikMenuAction();
                        actionItemDelete.set_id("action_item_delete");
                        actionItemDelete.setInternal(game.getLocalId());
                        actionItemDelete.setTitle(environment.locale().general().actionItemDelete());
                        actionItemDelete.setIcon("tik-iconpack://action_remove.png");
                        rowItem.setActions(new IRubikMenuAction[]{actionItemDelete});
                    } else { // set add action
                        IRubikMenuAction actionItemAdd = environment.getApiFactory().createRubikMenuAction();
                        actionItemAdd.set_id("action_item_add");
                        actionItemAdd.setInternal(game.getLocalId());
                        actionItemAdd.setTitle(environment.locale().general().actionItemAdd());
                        actionItemAdd.setIcon("tik-iconpack://action_plus.png");
                        rowItem.setActions(new IRubikMenuAction[]{actionItemAdd});
                    }

                    rowItems.add(rowItem);
                }
            }

            // Replaces the whole list; an empty collection yields an empty array.
            itemListFormField.setValue(rowItems.toArray(new IRubikActionableRowItem[rowItems.size()]));
        }
    }

    // Filter List
    private void updateFilterList() {
        // Builds the filter rows in a fixed order, sport type, tournament, tag and timeframe,
        // followed by the search terms in the order they were added. Each row's delete internal is
        // the key removeFilter switches on.
        List<IRubikActionableRowItem> rowItems = new ArrayList<>();

        if (selectedSportstype != null) {
            IRubikActionableRowItem rowItem = environment.getApiFactory().createRubikActionableRowItem();
            rowItem.set_id("sportstype_id");

            ISimpleRowItem simpleRowItem = environment.getApiFactory().createSimpleRowItem();
            // The id came from a facet suggestion, and its title is looked up again through the
            // sport type manager.
            simpleRowItem.setTitle(sportstypeManager.findSportstype(selectedSportstype).getTitle(environment));
            simpleRowItem.setSubtitle(environment.locale().general().sportstype());
            rowItem.setItem(simpleRowItem);

            addFilterDeleteAction(rowItem, "sportstype_id");

            rowItems.add(rowItem);
        }

        if (selectedTournament != null) {
            IRubikActionableRowItem rowItem = environment.getApiFactory().createRubikActionableRowItem();
            rowItem.set_id("tournament_id");

            ISimpleRowItem simpleRowItem = environment.getApiFactory().createSimpleRowItem();
            simpleRowItem.setTitle(selectedTournamentName);
            simpleRowItem.setSubtitle(environment.locale().general().tournament());
            rowItem.setItem(simpleRowItem);

            addFilterDeleteAction(rowItem, "tournament_id");

            rowItems.add(rowItem);
        }

        if (selectedTag != null) {
            IRubikActionableRowItem rowItem = environment.getApiFactory().createRubikActionableRowItem();
            rowItem.set_id("tags");

            ISimpleRowItem simpleRowItem = environment.getApiFactory().createSimpleRowItem();
            // The tag value is the tag's name, because tag suggestions use the name in their id,
            // so it doubles as the title.
            simpleRowItem.setTitle(selectedTag);
            simpleRowItem.setSubtitle(environment.locale().general().tag());
            rowItem.setItem(simpleRowItem);

            addFilterDeleteAction(rowItem, "tags");

            rowItems.add(rowItem);
        }

        if (selectedTimeframe != null) {
            IRubikActionableRowItem rowItem = environment.getApiFactory().createRubikActionableRowItem();
            rowItem.set_id("timeframe");

            ISimpleRowItem simpleRowItem = environment.getApiFactory().createSimpleRowItem();
            simpleRowItem.setTitle(selectedTimeframe.getTitle());
            simpleRowItem.setSubtitle(environment.locale().general().timeframe());
            rowItem.setItem(simpleRowItem);

            addFilterDeleteAction(rowItem, "timeframe");

            rowItems.add(rowItem);
        }

        for (String searchTerm : searchTerms) {
            IRubikActionableRowItem rowItem = environment.getApiFactory().createRubikActionableRowItem();
            // Every search-term row shares the id "q". They are told apart by their delete
            // action's internal value, which is the term text.
            rowItem.set_id("q");

            ISimpleRowItem simpleRowItem = environment.getApiFactory().createSimpleRowItem();
            simpleRowItem.setTitle(searchTerm);
            rowItem.setItem(simpleRowItem);

            addFilterDeleteAction(rowItem, searchTerm);

            rowItems.add(rowItem);
        }

        // Replaces all rows; with no filters an empty array is set.
        searchFilterList.setValue(rowItems.toArray(new IRubikActionableRowItem[rowItems.size()]));
    }

    /**
     * Adds a filter delete action to the given {@link IRubikActionableRowItem}.
     *
     * @param rowItem The {@link IRubikActionableRowItem}.
     * @param internal The filter key or search term passed back when the action is triggered.
     */
    private void addFilterDeleteAction(IRubikActionableRowItem rowItem, String internal) {
        // Shared by every filter row. The tag list delegate ignores the action id and passes only
        // the internal value to removeFilter.
        IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
        action.set_id("action_item_delete");
        action.setInternal(internal);
        action.setTitle(environment.locale().general().delete());
        action.setIcon("tik-iconpack://action_remove.png");
        rowItem.setActions(new IRubikMenuAction[]{action});
    }

    // Autocomplete field
    void updateAutocompleteController() {
        // Collects suggestions from the facets of the last collection, skipping any facet whose
        // filter is already set. It then appends the timeframe suggestions if no timeframe is
        // selected, and hands the result to the local controller as its possible values. Before
        // the first response, only timeframe suggestions are offered.
        ISuggestionList suggestionList = environment.getApiFactory().createSuggestionList();
        List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();

        // no search result may have arrived yet
        ICollection[] facets = collection != null ? collection.getFacets() : null;

        if (facets != null) {
            for (ICollection facet : facets) {
                String facetId = facet.get_id();

                // Facet ids other than the three filter keys add nothing.
                switch (facetId) {
                    case "sportstype_id":
                        if (selectedSportstype == null) {
                            updateSportstypeFacet(facet, items);
                        }
                        break;
                    case "tournament_id":
                        if (selectedTournament == null) {
                            updateTournamentFacet(facet, items);
                        }
                        break;
                    case "tags":
                        if (selectedTag == null) {
                            updateTagsFacet(facet, items);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        if (selectedTimeframe == null) {
            // The cached array is reused, so the same suggestion objects are offered each time.
            for (ISuggestionItem suggestion : timeframeSuggestions()) {
                items.add(suggestion);
            }
        }

        suggestionList.setItems(items.toArray(new ISuggestionItem[items.size()]));
        autoCompleteController.setPossibleValues(suggestionList);
    }

    /**
     * Each sport type id becomes "sportstype_id-<id>", which addFilter splits back into the key
     * and the id. The title comes from the sport type manager.
     */
    private void updateSportstypeFacet(ICollection facet, List<ISuggestionItem> items) {
        for (IWriteModel writeModel : facet.getItems()) {
            ISportstype sportstype = Helpers.nativeCast(environment, writeModel, ISportstype.class);

            if (sportstype != null) {
                ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
                item.set_id("sportstype_id-" + sportstype.get_id());
                item.setTitle(sportstypeManager.findSportstype(sportstype.get_id()).getTitle(environment));
                item.setSubtitle(environment.locale().general().sportstype());

                items.add(item);
            }
        }
    }

    private void updateTournamentFacet(ICollection facet, List<ISuggestionItem> items) {
        for (IWriteModel writeModel : facet.getItems()) {
            ITournament tournament = Helpers.nativeCast(environment, writeModel, ITournament.class);

            if (tournament != null) {
                ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
                // The tournament name becomes the title, which addFilter stores as
                // selectedTournamentName.
                item.set_id("tournament_id-" + tournament.get_id());
                item.setTitle(tournament.getName());
                item.setSubtitle(environment.locale().general().tournament());

                items.add(item);
            }
        }
    }

    private void updateTagsFacet(ICollection facet, List<ISuggestionItem> items) {
        for (IWriteModel writeModel : facet.getItems()) {
            ITag tag = Helpers.nativeCast(environment, writeModel, ITag.class);

            if (tag != null) {
                ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
                // The tag name serves as both id value and title: tag "derby" gives id
                // "tags-derby", so selectedTag becomes "derby" and is sent as the tag parameter.
                item.set_id("tags-" + tag.getName());
                item.setTitle(tag.getName());
                item.setSubtitle(environment.locale().general().tag());

                items.add(item);
            }
        }
    }

    /**
     * Connects the autocomplete field to the local controller and to addFilter.
     */
    private class CreateGameAutoCompleteFormFieldDelegate
            implements IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> {

        /**
         * Passes the typed text to the local controller, whose handler later fills the field. The
         * controller itself is returned as the cancellable handle.
         */
        @Override public Cancellable requestAutoCompleteUpdate(String value) {
            autoCompleteController.requestUpdate(value);

            return autoCompleteController;
        }

        @Override public void setFormField(IAutoCompleteFormField field) {
            autoCompleteFormField = field;
        }

        @Override public void formFieldValueChanged() {
            ISuggestionItem suggestionItem = autoCompleteFormField.getValue();
            // Only a suggestion with a non-empty title becomes a filter. The field is then cleared
            // so the next filter can be picked.
            if (suggestionItem != null && Helpers.isStringNotEmpty(suggestionItem.getTitle())) {
                addFilter(suggestionItem);

                autoCompleteFormField.setValue(null);
            }
        }

        @Override public void create() {
            // Confirming the field takes the same path as a value change.
            formFieldValueChanged();
        }

        @Override public ISuggestionList getPossibleValues() {
            // No list is supplied here; suggestions reach the field through the handler given to
            // autoCompleteController.
            return null;
        }
    }

    private AutoCompleteFieldDescriptor createAutoCompleteFieldDescriptor(IRubikEnvironment environment) {
        return new AutoCompleteFieldDescriptor(environment.locale().general().filter(),
                environment.locale().general().searchStartSearchMessage(), null, true, false, true, true, false);
    }

    /**
     * The delegate of the ITagListFormField, removing a filter when its delete action is triggered.
     */
    private class CreateGameTagListFormFieldDelegate implements ITagListFormFieldDelegate {
        /**
         * The internal value is the filter key or search term set by addFilterDeleteAction, and
         * the action id is not checked.
         */
        @Override public void triggerRubikAction(IRubikAction action) {
            removeFilter(action.getInternal());
        }

        @Override public void setFormField(ITagListFormField field) {
            searchFilterList = field;
        }

        /**
         * Filter changes arrive only through triggerRubikAction.
         */
        @Override public void formFieldValueChanged() {
        }
    }

    private TagListFormFieldDescriptor createFilterListFormFieldDescriptor() {
        // Starts with no rows; the constructor's updateFilterList call fills them in.
        return new TagListFormFieldDescriptor(null,
                environment.locale().general().formCreateconferenceNoFilters(), new IRubikActionableRowItem[0],
                false);
    }

    /**
     * The delegate of the IItemListFormField, forwarding the actions triggered on the search results to this
     * controller.
     */
    private class CreateGameItemListFormFieldDelegate implements IItemListFormFieldDelegate {
        @Override public void triggerRubikAction(IRubikAction action) {
            // Forwards to the outer class's method, which this inner method of the same name would
            // otherwise hide.
            TickerSelectSearchFormFieldController.this.triggerRubikAction(action);
        }

        @Override public void setFormField(IItemListFormField field) {
            itemListFormField = field;
        }

        /**
         * Selection changes arrive only through triggerRubikAction.
         */
        @Override public void formFieldValueChanged() {
        }
    }

    /**
     * Returns the ItemListFormFieldDescriptor to be used to create the IItemListFormField controlled through the
     * TickerSelectSearchFormFieldController.
     *
     * @return the ItemListFormFieldDescriptor.
     */
    private ItemListFormFieldDescriptor createItemListFormFieldDescriptor() {
        // Starts empty until the first successful search sets the result rows.
        return new ItemListFormFieldDescriptor(null,
                environment.locale().general().formCreateconferenceNoSearchResult(), new IRubikActionableRowItem[0],
                false);
    }
}
