/*
 * Holds the math run properties: the lit, nor, scr, sty, brk and aln children. Reading walks the
 * child elements of the XmlReader and stores each known one in its own field. nor is kept wrapped
 * in a named AnimationChildNode rather than as a bare OnOffElement2. writeContent emits the
 * present children in CHILD_NAMES order whatever the input order, all with the "m" prefix. Setter
 * delegates, exposed through getters, assign lit, scr, sty, brk and aln from outside, and
 * rPrFactory builds the nor node through createNormal, which allows just one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RunPropertiesElementData extends ElementBase
{
	public abstract static class RunPropertiesElementSetter extends Delegate
	{
	}

	/**
	 * Delegate whose get hands back a run properties object; no instance is created in this class.
	 */
	public abstract static class RunPropertiesElementGetter extends Delegate
	{
		public abstract RunPropertiesElementData get();
	}

	/**
	 * Each name's position is the switch case that parseContent and createNormal use, and
	 * writeContent emits in the same order. Inserting a name shifts every case after it.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("lit", // CT_OnOffElementData
		"nor", // CT_OnOffElementData
		"scr", // CT_ScriptElementData
		"sty", // CT_StyleElementData
		"brk", // CT_ManualBreakElementData
		"aln"); // CT_OnOffElementData

	private MathAlignment.MathAlignmentHandler brkHandler;
	private OnOffElement2.ValueAdder litAdder;
	private OnOffElement2.ValueSetter litSetter;
	private OnOffElement2.ValueAdder alnAdder;
	private ValueIntElementData.FactoryDelegate scrFactory;
	private ValueIntElementData.SetterDelegate scrSetter;
	private OnOffElement2.ValueSetter alnSetter;
	private OnOffElement2 lit;
	/**
	 * Holds nor as a node pairing the name "nor" with an OnOffElement2 value. writeContent writes
	 * it only when that name maps to index 1.
	 */
	private AnimationChildNode normal;
	private AnimationChildNode.NamedValueFactory rPrFactory;
	private MathAlignment.MathAlignmentCreator brkCreator;
	private IntValueElement9 sty;
	private IntValueElement9.IntValueFactory styFactory;
	private IntValueElement9.IntValueSetter stySetter;
	private ValueIntElementData scr;
	private MathAlignment brk;
	private OnOffElement2 aln;

	public RunPropertiesElementData()
	{
		super();
		init();
	}

	public RunPropertiesElementData(XmlReader reader)
	{
		super();
		parseElement(reader);
	}

	/**
	 * Only "nor" is accepted. createNormal("nor") finds index 1 and stores a new node with an
	 * empty OnOffElement2, while createNormal("lit") finds index 0 and throws "Wrong element:
	 * lit". Once normal is set, any call throws before the name is checked.
	 */
	private AnimationChildNode createNormal(String ln)
	{

		if (normal != null)
			throw new Exception("rPr already is initialized.");

		switch (CHILD_NAMES.indexOf(ln))
		{
			case 1:
				return this.normal = new AnimationChildNode("nor", new OnOffElement2());

			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", ln));
		}
	}

	private void setLit(OnOffElement2 value)
	{
		lit = value;
	}

	private void setBrk(MathAlignment value)
	{
		brk = value;
	}

	private void setScr(ValueIntElementData value)
	{
		scr = value;
	}

	private void setSty(IntValueElement9 value)
	{
		sty = value;
	}

	private void setAln(OnOffElement2 value)
	{
		aln = value;
	}

	private void readAttributes(XmlReader reader)
	{

	}

	public final MathAlignment.MathAlignmentHandler getBrkHandler()
	{

		return brkHandler;
	}

	public final OnOffElement2.ValueSetter getAlnSetter()
	{

		return alnSetter;
	}

	@Override
	protected void resetFields()
	{

	}

	/**
	 * Unlike the private setters, this one is public and accepts any node. A node not named "nor"
	 * is then left out by writeContent.
	 */
	public final void setNormal(AnimationChildNode value)
	{

		normal = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{

		String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skip = false;

		// after a skip the reader already stands on the next node
		while ((skip && !reader.atEndOfElement()) || reader.read())
		{
			skip = false;

			// 15: end element, 1: element
			if (reader.nodeType() == 15 && StringExtensions.equals(reader.getLocalName(), elementName))
				return;
			else if (reader.nodeType() != 1)
				continue;

			// Each case builds the child from the reader positioned on it. A repeated name
			// overwrites the earlier value, so the last one wins.
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					this.lit = new OnOffElement2(reader);
					break;

				case 1:
					// Wrapping here gives parsed nor values the same shape createNormal produces,
					// so writeContent treats both alike.
					normal = new AnimationChildNode("nor", new OnOffElement2(reader));
					break;

				case 2:
					scr = new ValueIntElementData(reader);
					break;

				case 3:
					sty = new IntValueElement9(reader);
					break;

				case 4:
					brk = new MathAlignment(reader);
					break;

				case 5:
					aln = new OnOffElement2(reader);
					break;

				default:
					reader.skipElement();
					// The flag tells the loop condition that skipElement already advanced the
					// reader, so the following node is examined without another read().
					skip = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{

		writer.writeStartElement(prefix, localName, null);

		if (lit != null)
		{
			lit.writeContent("m", writer, "lit");
		}

		// The name check guards the cast below: only a node whose name maps to index 1 is treated
		// as carrying an OnOffElement2, and its own name is reused as the element name.
		if (normal != null && CHILD_NAMES.indexOf(normal.getName()) == 1)
		{
			((OnOffElement2)normal.getValue())
					.writeContent("m", writer, normal.getName());
		}

		if (scr != null)
		{
			scr.writeContent("m", writer, "scr");
		}

		if (sty != null)
		{
			sty.writeContent("m", writer, "sty");
		}

		if (brk != null)
		{
			brk.writeContent("m", writer, "brk");
		}

		if (aln != null)
		{
			aln.writeContent("m", writer, "aln");
		}

		writer.writeEndElement(); // rPr
	}

	@Override
	protected void onConstructed()
	{

	}

	/**
	 * The adder, factory and creator delegates for lit, scr, sty, brk and aln carry only
	 * identifiers. The matching setters and the brk handler store the value they receive in the
	 * field of the same name.
	 */
	@Override
	protected void initDelegates()
	{
		litAdder = new OnOffElement2.ValueAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.AddLitInternal()";
			}
		};

		litSetter = new OnOffElement2.ValueSetter()
		{
			@Override
			public void apply(OnOffElement2 value)
			{
				setLit(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.SetLitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
			}
		};

		scrFactory = new ValueIntElementData.FactoryDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.AddScrInternal()";
			}
		};

		scrSetter = new ValueIntElementData.SetterDelegate()
		{
			@Override
			public void set(ValueIntElementData value)
			{
				setScr(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.SetScrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_ScriptElementData)";
			}
		};

		styFactory = new IntValueElement9.IntValueFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.AddStyInternal()";
			}
		};

		stySetter = new IntValueElement9.IntValueSetter()
		{
			@Override
			public void apply(IntValueElement9 obj)
			{
				setSty(obj);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.SetStyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_StyleElementData)";
			}
		};

		// Routes creation of the nor node through createNormal, so a second request or any other
		// name throws.
		rPrFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String localName)
			{
				return createNormal(localName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.AddrPrInternal(System.String)";
			}
		};

		brkCreator = new MathAlignment.MathAlignmentCreator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.AddBrkInternal()";
			}
		};

		brkHandler = new MathAlignment.MathAlignmentHandler()
		{
			@Override
			public void handle(MathAlignment mathAlignment)
			{
				setBrk(mathAlignment);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.SetBrkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_ManualBreakElementData)";
			}
		};

		alnAdder = new OnOffElement2.ValueAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.AddAlnInternal()";
			}
		};

		alnSetter = new OnOffElement2.ValueSetter()
		{
			@Override
			public void apply(OnOffElement2 obj)
			{
				setAln(obj);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData.SetAlnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
			}
		};
	}

	public final OnOffElement2.ValueSetter getLitSetter()
	{

		return litSetter;
	}

	public final ValueIntElementData.SetterDelegate getScrSetter()
	{

		return scrSetter;
	}

	public final IntValueElement9.IntValueSetter getStySetter()
	{

		return stySetter;
	}
}
