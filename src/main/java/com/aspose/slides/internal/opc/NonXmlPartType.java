package com.aspose.slides.internal.opc;

/**
 * Content type of a part that is not XML (images, media, binary data).
 */
public abstract class NonXmlPartType extends MediaTypeBase {
    /**
     * Whether a part of this type may be linked from outside the package instead of stored in it;
     * types that are always stored answer false.
     */
    public boolean isExternal() {
        return true;
    }

    /**
     * Whether data of this type is kept as it is when saved; types that are converted on saving
     * answer false.
     */
    public boolean isPreferredFormat() {
        return true;
    }

    /**
     * Whether data of this type can be embedded in a saved package; types that cannot answer
     * false.
     */
    public boolean isEmbeddable() {
        return true;
    }
}
