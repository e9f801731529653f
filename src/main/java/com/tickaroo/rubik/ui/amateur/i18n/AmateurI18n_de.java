/*
 * German implementation of the amateur texts, selected by the factory for the locale code "de".
 * Fixed labels return a constant literal. editScreenButton, transferOutButtonWithTitle and
 * sendNewsPushDescriptionAlreadySend build their text by string concatenation around the caller's
 * argument. The class has no fields, so one instance can serve any number of screens.
 */
package com.tickaroo.rubik.ui.amateur.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsExport
@JsType
public class AmateurI18n_de implements AmateurI18n {

	/**
	 * Joining an empty string to a literal yields the literal itself, so each such method returns
	 * exactly the quoted German text; the same pattern runs through the class.
	 */
	@Override
	public String playerName() {
		return "" + "Vorname";
	}

	/**
	 * The short name is labelled as the last name here, and the first name at playerName, matching
	 * the English class.
	 */
	@Override
	public String playerShortName() {
		return "" + "Nachname";
	}

	@Override
	public String playerNickname() {
		return "" + "Spitzname";
	}

	@Override
	public String playerShirtNumber() {
		return "" + "Trikotnummer";
	}

	/**
	 * This label names a coach licence, while the English class uses a general licence label.
	 */
	@Override
	public String playerLicense() {
		return "" + "Trainerlizenz";
	}

	@Override
	public String playerPosition() {
		return "" + "Position";
	}

	@Override
	public String playerHeight() {
		return "" + "Größe (cm)";
	}

	@Override
	public String playerWeight() {
		return "" + "Gewicht (kg)";
	}

	@Override
	public String playerCountry() {
		return "" + "Nationalität";
	}

	@Override
	public String playerCountry2() {
		return "" + "2. Staatsbürgerschaft";
	}

	@Override
	public String playerBirthdate() {
		return "" + "Geburtsdatum";
	}

	@Override
	public String playerTeamMemberSince() {
		return "" + "Im Team seit";
	}

	/**
	 * German puts the verb after the title: "Kader" yields "Kader bearbeiten". A null title yields
	 * "null bearbeiten", since Java concatenation turns null into that word.
	 */
	@Override
	public String editScreenButton(String screenTitle) {
		return screenTitle + " bearbeiten";
	}

	@Override
	public String teamHomeEditButton() {
		return "" + "News";
	}

	@Override
	public String createFriendlyGameTitle() {
		return "" + "Testspiel erstellen";
	}

	@Override
	public String editFriendlyGameTitle() {
		return "" + "Testspiel bearbeiten";
	}

	@Override
	public String transferInButton() {
		return "" + "Person hinzufügen";
	}

	@Override
	public String transferOutButton() {
		return "" + "Person entfernen";
	}

	/**
	 * Follows the same title-first order, so "Trainer" yields "Trainer entfernen".
	 */
	@Override
	public String transferOutButtonWithTitle(String title) {
		return title + " entfernen";
	}

	@Override
	public String transferFormTitle() {
		return "" + "Zurück";
	}

	@Override
	public String transferFormClosingConfirmation() {
		return "" + "Möchten Sie das Formular wirklich schließen?";
	}

	@Override
	public String editTeamPhotoButton() {
		return "" + "Teamfoto bearbeiten";
	}

	@Override
	public String editPhotoButton() {
		return "" + "Foto bearbeiten";
	}

	@Override
	public String editCalendarTitle() {
		return "" + "Kalender";
	}

	@Override
	public String editPlayerFormTitle() {
		return "" + "Spieler bearbeiten";
	}

	@Override
	public String editCoachFormTitle() {
		return "" + "Trainer bearbeiten";
	}

	@Override
	public String editPersonFormTitle() {
		return "" + "Person bearbeiten";
	}

	@Override
	public String addGameButton() {
		return "" + "Spiel hinzufügen";
	}

	@Override
	public String gameOpponentSelector() {
		return "" + "Heim/Gast";
	}

	@Override
	public String gameOpponentSelfChoiceHome() {
		return "" + "Heim";
	}

	@Override
	public String gameOpponentSelfChoiceAway() {
		return "" + "Gast";
	}

	@Override
	public String gameStartsAt() {
		return "" + "Anstoß";
	}

	@Override
	public String gameOpponentOther() {
		return "" + "Gegner";
	}

	@Override
	public String gameLocation() {
		return "" + "Spielort";
	}

	/**
	 * Starts lowercase, whereas removeFromTeamTitle returns the same words capitalised.
	 */
	@Override
	public String removeFromTeamButton() {
		return "" + "aus dem Team entfernen";
	}

	@Override
	public String removeFromTeamTitle() {
		return "" + "Aus dem Team entfernen";
	}

	@Override
	public String removeFromTeamMessage() {
		return "" + "Wollen sie wirklich die Person aus dem Team entfernen?";
	}

	@Override
	public String sendNewsPushMenuTitle() {
		return "" + "Push-Nachricht versenden...";
	}

	@Override
	public String sendNewsPushButtonTitle() {
		return "" + "Push-Nachricht versenden";
	}

	@Override
	public String sendNewsPushNotificationGroupTitle() {
		return "" + "Nachrichteninhalt";
	}

	@Override
	public String sendNewsPushDescriptionTempNotAvailable() {
		return "" + "Push-Nachricht kann derzeit nicht versendet werden, bitte versuchen Sie es zu einem späteren Zeitpunkt erneut.";
	}

	@Override
	public String sendNewsPushDescriptionForbidden() {
		return "" + "Sie haben nicht die rechte um zu dieser Meldung eine Push-Nachricht zu versenden.";
	}

	/**
	 * Frames the timestamp between a fixed prefix and a closing period: "gestern" yields
	 * "Push-Nachricht wurde bereits versendet: gestern.", whereas the English class adds no
	 * period.
	 */
	@Override
	public String sendNewsPushDescriptionAlreadySend(String formattedBroadcastedAt) {
		return "Push-Nachricht wurde bereits versendet: " + formattedBroadcastedAt + ".";
	}

	@Override
	public String sendNewsPushFailed() {
		return "" + "Versenden der Push-Nachricht fehlgeschlagen";
	}

}
