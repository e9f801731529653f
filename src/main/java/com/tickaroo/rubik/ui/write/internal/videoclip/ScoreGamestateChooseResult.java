/*
 * Holds two public flags, exported to JavaScript, marking a score and/or state edit.
 */
package com.tickaroo.rubik.ui.write.internal.videoclip;

import com.google.gwt.core.client.js.JsType;

@JsType
public class ScoreGamestateChooseResult {

    public boolean editScore;
    public boolean editState;
}
