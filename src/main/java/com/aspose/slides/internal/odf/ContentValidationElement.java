/*
 * Reads and writes a table content-validation element. parseContent first copies the five table
 * attributes into fields through readAttributes. It then walks the child elements until the
 * matching end tag, building a help message, an error message, an error macro and event listeners
 * from the reader and skipping anything else. writeContent emits the same data back, leaving out
 * attributes that are null or still at their reset defaults and writing only the children that are
 * present. resetFields supplies the defaults that writeContent compares against, and onConstructed
 * supplies the error macro that writeContent always writes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

public class ContentValidationElement extends ElementBase {
    /**
     * Marker delegate types with no members; ContentValidationsElement declares its append and add
     * handler fields with these types.
     */
    public abstract static class AppendDelegate extends Delegate
    {
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    /**
     * The display-list value that resetFields restores; writeContent leaves table:display-list out
     * while the field still equals it.
     */
    public static final int defaultDisplayList = SortOrder.parseSort("unsorted");

	/**
	 * One lookup table serves two roles. Indices 0 to 3 are child element local names matched in
	 * parseContent, and indices 4 to 8 are prefixed attribute names matched in readAttributes, so
	 * the case numbers in every switch below depend on this exact order.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"help-message",
		"error-message",
		"error-macro",
		"event-listeners",
		"table:name",
		"table:condition",
		"table:base-cell-address",
		"table:allow-empty-cell",
		"table:display-list");

	private TableHelpMessage helpMessage;
	private AnimationChildNode errorMessage;
	private Execute errorMacro;
	private EventListenersParser eventListeners;
    private TableHelpMessage.HelpMessageFactory addHelpMessageHandler;
    private String name;
    private TableHelpMessage.HelpMessageBase setHelpMessageHandler;
    private String condition;
    /**
     * Set to true by resetFields; writeContent only ever writes the false case.
     */
    private boolean allowEmptyCell;
    private String baseCellAddress;
    private EventListenersParser.ListenerAddDelegate addEventListenersHandler;
    private int displayList;
    private EventListenersParser.ListenerAppendDelegate setEventListenersHandler;
    private AnimationChildNode.NamedValueFactory addErrorMessageHandler;

	/**
	 * Creates an element without input by going through the base init; the XmlReader overload
	 * parses an element instead.
	 */
	public ContentValidationElement() {
		this.init();
	}

    @Override
    protected void onConstructed()
    {
		// writeContent dereferences errorMacro with no null check; this default is what gets
		// written unless a parsed error-macro child replaces it.
		errorMacro = new Execute();
    }

	public ContentValidationElement(XmlReader xmlReader) {
		this.parseElement(xmlReader);
	}

    /**
     * Creates the error message on demand for addErrorMessageHandler. Only the name
     * "error-message" (index 1) is accepted, and a second call throws because the field is already
     * set, so at most one error message is created this way.
     */
    private AnimationChildNode addErrorMessage(String elementName)
    {
        if (this.errorMessage != null)
        {
            throw new com.aspose.slides.exceptions.Exception("ErrorMessage already is initialized.");
        }

        switch (attributeNames.indexOf(elementName))
        {
            case 1:
                this.errorMessage = new AnimationChildNode("error-message", new ValidationMessage());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
        }

        return this.errorMessage;
    }

	/**
	 * Walks every attribute of the current element, ignoring namespace declarations with the xmlns
	 * prefix, then returns the reader to the element so parseContent can test isEmptyElement and
	 * read children.
	 */
	private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }

            // The first switch matches the qualified name as written, for example table:condition.
            // When that fails, the name from resolveName is tried against the same indices, and
            // attributes matching neither are dropped.
            boolean isBase = true;
            switch (attributeNames.indexOf(xmlReader.getName()))
            {
                case 4:
                    this.name = xmlReader.getValue();
                    break;
                case 5:
                    this.condition = xmlReader.getValue();
                    break;
                case 6:
                    this.baseCellAddress = xmlReader.getValue();
                    break;
                case 7:
                    this.allowEmptyCell = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 8:
                    this.displayList = SortOrder.parseSort(xmlReader.getValue());
                    break;
                default:
                    isBase = false;
                    break;
            }

            if (!isBase)
            {
                switch (attributeNames.indexOf(resolveName(xmlReader)))
                {
                    case 4:
                        name = xmlReader.getValue();
                        break;
                    case 5:
                        condition = xmlReader.getValue();
                        break;
                    case 6:
                        baseCellAddress = xmlReader.getValue();
                        break;
                    case 7:
                        allowEmptyCell = NameValidator.toBoolean(xmlReader.getValue());
                        break;
                    case 8:
                        displayList = SortOrder.parseSort(xmlReader.getValue());
                        break;
                }
            }
        }
        xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// allowEmptyCell starts true, matching the writer's rule of emitting the attribute only
		// when false; displayList starts at the unsorted default.
		allowEmptyCell = true;
		displayList = ContentValidationElement.defaultDisplayList;
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		// Captured before readAttributes moves the reader; the child loop stops at an end element
		// with this local name.
		String thisTag = xmlReader.getLocalName();
		readAttributes(xmlReader);

        // A self-closing element has no children and no end tag, so reading on would consume the
        // parent's next node.
        if (xmlReader.isEmptyElement())
        {
            return;
        }

		// after skip() the reader already stands on the next node
		boolean skipped = false;
		// After skip() the reader already sits on the following node, so read() runs only if that
		// is end of file, where its false result ends the loop; otherwise read() advances as
		// usual.
		while ((skipped && !xmlReader.isEof() || xmlReader.read())
			&& (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getLocalName(), thisTag)))
        {
			skipped = false;
			if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
				continue;
			}

			// Children are matched by local name, so these entries match whatever prefix the
			// document uses. Each known child replaces any earlier one of the same kind and is
			// built from the current reader position; unknown elements are skipped whole.
			switch (attributeNames.indexOf(xmlReader.getLocalName()))
            {
				case 0:
                    this.helpMessage = new TableHelpMessage(xmlReader);
					continue;
				case 1:
                    this.errorMessage = new AnimationChildNode("error-message", new ValidationMessage(xmlReader));
					continue;
				case 2:
                    this.errorMacro = new Execute(xmlReader);
					continue;
				case 3:
                    this.eventListeners = new EventListenersParser(xmlReader);
					continue;
				default:
					xmlReader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        // Attributes come straight after the start element because an XML writer accepts them only
        // before child content. table:name is written unconditionally; the other attributes are
        // left out when null or at their defaults.
        writer.writeStartElement(prefix, name, null);
        writer.writeUriAttribute("table:name", this.name);
        if (this.condition != null)
        {
            writer.writeUriAttribute("table:condition", this.condition);
        }

        if (this.baseCellAddress != null)
        {
            writer.writeUriAttribute("table:base-cell-address", this.baseCellAddress);
        }

        if (!this.allowEmptyCell)
        {
            // Reached only when allowEmptyCell is false, so this always writes "false"; a true
            // value produces no attribute and reads back as the same default.
            writer.writeUriAttribute("table:allow-empty-cell", allowEmptyCell ? "true" : "false");
        }

        if (this.displayList != ContentValidationElement.defaultDisplayList)
        {
            writer.writeUriAttribute("table:display-list", SortOrder.formatSort(displayList));
        }

        if (this.helpMessage != null)
        {
            helpMessage.writeContent("table", writer, "help-message");
        }

        if (this.errorMessage != null)
        {
            // Writes only when the stored name maps to index 1, casting the value to
            // ValidationMessage; both addErrorMessage and parseContent create nodes named
            // "error-message", so either source takes this branch.
            switch (attributeNames.indexOf(errorMessage.getName()))
            {
                case 1:
                    ((ValidationMessage)errorMessage.getValue()).writeContent("table", writer, errorMessage.getName());
                    break;
            }

        }

        // Always written, so the default from onConstructed appears in the output when no
        // error-macro child was parsed.
        errorMacro.writeContent("table", writer, "error-macro");
        if (this.eventListeners != null)
        {
            // Event listeners go out under the office prefix, while the other children use table.
            eventListeners.writeContent("office", writer, "event-listeners");
        }

        writer.writeEndElement();
	}

    @Override
    protected void initDelegates()
    {
		// Each handler supplies only an identifier string through getDelegateId;
		// addErrorMessageHandler is the only one with behaviour, forwarding create to
		// addErrorMessage.
		addHelpMessageHandler = new TableHelpMessage.HelpMessageFactory() {
		    @Override
		    public String getDelegateId() {
			   return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.AddHelpMessageInternal()";
		    }
		};
		setHelpMessageHandler = new TableHelpMessage.HelpMessageBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.SetHelpMessageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HelpMessageElementData)";
			}
		};
		addEventListenersHandler = new EventListenersParser.ListenerAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.AddEventListenersInternal()";
			}
		};
		setEventListenersHandler = new EventListenersParser.ListenerAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		addErrorMessageHandler = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String elementName) {
				return ContentValidationElement.this.addErrorMessage(elementName);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.AddErrorMessageInternal(System.String)";
			}
		};
    }
}
