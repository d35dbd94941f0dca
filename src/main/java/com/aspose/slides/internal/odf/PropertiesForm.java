/*
 * Reads and writes a form control element carrying twenty form: and xforms: attributes plus
 * optional properties, event-listeners and item children. resetFields sets the defaults and
 * creates the items list. parseContent fills fields through readAttributes and builds child
 * objects from the reader. writeContent emits only the attributes that differ from those defaults,
 * except id, current-value and value, which are written every time, and then writes the children.
 * One NameIndex serves both lookups: indexes 0 to 2 are child local names, and 3 to 22 are
 * attribute qualified names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// The type serializes itself manually.
public class PropertiesForm extends ElementBase
{
	/**
	 * The case labels in readAttributes and parseContent are positions in this list, so inserting
	 * or reordering a name remaps fields. Child names are bare because parseContent looks them up
	 * by local name. Attribute names carry prefixes because readAttributes first looks up the
	 * qualified name.
	 */
	private static final NameIndex attributeNames = new NameIndex("properties", "event-listeners", "item",
	"form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-value", "form:disabled",
	"form:dropdown", "form:max-length", "form:printable", "form:readonly", "form:size", "form:tab-index", "form:tab-stop",
	"form:title", "form:value", "form:convert-empty-to-null", "form:data-field", "form:list-source",
	"form:list-source-type", "form:auto-complete");

	private String value;
	private boolean dropdown;
	/**
	 * maxLength, size and tabIndex hold unsigned 32-bit values in a long. 4294967295 for maxLength
	 * and size, and 0 for tabIndex, mark an attribute that was not given and suppress its output.
	 */
	private long maxLength;
	private boolean convertEmptyToNull;
	private boolean printable;
	private String dataField;
	private String listSource;
	private String name;
	private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
	private boolean readonly;
	/**
	 * 0 is the default and is not written; any other code is turned back into text by
	 * ListSourceType.format.
	 */
	private int listSourceType;
	/**
	 * Three states: -1 means unset and is not written, 1 is written as true, and any other value
	 * is written as false.
	 */
	private byte autoComplete;
	private String id;
	private long size;
	private String controlImplementation;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private String bind;
	private long tabIndex;
	private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
	private String currentValue;
	private FormLabelElement.ValueAdder addItemDelegate;
	private FormLabelElement.ValueSetter appendItemDelegate;
	private PropertiesElement properties;
	private EventListenersParser eventListeners;
	private boolean tabStop;
	/**
	 * Keeps item children in document order, and writeContent writes them back in that order.
	 */
	private List<FormLabelElement> items;
	private boolean disabled;
	private String title;
	private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;

	public PropertiesForm()
	{
		init();
	}

	public PropertiesForm(XmlReader reader) {
		this.parseElement(reader);
	}

	/**
	 * Ignores xmlns declarations. An unmatched qualified name is looked up again using
	 * resolveName, and the second switch mirrors the first, so a new attribute has to be added to
	 * both. A later match overwrites an earlier value.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {

				continue;
			}

			boolean processed = true;
			switch (attributeNames.indexOf(reader.getName())) {
			case 3:
				name = reader.getValue();
				break;

			case 4:
				controlImplementation = reader.getValue();
				break;

			case 5:
				id = reader.getValue();
				break;

			case 6:
				bind = reader.getValue();
				break;

			case 7:
				currentValue = reader.getValue();
				break;

			case 8:
				disabled = XmlConvert.toBoolean(reader.getValue());
				break;

			case 9:
				dropdown = XmlConvert.toBoolean(reader.getValue());
				break;

			case 10:
				// The mask keeps the low 32 bits, so the stored value lies in 0..4294967295 and
				// compares correctly with the sentinel tests in writeContent.
				maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				break;

			case 11:
				printable = XmlConvert.toBoolean(reader.getValue());
				break;

			case 12:
				readonly = XmlConvert.toBoolean(reader.getValue());
				break;

			case 13:
				size = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				break;

			case 14:
				tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				break;

			case 15:
				tabStop = XmlConvert.toBoolean(reader.getValue());
				break;

			case 16:
				title = reader.getValue();
				break;

			case 17:
				value = reader.getValue();
				break;

			case 18:
				convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
				break;

			case 19:
				dataField = reader.getValue();
				break;

			case 20:
				listSource = reader.getValue();
				break;

			case 21:
				listSourceType = ListSourceType.parse(reader.getValue());
				break;

			case 22:
				autoComplete = parseBoolean(reader.getValue());
				break;

			default:
				processed = false;
				break;
			}

			if (!processed) {
				switch (attributeNames.indexOf(this.resolveName(reader))) {
				case 3:
					name = reader.getValue();
					break;

				case 4:
					controlImplementation = reader.getValue();
					break;

				case 5:
					id = reader.getValue();
					break;

				case 6:
					bind = reader.getValue();
					break;

				case 7:
					currentValue = reader.getValue();
					break;

				case 8:
					disabled = XmlConvert.toBoolean(reader.getValue());
					break;

				case 9:
					dropdown = XmlConvert.toBoolean(reader.getValue());
					break;

				case 10:
					maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;

				case 11:
					printable = XmlConvert.toBoolean(reader.getValue());
					break;

				case 12:
					readonly = XmlConvert.toBoolean(reader.getValue());
					break;

				case 13:
					size = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;

				case 14:
					tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;

				case 15:
					tabStop = XmlConvert.toBoolean(reader.getValue());
					break;

				case 16:
					title = reader.getValue();
					break;

				case 17:
					value = reader.getValue();
					break;

				case 18:
					convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
					break;

				case 19:
					dataField = reader.getValue();
					break;

				case 20:
					listSource = reader.getValue();
					break;

				case 21:
					listSourceType = ListSourceType.parse(reader.getValue());
					break;

				case 22:
					autoComplete = parseBoolean(reader.getValue());
					break;

				}
			}
		}

		// Back on the element node before parseContent asks whether the element is empty.
		reader.moveToElement();
	}

	/**
	 * These defaults must agree with the omission tests in writeContent. For example, printable
	 * true writes nothing, while printable false writes form:printable="false". items is created
	 * only here, and both parseContent and writeContent dereference it, so this must run before
	 * either.
	 */
	@Override
	protected void resetFields()
	{
		disabled = false;
		dropdown = false;
		maxLength = 4294967295L;
		printable = true;
		readonly = false;
		size = 4294967295L;
		tabIndex = 0;
		tabStop = true;
		convertEmptyToNull = false;
		listSourceType = 0;
		autoComplete = -1;
		items = new List<FormLabelElement>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String ownerName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after a skip the reader already stands on the next node
		boolean silent = false;
		do
		{
			boolean move = true;
			// Right after a skip the reader is already on the next node, so reading again would
			// drop that node; at end of input a read is still made so that its false result stops
			// the loop.
			if (!silent || reader.isEof()) {
				move = reader.read();
			}
			if (!move)
				break;
			silent = false;

			if (reader.getNodeType() == XmlNodeKind.EndElement) {
				if (StringUtil.areEqual(reader.getLocalName(), ownerName))
					return;

				continue;
			}
			if (reader.getNodeType() != XmlNodeKind.Element) {
				silent = false;
				continue;
			}

			switch (attributeNames.indexOf(reader.getLocalName())) {
			// A repeated properties or event-listeners child replaces the earlier object, while
			// every item child is appended.
			case 0:
				properties = new PropertiesElement(reader);
				break;

			case 1:
				eventListeners = new EventListenersParser(reader);
				break;

			case 2:
			{
				FormLabelElement comboBoxItemElementData = new FormLabelElement(reader);
				items.addItem(comboBoxItemElementData);
				break;
			}

			default:
				// An unknown child is skipped with its whole subtree.
				reader.skip();
				silent = true;
				break;
			}
		} while (true);
	}

	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String tagName) {
		writer.writeStartElement(nsPrefix, tagName, null);
		String var_nsPrefix;
		String var_tagName;

		// var_tagName serves here as a temporary for each optional string attribute; null means
		// absent and writes nothing.
		var_tagName = name;
		if (var_tagName != null) {
			writer.writeAttributeString("form:name", var_tagName);
		}

		var_tagName = controlImplementation;
		if (var_tagName != null) {
			writer.writeAttributeString("form:control-implementation", var_tagName);
		}

		// id, current-value and value are written whether or not they were read.
		writer.writeAttributeString("form:id", id);

		var_tagName = bind;
		if (var_tagName != null) {
			writer.writeAttributeString("xforms:bind", var_tagName);
		}

		writer.writeAttributeString("form:current-value", currentValue);

		if (disabled) {
			// The guard already fixes the value, so each of these ternaries yields the non-default
			// text, here true.
			writer.writeAttributeString("form:disabled", disabled ? "true" : "false");
		}

		if (dropdown) {
			writer.writeAttributeString("form:dropdown", dropdown ? "true" : "false");
		}

		// Example: maxLength 50 writes form:max-length="50", while the reset value 4294967295
		// writes nothing.
		if ((maxLength & 4294967295L) != 4294967295L) {
			writer.writeAttributeString("form:max-length", XmlConvert.toString(maxLength));
		}

		if (!printable) {
			writer.writeAttributeString("form:printable", printable ? "true" : "false");
		}

		if (readonly) {
			writer.writeAttributeString("form:readonly", readonly ? "true" : "false");
		}

		if ((size & 4294967295L) != 4294967295L) {
			writer.writeAttributeString("form:size", XmlConvert.toString(size));
		}

		// Example: tabIndex 3 writes form:tab-index="3", while the default 0 writes nothing.
		if ((tabIndex & 4294967295L) != 0) {
			writer.writeAttributeString("form:tab-index", XmlConvert.toString(tabIndex));
		}

		if (!tabStop) {
			writer.writeAttributeString("form:tab-stop", tabStop ? "true" : "false");
		}

		var_tagName = title;
		if (var_tagName != null) {
			writer.writeAttributeString("form:title", var_tagName);
		}

		writer.writeAttributeString("form:value", value);

		if (convertEmptyToNull) {
			writer.writeAttributeString("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
		}

		var_tagName = dataField;
		if (var_tagName != null) {
			writer.writeAttributeString("form:data-field", var_tagName);
		}

		var_tagName = listSource;
		if (var_tagName != null) {
			writer.writeAttributeString("form:list-source", var_tagName);
		}

		if (listSourceType != 0) {
			writer.writeAttributeString("form:list-source-type", ListSourceType.format(listSourceType));
		}

		if (autoComplete != -1) {
			// Example: autoComplete 1 writes true, 0 writes false, and -1 writes nothing.
			writer.writeAttributeString("form:auto-complete", autoComplete == 1 ? "true" : "false");
		}

		var_nsPrefix = "form";
		if (properties != null) {
			properties.writeContent(var_nsPrefix, writer, "properties");
		}

		var_nsPrefix = "office";
		if (eventListeners != null) {
			eventListeners.writeContent(var_nsPrefix, writer, "event-listeners");
		}

		var_nsPrefix = "form";
		List.Enumerator<FormLabelElement> enumerator = items.iterator();
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent(var_nsPrefix, writer, "item");
			}
		} finally {
			// Running in finally, the disposal still happens when an item's writeContent throws.
			if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{}

	@Override
	protected void initDelegates()
	{
		// Each of the six delegate fields gets an anonymous instance whose only behavior is to
		// return a fixed identifier string from getDelegateId.
		this.addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AddPropertiesInternal()";
			}
		};
		this.setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};
		this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AddEventListenersInternal()";
			}
		};
		this.setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		this.addItemDelegate = new FormLabelElement.ValueAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AddItemInternal()";
			}
		};
		this.appendItemDelegate = new FormLabelElement.ValueSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AppendItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ItemElementData)";
			}
		};
	}
}
