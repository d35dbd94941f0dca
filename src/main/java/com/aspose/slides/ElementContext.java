/*
 * Plain mutable holder of per-element parse state: the element's local name and namespace URI, a
 * root flag, a relationship id, a fill-properties extension collection, a Transform2D, an auto-fit
 * flag and an enabled flag. The accessors only read or write their field, with no validation or
 * side effects, so any consistency between the values is up to the callers.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.Transform2D;

public class ElementContext extends GeometryShapeSetup {

    private String localName;
    private boolean root;
    private String namespaceUri;
    private String relationshipId;
    private ExtensionCollection fillProperties;
    private Transform2D element;
    private boolean autoFit;
    /**
     * Starts true, unlike the other two flags, which start false; the reference fields stay null
     * until their setters run.
     */
    private boolean enabled = true;

    /**
     * Package-private, so instances are created only from within com.aspose.slides.
     */
    ElementContext() {
    }

    public final String getLocalName() {
        return localName;
    }

    public final Transform2D getElement() {
        return element;
    }

    public final void setFillProperties(ExtensionCollection value) {
        fillProperties = value;
    }

    public final void setElement(Transform2D value) {
        element = value;
    }

    public final void setNamespaceUri(String value) {
        namespaceUri = value;
    }

    public final void setAutoFit(boolean value) {
        autoFit = value;
    }

    public final boolean isAutoFit() {
        return autoFit;
    }

    public final String getNamespaceUri() {
        return namespaceUri;
    }

    public final void setLocalName(String value) {
        localName = value;
    }

    public final void setRoot(boolean value) {
        root = value;
    }

    public final ExtensionCollection getFillProperties() {
        return fillProperties;
    }

    public final void setRelationshipId(String value) {
        relationshipId = value;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final String getRelationshipId() {
        return relationshipId;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isRoot() {
        return root;
    }
}
