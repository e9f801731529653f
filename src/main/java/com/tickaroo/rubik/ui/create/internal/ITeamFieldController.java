/*
 * Declares a team-valued form field that can also be validated.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.sync.ITeam;

public interface ITeamFieldController extends IFormField<ITeam>, IValidatable {

}
