/*
 * Turns write models into JSON and back by reflection over their instance fields, using Jackson's
 * streaming generator and parser. Writing emits "_type" from cppType, then each non-null field in
 * the order fields() gives. Reading picks the concrete class from that "_type" through creators(),
 * which maps a tikCPPType string to the JNIObjectFactory method making such a model, and then
 * fills fields by name. copy chains a write and a read. fields, field, get and set are also the
 * reflective access ModificationApplier works through.
 */
package com.tickaroo.sync;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JSON form of the write models, in place of the former native codec: "_type" holds the model's
 * tikCPPType(), then every non-null field follows under its own name; nested models carry their
 * own "_type". Reading builds each model through the matching JNIObjectFactory.tikCreate method.
 */
public final class ModelJson {

    private static final JsonFactory FACTORY = new JsonFactory();
    /**
     * Field lists per class, computed on first use and reused by every read, write and
     * modification.
     */
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();
    /**
     * Built lazily inside the synchronized creators().
     */
    private static Map<String, Method> creators;

    private ModelJson() {
    }

    public static String write(INativeObject object) {
        StringWriter out = new StringWriter();
        try (JsonGenerator g = FACTORY.createGenerator(out)) {
            writeValue(g, object);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    }

    /**
     * Throws IllegalArgumentException for text that is no write model.
     */
    public static NativeObject read(String json) {
        try (JsonParser p = FACTORY.createParser(json)) {
            // Moves onto the first token, because readValue works from the current token.
            p.nextToken();
            return (NativeObject) readValue(p, NativeObject.class);
        } catch (IOException | RuntimeException e) {
            // Parser and reflection failures alike surface as IllegalArgumentException, with the
            // cause kept.
            throw new IllegalArgumentException("Not a write model: " + e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends INativeObject> T copy(T object) {
        // A deep copy: nested models and arrays are rebuilt, not shared with the original.
        return object == null ? null : (T) read(write(object));
    }

    public static String cppType(NativeObject object) {
        // Walks up from the concrete class because tikCPPType may be declared on a superclass; the
        // first declaration found is the most specific one.
        for (Class<?> c = object.getClass(); c != NativeObject.class; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("tikCPPType");
                m.setAccessible(true);
                return (String) m.invoke(object);
            } catch (NoSuchMethodException e) {
                // declared further up
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(object.getClass() + " has no C++ type");
    }

    /**
     * The fields of a model class, its superclasses' first.
     */
    static Field[] fields(Class<?> type) {
        Field[] result = FIELDS.get(type);
        if (result == null) {
            List<Field> list = new ArrayList<>();
            // Recursion stops below NativeObject or Object, whose fields are never listed.
            // Superclass fields come first, so field() returns the superclass field when both
            // classes declare the same name.
            if (type.getSuperclass() != NativeObject.class && type.getSuperclass() != Object.class) {
                for (Field f : fields(type.getSuperclass())) {
                    list.add(f);
                }
            }
            for (Field f : type.getDeclaredFields()) {
                // Static fields, such as constants, are not part of the JSON.
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            result = list.toArray(new Field[0]);
            FIELDS.put(type, result);
        }
        return result;
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        return null;
    }

    private static synchronized Map<String, Method> creators() {
        if (creators == null) {
            Map<String, Method> map = new HashMap<>();
            for (Method m : JNIObjectFactory.class.getMethods()) {
                // Every public no-argument tikCreate method is invoked once to learn the type
                // string of the model it makes. If two methods make the same type, the one put
                // last stays in the map.
                if (m.getName().startsWith("tikCreate") && m.getParameterTypes().length == 0) {
                    try {
                        map.put(cppType((NativeObject) m.invoke(JNIObjectFactory.instance())), m);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            creators = map;
        }
        return creators;
    }

    private static void writeValue(JsonGenerator g, Object value) throws IOException {
        if (value == null) {
            g.writeNull();
        } else if (value instanceof NativeObject) {
            g.writeStartObject();
            // _type is always written first, which readValue relies on to build the right subclass
            // before any other field arrives.
            g.writeStringField("_type", cppType((NativeObject) value));
            for (Field f : fields(value.getClass())) {
                Object v = get(f, value);
                // Null fields are left out; on reading, such fields keep whatever value the newly
                // created model starts with.
                if (v != null) {
                    g.writeFieldName(f.getName());
                    writeValue(g, v);
                }
            }
            g.writeEndObject();
        } else if (value.getClass().isArray()) {
            g.writeStartArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                writeValue(g, Array.get(value, i));
            }
            g.writeEndArray();
        } else if (value instanceof String) {
            g.writeString((String) value);
        } else if (value instanceof Boolean) {
            g.writeBoolean((Boolean) value);
        } else if (value instanceof Double) {
            g.writeNumber((Double) value);
        } else {
            // Every other number, such as an int field, is written as a long.
            g.writeNumber(((Number) value).longValue());
        }
    }

    private static Object readValue(JsonParser p, Class<?> type) throws IOException {
        JsonToken t = p.currentToken();
        if (t == JsonToken.VALUE_NULL) {
            return null;
        } else if (type.isArray()) {
            List<Object> items = new ArrayList<>();
            // Elements are read with the array's component type, so nested arrays and arrays of
            // models recurse.
            while (p.nextToken() != JsonToken.END_ARRAY) {
                items.add(readValue(p, type.getComponentType()));
            }
            Object array = Array.newInstance(type.getComponentType(), items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(array, i, items.get(i));
            }
            return array;
        } else if (type == String.class) {
            return p.getValueAsString();
        } else if (type == int.class) {
            return p.getValueAsInt();
        } else if (type == boolean.class) {
            return p.getValueAsBoolean();
        } else if (type == double.class) {
            return p.getValueAsDouble();
        } else if (t != JsonToken.START_OBJECT) {
            throw new IOException("Object expected for " + type.getSimpleName());
        }
        NativeObject object = null;
        while (p.nextToken() == JsonToken.FIELD_NAME) {
            String name = p.getCurrentName();
            p.nextToken();
            // The model is created at the first field name. Example: {"_type":"T","a":1} creates
            // the model made for "T" and then reads a. Example: {"a":1} creates the declared type
            // and sets a from that same first field.
            if (object == null) {
                object = create(name.equals("_type") ? p.getText() : null, type);
                if (name.equals("_type")) {
                    continue;
                }
            }
            Field f = field(object.getClass(), name);
            if (f == null) {
                // Unknown names, including a _type that is not first, are skipped together with
                // their whole value.
                p.skipChildren();
            } else {
                set(f, object, readValue(p, f.getType()));
            }
        }
        // An empty object {} still yields a model of the declared type, or throws when that type
        // cannot be built.
        return object != null ? object : create(null, type);
    }

    /**
     * A model of the named type, else of the declared type where that is concrete.
     */
    private static NativeObject create(String cppType, Class<?> declared) throws IOException {
        Method m = cppType != null ? creators().get(cppType) : null;
        try {
            if (m != null) {
                return (NativeObject) m.invoke(JNIObjectFactory.instance());
            }
            // Without a known type, only a concrete declared class can be built; NativeObject or
            // an interface ends in Unknown type.
            if (declared != NativeObject.class && !declared.isInterface()) {
                return (NativeObject) declared.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        throw new IOException("Unknown type " + cppType);
    }

    static Object get(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
