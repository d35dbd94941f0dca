/*
 * Wraps the static XdrBuilder.endGroup as an Action1 that forwards only the builder.
 */
package com.aspose.slides.internal.schema;

public final class EndGroupHandler extends XdrBuilder.Action1 {
    EndGroupHandler() {
        super();
    }

    @Override
    public void invoke(XdrBuilder obj) {
        XdrBuilder.endGroup(obj);
    }

    @Override
    public String getDelegateId() {
        // Returns a constant identifier naming the wrapped method and its parameter.
        return
                "com.aspose.ms.System.Xml.Schema.XdrBuilder.XDR_EndGroup(com.aspose.ms.System.Xml.Schema.XdrBuilder)" +
                        "";
    }
}
