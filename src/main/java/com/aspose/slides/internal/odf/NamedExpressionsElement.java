/*
 * Collects named ranges and named expressions as an ordered list of AnimationChildNode entries,
 * each pairing an element name with a NamedRangeElement or a NamedExpressionElement. When built
 * from a reader, parseContent hands each matching child element to the reader constructor of the
 * right type and appends the result; any other child is skipped. addRangeOrExpression is a second
 * way in: it builds an empty entry for a given name and appends it, and initDelegates wraps it in
 * rangeOrExpressionFactory. writeContent writes a wrapper element, then writes each entry in list
 * order under the "table" prefix, choosing the cast from the entry's name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NamedExpressionsElement extends ElementBase {
	private static final NameIndex attributeNames;
	static {
		// Unlike the attribute tables of the item classes, these are unprefixed local names. They
		// are matched against child element local names and against the name stored in each entry.
		attributeNames = new NameIndex("named-range", "named-expression");
	}
	/**
	 * Kept in document order. resetFields replaces it with a fresh empty list.
	 */
	private List<AnimationChildNode> namedItems;
	private AnimationChildNode.NamedValueFactory rangeOrExpressionFactory;
	public NamedExpressionsElement() {
		super();
		init();
	}
	public NamedExpressionsElement(XmlReader reader) {
		parseElement(reader);
	}
	/**
	 * Example: "named-range" gives index 0, so a new empty NamedRangeElement entry is appended and
	 * returned. Any name other than the two listed throws before anything is added.
	 */
	private AnimationChildNode addRangeOrExpression(String elementName) {
		AnimationChildNode namedItem = null;
		switch (attributeNames.indexOf(elementName)) {
			case 0:
				namedItem = new AnimationChildNode("named-range", new NamedRangeElement());
				break;
			case 1:
				namedItem = new AnimationChildNode("named-expression", new NamedExpressionElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
		}
		namedItems.addItem(namedItem);
		return namedItem;
	}
	private void readAttributes(XmlReader reader) {
	}
	@Override
	protected void resetFields() {
		namedItems = new List<AnimationChildNode>();
	}
	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// true once skip() has already moved the reader on, so no read() is needed
		boolean readNext = false;
		for ( ; ( readNext && !reader.isEof() || reader.read()); ) {
			readNext = false;
			switch (reader.getNodeType()) {
				case 1:
					// Each recognized child is parsed by its own reader constructor. readNext
					// stays false, so the next pass calls read() from wherever that constructor
					// left the reader.
					switch (this.attributeNames.indexOf(reader.getLocalName())) {
						case 0:
							namedItems.addItem(new AnimationChildNode("named-range", new NamedRangeElement(reader)));
							continue;
						case 1:
							namedItems.addItem(new AnimationChildNode("named-expression", new NamedExpressionElement(reader)));
							continue;
						default:
							// Unknown children are skipped whole. skip() already lands on the
							// following node, so readNext stops the next pass from calling read().
							readNext = true;
							reader.skip();
							continue;
					}
				case 15:
					if (StringUtil.equals(reader.getLocalName(), elementName)) {
						return;
					}
					break;
				default:
					break;
			}
		}
	}
	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(nsPrefix, elementName, null);

		List.Enumerator<AnimationChildNode> enumerator = namedItems.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode item = enumerator.next();
				// The entry's name picks the cast, so an entry's name and the type of its value
				// must agree, or the cast fails at run time.
				switch (attributeNames.indexOf(item.getName())) {
					case 0:
						((NamedRangeElement)(item.getValue())).writeContent("table", writer, item.getName());
						break;
					case 1:
						((NamedExpressionElement)(item.getValue())).writeContent("table", writer, item.getName());
						break;
					default:
						break;
				}
			}
		} finally {
			// Sits in finally so that dispose() runs even when writing an item throws.
			if (Operators.is(enumerator, IDisposable.class)) {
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
		rangeOrExpressionFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name) {
				return NamedExpressionsElement.this.addRangeOrExpression(name);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData.AddRangesAndExpressionsInternal(System.String)";
			}
		};
	}
	public static abstract class SetDelegate extends Delegate {
	}
	public static abstract class AddDelegate extends Delegate {
	}
}
