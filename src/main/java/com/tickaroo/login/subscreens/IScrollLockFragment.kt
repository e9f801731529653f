package com.tickaroo.login.subscreens

/**
 * Marker for login screens during which the parent ViewPager should not scroll
 */
interface IScrollLockFragment
