/*
 * Registry of sportstypes and their groups, exposed to JavaScript. It reports feature switches and
 * lists groups, types and ids split into all, public, readable, writable and creatable sets.
 * filterByOrganization returns another manager for a given organization.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IOrganization;

import java.util.List;

@JsType
public interface IRubikSportstypeManager {
    boolean hasMoreScreenTitles();

    boolean featureEventEditTags();

    boolean featureWysiwygQuotes();

    boolean featureWysiwygUnorderedList();

    boolean featureWysiwygOrderedList();

    boolean featureReportContent();

    boolean featureCustomTemplateTag();

    boolean featureMilestones();

    boolean featureScheduledPublish();

    boolean featureVideoClip();

    boolean featureInstantVideo();

    boolean featureAmateurPlayer();

    boolean lineupV2();

    boolean featureWidgetOpta();

    boolean featureWidgetGetty();

    boolean featureSocialSearchAction();

    /**
     * Setters exist for only some features, and setFeatureApp has no matching getter in this
     * interface.
     */
    void setFeatureApp(boolean value);

    void setFeatureWysiwygQuotes(boolean value);

    void setFeatureWysiwygUnorderedList(boolean value);

    void setFeatureWysiwygOrderedList(boolean value);

    void setFeatureReportContent(boolean value);

    void setFeatureAmateurPlayer(boolean value);

    void setFeatureVideoClip(boolean value);

    List<IRubikSportstypeGroup> getAllSportstypeGroups();

    List<IRubikSportstypeGroup> getReadableSportstypeGroups();

    List<IRubikSportstypeGroup> getWritableSportstypeGroups();

    List<IRubikSportstypeGroup> getCreatableSportstypeGroups();

    List<IRubikSportstype> getCreatableSportstypes();

    List<String> getAllSportstypeIds();

    List<String> getPublicSportstypeIds();

    List<IRubikSportstype> getReadableSportstypes();

    List<IRubikSportstype> getWritableSportstypes();

    List<String> getReadableSportstypeIds();

    List<String> getWritableSportstypeIds();

    List<String> getReadableSportstypeGroupIds();

    /**
     * The three find methods resolve a group by its id, the group holding a sportstype, or a
     * sportstype itself, and each declares UnknownSportstypeException.
     */
    IRubikSportstypeGroup findSportstypeGroup(String groupId) throws UnknownSportstypeException;

    IRubikSportstypeGroup findSportstypeGroupForSportstype(String id)throws UnknownSportstypeException;

    IRubikSportstype findSportstype(String id)throws UnknownSportstypeException;

    IRubikSportstypeManager filterByOrganization(IOrganization organization);

}
