/*
 * Holds one date form control: its fields are filled from an element's attributes and from its
 * properties and event-listeners children, and writeContent writes them back as an element with
 * the same attribute set. parseContent first calls readAttributes, then walks the child nodes
 * until the end tag with the element's own name. resetFields sets the defaults that writeContent
 * compares against, so attributes left at their defaults are dropped on output. One name table
 * serves both the child element lookup (positions 0 and 1) and the attribute lookup (positions 2
 * to 18).
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DateElement extends ElementBase {

	/**
	 * Position in this table is the key for every switch below: 0 and 1 are child element names
	 * and 2 to 18 are attribute names, so inserting or reordering an entry shifts every case label
	 * that follows it.
	 */
	private static final NameIndex formAttributeNames = new NameIndex(
			"properties", 
			"event-listeners", 
			"form:value", 
			"form:current-value", 
			"form:min-value", 
			"form:max-value", 
			"form:name", 
			"form:control-implementation", 
			"form:id", 
			"xforms:bind", 
			"form:disabled", 
			"form:max-length", 
			"form:printable", 
			"form:readonly", 
			"form:tab-index", 
			"form:tab-stop", 
			"form:title", 
			"form:convert-empty-to-null", 
			"form:data-field");

	/**
	 * The four date fields start as fresh instances and are filled in place with copyTo by both
	 * readAttributes and resetFields rather than being reassigned.
	 */
	private DateTime value = new DateTime();
	private DateTime currentValue = new DateTime();
	private DateTime minValue = new DateTime();
	private DateTime maxValue = new DateTime();
	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	private boolean disabled;
	/**
	 * maxLength and tabIndex hold unsigned 32-bit values in a long, kept within 0..4294967295 by
	 * masking; 4294967295 for maxLength is the default that writeContent treats as not set.
	 */
	private long maxLength;
	private boolean printable;
	private boolean readonly;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private boolean convertEmptyToNull;
	private String dataField;
	/**
	 * Both children stay null until a matching child element is read, and writeContent leaves out
	 * whichever is still null.
	 */
	private PropertiesElement properties;
	private EventListenersParser eventListeners;

	/**
	 * Calls init; the other constructor instead hands the reader to parseElement.
	 */
	public DateElement() {
		super();
		init();
	}

	public DateElement(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Walks every attribute of the current element and stores each one it recognizes; an attribute
	 * named exactly xmlns is passed over, and unrecognized attributes are ignored without error.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) continue;
			// readed stays true only when the first lookup hits a position from 2 to 18; positions
			// 0 and 1, or any other result, fall to default and trigger the second lookup.
			boolean readed = true;
			// date values are parsed with the invariant culture and style flags 16
			switch (formAttributeNames.indexOf(reader.getAttributeLocalName())) {
				case 2:
					DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(value);
					break;
				case 3:
					DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(currentValue);
					break;
				case 4:
					DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(minValue);
					break;
				case 5:
					DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(maxValue);
					break;
				case 6:
					name = reader.getValue();
					break;
				case 7:
					controlImplementation = reader.getValue();
					break;
				case 8:
					id = reader.getValue();
					break;
				case 9:
					bind = reader.getValue();
					break;
				case 10:
					disabled = NameValidator.parseBoolean(reader.getValue());
					break;
				case 11:
					// The mask keeps the low 32 bits, so a sign-extended -1 from the parser
					// becomes 4294967295 rather than a negative long.
					maxLength = NameValidator.parseUnsignedInt(reader.getValue()) & 4294967295l;
					break;
				case 12:
					printable = NameValidator.parseBoolean(reader.getValue());
					break;
				case 13:
					readonly = NameValidator.parseBoolean(reader.getValue());
					break;
				case 14:
					tabIndex = NameValidator.parseUnsignedInt(reader.getValue()) & 4294967295l;
					break;
				case 15:
					tabStop = NameValidator.parseBoolean(reader.getValue());
					break;
				case 16:
					title = reader.getValue();
					break;
				case 17:
					convertEmptyToNull = NameValidator.parseBoolean(reader.getValue());
					break;
				case 18:
					dataField = reader.getValue();
					break;
				default:
					readed = false;
					break;
			}
			// The second switch mirrors the first case for case, so a new attribute must be added
			// to both; a name that matches neither is dropped.
			if (!readed) {
				// retry with the resolved attribute name
				switch (formAttributeNames.indexOf(resolveName(reader))) {
					case 2:
						DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(value);
						break;
					case 3:
						DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(currentValue);
						break;
					case 4:
						DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(minValue);
						break;
					case 5:
						DateTime.parseWithStyle(reader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(maxValue);
						break;
					case 6:
						name = reader.getValue();
						break;
					case 7:
						controlImplementation = reader.getValue();
						break;
					case 8:
						id = reader.getValue();
						break;
					case 9:
						bind = reader.getValue();
						break;
					case 10:
						disabled = NameValidator.parseBoolean(reader.getValue());
						break;
					case 11:
						maxLength = NameValidator.parseUnsignedInt(reader.getValue()) & 4294967295l;
						break;
					case 12:
						printable = NameValidator.parseBoolean(reader.getValue());
						break;
					case 13:
						readonly = NameValidator.parseBoolean(reader.getValue());
						break;
					case 14:
						tabIndex = NameValidator.parseUnsignedInt(reader.getValue()) & 4294967295l;
						break;
					case 15:
						tabStop = NameValidator.parseBoolean(reader.getValue());
						break;
					case 16:
						title = reader.getValue();
						break;
					case 17:
						convertEmptyToNull = NameValidator.parseBoolean(reader.getValue());
						break;
					case 18:
						dataField = reader.getValue();
						break;
					default:
						break;
				}

			}

		}
		// Returns the reader from the last attribute to the element itself; parseContent relies on
		// this before it tests isEmptyElement and reads children.
		reader.moveToElement();
	}

	/**
	 * These defaults must match the checks in writeContent: printable and tabStop default to true,
	 * maxLength to 4294967295 and tabIndex to 0, so a freshly reset element writes none of those
	 * attributes. String fields and the two children are not touched here.
	 */
	@Override
	protected void resetFields() {
		DateTime.defaultValue.copyTo(value);
		DateTime.defaultValue.copyTo(currentValue);
		DateTime.defaultValue.copyTo(minValue);
		DateTime.defaultValue.copyTo(maxValue);
		disabled = false;
		maxLength = 4294967295l;
		printable = true;
		readonly = false;
		tabIndex = (long)(0);
		tabStop = true;
		convertEmptyToNull = false;
	}

	/**
	 * nodeName is taken before the attributes are read so the loop can stop at the end tag with
	 * the same qualified name; an empty element has no children and returns right after its
	 * attributes.
	 */
	@Override
	protected void parseContent(XmlReader reader) {
		String nodeName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean skipNodeRead = false;
		// After skip() the reader already sits on the next node, so read() is bypassed and that
		// node is examined directly, unless it reports a value, in which case read() runs and
		// moves past it.
		while ((skipNodeRead && !reader.hasValue()) || reader.read()) {
			skipNodeRead = false;
			// End tags with other names, such as those of nested children, do not stop the loop;
			// text and other non-element nodes are passed over.
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), nodeName)) break;
			if (reader.getNodeType() != XmlNodeKind.Element) continue;
			// Children are matched by local name against positions 0 and 1 only; any other element
			// is skipped together with its subtree.
			switch (formAttributeNames.indexOf(reader.getLocalName())) {
				case 0:
					// A second properties or event-listeners child replaces the first, since each
					// case simply reassigns the field.
					properties = new PropertiesElement(reader);
					break;
				case 1:
					eventListeners = new EventListenersParser(reader);
					break;
				default:
					// skip() already moves to the next node
					skipNodeRead = true;
					reader.skip();
					break;
			}
		}
	}

	/**
	 * Writes the start tag under the given prefix and name, then the attributes in table order,
	 * then the two optional children, and closes it. The four dates are written every time, with
	 * seven fractional-second digits followed by K; form:id is written even when null.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String nodeName) {
		writer.writeStartElement(prefix, nodeName, null);
		writer.writeUriAttribute("form:value", NameValidator.formatDateTime(value.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeUriAttribute("form:current-value", NameValidator.formatDateTime(currentValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeUriAttribute("form:min-value", NameValidator.formatDateTime(minValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeUriAttribute("form:max-value", NameValidator.formatDateTime(maxValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		if (name != null) {
			writer.writeUriAttribute("form:name", name);
		}
		if (controlImplementation != null) {
			writer.writeUriAttribute("form:control-implementation", controlImplementation);
		}
		writer.writeUriAttribute("form:id", id);
		if (bind != null) {
			writer.writeUriAttribute("xforms:bind", bind);
		}
		// attributes equal to their defaults are not written
		if (disabled) writer.writeUriAttribute("form:disabled", disabled  ? "true" : "false");
		// Only a maxLength other than 4294967295 is written, e.g. 255 gives form:max-length="255";
		// tabIndex is likewise written only when its low 32 bits are nonzero.
		if ((maxLength & 4294967295l) != 4294967295l) writer.writeUriAttribute("form:max-length", NameValidator.formatUnsignedLong(maxLength));
		// Each boolean is written only when it differs from its resetFields default, so printable
		// and tabStop can only emit "false", and disabled, readonly and convertEmptyToNull only
		// "true".
		if (!printable) writer.writeUriAttribute("form:printable", printable  ? "true" : "false");
		if (readonly) writer.writeUriAttribute("form:readonly", readonly  ? "true" : "false");
		if ((tabIndex & 4294967295l) != (long)(0)) writer.writeUriAttribute("form:tab-index", NameValidator.formatUnsignedLong(tabIndex));
		if (!tabStop) writer.writeUriAttribute("form:tab-stop", tabStop  ? "true" : "false");
		if (title != null) {
			writer.writeUriAttribute("form:title", title);
		}
		if (convertEmptyToNull) writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull  ? "true" : "false");
		if (dataField != null) {
			writer.writeUriAttribute("form:data-field", dataField);
		}
		if (properties != null) {
			// properties is written with the form prefix and event-listeners with office, whatever
			// prefix was passed for this element.
			properties.writeContent("form", writer, "properties");
		}
		if (eventListeners != null) {
			eventListeners.writeContent("office", writer, "event-listeners");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	/**
	 * Assigned in initDelegates; each anonymous instance only supplies a fixed identifier string
	 * through getDelegateId.
	 */
	private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
	private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;

	@Override
	protected void initDelegates() {
		addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_DateElementData.AddPropertiesInternal()"; }
		};
		setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_DateElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)"; }
		};
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_DateElementData.AddEventListenersInternal()"; }
		};
		setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_DateElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)"; }
		};
	}
}
