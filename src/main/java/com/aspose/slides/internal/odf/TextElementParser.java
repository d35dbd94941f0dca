/*
 * Holds at most one child of an element, either a "strRef" node backed by StrRefElementData or a
 * "v" node holding a string, and writes it back out. The element has no attributes of its own.
 * Parsing walks the body, keeps the last recognized child and skips unknown ones. createChild,
 * reached through childFactory once initDelegates has run, builds an empty child instead and
 * refuses to build a second one.
 */
package com.aspose.slides.internal.odf;

public class TextElementParser extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex nameTable = new com.aspose.slides.internal.util.NameIndex("strRef", "v");

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	private AnimationChildNode child;
	private AnimationChildNode.NamedValueFactory childFactory;

	public TextElementParser() {
		super();
		init();
	}

	public TextElementParser(com.aspose.slides.ms.System.Xml.XmlReader r) {
		super();
		parseElement(r);
	}

	public static abstract class TextElementHandler extends
			com.aspose.slides.ms.System.Delegate {

	}

	public static abstract class TextElementFactory extends
			com.aspose.slides.ms.System.Delegate {

		public abstract TextElementParser create();

	}

	@Override
	protected void resetFields() {
	}

	public final void setChild(AnimationChildNode value) {
		child = value;
	}

	/**
	 * Throws when a child is already present, so only one child can be created this way; a name
	 * other than "strRef" or "v" throws with that name in the message.
	 */
	private AnimationChildNode createChild(String name) {
		AnimationChildNode newItem = null;
		if (child != null) {
			throw new com.aspose.slides.exceptions.Exception(
					"Text already is initialized.");
		}

		switch (nameTable.indexOf(name)) {
		case 0: {
			newItem = new AnimationChildNode("strRef", new StrRefElementData());
			break;
		}
		case 1: {
			newItem = new AnimationChildNode("v",
					com.aspose.slides.ms.System.StringExtensions.Empty);
			break;
		}
		default:
			throw new com.aspose.slides.exceptions.Exception(
					com.aspose.slides.ms.System.StringExtensions.concat(
							"Wrong element: ", name));

		}
		child = newItem;

		return child;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
		java.lang.String rootName = r.getLocalName();

		readAttributes(r);

		if (r.isEmptyElement()) {
			return;
		}

		// parsed is false right after skip(), which already moved the reader to the next node
		boolean parsed = true;
		while (true) {
			if ((parsed || r.isEof()) ? r.read() : true) {
				int nodeType = r.getNodeType();
				if (nodeType == 15 && com.aspose.slides.ms.System.StringExtensions.areEqual(r.getLocalName(),
						rootName)) {
					return;
				}
				if (nodeType != 1) {
					parsed = true;
					continue;
				}
				String name = r.getLocalName();

				AnimationChildNode parsedNode = null;

				int nameIndex = nameTable.indexOf(name);
				// Index 0 is "strRef", whose data StrRefElementData builds from the reader; index
				// 1 is "v".
				if (nameIndex == 0) {
					parsedNode = new AnimationChildNode("strRef",
							new StrRefElementData(r));
				} else if (nameIndex == 1) {
					if (r.isEmptyElement()) {
						parsedNode = new AnimationChildNode("v", "");
					} else {
						// Moves onto the node inside the v element and takes its value as the
						// text; later reads step past the closing tag of v because its name
						// differs from the root's, unless the root itself is named "v".
						r.read();

						parsedNode = new AnimationChildNode("v", r.getValue());
					}
				} else {

					r.skip();
					parsed = false;
					continue;
				}

				// Assigned without the check that createChild makes, so a later strRef or v
				// replaces an earlier one.
				child = parsedNode;
				parsed = true;
			} else
				return;
		}
	}

	@Override
	public void writeContent(String ns,
			com.aspose.slides.internal.markup.OoxmlRelationshipWriter w,
			String name) {
		w.writeStartElement(ns, name, null);
		if (child != null) {
			// Children are written under the "c" prefix; a child whose name matches neither index
			// writes nothing, and with no child the element is written empty.
			switch (nameTable.indexOf(child.getName())) {
			case (0): {
				((StrRefElementData) child.getValue()).writeContent("c", w, child.getName());
				break;
			}
			case (1): {
				writeTextNode("c", w, "v", (String) child.getValue(), false);
				break;
			}

			}
		}
		w.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		childFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name) {
				return TextElementParser.this.createChild(name);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData.AddTextInternal(System.String)";
			}
		};
	}

	public final AnimationChildNode.NamedValueFactory getChildFactory() {
		return childFactory;
	}

	public final AnimationChildNode getChild() {
		return child;
	}
}
