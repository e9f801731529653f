/*
 * Declares the model operations: turning a model into a string and back into a requested class,
 * plus instance and class assignability checks.
 */
package com.tickaroo.sharedmodel;

import java.io.IOException;

public interface IModelOperations {
    public String serializeModel(IModel model) throws IOException;

    public <T extends IModel> T deserializeModel(String json, Class<T> clazz)
            throws IOException;

    public boolean isInstanceOf(Object object, Class<? extends IModel> clazz);

    /**
     * Argument order matters: the first class is the supertype and the second is the candidate
     * subtype.
     */
    public boolean isAssignableFrom(Class<? extends IModel> superClass,
                                    Class<? extends IModel> subClass);
}
