/*
 * Declares the texts of the amateur screens, one method per label or message, implemented once per
 * language. The environment supplies an instance through amateurLocale(), and the factory in this
 * package picks the implementation by locale code. @JsExport and @JsType expose the interface to
 * JavaScript. Every method added here must also be implemented in each language class.
 */
package com.tickaroo.rubik.ui.amateur.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsExport
@JsType
public interface AmateurI18n {
	
	public String playerName();
	
	public String playerShortName();
	
	public String playerNickname();
	
	public String playerShirtNumber();
	
	public String playerLicense();
	
	public String playerPosition();
	
	public String playerHeight();
	
	public String playerWeight();
	
	public String playerCountry();
	
	public String playerCountry2();
	
	public String playerBirthdate();
	
	public String playerTeamMemberSince();
	
	/**
	 * Receives the screen title and returns the whole label, so each language decides where the
	 * title goes; transferOutButtonWithTitle works the same way.
	 */
	public String editScreenButton(String screenTitle);
	
	public String teamHomeEditButton();

	public String transferInButton();
	public String transferOutButton();
	public String transferOutButtonWithTitle(String title);
	public String transferFormTitle();
	public String transferFormClosingConfirmation();
	public String editTeamPhotoButton();

	public String editPhotoButton();
	
	public String createFriendlyGameTitle();

	public String editFriendlyGameTitle();

	public String editCalendarTitle();

	public String editPlayerFormTitle();
	
	public String editCoachFormTitle();

	public String editPersonFormTitle();

	public String addGameButton();

	public String gameOpponentSelector();
	
	public String gameOpponentSelfChoiceAway();
	
	public String gameOpponentSelfChoiceHome();

	public String gameStartsAt();

	public String gameOpponentOther();

	public String gameLocation();

	public String removeFromTeamButton();
	
	public String removeFromTeamTitle();
	
	public String removeFromTeamMessage();

	public String sendNewsPushMenuTitle();

	public String sendNewsPushButtonTitle();

	public String sendNewsPushNotificationGroupTitle();

	public String sendNewsPushDescriptionTempNotAvailable();

	public String sendNewsPushDescriptionForbidden();

	/**
	 * Expects the timestamp already formatted for display and inserts it into the text unchanged.
	 */
	public String sendNewsPushDescriptionAlreadySend(String formattedBroadcastedAt);

	public String sendNewsPushFailed();

}
