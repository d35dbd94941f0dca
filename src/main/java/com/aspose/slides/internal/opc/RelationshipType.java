/*
 * Wraps a relationship type URI; findByType also accepts a bare last segment here.
 */
package com.aspose.slides.internal.opc;

public class RelationshipType {
    private String uri;


    public RelationshipType(String uri) {
        this.uri = uri;
    }


    public String getUri() {
        return this.uri;
    }
}
