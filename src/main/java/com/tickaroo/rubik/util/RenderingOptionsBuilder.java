/*
 * Fluent builder, exposed to JavaScript, that assembles the options read through
 * IRenderingOptions. The constructor writes a default profile, each with or without call
 * overwrites one setting and returns this, and reporterModeWithRights switches on groups of edit
 * flags from three rights booleans. All calls write straight into one RenderingOptions object, so
 * later calls win: a setting changed before reporterMode can be overridden by it.
 */
package com.tickaroo.rubik.util;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.names.TournamentNameFormat;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.IEventRowBuilder;
import com.tickaroo.rubik.presenter.ImagePlaceholderFormat;
import com.tickaroo.rubik.presenter.ScoreFormat;
import com.tickaroo.rubik.refs.ITickerRefBuilder;

@JsType
public class RenderingOptionsBuilder {

    /**
     * The single options object this builder changes; build returns this same reference, not a
     * copy, so calls made after build still change options already handed out.
     */
    RenderingOptions renderingOptions;

    @JsExport
    public RenderingOptionsBuilder() {
        // Defaults are full scores, HTTPS, the Row media version, Default name formats, no
        // placeholder image, and meta-info rows and team icons on, with raw states, list item and
        // video clips off; all else keeps the RenderingOptions field defaults.
        this.renderingOptions = new RenderingOptions();
        this.renderingOptions.setScoreFormat(ScoreFormat.Full);
        this.renderingOptions.setUseRawStates(false);
        this.renderingOptions.setUseHTTPS(true);
        this.renderingOptions.setIsListItem(false);
        this.renderingOptions.setPlayerNameFormatter(PlayerNameFormat.Default);
        this.renderingOptions.setTeamNameFormatter(TeamNameFormat.Default);
        this.renderingOptions.setTeamImagePlaceholderFormat(ImagePlaceholderFormat.None);
        this.renderingOptions.setTournamentNameFormatter(TournamentNameFormat.Default);
        this.renderingOptions.setShowMetaInfoRows(true);
        this.renderingOptions.setMediaVersion(MediaVersion.Row);
        this.renderingOptions.setShowTeamIcons(true);
        this.renderingOptions.setFeatureVideoClip(false);
    }

    public RenderingOptionsBuilder withTickerRefBuilder(ITickerRefBuilder tickerRefBuilder) {
        renderingOptions.setTickerRefBuilder(tickerRefBuilder);
        return this;
    }

    public RenderingOptionsBuilder withEventRowBuilder(IEventRowBuilder eventRowBuilder) {
        renderingOptions.setEventRowBuilder(eventRowBuilder);
        return this;
    }

    /**
     * The format enums are passed straight in as the formatter objects, so their values also act
     * as the name-formatter interfaces.
     */
    public RenderingOptionsBuilder withPlayerNameFormat(PlayerNameFormat fmt) {
        renderingOptions.setPlayerNameFormatter(fmt);
        return this;
    }

    public RenderingOptionsBuilder withMediaVersion(MediaVersion imageVersion) {
        renderingOptions.setMediaVersion(imageVersion);
        return this;
    }

    public RenderingOptionsBuilder withTeamNameFormat(TeamNameFormat fmt) {
        renderingOptions.setTeamNameFormatter(fmt);
        return this;
    }

    public RenderingOptionsBuilder withTeamImagePlaceholderFormat(ImagePlaceholderFormat teamImagePlaceholderFormat) {
        renderingOptions.setTeamImagePlaceholderFormat(teamImagePlaceholderFormat);
        return this;
    }

    public RenderingOptionsBuilder withTournamentNameFormat(TournamentNameFormat fmt) {
        renderingOptions.setTournamentNameFormatter(fmt);
        return this;
    }

    public RenderingOptionsBuilder withAffiliationFormat(AffiliationFormat affiliationFormat) {
        renderingOptions.setAffiliationBuilder(affiliationFormat);
        return this;
    }

    public RenderingOptionsBuilder withScoreFormat(ScoreFormat scoreFormat) {
        renderingOptions.setScoreFormat(scoreFormat);
        return this;
    }

    /**
     * reporterModeWithRights with edit rights but without full event rights forces raw states on,
     * so a false value has to be set after that call to last.
     */
    public RenderingOptionsBuilder withUseRawState(boolean useRawState) {
        renderingOptions.setUseRawStates(useRawState);
        return this;
    }

    /**
     * reporterModeWithRights turns incomplete media on whatever this value is, so a false set
     * earlier does not survive it.
     */
    public RenderingOptionsBuilder withIncompleteMedia(boolean incompleteMedia) {
        renderingOptions.setShowIncompleteMedia(incompleteMedia);
        return this;
    }


    public RenderingOptionsBuilder withFeatureVideoClip(boolean isVideoClip) {
        renderingOptions.setFeatureVideoClip(isVideoClip);
        return this;
    }

    /**
     * Disables showing team icons.
     */
    public RenderingOptionsBuilder withoutTeamIcons() {
        renderingOptions.setShowTeamIcons(false);
        return this;
    }

    /**
     * Only switches list-item mode on; the builder has no way back to false.
     */
    public RenderingOptionsBuilder isListItem() {
        renderingOptions.setIsListItem(true);
        return this;
    }

    /**
     * Equals edit rights without ticker rights or full event rights, which takes the second branch
     * below.
     */
    public RenderingOptionsBuilder reporterMode() {
        return reporterModeWithRights(true, false, false);
    }

    /**
     * Flags are only ever set to true here, so repeated calls accumulate. For example,
     * (true,false,false) enables scoreboard, ticker form, meta-info, event edit, delete-not-owned,
     * lineup edit and raw states; (true,false,true) enables only delete-not-owned and event edit;
     * (false,true,false) only ticker actions. Every case also enables unpublished events, editors
     * and incomplete media.
     */
    public RenderingOptionsBuilder reporterModeWithRights(boolean hasEditRights, boolean hasTickerRights, boolean hasFullEventRights) {

        if (hasTickerRights){
            renderingOptions.setShowEditTickerActions(true);
        }

        if (hasEditRights && hasFullEventRights) {
            renderingOptions.setShowDeleteNotOwnedEventActions(true);
            renderingOptions.setShowEditEventActions(true);
        }
        if (hasEditRights && !hasFullEventRights) {
            renderingOptions.setShowEditScoreboard(true);
            renderingOptions.setShowTickerForm(true);
            renderingOptions.setShowEditMetaInfoActions(true);
            renderingOptions.setShowEditEventActions(true);
            renderingOptions.setShowDeleteNotOwnedEventActions(true);
            renderingOptions.setShowLineupEdit(true);
            renderingOptions.setUseRawStates(true);
        }
        renderingOptions.setShowUnpublishedEvents(true);

        renderingOptions.setShowEditors(true);
        renderingOptions.setShowIncompleteMedia(true);

        return this;
    }


    public RenderingOptionsBuilder withoutMedia() {
        renderingOptions.setShowMedia(false);
        return this;
    }

    /**
     * Must come after reporterMode or reporterModeWithRights, which would otherwise switch event
     * editing back on.
     */
    public RenderingOptionsBuilder withoutEditEventActions() {
        renderingOptions.setShowEditEventActions(false);
        return this;
    }

    public IRenderingOptions build() {

        return renderingOptions;
    }

}
