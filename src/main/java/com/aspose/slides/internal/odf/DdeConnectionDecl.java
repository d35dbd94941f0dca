/*
 * Represents one DDE connection declaration: a name, application, topic and item, plus an
 * automatic-update flag, all taken from attributes. parseContent reads those attributes through
 * readAttributes and then skips any child elements until the element's closing node, so only
 * attributes are kept. writeContent writes the four string attributes and adds automatic-update
 * only when it is false, because true is the default that resetFields sets. The two nested
 * Delegate subclasses are empty base types that the collection class subclasses for its factories.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DdeConnectionDecl extends ElementBase
{


	private String name;


	private String ddeTopic;


	private String ddeApplication;


	private String ddeItem;


	private boolean automaticUpdate;


	/**
	 * Index order is name, application, topic, item, automatic-update (0 to 4); the switches below
	 * rely on this order, not on the order the fields are declared in.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"office:name", "office:dde-application", "office:dde-topic", "office:dde-item", "office:automatic-update");


	public DdeConnectionDecl()
	{
		init();
	}


	public DdeConnectionDecl(XmlReader reader)
	{
		parseElement(reader);
	}


	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;


			boolean attributeFound = true;


			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					name = reader.getValue();
					break;


				case 1:
					ddeApplication = reader.getValue();
					break;


				case 2:
					ddeTopic = reader.getValue();
					break;


				case 3:
					ddeItem = reader.getValue();
					break;


				case 4:
					// Stored as a plain boolean with no unset state, so an element without this
					// attribute keeps the default true.
					automaticUpdate = NameValidator.toBoolean(reader.getValue());
					break;


				default:
					attributeFound = false;
					break;
			}


			// Retry with the namespace-resolved attribute name
			if (!attributeFound)
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						name = reader.getValue();
						break;


					case 1:
						ddeApplication = reader.getValue();
						break;


					case 2:
						ddeTopic = reader.getValue();
						break;


					case 3:
						ddeItem = reader.getValue();
						break;


					case 4:
						automaticUpdate = NameValidator.toBoolean(reader.getValue());
						break;
				}
		}


		// Moves back from the last attribute so that isEmptyElement and read in parseContent act
		// on the element itself.
		reader.moveToElement();
	}


	@Override
	protected void resetFields()
	{
		// With no attribute present the connection counts as updating automatically, which lets
		// writeContent leave the attribute out when it is true.
		automaticUpdate = true;
	}


	@Override
	protected void parseContent(XmlReader reader)
	{
		String root = reader.getLocalName();
		readAttributes(reader);


		// A self-closing element has no end tag to search for, so parsing stops here.
		if (reader.isEmptyElement())
			return;


		// After a skip the reader already stands on the next node, so no read is needed
		for (boolean eatRead = false; (eatRead && !reader.isEOF()) || reader.read();)
		{
			eatRead = false;


			switch (reader.getNodeType())
			{
				case 1:
					// Children carry no data for this element; each one is skipped along with its
					// subtree.
					attributeNames.indexOf(reader.getLocalName());
					reader.skip();
					eatRead = true;
					break;


				case 15:
					if (StringExtensions.areEqual(reader.getLocalName(), root))
						return;


					break;
			}
		}
	}


	@Override
	public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String nodeName)
	{
		writer.writeStartElement(namespacePrefix, nodeName, null);


		writer.writeUriAttribute("office:name", name);
		writer.writeUriAttribute("office:dde-application", ddeApplication);
		writer.writeUriAttribute("office:dde-topic", ddeTopic);
		writer.writeUriAttribute("office:dde-item", ddeItem);
		// This branch runs only when the flag is false, so the value written here is always
		// "false".
		if (!(automaticUpdate))
			writer.writeUriAttribute("office:automatic-update", (automaticUpdate ? "true" : "false"));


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


	/**
	 * Empty base type; DdeConnectionDecls creates an anonymous subclass of it that supplies
	 * getDelegateId.
	 */
	public abstract static class DdeConnectionDeclAppender extends Delegate
	{

	}


	public abstract static class DdeConnectionDeclAdder extends Delegate
	{

	}
}
