/*
 * Chooses the variant of a placeholder icon: None builds no placeholder, Gray uses the "_gray.svg"
 * icon and Green the plain ".svg" icon.
 */
package com.tickaroo.rubik.presenter;

public enum ImagePlaceholderFormat {
    None,
    Gray,
    Green
}
