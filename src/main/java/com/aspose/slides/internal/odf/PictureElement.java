/*
 * Reads and writes a picture element that has a GUID id, the returnToParent, imageType,
 * transitionDur and showBg attributes, and the blipFill and spPr children. The reader constructor
 * goes through parseElement to parseContent, which reads the attributes and then replaces fill or
 * shapeProperties as those children are met. resetFields sets the attribute defaults, and
 * onConstructed supplies empty fill and shape properties. writeContent always writes the id and
 * both children, and writes the other attributes only when they differ from their defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PictureElement extends ElementBase {
    
    // Indices 0-1 are child elements, 2-6 are attributes
    private static final NameIndex attributeNames = new NameIndex( 
    		"blipFill", 
    		"spPr", 
    		"id", 
    		"returnToParent", 
    		"imageType", 
    		"transitionDur", 
    		"showBg" 
    );
    /**
     * writeContent omits imageType when it equals this value, and resetFields restores it.
     */
    public static final int defaultImageType = ImageTypeValues.parse("preview");
    // Attributes
    @Override 
    protected void resetFields() {
        // Copies the empty GUID into the existing shapeId object instead of replacing it. The
        // field initializer has run before any constructor body, so shapeId is not null here.
        // transitionDuration is not reset and stays null unless it is set.
        Guid.EMPTY.copyTo(shapeId);
        returnToParent = true;
        imageType = defaultImageType;
        showBackground = true;
    }

    // Children
    private BlipFillProperties fill;
    private ShapeProperties shapeProperties;
    /**
     * Mutable value object: copyShapeIdTo and resetFields change it in place, while parsing an id
     * attribute replaces it with a new Guid.
     */
    private Guid shapeId = new Guid();
    private boolean returnToParent;
    private int imageType;
    private String transitionDuration;
    private boolean showBackground;

    public PictureElement() {
        init();
    }

    public PictureElement(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void initDelegates() {

    }

    /**
     * Attributes are matched by local name first and then by the name from resolveName, with the
     * same five cases handled in both switches; indices 0 and 1 and unknown names are ignored.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean parsed = true;
            final NameIndex attr = attributeNames;
            String tempVar = reader.getLocalName();
            switch (attr.indexOf(tempVar)) {
                default:
                    parsed = false;
                    break;
                case 2:
                    // Replaces the reference, so a Guid obtained earlier from getShapeId does not
                    // see the parsed value.
                    shapeId = new Guid(reader.getValue());
                    break;
                case 3:
                    returnToParent = NameValidator.toBoolean(reader.getValue());
                    break;
                case 4:
                    imageType = ImageTypeValues.parse(reader.getValue());
                    break;
                case 5:
                    transitionDuration = reader.getValue();
                    break;
                case 6:
                    showBackground = NameValidator.toBoolean(reader.getValue());
                    break;
            }

            if (!parsed) {
                final NameIndex attr2 = attributeNames;
                String tempVar2 = resolveName(reader);
                switch (attr2.indexOf(tempVar2)) {
                    case 2:
                        shapeId = new Guid(reader.getValue());
                        break;
                    case 3:
                        returnToParent = NameValidator.toBoolean(reader.getValue());
                        break;
                    case 4:
                        imageType = ImageTypeValues.parse(reader.getValue());
                        break;
                    case 5:
                        transitionDuration = reader.getValue();
                        break;
                    case 6:
                        showBackground = NameValidator.toBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Puts the reader back on the element so that parseContent can test isEmptyElement and
        // read the children.
        reader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured before parseAttributes moves the reader, because the loop ends only at an end
        // tag with this exact qualified name.
        String name = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip(), which already leaves the reader on the next node
        boolean read = false;
        do {
            // A node is read on each pass unless skip() has already advanced the reader, except at
            // EOF, where a failed read() ends the loop.
            if (!read || reader.isEof()) {
                if (!reader.read()) {
                    break;
                }
            }
            read = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.areEqual(reader.getName(), name)) {
                    break;
                }
            } else if (reader.getNodeType() == XmlNodeKind.Element) {
                final NameIndex names = attributeNames;
                String tempVar = reader.getLocalName();
                switch (names.indexOf(tempVar)) {
                    case 0: {
                        // A parsed child replaces the current one, so if blipFill appears twice
                        // the last one is kept.
                        fill = new BlipFillProperties(reader);
                    }
                    break;
                    case 1: {
                        shapeProperties = new ShapeProperties(reader);
                    }
                    break;
                    default: {
                        // skip() consumes the whole unknown subtree, and read stops the next pass
                        // from discarding the node after it.
                        reader.skip();
                        read = true;
                    }
                    break;
                }
            }
        }
        while (true);
    }

    /**
     * Copies the argument's value into this element's own Guid, so the argument stays unchanged
     * and later edits to it do not affect this element.
     */
    public final void copyShapeIdTo(Guid shapeId) {
        shapeId.copyTo(this.shapeId);
    }

    public final BlipFillProperties getFill() {
        return fill;
    }

    public final ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    public final String getTransitionDuration() {
        return transitionDuration;
    }

    public final void setTransitionDuration(String transitionDuration) {
        this.transitionDuration = transitionDuration;
    }

    public final boolean isReturnToParent() {
        return returnToParent;
    }

    public final void setReturnToParent(boolean returnToParent) {
        this.returnToParent = returnToParent;
    }

    /**
     * Returns the live object, so copying a value into it changes the id that writeContent emits.
     */
    public final Guid getShapeId() {
        return shapeId;
    }

    public final int getImageType() {
        return imageType;
    }

    public final void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public final boolean isShowBackground() {
        return showBackground;
    }

    public final void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    @Override
    protected void onConstructed() {
        // writeContent calls both children without null checks, so both must be present before
        // writing.
        fill = new BlipFillProperties();
        shapeProperties = new ShapeProperties();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The id is always written: the formatted GUID is upper-cased and wrapped in braces.
        writer.writeUriAttribute("id", StringUtil.concat("{", StringUtil.toUpper(NameValidator.formatGuid(shapeId.getValue())), "}"));

        // Written only when false, so the value emitted is always "0"; showBg below follows the
        // same rule.
        if (!returnToParent) {
            writer.writeUriAttribute("returnToParent", returnToParent ? "1" : "0");
        }

        if (imageType != defaultImageType) {
            writer.writeUriAttribute("imageType", ImageTypeValues.format(imageType));
        }

        if (transitionDuration != null) {
            writer.writeUriAttribute("transitionDur", transitionDuration);
        }

        if (!showBackground) {
            writer.writeUriAttribute("showBg", showBackground ? "1" : "0");
        }

        // The children use the fixed "p166" prefix whatever prefix the caller passes.
        fill.writeContent("p166", writer, "blipFill");
        shapeProperties.writeContent("p166", writer, "spPr");

        writer.writeEndElement();
    }
}
