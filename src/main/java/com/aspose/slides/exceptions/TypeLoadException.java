/*
 * Exception for a type that failed to load. Depending on which names are set, getMessage prefers a
 * type-and-assembly sentence, then a type-only sentence, then the stored message.
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.ms.System.StringUtil;

public class TypeLoadException extends SystemException {
    private String typeName;
    private String assemblyName;

    public TypeLoadException()
    {
        super("A type load exception has occurred.");
    }

	public TypeLoadException(String message) {
		super(message);
	}

	public TypeLoadException(String message, Exception innerException) {
		super(message, innerException);
	}

    public String getMessage()
    {
        // An assembly name counts only when it is non-null and not equal to StringUtil.empty;
        // otherwise a set type name yields the shorter form.
        if (typeName != null && assemblyName!=null && !StringUtil.areEqual(assemblyName, StringUtil.empty))
            return StringUtil.formatInvariant("Could not load type '{0}' from assembly '{1}'.", typeName, assemblyName);
        else if (typeName != null)
            return StringUtil.formatInvariant("Could not load type '{0}'.", typeName);
        else
            return super.getMessage();
    }


    public String getTypeName()
    {
        return typeName == null ? StringUtil.empty: typeName;
    }
}
