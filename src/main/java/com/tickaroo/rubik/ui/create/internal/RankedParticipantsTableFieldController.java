/*
 * Builds and maintains an editable table of ranked starters (a participant plus per-starter
 * scores) inside a popover form, and hands the edited starters back through getStarters. The
 * constructor chooses Time or Points mode from the game state's score type and builds the table.
 * Each row has a player name cell, one scoring cell and a sum cell that adds in the player's
 * totals from previousStarters. Opening a cell or row form creates input fields that are stored in
 * formFieldRows, keyed by starter id and then cell id. On submit those fields are validated and
 * copied back into the starters, and then the table is rebuilt from the starters.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.TableColumnVisibility;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.score.RankedScore;
import com.tickaroo.rubik.sportstypes.ranked.AbstractRankedSportstype;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphType;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.TimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ITableFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ITextParagraphElement;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.PlayerSelectFormFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayerTournamentParticipant;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.scoreinfo.IRankedStarter;
import com.tickaroo.sync.scoreinfo.ISingleScore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@JsType
public class RankedParticipantsTableFieldController implements IRankedParticipantsTableFieldController {

    /**
     * Chooses how scoring cells are edited and shown: Time uses a time field and formats sums as
     * hours:minutes:seconds.millis, while Points uses a numeric text field and plain integer sums.
     */
    private enum FieldType {
        Time, Points;
    }
    private final IRubikEnvironment environment;
    private final IPopoverFormPresenter presenter;
    private final IFormFieldGroup mainGroup;
    /**
     * Copied from the sportstype once. When true, rows get no add or delete actions and scoring
     * cells are read-only.
     */
    private final boolean fixedGameStates;
    private final IOrganization organization;
    /**
     * Passed to the player picker as its only team filter, but only when the string is non-empty.
     */
    private String teamId;
    private final AbstractRankedSportstype rankedSportstype;
    /**
     * Current rows of the table, in display order. addRow, deleteRow and updateCellFromMapEntry
     * replace this array rather than resizing it.
     */
    private IRankedStarter[] starters;
    /**
     * Earlier entries whose scores are added into each player's sum cell through getPreviousSum.
     * It may be null or empty, and then nothing is added.
     */
    private List<IRankedStarter> previousStarters;
    private ITableFormField tableFormField;
    /**
     * Live form fields for open cell and row forms: starter id, then cell id such as "<id>-name",
     * "<id>-0-scoring" or "<id>-score", then the field object. Inner maps are created on demand.
     */
    private Map<String, Map<String, Object>> formFieldRows = new TreeMap<>();
    private IRankedGameStateInfo rankedGameStateInfo;
    private FieldType fieldType;
    /**
     * Number of single scores created for each new starter and summed when a sum cell is
     * refreshed.
     */
    private int numScores = 1;

    /**
     * Every field must be assigned before createTable runs, because building the rows reads
     * starters, fieldType, fixedGameStates and previousStarters. Any score type other than Time,
     * including Point, falls into Points mode.
     */
    @JsExport
    public RankedParticipantsTableFieldController(IRubikEnvironment environment,
                                                  IPopoverFormPresenter presenter, IFormFieldGroup mainGroup,
                                                  IRankedStarter[] starters,
                                                  List<IRankedStarter> previousStarters,
                                                  AbstractRankedSportstype rankedSportstype,
                                                  IOrganization organization,
                                                  String teamId,
                                                  IRankedGameStateInfo rankedGameStateInfo) {
        this.environment = environment;
        this.starters = starters;
        this.previousStarters = previousStarters;
        this.presenter = presenter;
        this.mainGroup = mainGroup;
        fixedGameStates = rankedSportstype.fixedGameStates();
        this.rankedSportstype = rankedSportstype;
        this.organization = organization;
        this.teamId = teamId;
        this.rankedGameStateInfo = rankedGameStateInfo;

        if (rankedGameStateInfo.getScoreType() == TikEnums.TikModelScoreType.Time.getInternalValue().intValue()) {
            this.fieldType = FieldType.Time;
        } else {
            this.fieldType = FieldType.Points;
        }

        createTable();
    }

    /**
     * Rebuilds the rows from the current starters and checks each cell against the field stored
     * for it. It returns false when there are no rows. A cell with no stored field counts as
     * valid, so only cells whose forms were opened can fail.
     */
    @Override
    public boolean validate() {
        boolean valid = false;
        IRow[] rows = createRows();
        if (rows != null && rows.length > 0) {
            valid = true;
            for (IRow row : rows) {
                for (IColumn cell : row.getItems()) {
                    boolean mapEntriesValid = validateMapEntry(cell);
                    if (!mapEntriesValid) {
                        valid = false;
                    }
                }
            }
        }

        return valid;
    }

    @Override
    public IRankedStarter[] getStarters() {
        List<IRankedStarter> starterList = Arrays.asList(this.starters);
        return starterList.toArray(new IRankedStarter[starterList.size()]);
    }

    /**
     * Registers the table with the presenter together with a delegate that routes row actions and
     * cell or row form events back into this controller. tableFormField must be assigned before
     * addRow is called, because addRow redraws through it.
     */
    private void createTable() {
        TableFormFieldDescriptor pointsTableFormFieldDescriptor =
                new TableFormFieldDescriptor(createHeadline(), createRows());

        tableFormField = presenter.createTableFormField(mainGroup,
                pointsTableFormFieldDescriptor, new ITableFormFieldDelegate() {
                    @Override
                    public void triggerRubikAction(IRubikAction action) {
                        // Action ids match those set in createRow. The action's internal value is
                        // the starter id of the row that was clicked.
                        if (action.get_id().equals("action_item_delete")) {
                            deleteRow(action.getInternal());
                        } else if (action.get_id().equals("action_item_add")) {
                            // A new row is appended only when every existing row with an open
                            // field passes validation, so an invalid entry blocks adding.
                            if (validate()) {
                                addRow();
                            }
                        }
                    }

                    @Override
                    public void formFieldValueChanged() {

                    }

                    @Override
                    public void setFormField(ITableFormField tableFormField) {

                    }

                    @Override
                    public void createCellForm(IColumn column,
                                               ICreateFormPresenter formPresenter) {
                        // The fields for the cell are built between willUpdateForm and
                        // didUpdateForm, inside a fresh untitled group in the secondary area.
                        formPresenter.willUpdateForm();
                        IFormFieldGroup secondaryGroup = formPresenter
                                .createFormGroup(new FormFieldGroupDescriptor("",
                                        FormGroupArea.SecondaryArea));
                        createFormField(column, secondaryGroup, formPresenter);
                        formPresenter.didUpdateForm();
                    }

                    @Override
                    public void cellFormSubmited(IColumn column,
                                                 ICreateFormPresenter presenter) {
                        // Writes the value into the starter only when it validates. Unlike the row
                        // path, this leaves the map entry in place and does not rebuild the table
                        // here.
                        boolean mapEntryValid = validateMapEntry(column);
                        if (mapEntryValid) {
                            updateCellFromMapEntry(column);
                        }
                    }

                    @Override
                    public void createRowForm(IRow row,
                                              ICreateFormPresenter formPresenter) {
                        // Builds one field per cell of the row, name, scoring and sum, all in the
                        // same secondary group. This lets a scoring change later refresh the sum
                        // paragraph.
                        formPresenter.willUpdateForm();
                        IFormFieldGroup secondaryGroup = formPresenter
                                .createFormGroup(new FormFieldGroupDescriptor("",
                                        FormGroupArea.SecondaryArea));
                        for (IColumn cell : row.getItems()) {
                            createFormField(cell, secondaryGroup, formPresenter);
                        }
                        formPresenter.didUpdateForm();
                    }

                    @Override
                    public void rowFormSubmited(IRow row,
                                                ICreateFormPresenter presenter) {
                        // Validates every cell first so each field shows its own error, and copies
                        // values only when the whole row is valid.
                        boolean allMapEntriesValid = true;
                        for (IColumn cell : row.getItems()) {
                            boolean mapEntryValid = validateMapEntry(cell);

                            if (!mapEntryValid) {
                                allMapEntriesValid = false;
                            }

                        }

                        if (allMapEntriesValid) {
                            for (IColumn cell : row.getItems()) {
                                updateCellFromMapEntry(cell);
                                // Entries are removed after copying, so the next form for this row
                                // starts from fresh fields.
                                removeMapEntry(cell);
                            }
                            tableFormField
                                    .updateTable(createHeadline(), createRows());
                        }
                    }

                });

        // Guarantees that the table starts with at least one editable row.
        if (starters == null || starters.length == 0) {
            addRow();
        }
    }

    /**
     * Appends a blank starter with a new generated id. In Time mode each of its numScores scores
     * is set to 0, and in Points mode they keep the factory default. Its participant is set to
     * Active, given its own generated id and an empty player. The table is then redrawn so the add
     * action moves to the new last row.
     */
    private void addRow() {
        List<IRankedStarter> starterList = new ArrayList<>();

        if (starters != null && starters.length > 0) {
            for (IRankedStarter rankedStarter : starters) {
                starterList.add(rankedStarter);
            }
        }

        IRankedStarter starter = environment.getWriteFactory().createRankedStarter();
        starter.set_id(makeNextId());
        List<ISingleScore> scoreList = new ArrayList<>();
        for (int i = 0; i < numScores; i++) {
            ISingleScore singleScore = environment.getWriteFactory().createSingleScore();
            if (fieldType == FieldType.Time) {
                singleScore.setScore(0);
            }
            scoreList.add(singleScore);
        }
        starter.setScores(scoreList.toArray(new ISingleScore[scoreList.size()]));

        IPlayerTournamentParticipant participant =
                environment.getWriteFactory().createPlayerTournamentParticipant();
        participant.setStatus(TikEnums.TikModelTournamentsParticipantStatus.Active.getInternalValue());
        participant.set_id(makeNextId());
        participant.setPlayer(environment.getWriteFactory().createPlayer());
        starter.setParticipant(participant);
        starterList.add(starter);

        this.starters = starterList.toArray(new IRankedStarter[starterList.size()]);
        tableFormField.updateTable(createHeadline(), createRows());
    }

    /**
     * Keeps every starter whose id differs from the action's internal value and redraws. An id
     * that matches nothing leaves the list unchanged.
     */
    private void deleteRow(String internal) {
        List<IRankedStarter> ranks = new ArrayList<>();
        for (IRankedStarter starter : starters) {
            if (!starter.get_id().equals(internal)) {
                ranks.add(starter);
            }
        }

        starters = ranks.toArray(new IRankedStarter[ranks.size()]);
        tableFormField.updateTable(createHeadline(), createRows());
    }

    /**
     * Picks the field kind from the cell id suffix. "-name" gives a required player picker preset
     * to the row's current player. "-score" (the sum cell) gives a read-only text paragraph.
     * Anything else is the scoring cell, which gets a time field in Time mode or a numeric string
     * field in Points mode. Every field is stored with setMapEntry so that validation and
     * submission can find it.
     */
    private void createFormField(IColumn cell,
                                 IFormFieldGroup secondaryGroup, ICreateFormPresenter formPresenter) {
        if (cell.get_id().contains("-name")) {
            IPlayer player = null;
            // Finds the row's starter by id. If none matches, the picker is built with a null
            // default.
            for (IRankedStarter starter : starters) {
                if (starter.get_id().equals(cell.getInternal())) {
                    player = ((IPlayerTournamentParticipant) starter.getParticipant()).getPlayer();
                    break;
                }
            }

            PlayerSelectFormFieldController playerFormFieldController =
                    new PlayerSelectFormFieldController.Builder()
                            .withDefaultValue(player).withOrganization(organization)
                            .withTeamIds(Helpers.isStringNotEmpty(teamId) ? new String[]{teamId} : null)
                            .withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText())
                            .isRequired(true)
                            .isDeletable(false)
                            .isVisible(true)
                            .build(environment, formPresenter, secondaryGroup, null, rankedSportstype.getId(), null);

            setMapEntry(cell, playerFormFieldController);
        } else if (cell.get_id().contains("-score")) {
            setMapEntry(cell, formPresenter.createTextParagraph(secondaryGroup, new
                    FormTextParagraphDescriptor(FormTextParagraphType.Default, cell.getValue())));
        } else {
            // The initial time is parsed from the cell text. createRow writes the raw score there
            // in Time mode, even when it is 0.
            if (fieldType == FieldType.Time) {
                IIntValue time = environment.getApiFactory().createIntValue();
                time.setValue(Integer.parseInt(cell.getValue()));
                setMapEntry(cell, formPresenter.createTimeFormField(secondaryGroup,
                        new TimeFormFieldDescriptor(null, null, time, true,
                                true, true, true), new IFormFieldDelegate() {
                            @Override
                            public void formFieldValueChanged() {

                            }

                            @Override
                            public void setFormField(IFormField formField) {

                            }
                        }));
            } else {

                IFormFieldDelegate formFieldDelegate =
                        new IFormFieldDelegate<IStringFormField>() {
                            @Override
                            public void formFieldValueChanged() {

                            }

                            @Override
                            public void setFormField(IStringFormField formField) {

                            }
                        };

                setMapEntry(cell, formPresenter.createStringFormField(secondaryGroup, new
                        StringFormFieldDescriptor(null, null,
                        cell.getValue(),
                        StringFormFieldDescriptor.KeyboardType.Number), formFieldDelegate));
            }
        }
    }

    /**
     * The four overloads differ only in the declared field type. They all store into the same
     * two-level map, and a later call for the same starter and cell replaces the earlier field.
     */
    private void setMapEntry(IColumn cell, PlayerSelectFormFieldController formfield) {
        String starterId = cell.getInternal();
        String cellId = cell.get_id();

        if (!formFieldRows.containsKey(starterId)) {
            formFieldRows.put(starterId, new TreeMap<String, Object>());
        }

        formFieldRows.get(starterId).put(cellId, formfield);
    }

    private void setMapEntry(IColumn cell, ITextParagraphElement formfield) {
        String starterId = cell.getInternal();
        String cellId = cell.get_id();

        if (!formFieldRows.containsKey(starterId)) {
            formFieldRows.put(starterId, new TreeMap<String, Object>());
        }

        formFieldRows.get(starterId).put(cellId, formfield);
    }

    private void setMapEntry(IColumn cell, IFormField<String> formfield) {
        String starterId = cell.getInternal();
        String cellId = cell.get_id();

        if (!formFieldRows.containsKey(starterId)) {
            formFieldRows.put(starterId, new TreeMap<String, Object>());
        }

        formFieldRows.get(starterId).put(cellId, formfield);
    }

    private void setMapEntry(IColumn cell, IDateTimeFormField formField) {
        String starterId = cell.getInternal();
        String cellId = cell.get_id();

        if (!formFieldRows.containsKey(starterId)) {
            formFieldRows.put(starterId, new TreeMap<String, Object>());
        }

        formFieldRows.get(starterId).put(cellId, formField);
    }

    /**
     * Returns null when either the starter id or the cell id has no stored field.
     */
    private Object getMapEntry(IColumn cell) {
        String starterId = cell.getInternal();
        String cellId = cell.get_id();

        if (formFieldRows.containsKey(starterId) && formFieldRows.get(starterId).containsKey(cellId)) {
            return formFieldRows.get(starterId).get(cellId);
        }

        return null;
    }

    /**
     * Only the cell's entry is dropped, and the starter's inner map stays even if it becomes
     * empty.
     */
    private void removeMapEntry(IColumn cell) {
        String starterId = cell.getInternal();
        String cellId = cell.get_id();

        if (formFieldRows.containsKey(starterId) && formFieldRows.get(starterId).containsKey(cellId)) {
            formFieldRows.get(starterId).remove(cellId);
        }
    }

    /**
     * Returns true when no field is stored or the cell is the sum cell. A name cell fails with a
     * blank error when no player is chosen or the player's name is empty. In Points mode a scoring
     * cell fails when its non-empty text is not an integer; for example "12" passes, "" passes and
     * "1.5" fails. Time scoring fields are accepted and only have their error cleared.
     */
    private boolean validateMapEntry(IColumn cell) {
        Object formfield = getMapEntry(cell);

        if (formfield != null) {
            if (cell.get_id().contains("-name")) {
                PlayerSelectFormFieldController playerFormField = (PlayerSelectFormFieldController) formfield;

                IPlayer value = playerFormField != null && playerFormField.getValue() != null ?
                        playerFormField.getValue() : null;

                String nameValue = value != null ? value.getName() : null;

                if (Helpers.isStringEmptyOrNull(nameValue)) {
                    if (cell.get_id().contains("-name")) {
                        playerFormField
                                .setError(environment.locale().general().formFieldErrorBlank());
                        return false;
                    }
                } else {
                    // A valid field gets its earlier error cleared, so a corrected entry no longer
                    // shows the old message.
                    playerFormField.setError("");
                }
            } else {
                if (formfield != null && cell.get_id().contains("-scoring")) {
                    if (fieldType == FieldType.Time) {
                        IDateTimeFormField timeFormField = (IDateTimeFormField) formfield;

                        IIntValue value = timeFormField.getValue();
                        timeFormField.setError("");
                    } else {
                        IFormField<String> stringFormField = (IFormField<String>) formfield;
                        String numberValue = stringFormField.getValue();
                        stringFormField.setError("");

                        // check for number validation
                        if (Helpers.isStringNotEmpty(numberValue)) {
                            try {
                                Integer.parseInt(numberValue);
                            } catch (Exception ex) {
                                stringFormField
                                        .setError(environment.locale().general().formNumberFieldErrorOutOfBounds(0, 10000));
                                return false;
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Copies one stored field's value into the matching starter. A name cell replaces the
     * participant's player. A scoring cell writes its score at the index taken from the cell id
     * and, if the sum paragraph for that row is open, refreshes it. Finally starters is replaced
     * by a new array of the same objects in the same order.
     */
    private void updateCellFromMapEntry(IColumn cell) {
        String starterId = cell.getInternal();
        String cellId = cell.get_id();

        Object fieldController = getMapEntry(cell);
        IRankedStarter foundStarter = null;
        List<IRankedStarter> starterList = new ArrayList<IRankedStarter>();

        for (IRankedStarter rankedStarter : this.starters) {

            // If several starters share the id, the last one wins.
            if (starterId.equals(rankedStarter.get_id())) {
                foundStarter = rankedStarter;
            }
            starterList.add(rankedStarter);
        }

        if (foundStarter != null) {
            if (cellId.contains("-name")) {
                PlayerSelectFormFieldController playerFormField = (PlayerSelectFormFieldController) fieldController;
                ((IPlayerTournamentParticipant) foundStarter.getParticipant())
                        .setPlayer(playerFormField.getValue());
            } else {

                // A scoring id such as "a1-0-scoring" splits into "a1", "0" and "scoring", giving
                // score index 0. An id that does not split into exactly three parts changes
                // nothing.
                String[] cellIdArray = cell.get_id().split("-");

                if (cellIdArray.length == 3) {
                    int scoreIndex = Integer.parseInt(cellIdArray[1]);
                    ISingleScore[] singleScores = foundStarter.getScores();

                    // An index beyond the starter's scores is skipped rather than written.
                    if (singleScores.length > scoreIndex) {
                        int score = 0;
                        // If reading or parsing fails, for example on an empty Points field or a
                        // time field with no value, the score is stored as 0.
                        try {
                            if (fieldType == FieldType.Time) {
                                IDateTimeFormField dateTimeFormField = (IDateTimeFormField) fieldController;
                                score = dateTimeFormField.getValue().getValue();
                            } else {
                                IFormField<String> textFormField = (IFormField<String>) fieldController;
                                score = Integer.parseInt(textFormField.getValue());
                            }
                        } catch (Exception ex) {

                        }

                        singleScores[scoreIndex].setScore(score);
                    }

                    // A temporary column with the sum cell's id and internal value is built only
                    // to look up the sum paragraph in formFieldRows. That paragraph exists only
                    // when it was opened in the same row form.
                    IColumn sumCell = environment.getApiFactory().createTablesColumn();

                    sumCell.set_id(cellIdArray[0] + "-score");
                    sumCell.setInternal(cell.getInternal());

                    ITextParagraphElement sumFormField =
                            (ITextParagraphElement) getMapEntry(sumCell);

                    if (sumFormField != null) {
                        // Recomputes the sum as previous totals plus the positive scores among the
                        // first numScores. If the starter has fewer scores than that, all of them
                        // are used. For example, a previous total of 40 plus a new score of 12
                        // shows "52" in Points mode.
                        int previousSum =
                                getPreviousSum(((IPlayerTournamentParticipant) foundStarter.getParticipant())
                                        .getPlayer().get_id());

                        if (singleScores.length < numScores) {
                            for (ISingleScore singleScore : singleScores) {
                                if (singleScore.getScore() > 0) {
                                    previousSum += singleScore.getScore();
                                }
                            }
                        } else {
                            for (int i = 0; i < numScores; i++) {
                                if (singleScores[i].getScore() > 0) {
                                    previousSum += singleScores[i].getScore();
                                }
                            }
                        }

                        sumFormField.updateText(getSumFormated(previousSum));
                    }
                }
            }

        }

        this.starters = starterList.toArray(new IRankedStarter[starterList.size()]);

    }

    /**
     * Header row with a read-only player-name column and a read-only score-type column. Each
     * header column's id is its localized label plus "-headline". A score type that is neither
     * Point nor Time yields an empty label.
     */
    private IHeaderRow createHeadline() {
        IHeaderRow headerRow = environment.getApiFactory().createTablesHeaderRow();

        List<IColumn> columns = new ArrayList<>();

        IColumn numberCell = environment.getApiFactory().createTablesColumn();

        IColumn nameCell = environment.getApiFactory().createTablesColumn();

        String name = environment.locale().general().playerName();
        nameCell.set_id(name + "-headline");
        nameCell.setInternal(name);
        nameCell.setValue(name);
        nameCell.setVisibility(TableColumnVisibility.Default);
        nameCell.setReadOnly(true);
        columns.add(nameCell);

        IColumn scoreCell = environment.getApiFactory().createTablesColumn();

        String scoreTypeName = "";
        if (TikEnums.TikModelScoreType.Point.getInternalValue().intValue() == (rankedGameStateInfo.getScoreType())) {
            scoreTypeName = environment.locale().general().scoreTypePoint();
        } else if (TikEnums.TikModelScoreType.Time.getInternalValue().intValue() == (rankedGameStateInfo.getScoreType())) {
            scoreTypeName = environment.locale().general().scoreTypeTime();
        }

        scoreCell.set_id(scoreTypeName + "-headline");
        scoreCell.setInternal(scoreTypeName);
        scoreCell.setValue(scoreTypeName);
        scoreCell.setVisibility(TableColumnVisibility.Compact);
        scoreCell.setReadOnly(true);
        columns.add(scoreCell);

        headerRow.setItems(columns.toArray(new IColumn[columns.size()]));
        return headerRow;
    }

    /**
     * Each row is numbered from 1. The add action appears only on the last row and delete only
     * when there are at least two rows, and neither appears with fixed game states. For example,
     * with three starters rows 1 and 2 get delete, and row 3 gets both add and delete.
     */
    private IRow[] createRows() {
        List<IRow> rows = new ArrayList<>();

        if (starters != null && starters.length > 0) {
            for (int i = 0; i < starters.length; i++) {

                IRankedStarter starter = starters[i];

                boolean showAdd = (i == starters.length - 1) && !fixedGameStates;
                boolean showDelete = starters.length > 1 && !fixedGameStates;

                rows.add(createRow(i + 1, starter, showAdd, showDelete));
            }
        }

        return rows.toArray(new IRow[rows.size()]);
    }

    /**
     * Builds the name, scoring and sum cells of one starter, all with the starter id as their
     * internal value. That id is what the map helpers and updateCellFromMapEntry use to find the
     * starter again. The row's actions carry the same id.
     */
    private IRow createRow(int number, IRankedStarter starter,
                           boolean showAdd, boolean showDelete) {
        String internal = starter.get_id();
        IRow row = environment.getApiFactory().createTablesRow();
        row.setInternal(internal + "");
        row.set_id("_rubikid_ranked_participants_row_" + internal + "_search");
        List<IColumn> cells = new ArrayList<>();

        IColumn numberCell = environment.getApiFactory().createTablesColumn();

        String playerName = "";
        String playerId = "";

        // With no participant or no player, the name shows empty and the player id stays "", which
        // getPreviousSum matches only against a previous player whose id is also "".
        if (starter.getParticipant() != null && ((IPlayerTournamentParticipant) starter
                .getParticipant()).getPlayer() != null) {
            IPlayer player = ((IPlayerTournamentParticipant) starter.getParticipant()).getPlayer();
            playerName = player.getName();
            playerId = player.get_id();
        }

        IColumn nameCell = environment.getApiFactory().createTablesColumn();

        nameCell.set_id(internal + "-name");
        nameCell.setInternal(internal);
        nameCell.setValue(playerName);
        nameCell.setVisibility(TableColumnVisibility.Default);
        cells.add(nameCell);

        ISingleScore[] singleScores = starter.getScores();
        int sum = 0;
        int numberOfColumns = 1;
        for (int i = 0; i < numberOfColumns; i++) {
            String score = "";

            if (singleScores != null && singleScores.length > i) {
                // In Points mode a score of 0 or less leaves the cell blank and adds nothing to
                // the sum. In Time mode the raw value is always shown and summed.
                if (singleScores[i].getScore() > 0 || fieldType == FieldType.Time) {
                    score += singleScores[i].getScore();
                    sum += singleScores[i].getScore();
                }
            }

            IColumn scoreCell = environment.getApiFactory().createTablesColumn();

            // Built as starter id, score index and "scoring". updateCellFromMapEntry splits this
            // on "-" to recover the index.
            scoreCell.set_id(internal + "-" + i + "-scoring");
            scoreCell.setInternal(internal);
            scoreCell.setValue(score);
            scoreCell.setReadOnly(fixedGameStates);
            if (fieldType == FieldType.Time) {
                scoreCell.setVisibility(TableColumnVisibility.Default);
            } else {
                scoreCell.setVisibility(TableColumnVisibility.Compact);
            }
            cells.add(scoreCell);
        }

        // Adds the player's totals from previousStarters, so the sum cell shows a running total
        // across earlier entries plus this one.
        int previousSum = getPreviousSum(playerId);

        sum = sum + previousSum;

        IColumn sumCell = environment.getApiFactory().createTablesColumn();

        sumCell.set_id(internal + "-score");
        sumCell.setInternal(internal);
        sumCell.setValue(getSumFormated(sum));
        sumCell.setReadOnly(false);
        sumCell.setVisibility(TableColumnVisibility.Compact);
        cells.add(sumCell);

        row.setItems(cells.toArray(new IColumn[cells.size()]));

        List<IAbstractAction> actions = new ArrayList<>();
        if (showDelete) {
            IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
            action.set_id("action_item_delete");
            action.setInternal(internal);
            action.setTitle(environment.locale().general().actionItemDelete());
            action.setIcon("tik-iconpack://action_remove.png");
            actions.add(action);
            row.setActions(new IRubikMenuAction[]{action});
        }

        if (showAdd) {
            IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
            action.set_id("action_item_add");
            action.setInternal(internal);
            action.setTitle(environment.locale().general().actionItemAdd());
            action.setIcon("tik-iconpack://action_plus.png");
            actions.add(action);
        }

        // The final action list replaces anything set before, so the row ends with delete first
        // and then add when both apply.
        row.setActions(
                actions.toArray(new IRubikMenuAction[actions.size()]));

        return row;
    }

    private String makeNextId() {

        // Every row and participant id comes from here, so ids are unique GUID strings rather than
        // positions.
        return UniqueIdGenerator.generateGUID(environment).toString();
    }

    /**
     * Adds RankedScore.sum over the scores of every previous starter whose player id equals
     * playerId. For example, two previous entries for the same player with totals 10 and 15 give
     * 25. A null playerId or an empty or null list gives 0.
     */
    private int getPreviousSum(String playerId) {
        int sum = 0;

        if (this.previousStarters != null && this.previousStarters.size() > 0) {
            for (IRankedStarter starter : this.previousStarters) {
                if (playerId != null && playerId
                        .equals(((IPlayerTournamentParticipant) starter.getParticipant())
                                .getPlayer().get_id())) {
                    RankedScore score = new RankedScore("", starter.getScores());
                    sum += score.sum();
                }
            }
        }

        return sum;
    }

    /**
     * In Time mode the sum is treated as milliseconds. For example, 3723456 gives 1 hour, 2
     * minutes, 3 seconds and 456 milliseconds, formatted with widths 2, 2, 2 and 3. Hours are not
     * wrapped, so 100 hours stay 100. In Points mode the integer is returned as text.
     */
    private String getSumFormated(int sum) {
        if (fieldType == FieldType.Time) {
            int milliSeconds = sum % 1000;
            int seconds = sum / 1000;
            int minutes = seconds / 60;
            // Hours come from the total seconds before seconds and minutes are reduced modulo 60,
            // so this order must be kept.
            int hours = seconds / 3600;

            minutes = minutes % 60;
            seconds = seconds % 60;

            return Helpers.formatDigits(hours, 2) + ":" + Helpers.formatDigits(minutes, 2)
                    + ":" + Helpers.formatDigits(seconds, 2) + "." + Helpers.formatDigits(milliSeconds, 3);
        } else {
            return sum + "";
        }
    }
}
