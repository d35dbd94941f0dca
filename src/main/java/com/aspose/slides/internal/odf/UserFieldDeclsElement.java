package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The user field declarations of an ODF document (text:user-field-decls), kept as read and written
 * back unchanged (AnyElement); no caller reads into it.
 */
public class UserFieldDeclsElement extends AnyElement
{
	/**
	 * The owner's hook that adds the declarations.
	 */
	public abstract static class UserFieldDeclsAdder extends Delegate
	{
	}

	/**
	 * The owner's hook that stores declarations read or made elsewhere.
	 */
	public abstract static class UserFieldDeclsSetter extends Delegate
	{
	}

	public UserFieldDeclsElement()
	{
	}

	public UserFieldDeclsElement(XmlReader reader)
	{
		super(reader);
	}
}
