package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/**
 * A built-in simple type of XML Schema: reads the lexical form into a typed value, orders typed
 * values and names the facets checker that holds its built-in bounds. The type codes are those of
 * XmlTypeCode (14 decimal, 40 integer, 46 byte, 47 nonNegativeInteger ...). As an XsdType it has no
 * restriction facets of its own; restrictions, lists and unions of it are DerivedTypes.
 */
public abstract class TypeInfo extends XsdType {

    /** The facets checker: whitespace handling of the text, the value range the type allows. */
    public abstract ShapePathBuilder getValidator();

    /** The class of the values tryParse gives. */
    public abstract TypeDescriptor getType();

    public abstract TypeDescriptor getArrayType();

    /**
     * Reads value into typedValue[0]; returns the error instead of throwing it (null when the text
     * is a valid value of the type).
     */
    public abstract RuntimeException tryParse(String value, NameTable nameTable, NamespaceResolver namespaceResolver,
                                              Object[] typedValue);

    public abstract int compare(Object left, Object right);

    /** The typed value of the text; throws the error tryParse reports. */
    public Object parseValue(String value, NameTable nameTable, NamespaceResolver namespaceResolver) {
        Object[] typedValue = new Object[1];
        RuntimeException ex = tryParse(value, nameTable, namespaceResolver, typedValue);
        if (ex != null)
            throw ex;
        return typedValue[0];
    }

    public abstract int getTypeCode();

    /**
     * The whiteSpace facet: 0 preserve, 1 replace, 2 collapse. Every atomic type other than string
     * and normalizedString collapses.
     */
    public int getKind() {
        return 2;
    }

    @Override
    public int getItemCode() {
        return getTypeCode();
    }

    @Override
    public boolean isOrdered() {
        return false;
    }

    @Override
    public boolean isAtomic() {
        return false;
    }

    @Override
    public SchemaDefinition getDefinition() {
        return null;
    }

    @Override
    public ValueConverter getValueType() {
        ConversionContext context = new ConversionContext(this);
        return this instanceof SimpleTypeInfo ? context.getConverter() : new ValueConverter(context);
    }

    /** The tokenized type (XmlTokenizedType): 12, none, but for the string family. */
    @Override
    public int getFacetCount() {
        return 12;
    }

    @Override
    public XsdType derive(SchemaObjectList facetList, NameTable nameTable, SchemaTypeBase attrHolder) {
        return DerivedType.restrict(this, facetList, nameTable);
    }

    @Override
    public XsdType withContext(SchemaTypeBase context) {
        return DerivedType.list(this);
    }

    @Override
    public Object parseValueChecked(String value, NameTable nameTable, NamespaceResolver resolver, boolean throwOnError) {
        Object[] typed = new Object[1];
        RuntimeException ex = tryParse(value, nameTable, resolver, typed);
        if (ex != null && throwOnError)
            throw ex;
        return typed[0];
    }

    @Override
    public RuntimeException createValueError(Object value, NameTable nameTable, NamespaceResolver resolver, Object[] extras) {
        return tryParse(value instanceof String ? (String) value : formatValue(value), nameTable, resolver, extras);
    }

    @Override
    public RuntimeException createParseError(String value, NameTable nameTable, NamespaceResolver resolver, Object[] extras) {
        return tryParse(value, nameTable, resolver, extras);
    }

    /** Only NOTATION checks its values against the schema's notations; no built-in here is one. */
    @Override
    public void addFacets(FacetCollection collection, SchemaObject attrHolder) {
    }

    @Override
    public boolean valueEquals(Object a, Object b) {
        return compare(a, b) == 0;
    }

    @Override
    public TypeDescriptor getValueClass() {
        return getType();
    }

    @Override
    public int getPrimitiveCode() {
        return getKind();
    }

    @Override
    public int compareValues(Object left, Object right) {
        return compare(left, right);
    }

    /** Values of two types compare when both come from one primitive type, or one derives from the other. */
    @Override
    public boolean isSubtypeOf(XsdType baseType) {
        return primitive(getItemCode()) == primitive(baseType.getItemCode()) || baseType.isDerivedFrom(this);
    }

    static int primitive(int code) {
        return code >= 40 && code <= 52 ? 14 : code >= 31 && code <= 39 ? 12 : code;
    }
}
