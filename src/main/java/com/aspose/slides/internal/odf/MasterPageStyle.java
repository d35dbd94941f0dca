/*
 * Holds a master page read from XML: five name attributes, a style name, and an ordered list of
 * drawing shapes, each wrapped in an AnimationChildNode under its element name. parseContent reads
 * the attributes, then builds one shape per recognised child element from the reader and skips all
 * other children. createShape builds an empty shape by name and appends it to the same list;
 * initDelegates exposes it through shapeParserFactory. writeContent writes the attributes, then
 * each shape in list order by casting the stored value to the type its name maps to. The list
 * comes from resetFields, and both createShape and parseContent add to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MasterPageStyle extends ElementBase
{
	/**
	 * One table serves two purposes. Slots 0 to 16 are shape element names used by createShape,
	 * parseContent and writeContent, and slots 17 to 22 are attribute names used only by
	 * readAttributes. Adding a shape name before slot 17 would shift every attribute case.
	 */
	private static final NameIndex elementNames = new NameIndex(new String[] { "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "presentation:use-header-name", "presentation:use-footer-name", "presentation:use-date-time-name", "presentation:presentation-page-layout-name", "style:page-layout-name", "draw:style-name" });
	
	/**
	 * Holds shapes in the order they were read or created, which is also the order writeContent
	 * emits them.
	 */
	private List<AnimationChildNode> shapes;
	public final AnimationChildNode[] getShapes() {
		return shapes.toArray(new AnimationChildNode[0]);
	}
	
	/**
	 * Set in initDelegates, so it is null until that has run.
	 */
	private AnimationChildNode.NamedValueFactory shapeParserFactory;
	public final AnimationChildNode.NamedValueFactory getShapeParserFactory() { return shapeParserFactory; }
	
	private String headerName;
	private String footerName;
	private String dateTimeName;
	private String presentationPageLayoutName;
	
	private String pageLayoutName;
	public final void setPageLayoutName(String value) { pageLayoutName = value; }
	
	private String styleName;
	public final String getStyleName() { return styleName; }
	public final void setStyleName(String value) { styleName = value; }
	
	public MasterPageStyle()
	{
		init();
	}
	
	public MasterPageStyle(XmlReader reader)
	{
		parseElement(reader);
	}
	
	/**
	 * The name must be one of slots 0 to 16. The new element is built empty rather than from a
	 * reader, appended to shapes, and also returned so the caller can fill it in.
	 */
	private AnimationChildNode createShape(String name)
	{
		AnimationChildNode nv;
		switch (elementNames.indexOf(name))
		{
			case 0:
				nv = new AnimationChildNode("rect", new RectElementData());
				break;
			case 1:
				nv = new AnimationChildNode("line", new LineElement());
				break;
			case 2:
				nv = new AnimationChildNode("polyline", new PolylineElement2());
				break;
			case 3:
				nv = new AnimationChildNode("polygon", new PolygonElement());
				break;
			case 4:
				nv = new AnimationChildNode("regular-polygon", new RegularPolygonElement());
				break;
			case 5:
				nv = new AnimationChildNode("path", new DrawPathElement());
				break;
			case 6:
				nv = new AnimationChildNode("circle", new CircleElement());
				break;
			case 7:
				nv = new AnimationChildNode("ellipse", new OdfEllipseElementData());
				break;
			case 8:
				nv = new AnimationChildNode("g", new GroupElement());
				break;
			case 9:
				nv = new AnimationChildNode("page-thumbnail", new DrawShapeAttributes());
				break;
			case 10:
				nv = new AnimationChildNode("frame", new OdfFrameElement2());
				break;
			case 11:
				nv = new AnimationChildNode("measure", new MeasureElementData());
				break;
			case 12:
				nv = new AnimationChildNode("caption", new CaptionElement());
				break;
			case 13:
				nv = new AnimationChildNode("connector", new OdfConnectorElement());
				break;
			case 14:
				nv = new AnimationChildNode("control", new DrawControlElement());
				break;
			case 15:
				nv = new AnimationChildNode("scene", new SceneElement());
				break;
			case 16:
				nv = new AnimationChildNode("custom-shape", new CustomShapeElementData());
				break;
			// Unknown names throw, and so do the attribute names in slots 17 to 22, because they
			// have no case here.
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		shapes.addItem(nv);
		return nv;
	}
	
	/**
	 * Only slots 17 to 22 are handled here; attribute names that land on a shape slot or on no
	 * slot fall to default and are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getAttributeName()))
			{
				boolean processed;
				switch (elementNames.indexOf(reader.getAttributeLocalName()))
				{
					case 17:
						headerName = reader.getAttributeValue();
						processed = true;
						break;
					case 18:
						footerName = reader.getAttributeValue();
						processed = true;
						break;
					case 19:
						dateTimeName = reader.getAttributeValue();
						processed = true;
						break;
					case 20:
						presentationPageLayoutName = reader.getAttributeValue();
						processed = true;
						break;
					case 21:
						pageLayoutName = reader.getAttributeValue();
						processed = true;
						break;
					case 22:
						styleName = reader.getAttributeValue();
						processed = true;
						break;
					default:
						processed = false;
						break;
				}
				// Retry with the resolved (prefixed) name
				if (!processed)
				{
					switch (elementNames.indexOf(resolveName(reader)))
					{
						case 17:
							headerName = reader.getAttributeValue();
							break;
						case 18:
							footerName = reader.getAttributeValue();
							break;
						case 19:
							dateTimeName = reader.getAttributeValue();
							break;
						case 20:
							presentationPageLayoutName = reader.getAttributeValue();
							break;
						case 21:
							pageLayoutName = reader.getAttributeValue();
							break;
						case 22:
							styleName = reader.getAttributeValue();
							break;
						default:
							break;
					}
				}
			}
		}
		// Puts the reader back on the element so that parseContent's isEmptyElement check reads
		// the element, not an attribute.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		// Each reset replaces the list with a new empty one, so shapes from a previous parse or
		// createShape call are dropped.
		shapes = new List<AnimationChildNode>();
	}
	@Override
	protected void parseContent(XmlReader reader)
	{
		String tagName = reader.getElementName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		// After a skip the reader already stands on the next node, so no read is needed
		boolean skipped = false;
		// After a shape constructor returns, skipped stays false, so the next iteration calls
		// read() to move on.
		while ((skipped && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getElementName(), tagName)))
		{
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element) continue;
			AnimationChildNode shape;
			// Matching uses the local name, so a prefixed child such as draw:rect is found under
			// "rect".
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				// Each case builds the element from the reader positioned on the child and then
				// appends it, keeping document order.
				case 0:
					shape = new AnimationChildNode("rect", new RectElementData(reader));
					shapes.addItem(shape);
					break;
				case 1:
					shape = new AnimationChildNode("line", new LineElement(reader));
					shapes.addItem(shape);
					break;
				case 2:
					shape = new AnimationChildNode("polyline", new PolylineElement2(reader));
					shapes.addItem(shape);
					break;
				case 3:
					shape = new AnimationChildNode("polygon", new PolygonElement(reader));
					shapes.addItem(shape);
					break;
				case 4:
					shape = new AnimationChildNode("regular-polygon", new RegularPolygonElement(reader));
					shapes.addItem(shape);
					break;
				case 5:
					shape = new AnimationChildNode("path", new DrawPathElement(reader));
					shapes.addItem(shape);
					break;
				case 6:
					shape = new AnimationChildNode("circle", new CircleElement(reader));
					shapes.addItem(shape);
					break;
				case 7:
					shape = new AnimationChildNode("ellipse", new OdfEllipseElementData(reader));
					shapes.addItem(shape);
					break;
				case 8:
					shape = new AnimationChildNode("g", new GroupElement(reader));
					shapes.addItem(shape);
					break;
				case 9:
					shape = new AnimationChildNode("page-thumbnail", new DrawShapeAttributes(reader));
					shapes.addItem(shape);
					break;
				case 10:
					shape = new AnimationChildNode("frame", new OdfFrameElement2(reader));
					shapes.addItem(shape);
					break;
				case 11:
					shape = new AnimationChildNode("measure", new MeasureElementData(reader));
					shapes.addItem(shape);
					break;
				case 12:
					shape = new AnimationChildNode("caption", new CaptionElement(reader));
					shapes.addItem(shape);
					break;
				case 13:
					shape = new AnimationChildNode("connector", new OdfConnectorElement(reader));
					shapes.addItem(shape);
					break;
				case 14:
					shape = new AnimationChildNode("control", new DrawControlElement(reader));
					shapes.addItem(shape);
					break;
				case 15:
					shape = new AnimationChildNode("scene", new SceneElement(reader));
					shapes.addItem(shape);
					break;
				case 16:
					shape = new AnimationChildNode("custom-shape", new CustomShapeElementData(reader));
					shapes.addItem(shape);
					break;
				// Children that are not shapes, including unknown ones, are skipped whole along
				// with their subtrees.
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);
		if (headerName != null) writer.writeUriAttribute("presentation:use-header-name", headerName);
		if (footerName != null) writer.writeUriAttribute("presentation:use-footer-name", footerName);
		if (dateTimeName != null) writer.writeUriAttribute("presentation:use-date-time-name", dateTimeName);
		if (presentationPageLayoutName != null) writer.writeUriAttribute("presentation:presentation-page-layout-name", presentationPageLayoutName);
		// The page layout name is written without a null check, unlike the other attributes.
		writer.writeUriAttribute("style:page-layout-name", pageLayoutName);
		if (styleName != null) writer.writeUriAttribute("draw:style-name", styleName);
		List.Enumerator<AnimationChildNode> enumerator = shapes.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode shape = enumerator.next();
				// The stored name picks the cast type and also serves as the tag name. A name
				// outside slots 0 to 16 matches no case and writes nothing.
				switch (elementNames.indexOf(shape.getName()))
				{
					case 0:
						((RectElementData)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 1:
						((LineElement)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 2:
						((PolylineElement2)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 3:
						((PolygonElement)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 4:
						((RegularPolygonElement)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 5:
						((DrawPathElement)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 6:
						((CircleElement)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 7:
						((OdfEllipseElementData)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 8:
						((GroupElement)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 9:
						((DrawShapeAttributes)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 10:
						((OdfFrameElement2)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 11:
						((MeasureElementData)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 12:
						((CaptionElement)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 13:
						((OdfConnectorElement)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					case 14:
						((DrawControlElement)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
					// Scenes are the only shapes written with the dr3d prefix; every other shape
					// uses draw.
					case 15:
						((SceneElement)shape.getValue()).writeContent("dr3d", writer, shape.getName());
						break;
					case 16:
						((CustomShapeElementData)shape.getValue()).writeContent("draw", writer, shape.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposes the enumerator even if writing a shape throws, so the finally block runs
			// before writeEndElement is skipped.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) enumerator.dispose();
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
		// Wraps createShape so that code holding only the factory can add empty shapes by element
		// name to this master page's list.
		shapeParserFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return MasterPageStyle.this.createShape(name);
			}
			@Override
			public String getDelegateId()
			{
				// Returns a fixed identifier string for this delegate.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HandoutMasterElementData.AddShapeInternal(System.String)";
			}
		};
	}
}
