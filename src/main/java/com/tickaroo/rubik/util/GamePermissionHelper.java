/*
 * Static permission checks and permission builders for games. A game holds permission entries,
 * each with a referenced id, a reference type of "User" or "Organization" and a right code.
 * findPermission picks the first entry that matches an id and type. The may* checks combine the
 * editor's own entry with the entries of organisations the environment supplies, decoding codes
 * through TikPermissionRight, while isAdmin, isOwner and userMayRead read an organisation's editor
 * roles. The make* methods build new entries through the environment's write factory, and none of
 * them adds its entry to a game.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IEditorRole;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.TikEnums.TikPermissionRight;
import com.tickaroo.sync.upstream.IAbstractUpstream;
import com.tickaroo.sync.upstream.IMarketplaceUpstream;

public class GamePermissionHelper {
    /**
     * Owner check: direct ownership by the editor, or an owner permission held by an organisation
     * the editor administers. A game without an "o" permission gives false.
     */
    public static boolean mayAdmin(IReporterMetaInfos _env, IGame _game) {
        // findOwnerPermission returns only the first "o" entry, so this shortcut compares the
        // editor's id with that one entry alone; ownership held by an organisation is checked
        // below.
        IPermission ownerPermission = findOwnerPermission(_game);
        IEditor me = _env.getEditor();

        // Shortcut -> game owned by editor
        if (ownerPermission != null && me.get_id().equals(ownerPermission.getRefid())) {
            return true;
        }

        // Is game owned by an organisation, of whom I am an admin
        IOrganization[] organizations = _env.getOrganizations();
        if (organizations == null) {
            return false;
        }
        for (IOrganization organization : organizations) {
            // isAdmin accepts an "a" or "o" role, and only then is the organisation's own game
            // entry checked for an Owner right.
            if (isAdmin(_env.getEditor().get_id(), organization)) {
                IPermission orgPermission = findPermission(_game, organization);
                if (isOwnerPermission(orgPermission)) {
                    return true;
                }
            }
        }

        // Game is not owned by me or by any organisation I am admin of
        return false;
    }

    /**
     * Write access comes from the editor's own Owner or Write entry. It can also come from a
     * listed organisation whose inheritance string is itself a write right and whose own game
     * entry grants write. No role of the editor inside that organisation is checked here.
     */
    public static boolean mayWrite(IReporterMetaInfos _env, IGame _game) {
        IPermission editorPermission = findPermission(_game, _env.getEditor());
        if (isWritePermission(editorPermission)) {
            return true;
        }

        IOrganization[] organizations = _env.getOrganizations();
        if (organizations != null) {
            for (IOrganization organization : organizations) {
                if (isWritePermission(organization.getPermissionInheritance())) {
                    if (mayWrite(organization, _game)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static boolean mayWrite(IOrganization _organization, IGame _game) {
        IPermission ownPermission = findPermission(_game, _organization);
        if (isWritePermission(ownPermission)) {
            return true;
        }
        return false;
    }

    /**
     * Any entry at all, whatever its right code, counts as read access, for the editor or for any
     * listed organisation; organisation inheritance is not consulted.
     */
    public static boolean mayRead(IReporterMetaInfos _env, IGame _game) {
        // Determine own permission
        IPermission ownEditorPermission = findPermission(_game, _env.getEditor());
        if (ownEditorPermission != null) {
            return true;
        }

        IOrganization[] organizations = _env.getOrganizations();
        if (organizations != null) {
            for (IOrganization organization : organizations) {
                if (mayRead(organization, _game)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean mayRead(IOrganization _organization, IGame _game) {
        IPermission ownPermission = findPermission(_game, _organization);
        if (ownPermission != null) {
            return true;
        }
        return false;
    }

    /**
     * Claiming is offered only to an editor without write access: once mayWrite is true the answer
     * is false, even when a claim right exists.
     */
    public static boolean mayClaim(IReporterMetaInfos _env, IGame _game) {
        // First, check if already have a write permission
        if (mayWrite(_env, _game)) {
            return false;
        }

        // Check if my own permission allows claiming it
        IPermission editorPermission = findPermission(_game, _env.getEditor());
        if (isClaimPermission(editorPermission)) {
            return true;
        }

        // Otherwise, check if I'm member of an organization able to claim it
        IOrganization[] organizations = _env.getOrganizations();

        if (organizations != null) {
            for (IOrganization organization : organizations) {
                // the organization passes a claim permission on to its members
                if (isClaimPermission(organization.getPermissionInheritance())) {
                    // and the organization itself has write permission on the game
                    IPermission orgPermission = findPermission(_game, organization);
                    if (isWritePermission(orgPermission)) {
                        return true;
                    }
                }
            }
        }

        // Otherwise, we can not claim it
        return false;
    }

    /**
     * Null or empty codes are rejected before fromInternalValue decodes them; only the Claim right
     * yields true.
     */
    private static boolean isClaimPermission(String _permission) {
        if (_permission == null || _permission.isEmpty()) {
            return false;
        }

        switch (TikPermissionRight.fromInternalValue(_permission)) {
            case Claim:
                return true;
            default:
                break;
        }
        return false;
    }

    private static boolean isClaimPermission(IPermission aPermission) {
        if (aPermission != null) {
            return isClaimPermission(aPermission.getPermission());
        }
        return false;
    }

    /**
     * Only the Owner right counts; mayAdmin uses this for organisation entries.
     */
    private static boolean isOwnerPermission(IPermission aPermission) {
        if (aPermission != null) {
            String permString = aPermission.getPermission();
            switch (TikPermissionRight.fromInternalValue(permString)) {
                case Owner:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    private static boolean isWritePermission(IPermission aPermission) {
        if (aPermission != null) {
            return isWritePermission(aPermission.getPermission());
        }
        return false;
    }

    /**
     * Owner implies write, so both Owner and Write yield true; null or empty codes give false.
     */
    private static boolean isWritePermission(String _permission) {
        if (_permission == null || _permission.isEmpty()) {
            return false;
        }
        switch (TikPermissionRight.fromInternalValue(_permission)) {
            case Owner:
                return true;
            case Write:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * True when the game has an entry of type Organization for the fixed id that the builder below
     * writes, whatever its right code.
     */
    public static boolean isShowOnTickaroo(IGame _game) {
        return GamePermissionHelper.findPermission(_game, "000000000000000000000000", "Organization") != null;
    }

    /**
     * Builds a read ("r") entry for that fixed organisation id.
     */
    public static IPermission makeShowOnTickarooPermission(IRubikEnvironment _env) {
        IPermission perm = _env.getWriteFactory().createPermission();
        perm.setPermission("r");
        perm.setRefid("000000000000000000000000");
        perm.setReftype("Organization");

        return perm;
    }

    /**
     * Builds an "o" entry that references the organisation by its id.
     */
    public static IPermission makeOwnerPermission(IRubikEnvironment _env, IOrganization _organization) {
        IPermission orgPermission = _env.getWriteFactory().createPermission();
        orgPermission.setPermission("o");
        orgPermission.setReftype("Organization");
        orgPermission.setRefid(_organization.get_id());

        return orgPermission;
    }

    /**
     * The same owner entry, but referencing a user id with type "User".
     */
    public static IPermission makeOwnerPermission(IRubikEnvironment _env, String _editorId) {
        IPermission orgPermission = _env.getWriteFactory().createPermission();
        orgPermission.setPermission("o");
        orgPermission.setReftype("User");
        orgPermission.setRefid(_editorId);

        return orgPermission;
    }

    public static IPermission findPermission(IGame _game, IOrganization _organization) {
        return findPermission(_game, _organization.get_id(), "Organization");
    }

    public static IPermission findPermission(IGame _game, IEditor _editor) {
        return findPermission(_game, _editor.get_id(), "User");
    }

    /**
     * Returns the first entry that matches both id and type; a null game or permission array gives
     * null. _refId must not be null, as equals is called on it.
     */
    public static IPermission findPermission(IGame _game, String _refId, String _refType) {
        if (_game == null || _game.getPermissions() == null) {
            return null;
        }
        for (IPermission perm : _game.getPermissions()) {
            if (_refId.equals(perm.getRefid())) {
                if (_refType.equals(perm.getReftype())) {
                    return perm;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first "o" entry, whatever its reference type.
     */
    public static IPermission findOwnerPermission(IGame _event) {
        if (_event == null || _event.getPermissions() == null) {
            return null;
        }

        for (IPermission perm : _event.getPermissions()) {
            if (perm.getPermission().equals("o")) {
                return perm;
            }
        }

        return null;
    }

    /**
     * The first owner entry of type Organization decides: if its id is not among the environment's
     * organisations the result is null, and later owner entries are not tried.
     */
    public static IOrganization findOwnerOrganization(IGame _event, IReporterMetaInfos _env) {
        if (_event == null || _event.getPermissions() == null) {
            return null;
        }

        for (IPermission perm : _event.getPermissions()) {
            if (perm.getPermission().equals("o")) {
                if (perm.getReftype().equals("Organization")) {
                    return findOrganization(_env, perm.getRefid());
                }
            }
        }

        return null;
    }

    /**
     * Any role for the editor id counts, whatever its code.
     */
    public static boolean userMayRead(String _editorId, IOrganization _organization) {
        for (IEditorRole role : _organization.getEditorRoles()) {
            if (role.getEditorId().equals(_editorId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first role whose editor id matches decides: "a" or "o" give true and any other code
     * false. No match gives false.
     */
    public static boolean isAdmin(String _editorId, IOrganization _organization) {
        for (IEditorRole role : _organization.getEditorRoles()) {
            if (role.getEditorId().equals(_editorId)) {
                String r = role.getRole();
                switch (r) {
                    case "a":
                        return true;
                    case "o":
                        return true;
                    default:
                        return false;
                }
            }
        }
        return false;
    }

    /**
     * Like isAdmin, but only the "o" role gives true.
     */
    public static boolean isOwner(String _editorId, IOrganization _organization) {
        for (IEditorRole role : _organization.getEditorRoles()) {
            if (role.getEditorId().equals(_editorId)) {
                switch (role.getRole()) {
                    case "o":
                        return true;
                    default:
                        return false;
                }
            }
        }
        return false;
    }

    /**
     * Linear search by id over the environment's organisations; a null id or a null list gives
     * null.
     */
    public static IOrganization findOrganization(IReporterMetaInfos _env, String _refId) {
        if (_refId == null) {
            return null;
        }

        IOrganization[] organizations = _env.getOrganizations();
        if (organizations == null) {
            return null;
        }

        for (IOrganization org : organizations) {
            if (org.get_id().equals(_refId)) {
                return org;
            }
        }
        return null;
    }

    /**
     * Builds a "w" entry for the given user id.
     */
    public static IPermission makeAutoClaimPermission(IRubikEnvironment env, String myId) {
        IPermission p = env.getWriteFactory().createPermission();
        p.setPermission("w");
        p.setReftype("User");
        p.setRefid(myId);
        return p;
    }

    /**
     * True when the environment reports exactly IMarketplaceUpstream as the type of any upstream;
     * a game without upstreams gives false.
     */
    public static boolean hasMarketplaceUpstream(IRubikEnvironment env, IGame event) {
        if (event.getUpstreams() != null) {
            IAbstractUpstream[] upstreams = event.getUpstreams();
            for (IAbstractUpstream up : upstreams) {
                if (env.typeOf(up) == IMarketplaceUpstream.class) {
                    return true;
                }
            }
        }
        return false;
    }
}
