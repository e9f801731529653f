/*
 * Implements the model operations on top of FastJsonParser, converting between strings and UTF-8
 * byte streams on each side. Factories passed to the constructor become the parser's factories in
 * the same order, so the first one that knows a type name creates the instance.
 */
package com.tickaroo.sharedmodel.javamodel;

import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.IModelOperations;
import com.tickaroo.sharedmodel.IObjectFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class ModelOperations implements IModelOperations {
    private IParsableObjectFactory[] objectFactories;
    private FastJsonParser parser;

    public ModelOperations(IObjectFactory... objectFactories) {
        // Each factory is cast, so a factory that is not an IParsableObjectFactory makes the
        // constructor throw ClassCastException.
        this.objectFactories = new IParsableObjectFactory[objectFactories.length];
        for (int i = 0; i < objectFactories.length; i++) {
            this.objectFactories[i] = (IParsableObjectFactory) objectFactories[i];
        }

        parser = new FastJsonParser(this.objectFactories);
    }

    @Override
    public String serializeModel(IModel model) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        serializeModel(model, os);
        // Decodes with UTF-8 because the parser's generator writes UTF-8 bytes.
        return os.toString("UTF-8");
    }

    public void serializeModel(IModel model, OutputStream os)
            throws IOException {
        parser.serialize(os, model);
    }

    @Override
    public <T extends IModel> T deserializeModel(String json, Class<T> clazz)
            throws IOException {

        // The string is encoded as UTF-8 to match the parser's input, and parsing runs in
        // non-strict mode.
        return deserializeModel(new ByteArrayInputStream(json.getBytes(Charset.forName("UTF-8"))),
                clazz);
    }

    public <T extends IModel> T deserializeModel(InputStream is,
                                                 Class<T> clazz) throws IOException {
        return parser.parse(is, clazz);
    }

    @Override
    public boolean isInstanceOf(Object object, Class<? extends IModel> clazz) {
        // A null object gives false.
        return clazz.isInstance(object);
    }

    @Override
    public boolean isAssignableFrom(Class<? extends IModel> superClass,
                                    Class<? extends IModel> subClass) {
        // A class counts as assignable from itself, so passing the same class twice gives true.
        return superClass.isAssignableFrom(subClass);
    }
}
