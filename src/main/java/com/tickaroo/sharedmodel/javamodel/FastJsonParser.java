/*
 * Reads JSON from a Jackson token stream into models and writes models back as JSON. parseObject
 * collects each field of an object into ParsedField records, learns the model's type from its
 * "_type" string field, asks the factories for an instance and lets that instance read the fields.
 * Nested objects and arrays are handled recursively through parseObject and parseArray. For
 * writing, each model writes its own attributes and receives this parser, so it can call the
 * serializeObject and serializeArray overloads for nested values.
 */
package com.tickaroo.sharedmodel.javamodel;

import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.tickaroo.sharedmodel.IModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FastJsonParser {
    /**
     * One Jackson factory is shared by every instance and used to create all parsers and
     * generators.
     */
    private static JsonFactory jsonFactory = new JsonFactory();

    /**
     * The order of the factories given to the constructor sets their priority in createObject.
     */
    private IParsableObjectFactory[] objectFactories;

    public FastJsonParser(IParsableObjectFactory... objectFactories) {
        this.objectFactories = objectFactories;
    }

    public <T extends IModel> T parse(InputStream in, Class<T> requestedClass)
            throws IOException {
        // Parses in non-strict mode.
        return parse(in, requestedClass, false);
    }

    public <T extends IModel> T parse(InputStream in, Class<T> requestedClass,
                                      boolean strict) throws IOException {
        JsonParser jp = jsonFactory.createParser(in);
        // Moves to the first token, which parseObject requires to be START_OBJECT.
        jp.nextToken();
        IParsableModel parsed = parseObject(jp, strict);
        // In non-strict mode parseObject returns null for a missing or unknown top-level type,
        // which is turned into this exception here.
        if (parsed != null) {
            return (T) parsed;
        } else {
            throw new IOException("Object was not parsable");
        }
    }

    public void serialize(OutputStream out, IModel requestedObject)
            throws IOException {
        JsonGenerator jg = jsonFactory.createGenerator(out,
                JsonEncoding.UTF8);
        serializeObject(jg, requestedObject);
        // Closing the generator flushes its buffered output to the stream.
        jg.close();
    }

    /**
     * The first factory that returns a non-null instance wins and later factories are not asked;
     * with no factories, or none that knows the name, the result is null.
     */
    private IParsableModel createObject(String className) {
        IParsableModel obj = null;
        for (IParsableObjectFactory objectFactory : objectFactories) {
            obj = objectFactory.createInstanceByClassName(className);
            if (obj != null) {
                break;
            }
        }
        return obj;
    }

    private IParsableModel parseObject(JsonParser parser, boolean strict)
            throws IOException {
        List<ParsedField> parsedFields = new ArrayList<ParsedField>();
        // Each value token fills the current record, and FIELD_NAME starts a new one, so every
        // record in the list pairs one name with one value.
        ParsedField cField = new ParsedField();
        boolean inJson = true;

        // The type is applied only after END_OBJECT, so "_type" can appear anywhere among the
        // object's fields.
        String type = null;

        JsonToken token = parser.getCurrentToken();
        if (token != JsonToken.START_OBJECT) {
            throw new IOException("Parse Error: Expecting START_OBJECT got "
                    + token);
        }

        while (inJson) {
            token = parser.nextToken();
            if (token == null) {
                throw new IOException("Parse Error: Unexpected end of stream");
            }
            switch (token) {
                case END_ARRAY:
                    throw new IOException("Parse Error: Unexpected END_ARRAY");
                case END_OBJECT:
                    inJson = false;
                    break;
                case VALUE_EMBEDDED_OBJECT:
                    throw new IOException(
                            "Parse Error: Unexpected VALUE_EMBEDDED_OBJECT");
                case START_ARRAY:
                    // The parser is left on the array's END_ARRAY, so the next loop pass continues
                    // with the next field.
                    cField.listValue = parseArray(parser, strict);
                    parsedFields.add(cField);
                    break;
                case START_OBJECT:
                    // A nested object of unknown type in non-strict mode comes back as null, which
                    // looks the same as a JSON null value.
                    cField.objectValue = parseObject(parser, strict);
                    parsedFields.add(cField);
                    break;
                case FIELD_NAME:
                    cField = new ParsedField();
                    cField.name = parser.getCurrentName();
                    break;
                case VALUE_STRING:
                    cField.stringValue = parser.getText();
                    parsedFields.add(cField);
                    // Only a string value counts as the type; a numeric "_type" is stored like any
                    // other field.
                    if (cField.name.equals("_type")) {
                        type = cField.stringValue;
                    }
                    break;
                case VALUE_NUMBER_INT:
                    // Jackson's getIntValue throws on numbers outside int range, so large integers
                    // fail the parse.
                    cField.intValue = parser.getIntValue();
                    parsedFields.add(cField);
                    break;
                case VALUE_NUMBER_FLOAT:
                    cField.doubleValue = parser.getDoubleValue();
                    parsedFields.add(cField);
                    break;
                case VALUE_TRUE:
                    cField.booleanValue = true;
                    parsedFields.add(cField);
                    break;
                case VALUE_FALSE:
                    cField.booleanValue = false;
                    parsedFields.add(cField);
                    break;
                case VALUE_NULL:
                    // Only objectValue is cleared; the record's other slots keep their defaults.
                    cField.objectValue = null;
                    parsedFields.add(cField);
                    break;
            }
        }
        if (type != null) {
            IParsableModel obj = createObject(type);
            if (obj != null) {
                // The instance receives all fields, including "_type", and reads them in its own
                // way.
                obj.updateJsonAttributes(parsedFields, strict);
                return obj;
            } else {
                if (strict) {
                    throw new IOException("Parse Error: Unknown type " + type);
                } else {
                    return null;
                }
            }
        } else {
            if (strict) {
                throw new IOException("Parse Error: Missing _type");
            } else {
                return null;
            }
        }
    }

    /**
     * Arrays may hold scalars and objects but not nested arrays, and the list is untyped because
     * its elements can be strings, Integers, Doubles, Booleans, models or null.
     */
    private List parseArray(JsonParser parser, boolean strict) throws IOException {
        List list = new ArrayList();

        if (parser.getCurrentToken() != JsonToken.START_ARRAY) {
            throw new IOException("Parse Error: Expecting START_ARRAY");
        }

        boolean inJson = true;
        while (inJson) {
            JsonToken token = parser.nextToken();
            if (token == null) {
                throw new IOException("Parse Error: Unexpected end of stream");
            }
            switch (token) {
                case END_ARRAY:
                    inJson = false;
                    break;
                case END_OBJECT:
                    throw new IOException("Parse Error: Unexpected END_OBJECT in Array");
                case VALUE_EMBEDDED_OBJECT:
                    throw new IOException(
                            "Parse Error: Unexpected VALUE_EMBEDDED_OBJECT in Array");
                case START_ARRAY:
                    throw new IOException("Parse Error: Unexpected START_ARRAY in Array");
                case START_OBJECT:
                    IParsableModel obj = parseObject(parser, strict);
                    // Untyped or unknown objects are dropped in non-strict mode, so the list can
                    // be shorter than the JSON array: one known and one unknown object give a
                    // one-element list.
                    if (obj != null) {
                        list.add(obj);
                    }
                    break;
                case FIELD_NAME:
                    throw new IOException("Parse Error: Unexpected FIELD_NAME in Array");
                case VALUE_STRING:
                    // Unlike in parseObject, strings here are never checked as "_type" and stay
                    // plain strings.
                    list.add(parser.getText());
                    break;
                case VALUE_NUMBER_INT:
                    list.add(parser.getIntValue());
                    break;
                case VALUE_NUMBER_FLOAT:
                    list.add(parser.getDoubleValue());
                    break;
                case VALUE_TRUE:
                    list.add(true);
                    break;
                case VALUE_FALSE:
                    list.add(false);
                    break;
                case VALUE_NULL:
                    list.add(null);
                    break;
            }
        }
        return list;
    }

    /**
     * A null or a model that is not an IParsableModel ends in an exception here, whereas the
     * IParsableModel overload writes null as JSON null.
     */
    public void serializeObject(JsonGenerator jg, IModel requestedObject)
            throws IOException {
        if (requestedObject instanceof IParsableModel) {
            serializeObject(jg, (IParsableModel) requestedObject);
        } else {
            throw new IOException(
                    "Error: serializeObject called with object that does not implement IParsableModel");
        }
    }

    public void serializeObject(JsonGenerator jg, IParsableModel obj)
            throws IOException {
        if (obj != null) {
            jg.writeStartObject();
            // Passing this parser lets the model write nested models and arrays with the same
            // factories and overloads.
            obj.writeJsonAttributes(jg, this);
            jg.writeEndObject();
        } else {
            jg.writeNull();
        }
    }

    public void serializeArray(JsonGenerator jg, IModel[] list) throws IOException {
        // Arrays.copyOf re-types the array to IParsableModel[] and throws ArrayStoreException if
        // an element is of another model type; null elements are copied and written as JSON null.
        serializeArray(jg, Arrays.copyOf(list, list.length, IParsableModel[].class));
    }

    public void serializeArray(JsonGenerator jg, IParsableModel[] list)
            throws IOException {
        jg.writeStartArray();
        for (IParsableModel obj : list) {
            serializeObject(jg, obj);
        }
        jg.writeEndArray();
    }

    public void serializeArray(JsonGenerator jg, int[] list) throws IOException {
        jg.writeStartArray();
        for (int e : list) {
            jg.writeNumber(e);
        }
        jg.writeEndArray();
    }

    public void serializeArray(JsonGenerator jg, String[] list)
            throws IOException {
        jg.writeStartArray();
        for (String e : list) {
            jg.writeString(e);
        }
        jg.writeEndArray();
    }

}
