/*
 * Single-use operation that stamps a list of modifications and hands them to the game manager for
 * insertion into one game. Until execute, callers can add modifications and game listeners;
 * prepended listeners are called before appended ones. execute gives each modification a new GUID
 * and the game's current version as its base. User modifications also get the current user id. The
 * batch is then inserted with this object as listener. The insertion result goes to every
 * registered listener, after which the list is released. No undo is offered.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUserModification;

import java.util.ArrayList;
import java.util.List;

public class DefaultChangeOperation implements IChangeOperation, GameListener {
    private final IRubikEnvironment environment;
    private final IGame game;
    /**
     * The list is stored as given, not copied, so addModification adds to the caller's own list.
     */
    private final List<IBasicModification> modifications;

    // We can only execute this operation once!
    private boolean executed = false;

    // This field will be RESET to NULL once the execution finished! Do not use it anywhere else!!
    private List<GameListener> gameListenerList;

    public DefaultChangeOperation(IRubikEnvironment environment, IGame game, List<IBasicModification> modifications) {
        this.environment = environment;
        this.game = game;
        this.modifications = modifications;

        gameListenerList = new ArrayList<GameListener>();
    }

    @Override
    public void addModification(IBasicModification modification) {
        modifications.add(modification);
    }

    @Override
    public void prependGameListener(GameListener listener) {
        gameListenerList.add(0,listener);
    }

    @Override
    public void appendGameListener(GameListener listener) {
        gameListenerList.add(listener);
    }

    @Override
    public void execute() {
        // The flag is set only after insertModifications returns, so a call that throws before
        // that point leaves it unset.
        if (executed) throw new RuntimeException("Can not execute ChangeOperation twice");


        for(IBasicModification modification : modifications) {
            modification.set_id(UniqueIdGenerator.generateGUID(environment));
            // The base is read from the game at execute time, so every modification in one batch
            // gets the version current at that moment.
            modification.setBase(game.getVersion());

            // Compares the environment's type with == against IUserModification.class; only
            // modifications matching it get the user id.
            if (environment.typeOf(modification) == IUserModification.class) {
                IUserModification um = (IUserModification)modification;
                um.setUserId(environment.getUserId());
            }
        }

        // Insertion targets the game's local id, and this object receives the single onGameLoad or
        // onError result.
        environment.getGameManager().insertModifications(game.getLocalId(),modifications,this);

        executed = true;
    }


    @Override
    public void onGameLoad(IGame game) {
        // Listeners are called in list order, so prepended ones see the loaded game first.
        for(GameListener listener : gameListenerList) {
            listener.onGameLoad(game);
        }

        callbackReceived();
    }

    @Override
    public void onError(com.tickaroo.sync.Error error) {
        for(GameListener listener : gameListenerList) {
            listener.onError(error);
        }

        callbackReceived();
    }

    private void callbackReceived() {
        // clean up for GC
        gameListenerList = null;
    }

    @Override
    public IChangeOperation getUndoOperation() {
        // We do not have an undo operation
        return null;
    }

    @Override
    public boolean isUndoable() {
        // We are not undoable
        return false;
    }
}
