package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.cd;
import com.aspose.slides.ms.System.p;

public class CommitmentIdentifierElement extends ElementBase
{
	private String identifier;
	private String description;

	/**
	 * Child element names; the element has no attributes of its own.
	 */
	private static final NameIndex attributeNames = new NameIndex(
			"Identifier", "Description");

	public final void setIdentifier(String value)
	{
		identifier = value;
	}

	public final void setDescription(String value)
	{
		description = value;
	}

	public CommitmentIdentifierElement()
	{
		init();
	}

	public CommitmentIdentifierElement(cd baseReader)
	{
		parseElement(baseReader);
	}

	private void parseAttributes(cd reader)
	{
	}

	@Override
	protected void resetFields()
	{	}

	@Override
	protected void parseContent(cd reader)
	{
		String baseUri = reader.long__2();
		parseAttributes(reader);
		if (reader.float__2())
			return;
		boolean go = false;
		do 
		{
			if (!(go && !reader.while__2() || reader.aD_()))
				break;
			go = false;
			if (reader.else__2() == 15 && p.new__5(reader.long__2(), baseUri))
				return;
			if (reader.else__2() != 1) // Element?
				continue;
			// Both text children are built the same way: a first native__2(), then combined with
			// further reads until else__2() returns 15. A repeated child replaces the earlier
			// value.
			switch (attributeNames.indexOf(reader.long__2()))
			{
				case 0:
				{
					identifier = reader.native__2();
					if (reader.float__2())
						break;
					while (reader.else__2() != 15)
					{
						reader.aD_();
						identifier = p.do__32(identifier, reader.native__2());
					}
					break;
				}
				case 1:
				{
					description = reader.native__2();
					if (reader.float__2())
						break;
					while (reader.else__2() != 15)
					{
						reader.aD_();
						description = p.do__32(description, reader.native__2());
					}
					break;
				}
				default:
				{
					reader.import__2();
					go = true;
					break;
				}
			}
		}
		while (true);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Identifier is always written; Description only when it is non-null.
		writeTextNode("xd", writer, "Identifier", identifier, false);
        
        if (description != null)	    
            writeTextNode("xd", writer, "Description", description, false);
	    
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}
}
