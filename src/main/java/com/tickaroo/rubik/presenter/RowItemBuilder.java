/*
 * Builds a game's display title and a ticker summary row. The title comes from the first of three
 * meta info views (title, team, conference) that the cast yields. The ticker row pairs that title
 * with a subtitle of joined affiliations and the short-format start time.
 */
package com.tickaroo.rubik.presenter;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.i18n.IRubikDateTimeFormatter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper Class to build row items conforming to the rubik api spec
 */
@JsType
public class RowItemBuilder {

    /**
     * Exported to JavaScript by GWT. The casts are checked in order, so title meta wins over team
     * meta, and team meta wins over conference meta. Team games read "Home vs. Away" through the
     * team name formatter. If no view matches, a fixed placeholder text is returned.
     */
    @JsExport
    public static String buildTickerTitle(IRubikEnvironment env, IRenderingOptions opts, IGame game) {
        IBasicGameMetaInfo metaInfo = game.getMetaInfo();

        ITitleGameMetaInfo titleMeta = Helpers.nativeCast(env, metaInfo, ITitleGameMetaInfo.class);
        ITeamGameMetaInfo teamMeta = Helpers.nativeCast(env, metaInfo, ITeamGameMetaInfo.class);
        IConferenceGameMetaInfo confMeta = Helpers.nativeCast(env, metaInfo, IConferenceGameMetaInfo.class);

        if (titleMeta != null) {
            return titleMeta.getTitle();
        } else if (teamMeta != null) {
            return opts.getTeamNameFormatter().formatTeamObject(teamMeta.getHomeTeam()) + " vs. " + opts.getTeamNameFormatter().formatTeamObject(teamMeta.getAwayTeam());
        } else if (confMeta != null) {
            return confMeta.getTitle();
        } else {
            return "Unknown MetaInfo Type";
        }
    }

    public static IRowTicker buildRowTicker(IRubikEnvironment env, IRenderingOptions opts, IRubikSportstype sport, IGame game) {
        IRowTicker row = env.getApiFactory().createRowTicker();

        row.setTitle(buildTickerTitle(env, opts, game));

        List<String> subtitleElements = new ArrayList<>();
        // The subtitle has two parts, affiliations and start time, joined as "affiliations, time".
        subtitleElements.add(AffiliationFormat.joinAffiliations(opts.getAffiliationBuilder().buildAffiliations(env, opts, sport, game)));
        // The start time always uses the Short date-time format of the environment's locale.
        subtitleElements.add(env.locale().formatDateTime(game.getMetaInfo().getStartsAt(), IRubikDateTimeFormatter.DateTimeFormat.Short));
        row.setSubtitle(Helpers.join(", ", subtitleElements.toArray(new String[subtitleElements.size()])));

        return row;
    }

}
