/*
 * Holds a parsed group-shape element and writes it back as markup: its non-visual properties, its
 * group properties, an ordered list of named child shapes and an optional extension list.
 * parseContent walks the reader's children until the matching end tag and routes each known local
 * name through the shared elementNames table; unknown children are skipped. The same table drives
 * addShape, which creates children through the factory delegate, and the dispatch in writeContent,
 * so positions 2 to 4 must stay the three child kinds. onConstructed fills both property objects
 * with empty instances, while parsing sets them only when their elements appear.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GroupShapeElementData extends ContentElementBase
{
	private NvGroupShapePropsElementData nvGrpSpPr;

	private GroupShapePropertiesData grpSpPr;

	/**
	 * Children in document order, each tagged with its element name so writeContent can pick the
	 * matching type to cast and write; resetFields sets it to a new empty list.
	 */
	private List<AnimationChildNode> shapes;

	private ExtensionList2 extLst;
	
	/**
	 * Positions in this table are the switch cases in addShape, parseContent and writeContent, so
	 * reordering the names changes which branch each element takes; for example "grpSp" sits at
	 * index 3, which builds a nested GroupShapeElementData.
	 */
	private static final NameIndex elementNames = new NameIndex("nvGrpSpPr", "grpSpPr", "sp", "grpSp",
			"AlternateContent", "extLst");

	private ExtensionCollection.ExtensionFactory addExtLstDelegate;
	
	private ExtensionCollection.ExtensionSetter setExtLstDelegate;
	
	private AnimationChildNode.NamedValueFactory addShapeDelegate;
	
	public GroupShapeElementData()
	{
		init();
	}
	
	public GroupShapeElementData(XmlReader r)
	{
		parseElement(r);
	}
	
	/**
	 * Builds an empty child of the kind named by arg, appends it to shapes and returns its
	 * wrapper; any other name, including "nvGrpSpPr" at index 0, throws.
	 */
	private AnimationChildNode addShape(String arg)
	{
		AnimationChildNode result;
		switch (elementNames.indexOf(arg))
		{
			case 2:
				shapes.addItem(result = new AnimationChildNode("sp", new ShapeElementParser2()));
				break;
			case 3:
				shapes.addItem(result = new AnimationChildNode("grpSp", new GroupShapeElementData()));
				break;
			case 4:
				shapes.addItem(result = new AnimationChildNode("AlternateContent", new AlternateContentElementData()));
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", arg));
		}
		return result;
	}

	private void setExtLst(ExtensionCollection arg)
	{
		extLst = (ExtensionList2) arg;
	}
	
	/**
	 * Creates the extension list on the first call; a second call throws, so this path yields at
	 * most one extension list per group.
	 */
	private ExtensionCollection addExtLst()
	{
		if (this.extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		return this.extLst = new ExtensionList2();
	}

	private void readHeader(XmlReader r)
	{
	}
	
	@Override
	public AnimationChildNode.NamedValueFactory getChildFactory()
	{
		return addShapeDelegate;
	}
	
	@Override
	public ExtensionCollection createExtLst()
	{
		return this.extLst;
	}

	@Override
	public ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return setExtLstDelegate;
	}

	@Override
	protected void resetFields()
	{
		this.shapes = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader r)
	{
		String _outerXmlName = r.getName();
		readHeader(r);
		if (r.isEmptyElement()) return;
		boolean skipped = false;
		// After a skipped child the reader already stands on the following node, so the test
		// checks only for end of input instead of calling read(), which would pass over that node;
		// the loop stops at the end tag named like the element being parsed.
		while ((skipped && !r.isEof() || r.read())
				&& (r.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(r.getName(), _outerXmlName)))
		{
			skipped = false;
			// Text, whitespace and other non-element nodes are passed over.
			if (r.getNodeType() != XmlNodeKind.Element) continue;
			int index = elementNames.indexOf(r.getLocalName());
			switch (index)
			{
				case 0:
					// A repeated nvGrpSpPr or grpSpPr replaces the earlier one, while shapes
					// accumulate.
					this.nvGrpSpPr = new NvGroupShapePropsElementData(r);
					break;
				case 1:
					this.grpSpPr = new GroupShapePropertiesData(r);
					break;
				case 2:
					this.shapes.addItem(
							new AnimationChildNode("sp", new ShapeElementParser2(r)));
					break;
				case 3:
					this.shapes.addItem(
							new AnimationChildNode("grpSp", new GroupShapeElementData(r)));
					break;
				case 4:
					this.shapes.addItem(new AnimationChildNode("AlternateContent",
							new AlternateContentElementData(r)));
					break;
				case 5:
					this.extLst = new ExtensionList2(r);
					break;
				default:
					r.skip();
					skipped = true;
					break;
			}
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName)
	{
		// Output order is fixed as non-visual properties, group properties, children in list
		// order, then the optional extension list, whatever order the input had.
		writer.writeStartElement(prefix, tagName, null);
		this.nvGrpSpPr.writeContent("dsp", writer, "nvGrpSpPr");
		this.grpSpPr.writeContent("dsp", writer, "grpSpPr");
		List.Enumerator<AnimationChildNode> enumerator = this.shapes.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode shape = enumerator.next();
				// A child whose name matches none of these cases is left out of the output without
				// error.
				switch (elementNames.indexOf(shape.getName()))
				{
					case 2:
						(((ShapeElementParser2) (shape.getValue()))).writeContent("dsp", writer, shape.getName());
						break;
					case 3:
						(((GroupShapeElementData) (shape.getValue()))).writeContent("dsp", writer, shape.getName());
						break;
					case 4:
						(((AlternateContentElementData) (shape.getValue()))).writeContent("mc", writer, shape.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposal sits in finally, so it also runs when a child's writeContent throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		if (this.extLst != null)
		{
			this.extLst.writeContent("dsp", writer, "extLst");
		}
		writer.writeEndElement();
	}

	
	@Override
	protected void onConstructed()
	{
		this.nvGrpSpPr = new NvGroupShapePropsElementData();
		this.grpSpPr = new GroupShapePropertiesData();
	}
	
	@Override
	protected void initDelegates()
	{
		// These wrappers let callers reach the private methods through getChildFactory and
		// getExtLstSetter; each returns a fixed identifier from getDelegateId.
		addShapeDelegate = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String arg)
			{
				return addShape(arg);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_GroupShapeElementData.AddShapeInternal(System.String)";
			}
		};
		addExtLstDelegate = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return addExtLst();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_GroupShapeElementData.AddExtLstInternal()";
			}
		};
		setExtLstDelegate = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection arg)
			{
				setExtLst(arg);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_GroupShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	@Override
	public GroupShapeBase getNvGrpSpPr()
	{
		return this.nvGrpSpPr;
	}
	
	@Override
	public GroupShapePropertiesData getGrpSpPr()
	{
		return this.grpSpPr;
	}
	
	@Override
	public AnimationChildNode[] getChildren()
	{
		// Returns the children as an array in insertion order; an empty list gives an empty array.
		return shapes.toArray(new AnimationChildNode[0]);
	}
}
