package com.aspose.slides.internal.odf;

public abstract class XmlTokenTypeBase extends ElementBase
{
    public abstract StyleReferences getStyleReferences();

    public abstract StyleReferences.Factory getStyleReferencesFactory();

    public abstract NvPicBase getNvPicBase();

    public abstract BlipFillProperties getBlipFillProperties();

    public abstract ShapeProperties getShapeProps();


    /**
     * Declares no members, unlike ChildTypeInfoBase below.
     */
    public abstract static class ChildTypeInfo extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class ChildTypeInfoBase extends com.aspose.slides.ms.System.Delegate
    {
        /**
         * Each implementation builds and returns the XmlTokenTypeBase instance for its child type.
         */
        public abstract XmlTokenTypeBase create();
    }
}
