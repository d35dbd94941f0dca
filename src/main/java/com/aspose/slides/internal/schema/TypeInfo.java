package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/**
 * A built-in simple type of XML Schema: reads the lexical form into a typed value, orders typed
 * values and names the facets checker that holds its built-in bounds. The type codes are those of
 * XmlTypeCode (14 decimal, 40 integer, 46 byte, 47 nonNegativeInteger ...).
 */
public abstract class TypeInfo {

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
}
