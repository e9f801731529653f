/*
 * Group of sportstypes backed by a list view of the constructor's array, with an optional parent
 * group that supplies the title. Filtering collects the matching members and wraps them with
 * makeFilteredGroup. No matches give null, and one match gives a standalone group with that type's
 * id and icon. Several matches give a group that keeps this group's id and icon and has this group
 * as its parent.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@JsType
class RubikSportstypeGroupImpl implements IRubikSportstypeGroup {
    private IRubikSportstypeGroup parent = null;

    final private String id;

    final private String icon;
    private List<IRubikSportstype> sportstypes;

    @JsExport
    public RubikSportstypeGroupImpl(String id, String icon, IRubikSportstypeGroup parent, IRubikSportstype[] sportstypes) {
        this.id = id;
        this.icon = icon;
        this.parent = parent;
        // Arrays.asList wraps the array without copying, so the list cannot grow or shrink, and
        // writes to the array show through.
        this.sportstypes = Arrays.asList(sportstypes);
    }

    public RubikSportstypeGroupImpl(IRubikSportstype sportstype) {
        this(sportstype.getId(), sportstype.getIcon(), null, new IRubikSportstype[]{sportstype});
    }

    public RubikSportstypeGroupImpl(String id, String icon, IRubikSportstype[] sportstypes) {
        this(id, icon, null, sportstypes);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        // A filtered child uses its parent's title; a root group takes the title of its first
        // sportstype, so it needs at least one member.
        if (parent != null) {
            return parent.getTitle(environment);
        }
        return sportstypes.get(0).getTitle(environment);
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public boolean containsSportstype(String sportstypeId) {
        for (IRubikSportstype sportstype : sportstypes) {
            if (sportstype.getId().equals(sportstypeId)) return true;
        }
        return false;
    }

    @Override
    public List<IRubikSportstype> getSportstypes() {
        return sportstypes;
    }

    @Override
    public IRubikSportstypeGroup getFilteredGroup(List<IRubikSportstype> filter) {
        List<IRubikSportstype> list = new ArrayList<>(sportstypes);
        // retainAll keeps this group's order and matches members by the sportstypes' equals.
        list.retainAll(filter);
        return makeFilteredGroup(list);
    }

    @Override
    public IRubikSportstypeGroup getFilteredGroupBySportstypeIds(String[] ids) {
        List<IRubikSportstype> list = new ArrayList<>();
        // A null id array yields an empty list and so a null group; results follow the order of
        // ids, and a repeated id adds its type twice.
        if (ids != null) {
            for (String id : ids) {
                for (IRubikSportstype type : sportstypes) {
                    if (type.getId().equals(id)) {
                        list.add(type);
                        break;
                    }
                }
            }
        }
        return makeFilteredGroup(list);
    }

    private IRubikSportstypeGroup makeFilteredGroup(List<IRubikSportstype> list) {
        if (list.size() == 0) {
            return null;
        } else if (list.size() == 1) {
            IRubikSportstype sportstype = list.get(0);
            return new RubikSportstypeGroupImpl(sportstype.getId(), sportstype.getIcon(),
                    new IRubikSportstype[]{sportstype});
        } else {
            return new RubikSportstypeGroupImpl(id, icon, this,
                    list.toArray(new IRubikSportstype[list.size()]));
        }
    }
}
