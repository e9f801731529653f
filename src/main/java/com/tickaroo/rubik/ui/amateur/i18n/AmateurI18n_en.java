/*
 * English implementation of the amateur texts. The factory returns it for "en" and for every
 * locale code it does not recognise, so it is the fallback language. Constant labels come from
 * fixed literals, and the three methods with a parameter put the caller's text after an English
 * prefix. It has no fields, so nothing carries over between calls.
 */
package com.tickaroo.rubik.ui.amateur.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsExport
@JsType
public class AmateurI18n_en implements AmateurI18n {

	/**
	 * Each constant method joins an empty string to a literal, which evaluates to the literal, so
	 * the quoted English text is returned exactly.
	 */
	@Override
	public String playerName() {
		return "" + "First Name";
	}

	@Override
	public String playerShortName() {
		return "" + "Last Name";
	}

	@Override
	public String playerNickname() {
		return "" + "Nickname";
	}

	@Override
	public String playerShirtNumber() {
		return "" + "Shirt Number";
	}

	/**
	 * A general licence label, where the German class names a coach licence.
	 */
	@Override
	public String playerLicense() {
		return "" + "License";
	}

	@Override
	public String playerPosition() {
		return "" + "Position";
	}

	@Override
	public String playerHeight() {
		return "" + "Height (cm)";
	}

	@Override
	public String playerWeight() {
		return "" + "Weight (kg)";
	}

	@Override
	public String playerCountry() {
		return "" + "Country";
	}

	@Override
	public String playerCountry2() {
		return "" + "Country 2";
	}

	@Override
	public String playerBirthdate() {
		return "" + "Birthdate";
	}

	@Override
	public String playerTeamMemberSince() {
		return "" + "Team Member Since";
	}

	/**
	 * English puts the verb first, the reverse of the German order: "Squad" yields "edit Squad". A
	 * null title yields "edit null".
	 */
	@Override
	public String editScreenButton(String screenTitle) {
		return "edit " + screenTitle;
	}

	@Override
	public String teamHomeEditButton() {
		return "" + "News";
	}

	@Override
	public String createFriendlyGameTitle() {
		return "" + "Create friendly match";
	}

	@Override
	public String editFriendlyGameTitle() {
		return "" + "Edit friendly game";
	}

	@Override
	public String transferInButton() {
		return "" + "transfer Player";
	}

	@Override
	public String transferOutButton() {
		return "" + "transfer Player";
	}

	/**
	 * Prefixes "remove " to the caller's title, so "Coach" yields "remove Coach"; the German class
	 * places the verb after the title instead.
	 */
	@Override
	public String transferOutButtonWithTitle(String title) {
		return "remove " + title;
	}

	@Override
	public String transferFormTitle() {
		return "" + "amateuri18n.transferFormTitle";
	}

	@Override
	public String transferFormClosingConfirmation() {
		return "" + "amateuri18n.transferFormClosingConfirmation";
	}

	@Override
	public String editTeamPhotoButton() {
		return "" + "Edit Teamphoto";
	}

	@Override
	public String editPhotoButton() {
		return "" + "edit Photo";
	}

	@Override
	public String editCalendarTitle() {
		return "" + "Calendar";
	}

	@Override
	public String editPlayerFormTitle() {
		return "" + "Edit player";
	}

	@Override
	public String editCoachFormTitle() {
		return "" + "Edit coach";
	}

	@Override
	public String editPersonFormTitle() {
		return "" + "Edit person";
	}

	@Override
	public String addGameButton() {
		return "" + "add Game";
	}

	@Override
	public String gameOpponentSelector() {
		return "" + "Home/Away";
	}

	@Override
	public String gameOpponentSelfChoiceHome() {
		return "" + "Home";
	}

	@Override
	public String gameOpponentSelfChoiceAway() {
		return "" + "Away";
	}

	@Override
	public String gameStartsAt() {
		return "" + "Kickoff";
	}

	@Override
	public String gameOpponentOther() {
		return "" + "Opponent";
	}

	@Override
	public String gameLocation() {
		return "" + "Location";
	}

	/**
	 * Lowercase button text; removeFromTeamTitle returns the same words as a capitalised dialog
	 * title.
	 */
	@Override
	public String removeFromTeamButton() {
		return "" + "remove from Team";
	}

	@Override
	public String removeFromTeamTitle() {
		return "" + "Remove from Team";
	}

	@Override
	public String removeFromTeamMessage() {
		return "" + "Are you sure about removing this person from the team?";
	}

	@Override
	public String sendNewsPushMenuTitle() {
		return "" + "Send Push Notification...";
	}

	@Override
	public String sendNewsPushButtonTitle() {
		return "" + "Send Push Notification";
	}

	@Override
	public String sendNewsPushNotificationGroupTitle() {
		return "" + "Notification Content";
	}

	@Override
	public String sendNewsPushDescriptionTempNotAvailable() {
		return "" + "Service not available, please try again later.";
	}

	@Override
	public String sendNewsPushDescriptionForbidden() {
		return "" + "You have not the rights to send Push for this News.";
	}

	/**
	 * Appends the caller's timestamp with nothing after it: "yesterday" yields "Push Notification
	 * already send at: yesterday", without the closing period the German text adds.
	 */
	@Override
	public String sendNewsPushDescriptionAlreadySend(String formattedBroadcastedAt) {
		return "Push Notification already send at: " + formattedBroadcastedAt;
	}

	@Override
	public String sendNewsPushFailed() {
		return "" + "Sending Push Notification failed";
	}

}
