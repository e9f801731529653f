package com.tickaroo.sharedmodel.javamodel;

import java.util.List;

/**
 * Holds one field read by FastJsonParser: its name and the one value slot that matches the token
 * type, with the other slots left at their defaults.
 */
public class ParsedField {

    public String name;
    public boolean booleanValue;
    public int intValue;
    public double doubleValue;
    public String stringValue;
    public Object objectValue;
    public List listValue;
}
