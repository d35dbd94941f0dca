/*
 * Holds one layoutNode element of a diagram layout: four attributes and an ordered list of named
 * child nodes of ten kinds. parseContent reads the attributes through readAttributes, then builds
 * each recognised child element directly from the reader and wraps it, with its tag name, in an
 * AnimationChildNode; the rest are skipped. writeContent writes the same state back, leaving out
 * attributes at their resetFields defaults and writing children under the dgm prefix in stored
 * order. addChildNode, exposed through childFactory, appends empty children of the same kinds.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LayoutNodeElementData extends ElementBase {
	/**
	 * Default child order, taken from ChOrderCodec.parse of b; resetFields starts chOrder with it,
	 * and writeContent writes chOrder only when it differs.
	 */
	public static final int DEFAULT_CH_ORDER = ChOrderCodec.parse("b");

	/**
	 * Indices 0 to 9 are child element names and 10 to 13 are attribute names; every switch relies
	 * on these positions. Unlike the forEach table, varLst sits at 5, which moves every later
	 * element and attribute index by one.
	 */
	private static final NameIndex keys = new NameIndex("alg", "shape", "presOf", "constrLst", "ruleLst", "varLst", "forEach", "layoutNode", "choose", "extLst", "name", "styleLbl", "chOrder", "moveWith");

	public LayoutNodeElementData() {
		this.init();
	}

	public LayoutNodeElementData(XmlReader reader) {
		this.parseElement(reader);
	}

	private String name;
	private String styleLbl;
	/**
	 * Kept as the integer from ChOrderCodec.parse, not as the raw attribute text, and turned back
	 * into text with ChOrderCodec.format on writing.
	 */
	private int chOrder;
	private String moveWith;
	/**
	 * Children in document order, each tagged with the name it was read or created under;
	 * writeContent uses that name to pick the cast and as the element's local name.
	 */
	private List<AnimationChildNode> children;
	private AnimationChildNode.NamedValueFactory childFactory;

	/**
	 * Creates an empty child of the named kind, appends it and returns it for filling in. Keys 0
	 * to 9 are accepted; attribute names such as chOrder, and unknown names, throw Wrong element:
	 * followed by the key.
	 */
	private AnimationChildNode addChildNode(String parserKey) {
		switch (keys.indexOf(parserKey)) {
			case 0:
				{
					AlgorithmElementData p = new AlgorithmElementData();
					AnimationChildNode item = new AnimationChildNode("alg", p);
					children.addItem(item);
					return item;
				}
			case 1:
				{
					ShapeElementData p = new ShapeElementData();
					AnimationChildNode item = new AnimationChildNode("shape", p);
					children.addItem(item);
					return item;
				}
			case 2:
				{
					PresentationOf p = new PresentationOf();
					AnimationChildNode item = new AnimationChildNode("presOf", p);
					children.addItem(item);
					return item;
				}
			case 3:
				{
					ConstraintsElementData p = new ConstraintsElementData();
					AnimationChildNode item = new AnimationChildNode("constrLst", p);
					children.addItem(item);
					return item;
				}
			case 4:
				{
					RuleListElementData p = new RuleListElementData();
					AnimationChildNode item = new AnimationChildNode("ruleLst", p);
					children.addItem(item);
					return item;
				}
			case 5:
				{
					LayoutVariablePropertySetData p = new LayoutVariablePropertySetData();
					AnimationChildNode item = new AnimationChildNode("varLst", p);
					children.addItem(item);
					return item;
				}
			case 6:
				{
					ForEachElementData p = new ForEachElementData();
					AnimationChildNode item = new AnimationChildNode("forEach", p);
					children.addItem(item);
					return item;
				}
			case 7:
				{
					LayoutNodeElementData p = new LayoutNodeElementData();
					AnimationChildNode item = new AnimationChildNode("layoutNode", p);
					children.addItem(item);
					return item;
				}
			case 8:
				{
					ChooseElementData p = new ChooseElementData();
					AnimationChildNode item = new AnimationChildNode("choose", p);
					children.addItem(item);
					return item;
				}
			case 9:
				{
					ExtensionList2 p = new ExtensionList2();
					AnimationChildNode item = new AnimationChildNode("extLst", p);
					children.addItem(item);
					return item;
				}
			default:
				{
					throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", parserKey));
				}
		}
	}

	/**
	 * Stores name, styleLbl, chOrder and moveWith from the current element; other attributes, and
	 * the one named exactly xmlns, are ignored. Each attribute is matched first by local name and,
	 * only on a miss, by the result of resolveName.
	 */
	private void readAttributes(XmlReader reader) {
		int key;
		boolean found;
		while (reader.moveNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			found = true;

			key = keys.indexOf(reader.getAttributeLocalName());
			switch (key) {
				case 10:
					name = reader.getAttributeValue();
					break;

				case 11:
					styleLbl = reader.getAttributeValue();
					break;

				case 12:
					chOrder = ChOrderCodec.parse(reader.getAttributeValue());
					break;

				case 13:
					moveWith = reader.getAttributeValue();
					break;

				default:
					found = false;
					break;
			}
			if (found)
				continue;

			key = keys.indexOf(resolveName(reader));
			switch (key) {
				case 10:
					name = reader.getAttributeValue();
					break;

				case 11:
					styleLbl = reader.getAttributeValue();
					break;

				case 12:
					chOrder = ChOrderCodec.parse(reader.getAttributeValue());
					break;

				case 13:
					moveWith = reader.getAttributeValue();
					break;

			}
		}
		// Puts the reader back on the element so the isEmptyElement check and read loop in
		// parseContent start from it.
		reader.moveToElement();
	}

	public final String getName() {
		return name;
	}

	public final String getStyleLbl() {
		return styleLbl;
	}

	public final int getChOrder() {
		return chOrder;
	}

	public final String getMoveWith() {
		return moveWith;
	}

	public final AnimationChildNode[] getChildren() {
		return children.toArray(new AnimationChildNode[0]);
	}

	/**
	 * Defaults must match the comparisons in writeContent: empty strings and DEFAULT_CH_ORDER are
	 * never written, so an explicit name="" in the input is dropped on writing.
	 */
	@Override
	protected void resetFields() {
		name = "";
		styleLbl = "";
		chOrder = DEFAULT_CH_ORDER;
		moveWith = "";
		children = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Taken before the attribute walk; the loop ends at the end tag with this name.
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipRead = false;
		// When a skip has already moved the reader to the next node, that node is checked without
		// calling read() again, unless hasEndOfElement() is true; a false read() ends the loop.
		while ((skipRead && !reader.hasEndOfElement()) || reader.read()) {
			skipRead = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equalsName(reader.getName(), name))
				break;

			switch (reader.getNodeType()) {

				case 1: // element
					{
						// Uses the reader's local name, so prefixed and unprefixed tags select the
						// same case; each child type parses its own subtree.
						switch (keys.indexOf(reader.getLocalName())) {
							case 0:
								{
								AlgorithmElementData p = new AlgorithmElementData(reader);
								AnimationChildNode item = new AnimationChildNode("alg", p);
								children.addItem(item);

								break;
								}
							case 1:
								{
								ShapeElementData p = new ShapeElementData(reader);
								AnimationChildNode item = new AnimationChildNode("shape", p);
								children.addItem(item);

								break;
								}
							case 2:
								{
								PresentationOf p = new PresentationOf(reader);
								AnimationChildNode item = new AnimationChildNode("presOf", p);
								children.addItem(item);

								break;
								}
							case 3:
								{
								ConstraintsElementData p = new ConstraintsElementData(reader);
								AnimationChildNode item = new AnimationChildNode("constrLst", p);
								children.addItem(item);

								break;
								}
							case 4:
								{
								RuleListElementData p = new RuleListElementData(reader);
								AnimationChildNode item = new AnimationChildNode("ruleLst", p);
								children.addItem(item);

								break;
								}
							case 5:
								{
								LayoutVariablePropertySetData p = new LayoutVariablePropertySetData(reader);
								AnimationChildNode item = new AnimationChildNode("varLst", p);
								children.addItem(item);

								break;
								}
							case 6:
								{
								ForEachElementData p = new ForEachElementData(reader);
								AnimationChildNode item = new AnimationChildNode("forEach", p);
								children.addItem(item);

								break;
								}
							case 7:
								{
								LayoutNodeElementData p = new LayoutNodeElementData(reader);
								AnimationChildNode item = new AnimationChildNode("layoutNode", p);
								children.addItem(item);

								break;
								}
							case 8:
								{
								ChooseElementData p = new ChooseElementData(reader);
								AnimationChildNode item = new AnimationChildNode("choose", p);
								children.addItem(item);

								break;
								}
							case 9:
								{
								ExtensionList2 p = new ExtensionList2(reader);
								AnimationChildNode item = new AnimationChildNode("extLst", p);
								children.addItem(item);

								break;
								}
							default:
								{
									// Unrecognised elements are skipped with all their content and
									// not kept, so they are absent when the node is written.
									reader.skip();
									skipRead = true;
									break;
								}
						}
						break;
					}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (!"".equals(getName()))
			writer.writeUriAttribute("name", getName());

		if (!"".equals(getStyleLbl()))
			writer.writeUriAttribute("styleLbl", getStyleLbl());

		// Compared as integers, so only a chOrder that parsed to something other than the default
		// is formatted and written.
		if (chOrder != DEFAULT_CH_ORDER)
			writer.writeUriAttribute("chOrder", ChOrderCodec.format(chOrder));

		if (!"".equals(getMoveWith()))
			writer.writeUriAttribute("moveWith", getMoveWith());

		// Writes the children in stored order under the dgm prefix with each child's recorded
		// name, casting by the same index table used for reading.
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode child = enumerator.next();
				switch (keys.indexOf(child.getName())) {
					case 0:
						((AlgorithmElementData) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

					case 1:
						((ShapeElementData) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

					case 2:
						((PresentationOf) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

					case 3:
						((ConstraintsElementData) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

					case 4:
						((RuleListElementData) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

					case 5:
						((LayoutVariablePropertySetData) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

					case 6:
						((ForEachElementData) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

					case 7:
						((LayoutNodeElementData) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

					case 8:
						((ChooseElementData) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

					case 9:
						((ExtensionList2) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

				}
			}
		} finally {
			// Disposal sits in finally, so the enumerator is released even if a child's write
			// throws.
			if (TypeUtils.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Lets outside code add children through addChildNode, so the same accepted names and
		// error apply.
		childFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String parserKey) {
				return addChildNode(parserKey);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutNodeElementData.AddChildNodeInternal(System.String)";
			}
		};
	}
}
