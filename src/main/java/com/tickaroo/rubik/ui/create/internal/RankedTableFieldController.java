/*
 * Builds and edits a table of game phases (ranked game states) inside a create form, and treats
 * the game-state array in scoreInfo as the data behind the rows. The constructor finds the highest
 * phase already reached, then createTable asks the presenter for a table field whose delegate
 * sends add and delete menu actions, cell forms and row forms back into this controller. Each
 * change replaces scoreInfo's game-state array and redraws the table with
 * updateTable(createHeadline(), createRows()). Form fields opened for editing are kept in
 * formFieldRows, keyed by row recurrence and then column id, so validation and submit handlers can
 * read their entered values back.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.apimodel.TableColumnVisibility;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.sportstypes.ranked.AbstractRankedSportstype;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ITableFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@JsType
public class RankedTableFieldController implements IValidatable {
    /**
     * Static, so one counter is shared by every instance; makeNextId returns its current value and
     * then increments it.
     */
    private static int rankedFormId = 0;
    private final IFormFieldGroup mainGroup;
    private final ICreateFormPresenter presenter;
    private final IRubikEnvironment environment;
    private final AbstractRankedSportstype rankedSportstype;
    /**
     * When true, every name and scoring cell is read-only and createRows gives no row an add or
     * delete action.
     */
    private final boolean fixedGameStates;
    /**
     * Add, delete and submit replace the game-state array as a whole, but they keep the existing
     * game-state objects and change their recurrence and gamestate values in place.
     */
    private IRankedScoreInfo scoreInfo;
    private ITableFormField tableFormField;
    /**
     * The outer key is the row's internal value, which is the recurrence as a string such as "2".
     * The inner key is the column id, such as "2-name" or "2-scoring".
     */
    private Map<String, Map<String, IFormField<String>>> formFieldRows = new TreeMap<>();
    /**
     * Stays 0 unless the game has started. Otherwise it holds the highest recurrence among the
     * saved states, and rows at or below it cannot be deleted.
     */
    private int lastRecurrence = 0;

    /**
     * Create Controller which handles the game phases in ranked groups
     *
     * @param environment   Rubik environment
     * @param presenter     Create form presenter
     * @param mainGroup     Main FormFieldGroup
     * @param game          Game object from API
     * @param scoreInfo     Score object from API
     * @param rankedSportstype Sportstype object
     */
    @JsExport
    public RankedTableFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup mainGroup, IGame game, IRankedScoreInfo scoreInfo, AbstractRankedSportstype rankedSportstype) {
        this.environment = environment;
        this.scoreInfo = scoreInfo;
        this.presenter = presenter;
        this.mainGroup = mainGroup;
        this.fixedGameStates = rankedSportstype.fixedGameStates();
        this.rankedSportstype = rankedSportstype;

        // find out last gamestate if game is running or done for disabling editing
        if (null != game && null != game.getStateInfo() && game.getStateInfo().getGamestate() > 0) {
            if (null != scoreInfo.getGameStates() && scoreInfo.getGameStates().length > 0) {
                for (IRankedGameStateInfo gameState : scoreInfo.getGameStates()) {
                    if (gameState.getRecurrence() > this.lastRecurrence) {
                        this.lastRecurrence = gameState.getRecurrence();
                    }
                }
            }
        }

        // Must run last, because createTable and createRows read scoreInfo, fixedGameStates and
        // lastRecurrence, which are all set above.
        createTable();
    }

    /**
     * Validate if all fields filled correctly for save creation
     *
     * @return True if valid
     */
    @Override
    public boolean validate() {
        // Rows are rebuilt from the current scoreInfo so that every existing cell is checked. A
        // column with no stored form field counts as valid, and an empty table gives false.
        IRow[] rows = createRows();
        boolean valid = false;
        if (null != rows && rows.length > 0) {
            valid = true;
            for (IRow row : rows) {
                for (IColumn column : row.getItems()) {
                    // The loops do not stop at the first failure, so every blank field gets its
                    // error message in one pass.
                    if (!validateMapEntry(column)) {
                        valid = false;
                    }
                }
            }
        }

        return valid;
    }

    public IRankedScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    /**
     * Create table in create form
     */
    private void createTable() {
        // tableFormField is still null at this point, which is fine because createHeadline and
        // createRows do not use it.
        TableFormFieldDescriptor tableFormFieldDescriptor = new TableFormFieldDescriptor(createHeadline(), createRows());

        this.tableFormField = presenter.createTableFormField(this.mainGroup, tableFormFieldDescriptor, new ITableFormFieldDelegate() {

            /**
             * Table delegate
             */
            @Override
            public void triggerRubikAction(IRubikAction rubikAction) {
                // Each menu action carries its row's recurrence as its internal string. Any id
                // other than the delete id is treated as add, and a non-numeric internal value
                // makes parseInt throw NumberFormatException.
                if (rubikAction.get_id().equals("action_item_delete")) {
                    deleteRow(Integer.parseInt(rubikAction.getInternal()));
                } else {
                    addRow(Integer.parseInt(rubikAction.getInternal()));
                }
            }

            @Override
            public void setFormField(ITableFormField tableFormField) {
            }

            @Override
            public void createCellForm(IColumn column, ICreateFormPresenter formPresenter) {
                formPresenter.willUpdateForm();
                // Each cell form gets a new secondary-area group, placed between willUpdateForm
                // and didUpdateForm so the presenter applies the change as one update.
                IFormFieldGroup group = formPresenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea));
                RankedTableFieldController.this.createFormField(column, group, formPresenter);
                formPresenter.didUpdateForm();
            }

            @Override
            public void cellFormSubmited(IColumn column, ICreateFormPresenter formPresenter) {
                // A single-cell submit writes only that cell's value and redraws the table. Unlike
                // a row submit, it keeps the stored form field in formFieldRows.
                if (validateMapEntry(column)) {
                    updateGameStateFromMapEntry(column);
                    tableFormField.updateTable(createHeadline(), createRows());
                }
            }

            @Override
            public void createRowForm(IRow row, ICreateFormPresenter createFormPresenter) {
                createFormPresenter.willUpdateForm();
                IFormFieldGroup group = createFormPresenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea));

                for (IColumn column : row.getItems()) {
                    RankedTableFieldController.this.createFormField(column, group, createFormPresenter);
                }

                createFormPresenter.didUpdateForm();
            }

            @Override
            public void rowFormSubmited(IRow row, ICreateFormPresenter formPresenter) {
                // Every column is validated before anything is written, so a row with one blank
                // field changes nothing, and all of its blank fields are marked.
                boolean valid = true;
                for (IColumn column : row.getItems()) {
                    if (!validateMapEntry(column)) {
                        valid = false;
                    }
                }

                if (valid) {
                    for (IColumn column : row.getItems()) {
                        updateGameStateFromMapEntry(column);
                        // The stored field is dropped once its value has been applied, so a later
                        // validate() does not check a form that is already closed.
                        removeMapEntry(column);
                    }

                    // Refresh
                    tableFormField.updateTable(createHeadline(), createRows());
                }
            }

            @Override
            public void formFieldValueChanged() {
                // can be ignored here
            }
        });

        // if no game phase in gameStates, create first row now
        if (this.scoreInfo.getGameStates() == null || this.scoreInfo.getGameStates().length == 0) {
            // addRow(0) creates the first phase with recurrence 1. It works here only because
            // tableFormField was assigned just above.
            addRow(0);
        }
    }

    /**
     * Add new row after recurrence
     *
     * @param recurrence base recurrence for new phase
     */
    private void addRow(int recurrence) {
        // The new state is always appended at the end. Since only the last row has an add action,
        // the recurrence passed in is normally the last one. For example, with rows 1 and 2,
        // adding from row 2 creates recurrence 3.
        List<IRankedGameStateInfo> newGameStates = new ArrayList<IRankedGameStateInfo>();

        if (this.scoreInfo.getGameStates() != null && this.scoreInfo.getGameStates().length > 0) {
            for (IRankedGameStateInfo gameStateInfo : this.scoreInfo.getGameStates()) {
                newGameStates.add(gameStateInfo);
            }
        }
        // New states come from the write factory, not the API factory that builds the table rows.
        IRankedGameStateInfo newGameState = environment.getWriteFactory().createRankedGameStateInfo();
        newGameState.setGamestate(1);
        newGameState.setRecurrence(recurrence + 1);

        // find default score settings
        Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation> firstScoreSetting = rankedSportstype.getScoringSettings().get(0);
        newGameState.setScoreType(firstScoreSetting.getValue0().getInternalValue());
        newGameState.setScoreCalculation(firstScoreSetting.getValue1().getInternalValue());

        newGameStates.add(newGameState);
        this.scoreInfo.setGameStates(newGameStates.toArray(new IRankedGameStateInfo[newGameStates.size()]));

        tableFormField.updateTable(createHeadline(), createRows());
    }

    /**
     * Delete row and also shift all following internals (but not visible titles!)
     *
     * @param recurrence recurrence of row you also want to delete
     */
    private void deleteRow(int recurrence) {
        // don't delete game phases that were already reached by the game
        if (lastRecurrence > 0 && recurrence <= lastRecurrence) {
            return;
        }

        List<IRankedGameStateInfo> newGameStates = new ArrayList<IRankedGameStateInfo>();

        // Survivors are renumbered from 1 in array order, and their names stay unchanged. For
        // example, deleting 2 from recurrences 1, 2 and 3 leaves 1 and 2, where the old 3 is now
        // 2.
        int cre = 1;
        for (IRankedGameStateInfo gameState : this.scoreInfo.getGameStates()) {
            if (gameState.getRecurrence() != recurrence) {
                gameState.setRecurrence(cre);
                newGameStates.add(gameState);
                cre++;
            }
        }

        this.scoreInfo.setGameStates(newGameStates.toArray(new IRankedGameStateInfo[newGameStates.size()]));

        tableFormField.updateTable(createHeadline(), createRows());
    }

    /**
     * Create form field in cell form to edit name or scoring of game phase
     *
     * @param column        Column which was touched
     * @param group         Form group
     * @param formPresenter Form presenter
     * @return Created form field
     */
    private IFormField<String> createFormField(IColumn column, IFormFieldGroup group, ICreateFormPresenter formPresenter) {
        // The field type is chosen by the suffix of the column id. Ids without "-name" or
        // "-scoring", such as the "-headline" ids of header columns, return null and store
        // nothing.
        if (column.get_id().contains("-name")) {
            IFormFieldDelegate<IStringFormField> delegate = new IFormFieldDelegate<IStringFormField>() {

                @Override
                public void setFormField(IStringFormField stringFormField) {
                }

                @Override
                public void formFieldValueChanged() {
                }
            };

            // The string field starts with the cell's current text, which is the phase name.
            IStringFormField stringFormField = formPresenter.createStringFormField(group, new StringFormFieldDescriptor(null, null, column.getValue()), delegate);
            setMapEntry(column, stringFormField);
            return stringFormField;
        } else if (column.get_id().contains("-scoring")) {
            ISuggestionList suggestionList = makeChoices();

            // The column holds the translated "type / calculation" text rather than an id, so the
            // choice to preselect is found by matching titles. With no match, the selection stays
            // an empty id.
            String selectedSuggestionId = "";
            for (ISuggestionItem suggestionItem : suggestionList.getItems()) {
                if (suggestionItem.getTitle().equals(column.getValue())) {
                    selectedSuggestionId = suggestionItem.get_id();
                    break;
                }
            }

            IFormFieldDelegate<IChoiceFormField> delegate = new IFormFieldDelegate<IChoiceFormField>() {

                @Override
                public void setFormField(IChoiceFormField stringFormField) {
                }

                @Override
                public void formFieldValueChanged() {
                }
            };

            ChoiceFormFieldDescriptor choiceFormFieldDescriptor = new ChoiceFormFieldDescriptor(null, null, selectedSuggestionId, true, suggestionList);
            IChoiceFormField choiceFormField = formPresenter.createChoiceFormField(group, choiceFormFieldDescriptor, delegate);
            // Stored so the submit handlers and validation can later read the chosen value.
            setMapEntry(column, choiceFormField);
            return choiceFormField;
        }

        return null;
    }

    /**
     * Set remembered form field instances in mapping to save and aggregate entered data
     *
     * @param column    Column
     * @param formField Created form field
     */
    private void setMapEntry(IColumn column, IFormField<String> formField) {
        // Opening the same cell again replaces the field stored earlier for that row and column.
        String rowInternal = column.getInternal();
        String columnId = column.get_id();
        if (!formFieldRows.containsKey(rowInternal)) {
            formFieldRows.put(rowInternal, new TreeMap<String, IFormField<String>>());
        }
        formFieldRows.get(rowInternal).put(columnId, formField);
    }

    /**
     * Get map entry to access received value of form field
     *
     * @param column Column
     * @return IFormField
     */
    private IFormField<String> getMapEntry(IColumn column) {
        // Returns null when no form has been opened for this cell, or after removeMapEntry has
        // cleared it.
        String rowInternal = column.getInternal();
        String columnId = column.get_id();
        if (formFieldRows.containsKey(rowInternal) && formFieldRows.get(rowInternal).containsKey(columnId)) {
            return formFieldRows.get(rowInternal).get(columnId);
        }
        return null;
    }

    /**
     * Remove map entry after save so have clean list
     *
     * @param column Column
     */
    private void removeMapEntry(IColumn column) {
        String rowInternal = column.getInternal();
        String columnId = column.get_id();
        if (formFieldRows.containsKey(rowInternal) && formFieldRows.get(rowInternal).containsKey(columnId)) {
            formFieldRows.get(rowInternal).remove(columnId);
        }
    }

    /**
     * Validate form field value in map of a specific column
     *
     * @param column Column
     * @return True if valid
     */
    private boolean validateMapEntry(IColumn column) {
        // Only blank values fail. A cell that was never opened passes, because there is nothing to
        // check.
        IFormField<String> formField = getMapEntry(column);
        if (null != formField && Helpers.isStringEmptyOrNull(formField.getValue())) {
            formField.setError(environment.locale().general().formFieldErrorBlank());
            return false;
        }

        return true;
    }

    /**
     * Update ScoreInfo gameState in object from map entry
     *
     * @param column Column
     */
    private void updateGameStateFromMapEntry(IColumn column) {
        // Expects a form field stored for this column. Its value is read without a null check
        // below.
        String rowInternal = column.getInternal();
        String columnId = column.get_id();
        IFormField<String> formField = getMapEntry(column);

        IRankedGameStateInfo updatingGameState = null;

        List<IRankedGameStateInfo> newGameStates = new ArrayList<IRankedGameStateInfo>();
        for (IRankedGameStateInfo gameState : scoreInfo.getGameStates()) {
            // Recurrences are compared as strings because the row and column internal values were
            // built by string concatenation in createRow.
            String recurrenceAsString = "" + gameState.getRecurrence();

            if (rowInternal.equals(recurrenceAsString)) {
                updatingGameState = gameState;
            }
            // As a side effect, every existing state is set to gamestate 1, not only the one being
            // edited.
            gameState.setGamestate(1);
            newGameStates.add(gameState);
        }
        // If no state has this recurrence, a new one is appended with it, so the submitted value
        // is not lost.
        if (updatingGameState == null) {
            updatingGameState = environment.getWriteFactory().createRankedGameStateInfo();
            updatingGameState.setGamestate(1);
            updatingGameState.setRecurrence(Integer.parseInt(rowInternal));
            newGameStates.add(updatingGameState);
        }

        if (columnId.contains("-name")) {
            updatingGameState.setName(formField.getValue());
        } else {
            // Scoring values have the "type_calc" form built by makeChoices. For example, "2_1"
            // sets scoreType 2 and scoreCalculation 1. A value that does not split into exactly
            // two parts leaves the scoring unchanged.
            String[] splittedScoring = formField.getValue().split("_");
            if (splittedScoring.length == 2) {
                updatingGameState.setScoreType(Integer.parseInt(splittedScoring[0]));
                updatingGameState.setScoreCalculation(Integer.parseInt(splittedScoring[1]));
            }
        }

        scoreInfo.setGameStates(newGameStates.toArray(new IRankedGameStateInfo[newGameStates.size()]));
    }

    /**
     * Create headline row of the table, called whenever the table is updated
     *
     * @return IHeaderRow
     */
    private IHeaderRow createHeadline() {
        // Gives two read-only header columns with localized titles. Their ids end in "-headline",
        // so createFormField never builds a field for them.
        IHeaderRow headerRow = environment.getApiFactory().createTablesHeaderRow();

        List<IColumn> headlineColumns = new ArrayList<IColumn>();

        environment.getApiFactory().createTablesColumn();

        IColumn nameColumn = environment.getApiFactory().createTablesColumn();
        String name = environment.locale().general().formCreateGamePhaseTitle();
        nameColumn.set_id(name + "-headline");
        nameColumn.setInternal(name);
        nameColumn.setValue(name);
        nameColumn.setVisibility(TableColumnVisibility.Truncate);
        nameColumn.setReadOnly(true);
        headlineColumns.add(nameColumn);

        IColumn scoringColumn = environment.getApiFactory().createTablesColumn();
        String scoring = environment.locale().general().formCreateGamePhaseScoringTitle();
        scoringColumn.set_id(scoring + "-headline");
        scoringColumn.setInternal(scoring);
        scoringColumn.setValue(scoring);
        scoringColumn.setVisibility(TableColumnVisibility.Truncate);
        scoringColumn.setReadOnly(true);
        headlineColumns.add(scoringColumn);

        headerRow.setItems(headlineColumns.toArray(new IColumn[headlineColumns.size()]));

        return headerRow;
    }

    /**
     * Create table rows out of saved gamestates
     *
     * @return IRow[]
     */
    private IRow[] createRows() {
        // Makes one row per game state in array order. The add action goes only on the last row,
        // and delete only when there is more than one row. For example, three editable states give
        // delete on rows 1 and 2, and delete plus add on row 3. A null array gives no rows.
        List<IRow> returnRows = new ArrayList<IRow>();

        IRankedGameStateInfo[] gameStates = scoreInfo.getGameStates();
        for (int i = 0; null != gameStates && i < gameStates.length; i++) {
            returnRows.add(
                    createRow(
                            i + 1,
                            gameStates[i].getName(),
                            gameStates[i].getRecurrence(),
                            gameStates[i].getScoreType(),
                            gameStates[i].getScoreCalculation(),
                            (i == (gameStates.length - 1)) && !fixedGameStates,
                            gameStates.length > 1 && !fixedGameStates
                    )
            );
        }

        return returnRows.toArray(new IRow[returnRows.size()]);
    }

    /**
     * The recurrence (internal) is used as the row internal, the column internals, the column-id
     * prefix and the action internals, so every callback can find the game state again.
     */
    private IRow createRow(int count, String name, int internal, int firstScoringType, int firstScoringCalculation, boolean addAction, boolean deleteAction) {
        IRow row = environment.getApiFactory().createTablesRow();

        row.setInternal(internal + "");
        row.set_id("_rubikid_ranked_row_" + internal + "_search");

        List<IColumn> returnColumns = new ArrayList<IColumn>();

        environment.getApiFactory().createTablesColumn();

        IColumn nameColumn = environment.getApiFactory().createTablesColumn();
        nameColumn.set_id(internal + "-name");
        nameColumn.setInternal(internal + "");
        nameColumn.setValue(name);
        nameColumn.setVisibility(TableColumnVisibility.Truncate);
        nameColumn.setReadOnly(fixedGameStates);
        returnColumns.add(nameColumn);

        IColumn scoringColumn = environment.getApiFactory().createTablesColumn();
        scoringColumn.set_id(internal + "-scoring");
        scoringColumn.setInternal(internal + "");
        // Built as "type / calculation", the same pattern as the titles in makeChoices, so
        // createFormField can preselect the matching choice.
        scoringColumn.setValue(
                getTranslatedScoreType(TikEnums.TikModelScoreType.fromInternalValue(firstScoringType))
                        + " / " +
                        getTranslatedScoreCalculation(TikEnums.TikModelScoreCalculation.fromInternalValue(firstScoringCalculation))
        );
        scoringColumn.setReadOnly(fixedGameStates);
        returnColumns.add(scoringColumn);

        // Now lets finalize columns and add them to row
        row.setItems(returnColumns.toArray(new IColumn[returnColumns.size()]));


        // Row Buttons
        List<IAbstractAction> actionList = new ArrayList<>();

        // Control delete Button
        if (deleteAction && (this.lastRecurrence == 0 || internal > this.lastRecurrence)) {
            IRubikMenuAction addActionForNextItem = environment.getApiFactory().createRubikMenuAction();
            addActionForNextItem.set_id("action_item_delete");
            addActionForNextItem.setInternal(internal + "");
            addActionForNextItem.setTitle(environment.locale().general().actionItemDelete());
            addActionForNextItem.setIcon("tik-iconpack://action_remove.png");

            actionList.add(addActionForNextItem);
            row.setActions(new IRubikMenuAction[]{addActionForNextItem});
        }

        // Control Add Button
        if (addAction) {
            IRubikMenuAction addActionForNextItem = environment.getApiFactory().createRubikMenuAction();
            addActionForNextItem.set_id("action_item_add");
            addActionForNextItem.setInternal(internal + "");
            addActionForNextItem.setTitle(environment.locale().general().actionItemAdd());
            addActionForNextItem.setIcon("tik-iconpack://action_plus.png");

            actionList.add(addActionForNextItem);
        }

        // This is the final action list for the row: delete first if present, then add.
        row.setActions(actionList.toArray(new IRubikMenuAction[actionList.size()]));

        return row;
    }

    /**
     * Create choices
     *
     * @return Suggestion list
     */
    private ISuggestionList makeChoices() {
        // Each item id joins the internal values of the score type and calculation with an
        // underscore, which updateGameStateFromMapEntry later splits. Null scoring settings give
        // an empty list.
        ISuggestionList suggestionList = environment.getApiFactory().createSuggestionList();
        List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();
        if (null != rankedSportstype.getScoringSettings()) {
            for (Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation> scoringTuple : rankedSportstype.getScoringSettings()) {
                ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
                item.set_id(scoringTuple.getValue0().getInternalValue() + "_" + scoringTuple.getValue1().getInternalValue());
                item.setTitle(getTranslatedScoreType(scoringTuple.getValue0()) + " / " + getTranslatedScoreCalculation(scoringTuple.getValue1()));
                items.add(item);
            }
        }

        suggestionList.setItems(items.toArray(new ISuggestionItem[items.size()]));

        return suggestionList;
    }

    /**
     * return translation of scoretype
     *
     * @param tikModelScoreType ScoreType interface
     * @return translation
     */
    private String getTranslatedScoreType(TikEnums.TikModelScoreType tikModelScoreType) {
        // Only Time, Point and Pins have translations. Any other type returns an empty string, so
        // its title starts with " / ".
        if (tikModelScoreType == TikEnums.TikModelScoreType.Time) {
            return environment.locale().general().scoreTypeTime();
        } else if (tikModelScoreType == TikEnums.TikModelScoreType.Point) {
            return environment.locale().general().scoreTypePoint();
        } else if (tikModelScoreType == TikEnums.TikModelScoreType.Pins) {
            return environment.locale().general().scoreTypePins();
        }
        return "";
    }

    /**
     * return translation of score calculations
     *
     * @param tikModelScoreCalculation score calculation type
     * @return translation
     */
    private String getTranslatedScoreCalculation(TikEnums.TikModelScoreCalculation tikModelScoreCalculation) {
        // Only Single, Add and Subtract have translations. Any other calculation returns an empty
        // string.
        if (tikModelScoreCalculation == TikEnums.TikModelScoreCalculation.Single) {
            return environment.locale().general().scoreCalculationSingle();
        } else if (tikModelScoreCalculation == TikEnums.TikModelScoreCalculation.Add) {
            return environment.locale().general().scoreCalculationAdd();
        } else if (tikModelScoreCalculation == TikEnums.TikModelScoreCalculation.Subtract) {
            return environment.locale().general().scoreCalculationSubtract();
        }
        return "";
    }


    /**
     * Uses post-increment, so the first id made uses 0 and each later call gets the next number.
     */
    private static String makeNextId() {
        return "_rubikid_ranked_" + (rankedFormId++) + "_search";
    }

}
