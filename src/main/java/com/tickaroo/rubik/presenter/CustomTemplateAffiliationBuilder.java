/*
 * Builds a single affiliation from the game's custom template, titled with the template name and
 * referring to the game's sportstype slug. Returns null when the game has no template, so an
 * OrAffiliationBuilder moves on to its next builder.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.ILiveRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.ICustomTemplate;
import com.tickaroo.sync.IGame;

public class CustomTemplateAffiliationBuilder implements IAffiliationBuilder {
    public CustomTemplateAffiliationBuilder() {
    }

    @Override
    public IAffiliation[] buildAffiliations(IRubikEnvironment env, IRenderingOptions options, IRubikSportstype sportstype, IGame game) {
        ICustomTemplate customTemplate = game.getCustomTemplate();
        if (customTemplate != null) {
            // The ref carries only the sportstype id, taken from the game rather than from the
            // sportstype parameter.
            String sportstypeSlug = game.getSportstype();
            IAffiliation affiliation = env.getApiFactory().createAffiliation();
            affiliation.setTitle(customTemplate.getName());

            ILiveRef affiliationRef = env.getApiFactory().createLiveRef();
            affiliationRef.setSportstypeId(sportstypeSlug);
            affiliation.setRef(affiliationRef);
            return Helpers.array(new IAffiliation[]{affiliation});
        }
        // Null rather than an empty array, because an empty array would stop an
        // OrAffiliationBuilder chain.
        return null;
    }
}
