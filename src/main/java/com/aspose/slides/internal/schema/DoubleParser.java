/*
 * Parses schema text as a Decimal, despite the class name. The inherited validator first checks
 * the string, then the text is parsed as a Decimal and range-checked. The first failure is
 * returned instead of thrown.
 */
package com.aspose.slides.internal.schema;

public class DoubleParser extends DoubleTypeInfo {
    @Override
    public RuntimeException tryParse(String value, com.aspose.slides.ms.System.Xml.NameTable _nameTable,
                                     com.aspose.slides.ms.System.Xml.NamespaceResolver _namespaceResolver, Object[] oRet) {
        // Reset so that oRet[0] stays null on every failure path.
        oRet[0] = null;
        String[] localValue = new String[] {value};
        RuntimeException pex = getValidator().parseString(localValue, this);
        String retValue = localValue[0];
        if (pex != null) {
            return pex;
        }

        com.aspose.slides.ms.System.Decimal[] dValue =
                new com.aspose.slides.ms.System.Decimal[] {new com.aspose.slides.ms.System.Decimal()};
        com.aspose.slides.exceptions.Exception dex = com.aspose.slides.ms.System.Xml.NameValidator.parseDecimal(retValue
                , dValue);
        com.aspose.slides.ms.System.Decimal decVal = dValue[0];
        if (dex != null) {
            return dex;
        }

        pex = getValidator().checkRange(decVal.copy(), this);
        if (pex != null) {
            return pex;
        }

        // On success the stored result is a Decimal, not a double.
        oRet[0] = decVal.copy();
        return null;
    }

    @Override
    public int getTypeCode() { return 40; }
}
