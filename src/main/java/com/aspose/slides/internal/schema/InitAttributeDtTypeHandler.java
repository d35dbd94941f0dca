/*
 * Adapts XdrBuilder.initAttributeDtType to the two-argument Action2 form and forwards the builder
 * and argument object unchanged.
 */
package com.aspose.slides.internal.schema;

public final class InitAttributeDtTypeHandler extends XdrBuilder.Action2 {
    InitAttributeDtTypeHandler() {
        super();
    }

    @Override
    public void invoke(XdrBuilder obj, Object arg) {
        XdrBuilder.initAttributeDtType(obj, arg);
    }

    @Override
    public String getDelegateId() {
        // Returns a fixed identifier naming the wrapped method and its two parameter types.
        return
                "com.aspose.ms.System.Xml.Schema.XdrBuilder.XDR_InitAttributeDtType(com.aspose.ms.System.Xml.Schema" +
                        ".XdrBuilder,System.Object)";
    }
}
