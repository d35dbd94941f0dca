/*
 * Same structure as the display element, with numbering attributes added: num-format,
 * num-letter-sync and a 32-bit unsigned value join the table attributes. parseContent reads the
 * attributes into fields through readAttributes, then collects connection-resource children as
 * HrefElement items and text nodes as "_TEXT" items in contentItems, in document order; other
 * children are skipped. writeContent writes only the attributes that differ from the defaults set
 * in resetFields, then replays contentItems in order. Unset scalars are marked by sentinels rather
 * than nulls: 0 for the table type, -1 for the letter-sync flag and 0xffffffff for the value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DatabaseRowNumberElement extends ElementBase {

	private String tableName;

	private String databaseName;

	private int tableType;

	private String numFormat;

	private byte numLetterSync;

	private long value;

	private List<AnimationChildNode> contentItems;

	/**
	 * Indexes 0 and 7 name content items and 1 to 6 name attributes; the switch cases below follow
	 * this order.
	 */
	private static final NameIndex childNames = new NameIndex("connection-resource", "text:table-name",
			"text:table-type", "text:database-name", "style:num-format", "style:num-letter-sync", "text:value",
			"_TEXT");

	public DatabaseRowNumberElement() {
		init();
	}

	public DatabaseRowNumberElement(XmlReader reader) {
		parseElement(reader);
	}

	/* Creates an empty mixed-content item for the given child name and appends it */
	private AnimationChildNode addContentElement(String elementName) {
		// Only "connection-resource" and "_TEXT" create items; any other name, including an
		// attribute name such as "text:value" (index 6), throws.
		switch (childNames.indexOf(elementName)) {

		case 0:
			AnimationChildNode item1 = new AnimationChildNode("connection-resource", new HrefElement());
			contentItems.addItem(item1);
			return item1;

		case 7:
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

			case 4:
				numFormat = reader.getValue();
				break;

			case 5:
				// The flag is kept as a byte so it can hold a third, unset state beside true and
				// false.
				numLetterSync = parseBoolean(reader.getValue());
				break;

			case 6:
				// Masking keeps only the low 32 bits, so a result that arrives negative is widened
				// to its unsigned value; for example -1294967296 becomes 3000000000.
				value = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
				break;

			default:
				attributeFound = false;
				break;
			}

			// Retry with the namespace-resolved attribute name
			if (!attributeFound)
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

				case 4:
					numFormat = reader.getValue();
					break;

				case 5:
					numLetterSync = parseBoolean(reader.getValue());
					break;

				case 6:
					value = NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}

		}

		// Returns the reader to the element so that the caller's isEmptyElement and read act on
		// the element, not on the last attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// Each default here doubles as the "not set" marker that writeContent tests before writing
		// an attribute.
		tableType = 0;
		numLetterSync = (byte) (-1);
		value = 0xffffffffL;
		contentItems = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader) {

		// Captured before readAttributes moves onto attributes, where getLocalName would return an
		// attribute's name.
		String root = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no end tag, so reading further would run into its siblings.
		if (reader.isEmptyElement())
			return;

		// After a skip the reader already stands on the next node, so no read is needed
		for (boolean eatRead = false; (eatRead && !reader.isEOF()) || reader.read();) {
			eatRead = false;

			switch (reader.getNodeType()) {
			case 15:
				// Only a node of this type bearing the root's name ends parsing; the same type
				// with any other name is ignored.
				if (StringExtensions.areEqual(reader.getLocalName(), root))
					return;

				break;

			case 1:
				if (childNames.indexOf(reader.getLocalName()) == 0)
					contentItems.addItem(new AnimationChildNode("connection-resource", new HrefElement(reader)));

				else {
					// Unrecognised child elements are dropped with their whole subtree.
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
		writer.writeUriAttribute("text:table-name", tableName);

		if (tableType != 0)
			writer.writeUriAttribute("text:table-type", SourceType.format(tableType));

		if (databaseName != null)
			writer.writeUriAttribute("text:database-name", databaseName);

		if (numFormat != null)
			writer.writeUriAttribute("style:num-format", numFormat);

		// -1 suppresses the attribute; 1 writes "true" and any other value writes "false".
		if (numLetterSync != (byte) -1)
			writer.writeUriAttribute("style:num-letter-sync", numLetterSync == (byte) 1 ? "true" : "false");

		// The same mask used on reading compares only the low 32 bits with the unset marker, so a
		// parsed value such as 7 is written while the default 0xffffffff is left out.
		if ((value & 0xffffffffL) != 0xffffffffL)
			writer.writeUriAttribute("text:value", NameValidator.formatUInt32(value));

		List.Enumerator<AnimationChildNode> enumerator = contentItems.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode item = enumerator.next();
				switch (childNames.indexOf(item.getName())) {

				case 0:
					((HrefElement) item.getValue()).writeContent("form", writer, item.getName());
					break;

				case 7:
					writer.writeString((String) item.getValue());
					break;

				}
			}
		} finally {
			// Disposal in finally releases the enumerator even when writing an item fails.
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

		// Item creation by name is delegated to addContentElement, which appends to the
		// contentItems list that resetFields sets up.
		this.contentFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String elementName) {
				return addContentElement(elementName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DatabaseRowNumberElementData.AddMixedContentElementInternal(System.String)";
			}
		};
	}

	private AnimationChildNode.NamedValueFactory contentFactory;
}
