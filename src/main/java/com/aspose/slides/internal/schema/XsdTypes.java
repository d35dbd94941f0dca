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
    private static final Map<Integer, TypeInfo> BY_CODE = new HashMap<Integer, TypeInfo>();
    /** XDR dt:type names of the datatypes here: i1 a byte, fixed.14.4 a decimal. */
    private static final Map<String, Integer> XDR = new HashMap<String, Integer>();

    static {
        add("decimal", new DoubleTypeInfo());
        add("integer", new DoubleParser());
        add("nonNegativeInteger", new NillableTypeDescriptor());
        add("byte", new ByteParser());
        add("token", new ChartBounds());
        add("language", new XsdTypeCode());
        add("gMonthDay", new NodeKindDefault());
        XDR.put("i1", 46);
        XDR.put("fixed.14.4", 14);
    }

    private XsdTypes() {
    }

    private static void add(String name, TypeInfo datatype) {
        BUILTINS.put(new QName(name, XsdBuilder.XSD_NAMESPACE), new SchemaAttribute(datatype));
        BY_CODE.put(datatype.getTypeCode(), datatype);
    }

    /** The built-in datatype of this type code (XmlTypeCode), or null when there is none here. */
    public static XsdType byCode(int code) {
        return BY_CODE.get(code);
    }

    /** As byCode: the built-in datatypes here are one instance each. */
    public static XsdType builtin(int code) {
        return byCode(code);
    }

    /** The datatype of an XDR dt:type name, or null when there is none here. */
    public static XsdType forName(String name) {
        Integer code = XDR.get(name);
        return code == null ? null : byCode(code);
    }

    /** The union of the member types' datatypes. */
    public static XsdType fromMemberTypes(SchemaAttribute[] memberTypes, SchemaTypeBase holder) {
        XsdType[] members = new XsdType[memberTypes.length];
        for (int i = 0; i < members.length; i++)
            members[i] = memberTypes[i].getXsdType();
        return DerivedType.union(members);
    }

    /** The built-in simple type of this name, or null when there is none. */
    public static SchemaAttribute createAttribute(QName name) {
        return BUILTINS.get(name);
    }
}
