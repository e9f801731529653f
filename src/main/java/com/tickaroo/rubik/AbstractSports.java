/*
 * Base for sport logic that packages game modifications into change sets through the environment's
 * write factory. createModification stamps a new modification with a generated id, the user and
 * app ids, the current time and the game's version as base. undo re-stamps a change set's stored
 * undo modifications against the current version and passes them to changes, which drops nulls.
 */
package com.tickaroo.rubik;

import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IChangeSet;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUserModification;

import java.util.Arrays;

public class AbstractSports {

    protected IRubikEnvironment environment;

    public AbstractSports(IRubikEnvironment environment) {
        this.environment = environment;
    }

    protected <T extends IUserModification> T createModification(IGame game, T mod){
        mod.set_id(UniqueIdGenerator.generateGUID(environment));
        mod.setUserId(environment.getUserId());
        mod.setAppId(environment.getAppId());
        mod.setCreatedAt(Helpers.now());
        mod.setBase(game.getVersion());
        return mod;
    }

    protected void rebaseModification(IGame game, IBasicModification mod){
        mod.setCreatedAt(Helpers.now());
        mod.setBase(game.getVersion());
    }

    protected IChangeSet undo(IGame game, IChangeSet changeSet) {
        // Fails with LogicError unless the change set is flagged as undoable, as changesWithUndo
        // does.
        LogicError.isTrue(changeSet.getHasUndo(), "ChangeSet can not be undone");
        IBasicModification[] mods = changeSet.getUndoModifications();
        for (IBasicModification mod : mods) {
            rebaseModification(game, mod);
        }
        return changes(mods);
    }

    protected IChangeSet changes(IBasicModification... mods) {
        IChangeSet changeSet = environment.getWriteFactory().createChangeSet();
        changeSet.setModifications(values(mods));
        return changeSet;
    }
    
    protected IChangeSet changesWithUndo(IBasicModification[] mods, IBasicModification[] undoMods) {
        IChangeSet changeSet = environment.getWriteFactory().createChangeSet();
        changeSet.setModifications(mods);
        changeSet.setUndoModifications(undoMods);
        changeSet.setHasUndo(true);
        return changeSet;
    }

    /**
     * Moves non-null entries to the front of t in place, then copies that prefix; e.g. [a, null,
     * b] yields [a, b] while t is left as [a, b, b].
     */
    protected <T> T[] values(final T ...t){
        int inserted = 0;
        for(int i = 0; i < t.length; i++){
            if (t[i] != null) {
                t[inserted++] = t[i];
            }
        }
        return Arrays.copyOf(t, inserted);
    }

}
