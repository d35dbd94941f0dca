package com.aspose.slides.internal.resources;

/**
 * The address of an external resource (image, font...) as written in the document.
 */
public class ResourceUri {
    private final String value;

    public ResourceUri(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
