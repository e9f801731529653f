/*
 * Implemented by an activity to hand its DrawerLayout to callers that only know it through this
 * type.
 */
package com.tickaroo.ui.views;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * An activity with a navigation drawer, which its fragments may open or close.
 */
public interface IDrawerActivity {

    DrawerLayout getDrawerLayout();
}
