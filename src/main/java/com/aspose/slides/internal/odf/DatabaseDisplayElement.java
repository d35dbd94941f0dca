/*
 * Maps one XML element with table-name, table-type and database-name attributes plus mixed
 * content, reading it from an XmlReader and writing it back through an OoxmlRelationshipWriter.
 * parseContent first stores the attributes in fields through readAttributes, then walks the
 * children. Each connection-resource element becomes an HrefElement item and each text node a
 * "_TEXT" item, both kept in contentItems in document order. writeContent replays the attributes
 * and then the items in that same order, so text and child elements interleave as they were read.
 * Any other child element is skipped and is not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DatabaseDisplayElement extends ElementBase {
	private String tableName;

	private String databaseName;

	private int tableType;

	private List<AnimationChildNode> contentItems;

	/**
	 * One index serves both roles: positions 0 and 4 name content items, 1 to 3 name attributes,
	 * and the case numbers in every switch below follow this order.
	 */
	private static final NameIndex childNames = new NameIndex("connection-resource", "text:table-name",
			"text:table-type", "text:database-name", "_TEXT");

	public DatabaseDisplayElement() {
		init();
	}

	public DatabaseDisplayElement(XmlReader reader) {
		parseElement(reader);
	}

	/* Creates an empty mixed-content item for the given child name and appends it */
	private AnimationChildNode addContentElement(String elementName) {
		// Only indexes 0 and 4 produce items; an attribute name such as "text:table-name" (index
		// 1) or an unknown name falls through to the exception.
		switch (childNames.indexOf(elementName)) {
		case 0:
			AnimationChildNode item1 = new AnimationChildNode("connection-resource", new HrefElement());
			contentItems.addItem(item1);
			return item1;

		case 4:
			AnimationChildNode item2 = new AnimationChildNode("_TEXT", StringExtensions.Empty);
			contentItems.addItem(item2);
			return item2;
		}

		throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", elementName));
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes, so they are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean attributeFound = true;

			switch (childNames.indexOf(reader.getName())) {
			case 1:
				tableName = reader.getValue();
				break;

			case 2:
				tableType = SourceType.parse(reader.getValue());
				break;

			case 3:
				databaseName = reader.getValue();
				break;

			default:
				attributeFound = false;
				break;
			}

			if (!attributeFound) {
				// Retry with the namespace-resolved attribute name
				switch (childNames.indexOf(resolveName(reader))) {
				case 1:
					tableName = reader.getValue();
					break;

				case 2:
					tableType = SourceType.parse(reader.getValue());
					break;

				case 3:
					databaseName = reader.getValue();
					break;
				}
			}
		}

		// Returns the reader from the last attribute to the element itself, so the caller's
		// isEmptyElement and read calls act on the element rather than on an attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		tableType = 0;
		contentItems = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader) {

		// The root name is taken before readAttributes moves the reader onto attributes, where
		// getLocalName would give an attribute's name instead.
		String root = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no end tag, so reading on would consume the siblings that
		// follow it.
		if (reader.isEmptyElement())
			return;

		// After a skip the reader already stands on the next node, so no read is needed
		for (boolean eatRead = false; (eatRead && !reader.isEOF()) || reader.read();) {
			eatRead = false;

			switch (reader.getNodeType()) {
			case 15:
				// Only a node of this type that carries the root's own name ends the loop; the
				// same type with any other name is passed over.
				if (StringExtensions.areEqual(reader.getLocalName(), root))
					return;

				break;

			case 1:
				if (childNames.indexOf(reader.getLocalName()) == 0)
					contentItems.addItem(new AnimationChildNode("connection-resource", new HrefElement(reader)));

				else {
					// Unrecognised child elements are skipped whole, subtree included, and are not
					// kept.
					reader.skip();
					eatRead = true;
				}

				break;

			case 3:
			case 13:
			case 14:
				contentItems.addItem(new AnimationChildNode("_TEXT", reader.getValue()));
				break;
			}
		}
	}

	@Override
	public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String nodeName) {

		writer.writeStartElement(namespacePrefix, nodeName, null);
		// The table name is written unconditionally, while the next two attributes are written
		// only when set: 0 marks an unset table type and null an absent database name.
		writer.writeUriAttribute("text:table-name", tableName);

		if (tableType != 0)
			writer.writeUriAttribute("text:table-type", SourceType.format(tableType));

		if (databaseName != null)
			writer.writeUriAttribute("text:database-name", databaseName);

		List.Enumerator<AnimationChildNode> enumerator = contentItems.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode item = enumerator.next();
				switch (childNames.indexOf(item.getName())) {
				case 0:
					((HrefElement) item.getValue()).writeContent("form", writer, item.getName());
					break;

				case 4:
					writer.writeString((String) item.getValue());
				}
			}
		} finally {
			// Disposal sits in finally so the enumerator is released even if writing an item
			// throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// The factory routes named item creation to addContentElement, which appends to
		// contentItems, so it needs the list that resetFields creates.
		this.contentFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String elementName) {
				return addContentElement(elementName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DatabaseNameElementData.AddMixedContentElementInternal(System.String)";
			}
		};
	}

	private AnimationChildNode.NamedValueFactory contentFactory;
}
