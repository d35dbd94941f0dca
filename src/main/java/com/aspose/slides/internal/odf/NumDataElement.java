/*
 * Models a numeric data element with an optional formatCode text, an optional ptCount, an ordered
 * list of pt points and an optional extLst. parseContent fills these fields by dispatching on
 * child local names. The factories built in initDelegates let other code add a ptCount, a point or
 * an extLst directly. writeContent writes formatCode, ptCount, every point and extLst in that
 * fixed order, leaving out the optional parts that are null. The pts list is created in
 * resetFields and shared by parsing, addPt and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumDataElement extends ElementBase
{
	public abstract static class Factory extends Delegate
	{
		public abstract NumDataElement create();
	}

	public abstract static class Setter extends Delegate
	{
	}

	/**
	 * The positions here are the case labels in parseContent: 0 is formatCode, 1 is ptCount, 2 is
	 * pt and 3 is extLst. Any other child is skipped.
	 */
	private static final NameIndex childNames = new NameIndex
		("formatCode",
			"ptCount",
			"pt",
			"extLst");

	/**
	 * Text of the formatCode child; while it is null, writeContent leaves the element out.
	 */
	private String formatCode;
	private LongValue ptCount;
	private List<NumPoint> pts;
	private ExtensionListElement extLst;

	/**
	 * Returns the points as an array, in the order they were read or added.
	 */
	public final NumPoint[] getPts()
	{
		return this.pts.toArray(new NumPoint[0]);
	}

	public NumDataElement()
	{
		init();
	}

	public NumDataElement(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		this.ptCountFactory = new LongValue.Factory()
		{
			@Override
			public LongValue create()
			{
				return addPtCount();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData.AddPtCountInternal()";
			}
		};
		this.ptCountGetter = new LongValue.Getter()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData.SetPtCountInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
			}
		};
		// The point factory appends a new NumPoint on every call, whereas the ptCount and extLst
		// factories allow only one instance each.
		this.ptFactory = new NumPoint.NumPointFactory()
		{
			@Override
			public NumPoint create()
			{
				return addPt();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData.AddPtInternal()";
			}
		};
		this.ptSetter = new NumPoint.NumPointSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumValElementData)";
			}
		};
		this.extLstFactory = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData.AddExtLstInternal()";
			}
		};
		this.extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection value)
			{
				setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	private LongValue.Factory ptCountFactory;

	public final LongValue.Factory getPtCountFactory()
	{
		return this.ptCountFactory;
	}

	private LongValue addPtCount()
	{
		// A second ptCount through the factory throws. Parsing assigns the field directly, so the
		// last ptCount read is kept.
		if (this.ptCount != null)
			throw new Exception("Only one <ptCount> element can be added.");
		return this.ptCount = new LongValue();
	}

	private NumPoint.NumPointFactory ptFactory;

	public final NumPoint.NumPointFactory getPtFactory()
	{
		return this.ptFactory;
	}

	private NumPoint addPt()
	{
		// The new point is appended at the end and returned empty, for the caller to fill.
		NumPoint newPt = new NumPoint();
		this.pts.addItem(newPt);
		return newPt;
	}

	private NumPoint.NumPointSetter ptSetter;
	private LongValue.Getter ptCountGetter;
	private ExtensionCollection.ExtensionFactory extLstFactory;
	private ExtensionCollection.ExtensionSetter extLstSetter;

	public final LongValue getPtCount()
	{
		return this.ptCount;
	}

	private void setExtLst(ExtensionCollection value)
	{
		// The cast requires an ExtensionListElement; any other ExtensionCollection type raises
		// ClassCastException.
		this.extLst = (ExtensionListElement)value;
	}

	private ExtensionCollection addExtLst()
	{
		if (this.extLst != null)
			throw new Exception("Only one <extLst> element can be added.");
		return this.extLst = new ExtensionListElement();
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		// Only the points list is created here; formatCode, ptCount and extLst stay null until
		// they are read, set or added.
		this.pts = new List<NumPoint>();
	}

	public final String getFormatCode()
	{
		return this.formatCode;
	}

	public final ExtensionCollection getExtLst()
	{
		return this.extLst;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String end_name = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so no read() is needed then
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;

			switch (reader.getNodeType())
			{
				case 15: // end element
					if (!StringUtil.areEqual(reader.getLocalName(), end_name))
						continue;

				return;

				case 1: // element
				{
					switch (childNames.indexOf(reader.getLocalName()))
					{
						case 0:
						{
							// readString takes the text of formatCode. If the reader is then on an
							// empty element, continue returns to the loop condition; otherwise the
							// loop below appends the further text pieces until an end element is
							// reached.
							this.formatCode = reader.readString();
							if (reader.isEmptyElement())
								continue;

							// Ends on the first end element, normally the closing formatCode tag,
							// which the outer loop's next read() moves past.
							while (reader.getNodeType() != XmlNodeKind.EndElement)
							{
								reader.read();
								this.formatCode = StringUtil.concat(this.formatCode, reader.readString());
							}
						}
						break;
						case 1:
						{
							this.ptCount = new LongValue(reader);
						}
						break;
						case 2:
						{
							// Points are stored in document order, and their number is not
							// compared with ptCount; both are kept as found.
							NumPoint newPt = new NumPoint(reader);
							this.pts.addItem(newPt);
						}
						break;
						case 3:
						{
							this.extLst = new ExtensionListElement(reader);
						}
						break;
						default:
						{
							// Unknown children are not stored, so they are lost when the element
							// is written again.
							reader.skip();
							skipped = true;
						}
						break;
					}
					;
				}
				break;
			}
			;
		}
	}

	public final void setFormatCode(String value)
	{
		this.formatCode = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// formatCode is optional here, unlike f in the string reference, so a null code writes no
		// element at all.
		if (this.formatCode != null)
			writeTextNode("c", writer, "formatCode", this.formatCode, false);
		if (this.ptCount != null)
			this.ptCount.writeContent("c", writer, "ptCount");
		List.Enumerator<NumPoint> enumerator = this.pts.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("c", writer, "pt");
			}
		}
		finally
		{
			// The enumerator is disposed in finally only when it implements IDisposable, so an
			// exception while writing a point still releases it.
			if (TypeCheck.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		if (this.extLst != null)
			this.extLst.writeContent("c", writer, "extLst");
		writer.writeEndElement();

	}

}
