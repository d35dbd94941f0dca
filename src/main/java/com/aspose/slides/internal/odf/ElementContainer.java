/*
 * Abstract base for shape-like elements: subclasses must supply the style factory, connector
 * non-visual, shape-property and style accessors, while the extension-list getter and setter
 * return null unless overridden.
 */
package com.aspose.slides.internal.odf;

public abstract class ElementContainer extends ElementBase {
    public ElementContainer() {
        super();
    }

    public abstract StyleReferences.Factory getStyleFactory();

    public abstract ConnectorNonVisualBase getNvCxnSpPr();

    public /*virtual*/ ExtensionCollection getExtLst() {
        return null;
    }

    public /*virtual*/ ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return null;
    }

    public abstract ShapeProperties getSpPr();

    public abstract StyleReferences getStyle();
}
