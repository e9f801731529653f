/*
 * Supplies English text for every message method of the GeneralI18n interface, one public method
 * per message, with no fields and no shared state, so calls may come in any order and equal
 * arguments always give equal text. Most methods return a constant literal; the rest build a short
 * sentence by joining their arguments with string concatenation, so a null String argument appears
 * as the text null. Count-dependent messages go through a dispatcher that turns the count into
 * selector 0 for exactly one and 1 for any other value, then calls the matching numbered helper.
 * The GWT interop annotations on the class make the same methods reachable from JavaScript as well
 * as from Java.
 */
package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

/**
 * The two GWT interop annotations expose this class and its public methods to JavaScript under
 * their Java names. Renaming or removing a method here therefore changes what script code sees,
 * not only what the Java compiler checks. The numbered plural helpers further down are public as
 * well, so they are exposed in the same way as the interface methods.
 */
@JsExport
@JsType
public class GeneralI18n_en implements GeneralI18n {

	/**
	 * Generic action labels come first. Like most methods in this class they take no arguments and
	 * return the same constant on every call, so a caller can cache the result or compare it by
	 * value without calling again.
	 */
	@Override
	public String cancel() {
		return "Cancel";
	}

	@Override
	public String ok() {
		return "OK";
	}

	@Override
	public String delete() {
		return "Delete";
	}

	@Override
	public String save() {
		return "Send";
	}
	
	@Override
	public String saveClip() {
		return "Save clip";
	}


	@Override
	public String actionEditEvent() {
		return "Edit event";
	}

	@Override
	public String done() {
		return "Done";
	}

	@Override
	public String reset() {
		return "Reset";
	}

	@Override
	public String create() {
		return "Create";
	}

	@Override
	public String errorCommunication() {
		return "Communication Error";
	}

	@Override
	public String errorUnknownSportstype(String sportstype) {
		// The sports type argument goes between the parentheses exactly as passed, with no lookup
		// of a display name. For example, "curling" yields "This Ticker can not be displayed with
		// this App (curling)." and a null argument yields "(null)".
		return "This Ticker can not be displayed with this App (" + sportstype + ").";
	}

	@Override
	public String errorGameManager(String statusCode) {
		return "Database Error";
	}

	@Override
	public String adjustGameState() {
		return "Adjust gamestate";
	}

	@Override
	public String actionShareTitle() {
		// The trailing ellipsis in this label, and in several labels below, is the single Unicode
		// ellipsis character, not three dots. The source must therefore be read with a matching
		// character encoding for the text to reach the build unchanged.
		return "Share Message…";
	}

	@Override
	public String actionEventDelete() {
		return "Delete";
	}

	@Override
	public String actionEventEditMessage() {
		return "Edit Text, Media and Links…";
	}
	
	@Override
	public String actionEventEditMessageShort() {
		// The ...Short variants return one-word forms of the longer labels beside them. Because
		// each is a separate method, one form can be reworded without affecting the other.
		return "Edit";
	}
	
	@Override
	public String actionEventUpdateMessageShort() {
		return "Update";
	}

	@Override
	public String actionEventEditDate() {
		return "Edit time, date and sort…";
	}

	@Override
	public String actionEventEditTags() {
		return "Edit tags";
	}
	@Override
	public String actionEventSticky() {
		// The sticky pair is not symmetric: setting the flag reads as marking something important,
		// while the unsticky label offers editing or removing the flag in a single entry rather
		// than a plain undo.
		return "Mark as Important";
	}

	@Override
	public String actionEventStickyShort() {
		return "Mark";
	}

	@Override
	public String actionEventUnsticky() {
		return "Edit/Remove Important Flag";
	}
	
	@Override
	public String actionEventLock() {
		// The lock pair is worded as visibility: locking an event reads as Hide and unlocking it
		// reads as Show, so the labels describe the effect rather than the lock state.
		return "Hide";
	}
	

	@Override
	public String actionEventUnlock() {
		return "Show";
	}

	@Override
	public String tickerWriteEmptyMessage() {
		return "No messages yet";
	}

	@Override
	public String reporterHomeEmptyMessage() {
		// The backslash escapes place literal double quotes around the plus sign in the displayed
		// sentence. Without them the Java string literal would end early and the file would not
		// compile.
		return "You don't have any currents livecasts. Click the \"+\"-button to create one!";
	}

	@Override
	public String tickerWriteAddMessage() {
		return "Message";
	}

	@Override
	public String actionMediaDelete() {
		return "Delete";
	}

	@Override
	public String megabytes(int wholeDigits, int fractionDigits) {
		// Joins the two numbers with a dot and appends the unit with no space between. For
		// example, megabytes(3, 5) gives "3.5MB" and megabytes(12, 0) gives "12.0MB". Each part is
		// printed as a plain integer with no padding, so the caller passes exactly the digits it
		// wants shown after the dot.
		return "" + wholeDigits + "." + fractionDigits + "MB";
	}

	@Override
	public String tagWaiting() {
		// These are upload status tags. Waiting, exporting and failed appear here, and done,
		// encoding and uploaded appear further down. Each is an independent literal, so this class
		// records no order or transition between the states.
		return "Waiting";
	}

	@Override
	public String tagExporting() { return "Exporting"; }

	@Override
	public String tagFatal() {
		return "Failed";
	}

	@Override
	public String listSyncingGames() {
		return "Downloading Livecasts";
	}

	@Override
	public String pullToRefresh() {
		return "Pull down to update ...";
	}

	@Override
	public String formEventChooseSkip() {
		return "Skip";
	}

    /**
     * This block labels the media upload area of the message form: its title, its placeholder text
     * and the buttons for choosing where media comes from.
     */
    @Override
    public String formWriteMessageMediaUploadAreaTitle() {
        return "Media";
    }

    @Override
    public String formWriteMessageMediaUploadAreaAltText() {
        return "Add Photos or Videos";
    }

    @Override
    public String formWriteMessageMediaUploadUseCamera() {
        // The five source choices (camera, library, video, photo and latest) each have their own
        // method, so a caller can show any subset of them in any order.
        return "Camera";
    }

    @Override
    public String formWriteMessageMediaUploadUseLibrary() {
        return "Library";
    }

    @Override
    public String formWriteMessageMediaUploadUseVideo() {
        return "Video";
    }

    @Override
    public String formWriteMessageMediaUploadUseImage() {
        return "Photo";
    }

    @Override
    public String formWriteMessageMediaUploadUseLatest() {
        return "Latest";
    }

    @Override
    public String formWriteMessageMediaUploadDeleteDialogTitle() {
        // This title and message belong to the confirmation for removing an uploaded item. The
        // link delete dialog and the entry delete dialog return the same question text, each
        // through its own method, so changing this one leaves the others as they are.
        return "Confirm Delete";
    }

    @Override
    public String formWriteMessageMediaUploadDeleteDialogMessage() {
        return "Do you really want to delete this item?";
    }

    @Override
    public String formWriteMessageWebEmbedAreaTitle() {
        return "Links";
    }

    @Override
    public String formWriteMessageWebEmbedAreaAltText() {
        return "Add Tweets, Instagram Photos, etc...";
    }

    @Override
    public String formWriteMessageWebEmbedAreaAddLink() {
        // The add-link button and the add-link dialog title return the same words through two
        // separate methods, so the button and the dialog can be reworded independently.
        return "Add Link";
    }

    @Override
    public String formWriteMessageWebEmbedAreaAddLinkDialogTitle() {
        return "Add Link";
    }

    @Override
    public String formWriteMessageWebEmbedAreaAddLinkDialogMessage() {
        // Unlike its neighbours, this dialog message is a sample web address rather than an
        // instruction sentence. It reads as an example of the expected input.
        return "http://www.example.com";
    }

    @Override
	public String formWriteMessageWebEmbedAreaClipboardLinkDialogMessage(String link) {
		// The clipboard link is appended at the very end, after a colon and a space, with no
		// closing punctuation, so the link is the last token of the text. A null link is shown as
		// null.
		return "We found the following link in your clipboard, do you want to use it: " + link;
	}

	@Override
	public String formWriteMessageWebEmbedAreaClipboardLinkDialogTitle() {
		return "Clipboard Manager";
	}

	@Override
    public String formWriteMessageWebEmbedAreaDeleteDialogTitle() {
        return "Delete Link";
    }

    @Override
    public String formWriteMessageWebEmbedAreaDeleteDialogMessage() {
        return "Do you really want to delete this item?";
    }

    @Override
    public String formWriteMessageHeadlineAltText() {
        // Both placeholders for the headline and the message body end in the single ellipsis
        // character, in the same way as the editing labels above.
        return "Enter your headline here…";
    }

    @Override
    public String formWriteMessageRichTextAreaTitle() {
        return "Message";
    }

    @Override
    public String formWriteMessageRichTextAreaAltText() {
        return "Enter your message here…";
    }

    @Override
    public String formEditEventDateImplausibleDate() {
        return "The date and time is implausible.";
    }

    @Override
    public String mainMenuSupportTitle() { return "Support"; }

    @Override
    public String mainMenuSupportUrl() { return "https://www.app.example/about/en/support-app.html"; }

    @Override
    public String mainMenuLogoutTitle() { return "Logout"; }

    //
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: M O N A T E   ::::::
// ────────────────────────────────────────────────────────────────────
//

    @Override
    public String monthDecember() {
        // The month methods start with December and run through November. The order has no effect,
        // because each month is reached through its own method name, not by position.
        return "December";
    }

    @Override
    public String monthJanuary() {
        return "January";
    }

    @Override
    public String monthFebruary() {
        return "February";
    }

    @Override
    public String monthMarch() {
        return "March";
    }

    @Override
    public String monthApril() {
        return "April";
    }

    @Override
    public String monthMay() {
        return "May";
    }

    @Override
    public String monthJune() {
        return "June";
    }

    @Override
    public String monthJuly() {
        return "July";
    }

    @Override
    public String monthAugust() {
        return "August";
    }

    @Override
    public String monthSeptember() {
        return "September";
    }

    @Override
    public String monthOctober() {
        return "October";
    }

    @Override
    public String monthNovember() {
        return "November";
    }

    //
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: T I C K E R M E D I A D E T A I L   ::::::
// ────────────────────────────────────────────────────────────────────
//

    @Override
    public String tickerMediaDetailDelete() {
        // These are labels for the media detail view: three actions (delete, download and share),
        // followed by five one-line metadata captions for size, duration, resolution and the two
        // codecs.
        return "Delete";
    }

    @Override
    public String tickerMediaDetailDownload() {
        return "Download";
    }

    @Override
    public String tickerMediaDetailShare() {
        return "Share";
    }

    @Override
    public String tickerMediaDetailFileSize() { return "File Size"; }

    @Override
    public String tickerMediaDetailDuration() { return "Duration"; }

    @Override
    public String tickerMediaDetailVideoResolution() { return "Video resolution"; }

    @Override
    public String tickerMediaDetailAudioCodec() { return "Audio codec"; }

    @Override
    public String tickerMediaDetailVideoCodec() { return "Video codec"; }
//
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: H O M E S C R E E N   ::::::
// ────────────────────────────────────────────────────────────────────
//

    @Override
    public String homeScreenTitle() {
        // The home screen title is a fixed product name rather than a translated phrase. The two
        // headlines that follow split the home list into archived and current entries.
        return "Tickaroo Pro";
    }

    @Override
    public String homeScreenNavigationHeadline() {
        return "Archive";
    }

    @Override
    public String homeScreenCurrentHeadline() {
        return "Current";
    }
    //
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: E N T R Y   M E N U   ::::::
// ────────────────────────────────────────────────────────────────────
//

    @Override
    public String tickerWriteDeleteMessageDialogMessage() {
        // Deleting a message entry uses the same question and title as the media delete dialog
        // above, each returned through its own method.
        return "Do you really want to delete this item?";
    }

    @Override
    public String tickerWriteDeleteMessageDialogTitle() {
        return "Confirm Delete";
    }
    //
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: C R E A T E  ::::::
// ────────────────────────────────────────────────────────────────────
//

    @Override
    public String actionCreateTicker() {
        // "Create Livecast" is returned by five methods in the create flow: the action label, the
        // organisation selection title, the submit button and the titles of both sports type
        // screens. Each is a separate method, so one screen's wording can change on its own.
        return "Create Livecast";
    }

    @Override
    public String createTickerSelectOrganization() {
        return "Who owns this Livecast?";
    }

    @Override
    public String createTickerSelectOrganizationTitle() {
        return "Create Livecast";
    }

    @Override
    public String createTickerOrganizationNoAdminText(String generalName) {
        // The organisation name is inserted once and followed by a period. For example, "Example
        // Club" gives "You are not allowed to create a Livecast for Example Club." The description
        // method below uses the same argument in a longer hint.
        return "You are not allowed to create a Livecast for " + generalName + ".";
    }

    @Override
    public String createTickerOrganizationNoAdminDescription(String generalName) {
        // The organisation name sits mid-sentence, so "Example Club" gives "Please consult the
        // appropriate department at Example Club to create a Livecast or extend your permissions."
        return "Please consult the appropriate department at " + generalName + " to create a Livecast or extend your permissions.";
    }

    @Override
    public String createTickerOrganizationNoSportstypesText(String generalName) {
        // The organisation name is inserted once before the final period. For example, "Example
        // Club" gives "There are no templates available for Example Club."
        return "There are no templates available for " + generalName + ".";
    }

    @Override
    public String formCreateAllowCommentsTitle() {
        return "Allow Comments";
    }

    @Override
    public String formCreateEditorialPublishingTitle() {return "Editorial Publishing";}

    @Override
    public String formCreateShowOnTickarooTitle() {return "Show on Tickaroo";}

    @Override
    public String formCreateSubmitCreate() {
        return "Create Livecast";
    }

    @Override
    public String formCreateSubmitEdit() {
        // This pairs with formCreateSubmitCreate above. The two submit labels differ only in the
        // verb, so the same form can be labelled for creating or for saving an edit.
        return "Save Livecast";
    }

    @Override
    public String createTickerSelectSportstypeGroup() {
        // The sports type group prompt and the sports type prompt return identical text through
        // separate methods, so the two selection steps share wording unless one is changed.
        return "Select the Livecast type";
    }

    @Override
    public String createTickerSelectSportstypeGroupTitle() {
        return "Create Livecast";
    }

    @Override
    public String createTickerSelectSportstypeGroupCustomTemplate() {
        return "Custom Template";
    }

    @Override
    public String createTickerSelectCustomTemplateTitle() {
        return "Choose Template";
    }

    @Override
    public String createTickerSelectSportstype() {
        return "Select the Livecast type";
    }

    @Override
    public String createTickerCustomTemplate() {
        return "Select Template";
    }

    @Override
    public String createTickerSelectSportstypeTitle() {
        return "Create Livecast";
    }
    //
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: E D I T   T I C K E R  ::::::
// ────────────────────────────────────────────────────────────────────
//
    @Override
    public String actionEditTicker() {
        return "Edit Livecast";
    }

    @Override
    public String actionSocialSearch() {
        return "Search in social networks";
    }
    //
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: S O C I A L   S E A R C H  ::::::
// ────────────────────────────────────────────────────────────────────
//
    @Override
    public String actionEventFilterShow() { return "Show filter"; }

    @Override
    public String actionEventFilterHide() { return "Hide filter"; }
    //
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: C R E A T E    F O R M  ::::::
// ────────────────────────────────────────────────────────────────────
//
    @Override
    public String formCreateDelete() {
        // The livecast delete button, the dialog title and the dialog question are three separate
        // literals. The button names the object, while the dialog title is the bare verb.
        return "Delete Livecast";
    }

    @Override
    public String formCreateSubmitAction() {
        return "Submit";
    }

    @Override
    public String formCreateDeleteDialogTitle() {
        return "Delete";
    }

    @Override
    public String formCreateDeleteDialogMessage() {
        return "Do you really want to delete this Livecast?";
    }

    @Override
    public String formCreateRulesAreaTitle() {
        return "Rules";
    }

    @Override
    public String formCreateMarketplaceAreaTitle() {
        return "Marketplace";
    }

    @Override
    public String formCreateOptionsUnavailable() {
        return "Rules can only be set before the Livecast starts!";
    }

    @Override
    public String formCreateGamePhaseTitle() {
        return "Game phase";
    }

    @Override
    public String formCreateGamePhaseScoringTitle() {
        return "Scoring";
    }

    @Override
    public String formCreateTitleFieldTitle() {
        // These are validation messages for the title field. The too-short message gives no
        // number, while the too-long message quotes 256. That figure is only literal text: nothing
        // in this class computes or checks it.
        return "Title";
    }

    @Override
    public String formCreateTitleFieldAltText() {
        return "Enter Event Name";
    }

    @Override
    public String formCreateTitleFieldTooShort() {
        return "Title is too short";
    }

    @Override
    public String formCreateTitleFieldTooLong() {
        return "Title must be shorter than 256 characters";
    }

    @Override
    public String locationFieldNoValidValueSet() {
        return "No valid Location choosen, entry removed";
    }

    @Override
    public String formCreateLocationFieldTitle() {
        // The location field strings cover the field caption, a missing-value message, address
        // parts (address, city, zip, state and country), a map label and the two texts for
        // offering and accepting a suggested location.
        return "Location";
    }

    @Override
    public String formCreateLocationFieldTitleMissing() {
        return "Location missing";
    }

    @Override
    public String formCreateLocationFieldAddress() {
        return "Address";
    }

    @Override
    public String formCreateLocationFieldAltText() {
        return "Enter Location Name";
    }

    @Override
    public String formCreateLocationFieldCity() {
        return "City";
    }

    @Override
    public String formCreateLocationFieldZip() {
        return "Zip";
    }

    @Override
    public String formCreateLocationFieldState() {
        return "State";
    }

    @Override
    public String formCreateLocationFieldCountry() {
        return "Country";
    }

    @Override
    public String formCreateLocationMap() {
        return "Map";
    }

    @Override
    public String formCreateLocationFieldLocationSuggestion() {
        return "Location suggestion";
    }

    @Override
    public String formCreateLocationFieldUseLocationSuggestion() {
        return "Use suggestion";
    }

    @Override
    public String formCreateStartsAtTtile() {
        return "Date and Time";
    }

    @Override
    public String formCreateStartsAtAltText() {
        return "Starts at";
    }

    @Override
    public String formCreateHomeTeamFieldTitle() {
        return "Home Team";
    }

    @Override
    public String formCreateAwayTeamFieldTitle() {
        return "Guest Team";
    }

    @Override
    public String formCreateTeamFieldMissing() {
        // The team name limits of three characters and 256 characters appear only as literal text
        // in these messages. The tournament field messages below quote the same two figures
        // separately.
        return "Team name is missing";
    }

    @Override
    public String formCreateTeamFieldTooShort() {
        return "Team name must be at least three characters long";
    }

    @Override
    public String formCreateTeamFieldTooLong() {
        return "Team name must be shorter than 256 characters";
    }

    @Override
    public String formCreateTournamentFieldTitle() {
        return "League / Tournament";
    }

    @Override
    public String formCreateTournamentFieldAltText() {
        return "Enter Tournamentname";
    }

    @Override
    public String formCreateTournamentFieldTooShort() {
        return "Tournament name must be at least three characters long";
    }

    @Override
    public String formCreateTournamentFieldTooLong() {
        return "Tournament name must be shorter than 256 characters";
    }

    @Override
    public String formCreateRegularLengthTitle() {
        return "Regular period length";
    }

    @Override
    public String formCreateRegularLengthAltText() {
        return "Length of a regular period";
    }

    /**
     * This is the singular form. It does not read the minutes argument, because the dispatcher
     * below chooses this helper only when minutes is 1. For example, count 2 gives "2 × 1 minute".
     */
    public String formCreateRegularLengthValueFormat0(int count, int minutes) {
        return count + " × 1 minute";
    }

    /**
     * This is the plural form, used for every minutes value other than 1, including 0 and negative
     * values. For example, count 2 with minutes 45 gives "2 × 45 minutes", and minutes 0 gives "2
     * × 0 minutes".
     */
    public String formCreateRegularLengthValueFormat1(int count, int minutes) {
        return count + " × " + minutes + " minutes";
    }

    @Override
    public String formCreateRegularLengthValueFormat(int count, int minutes) {
        // The ternary collapses minutes into a selector: 1 maps to 0, which picks the singular
        // helper, and any other value maps to 1, which picks the plural helper. Because of this
        // the choice depends on minutes, not on count.
        switch (minutes != 1 ? 1 : 0) {
            case 0:
                return formCreateRegularLengthValueFormat0(count, minutes);
            case 1:
                return formCreateRegularLengthValueFormat1(count, minutes);
            default:
                return "Illegal pluralization";
        }
    }

    @Override
    public String formCreateOvertimeLengthTitle() {
        return "Overtime period length";
    }

    @Override
    public String formCreateOvertimeLengthAltText() {
        return "Length of overtime period";
    }

    /**
     * This is the singular overtime form. It ignores its argument and returns a fixed phrase, and
     * the dispatcher below calls it only when minutes is 1.
     */
    public String formCreateOvertimeLengthValueFormat0(int minutes) {
        return "One minute";
    }

    /**
     * This is the plural overtime form. For example, minutes 10 gives "10 minutes", and 0 or
     * negative values are printed the same way.
     */
    public String formCreateOvertimeLengthValueFormat1(int minutes) {
        return minutes + " minutes";
    }

    @Override
    public String formCreateOvertimeLengthValueFormat(int minutes) {
        // The selector is built in the same way as for the regular period length: minutes 1 gives
        // selector 0 and "One minute", while minutes 5 gives selector 1 and "5 minutes".
        switch (minutes != 1 ? 1 : 0) {
            case 0:
                return formCreateOvertimeLengthValueFormat0(minutes);
            case 1:
                return formCreateOvertimeLengthValueFormat1(minutes);
            default:
                return "Illegal pluralization";
        }
    }

    @Override
    public String formCreateTimingTypeAltText() {
        // The alt text and the title of the timing type field return the same words. The four
        // timing choices, an invalid-choice message and the no-timing option (further down) each
        // have their own method.
        return "Type of timing";
    }

    @Override
    public String formCreateTimingTypeTitle() {
        return "Type of timing";
    }

    @Override
    public String formCreateTimingTypeCountUp() {
        return "Count upwards";
    }

    @Override
    public String formCreateTimingTypeCountDown() {
        return "Count downwards";
    }

    @Override
    public String formCreateTimingTypeAggregatingCountUp() {
        return "Continuous";
    }

    @Override
    public String formCreateTimingTypeAggregatingCountUpWithInjury() {
        return "Continuous with injury time";
    }

    @Override
    public String formCreateTimingTypeIsInvalid() {
        return "Invalid time type selected";
    }

    @Override
    public String formCreateNumberOfPhasesOne() {
        // There is one method for each phase count from one to four, each naming the usual split
        // for that count, plus a message for an invalid selection.
        return "One Play Period";
    }

    @Override
    public String formCreateNumberOfPhasesTwo() {
        return "Two Halves";
    }

    @Override
    public String formCreateNumberOfPhasesThree() {
        return "Three Periods";
    }

    @Override
    public String formCreateNumberOfPhasesFour() {
        return "Four Quarters";
    }

    @Override
    public String formCreateNumberOfPhasesIsInvalid() {
        return "Invalid number of phases selected";
    }

    @Override
    public String formCreateOptionsAreaTitle() {
        return "Options";
    }

    @Override
    public String formCreateTeamFieldInvalidForOrganization() {
        return "Team is invalid for this organization";
    }

    @Override
    public String formCreateTournamentFieldInvalidForOrganization() {
        return "Tournament is invalid for this organization";
    }

    @Override
    public String formCreateMarketplaceFieldSell() {
        // These are marketplace form strings. Note that the detail field method keeps its spelling
        // as declared in the interface, so that spelling must stay in step with the interface.
        return "Offer this livecast in the marketplace";
    }

    @Override
    public String formCreateMarketplaceFieldPricing() {
        return "Pricing";
    }

    @Override
    public String formCreateMarkteplaceFieldDetail() {
        return "Description";
    }

    @Override
    public String formCreateMarketplacePricingsNotAvailable() {
        return "There are not pricings available for this organization. Please contact your Organization administrator to add pricings in Tickaroo Pro.";
    }
//
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: T I C K E R   E V E N T   F I L T E R  ::::::
// ────────────────────────────────────────────────────────────────────
//

    @Override
    public String formTickerEventFilterMessages() {
        return "Posts";
    }

    @Override
    public String formTickerEventFilterAll() {
        return "all";
    }

    @Override
    public String formTickerEventFilterPublished(int number) {
        // The count is printed in parentheses after the word. For example,
        // formTickerEventFilterPublished(12) gives "published (12)", and the unpublished filter
        // uses the word hidden with the same format.
        return "published (" + number + ")";
    }

    @Override
    public String formTickerEventFilterUnpublished(int number) {
        return "hidden (" + number + ")";
    }

//
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: V A L I D A T I O N   M E S S A G E S  ::::::
// ────────────────────────────────────────────────────────────────────
//

    @Override
    public String formFieldErrorBlank() {
        return "Field can't be blank";
    }

	@Override
	public String actionComments() {
		// The comment moderation labels distinguish posting text with media from posting media
		// only, and hiding a comment from showing it again.
		return "Comments";
	}

	@Override
	public String actionCommentPostUserComment() {
		return "Post text and media";
	}

	@Override
	public String actionCommentPostUserMedia() {
		return "Post only media";
	}

	@Override
	public String actionCommentHide() {
		return "Hide comment";
	}

	@Override
	public String actionCommentShow() {
		return "Show comment";
	}
	//
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: G A M E   E V E N T S  ::::::
// ────────────────────────────────────────────────────────────────────
//


    @Override
    public String actionReportContent() {
        return "Report content";
    }

    @Override
    public String actionMediaUpload() {
        return "Add Photos or Videos";
    }

    /**
     * Game events come in pairs: the plain method returns a short label, and the ...Text method
     * returns a fuller phrase. For the video review results, the short form is one word and the
     * long form is a sentence.
     */
    @Override
    public String gameEventVideoChallenge() {
        return "Review";
    }

    @Override
    public String gameEventVideoChallengeText() {
        return "Check by video review";
    }

    @Override
    public String gameEventVideoChallengeApproved() {
        return "Confirmed";
    }

    @Override
    public String gameEventVideoChallengeApprovedText() {
        return "Decision confirmed by video review";
    }

    @Override
    public String gameEventVideoChallengeRevoked() {
        return "Overturned";
    }

    @Override
    public String gameEventVideoChallengeRevokedText() {
        return "Decision overturned by video review";
    }

    @Override
    public String gameEventEndgame() {
        return "Game over!";
    }

    /**
     * These short event labels may be abbreviated; for example, substitution is shortened to "Sub"
     * here, while its ...Text form further down spells it out.
     */
    @Override
    public String gameEventGoal() {
        return "Goal";
    }

    @Override
    public String gameEventCards() {
        return "Cards";
    }

    @Override
    public String gameEventSubstitution() {
        return "Sub";
    }

    @Override
    public String gameEventRedCard() {
        return "Red Card";
    }

    @Override
    public String gameEventYellowCard() {
        return "Yellow Card";
    }

    @Override
    public String gameEventYellowRedCard() {
        return "Yellow-Red Card";
    }

    @Override
    public String gameEventScore() {
        return "Score";
    }

    @Override
    public String gameEventGame() {
        return "Game";
    }

    @Override
    public String gameEventAce() {
        return "Ace";
    }

    //
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: G A M E S T A T E S  ::::::
// ────────────────────────────────────────────────────────────────────
//
    @Override
    public String gameStateRunning() {
        return "Running";
    }

    @Override
    public String gameStatePre() {
        return "Pregame";
    }

    @Override
    public String gameStatePost() {
        return "Postgame";
    }

    @Override
    public String gameStatePostCanceled() {
        // The canceled and discontinued states each have a long form and a lower-case short form.
        // The discontinued short form is a truncated word ending in a period.
        return "Game canceled";
    }

    @Override
    public String gameStatePostCanceledShort() {
        return "canceled";
    }

    @Override
    public String gameStateDiscontinued() {
        return "Game discontinued";
    }

    @Override
    public String gameStateDiscontinuedShort() {
        return "discont.";
    }

    @Override
    public String gameStateSuddenVictoryTitle() {
        return "Sudden victory";
    }

    @Override
    public String gameStateSuddenVictory(int home, int guest) {
        return "Sudden victory";
    }

    @Override
    public String gameStateSuddenVictoryShort(int home, int guest) {
        return "Sudden victory";
    }


	//
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: E V E N T   L I S T   F O R M  ::::::
// ────────────────────────────────────────────────────────────────────
//

    @Override
    public String formEventListSelectEventTitle() {
        return "generali18n.formEventListSelectEventTitle";
    }

    @Override
    public String formEventListSelectEventAltText() {
        return "generali18n.formEventListSelectEventAltText";
    }

 @Override
	public String formEventSelectTeamTitle() {
		// For team and event type selection, the field title and the alt text return identical
		// text, and each field also has its own "must be selected" message.
		return "Select Team";
	}

	@Override
	public String formEventSelectTeamAltText() {
		return "Select Team";
	}

	@Override
	public String formEventSelectTeamMissing() {
		return "Team must be selected";
	}

	@Override
	public String formEventSelectSubtypeTitle() {
		return "Select Event Type";
	}

	@Override
	public String formEventSelectSubtypeAltText() {
		return "Select Event Type";
	}

	@Override
	public String formEventSelectSubtypeMissing() {
		return "Event type must be selected";
	}

	@Override
	public String gameEventGoalText() {
		return "Goal!";
	}

	@Override
	public String gameEventSubstitutionText() {
		return "Substitution";
	}

    @Override
    public String gameEventSubstitutionTextWithTeam(String team) {
        // The team name follows a spaced hyphen. For example, "Home Team" gives "Substitution -
        // Home Team".
        return "Substitution - " + team;
    }

    @Override
	public String gameEventRedCardText() {
		return "Red Card";
	}

	@Override
	public String gameEventYellowCardText() {
		return "Yellow Card";
	}

	@Override
	public String gameEventYellowRedCardText() {
		return "Yellow Red Card";
	}

	@Override
	public String gameEventScoreText() {
		return "Game";
	}

	@Override
	public String gameEventGameScoreText() {
		return "Game";
	}

	@Override
	public String gameEventAceText() {
		return "Ace";
	}

	@Override
	public String gameEventCornerKick() {
		return "Corner";
	}

	@Override
	public String gameEventCornerKickText() {
		return "Corner Kick";
	}

    //
// ────────────────────────────────────────────────────────── ::::: ──────────
// :::::: S E L E C T   S T A T E  ::::::
// ────────────────────────────────────────────────────────────────────
//
    @Override
    public String gameStateSelectNext() {
        return "How to continue?";
    }

    @Override
    public String gameStateTimedOvertime(int count) {
        // These numbered game state names print the count after a word with no ordinal suffix. For
        // example, gameStateTimedOvertime(1) gives "Overtime 1" and gameStateTimedHalve(2) gives
        // "Half 2".
        return "Overtime " + count;
    }

    @Override
    public String gameStateTimedHalve(int count) {
        return "Half " + count;
    }

    @Override
    public String gameStateTimedQuater(int count) {
        return "Quarter " + count;
    }

    @Override
    public String gameStateTimedPeriod(int count) {
        return "Period " + count;
    }

    @Override
    public String gameScoreMain() {
        return "Score";
    }

    @Override
    public String gameStateFrame(int frame) {
        // A frame number is shown as a set, so gameStateFrame(3) gives "Set 3". The short form
        // further down drops the word.
        return "Set " + frame;
    }

 @Override
	public String formGameEventSelectPlayerHeadline() {
		return "Player Select";
	}

	@Override
	public String formEventSelectPlayerFieldTooLong() {
		return "Player Name too long";
	}

	@Override
	public String formEventPlayerSelectFieldTooShort() {
		return "Player Name too short";
	}


	@Override
	public String formGameEventSelectOtherPlayerHeadline() {
		return "Other Player";
	}

	@Override
	public String gameStateSoccerShootout() {
		return "Shootout";
	}

	@Override
	public String gameStateIcehockeyShootout() {
		return "Penalty Shootout";
	}

	@Override
	public String actionEventEditData() {
		return "Edit event data";
	}

	@Override
	public String formEventSelectPlayerFieldAltText() {
		return "Player Name";
	}


    @Override
    public String gameStateFrameShort(int frame) {
        // String concatenation turns the frame number into its decimal text alone, so 3 gives "3".
        return "" + frame;
    }

    @Override
    public String gameStatePostShort() {
        return "Post";
    }

    @Override
    public String gameStatePreShort() {
        return "Pre";
    }

    @Override
    public String gameStateRunningShort() {
        return "Live";
    }

    @Override
    public String gameStateTimedQuaterShort(int count) {
        // These short forms put a letter prefix directly before the count with no space. For
        // example, 3 gives "Q3", and the period, half and overtime forms give "P2", "H1" and "OT1"
        // for those counts.
        return "Q" + count;
    }

    @Override
    public String gameStateTimedPeriodShort(int count) {
        return "P" + count;
    }

    @Override
    public String gameStateTimedHalveShort(int count) {
        return "H" + count;
    }

    @Override
    public String gameStateTimedOvertimeShort(int count) {
        return "OT" + count;
    }

    @Override
    public String gameStateSoccerShootoutShort() {
        // These are short counterparts of the two shootout names above, one for each sport.
        return "11m";
    }

    @Override
    public String gameStateIcehockeyShootoutShort() {
        return "PS";
    }

    @Override
    public String gameEventPenalty() {
        // All four penalty methods (general and ice hockey, each with a short label and a text
        // form) return the same word, so they can be reworded one at a time without affecting the
        // others.
        return "Penalty";
    }

    @Override
    public String gameEventPenaltyText() {
        return "Penalty";
    }

    @Override
    public String gameEventIcehockeyPenalty() {
        return "Penalty";
    }

    @Override
    public String gameEventIcehockeyPenaltyText() {
        return "Penalty";
    }

    @Override
    public String gameEventPenalties() {
        return "Penalties";
    }

    @Override
    public String gameEventInjuryText() {
        return "Injury";
    }

    @Override
    public String gameEventInjury() {
        return "Injury";
    }

    @Override
    public String gameEventTryText() {
        return "Try";
    }

    @Override
    public String gameEventTry() {
        return "Try";
    }

    @Override
    public String gameEventScores() {
        return "Score";
    }

    @Override
    public String gameEventDropgoalText() {
        return "Drop Goal";
    }

    @Override
    public String gameEventDropgoal() {
        return "Drop Goal";
    }

    @Override
    public String gameEventPenaltyKickText() {
        return "Penalty Kick";
    }

    @Override
    public String gameEventPenaltyKick() {
        return "Penalty Kick";
    }

    @Override
    public String gameEventConversionText() {
        return "Conversion";
    }

    @Override
    public String gameEventConversion() {
        return "Conversion";
    }

    @Override
    public String gameStateRugbyShootoutShort() {
        // This is the short counterpart of gameStateRugbyShootout directly below.
        return "K.C.";
    }

    @Override
    public String gameStateRugbyShootout() {
        return "Kicking Competition";
    }

    @Override
    public String gameStateHandballShootout() {
        return "Penalty Shooutout";
    }

    @Override
    public String gameStateHandballShootoutShort() {
        // This is the short counterpart of the handball shootout name above; the handball penalty
        // event labels below use the same distance in words.
        return "7m";
    }

    @Override
    public String gameEventHandballPenalty() {
        return "7 Meter";
    }

    @Override
    public String gameEventHandballPenaltyText() {
        return "7 Meter";
    }

    @Override
    public String gameEventParryText() {
        return "Parry";
    }


    @Override
    public String gameEventThreePointText() {
        // For points scored, the ...Text methods spell the value out, while the short methods use
        // a digit followed by "Pt.", for example "Three Points" against "3 Pt.".
        return "Three Points";
    }

    @Override
    public String gameEventThreePoint() {
        return "3 Pt.";
    }

    @Override
    public String gameEventTwoPointsText() {
        return "Two Points";
    }

    @Override
    public String gameEventTwoPoints() {
        return "2 Pt.";
    }

    @Override
    public String gameEventOnePointText() {
        return "One Point";
    }

    @Override
    public String gameEventPoint() {
        return "Point";
    }

    @Override
    public String gameEventOnePoint() {
        return "1 Pt.";
    }

//
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: S P O R T S T Y P E S  ::::::
// ────────────────────────────────────────────────────────────────────
//

    @Override
    public String sportstypeBaseball() {
        // These are sports type names. Several group methods further down return the same word as
        // a single type; for example, both sportstypeGroupTennis and sportstypeTennis return
        // "Tennis".
        return "Baseball";
    }


    @Override
    public String sportstypeBasketball() {
        return "Basketball";
    }

    @Override
    public String sportstypeBudo() {
        return "Budo";
    }

    @Override
    public String sportstypeFloorball() {
        return "Floorball";
    }

    @Override
    public String sportstypeGeneric() {
        return "Other Sports";
    }

    @Override
    public String sportstypeHandball() {
        return "Handball";
    }

    @Override
    public String sportstypeIcehockey() {
        return "Ice Hockey";
    }

    @Override
    public String sportstypeNews() {
        return "News";
    }

    @Override
    public String sportstypeNewsBeta() {
        return "News 2.0";
    }

    @Override
    public String sportstypeTriathlon() {
        return "Triathlon";
    }

    @Override
    public String sportstypeNinepins120Ranked() {
        // The ninepins variants differ by scoring mode and by whether they are team or single
        // play, so each has its own method even where the wording overlaps.
        return "Ninepins 120 Single";
    }

    @Override
    public String sportstypeNinepins120TeamRanked() {
        return "Ninepins 120 Team";
    }

    @Override
    public String sportstypeNinepins100() {
        return "Ninepins 100/200";
    }

    @Override
    public String sportstypeNinepins120() {
        return "Ninepins 120";
    }

    @Override
    public String sportstypeNinepins120Ko() {
        return "Ninepins K.o.-Modus Team";
    }

    @Override
    public String sportstypeRugbyUnion() {
        return "Rugby Union";
    }

    @Override
    public String sportstypeSoccer() {
        return "Soccer";
    }

    @Override
    public String sportstypeFutsal() {
        return "Futsal";
    }

    @Override
    public String sportstypeSoftball() {
        return "Softball";
    }

    @Override
    public String sportstypeTabletennis() {
        return "Table Tennis";
    }

    @Override
    public String sportstypeTennis() {
        return "Tennis";
    }

    @Override
    public String sportstypeVolleyball() {
        return "Volleyball";
    }

    @Override
    public String sportstypeTennisTeamScoring() {
        return "Team Tennis";
    }

    @Override
    public String sportstypeGroupBadminton() {
        return "Badminton";
    }

    @Override
    public String sportstypeGroupNinepins() {
        return "Ninepins";
    }

    @Override
    public String sportstypeGroupTennis() {
        return "Tennis";
    }

 @Override
	public String formCreateHomePlayerFieldTitle() {
		return "Player Home";
	}

	@Override
	public String formCreateAwayPlayerFieldTitle() {
		return "Player Guest";
	}


	@Override
	public String gameEventError() {
		return "Error";
	}

	@Override
	public String gameEventErrorText() {
		return "Error";
	}

	@Override
	public String gameEventHit() {
		return "Hit";
	}

	@Override
	public String gameEventHitText() {
		return "Hit";
	}

	@Override
	public String gameEventHomerun() {
		return "Homerun";
	}

	/**
	 * For homeruns, both the singular and the plural helper produce count followed by "-Run
	 * Homerun". For example, 1 gives "1-Run Homerun" and 4 gives "4-Run Homerun", so the selector
	 * changes nothing in the output.
	 */
	public String gameEventHomerunText0(int count) {
		return count + "-Run Homerun";
	}

	public String gameEventHomerunText1(int count) {
		return count + "-Run Homerun";
	}

	@Override
	public String gameEventHomerunText(int count) {
		// The selector is 0 for a count of exactly 1 and 1 for anything else, including 0 and
		// negative counts, which then take the plural helper.
		switch (count != 1 ? 1 : 0) {
		    case 0:
		    	return gameEventHomerunText0(count);
		    case 1:
		    	return gameEventHomerunText1(count);
		    default:
		    	return "Illegal pluralization";
		}
	}
	/**
	 * For gameEventRun, both helpers append "-Run", so 1 gives "1-Run" and 3 gives "3-Run". Only
	 * the ...Text variant below switches to a plural word.
	 */
	public String gameEventRun0(int count) {
		return count + "-Run";
	}

	public String gameEventRun1(int count) {
		return count + "-Run";
	}

	@Override
	public String gameEventRun(int count) {
		switch (count != 1 ? 1 : 0) {
		    case 0:
		    	return gameEventRun0(count);
		    case 1:
		    	return gameEventRun1(count);
		    default:
		    	return "Illegal pluralization";
		}
	}

	/**
	 * These are the only run helpers whose outputs differ. A count of 1 gives "1-Run", while 2
	 * gives "2-Runs" through the plural helper.
	 */
	public String gameEventRunText0(int count) {
		return count + "-Run";
	}

	public String gameEventRunText1(int count) {
		return count + "-Runs";
	}

	@Override
	public String gameEventRunText(int count) {
		// For example, count 0 takes the plural branch and gives "0-Runs", while count 1 gives
		// "1-Run".
		switch (count != 1 ? 1 : 0) {
		    case 0:
		    	return gameEventRunText0(count);
		    case 1:
		    	return gameEventRunText1(count);
		    default:
		    	return "Illegal pluralization";
		}
	}

	public String gameEventHomerunScore0(int count) {
		return count + "-Run Homerun";
	}

	public String gameEventHomerunScore1(int count) {
		return count + "-Run Homerun";
	}

	@Override
	public String gameEventHomerunScore(int count) {
		switch (count != 1 ? 1 : 0) {
		    case 0:
		    	return gameEventHomerunScore0(count);
		    case 1:
		    	return gameEventHomerunScore1(count);
		    default:
		    	return "Illegal pluralization";
		}
	}

	@Override
	public String gameEventRuns() {
		return "Runs";
	}

	/**
	 * These are scoreboard column captions. The ninepins captions are short letter codes kept as
	 * given, beside a full word for pins.
	 */
	@Override
	public String scoreboardSetScores() {
		return "Sets";
	}

	@Override
	public String scoreboardNinepinsMP() {
		return "MP";
	}

	@Override
	public String scoreboardNinepinsSP() {
		return "SP";
	}

	@Override
	public String scoreboardNinepinsPins() {
		return "Pins";
	}

	@Override
	public String scoreboardDoubleMatchs() {
		return "Double";
	}

	@Override
	public String scoreboardSingleMatchs() {
		return "Single";
	}

	@Override
		public String formGameCreateMatch() {
			return "Create Match";
		}

	@Override
	public String formEditRankedParticipants() {
		return "Edit participants";
	}

	@Override
	public String formEditRankedTeams() {
		return "Edit teams";
	}


	@Override
	public String formMatchCreateHome(String field) {
		// The home and away creation labels return the field unchanged as text. A null field
		// becomes the string null through concatenation.
		return field + "";
	}

	@Override
	public String formMatchCreateAway(String field) {
		return field + "";
	}

	@Override
	public String formEventSelectPlayerMissing() {
		return "Player needs to be selected";
	}

	@Override
	public String gameEventWritePostGameStory() {
		return "Write Postgame Message";
	}

	@Override
    public String gameStateTimedOvertimeBreak(int count) {
        // These break labels put "End" before the numbered state. For example,
        // gameStateTimedHalveBreak(1) gives "End Half 1", and the short forms below give "E H1".
        return "End Overtime " + count;
    }

    @Override
    public String gameStateTimedHalveBreak(int count) {
        return "End Half " + count;
    }

    @Override
    public String gameStateTimedPeriodBreak(int count) {
        return "End Period " + count;
    }

    @Override
    public String gameStateTimedQuaterBreak(int count) {
        return "End Quarter " + count;
    }


    @Override
    public String gameStateRunningBreak() {
        return "Break";
    }

    @Override
    public String gameStateTimedOvertimeBreakShort(int count) {
        // The short break forms prefix "E " to the same letter codes used for the running states,
        // so overtime 2 gives "E OT2".
        return "E OT" + count;
    }

    @Override
    public String gameStateTimedHalveBreakShort(int count) {
        return "E H" + count;
    }

    @Override
    public String gameStateTimedPeriodBreakShort(int count) {
        return "E P" + count;
    }

    @Override
    public String gameStateTimedQuaterBreakShort(int count) {
        return "E Q" + count;
    }


    @Override
    public String gameStateRunningBreakShort() {
        return "Br.";
    }

    @Override
    public String mainMenuSwitchUserTitle() {
        return "Switch user";
    }

    @Override
    public String mainMenuLoginTitle() {
        return "Login";
    }

    @Override
    public String liveFilterPrevious() {
        return "Previous";
    }

    @Override
    public String liveFilterUpcoming() {
        return "Upcoming";
    }

    @Override
    public String liveFilterCurrent() {
        return "Current";
    }

    @Override
    public String liveFilterTitle(String currentFilter, String sportstype) {
        // The filter title joins both arguments with a spaced hyphen. For example, ("Current",
        // "Soccer") gives "Filter: Current - Soccer".
        return "Filter: " + currentFilter + " - " + sportstype;
    }

	@Override
	public String sportstypeAll() {
		return "All";
	}

	@Override
	public String gameStateSelectPrev() {
		return "Go Back";
	}

	@Override
	public String gameStateTransitionStartState(String state) {
		// The state name is appended as given, so passing the text of gameStateTimedHalve(2)
		// yields "Start Half 2".
		return "Start " + state;
	}

	@Override
	public String gameStateTransitionPostgame() {
		return "End Livecast";
	}

	@Override
	public String gameStateTransitionPregame() {
		return "Restart Livecast";
	}

	@Override
	public String gameStateTransitionReturnState(String failState) {
		// The state name is appended after "Go back to ". For example, "Half 1" gives "Go back to
		// Half 1".
		return "Go back to " + failState;
	}

	@Override
	public String actionEventEditMatchScoreboard() {
		return "Enter Scores";
	}

	@Override
	public String actionEditMatchOpponents() {
		return "Edit";
	}


    @Override
    public String scoreboardBudoPoints() {
        return "Points";
    }

	@Override
	public String tickerRowLineupHeadline() {
		return "Lineup";
	}


	/**
	 * These are lineup block captions. Some words repeat across sports: forward and defense each
	 * have a general method and a sport-specific method returning the same text.
	 */
	@Override
	public String lineupBlockKeeper() {
		return "Goal Keeper";
	}

	@Override
	public String lineupBlockSoccerDefense() {
		return "Defense";
	}

	@Override
	public String lineupBlockBench() {
		return "Bench";
	}

	@Override
	public String lineupBlockSoccerForward() {
		return "Forward";
	}

	@Override
	public String lineupBlockSoccerMidfield() {
		return "Midfield";
	}

	@Override
	public String lineupBlockStartingPitcher() {
		return "Starting Pitcher";
	}

	@Override
	public String lineupBlockLineup() {
		return "Lineup";
	}

	@Override
	public String lineupBlockFieldPlayer() {
		return "Field Player";
	}

	@Override
	public String lineupBlockForward() {
		return "Forward";
	}

	@Override
	public String formEditEventDateAutoPublish() {
		return "Hide message and automatically publish on selected date";
	}

	@Override
	public String lineupBlockDefense() {
		return "Defense";
	}

	@Override
	public String lineupBlockActive() {
		return "Active";
	}

	@Override
	public String lineupBlockInactive() {
		return "Inactive";
	}


    @Override
    public String lineupBlockFrontRowForwards() {
        return "Front Row Forwards";
    }

    @Override
    public String lineupBlockSecondRowForwards() {
        return "Second Row Forwards";
    }

    @Override
    public String lineupBlockBackRowForwards() {
        return "Forwards";
    }

    @Override
    public String lineupBlockHalfBacks() {
        return "Half Backs";
    }

    @Override
    public String lineupBlockThreeQuaters() {
        return "Three Quarters";
    }

    @Override
    public String lineupBlockFullBack() {
        return "Full Back";
    }

    @Override
    public String lineupBlockLibero() {
        return "Libero";
    }

	@Override
	public String searchStartSearchMessage() {
		return "Search for Teams or Tournaments";
	}

	@Override
	public String actionEditHomeLineup() {
		return "Edit Lineup";
	}

	@Override
	public String actionEditAwayLineup() {
		return "Edit Lineup";
	}

	@Override
	public String formMatchCreateDeleteDialogTitle() {
		return "Delete Match";
	}

	@Override
	public String formMatchCreateDeleteDialogMessage() {
		return "Do you really want to delete this match?";
	}

	@Override
	public String formMatchCreateDelete() {
		return "Delete Match";
	}

	@Override
	public String tickerEventIsScheduledPostMessage() {
		return "This message will automatically be published.";
	}

	@Override
	public String tickerEventNewerEditorMessage() {
		// The Unicode escape at the start is resolved by the Java compiler into a single character
		// that is placed before the words.
		return "\u26A0 Created with Editor 2.0";
	}

	@Override
	public String tickerEventNewerEditorAlertTitle() {
		return "Created with Editor 2.0";
	}

	@Override
	public String tickerEventNewerEditorAlertMessage() {
		// The embedded line break separates the warning from the recommendation. How it is
		// displayed depends on whether the caller's text view honours newlines.
		return "This entry might contain features and formatting not yet supported in this app. Editing this entry might remove some of those features.\nTo make changes, we recommend using our desktop web app.";
	}

	@Override
	public String gameStateBaseballShort(int count) { return "" + count; }

	@Override
	public String gameStateBaseball(int count) {
		return "Inning " + count;
	}

	@Override
	public String errorFunctionNotAvailableForOldTicker() {
		return "This edit function is not available for old livecasts.";
	}

    @Override
    public String errorShareEventNotPossible() {
        return "This event can´t be shared right now";
    }

    @Override
    public String errorShareMediaNotPossible() {
        return "This media can´t be shared right now";
    }

    @Override
    public String errorPostCommentNotPossible() {
        return "This comment can´t be published right now";
    }

	@Override
	public String sportstypeFieldhockey() {
		// These are event labels for field hockey and American football. Most pairs return the
		// same words for both the short form and the text form.
		return "Field Hockey";
	}

	@Override
	public String sportstypeAmericanFootball() {
		return "American Football";
	}

	@Override
	public String lineupBlockOffense() {
		return "Offense";
	}

	@Override
	public String lineupBlockSpecialTeams() {
		return "Special Teams";
	}

	@Override
	public String gameEventHeader() {
		return "Header";
	}

	@Override
	public String gameEventHeaderText() {
		return "Header";
	}

	@Override
	public String gameEventDirectCornerKick() {
		return "Corner kick goal";
	}

	@Override
	public String gameEventDirectCornerKickText() {
		return "Corner kick goal";
	}

	@Override
	public String gameEventPenaltyMargin() {
		return "Penalty Rebound";
	}

	@Override
	public String gameEventPenaltyMarginText() {
		return "Penalty Rebound";
	}

	@Override
	public String gameEventTouchdown() {
		return "Touchdown";
	}

	@Override
	public String gameEventTouchdownText() {
		return "Touchdown";
	}

	@Override
	public String gameEventPAT() {
		return "Extra Point";
	}

	@Override
	public String gameEventPATText() {
		return "Extra Point";
	}

	@Override
	public String gameEventPAT2() {
		return "2-Point Conversion";
	}

	@Override
	public String gameEventPAT2Text() {
		return "2-Point Conversion";
	}

	@Override
	public String gameEventFieldGoal() {
		return "Field Goal";
	}

	@Override
	public String gameEventFieldGoalText() {
		return "Field Goal";
	}

	@Override
	public String gameEventSafety() {
		return "Safety";
	}

	@Override
	public String gameEventSafetyText() {
		return "Safety";
	}

	@Override
	public String gameEventTurnover() {
		return "Turnover";
	}

	@Override
	public String gameEventTurnoverText() {
		return "Turnover";
	}

	@Override
	public String gameEventPunt() {
		return "Punt";
	}

	@Override
	public String gameEventPuntText() {
		return "Punt";
	}

	@Override
	public String gameEventYellowFlag() {
		return "Penalty";
	}

	@Override
	public String gameEventYellowFlagText() {
		return "Penalty";
	}

	@Override
	public String gameEventGreenCardText() {
		return "Green Card";
	}

	@Override
	public String gameEventGreenCard() {
		return "Green Card";
	}

	@Override
	public String gameEventBlueCardText() {
		return "Blue Card";
	}

	@Override
	public String gameEventBlueCard() {
		return "Blue Card";
	}

	@Override
	public String gameEventPenaltyStroke() {
		return "Penalty Stroke";
	}

	@Override
	public String gameEventPenaltyStrokeText() {
		return "Penalty Stroke";
	}

	@Override
	public String gameEventBully() {
		return "Bully";
	}

	@Override
	public String gameEventBullyText() {
		return "Bully";
	}

	@Override
	public String gameEventTimeoutText() {
		return "Timeout";
	}

	@Override
	public String gameEventTimeout() {
		return "Timeout";
	}

	@Override
	public String actionContinueTicker() {
		return "Continue Game";
	}


    @Override
    public String actionGameOver() {
        return "Game Over";
    }

	@Override
	public String loading() {
		return "loading ...";
	}

	@Override
	public String formCreateAwayPlayerFieldPlayerAltText() {
		return "Enter Name of Guest Player";
	}

	@Override
	public String formCreateHomePlayerFieldPlayerAltText() {
		return "Enter Name of Home Player";
	}

	@Override
	public String formCreateHomeTeamFieldAltText() {
		return "Enter Name of Home Team";
	}

	@Override
	public String formCreateAwayTeamFieldAltText() {
		return "Enter Name of Away Team";
	}

	@Override
	public String formCreateNumberOfPhasesAltText() {
		return "Number of Game Phases";
	}

	@Override
	public String formCreateNumberOfPhasesTitle() {
		return "Number of Game Phases";
	}


	@Override
	public String formCreateRulesDescripion(int regularPeroids, int regularPeriodLength, int overtimePeriodLength, String otherRules) {
		// The four arguments are joined into one summary line. For example, (2, 45, 15,
		// "shootout") gives "2 × 45 Min, Overtime 15 Min, shootout". The multiplication sign is a
		// non-ASCII character.
		return regularPeroids + " × " + regularPeriodLength + " Min, Overtime " + overtimePeriodLength + " Min, " + otherRules;
	}


	@Override
	public String gameEventPenaltyCorner() {
		return "Penalty Corner";
	}

	@Override
	public String gameEventPenaltyCornerText() {
		return "Penalty Corner";
	}

	@Override
	public String formLineupSelectPlayerFieldAltText() {
		return "+ Add Player";
	}

	@Override
    public String createTickerHintHeadline() {
        return "Hint";
    }

    @Override
    public String createTickerOrganizationNotConfiguredText() {
        return "You need to setup teams and tournaments on pro.app.example before a livecast can be created.";
    }

	@Override
	public String organizations() {
		// These are list captions for organisations, tournaments, teams, users and locations. The
		// organisation list is captioned Channels.
		return "Channels";
	}

	@Override
	public String tournaments() {
		return "Tournaments / Leagues";
	}

	@Override
	public String filterAllTournaments() {
		return "All";
	}

	@Override
	public String teams() {
		return "Teams";
	}

	@Override
	public String users() {
		return "Users";
	}

	@Override
	public String locations() {
		return "Locations";
	}

    @Override
    public String homeScreenLoginTeaser() {
        return "Welcome to Tickaroo!";
    }

    @Override
    public String homeScreenLoginButton() {
        return "Search and Follow Teams";
    }

    @Override
    public String homeScreenLoginTeaserText() {
        return "Tickaroo is your Live Sports App. Search and follow your favourite teams or write your own livecast.";
    }

    @Override
    public String tickerWriteVideoClipModeButton() {
        // The video mode and text mode strings form a choice screen: each mode has a button and an
        // explanation, and a toggle label controls whether the screen is shown again.
        return "Start VIDEO MODE";
    }

    @Override
    public String tickerWriteVideoClipModeText() {
        return "Choose the new VIDEO MODE to create and edit short clips of newsworthy moments. Please ensure that you have reliable reception and enough battery power.";
    }

    @Override
    public String tickerWriteTextModeButton() {
        return "Start TEXT MODE";
    }

    @Override
    public String tickerWriteTextModeText() {
        return "Choose TEXT MODE to create a traditional livecast. In either of these modes, it is always possible to switch between them by simply clicking on the Plus-Button.";
    }

    @Override
    public String tickerWriteInterstitialToggle() {
        return "show selection dialog in the future";
    }

    @Override
    public String mainMenuAccountSettings() {
        return "Account Settings";
    }

    @Override
    public String mainMenuAccountSettingsUrl(String context, String cliendId, String userId) {
        // Builds an address by prefixing the context argument to a fixed authorisation path and
        // query. The language parameter is fixed to English, and the client id and user id are
        // inserted as given between fixed parameter names, in the order declared.
        return context + "/oauth/authenticate?_lang=en&client_id=" + cliendId + "&scope=account&user_id=" + userId;
    }

    @Override
    public String gameEventFoul() {
        return "Foul";
    }

    @Override
    public String mainMenuImprintTitle() {
        return "Imprint";
    }

    @Override
    public String mainMenuDataPrivacyTitle() {
        return "Data Privacy";
    }

    @Override
    public String loadMore() {
        return "Show More";
    }

    @Override
    public String gameEventStart() {
        return "Livecast started!";
    }

    @Override
    public String gameEventSuddenVictoryEndgameWithScore(int winningScore, int losingScore) {
        // The newline splits the message into a headline and a score line. For example, (21, 18)
        // gives "Game over!" followed by "Sudden Victory: 21:18".
        return "Game over!\nSudden Victory: " + winningScore + ":" + losingScore;
    }

    @Override
    public String gameEventEndgameWithScore(String homescore, String guestscore) {
        // The scores are strings, so they are inserted exactly as passed. For example, "3" and "1"
        // give "Game over!" followed by "Final Score: 3:1".
        return "Game over!\nFinal Score: " + homescore + ":" + guestscore;
    }

    @Override
    public String gameEventEndgameWithScoreAndSets(String homescore, String guestscore, String sets) {
        // The sets text comes before the score, with a blank line between them made by the double
        // newline. For example, sets "2:1" with scores "2" and "1" gives four lines, the third of
        // them empty.
        return "Game over!\nSets: " + sets + "\n\nFinal Score: " + homescore + ":" + guestscore;
    }

    @Override
    public String gameEventFreeThrow() {
        return "Free Throw";
    }

    @Override
    public String gameEventFreeThrowText() {
        return "Free Throw";
    }

    @Override
    public String gameEventMinutes(String minutes) {
        // The minutes value is a string and is placed before the unit word, so "2" gives "2
        // Minutes". The misconduct variants below add their suffix in the same way.
        return minutes + " Minutes";
    }

    @Override
    public String gameEventMinutesWithGameTimePenaltyEvent(String minutes) {
        return minutes + " Minutes + Game Misconduct Penalty";
    }

    @Override
    public String gameEventMinutesWithMisconductPenaltyEvent(String minutes) {
        return minutes + " Minutes Misconduct Penalty";
    }

    @Override
    public String gameEventFivePlusGameTimePenaltyEvent() {
        // Unlike the methods above, this variant takes no argument, and the five minutes is fixed
        // in the text.
        return "5 minutes + Game Misconduct Penalty";
    }

    @Override
    public String gameEventGameTimePenaltyEvent() {
        return "Game Misconduct Penalty";
    }

    @Override
    public String gameEventMatchPenalty() {
        return "Match Penalty";
    }

    @Override
    public String gameEventMatchPenaltyText() {
        return "Match Penalty";
    }

    @Override
    public String gameEventFreeKick() {
        return "Free Kick";
    }

    @Override
    public String gameEventFreeKickText() {
        return "Free Kick";
    }

    @Override
    public String gameEventSoccerPenaltyKick() {
        // The short soccer penalty label is a single word, while the text form spells out the
        // kick. The handball and foul variants further down each have their own pair.
        return "Penalty";
    }

    @Override
    public String gameEventSoccerPenaltyKickText() {
        return "Penalty Kick";
    }

    @Override
    public String formCreateTimingTypeNone() {
        return "No timing";
    }


    @Override
    public String tickerWriteVideoAddEvent() {
        return "Add Event";
    }

    @Override
    public String tickerWriteVideoAddNewEvent() {
        return "New event";
    }

    @Override
    public String tickerWriteVideoAddPreviousEvent() {
        return "Recents";
    }

	@Override
	public String tickerWriteAddMedia() {
		return "On Air";
	}

    @Override
    public String lineupBlockCaptain() {
        return "Team Captain";
    }

    @Override
    public String gameEventBlock() {
        return "Block";
    }

    @Override
    public String gameEventBlockText() {
        return "Successful block";
    }

    @Override
    public String gameEventFumble() {
        return "Fumble";
    }

    @Override
    public String gameEventFumbleText() {
        return "Fumble";
    }

    @Override
    public String gameEventInterceptionText() {
        // The interception text method and gameReasonInterceptionFumble return the same combined
        // phrase, while the short interception label names only the interception.
        return "Interception/Fumble-Return";
    }

    @Override
    public String gameReasonInterceptionFumble() {
        return "Interception/Fumble-Return";
    }

    @Override
    public String gameEventInterception() {
        return "Interception";
    }

    @Override
    public String gameEventTurnoverOnDownsText() {
        return "Turnover On Downs";
    }

    @Override
    public String gameEventTurnoverOnDowns() {
        return "Turnover On Downs";
    }

    @Override
    public String sportstypeBadminton() {
        return "Badminton";
    }

    @Override
    public String sportstypeBadmintonTeam() {
        return "Badminton Double";
    }

    @Override
    public String sportstypeBeachVolleyball() {
        return "Beach Volleyball";
    }

    @Override
    public String sportstypeNinepinsSprint120() {
        return "Sprint/Tandem 120";
    }

    @Override
    public String sportstypeNinepinsSprint120Tournament() {
        return "Sprint/Tandem 120 Tournament";
    }

    @Override
    public String gameEventTwoMinuteWarning() {
        return "Two-Minute Warning";
    }

    @Override
    public String gameEventTwoMinuteWarningText() {
        return "Two-Minute Warning";
    }

    @Override
    public String formGameEventSelectSubstitute(int count) {
        // The count is followed by a period and a space, so formGameEventSelectSubstitute(2) gives
        // "2. Substitute".
        return count + ". Substitute";
    }

    @Override
    public String scoreboardSuddenVictory() {
        return "SV";
    }

    @Override
    public String scoreboardPoints() {
        return "Pts";
    }

    @Override
    public String formMatchCreatePlayer1() {
        return "Player 1";
    }

    @Override
    public String formMatchCreatePlayer2() {
        return "Player 2";
    }

    @Override
    public String actionEditMatchOpponentsSubstitute() {
        return "Edit/Substitute";
    }

    @Override
	public String tickerWriteAddPhoto() {
		return "Add Photo";
	}

	@Override
	public String tickerWriteAddVideo() {
		return "Add Video";
	}

    @Override
    public String dialogBlockTitle() {
        // The user blocking dialog has a title, an explanation, and its own confirm and cancel
        // labels, separate from the generic ok and cancel methods at the top.
        return "Block User";
    }

    @Override
    public String dialogBlockMessage() {
        return "This will hide all of this user's livecasts.";
    }

    @Override
    public String dialogBlockOk() {
        return "Block";
    }

    @Override
    public String dialogBlockCancel() {
        return "Cancel";
    }

	@Override
	public String contentNotEditableInApp() {
		return "You can only edit this content in the web app at www.app.example.";
	}

    /**
     * These are the report flow strings: a success and an error message after submitting, a
     * prompt, a reason title, and five reason types returned by the methods below.
     */
    @Override
    public String formEditReportContentPostSuccess() {
        return "Thanks for letting us know. If we find this content violating the tickaroo rules, we will take action on it.";
    }

    @Override
    public String formEditReportContentPostError() {
        return "Could not submit your report. Please try again.";
    }

    @Override
    public String formEditReportContentTypeMessage() {
        return "Help us understand the problem. What's wrong with this content?";
    }

    @Override
    public String formEditEventImportanceTitle() {
        return "Flag as Important";
    }

    @Override
    public String formEditEventReportContentTypeSpam() {
        return "Spam";
    }

    @Override
    public String formEditEventReportContentTypeViolence() {
        return "Violence";
    }

    @Override
    public String formEditEventReportContentTypeNudity() {
        return "Nudity";
    }

    @Override
    public String formEditEventReportContentTypeOther() {
        return "Other";
    }

    @Override
    public String formEditEventReportContentTypeCopyright() {
        return "Copyright";
    }

    /**
     * These are the importance levels for an event, from not flagged through flagged in place,
     * sticky with or without highlight, to milestone. Milestones have their own headline
     * placeholder and a missing-title message.
     */
    @Override
    public String formEditEventImportanceNone() {
        return "Not flagged as important";
    }

    @Override
    public String formEditEventImportanceInPlace() {
        return "Flagged as important";
    }

    @Override
    public String formEditEventImportanceSticky() {
        return "Sticky + Highlight";
    }

    @Override
    public String formEditEventImportanceStickyNoHighlight() {
        return "Sticky";
    }

    @Override
    public String formEditEventImportanceMilestone() {
        return "Milestone";
    }

    @Override
    public String formEditReportContentTypeTitle() {
        return "Reason";
    }

    @Override
    public String formEditEventImportanceMilestoneAltText() {
        return "Headline of Milestone";
    }

    @Override
    public String formEditEventImportanceTitleMissing() {
        return "A title must be set for milestones";
    }


    @Override
    public String tickerWriteAddOnAir() {
        return "OnAir (BETA)";
    }

    @Override
    public String tickerWriteAddVideoClip() {
        return "Instant Replay";
    }

    @Override
    public String tickerWriteAddVideoClipSubtitle() {
        return "generali18n.tickerWriteAddVideoClipSubtitle";
    }

	@Override
	public String gameEventWritePreGameStory() {
		return "Write Pregame Message";
	}

	@Override
	public String formEditEventGamestateChoiceTitle() {
		return "Game Phase";
	}

	@Override
	public String formEditEventGamestateChoiceAltTitle() {
		return "Game Phase";
	}

	@Override
	public String formEditEventGamestateChoiceMissing() {
		return "A phase must be selected";
	}

    @Override
    public String sportstypeMotoball() {
        return "Motoball";
    }

	@Override
	public String actionItemDelete() {
		return "Delete";
	}

	@Override
	public String sportstypeConference() {
		return "Conference";
	}

	@Override
	public String formCreateTickerSelectCurrent() {
		return "Selected";
	}

	@Override
	public String formCreateTickerSelectCurrentWithCount(int selected) {
		// The selected count follows in parentheses, so 3 gives "Selected (3)". The method above
		// gives the same word without a count.
		return "Selected (" + selected + ")";
	}

	@Override
	public String formCreateTickerSelectSearch() {
		return "Search";
	}

	@Override
	public String tagDone() {
        return "Success";
	}

    @Override
    public String actionItemAdd() {
        return "Add";
    }

    @Override
    public String sportstype() {
        return "Sportstype";
    }

    @Override
    public String tournament() {
        return "Tournament";
    }

    @Override
    public String tag() {
        return "Tag";
    }

    @Override
    public String tagEncoding() {
        return "Encoding";
    }

    @Override
    public String timeframeToday() {
        // These are timeframe filter labels for single days, weekdays, weeks, months and
        // open-ended ranges. Each is a separate method, so the order they are shown in is decided
        // wherever they are listed, not here.
        return "Today";
    }

    @Override
    public String timeframeTomorrow() {
        return "Tomorrow";
    }

    @Override
    public String timeframeMonday() {
        return "Monday";
    }
    @Override
    public String timeframeTuesday() {
        return "Tuesday";
    }

    @Override
    public String timeframeWednesday() {
        return "Wednesday";
    }

    @Override
    public String timeframeThursday() {
        return "Thursday";
    }

    @Override
    public String timeframeFriday() {
        return "Friday";
    }

    @Override
    public String timeframeSaturday() {
        return "Saturday";
    }

    @Override
    public String timeframeSunday() {
        return "Sunday";
    }

    @Override
    public String timeframeThisWeek() {
        return "This Week";
    }

    @Override
    public String timeframeNextWeek() {
        return "Next Week";
    }

    @Override
    public String timeframeThisMonth() {
        return "This Month";
    }

    @Override
    public String timeframeNextMonth() {
        return "Next Month";
    }

    @Override
    public String timeframeUpcoming() {
        return "Upcoming";
    }

    @Override
    public String timeframeCurrent() {
        return "Current";
    }

    @Override
    public String timeframeFuture() {
        return "Future";
    }

    @Override
    public String timeframeAll() {
        return "All";
    }

	@Override
	public String timeframe() {
		return "Time Frame";
	}

	@Override
	public String filter() {
		return "Filter";
	}

	@Override
	public String formCreateConferenceLivecasts() {
		return "Conference Livecasts";
	}

	@Override
	public String formCreateConferenceNoTickerSelected() {
		return "No livecasts selected";
	}

	@Override
	public String formCreateconferenceNoSearchResult() {
		return "Your search yielded no result";
	}

	@Override
	public String formCreateconferenceNoFilters() {
		return "No filters selected";
	}

	@Override
	public String tagUploaded() { return "Uploaded"; }

	@Override
	public String actionEventCopyToConference() { return "Copy to Conference"; }

	@Override
	public String actionConferenceAllEvents() { return "All Events"; }

	@Override
	public String actionConferenceOnlyImportantEvents() { return "Only important Events"; }

	@Override
	public String gameEventSoccerPenaltyKickHand() {
		// These are the soccer penalty kick strings: the two causes, each with a short label and a
		// sentence, then captions for choosing the team, the fouled player and the player who
		// committed the foul.
		return "Handball Penalty Kick";
	}

	@Override
	public String gameEventSoccerPenaltyKickFoul() {
		return "Foul Penalty Kick";
	}

	@Override
	public String gameEventSoccerPenaltyKickFoulText() {
		return "Penalty kick caused by a foul.";
	}

	@Override
	public String gameEventSoccerPenaltyKickHandText() {
		return "Penalty kick caused by handball.";
	}

	@Override
	public String gameEventSoccerPenaltyKickTeamSelectTitle() {
		return "Penalty kick for";
	}

	@Override
	public String gameEventSoccerPenaltyKickFoulPlayerSelectFoulee() {
		return "Fouled player";
	}

	@Override
	public String gameEventSoccerPenaltyKickFoulPlayerSelectFouler() {
		return "Committed by";
	}

	@Override
	public String gameEventOwnGoal() {
		return "Own Goal";
	}

	@Override
	public String gameEventOwnGoalText() {
		return "Own Goal!";
	}

	@Override
	public String gameEventGoalTeamSelect() {
		return "Goal for";
	}

	@Override
	public String gameEventGoalPlayerSelect() {
		return "Scored by";
	}

	@Override
	public String gameEventGoalOtherPlayerSelect() {
		return "Assist";
	}

	@Override
	public String gameEventGoalTextPartOtherPlayer(String player) {
		// The player name is placed after "Assist: " and closed with a period. For example,
		// "Player A" gives "Assist: Player A.".
		return "Assist: " + player + ".";
	}

	@Override
	public String gameEventSubstitutionPlayerSelect() {
		return "Substituted out";
	}

	@Override
	public String gameEventSubstitutionOtherPlayerSelect() {
		return "Substituted in";
	}

	@Override
	public String gameEventSubstitutionTextPartOtherPlayer(String player) {
		// The substitution text parts mark direction with a prefix and close with a period. For
		// example, "Player A" gives "In: Player A." here and "Out: Player A." below.
		return "In: " + player + ".";
	}

	@Override
	public String gameEventSubstitutionTextPartPlayer(String player) {
		return "Out: " + player + ".";
	}

	@Override
	public String gameEventGoalOpportunity() {
		return "OPP";
	}

	@Override
	public String gameEventGoalOpportunityText() {
		return "Scoring opportunity";
	}

	@Override
	public String gameEventIcehockeyPenaltyMissGoalPost() {
		return "Goal post";
	}

	@Override
	public String gameEventIcehockeyPenaltyMissText() {
		return "Penalty missed!";
	}

	@Override
	public String gameEventIcehockeyPenaltyMissGoalBar() {
		return "Goal Bar";
	}

	@Override
	public String gameEventIcehockeyPenaltyMissOutside() {
		return "Outside";
	}

	@Override
	public String gameEventIcehockeyPenaltyMissCought() {
		return "Cought by Keeper";
	}

	@Override
	public String gameEventIcehockeyPenaltyMiss() {
		return "Missed";
	}

	@Override
	public String gameEventIcehockeyPenaltyMissCoughtWithKeeper(String keeperName) {
		// The keeper's name goes inside the parentheses. The variant below, for when no keeper is
		// named, returns a fixed phrase in the same brackets.
		return "(Caught by " + keeperName + ")";
	}

	@Override
	public String gameEventIcehockeyPenaltyMissCoughtWithoutKeeper() {
		return "(Caught by keeper)";
	}

	@Override
	public String gameEventSoccerPenaltyMissGoalPost() {
		return "Goal Post";
	}

	@Override
	public String gameEventSoccerPenaltyMissText() {
		return "Penalty missed!";
	}

	@Override
	public String gameEventPenaltyMissShooter() {
		return "Shooter";
	}

	@Override
	public String gameEventPenaltyMissKeeper() {
		return "Keeper";
	}

	@Override
	public String gameEventSoccerPenaltyMissGoalBar() {
		return "Goal Bar";
	}

	@Override
	public String gameEventSoccerPenaltyMissOutside() {
		return "Outside";
	}

	@Override
	public String gameEventSoccerPenaltyMissCought() {
		return "Cought by Keeper";
	}

	@Override
	public String gameEventSoccerPenaltyMiss() {
		return "Missed";
	}

	@Override
	public String gameEventDirectFreeKick() {
		return "Direct Free Kick";
	}

	@Override
	public String gameEventIndirectFreeKick() {
		return "Indirect Free Kick";
	}

	@Override
	public String formEventSelectReasonTitle() { return "Select Reason"; }

	@Override
	public String gameEventUnsportsmanlikeConduct() { return "Unsportsmanlike Conduct"; }

	@Override
	public String gameEventDelayOfGame() { return "Delay of Game"; }

	@Override
	public String gameEventDissentByWordOrAction() { return "Dissent by Word or Action";	}

	@Override
	public String gameEventHolding() { return "Holding"; }

	@Override
	public String gameEventSlashing() { return "Slashing"; }

	@Override
	public String gameEventSlewFooting() { return "Slew footing"; }

	@Override
	public String gameEventIllegalSubstitution() { return "Illegal substitution"; }

	@Override
	public String gameEventTooManyMenOnTheIce() { return "Too many men on the ice"; }

	@Override
	public String gameEventCrossCheck() { return "Cross check"; }

	@Override
	public String gameEventCharging() { return "Charging"; }

	@Override
	public String gameEventRunOnly() { return "Run"; }

	@Override
	public String gameEventPass() { return "Pass"; }

	@Override
	public String gameEventPuntReturn() { return "Punt Return"; }

	@Override
	public String gameEventKickReturn() {	return "Kick Return"; }

	@Override
	public String gameEventReasonRoughing() { return "Roughing"; }

	@Override
	public String gameEventReasonIllegalCheckToTheHead() { return "Illegal Check to the head"; }

	@Override
	public String gameEventReasonHooking() { return "Hooking"; }

	@Override
	public String gameEventReasonAbuseOfOfficials() { return "Abuse of Officials"; }

	@Override
	public String gameEventReasonStickChecking() { return "Stick checking"; }

	@Override
	public String gameEventReasonIllegalEquipment() { return "Illegal equipment"; }

	@Override
	public String gameEventReasonDivingOrEmbellishment() { return "Diving or embellishment"; }

	@Override
	public String gameEventReasonHeadButting() { return "Head-butting"; }

	@Override
	public String gameEventReasonStickHolding() { return "Stick holding"; }

	@Override
	public String gameEventReasonKicking() { return "Kicking"; }

	@Override
	public String gameEventGoalPrevention() { return "Professional Foul"; }

	@Override
	public String gameEventReasonBenchMinor() { return "Bench-Minor"; }

	@Override
	public String gameEventReasonBoarding() { return "Boarding"; }

	@Override
	public String gameEventReasonInterference() { return "Interference"; }

	@Override
	public String gameEventReasonTripping() { return "Tripping"; }

	@Override
	public String gameEventReasonMisconductPenalty() { return "Misconduct Penalty"; }

	@Override
	public String gameEventReasonElbowing() { return "Elbowing"; }

	@Override
	public String gameEventReasonFisticuffs() { return "Fisticuffs"; }

	@Override
	public String gameEventReasonHighSticking() { return "High-Sticking"; }

	@Override
	public String gameEventReasonKneeing() { return "Kneeing"; }

	@Override
	public String gameEventReasonCheckingFromBehind() { return "Checking from behind"; }

	@Override
	public String gameEventReasonButtEnding() { return "Butt-ending"; }

	@Override
	public String gameEventReasonSpearing() { return "Spearing"; }

	@Override
	public String formEventSelectReasonAltText() { return "Reason"; }


	@Override
	public String tickerRowMetaHeadline() { return "Information"; }

	@Override
	public String tickerRowMetaTournament() { return "Tournament"; }

	@Override
	public String tickerRowMetaLocation() { return "Location"; }

	@Override
	public String edit() { return "Edit"; }

	@Override
	public String tickerRowMetaStartsAt() { return "Starts at"; }

	@Override
	public String tickerRowMetaLastUpdated() { return "Last Updated"; }

	@Override
	public String tickerRowMetaSpectators() { return "Spectators"; }

	@Override
	public String tickerRowMetaOfficials() { return "Officials"; }

	@Override
	public String gameOfficialReferee() { return "Referee"; }

	@Override
	public String gameOfficialAssistant() { return "Assistant"; }

	@Override
	public String gameOfficialFouthOfficial() { return "Fourth Official"; }

	@Override
	public String formNumberFieldErrorOutOfBounds(int min, int max) {
		// Both bounds are printed as given. For example, (0, 100) gives "Number must be between 0
		// and 100". The method only builds the text and does not compare the values.
		return "Number must be between " + min + " and " + max;
	}

	@Override
	public String formEditSpectatorCountFieldTitle() { return "Number of Spectators"; }

	@Override
	public String formEditSpectatorCountAltText() { return "Enter number of spectators"; }

	@Override
	public String formCreateTagListAltText() { return "No Tags"; }

	@Override
	public String formCreateTagsAltText() { return "Tag..."; }

	@Override
	public String formCreateTagsTitle() { return "Tags"; }

	@Override
	public String formCustomTemplateTagTitle() { return "Tags"; }

	@Override
	public String formCustomTemplateTagAltText() { return "Tag..."; }

	@Override
	public String formCustomTemplateTagInvalidValue() { return "Invalid tag"; }

	@Override
	public String actionEventEditMessageInline() { return "Add Message"; }

	@Override
	public String gameEventSoccerPenaltyMissCoughtWithKeeper(String keeperName) {
		// The soccer keeper texts return the same words as the ice hockey ones above, through
		// separate methods.
		return "(Caught by " + keeperName + ")";
	}

	@Override
	public String gameEventSoccerPenaltyMissCoughtWithoutKeeper() {
		return "(Caught by keeper)";
	}

	@Override
	public String scoreTypeTime() {
		// These are the score type and score calculation labels. Time, point and pins name what is
		// measured, while single, add and subtract name how values are combined.
		return "Time";
	}

	@Override
	public String scoreTypePoint() { return "Point"; }

	@Override
	public String scoreTypePins() { return "Pins"; }

	@Override
	public String scoreCalculationSingle() { return "Single"; }

	@Override
	public String scoreCalculationAdd() { return "Add"; }

	@Override
	public String scoreCalculationSubtract() { return "Subtract"; }

	@Override
	public String playerName() { return "Player"; }

	@Override
	public String teamName() { return "Team"; }

    @Override
    public String commentDeletedText() {
        return "Comment disabled by reporter";
    }

	@Override
	public String actionEditRankedParticipants() {
		return "Edit participants";
	}

	@Override
	public String rankedScoresAllParticipants() {
		return "All players";
	}

	@Override
	public String required() {
		return "Required";
	}

	@Override
	public String selectionRequired() { return "Selection required"; }

    @Override
    public String orgaSelectLoggedInOrganizations() {
        return "Logged in organizationen";
    }

    @Override
    public String orgaSelectLoggedOutOrganizations() {
        return "Logged out organizationen";
    }

    @Override
    public String actionEventMediaMessage() { return "Edit title and credit"; }

    @Override
    public String formEditEditMediaTitle() { return "Title"; }

    @Override
    public String formEditMediaCredit() { return "Credit"; }

    @Override
    public String formEditMediaTitleAndCredit() { return "Edit title and credit"; }

    @Override
	public String scoreGamestateChooseEditScore() {
		return "Edit Score";
	}

	@Override
	public String scoreGamestateChooseEditState() {
		return "Edit time and date";
	}

	@Override
	public String sportstypeDarts() {
		return "Darts";
	}

    @Override
    public String gameEventLeg() {
        return "Leg";
    }

    @Override
    public String gameEventGameLegText() {
        return "Leg";
    }

    @Override
    public String gameEventSeriousFoul() { return "Serious Foul";}

    @Override
    public String gameEventViolentConduct() { return "Violent Conduct";}

    @Override
    public String gameEventInsult() { return "Insult";}

	//
// ────────────────────────────────────────────────────────── ::::: ──────────
//   :::::: P R I V A C Y   P O L I C Y  ::::::
// ────────────────────────────────────────────────────────────────────
//	

	@Override
	public String privacyTitleExternalTracking() { return "Tracking"; }

	/**
	 * The tracking title and toggle return the same word. The explanation below uses one embedded
	 * newline to split its two paragraphs.
	 */
	@Override
	public String privacyToggleExternalTracking() { return "Tracking"; }

	@Override
	public String privacyExplanationExternalTracking() { return "We use Firebase Analytics to collect helpful information about the use of the app. This helps us to make the app even better.\nDisabling it will delete any information on the device that has not yet been sent."; }

	@Override
	public String privacyTitleCrashReporting() { return "Crash reports"; }

	@Override
	public String privacyToggleCrashReporting() { return "Collect crash reports"; }

	/**
	 * This explanation spans two paragraphs joined by a newline and contains a typographic
	 * apostrophe, which is a non-ASCII character.
	 */
	@Override
	public String privacyExplanationCrashReporting() { return "Should there be a crash, we use Firebase Crashlytics to gather helpful information about its cause. Reports may contain personal data. However, it’s usually not possible for us to connect reports to individual users afterwards.\nReports can either be sent automatically, with prior request, or not at all."; }

	@Override
	public String privacyToggleCrashReportingAskAlways() { return "Ask before sending"; }

	@Override
	public String privacyTitleInternalTracking() { return "Access statistics"; }

	/**
	 * This explanation covers the per-installation token, and the two methods below label the
	 * button that replaces the token and the confirmation shown afterwards.
	 */
	@Override
	public String privacyExplanationInternalTracking() { return "We create anonymous access statistics for tickers. For this purpose every installed app instance has a pseudo-random token for identification. It is not possible to connect a token to a single user."; }

	@Override
	public String privacyResetButtonInternalTracking() { return "Create new token"; }

	@Override
	public String privacyResetDoneInternalTracking() { return "New token created."; }

	@Override
	public String privacyDataPrivacyPolicyTitle() { return "Data Privacy Policy"; }

}
