/*
 * Adapts XdrBuilder.buildElementModel to the Action3 interface and forwards the builder, argument
 * object and string without changes.
 */
package com.aspose.slides.internal.schema;

public final class BuildElementModelHandler extends XdrBuilder.Action3 {
    BuildElementModelHandler() {
        super();
    }

    @Override
    public void invoke(XdrBuilder obj, Object arg, String str) {
        XdrBuilder.buildElementModel(obj, arg, str);
    }

    @Override
    public String getDelegateId() {
        // Returns a fixed identifier naming the wrapped method and its parameter types; it is
        // identical across instances.
        return
                "com.aspose.ms.System.Xml.Schema.XdrBuilder.XDR_BuildElementType_Model(com.aspose.ms.System.Xml.Sch" +
                        "ema.XdrBuilder,System.Object,System.String)";
    }
}
