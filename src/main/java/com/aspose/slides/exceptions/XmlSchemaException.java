package com.aspose.slides.exceptions;

import com.aspose.slides.ms.System.StringUtil;

/**
 * A schema error. The message may be a format with one argument ({0}); the schema object it was
 * raised for is kept as the source.
 */
public class XmlSchemaException extends SystemException
{
    private Object sourceSchemaObject;

    public XmlSchemaException()
    {
        super();
    }

    public XmlSchemaException(String message)
    {
        super(message);
    }

    public XmlSchemaException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public XmlSchemaException(String message, Object source)
    {
        super(message);
        this.sourceSchemaObject = source;
    }

    public XmlSchemaException(String format, String arg, Object source)
    {
        super(StringUtil.format(format, arg));
        this.sourceSchemaObject = source;
    }

    public Object getSourceSchemaObject()
    {
        return sourceSchemaObject;
    }
}
