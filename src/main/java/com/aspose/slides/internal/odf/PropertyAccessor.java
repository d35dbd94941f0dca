package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;

/**
 * Every non-abstract property here throws until a subclass overrides it. A subclass must therefore
 * override each property its callers read or write. The abstract members must always be supplied.
 */
public abstract class PropertyAccessor extends ElementBase {
    public boolean isEnabled()
    {
        throw new Exception("Access to only overriden property.");
    }

    public abstract StyleReferences.Factory getStyleRefFactory();

    public abstract TextBodyData getTextBody();

    public boolean isVisible()
    {
        throw new Exception("Access to only overriden property.");
    }

    public abstract TextBodyData.TextBodyFactory getTextBodyFactory();

    public String getName()
    {
        throw new Exception("Access to only overriden property.");
    }

    /**
     * The transform and extension accessors return null instead of throwing. Callers must accept
     * null when a subclass does not override them.
     */
    public Transform2D getTransform() { return null; }

    public void setName(String value)
    {
        throw new Exception("Access to only overriden property.");
    }

    public void setVisible(boolean value)
    {
        throw new Exception("Access to only overriden property.");
    }

    public ExtensionCollection getExtensions() { return null; }

    public Transform2D.Transform2DSetter getTransformSetter() { return null; }

    public void setValueText(String value)
    {
        throw new Exception("Access to only overriden property.");
    }

    public void setEnabledFlag(boolean value)
    {
        throw new Exception("Access to only overriden property.");
    }

    public ExtensionCollection.ExtensionSetter getExtensionSetter() { return null; }

    public void setLabel(String value)
    {
        throw new Exception("Access to only overriden property.");
    }

    public void setFlag(boolean value)
    {
        throw new Exception("Access to only overriden property.");
    }

    public abstract GeometryFormulas getGeometryFormulas();

    public boolean isLocked()
    {
        throw new Exception("Access to only overriden property.");
    }

    public abstract ShapeProperties getShapeProperties();

    public String getTitle()
    {
        throw new Exception("Access to only overriden property.");
    }

    public abstract StyleReferences getStyleReferences();

    public String getDescription()
    {
        throw new Exception("Access to only overriden property.");
    }
}
