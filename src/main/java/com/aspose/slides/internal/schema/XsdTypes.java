package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Xml.QName;

import java.util.HashMap;
import java.util.Map;

/**
 * The built-in simple types of XML Schema that have a datatype here, by qualified name in the XSD
 * namespace.
 */
public final class XsdTypes {
    private static final Map<QName, SchemaAttribute> BUILTINS = new HashMap<QName, SchemaAttribute>();

    static {
        add("decimal", new DoubleTypeInfo());
        add("integer", new DoubleParser());
        add("nonNegativeInteger", new NillableTypeDescriptor());
        add("byte", new ByteParser());
        add("token", new ChartBounds());
        add("language", new XsdTypeCode());
        add("gMonthDay", new NodeKindDefault());
    }

    private XsdTypes() {
    }

    private static void add(String name, TypeInfo datatype) {
        BUILTINS.put(new QName(name, XsdBuilder.XSD_NAMESPACE), new SchemaAttribute(datatype));
    }

    /** The built-in simple type of this name, or null when there is none. */
    public static SchemaAttribute createAttribute(QName name) {
        return BUILTINS.get(name);
    }
}
