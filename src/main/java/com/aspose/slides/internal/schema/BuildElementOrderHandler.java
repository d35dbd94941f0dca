/*
 * Wraps the static XdrBuilder.buildElementOrder as an Action3 and hands it the builder, argument
 * and string exactly as received.
 */
package com.aspose.slides.internal.schema;

public final class BuildElementOrderHandler extends XdrBuilder.Action3 {
    BuildElementOrderHandler() {
        super();
    }

    @Override
    public void invoke(XdrBuilder obj, Object arg, String str) {
        XdrBuilder.buildElementOrder(obj, arg, str);
    }

    @Override
    public String getDelegateId() {
        // Returns a constant identifier string for the wrapped method and its parameter list.
        return
                "com.aspose.ms.System.Xml.Schema.XdrBuilder.XDR_BuildElementType_Order(com.aspose.ms.System.Xml.Sch" +
                        "ema.XdrBuilder,System.Object,System.String)";
    }
}
