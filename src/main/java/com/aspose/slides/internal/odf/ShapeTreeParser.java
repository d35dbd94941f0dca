/*
 * Parses and writes an anchor holding a from position, an ext size and one shape child, which can
 * be sp, grpSp, graphicFrame, cxnSp or pic. The shape is wrapped in an AnimationChildNode that
 * pairs the element name with its parser, and writeContent uses that name to pick the cast back to
 * the right parser type. A shape can also be added through childFactory, which calls createChild
 * and rejects a second shape.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShapeTreeParser extends ElementBase {
	private AnchorPoint from;
	private AnimationChildNode child;
	private Extent ext;

	/**
	 * Indexes 0 and 1 are the position children and 2 to 6 are the five shape kinds; createChild,
	 * parseContent and writeContent all rely on this order.
	 */
	private final static NameIndex childNames = new NameIndex("from", "ext", "sp", "grpSp", "graphicFrame", "cxnSp", "pic");



	public ShapeTreeParser() {
		init();
	}

	public ShapeTreeParser(XmlReader reader) {
		parseElement(reader);
	}

	public final AnimationChildNode getChild() {
		return child;
	}


	private AnimationChildNode createChild(String name) {
		if (child != null)
			throw new Exception("Shape already is initialized.");

		// Only indexes 2 to 6 build a shape. For example, "pic" gives 6 and a
		// PictureElementParser, while "from" gives 0 and falls to the exception.
		return child = switch (childNames.indexOf(name)) {
			case 2 -> new AnimationChildNode("sp", new ShapeElementParser());
			case 3 -> new AnimationChildNode("grpSp", new GroupShapeParser());
			case 4 -> new AnimationChildNode("graphicFrame", new GraphicFrameParser());
			case 5 -> new AnimationChildNode("cxnSp", new ConnectorShapeParser());
			case 6 -> new AnimationChildNode("pic", new PictureElementParser());
			default -> throw new Exception(StringUtil.concat("Wrong element: ", name));

		};
	}


	private AnimationChildNode.NamedValueFactory childFactory;

	private void skipAttributes(XmlReader reader) {
	}

	@Override
	protected void resetFields() {

	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		skipAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		outer:
		while (true) {
			// after skip() the reader already stands on the next node, so no read() is needed
			boolean skipped = false;
			while ((skipped && !reader.isEndOfElement() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), elementName))) {
				if (reader.getNodeType() != XmlNodeKind.Element)
					continue outer;
				// The local name is used, so the prefix on the child tag doesn't change which case
				// is taken.
				switch (childNames.indexOf(reader.getLocalName())) {
					case 0:
						from = new AnchorPoint(reader);
						continue outer;
					case 1:
						ext = new Extent(reader);
						continue outer;
					case 2:
						// Parsed shapes go straight into child without the check in createChild,
						// so a later shape element replaces an earlier one.
						child = new AnimationChildNode("sp", new ShapeElementParser(reader));
						continue outer;
					case 3:
						child = new AnimationChildNode("grpSp", new GroupShapeParser(reader));
						continue outer;
					case 4:
						child = new AnimationChildNode("graphicFrame", new GraphicFrameParser(reader));
						continue outer;
					case 5:
						child = new AnimationChildNode("cxnSp", new ConnectorShapeParser(reader));
						continue outer;
					case 6:
						child = new AnimationChildNode("pic", new PictureElementParser(reader));
						continue outer;
				}
				// Children outside the table are skipped along with all their content.
				reader.skip();
				skipped = true;
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		// from and ext are written unconditionally and must be non-null; onConstructed gives them
		// empty defaults.
		from.writeContent("cdr", writer, "from");
		ext.writeContent("cdr", writer, "ext");
		if (child != null) {
			// The name stored with the child, as set in createChild or parseContent, always
			// matches its parser type, so the cast chosen by its index holds.
			switch (childNames.indexOf(child.getName())) {
				case 2:
					((ShapeElementParser) child.getValue()).writeContent("cdr", writer, child.getName());
					break;
				case 3:
					((GroupShapeParser) child.getValue()).writeContent("cdr", writer, child.getName());
					break;
				case 4:
					((GraphicFrameParser) child.getValue()).writeContent("cdr", writer, child.getName());
					break;
				case 5:
					((ConnectorShapeParser) child.getValue()).writeContent("cdr", writer, child.getName());
					break;
				case 6:
					((PictureElementParser) child.getValue()).writeContent("cdr", writer, child.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		from = new AnchorPoint();
		ext = new Extent();
	}

	@Override
	protected void initDelegates() {
		childFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name) {
				return createChild(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_AbsSizeAnchorElementData.AddShapeInternal(System.String)";
			}
		};
	}
}
