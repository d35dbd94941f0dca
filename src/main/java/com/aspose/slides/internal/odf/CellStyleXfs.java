/*
 * Keeps an optional count attribute and an ordered list of xf entries, filled either by parsing or
 * by callers. parseContent reads count through readAttributes, builds each xf child with CellXf's
 * reader constructor, and skips all other children. Code outside this class can add entries
 * through the delegate from getXfAdder, whose create() calls addXf. writeContent writes count only
 * when it is set, then each entry under the "ssml" prefix in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellStyleXfs extends ElementBase
{
	private CellXf.XfFactory xfAdder;
	private CellXf.XfSetter xfAppender;
	private List<CellXf> xfs;
	/**
	 * 4294967295 marks count as unset. The value is never compared with the list size, so the
	 * written count is whatever was parsed or passed to setCount.
	 */
	private long count;
	private static final NameIndex attributeNames;

	public CellStyleXfs()
	{
		init();
	}

	public CellStyleXfs(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean processed = false;

			if (attributeNames.indexOf(reader.getName()) == 1)
			{
				count = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
				processed = true;
			}

			if (!processed && attributeNames.indexOf(resolveName(reader)) == 1)
			{
				count = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
			}
		}

		reader.moveToElement();
	}

	/**
	 * Appends a new default CellXf and returns that same instance, so the caller fills in an entry
	 * that is already in the list.
	 */
	private CellXf addXf()
	{
		CellXf value = new CellXf();
		xfs.addItem(value);
		return value;
	}

	/**
	 * Callers create entries with this delegate's create(), which ends in addXf and returns the
	 * appended instance.
	 */
	public final CellXf.XfFactory getXfAdder()
	{
		return xfAdder;
	}

	@Override
	protected void resetFields()
	{
		// count starts at the unset marker and the list starts empty, so a fresh instance writes a
		// bare element.
		count = 4294967295L;
		xfs = new List<CellXf>();
	}

	/**
	 * Passing 4294967295, or any long whose low 32 bits are all ones, makes writeContent leave out
	 * the count attribute.
	 */
	public final void setCount(long value)
	{
		count = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String n = reader.getLocalName();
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
				if (StringUtil.areEqual(reader.getLocalName(), n))
				{
					break;
				}
			}

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			int localId = attributeNames.indexOf(reader.getLocalName());

			// Position 0 of attributeNames is the xf child name and position 1 is count, so only
			// xf children are parsed. Repeated xf children are all kept in order.
			if (localId == 0)
			{
				CellXf value = new CellXf(reader);
				xfs.addItem(value);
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

		// The mask compares only the low 32 bits against the unset marker.
		if (((count) & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeUriAttribute("count", NameValidator.formatUInt32(count));
		}

		List.Enumerator<CellXf> enumerator = xfs.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				// Entries are written in list order, so parsed and added entries keep their
				// positions.
				enumerator.next().writeContent("ssml", writer, "xf");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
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

		xfAdder = new CellXf.XfFactory()
		{
			@Override
			public CellXf create()
			{
				return addXf();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleXfsElementData.AddXfInternal()";
			}
		};

		xfAppender = new CellXf.XfSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleXfsElementData.AppendXfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData)";
			}
		};
	}

	static
	{
		attributeNames = new NameIndex("xf", "count");
	}

	public abstract static class CellStyleXfsAdder extends Delegate
	{
	}

	public abstract static class CellStyleXfsSetter extends Delegate
	{
		public abstract void apply(CellStyleXfs value);
	}
}
