/*
 * Records one user change that sets the location in a game's meta info, storing it as the concrete
 * Location and exposing it as ILocation.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.Location;

public class UpdateGameMetaInfoLocationModification extends UserModification implements IUpdateGameMetaInfoLocationModification {

    private Location location;

    @Override
    public ILocation getLocation() {
        return (ILocation) convertTypeToInterface(location);
    }

    @Override
    public void setLocation(ILocation location) {
        // The parameter shadows the field, so this. is what writes the field; a converted value
        // that is not a Location fails the cast.
        this.location = (Location) convertInterfaceToType(location);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMetaInfoLocationModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMetaInfoLocationModification";
    }

}
