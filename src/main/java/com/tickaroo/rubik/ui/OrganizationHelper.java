package com.tickaroo.rubik.ui;

import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeGroup;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

import java.util.ArrayList;
import java.util.List;

/**
 * Organization specific helpers
 * 
 *
 *
 */
public class OrganizationHelper {

  /**
   * A group with exactly one sportstype is checked like that sportstype; groups with zero or
   * several always count as configured.
   */
  public static boolean isProperlyConfiguredSportstype(IOrganization organization, IRubikSportstypeGroup group) {

    if (group.getSportstypes().size() == 1) {
      IRubikSportstype sportstype = group.getSportstypes().get(0);
      return isProperlyConfiguredSportstype(organization, sportstype);
    }

    return true;
  }

  public static boolean isProperlyConfiguredSportstype(IOrganization organization, IRubikSportstype sportstype) {

    // The three team based opponent types share one check through fallthrough, so adding a team
    // type means adding a case here.
    switch (sportstype.getOpponentType()) {
    case Teams: // fallthrough
    case PlayersTeams: // fallthrough
    case TeamsArePlayersHack:
      // when a team based sportstype is selected we can only write game tickers when organization has teams
      return getPossibleTeams(organization, sportstype.getId()).size() > 0;
    default:
      return true;
    }
  }
  
  /**
   * Gets a list of tournaments that could be used for this sportstype
   * 
   * @param sportstypeId
   * 
   * @return a list of tournaments for the given sportstype. Never returns null.
   */
  public static List<ITournament> getPossibleTournaments(IOrganization organization, String sportstypeId) {
    // Always returns a new list, empty when the organization or its tournament list is null.
    List<ITournament> result = new ArrayList<>();

    if (organization != null && organization.getTournaments() != null) {
      for (ITournament tournament : organization.getTournaments()) {
        // The tournament sportstype is dereferenced first, so a tournament without a sportstype
        // throws NullPointerException.
        if (tournament.getSportstype().equals(sportstypeId)) {
          result.add(tournament);
        }
      }
    }

    return result;
  }

  public static List<ITeam> getPossibleTeams(IOrganization organization, String sportstypeId) {
    // Same filtering as getPossibleTournaments, with the same empty-list result for a null
    // organization or team list.
    List<ITeam> result = new ArrayList<>();
    if (organization != null && organization.getTeams() != null) {
      for (ITeam t : organization.getTeams()) {
        if (t.getSportstype().equals(sportstypeId)) {
          result.add(t);
        }
      }
    }
    return result;
  }
  
  /**
   * Helper for feature to use tickaroo platform with feeds etc for live embed
   * 
   * @return if live embed feed can be specified
   */
  public static boolean isUseTickarooPlatform(IOrganization org) {
    // Yields false when the organization or its abilities are missing.
    return org != null && org.getAbilities() != null && org.getAbilities().getTickarooPlatform();
  }

  /**
   * Helper to check if strict sportsdata mode is enabled.
   * 
   * @return true if only real sportsdata should be shown
   */
  public static boolean isStrictSportsdataMode(IOrganization org) {
    if (org == null) {
      return false;
    } else if (org.getGameDefaults() == null) {
      return false;
    } else {
      return org.getGameDefaults().getStrictSportsdataMode();
    }
  }
  
  /**
   * All three checks must pass before the organization is looked up: the owner type is exactly
   * "Organization", the sportstype enables clips, and the manager enables the feature. Any failure
   * leaves org null and gives false.
   */
  public static boolean featureVideoClip(IRubikSportstypeManager sportstypeManager, IReporterMetaInfos metaInfos, IGame tickerToWrite) {
    
    boolean canUseVideoClip;
    IOrganization org;
    
    // check if orga allows clip; only tickers owned by an organization can use it
    if ( tickerToWrite.getOwner().getOwnerType().equals("Organization") && 
        sportstypeManager.findSportstype(tickerToWrite.getSportstype()).isVideoClipEnabled() && 
        sportstypeManager.featureVideoClip()) {
      org = GamePermissionHelper.findOrganization(metaInfos, tickerToWrite.getOwner().get_id());
    } else {
      org = null;
    }
    
    canUseVideoClip = 
        org != null &&
        org.getAbilities() != null && 
        org.getAbilities().getCanUseVideoClip()
    ;

    return canUseVideoClip;
  }
}
