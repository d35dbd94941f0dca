/*
 * Declares abstract accessors for style references, non-visual picture data, blip fill and shape
 * properties, plus two nested delegate types, where ChildTypeInfoBase.create produces an
 * XmlTokenTypeBase.
 */
package com.aspose.slides.internal.odf;

public abstract class XmlTokenTypeBase extends ElementBase
{
    public abstract StyleReferences getStyle();

    public abstract StyleReferences.Factory getStyleFactory();

    public abstract NvPicBase getNvPicPr();

    public abstract BlipFillProperties getBlipFill();

    public abstract ShapeProperties getSpPr();


    public abstract static class ChildTypeInfo extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class ChildTypeInfoBase extends com.aspose.slides.ms.System.Delegate
    {
        public abstract XmlTokenTypeBase create();
    }
}
