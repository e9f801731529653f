/*
 * Drives an editable table of nine-pins starters: each row holds a player, up to five pin scores
 * and a total. The controller keeps the current starters array and rebuilds the header and rows
 * from it each time the data changes. Table callbacks open row or cell forms, and the fields they
 * create are stored in formFieldRows, keyed by row id and then column id. On submit those fields
 * are read back from the map, checked, and written into the starters; the table is redrawn
 * whenever a whole row is submitted or the fifth-column flag changes. The constructor builds the
 * table at once, so the presenter and group must be ready before construction.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.TableColumnVisibility;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.score.NinepinsRankedScore;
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
import com.tickaroo.sync.scoreinfo.IRankedStarter;
import com.tickaroo.sync.scoreinfo.ISingleScore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * JS-exported controller for a ranked nine-pins participants table, created with the existing
 * starters, the earlier starters whose pins are carried into totals, and the team used to narrow
 * player selection.
 */
@JsType
public class RankedNinePinsParticipantsTableFieldController implements IRankedParticipantsTableFieldController {

	private final IRubikEnvironment environment;
	private final IPopoverFormPresenter presenter;
	private final IFormFieldGroup mainGroup;

	/**
	 * Current rows in display order; add, delete and submit replace this array rather than
	 * changing it in place.
	 */
	private IRankedStarter[] starters;

	/**
	 * Starters from earlier rounds; getPreviousSum adds a player's pins from every matching entry
	 * into that row's total.
	 */
	private List<IRankedStarter> previousStarters;

	private ITableFormField tableFormField;
	/**
	 * Read once from the sports type; when true, rows get no add or delete actions and score cells
	 * are read-only.
	 */
	private final boolean fixedGameStates;
	private final AbstractRankedSportstype rankedSportstype;
	private final IOrganization organization;

	/**
	 * Open form fields per row: the outer key is the starter id (column internal), the inner key
	 * is the column id such as "<id>-name", "<id>-<n>-scoring" or "<id>-score". TreeMaps keep the
	 * keys sorted.
	 */
	private Map<String, Map<String, Object>> formFieldRows = new TreeMap<String, Map<String, Object>>();
	private String teamId;

	public @JsExport
	RankedNinePinsParticipantsTableFieldController(IRubikEnvironment environment, IPopoverFormPresenter presenter,
			IFormFieldGroup group, IRankedStarter[] existingStarters, List<IRankedStarter> previousStarters, AbstractRankedSportstype rankedSportstype,
			IOrganization organization, String teamId) {
		this.environment = environment;
		this.starters = existingStarters;
		this.previousStarters = previousStarters;
		this.presenter = presenter;
		this.mainGroup = group;
		this.fixedGameStates = rankedSportstype.fixedGameStates();
		this.rankedSportstype = rankedSportstype;
		this.organization = organization;
		this.teamId = teamId;

		// Needs every field above to be set first, because createTable reads starters,
		// fixedGameStates and presenter.
		createTable();
	}

	/**
	 * @see com.tickaroo.rubik.ui.create.internal.IRankedParticipantsTableFieldController#validate()
	 */
	@Override
	public boolean validate() {
		boolean isFormValid = true;

		// Rebuilds the columns only to get their ids; each column's field is then found through
		// formFieldRows.
		IRow[] rows = createRows(true);

		// With no starters there are no rows, so the table counts as invalid.
		if (rows == null || rows.length <= 0) {
			return false;
		} else {
			// Columns that have no open form field in the map pass validateMapEntry. Every column
			// is still checked even after a failure, so each invalid field gets its error text.
			for (IRow row : rows) {
				for (IColumn col : row.getItems()) {
					if (!validateMapEntry(col)) {
						isFormValid = false;
					}
				}
			}

			return isFormValid;
		}
	}

	/**
	 * @see com.tickaroo.rubik.ui.create.internal.IRankedParticipantsTableFieldController#getStarters()
	 */
	@Override
	public IRankedStarter[] getStarters() {
		// Returns a fresh array holding the same starter objects, so the caller cannot swap out
		// entries of the controller's own array.
		List<IRankedStarter> list = Arrays.asList(starters);
		return list.toArray(new IRankedStarter[list.size()]);
	}

	private void createTable() {
		boolean useAb = useAb();
		// The header and the rows must both be built with the same flag so that their column
		// counts match.
		TableFormFieldDescriptor tableDescriptor = new TableFormFieldDescriptor(createHeadline(useAb), createRows(useAb));

		tableFormField = presenter.createTableFormField(mainGroup, tableDescriptor, new ITableFormFieldDelegate() {

			@Override
			public void setFormField(ITableFormField field) {
				// Here the field is provided back to the controller, however we dont need that here
			}

			@Override
			public void formFieldValueChanged() {
				// The UI did update the form field and we are informed here
				// However, we dont need to handle that here.
			}

			@Override
			public void triggerRubikAction(IRubikAction action) {
				// A delete action carries the starter id in its internal value, which deleteRow
				// uses to find the row to drop.
				if (action.get_id().equals("action_item_delete")) {
					deleteRow(action.getInternal());
				} else if (action.get_id().equals("action_item_add")) {
					// A new row is added only when the open fields are all valid, so adding cannot
					// hide an invalid entry.
					if (validate()) {
						addRow();
					}
				}
			}

			@Override
			public void createRowForm(IRow row, ICreateFormPresenter formPresenter) {
				// Field creation is placed between willUpdateForm and didUpdateForm so the
				// presenter applies it as one update.
				formPresenter.willUpdateForm();

				IFormFieldGroup mainGroup = formPresenter
						.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea));

				for (IColumn column : row.getItems()) {
					createFormField(column, mainGroup, formPresenter);
				}

				formPresenter.didUpdateForm();
			}

			@Override
			public void createCellForm(IColumn column, ICreateFormPresenter formPresenter) {
				formPresenter.willUpdateForm();

				IFormFieldGroup mainGroup = formPresenter
						.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea));

				createFormField(column, mainGroup, formPresenter);

				formPresenter.didUpdateForm();
			}

			@Override
			public void cellFormSubmited(IColumn column, final ICreateFormPresenter formPresenter) {
				// An invalid value leaves the starter unchanged and keeps the field open with its
				// error.
				if (validateMapEntry(column)) {
					// The flag is read before and after the write so the table is rebuilt only
					// when the fifth column would appear or disappear. In that case the stale
					// field entry is removed first.
					boolean useAbBefore = useAb();
					updateCellFromMapEntry(column);
					boolean useAbAfter = useAb();

					if (useAbAfter != useAbBefore) {
						removeMapEntry(column);
						tableFormField.updateTable(createHeadline(useAbAfter), createRows(useAbAfter));
					}

				}
			}

			@Override
			public void rowFormSubmited(IRow row, final ICreateFormPresenter formPresenter) {
				// Every column is validated before any is written, so a row is never saved in
				// part.
				boolean isValid = true;
				for (IColumn col : row.getItems()) {
					if (!validateMapEntry(col)) {
						isValid = false;
					}
				}

				// Once written, each field is dropped from the map so that later validation no
				// longer sees it, and the table is redrawn from the updated starters.
				if (isValid) {
					for (IColumn col : row.getItems()) {
						updateCellFromMapEntry(col);
						removeMapEntry(col);
					}

					boolean useAb = useAb();

					tableFormField.updateTable(createHeadline(useAb), createRows(useAb));
				}
			}

		});

		// A table with no starters starts with one blank row. tableFormField is assigned above,
		// and addRow needs it to redraw.
		if (starters == null || starters.length == 0) {
			addRow();
		}
	}

	/**
	 * Appends a blank starter with a new GUID id and redraws the table. The previous last row then
	 * loses its add action, which moves to the new row.
	 */
	private void addRow() {
		List<IRankedStarter> tempList = new ArrayList<>();
		if (starters != null && starters.length > 0) {
			for (IRankedStarter starter : starters) {
				tempList.add(starter);
			}
		}

		IRankedStarter starter = environment.getWriteFactory().createRankedStarter();
		starter.set_id(makeNextId());
		// Six empty single scores are created, while the table shows at most five score columns.
		List<ISingleScore> scores = new ArrayList<>();
		scores.add(environment.getWriteFactory().createSingleScore());
		scores.add(environment.getWriteFactory().createSingleScore());
		scores.add(environment.getWriteFactory().createSingleScore());
		scores.add(environment.getWriteFactory().createSingleScore());
		scores.add(environment.getWriteFactory().createSingleScore());
		scores.add(environment.getWriteFactory().createSingleScore());
		starter.setScores(scores.toArray(new ISingleScore[scores.size()]));
		IPlayerTournamentParticipant participant = environment.getWriteFactory().createPlayerTournamentParticipant();
		// The participant is marked Active and given an empty player, which the name cell then
		// offers to select.
		participant.setStatus(TikEnums.TikModelTournamentsParticipantStatus.Active.getInternalValue());
		participant.set_id(makeNextId());
		participant.setPlayer(environment.getWriteFactory().createPlayer());
		starter.setParticipant(participant);
		tempList.add(starter);

		starters = tempList.toArray(new IRankedStarter[tempList.size()]);

		boolean useAb = useAb();
		tableFormField.updateTable(createHeadline(useAb), createRows(useAb));
	}

	/**
	 * Drops every starter whose id equals the given value and redraws; an unknown id leaves the
	 * list as it is, though the table is still redrawn.
	 */
	private void deleteRow(String internal) {
		List<IRankedStarter> tempList = new ArrayList<>();

		// Assumes starters is not null; a delete action only exists on rows built from a non-empty
		// array.
		for (IRankedStarter starter : starters) {
			if (!starter.get_id().equals(internal)) {
				tempList.add(starter);
			}
		}

		starters = tempList.toArray(new IRankedStarter[tempList.size()]);
		boolean useAb = useAb();
		tableFormField.updateTable(createHeadline(useAb), createRows(useAb));

	}

	/**
	 * Creates the form field for one column, picked by the suffix of its id, and records it in
	 * formFieldRows so that validation and submit can find it later.
	 */
	private void createFormField(IColumn column, IFormFieldGroup mainFormFieldGroup,
			ICreateFormPresenter formPresenter) {
		PlayerSelectFormFieldController playerController;

		// PLAYER NAME
		if (column.get_id().contains("-name")) {
			String[] teamIds = null;
			IPlayer player = null;

			// The column's internal value is the starter id; the first matching starter supplies
			// the preselected player.
			for (IRankedStarter starter : starters) {
				if (starter.get_id().equals(column.getInternal())) {
					IPlayerTournamentParticipant participant = (IPlayerTournamentParticipant) starter
							.getParticipant();
					player = participant.getPlayer();
					break;
				}
			}

			// The player list is narrowed to the controller's team only when a team id is set;
			// otherwise no team filter is passed.
			if (Helpers.isStringNotEmpty(teamId)) {
				teamIds = new String[] { teamId };
			}
			
			
			// The player field is required and cannot be deleted, so validateMapEntry's blank-name
			// check applies to it.
			playerController = new PlayerSelectFormFieldController.Builder()
					.withDefaultValue(player)
					.withOrganization(organization)
					.withTeamIds(teamIds)
					.withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText()).isRequired(true)
					.isDeletable(false).isVisible(true)
					.build(environment, formPresenter, mainFormFieldGroup, null, rankedSportstype.getId(), null);
			setMapEntry(column, playerController);
		}

		// CALCULATED SCORE
		else if (column.get_id().contains("-score")) {
			// The total is shown as read-only text; updateCellFromMapEntry later updates this
			// paragraph when a score changes.
			ITextParagraphElement stringFormField = formPresenter.createTextParagraph(mainFormFieldGroup,
					new FormTextParagraphDescriptor(FormTextParagraphType.Default, column.getValue()));
			setMapEntry(column, stringFormField);
		}
		// INDIVIDUAL SCORES
		else {

			// Values are not watched as they change; they are read from the map on submit.
			IFormFieldDelegate<IStringFormField> stringFieldDelegate = new IFormFieldDelegate<IStringFormField>() {
				@Override
				public void setFormField(IStringFormField field) {
					// Here the field is provided back to the controller, however we dont need that here
				}

				@Override
				public void formFieldValueChanged() {
					// The UI did update the form field and we are informed here
					// However, we dont need to handle that here.
				}
			};

			// Score cells use a number keyboard and start with the column's current text, which is
			// empty for zero or unset scores.
			IStringFormField stringFormField = formPresenter.createStringFormField(mainFormFieldGroup,
					new StringFormFieldDescriptor(null, null, column.getValue(), StringFormFieldDescriptor.KeyboardType.Number),
					stringFieldDelegate);
			setMapEntry(column, stringFormField);
		}
	}

	// *******MAPOPERATION************
	private void setMapEntry(IColumn col, PlayerSelectFormFieldController playerFormField) {
		// The inner map is created on first use; storing another field under the same column id
		// replaces the earlier one.
		String rowId = col.getInternal();
		String id = col.get_id();
		if (!formFieldRows.containsKey(rowId)) {
			formFieldRows.put(rowId, new TreeMap<String, Object>());
		}
		formFieldRows.get(rowId).put(id, playerFormField);
	}

	/**
	 * Same storage rule, for the text paragraph that shows the total.
	 */
	private void setMapEntry(IColumn col, ITextParagraphElement paragraphElement) {
		String rowId = col.getInternal();
		String id = col.get_id();
		if (!formFieldRows.containsKey(rowId)) {
			formFieldRows.put(rowId, new TreeMap<String, Object>());
		}
		formFieldRows.get(rowId).put(id, paragraphElement);
	}

	/**
	 * Same storage rule, for the score input fields.
	 */
	private void setMapEntry(IColumn col, IFormField<String> formField) {
		String rowId = col.getInternal();
		String id = col.get_id();
		if (!formFieldRows.containsKey(rowId)) {
			formFieldRows.put(rowId, new TreeMap<String, Object>());
		}
		formFieldRows.get(rowId).put(id, formField);
	}

	/**
	 * Returns null when either the row or the column has no entry, which callers treat as a cell
	 * with no open form.
	 */
	private Object getMapEntry(IColumn col) {
		String rowId = col.getInternal();
		String id = col.get_id();
		if (formFieldRows.containsKey(rowId)) {
			if (formFieldRows.get(rowId).containsKey(id)) {
				return formFieldRows.get(rowId).get(id);
			}
		}
		return null;
	}

	/**
	 * Leaves the row's inner map in place even when it becomes empty.
	 */
	private void removeMapEntry(IColumn col) {
		String rowId = col.getInternal();
		String id = col.get_id();
		if (formFieldRows.containsKey(rowId)) {
			if (formFieldRows.get(rowId).containsKey(id)) {
				formFieldRows.get(rowId).remove(id);
			}
		}
	}

	/**
	 * Checks one open field and sets or clears its error text. Columns that are not name or
	 * scoring, and columns with no open field, count as valid.
	 */
	private boolean validateMapEntry(IColumn col) {
		Object object = getMapEntry(col);
		if (object != null) {
			// A name field is valid only when a player is selected and that player has a non-empty
			// name.
			if (col.get_id().contains("-name")) {
				PlayerSelectFormFieldController controller = (PlayerSelectFormFieldController) object;

				String value = "";
				if (controller != null) {
					if (controller.getValue() != null) {
						value = controller.getValue().getName();
					}
				}
				if (Helpers.isStringEmptyOrNull(value)) {
					if (col.get_id().contains("-name")) {
						controller.setError(environment.locale().general().formFieldErrorBlank());
						return false;
					}
				} else {
					controller.setError("");
				}

			} else if (object != null && col.get_id().contains("-scoring")) {
				// The error is cleared first, so an empty score, which counts as zero, is valid.
				IFormField<String> formField = (IFormField<String>) object;
				String value = formField.getValue();
				formField.setError("");

				// Non-empty text must parse as an int. On failure the locale's out-of-bounds
				// message is set with bounds 0 and 10000, and false is returned.
				if (Helpers.isStringNotEmpty(value)) {

					try {
						Integer.parseInt(value);
					} catch (Exception e) {
						formField.setError(
								environment.locale().general().formNumberFieldErrorOutOfBounds(0, 10000));

						return false;
					}
				}

			}

		}
		return true;
	}

	/**
	 * Writes one open field's value into its starter, then refreshes the total paragraph if it is
	 * open.
	 */
	private void updateCellFromMapEntry(IColumn col) {
		String rowId = col.getInternal();
		String colId = col.get_id();
		Object object = getMapEntry(col);

		List<IRankedStarter> tempList = new ArrayList<>();
		IRankedStarter starter = null;
		// The starters are copied in the same order into a new list; if two share the row id, the
		// last one is used.
		for (IRankedStarter startertmp : starters) {
			if (rowId.equals(startertmp.get_id())) {
				starter = startertmp;
			}
			tempList.add(startertmp);
		}

		// A row id with no matching starter writes nothing, though the array is still replaced.
		if (starter != null) {
			if (colId.contains("-name")) {
				PlayerSelectFormFieldController playerFormField = ((PlayerSelectFormFieldController) object);
				((IPlayerTournamentParticipant) starter.getParticipant()).setPlayer(playerFormField.getValue());
			} else {
				// For "<id>-2-scoring" the split gives three parts, and part 1, here 2, is the
				// score index. The index is read only when the id splits into exactly three parts.
				String[] split = col.get_id().split("-");
				if (split.length == 3) {
					int index = Integer.parseInt(split[1]);
					ISingleScore[] singleScores = starter.getScores();
					// An index past the end of the starter's scores is skipped, though the total
					// is still recomputed.
					if (singleScores.length > index) {
						int i = 0;

						// Empty or non-numeric text stores a score of 0.
						try {
							i = Integer.parseInt((String) ((IFormField) object).getValue());
						} catch (Exception e) {
							// Unparsable input counts as 0
						}
						singleScores[index].setScore(i);
					}

					// A temporary column with the row's "-score" id is used only as a key to find
					// the open total paragraph.
					IColumn totalColId = environment.getApiFactory().createTablesColumn();
					totalColId.set_id(split[0] + "-score");
					totalColId.setInternal(col.getInternal());
					ITextParagraphElement tempStringFormField = (ITextParagraphElement) getMapEntry(totalColId);
					if (tempStringFormField != null) {
						// Example: previous pins of 300 and scores 90, 0, 85, 100, 40 give 300 +
						// 275 = 575. With five or more scores only the first four are summed,
						// matching createRow; with fewer, all positive scores are summed.
						int sum = getPreviousSum(((IPlayerTournamentParticipant) starter.getParticipant()).getPlayer().get_id());
						if (singleScores.length < 5) {
							for (ISingleScore s : singleScores) {
								if (s.getScore() > 0) {
									sum += s.getScore();
								}
							}
						} else {
							for (int i = 0; i < 4; i++) {
								if (singleScores[i].getScore() > 0) {
									sum += singleScores[i].getScore();
								}
							}
						}
						tempStringFormField.updateText("" + sum);
					}
				}
			}
		}

		// Puts back the copied array; it holds the same starter objects, now updated.
		starters = tempList.toArray(new IRankedStarter[tempList.size()]);
	}

	// *******TABLE***************
	private IHeaderRow createHeadline(boolean useAb) {
		// Builds the header in the same order createRow uses: player name, four score columns, the
		// optional fifth column, then the total.
		IHeaderRow headerRow = environment.getApiFactory().createTablesHeaderRow();
		List<IColumn> cols = new ArrayList<>();

		environment.getApiFactory().createTablesColumn();

		// Player name
		IColumn squadCol = environment.getApiFactory().createTablesColumn();
		String playerNameTitle = environment.locale().general().playerName();
		squadCol.set_id(playerNameTitle + "-headline");
		squadCol.setInternal(playerNameTitle);
		squadCol.setValue(playerNameTitle);
		squadCol.setVisibility(TableColumnVisibility.Default);
		squadCol.setReadOnly(true);
		cols.add(squadCol);

		// Eins
		IColumn colEins = environment.getApiFactory().createTablesColumn();
		// The four score header columns have empty titles and share the id "-headline".
		String title = "";
		colEins.set_id("" + '-' + "headline");
		colEins.setInternal("" + title);
		colEins.setValue(title);
		colEins.setVisibility(TableColumnVisibility.Compact);
		colEins.setReadOnly(true);
		cols.add(colEins);

		// Zwei
		IColumn colZwei = environment.getApiFactory().createTablesColumn();
		title = "";
		colZwei.set_id("" + '-' + "headline");
		colZwei.setInternal("" + title);
		colZwei.setValue(title);
		colZwei.setVisibility(TableColumnVisibility.Compact);
		colZwei.setReadOnly(true);
		cols.add(colZwei);

		// Drei
		IColumn colDrei = environment.getApiFactory().createTablesColumn();
		title = "";
		colDrei.set_id("" + '-' + "headline");
		colDrei.setInternal("" + title);
		colDrei.setValue(title);
		colDrei.setVisibility(TableColumnVisibility.Compact);
		colDrei.setReadOnly(true);
		cols.add(colDrei);

		// Vier
		IColumn colVier = environment.getApiFactory().createTablesColumn();
		title = "";
		colVier.set_id("" + '-' + "headline");
		colVier.setInternal("" + title);
		colVier.setValue(title);
		colVier.setVisibility(TableColumnVisibility.Compact);
		colVier.setReadOnly(true);
		cols.add(colVier);

		// Fuenf
		if (useAb) {
			IColumn colFuenf = environment.getApiFactory().createTablesColumn();
			title = "Abräumer";
			colFuenf.set_id("" + title + '-' + "headline");
			colFuenf.setInternal("" + title);
			colFuenf.setValue(title);
			colFuenf.setVisibility(TableColumnVisibility.Compact);
			colFuenf.setReadOnly(true);
			cols.add(colFuenf);
		}

		// Total
		IColumn colTotal = environment.getApiFactory().createTablesColumn();
		// The total column's title comes from the locale's pins text.
		title = environment.locale().general().scoreboardNinepinsPins();
		colTotal.set_id(title + "-headline");
		colTotal.setInternal(title);
		colTotal.setValue(title);
		colTotal.setVisibility(TableColumnVisibility.Compact);
		colTotal.setReadOnly(true);
		cols.add(colTotal);

		headerRow.setItems(cols.toArray(new IColumn[cols.size()]));

		return headerRow;
	}

	/**
	 * Row numbers run from 1, and only the last row gets the add action. Example: three starters,
	 * not fixed, all get delete and only the third gets add. One starter gets only add, so the
	 * last row cannot be deleted.
	 */
	private IRow[] createRows(boolean useAb) {
		List<IRow> list = new ArrayList<>();

		if (starters != null && starters.length > 0) {
			for (int i = 0; i < starters.length; i++) {
				IRankedStarter starter = starters[i];
				list.add(createRow(1 + i, starter, i == (starters.length - 1) && !fixedGameStates, starters.length > 1 && !fixedGameStates, useAb));
			}
		}

		return list.toArray(new IRow[list.size()]);
	}

	/**
	 * The row's internal value and every cell's internal value hold the starter id, which the map,
	 * the actions and updateCellFromMapEntry use to find the starter.
	 */
	private IRow createRow(int id, IRankedStarter starter, boolean showPlus, boolean showDelete, boolean showFifth) {
		String internalRankedStarterId = starter.get_id();

		IRow row = environment.getApiFactory().createTablesRow();
		row.setInternal("" + internalRankedStarterId);
		row.set_id("_rubikid_ranked_participants_row_" + internalRankedStarterId + "_search");

		List<IColumn> list = new ArrayList<>();

		environment.getApiFactory().createTablesColumn();

		// Column : Player name
		String playerName = "";
		String playerId = "";
		// A missing participant or player gives an empty name and the empty player id.
		if (starter.getParticipant() != null && ((IPlayerTournamentParticipant) starter.getParticipant()).getPlayer() != null) {
			IPlayer player = ((IPlayerTournamentParticipant) starter.getParticipant()).getPlayer();
			playerName = player.getName();
			playerId = player.get_id();
		}
		IColumn playerNameCol = environment.getApiFactory().createTablesColumn();
		playerNameCol.set_id(internalRankedStarterId + "-name");
		playerNameCol.setInternal(internalRankedStarterId);
		playerNameCol.setValue(playerName);
		playerNameCol.setVisibility(TableColumnVisibility.Default);
		list.add(playerNameCol);

		// Columns : Scores 1 to 4
		ISingleScore[] scores = starter.getScores();
		int sum = 0;
		// Scores of zero or below are shown as empty cells and left out of the sum. Example: 90,
		// 0, 85, 100 show as "90", "", "85", "100" and add up to 275.
		for (int i = 0; i < 4; i++) {
			String individualScore = "";
			if (scores != null && scores.length > i) {
				if (scores[i].getScore() > 0) {
					individualScore = "" + scores[i].getScore();
					sum += scores[i].getScore();
				}
			}

			IColumn eins = environment.getApiFactory().createTablesColumn();
			// Score cell ids have the form "<starterId>-<index>-scoring", which
			// updateCellFromMapEntry splits on "-".
			eins.set_id(internalRankedStarterId + "-" + i + "-scoring");
			eins.setInternal(internalRankedStarterId);
			eins.setValue(individualScore);
			eins.setReadOnly(fixedGameStates);
			eins.setVisibility(TableColumnVisibility.Compact);
			list.add(eins);
		}

		// The fifth score is shown but never added to the row's sum.
		if (showFifth) {
			IColumn eins = environment.getApiFactory().createTablesColumn();
			eins.set_id(internalRankedStarterId + "-" + 4 + "-scoring");
			eins.setInternal(internalRankedStarterId);
			eins.setValue("" + ((scores != null && scores.length > 4 && scores[4].getScore() > 0) ? scores[4].getScore() : ""));
			eins.setReadOnly(fixedGameStates);
			eins.setVisibility(TableColumnVisibility.Compact);
			list.add(eins);
		}

		// Pins from earlier starters with the same player are added to the total shown for this
		// row.
		sum += getPreviousSum(playerId);

		// Sum
		IColumn total = environment.getApiFactory().createTablesColumn();
		// The total cell's id ends in "-score", which createFormField maps to a text paragraph
		// rather than an input.
		total.set_id(internalRankedStarterId + "-score");
		total.setInternal(internalRankedStarterId);
		total.setValue("" + sum);
		total.setReadOnly(false);
		total.setVisibility(TableColumnVisibility.Compact);
		list.add(total);

		row.setItems(list.toArray(new IColumn[list.size()]));

		// The add action is collected after the delete action, so a row that has both lists delete
		// first.
		List<IRubikMenuAction> actions = new ArrayList<>();
		// Delete Button
		if (showDelete) {
			// Delete individual bowler ...
			IRubikMenuAction rubikMenuDeleteAction = environment.getApiFactory().createRubikMenuAction();
			// The internal value carries the starter id that deleteRow matches against.
			rubikMenuDeleteAction.set_id("action_item_delete");
			rubikMenuDeleteAction.setInternal(internalRankedStarterId);
			rubikMenuDeleteAction.setTitle(environment.locale().general().actionItemDelete());
			rubikMenuDeleteAction.setIcon("tik-iconpack://action_remove.png");
			actions.add(rubikMenuDeleteAction);
			
			// This assignment is replaced by the one below, which also covers the add action.
			row.setActions(new IRubikMenuAction[] { rubikMenuDeleteAction });
		}

		// ... add new
		if (showPlus) {
			// This add action reuses the delete action's variable name; its id is
			// "action_item_add", which the delegate routes to addRow.
			IRubikMenuAction rubikMenuDeleteAction = environment.getApiFactory().createRubikMenuAction();
			rubikMenuDeleteAction.set_id("action_item_add");
			rubikMenuDeleteAction.setInternal(internalRankedStarterId);
			rubikMenuDeleteAction.setTitle(environment.locale().general().actionItemAdd());
			rubikMenuDeleteAction.setIcon("tik-iconpack://action_plus.png");
			actions.add(rubikMenuDeleteAction);
		}

		// A row with neither action gets an empty array.
		row.setActions(actions.toArray(new IRubikMenuAction[actions.size()]));

		return row;
	}

	// ********HELPERS**************
	private String makeNextId() {
		// Each call makes a new GUID string; it is used for both starter and participant ids.
		return UniqueIdGenerator.generateGUID(environment).toString();
	}

	/**
	 * Sums NinepinsRankedScore.sum() over every earlier starter whose player id matches, so a
	 * player listed twice has both entries counted; no match gives 0.
	 */
	private int getPreviousSum(String playerId) {
		int previousSum = 0;
		if (previousStarters != null && previousStarters.size() > 0) {
			for (IRankedStarter previousStarter : previousStarters) {
				// Each earlier starter must have a player participant with a player.
				if (playerId.equals(((IPlayerTournamentParticipant) previousStarter.getParticipant()).getPlayer().get_id())) {
					NinepinsRankedScore score = new NinepinsRankedScore("", previousStarter.getScores());
					previousSum += score.sum();
				}
			}
		}
		return previousSum;
	}

	/**
	 * Flag for showing the fifth score column, read before each rebuild; it currently returns
	 * true.
	 */
	private boolean useAb() {
		return true;
	}
}
