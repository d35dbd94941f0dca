/*
 * Wraps the static XdrBuilder.endAttributeDtType as an Action1, which takes only the builder and
 * forwards it unchanged.
 */
package com.aspose.slides.internal.schema;

public final class EndAttributeDtTypeHandler extends XdrBuilder.Action1 {
    EndAttributeDtTypeHandler() {
        super();
    }

    @Override
    public void invoke(XdrBuilder obj) {
        XdrBuilder.endAttributeDtType(obj);
    }

    @Override
    public String getDelegateId() {
        // Returns a constant identifier naming the wrapped method and its single parameter type.
        return
                "com.aspose.ms.System.Xml.Schema.XdrBuilder.XDR_EndAttributeDtType(com.aspose.ms.System.Xml.Schema." +
                        "XdrBuilder)";
    }
}
