/*
 * Wraps XdrBuilder.buildElementDtValues as an Action3, so callers holding the action object run
 * that static step with builder, argument and string.
 */
package com.aspose.slides.internal.schema;

public final class BuildElementDtValuesHandler extends XdrBuilder.Action3 {
    BuildElementDtValuesHandler() {
        super();
    }

    @Override
    public void invoke(XdrBuilder obj, Object arg, String str) {
        XdrBuilder.buildElementDtValues(obj, arg, str);
    }

    @Override
    public String getDelegateId() {
        // Returns a constant identifier that names the wrapped method and its three parameter
        // types.
        return
                "com.aspose.ms.System.Xml.Schema.XdrBuilder.XDR_BuildElementType_DtValues(com.aspose.ms.System.Xml" +
                        ".Schema.XdrBuilder,System.Object,System.String)";
    }
}
