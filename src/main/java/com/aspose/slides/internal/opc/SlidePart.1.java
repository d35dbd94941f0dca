/*
 * Gives a relationship-based slide part a content type without the +xml suffix.
 */
package com.aspose.slides.internal.opc;

public class SlidePart extends PackageRelationshipBase {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.slide";
    }
}
