/*
 * Declares a validatable controller for a table field that returns its ranked starters.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

public interface IRankedParticipantsTableFieldController extends IValidatable {

    public IRankedStarter[] getStarters();

}
