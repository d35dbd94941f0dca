/*
 * Reads and writes a data-consolidation element made of a subtotal function, three label and link
 * flags, and an optional dataRefs child that holds the source ranges. parseAttributes fills the
 * scalar fields, and parseContent builds a DataRefs from the dataRefs child while skipping all
 * other children. writeContent emits only values that differ from the defaults set in resetFields.
 * The function is stored as the int code that SubtotalFunction gives for its name and is turned
 * back into a name when written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataConsolidate extends ElementBase
{
	/**
	 * Index 0 names the child element; indices 1 to 4 are attributes.
	 */
	private static final NameIndex attrNames = new NameIndex(
		"dataRefs",
		"function",
		"leftLabels",
		"topLabels",
		"link"
	);
	/**
	 * Cached code for "sum", used both as the default function and to decide whether the function
	 * attribute is written.
	 */
	public static final int sumFunction;
	static
	{
		sumFunction = SubtotalFunction.fromName("sum");
	}

	private int function;
	private boolean leftLabels;
	private boolean topLabels;
	private boolean link;

	private DataRefs dataRefs;

	private DataRefs.AddDataRefsDelegate addDataRefsDelegate;
	private DataRefs.SetDataRefsDelegate setDataRefsDelegate;

	public DataConsolidate()
	{

		init();
	}

	public DataConsolidate(XmlReader reader)
	{

		parseElement(reader);
	}

	/**
	 * Matching tries the qualified name first and then the name resolveName gives, so both forms
	 * set the same field. Namespace declarations are ignored, and the reader returns to the
	 * element before parseContent continues.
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
					// SubtotalFunction.fromName turns the text into an int code, and toName
					// reverses it when writing.
					function = SubtotalFunction.fromName(reader.getValue());
					break;
				case 2:
					leftLabels = NameValidator.toBoolean(reader.getValue());
					break;
				case 3:
					topLabels = NameValidator.toBoolean(reader.getValue());
					break;
				case 4:
					link = NameValidator.toBoolean(reader.getValue());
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
						function = SubtotalFunction.fromName(reader.getValue());
						break;
					case 2:
						leftLabels = NameValidator.toBoolean(reader.getValue());
						break;
					case 3:
						topLabels = NameValidator.toBoolean(reader.getValue());
						break;
					case 4:
						link = NameValidator.toBoolean(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// dataRefs is not reset here, so it stays null unless a dataRefs child is read.
		function = sumFunction;
		leftLabels = false;
		topLabels = false;
		link = false;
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
				// A second dataRefs child replaces the first instead of adding to it.
				dataRefs = new DataRefs(reader);
				break;
				default:
				// skip moves past the whole unknown subtree and leaves the reader on the next
				// node, which the loop then handles without another read.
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
		// For example, a function parsed from "sum" equals sumFunction and is omitted, while any
		// other function is written back through toName.
		if (function != sumFunction)
		{
			writer.writeUriAttribute("function", SubtotalFunction.toName(function));
		}
		// Each flag defaults to false and is written only when true, so the value written is "1".
		if (leftLabels)
		{
			writer.writeUriAttribute("leftLabels", leftLabels ? "1" : "0");
		}
		if (topLabels)
		{
			writer.writeUriAttribute("topLabels", topLabels ? "1" : "0");
		}
		if (link)
		{
			writer.writeUriAttribute("link", link ? "1" : "0");
		}
		// When no dataRefs child was read, no dataRefs element is written.
		if (dataRefs != null)
		{
			dataRefs.writeContent("ssml", writer, "dataRefs");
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
		// Each delegate only supplies a fixed identifier through getDelegateId and has no other
		// behaviour here.
		addDataRefsDelegate = new DataRefs.AddDataRefsDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataConsolidateElementData.AddDataRefsInternal()";
			}
		};

		setDataRefsDelegate = new DataRefs.SetDataRefsDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataConsolidateElementData.SetDataRefsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataRefsElementData)";
			}
		};

	}

	public static abstract class DataConsolidateApplier extends Delegate
	{
		/**
		 * Implementations apply their change to the given DataConsolidate.
		 */
		public abstract void applyTo(DataConsolidate item);
	}

	public static abstract class DataConsolidateDelegate extends Delegate
	{
	}

}
