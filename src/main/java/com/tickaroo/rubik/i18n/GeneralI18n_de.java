/*
 * Supplies the German user-interface text behind the GeneralI18n interface: each method returns a
 * fixed German string or builds one by joining its arguments into a sentence. The class keeps no
 * state, so callers may use any instance, call methods in any order and call them repeatedly;
 * equal arguments give equal text. Count-dependent labels go through small dispatcher methods that
 * compute a pluralForm from the count and delegate to a numbered variant. The numbered variant
 * ending in 0 handles exactly one, and the one ending in 1 handles every other value. The GWT
 * annotations expose the class to JavaScript, so script code reaches the same methods.
 */
package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

/**
 * The GWT annotations JsExport and JsType make this class and its public methods reachable from
 * JavaScript in the compiled output, so web code and Java code share one set of German texts. The
 * class has no fields. Each method depends only on its arguments, so a single shared instance
 * serves every caller. Nothing has to be set up before the first call.
 */
@JsExport
@JsType
public class GeneralI18n_de implements GeneralI18n {
  /**
   * Public no-argument constructor, so the class can be created from Java or through the
   * JavaScript export without any setup; with no fields there is nothing to initialise.
   */
  public GeneralI18n_de() {}
  /**
   * Most methods from here on take no arguments and return one German literal. The result never
   * varies between calls, so callers may cache it or ask again each time. Several keys share the
   * same wording, such as the delete labels. They stay separate methods so one screen's wording
   * can change without touching the others.
   */
  public String cancel() {
    return "Abbrechen";
  }
  public String ok() {
    return "OK";
  }
  /**
   * Returns the same word as actionEventDelete, actionMediaDelete, tickerMediaDetailDelete and
   * actionItemDelete. Each of those is its own method, so editing this one leaves the others as
   * they are.
   */
  public String delete() {
    return "Löschen";
  }
  public String save() {
    return "Senden";
  }
  public String saveClip() {
    return "Clip speichern";
  }
  public String actionEditEvent() {
    return "Ereignis bearbeiten";
  }
  public String done() {
    return "Fertig";
  }
  public String reset() {
    return "Reset";
  }
  public String create() {
    return "Erstellen";
  }
  /**
   * The error texts below are shown to users rather than logged. Where a method takes an argument
   * it either builds it into the sentence or returns fixed wording regardless of it.
   */
  public String errorCommunication() {
    return "Netzwerkfehler";
  }
  /**
   * Puts the unknown sports type name in parentheses at the end of the sentence, before the final
   * full stop. For example, "darts2" gives "…nicht dargestellt werden (darts2).". Java string
   * concatenation turns a null argument into the four letters "null", so a missing type shows as
   * "(null)" rather than failing.
   */
  public String errorUnknownSportstype(String sportstype) {
    return "Dieser Ticker kann in dieser App nicht dargestellt werden (" + sportstype + ").";
  }
  public String errorGameManager(String error) {
    return "Datenbankfehler";
  }
  public String adjustGameState() {
    return "Spielphase anpassen";
  }
  /**
   * The action labels come in long and short pairs, such as actionEventEditMessage and
   * actionEventEditMessageShort or actionEventSticky and actionEventStickyShort. The long form
   * ends with an ellipsis or carries more detail, and the short form is a single word for tight
   * places.
   */
  public String actionShareTitle() {
    return "Nachricht teilen…";
  }
  public String actionEventDelete() {
    return "Löschen";
  }
  public String actionEventEditMessage() {
    return "Text, Media und Links anpassen…";
  }
  public String actionEventEditMessageShort() {
    return "Bearbeiten";
  }
  public String actionEventUpdateMessageShort() {
    return "Updaten";
  }
  public String actionEventEditDate() {
    return "Zeit, Datum und Sortierung verändern…";
  }
  public String actionEventEditTags() {
    return "Tags anpassen";
  }
  /**
   * The German typographic quotes „ and “ are part of the returned text. Any change to the label
   * must keep both characters so the quoted word stays paired.
   */
  public String actionEventSticky() {
    return "Als „Wichtig“ markieren";
  }
  public String actionEventStickyShort() {
    return "Markieren";
  }
  public String actionEventUnsticky() {
    return "„Wichtig“-Markierung bearbeiten/entfernen";
  }
  public String actionEventLock() {
    return "Verstecken";
  }
  public String actionEventUnlock() {
    return "Anzeigen";
  }
  public String tickerWriteEmptyMessage() {
    return "Keine Nachrichten";
  }
  /**
   * The backslash-escaped double quotes put literal quote marks around the plus sign in the
   * returned sentence. Removing the escapes would end the Java string early and break compilation.
   */
  public String reporterHomeEmptyMessage() {
    return "Es gibt keine aktuellen Ticker. Klicke auf den \"+\"-Button, um einen Ticker anzulegen.";
  }
  public String tickerWriteAddMessage() {
    return "Nachricht";
  }
  public String actionMediaDelete() {
    return "Löschen";
  }
  /**
   * Joins the two parts with a German decimal comma and appends the unit with no space.
   * megabytes(3, 5) gives "3,5MB". The fraction is printed as a plain int, so the caller chooses
   * how many digits it stands for: 3 with 50 gives "3,50MB", and 3 with 5 gives "3,5MB". A
   * negative fraction prints its minus sign after the comma, as in "3,-5MB".
   */
  public String megabytes(int wholePart, int fractionPart) {
    return wholePart + "," + fractionPart + "MB";
  }
  /**
   * Status tags for uploads and exports. Together with tagEncoding, tagDone and tagUploaded
   * further down, they form the set of one-word labels returned for each processing stage.
   */
  public String tagWaiting() {
    return "Wartet";
  }
  public String tagExporting() {
    return "Exportiert";
  }
  public String tagFatal() {
    return "Fehler";
  }
  public String listSyncingGames() {
    return "Ticker werden geladen";
  }
  public String pullToRefresh() {
    return "Ziehen um zu Aktualisieren";
  }
  public String formEventChooseSkip() {
    return "Überspringen";
  }
  /**
   * The formWriteMessage texts label the message editor: areas for media, web embeds, headline and
   * rich text, each with a title and an AltText placeholder. The delete dialogs each have their
   * own title and message pair.
   */
  public String formWriteMessageMediaUploadAreaTitle() {
    return "Medien";
  }
  public String formWriteMessageMediaUploadAreaAltText() {
    return "Fotos oder Videos hinzufügen";
  }
  public String formWriteMessageMediaUploadUseCamera() {
    return "Kamera";
  }
  public String formWriteMessageMediaUploadUseLibrary() {
    return "Mediathek";
  }
  public String formWriteMessageMediaUploadUseVideo() {
    return "Video";
  }
  public String formWriteMessageMediaUploadUseImage() {
    return "Foto";
  }
  public String formWriteMessageMediaUploadUseLatest() {
    return "Letztes";
  }
  public String formWriteMessageMediaUploadDeleteDialogTitle() {
    return "Löschen bestätigen";
  }
  public String formWriteMessageMediaUploadDeleteDialogMessage() {
    return "Wollen Sie dieses Objekt wirklich löschen?";
  }
  public String formWriteMessageWebEmbedAreaTitle() {
    return "Links";
  }
  public String formWriteMessageWebEmbedAreaAltText() {
    return "Tweets, Instagram Bilder, etc. hinzufügen...";
  }
  public String formWriteMessageWebEmbedAreaAddLink() {
    return "Link hinzufügen";
  }
  public String formWriteMessageWebEmbedAreaAddLinkDialogTitle() {
    return "Link hinzufügen";
  }
  public String formWriteMessageWebEmbedAreaAddLinkDialogMessage() {
    return "http://www.beispiel.de";
  }
  /**
   * Appends the clipboard link after a colon and a space, with no closing punctuation, so the link
   * stands last and whole. For example, "abc" gives "…übernehmen: abc". A null link shows as the
   * text "null".
   */
  public String formWriteMessageWebEmbedAreaClipboardLinkDialogMessage(String link) {
    return "Möchtest du den Link aus deiner Zwischenablage übernehmen: " + link;
  }
  public String formWriteMessageWebEmbedAreaClipboardLinkDialogTitle() {
    return "Zwischenablage";
  }
  public String formWriteMessageWebEmbedAreaDeleteDialogTitle() {
    return "Link löschen";
  }
  public String formWriteMessageWebEmbedAreaDeleteDialogMessage() {
    return "Willst du dieses Objekt wirklich löschen?";
  }
  public String formWriteMessageHeadlineAltText() {
    return "Gib deine Überschrift hier ein...";
  }
  public String formWriteMessageRichTextAreaTitle() {
    return "Nachricht";
  }
  public String formWriteMessageRichTextAreaAltText() {
    return "Gib deine Nachricht hier ein...";
  }
  public String formEditEventDateImplausibleDate() {
    return "Dieses Datum ist nicht plausibel.";
  }
  public String mainMenuSupportTitle() {
    return "Support";
  }
  public String mainMenuSupportUrl() {
    return "https://www.liveblick.example/about/de/support-app.html";
  }
  public String mainMenuLogoutTitle() {
    return "Ausloggen";
  }
  /**
   * The month names are separate methods, looked up by name rather than by position. Their order
   * in this class, which begins with December, has no effect on how callers find them.
   */
  public String monthDecember() {
    return "Dezember";
  }
  public String monthJanuary() {
    return "Januar";
  }
  public String monthFebruary() {
    return "Februar";
  }
  public String monthMarch() {
    return "März";
  }
  public String monthApril() {
    return "April";
  }
  public String monthMay() {
    return "Mai";
  }
  public String monthJune() {
    return "Juni";
  }
  public String monthJuly() {
    return "Juli";
  }
  public String monthAugust() {
    return "August";
  }
  public String monthSeptember() {
    return "September";
  }
  public String monthOctober() {
    return "Oktober";
  }
  public String monthNovember() {
    return "November";
  }
  public String tickerMediaDetailDelete() {
    return "Löschen";
  }
  public String tickerMediaDetailDownload() {
    return "Herunterladen";
  }
  public String tickerMediaDetailShare() {
    return "Teilen";
  }
  public String tickerMediaDetailFileSize() {
    return "Dateigröße";
  }
  public String tickerMediaDetailDuration() {
    return "Dauer";
  }
  public String tickerMediaDetailVideoResolution() {
    return "Auflösung";
  }
  public String tickerMediaDetailAudioCodec() {
    return "Audio Details";
  }
  public String tickerMediaDetailVideoCodec() {
    return "Video Details";
  }
  /**
   * Home screen titles. homeScreenNavigationHeadline and homeScreenCurrentHeadline label two
   * distinct sections: the archive and what is current.
   */
  public String homeScreenTitle() {
    return "Liveblick Pro";
  }
  public String homeScreenNavigationHeadline() {
    return "Archiv";
  }
  public String homeScreenCurrentHeadline() {
    return "Aktuelles";
  }
  public String tickerWriteDeleteMessageDialogMessage() {
    return "Soll dieser Eintrag wirklich gelöscht werden?";
  }
  public String tickerWriteDeleteMessageDialogTitle() {
    return "Löschen bestätigen";
  }
  public String actionCreateTicker() {
    return "Ticker anlegen";
  }
  public String createTickerSelectOrganization() {
    return "Wem gehört der Ticker?";
  }
  public String createTickerSelectOrganizationTitle() {
    return "Ticker erstellen";
  }
  /**
   * Inserts the organisation name in the middle of the sentence, between "für" and "anzulegen".
   * For example, "Club A" gives "Du bist nicht berechtigt Ticker für Club A anzulegen.".
   */
  public String createTickerOrganizationNoAdminText(String organization) {
    return "Du bist nicht berechtigt Ticker für " + organization + " anzulegen.";
  }
  /**
   * Like createTickerOrganizationNoAdminText, this embeds the organisation name mid-sentence, here
   * after "bei". The two are meant to appear together as a headline and its explanation.
   */
  public String createTickerOrganizationNoAdminDescription(String organization) {
    return "Bitte wende dich an die zuständige Abteilung bei " + organization + " um einen Ticker anzulegen.";
  }
  public String formCreateAllowCommentsTitle() {
    return "Kommentare erlauben";
  }
  public String formCreateEditorialPublishingTitle() {
    return "Editorial Publishing";
  }
  public String formCreateShowOnTickarooTitle() {
    return "Auf Liveblick zeigen";
  }
  public String formCreateSubmitCreate() {
    return "Ticker erstellen";
  }
  public String formCreateSubmitEdit() {
    return "Ticker aktualisieren";
  }
  /**
   * The ticker-creation wizard has a prompt text and a title for each step: organisation, sport
   * type group, custom template and sport type. Several titles return the same "Ticker erstellen"
   * so every step keeps one heading.
   */
  public String createTickerSelectSportstypeGroup() {
    return "Welche Art von Ticker willst du anlegen?";
  }
  public String createTickerSelectSportstypeGroupTitle() {
    return "Ticker erstellen";
  }
  public String createTickerSelectSportstypeGroupCustomTemplate() {
    return "Benutzerdefinierte Vorlage";
  }
  public String createTickerSelectCustomTemplateTitle() {
    return "Vorlage wählen";
  }
  public String createTickerSelectSportstype() {
    return "Ticker-Kategorie wählen";
  }
  public String createTickerCustomTemplate() {
    return "Vorlage wählen";
  }
  public String createTickerSelectSportstypeTitle() {
    return "Ticker erstellen";
  }
  public String actionEditTicker() {
    return "Ticker bearbeiten";
  }
  public String actionSocialSearch() {
    return "Suche in sozialen Netzwerken";
  }
  public String actionEventFilterShow() {
    return "Filter anzeigen";
  }
  public String actionEventFilterHide() {
    return "Filter ausblenden";
  }
  public String formCreateDelete() {
    return "Ticker löschen";
  }
  public String formCreateSubmitAction() {
    return "Abschicken";
  }
  public String formCreateDeleteDialogTitle() {
    return "Löschen";
  }
  public String formCreateDeleteDialogMessage() {
    return "Willst du diesen Ticker wirklich löschen?";
  }
  /**
   * The formCreate texts label the create and edit form. They cover the areas for rules,
   * marketplace and options, the fields for title, location, start time, teams, tournament and
   * lengths, and the validation messages shown when a field is missing, too short or too long.
   */
  public String formCreateRulesAreaTitle() {
    return "Spielregeln";
  }
  public String formCreateMarketplaceAreaTitle() {
    return "Marketplace";
  }
  public String formCreateOptionsUnavailable() {
    return "Regeln können nur vor Spielstart geändert werden!";
  }
  public String formCreateGamePhaseTitle() {
    return "Spielphase";
  }
  public String formCreateGamePhaseScoringTitle() {
    return "Wertung";
  }
  public String formCreateTitleFieldTitle() {
    return "Titel";
  }
  public String formCreateTitleFieldAltText() {
    return "Name des Events";
  }
  public String formCreateTitleFieldTooShort() {
    return "Titel ist zu kurz";
  }
  public String formCreateTitleFieldTooLong() {
    return "Titel ist zu lang";
  }
  /**
   * Location field texts. The city, zip, state and country methods each label one part of an
   * address. The suggestion texts offer a proposed location for the user to accept.
   */
  public String locationFieldNoValidValueSet() {
    return "Ort nicht korrekt gesetzt, Eintrag entfernt";
  }
  public String formCreateLocationFieldTitle() {
    return "Ort";
  }
  public String formCreateLocationFieldTitleMissing() {
    return "Ort muss eingegeben werden";
  }
  public String formCreateLocationFieldAddress() {
    return "Adresse";
  }
  public String formCreateLocationFieldAltText() {
    return "Name des Orts eingeben";
  }
  public String formCreateLocationFieldCity() {
    return "Stadt";
  }
  public String formCreateLocationFieldZip() {
    return "PLZ";
  }
  public String formCreateLocationFieldState() {
    return "Bundesland";
  }
  public String formCreateLocationFieldCountry() {
    return "Land";
  }
  public String formCreateLocationMap() {
    return "Karte";
  }
  public String formCreateLocationFieldLocationSuggestion() {
    return "Vorschlag";
  }
  public String formCreateLocationFieldUseLocationSuggestion() {
    return "Vorschlag anwenden";
  }
  public String formCreateStartsAtTtile() {
    return "Datum und Uhrzeit";
  }
  public String formCreateStartsAtAltText() {
    return "Beginn am";
  }
  public String formCreateHomeTeamFieldTitle() {
    return "Heim-Mannschaft";
  }
  public String formCreateAwayTeamFieldTitle() {
    return "Gast-Mannschaft";
  }
  public String formCreateTeamFieldMissing() {
    return "Mannschaftsname muss eingegeben werden";
  }
  /**
   * The message spells out the minimum length of three characters. If the validation limit
   * changes, this text and formCreateTournamentFieldTooShort need the same change, because no code
   * links the number to the rule.
   */
  public String formCreateTeamFieldTooShort() {
    return "Mannschaftsname muss mindestens drei Zeichen lang sein";
  }
  public String formCreateTeamFieldTooLong() {
    return "Mannschaftsname ist zu lang";
  }
  public String formCreateTournamentFieldTitle() {
    return "Liga / Turnier";
  }
  public String formCreateTournamentFieldAltText() {
    return "Name der Liga/ des Turniers eingeben";
  }
  public String formCreateTournamentFieldTooShort() {
    return "Turniername muss mindestens drei Zeichen lang sein";
  }
  public String formCreateTournamentFieldTooLong() {
    return "Turniername ist zu lang";
  }
  public String formCreateRegularLengthTitle() {
    return "Länge der Spielperiode";
  }
  public String formCreateRegularLengthAltText() {
    return "Länge der Spielperiode";
  }
  /**
   * Singular variant, chosen by formCreateRegularLengthValueFormat only when minutes is 1. It
   * prints the period count followed by "× 1 Minute". For example, periods 3 gives "3 × 1 Minute".
   */
  public String formCreateRegularLengthValueFormat0(int periods,int minutes) {
    return periods + " × 1 Minute";
  }
  /**
   * Plural variant, used for every minutes value other than 1, including 0 and negatives. Both
   * numbers are printed as given: periods 2 and minutes 45 give "2 × 45 Minuten", and periods 4
   * and minutes 0 give "4 × 0 Minuten".
   */
  public String formCreateRegularLengthValueFormat1(int periods,int minutes) {
    return periods + " × " + minutes + " Minuten";
  }
  /**
   * Chooses singular or plural by minutes alone, never by periods. So (1, 20) gives "1 × 20
   * Minuten" and (5, 1) gives "5 × 1 Minute". pluralForm is set only to 0 or 1, so one of the two
   * numbered cases always handles the call. The same two-way dispatch appears in each pluralising
   * method below.
   */
  public String formCreateRegularLengthValueFormat(int periods,int minutes) {
    
        // pluralForm records which numbered variant to use: 0 for exactly one minute, 1 for
        // everything else.
        int pluralForm;
        if (minutes != 1) {
            pluralForm = 1;
        } else {
            pluralForm = 0;
        }
        // The switch maps the computed form number onto the numbered methods. A language with more
        // plural forms would add cases here while callers keep calling only this dispatcher.
        switch(pluralForm)
        {
          default:
            return "Illegal pluralization";
          case 0:
            return formCreateRegularLengthValueFormat0(periods, minutes);
          case 1:
            return formCreateRegularLengthValueFormat1(periods, minutes);
        }
        
  }
  /**
   * Overtime texts. Unlike the regular-length format, the overtime value has no period count, only
   * minutes.
   */
  public String formCreateOvertimeLengthTitle() {
    return "Länge der Verlängerung";
  }
  public String formCreateOvertimeLengthAltText() {
    return "Dauer der Verlängerung";
  }
  /**
   * Singular overtime text, chosen only when minutes is 1. It writes the word for one instead of
   * the digit, so the result reads "Eine Minute".
   */
  public String formCreateOvertimeLengthValueFormat0(int minutes) {
    return "Eine Minute";
  }
  /**
   * Plural overtime text for every other value, including zero. 15 gives "15 Minuten", and 0 gives
   * "0 Minuten".
   */
  public String formCreateOvertimeLengthValueFormat1(int minutes) {
    return minutes + " Minuten";
  }
  /**
   * Dispatches on minutes exactly as formCreateRegularLengthValueFormat does. 1 goes to the
   * spelled-out singular and every other int goes to the numeric plural. For example, 10 gives "10
   * Minuten".
   */
  public String formCreateOvertimeLengthValueFormat(int minutes) {
    
        int pluralForm;
        if (minutes != 1) {
            pluralForm = 1;
        } else {
            pluralForm = 0;
        }
        switch(pluralForm)
        {
          default:
            return "Illegal pluralization";
          case 0:
            return formCreateOvertimeLengthValueFormat0(minutes);
          case 1:
            return formCreateOvertimeLengthValueFormat1(minutes);
        }
        
  }
  /**
   * Timing type labels, one per way the game clock can run, plus one text for an invalid choice.
   * formCreateTimingTypeNone further down adds the label for having no clock at all.
   */
  public String formCreateTimingTypeAltText() {
    return "Zeiteinstellung";
  }
  public String formCreateTimingTypeTitle() {
    return "Zeiteinstellung";
  }
  public String formCreateTimingTypeCountUp() {
    return "Zeit hochzählen";
  }
  public String formCreateTimingTypeCountDown() {
    return "Zeit runterzählen";
  }
  public String formCreateTimingTypeAggregatingCountUp() {
    return "Zeit fortlaufend";
  }
  public String formCreateTimingTypeAggregatingCountUpWithInjury() {
    return "Zeit fortlaufend mit Nachspielzeit";
  }
  public String formCreateTimingTypeIsInvalid() {
    return "Ungültige Zeiteinstellung";
  }
  /**
   * Labels for the number of game phases, covering one to four, plus a message for an invalid
   * selection.
   */
  public String formCreateNumberOfPhasesOne() {
    return "Ein Spielabschnitt";
  }
  public String formCreateNumberOfPhasesTwo() {
    return "Zwei Halbzeiten";
  }
  public String formCreateNumberOfPhasesThree() {
    return "Drei Drittel";
  }
  public String formCreateNumberOfPhasesFour() {
    return "Vier Viertel";
  }
  public String formCreateNumberOfPhasesIsInvalid() {
    return "Ungültige Anzahl der Spielphasen ausgewählt";
  }
  public String formCreateOptionsAreaTitle() {
    return "Optionen";
  }
  public String formCreateTeamFieldInvalidForOrganization() {
    return "Team ist für diese Organisation nicht zulässig";
  }
  public String formCreateTournamentFieldInvalidForOrganization() {
    return "Turnier ist für diese Organisation nicht zulässig";
  }
  /**
   * Marketplace field labels. formCreateMarketplacePricingsNotAvailable explains to the user why
   * the pricing list is empty and whom to ask.
   */
  public String formCreateMarketplaceFieldSell() {
    return "Ticker im Marketplace anbieten";
  }
  public String formCreateMarketplaceFieldPricing() {
    return "Preiskategorie";
  }
  public String formCreateMarkteplaceFieldDetail() {
    return "Beschreibung";
  }
  public String formCreateMarketplacePricingsNotAvailable() {
    return "Für diese Organisation sind keine Preiskategorien verfügbar. Bitte kontaktiere deinen Orgaisations-Administrator um Preiskategorien in Liveblick Pro anzulegen.";
  }
  public String formTickerEventFilterMessages() {
    return "Einträge";
  }
  public String formTickerEventFilterAll() {
    return "alle";
  }
  /**
   * Puts the count in parentheses after the word for published. 12 gives "veröffentlicht (12)".
   * Zero and negative counts are printed as they are.
   */
  public String formTickerEventFilterPublished(int count) {
    return "veröffentlicht (" + count + ")";
  }
  /**
   * Same layout as formTickerEventFilterPublished but for hidden entries. For example, 0 gives
   * "versteckt (0)".
   */
  public String formTickerEventFilterUnpublished(int count) {
    return "versteckt (" + count + ")";
  }
  public String formFieldErrorBlank() {
    return "Feld darf nicht leer sein";
  }
  /**
   * Embeds the organisation name mid-sentence. For example, "Club A" gives "Es stehen keine
   * Vorlagen für Club A zur Verfügung.".
   */
  public String createTickerOrganizationNoSportstypesText(String organization) {
    return "Es stehen keine Vorlagen für " + organization + " zur Verfügung.";
  }
  public String actionComments() {
    return "Kommentare";
  }
  public String actionCommentPostUserComment() {
    return "Kommentar und Bild tickern";
  }
  public String actionCommentPostUserMedia() {
    return "Nur Bild tickern";
  }
  public String actionCommentHide() {
    return "Kommentar verstecken";
  }
  public String actionCommentShow() {
    return "Kommentar anzeigen";
  }
  public String actionReportContent() {
    return "Inhalt melden";
  }
  public String actionMediaUpload() {
    return "Fotos oder Videos hinzufügen";
  }
  /**
   * The video review events come as pairs: a short tag such as gameEventVideoChallenge and a full
   * sentence in the matching Text method. The approved and revoked outcomes follow the same
   * pairing.
   */
  public String gameEventVideoChallenge() {
    return "Review";
  }
  public String gameEventVideoChallengeText() {
    return "Überprüfung durch Videobeweis";
  }
  public String gameEventVideoChallengeApproved() {
    return "Bestätigt";
  }
  public String gameEventVideoChallengeApprovedText() {
    return "Entscheidung durch Videobeweis akzeptiert";
  }
  public String gameEventVideoChallengeRevoked() {
    return "Widerruf";
  }
  public String gameEventVideoChallengeRevokedText() {
    return "Entscheidung durch Videobeweis zurückgenommen";
  }
  /**
   * Many game events have a short label in gameEventX and a longer text in gameEventXText. Some
   * pairs return identical words; they stay separate so either can be reworded alone.
   */
  public String gameEventEndgame() {
    return "Spielende!";
  }
  public String gameEventGoal() {
    return "Tor";
  }
  public String gameEventCards() {
    return "Karte";
  }
  public String gameEventSubstitution() {
    return "Wechsel";
  }
  public String gameEventRedCard() {
    return "Rote Karte";
  }
  public String gameEventYellowCard() {
    return "Gelbe Karte";
  }
  public String gameEventYellowRedCard() {
    return "Gelb-Rote Karte";
  }
  public String gameEventScore() {
    return "Punkt";
  }
  public String gameEventGame() {
    return "Spiel";
  }
  public String gameEventAce() {
    return "Ass";
  }
  /**
   * Game state labels: running, before and after the game, canceled and discontinued. The Short
   * methods paired with them return abbreviated forms for the same states.
   */
  public String gameStateRunning() {
    return "Spiel läuft";
  }
  public String gameStatePre() {
    return "Vorbericht";
  }
  public String gameStatePost() {
    return "Nachbericht";
  }
  public String gameStatePostCanceled() {
    return "Spiel abgesagt";
  }
  public String gameStatePostCanceledShort() {
    return "abgesagt";
  }
  public String gameStateDiscontinued() {
    return "Spiel abgebrochen";
  }
  public String gameStateDiscontinuedShort() {
    return "abgebr.";
  }
  public String gameStateSuddenVictoryTitle() {
    return "Sudden victory";
  }
  public String gameStateSuddenVictory(int homeScore,int awayScore) {
    return "Sudden victory";
  }
  public String gameStateSuddenVictoryShort(int homeScore,int awayScore) {
    return "Sudden victory";
  }
  /**
   * These two methods return dotted key-style text rather than German words.
   * tickerWriteAddVideoClipSubtitle further down returns text of the same style.
   */
  public String formEventListSelectEventTitle() {
    return "generali18n.formEventListSelectEventTitle";
  }
  public String formEventListSelectEventAltText() {
    return "generali18n.formEventListSelectEventAltText";
  }
  public String formEventSelectTeamTitle() {
    return "Team auswählen";
  }
  public String formEventSelectTeamAltText() {
    return "Team auswählen";
  }
  public String formEventSelectTeamMissing() {
    return "Team muss ausgewählt sein";
  }
  public String formEventSelectSubtypeTitle() {
    return "Event auswählen";
  }
  public String formEventSelectSubtypeAltText() {
    return "Event auswählen";
  }
  public String formEventSelectSubtypeMissing() {
    return "Event muss ausgewählt werden";
  }
  public String gameEventGoalText() {
    return "Tor!";
  }
  public String gameEventSubstitutionText() {
    return "Auswechslung";
  }
  /**
   * Appends the team name after a single space. For example, "Gäste" gives "Auswechslung Gäste".
   * An empty team leaves a trailing space, and null gives "Auswechslung null".
   */
  public String gameEventSubstitutionTextWithTeam(String team) {
    return "Auswechslung " + team;
  }
  public String gameEventRedCardText() {
    return "Rote Karte";
  }
  public String gameEventYellowCardText() {
    return "Gelbe Karte";
  }
  public String gameEventYellowRedCardText() {
    return "Gelb-Rote Karte";
  }
  public String gameEventScoreText() {
    return "Spiel";
  }
  public String gameEventGameScoreText() {
    return "Spiel";
  }
  public String gameEventAceText() {
    return "Ass";
  }
  public String gameEventCornerKick() {
    return "Ecke";
  }
  public String gameEventCornerKickText() {
    return "Ecke";
  }
  public String gameStateSelectNext() {
    return "Wie geht es weiter?";
  }
  /**
   * The numbered game-state texts take the phase number and place it in a fixed position.
   * Overtime, quarter and period put it after the word, as in 2 → "Verlängerung 2". Halves use a
   * German ordinal in front instead.
   */
  public String gameStateTimedOvertime(int number) {
    return "Verlängerung " + number;
  }
  /**
   * Writes the number as an ordinal with a full stop before the noun. 1 gives "1. Halbzeit" and 2
   * gives "2. Halbzeit". The number is not range-checked, so 0 gives "0. Halbzeit".
   */
  public String gameStateTimedHalve(int number) {
    return number + ". Halbzeit";
  }
  public String gameStateTimedQuater(int number) {
    return "Viertel " + number;
  }
  public String gameStateTimedPeriod(int number) {
    return "Abschnitt " + number;
  }
  public String gameScoreMain() {
    return "Punkt";
  }
  /**
   * Set number after the noun. 3 gives "Satz 3". gameStateFrameShort gives just the digits for the
   * same number.
   */
  public String gameStateFrame(int number) {
    return "Satz " + number;
  }
  public String formGameEventSelectPlayerHeadline() {
    return "Spieler auswählen";
  }
  public String formEventSelectPlayerFieldTooLong() {
    return "Spielername zu lang";
  }
  public String formEventPlayerSelectFieldTooShort() {
    return "Spielername zu kurz";
  }
  public String formGameEventSelectOtherPlayerHeadline() {
    return "Anderer Spieler";
  }
  public String gameStateSoccerShootout() {
    return "Elfmeterschießen";
  }
  public String gameStateIcehockeyShootout() {
    return "Penaltyschießen";
  }
  public String actionEventEditData() {
    return "Spieldaten bearbeiten";
  }
  public String formEventSelectPlayerFieldAltText() {
    return "Spielername";
  }
  /**
   * The empty string in front turns the int into its decimal text, so 3 gives "3" and -1 gives
   * "-1". The result contains nothing but the number.
   */
  public String gameStateFrameShort(int number) {
    return "" + number;
  }
  public String gameStatePostShort() {
    return "Nach";
  }
  public String gameStatePreShort() {
    return "Vor";
  }
  public String gameStateRunningShort() {
    return "Live";
  }
  /**
   * The Short methods put a letter prefix directly before the number with no space. For example,
   * quarter 2 gives "Q2", period 3 gives "P3", half 1 gives "H1" and overtime 1 gives "OT1".
   */
  public String gameStateTimedQuaterShort(int number) {
    return "Q" + number;
  }
  public String gameStateTimedPeriodShort(int number) {
    return "P" + number;
  }
  public String gameStateTimedHalveShort(int number) {
    return "H" + number;
  }
  public String gameStateTimedOvertimeShort(int number) {
    return "OT" + number;
  }
  /**
   * Short shootout tags for each sport: soccer, ice hockey, rugby and handball. Each pairs with
   * the long method of the same name without Short.
   */
  public String gameStateSoccerShootoutShort() {
    return "11m";
  }
  public String gameStateIcehockeyShootoutShort() {
    return "PS";
  }
  public String gameEventPenalty() {
    return "Strafstoß";
  }
  public String gameEventPenaltyText() {
    return "Strafstoß";
  }
  public String gameEventIcehockeyPenalty() {
    return "Penalty";
  }
  public String gameEventIcehockeyPenaltyText() {
    return "Penalty";
  }
  public String gameEventPenalties() {
    return "Strafen";
  }
  public String gameEventInjuryText() {
    return "Verletzung";
  }
  public String gameEventInjury() {
    return "Verletzung";
  }
  public String gameEventTryText() {
    return "Try";
  }
  public String gameEventTry() {
    return "Try";
  }
  public String gameEventScores() {
    return "Score";
  }
  public String gameEventDropgoalText() {
    return "Drop Goal";
  }
  public String gameEventDropgoal() {
    return "Drop Goal";
  }
  public String gameEventPenaltyKickText() {
    return "Straftritt";
  }
  public String gameEventPenaltyKick() {
    return "Straftritt";
  }
  public String gameEventConversionText() {
    return "Conversion";
  }
  public String gameEventConversion() {
    return "Conversion";
  }
  /**
   * Rugby shootout texts. The short method returns an abbreviation whose full form is given by
   * gameStateRugbyShootout.
   */
  public String gameStateRugbyShootoutShort() {
    return "K.C.";
  }
  public String gameStateRugbyShootout() {
    return "Kicking Competition";
  }
  public String gameStateHandballShootout() {
    return "Siebenmeterwerfen";
  }
  public String gameStateHandballShootoutShort() {
    return "7m";
  }
  public String gameEventHandballPenalty() {
    return "7 Meter";
  }
  public String gameEventHandballPenaltyText() {
    return "7 Meter";
  }
  public String gameEventParryText() {
    return "Parade";
  }
  /**
   * The point events pair a spelled-out Text form with a compact form using "Pkt.", such as 3
   * points giving "Drei Punkte" and "3 Pkt.".
   */
  public String gameEventThreePointText() {
    return "Drei Punkte";
  }
  public String gameEventThreePoint() {
    return "3 Pkt.";
  }
  public String gameEventTwoPointsText() {
    return "Zwei Punkte";
  }
  public String gameEventTwoPoints() {
    return "2 Pkt.";
  }
  public String gameEventOnePointText() {
    return "Ein Punkt";
  }
  public String gameEventPoint() {
    return "Punkt";
  }
  public String gameEventOnePoint() {
    return "1 Pkt.";
  }
  /**
   * One label per sport type key. The SportstypeGroup methods further down label groups of related
   * types, such as all the ninepins variants, rather than a single type.
   */
  public String sportstypeBaseball() {
    return "Baseball";
  }
  public String sportstypeBasketball() {
    return "Basketball";
  }
  public String sportstypeBudo() {
    return "Budo";
  }
  public String sportstypeFloorball() {
    return "Floorball";
  }
  public String sportstypeGeneric() {
    return "Andere Sportarten";
  }
  public String sportstypeHandball() {
    return "Handball";
  }
  public String sportstypeIcehockey() {
    return "Eishockey";
  }
  public String sportstypeNews() {
    return "News";
  }
  public String sportstypeNewsBeta() {
    return "News 2.0";
  }
  public String sportstypeTriathlon() {
    return "Triathlon";
  }
  public String sportstypeNinepins120Ranked() {
    return "Kegeln 120 Einzel";
  }
  public String sportstypeNinepins120TeamRanked() {
    return "Kegeln 120 Mannschaft";
  }
  public String sportstypeNinepins100() {
    return "Kegeln 100/200";
  }
  public String sportstypeNinepins120() {
    return "Kegeln 120";
  }
  public String sportstypeNinepins120Ko() {
    return "Kegeln K.o.-Modus Team";
  }
  public String sportstypeRugbyUnion() {
    return "Rugby";
  }
  public String sportstypeSoccer() {
    return "Fußball";
  }
  public String sportstypeFutsal() {
    return "Futsal";
  }
  public String sportstypeSoftball() {
    return "Softball";
  }
  public String sportstypeTabletennis() {
    return "Tisch Tennis";
  }
  public String sportstypeTennis() {
    return "Tennis (Einzel)";
  }
  public String sportstypeVolleyball() {
    return "Volleyball";
  }
  public String sportstypeTennisTeamScoring() {
    return "Tennis (Mannschaft)";
  }
  public String sportstypeGroupBadminton() {
    return "Badminton";
  }
  public String sportstypeGroupNinepins() {
    return "Kegeln";
  }
  public String sportstypeGroupTennis() {
    return "Tennis";
  }
  public String formCreateHomePlayerFieldTitle() {
    return "Spieler Heim";
  }
  public String formCreateAwayPlayerFieldTitle() {
    return "Spieler Gast";
  }
  public String gameEventError() {
    return "Error";
  }
  public String gameEventErrorText() {
    return "Error";
  }
  public String gameEventHit() {
    return "Hit";
  }
  public String gameEventHitText() {
    return "Hit";
  }
  public String gameEventHomerun() {
    return "Homerun";
  }
  /**
   * Singular homerun text, reached through gameEventHomerunText only when runs is 1. It prints the
   * count with a hyphen, giving "1-Run Homerun".
   */
  public String gameEventHomerunText0(int runs) {
    return runs + "-Run Homerun";
  }
  /**
   * Plural homerun text for every count other than 1. For example, 3 gives "3-Run Homerun". It
   * builds the same wording as the singular method, with only the count changing.
   */
  public String gameEventHomerunText1(int runs) {
    return runs + "-Run Homerun";
  }
  /**
   * Sends runs equal to 1 to variant 0 and every other value, including 0 and negatives, to
   * variant 1. 1 gives "1-Run Homerun" and 4 gives "4-Run Homerun".
   */
  public String gameEventHomerunText(int runs) {
    
        int pluralForm;
        if (runs != 1) {
            pluralForm = 1;
        } else {
            pluralForm = 0;
        }
        switch(pluralForm)
        {
          default:
            return "Illegal pluralization";
          case 0:
            return gameEventHomerunText0(runs);
          case 1:
            return gameEventHomerunText1(runs);
        }
        
  }
  /**
   * Singular run label. gameEventRun calls it only when runs is 1, and it returns "1-Run".
   */
  public String gameEventRun0(int runs) {
    return runs + "-Run";
  }
  /**
   * Plural run label for every other count. For example, 2 gives "2-Run".
   */
  public String gameEventRun1(int runs) {
    return runs + "-Run";
  }
  /**
   * Dispatches on runs the same way as the other pluralising methods. For example, 1 goes to
   * gameEventRun0 and gives "1-Run", while 5 goes to gameEventRun1 and gives "5-Run".
   */
  public String gameEventRun(int runs) {
    
        int pluralForm;
        if (runs != 1) {
            pluralForm = 1;
        } else {
            pluralForm = 0;
        }
        switch(pluralForm)
        {
          default:
            return "Illegal pluralization";
          case 0:
            return gameEventRun0(runs);
          case 1:
            return gameEventRun1(runs);
        }
        
  }
  /**
   * Singular text variant. gameEventRunText calls it only for exactly one run, and it returns
   * "1-Run".
   */
  public String gameEventRunText0(int runs) {
    return runs + "-Run";
  }
  /**
   * Plural text variant, which adds an s. For example, 3 gives "3-Runs" and 0 gives "0-Runs".
   */
  public String gameEventRunText1(int runs) {
    return runs + "-Runs";
  }
  /**
   * The one run dispatcher whose two variants differ in wording. 1 gives "1-Run", and any other
   * count, such as 2, gives "2-Runs". A value of 0 counts as plural and gives "0-Runs".
   */
  public String gameEventRunText(int runs) {
    
        int pluralForm;
        if (runs != 1) {
            pluralForm = 1;
        } else {
            pluralForm = 0;
        }
        switch(pluralForm)
        {
          default:
            return "Illegal pluralization";
          case 0:
            return gameEventRunText0(runs);
          case 1:
            return gameEventRunText1(runs);
        }
        
  }
  /**
   * Singular score variant, used only when runs is 1. It returns "1-Run Homerun".
   */
  public String gameEventHomerunScore0(int runs) {
    return runs + "-Run Homerun";
  }
  /**
   * Plural score variant for every other count. For example, 2 gives "2-Run Homerun".
   */
  public String gameEventHomerunScore1(int runs) {
    return runs + "-Run Homerun";
  }
  /**
   * Same 1-versus-other dispatch as gameEventHomerunText, but routed to the Score variants so the
   * score text can be worded on its own. For example, 6 gives "6-Run Homerun".
   */
  public String gameEventHomerunScore(int runs) {
    
        int pluralForm;
        if (runs != 1) {
            pluralForm = 1;
        } else {
            pluralForm = 0;
        }
        switch(pluralForm)
        {
          default:
            return "Illegal pluralization";
          case 0:
            return gameEventHomerunScore0(runs);
          case 1:
            return gameEventHomerunScore1(runs);
        }
        
  }
  public String gameEventRuns() {
    return "Runs";
  }
  /**
   * Scoreboard column labels, several of them abbreviations such as MP and SP. Each is returned
   * exactly as shown.
   */
  public String scoreboardSetScores() {
    return "Sätze";
  }
  public String scoreboardNinepinsMP() {
    return "MP";
  }
  public String scoreboardNinepinsSP() {
    return "SP";
  }
  public String scoreboardNinepinsPins() {
    return "Kegel";
  }
  public String scoreboardDoubleMatchs() {
    return "Doppel";
  }
  public String scoreboardSingleMatchs() {
    return "Einzel";
  }
  public String formGameCreateMatch() {
    return "Spielbegegnung anlegen";
  }
  public String formEditRankedParticipants() {
    return "Teilnehmer bearbeiten";
  }
  public String formEditRankedTeams() {
    return "Mannschaften bearbeiten";
  }
  /**
   * The empty string in front makes the result the name's text unchanged. For example, "Team A"
   * gives "Team A", and a null name gives the text "null" instead of null.
   */
  public String formMatchCreateHome(String name) {
    return "" + name;
  }
  /**
   * Behaves like formMatchCreateHome for the away side. The name is returned as text, and null
   * becomes "null".
   */
  public String formMatchCreateAway(String name) {
    return "" + name;
  }
  public String formEventSelectPlayerMissing() {
    return "Spieler muss ausgewählt werden";
  }
  public String gameEventWritePostGameStory() {
    return "Nachbericht schreiben";
  }
  /**
   * The break texts mark the end of a numbered phase. Overtime, half and quarter put "Ende" before
   * the noun and the number, as in 2 → "Ende Hälfte 2". Period breaks use "Pause" instead.
   */
  public String gameStateTimedOvertimeBreak(int number) {
    return "Ende Verlängerung " + number;
  }
  public String gameStateTimedHalveBreak(int number) {
    return "Ende Hälfte " + number;
  }
  public String gameStateTimedPeriodBreak(int number) {
    return "Pause " + number;
  }
  public String gameStateTimedQuaterBreak(int number) {
    return "Ende Viertel " + number;
  }
  public String gameStateRunningBreak() {
    return "Unterbrechung";
  }
  /**
   * Short break tags put "E" and a space before the short phase tag. For example, overtime 1 gives
   * "E OT1" and quarter 4 gives "E Q4", which matches the Short phase forms with the prefix added.
   */
  public String gameStateTimedOvertimeBreakShort(int number) {
    return "E OT" + number;
  }
  public String gameStateTimedHalveBreakShort(int number) {
    return "E H" + number;
  }
  public String gameStateTimedPeriodBreakShort(int number) {
    return "E P" + number;
  }
  public String gameStateTimedQuaterBreakShort(int number) {
    return "E Q" + number;
  }
  public String gameStateRunningBreakShort() {
    return "Br.";
  }
  /**
   * Live filter choices for past, upcoming and current tickers, used as the filterValue of
   * liveFilterTitle or shown on their own.
   */
  public String liveFilterPrevious() {
    return "Vergangene";
  }
  public String liveFilterUpcoming() {
    return "Kommende";
  }
  public String liveFilterCurrent() {
    return "Aktuell";
  }
  /**
   * Joins the filter name and value with a spaced hyphen after a fixed prefix. For example,
   * ("Sportart", "Fußball") gives "Filter: Sportart - Fußball". A null part prints as "null".
   */
  public String liveFilterTitle(String filterName,String filterValue) {
    return "Filter: " + filterName + " - " + filterValue;
  }
  public String sportstypeAll() {
    return "Alle";
  }
  public String gameStateSelectPrev() {
    return "zurück";
  }
  /**
   * Appends the German verb after the state name. For example, "2. Halbzeit" gives "2. Halbzeit
   * starten". Combined with the numbered state methods, this builds transition labels.
   */
  public String gameStateTransitionStartState(String state) {
    return state + " starten";
  }
  public String gameStateTransitionPostgame() {
    return "Ticker beenden";
  }
  public String gameStateTransitionPregame() {
    return "Ticker neu starten";
  }
  /**
   * Puts the state name after "Zurück zu". For example, "Vorbericht" gives "Zurück zu Vorbericht".
   * Together with gameStateTransitionStartState, it labels moving forward or back between states.
   */
  public String gameStateTransitionReturnState(String state) {
    return "Zurück zu " + state;
  }
  public String actionEventEditMatchScoreboard() {
    return "Ergebnisse";
  }
  public String actionEditMatchOpponents() {
    return "Bearbeiten";
  }
  /**
   * A single long label, shown as the description of the auto-publish option in the date editor.
   */
  public String formEditEventDateAutoPublish() {
    return "Nachricht verstecken und automatisch am eingestellten Datum veröffentlichen";
  }
  public String mainMenuSwitchUserTitle() {
    return "Benutzer wechseln";
  }
  public String mainMenuLoginTitle() {
    return "Login";
  }
  public String scoreboardBudoPoints() {
    return "Punkte";
  }
  public String tickerRowLineupHeadline() {
    return "Aufstellung";
  }
  /**
   * Lineup block names, one per positional group. Several sports-specific blocks are in English,
   * and the German ones keep the German terms.
   */
  public String lineupBlockKeeper() {
    return "Torhüter";
  }
  public String lineupBlockSoccerDefense() {
    return "Abwehr";
  }
  public String lineupBlockBench() {
    return "Bank";
  }
  public String lineupBlockSoccerForward() {
    return "Angriff";
  }
  public String lineupBlockSoccerMidfield() {
    return "Mittelfeld";
  }
  public String lineupBlockStartingPitcher() {
    return "Starting Pitcher";
  }
  public String lineupBlockLineup() {
    return "Lineup";
  }
  public String lineupBlockFieldPlayer() {
    return "Feldspieler";
  }
  public String lineupBlockForward() {
    return "Forward";
  }
  public String lineupBlockDefense() {
    return "Defense";
  }
  public String lineupBlockActive() {
    return "Aktive";
  }
  public String lineupBlockInactive() {
    return "Inaktiv";
  }
  public String lineupBlockFrontRowForwards() {
    return "Front Row Forwards";
  }
  public String lineupBlockSecondRowForwards() {
    return "Second Row Forwards";
  }
  public String lineupBlockBackRowForwards() {
    return "Forwards";
  }
  public String lineupBlockHalfBacks() {
    return "Half Backs";
  }
  public String lineupBlockThreeQuaters() {
    return "Three Quarters";
  }
  public String lineupBlockFullBack() {
    return "Full Back";
  }
  public String lineupBlockLibero() {
    return "Libero";
  }
  public String searchStartSearchMessage() {
    return "Nach Teams und Turnieren / Ligen suchen";
  }
  /**
   * The home and away lineup actions return the same label. They are separate methods because
   * callers choose one by side.
   */
  public String actionEditHomeLineup() {
    return "Aufstellung bearbeiten";
  }
  public String actionEditAwayLineup() {
    return "Aufstellung bearbeiten";
  }
  public String formMatchCreateDeleteDialogTitle() {
    return "Spielbegegnung löschen";
  }
  public String formMatchCreateDeleteDialogMessage() {
    return "Willst Du wirklich die Spielbegegnung löschen?";
  }
  public String formMatchCreateDelete() {
    return "Spielbegegnung löschen";
  }
  public String tickerEventIsScheduledPostMessage() {
    return "Diese Nachricht wird automatisch veröffentlicht.";
  }
  /**
   * The warning sign character at the start is part of the returned text. Only the alert title,
   * tickerEventNewerEditorAlertTitle, is without it.
   */
  public String tickerEventNewerEditorMessage() {
    return "⚠ Mit Editor 2.0 erstellt";
  }
  public String tickerEventNewerEditorAlertTitle() {
    return "Mit Editor 2.0 erstellt";
  }
  /**
   * The \n is a real line break that splits the alert into two paragraphs: first what happens when
   * editing, then the recommendation.
   */
  public String tickerEventNewerEditorAlertMessage() {
    return "Dieser Beitrag könnte Eigenschaften und Formatierungen enthalten, die von dieser App noch nicht unterstützt werden. Beim Bearbeiten werden nicht unterstützte Eigenschaften entfernt.\nUm Veränderungen vorzunehmen, empfehlen wir dir unsere Desktop Web App.";
  }
  /**
   * Returns the inning number as plain digits. For example, 7 gives "7", and this pairs with
   * gameStateBaseball.
   */
  public String gameStateBaseballShort(int inning) {
    return "" + inning;
  }
  /**
   * Ordinal inning with a full stop. For example, 3 gives "3. Inning". It is not range-checked, so
   * 0 gives "0. Inning".
   */
  public String gameStateBaseball(int inning) {
    return inning + ". Inning";
  }
  /**
   * Error messages for actions that cannot run now: old tickers, sharing an event or video, and
   * posting a comment.
   */
  public String errorFunctionNotAvailableForOldTicker() {
    return "Diese Funktion ist für alte Ticker nicht verfügbar.";
  }
  public String errorShareEventNotPossible() {
    return "Dieses Ereignis kann aktuell nicht geteilt werden";
  }
  public String errorShareMediaNotPossible() {
    return "Dieses Video kann aktuell nicht geteilt werden";
  }
  public String errorPostCommentNotPossible() {
    return "Dieser Kommentar kann aktuell nicht veröffentlicht werden";
  }
  public String sportstypeFieldhockey() {
    return "Feldhockey";
  }
  public String sportstypeAmericanFootball() {
    return "American Football";
  }
  public String lineupBlockOffense() {
    return "Angriff";
  }
  public String lineupBlockSpecialTeams() {
    return "Special Teams";
  }
  /**
   * Event labels for field hockey, soccer and American football. Each pair returns the same word
   * in both the label and the Text method.
   */
  public String gameEventHeader() {
    return "Kopfball";
  }
  public String gameEventHeaderText() {
    return "Kopfball";
  }
  public String gameEventDirectCornerKick() {
    return "Direkter Eckball";
  }
  public String gameEventDirectCornerKickText() {
    return "Direkter Eckball";
  }
  public String gameEventPenaltyMargin() {
    return "Elfmeter-Nachschuss";
  }
  public String gameEventPenaltyMarginText() {
    return "Elfmeter-Nachschuss";
  }
  public String gameEventTouchdown() {
    return "Touchdown";
  }
  public String gameEventTouchdownText() {
    return "Touchdown";
  }
  public String gameEventPAT() {
    return "Extra Point";
  }
  public String gameEventPATText() {
    return "Extra Point";
  }
  public String gameEventPAT2() {
    return "2-Point Conversion";
  }
  public String gameEventPAT2Text() {
    return "2-Point Conversion";
  }
  public String gameEventFieldGoal() {
    return "Field Goal";
  }
  public String gameEventFieldGoalText() {
    return "Field Goal";
  }
  public String gameEventSafety() {
    return "Safety";
  }
  public String gameEventSafetyText() {
    return "Safety";
  }
  public String gameEventTurnover() {
    return "Turnover";
  }
  public String gameEventTurnoverText() {
    return "Turnover";
  }
  public String gameEventPunt() {
    return "Punt";
  }
  public String gameEventPuntText() {
    return "Punt";
  }
  public String gameEventYellowFlag() {
    return "Penalty";
  }
  public String gameEventYellowFlagText() {
    return "Penalty";
  }
  public String gameEventGreenCardText() {
    return "Grüne Karte";
  }
  public String gameEventGreenCard() {
    return "Grüne Karte";
  }
  public String gameEventBlueCardText() {
    return "Blaue Karte";
  }
  public String gameEventBlueCard() {
    return "Blaue Karte";
  }
  public String gameEventPenaltyStroke() {
    return "Siebenmeter";
  }
  public String gameEventPenaltyStrokeText() {
    return "Siebenmeter";
  }
  public String gameEventBully() {
    return "Bully";
  }
  public String gameEventBullyText() {
    return "Bully";
  }
  public String gameEventTimeoutText() {
    return "Timeout";
  }
  public String gameEventTimeout() {
    return "Timeout";
  }
  /**
   * Actions to continue or end a game, and a general loading text.
   */
  public String actionContinueTicker() {
    return "Spiel fortsetzen";
  }
  public String actionGameOver() {
    return "Spiel beenden";
  }
  public String loading() {
    return "lade Daten ...";
  }
  public String formCreateAwayPlayerFieldPlayerAltText() {
    return "Gastspieler eingeben";
  }
  public String formCreateHomePlayerFieldPlayerAltText() {
    return "Heimspieler eingeben";
  }
  public String formCreateHomeTeamFieldAltText() {
    return "Heimteam eingeben";
  }
  public String formCreateAwayTeamFieldAltText() {
    return "Gastteam eingeben";
  }
  public String formCreateNumberOfPhasesAltText() {
    return "Anzahl Spielphasen";
  }
  public String formCreateNumberOfPhasesTitle() {
    return "Anzahl Spielphasen";
  }
  /**
   * Joins four values into one rules summary. For example, (2, 45, 15, "Golden Goal") gives "2 ×
   * 45 Min, Verlängerung 15 Min, Golden Goal". The numbers are not pluralised, and an empty rules
   * string leaves a trailing comma and space.
   */
  public String formCreateRulesDescripion(int periods,int minutesPerPeriod,int overtimeMinutes,String rules) {
    return periods + " × " + minutesPerPeriod + " Min, Verlängerung " + overtimeMinutes + " Min, " + rules;
  }
  public String gameEventPenaltyCorner() {
    return "Strafecke";
  }
  public String gameEventPenaltyCornerText() {
    return "Strafecke";
  }
  public String formLineupSelectPlayerFieldAltText() {
    return "Spieler hinzufügen";
  }
  public String createTickerHintHeadline() {
    return "Hinweis";
  }
  /**
   * Explains what has to be configured online before a ticker can be created.
   * createTickerHintHeadline gives the heading shown above it.
   */
  public String createTickerOrganizationNotConfiguredText() {
    return "Es müssen zuerst Teams und Turniere/Ligen auf pro.liveblick.example konfiguriert werden, bevor ein Ticker angelegt werden kann.";
  }
  /**
   * Section headings for searching and filtering: channels, tournaments, teams, users and places.
   */
  public String organizations() {
    return "Channels";
  }
  public String tournaments() {
    return "Turniere / Ligen";
  }
  public String filterAllTournaments() {
    return "Alle";
  }
  public String teams() {
    return "Teams";
  }
  public String users() {
    return "Benutzer";
  }
  public String locations() {
    return "Orte";
  }
  /**
   * The logged-out home screen texts: a greeting, a button label and a short explanation.
   */
  public String homeScreenLoginTeaser() {
    return "Willkommen bei Liveblick!";
  }
  public String homeScreenLoginButton() {
    return "Teams suchen und folgen";
  }
  public String homeScreenLoginTeaserText() {
    return "Liveblick ist deine Live Sport-App. Suche und folge deinen Teams oder schreibe deinen eigenen Liveticker.";
  }
  /**
   * The two ticker-writing modes each have a button label and an explanation text.
   * tickerWriteInterstitialToggle labels the option to keep showing this choice.
   */
  public String tickerWriteVideoClipModeButton() {
    return "Starte VIDEO MODUS";
  }
  public String tickerWriteVideoClipModeText() {
    return "Wähle den neuen VIDEO MODUS, um kurze Clips von Momentaufnahmen zu erstellen und zu bearbeiten. Bitte stelle sicher, dass ein zuverlässiger Empfang und genügend Batterieleistung vorhanden ist.";
  }
  public String tickerWriteTextModeButton() {
    return "Starte TEXT MODUS";
  }
  public String tickerWriteTextModeText() {
    return "Wähle TEXT MODUS, um einen traditionellen Livecast zu erstellen. In jedem dieser Modi ist es immer möglich, zwischen ihnen zu wechseln, indem man einfach auf den Plus-Button klickt.";
  }
  public String tickerWriteInterstitialToggle() {
    return "Auswahldialog zukünftig anzeigen";
  }
  public String mainMenuAccountSettings() {
    return "Einstellungen";
  }
  /**
   * Builds an account-settings address by appending a fixed authenticate path and query to
   * baseUrl. The language parameter is fixed to German and the scope to account. clientId and
   * userId are inserted verbatim, so callers pass values that are already valid in a query.
   * baseUrl should have no trailing slash, because the appended path starts with one.
   */
  public String mainMenuAccountSettingsUrl(String baseUrl,String clientId,String userId) {
    return baseUrl + "/oauth/authenticate?_lang=de&client_id=" + clientId + "&scope=account&user_id=" + userId;
  }
  public String gameEventFoul() {
    return "Foul";
  }
  public String mainMenuImprintTitle() {
    return "Impressum";
  }
  public String mainMenuDataPrivacyTitle() {
    return "Datenschutz";
  }
  public String loadMore() {
    return "Mehr anzeigen";
  }
  /**
   * Start and end-of-game announcements. In the end texts, \n puts the score on its own line.
   */
  public String gameEventStart() {
    return "Ticker startet!";
  }
  /**
   * Takes the scores as ints. For example, (3, 2) gives "Spiel beendet!", then a line break, then
   * "Sudden Victory: 3:2". The numbers are printed as they are, home first.
   */
  public String gameEventSuddenVictoryEndgameWithScore(int homeScore,int awayScore) {
    return "Spiel beendet!\nSudden Victory: " + homeScore + ":" + awayScore;
  }
  /**
   * Takes the scores as Strings, so callers can pass already formatted values such as "2" and "1",
   * which give "Spiel beendet!" then a new line and "Endstand: 2:1". Home always comes first.
   */
  public String gameEventEndgameWithScore(String homeScore,String awayScore) {
    return "Spiel beendet!\nEndstand: " + homeScore + ":" + awayScore;
  }
  /**
   * Puts the sets line first, then a blank line (two \n), then the final score. For example,
   * ("3","1","25:20, 20:25") gives "Spiel beendet!", "Sätze: 25:20, 20:25", an empty line, and
   * "Endstand: 3:1".
   */
  public String gameEventEndgameWithScoreAndSets(String homeScore,String awayScore,String sets) {
    return "Spiel beendet!\nSätze: " + sets + "\n\nEndstand: " + homeScore + ":" + awayScore;
  }
  public String gameEventFreeThrow() {
    return "Freiwurf";
  }
  public String gameEventFreeThrowText() {
    return "Freiwurf";
  }
  /**
   * Takes minutes as a String and appends the plural noun. For example, "2" gives "2 Minuten". The
   * noun is always plural, so "1" gives "1 Minuten".
   */
  public String gameEventMinutes(String minutes) {
    return minutes + " Minuten";
  }
  /**
   * Like gameEventMinutes, with the game misconduct penalty added. For example, "5" gives "5
   * Minuten + Spieldauer-Disziplinarstrafe".
   */
  public String gameEventMinutesWithGameTimePenaltyEvent(String minutes) {
    return minutes + " Minuten + Spieldauer-Disziplinarstrafe";
  }
  /**
   * Minutes followed by the misconduct penalty. For example, "10" gives "10 Minuten
   * Disziplinarstrafe".
   */
  public String gameEventMinutesWithMisconductPenaltyEvent(String minutes) {
    return minutes + " Minuten Disziplinarstrafe";
  }
  public String gameEventFivePlusGameTimePenaltyEvent() {
    return "5 Minuten + Spieldauer-Disziplinarstrafe";
  }
  public String gameEventGameTimePenaltyEvent() {
    return "Spieldauer-Disziplinarstrafe";
  }
  public String gameEventMatchPenalty() {
    return "Matchstrafe";
  }
  public String gameEventMatchPenaltyText() {
    return "Matchstrafe";
  }
  public String gameEventFreeKick() {
    return "Freistoß";
  }
  public String gameEventFreeKickText() {
    return "Freistoß";
  }
  /**
   * The soccer penalty kick returns different words for the label and the text. The label gives
   * the formal term and the Text method the common one.
   */
  public String gameEventSoccerPenaltyKick() {
    return "Strafstoß";
  }
  public String gameEventSoccerPenaltyKickText() {
    return "Elfmeter";
  }
  public String formCreateTimingTypeNone() {
    return "Keine Zeitangabe";
  }
  /**
   * Labels for adding events and media while writing a ticker, including the video clip entries.
   */
  public String tickerWriteVideoAddEvent() {
    return "Ereignis hinzufügen";
  }
  public String tickerWriteVideoAddNewEvent() {
    return "Neues Ereignis";
  }
  public String tickerWriteVideoAddPreviousEvent() {
    return "Neueste";
  }
  public String tickerWriteAddMedia() {
    return "On Air";
  }
  public String lineupBlockCaptain() {
    return "Kapitän";
  }
  public String gameEventBlock() {
    return "Block";
  }
  public String gameEventBlockText() {
    return "Erfolgreicher Block";
  }
  public String gameEventFumble() {
    return "Fumble";
  }
  public String gameEventFumbleText() {
    return "Fumble";
  }
  public String gameEventInterceptionText() {
    return "Interception/Fumble-Return";
  }
  public String gameReasonInterceptionFumble() {
    return "Interception/Fumble-Return";
  }
  public String gameEventInterception() {
    return "Interception";
  }
  public String gameEventTurnoverOnDownsText() {
    return "Turnover On Downs";
  }
  public String gameEventTurnoverOnDowns() {
    return "Turnover On Downs";
  }
  public String sportstypeBadminton() {
    return "Badminton";
  }
  public String sportstypeBadmintonTeam() {
    return "Badminton Doppel";
  }
  public String sportstypeBeachVolleyball() {
    return "Beach Volleyball";
  }
  public String sportstypeNinepinsSprint120() {
    return "Sprint/Tandem 120";
  }
  public String sportstypeNinepinsSprint120Tournament() {
    return "Sprint/Tandem 120 Turnier";
  }
  public String gameEventTwoMinuteWarning() {
    return "Two-Minute Warning";
  }
  public String gameEventTwoMinuteWarningText() {
    return "Two-Minute Warning";
  }
  /**
   * Writes the substitute as an ordinal. For example, 2 gives "2. Auswechselspieler".
   */
  public String formGameEventSelectSubstitute(int number) {
    return number + ". Auswechselspieler";
  }
  public String scoreboardSuddenVictory() {
    return "SV";
  }
  public String scoreboardPoints() {
    return "Pkte";
  }
  public String formMatchCreatePlayer1() {
    return "Spieler 1";
  }
  public String formMatchCreatePlayer2() {
    return "Spieler 2";
  }
  public String actionEditMatchOpponentsSubstitute() {
    return "Auswechseln";
  }
  public String tickerWriteAddPhoto() {
    return "Foto";
  }
  public String tickerWriteAddVideo() {
    return "Video";
  }
  /**
   * The four texts of the block-user dialog: title, question, confirm and cancel.
   */
  public String dialogBlockTitle() {
    return "Benutzer ausblenden";
  }
  public String dialogBlockMessage() {
    return "Alle Live Ticker dieses Benutzers ausblenden?";
  }
  public String dialogBlockOk() {
    return "Ausblenden";
  }
  public String dialogBlockCancel() {
    return "Abbrechen";
  }
  public String contentNotEditableInApp() {
    return "Du kannst diesen Inhalt nur in der Web-App unter www.liveblick.example bearbeiten.";
  }
  /**
   * Texts for reporting content: the thank-you after a successful report, the retry message after
   * a failure, and the prompt asking for a reason.
   */
  public String formEditReportContentPostSuccess() {
    return "Danke für deine Mithilfe. Wenn wir feststellen, dass dieser Inhalt gegen die Liveblick-Regeln verstößt, werden wir entsprechende Maßnahmen ergreifen.";
  }
  public String formEditReportContentPostError() {
    return "Der Bericht konnte nicht gesendet werden. Bitte versuche es erneut.";
  }
  public String formEditReportContentTypeMessage() {
    return "Hilf uns das Problem zu verstehen. Was stimmt mit diesem Inhalt nicht?";
  }
  public String formEditEventImportanceTitle() {
    return "Als WICHTIG markieren";
  }
  /**
   * One label per report reason. formEditReportContentTypeTitle gives the heading above them.
   */
  public String formEditEventReportContentTypeSpam() {
    return "Spam";
  }
  public String formEditEventReportContentTypeViolence() {
    return "Gewalt";
  }
  public String formEditEventReportContentTypeNudity() {
    return "Nacktheit";
  }
  public String formEditEventReportContentTypeOther() {
    return "Sonstiges";
  }
  public String formEditEventReportContentTypeCopyright() {
    return "Urheberrechte";
  }
  /**
   * Importance levels for an event, from not marked to milestone. A milestone needs a title, which
   * is why formEditEventImportanceMilestoneAltText and formEditEventImportanceTitleMissing come
   * with it.
   */
  public String formEditEventImportanceNone() {
    return "Nicht markiert";
  }
  public String formEditEventImportanceInPlace() {
    return "Als wichtig markiert";
  }
  public String formEditEventImportanceSticky() {
    return "Sticky + Hervorgehoben";
  }
  public String formEditEventImportanceStickyNoHighlight() {
    return "Sticky";
  }
  public String formEditEventImportanceMilestone() {
    return "Meilenstein";
  }
  public String formEditReportContentTypeTitle() {
    return "Grund";
  }
  public String formEditEventImportanceMilestoneAltText() {
    return "Titel des Meilensteins";
  }
  public String formEditEventImportanceTitleMissing() {
    return "Meilensteine benötigen einen Titel";
  }
  public String tickerWriteAddOnAir() {
    return "OnAir (BETA)";
  }
  public String tickerWriteAddVideoClip() {
    return "Instant Replay";
  }
  public String tickerWriteAddVideoClipSubtitle() {
    return "generali18n.tickerWriteAddVideoClipSubtitle";
  }
  public String gameEventWritePreGameStory() {
    return "Vorbericht schreiben";
  }
  public String formEditEventGamestateChoiceTitle() {
    return "Spielphase";
  }
  public String formEditEventGamestateChoiceAltTitle() {
    return "Spielphase";
  }
  public String formEditEventGamestateChoiceMissing() {
    return "Spielphase muss ausgewählt werden";
  }
  public String sportstypeMotoball() {
    return "Motoball";
  }
  public String actionItemDelete() {
    return "Löschen";
  }
  public String sportstypeConference() {
    return "Konferenz";
  }
  public String formCreateTickerSelectCurrent() {
    return "Ausgewählt";
  }
  /**
   * Adds the count in parentheses to formCreateTickerSelectCurrent's word. For example, 4 gives
   * "Ausgewählt (4)".
   */
  public String formCreateTickerSelectCurrentWithCount(int count) {
    return "Ausgewählt (" + count + ")";
  }
  public String formCreateTickerSelectSearch() {
    return "Suche";
  }
  public String tagEncoding() {
    return "Encoding";
  }
  public String tagDone() {
    return "Fertig";
  }
  public String actionItemAdd() {
    return "Hinzufügen";
  }
  public String sportstype() {
    return "Sportart";
  }
  public String tournament() {
    return "Liga/Turnier";
  }
  public String tag() {
    return "Tag";
  }
  /**
   * Timeframe filter choices. The weekday methods give the day names, and the relative methods
   * cover today, tomorrow, this and next week or month, plus broader ranges.
   */
  public String timeframeToday() {
    return "Heute";
  }
  public String timeframeTomorrow() {
    return "Morgen";
  }
  public String timeframeMonday() {
    return "Montag";
  }
  public String timeframeTuesday() {
    return "Dienstag";
  }
  public String timeframeWednesday() {
    return "Mittwoch";
  }
  public String timeframeThursday() {
    return "Donnerstag";
  }
  public String timeframeFriday() {
    return "Freitag";
  }
  public String timeframeSaturday() {
    return "Samstag";
  }
  public String timeframeSunday() {
    return "Sonntag";
  }
  public String timeframeThisWeek() {
    return "Diese Woche";
  }
  public String timeframeNextWeek() {
    return "Nächste Woche";
  }
  public String timeframeThisMonth() {
    return "Dieser Monat";
  }
  public String timeframeNextMonth() {
    return "Nächster Monat";
  }
  public String timeframeUpcoming() {
    return "Kommende";
  }
  public String timeframeCurrent() {
    return "Aktuelle";
  }
  public String timeframeFuture() {
    return "Zukünftige";
  }
  public String timeframeAll() {
    return "Alle";
  }
  public String timeframe() {
    return "Zeitraum";
  }
  public String filter() {
    return "Filter";
  }
  /**
   * Conference ticker form texts, including the empty states for no tickers selected, no search
   * result and no filter.
   */
  public String formCreateConferenceLivecasts() {
    return "Konferenzticker";
  }
  public String formCreateConferenceNoTickerSelected() {
    return "Keine Ticker ausgewählt";
  }
  public String formCreateconferenceNoSearchResult() {
    return "Keine Suchergebnisse gefunden";
  }
  public String formCreateconferenceNoFilters() {
    return "Kein Filter ausgewählt";
  }
  public String tagUploaded() {
    return "Hochgeladen";
  }
  public String actionEventCopyToConference() {
    return "In die Konferenz kopieren";
  }
  public String actionConferenceAllEvents() {
    return "Alle Ereignisse";
  }
  public String actionConferenceOnlyImportantEvents() {
    return "Nur wichtige Ereignisse";
  }
  /**
   * Soccer penalty kicks split by cause. Each has a label and an exclamation-marked Text, along
   * with prompts for the team and the players involved.
   */
  public String gameEventSoccerPenaltyKickHand() {
    return "Handelfmeter";
  }
  public String gameEventSoccerPenaltyKickFoul() {
    return "Foulelfmeter";
  }
  public String gameEventSoccerPenaltyKickFoulText() {
    return "Foulelfmeter!";
  }
  public String gameEventSoccerPenaltyKickHandText() {
    return "Handelfmeter!";
  }
  public String gameEventSoccerPenaltyKickTeamSelectTitle() {
    return "Elfmeter für";
  }
  public String gameEventSoccerPenaltyKickFoulPlayerSelectFoulee() {
    return "Gefoulter Spieler";
  }
  public String gameEventSoccerPenaltyKickFoulPlayerSelectFouler() {
    return "Begangen von";
  }
  public String gameEventOwnGoal() {
    return "Eigentor";
  }
  public String gameEventOwnGoalText() {
    return "Eigentor!";
  }
  public String gameEventGoalTeamSelect() {
    return "Tor für";
  }
  public String gameEventGoalPlayerSelect() {
    return "Torschütze";
  }
  public String gameEventGoalOtherPlayerSelect() {
    return "Assist";
  }
  /**
   * Appends the assist marker in parentheses after the player. For example, "Müller" gives "Müller
   * (Assist)".
   */
  public String gameEventGoalTextPartOtherPlayer(String player) {
    return player + " (Assist)";
  }
  public String gameEventSubstitutionPlayerSelect() {
    return "Ausgewechselt";
  }
  public String gameEventSubstitutionOtherPlayerSelect() {
    return "Eingewechselt";
  }
  /**
   * Labels the incoming player and ends with a full stop. For example, "Kim" gives "Eingewechselt:
   * Kim.". It is meant to be joined with gameEventSubstitutionTextPartPlayer.
   */
  public String gameEventSubstitutionTextPartOtherPlayer(String player) {
    return "Eingewechselt: " + player + ".";
  }
  /**
   * Labels the outgoing player and also ends with a full stop. For example, "Lee" gives
   * "Ausgewechselt: Lee.".
   */
  public String gameEventSubstitutionTextPartPlayer(String player) {
    return "Ausgewechselt: " + player + ".";
  }
  public String gameEventGoalOpportunity() {
    return "Chance";
  }
  public String gameEventGoalOpportunityText() {
    return "Torchance";
  }
  /**
   * Ice hockey missed-penalty outcomes: post, bar, outside and saved, each a one-word label.
   */
  public String gameEventIcehockeyPenaltyMissGoalPost() {
    return "Pfosten";
  }
  public String gameEventIcehockeyPenaltyMissText() {
    return "Vergebener Penalty von";
  }
  public String gameEventIcehockeyPenaltyMissGoalBar() {
    return "Latte";
  }
  public String gameEventIcehockeyPenaltyMissOutside() {
    return "Vorbei";
  }
  public String gameEventIcehockeyPenaltyMissCought() {
    return "Gehalten";
  }
  public String gameEventIcehockeyPenaltyMiss() {
    return "Vergeben";
  }
  /**
   * Wraps the keeper name in parentheses after "Gehalten von". For example, "Meier" gives
   * "(Gehalten von Meier)". The WithoutKeeper method gives a parenthesised phrase for when no
   * keeper is named.
   */
  public String gameEventIcehockeyPenaltyMissCoughtWithKeeper(String keeper) {
    return "(Gehalten von " + keeper + ")";
  }
  public String gameEventIcehockeyPenaltyMissCoughtWithoutKeeper() {
    return "(vom Torhüter gehalten)";
  }
  /**
   * Soccer missed-penalty texts. They mirror the ice hockey set, with shooter and keeper prompts
   * added.
   */
  public String gameEventSoccerPenaltyMissGoalPost() {
    return "Pfosten";
  }
  public String gameEventSoccerPenaltyMissText() {
    return "Vergebener Elfmeter von";
  }
  public String gameEventPenaltyMissShooter() {
    return "Schütze";
  }
  public String gameEventPenaltyMissKeeper() {
    return "Torwart";
  }
  public String gameEventSoccerPenaltyMissGoalBar() {
    return "Latte";
  }
  public String gameEventSoccerPenaltyMissOutside() {
    return "Vorbei";
  }
  public String gameEventSoccerPenaltyMissCought() {
    return "Gehalten";
  }
  public String gameEventSoccerPenaltyMiss() {
    return "Vergeben";
  }
  public String gameEventDirectFreeKick() {
    return "Direkter Freistoß";
  }
  public String gameEventIndirectFreeKick() {
    return "Indirekter Freistoß";
  }
  /**
   * The reason picker's title. The methods after it list fouls and penalties to choose from.
   */
  public String formEventSelectReasonTitle() {
    return "Grund";
  }
  public String gameEventUnsportsmanlikeConduct() {
    return "Unsportliches Verhalten";
  }
  public String gameEventDelayOfGame() {
    return "Spielverzögerung";
  }
  public String gameEventDissentByWordOrAction() {
    return "Meckern";
  }
  public String gameEventHolding() {
    return "Halten";
  }
  public String gameEventSlashing() {
    return "Stockschlag";
  }
  public String gameEventSlewFooting() {
    return "Bein stellen";
  }
  public String gameEventIllegalSubstitution() {
    return "Wechselfehler";
  }
  public String gameEventTooManyMenOnTheIce() {
    return "Spieler am Eis";
  }
  public String gameEventCrossCheck() {
    return "Cross Check";
  }
  public String gameEventCharging() {
    return "Unerlaubter Körperangriff";
  }
  public String gameEventRunOnly() {
    return "Run";
  }
  public String gameEventPass() {
    return "Pass";
  }
  public String gameEventPuntReturn() {
    return "Punt Return";
  }
  public String gameEventKickReturn() {
    return "Kick Return";
  }
  /**
   * Penalty reasons, each returned as a fixed German term for one kind of infraction.
   */
  public String gameEventReasonRoughing() {
    return "Unnötige Härte";
  }
  public String gameEventReasonIllegalCheckToTheHead() {
    return "Check gegen Kopf oder Nacken";
  }
  public String gameEventReasonHooking() {
    return "Haken";
  }
  public String gameEventReasonAbuseOfOfficials() {
    return "Reklamieren";
  }
  public String gameEventReasonStickChecking() {
    return "Check mit dem Stock";
  }
  public String gameEventReasonIllegalEquipment() {
    return "Gefährliche Ausrüstung";
  }
  public String gameEventReasonDivingOrEmbellishment() {
    return "Schwalbe oder Täuschung";
  }
  public String gameEventReasonHeadButting() {
    return "Kopfstoß";
  }
  public String gameEventReasonStickHolding() {
    return "Halten des Stocks";
  }
  public String gameEventReasonKicking() {
    return "Kicken";
  }
  public String gameEventGoalPrevention() {
    return "Torchancen-Verhinderung";
  }
  public String gameEventReasonBenchMinor() {
    return "Kleine Bankstrafe";
  }
  public String gameEventReasonBoarding() {
    return "Bandencheck";
  }
  public String gameEventReasonInterference() {
    return "Behinderung";
  }
  public String gameEventReasonTripping() {
    return "Beinstellen";
  }
  public String gameEventReasonMisconductPenalty() {
    return "Disziplinarstrafe";
  }
  public String gameEventReasonElbowing() {
    return "Ellenbogencheck";
  }
  public String gameEventReasonFisticuffs() {
    return "Faustschlag";
  }
  public String gameEventReasonHighSticking() {
    return "Hoher Stock";
  }
  public String gameEventReasonKneeing() {
    return "Kniecheck";
  }
  public String gameEventReasonCheckingFromBehind() {
    return "Check von hinten";
  }
  public String gameEventReasonButtEnding() {
    return "Stockendstoss";
  }
  public String gameEventReasonSpearing() {
    return "Stockstich";
  }
  public String formEventSelectReasonAltText() {
    return "Grund";
  }
  /**
   * Headings for the ticker's meta information rows: tournament, location, start, last update,
   * spectators and officials.
   */
  public String tickerRowMetaHeadline() {
    return "Informationen";
  }
  public String tickerRowMetaTournament() {
    return "Liga/Turnier";
  }
  public String tickerRowMetaLocation() {
    return "Ort";
  }
  public String edit() {
    return "Bearbeiten";
  }
  public String tickerRowMetaStartsAt() {
    return "Beginn";
  }
  public String tickerRowMetaLastUpdated() {
    return "Zuletzt aktualisiert";
  }
  public String tickerRowMetaSpectators() {
    return "Zuschauer";
  }
  public String tickerRowMetaOfficials() {
    return "Offizielle";
  }
  /**
   * Roles of match officials, listed under the officials row.
   */
  public String gameOfficialReferee() {
    return "Schiedsrichter";
  }
  public String gameOfficialAssistant() {
    return "Assistent";
  }
  public String gameOfficialFouthOfficial() {
    return "Vierter Offizieller";
  }
  /**
   * Puts both bounds into the message in the order given. For example, (1, 99) gives "Zahl muss
   * zwischen 1 und 99 liegen". The method does not check that min is at most max.
   */
  public String formNumberFieldErrorOutOfBounds(int min,int max) {
    return "Zahl muss zwischen " + min + " und " + max + " liegen";
  }
  /**
   * Spectator count field title and placeholder.
   */
  public String formEditSpectatorCountFieldTitle() {
    return "Anzahl der Zuschauer";
  }
  public String formEditSpectatorCountAltText() {
    return "Anzahl der Zuschauer eingeben";
  }
  /**
   * Tag field texts for tickers and custom templates. Title and placeholder return the same words
   * in both places.
   */
  public String formCreateTagListAltText() {
    return "Keine Tags";
  }
  public String formCreateTagsAltText() {
    return "Tag...";
  }
  public String formCreateTagsTitle() {
    return "Tags";
  }
  public String formCustomTemplateTagTitle() {
    return "Tags";
  }
  public String formCustomTemplateTagAltText() {
    return "Tag...";
  }
  public String formCustomTemplateTagInvalidValue() {
    return "Ungültiger Tag";
  }
  public String actionEventEditMessageInline() {
    return "Nachricht hinzufügen";
  }
  /**
   * Soccer counterpart of the ice hockey keeper text. For example, "Meier" gives "(Gehalten von
   * Meier)".
   */
  public String gameEventSoccerPenaltyMissCoughtWithKeeper(String keeper) {
    return "(Gehalten von " + keeper + ")";
  }
  public String gameEventSoccerPenaltyMissCoughtWithoutKeeper() {
    return "(vom Torhüter gehalten)";
  }
  /**
   * Score type and score calculation labels, each one word naming what is counted or how it adds
   * up.
   */
  public String scoreTypeTime() {
    return "Zeit";
  }
  public String scoreTypePoint() {
    return "Punkte";
  }
  public String scoreTypePins() {
    return "Kegel";
  }
  public String scoreCalculationSingle() {
    return "Einzelwertung";
  }
  public String scoreCalculationAdd() {
    return "Aufrechnung";
  }
  public String scoreCalculationSubtract() {
    return "Punktabzug";
  }
  public String playerName() {
    return "Spieler";
  }
  public String teamName() {
    return "Mannschaft";
  }
  public String commentDeletedText() {
    return "Kommentar vom Reporter ausgeblendet";
  }
  public String actionEditRankedParticipants() {
    return "Teilnehmer bearbeiten";
  }
  public String rankedScoresAllParticipants() {
    return "Alle Spieler";
  }
  public String required() {
    return "Erforderlich";
  }
  public String selectionRequired() {
    return "Auswahl erforderlich";
  }
  /**
   * Organisation picker headings that split organisations into logged-in and logged-out.
   */
  public String orgaSelectLoggedInOrganizations() {
    return "Eingeloggte Organisationen";
  }
  public String orgaSelectLoggedOutOrganizations() {
    return "Ausgeloggte Organisationen";
  }
  /**
   * Media edit texts. The action label and the form title return the same wording.
   */
  public String actionEventMediaMessage() {
    return "Titel und Bildcredit bearbeiten";
  }
  public String formEditEditMediaTitle() {
    return "Titel";
  }
  public String formEditMediaCredit() {
    return "Bildcredit";
  }
  public String formEditMediaTitleAndCredit() {
    return "Titel und Bildcredit bearbeiten";
  }
  public String scoreGamestateChooseEditScore() {
    return "Ergebnis bearbeiten";
  }
  public String scoreGamestateChooseEditState() {
    return "Zeit und Datum bearbeiten";
  }
  /**
   * Darts labels. The leg event uses the same word in both its label and text forms.
   */
  public String sportstypeDarts() {
    return "Darts";
  }
  public String gameEventLeg() {
    return "Leg";
  }
  public String gameEventGameLegText() {
    return "Leg";
  }
  public String gameEventSeriousFoul() {
    return "Grobes Foul";
  }
  public String gameEventViolentConduct() {
    return "Tätlichkeit";
  }
  public String gameEventInsult() {
    return "Beleidigung";
  }
  /**
   * Privacy settings come in groups of title, toggle and explanation. For external tracking, the
   * title and toggle return the same word. The explanations use \n to start a new paragraph inside
   * one string.
   */
  public String privacyTitleExternalTracking() {
    return "Nutzerdatenerhebung";
  }
  public String privacyToggleExternalTracking() {
    return "Nutzerdatenerhebung";
  }
  public String privacyExplanationExternalTracking() {
    return "Wir verwenden Firebase Analytics, um hilfreiche Informationen über die Nutzung der App zu sammeln. Das hilft uns dabei, die App noch besser zu machen.\nDurch das Deaktivieren werden noch nicht gesendete Informationen auf dem Gerät gelöscht.";
  }
  public String privacyTitleCrashReporting() {
    return "Absturzberichte";
  }
  public String privacyToggleCrashReporting() {
    return "Absturzberichte sammeln";
  }
  public String privacyExplanationCrashReporting() {
    return "Wir verwenden Firebase Crashlytics, um im Falle eines Absturzes hilfreiche Informationen zur Ursache zu erhalten. Berichte können ggf. personenbezogene Daten enthalten. Es ist uns aber in der Regel nicht möglich, die Berichte nachträglich einzelnen Benutzern zuzuordnen.\nBerichte können entweder automatisch, mit vorheriger Nachfrage oder gar nicht gesendet werden.";
  }
  /**
   * Label for the crash-report option that asks before sending. It sits between sending
   * automatically and never sending, as the explanation text describes.
   */
  public String privacyToggleCrashReportingAskAlways() {
    return "Vor dem Senden fragen";
  }
  public String privacyTitleInternalTracking() {
    return "Statistiken";
  }
  public String privacyExplanationInternalTracking() {
    return "Wir erstellen anonyme Zugriffsstatistiken für Ticker. Dazu hat jede installierte App-Instanz ein pseudozufälliges Token zur Identifizierung. Die Zuordnung eines Tokens zu einem einzelnen Benutzer ist nicht möglich.";
  }
  /**
   * Button and confirmation texts for creating a new statistics token.
   */
  public String privacyResetButtonInternalTracking() {
    return "Token neu generieren";
  }
  public String privacyResetDoneInternalTracking() {
    return "Token wurde neu erstellt.";
  }
  /**
   * Title of the link to the full data privacy policy.
   */
  public String privacyDataPrivacyPolicyTitle() {
    return "Datenschutzerklärung";
  }
}
