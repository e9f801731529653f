/*
 * Turns a screen's navigation rows into a single filter control and later shows their items as a
 * grouped popover menu. maintainScreen first scans the rows to record which groups hold navigation
 * rows and each group's headline title. It then removes every navigation row and every other row
 * of those groups, converting each navigation item into a menu action that is collected into
 * entries and mapped in refMap to the item's ref. Finally it adds either a generated button row or
 * the supplied floating action. triggerFilterAction reads the entries and refMap left by the last
 * maintainScreen call, so it only opens a menu after that call has found navigation rows.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IFlatNavigation;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.INavigationRow;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITreeNavigation;
import com.tickaroo.apimodel.ITreeNavigationItem;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.HandlerWithResult;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.Predicate;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.internal.DefaultGroupedMenuFormProvider;
import com.tickaroo.rubik.ui.write.internal.DefaultGroupedMenuFormProvider.MainEntry;
import com.tickaroo.rubik.ui.write.internal.DefaultGroupedMenuFormProvider.SubEntry;
import com.tickaroo.rubik.util.Helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupedNavigationFilter {

    /**
     * Mutable holder shared with the anonymous predicate, because locals captured by it must be
     * final. It records the last active item seen and the sort key of the first navigation row.
     */
    private class IterationState {
        INavigationItem activeItem = null;
        String sort = null;
    }

    /**
     * Used as the id of both the generated menu action and the button row, and matched in
     * triggerFilterAction to open the popover.
     */
    public static final String ActionGroupedNavigation = "GroupedNavigationFilter.grouped_navigation_filter";

    private AbstractProvider provider;
    protected final IRubikEnvironment environment;
    protected final IRubikSportstypeManager sportstypeManager;

    private INavigationFilterDelegate delegate;
    /**
     * When non-null, this is added as a screen action in place of the generated button row.
     */
    private IRubikFloatingActionButtonAction action;
    /**
     * Passed to DefaultGroupedMenuFormProvider together with the entries.
     */
    private boolean closeOnSelect;

    /**
     * Rebuilt on each maintainScreen call, with one MainEntry per navigation row in the order the
     * rows are visited.
     */
    private List<MainEntry> entries = new ArrayList<>();
    /**
     * Maps each menu action id built by convertItem to its navigation item's ref, so a selection
     * can be resolved back to a destination. Items whose ids collide overwrite earlier mappings.
     */
    private HashMap<String, IAbstractRef> refMap = new HashMap<>();
    public GroupedNavigationFilter(AbstractProvider provider, IRubikSportstypeManager sportstypeManager,
            IRubikEnvironment environment, INavigationFilterDelegate delegate,
                    IRubikFloatingActionButtonAction action, boolean closeOnSelect) {

        this.provider = provider;
        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
        this.delegate = delegate;
        this.action = action;
        this.closeOnSelect = closeOnSelect;
    }

    public GroupedNavigationFilter(AbstractProvider provider, IRubikSportstypeManager sportstypeManager,
            IRubikEnvironment environment, INavigationFilterDelegate delegate) {
        // Defaults to no floating action, so a button row is generated, and to closing the popover
        // on select.
        this(provider, sportstypeManager, environment, delegate, null, true);
    }


    private IRubikMenuAction convertItem(INavigationItem item, String group) {
        IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
        // The id is the parent prefix plus the title. For example, group "g" and title "A" give
        // "g.A", and a child "B" of that item gets "g.A.B". A null group yields the prefix "null",
        // and two items with the same title under one parent get the same id.
        action.set_id(group + "." + item.getTitle());
        action.setTitle(item.getTitle());
        action.setIcon(item.getIcon());
        return action;
    }

    /**
     * Collects the navigation rows of the screen into grouped menu entries, removes them (and their grouped rows)
     * from the screen and adds a filter button or action instead.
     */
    public void maintainScreen(ScreenBuilder<IScreen> builder) {
        // Both collections are cleared so entries and refs from an earlier screen do not carry
        // over into this one.
        refMap.clear();

        entries.clear();

        final List<String> buttonTitleSuggestions = new ArrayList<>();
        final IterationState iterationState = new IterationState();
        final HashMap<String, String> headLines = new HashMap<>();
        final Set<String> groups = new HashSet<>();

        // This read-only pass must finish before removal starts. Otherwise rows of a group that
        // precede the group's navigation row would be missed, and headlines would not yet be
        // known. A later headline row of the same group overwrites an earlier title.
        builder.eachItem(new Handler<IAbstractRow>() {
            @Override
            public void handle(IAbstractRow row) {
                String group = row.get_group();
                if (group != null) {
                    if (environment.getModelOperations().isInstanceOf(row, INavigationRow.class)) {
                        groups.add(group);
                    } else if (environment.getModelOperations().isInstanceOf(row, IHeadlineRow.class)) {
                        headLines.put(group, ((IHeadlineRow) row).getTitle());
                    }
                }
            }
        });



        // Returning true removes the row. This applies to every navigation row, grouped or not,
        // and to every other row whose group holds a navigation row, such as its headline. All
        // other rows stay.
        builder.removeItemIf(new Predicate<IAbstractRow>() {
            @Override
            public boolean test(IAbstractRow row) {
                String group = row.get_group();
                if (environment.getModelOperations().isInstanceOf(row, INavigationRow.class)) {
                    // The button row later takes the sort key of the first navigation row met, so
                    // the filter button sits where the navigation was.
                    if (iterationState.sort == null) {
                        iterationState.sort = row.get_sort();
                    }

                    String headline = null;
                    if (group != null) {
                        headline = headLines.get(group);
                    }

                    List<SubEntry> subEntries = new ArrayList<>();

                    INavigationRow navigationRow = (INavigationRow) row;
                    IAbstractNavigation navigation = navigationRow.getNavigation();
                    // For a tree navigation, each top item becomes a SubEntry and its children
                    // become that entry's menu actions. idx marks the active top item and subIdx
                    // the active child, each -1 if none. If several items are active, the last one
                    // sets the index and activeItem, but every active title is still added to the
                    // title suggestions.
                    if (environment.getModelOperations().isInstanceOf(navigation, ITreeNavigation.class)) {

                        int idx = -1;
                        ITreeNavigation treeNavigation = (ITreeNavigation) navigation;
                        ITreeNavigationItem[] items = treeNavigation.getItems();
                        for (int i = 0; i < items.length; i++) {
                            ITreeNavigationItem item = items[i];

                            IRubikMenuAction mainMenuAction = convertItem(item, group);
                            if (item.getIsActive()) {
                                buttonTitleSuggestions.add(item.getTitle());
                                iterationState.activeItem = item;
                                idx = i;
                            }
                            refMap.put(mainMenuAction.get_id(), item.getRef());

                            List<IRubikMenuAction> subMenuActions = new ArrayList<>();
                            ITreeNavigationItem[] subItems = item.getItems();
                            int subIdx = -1;
                            // A top item without children gets an empty action array rather than
                            // null.
                            if (subItems != null) {
                                for (int j = 0; j < subItems.length; j++) {
                                    ITreeNavigationItem subItem = subItems[j];
                                    IRubikMenuAction subAction = convertItem(subItem, mainMenuAction.get_id());
                                    if (subItem.getIsActive()) {
                                        buttonTitleSuggestions.add(subItem.getTitle());
                                        iterationState.activeItem = subItem;
                                        subIdx = j;
                                    }

                                    refMap.put(subAction.get_id(), subItem.getRef());

                                    subMenuActions.add(subAction);
                                }

                            }

                            subEntries.add(new SubEntry(mainMenuAction, subMenuActions.toArray(new IRubikMenuAction[subMenuActions.size()]), subIdx));

                        }

                        // Each navigation row yields one MainEntry. Its heading is the group's
                        // headline title, or null when the row has no group or its group has no
                        // headline row.
                        MainEntry mainEntry = new MainEntry(headline, subEntries.toArray(new SubEntry[subEntries.size()]), FormGroupArea.MainArea, idx);
                        entries.add(mainEntry);

                    } else if (environment.getModelOperations().isInstanceOf(navigation, IFlatNavigation.class)) {
                        int idx = -1;

                        IFlatNavigation flatNavigation = (IFlatNavigation) navigation;
                        INavigationItem[] items = flatNavigation.getItems();
                        for (int i = 0; i < items.length; i++) {
                            INavigationItem item = items[i];
                            IRubikMenuAction mainMenuAction = convertItem(item, group);
                            if (item.getIsActive()) {
                                buttonTitleSuggestions.add(item.getTitle());
                                iterationState.activeItem = item;
                                idx = i;
                            }

                            refMap.put(mainMenuAction.get_id(), item.getRef());

                            subEntries.add(new SubEntry(mainMenuAction, null, -1));
                        }

                        MainEntry mainEntry = new MainEntry(headline, subEntries.toArray(new SubEntry[subEntries.size()]), FormGroupArea.MainArea, idx);
                        entries.add(mainEntry);

                    }

                } else if (group != null && groups.contains(group)) {

                } else {
                    // Rows outside any group that holds a navigation row are kept.
                    return false;
                }

                // Reached for navigation rows and for the other rows of their groups, which are
                // all dropped.
                return true;
            }
        });

        // If we found anything add filter button
        if (entries.size() > 0) {

            // The control is added only when at least one navigation row produced an entry. A
            // supplied floating action takes the place of the generated button row.
            IRubikFloatingActionButtonAction action = this.action;
            if (action == null) {
                // The button's ref wraps a menu action with id ActionGroupedNavigation, so a tap
                // on it comes back through triggerFilterAction.
                IRubikMenuAction menuAction = environment.getApiFactory().createRubikMenuAction();
                menuAction.set_id(ActionGroupedNavigation);

                IRubikActionRef ref = environment.getApiFactory().createRubikActionRef();
                ref.setAction(menuAction);

                final IButtonRow row = environment.getApiFactory().createButtonRow();
                row.set_id(ActionGroupedNavigation);
                row.set_sort(iterationState.sort);
                // The delegate receives the last active item, which may be null. If it returns
                // null, the active titles are joined in the order found; for example, "A" then "B"
                // gives "A – B".
                String title = delegate.makeButtonTitle(iterationState.activeItem);
                if (title == null) {
                    title = Helpers.join(" – ", buttonTitleSuggestions);
                }
                row.setTitle(title);
                row.setRef(ref);
                builder.addItem(row);
            } else {
                builder.addAction(action);
            }
        }

    }


    /**
     * Returns true for the filter action id even when no entries exist and no popover opens, so
     * callers treat it as handled. Any other action returns false and is left to the caller.
     */
    public boolean triggerFilterAction(IRubikAction action) {
        if (action.get_id().equals(ActionGroupedNavigation)) {
            if (entries.size() > 0) {

                provider.withPresenter(new CallableWithPresenter<IScreenPresenter>() {
                    @Override
                    public void call(IScreenPresenter presenter) {


                    // The popover gets a snapshot array of the entries, but each selection is
                    // resolved through refMap at the moment it is made.
                    presenter.showPopoverForm(new DefaultGroupedMenuFormProvider(sportstypeManager, environment, entries.toArray(new MainEntry[entries.size()]), new HandlerWithResult<IRubikMenuAction>() {
                        @Override
                        public boolean handleWithResult(IRubikMenuAction result) {
                            // The delegate gets the first chance at the ref. The presenter
                            // navigates to it only when the delegate does not consume it, and the
                            // consumed flag is returned to the form provider.
                            IAbstractRef ref = refMap.get(result.get_id());
                            boolean consumed = delegate.handleFilterNavigationFinish(ref);
                            if (!consumed) {
                                presenter.navigateToRef(ref);
                            }
                            return consumed;
                        }
                    }, closeOnSelect));
                    }
                });

            }

            return true;
        }

        return false;
    }

}
