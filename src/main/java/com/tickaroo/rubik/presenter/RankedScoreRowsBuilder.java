/*
 * Builds presentation rows (tabbed score tables) from a game's ranked score info.
 * calculateRankedScoreRows picks one of three builders by sport type. Each builder sorts the game
 * states by recurrence, makes one tab per state and selects the tab matching the game's current
 * state, or else the last tab. When a state's score calculation is Add, scores from earlier states
 * are carried into later ones, so states must be handled in recurrence order. The getTableRow
 * overloads turn prepared strings or team scores into tables with running ids and alternating row
 * backgrounds, and calculateNinepins120TeamRankedScoreRow builds a single detail table for one
 * team or for all participants.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ITabbedTableRow;
import com.tickaroo.apimodel.ITabbedTableRowItem;
import com.tickaroo.apimodel.ITableRow;
import com.tickaroo.apimodel.TableAppearance;
import com.tickaroo.apimodel.TableColumnVisibility;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.score.NinepinsRankedScore;
import com.tickaroo.rubik.score.RankedScore;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.UrlBuilder;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayerTournamentParticipant;
import com.tickaroo.sync.ITeamStartersTournamentParticipant;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state; every member is static, so calls share nothing except the game objects passed
 * in, and sortedGamestates reorders the array it is given.
 */
public class RankedScoreRowsBuilder {
	
	/*
	 * Generic calculation of RankedScore Rows for all Ranked Score Games 
	 * 
	 */
	
	public static List<IAbstractRow> calculateRankedScoreRows(IRubikEnvironment environment, IGame game, int sort) {
		
		// Starts as an empty list so that a null game or an unmatched sport type returns no rows
		// rather than null.
		List<IAbstractRow> rankedRows = new ArrayList<IAbstractRow>();
		
		if(game != null) {
			// Sport types are matched as exact strings; "triathlon" goes through the generic
			// builder, and the two ninepins types get their own column layouts.
			if(game.getSportstype().equals("ninepins120_ranked")) {
				rankedRows = calculateNinepins120RankedRows(environment, game, sort);
			}
			else if(game.getSportstype().equals("ninepins120_team_ranked")) {
				rankedRows = calculateNinepins120TeamRankedRows(environment, game, sort);
			}
			else if(game.getSportstype().equals("triathlon")) {
				rankedRows = calculateRankedRows(environment, game, sort);
			}
		}	
		
		return rankedRows;
	}
	
	/**
	 * Sorts the given array in place by ascending recurrence and returns that same array, so the
	 * caller's array from getGameStates() is reordered too. Arrays.sort on objects is stable, so
	 * states with equal recurrence keep their input order.
	 */
	private static IRankedGameStateInfo[] sortedGamestates(IRankedGameStateInfo[] allGameStates) {
		
		Arrays.sort(allGameStates, new Comparator<IRankedGameStateInfo>() {

			@Override
			public int compare(IRankedGameStateInfo lhs, IRankedGameStateInfo rhs) {
				// Subtraction gives the sign the sort needs, e.g. recurrences 3 and 1 give 2, so
				// the state with recurrence 1 sorts first.
				return lhs.getRecurrence() - rhs.getRecurrence();
			}
		});
		
		return allGameStates;
	}

	public static List<IAbstractRow> calculateRankedRows(IRubikEnvironment environment, IGame game, int sort) {
		
		// Generic builder, used for triathlon: one tab per game state, one row per player, one
		// cell per recorded score and a formatted total. It returns an empty list when there is no
		// score info, the cast fails, or no tab could be built.
		List<IAbstractRow> rows = new ArrayList<IAbstractRow>();
		
		if(game != null && game.getScoreInfo() != null) {
			
			// A null result means the score info is not ranked, and the method then returns an
			// empty list.
			IRankedScoreInfo ranked = Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class);

			if(ranked != null) { 
				
				// The game's current gamestate and recurrence decide which tab starts selected.
				int activeGameState = game.getStateInfo().getGamestate();
				int activeRecurrence = game.getStateInfo().getRecurrence();
			
				IRankedGameStateInfo[] allGameStates = ranked.getGameStates();
			
				if(allGameStates != null && allGameStates.length > 0) {
				
					allGameStates = sortedGamestates(allGameStates);
			
					// Groups earlier starters by score type plus score calculation, e.g. key
					// "1_2". Add accumulation therefore only combines states that share both
					// values, unlike the ninepins builder, which pools every earlier state.
					Map<String, List<IRankedStarter>> scoreTypeGamestates = new HashMap<String, List<IRankedStarter>>();
			
					// init map
					for(IRankedGameStateInfo gs : allGameStates) {
						String key = gs.getScoreType() + "_" + gs.getScoreCalculation();
						// Only the key set matters here; a duplicate key just replaces one empty
						// list with another.
						scoreTypeGamestates.put(key, new ArrayList<IRankedStarter>());
					}
			
					ITabbedTableRow tabTableRow = environment.getApiFactory().createTabbedTableRow();
					// The tab row sorts at `sort`, while the tables inside it are given iSort,
					// which is one lower.
					tabTableRow.set_sort(SortBuilder.createSort(32, sort, 0));
					// Same id as the single ninepins builder; the team builder uses a different
					// id.
					tabTableRow.set_id("ranked_tabbed_scores");
				
					List<ITabbedTableRowItem> items = new ArrayList<ITabbedTableRowItem>();
			
					// Stays false if no state matches the game's active state, which triggers the
					// fallback selection after the loop.
					boolean selectedChanged = false;
					int iSort = sort - 1;
			
					for(IRankedGameStateInfo gs : allGameStates) {
				
						// STARTERS
						String key = gs.getName();
						// Identifies the state's table, e.g. gamestate 2, recurrence 1 gives "2_1"
						// and table id "table.2_1.table".
						String id = gs.getGamestate() + "_" + gs.getRecurrence();
						String typeKey = gs.getScoreType() + "_" + gs.getScoreCalculation();
				
						IRankedStarter[] starters = gs.getStarters();					
						// Each state supplies its own score type, used for sorting and
						// formatting.
						IRankedGameStateInfo gameStateInfo = gs;
					
						List<IRankedStarter> prevStarters = scoreTypeGamestates.get(typeKey);
					
						ITableRow table = getStartersTableRow(environment, gameStateInfo, key, id, starters, 
								  							  gs.getScoreCalculation() == TikEnums.TikModelScoreCalculation.Add.getInternalValue() ? prevStarters : null, iSort, true);
					
						if(table != null) {
					
							ITabbedTableRowItem item = environment.getApiFactory().createTabbedTableRowItem();
							item.setName(key);
							item.setTableRow(table);
				
							// A tab is selected only when both gamestate and recurrence equal the
							// game's current values.
							boolean selected = gs.getGamestate() == activeGameState && gs.getRecurrence() == activeRecurrence;
							item.setSelected(selected);
							if(selected) { selectedChanged = true; }
						
							items.add(item);
					
						}
			
						// Appending after the table is built keeps a state from adding its own
						// scores to itself; later states with the same key will see these
						// starters.
						if(starters != null && starters.length > 0) {
							// This is the same list object that was passed as prevStarters, so
							// later states read everything added here.
							List<IRankedStarter> allStarters = scoreTypeGamestates.get(typeKey);
							for(IRankedStarter s : starters) { allStarters.add(s); }
						}
					
					}
			
					// If no state produced a table, nothing is returned, not even the empty tab
					// container.
					if(items.size() > 0) {
					
						// Since states are sorted by recurrence, the fallback selects the tab for
						// the latest state.
						if(!selectedChanged) {
							ITabbedTableRowItem lastItem = items.get(items.size() - 1);
							lastItem.setSelected(true);
						}
					
						tabTableRow.setItems(items.toArray(new ITabbedTableRowItem[items.size()]));
				
						rows.add(tabTableRow);
			
					}
			
				}
			}	
		}
		
		return rows;
		
	}
	
	public static List<IAbstractRow> calculateNinepins120RankedRows(IRubikEnvironment environment, IGame game, int sort) {
		// Builds one tab per state for single ninepins players, with four partial values, an
		// optional column for ab, and a pin total. Add states add in matching players' results
		// from all earlier states, whatever their score type.
		List<IAbstractRow> rows = new ArrayList<IAbstractRow>();
		
		if(game != null && game.getScoreInfo() != null) {
			
			IRankedScoreInfo ranked = Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class);

			if(ranked != null) { 
				
				int activeGameState = game.getStateInfo().getGamestate();
				int activeRecurrence = game.getStateInfo().getRecurrence();
			
				IRankedGameStateInfo[] allGameStates = ranked.getGameStates();
			
				if(allGameStates != null && allGameStates.length > 0) {
				
					// Grows with every state's starters in recurrence order and is handed only to
					// Add states, so each Add state sees all earlier starters.
					List<IRankedStarter> allStarters = new ArrayList<IRankedStarter>();
				
					allGameStates = sortedGamestates(allGameStates);
			
					ITabbedTableRow tabTableRow = environment.getApiFactory().createTabbedTableRow();
					tabTableRow.set_sort(SortBuilder.createSort(32, sort, 0));
					tabTableRow.set_id("ranked_tabbed_scores");
				
					List<ITabbedTableRowItem> items = new ArrayList<ITabbedTableRowItem>();
			
					boolean selectedChanged = false;
					int iSort = sort - 1;
				
					for(IRankedGameStateInfo gs : allGameStates) {
				
						// STARTERS
						String key = gs.getName();
						String id = gs.getGamestate() + "_" + gs.getRecurrence();
				
						IRankedStarter[] starters = gs.getStarters();					
				
						// The shared list is passed by reference, but it is only read inside the
						// table builder, so the current state is not yet in it.
						ITableRow table = getStartersNinepinsTableRow(environment, key, id, starters, 
																	  gs.getScoreCalculation() == TikEnums.TikModelScoreCalculation.Add.getInternalValue() ? allStarters : null,
																	  iSort, true);
					
						if(table != null) {
					
							ITabbedTableRowItem item = environment.getApiFactory().createTabbedTableRowItem();
							item.setName(key);
							item.setTableRow(table);
				
							boolean selected = gs.getGamestate() == activeGameState && gs.getRecurrence() == activeRecurrence;
							item.setSelected(selected);
							if(selected) { selectedChanged = true; }
						
							items.add(item);
					
						}
			
						// Appending after the table keeps the current state out of its own
						// accumulation.
						if(starters != null && starters.length > 0) {
							for(IRankedStarter s : starters) { allStarters.add(s); }
						}
					
					}
			
					if(items.size() > 0) {
					
						if(!selectedChanged) {
							ITabbedTableRowItem lastItem = items.get(items.size() - 1);
							lastItem.setSelected(true);
						}
					
						tabTableRow.setItems(items.toArray(new ITabbedTableRowItem[items.size()]));
						
						rows.add(tabTableRow);
			
					}
			
				}
			}	
		}
		
		return rows;
	}
	
	public static List<IAbstractRow> calculateNinepins120TeamRankedRows(IRubikEnvironment environment, IGame game, int sort) {
		
		// Builds one tab per state listing teams and their pin totals. Each team's score in a
		// state is the combination of its players' scores, and a running total per team is carried
		// across states for Add display. Each team row links to a per-team detail table.
		List<IAbstractRow> rows = new ArrayList<IAbstractRow>();
		
		if(game != null && game.getScoreInfo() != null) {
			
			IRankedScoreInfo ranked = Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class);

			if(ranked != null) { 
				
				int activeGameState = game.getStateInfo().getGamestate();
				int activeRecurrence = game.getStateInfo().getRecurrence();
			
				IRankedGameStateInfo[] allGameStates = ranked.getGameStates();
			
				if(allGameStates != null && allGameStates.length > 0) {
				
					allGameStates = sortedGamestates(allGameStates);
			
					ITabbedTableRow tabTableRow = environment.getApiFactory().createTabbedTableRow();
					tabTableRow.set_sort(SortBuilder.createSort(32, sort, 0));
					// Distinct from the single-player id, so team and player tabs can coexist.
					tabTableRow.set_id("team_ranked_tabbed_scores");
				
					List<ITabbedTableRowItem> items = new ArrayList<ITabbedTableRowItem>();
			
					boolean selectedChanged = false;
					int iSort = sort - 1;
				
					// Keyed by team name and kept across all states; each state adds the team's
					// sum and ab to the stored NinepinsRankedScore, whether or not that state is
					// shown as Add.
					Map<String, NinepinsRankedScore> teamScores = new HashMap<String, NinepinsRankedScore>();
				
					for(IRankedGameStateInfo gs : allGameStates) {			
						// STARTERS
						String key = gs.getName();
						String id = gs.getGamestate() + "_" + gs.getRecurrence();
				
						List<String> columns = new ArrayList<String>();
						List<NinepinsRankedScore> rankedScores = new ArrayList<NinepinsRankedScore>();
				
						// *** ROWS ****
						IRankedStarter[] starters = gs.getStarters();
						// Each starter here is a team entry whose participant is cast to a team
						// participant, and that team holds its own player starters.
						for(IRankedStarter starter : starters) {
					
							ITeamStartersTournamentParticipant teamParticipant = (ITeamStartersTournamentParticipant)starter.getParticipant();
					
							String teamName = teamParticipant.getTeam().getName();
							String id_team = teamParticipant.getTeam().get_id();
					
							// A fresh per-state score for the team, fed with every player's
							// scores; teams with no players keep it empty.
							NinepinsRankedScore rankedScore = new NinepinsRankedScore(id_team, teamName);
							
							IRankedStarter[] players = teamParticipant.getStarters();
					
							if(players != null && players.length > 0) {
								for(IRankedStarter p : players) {
									rankedScore.add(p.getScores());
								}
							}
							
							NinepinsRankedScore teamScore = teamScores.get(teamName);
						
							// On a team's first appearance a new running score is created, and it
							// then takes this state's sum like any later state.
							if(teamScore == null) { teamScore = new NinepinsRankedScore(id_team, teamName); }
						
							// The running score is updated before it is shown, so an Add state's
							// table includes the current state plus all earlier ones.
							teamScore.addPreviousSum(rankedScore.sum());
							teamScore.addAb(rankedScore.ab); 
						
							// Put back in every time; the same object also goes into rankedScores,
							// and getTableRow copies its values into strings immediately, so later
							// mutation does not change tabs already built.
							teamScores.put(teamName, teamScore);
					
							// Add states show the running totals; other states show only this
							// state's team scores.
							if(gs.getScoreCalculation() == TikEnums.TikModelScoreCalculation.Add.getInternalValue()) {
								rankedScores.add(teamScore);
							}
							else {
								rankedScores.add(rankedScore);
							}
					
						}	
					
						// sort scores	
						Collections.sort(rankedScores);
				
						// A state with no teams produces no tab.
						if(rankedScores.size() > 0) {		
							// *** COLUMNS ****
							columns.add(environment.locale().general().teamName());
							columns.add(environment.locale().general().scoreboardNinepinsPins());
						
							// table
							ITableRow table = getTableRow(environment, columns, rankedScores, id, iSort, game.getLocalId(), gs.getGamestate(), gs.getRecurrence());
					
							if(table != null) {
					
								ITabbedTableRowItem item = environment.getApiFactory().createTabbedTableRowItem();
								item.setName(key);
								item.setTableRow(table);
					
								boolean selected = gs.getGamestate() == activeGameState && gs.getRecurrence() == activeRecurrence;
								item.setSelected(selected);
								if(selected) { selectedChanged = true; }
							
								items.add(item);
							
							}
					
						}
				
					}
			
					if(items.size() > 0) {
					
						if(!selectedChanged) {
							ITabbedTableRowItem lastItem = items.get(items.size() - 1);
							lastItem.setSelected(true);
						}
					
						tabTableRow.setItems(items.toArray(new ITabbedTableRowItem[items.size()]));
				
						rows.add(tabTableRow);
			
					}
			
				}
			}	
		}
		
		return rows;
		
	}
	
	/**
	 * Team-table variant: a two-column header, one linked row per team, a blank spacer row, and a
	 * final "all participants" row that links with an empty team id. In
	 * calculateNinepins120TeamRankedScoreRow an empty participantId selects every team.
	 */
	private static ITableRow getTableRow(IRubikEnvironment environment, List<String> columns, List<NinepinsRankedScore> rows, String id, int iSort, String urlid, int gs, int rec) {
		
		List<IDefaultRow> tableRows = new ArrayList<IDefaultRow>();
		
		// The detail link gets one less than this table's own sort, so a caller sort of 10 gives
		// tabs at 10, tables at 9 and links at 8.
		int iSort2 = iSort - 1;
		
		// *** HEADER ***
		IHeaderRow table_header = environment.getApiFactory().createTablesHeaderRow();
		table_header.set_id("header_" + id);
		
		List<IColumn> table_header_columns = new ArrayList<IColumn>();
	
		// A single counter runs through header columns, rows and cells, so ids in this table never
		// repeat; with two header columns the first team row is "row_<id>_2".
		int ccid = 0;
	
		// HEADER
		for(int col_index = 0; col_index < columns.size(); col_index++) {
			IColumn column = environment.getApiFactory().createTablesColumn();
			column.setValue(columns.get(col_index));
			column.set_id("header_" + id + "_" + ccid); ccid++;
			column.setReadOnly(true);
		
			// The first column keeps default visibility; the others are compact and right-aligned.
			if(col_index == 0) {
				column.setVisibility(TableColumnVisibility.Default);
			}
			else {
				column.setVisibility(TableColumnVisibility.Compact);
				String[] ta = new String[1];
				ta[0] = TableAppearance.Right.getInternalValue();
				column.setTableAppearance(ta);
			}
			table_header_columns.add(column);
		}	
	
		table_header.setItems(table_header_columns.toArray(new IColumn[table_header_columns.size()]));
	
		tableRows.add(table_header);
	
		int index = 0;
	
		for(NinepinsRankedScore r :  rows) {

			// ROW
			IRow table_row = environment.getApiFactory().createTablesRow();
			table_row.set_id("row_" + id + "_" + ccid); ccid++;
	
			List<IColumn> columnsX = new ArrayList<IColumn>();
	
			// TEAM NAME
			IColumn column = environment.getApiFactory().createTablesColumn();
			column.setValue(r.name);
			column.set_id("cell_" + ccid); ccid++;
			column.setReadOnly(true);
			column.setVisibility(TableColumnVisibility.Default);
			columnsX.add(column);
		
			// TEAM SCORE	
			column = environment.getApiFactory().createTablesColumn();
			String v = "" + r.sum();
			// A positive ab is shown in parentheses after the sum, e.g. sum 512 and ab 3 give "512
			// (3)".
			if(r.ab > 0) { v += " (" + r.ab + ")"; }
			column.setValue(v);
			column.set_id("cell_" + id + "_" + ccid); ccid++;
			column.setReadOnly(true);
			column.setVisibility(TableColumnVisibility.Compact);
		
			String[] ta = new String[1];
			ta[0] = TableAppearance.Right.getInternalValue();
			column.setTableAppearance(ta);
		
			columnsX.add(column);					

			// ROW col
			table_row.setItems(columnsX.toArray(new IColumn[columnsX.size()]));				
		
			// REF
			IActionRef ref = environment.getApiFactory().createActionRef();
			// Each team row opens the detail table for that team id in this state.
			ref.setAction(ActionBuilder.makeGetAction(environment, UrlBuilder.makeRankedTeamScoreTableUrl(urlid, r.id, gs, rec, iSort2)));
			table_row.setRef(ref);
		
			// Rows are highlighted by position in the sorted list, not by team.
			tableRows.add(setRowHighlight(index, table_row)); 	

			index++;
	
		}
	
		// EMPTY - ROW
		IRow table_row = environment.getApiFactory().createTablesRow();
		table_row.set_id("row_" + id + "_" + ccid); ccid++;
	
		List<IColumn> columnsX = new ArrayList<IColumn>();
	
		IColumn column = environment.getApiFactory().createTablesColumn();
		column.setValue("");
		column.set_id("cell_" + id + "_" + ccid); ccid++;
		column.setReadOnly(true);
		columnsX.add(column);
	
		column = environment.getApiFactory().createTablesColumn();
		column.setValue("");
		column.set_id("cell_" + id + "_" + ccid); ccid++;
		column.setReadOnly(true);
		columnsX.add(column);
	
		table_row.setItems(columnsX.toArray(new IColumn[columnsX.size()]));				
	
		tableRows.add(table_row);
	
		// TOTAL - ROW
		IRow total_row = environment.getApiFactory().createTablesRow();
		total_row.set_id("row_" + id + "_" + ccid); ccid++;
	
		List<IColumn> total_columnsX = new ArrayList<IColumn>();
	
		// ALL PARTICIPANTS
		IColumn total_column = environment.getApiFactory().createTablesColumn();
		// The total row's first cell carries the localized "all participants" label, and its
		// second cell is left blank.
		total_column.setValue(environment.locale().general().rankedScoresAllParticipants());
		total_column.set_id("cell_" + id + "_" + ccid); ccid++;
		total_column.setReadOnly(true);
		total_columnsX.add(total_column);
	
		total_column = environment.getApiFactory().createTablesColumn();
		total_column.setValue("");
		total_column.set_id("cell_" + id + "_" + ccid); ccid++;
		total_column.setReadOnly(true);
		total_columnsX.add(total_column);
	
		total_row.setItems(total_columnsX.toArray(new IColumn[total_columnsX.size()]));				

		// REF
		IActionRef ref = environment.getApiFactory().createActionRef();
		// The empty team id makes the detail table include players from every team.
		ref.setAction(ActionBuilder.makeGetAction(environment, UrlBuilder.makeRankedTeamScoreTableUrl(urlid, "", gs, rec, iSort2)));
		total_row.setRef(ref);
	
		tableRows.add(total_row);
	
		// TABLE
		ITableRow tableRow = environment.getApiFactory().createTableRow();
		tableRow.set_id("table." + id + ".table");
		tableRow.set_group("table." + id);
		// The table sorts at iSort, one below the tab row that contains it.
		tableRow.set_sort(SortBuilder.createSort(32, iSort, 0));
	
		tableRow.setItems(tableRows.toArray(new IDefaultRow[tableRows.size()]));

		return tableRow;
	} 
	
	public static List<IAbstractRow> calculateNinepins120TeamRankedScoreRow(IRubikEnvironment environment, IGame game, String participantId, int gamestate, int recurrence, int sort) {
		
		// Builds the detail view for one state (matched by gamestate and recurrence) and either
		// one team, given by participantId, or all teams when participantId is empty. It returns a
		// headline plus a table, or, when there is nothing to show, deletion markers under the
		// same two ids so that earlier output is removed.
		List<IAbstractRow> rows = new ArrayList<IAbstractRow>();
		
		ITableRow tableRow = null;
		
		if(game != null && game.getScoreInfo() != null) {
			
			IRankedScoreInfo ranked = Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class);
			
			if(ranked != null) { 
			
				IRankedGameStateInfo[] allGameStates = ranked.getGameStates();
			
				if(allGameStates != null && allGameStates.length > 0) {
				
					IRankedGameStateInfo activeGameState = null;
				
					// GET ACTIVE gamestate
					for(IRankedGameStateInfo gs : ranked.getGameStates()) {							
						if(gs.getGamestate() == gamestate && gs.getRecurrence() == recurrence) {
							activeGameState = gs;
							break;
						}
					}					

					List<IRankedStarter> starters = new ArrayList<IRankedStarter>();
					
					String teamName = "";
				
					if(activeGameState != null) {
						IRankedStarter[] teams = activeGameState.getStarters();
						if(teams != null && teams.length > 0) {				
							for(IRankedStarter t : teams) {
								ITeamStartersTournamentParticipant teamParticipant = (ITeamStartersTournamentParticipant)t.getParticipant();
								// Entries without a team are skipped. An empty participantId
								// matches every team and gathers all their players; a given id
								// stops at the first matching team and records its name for the
								// title.
								if(teamParticipant.getTeam() != null && (Helpers.isStringEmptyOrNull(participantId) || teamParticipant.getTeam().get_id().equals(participantId))) {
									starters.addAll(Arrays.asList(teamParticipant.getStarters()));						
									if(Helpers.isStringNotEmpty(participantId)) { teamName = teamParticipant.getTeam().getName(); break; }								
								}
							}
						}
					}	
					
					if(starters.size() > 0) {						
						// With no team name, as in the all-teams case, the localized "all
						// participants" label goes into the title.
						String teamNameUpdated = Helpers.isStringEmptyOrNull(teamName) ? environment.locale().general().rankedScoresAllParticipants() : teamName;						
						String id = activeGameState.getGamestate() + "_" + activeGameState.getRecurrence();	
						String title =  activeGameState.getName() + " - " + teamNameUpdated;
						// No previous starters are passed, so no accumulation happens. Sorting is
						// on only for the all-teams view, so a single team's players keep their
						// given order.
						tableRow = getStartersNinepinsTableRow(environment, title , id, starters.toArray(new IRankedStarter[starters.size()]), null, sort-1, Helpers.isStringEmptyOrNull(participantId));
					
						if(tableRow != null) { 
							
							ISectionHeadlineRow headlineRow = environment.getApiFactory().createSectionHeadlineRow();
							headlineRow.setTitle(title);
							headlineRow.set_id("team_ranked_participants_headline");
							// The headline sorts at `sort` and the table at sort - 1, which keeps
							// the headline above it.
							headlineRow.set_sort(SortBuilder.createSort(32, sort, 0));
							rows.add(headlineRow);
							
							// Replaces the "table.<id>.table" id set by getTableRow with the fixed
							// id that the deletion marker below uses.
							tableRow.set_id("team_ranked_participants_scores");
							rows.add(tableRow);
							
						}
					}
				}
			}						
		}
		
		// Reached when the state is not found, no players were collected, or the table builder
		// returned null.
		if(tableRow == null) {
			ISectionHeadlineRow emptySection = environment.getApiFactory().createSectionHeadlineRow();
			emptySection.set_id("team_ranked_participants_headline");
			emptySection.set_delete(true);
			rows.add(emptySection);
			
			IAbstractRow emptyTable = environment.getApiFactory().createTableRow();
			emptyTable.set_id("team_ranked_participants_scores");
			emptyTable.set_delete(true);
			rows.add(emptyTable);
		}
		
		return rows;
	}
	
	/**
	 * Builds a player table for ninepins: the name with an optional country, t1 to t4, an optional
	 * ab column and the total. When prevStarters is given, each earlier entry with the same player
	 * id adds its ab and sum to the current score.
	 */
	private static ITableRow getStartersNinepinsTableRow(IRubikEnvironment environment, String key, String id, IRankedStarter[] starters, List<IRankedStarter> prevStarters, int iSort, boolean sort) {				
		
		List<String> columns = new ArrayList<String>();
		List<List<String>> rows = new ArrayList<List<String>>();
	
		boolean hasAb = false;
	
		List<NinepinsRankedScore> rankedScores = new ArrayList<NinepinsRankedScore>();
		
		for(IRankedStarter starter : starters) {
	
			// Every starter is expected to wrap a player participant; the cast relies on it.
			IPlayer p = ((IPlayerTournamentParticipant)starter.getParticipant()).getPlayer();
	    	
			String uiname = p.getName();
			String country = p.getCountry();
	    	
			// A non-empty country is appended in parentheses, e.g. country "AT" gives "<name>
			// (AT)".
			if(Helpers.isStringNotEmpty(country)) uiname += " (" + country + ")";
	    	
			NinepinsRankedScore rankedScore = new NinepinsRankedScore(uiname, starter.getScores());
			
			// Every matching earlier entry adds once, so a player who appears in two earlier
			// states gets both of their results added.
			if(prevStarters != null && prevStarters.size() > 0) {
				for(IRankedStarter starter2 : prevStarters) {
	    			
					IPlayer p2 = ((IPlayerTournamentParticipant)starter2.getParticipant()).getPlayer();
					if(p.get_id().equals(p2.get_id())) {
	    			    
						NinepinsRankedScore oldRankedScore = new NinepinsRankedScore(uiname, starter2.getScores());
	    			    
						// Should be added to actual one
						rankedScore.addAb(oldRankedScore.ab);
						rankedScore.addPreviousSum(oldRankedScore.sum());
					}    		
				}
			}
		
			rankedScores.add(rankedScore);

		}
	
		// sort scores
		if(sort) { Collections.sort(rankedScores); }
	
		// The ab column appears only if at least one player has a positive ab, so every row gets
		// an extra cell only in that case.
		for(NinepinsRankedScore r : rankedScores) {
			if(r.ab > 0) {
				hasAb = true;
				break;
			}			
		}
	
		// The header has the player name, four blank columns for t1 to t4, an optional blank for
		// ab, and pins; this matches the cells each row adds below.
		if(rankedScores.size() > 0) {
			// Columns
			columns.add(environment.locale().general().playerName());
			columns.add("");
			columns.add("");
			columns.add("");
			columns.add("");
			if(hasAb) columns.add("");
			columns.add(environment.locale().general().scoreboardNinepinsPins());
		
			for(NinepinsRankedScore r : rankedScores) {			
				List<String> rowValues = new ArrayList<String>();
				rowValues.add(r.name);
			
				rowValues.add("" + r.t1);
				rowValues.add("" + r.t2);
				rowValues.add("" + r.t3);
				rowValues.add("" + r.t4);
			
				if(hasAb) {
					if(r.ab > 0) {
						rowValues.add("(" + r.ab + ")");
					}
					else {
						rowValues.add("");
					}
				}
				rowValues.add("" + r.sum());
			
				rows.add(rowValues);
			}
		
			// Returns the table for the first row in the list; when there were no scores the
			// method returns null and the caller skips the tab.
			return getTableRow(environment, columns, rows, id, iSort);
		}
		
		return null;
	}
	
	/**
	 * Generic player table: one cell per recorded score, formatted by score type, plus a total;
	 * earlier Add states add their sum for players with matching ids. For the Time type the sorted
	 * order is reversed.
	 */
	private static ITableRow getStartersTableRow(IRubikEnvironment environment, IRankedGameStateInfo gameState, String key, String id, IRankedStarter[] starters, List<IRankedStarter> prevStarters, int iSort, boolean sort) {	
		
		List<String> columns = new ArrayList<String>();
		List<List<String>> rows = new ArrayList<List<String>>();
	
		List<RankedScore> rankedScores = new ArrayList<RankedScore>();
	
		for(IRankedStarter starter : starters) {			
			IPlayer p = ((IPlayerTournamentParticipant)starter.getParticipant()).getPlayer();
			String uiname = p.getName();	    		
			String country = p.getCountry();	    		
			if(Helpers.isStringNotEmpty(country)) { uiname += " (" + country + ")"; }	    				    		
			RankedScore rankedScore = new RankedScore(uiname, starter.getScores());
	    	
			// Check previous starters and add score
			if(prevStarters != null && prevStarters.size() > 0) {
				for(IRankedStarter starter2 : prevStarters) {
	    			
					IPlayer p2 = ((IPlayerTournamentParticipant)starter2.getParticipant()).getPlayer();
	    			
					if(p.get_id().equals(p2.get_id())) {    		
						RankedScore oldRankedScore = new RankedScore(uiname, starter2.getScores());    		    
						rankedScore.addPreviousSum(oldRankedScore.sum());
					}    		
				}
			}
			rankedScores.add(rankedScore);
		}
	
		// sort scores
		if(sort) {
			Collections.sort(rankedScores);
			// Reversal happens only when sorting is on, and it turns the natural ordering around
			// for time results.
			if(TikEnums.TikModelScoreType.Time.getInternalValue() == gameState.getScoreType()) { Collections.reverse(rankedScores); }
		}
	
		if(rankedScores.size() > 0) {			
			// Columns
			columns.add(environment.locale().general().playerName());
		
			// The number of blank score columns in the header is taken from the first player's
			// scores only.
			RankedScore fscore = rankedScores.get(0);
		
			for(Integer i : fscore.getScores()) {
				columns.add("");
			}
		
			// The total column header is chosen by score type among Point, Time and Pins.
			if(TikEnums.TikModelScoreType.Point.getInternalValue() == gameState.getScoreType()) {
				columns.add(environment.locale().general().scoreTypePoint());
			}
			else if(TikEnums.TikModelScoreType.Time.getInternalValue() == gameState.getScoreType()) {
				columns.add(environment.locale().general().scoreTypeTime());
			}
			else if(TikEnums.TikModelScoreType.Pins.getInternalValue() == gameState.getScoreType()) {
				columns.add(environment.locale().general().scoreTypePins());
			}
		
			for(RankedScore r : rankedScores) {			
				List<String> rowValues = new ArrayList<String>();
				rowValues.add(r.name);			
				for(Integer sc : r.getScores()) {
					// Each single score and the total go through the same formatting, so times
					// show as clock values and other types as plain integers.
					rowValues.add("" + getFormated(sc, gameState));
				}
				rowValues.add("" + getFormated(r.sum(), gameState));			
				rows.add(rowValues);
			}		
		
			return getTableRow(environment, columns, rows, id, iSort);
		}
	
		return null;
	}
	
	/*
	 * Table builder
	 * 
	 */
	private static ITableRow getTableRow(IRubikEnvironment environment, List<String> columns, List<List<String>> rows, String id, int iSort) {
				
		// Builds the header and data rows from plain strings. ccid numbers header columns, rows
		// and cells in one sequence, e.g. three columns give header_0 to header_2, and the first
		// row is row_3 with cells cell_4 onward.
		int ccid = 0;
		
		List<IDefaultRow> tableRows = new ArrayList<IDefaultRow>();
		
		// *** HEADER ***
		IHeaderRow table_header = environment.getApiFactory().createTablesHeaderRow();
		table_header.set_id("header_" + id);

		List<IColumn> table_header_columns = new ArrayList<IColumn>();
		
		// HEADER
		for(int col_index = 0; col_index < columns.size(); col_index++) {
			IColumn column = environment.getApiFactory().createTablesColumn();
			column.setValue(columns.get(col_index));
			column.set_id("header_" + ccid); ccid++;
			column.setReadOnly(true);
			
			if(col_index == 0) {
				column.setVisibility(TableColumnVisibility.Default);
			}
			else {
				column.setVisibility(TableColumnVisibility.Compact);
				String[] ta = new String[1];
				ta[0] = TableAppearance.Right.getInternalValue();
				column.setTableAppearance(ta);
			}
			
			table_header_columns.add(column);
		}	
		
		table_header.setItems(table_header_columns.toArray(new IColumn[table_header_columns.size()]));
		
		tableRows.add(table_header);

		
		// *** ROWS ****
		
		int index = 0;
		
		for(List<String> rv : rows) {			
			// ROW
			IRow table_row = environment.getApiFactory().createTablesRow();
			table_row.set_id("row_" + ccid); ccid++;
						
			List<IColumn> columnsX = new ArrayList<IColumn>();
			
			// CELLS
			int col_index = 0;
			// Cells follow the row's own length; the first is default and left, and the rest are
			// compact and right-aligned like the header.
			while(col_index < rv.size()) {
				IColumn column = environment.getApiFactory().createTablesColumn();
				column.setValue(rv.get(col_index));
				column.set_id("cell_" + ccid); ccid++;
				column.setReadOnly(true);
				
				if(col_index == 0) {
					column.setVisibility(TableColumnVisibility.Default);
				}
				else {
					column.setVisibility(TableColumnVisibility.Compact);
					String[] ta = new String[1];
					ta[0] = TableAppearance.Right.getInternalValue();
					column.setTableAppearance(ta);
				}
				
				columnsX.add(column);
				col_index++;
			}

			// ROW col
			table_row.setItems(columnsX.toArray(new IColumn[columnsX.size()]));							

			// The index counts data rows only, so the header never affects the alternating
			// pattern.
			tableRows.add(setRowHighlight(index, table_row)); 	
			
			index++;
		}
		
		// TABLE
		ITableRow tableRow = environment.getApiFactory().createTableRow();
		// The id and group come from the state id, e.g. "2_1" gives "table.2_1.table" in group
		// "table.2_1".
		tableRow.set_id("table." + id + ".table");
		tableRow.set_group("table." + id);
		tableRow.set_sort(SortBuilder.createSort(32, iSort, 0));
		
		tableRow.setItems(tableRows.toArray(new IDefaultRow[tableRows.size()]));
		
		return tableRow;
	}
	
	/**
	 * Odd positions (second, fourth, …) get the alternate background, which replaces any
	 * appearance the row already had; even positions are returned unchanged.
	 */
	private static IRow setRowHighlight(int index, IRow row) {	

		if(index % 2 != 0) { 
			List<String> tableAppearances = new ArrayList<String>();
			tableAppearances.add(TableAppearance.AltBackground.getInternalValue());
			row.setTableAppearance(tableAppearances.toArray(new String[tableAppearances.size()]));
		}
		
		return row;
	}
	
	private static String getFormated(int value, IRankedGameStateInfo gameState) {
		
		// Time values are split into a three-digit fraction and whole seconds; e.g. 3723456 gives
		// ms 456, sec 3723, h 1, m 2, s 3. Hours are not wrapped at 24.
		if(TikEnums.TikModelScoreType.Time.getInternalValue() == gameState.getScoreType()) {
			
			int ms = value % 1000;		
			int sec = value / 1000;
		
			int h = sec / 3600;
			int m = (sec / 60) % 60;
			int s = sec % 60;
		
			return Helpers.formatDigits(h, 2) + ":" + Helpers.formatDigits(m, 2) + ":" + Helpers.formatDigits(s, 2) + "." +  Helpers.formatDigits(ms, 3);		
		}
		
		// Every other score type is printed as its plain decimal value.
		return value + "";
	}
}
