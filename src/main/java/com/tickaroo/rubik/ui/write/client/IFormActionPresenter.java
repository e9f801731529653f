package com.tickaroo.rubik.ui.write.client;

import com.tickaroo.apimodel.IRubikAction;

/**
 * Implemented by presenters whose forms show a changeable set of actions.
 */
public interface IFormActionPresenter {

    /**
     * Updates the actions displayed by the form
     *
     * @param actions the actions
     */
    void updateActions(IRubikAction[] actions);
}
