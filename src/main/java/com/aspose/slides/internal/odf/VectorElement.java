/*
 * Wraps a single vector child. Parsing keeps the last vector element found and skips any other
 * children. Writing emits the wrapper element with that vector inside under the vt prefix.
 * onConstructed supplies an empty VtVectorData, and writeContent expects vectorValue to be
 * non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class VectorElement extends ElementBase
{
	/**
	 * Index 0 is the only match, so every other child name falls to the skip branch.
	 */
	private static final NameIndex vectorType = new NameIndex("vector");

	private VtVectorData vectorValue;

	// OOXML WRITING
	public VectorElement()
	{
		init();
	}

	// OOXML PARSING
	public VectorElement(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) // true for self-closed elements
		{
			return;
		}

		// read contents of sub-elements until the matching end element (node type 15)
		for (boolean skipped = false; ((skipped && !reader.isEOF()) || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), localName)); )
		{
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				skipped = false;
				continue;
			}
			switch (vectorType.indexOf(reader.getLocalName()))
			{
				case 0: // vector
				{
					this.vectorValue = new VtVectorData(reader);
					skipped = false;
					break;
				}
				default:
				{
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// The child is always named vector with the vt prefix, whatever prefix the wrapper uses.
		this.vectorValue.writeContent("vt", writer, "vector");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Gives an element built in code an empty vector that getVectorValue callers can fill
		// before writing.
		this.vectorValue = new VtVectorData();
	}

	@Override
	protected void initDelegates()
	{
	}

	public final VtVectorData getVectorValue()
	{
		return this.vectorValue;
	}

	public abstract static class VectorBase extends Delegate
	{
	}

	public abstract static class VectorFactory extends Delegate
	{
		public abstract VectorElement create();
	}
}
