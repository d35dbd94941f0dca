/*
 * Holds a group's non-visual properties, its group shape properties, a list of child nodes and an
 * optional extension list. parseContent collects every "sp" child element as a ConnectorShape
 * stored under the name "cxnSp" and skips everything else; the childFactory delegate does the same
 * for a name given by outside code. The property objects are created in onConstructed and the
 * child list in resetFields. The extension list exists only once the adder or setter delegate has
 * stored one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GroupShapeElement extends ContentElementBase
{
    /**
     * Index 0, "sp", is the only name accepted by both parseContent and the child factory.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex("sp");
    private AnimationChildNode.NamedValueFactory childFactory;
	@Override
	public AnimationChildNode.NamedValueFactory getChildFactory()
	{
		return childFactory;
	}
	/**
	 * Not read by parseContent; it is set only through the adder and setter delegates.
	 */
	private ExtensionListModify extLst;
	private ExtensionCollection.ExtensionFactory extLstAdder;

	/**
	 * Returns the current list without creating one, so the result is null until a delegate has
	 * stored a list.
	 */
	@Override
	public ExtensionCollection createExtLst()
	{
		return extLst;
	}
	private ExtensionCollection.ExtensionSetter extLstSetter;

	@Override
	public ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

    private NvGroupShapeProps nonVisualProps;
    private GroupShapePropertiesData shapeProperties;
	private List<AnimationChildNode> children;

    public GroupShapeElement()
    {
        init();
    }

    public GroupShapeElement(XmlReader reader)
	{
		parseElement(reader);
	}

    @Override
    protected void onConstructed()
    {
		// Both property objects start empty here.
		nonVisualProps = new NvGroupShapeProps();
		shapeProperties = new GroupShapePropertiesData();
    }

    @Override
    protected void initDelegates() {
        childFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String localName) {
                return p_CT_ConnectorShapeElementData_AddShapeInternal(localName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorShapeElementData.AddShapeInternal(System.String)";
            }
        };
        extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return p_CT_ConnectorShapeElementData_AddExtLstInternal();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorShapeElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extension) {
                p_CT_ConnectorShapeElementData_SetExtLstInternal(extension);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /** 
	* Creates a connector shape child for the given element name and adds it to the children.
    **/
    private AnimationChildNode p_CT_ConnectorShapeElementData_AddShapeInternal(String localName)
	{
		// Any name other than "sp" throws. A valid call builds a ConnectorShape, names it "cxnSp"
		// and appends it, so code that looks children up by name must use "cxnSp".
		if (ELEMENT_NAMES.indexOf(localName) != 0)
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
		
		final AnimationChildNode child = new AnimationChildNode("cxnSp", new ConnectorShape());
		children.addItem(child);
		return child;
    }

	private void p_CT_ConnectorShapeElementData_SetExtLstInternal(ExtensionCollection extLst)
	{
		// The cast throws ClassCastException for any other ExtensionCollection subtype, and an
		// existing list is replaced without the adder's check.
		this.extLst = (ExtensionListModify) extLst;
	}

	/**
	* Creates the extension list; only one may be added.
	**/
	private ExtensionCollection p_CT_ConnectorShapeElementData_AddExtLstInternal()
	{
		// A second call throws, so at most one list comes from the adder.
		if (extLst != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

		extLst = new ExtensionListModify();
		return extLst;
	}

    /**
    * Parse element attributes.
    **/
	private void parseAttributes(XmlReader reader)
	{
	}

    @Override
    protected void resetFields()
    {
		// Only the child list is reset here; the property objects come from onConstructed.
		children = new List<AnimationChildNode>();
   }

	@Override
	protected void parseContent(XmlReader reader)
	{
	    String elementName = reader.getName();
	
	    parseAttributes(reader);
	
		if (reader.isEmptyElement())
			return;
	
		// After a skip the reader already stands on the next node, so no read is needed.
		boolean skipped = false;
		// The loop stops on the end tag whose name equals elementName, or when read reports the
		// end of input.
		while (((skipped && !reader.isEOF()) || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement
				|| !StringUtil.equals(reader.getName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			// Matches on the local name, so "p:sp" also indexes to 0.
			switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
			{
			case 0:// sp
				children.addItem(new AnimationChildNode("cxnSp", new ConnectorShape(reader)));
				break;
			default:
				// Other children are skipped whole, together with their content.
				reader.skip();
				skipped = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{

	}

	@Override
	public GroupShapeBase getNvGrpSpPr()
	{
		return nonVisualProps;
	}

	@Override
	public GroupShapePropertiesData getGrpSpPr()
	{
		return shapeProperties;
	}

	/**
	* Collection of child nodes of current context.
	**/
	@Override
	public AnimationChildNode[] getChildren()
	{
		// Returns a fresh array on each call; changing it leaves the stored list untouched.
		return children.toArray(new AnimationChildNode[0]);
	}
}
