/*
 * Builds the keyboard input for writing a message in a game. The placeholder text, login
 * requirement and Default status are set every time. When environment, sportstype and game are all
 * present, it also adds the single media-upload action, the camera-send icon and empty text. A
 * target event the sportstype recognises additionally sets the info icon and title and requests
 * focus.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IKeyboardInput;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.IMediaPickAction;
import com.tickaroo.apimodel.IUserAction;
import com.tickaroo.apimodel.InputStatus;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

public class InputBuilder {

    public static IKeyboardInput buildKeyboardInput(IRubikEnvironment env, IRubikSportstype sportstype,
                                                    IGame game, IEvent targetEvent) {
        IKeyboardInput input = env.getApiFactory().createKeyboardInput();
        input.setPlaceholder(env.locale().general().formWriteMessageRichTextAreaAltText());
        input.setNeedsLoggedInUser(true);
        input.setStatus(InputStatus.Default);

        // Without a sportstype or game, the input keeps only the base settings set above: no
        // actions, icon or text.
        if (env != null && sportstype != null && game != null) {
            if (targetEvent != null) {
                IGameEvent gameEvent = sportstype.getGameEvent(env, targetEvent);
                if (gameEvent != null) {
                    IAbstractState eventState = StateBuilder.buildEventState(env, sportstype, game, targetEvent);
                    input.setInfoIcon(gameEvent.getIcon());
                    // A live event state supplies its own text as the title; any other state falls
                    // back to the game event's generic title.
                    if (env.getModelOperations().isInstanceOf(eventState, ILiveState.class)) {
                        input.setInfoTitle(((ILiveState) eventState).getText());
                    } else {
                        input.setInfoTitle(gameEvent.getTitle(env));
                    }
                    input.setFocus(true);
                }
            }

            IMediaPickAction mediaUploadAction = env.getApiFactory().createMediaPickAction();
            mediaUploadAction.set_id("media_upload");
            mediaUploadAction.setIcon("tik-iconpack://action_media_upload.png");
            mediaUploadAction.setTitle(env.locale().general().actionMediaUpload());
            input.setActions(new IUserAction[]{mediaUploadAction});

            input.setIcon("tik-iconpack://action_camera_send.png");
            input.setText("");
        }
        return input;
    }
}
