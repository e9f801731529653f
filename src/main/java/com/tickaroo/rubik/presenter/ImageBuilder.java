/*
 * Builds an IImage for teams, owners, editors, organisations, locations, tournaments and tags, or
 * from a raw image URL. The entity overloads pick a default icon, and the private overload turns
 * that icon into a tik-iconpack placeholder URL based on the placeholder format. The public
 * four-argument method normalises the image URL by its scheme; a usable image URL wins over the
 * placeholder, and null is returned when neither exists.
 */
package com.tickaroo.rubik.presenter;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.MediaUrlBuilder;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IOwner;
import com.tickaroo.sync.ITag;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

@JsType
public class ImageBuilder {

    public static IImage buildImage(IRubikEnvironment env, IOwner owner, MediaVersion version, ImagePlaceholderFormat placeholderFormat) {
        // Only the exact owner type "Organization" selects the organisation icon; any other type,
        // including null, falls back to the user icon.
        String defaultIcon = owner.getOwnerType() != null && owner.getOwnerType().equals("Organization") ? "icon_profile_organization" : "icon_profile_user";
        return buildImage(env, owner.getImage(), defaultIcon, version, placeholderFormat);
    }

    public static IImage buildImage(IRubikEnvironment env, IEditor editor, MediaVersion version, ImagePlaceholderFormat placeholderFormat) {
        return buildImage(env, editor.getImage(), "icon_profile_user", version, placeholderFormat);
    }

    public static IImage buildImage(IRubikEnvironment env, ITeam team, MediaVersion version, ImagePlaceholderFormat placeholderFormat) {
        return buildImage(env, team.getImage(), "icon_profile_team", version, placeholderFormat);
    }

    public static IImage buildImage(IRubikEnvironment env, IOrganization organization, MediaVersion version, ImagePlaceholderFormat placeholderFormat) {
        return buildImage(env, organization.getImage(), "icon_profile_organization", version, placeholderFormat);
    }

    public static IImage buildImage(IRubikEnvironment env, ILocation location, MediaVersion version, ImagePlaceholderFormat placeholderFormat) {
        // Locations and tournaments never pass an image URL, so their result is always the
        // placeholder, or null when no placeholder is built.
        return buildImage(env, null, "icon_profile_location", version, placeholderFormat);
    }

    public static IImage buildImage(IRubikEnvironment env, ITournament tournament, MediaVersion version, ImagePlaceholderFormat placeholderFormat) {
        return buildImage(env, null, "icon_profile_tournament", version, placeholderFormat);
    }

    /**
     * Tags have no placeholder, so this returns null whenever the tag's image is missing or its
     * scheme is rejected.
     */
    public static IImage buildImage(IRubikEnvironment env, ITag tag, MediaVersion version) {
        return buildImage(env, tag.getImage(), null, version, null);
    }

    private static IImage buildImage(IRubikEnvironment env, String imageUrl, String placeholderIcon, MediaVersion version, ImagePlaceholderFormat placeholderFormat) {
        String placeholderUrl = null;
        if (placeholderIcon != null) {
            switch (placeholderFormat) {
                case Gray:
                    placeholderUrl = "tik-iconpack://" + placeholderIcon + "_gray.svg";
                    break;
                case Green:
                    placeholderUrl = "tik-iconpack://" + placeholderIcon + ".svg";
                    break;
            }
        }
        return buildImage(env, imageUrl, placeholderUrl, version);
    }

    public static IImage buildImage(IRubikEnvironment env, String imageUrl, MediaVersion version)
    {
        return buildImage(env, imageUrl, null, version);
    }

    @JsExport
    public static IImage buildImage(IRubikEnvironment env, String imageUrl, String placeholder, MediaVersion version) {
        if (imageUrl != null) {
            String[] parts = imageUrl.split("://");
            if (parts.length == 2) {
                String schema = parts[0];
                String host = parts[1];
                if (schema.startsWith("imageservice-")) {
                    schema = "imageservice";
                }

                // http and https URLs go to the media proxy whole, imageservice uses only the part
                // after the scheme, and facebook builds a graph picture URL. tik-iconpack URLs are
                // kept, and any other scheme is dropped, so only the placeholder can remain.
                switch (schema) {
                    case "http":
                    case "https":
                        imageUrl = MediaUrlBuilder.makeMediaproxyExternalImageUrl(env, version, imageUrl);
                        break;
                    case "imageservice":
                        imageUrl = MediaUrlBuilder.makeMediaproxyUrl(version, host);
                        break;
                    case "facebook":
                        imageUrl = makeFacebookUrl(host);
                        break;
                    case "tik-iconpack":
                        //leave it as is.
                        break;
                    default:
                        imageUrl = null;
                        break;
                }
            } else if (!imageUrl.startsWith("//")) {
                // only protocol-relative URLs are kept as they are
                imageUrl = null;
            }
        }

        // A usable image URL replaces the placeholder, so the placeholder is shown only when the
        // image is missing or was rejected.
        if (imageUrl != null) {
            placeholder = imageUrl;
        }
        if (placeholder != null) {
            IImage image = env.getApiFactory().createImage();
            image.setImageUrl(placeholder);
            return image;
        }
        return null;
    }

    private static String makeFacebookUrl(String host) {
        return "https://mediaproxy.example/v3/image/graph.facebook.com/IdentityFilter/null/" + host + "/picture?type=large";
    }
}
