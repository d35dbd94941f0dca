/*
 * Wraps the static comparison LogicalExpr.cmpRtfBoolE as a ComparisonDelegate object and passes
 * the operator and both operands through to it unchanged.
 */
package com.aspose.slides.internal.xpath;

public final class CmpRtfBoolEDelegate extends LogicalExpr.ComparisonDelegate {
    CmpRtfBoolEDelegate() {
    }

    @Override
    public final boolean invoke(int op, Object rtf, Object bool) {
        return LogicalExpr.cmpRtfBoolE(op, rtf, bool);
    }

    @Override
    public final String getDelegateId() {
        // A constant id that names the wrapped method and its parameter types.
        return "com.aspose.ms.Internal.Xml.XPath.LogicalExpr.cmpRtfBoolE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
    }
}
