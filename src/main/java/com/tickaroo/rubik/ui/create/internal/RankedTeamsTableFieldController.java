/*
 * Edits the list of team starters in a ranked game state through a table form field, with one row
 * per starter holding a team name cell and a menu of edit, delete and add actions. The constructor
 * builds the table, and the delegate registered in createTable routes every action and cell or row
 * form back into this controller. Open cell forms keep their ITeamFieldController in
 * formFieldRows, keyed by starter id and then column id, until a valid submit writes the chosen
 * team into the starter's participant. Every change replaces the starters array on gameStateInfo
 * and then redraws the table through updateTable(createHeadline(), createRows()).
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
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.sportstypes.ranked.AbstractRankedSportstype;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.client.ITableFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.EditRankedParticipantsFormProvider;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITeamStartersTournamentParticipant;
import com.tickaroo.sync.ITeamTournamentParticipant;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Exposed to JavaScript through the GWT JsType annotation, and the constructor is exported with
 * JsExport.
 */
@JsType
public class RankedTeamsTableFieldController implements IValidatable{

	/**
	 * Supplies the API and write factories, the locale strings and the GUID generation used for
	 * new ids.
	 */
	private final IRubikEnvironment environment;

	/**
	 * Assigned in createTable, and every redraw goes through it, so it must be set before addRow
	 * or deleteRow runs.
	 */
	private ITableFormField tableFormField;

	/**
	 * Its starters array is the single source of the table rows, and the caller reads the same
	 * object back through getScoreInfo.
	 */
	private IRankedGameStateInfo gameStateInfo;

	/**
	 * Used only to show the popover that edits the starters of one team participant.
	 */
	private IScreenPresenter parent;

	private final IPopoverFormPresenter presenter;

	private final IFormFieldGroup mainGroup;

	/**
	 * When true, createRows offers neither add nor delete actions, so the row count stays as
	 * given.
	 */
	private final boolean fixedGameStates;

	/**
	 * Maps starter id to column id to the controller of an open cell form. An entry is removed
	 * only after a valid submit, so a failed submit leaves the controller and its error in place.
	 */
	private Map<String, Map<String, ITeamFieldController>> formFieldRows = new TreeMap<String, Map<String, ITeamFieldController>>();

	private final AbstractRankedSportstype rankedSportstype;
	private final IOrganization organization;

    /**
     * game and sportstypeManager are only passed on to EditRankedParticipantsFormProvider.
     */
    private IGame game;

	private IRubikSportstypeManager sportstypeManager;

	/**
	 * All fields are assigned before createTable runs, because building the table uses presenter,
	 * mainGroup, environment and fixedGameStates.
	 */
	@JsExport
	public RankedTeamsTableFieldController(IRubikEnvironment environment, IPopoverFormPresenter presenter,
										   IScreenPresenter parent, IFormFieldGroup mainGroup,
										   IRankedGameStateInfo gameStateInfo,
										   AbstractRankedSportstype rankedSportstype,
										   IOrganization organization, IGame game, IRubikSportstypeManager sportstypeManager) {
		this.environment = environment;
		this.gameStateInfo = gameStateInfo;
		this.parent = parent;
		this.presenter = presenter;
		this.mainGroup = mainGroup;
		this.fixedGameStates = rankedSportstype.fixedGameStates();
		this.rankedSportstype = rankedSportstype;
		this.organization = organization;
		this.game = game;
		this.sportstypeManager = sportstypeManager;
		createTable();
	}

	/**
	 * Returns false when there are no starters. Otherwise a cell with an open controller is
	 * checked through that controller, and any other cell is checked against the team already
	 * saved on its starter. For example, with two starters where one has team "A" and the other
	 * has no team and no open form, the result is false.
	 */
	@Override
	public boolean validate() {
		boolean valid = false;
		IRow[] rows = createRows();

		if (rows != null && rows.length > 0) {
			valid = true;

			// check for errors in field controllers; saved cells without a controller are checked
			// against their starter's team
			for (IRow row : rows) {
				IColumn[] items = row.getItems();
				for (IColumn column : items) {
					if (getMapEntry(column) == null ? !hasSavedTeam(column) : !validateMapEntry(column)) {
						valid = false;
					}
				}
			}
		}

		return valid;
	}

	public IRankedGameStateInfo getScoreInfo() {
		return gameStateInfo;
	}

	/**
	 * Looks up the starter whose id equals the column's internal value and returns true only if
	 * its participant has a team with a non-empty name. It returns false when no starter matches
	 * or the matching starter has no participant.
	 */
	private boolean hasSavedTeam(IColumn column) {
		for (IRankedStarter starter : gameStateInfo.getStarters()) {
			if (starter.get_id().equals(column.getInternal()) && starter.getParticipant() != null) {
				ITeam team = ((ITeamTournamentParticipant) starter.getParticipant()).getTeam();
				return team != null && Helpers.isStringNotEmpty(team.getName());
			}
		}
		return false;
	}

	/**
	 * Makes sure the starters array is never null, creates the table field with a delegate that
	 * handles its callbacks, and seeds one empty row when there are no starters.
	 */
	private void createTable() {
		final IRankedGameStateInfo currentGameStateInfo = gameStateInfo;
		// createRows and addRow read the array's length and elements, so a null array is replaced
		// with an empty one first.
		if (gameStateInfo.getStarters() == null) {
			gameStateInfo.setStarters(new IRankedStarter[0]);
		}
		TableFormFieldDescriptor descriptor = new TableFormFieldDescriptor(createHeadline(), createRows());
		tableFormField = presenter.createTableFormField(mainGroup, descriptor, new ITableFormFieldDelegate() {

            @Override
            public void triggerRubikAction(final IRubikAction action) {
                // These action ids are the ones createRow sets. For delete and add the internal
                // value is the starter id, and for edit it is the team id.
                if (action.get_id().equals("action_item_delete")) {
                    deleteRow(action.getInternal());
                } else if (action.get_id().equals("action_item_add")) {
                    // A new empty row is appended only when every existing row has a team, so at
                    // most one row without a team exists at a time.
                    if (validate()) {
                        addRow();
                    }
                } else if (action.get_id().equals("edit_ranked_participants")) {
					// The edit action is added only for rows whose team has a non-empty id, so
					// teamId is the id of a saved team.
					String teamId = action.getInternal();
					final ITeamStartersTournamentParticipant teamParticipant =
							getTeamStartersTournamentParticipant(teamId, currentGameStateInfo);

					// The submit handler stores the edited starters array on that team's
					// participant and reports success, and the table is not redrawn here.
					EditRankedParticipantsFormProvider editRankedParticipantsFormProvider = new EditRankedParticipantsFormProvider(sportstypeManager,environment, game, organization, teamParticipant.getStarters(), null, teamId, new SubmitHandler<IRankedStarter[]>() {
						@Override
						public void handle(IRankedStarter[] value, ISubmitCallback delegate) {
							teamParticipant.setStarters(value);
							delegate.submitSucceeded(null, null);
						}
					});
					parent.showPopoverForm(editRankedParticipantsFormProvider);
				}
            }

            // Builds a single-cell form inside willUpdateForm and didUpdateForm, with its own
            // group in the secondary area.
            @Override
            public void createCellForm(IColumn cell, ICreateFormPresenter delegate) {
                delegate.willUpdateForm();
                IFormFieldGroup group = delegate.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea));
                createFormField(cell, group, delegate);
                delegate.didUpdateForm();
            }

            // The value is written and the controller dropped only when it is valid. On failure
            // validateMapEntry has already set the error on the open field.
            @Override
            public void cellFormSubmited(IColumn cell, ICreateFormPresenter delegate) {
                if (validateMapEntry(cell)) {
                    updateCellFromMapEntry(cell);
                    removeMapEntry(cell);
                    tableFormField.updateTable(createHeadline(), createRows());
                }
            }

            // Only columns whose id contains "-name" produce a field. In the current rows that is
            // the one name column.
            @Override
            public void createRowForm(IRow row, ICreateFormPresenter delegate) {
                delegate.willUpdateForm();
                IFormFieldGroup group = delegate.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea));
                for (IColumn column : row.getItems()) {
                    createFormField(column, group, delegate);
                }
                delegate.didUpdateForm();
            }

            // Every column is validated before any is written, so a row changes all at once or not
            // at all. The loop does not break early, so each invalid field gets its own error.
            @Override
            public void rowFormSubmited(IRow row, ICreateFormPresenter delegate) {
                boolean valid = true;

                for (IColumn column : row.getItems()) {
                    if (!validateMapEntry(column)) {
                        valid = false;
                    }
                }

                if (valid) {
                    for (IColumn column : row.getItems()) {
                        updateCellFromMapEntry(column);
                        removeMapEntry(column);
                    }

                    tableFormField.updateTable(createHeadline(), createRows());
                }
            }

            @Override
            public void formFieldValueChanged() {
                // no callback for table
            }

            @Override
            public void setFormField(ITableFormField formField) {
                // nothing to do
            }
        });

		// This runs after tableFormField is assigned because addRow redraws through it. It
		// guarantees at least one row to edit.
		if (gameStateInfo.getStarters() == null || gameStateInfo.getStarters().length == 0) {
			addRow();
		}
	}

	/**
	 * Assumes every participant is a team starters participant; starters without a team are
	 * skipped. Starters array must be non-null.
	 */
	private ITeamStartersTournamentParticipant getTeamStartersTournamentParticipant(final String teamId, IRankedGameStateInfo rankedGameStateInfo) {
		// Returns the first participant whose team id equals teamId, or null if none matches.
		IRankedStarter[] starters = rankedGameStateInfo.getStarters();
		for (IRankedStarter starter: starters) {
			ITeamStartersTournamentParticipant participant = (ITeamStartersTournamentParticipant)starter.getParticipant();
			if (participant.getTeam() != null && participant.getTeam().get_id().equals(teamId)) {
				return participant;
			}
		}
		return null;
	}

	/**
	 * Copies the current starters, appends a new starter with a fresh GUID and an Active team
	 * starters participant with its own GUID but no team, and redraws. With n rows before the
	 * call, the add action moves to the new row n+1, whose empty name cell keeps validate false
	 * until a team is chosen.
	 */
	private void addRow() {
		List<IRankedStarter> list = new ArrayList<IRankedStarter>();
		IRankedStarter[] starters = gameStateInfo.getStarters();
		for (IRankedStarter starter: starters) {
			list.add(starter);
		}
		IRankedStarter newStarter = environment.getWriteFactory().createRankedStarter();
		newStarter.set_id(makeNextId());
		ITeamStartersTournamentParticipant participant = environment.getWriteFactory().createTeamStartersTournamentParticipant();
		participant.setStatus(TikEnums.TikModelTournamentsParticipantStatus.Active.getInternalValue());
		participant.set_id(makeNextId());
		newStarter.setParticipant(participant);
		list.add(newStarter);
		gameStateInfo.setStarters(list.toArray(new IRankedStarter[list.size()]));
		tableFormField.updateTable(createHeadline(), createRows());
	}

	/**
	 * Keeps every starter whose id differs from the given one, so all starters with that id are
	 * removed. An unknown id leaves the contents unchanged but still replaces the array and
	 * redraws.
	 */
	private void deleteRow(String internal) {
		List<IRankedStarter> list = new ArrayList<IRankedStarter>();
		IRankedStarter[] starters = gameStateInfo.getStarters();
		for (IRankedStarter starter: starters) {
			if (!starter.get_id().equals(internal)) {
				list.add(starter);
			}
		}
		gameStateInfo.setStarters(list.toArray(new IRankedStarter[list.size()]));
		tableFormField.updateTable(createHeadline(), createRows());
	}

	/**
	 * Creates a team search field only for name columns and prefills it with the matching
	 * starter's current team, or null when none is found. The new controller is stored through
	 * setMapEntry so later validation and submit can find it.
	 */
	private void createFormField(IColumn column, IFormFieldGroup group, ICreateFormPresenter delegate) {
		String columnId = column.get_id();

		// team name search field
		if (columnId.contains("-name")) {
			ITeam team = null;
			IRankedStarter[] starters = gameStateInfo.getStarters();

			for (IRankedStarter starter : starters) {
				if (starter.get_id().equals(column.getInternal())) {
					team = ((ITeamTournamentParticipant) starter.getParticipant()).getTeam();
					break;
				}
			}

			setMapEntry(column, TeamGameMetaInfoNoOptionsFormController.createTeamField(environment, delegate, group,
					this.rankedSportstype, team, organization, false, true, true, null));
		}
	}

	/**
	 * Creates the inner map the first time a starter gets a field. Opening the same cell again
	 * replaces the earlier controller.
	 */
	private void setMapEntry(IColumn column, ITeamFieldController controller) {
		String internal = column.getInternal();
		String columnId = column.get_id();

		if (!this.formFieldRows.containsKey(internal)) {
			formFieldRows.put(internal, new TreeMap<String, ITeamFieldController>());
		}

		formFieldRows.get(internal).put(columnId, controller);
	}

	/**
	 * Returns null when the cell has no open form controller, which validate uses to fall back to
	 * the saved team.
	 */
	private Object getMapEntry(IColumn column) {
		String internal = column.getInternal();
		String columnId = column.get_id();

		if (this.formFieldRows.containsKey(internal) && this.formFieldRows.get(internal).containsKey(columnId)) {
			return this.formFieldRows.get(internal).get(columnId);
		}

		return null;
	}

	/**
	 * Removes only the cell's entry and leaves the possibly empty inner map in place.
	 */
	private void removeMapEntry(IColumn column) {
		String internal = column.getInternal();
		String columnId = column.get_id();

		if (this.formFieldRows.containsKey(internal) && this.formFieldRows.get(internal).containsKey(columnId)) {
			this.formFieldRows.get(internal).remove(columnId);
		}
	}

	/**
	 * Columns other than name columns are always valid. A name column is invalid when it has no
	 * controller, no selected team or a team with an empty name, and the blank-field error is
	 * shown on the controller when one exists.
	 */
	private boolean validateMapEntry(IColumn column) {
		boolean error = false;
		Object entryObject = getMapEntry(column);

		if (column.get_id().contains("-name")) {
			// team name cells
			ITeamFieldController cellController = (ITeamFieldController) entryObject;
			ITeam value = cellController != null ? cellController.getValue() : null;
			String name = value != null ? value.getName() : null;

			if (Helpers.isStringEmptyOrNull(name) && column.get_id().contains("-name")) {
				error = true;
				if (cellController != null) {
					cellController.setError(environment.locale().general().formFieldErrorBlank());
				}
			}
		}

		return !error;
	}

	/**
	 * Callers run validateMapEntry first, and it fails for a name column without a controller, so
	 * cellController is non-null here. When several starters share the id, the last one is
	 * updated. The array is rebuilt with the same elements in the same order.
	 */
	private void updateCellFromMapEntry(IColumn column) {
		String internal = column.getInternal();
		String columnId = column.get_id();
		Object entryObject = getMapEntry(column);
		List<IRankedStarter> list = new ArrayList<IRankedStarter>();
		IRankedStarter starter = null;
		IRankedStarter[] starters = gameStateInfo.getStarters();

		for (IRankedStarter entry: starters) {
			if (internal.equals(entry.get_id())) {
				starter = entry;
			}
			list.add(entry);
		}

		if (starter != null) {
			if(columnId.contains("-name")){
				ITeamFieldController cellController = (ITeamFieldController) entryObject;
				ITeam value = cellController.getValue();
				((ITeamTournamentParticipant)starter.getParticipant()).setTeam(value);
			}
		}

		gameStateInfo.setStarters(list.toArray(new IRankedStarter[list.size()]));
	}

	/**
	 * Builds two header columns: the localized team name label with Default visibility, and an
	 * empty actions column with Compact visibility. The first header's id is derived from the
	 * label text.
	 */
	private IHeaderRow createHeadline() {
		IHeaderRow row = this.environment.getApiFactory().createTablesHeaderRow();
		List<IColumn> list = new ArrayList<IColumn>();
		IColumn column = this.environment.getApiFactory().createTablesColumn();
		IColumn column1 = this.environment.getApiFactory().createTablesColumn();
		String name = this.environment.locale().general().teamName();

		column1.set_id(name + "-headline");
		column1.setInternal(name);
		column1.setValue(name);
		column1.setVisibility(TableColumnVisibility.Default);
		column1.setReadOnly(true);
		list.add(column1);

		column = this.environment.getApiFactory().createTablesColumn();
		column.set_id("" + "-actions" + "-headline");
		column.setInternal("");
		column.setValue("");
		column.setVisibility(TableColumnVisibility.Compact);
		column.setReadOnly(true);
		list.add(column);

		row.setItems(list.toArray(new IColumn[list.size()]));
		return row;
	}

	/**
	 * Builds one row per starter with a 1-based position. When fixedGameStates is false, the add
	 * action appears only on the last row, and delete appears on every row once there are at least
	 * two starters. For example, 3 starters give delete on rows 1 to 3 and add on row 3, while 1
	 * starter gives only add.
	 */
	private IRow[] createRows() {
		List<IRow> rows = new ArrayList<IRow>();
		IRankedStarter[] starters = this.gameStateInfo.getStarters();
		int startersLength = starters.length;

		for (int startersIndex = 0; startersIndex < startersLength; ++startersIndex) {
			boolean showAdd = false;
			boolean showDelete = false;
			IRankedStarter starter = starters[startersIndex];

			if (startersIndex == startersLength - 1 && !this.fixedGameStates) {
				showAdd = true;
			}

			if (starters.length <= 1 || this.fixedGameStates) {
				showDelete = false;
			} else {
				showDelete = true;
			}

			rows.add(createRow(startersIndex + 1, starter, showAdd, showDelete));
		}

		return rows.toArray(new IRow[rows.size()]);
	}

	/**
	 * The row's internal value and its single name column both carry the starter id, and the
	 * column id is starterId + "-name", which createFormField and validateMapEntry match on.
	 * Actions are added in the order edit, delete, add.
	 */
	private IRow createRow(int currentPosition, IRankedStarter starter, boolean showAdd,
			boolean showDelete) {
		String starterId = starter.get_id();
		IRow row = this.environment.getApiFactory().createTablesRow();
		ITeam team;
		String teamId = "";
		String teamName = "";

		row.setInternal("" + starterId

		);
		
		row.set_id("_rubikid_ranked_participants_row_" + starterId + "_search");
		List<IColumn> list = new ArrayList<IColumn>();
		IColumn column = this.environment.getApiFactory().createTablesColumn();

		// The participant is cast to ITeamTournamentParticipant. Without a participant or team,
		// the name stays "" and no edit action is added.
		if (starter.getParticipant() != null && ((ITeamTournamentParticipant)starter.getParticipant()).getTeam() != null) {
			team = ((ITeamTournamentParticipant)starter.getParticipant()).getTeam();
			teamName = team.getName();
			teamId = team.get_id();
		}

		column = this.environment.getApiFactory().createTablesColumn();
		column.set_id(starterId + "-" + "name");
		column.setInternal(starterId);
		column.setValue(teamName);
		column.setVisibility(TableColumnVisibility.Default);
		list.add(column);
		row.setItems(list.toArray(new IColumn[list.size()]));

		IRubikMenuAction action;
		List<IRubikMenuAction> actions = new ArrayList<IRubikMenuAction>();

		// fieldgroup edit für ranked participants einfügen..
		if (Helpers.isStringNotEmpty(teamId)) {
			action = this.environment.getApiFactory().createRubikMenuAction();
			action.set_id("edit_ranked_participants");
			action.setInternal(teamId);

			action.setTitle(environment.locale().general().actionEditRankedParticipants());
			actions.add(action);

		}

		if (showDelete) {
			action = this.environment.getApiFactory().createRubikMenuAction();

			action.set_id("action_item_delete");
			action.setInternal(starterId);
			action.setTitle(this.environment.locale().general().actionItemDelete());
			action.setIcon("tik-iconpack://action_remove.png");
			actions.add(action);
		}

		if (showAdd) {
			action = this.environment.getApiFactory().createRubikMenuAction();

			action.set_id("action_item_add");
			action.setInternal(starterId);
			action.setTitle(this.environment.locale().general().actionItemAdd());
			action.setIcon("tik-iconpack://action_plus.png");
			actions.add(action);
		}

		row.setActions(actions.toArray(new IRubikMenuAction[actions.size()]));
		return row;
	}

	/**
	 * Gives new starters and participants a GUID string, so their ids don't collide with existing
	 * ones.
	 */
	private String makeNextId() {
		return UniqueIdGenerator.generateGUID(environment).toString();
	}

}
