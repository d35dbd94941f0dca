/*
 * Holds one file form control, read and written like the date control but with every value kept as
 * raw text or a flag and no date parsing. parseContent calls readAttributes, which fills the
 * fields in up to two lookups per attribute, then reads properties and event-listeners children
 * until the matching end tag; writeContent writes the same set back. resetFields supplies the
 * defaults that writeContent compares against so that default-valued attributes are left out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FileElement extends ElementBase {

	/**
	 * Positions 0 and 1 are child element names and 2 to 14 are attribute names; every case label
	 * below depends on these positions, so reordering the list changes which field each name
	 * fills.
	 */
	private static final NameIndex attributeNames = new NameIndex(
			"properties", 
			"event-listeners", 
			"form:name", 
			"form:control-implementation", 
			"form:id", 
			"xforms:bind", 
			"form:current-value", 
			"form:disabled", 
			"form:max-length", 
			"form:printable", 
			"form:readonly", 
			"form:tab-index", 
			"form:tab-stop", 
			"form:title", 
			"form:value");

	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	/**
	 * currentValue and value keep the attribute text unparsed and are written back
	 * unconditionally.
	 */
	private String currentValue;
	private boolean disabled;
	/**
	 * Unsigned 32-bit values held in a long; 4294967295 for maxLength and 0 for tabIndex are the
	 * defaults that writeContent omits.
	 */
	private long maxLength;
	private boolean printable;
	private boolean readonly;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private String value;
	private PropertiesElement properties;
	private EventListenersParser eventListeners;

	public FileElement() {
		super();
		init();
	}

	public FileElement(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Stores each recognized attribute after a lookup on its local name, falling back to
	 * resolveName when that finds no position from 2 to 14; xmlns and unrecognized attributes are
	 * dropped.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) continue;
			boolean readed = true;
			switch (attributeNames.indexOf(reader.getAttributeLocalName())) {
				case 2:
					name = reader.getValue();
					break;
				case 3:
					controlImplementation = reader.getValue();
					break;
				case 4:
					id = reader.getValue();
					break;
				case 5:
					bind = reader.getValue();
					break;
				case 6:
					currentValue = reader.getValue();
					break;
				case 7:
					disabled = NameValidator.parseBoolean(reader.getValue());
					break;
				case 8:
					// Masking to the low 32 bits turns a sign-extended -1 into 4294967295, keeping
					// the field within 0..4294967295.
					maxLength = NameValidator.parseUnsignedInt(reader.getValue()) & 4294967295l;
					break;
				case 9:
					printable = NameValidator.parseBoolean(reader.getValue());
					break;
				case 10:
					readonly = NameValidator.parseBoolean(reader.getValue());
					break;
				case 11:
					tabIndex = NameValidator.parseUnsignedInt(reader.getValue()) & 4294967295l;
					break;
				case 12:
					tabStop = NameValidator.parseBoolean(reader.getValue());
					break;
				case 13:
					title = reader.getValue();
					break;
				case 14:
					value = reader.getValue();
					break;
				default:
					readed = false;
					break;
			}
			// The second switch mirrors the first case for case, so a new attribute must be added
			// to both.
			if (!readed) {
				// retry with the resolved attribute name
				switch (attributeNames.indexOf(resolveName(reader))) {
					case 2:
						name = reader.getValue();
						break;
					case 3:
						controlImplementation = reader.getValue();
						break;
					case 4:
						id = reader.getValue();
						break;
					case 5:
						bind = reader.getValue();
						break;
					case 6:
						currentValue = reader.getValue();
						break;
					case 7:
						disabled = NameValidator.parseBoolean(reader.getValue());
						break;
					case 8:
						maxLength = NameValidator.parseUnsignedInt(reader.getValue()) & 4294967295l;
						break;
					case 9:
						printable = NameValidator.parseBoolean(reader.getValue());
						break;
					case 10:
						readonly = NameValidator.parseBoolean(reader.getValue());
						break;
					case 11:
						tabIndex = NameValidator.parseUnsignedInt(reader.getValue()) & 4294967295l;
						break;
					case 12:
						tabStop = NameValidator.parseBoolean(reader.getValue());
						break;
					case 13:
						title = reader.getValue();
						break;
					case 14:
						value = reader.getValue();
						break;
					default:
						break;
				}

			}

		}
		// Moves back from the last attribute to the element so parseContent can test
		// isEmptyElement and read the children.
		reader.moveToElement();
	}

	/**
	 * Must match the checks in writeContent; string fields and children are not reset here.
	 */
	@Override
	protected void resetFields() {
		disabled = false;
		maxLength = 4294967295l;
		printable = true;
		readonly = false;
		tabIndex = (long)(0);
		tabStop = true;
	}

	/**
	 * nodeName is taken before the attributes so the loop stops only at the end tag with the same
	 * qualified name; an empty element returns after its attributes.
	 */
	@Override
	protected void parseContent(XmlReader reader) {
		String nodeName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean skipNodeRead = false;
		// After skip() the next node is examined without read(), unless it reports a value, in
		// which case read() moves past it.
		while ((skipNodeRead && !reader.hasValue()) || reader.read()) {
			skipNodeRead = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), nodeName)) break;
			if (reader.getNodeType() != XmlNodeKind.Element) continue;
			// The local name is cut after the first colon, e.g. form:properties gives properties;
			// with no colon indexOf gives -1, so substring(0) keeps the whole name.
			switch (attributeNames.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1))) {
				case 0:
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
	 * form:id, form:current-value and form:value are written even when null; the other strings
	 * only when set.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String nodeName) {
		writer.writeStartElement(prefix, nodeName, null);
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
		writer.writeUriAttribute("form:current-value", currentValue);
		// attributes equal to their defaults are not written
		if (disabled) writer.writeUriAttribute("form:disabled", disabled  ? "true" : "false");
		// Each attribute here is written only when it differs from its resetFields default, e.g. a
		// maxLength of 255 gives form:max-length="255", and printable can only emit "false".
		if ((maxLength & 4294967295l) != 4294967295l) writer.writeUriAttribute("form:max-length", NameValidator.formatUnsignedLong(maxLength));
		if (!printable) writer.writeUriAttribute("form:printable", printable  ? "true" : "false");
		if (readonly) writer.writeUriAttribute("form:readonly", readonly  ? "true" : "false");
		if ((tabIndex & 4294967295l) != (long)(0)) writer.writeUriAttribute("form:tab-index", NameValidator.formatUnsignedLong(tabIndex));
		if (!tabStop) writer.writeUriAttribute("form:tab-stop", tabStop  ? "true" : "false");
		if (title != null) {
			writer.writeUriAttribute("form:title", title);
		}
		writer.writeUriAttribute("form:value", value);
		if (properties != null) {
			// The children keep their fixed prefixes, form and office, whatever prefix this
			// element was given.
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
	 * Assigned in initDelegates; each anonymous instance only returns a fixed identifier string
	 * from getDelegateId.
	 */
	private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
	private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;

	@Override
	protected void initDelegates() {
		addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FileElementData.AddPropertiesInternal()"; }
		};
		setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FileElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)"; }
		};
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FileElementData.AddEventListenersInternal()"; }
		};
		setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FileElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)"; }
		};
	}

}
