/*
 * Forwards each apply call unchanged to XsdBuilder.buildSimpleContentRestrictionBase with the same
 * builder and tag, and reports a fixed identifier string naming that static builder method;
 * instances are created only within this package.
 */
package com.aspose.slides.internal.schema;

public final class SimpleContentRestrictionBaseDelegate extends XsdBuilder.BuildHandler {

    SimpleContentRestrictionBaseDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildSimpleContentRestrictionBase(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildSimpleContentRestriction_Base(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
