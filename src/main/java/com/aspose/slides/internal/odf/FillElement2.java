/*
 * Holds a single fill choice, either a pattern fill or a gradient fill, read from or written to
 * XML. parseContent parses a child element from the XmlReader into a PatternFill2 or a
 * GradientFill and stores it, tagged with its element name, in one AnimationChildNode.
 * writeContent uses that stored name to pick the cast and writes the child under the ssml prefix.
 * addFillProperties builds an empty child instead and is reached through the factory made in
 * initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FillElement2 extends ElementBase {

	/**
	 * The switches below follow this order: index 0 is patternFill and index 1 is gradientFill,
	 * and any other name lands in default.
	 */
	private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex("patternFill", "gradientFill");

	public FillElement2() {
		init();
	}

	public FillElement2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * The one fill child, or null; its name decides which cast writeContent applies.
	 */
	private AnimationChildNode fillProperties;

	private AnimationChildNode.NamedValueFactory addFillDelegate;

	/**
	 * Creates an empty child by name: "gradientFill" gives index 1 and a new GradientFill. A
	 * second call throws once a fill exists, and an unknown name throws too.
	 */
	private AnimationChildNode addFillProperties(String name) {
		if (this.fillProperties != null)
			throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");


		AnimationChildNode result = null;
		switch (elementNames.indexOf(name)) {
			case 0:
				result = new AnimationChildNode("patternFill", new PatternFill2());
				break;

			case 1:
				result = new AnimationChildNode("gradientFill", new GradientFill());
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}
		this.fillProperties = result;

		return this.fillProperties;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;


		// after a skip the reader already stands on the next node
		boolean skipped = false;
		// When the last child was skipped and wasSkipped reports false, the || short-circuits, so
		// hasNextNode is not called and the current node is examined as it stands.
		while (((skipped && !reader.wasSkipped()) || reader.hasNextNode())) {
			if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), elementName))
				break;


			if (reader.getNodeType() != XmlNodeKind.Element) {
				skipped = false;
				continue;
			}

			AnimationChildNode result = null;
			switch (elementNames.indexOf(reader.getLocalName())) {
				case 0:
					result = new AnimationChildNode("patternFill", new PatternFill2(reader));
					break;

				case 1:
					result = new AnimationChildNode("gradientFill", new GradientFill(reader));
					break;

				default:
					skipped = true;
					reader.skip();
					continue;
			}
			// Reached only for a recognised fill, because the default branch continues past it. A
			// later fill child replaces an earlier one without the check that addFillProperties
			// makes.
			this.fillProperties = result;
			skipped = false;

		}
	}

	@Override
	public void writeContent(String namespace, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);

		// With no fill, only the empty start and end tags are written.
		if (this.fillProperties != null) {
			switch (elementNames.indexOf(this.fillProperties.getName())) {
				case 0:
					((PatternFill2) this.fillProperties.getValue()).writeContent("ssml", writer, this.fillProperties.getName());
					break;

				case 1:
					((GradientFill) this.fillProperties.getValue()).writeContent("ssml", writer, this.fillProperties.getName());
					break;

				default:
					break;
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Routes the factory's create to addFillProperties, so the single-fill rule applies to
		// children made through it.
		addFillDelegate = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String elementName) {
				return addFillProperties(elementName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillElementData.AddFillPropertiesInternal(System.String)";
			}
		};
	}

	public static abstract class ChildDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	public static abstract class ChildAppender extends com.aspose.slides.ms.System.Delegate {
	}

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
	}
}
