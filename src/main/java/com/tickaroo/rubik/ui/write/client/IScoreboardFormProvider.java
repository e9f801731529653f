/*
 * Popover form provider type that adds no members to the popover form provider contract.
 */
package com.tickaroo.rubik.ui.write.client;

import com.tickaroo.rubik.ui.write.IPopoverFormProvider;

public interface IScoreboardFormProvider extends IPopoverFormProvider {

}
