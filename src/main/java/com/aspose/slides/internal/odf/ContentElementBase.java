/*
 * Abstract element base that makes subclasses supply a child factory, nvGrpSpPr and grpSpPr data,
 * and an array of AnimationChildNode children.
 */
package com.aspose.slides.internal.odf;

public abstract class ContentElementBase extends ElementBase {

    public abstract AnimationChildNode.NamedValueFactory getChildFactory();


    /**
     * Returns null by default, as getExtLstSetter does, so a subclass without an extension list
     * need not override either.
     */
    public ExtensionCollection createExtLst() {
        return null;
    }

    public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return null;
    }

    public abstract GroupShapeBase getNvGrpSpPr();

    public abstract GroupShapePropertiesData getGrpSpPr();

    public abstract AnimationChildNode[] getChildren();
}
