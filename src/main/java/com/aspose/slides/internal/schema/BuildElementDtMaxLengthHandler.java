/*
 * Wraps the static XdrBuilder.buildElementDtMaxLength as an Action3 and passes the builder,
 * argument object and string straight through to it.
 */
package com.aspose.slides.internal.schema;

public final class BuildElementDtMaxLengthHandler extends XdrBuilder.Action3 {
    BuildElementDtMaxLengthHandler() {
        super();
    }

    @Override
    public void invoke(XdrBuilder obj, Object arg, String str) {
        XdrBuilder.buildElementDtMaxLength(obj, arg, str);
    }

    @Override
    public String getDelegateId() {
        // Returns a constant identifier that names the wrapped method and its parameter types; it
        // is the same for every instance.
        return
                "com.aspose.ms.System.Xml.Schema.XdrBuilder.XDR_BuildElementType_DtMaxLength(com.aspose.ms.System.X" +
                        "ml.Schema.XdrBuilder,System.Object,System.String)";
    }
}
