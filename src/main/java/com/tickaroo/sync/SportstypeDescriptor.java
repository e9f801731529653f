/*
 * Describes one sport type: its id, a group of class_* strings for game meta, options, score,
 * state, event and lineup info, a has-matches flag, its event type descriptors and a legacy
 * options object. Every getter and setter routes its value through WriteModel's inherited
 * conversion helpers, which map between the concrete types stored here and the interface types
 * callers use. The class_* values are kept as plain strings that nothing here reads or checks. No
 * accessor depends on another, so fields can be set in any order.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.options.BasicGameOptions;
import com.tickaroo.sync.options.IBasicGameOptions;

public class SportstypeDescriptor extends WriteModel implements ISportstypeDescriptor {
	private String _id;
	/**
	 * Each class_* field is only stored and returned here; no method parses it, looks it up or
	 * checks it against the other class_* values.
	 */
	private String class_game_meta_info;
	private String class_options;
	private String class_match_options;
	private String class_score_info;
	private String class_match_score_info;
	private String class_game_state_info;
	private String class_match_state_info;
	private String class_event_info;
	private String class_lineup_info;

	/**
	 * has_matches is a primitive boolean, so it reads false until setHasMatches is called.
	 */
	private boolean has_matches;

	/**
	 * Held as concrete EventTypeDescriptor objects; setEventTypes hands the array helper
	 * EventTypeDescriptor[].class and getEventTypes hands it IEventTypeDescriptor[].class, so the
	 * two classes decide the element type in each direction.
	 */
	private EventTypeDescriptor[] event_types;

	/**
	 * A concrete BasicGameOptions from the options package; getLegacyOptions and setLegacyOptions
	 * convert it to and from IBasicGameOptions.
	 */
	private BasicGameOptions legacy_options;

	@Override
	public IBasicGameOptions getLegacyOptions() {
		return convertTypeToInterface(this.legacy_options);
	}

	@Override
	public void setLegacyOptions(IBasicGameOptions legacy_options) {
		this.legacy_options = convertInterfaceToType(legacy_options);
	}

	@Override
	public IEventTypeDescriptor[] getEventTypes() {
		return convertTypeToInterfaceArray(this.event_types,
				IEventTypeDescriptor[].class);
	}

	@Override
	public void setEventTypes(
			IEventTypeDescriptor[] event_types) {
		this.event_types = convertInterfaceToTypeArray(event_types,
				EventTypeDescriptor[].class);
	}

	@Override
	public boolean getHasMatches() {
		// The primitive flag goes through the same helper as the object fields.
		return convertTypeToInterface(this.has_matches);
	}

	@Override
	public void setHasMatches(boolean has_matches) {
		this.has_matches = convertInterfaceToType(has_matches);
	}

	@Override
	public String getClassMatchStateInfo() {
		return convertTypeToInterface(this.class_match_state_info);
	}

	@Override
	public void setClassMatchStateInfo(String class_match_state_info) {
		this.class_match_state_info = convertInterfaceToType(class_match_state_info);
	}

	@Override
	public String getClassMatchScoreInfo() {
		return convertTypeToInterface(this.class_match_score_info);
	}

	@Override
	public void setClassMatchScoreInfo(String class_match_score_info) {
		this.class_match_score_info = convertInterfaceToType(class_match_score_info);
	}

	@Override
	public String getClassMatchOptions() {
		return convertTypeToInterface(this.class_match_options);
	}

	@Override
	public void setClassMatchOptions(String class_match_options) {
		this.class_match_options = convertInterfaceToType(class_match_options);
	}

	@Override
	public String getClassOptions() {
		return convertTypeToInterface(this.class_options);
	}

	@Override
	public void setClassOptions(String class_options) {
		this.class_options = convertInterfaceToType(class_options);
	}

	@Override
	public String getClassGameMetaInfo() {
		return convertTypeToInterface(this.class_game_meta_info);
	}

	@Override
	public void setClassGameMetaInfo(String class_game_meta_info) {
		this.class_game_meta_info = convertInterfaceToType(class_game_meta_info);
	}

	@Override
	public String get_id() {
		return convertTypeToInterface(this._id);
	}

	@Override
	public void set_id(String id) {
		this._id = convertInterfaceToType(id);
	}

	@Override
	public String getClassGameStateInfo() {
		return convertTypeToInterface(this.class_game_state_info);
	}

	@Override
	public void setClassGameStateInfo(String class_game_state_info) {
		this.class_game_state_info = convertInterfaceToType(class_game_state_info);
	}

	@Override
	public String getClassEventInfo() {
		return convertTypeToInterface(this.class_event_info);
	}

	@Override
	public void setClassEventInfo(String class_event_info) {
		this.class_event_info = convertInterfaceToType(class_event_info);
	}

	@Override
	public String getClassScoreInfo() {
		return convertTypeToInterface(this.class_score_info);
	}

	@Override
	public void setClassScoreInfo(String class_score_info) {
		this.class_score_info = convertInterfaceToType(class_score_info);
	}

	@Override
	public String getClassLineupInfo() {
		return convertTypeToInterface(this.class_lineup_info);
	}

	@Override
	public void setClassLineupInfo(String class_lineup_info) {
		this.class_lineup_info = convertInterfaceToType(class_lineup_info);
	}

	@Override
	public Class tikNativeInterface() {
		return ISportstypeDescriptor.class;
	}

	/**
	 * Returns a C++-style qualified name for this model.
	 */
	private String tikCPPType() {
		return "Tik::Model::SportstypeDescriptor";
	}
}
