/*
 * Mutable, package-private implementation of IRenderingOptions that holds the flags and formatter
 * objects callers read through its getters. RenderingOptionsBuilder creates one instance, fills it
 * through the setters and hands it out from build, so each getter returns the last value set.
 * Fields the builder never touches keep the defaults declared here: false or null for most, true
 * for showMedia, and non-null objects for the affiliation, event-row and ticker-ref builders.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.names.IPlayerNameFormatter;
import com.tickaroo.rubik.names.ITeamNameFormatter;
import com.tickaroo.rubik.names.ITournamentNameFormatter;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.EventRowBuilderWrapper;
import com.tickaroo.rubik.presenter.IAffiliationBuilder;
import com.tickaroo.rubik.presenter.IEventRowBuilder;
import com.tickaroo.rubik.presenter.ImagePlaceholderFormat;
import com.tickaroo.rubik.presenter.ScoreFormat;
import com.tickaroo.rubik.refs.ITickerRefBuilder;
import com.tickaroo.rubik.refs.NullTickerRefBuilder;

/**
 * No setter validates its input and there is no copy or reset, so an instance reflects every
 * setter call in sequence.
 */
class RenderingOptions implements IRenderingOptions {

    /**
     * Defaults to false; only the builder's isListItem call turns it on.
     */
    private boolean isListItem;
    private IPlayerNameFormatter playerNameFormatter;
    private ITeamNameFormatter teamNameFormatter;
    private ImagePlaceholderFormat teamImagePlaceholderFormat;
    private ITournamentNameFormatter tournamentNameFormatter;
    /**
     * Set by withIncompleteMedia, and forced to true by reporterModeWithRights whatever was set
     * before.
     */
    private boolean showIncompleteMedia;
    /**
     * The builder constructor sets this to true and offers no method that clears it.
     */
    private boolean useHTTPS;
    /**
     * From here through showEditors the flags stay false until reporterModeWithRights sets them;
     * of these, only showEditEventActions can be switched back off, through
     * withoutEditEventActions.
     */
    private boolean showEditScoreboard;
    private boolean showEditEventActions;
    private boolean showEditMetaInfoActions;
    private boolean showDeleteNotOwnedEventActions;
    private boolean showUnpublishedEvents;
    private boolean showEditors;
    /**
     * False by default; reporterModeWithRights with edit rights but without full event rights
     * forces it to true.
     */
    private boolean useRawStates;
    /**
     * The only boolean that defaults to true at its declaration; withoutMedia is the way to clear
     * it.
     */
    private boolean showMedia = true;
    /**
     * Backs the featureVideoClips getter, whose name is plural while the field's is singular.
     */
    private boolean featureVideoClip;
    private boolean showLineupEdit;
    /**
     * AffiliationFormat.None also serves as an IAffiliationBuilder, so the getter returns a
     * non-null builder even if withAffiliationFormat is never called.
     */
    private IAffiliationBuilder affiliationBuilder = AffiliationFormat.None;
    /**
     * Each instance gets its own wrapper object rather than a shared one.
     */
    private IEventRowBuilder eventRowBuilder = new EventRowBuilderWrapper();
    /**
     * Shared null-object instance, replaced only through setTickerRefBuilder.
     */
    private ITickerRefBuilder tickerRefBuilder = NullTickerRefBuilder.instance;
    /**
     * scoreFormat and mediaVersion start as null here; the builder constructor sets Full and Row.
     */
    private ScoreFormat scoreFormat;
    private MediaVersion mediaVersion;
    private boolean showMetaInfoRows;
    private boolean showEditTickerActions;
    private boolean showTickerForm;
    /**
     * False here, but the builder constructor sets it to true and withoutTeamIcons clears it
     * again.
     */
    private boolean showTeamIcons;

    @Override
    public ITickerRefBuilder getTickerRefBuilder() {
        return tickerRefBuilder;
    }

    @Override
    public IPlayerNameFormatter getPlayerNameFormatter() {
        // Null unless set; the builder constructor installs PlayerNameFormat.Default, and likewise
        // the Default formats for teams and tournaments.
        return playerNameFormatter;
    }

    @Override
    public ITeamNameFormatter getTeamNameFormatter() {
        return teamNameFormatter;
    }

    @Override
    public ImagePlaceholderFormat getTeamImagePlaceholderFormat() {
        // The builder defaults this to ImagePlaceholderFormat.None rather than null.
        return teamImagePlaceholderFormat;
    }

    @Override
    public ITournamentNameFormatter getTournamentNameFormatter() {
        return tournamentNameFormatter;
    }


    @Override
    public IAffiliationBuilder getAffiliationBuilder() {
        return affiliationBuilder;
    }

    @Override
    public IEventRowBuilder getEventRowBuilder() {
        return eventRowBuilder;
    }

    @Override
    public boolean showIncompleteMedia() {
        return showIncompleteMedia;
    }

    @Override
    public boolean useHTTPS() {
        return useHTTPS;
    }

    @Override
    public boolean showUnpublishedEvents() {
        return showUnpublishedEvents;
    }

    @Override
    public boolean showEditScoreboard() {
        return showEditScoreboard;
    }

    @Override
    public boolean showEditEventActions() {
        return showEditEventActions;
    }

    @Override
    public boolean showEditMetaInfoActions() {
        return showEditMetaInfoActions;
    }

    @Override
    public boolean showDeleteNotOwnedEventActions() {
        return showDeleteNotOwnedEventActions;
    }

    @Override
    public boolean showTickerForm() {
        return showTickerForm;

    }

    @Override
    public boolean showEditors() {
        return showEditors;
    }

    @Override
    public boolean showLineupEdit() {
        return showLineupEdit;
    }

    @Override
    public boolean showMedia() {
        return showMedia;
    }

    @Override
    public boolean isListItem() {
        return isListItem;
    }

    @Override
    public boolean useRawStates() {
        return useRawStates;
    }

    @Override
    public ScoreFormat getScoreFormat() {
        return scoreFormat;
    }

    @Override
    public MediaVersion getMediaVersion() {
        return mediaVersion;
    }

    @Override
    public boolean showMetaInfoRows() {
        return showMetaInfoRows;
    }

    @Override
    public boolean showEditTickerActions() {
        return showEditTickerActions;
    }

    /**
     * Accepts null, which replaces the null-object default and makes getTickerRefBuilder return
     * null.
     */
    public void setTickerRefBuilder(ITickerRefBuilder tickerRefBuilder) {
        this.tickerRefBuilder = tickerRefBuilder;
    }


    public void setPlayerNameFormatter(IPlayerNameFormatter playerNameFormatter) {
        this.playerNameFormatter = playerNameFormatter;
    }

    public void setTeamNameFormatter(ITeamNameFormatter teamNameFormatter) {
        this.teamNameFormatter = teamNameFormatter;
    }

    public void setTeamImagePlaceholderFormat(ImagePlaceholderFormat teamImagePlaceholderFormat) {
        this.teamImagePlaceholderFormat = teamImagePlaceholderFormat;
    }

    public void setTournamentNameFormatter(ITournamentNameFormatter tournamentNameFormatter) {
        this.tournamentNameFormatter = tournamentNameFormatter;
    }


    public void setEventRowBuilder(IEventRowBuilder eventRowBuilder) {
        this.eventRowBuilder = eventRowBuilder;
    }

    public void setAffiliationBuilder(IAffiliationBuilder affiliationBuilder) {
        this.affiliationBuilder = affiliationBuilder;
    }

    public void setShowIncompleteMedia(boolean showIncompleteMedia) {
        this.showIncompleteMedia = showIncompleteMedia;
    }

    public void setUseHTTPS(boolean useHTTPS) {
        this.useHTTPS = useHTTPS;
    }

    public void setShowEditScoreboard(boolean showEditScoreboard) {
        this.showEditScoreboard = showEditScoreboard;
    }

    public void setShowEditEventActions(boolean showEditEventActions) {
        this.showEditEventActions = showEditEventActions;
    }

    public void setShowEditMetaInfoActions(boolean showEditMetaInfoActions) {
        this.showEditMetaInfoActions = showEditMetaInfoActions;
    }

    public void setShowDeleteNotOwnedEventActions(boolean showDeleteNotOwnedEventActions) {
        this.showDeleteNotOwnedEventActions = showDeleteNotOwnedEventActions;
    }

    public void setShowUnpublishedEvents(boolean showUnpublishedEvents) {
        this.showUnpublishedEvents = showUnpublishedEvents;
    }

    public void setShowEditors(boolean showEditors) {
        this.showEditors = showEditors;
    }

    public void setShowMedia(boolean showMedia) {
        this.showMedia = showMedia;
    }

    public void setShowLineupEdit(boolean showLineupEdit) {
        this.showLineupEdit = showLineupEdit;
    }

    public void setIsListItem(boolean isListItem) {
        this.isListItem = isListItem;
    }

    public void setUseRawStates(boolean useRawStates) {
        this.useRawStates = useRawStates;
    }

    /**
     * Any value, null included, is stored as it is; the builder passes on whatever
     * withMediaVersion receives.
     */
    public void setMediaVersion(MediaVersion mediaVersion) {
        this.mediaVersion = mediaVersion;
    }

    public void setScoreFormat(ScoreFormat scoreFormat) {
        this.scoreFormat = scoreFormat;
    }

    public void setShowMetaInfoRows(boolean showMetaInfoRows) {
        this.showMetaInfoRows = showMetaInfoRows;
    }

    public void setShowEditTickerActions(boolean showEditTickerActions) {
        this.showEditTickerActions = showEditTickerActions;
    }

    public void setShowTickerForm(boolean showTickerForm) {
        this.showTickerForm = showTickerForm;
    }

    public void setShowTeamIcons(boolean showTeamIcons) {
        this.showTeamIcons = showTeamIcons;
    }

    /**
     * True by the builder's default, false after withoutTeamIcons.
     */
    @Override
    public boolean showTeamIcons() {
        return showTeamIcons;
    }

    @Override
    public boolean featureVideoClips() {
        // Returns the featureVideoClip field, which the builder defaults to false.
        return featureVideoClip;
    }

    public void setFeatureVideoClip(boolean featureVideoClip) {
        this.featureVideoClip = featureVideoClip;
    }
}
