/*
 * Adapts the static XdrBuilder.buildElementDtType to the three-argument Action3 form, forwarding
 * all three arguments unchanged.
 */
package com.aspose.slides.internal.schema;

public final class BuildElementDtTypeHandler extends XdrBuilder.Action3 {
    BuildElementDtTypeHandler() {
        super();
    }

    @Override
    public void invoke(XdrBuilder obj, Object arg, String str) {
        XdrBuilder.buildElementDtType(obj, arg, str);
    }

    @Override
    public String getDelegateId() {
        // Returns a fixed identifier string for the wrapped method and its parameter list; it
        // never depends on instance state.
        return
                "com.aspose.ms.System.Xml.Schema.XdrBuilder.XDR_BuildElementType_DtType(com.aspose.ms.System.Xml.Sc" +
                        "hema.XdrBuilder,System.Object,System.String)";
    }
}
