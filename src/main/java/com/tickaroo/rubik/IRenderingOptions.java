/*
 * Rendering configuration made of boolean switches and helper objects. The switches cover which
 * edit actions, media, editors and meta rows to show, unpublished events and incomplete media,
 * HTTPS use, list-item display, video clips and raw states. The helpers are formatters and
 * builders for tournament, team and player names, affiliations, ticker refs and event rows, along
 * with the media version, the team image placeholder format and the score format. Unlike most
 * interfaces here it carries no JsType annotation, so it is not exposed to JavaScript the same
 * way.
 */
package com.tickaroo.rubik;

import com.tickaroo.rubik.names.IPlayerNameFormatter;
import com.tickaroo.rubik.names.ITeamNameFormatter;
import com.tickaroo.rubik.names.ITournamentNameFormatter;
import com.tickaroo.rubik.presenter.IAffiliationBuilder;
import com.tickaroo.rubik.presenter.IEventRowBuilder;
import com.tickaroo.rubik.presenter.ImagePlaceholderFormat;
import com.tickaroo.rubik.presenter.ScoreFormat;
import com.tickaroo.rubik.refs.ITickerRefBuilder;
import com.tickaroo.rubik.util.MediaVersion;

public interface IRenderingOptions {

    boolean showLineupEdit();
    boolean showTeamIcons();
    boolean showMedia();
    boolean showTickerForm();
    boolean showEditScoreboard();
    boolean showEditTickerActions();
    boolean showEditEventActions();
    boolean showEditMetaInfoActions();
    boolean showDeleteNotOwnedEventActions();
    boolean showEditors();
    boolean showMetaInfoRows();
    boolean useHTTPS();
    boolean showUnpublishedEvents();
    boolean showIncompleteMedia();
    boolean isListItem();


    ITournamentNameFormatter getTournamentNameFormatter();
    ITeamNameFormatter getTeamNameFormatter();
    IPlayerNameFormatter getPlayerNameFormatter();
    IAffiliationBuilder getAffiliationBuilder();

    MediaVersion getMediaVersion();

    ITickerRefBuilder getTickerRefBuilder();

    ImagePlaceholderFormat getTeamImagePlaceholderFormat();

    boolean featureVideoClips();
    boolean useRawStates();
    ScoreFormat getScoreFormat();
    IEventRowBuilder getEventRowBuilder();
}
