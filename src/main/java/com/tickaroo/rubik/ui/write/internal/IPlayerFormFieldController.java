/*
 * Contract for a player-valued form field controller that can change its title, validate itself,
 * accept new suggestion parameters and be disposed.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.sync.IPlayer;

/**
 * Interface for a player form field.
 * 
 */
interface IPlayerFormFieldController extends IFormField<IPlayer>, IFormFieldTraitUpdatableTitle, IValidatable {

    void updateSuggestionParameters(String[] adjustedSuggestions, IPlayer[] deltaPlayer);

    void dispose();
}
