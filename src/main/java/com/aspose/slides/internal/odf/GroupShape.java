/*
 * Reads a p:spTree or p:grpSp from an XmlReader and writes it back in a fixed order. parseContent
 * fills four fields and the shapes list. The delegates built in initDelegates let outside code
 * append shapes through addShape and replace the extLst, so both routes feed the same state.
 * writeContent then emits the two property elements, every shape in list order and the extLst if
 * present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * A PresentationML shape tree or group (p:spTree, p:grpSp): nvGrpSpPr, grpSpPr, the shapes in
 * document order, each tagged with its element name, and an extLst.
 */
public class GroupShape extends ContentElementBase
{
	/**
	 * Positions 2 to 8 are the shape kinds used by addShape, parseContent and writeContent.
	 */
	private static final NameIndex elementNames = new NameIndex("nvGrpSpPr", "grpSpPr", "sp", "grpSp", "graphicFrame",
			"cxnSp", "pic", "contentPart", "AlternateContent", "extLst");

	private NvGroupShapeProps nvGrpSpPr;
	private GroupShapePropertiesData grpSpPr;
	/**
	 * Each entry pairs the tag name it was read or created under with its element, so writeContent
	 * can reproduce the exact tag and choose its prefix.
	 */
	private List<AnimationChildNode> shapes;
	private ExtensionListModify extLst;

	private AnimationChildNode.NamedValueFactory addShapeDelegate;
	private ExtensionCollection.ExtensionSetter setExtLstDelegate;

	public GroupShape()
	{
		init();
	}

	public GroupShape(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Appends an empty shape of the kind the name gives; any other name throws.
	 */
	private AnimationChildNode addShape(String name)
	{
		ElementBase value;
		// Only indexes 2 to 8 create shapes. For example, "cxnSp" has index 5 and yields a
		// ConnectorShape, while "nvGrpSpPr" (index 0) or "extLst" (index 9) reaches the default
		// branch and throws.
		switch (elementNames.indexOf(name))
		{
			case 2:
				value = new ShapeElement();
				break;
			case 3:
				value = new GroupShape();
				break;
			case 4:
				value = new GraphicFrame();
				break;
			case 5:
				value = new ConnectorShape();
				break;
			case 6:
				value = new AlternateContentPictureElementData();
				break;
			case 7:
				value = new ContentPartElement();
				break;
			case 8:
				value = new AlternateContentElementData();
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		// The shape is appended before it is returned, so the caller fills in an element that is
		// already in the tree.
		AnimationChildNode result = new AnimationChildNode(name, value);
		shapes.addItem(result);
		return result;
	}

	@Override
	protected void resetFields()
	{
		// Only the shape list is recreated here; the property and extension fields keep whatever
		// they held.
		shapes = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		if (reader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node; 15 is an end element, 1 an element
		boolean skipped = false;
		// The loop stops at the end tag whose local name matches the element being parsed, so
		// nested shapes with the same name are consumed by their own parsers first.
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			String name = reader.getLocalName();
			switch (elementNames.indexOf(name))
			{
				case 0:
					// A repeated nvGrpSpPr or grpSpPr replaces the earlier one instead of being
					// kept.
					nvGrpSpPr = new NvGroupShapeProps(reader);
					break;
				case 1:
					grpSpPr = new GroupShapePropertiesData(reader);
					break;
				case 2:
					shapes.addItem(new AnimationChildNode(name, new ShapeElement(reader)));
					break;
				case 3:
					shapes.addItem(new AnimationChildNode(name, new GroupShape(reader)));
					break;
				case 4:
					shapes.addItem(new AnimationChildNode(name, new GraphicFrame(reader)));
					break;
				case 5:
					shapes.addItem(new AnimationChildNode(name, new ConnectorShape(reader)));
					break;
				case 6:
					shapes.addItem(new AnimationChildNode(name, new AlternateContentPictureElementData(reader)));
					break;
				case 7:
					shapes.addItem(new AnimationChildNode(name, new ContentPartElement(reader)));
					break;
				case 8:
					shapes.addItem(new AnimationChildNode(name, new AlternateContentElementData(reader)));
					break;
				case 9:
					extLst = new ExtensionListModify(reader);
					break;
				// Unknown children are skipped with their whole subtree and are not written back.
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	/**
	 * nvGrpSpPr and grpSpPr first (onConstructed supplies empty ones), then the shapes in their
	 * order, then extLst.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// Both property elements are written without a null check, so they must be set first,
		// either by parsing or by onConstructed.
		nvGrpSpPr.writeContent("p", writer, "nvGrpSpPr");
		grpSpPr.writeContent("p", writer, "grpSpPr");
		// Index 8 (AlternateContent) gets the "mc" prefix; every other shape gets "p", regardless
		// of the prefix passed in.
		for (AnimationChildNode shape : shapes)
		{
			((ElementBase) shape.getValue()).writeContent(
					elementNames.indexOf(shape.getName()) == 8 ? "mc" : "p", writer, shape.getName());
		}
		if (extLst != null)
			extLst.writeContent("p", writer, "extLst");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		nvGrpSpPr = new NvGroupShapeProps();
		grpSpPr = new GroupShapePropertiesData();
	}

	@Override
	protected void initDelegates()
	{
		// The same instance is handed out by getChildFactory on each call, and each create call
		// appends through addShape.
		addShapeDelegate = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return addShape(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GroupShapeElementData.AddShapeInternal(System.String)";
			}
		};
		setExtLstDelegate = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection value)
			{
				// The cast requires an ExtensionListModify; any other ExtensionCollection subtype
				// throws ClassCastException.
				extLst = (ExtensionListModify) value;
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GroupShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	@Override
	public AnimationChildNode.NamedValueFactory getChildFactory()
	{
		return addShapeDelegate;
	}

	@Override
	public ExtensionCollection createExtLst()
	{
		// Returns the current list, or null when none was read or set; no new list is created
		// here.
		return extLst;
	}

	@Override
	public ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return setExtLstDelegate;
	}

	@Override
	public GroupShapeBase getNvGrpSpPr()
	{
		return nvGrpSpPr;
	}

	@Override
	public GroupShapePropertiesData getGrpSpPr()
	{
		return grpSpPr;
	}

	@Override
	public AnimationChildNode[] getChildren()
	{
		return shapes.toArray(new AnimationChildNode[0]);
	}
}
