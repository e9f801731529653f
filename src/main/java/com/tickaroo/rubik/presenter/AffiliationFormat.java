/*
 * Maps each affiliation format to an ordered list of builders and merges what they produce into
 * one array of affiliations for a game. Each constant's buildAffiliations calls its builders in
 * order and appends every non-null result, so, for example, SportstypeAndTournament yields the
 * sportstype-side affiliation followed by the tournament one. The nested OrAffiliationBuilder
 * instead stops at the first builder that returns non-null, which gives a fallback chain such as
 * tournament, else custom template, else sportstype. joinAffiliations turns the result into
 * display text.
 */
package com.tickaroo.rubik.presenter;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;
import java.util.List;

@JsType @JsExport
public enum AffiliationFormat implements IAffiliationBuilder {
    /**
     * No builders are passed here, so buildAffiliations returns an empty array for None.
     */
    None,
    Tournament(new TournamentAffiliationBuilder()),
    Sportstype(new OrAffiliationBuilder(new CustomTemplateAffiliationBuilder(), new SportstypeAffiliationBuilder())),
    SportstypeAndTournament(new OrAffiliationBuilder(new CustomTemplateAffiliationBuilder(), new SportstypeAffiliationBuilder()), new TournamentAffiliationBuilder()),
    TournamentOrSportstype(new OrAffiliationBuilder(new TournamentAffiliationBuilder(), new CustomTemplateAffiliationBuilder(), new SportstypeAffiliationBuilder())),
    TournamentOrSportstypeAndTags(new OrAffiliationBuilder(new TournamentAffiliationBuilder(), new CustomTemplateAffiliationBuilder(), new SportstypeAffiliationBuilder()), new TagAffiliationBuilder());

    private final IAffiliationBuilder[] formatters;

    @JsExport
    AffiliationFormat(IAffiliationBuilder... formatters) {
        this.formatters = formatters;
    }

    /**
     * Results are concatenated in builder order and a null result is skipped rather than stopping
     * the loop; the returned array is never null and is empty when nothing matched.
     */
    public IAffiliation[] buildAffiliations(IRubikEnvironment env, IRenderingOptions options, IRubikSportstype sportstype, IGame game) {
        List<IAffiliation> affiliations = new ArrayList<>();
        for (int i = 0; i < formatters.length; i++) {
            IAffiliation[] formatted = formatters[i].buildAffiliations(env, options, sportstype, game);
            if (formatted != null) {
                for (IAffiliation affiliation : formatted) {
                    affiliations.add(affiliation);
                }
            }
        }
        return affiliations.toArray(new IAffiliation[affiliations.size()]);
    }

    /**
     * Titles are joined with ", ": titles "A" and "B" give "A, B", and an empty array gives "".
     * The array itself must be non-null because its length is read directly.
     */
    public static String joinAffiliations(IAffiliation[] affiliations) {
        StringBuilder affiliationString = new StringBuilder();
        for (int i = 0; i < affiliations.length; i++) {
            if (i != 0) {
                affiliationString.append(", ");
            }
            affiliationString.append(affiliations[i].getTitle());
        }
        return affiliationString.toString();
    }


    /**
     * Fallback chain: the first builder that returns a non-null array decides the result, and
     * later builders are not called.
     */
    private static class OrAffiliationBuilder implements IAffiliationBuilder {
        private final IAffiliationBuilder[] formatters;

        public OrAffiliationBuilder(IAffiliationBuilder... formatters) {
            this.formatters = formatters;
        }

        public IAffiliation[] buildAffiliations(IRubikEnvironment env, IRenderingOptions options, IRubikSportstype sportstype, IGame game) {
            List<IAffiliation> affiliations = new ArrayList<>();
            for (int i = 0; i < formatters.length; i++) {
                IAffiliation[] formatted = formatters[i].buildAffiliations(env, options, sportstype, game);
                if (formatted != null) {
                    for (IAffiliation affiliation : formatted) {
                        affiliations.add(affiliation);
                    }
                    // An empty but non-null array also ends the chain here, so only a null return
                    // lets the next builder try.
                    break;
                }
            }
            return affiliations.toArray(new IAffiliation[affiliations.size()]);
        }
    }
}
