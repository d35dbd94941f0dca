/*
 * Models a multi-level string data element with an optional ptCount, an ordered list of lvl
 * children and an optional extLst. The element is filled in one of two ways: parseContent reads
 * the children from an XmlReader and dispatches on their local names, or other code adds children
 * through the delegate objects built in initDelegates. Those delegates call the private add and
 * set methods of this instance. writeContent emits the children in the fixed order ptCount, each
 * lvl, extLst, and leaves out the optional parts that are null. The lvls list is created in
 * resetFields and is shared by parsing, addLvl and writing.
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

public class MultiLvlStrDataElement extends ElementBase
{
	public abstract static class Factory extends Delegate
	{
		public abstract MultiLvlStrDataElement create();
	}

	public abstract static class Setter extends Delegate
	{
	}

	/**
	 * The positions here are the case labels in parseContent: 0 is ptCount, 1 is lvl and 2 is
	 * extLst. Any other child name reaches the default branch and is skipped.
	 */
	private static final NameIndex childNames = new NameIndex
		("ptCount",
			"lvl",
			"extLst");

	private LongValue ptCount;
	private List<LvlElement> lvls;
	private ExtensionListElement extLst;

	public final LvlElement[] getLvls()
	{
		// Returns the levels as an array, in the order they were read or added.
		return this.lvls.toArray(new LvlElement[0]);
	}

	public MultiLvlStrDataElement()
	{
		init();
	}

	public MultiLvlStrDataElement(XmlReader reader)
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
		// Each delegate forwards its call to a private method of this instance, so code that holds
		// only the delegate can still add children here; getDelegateId returns a fixed identifier
		// string.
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData.AddPtCountInternal()";
			}
		};
		this.ptCountGetter = new LongValue.Getter()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData.SetPtCountInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
			}
		};
		this.lvlAdder = new LvlElement.PtAdder()
		{
			@Override
			public LvlElement create()
			{
				return addLvl();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData.AddLvlInternal()";
			}
		};
		this.lvlSetter = new LvlElement.PtSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData.AppendLvlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LvlElementData)";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData.AddExtLstInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MultiLvlStrDataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
		// Through the factory only one ptCount may exist, and a second call throws instead of
		// replacing the first. parseContent assigns the field directly, so when parsing, the last
		// ptCount read wins.
		if (this.ptCount != null)
			throw new Exception("Only one <ptCount> element can be added.");
		return this.ptCount = new LongValue();
	}

	private LvlElement.PtAdder lvlAdder;

	public final LvlElement.PtAdder getLvlAdder()
	{
		return this.lvlAdder;
	}

	private LvlElement addLvl()
	{
		// Levels may repeat, so each call appends a new, empty LvlElement and returns it for the
		// caller to fill.
		LvlElement newPt = new LvlElement();
		this.lvls.addItem(newPt);
		return newPt;
	}

	private LvlElement.PtSetter lvlSetter;
	private LongValue.Getter ptCountGetter;
	private ExtensionCollection.ExtensionFactory extLstFactory;
	private ExtensionCollection.ExtensionSetter extLstSetter;

	public final LongValue getPtCount()
	{
		return this.ptCount;
	}

	private void setExtLst(ExtensionCollection value)
	{
		// The cast requires the value to be an ExtensionListElement; any other ExtensionCollection
		// type raises ClassCastException.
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
		// Only the list is created here; ptCount and extLst stay null until they are read or
		// added, and writeContent treats null as absent.
		this.lvls = new List<LvlElement>();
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
							// LongValue reads the whole child from the reader. Because skipped
							// stays false, the loop then advances with read().
							this.ptCount = new LongValue(reader);
						}
						break;
						case 1:
						{
							LvlElement newPt = new LvlElement(reader);
							// Levels are appended in document order, and writeContent writes them
							// back in that same order.
							this.lvls.addItem(newPt);
						}
						break;
						case 2:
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

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (this.ptCount != null)
			this.ptCount.writeContent("c", writer, "ptCount");
		List.Enumerator<LvlElement> enumerator = this.lvls.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("c", writer, "lvl");
			}
		}
		finally
		{
			// The enumerator is disposed in finally only when it implements IDisposable, so an
			// exception while writing a level still releases it.
			if (TypeCheck.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		if (this.extLst != null)
			this.extLst.writeContent("c", writer, "extLst");
		writer.writeEndElement();

	}

}
