package com.aspose.slides.ms.System.Xml;

/**
 * Options a reader is created with: whether to validate, and against what kind of schema
 * (validation type 0 none, 4 XML Schema).
 */
public class ReaderSettings
{
    private boolean validate;
    private int validationType;

    public boolean getValidate()
    {
        return validate;
    }

    public void setValidate(boolean value)
    {
        this.validate = value;
    }

    public int getValidationType()
    {
        return validationType;
    }

    public void setValidationType(int value)
    {
        this.validationType = value;
    }
}
