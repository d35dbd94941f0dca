/*
 * Holds a form list box control element: its form attributes and xforms:bind, plus properties,
 * event-listeners and option children. parseContent reads the attributes first, converting
 * boolean, unsigned and list-source-type values. It then walks the child elements, keeping the
 * last properties and event-listeners and appending each option in order, and skips anything else.
 * writeContent emits the element under the caller's prefix and name, writing most attributes only
 * when set or different from the defaults in resetFields, then the children. One NameIndex serves
 * both passes, with child names at indexes 0 to 2 and prefixed attribute names at 3 to 19.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ListboxElement extends ElementBase
{
	/**
	 * Positions are load-bearing, since the switch cases below use them; the attribute entries
	 * carry their prefix because they are matched against the qualified name.
	 */
	private static final NameIndex attributeNames = new NameIndex("properties", "event-listeners",
			"option",
			"form:name",
			"form:control-implementation",
			"form:id",
			"xforms:bind",
			"form:disabled",
			"form:dropdown",
			"form:printable",
			"form:size",
			"form:tab-index",
			"form:tab-stop",
			"form:title",
			"form:bound-column",
			"form:data-field",
			"form:list-source",
			"form:list-source-type",
			"form:multiple",
			"form:xforms-list-source");

	public ListboxElement()
	{
		init();
	}

	public ListboxElement(XmlReader __self)
	{
		parseElement(__self);
	}

	private void readAttributes(XmlReader __self)
	{
		while (__self.moveToNextAttribute())
		{
			if ("xmlns".equals(__self.getPrefix()))
				continue;

			boolean __handled = true;
			// Example: form:dropdown="true" hits index 8 and sets dropdown through
			// NameValidator.toBoolean; names that miss, such as one written under another prefix,
			// are retried with the name from resolveName.
			switch (attributeNames.indexOf(__self.getName()))
			{
				case 3: name = __self.getValue(); break;
				case 4: controlImplementation = __self.getValue(); break;
				case 5: controlId = __self.getValue(); break;
				case 6: bind = __self.getValue(); break;
				case 7: disabled = NameValidator.toBoolean(__self.getValue()); break;
				case 8: dropdown = NameValidator.toBoolean(__self.getValue()); break;
				case 9: printable = NameValidator.toBoolean(__self.getValue()); break;
				// The mask keeps only the low 32 bits, so the stored long lies in 0..4294967295; a
				// conversion that yields the all-ones 32-bit pattern becomes 4294967295.
				case 10: size = NameValidator.toUInt32(__self.getValue()) & 0xFFFFFFFFL; break;
				case 11: tabIndex = NameValidator.toUInt32(__self.getValue()) & 0xFFFFFFFFL; break;
				case 12: tabStop = NameValidator.toBoolean(__self.getValue()); break;
				case 13: title = __self.getValue(); break;
				case 14: boundColumn = __self.getValue(); break;
				case 15: dataField = __self.getValue(); break;
				case 16: listSource = __self.getValue(); break;
				// The text is turned into the int code that writeContent later formats back with
				// ListSourceType.format.
				case 17: listSourceType = ListSourceType.parse(__self.getValue()); break;
				case 18: multiple = NameValidator.toBoolean(__self.getValue()); break;
				case 19: xformsListSource = __self.getValue(); break;
				default: __handled = false; break;
			}

			if (!__handled)
			{
				switch (attributeNames.indexOf(resolveName(__self)))
				{
					case 3: name = __self.getValue(); break;
					case 4: controlImplementation = __self.getValue(); break;
					case 5: controlId = __self.getValue(); break;
					case 6: bind = __self.getValue(); break;
					case 7: disabled = NameValidator.toBoolean(__self.getValue()); break;
					case 8: dropdown = NameValidator.toBoolean(__self.getValue()); break;
					case 9: printable = NameValidator.toBoolean(__self.getValue()); break;
					case 10: size = NameValidator.toUInt32(__self.getValue()) & 0xFFFFFFFFL; break;
					case 11: tabIndex = NameValidator.toUInt32(__self.getValue()) & 0xFFFFFFFFL; break;
					case 12: tabStop = NameValidator.toBoolean(__self.getValue()); break;
					case 13: title = __self.getValue(); break;
					case 14: boundColumn = __self.getValue(); break;
					case 15: dataField = __self.getValue(); break;
					case 16: listSource = __self.getValue(); break;
					case 17: listSourceType = ListSourceType.parse(__self.getValue()); break;
					case 18: multiple = NameValidator.toBoolean(__self.getValue()); break;
					case 19: xformsListSource = __self.getValue(); break;
				}
			}
		}
		__self.moveToElement();
	}

	@Override protected void resetFields()
	{
	  // These defaults mirror the guards in writeContent: printable and tabStop start true, and
	  // size starts at the 32-bit maximum 4294967295, so none of them is written unless it
	  // changes.
	  disabled = false;
	  dropdown = false;
	  printable = true;
	  size = 4294967295L;
	  tabIndex = 0L;
	  tabStop = true;
	  listSourceType = 0;
	  multiple = false;
	  // A fresh list, so options from an earlier parse are not carried over.
	  options = new List<FormOptionElement>();
	}

	@Override protected void parseContent(XmlReader __self) 
	{
		// Captured before readAttributes moves the reader; it identifies the end tag that stops
		// the loop.
		String __parent = __self.getLocalName();

		readAttributes(__self);

		// A self-closing list box has no children, so reading further would consume sibling nodes.
		if (__self.isEmptyElement())
			return;

		boolean __skipRead = false;
		for (;;)
		{
			// after a skip the reader already stands on the next node
			if (!(__skipRead && !__self.isEof() || __self.read()))
				break;
			__skipRead = false;

			// 15 = end element, 1 = element
			if (__self.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(__self.getLocalName(), __parent))
				break;

			if (__self.getNodeType() != 1)
				continue;

			// Child elements are matched by local name against indexes 0 to 2; an attribute name
			// at a higher index cannot match a local name, since those entries carry a prefix.
			switch (attributeNames.indexOf(__self.getLocalName()))
			{
				case 0: properties = new PropertiesElement(__self); // properties
					continue;
				case 1: eventListeners = new EventListenersParser(__self); // event-listeners
					continue;
				// Options accumulate in document order, and writeContent emits them in the same
				// order.
				case 2: options.addItem(new FormOptionElement(__self)); // option
					continue;
			} // switch

			// Unknown children are skipped whole, and the flag stops the next pass from reading
			// past the node skip() already moved to.
			__self.skip();
			__skipRead = true;
		} // for
	}

	@Override public void writeContent(String __namespace, OoxmlRelationshipWriter __self, String __name) 
	{
		// No namespace URI is passed, so the prefix in __namespace must already be bound when this
		// element is written.
		__self.writeStartElement(__namespace, __name, null);

			if (name != null) __self.writeUriAttribute("form:name", name);
			if (controlImplementation != null) __self.writeUriAttribute("form:control-implementation", controlImplementation);
			__self.writeUriAttribute("form:id", controlId);
			if (bind != null) __self.writeUriAttribute("xforms:bind", bind);
			// Booleans are written only when they differ from their default, so each ternary emits
			// the non-default text: disabled true gives "true", printable false gives "false".
			if (disabled) __self.writeUriAttribute("form:disabled", disabled ? "true" : "false");
			if (dropdown) __self.writeUriAttribute("form:dropdown", dropdown ? "true" : "false");
			if (!printable) __self.writeUriAttribute("form:printable", printable ? "true" : "false");
			// size is written unless it still holds the 32-bit maximum; for example, size 10
			// writes form:size="10".
			if ((size & 0xFFFFFFFFL) != 4294967295L) __self.writeUriAttribute("form:size", NameValidator.formatUInt32(size));
			if ((tabIndex & 0xFFFFFFFFL) != 0L) __self.writeUriAttribute("form:tab-index", NameValidator.formatUInt32(tabIndex));
			if (!tabStop) __self.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
			if (title != null) __self.writeUriAttribute("form:title", title);
			if (boundColumn != null) __self.writeUriAttribute("form:bound-column", boundColumn);
			if (dataField != null) __self.writeUriAttribute("form:data-field", dataField);
			if (listSource != null) __self.writeUriAttribute("form:list-source", listSource);
			// Code 0 is the default and produces no attribute.
			if (listSourceType != 0) __self.writeUriAttribute("form:list-source-type", ListSourceType.format(listSourceType));
			if (multiple) __self.writeUriAttribute("form:multiple", multiple ? "true" : "false");
			if (xformsListSource != null) __self.writeUriAttribute("form:xforms-list-source", xformsListSource);

			// Children use fixed prefixes: properties and option go under form, event-listeners
			// under office.
			if (properties != null) properties.writeContent("form", __self, "properties");
			if (eventListeners != null) eventListeners.writeContent("office", __self, "event-listeners");
			List.Enumerator<FormOptionElement> enumerator = options.iterator();
			try
			{
				while (enumerator.hasNext())
					enumerator.next().writeContent("form", __self, "option");
			}
			finally
			{
				// Disposal runs in finally, so the enumerator is released even if writing an
				// option throws.
				if (TypeUtil.isInstanceOf(enumerator, IDisposable.class))
					enumerator.dispose();
			}
		__self.writeEndElement();
	}

	private String name;
	private String controlImplementation;
	private String controlId;
	private String bind;
	private boolean disabled;
	private boolean dropdown;
	private boolean printable;
	private long size;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private String boundColumn;
	private String dataField;
	private String listSource;
	private int listSourceType;
	private boolean multiple;
	private String xformsListSource;
	private PropertiesElement properties;
	private EventListenersParser eventListeners;
	private List<FormOptionElement> options;

	/**
	 * No child objects are created up front; properties and eventListeners stay null unless parsed
	 * and are then left out on write.
	 */
	@Override protected void onConstructed() {}

	private PropertiesElement.AddPropertyDelegate propertiesAdder;
	private PropertiesElement.SetPropertiesDelegate propertiesSetter;
	private EventListenersParser.ListenerAddDelegate eventListenersAdder;
	private EventListenersParser.ListenerAppendDelegate eventListenersSetter;
	private FormOptionElement.OptionAdder optionAdder;
	private FormOptionElement.OptionSetter optionSetter;

	/**
	 * Each delegate here only reports an identifier string through getDelegateId.
	 */
	@Override protected void initDelegates()
	{
		propertiesAdder = new PropertiesElement.AddPropertyDelegate()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.AddPropertiesInternal()";
			}
		};
		propertiesSetter = new PropertiesElement.SetPropertiesDelegate()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};
		eventListenersAdder = new EventListenersParser.ListenerAddDelegate()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.AddEventListenersInternal()";
			}
		};
		eventListenersSetter = new EventListenersParser.ListenerAppendDelegate()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		optionAdder = new FormOptionElement.OptionAdder()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.AddOptionInternal()";
			}
		};
		optionSetter = new FormOptionElement.OptionSetter()
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.AppendOptionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_OptionElementData)";
			}
		};
	}
}
