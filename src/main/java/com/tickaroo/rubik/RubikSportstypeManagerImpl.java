/*
 * Builds one view of sportstype groups and sportstypes, scoped by what may be read, written or
 * created. The constructor trims every group to each permission list, dropping groups with nothing
 * left, then flattens the trimmed groups into duplicate-free sportstype lists and id lists.
 * Lookups by id search those precomputed lists. filterByOrganization builds a second manager
 * narrowed to an organization's sportstype ids and copies the feature flags into it. The flags are
 * public mutable booleans, read and written through the interface methods, and setFeatureApp can
 * switch several on at once.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IOrganization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implementation for {@link IRubikSportstypeManager}.
 */
@JsType
public class RubikSportstypeManagerImpl implements IRubikSportstypeManager {
	/**
	 * Fixed-size list backed by the array passed in, so later writes to that array show through
	 * here.
	 */
	private final List<IRubikSportstypeGroup> allGroups;
	private final List<IRubikSportstypeGroup> readableGroups;
	private final List<IRubikSportstypeGroup> writableGroups;
	private final List<IRubikSportstypeGroup> creatableGroups;

	private final List<String> readableGroupIds;
	/**
	 * The three permission lists and allSportstypes hold no duplicates, and their order comes from
	 * a HashSet, so callers should not rely on it.
	 */
	private final List<IRubikSportstype> readableSporstypes;
	private final List<IRubikSportstype> writableSporstypes;
	private final List<IRubikSportstype> creatableSporstypes;
	private final List<IRubikSportstype> allSportstypes;

	/**
	 * Kept as the fallback id filter for filterByOrganization when no organization is given.
	 */
	private final String[] defaultSportstypeFilter;
	/**
	 * Every public flag below must also be copied at the end of filterByOrganization, or a
	 * filtered manager falls back to the value it is initialised with here.
	 */
	public boolean hasMoreScreenTitlesVar = false;
	private final List<String> publicSportstypeIds;
	public boolean featureInstantVideoVar = true;
	public boolean hasFeatureVideoClip = false;
	public boolean hasFeatureCustomTemplateTag = false;
	public boolean lineupV2Var = true;
	public boolean hasFeatureWidgetOpta = false;
	public boolean hasFeatureWidgetGetty = false;
	public boolean hasFeatureSocialSearchAction = false;
	public boolean hasFeatureEventEditTags = false;
	public boolean hasFeatureReportContent = false;
	public boolean hasFeatureAmateurPlayer = false;
	public boolean hasFeatureWysiwygQuotes = false;
	public boolean hasFeatureWysiwygOrderedList = false;
	public boolean hasFeatureWysiwygUnorderedList = false;

	/**
	 * Fields are derived in dependency order: groups are trimmed first, then ids and sportstypes
	 * are read from the trimmed groups, never from the raw lists. defaultSportstypeFilter must be
	 * non-null because its length is read below.
	 */
	@JsExport
	private RubikSportstypeManagerImpl(IRubikSportstypeGroup[] groups, List<IRubikSportstype> readableSportstypes,
			List<IRubikSportstype> writableSportstypes, List<IRubikSportstype> creatableSportstypes,
			String[] defaultSportstypeFilter) {
		this.allGroups = Arrays.asList(groups);

		this.readableGroups = filterGroups(allGroups, readableSportstypes);
		this.writableGroups = filterGroups(allGroups, writableSportstypes);
		this.creatableGroups = filterGroups(allGroups, creatableSportstypes);

		this.readableGroupIds = collectIds(this.readableGroups);
		this.readableSporstypes = collectSportstypes(this.readableGroups);
		this.writableSporstypes = collectSportstypes(this.writableGroups);
		this.creatableSporstypes = collectSportstypes(this.creatableGroups);

		// A union of the three permission scopes only: a sportstype that sits in allGroups but in
		// none of the permission lists is absent here, so findSportstype throws for it.
		this.allSportstypes = collectSportstypes(this.readableGroups, this.writableGroups, this.creatableGroups);

		this.defaultSportstypeFilter = defaultSportstypeFilter;

		// the default filter ids are the public sportstype ids
		publicSportstypeIds = new ArrayList<String>(defaultSportstypeFilter.length);
		// Copied into a new list, so publicSportstypeIds does not track later writes to the array,
		// unlike defaultSportstypeFilter.
		Collections.addAll(publicSportstypeIds, defaultSportstypeFilter);
	}

	/**
	 * Array overload that wraps each array in a list and delegates, so the same derivation runs
	 * for both entry points.
	 */
	RubikSportstypeManagerImpl(IRubikSportstypeGroup[] groups, IRubikSportstype[] readableSportstypes,
			IRubikSportstype[] writableSportstypes, IRubikSportstype[] creatableSportstypes,
			String[] defaultSportstypeFilter) {
		this(groups, Arrays.asList(readableSportstypes), Arrays.asList(writableSportstypes),
				Arrays.asList(creatableSportstypes), defaultSportstypeFilter);
	}

	/**
	 * Keeps group order and skips any group for which getFilteredGroup returns null.
	 */
	static List<IRubikSportstypeGroup> filterGroups(List<IRubikSportstypeGroup> groups,
			List<IRubikSportstype> sportstypes) {
		List<IRubikSportstypeGroup> filteredGroups = new ArrayList<IRubikSportstypeGroup>();
		for (IRubikSportstypeGroup group : groups) {
			IRubikSportstypeGroup filteredGroup = group.getFilteredGroup(sportstypes);
			if (filteredGroup != null) {
				filteredGroups.add(filteredGroup);
			}
		}

		return filteredGroups;
	}
	
	/**
	 * Same as the list overload but matches by id strings; filterByOrganization uses it to narrow
	 * by an organization's ids.
	 */
	static List<IRubikSportstypeGroup> filterGroups(List<IRubikSportstypeGroup> groups,
			String[] sportstypeIds) {
		List<IRubikSportstypeGroup> filteredGroups = new ArrayList<IRubikSportstypeGroup>();
		for (IRubikSportstypeGroup group : groups) {
			IRubikSportstypeGroup filteredGroup = group.getFilteredGroupBySportstypeIds(sportstypeIds);
			if (filteredGroup != null) {
				filteredGroups.add(filteredGroup);
			}
		}

		return filteredGroups;
	}

	/**
	 * Keeps input order, one id per element.
	 */
	private static List<String> collectIds(List<? extends IIdentifiable> identifiables) {
		List<String> ids = new ArrayList<String>(identifiables.size());
		for (IIdentifiable identifiable : identifiables) {
			ids.add(identifiable.getId());
		}

		return ids;
	}

	@SuppressWarnings("unchecked")
	@SafeVarargs
	private static List<IRubikSportstype> collectSportstypes(List<IRubikSportstypeGroup>... groups) {
		Set<IRubikSportstype> sportstypes = new HashSet<IRubikSportstype>();
		for (List<IRubikSportstypeGroup> list : groups) {
			for (IRubikSportstypeGroup group : list) {
				sportstypes.addAll(group.getSportstypes());
			}
		}

		return new ArrayList<IRubikSportstype>(sportstypes);
	}

	/**
	 * Linear scan returning the first element whose id equals the argument, or null when none
	 * match; a null id never matches.
	 */
	private static <T extends IIdentifiable> T find(List<T> list, String id) {
		for (T identifiable : list) {
			if (identifiable.getId().equals(id)) {
				return identifiable;
			}
		}

		return null;
	}

	@Override
	public List<IRubikSportstypeGroup> getAllSportstypeGroups() {
		return allGroups;
	}

	@Override
	public List<IRubikSportstype> getReadableSportstypes() {
		return readableSporstypes;
	}

	@Override
	public List<IRubikSportstype> getWritableSportstypes() {
		return writableSporstypes;
	}

	@Override
	public List<IRubikSportstype> getCreatableSportstypes() {
		return creatableSporstypes;
	}

	@Override
	public List<IRubikSportstypeGroup> getReadableSportstypeGroups() {
		return readableGroups;
	}

	@Override
	public List<IRubikSportstypeGroup> getWritableSportstypeGroups() {
		return writableGroups;
	}

	@Override
	public List<IRubikSportstypeGroup> getCreatableSportstypeGroups() {
		return creatableGroups;
	}

	@Override
	public List<String> getReadableSportstypeGroupIds() {
		return readableGroupIds;
	}

	@Override
	public List<String> getReadableSportstypeIds() {
		// Builds a new list on each call, so changes to the result do not reach this manager.
		return collectIds(readableSporstypes);
	}

	@Override
	public List<String> getWritableSportstypeIds() {
		return collectIds(writableSporstypes);
	}

	@Override
	public List<String> getAllSportstypeIds() {
		return collectIds(allSportstypes);
	}

	@Override
	public List<String> getPublicSportstypeIds() {
		// Returns the internal list itself, not a copy.
		return publicSportstypeIds;
	}

	@Override
	public IRubikSportstypeGroup findSportstypeGroup(String groupId)
			throws UnknownSportstypeException {
		// Searches all groups, not only the permitted ones.
		IRubikSportstypeGroup group = find(allGroups, groupId);
		if (group == null) {
            throw new UnknownSportstypeException("Unknwon sportstype group " + groupId);
        } else {
            return group;
        }
	}

	@Override
	public IRubikSportstypeGroup findSportstypeGroupForSportstype(String sportstypeId)
			throws UnknownSportstypeException {
		// Returns the first matching group in allGroups order.
		for (IRubikSportstypeGroup group: allGroups) {
			if (group.containsSportstype(sportstypeId)) {
				return group;
			}
		}
        throw new UnknownSportstypeException("No group for sportstype " + sportstypeId);
	}

	@Override
	public IRubikSportstype findSportstype(String id)
			throws UnknownSportstypeException {
		IRubikSportstype  sportstype = find(allSportstypes, id);
		if (sportstype == null) {
            throw new UnknownSportstypeException("Unknwon sportstype " + id);
        } else {
            return sportstype;
        }
	}

	@Override
	public IRubikSportstypeManager filterByOrganization(IOrganization organization) {
		// Three cases: an organization with ids uses them; an organization with null ids gets an
		// empty array, so every group is filtered away; a null organization falls back to the
		// default filter.
		final String[] organizationSportstypes;

		if (organization != null && organization.getSportstypes() != null) {
			organizationSportstypes = organization.getSportstypes();
		} else if (organization != null) {
			organizationSportstypes = new String[0];
		} else {
			organizationSportstypes = defaultSportstypeFilter;
		}

		List<IRubikSportstypeGroup> filteredAllGroups = filterGroups(allGroups, organizationSportstypes);

		// Each permission scope is trimmed by the organization ids and flattened to sportstypes;
		// the new constructor then trims filteredAllGroups by those lists again. The organization
		// ids also become the new manager's default filter and public ids.
		RubikSportstypeManagerImpl filtered = new RubikSportstypeManagerImpl(filteredAllGroups.toArray(new IRubikSportstypeGroup[filteredAllGroups.size()]), collectSportstypes(filterGroups(
				readableGroups, organizationSportstypes)), collectSportstypes(filterGroups(writableGroups,
				organizationSportstypes)), collectSportstypes(filterGroups(creatableGroups,
				organizationSportstypes)), organizationSportstypes);
		// Carries every mutable flag over so the filtered manager keeps the same feature state.
		filtered.hasMoreScreenTitlesVar = hasMoreScreenTitlesVar;
		filtered.featureInstantVideoVar = featureInstantVideoVar;
		filtered.hasFeatureVideoClip = hasFeatureVideoClip;
		filtered.hasFeatureCustomTemplateTag = hasFeatureCustomTemplateTag;
		filtered.lineupV2Var = lineupV2Var;
		filtered.hasFeatureWidgetOpta = hasFeatureWidgetOpta;
		filtered.hasFeatureWidgetGetty = hasFeatureWidgetGetty;
		filtered.hasFeatureSocialSearchAction = hasFeatureSocialSearchAction;
		filtered.hasFeatureEventEditTags = hasFeatureEventEditTags;
		filtered.hasFeatureReportContent = hasFeatureReportContent;
		filtered.hasFeatureAmateurPlayer = hasFeatureAmateurPlayer;
		filtered.hasFeatureWysiwygQuotes = hasFeatureWysiwygQuotes;
		filtered.hasFeatureWysiwygOrderedList = hasFeatureWysiwygOrderedList;
		filtered.hasFeatureWysiwygUnorderedList = hasFeatureWysiwygUnorderedList;
		return filtered;
	}

	@Override
	public boolean featureInstantVideo() {
		return featureInstantVideoVar;
	}

	@Override
	public boolean featureReportContent() {
		return hasFeatureReportContent;
	}

	@Override
	public void setFeatureReportContent(boolean featureReportContent) {
		hasFeatureReportContent = featureReportContent;
	}

	@Override
	public boolean featureAmateurPlayer() {
		return hasFeatureAmateurPlayer;
	}

	@Override
	public void setFeatureAmateurPlayer(boolean featureAmateurPlayer) {
		hasFeatureAmateurPlayer = featureAmateurPlayer;
	}

	@Override
	public boolean featureVideoClip() {
		return hasFeatureVideoClip;
	}

	@Override
	public void setFeatureVideoClip(boolean featureVideoClip) {
		hasFeatureVideoClip = featureVideoClip;
	}

	@Override
	public boolean featureWysiwygQuotes() {
		return hasFeatureWysiwygQuotes;
	}

	@Override
	public void setFeatureWysiwygQuotes(boolean featureWysiwygQuotes) {
		hasFeatureWysiwygQuotes = featureWysiwygQuotes;
	}

	@Override
	public boolean featureWysiwygOrderedList() {
		return hasFeatureWysiwygOrderedList;
	}

	@Override
	public void setFeatureWysiwygOrderedList(boolean featureWysiwygOrderedList) {
		hasFeatureWysiwygOrderedList = featureWysiwygOrderedList;
	}

	@Override
	public boolean featureWysiwygUnorderedList() {
		return hasFeatureWysiwygUnorderedList;
	}

	@Override
	public void setFeatureWysiwygUnorderedList(boolean featureWysiwygUnorderedList) {
		hasFeatureWysiwygUnorderedList = featureWysiwygUnorderedList;
	}

	/**
	 * Only ever sets flags to true and never clears them, so repeated calls accumulate. False
	 * enables five flags, true enables only event edit tags.
	 */
	@Override
	public void setFeatureApp(boolean featureApp) {
		if (!featureApp) {
			hasMoreScreenTitlesVar = true;
			hasFeatureWidgetOpta = true;
			hasFeatureWidgetGetty = true;
			hasFeatureSocialSearchAction = true;
			hasFeatureCustomTemplateTag = true;
		} else {
			hasFeatureEventEditTags = true;
		}

	}

	@Override
	public boolean featureEventEditTags() {
		return hasFeatureEventEditTags;
	}

	@Override
	public boolean featureCustomTemplateTag() {
		return hasFeatureCustomTemplateTag;
	}

	@Override
	public boolean hasMoreScreenTitles() {
		return hasMoreScreenTitlesVar;
	}

	@Override
	public boolean featureWidgetOpta() {
		return hasFeatureWidgetOpta;
	}

	@Override
	public boolean featureWidgetGetty() {
		return hasFeatureWidgetGetty;
	}

	@Override
	public boolean featureSocialSearchAction() {
		return hasFeatureSocialSearchAction;
	}

	@Override
	public boolean lineupV2() {
		return lineupV2Var;
	}

	@Override
	public boolean featureMilestones() {
		// Constant, with no backing field, so filterByOrganization has nothing to copy for it.
		return true;
	}

	@Override
	public boolean featureScheduledPublish() {
		return true;
	}

}
