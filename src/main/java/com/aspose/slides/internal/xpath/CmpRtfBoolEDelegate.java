package com.aspose.slides.internal.xpath;

/**
 * Wraps LogicalExpr.cmpRtfBoolE as a comparison delegate, passing all three arguments through
 * unchanged.
 */
public final class CmpRtfBoolEDelegate extends LogicalExpr.ComparisonDelegate {
    CmpRtfBoolEDelegate() {
    }

    @Override
    public final boolean invoke(int i, Object obj, Object obj2) {
        return LogicalExpr.cmpRtfBoolE(i, obj, obj2);
    }

    @Override
    public final String getDelegateId() {
        return "com.aspose.ms.Internal.Xml.XPath.LogicalExpr.cmpRtfBoolE(com.aspose.ms.Internal.Xml.XPath.Operator.Op,System.Object,System.Object)";
    }
}
