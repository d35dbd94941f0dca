package com.aspose.slides.internal.serialization;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.LinkedHashMap;

/**
 * The named values an object stores of itself in getObjectData and reads back when it is
 * deserialized.
 */
public final class SerializationInfo {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();

    /**
     * Stores value under name; a name may be stored only once.
     */
    public void addValue(String name, Object value) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        if (values.containsKey(name)) {
            throw new ArgumentException("Cannot add the same member twice to a SerializationInfo object.");
        }
        values.put(name, value);
    }

    /**
     * The value stored under name; a name never stored throws.
     */
    public Object getValue(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        if (!values.containsKey(name)) {
            throw new ArgumentException("Member '" + name + "' was not found.");
        }
        return values.get(name);
    }
}
