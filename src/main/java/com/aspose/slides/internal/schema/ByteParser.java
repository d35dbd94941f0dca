/*
 * Parses schema text into a signed byte and describes that type. tryParse runs the shared range
 * validator's string step, then a byte parse, then a range check. It reports the first failure as
 * a returned exception rather than throwing it. The validator, the scalar type descriptor and the
 * array type descriptor are static, and every instance shares them.
 */
package com.aspose.slides.internal.schema;

/**
 * Represent primitive data type byte.
 */
public class ByteParser extends TypeInfo {
    private static final com.aspose.slides.ms.System.TypeDescriptor byteType = com.aspose.slides.internal.runtime.TypeHelper.describe(byte.class);
    private static final com.aspose.slides.ms.System.TypeDescriptor byteArrayType = com.aspose.slides.internal.runtime.TypeHelper.describe(byte[].class);
    /**
     * The bounds -128 and 127 match Java's signed byte range, and checkShortRange tests parsed
     * values against them.
     */
    private static final ShapePathBuilder byteRangeValidator = new RangeValidator(com.aspose.slides.internal.runtime.TypeHelper.createDecimal((byte)-128, 5).copy(), com.aspose.slides.internal.runtime.TypeHelper.createDecimal((byte)127, 5).copy());

    @Override
    public ShapePathBuilder getValidator() {
        return byteRangeValidator;
    }

    @Override
    public com.aspose.slides.ms.System.TypeDescriptor getArrayType() {
        return byteArrayType;
    }

    @Override
    public RuntimeException tryParse(String value, com.aspose.slides.ms.System.Xml.NameTable nameTable, com.aspose.slides.ms.System.Xml.NamespaceResolver namespaceResolver, Object[] oRet) {
        // Cleared first, so a caller sees null in oRet[0] whenever an exception is returned.
        oRet[0] = null;
        // A one-element array serves as an in/out slot; the text that parseString leaves there is
        // what gets parsed next.
        String[] localValue = new String[] { value };
        RuntimeException pex = byteRangeValidator.parseString(localValue, this);
        String retValue = localValue[0];
        if (pex != null) {
            return pex;
        }
        byte[] bValue = new byte[] { (byte)0 };
        com.aspose.slides.exceptions.Exception bex = com.aspose.slides.ms.System.Xml.NameValidator.parseByte(retValue, bValue);
        byte byteValue = bValue[0];
        if (bex != null) {
            return bex;
        }
        // The byte is widened to short for the range check; for example, text "-5" parses to -5
        // and passes, since it lies within -128..127.
        pex = byteRangeValidator.checkShortRange((short)byteValue, this);
        if (pex != null) {
            return pex;
        }
        oRet[0] = byteValue;
        return null;
    }

    @Override
    public com.aspose.slides.ms.System.TypeDescriptor getType() {
        return byteType;
    }

    @Override
    public int compare(Object left, Object right) {
        return com.aspose.slides.ms.System.SByteUtil.compareToObject(com.aspose.slides.internal.runtime.TypeHelper.convert(left, byte.class).byteValue(), right);
    }

    @Override
    public int getTypeCode() {
        return 46;
    }
}
