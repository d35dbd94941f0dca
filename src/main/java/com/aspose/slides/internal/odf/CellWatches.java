/*
 * Holds an ordered list of cellWatch children and has no attributes of its own. parseContent
 * builds each cellWatch child with CellWatch's reader constructor, appends it, and skips any other
 * child. writeContent wraps the stored watches in this element's start and end tags, writing each
 * one under the "ssml" prefix in list order. The delegates created in initDelegates only report
 * fixed ids.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellWatches extends ElementBase
{
	private CellWatch.CellWatchAppender cellWatchAppender;
	private CellWatch.CellWatchAdder cellWatchAdder;
	private List<CellWatch> cellWatches;
	/**
	 * The single name sits at position 0, which is the only child that parseContent keeps.
	 */
	private static final NameIndex elementName;

	public CellWatches()
	{
		init();
	}

	public CellWatches(XmlReader reader)
	{
		parseElement(reader);
	}

	// no attributes are read for this element
	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		// The list is created here because parseContent and writeContent use it without a null
		// check.
		cellWatches = new List<CellWatch>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String n = reader.getLocalName();
		// Called for symmetry with the other elements. It reads nothing, so any attributes on the
		// element are dropped and the reader stays on the element node.
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node
		boolean skipped = false;

		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;

			if (reader.getNodeType() == XmlNodeKind.EndElement)
			{
				// Only the end tag matching this element's local name stops the loop. Any other
				// end tag is passed over by the Element test below.
				if (StringUtil.areEqual(reader.getLocalName(), n))
				{
					break;
				}
			}

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			int localId = elementName.indexOf(reader.getLocalName());

			if (localId == 0)
			{
				// Repeated cellWatch children are all kept, in the order they appear.
				CellWatch value = new CellWatch(reader);
				cellWatches.addItem(value);
			}
			else
			{
				reader.skip();
				skipped = true;
			}
		}

	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		List.Enumerator<CellWatch> enumerator = cellWatches.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				// With an empty list, only the start and end tags are written.
				enumerator.next().writeContent("ssml", writer, "cellWatch");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				// The enumerator is disposed in finally, so this still happens if writing a watch
				// throws.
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

		// Neither delegate adds to or reads the list, so within this class the list grows only in
		// parseContent.
		cellWatchAdder = new CellWatch.CellWatchAdder()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellWatchesElementData.AddCellWatchInternal()";
			}
		};

		cellWatchAppender = new CellWatch.CellWatchAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellWatchesElementData.AppendCellWatchInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellWatchElementData)";
			}
		};
	}

	static
	{
		elementName = new NameIndex("cellWatch");
	}

	public abstract static class CellWatchesAdder extends Delegate
	{

	}

	public abstract static class CellWatchesSetter extends Delegate
	{
		public abstract void apply(CellWatches value);
	}
}
