/*
 * Adapts XdrBuilder.endElementDtType to the one-argument Action1 form, passing the builder
 * straight through.
 */
package com.aspose.slides.internal.schema;

public final class EndElementDtTypeHandler extends XdrBuilder.Action1 {
    EndElementDtTypeHandler() {
        super();
    }

    @Override
    public void invoke(XdrBuilder obj) {
        XdrBuilder.endElementDtType(obj);
    }

    @Override
    public String getDelegateId() {
        // Returns a fixed identifier for the wrapped method; it is the same for every instance.
        return
                "com.aspose.ms.System.Xml.Schema.XdrBuilder.XDR_EndElementDtType(com.aspose.ms.System.Xml.Schema.Xd" +
                        "rBuilder)";
    }
}
