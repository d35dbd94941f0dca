package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumTable;

    /*<xsd:simpleType name="ST_CfType">
  <xsd:restriction base="xsd:string">
        <xsd:enumeration value="expression" />
        <xsd:enumeration value="cellIs" />
        <xsd:enumeration value="colorScale" />
        <xsd:enumeration value="dataBar" />
        <xsd:enumeration value="iconSet" />
        <xsd:enumeration value="top10" />
        <xsd:enumeration value="uniqueValues" />
        <xsd:enumeration value="duplicateValues" />
        <xsd:enumeration value="containsText" />
        <xsd:enumeration value="notContainsText" />
        <xsd:enumeration value="beginsWith" />
        <xsd:enumeration value="endsWith" />
        <xsd:enumeration value="containsBlanks" />
        <xsd:enumeration value="notContainsBlanks" />
        <xsd:enumeration value="containsErrors" />
        <xsd:enumeration value="notContainsErrors" />
        <xsd:enumeration value="timePeriod" />
        <xsd:enumeration value="aboveAverage" />
  </xsd:restriction>
</xsd:simpleType>*/

/**
 * <br>
 * <p>Specifies the conditional formatting types used for a conditional formatting rule.</p><br>
 */
public class CfRuleType {

    private static final EnumTable enumTable;

    static {
        // The ints stored for rule types come from positions in this list, which follows the
        // schema order above. Adding a name anywhere but the end changes existing values.
        enumTable = new EnumTable(1, new String[]{"expression", "cellIs", "colorScale", "dataBar", "iconSet", "top10", "uniqueValues", "duplicateValues", "containsText", "notContainsText", "beginsWith", "endsWith", "containsBlanks", "notContainsBlanks", "containsErrors", "notContainsErrors", "timePeriod", "aboveAverage"});
    }

    public static int fromName(String name) {
        // An unlisted or misspelled name maps to 0 instead of failing.
        return enumTable.contains(name) ? enumTable.indexOf(name) : 0;
    }

    public static String toName(int value) {
        return enumTable.nameOf(value);
    }
}
