/*
 * Parses a run-properties element into an ordered list of name/element pairs and writes that list
 * back out in the same order. parseContent maps each child's local name through runPropertyNames
 * to a typed element built from the reader. createRunProperty builds an empty element of the same
 * type for a name and appends it, and writeContent casts each stored value back to that type by
 * the same index. The list is the only state: resetFields replaces it, and both adding paths need
 * it to exist first. Unknown children are skipped when read, but an unknown name passed to
 * createRunProperty throws.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RunProperties extends ElementBase {

	// region Fields

	private static final com.aspose.slides.internal.util.NameIndex runPropertyNames =
		new com.aspose.slides.internal.util.NameIndex(
			"rFont",
			"charset",
			"family",
			"b",
			"i",
			"strike",
			"outline",
			"shadow",
			"condense",
			"extend",
			"color",
			"sz",
			"u",
			"vertAlign",
			"scheme");

	/**
	 * Keeps document order and allows repeats, so two b children give two entries, and both are
	 * written back.
	 */
	private com.aspose.slides.Collections.Generic.List<AnimationChildNode> runPropertyList;

	// endregion

	// region Constructors

	public RunProperties() {
		super();

		init();
	}

	public RunProperties(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	// endregion

	// region Methods

	private AnimationChildNode createRunProperty(String name) {
		AnimationChildNode pair;
		switch (runPropertyNames.indexOf(name)) {
			case 0: // rFont
				pair = new AnimationChildNode("rFont", new StringValElement());
				break;
			case 1: // charset
				pair = new AnimationChildNode("charset", new ValueElement5());
				break;
			case 2: // family
				pair = new AnimationChildNode("family", new ValueElement5());
				break;
			case 3: // b
				pair = new AnimationChildNode("b", new BooleanElement());
				break;
			case 4: // i
				pair = new AnimationChildNode("i", new BooleanElement());
				break;
			case 5: // strike
				pair = new AnimationChildNode("strike", new BooleanElement());
				break;
			case 6: // outline
				pair = new AnimationChildNode("outline", new BooleanElement());
				break;
			case 7: // shadow
				pair = new AnimationChildNode("shadow", new BooleanElement());
				break;
			case 8: // condense
				pair = new AnimationChildNode("condense", new BooleanElement());
				break;
			case 9: // extend
				pair = new AnimationChildNode("extend", new BooleanElement());
				break;
			case 10: // color
				pair = new AnimationChildNode("color", new ColorElement2());
				break;
			case 11: // sz
				pair = new AnimationChildNode("sz", new DoubleValElement());
				break;
			case 12: // u
				pair = new AnimationChildNode("u", new GroupingElement());
				break;
			case 13: // vertAlign
				pair = new AnimationChildNode("vertAlign", new ValueEnumElement());
				break;
			case 14: // scheme
				pair = new AnimationChildNode("scheme", new IntValElement2());
				break;
			default:
				// The message joins "Wrong element: " with the name, giving "Wrong element: foo"
				// for foo.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concatObjects("Wrong element: ", name));
		}
		// Appending here means every created property is written by writeContent even if the
		// caller never sets its value.
		runPropertyList.addItem(pair);
		return pair;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	@Override
	protected void resetFields() {
		// A fresh list on each reset; createRunProperty and parseContent use it without a null
		// check.
		runPropertyList = new com.aspose.slides.Collections.Generic.List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children, so this call adds no entries.
		if (reader.isEmptyElement()) return;
		boolean isRead = false;
		// The loop stops at the end tag named like the start tag, or when the reader has no more
		// nodes.
		while (((isRead && !reader.isEof()) || reader.read()) &&
			!(reader.getNodeType() == XmlNodeKind.EndElement &&
				com.aspose.slides.ms.System.StringUtil.isEqual(reader.getName(), elementName))) {
			// After a skip the reader already stands on the next node, so no read is needed then
			isRead = false;
			// Non-element nodes such as text or comments are passed over without action.
			if (reader.getNodeType() == XmlNodeKind.Element)

				switch (runPropertyNames.indexOf(reader.getLocalName())) {
					case 0: // rFont
						// Each constructor reads its child from the reader, and the pair stores
						// the fixed name rather than the name in the file, which is what
						// writeContent later switches on.
						StringValElement valuerFont = new StringValElement(reader);
						runPropertyList.addItem(new AnimationChildNode("rFont", valuerFont));
						break;
					case 1: // charset
						ValueElement5 valuecharset = new ValueElement5(reader);
						runPropertyList.addItem(new AnimationChildNode("charset", valuecharset));
						break;
					case 2: // family
						ValueElement5 valuefamily = new ValueElement5(reader);
						runPropertyList.addItem(new AnimationChildNode("family", valuefamily));
						break;
					case 3: // b
						BooleanElement valueb = new BooleanElement(reader);
						runPropertyList.addItem(new AnimationChildNode("b", valueb));
						break;
					case 4: // i
						BooleanElement valuei = new BooleanElement(reader);
						runPropertyList.addItem(new AnimationChildNode("i", valuei));
						break;
					case 5: // strike
						BooleanElement valuestrike = new BooleanElement(reader);
						runPropertyList.addItem(new AnimationChildNode("strike", valuestrike));
						break;
					case 6: // outline
						BooleanElement valueoutline = new BooleanElement(reader);
						runPropertyList.addItem(new AnimationChildNode("outline", valueoutline));
						break;
					case 7: // shadow
						BooleanElement valueshadow = new BooleanElement(reader);
						runPropertyList.addItem(new AnimationChildNode("shadow", valueshadow));
						break;
					case 8: // condense
						BooleanElement valuecondense = new BooleanElement(reader);
						runPropertyList.addItem(new AnimationChildNode("condense", valuecondense));
						break;
					case 9: // extend
						BooleanElement valueextend = new BooleanElement(reader);
						runPropertyList.addItem(new AnimationChildNode("extend", valueextend));
						break;
					case 10: // color
						ColorElement2 valuecolor = new ColorElement2(reader);
						runPropertyList.addItem(new AnimationChildNode("color", valuecolor));
						break;
					case 11: // sz
						DoubleValElement valuesz = new DoubleValElement(reader);
						runPropertyList.addItem(new AnimationChildNode("sz", valuesz));
						break;
					case 12: // u
						GroupingElement valueu = new GroupingElement(reader);
						runPropertyList.addItem(new AnimationChildNode("u", valueu));
						break;
					case 13: // vertAlign
						ValueEnumElement valuevertAlign = new ValueEnumElement(reader);
						runPropertyList.addItem(new AnimationChildNode("vertAlign", valuevertAlign));
						break;
					case 14: // scheme
						IntValElement2 valuescheme = new IntValElement2(reader);
						runPropertyList.addItem(new AnimationChildNode("scheme", valuescheme));
						break;
					default: // Unknown element. Skip it
						reader.skip();
						isRead = true;
				}
		}
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(ns, name, null);

		// Writes each pair in list order under the "ssml" prefix, naming each child by its stored
		// name.
		List.Enumerator<AnimationChildNode> enumerator = runPropertyList.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode namedValue = enumerator.next();
				// A name with no case falls through and writes nothing; names added by this class
				// always have a case.
				switch (runPropertyNames.indexOf(namedValue.getName())) {
					case 0: // rFont
						((StringValElement) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 1: // charset
						((ValueElement5) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 2: // family
						((ValueElement5) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 3: // b
						((BooleanElement) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 4: // i
						((BooleanElement) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 5: // strike
						((BooleanElement) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 6: // outline
						((BooleanElement) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 7: // shadow
						((BooleanElement) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 8: // condense
						((BooleanElement) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 9: // extend
						((BooleanElement) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 10: // color
						((ColorElement2) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 11: // sz
						((DoubleValElement) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 12: // u
						((GroupingElement) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 13: // vertAlign
						((ValueEnumElement) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
					case 14: // scheme
						((IntValElement2) namedValue.getValue()).writeContent("ssml", writer, namedValue.getName());
						break;
				}
			}
		} finally {
			// Disposes the enumerator only when it implements IDisposable, and does so even if a
			// child write throws.
			if (com.aspose.slides.internal.runtime.Operators.is(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		// Closes the element opened above, so an empty list writes an element with no children.
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Factory that an owner can call with a name to create and register a blank property
		// through createRunProperty.
		addRunPropertyDelegate = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name) {
				return createRunProperty(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RPrEltElementData.AddRunPropertyInternal(System.String)";
			}
		};
	}

	// endregion

	// region Properties

	public abstract static class SetRunPropertyDelegate extends com.aspose.slides.ms.System.Delegate {
	}
	public abstract static class AddRunPropertyDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	private AnimationChildNode.NamedValueFactory addRunPropertyDelegate;

	// endregion
}
