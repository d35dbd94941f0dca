/*
 * Forwards each apply call unchanged to XsdBuilder.buildParticleMinOccurs with the same builder
 * and tag, and reports a fixed identifier string naming that static builder method.
 */
package com.aspose.slides.internal.schema;

public final class ParticleMinOccursDelegate1 extends XsdBuilder.BuildHandler {

    ParticleMinOccursDelegate1() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildParticleMinOccurs(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildParticle_MinOccurs(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
