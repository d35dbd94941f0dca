/*
 * Forwards each apply call unchanged to XsdBuilder.buildParticleMaxOccurs with the same builder
 * and tag, and reports a fixed identifier string naming that static builder method.
 */
package com.aspose.slides.internal.schema;

public final class ParticleMaxOccursDelegate2 extends XsdBuilder.BuildHandler {

    ParticleMaxOccursDelegate2() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildParticleMaxOccurs(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildParticle_MaxOccurs(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
