/*
 * Declares a controller that reads and writes a location and can be given a team, optionally also
 * updating its autocomplete.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.ITeam;

public interface ILocationFieldController {

    public ILocation getValue();

    public void setValue(ILocation location);

    public void setTeam(ITeam team, boolean updateAutocomplete);

}
