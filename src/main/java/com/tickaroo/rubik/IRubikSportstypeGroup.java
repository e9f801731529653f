/*
 * A titled set of sportstypes with an icon that tests membership by id and builds narrowed groups
 * from a list or an id array.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

import java.util.List;

@JsType
public interface IRubikSportstypeGroup extends IIdentifiable {
    boolean containsSportstype(String sportstypeId);

    List<IRubikSportstype> getSportstypes();

    IRubikSportstypeGroup getFilteredGroup(List<IRubikSportstype> sportstypes);

    IRubikSportstypeGroup getFilteredGroupBySportstypeIds(String[] sportstypeIds);
}
