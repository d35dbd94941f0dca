/*
 * Wraps a single vector child, with the same logic as VectorElement under a separate type. Parsing
 * keeps the last vector element found and skips any other children. Writing emits the wrapper with
 * that vector inside under the vt prefix. onConstructed supplies an empty VtVectorData, and
 * writeContent expects vectorValue to be non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class VectorElementAlt extends ElementBase
{
	/**
	 * Only index 0, the vector name, is matched, so every other child goes to the skip branch.
	 */
	private static final NameIndex vectorType = new NameIndex("vector");

	private VtVectorData vectorValue;

	// OOXML WRITING
	public VectorElementAlt()
	{
		init();
	}

	// OOXML PARSING
	public VectorElementAlt(XmlReader reader)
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
		// The vector child is always written as vt:vector, independent of the prefix given for the
		// wrapper.
		this.vectorValue.writeContent("vt", writer, "vector");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Gives an element built in code an empty vector, so getVectorValue returns an object
		// ready to fill and write.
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

	public abstract static class VectorAltBase extends Delegate
	{
	}

	public abstract static class VectorAltFactory extends Delegate
	{
		public abstract VectorElementAlt create();
	}
}
