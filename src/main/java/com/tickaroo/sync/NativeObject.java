/*
 * Base for the model classes. It provides typed conversion helpers used by getters and setters,
 * the interface each model reports, and a reflective default pass that gives every null,
 * non-static array field declared in a subclass an empty array of its element type. The default
 * pass runs only while the shouldSetDefaults flag is true.
 */
package com.tickaroo.sync;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public class NativeObject implements INativeObject {
    static public boolean shouldSetDefaults = true;

    /**
     * Copies into a new array of the given array class, for example INetworkState[].class; an
     * element not assignable to that component type throws ArrayStoreException.
     */
    protected <I, T extends I> I[] convertTypeToInterfaceArray(T[] value, Class cls) {
        if (value == null) return null;
        return (I[]) Arrays.copyOf(value, value.length, cls);
    }

    protected <I, T extends I> T[] convertInterfaceToTypeArray(I[] value, Class cls) {
        if (value == null) return null;
        return (T[]) Arrays.copyOf(value, value.length, cls);
    }

    /**
     * Unchecked cast, so a wrong type fails only where the result is used.
     */
    protected <T, R extends T> R convertInterfaceToType(T value) {
        return (R)value;
    }
    protected <T> T convertTypeToInterface(T value) { return value; }

    public Class tikNativeInterface() {
        return INativeObject.class;
    }

    public void setDefaults () {
        if (shouldSetDefaults) {
            nativeSetDefaults(this);
        }
    }

    /**
     * Java in place of the former native defaults: every array field of the model that is still
     * null becomes an empty array of its element type; strings, numbers and nested models keep
     * their Java defaults.
     */
    private static void nativeSetDefaults(NativeObject object) {
        // The walk stops before NativeObject, so only subclass fields are visited, and a plain
        // NativeObject gets none.
        for (Class c = object.getClass(); c != NativeObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType().isArray() && !Modifier.isStatic(f.getModifiers())) {
                    try {
                        f.setAccessible(true);
                        if (f.get(object) == null) {
                            // For example, a null int[] field becomes new int[0].
                            f.set(object, Array.newInstance(f.getType().getComponentType(), 0));
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
