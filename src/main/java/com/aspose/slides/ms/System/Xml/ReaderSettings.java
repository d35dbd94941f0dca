package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.DelegateList;
import com.aspose.slides.internal.schema.SchemaSet;
import com.aspose.slides.internal.schema.ValidationEventHandler;

/**
 * Options a reader is created with: whether to validate, and against what kind of schema
 * (validation type 0 none, 4 XML Schema).
 */
public class ReaderSettings
{
    private boolean validate;
    private int validationType;
    private final List<SchemaSet> schemas = new List<SchemaSet>();

    /**
     * The handlers told of validation warnings and errors, in the order they were added.
     */
    public final DelegateList<ValidationEventHandler> validationEventHandler = new DelegateList<ValidationEventHandler>();

    /**
     * The schema sets the XML is validated against; callers add theirs.
     */
    public List<SchemaSet> getSchemas()
    {
        return schemas;
    }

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
