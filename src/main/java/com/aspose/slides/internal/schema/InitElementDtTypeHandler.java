/*
 * Wraps the static XdrBuilder.initElementDtType as an Action2, passing the builder and argument
 * object straight through.
 */
package com.aspose.slides.internal.schema;

public final class InitElementDtTypeHandler extends XdrBuilder.Action2 {
    InitElementDtTypeHandler() {
        super();
    }

    @Override
    public void invoke(XdrBuilder obj, Object arg) {
        XdrBuilder.initElementDtType(obj, arg);
    }

    @Override
    public String getDelegateId() {
        // Returns a constant identifier for the wrapped method and its parameter list.
        return
                "com.aspose.ms.System.Xml.Schema.XdrBuilder.XDR_InitElementDtType(com.aspose.ms.System.Xml.Schema.X" +
                        "drBuilder,System.Object)";
    }
}
