/*
 * Reads and writes a dataRefs container made of an optional count attribute and a list of DataRef
 * children. parseContent creates a DataRef for each dataRef child and appends it in document
 * order, skipping any other child. writeContent writes the count when it is set and then each
 * DataRef in list order. resetFields sets count to 4294967295, the largest unsigned 32-bit value,
 * which marks it as unset, and supplies the empty list that parsing fills.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataRefs extends ElementBase
{
	/**
	 * Index 0 is the child element name and index 1 is the only attribute.
	 */
	private static final NameIndex attrNames = new NameIndex(
		"dataRef",
		"count"
	);
	/**
	 * Stored as a long so that the full unsigned 32-bit range fits.
	 */
	private long count;

	private List<DataRef> dataRefs;

	private DataRef.AddDataRefDelegate addDataRefDelegate;
	private DataRef.AppendDataRefDelegate appendDataRefDelegate;

	public DataRefs()
	{

		init();
	}

	public DataRefs(XmlReader reader)
	{

		parseElement(reader);
	}

	/**
	 * count is matched by qualified name and then by the name resolveName returns; other
	 * attributes are ignored. The reader returns to the element so the empty check in parseContent
	 * sees it.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean parsed = true;
			switch (attrNames.indexOf(reader.getName()))
			{
				case 1:
					// The mask keeps the value within 0..4294967295 even if the parsed number
					// arrives sign-extended.
					count = (long)(NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
					break;
				default:
					parsed = false;
				break;
			}
			if (!parsed)
			{
				switch (attrNames.indexOf(resolveName(reader)))
				{
					case 1:
						count = (long)(NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// This sentinel equals the largest value count can hold, so an input count of 4294967295
		// is treated as unset and is not written back.
		count = 4294967295L;
		dataRefs = new List<DataRef>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean readSkipped = false;
		// after a skip the reader already stands on the next node; 15 is an end element
		while (((readSkipped && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), name)))
		{
			readSkipped = false;
			// only element nodes (1) are handled
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			switch (attrNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// Entries keep document order, and no limit is placed on how many are kept.
					DataRef dataRef = new DataRef(reader);
					dataRefs.addItem(dataRef);
					break;
				default:
				reader.skip();
				readSkipped = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(nsUri, name, null);
		// For example, a count read as 3 is written as "3", while a count left at the sentinel is
		// omitted.
		if ((count & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeUriAttribute("count", NameValidator.toString(count));
		}
		// Entries are written in list order, each as a dataRef element carrying its own
		// attributes.
		List.Enumerator<DataRef> enumerator = dataRefs.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("ssml", writer, "dataRef");
			}
		}
		finally
		{
			// The enumerator is disposed in finally, so it is released even if writing an entry
			// throws.
			if (TypeUtil.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// These delegates only return fixed identifiers from getDelegateId.
		addDataRefDelegate = new DataRef.AddDataRefDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataRefsElementData.AddDataRefInternal()";
			}
		};

		appendDataRefDelegate = new DataRef.AppendDataRefDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataRefsElementData.AppendDataRefInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataRefElementData)";
			}
		};

	}

	public static abstract class SetDataRefsDelegate extends Delegate
	{
	}

	public static abstract class AddDataRefsDelegate extends Delegate
	{
	}

}
