/*
 * Holds one forEach element of a diagram layout: eight string attributes and an ordered list of
 * named child nodes. parseContent reads the attributes through readAttributes, then walks the
 * child elements. It builds each known kind straight from the reader and wraps it, with its tag
 * name, in an AnimationChildNode; unknown elements are skipped. writeContent writes the same state
 * back, leaving out attributes that still hold their resetFields defaults and writing the children
 * under the dgm prefix in stored order. addChildNode, reached through childFactory, appends empty
 * children of the same kinds for building in memory.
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

public class ForEachElementData extends ElementBase {
	/**
	 * One lookup serves both elements and attributes: indices 0 to 8 are child element names and 9
	 * to 16 are attribute names. Every switch below depends on these positions, so inserting a
	 * name shifts all later cases. An element called name (index 9) falls to the skip branch, and
	 * addChildNode rejects it.
	 */
	private static final NameIndex childKeys = new NameIndex("alg", "shape", "presOf", "constrLst", "ruleLst", "forEach", "layoutNode", "choose", "extLst", "name", "ref", "axis", "ptType", "hideLastTrans", "st", "cnt", "step");

	public ForEachElementData() {
		this.init();
	}

	public ForEachElementData(XmlReader reader) {
		this.parseElement(reader);
	}

	private String name;
	private String ref;
	private String axis;
	private String ptType;
	private String hideLastTrans;
	private String st;
	private String cnt;
	private String step;
	/**
	 * Children in document order, each tagged with the name it was read or created under;
	 * writeContent uses that name both to pick the cast and as the element's local name.
	 */
	private List<AnimationChildNode> children;
	/**
	 * Set up in initDelegates; its create(key) forwards to addChildNode.
	 */
	private AnimationChildNode.NamedValueFactory childFactory;

	/**
	 * Creates an empty child of the kind named by parserKey, appends it to children and returns it
	 * for the caller to fill. Only keys 0 to 8 are accepted; an attribute name such as step, or
	 * any unknown key, throws with the message Wrong element: followed by the key.
	 */
	private AnimationChildNode addChildNode(String parserKey) {
		switch (childKeys.indexOf(parserKey)) {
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
					ForEachElementData p = new ForEachElementData();
					AnimationChildNode item = new AnimationChildNode("forEach", p);
					children.addItem(item);
					return item;
				}
			case 6:
				{
					LayoutNodeElementData p = new LayoutNodeElementData();
					AnimationChildNode item = new AnimationChildNode("layoutNode", p);
					children.addItem(item);
					return item;
				}
			case 7:
				{
					ChooseElementData p = new ChooseElementData();
					AnimationChildNode item = new AnimationChildNode("choose", p);
					children.addItem(item);
					return item;
				}
			case 8:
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
	 * Stores the eight known attributes as raw strings; any attribute that is absent keeps its
	 * resetFields default. The default namespace declaration, named exactly xmlns, is skipped.
	 * Each other attribute is looked up first by its local name, and then, only on a miss, by the
	 * name resolveName returns. If both lookups miss, or hit an element index 0 to 8, the
	 * attribute is ignored.
	 */
	private void readAttributes(XmlReader reader) {
		int key;
		boolean found;
		while (reader.moveNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			found = true;

			key = childKeys.indexOf(reader.getAttributeLocalName());
			switch (key) {
				case 9:
					name = reader.getAttributeValue();
					break;

				case 10:
					ref = reader.getAttributeValue();
					break;

				case 11:
					axis = reader.getAttributeValue();
					break;

				case 12:
					ptType = reader.getAttributeValue();
					break;

				case 13:
					hideLastTrans = reader.getAttributeValue();
					break;

				case 14:
					st = reader.getAttributeValue();
					break;

				case 15:
					cnt = reader.getAttributeValue();
					break;

				case 16:
					step = reader.getAttributeValue();
					break;

				default:
					found = false;
					break;
			}
			// A hit on the local name finishes this attribute, so the second lookup runs only for
			// names the first did not match.
			if (found)
				continue;

			key = childKeys.indexOf(resolveName(reader));
			switch (key) {
				case 9:
					name = reader.getAttributeValue();
					break;

				case 10:
					ref = reader.getAttributeValue();
					break;

				case 11:
					axis = reader.getAttributeValue();
					break;

				case 12:
					ptType = reader.getAttributeValue();
					break;

				case 13:
					hideLastTrans = reader.getAttributeValue();
					break;

				case 14:
					st = reader.getAttributeValue();
					break;

				case 15:
					cnt = reader.getAttributeValue();
					break;

				case 16:
					step = reader.getAttributeValue();
					break;

			}
		}
		// Moves the reader from the attribute list back to the element, which parseContent needs
		// for its isEmptyElement check and the following read() calls.
		reader.moveToElement();
	}

	/**
	 * Drops a namespace prefix up to the first colon: dgm:alg gives alg, and a name with no colon,
	 * such as alg, comes back unchanged.
	 */
	private static String localPart(String qualifiedName) {
		int colon = qualifiedName.indexOf(':');
		return colon < 0 ? qualifiedName : qualifiedName.substring(colon + 1);
	}

	public final String getName() {
		return name;
	}

	public final String getRef() {
		return ref;
	}

	public final String getAxis() {
		return axis;
	}

	public final String getPtType() {
		return ptType;
	}

	public final String getHideLastTrans() {
		return hideLastTrans;
	}

	public final String getSt() {
		return st;
	}

	public final String getCnt() {
		return cnt;
	}

	public final String getStep() {
		return step;
	}

	public final AnimationChildNode[] getChildren() {
		return children.toArray(new AnimationChildNode[0]);
	}

	/**
	 * These defaults must match the values writeContent compares against, or a default would be
	 * written out or a set value dropped. For example, axis starts as none and is then left out on
	 * writing.
	 */
	@Override
	protected void resetFields() {
		name = "";
		ref = "";
		axis = "none";
		ptType = "all";
		hideLastTrans = "true";
		st = "1";
		cnt = "0";
		step = "1";
		children = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Captured before the attribute walk so the loop can recognise this element's own closing
		// tag.
		String name = reader.getName();
		readAttributes(reader);
		// A self-closing element has no content or end tag, so reading on would step into the
		// parent's nodes.
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipRead = false;
		// After reader.skip() the reader already rests on the next node. skipRead lets that node
		// be examined without another read(), unless hasEndOfElement() reports true. Otherwise
		// read() advances, and a false result ends the loop.
		while ((skipRead && !reader.hasEndOfElement()) || reader.read()) {
			skipRead = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equalsName(reader.getName(), name))
				break;

			// Only element nodes are handled; text, whitespace and other node kinds are passed
			// over.
			switch (reader.getNodeType()) {

				case 1: // element
					{
						// Matched by local part, so a prefixed tag such as dgm:shape still selects
						// case 1; each child type parses its own subtree from the reader.
						switch (childKeys.indexOf(localPart(reader.getName()))) {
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
								ForEachElementData p = new ForEachElementData(reader);
								AnimationChildNode item = new AnimationChildNode("forEach", p);
								children.addItem(item);

								break;
								}
							case 6:
								{
								LayoutNodeElementData p = new LayoutNodeElementData(reader);
								AnimationChildNode item = new AnimationChildNode("layoutNode", p);
								children.addItem(item);

								break;
								}
							case 7:
								{
								ChooseElementData p = new ChooseElementData(reader);
								AnimationChildNode item = new AnimationChildNode("choose", p);
								children.addItem(item);

								break;
								}
							case 8:
								{
								ExtensionList2 p = new ExtensionList2(reader);
								AnimationChildNode item = new AnimationChildNode("extLst", p);
								children.addItem(item);

								break;
								}
							default:
								{
									// Unknown elements, and any named like an attribute key, are
									// skipped whole along with their content.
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
		// Each attribute is omitted while it equals its default: cnt of 0 is left out, while cnt
		// of 3 is written as cnt="3".
		if (!"".equals(getName()))
			writer.writeUriAttribute("name", getName());

		if (!"".equals(getRef()))
			writer.writeUriAttribute("ref", getRef());

		if (!"none".equals(getAxis()))
			writer.writeUriAttribute("axis", getAxis());

		if (!"all".equals(getPtType()))
			writer.writeUriAttribute("ptType", getPtType());

		if (!"true".equals(getHideLastTrans()))
			writer.writeUriAttribute("hideLastTrans", getHideLastTrans());

		if (!"1".equals(getSt()))
			writer.writeUriAttribute("st", getSt());

		if (!"0".equals(getCnt()))
			writer.writeUriAttribute("cnt", getCnt());

		if (!"1".equals(getStep()))
			writer.writeUriAttribute("step", getStep());

		// Children keep their stored order and are cast by the same index table used for reading.
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode child = enumerator.next();
				switch (childKeys.indexOf(child.getName())) {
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
						((ForEachElementData) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

					case 6:
						((LayoutNodeElementData) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

					case 7:
						((ChooseElementData) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

					case 8:
						((ExtensionList2) child.getValue()).writeContent("dgm", writer, child.getName());
						break;

				}
			}
		} finally {
			// Disposal sits in finally, so the enumerator is released even when a child's
			// writeContent throws.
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
		childFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String parserKey) {
				return addChildNode(parserKey);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ForEachElementData.AddChildNodeInternal(System.String)";
			}
		};
	}
}
