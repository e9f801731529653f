/*
 * Checks which sportstypes the amateur production app's manager can read when filterByOrganization
 * gets null. The ids are sorted with their natural String order (sort(null)), so the comparison
 * with the expected list does not depend on the order in which the manager returns them.
 */
package com.tickaroo.rubik;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The sportstypes the app reads and writes: without an organization the manager's default
 * filter decides.
 */
public class SportstypeManagerTest {

    @Test
    public void amateurAppWithoutOrganizationReadsEachOfItsSportstypes() {
        IRubikSportstypeManager manager = new RubikFactory().createSportstypeManagerForTickarooAmateurProductionApp().filterByOrganization(null);

        List<String> ids = new ArrayList<>();
        for (IRubikSportstype sportstype : manager.getReadableSportstypes()) {
            ids.add(sportstype.getId());
        }
        ids.sort(null);
        assertEquals("[basketball, blog, fieldhockey, generic, handball, news, soccer, volleyball]", ids.toString());
    }
}
