/*
 * Creates a model instance from a class name string.
 */
package com.tickaroo.sharedmodel;

public interface IObjectFactory {
    IModel createInstanceByClassName(String name);
}
