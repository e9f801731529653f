/*
 * Routes UI actions to handler hooks by their string id. The static dispatch method reads an
 * action's id, and for some ids its internal string, then calls one protected hook on the given
 * dispatcher. Subclasses override only the hooks they handle. Every hook in this class forwards to
 * unimplementedAction, which does nothing, so an action whose hook is not overridden is ignored.
 * Ids that no case matches go to unknownAction along with the whole action.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IRubikAction;

public abstract class RubikActionDispatcher {
  /**
   * The method is static, so callers pass the dispatcher in. The action's id picks which hook
   * runs, and hooks that need an argument get it from action.getInternal().
   */
  public static void dispatch(IRubikAction action, RubikActionDispatcher dispatcher) {
    // Matching is exact and case-sensitive on the id string. A null id makes the string switch
    // throw NullPointerException before any hook runs.
    switch(action.get_id()) {
      case "action_toggle_event_filter":
        dispatcher.actionToggleEventFilter();
        break;

      case "action_filter_all_events":
        dispatcher.actionFilterAllEvents();
        break;

      case "action_filter_published_events":
        dispatcher.actionFilterPublishedEvents();
        break;

      case "action_filter_enpublished_events":
        dispatcher.actionFilterUnpublishedEvents();
        break;

      case "action_create_follow_up_event":
        // The internal value is read as type:subtype, so "goal:2" calls
        // actionFollowUpEvent("goal", 2) and "a:1:x" still uses "1". Without a colon, parts[1]
        // throws ArrayIndexOutOfBoundsException, and a non-numeric second part makes
        // Integer.valueOf throw NumberFormatException.
        String[] parts = action.getInternal().split(":");
        dispatcher.actionFollowUpEvent(parts[0], Integer.valueOf(parts[1]));
        break;

      case "action_remove_score":
        dispatcher.actionRemoveScore();
        break;

      case "action_add_score":
        dispatcher.actionAddScore();
        break;

      case "action_edit_spectator_count":
        dispatcher.actionEditSpectatorCount();
        break;

      case "action_edit_officials":
        dispatcher.actionEditOfficials();
        break;

      case "action_edit_tournament":
        dispatcher.actionEditTournament();
        break;

      case "action_edit_location":
        dispatcher.actionEditLocation();
        break;

      case "action_edit_starts_at":
        dispatcher.actionEditStartsAt();
        break;

      // Only the exact internal value "home" yields true. Any other string, such as "away", yields
      // false, and a null internal value throws NullPointerException from equals.
      case "edit_lineup":
        dispatcher.actionEditLineup(action.getInternal().equals("home"));
        break;

      case "edit_match_scoreboard":
        dispatcher.actionEditMatchScoreboard(action.getInternal());
        break;

      case "edit_match_opponents":
        dispatcher.actionEditMatchOpponents(action.getInternal());
        break;

      case "edit_ranked_participants":
        dispatcher.actionEditRankedParticipants(action.getInternal());
        break;

      case "edit_ranked_teams":
        dispatcher.actionEditRankedTeams();
        break;

      case "create_match":
        dispatcher.actionCreateMatch();
        break;

      case "create_ticker":
        dispatcher.actionCreateTicker(action.getInternal());
        break;

      case "event_delete":
        dispatcher.actionEventDelete(action.getInternal());
        break;

      case "event_edit_data":
        dispatcher.actionEventEditData(action.getInternal());
        break;

      case "event_edit_state":
        dispatcher.actionEventEditDate(action.getInternal());
        break;

      case "event_edit_gamestate":
        dispatcher.actionEventEditGamestate(action.getInternal());
        break;

      case "event_edit_tags":
        dispatcher.actionEventEditTags(action.getInternal());
        break;

      case "event_edit_message":
        dispatcher.actionEventEditMessage(action.getInternal());
        break;

      case "event_share":
        dispatcher.actionEventShare(action.getInternal());
        break;

      case "event_referenced_scores_edit":
        dispatcher.actionEventReferencedScoresEdit(action.getInternal());
        break;

      // Lock and unlock share one hook and are told apart by the boolean. The sticky pair below
      // works the same way.
      case "event_lock":
        dispatcher.actionEventLock(action.getInternal(), true);
        break;

      case "event_unlock":
        dispatcher.actionEventLock(action.getInternal(), false);
        break;

      case "event_sticky":
        dispatcher.actionEventSticky(action.getInternal(), true);
        break;

      case "event_unsticky":
        dispatcher.actionEventSticky(action.getInternal(), false);
        break;

      case "add_message":
        dispatcher.actionAddMessage();
        break;

      case "add_photo":
        dispatcher.actionAddPhoto();
        break;

      case "add_video":
        dispatcher.actionAddVideo();
        break;

      case "add_video_clip":
        dispatcher.actionAddVideoClip();
        break;

      case "add_onair":
        dispatcher.actionAddOnAir();
        break;

      case "media_edit":
        dispatcher.actionMediaEdit(action.getInternal());
        break;

      case "media_delete":
        dispatcher.actionMediaDelete(action.getInternal());
        break;

      case "action_login":
        dispatcher.actionLogin();
        break;

      case "comment_post_user":
        dispatcher.actionCommentPostUser(action.getInternal());
        break;

      case "comment_post_user_media":
        dispatcher.actionCommentPostUserMedia(action.getInternal());
        break;

      case "comment_hide":
        dispatcher.actionCommentHide(action.getInternal());
        break;

      case "comment_show":
        dispatcher.actionCommentShow(action.getInternal());
        break;

      case "report_content":
        dispatcher.actionReportContent(action.getInternal());
        break;

      case "action_load_more":
        dispatcher.actionLoadMore();
        break;

      case "action_load_more_up_to_id":
        dispatcher.actionLoadMoreUpToId(action.getInternal());
        break;

      case "refresh":
        dispatcher.actionRefresh(action.getInternal());
        break;

      // Unrecognised ids are not dropped here; the whole action is passed on so a subclass can
      // inspect it.
      default:
        dispatcher.unknownAction(action);
        break;
    }
  }

  /**
   * Every hook in this class ends here, so overriding this one method gives a subclass a single
   * place to notice actions it did not handle.
   */
  protected void unimplementedAction() {
    // This method is intentionly empty
  }

  protected void actionToggleEventFilter() {
    unimplementedAction();
  }

  protected void actionFilterAllEvents() {
    unimplementedAction();
  }

  protected void actionFilterPublishedEvents() {
    unimplementedAction();
  }

  protected void actionFilterUnpublishedEvents() {
    unimplementedAction();
  }

  /**
   * Receives both halves of the colon-separated internal value, with the second half already
   * parsed to an int by dispatch.
   */
  protected void actionFollowUpEvent(String eventType, int subtype) {
    unimplementedAction();
  }

  protected void actionRemoveScore() {
    unimplementedAction();
  }

  protected void actionAddScore() {
    unimplementedAction();
  }

  protected void actionEditSpectatorCount() {
    unimplementedAction();
  }

  protected void actionEditOfficials() {
    unimplementedAction();
  }

  protected void actionEditTournament() {
    unimplementedAction();
  }

  protected void actionEditLocation() {
    unimplementedAction();
  }

  protected void actionEditStartsAt() {
    unimplementedAction();
  }

  /**
   * isHome is true only when dispatch found the internal value equal to "home".
   */
  protected void actionEditLineup(boolean isHome) {
    unimplementedAction();
  }

  protected void actionEditMatchScoreboard(String id) {
    unimplementedAction();
  }

  protected void actionEditMatchOpponents(String id) {
    unimplementedAction();
  }

  protected void actionEditRankedParticipants(String id) {
    unimplementedAction();
  }

  protected void actionEditRankedTeams() {
    unimplementedAction();
  }

  protected void actionCreateMatch() {
    unimplementedAction();
  }

  protected void actionCreateTicker(String id) {
    unimplementedAction();
  }

  protected void actionEventDelete(String id) {
    unimplementedAction();
  }

  protected void actionEventEditData(String id) {
    unimplementedAction();
  }

  protected void actionEventEditDate(String id) {
    unimplementedAction();
  }

  protected void actionEventEditGamestate(String id) {
    unimplementedAction();
  }

  protected void actionEventEditTags(String id) {
    unimplementedAction();
  }

  protected void actionEventEditMessage(String id) {
    unimplementedAction();
  }

  protected void actionEventShare(String id) {
    unimplementedAction();
  }

  protected void actionEventReferencedScoresEdit(String id) {
    unimplementedAction();
  }

  /**
   * lock is true for event_lock and false for event_unlock.
   */
  protected void actionEventLock(String id, boolean lock) {
    unimplementedAction();
  }

  /**
   * sticky is true for event_sticky and false for event_unsticky.
   */
  protected void actionEventSticky(String id, boolean sticky) {
    unimplementedAction();
  }

  protected void actionAddMessage() {
    unimplementedAction();
  }

  protected void actionAddPhoto() {
    unimplementedAction();
  }

  protected void actionAddVideo() {
    unimplementedAction();
  }

  protected void actionAddVideoClip() {
    unimplementedAction();
  }

  protected void actionAddOnAir() {
    unimplementedAction();
  }

  protected void actionMediaEdit(String id) {
    unimplementedAction();
  }

  protected void actionMediaDelete(String id) {
    unimplementedAction();
  }

  protected void actionLogin() {
    unimplementedAction();
  }

  protected void actionCommentPostUser(String id) {
    unimplementedAction();
  }

  protected void actionCommentPostUserMedia(String id) {
    unimplementedAction();
  }

  protected void actionCommentHide(String id) {
    unimplementedAction();
  }

  protected void actionCommentShow(String id) {
    unimplementedAction();
  }

  protected void actionReportContent(String id) {
    unimplementedAction();
  }

  protected void actionLoadMore() {
    unimplementedAction();
  }

  protected void actionLoadMoreUpToId(String id) {
    unimplementedAction();
  }

  protected void actionRefresh(String id) {
    unimplementedAction();
  }

  /**
   * Called for any id dispatch has no case for. By default it forwards to unimplementedAction and
   * so does nothing.
   */
  protected void unknownAction(IRubikAction action) {
    unimplementedAction();
  }
}
