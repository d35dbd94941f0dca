/*
 * Registers with EnumBase, once when the class is initialized, a descriptor of Integer-valued
 * constants whose value is the position of each name in NAMES.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The type codes of XQuery/XML Schema types (XmlTypeCode), 0 None to 54 DayTimeDuration, with
 * their names.
 */
public final class BuiltinTypeCode extends EnumBase {
    /**
     * Order matters here: a name's index is its code, so inserting or reordering a name shifts
     * every later code.
     */
    private static final String[] NAMES = {"None", "Item", "Node", "Document", "Element", "Attribute", "Namespace",
            "ProcessingInstruction", "Comment", "Text", "AnyAtomicType", "UntypedAtomic", "String", "Boolean", "Decimal",
            "Float", "Double", "Duration", "DateTime", "Time", "Date", "GYearMonth", "GYear", "GMonthDay", "GDay", "GMonth",
            "HexBinary", "Base64Binary", "AnyUri", "QName", "Notation", "NormalizedString", "Token", "Language", "NmToken",
            "Name", "NCName", "Id", "Idref", "Entity", "Integer", "NonPositiveInteger", "NegativeInteger", "Long", "Int",
            "Short", "Byte", "NonNegativeInteger", "UnsignedLong", "UnsignedInt", "UnsignedShort", "UnsignedByte",
            "PositiveInteger", "YearMonthDuration", "DayTimeDuration"};

    static {
        EnumBase.register(new Descriptor(BuiltinTypeCode.class, Integer.class) { {
            // Each constant is added with its index, from 0 up to NAMES.length - 1, so Comment
            // gets 8 and DayTimeDuration 54.
            for (int i = 0; i < NAMES.length; i++)
                addConstant(NAMES[i], i);
        }});
    }

    private BuiltinTypeCode() {
    }
}
