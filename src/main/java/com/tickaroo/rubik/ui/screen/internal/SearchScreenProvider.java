/*
 * Provides the global search screen and reloads it as the user types. Each new search term is
 * stored and passed through a Debounce. The Debounce callback builds a fresh search ref and
 * navigates in place to the search endpoint with a trimmed q parameter. When the current ref has
 * no non-blank query, makeRequest skips the server and shows a local screen with one empty-message
 * row listing the kinds of thing that can be searched. A block-user notification from the game
 * manager marks the screen to reload on the next screen.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IEmptyMessageRow;
import com.tickaroo.apimodel.IIconItemEmptyMessageRow;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISearchRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.screen.ISearchScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.NotificationListener;

public class SearchScreenProvider extends SimpleReadScreenProvider<IScreenPresenter> implements ISearchScreenProvider {
  /**
   * This field initializer can use environment because Java runs field initializers only after the
   * superclass constructor has returned, and that constructor receives environment.
   */
  private Debounce searchDebouncer = new Debounce(environment, 0.2, true, new Runnable() {
    @Override
    public void run() {
      reloadWithDebouncedSearchTerm();
    }
  });
  /**
   * Holds the latest term typed. The debounced callback reads this field when it fires, so it acts
   * on the most recently stored value.
   */
  private String debouncedSearchTerm = "";

  private ISearchRef currentRef;

  /**
   * Adds q only when it is present, and trims it first: a ref whose q is " goal " yields q=goal,
   * and a null q yields no parameter at all.
   */
  private static ParamsBuilder makeParamsFromRef(ISearchRef ref) {
    ParamsBuilder builder = new ParamsBuilder();
    if (ref.getQ() != null) {
      builder.addParam("q", Helpers.getTrimmedString(ref.getQ()));
    }
    return builder;
  }

  public SearchScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ISearchRef initialRef) {
    super(sportstypeManager, environment, ApiEndpoint.GlobalSearchScreen, makeParamsFromRef(initialRef));
    this.currentRef = initialRef;

    // Any notification on TikNotificationBlockUser, whatever its sender and id, schedules a reload
    // for the next screen.
    this.environment.getGameManager().addObserver(new NotificationListener() {
      @Override
      public void onNotification(Object sender, String id, String reason) {
        doReloadOnNextScreen();
      }
    }, SimpleReadScreenProvider.TikNotificationBlockUser, null);
  }

  @Override
  protected ReloadBehaviour restartReloadBehaviour() {
    return ReloadBehaviour.Never;
  }

  private IEmptyMessageRow makeEmptyMessageRow() {
    IIconItemEmptyMessageRow emptyMessageRow = environment.getApiFactory().createIconItemEmptyMessageRow();
    emptyMessageRow.set_id("empty_message");
    emptyMessageRow.set_sort(SortBuilder.createSort(-1));
    emptyMessageRow.setTitle(
        environment.locale().general().searchStartSearchMessage()
    );


    IRowIconItem organizationItem = environment.getApiFactory().createRowIconItem();
    organizationItem.setIcon("tik-iconpack://icon_profile_organization_gray.svg");
    organizationItem.setTitle(environment.locale().general().organizations());

    IRowIconItem tournamentItem = environment.getApiFactory().createRowIconItem();
    tournamentItem.setIcon("tik-iconpack://icon_profile_tournament_gray.svg");
    tournamentItem.setTitle(environment.locale().general().tournaments());

    IRowIconItem teamItem = environment.getApiFactory().createRowIconItem();
    teamItem.setIcon("tik-iconpack://icon_profile_team_gray.svg");
    teamItem.setTitle(environment.locale().general().teams());

    IRowIconItem userItem = environment.getApiFactory().createRowIconItem();
    userItem.setIcon("tik-iconpack://icon_profile_user_gray.svg");
    userItem.setTitle(environment.locale().general().users());

    IRowIconItem locationItem = environment.getApiFactory().createRowIconItem();
    locationItem.setIcon("tik-iconpack://icon_profile_location_gray.svg");
    locationItem.setTitle(environment.locale().general().locations());

    emptyMessageRow.setItems(Helpers.array(
        organizationItem,
        tournamentItem,
        teamItem,
        userItem,
        locationItem
    ));
    return emptyMessageRow;
  }

  @Override
  protected void makeRequest() {
    // Both a null query and one that trims to empty, such as "   ", take the local branch, so no
    // request is sent until the user types something.
    if (currentRef.getQ() == null || Helpers.getTrimmedString(currentRef.getQ()).equals("")) {
      // This is a virtual local response with empty info what to do during search startup.
      IScreen screen = environment.getApiFactory().createScreen();
      IEmptyMessageRow emptyMessageRow = makeEmptyMessageRow();
      screen.setItems(new IAbstractRow[]{emptyMessageRow});

      // The locally built screen is handed to resetOrUpdateScreen in place of a server response.
      resetOrUpdateScreen(screen);
    } else {
      // A valid query is present, so the regular request is made
      super.makeRequest();
    }
  }

  @Override
  public void searchTermDidChange(String searchTerm) {
    debouncedSearchTerm = searchTerm;
    // Each keystroke only stores the term and triggers the debouncer; the reload itself happens in
    // reloadWithDebouncedSearchTerm.
    searchDebouncer.run();
  }

  public void reloadWithDebouncedSearchTerm() {
    // The in-flight request is cancelled first. currentRef is then replaced before navigating, so
    // any later makeRequest reads the new term.
    cancelCurrentRequest();
    currentRef = environment.getApiFactory().createSearchRef();
    currentRef.setQ(debouncedSearchTerm);

    navigateInPlace(ApiEndpoint.GlobalSearchScreen, makeParamsFromRef(currentRef));
  }
}
