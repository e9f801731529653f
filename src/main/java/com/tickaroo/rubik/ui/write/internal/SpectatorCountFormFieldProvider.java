/*
 * Edits a game's spectator count in a single-field popover form. The game is read from the master
 * screen once, at construction. The number field starts from the game's current count. On save, a
 * validated value is sent to the game manager as one spectator-count modification, and the result
 * is passed back through the submit callback.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameSpectatorCountModification;

import java.util.ArrayList;

public class SpectatorCountFormFieldProvider extends SingleFieldFormProvider<NumberStringFieldController> implements IPopoverFormProvider {

    private final IGame game;

    public SpectatorCountFormFieldProvider(IRubikSportstypeManager sportstypeManager,
                                           IRubikEnvironment environment, ITickerWriteMasterScreen masterScreen) {
        super(sportstypeManager, environment, masterScreen);
        // The game is captured once, so later forms and submits edit this same game object.
        game = masterScreen.getGame();
    }

    @Override
    protected NumberStringFieldController initializeFieldController(final IPopoverFormPresenter formPresenter, final IFormFieldGroup formFieldGroup) {

        int initialValue = game.getSpectatorCount() | 0; // bitwise or turns it into an int32

        // 1000 * 1000 * 1000 * 2 is int arithmetic giving 2,000,000,000, below the int limit of
        // 2,147,483,647, so it does not overflow.
        return new NumberStringFieldController(environment, null, formFieldGroup, formPresenter,
                environment.locale().general().formEditSpectatorCountFieldTitle(),
                environment.locale().general().formEditSpectatorCountAltText(),
                initialValue, 1, 1000 * 1000 * 1000 * 2, false);
    }

    @Override
    public void submit(ISubmitCallback callback) {
        if (fieldController.validate()) {
            ArrayList<IBasicModification> modifications = new ArrayList<>();

            IUpdateGameSpectatorCountModification spectatorModification = environment.getWriteFactory()
                    .createUpdateGameSpectatorCountModification();

            spectatorModification.set_id(UniqueIdGenerator.generateGUID(environment));
            // The modification is based on the game's version at submit time, and each submit gets
            // a new GUID.
            spectatorModification.setBase(game.getVersion());

            Integer value = fieldController.getValue();
            // An empty field is sent as a count of 0 rather than null.
            if (value == null) {
                value = 0;
            }

            spectatorModification.setSpectatorCount(value);

            modifications.add(spectatorModification);

            // The modification is applied by game local id; on success the form finishes with the
            // game's local id and a null reference.
            environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {
                @Override
                public void onGameLoad(IGame iGame) {
                    callback.submitSucceeded(iGame.getLocalId(), null);
                }

                @Override
                public void onError(com.tickaroo.sync.Error error) {
                    callback.submitFailedWithError(ErrorHandler.toString(error));
                }
            });

        } else {
            // On a failed validation nothing is inserted; the base provider takes no action on
            // this callback.
            callback.submitFailedWithValidationError();
        }
    }
}
