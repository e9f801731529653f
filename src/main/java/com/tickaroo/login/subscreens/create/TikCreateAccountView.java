/*
 * LCE view contract for the create-account screen, with IRegisteredUser as content.
 */
package com.tickaroo.login.subscreens.create;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.tickaroo.apimodel.IRegisteredUser;

public interface TikCreateAccountView extends MvpLceView<IRegisteredUser> {
}
