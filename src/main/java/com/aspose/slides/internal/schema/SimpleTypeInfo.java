package com.aspose.slides.internal.schema;

/**
 * A built-in type that can be restricted further: which facets a restriction of it may give and the
 * converter of its values to other forms.
 */
public abstract class SimpleTypeInfo extends TypeInfo {

    /**
     * The facets a restriction of this type may use, as flags: 1 length, 2 minLength, 4 maxLength,
     * 8 pattern, 16 enumeration, 32 whiteSpace, 64 maxInclusive, 128 maxExclusive, 256
     * minInclusive, 512 minExclusive, 1024 totalDigits, 2048 fractionDigits.
     */
    public abstract int getTypeId();

    public abstract ValueConverter createConverter(ConversionContext context);

    /**
     * Whether the type builds in value facets of its own beyond its base's (nonNegativeInteger's
     * lower bound), so that values must be range-checked even when no restriction is declared.
     */
    public boolean isNillable() {
        return false;
    }
}
