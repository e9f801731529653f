/*
 * Narrows the factory's return type to parsable models.
 */
package com.tickaroo.sharedmodel.javamodel;

import com.tickaroo.sharedmodel.IObjectFactory;

public interface IParsableObjectFactory extends IObjectFactory {

    public IParsableModel createInstanceByClassName(String name);
}
