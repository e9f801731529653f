/*
 * Maps each video output mode to a short string code for analytics and back again:
 * getInternalValue gives a constant's code, and fromInternalValue finds the constant for a code.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel.analytics")
public enum VideoOutput
{
    Normal(""), Fullscreen("f"), Airplay("a"), Chromecast("c");


    private String internalValue;

    VideoOutput(String val)
    {
        this.internalValue = val;
    }


    public String getInternalValue()
    {
        return internalValue;
    }


    /**
     * from internal value; null for null or unknown values
     */
    public static VideoOutput fromInternalValue(String internalValue)
    {
        // The null test comes first because a switch on a null String throws NullPointerException.
        // Null and unmatched codes both fall through to the null return.
        if (internalValue != null)
        {
            switch (internalValue)
            {
                case "":return Normal;
                case "f": return Fullscreen;
                case "a": return Airplay;
                case "c": return Chromecast;
            }
        }

        return null;
    }
}
