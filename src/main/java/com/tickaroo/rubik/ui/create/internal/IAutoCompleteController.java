/*
 * Declares a cancellable controller that takes team ids and requests autocomplete updates for a
 * search text.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.rubik.util.Cancellable;

public interface IAutoCompleteController extends Cancellable {

    public void setTeamIds(String[] teamIds);

    public void requestUpdate(String searchText);

}
