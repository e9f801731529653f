/*
 * Collects a screen's rows, actions and inputs in mutable sets, edits them through chainable
 * methods, and writes them back into the same screen object on build. The constructor seeds the
 * sets from the screen's current arrays. Rows and actions live in TreeSets ordered by
 * RefreshableComparator, so build emits them in that order; inputs sit in a HashSet with no set
 * order. Removing by id either drops an entry or, through setItemDeleted and setActionDeleted,
 * replaces it with an entry flagged as deleted. The screen sees none of these edits until build is
 * called.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.Predicate;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class ScreenBuilder<S extends IScreen> {
    protected final IRubikEnvironment environment;
    protected final IRubikSportstypeManager sportstypeManager;
    protected final IRenderingOptions renderingOptions;

    protected final S screen;

    /**
     * A TreeSet uses its comparator, not equals, for both order and uniqueness. Adding an entry
     * that the comparator ranks equal to one already present keeps the old entry and drops the new
     * one.
     */
    protected final SortedSet<IAbstractRow> items;
    protected final SortedSet<IAbstractAction> actions;
    /**
     * Because this is a HashSet, duplicates are judged by the inputs' own equals and hashCode, and
     * their order in the build output is not defined.
     */
    protected final Set<IAbstractInput> inputs;

    public ScreenBuilder(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, S screen) {
        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
        this.renderingOptions = renderingOptions;

        this.screen = screen;
        items = new TreeSet<>(new RefreshableComparator());
        actions = new TreeSet<>(new RefreshableComparator());
        inputs = new HashSet<>();

        // Null arrays from the screen are allowed, because each add method skips a null argument.
        addItems(screen.getItems());
        addActions(screen.getActions());
        addInputs(screen.getInputs());
    }

    /**
     * Returns the live screen object. Its arrays show the constructor's input or the last build,
     * not edits made since then.
     */
    public S getCurrentScreenState() {
        return screen;
    }

    public ScreenBuilder<S> setTitle(String title) {
        screen.setTitle(title);
        return this;
    }

    public ScreenBuilder<S> addAction(IAbstractAction action) {
        actions.add(action);
        return this;
    }

    public ScreenBuilder<S> addActions(IAbstractAction[] actions) {
        if (actions != null) {
            for (IAbstractAction action : actions) {
                this.actions.add(action);
            }
        }
        return this;
    }

    /**
     * Removal also goes through the comparator, so it removes whichever entry ranks equal to the
     * given one.
     */
    public ScreenBuilder<S> removeAction(IAbstractAction action) {
        actions.remove(action);
        return this;
    }

    public ScreenBuilder<S> removeAction(String id) {
        // Scans in sorted order and takes only the first action with a matching id. If no action
        // matches, the set is left unchanged.
        Iterator<IAbstractAction> actionIterator = actions.iterator();
        IAbstractAction actionToDelete = null;
        while (actionIterator.hasNext()) {
            IAbstractAction action = actionIterator.next();
            if (action.get_id().equals(id)) {
                actionToDelete = action;
                break;
            }
        }
        // The removal happens after the loop ends, so the set is not changed while its iterator is
        // in use.
        if (actionToDelete != null) {
            actions.remove(actionToDelete);
        }

        return this;
    }

    public ScreenBuilder<S> removeActionIf(Predicate<? super IAbstractAction> filter) {
        Iterator<IAbstractAction> actionIterator = actions.iterator();
        while (actionIterator.hasNext()) {
            if (filter.test(actionIterator.next())) {
                // Removing through the iterator is what allows entries to be dropped during the
                // loop. Calling actions.remove here instead would make the next call to next throw
                // ConcurrentModificationException.
                actionIterator.remove();
            }
        }
        return this;
    }

    /**
     * The handler must not add or remove actions, because that would change the set while the
     * for-each is iterating over it.
     */
    public ScreenBuilder<S> eachAction(Handler<? super IAbstractAction> handler) {
        for (IAbstractAction action : this.actions) {
            handler.handle(action);
        }

        return this;
    }

    /**
     * The tombstone action built here is added to actions, so build() output contains a delete
     * marker for this id.
     */
    public ScreenBuilder<S> setActionDeleted(String id) {
        // Clearing the old action first leaves only the tombstone for this id, whatever the
        // comparator makes of two entries that share an id.
        removeAction(id);
        IAbstractAction action = environment.getApiFactory().createAbstractAction();
        action.set_id(id);
        action.set_delete(true);
        actions.add(action);
        return this;
    }

    public ScreenBuilder<S> addItem(IAbstractRow item) {
        items.add(item);
        return this;
    }

    public ScreenBuilder<S> addItems(IAbstractRow[] items) {
        if (items != null) {
            for (IAbstractRow item : items) {
                this.items.add(item);
            }
        }
        return this;
    }

    public ScreenBuilder<S> removeItem(IAbstractRow item) {
        items.remove(item);
        return this;
    }

    public ScreenBuilder<S> removeItem(String id) {
        Iterator<IAbstractRow> itemIterator = items.iterator();
        IAbstractRow itemToDelete = null;
        while (itemIterator.hasNext()) {
            IAbstractRow item = itemIterator.next();
            if (item.get_id().equals(id)) {
                itemToDelete = item;
                break;
            }
        }
        if (itemToDelete != null) {
            items.remove(itemToDelete);
        }

        return this;
    }

    /**
     * Works like removeActionIf: entries are dropped through the iterator, so a predicate that
     * matches every row leaves the set empty without error.
     */
    public ScreenBuilder<S> removeItemIf(Predicate<? super IAbstractRow> filter) {
        Iterator<IAbstractRow> itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            if (filter.test(itemIterator.next())) {
                itemIterator.remove();
            }
        }
        return this;
    }

    public ScreenBuilder<S> eachItem(Handler<? super IAbstractRow> handler) {
        for (IAbstractRow item : this.items) {
            handler.handle(item);
        }

        return this;
    }

    /**
     * As with actions, the deleted row is created and added to items.
     */
    public ScreenBuilder<S> setItemDeleted(String id) {
        // Same order of steps as for actions: drop any row with this id, then add a row that
        // carries only the id and the delete flag.
        removeItem(id);
        IAbstractRow row = environment.getApiFactory().createAbstractRow();
        row.set_id(id);
        row.set_delete(true);
        items.add(row);
        return this;
    }

    /**
     * This overload is picked by its IAbstractInput parameter type and adds to inputs, not to
     * items.
     */
    public ScreenBuilder<S> addItem(IAbstractInput input) {
        inputs.add(input);
        return this;
    }

    public ScreenBuilder<S> clearInputs() {
        inputs.clear();
        return this;
    }

    public ScreenBuilder<S> addInputs(IAbstractInput[] inputs) {
        if (inputs != null) {
            for (IAbstractInput action : inputs) {
                this.inputs.add(action);
            }
        }
        return this;
    }

    public ScreenBuilder<S> removeInput(IAbstractInput input) {
        inputs.remove(input);
        return this;
    }

    public ScreenBuilder<S> removeInputIf(Predicate<? super IAbstractInput> filter) {
        Iterator<IAbstractInput> inputsIterator = inputs.iterator();
        while (inputsIterator.hasNext()) {
            if (filter.test(inputsIterator.next())) {
                inputsIterator.remove();
            }
        }
        return this;
    }

    public ScreenBuilder<S> eachInput(Handler<? super IAbstractInput> handler) {
        for (IAbstractInput input : this.inputs) {
            handler.handle(input);
        }

        return this;
    }

    /**
     * toArray with a presized array fills it in iteration order, so items and actions come out
     * sorted. The builder keeps its sets, so it can be edited and built again.
     */
    public S build() {
        screen.setItems(items.toArray(new IAbstractRow[items.size()]));
        screen.setActions(actions.toArray(new IAbstractAction[actions.size()]));
        screen.setInputs(inputs.toArray(new IAbstractInput[inputs.size()]));

        return screen;
    }
}
