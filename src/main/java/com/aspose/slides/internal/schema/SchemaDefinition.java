package com.aspose.slides.internal.schema;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The facets a restriction gives its type: which it has (flags as in SimpleTypeInfo.getTypeId)
 * and their values, read against the base type.
 */
public class SchemaDefinition {
    public int flags;
    public int length;
    public int minLength;
    public int maxLength;
    public final List<Pattern> patterns = new ArrayList<Pattern>();
    public final List<Object> enumeration = new ArrayList<Object>();
    public int whiteSpace;
    public Object maxInclusive;
    public Object maxExclusive;
    public Object minInclusive;
    public Object minExclusive;
    public int totalDigits;
    public int fractionDigits;
}
