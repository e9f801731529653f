/*
 * Holds one score entry: a title, two score values kept as strings, and an active flag. Each value
 * is exposed as its own JavaScript property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IScore extends IApiObject, IModel{
    @JsProperty("active")
    boolean getActive();
    
    /**
     * Scores are strings, not numbers, so callers doing arithmetic on score1 or score2 must parse
     * them first.
     */
    @JsProperty("score1")
    String getScore1();
    
    @JsProperty("score2")
    String getScore2();
    
    @JsProperty("title")
    String getTitle();
    
    @JsProperty("active")
    void setActive(boolean active);
    
    @JsProperty("score1")
    void setScore1(String score1);
    
    @JsProperty("score2")
    void setScore2(String score2);
    
    @JsProperty("title")
    void setTitle(String title);
}
