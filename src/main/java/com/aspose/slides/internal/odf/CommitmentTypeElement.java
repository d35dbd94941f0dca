/*
 * Holds a commitment type, made of an identifier child element and a text child for
 * AllSignedDataObjects. onConstructed starts with an empty identifier object, so
 * getCommitmentTypeId() and writeContent have an object before any parse. parseContent replaces
 * that object with one built from the reader when a CommitmentTypeId child appears. It also
 * collects the text child as a string and skips every other child. writeContent writes the
 * identifier first and the text child second, both under xd.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

public class CommitmentTypeElement extends ElementBase
{
	private String allSignedDataObjects;
	private CommitmentIdentifierElement commitmentTypeId;

	/**
	 * These are child element names. The element reads no attributes.
	 */
	private static final NameIndex attributeNames = new NameIndex(
			"CommitmentTypeId", "AllSignedDataObjects");

	public final void setAllSignedDataObjects(String value)
	{
		allSignedDataObjects = value;
	}

	/**
	 * Returns the live object, so values set through its setters appear in the next writeContent.
	 */
	public final CommitmentIdentifierElement getCommitmentTypeId()
	{
		return commitmentTypeId;
	}

	/**
	 * Delegate type whose createCommitmentType() hands back a CommitmentTypeElement.
	 */
	public static abstract class CommitmentTypeCreator extends Delegate
	{
		public abstract CommitmentTypeElement createCommitmentType();
	}

	public static abstract class CommitmentTypeSetter extends Delegate
	{
	}

	public CommitmentTypeElement()
	{
		init();
	}

	public CommitmentTypeElement(XmlReader baseReader)
	{
		parseElement(baseReader);
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	@Override
	protected void onConstructed()
	{
		commitmentTypeId = new CommitmentIdentifierElement();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String baseUri = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean go = false;
		do 
		{
			if (!(go && !reader.isEof() || reader.read()))
				break;
			go = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getName(), baseUri))
				return;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// The parsed object replaces the one made in onConstructed, so anything set
					// earlier through getCommitmentTypeId() is lost.
					commitmentTypeId = new CommitmentIdentifierElement(reader);
					break;
				}
				case 1:
				{
					// The first readString() result is kept alone if isEmptyElement() is then true.
					// Otherwise it is combined with each further readString() result until
					// getNodeType() returns 15.
					allSignedDataObjects = reader.readString();
					if (reader.isEmptyElement())
						break;
					while (reader.getNodeType() != XmlNodeKind.EndElement)
					{
						reader.read();
						allSignedDataObjects = StringUtil.concat(allSignedDataObjects, reader.readString());
					}
					break;
				}
				default:
				{
					// Unknown children are skipped whole. go stops the following pass from calling
					// read() again.
					reader.skip();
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
		commitmentTypeId.writeContent("xd", writer, "CommitmentTypeId");
		// writeTextNode is called with no null check, even when allSignedDataObjects was never
		// set.
		writeTextNode("xd", writer, "AllSignedDataObjects", allSignedDataObjects, false);
		writer.writeEndElement();
	}
}
