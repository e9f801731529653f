package com.tickaroo.login.subscreens.tickaroo

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.tickaroo.apimodel.IRegisteredUser

/**
 * View for the login screen [TikTickarooLoginFragment]
 */
interface TikTickarooLoginView : MvpLceView<IRegisteredUser?>
