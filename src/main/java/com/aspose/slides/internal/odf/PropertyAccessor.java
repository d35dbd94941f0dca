/*
 * Abstract base for shape-like elements: the text body, shape properties, style and non-visual
 * parts must be supplied by every subclass. Scalar properties such as macro, textLink, modelId,
 * published, useBgFill and locksText throw an Exception unless a subclass overrides them. Calling
 * an accessor a subclass does not support fails at run time, not at compile time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;

public abstract class PropertyAccessor extends ElementBase {
    /**
     * The message is the same for every unsupported scalar accessor, so the stack trace shows
     * which property was used.
     */
    public boolean isLocksText()
    {
        throw new Exception("Access to only overriden property.");
    }

    public abstract StyleReferences.Factory getStyleFactory();

    public abstract TextBodyData getTxBody();

    public boolean isPublished()
    {
        throw new Exception("Access to only overriden property.");
    }

    public abstract TextBodyData.TextBodyFactory getTxBodyFactory();

    public String getModelId()
    {
        throw new Exception("Access to only overriden property.");
    }

    /**
     * Unlike the scalar accessors, the text transform, the extension list and their setters return
     * null when not overridden, so callers must check for null rather than expect an exception.
     */
    public Transform2D getTxXfrm() { return null; }

    public void setMacro(String value)
    {
        throw new Exception("Access to only overriden property.");
    }

    public void setUseBgFill(boolean value)
    {
        throw new Exception("Access to only overriden property.");
    }

    public ExtensionCollection getExtLst() { return null; }

    public Transform2D.Transform2DSetter getTxXfrmSetter() { return null; }

    public void setModelId(String value)
    {
        throw new Exception("Access to only overriden property.");
    }

    public void setPublished(boolean value)
    {
        throw new Exception("Access to only overriden property.");
    }

    public ExtensionCollection.ExtensionSetter getExtLstSetter() { return null; }

    public void setTextLink(String value)
    {
        throw new Exception("Access to only overriden property.");
    }

    public void setLocksText(boolean value)
    {
        throw new Exception("Access to only overriden property.");
    }

    public abstract BaseNonVisualElement getNvSpPr();

    public boolean isUseBgFill()
    {
        throw new Exception("Access to only overriden property.");
    }

    public abstract ShapeProperties getSpPr();

    public String getMacro()
    {
        throw new Exception("Access to only overriden property.");
    }

    public abstract StyleReferences getStyle();

    public String getTextLink()
    {
        throw new Exception("Access to only overriden property.");
    }
}
