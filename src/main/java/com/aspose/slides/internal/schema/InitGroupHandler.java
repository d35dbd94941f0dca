/*
 * Adapts XdrBuilder.initGroup to the Action2 interface and forwards the builder and argument
 * object as received.
 */
package com.aspose.slides.internal.schema;

public final class InitGroupHandler extends XdrBuilder.Action2 {
    InitGroupHandler() {
        super();
    }

    @Override
    public void invoke(XdrBuilder obj, Object arg) {
        XdrBuilder.initGroup(obj, arg);
    }

    @Override
    public String getDelegateId() {
        // Returns a fixed identifier naming the wrapped method and its parameters.
        return
                "com.aspose.ms.System.Xml.Schema.XdrBuilder.XDR_InitGroup(com.aspose.ms.System.Xml.Schema.XdrBuilder,System.Object)";
    }
}
