package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * <p>
 * A string cache point: its index (the idx attribute) and its value (the v
 * element).
 * </p>
 */

public class StrValElementData extends ElementBase  {
	/**
	 * 
	 * <p>
	 * <see>StrValSetter</see> delegate. Used to set
	 * <see>StrValElementData</see> content.
	 * </p>
	 * 
	 */
	public abstract static class StrValSetter extends Delegate {

	}

	/**
	 * 
	 * <p>
	 * <see>StrValFactory</see> delegate. Used to create
	 * <see>StrValElementData</see> content.
	 * </p>
	 * 
	 */
	public abstract static class StrValFactory extends Delegate {

		/**
		 * <p>
		 * Factory method, which return a reference to the object.
		 * </p>
		 * 
		 * @return <see>StrValElementData</see>.
		 */
		public abstract StrValElementData create();
	}

	/**
	 * <p>
	 * Names of the v child element and the idx attribute.
	 * </p>
	 */
	private static final NameIndex childTags = new NameIndex("v", "idx");

    /**
     * <p>
     * Value of the idx attribute, the index of the point.
     * </p>
     */
    private long idx;
    /**
     * <p>
     * Text of the v element, the value of the point.
     * </p>
     */
    private String value;

    /**
     * <p>
     * Default initialization.
     * </p>
     */
    public StrValElementData() {
        // Builds an empty point. idx starts at 0 and value at null.
        init();
    }

    public StrValElementData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * <p>
     * Reads the idx attribute of the element.
     * </p>
     * 
     * @param reader Stream with data.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data and are passed over.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean _isParsed = false;
            // The attribute's local name is tried first. Only when it does not match is the name
            // from resolveName tried.
            switch (childTags.indexOf(reader.getAttributeLocalName())) {
                case 1: {
                    // The mask keeps the low 32 bits as an unsigned number, so idx stays in 0 to
                    // 4294967295. For example, a parsed result of -1 becomes 4294967295.
                    long value = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    this.setIdx(value);
                    _isParsed = true;
                    break;
                }
            }

            if (!_isParsed) {
                switch (childTags.indexOf(resolveName(reader))) {
                    case 1: {
                        long value = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                        this.setIdx(value);
                        break;
                    }
                }
            }
        }
        // Moves from the last attribute back to the element, so the isEmpty check in parseContent
        // applies to the element itself.
        reader.moveToContent();
    }

    /**
     * <p>
     * Sets <see>idx</see>.
     * </p>
     * 
     * @param _idx The index of the point.
     */
    public final void setIdx(long _idx) {
        idx = _idx;
    }

    /**
     * <p>
     * Initializes all fields of the object; there is nothing to initialize.
     * </p>
     */
    @Override
    protected void resetFields() {
    }

    /**
     * <p>
     * Reads and parses data provided by stream.
     * </p>
     * 
     * @param reader Stream with data.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        final String localName = reader.readName();

        // read attributes
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        nextNode:
        while (true) {
            // after a skipped element the current node is checked without reading
            boolean skipped = false;
            while ((skipped && !reader.isAtEnd() || reader.readNextNode())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.readName(), localName))) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue nextNode;
                }
                // Here only index 0, the v element, is a child. An element named idx is skipped
                // like any unknown one, and an attribute named v is ignored.
                switch (childTags.indexOf(reader.readName())) {
                    case 0: {
                        this.value = reader.readValue();
                        if (reader.isEmptyElement()) {
                            continue nextNode;
                        }
                        // The text of v may arrive as several nodes. Each node's value is appended
                        // until the end element, so "12" followed by "3" gives "123".
                        while (reader.getNodeType() != XmlNodeKind.EndElement) {
                            reader.readNextNode();
                            value = StringUtil.concat(value, reader.readValue());
                        }
                        continue nextNode;
                    }
                    default: {
                        reader.skipElement();
                        skipped = true;
                        continue;
                    }
                }
            }
            return;
        }
    }

    /**
     * <p>
     * Content property. Sets <see>value</see>.
     * </p>
     * 
     * @param _value Value that should be set.
     */
    public final void setValue(String _value) {
        value = _value;
    }

    /**
     * <p>
     * Writes the element with its idx attribute and v child.
     * </p>
     * 
     * @param namespace Namespace used for element.
     * @param writer Writer for element.
     * @param elementName Name of the element to serialize.
     */
    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);
        // idx is written before v because attributes must precede child content. A point whose idx
        // was never set writes 0.
        writer.writeUriAttribute("idx", NameValidator.format(this.getIdx()));
        writeTextNode("c", writer, "v", value, false);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final long getIdx() {
        return this.idx;
    }

    public final String getValue() {
        return this.value;
    }

}
