/*
 * Holds one instance of every sportstype and wraps them in sportstype groups, so each manager
 * built here shares these same objects. Most groups wrap a single sportstype. The badminton,
 * ninepins and tennis groups list several members and get their title from the locale. The
 * constructor gathers the fields into group arrays, sportstype arrays and a default filter of id
 * strings. Each create method passes five such arrays to RubikSportstypeManagerImpl, often adding
 * or dropping entries with Helpers.concat and Helpers.without, and then switches feature flags on
 * the result.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.sportstypes.AmericanFootball;
import com.tickaroo.rubik.sportstypes.Badminton;
import com.tickaroo.rubik.sportstypes.BadmintonTeam;
import com.tickaroo.rubik.sportstypes.Baseball;
import com.tickaroo.rubik.sportstypes.Basketball;
import com.tickaroo.rubik.sportstypes.BeachVolleyball;
import com.tickaroo.rubik.sportstypes.Blog;
import com.tickaroo.rubik.sportstypes.Bodo;
import com.tickaroo.rubik.sportstypes.Budo;
import com.tickaroo.rubik.sportstypes.Conference;
import com.tickaroo.rubik.sportstypes.Darts;
import com.tickaroo.rubik.sportstypes.FieldHockey;
import com.tickaroo.rubik.sportstypes.Floorball;
import com.tickaroo.rubik.sportstypes.Futsal;
import com.tickaroo.rubik.sportstypes.Generic;
import com.tickaroo.rubik.sportstypes.Handball;
import com.tickaroo.rubik.sportstypes.Icehockey;
import com.tickaroo.rubik.sportstypes.Motoball;
import com.tickaroo.rubik.sportstypes.News;
import com.tickaroo.rubik.sportstypes.NewsBeta;
import com.tickaroo.rubik.sportstypes.Ninepins100;
import com.tickaroo.rubik.sportstypes.Ninepins120;
import com.tickaroo.rubik.sportstypes.Ninepins120Ko;
import com.tickaroo.rubik.sportstypes.Ninepins120Sprint;
import com.tickaroo.rubik.sportstypes.Ninepins120SprintTournament;
import com.tickaroo.rubik.sportstypes.RugbyUnion;
import com.tickaroo.rubik.sportstypes.Soccer;
import com.tickaroo.rubik.sportstypes.Softball;
import com.tickaroo.rubik.sportstypes.TableTennis;
import com.tickaroo.rubik.sportstypes.Tennis;
import com.tickaroo.rubik.sportstypes.TennisTeamScoring;
import com.tickaroo.rubik.sportstypes.Volleyball;
import com.tickaroo.rubik.sportstypes.ranked.Ninepins120Ranked;
import com.tickaroo.rubik.sportstypes.ranked.Ninepins120TeamRanked;
import com.tickaroo.rubik.sportstypes.ranked.Triathlon;
import com.tickaroo.rubik.util.Helpers;

/**
 * Creates the most common SportstypeManagers.
 */
@JsType
public class RubikFactory {

    /**
     * The different Sportstypes.
     */
    public final AmericanFootball americanFootball = new AmericanFootball();
    /**
     * Instance field initializers run in textual order, so these sportstype fields must stay above
     * the group fields that reference them. Referencing one by simple name before its declaration
     * would not compile.
     */
    public final Badminton badminton = new Badminton();
    public final BadmintonTeam badmintonTeam = new BadmintonTeam();
    public final BeachVolleyball beachVolleyball = new BeachVolleyball();
    public final Baseball baseball = new Baseball();
    public final Basketball basketball = new Basketball();
    public final Blog blog = new Blog();
    public final Bodo bodo = new Bodo();
    public final Budo budo = new Budo();
    public final Conference conference = new Conference();
    public final Darts darts = new Darts();
    public final FieldHockey fieldHockey = new FieldHockey();
    public final Floorball floorball = new Floorball();
    public final Generic generic = new Generic();
    public final Handball handball = new Handball();
    public final Icehockey icehockey = new Icehockey();
    public final Motoball motoball = new Motoball();
    public final News news = new News();
    public final NewsBeta newsBeta = new NewsBeta();
    public final Ninepins100 ninepins100 = new Ninepins100();
    public final Ninepins120 ninepins120 = new Ninepins120();
    /**
     * These two, with triathlon, come from the ranked package. They are the entries that several
     * create methods strip out with Helpers.without.
     */
    public final Ninepins120Ranked ninepins120Ranked = new Ninepins120Ranked();
    public final Ninepins120TeamRanked ninepins120TeamRanked = new Ninepins120TeamRanked();
    public final Ninepins120Ko ninepins120ko = new Ninepins120Ko();
    public final Ninepins120Sprint ninepins120sprint = new Ninepins120Sprint();
    public final Ninepins120SprintTournament ninepins120sprintTournament = new Ninepins120SprintTournament();
    public final RugbyUnion rugbyUnion = new RugbyUnion();
    public final Soccer soccer = new Soccer();
    public final Triathlon triathlon = new Triathlon();
    public final Futsal futsal = new Futsal();
    public final Softball softball = new Softball();
    public final TableTennis tableTennis = new TableTennis();
    public final Tennis tennis = new Tennis();
    public final TennisTeamScoring tennisTeamScoring = new TennisTeamScoring();
    public final Volleyball volleyball = new Volleyball();

    /**
     * Sportstype Groups.
     */
    public final IRubikSportstypeGroup americanFootballGroup = new RubikSportstypeGroupImpl(americanFootball);
    /**
     * Unlike the single-sportstype groups, this one supplies its own id and member list and
     * borrows its icon from the badminton instance. That instance is already set because it is
     * declared above.
     */
    public final IRubikSportstypeGroup badmintonGroup = new RubikSportstypeGroupImpl(
            "badminton_group",
            badminton.getIcon(),
            new IRubikSportstype[]{
                    badminton,
                    badmintonTeam
            }) {
        // The group title comes from the environment's locale at call time, not from a member
        // sportstype, so it follows whatever locale the caller passes in.
        @Override
        public String getTitle(IRubikEnvironment environment) {
            return environment.locale().general().sportstypeGroupBadminton();
        }
    };
    /**
     * The one-argument constructor is used for every group that holds a single sportstype. Only
     * the badminton, both ninepins and the tennis groups pass an explicit id, icon and member
     * array.
     */
    public final IRubikSportstypeGroup beachVolleyballGroup = new RubikSportstypeGroupImpl(beachVolleyball);
    public final IRubikSportstypeGroup baseballSportstypeGroup = new RubikSportstypeGroupImpl(baseball);
    public final IRubikSportstypeGroup basketballSportstypeGroup = new RubikSportstypeGroupImpl(basketball);
    public final IRubikSportstypeGroup blogSportstypeGroup = new RubikSportstypeGroupImpl(blog);
    /**
     * The bodo group, like newsBetaSportstypeGroup below, is in neither allGroups nor
     * allGroupsWithoutRanked. It reaches a manager only where a create method concatenates it
     * explicitly: the staging methods for bodo, the beta and several app methods for newsBeta.
     */
    public final IRubikSportstypeGroup bodoSportstypeGroup = new RubikSportstypeGroupImpl(bodo);
    public final IRubikSportstypeGroup budoSportstypeGroup = new RubikSportstypeGroupImpl(budo);
    public final IRubikSportstypeGroup conferenceSportstypeGroup = new RubikSportstypeGroupImpl(conference);
    public final IRubikSportstypeGroup dartsSportstypeGroup = new RubikSportstypeGroupImpl(darts);
    public final IRubikSportstypeGroup fieldHockeyGroup = new RubikSportstypeGroupImpl(fieldHockey);
    public final IRubikSportstypeGroup floorballSportstypeGroup = new RubikSportstypeGroupImpl(floorball);
    public final IRubikSportstypeGroup genericSportstypeGroup = new RubikSportstypeGroupImpl(generic);
    public final IRubikSportstypeGroup handballSportstypeGroup = new RubikSportstypeGroupImpl(handball);
    public final IRubikSportstypeGroup icehockeySportstypeGroup = new RubikSportstypeGroupImpl(icehockey);
    public final IRubikSportstypeGroup motoballSportstypeGroup = new RubikSportstypeGroupImpl(motoball);
    public final IRubikSportstypeGroup newsSportstypeGroup = new RubikSportstypeGroupImpl(news);
    public final IRubikSportstypeGroup newsBetaSportstypeGroup = new RubikSportstypeGroupImpl(newsBeta);
    /**
     * Despite its name, this group wraps only triathlon; the two ranked ninepins types sit in
     * ninepinsSportstypeGroup instead. It appears in allGroups but not in allGroupsWithoutRanked.
     */
    public final IRubikSportstypeGroup rankedGroup = new RubikSportstypeGroupImpl(triathlon);
    /**
     * Seven members, including both ranked ninepins types. The icon is a fixed string rather than
     * taken from a member, and the id "ninepins" is shared with
     * ninepinsSportstypeGroupWithoutRanked.
     */
    public final IRubikSportstypeGroup ninepinsSportstypeGroup = new RubikSportstypeGroupImpl(
            "ninepins",
            "tik-iconpack://icon_ninepins.svg",
            new IRubikSportstype[]{
                    ninepins100,
                    ninepins120,
                    ninepins120ko,
                    ninepins120sprint,
                    ninepins120sprintTournament,
                    ninepins120Ranked,
                    ninepins120TeamRanked
            }) {
        @Override
        public String getTitle(IRubikEnvironment environment) {
            return environment.locale().general().sportstypeGroupNinepins();
        }
    };
    /**
     * Same id, icon and title as ninepinsSportstypeGroup, but the two ranked types are left out,
     * giving five members. allGroupsWithoutRanked uses this group in place of the full one, so
     * each array carries exactly one group with the "ninepins" id.
     */
    public final IRubikSportstypeGroup ninepinsSportstypeGroupWithoutRanked = new RubikSportstypeGroupImpl(
            "ninepins",
            "tik-iconpack://icon_ninepins.svg",
            new IRubikSportstype[]{
                    ninepins100,
                    ninepins120,
                    ninepins120ko,
                    ninepins120sprint,
                    ninepins120sprintTournament
            }) {
        @Override
        public String getTitle(IRubikEnvironment environment) {
            return environment.locale().general().sportstypeGroupNinepins();
        }
    };
    public final IRubikSportstypeGroup rugbyUnionSportstypeGroup = new RubikSportstypeGroupImpl(rugbyUnion);
    public final IRubikSportstypeGroup soccerSportstypeGroup = new RubikSportstypeGroupImpl(soccer);
    public final IRubikSportstypeGroup futsalSportstypeGroup = new RubikSportstypeGroupImpl(futsal);
    public final IRubikSportstypeGroup softballSportstypeGroup = new RubikSportstypeGroupImpl(softball);
    public final IRubikSportstypeGroup tableTennisSportstypeGroup = new RubikSportstypeGroupImpl(tableTennis);
    /**
     * Bundles the plain tennis type with tennisTeamScoring under one id. Its icon is read from the
     * tennis instance, which is initialized above.
     */
    public final IRubikSportstypeGroup tennisSportstypeGroup = new RubikSportstypeGroupImpl(
            "tennis", tennis.getIcon(),
            new IRubikSportstype[]{
                    tennis,
                    tennisTeamScoring
            }) {
        @Override
        public String getTitle(IRubikEnvironment environment) {
            return environment.locale().general().sportstypeGroupTennis();
        }
    };
    public final IRubikSportstypeGroup volleyballSportstypeGroup = new RubikSportstypeGroupImpl(volleyball);

    /**
     * A List of all Sportstypegroups.
     */
    public final IRubikSportstypeGroup[] allGroups;
    /**
     * Differs from allGroups in three ways. The ninepins group is swapped for its variant without
     * ranked types, rankedGroup is dropped, and blog sits before baseball. That gives 24 groups
     * against 25.
     */
    public final IRubikSportstypeGroup[] allGroupsWithoutRanked;

    /**
     * Holds 33 of the 35 sportstype fields: everything except bodo and newsBeta. The create
     * methods add those two back only where wanted.
     */
    public final IRubikSportstype[] allSportstypes;
    /**
     * Built with the same entries in the same order as allSportstypes, but as a separate literal,
     * so editing one array does not change the other. Only createSportstypeManagerWithSportstypes
     * reads it, as its lookup table for ids.
     */
    public final IRubikSportstype[] allSportstypesProduction;
    /**
     * Thirty id strings passed unchanged as the default filter by most create methods. It has no
     * entry for conference, tennisTeamScoring or triathlon, even though those are in
     * allSportstypes.
     */
    public final String[] defaultSportstypeFilter;

    /**
     * Exported constructor for JavaScript via GWT's JsInterop. By the time its body runs, every
     * sportstype and group field above has been initialized, so the arrays built here hold no
     * nulls from field order.
     */
    @JsExport
    public RubikFactory() {
        allGroups = new IRubikSportstypeGroup[]{
                americanFootballGroup,
                badmintonGroup,
                beachVolleyballGroup,
                baseballSportstypeGroup,
                basketballSportstypeGroup,
                blogSportstypeGroup,
                budoSportstypeGroup,
                conferenceSportstypeGroup,
                fieldHockeyGroup,
                floorballSportstypeGroup,
                genericSportstypeGroup,
                handballSportstypeGroup,
                icehockeySportstypeGroup,
                motoballSportstypeGroup,
                newsSportstypeGroup,
                ninepinsSportstypeGroup,
                rugbyUnionSportstypeGroup,
                soccerSportstypeGroup,
                futsalSportstypeGroup,
                softballSportstypeGroup,
                tableTennisSportstypeGroup,
                tennisSportstypeGroup,
                volleyballSportstypeGroup,
                rankedGroup,
                dartsSportstypeGroup
        };
        allGroupsWithoutRanked = new IRubikSportstypeGroup[]{
                americanFootballGroup,
                badmintonGroup,
                beachVolleyballGroup,
                blogSportstypeGroup,
                baseballSportstypeGroup,
                basketballSportstypeGroup,
                budoSportstypeGroup,
                conferenceSportstypeGroup,
                fieldHockeyGroup,
                floorballSportstypeGroup,
                genericSportstypeGroup,
                handballSportstypeGroup,
                icehockeySportstypeGroup,
                motoballSportstypeGroup,
                newsSportstypeGroup,
                ninepinsSportstypeGroupWithoutRanked,
                rugbyUnionSportstypeGroup,
                soccerSportstypeGroup,
                futsalSportstypeGroup,
                softballSportstypeGroup,
                tableTennisSportstypeGroup,
                tennisSportstypeGroup,
                volleyballSportstypeGroup,
                dartsSportstypeGroup
        };

        allSportstypes = new IRubikSportstype[]{
                americanFootball,
                badminton,
                badmintonTeam,
                beachVolleyball,
                baseball,
                basketball,
                blog,
                budo,
                conference,
                fieldHockey,
                floorball,
                generic,
                handball,
                icehockey,
                motoball,
                news,
                ninepins100,
                ninepins120,
                ninepins120ko,
                ninepins120sprint,
                ninepins120sprintTournament,
                rugbyUnion,
                soccer,
                futsal,
                softball,
                tableTennis,
                tennis,
                tennisTeamScoring,
                volleyball,
                ninepins120Ranked,
                ninepins120TeamRanked,
                triathlon,
                darts
        };

        allSportstypesProduction = new IRubikSportstype[]{
                americanFootball,
                badminton,
                badmintonTeam,
                beachVolleyball,
                baseball,
                basketball,
                blog,
                budo,
                conference,
                fieldHockey,
                floorball,
                generic,
                handball,
                icehockey,
                motoball,
                news,
                ninepins100,
                ninepins120,
                ninepins120ko,
                ninepins120sprint,
                ninepins120sprintTournament,
                rugbyUnion,
                soccer,
                futsal,
                softball,
                tableTennis,
                tennis,
                tennisTeamScoring,
                volleyball,
                ninepins120Ranked,
                ninepins120TeamRanked,
                triathlon,
                darts
        };

        defaultSportstypeFilter = new String[]{
                "american_football",
                "badminton",
                "badminton_team",
                "beach_volleyball",
                "baseball",
                "basketball",
                "blog",
                "budo",
                "floorball",
                "fieldhockey",
                "generic",
                "handball",
                "icehockey",
                "motoball",
                "news",
                "ninepins100",
                "ninepins120",
                "ninepins120ko",
                "ninepins120_sprint",
                "ninepins120_sprint_tournament",
                "rugby_union",
                "soccer",
                "futsal",
                "softball",
                "tabletennis",
                "darts",
                "tennis",
                "volleyball",
                "ninepins120_ranked",
                "ninepins120_team_ranked"
        };
    }

    /**
     * Its body is identical to createSportstypeManagerForTickarooProductionApp, so both return
     * managers configured the same way. Changing one does not change the other.
     */
    public IRubikSportstypeManager createSportstypeManagerForNewsApp() {
        // The base is typed as the interface, so only setters declared on IRubikSportstypeManager
        // can be called here. The web app methods, by contrast, hold the concrete
        // RubikSportstypeManagerImpl.
        final IRubikSportstypeManager sportstypeManager = createSportstypeManagerForTickarooProduction();
        sportstypeManager.setFeatureApp(true);
        sportstypeManager.setFeatureVideoClip(true);
        return sportstypeManager;
    }

    /**
     * The four web app methods apply the same three flags: app off, WYSIWYG quotes and unordered
     * lists on. They differ only in the base manager. This one starts from
     * createDefaultProductionBetaManager, which adds newsBeta to the production set.
     */
    public IRubikSportstypeManager createSportstypeManagerForTickarooProductionProWebApp() {
        final RubikSportstypeManagerImpl manager = createDefaultProductionBetaManager();
        manager.setFeatureApp(false);
        manager.setFeatureWysiwygQuotes(true);
        manager.setFeatureWysiwygUnorderedList(true);
        return manager;
    }

    /**
     * The plain production web variant: createDefaultProductionManager, which keeps all groups but
     * drops triathlon from the sportstype arrays.
     */
    public IRubikSportstypeManager createSportstypeManagerForTickarooProductionWebApp() {
        final RubikSportstypeManagerImpl manager = createDefaultProductionManager();
        manager.setFeatureApp(false);
        manager.setFeatureWysiwygQuotes(true);
        manager.setFeatureWysiwygUnorderedList(true);
        return manager;
    }

    /**
     * The staging web variant: createDefaultStagingManager, which adds bodo and its group and
     * keeps triathlon.
     */
    public IRubikSportstypeManager createSportstypeManagerForTickarooStagingWebApp() {
        final RubikSportstypeManagerImpl manager = createDefaultStagingManager();
        manager.setFeatureApp(false);
        manager.setFeatureWysiwygQuotes(true);
        manager.setFeatureWysiwygUnorderedList(true);
        return manager;
    }

    /**
     * The staging pro variant: createDefaultStagingBetaManager, which adds both bodo and newsBeta,
     * so every declared sportstype is available.
     */
    public IRubikSportstypeManager createSportstypeManagerForTickarooStagingProWebApp() {
        final RubikSportstypeManagerImpl manager = createDefaultStagingBetaManager();
        manager.setFeatureApp(false);
        manager.setFeatureWysiwygQuotes(true);
        manager.setFeatureWysiwygUnorderedList(true);
        return manager;
    }

    /**
     * Builds a staging app manager directly instead of reusing a default builder. Groups are
     * allGroupsWithoutRanked plus the bodo and newsBeta groups, 26 in total. Each following array
     * starts from allSportstypes (33 entries, each once) and strips a growing set. Triathlon and
     * ninepins120TeamRanked out, plus bodo and newsBeta, gives 33. Also dropping ninepins120Ranked
     * and conference gives 31. Also dropping tennisTeamScoring and adding only bodo gives 29. The
     * filter gains "bodo" but not a newsBeta id.
     */
    public IRubikSportstypeManager createSportstypeManagerForTickarooStagingApp() {
        final RubikSportstypeManagerImpl sportstypeManager = new RubikSportstypeManagerImpl(
                Helpers.concat(allGroupsWithoutRanked, new IRubikSportstypeGroup[]{bodoSportstypeGroup, newsBetaSportstypeGroup}), // Sportstypegroups.
                Helpers.concat(Helpers.without(Helpers.without(allSportstypes, triathlon), ninepins120TeamRanked), new IRubikSportstype[]{bodo, newsBeta}), // SportstypesSeasonStages.
                Helpers.concat(Helpers.without(Helpers.without(Helpers.without(Helpers.without(allSportstypes, triathlon), ninepins120TeamRanked), ninepins120Ranked), conference), new IRubikSportstype[]{bodo, newsBeta}), // SportstypesMatchTypes.
                Helpers.concat(Helpers.without(Helpers.without(Helpers.without(Helpers.without(Helpers.without(allSportstypes, triathlon), ninepins120TeamRanked), ninepins120Ranked), conference), tennisTeamScoring), new IRubikSportstype[]{bodo}), // SportstypesCreate.
                Helpers.concat(defaultSportstypeFilter, new String[]{"bodo"})); // Defaultfilter.

        // The app and video clip flags are set after construction, so the arrays above do not
        // depend on them.
        sportstypeManager.setFeatureApp(true);
        sportstypeManager.setFeatureVideoClip(true);
        return sportstypeManager;
    }

    /**
     * Production app: the shared private production base with the app and video clip flags
     * switched on.
     */
    public IRubikSportstypeManager createSportstypeManagerForTickarooProductionApp() {
        final IRubikSportstypeManager sportstypeManager = createSportstypeManagerForTickarooProduction();
        sportstypeManager.setFeatureApp(true);
        sportstypeManager.setFeatureVideoClip(true);
        return sportstypeManager;
    }

    /**
     * Private base for the news and production app methods; it returns a new manager on each call.
     * Groups are allGroupsWithoutRanked plus the newsBeta group, 25 in total. The next array adds
     * newsBeta and drops triathlon, leaving 33. The third also drops both ranked ninepins types
     * and conference, then appends blog. The fourth starts again from allSportstypes, without
     * newsBeta, and drops those five entries plus tennisTeamScoring, leaving 28.
     */
    private IRubikSportstypeManager createSportstypeManagerForTickarooProduction() {
        return new RubikSportstypeManagerImpl(
                Helpers.concat(allGroupsWithoutRanked, new IRubikSportstypeGroup[]{newsBetaSportstypeGroup}), // Sportstypegroups.
                Helpers.without(Helpers.concat(allSportstypes, new IRubikSportstype[]{newsBeta}), triathlon), // Sportstypes.
                Helpers.concat(Helpers.without(Helpers.without(Helpers.without(Helpers.without(Helpers.concat(allSportstypes, new IRubikSportstype[]{newsBeta}), triathlon), ninepins120TeamRanked), ninepins120Ranked), conference), new IRubikSportstype[]{blog}), // Sportstypes matchtypes.
                Helpers.without(Helpers.without(Helpers.without(Helpers.without(Helpers.without(allSportstypes, triathlon), ninepins120TeamRanked), ninepins120Ranked), conference), tennisTeamScoring), // Default creatable Sportstypes.
                defaultSportstypeFilter); // Default filter.
    }

    /**
     * Uses the full allGroups, including rankedGroup, while each of the three sportstype arrays is
     * allSportstypes without triathlon: 32 entries.
     */
    public RubikSportstypeManagerImpl createDefaultProductionManager() {
        RubikSportstypeManagerImpl sportstypeManager = new RubikSportstypeManagerImpl(
                allGroups, // SportstypeGroups.
                // Sportstypes.
                Helpers.without(allSportstypes, triathlon),
                // SportstypeSeasonstage.
                Helpers.without(allSportstypes, triathlon),
                // SportstypeMatchtypes.
                Helpers.without(allSportstypes, triathlon),
                defaultSportstypeFilter // Default Filter.
        );
        return sportstypeManager;
    }

    /**
     * Same shape as createDefaultProductionManager, with newsBeta added. Groups become allGroups
     * plus the newsBeta group (26). Each sportstype array becomes allSportstypes plus newsBeta
     * minus triathlon: 33 entries.
     */
    public RubikSportstypeManagerImpl createDefaultProductionBetaManager() {
        RubikSportstypeManagerImpl sportstypeManager = new RubikSportstypeManagerImpl(
                // SportstypeGroups.
                Helpers.concat(allGroups, new IRubikSportstypeGroup[]{newsBetaSportstypeGroup}),
                // Sportstypes.
                Helpers.without(Helpers.concat(allSportstypes, new IRubikSportstype[]{newsBeta}), triathlon),
                // SportstypeSeasonStage.
                Helpers.without(Helpers.concat(allSportstypes, new IRubikSportstype[]{newsBeta}), triathlon),
                // SportstypeMatchtypes.
                Helpers.without(Helpers.concat(allSportstypes, new IRubikSportstype[]{newsBeta}), triathlon),
                defaultSportstypeFilter // Default Filter.
        );
        return sportstypeManager;
    }

    /**
     * Unlike the production builders, this keeps triathlon and adds bodo. Each sportstype array
     * has 33 + 1 = 34 entries, and the groups are allGroups plus the bodo group.
     */
    public RubikSportstypeManagerImpl createDefaultStagingManager() {
        RubikSportstypeManagerImpl sportstypeManager = new RubikSportstypeManagerImpl(
                Helpers.concat(allGroups, new IRubikSportstypeGroup[]{bodoSportstypeGroup}), // SportstypeGroups.
                Helpers.concat(allSportstypes, new IRubikSportstype[]{bodo}), // Sportstypes.
                Helpers.concat(allSportstypes, new IRubikSportstype[]{bodo}), // SportstypeSeasonStage.
                Helpers.concat(allSportstypes, new IRubikSportstype[]{bodo}), // SportstypeMatchTypes.
                defaultSportstypeFilter); // Default filter.
        return sportstypeManager;
    }

    /**
     * Adds both bodo and newsBeta to allSportstypes, giving 33 + 2 = 35 entries: every sportstype
     * field this class declares. Groups are allGroups plus both extra groups.
     */
    public RubikSportstypeManagerImpl createDefaultStagingBetaManager() {
        RubikSportstypeManagerImpl sportstypeManager = new RubikSportstypeManagerImpl(
                Helpers.concat(allGroups, new IRubikSportstypeGroup[]{bodoSportstypeGroup, newsBetaSportstypeGroup}), // SportstypeGroups.
                Helpers.concat(allSportstypes, new IRubikSportstype[]{bodo, newsBeta}), // Sportstypes.
                Helpers.concat(allSportstypes, new IRubikSportstype[]{bodo, newsBeta}), // SportstypeSeasonStage.
                Helpers.concat(allSportstypes, new IRubikSportstype[]{bodo, newsBeta}), // SportstypeMatchTypes.
                defaultSportstypeFilter); // Default filter.
        return sportstypeManager;
    }

    /**
     * Restricts the sportstype arrays to the same eight sportstypes, while still passing every
     * group in allGroupsWithoutRanked. The fourth array is empty rather than null. The filter
     * lists the eight types with "news" first, an order that differs from the sportstype arrays.
     */
    public IRubikSportstypeManager createSportstypeManagerForTickarooAmateurStagingApp() {
        final RubikSportstypeManagerImpl sportstypeManager = new RubikSportstypeManagerImpl(
                allGroupsWithoutRanked, // SportstypeGroups.
                new IRubikSportstype[]{
                        generic,
                        news,
                        soccer,
                        blog,
                        volleyball,
                        handball,
                        fieldHockey,
                        basketball
                }, // Sportstypes.
                new IRubikSportstype[]{
                        generic,
                        news,
                        soccer,
                        blog,
                        volleyball,
                        handball,
                        fieldHockey,
                        basketball
                }, // SportstypeSeasonStage.
                new IRubikSportstype[]{}, // SportstypeMatchTypes.
                new String[]{
                        "news",
                        "generic",
                        "soccer",
                        "blog",
                        "volleyball",
                        "handball",
                        "fieldhockey",
                        "basketball"
                }); // Default filter.

        // Sets the amateur player and video clip flags but leaves the app flag at whatever value
        // the manager starts with.
        sportstypeManager.setFeatureAmateurPlayer(true);
        sportstypeManager.setFeatureVideoClip(true);
        return sportstypeManager;
    }

    /**
     * Takes the same arguments and sets the same flags as the amateur staging method. The arrays
     * are fresh literals on each call, so the two managers do not share them.
     */
    public IRubikSportstypeManager createSportstypeManagerForTickarooAmateurProductionApp() {
        final RubikSportstypeManagerImpl sportstypeManager = new RubikSportstypeManagerImpl(
                allGroupsWithoutRanked, // SportstypeGroups.
                new IRubikSportstype[]{
                        generic,
                        news,
                        soccer,
                        blog,
                        volleyball,
                        handball,
                        fieldHockey,
                        basketball
                }, // Sportstypes.
                new IRubikSportstype[]{
                        generic,
                        news,
                        soccer,
                        blog,
                        volleyball,
                        handball,
                        fieldHockey,
                        basketball
                }, // SportstypeSeasonStage.
                new IRubikSportstype[]{}, // SportstypeMatchTypes.
                new String[]{
                        "news",
                        "generic",
                        "soccer",
                        "blog",
                        "volleyball",
                        "handball",
                        "fieldhockey",
                        "basketball"
                }); // Default filter.

        sportstypeManager.setFeatureAmateurPlayer(true);
        sportstypeManager.setFeatureVideoClip(true);
        return sportstypeManager;
    }

    /**
     * Video clips staging app: the default staging manager (bodo added, triathlon kept) with the
     * app and video clip flags switched on.
     */
    public IRubikSportstypeManager createSportstypeManagerForVideoClipsStagingApp() {
        final RubikSportstypeManagerImpl sportstypeManager = createDefaultStagingManager();
        sportstypeManager.setFeatureApp(true);
        sportstypeManager.setFeatureVideoClip(true);
        return sportstypeManager;
    }

    /**
     * Maps each requested id to a sportstype in allSportstypesProduction and builds a manager from
     * exactly those. The result keeps the caller's order, length and any duplicate ids. An empty
     * input yields empty arrays and no exception. A null array fails on its length. Bodo and
     * newsBeta cannot be chosen, because they are not in the lookup table.
     */
    public IRubikSportstypeManager createSportstypeManagerWithSportstypes(String[] sportstypeIds) {
        // A new object array starts with every slot null. The check after the inner loop relies on
        // this to tell "not found" from "found".
        final IRubikSportstype[] sportstypes = new IRubikSportstype[sportstypeIds.length];
        for (int i = 0; i < sportstypeIds.length; i++) {
            String id = sportstypeIds[i];
            // Linear scan over the 33 production entries for each id, compared with equals. A null
            // id in the input never matches a real id and ends in the exception below.
            for (IRubikSportstype sportstypeTmp : allSportstypesProduction) {
                if (sportstypeTmp.getId().equals(id)) {
                    sportstypes[i] = sportstypeTmp;
                    // Stops at the first match, so if two entries shared an id, the earlier one in
                    // allSportstypesProduction would win.
                    break;
                }
            }

            // An unmatched id leaves its slot null. For example, with input of length two whose
            // second id matches nothing, slot 0 is filled, slot 1 stays null, and the method
            // throws before any manager is built.
            if (sportstypes[i] == null) {
                throw new IllegalArgumentException("Unknown Sportstype " + id);
            }
        }

        // The same resolved array is passed for all three sportstype arguments. The caller's own
        // id array becomes the default filter, so the filter lists exactly the requested ids. The
        // groups stay allGroupsWithoutRanked whichever types were chosen.
        return new RubikSportstypeManagerImpl(
                allGroupsWithoutRanked, // SportstypeGroups.
                sportstypes, // Sportstypes.
                sportstypes, // SportstypeSeasonStage.
                sportstypes, // SportstypeMatchTypes.
                sportstypeIds);
    }
}
