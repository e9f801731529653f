package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.INavigationItem;

public interface INavigationFilterDelegate {

    /**
     * Returning null makes the filter build the button title from the active item titles.
     */
    String makeButtonTitle(INavigationItem activeItem);

    /**
     * @return true when navigation got handled by the delegate. False if the main GroupedNavigationFilter should handle this navigation process.
     */
    boolean handleFilterNavigationFinish(IAbstractRef ref);
}
