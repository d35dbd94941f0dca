/*
 * Holds a style color: an optional val attribute and an ordered list of color transform children
 * such as tint, shade, alpha or hue adjustments. parseContent reads the attributes through
 * parseAttributes, then appends one named node per recognized child in document order.
 * writeContent writes val and then replays the list in that same order, so repeated transforms and
 * their sequence survive a round trip. addTransform, exposed through addTransformDelegate, appends
 * the same kinds of node on request. The transforms list is created in resetFields, and every
 * method that touches it depends on that having run.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StyleColorData
    extends ElementBase {

    /**
     * Marker base type with no members of its own. In the shown code its subclasses supply only an
     * identifier string.
     */
    public abstract static class StyleColorSetDelegate
        extends Delegate {
    }

    /**
     * Marker base type with no members; like the one above, its subclasses here only provide
     * getDelegateId.
     */
    public abstract static class ColorTransformDelegate
        extends Delegate {
    }

    //region Element names constants

    private final static NameIndex transformNames = new NameIndex(new String[]
    {
        "tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat",
        "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod",
        "blue", "blueOff", "blueMod", "gamma", "invGamma", "val"
    });

    //endregion
    //region Fields

    private String value;
    /**
     * Built in initDelegates, and its create calls land in addTransform.
     */
    private AnimationChildNode.NamedValueFactory addTransformDelegate;
    /**
     * Holds transforms in document or call order, duplicates included. It is assigned only in
     * resetFields, so it stays null until that has run.
     */
    private List<AnimationChildNode> transforms;

    //endregion
    //region Construction

    public StyleColorData() {
        init();
    }

    public StyleColorData(XmlReader baseReader) {
        // Fills the instance from the element the reader is on, through the inherited
        // parseElement.
        parseElement(baseReader);
    }

    //endregion
    //region Properties

    public final String getValue() {
        return value;
    }

    //endregion
    //region Private and internal methods

    private AnimationChildNode addTransform(String name) {
        AnimationChildNode transform;
        // Each known name gets a fresh, empty value of the type paired with it. Most take a
        // PercentageElement, hue and hueOff take a MinutesAnimation, and comp, inv, gray, gamma
        // and invGamma each have a type of their own. For example, "lumMod" is index 16 and
        // becomes a PercentageElement node named lumMod.
        switch (transformNames.indexOf(name)) {
            case 0:
                transform = new AnimationChildNode("tint", new PercentageElement());
                break;
            case 1:
                transform = new AnimationChildNode("shade", new PercentageElement());
                break;
            case 2:
                transform = new AnimationChildNode("comp", new EmptyElement4());
                break;
            case 3:
                transform = new AnimationChildNode("inv", new SkippedElementAlt());
                break;
            case 4:
                transform = new AnimationChildNode("gray", new IgnoredElementTwo());
                break;
            case 5:
                transform = new AnimationChildNode("alpha", new PercentageElement());
                break;
            case 6:
                transform = new AnimationChildNode("alphaOff", new PercentageElement());
                break;
            case 7:
                transform = new AnimationChildNode("alphaMod", new PercentageElement());
                break;
            case 8:
                transform = new AnimationChildNode("hue", new MinutesAnimation());
                break;
            case 9:
                transform = new AnimationChildNode("hueOff", new MinutesAnimation());
                break;
            case 10:
                transform = new AnimationChildNode("hueMod", new PercentageElement());
                break;
            case 11:
                transform = new AnimationChildNode("sat", new PercentageElement());
                break;
            case 12:
                transform = new AnimationChildNode("satOff", new PercentageElement());
                break;
            case 13:
                transform = new AnimationChildNode("satMod", new PercentageElement());
                break;
            case 14:
                transform = new AnimationChildNode("lum", new PercentageElement());
                break;
            case 15:
                transform = new AnimationChildNode("lumOff", new PercentageElement());
                break;
            case 16:
                transform = new AnimationChildNode("lumMod", new PercentageElement());
                break;
            case 17:
                transform = new AnimationChildNode("red", new PercentageElement());
                break;
            case 18:
                transform = new AnimationChildNode("redOff", new PercentageElement());
                break;
            case 19:
                transform = new AnimationChildNode("redMod", new PercentageElement());
                break;
            case 20:
                transform = new AnimationChildNode("green", new PercentageElement());
                break;
            case 21:
                transform = new AnimationChildNode("greenOff", new PercentageElement());
                break;
            case 22:
                transform = new AnimationChildNode("greenMod", new PercentageElement());
                break;
            case 23:
                transform = new AnimationChildNode("blue", new PercentageElement());
                break;
            case 24:
                transform = new AnimationChildNode("blueOff", new PercentageElement());
                break;
            case 25:
                transform = new AnimationChildNode("blueMod", new PercentageElement());
                break;
            case 26:
                transform = new AnimationChildNode("gamma", new SkipElement());
                break;
            case 27:
                transform = new AnimationChildNode("invGamma", new SkippedElement());
                break;
            default:
                // "val" (index 28) and any unknown name throw, so this path never puts an
                // attribute name or an unrecognized entry into the list.
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }

        // Appended, never replaced: calling this twice with "tint" leaves two tint nodes, which
        // are written in that order.
        transforms.addItem(transform);
        return transform;
    }

    private void parseAttributes(XmlReader baseReader) {
        final String EmptyNamespaceDef = "xmlns";

        while (baseReader.moveToNextAttribute()) {
            // Namespace declarations show up as attributes with the xmlns prefix and carry no data
            // for this element.
            if (EmptyNamespaceDef.equals(baseReader.getPrefix())) {
                continue;
            }

            boolean atrParsed = true;
            // Only index 28, the val attribute, is acted on. Any transform name that appears as an
            // attribute falls to default and goes on to the second lookup below.
            switch (transformNames.indexOf(baseReader.getName())) {
                case 28:
                    value = baseReader.getValue();
                    break;
                default:
                    atrParsed = false;
                    break;
            }

            if (!atrParsed) {
                // Second try with the name normalized by resolveName; an attribute that still does
                // not match is ignored.
                String normalizedAtrName = resolveName(baseReader);
                switch (transformNames.indexOf(normalizedAtrName)) {
                    case 28:
                        value = baseReader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Moves the reader back from the attributes to the element node, which the isEmptyElement
        // test and the read loop in parseContent rely on.
        baseReader.moveToElement();
    }

    //endregion
    //region Overrides

    @Override
    protected void resetFields() {
        // This is the only place transforms is created. Resetting swaps in an empty list and drops
        // every node collected before, while value is not touched here.
        transforms = new List<AnimationChildNode>();
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String localPropertyName) {
        writer.writeStartElement(nsPrefix, localPropertyName, null);

        String valueLocal = value;
        if (valueLocal != null) {
            // val is written only when it was read; otherwise the element carries no attributes.
            writer.writeUriAttribute("val", valueLocal);
        }

        // Walks the list in insertion order, so the output matches the order in which the
        // transforms were parsed or added.
        List.Enumerator<AnimationChildNode> localEnumerator1 = transforms.iterator();
        try {
            while (localEnumerator1.hasNext()) {
                AnimationChildNode property = localEnumerator1.next();
                String outName = "a";
                // Every node is written under the "a" prefix with its own stored name. The cast is
                // picked by that name, so the value type must match the one addTransform and
                // parseContent pair with it.
                switch (transformNames.indexOf(property.getName())) {
                    case 0:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 1:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 2:
                        ((EmptyElement4) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 3:
                        ((SkippedElementAlt) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 4:
                        ((IgnoredElementTwo) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 5:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 6:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 7:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 8:
                        ((MinutesAnimation) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 9:
                        ((MinutesAnimation) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 10:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 11:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 12:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 13:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 14:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 15:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 16:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 17:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 18:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 19:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 20:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 21:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 22:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 23:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 24:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 25:
                        ((PercentageElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 26:
                        ((SkipElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    case 27:
                        ((SkippedElement) property.getValue()).writeContent(outName, writer, property.getName());
                        break;
                    // Index 28 and unknown names write nothing. Neither can be in the list when
                    // only addTransform and parseContent fill it.
                    default:
                        break;
                }
            }
        }
        finally {
            // Disposal runs in a finally block, so the enumerator is released even if a write
            // throws, and only when it implements IDisposable.
            if (TypeHelper.isInstanceOf(localEnumerator1, IDisposable.class)) {
                localEnumerator1.dispose();
            }
        }

        // The end tag closes the element opened at the top, after the attribute and all
        // transforms.
        writer.writeEndElement();
    }

    @Override
    protected void parseContent(XmlReader baseReader) {
        // Remembered so that the loop can recognize this element's own end tag.
        String elementName = baseReader.getLocalName();

        parseAttributes(baseReader);
        // A self-closing element has only its val attribute, with no transforms to read.
        if (baseReader.isEmptyElement()) {
            return;
        }

        // set after Skip(), which already moves the reader to the next node
        boolean requireRead = false;

        // With requireRead set and not at end of file, read() is skipped because skip() has
        // already advanced the reader. Otherwise read() moves one node forward. The loop stops
        // when reading fails or the end tag with this element's local name comes up.
        while ((requireRead && !baseReader.isEof() || baseReader.read()) &&
            !(baseReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(
                baseReader.getLocalName(), elementName))) {
            requireRead = false;
            if (baseReader.getNodeType() == XmlNodeKind.Element) {
                int elementId = transformNames.indexOf(baseReader.getLocalName());
                // Each recognized transform is appended rather than stored in a field, so three
                // alpha children become three alpha nodes in that order. Every child constructor
                // receives the reader positioned on that child's start tag.
                switch (elementId) {
                    case 0:
                        transforms.addItem(new AnimationChildNode("tint", new PercentageElement(baseReader)));
                        break;
                    case 1:
                        transforms.addItem(new AnimationChildNode("shade", new PercentageElement(baseReader)));
                        break;
                    case 2:
                        transforms.addItem(new AnimationChildNode("comp", new EmptyElement4(baseReader)));
                        break;
                    case 3:
                        transforms.addItem(new AnimationChildNode("inv", new SkippedElementAlt(baseReader)));
                        break;
                    case 4:
                        transforms.addItem(new AnimationChildNode("gray", new IgnoredElementTwo(baseReader)));
                        break;
                    case 5:
                        transforms.addItem(new AnimationChildNode("alpha", new PercentageElement(baseReader)));
                        break;
                    case 6:
                        transforms.addItem(new AnimationChildNode("alphaOff", new PercentageElement(baseReader)));
                        break;
                    case 7:
                        transforms.addItem(new AnimationChildNode("alphaMod", new PercentageElement(baseReader)));
                        break;
                    case 8:
                        transforms.addItem(new AnimationChildNode("hue", new MinutesAnimation(baseReader)));
                        break;
                    case 9:
                        transforms.addItem(new AnimationChildNode("hueOff", new MinutesAnimation(baseReader)));
                        break;
                    case 10:
                        transforms.addItem(new AnimationChildNode("hueMod", new PercentageElement(baseReader)));
                        break;
                    case 11:
                        transforms.addItem(new AnimationChildNode("sat", new PercentageElement(baseReader)));
                        break;
                    case 12:
                        transforms.addItem(new AnimationChildNode("satOff", new PercentageElement(baseReader)));
                        break;
                    case 13:
                        transforms.addItem(new AnimationChildNode("satMod", new PercentageElement(baseReader)));
                        break;
                    case 14:
                        transforms.addItem(new AnimationChildNode("lum", new PercentageElement(baseReader)));
                        break;
                    case 15:
                        transforms.addItem(new AnimationChildNode("lumOff", new PercentageElement(baseReader)));
                        break;
                    case 16:
                        transforms.addItem(new AnimationChildNode("lumMod", new PercentageElement(baseReader)));
                        break;
                    case 17:
                        transforms.addItem(new AnimationChildNode("red", new PercentageElement(baseReader)));
                        break;
                    case 18:
                        transforms.addItem(new AnimationChildNode("redOff", new PercentageElement(baseReader)));
                        break;
                    case 19:
                        transforms.addItem(new AnimationChildNode("redMod", new PercentageElement(baseReader)));
                        break;
                    case 20:
                        transforms.addItem(new AnimationChildNode("green", new PercentageElement(baseReader)));
                        break;
                    case 21:
                        transforms.addItem(new AnimationChildNode("greenOff", new PercentageElement(baseReader)));
                        break;
                    case 22:
                        transforms.addItem(new AnimationChildNode("greenMod", new PercentageElement(baseReader)));
                        break;
                    case 23:
                        transforms.addItem(new AnimationChildNode("blue", new PercentageElement(baseReader)));
                        break;
                    case 24:
                        transforms.addItem(new AnimationChildNode("blueOff", new PercentageElement(baseReader)));
                        break;
                    case 25:
                        transforms.addItem(new AnimationChildNode("blueMod", new PercentageElement(baseReader)));
                        break;
                    case 26:
                        transforms.addItem(new AnimationChildNode("gamma", new SkipElement(baseReader)));
                        break;
                    case 27:
                        transforms.addItem(new AnimationChildNode("invGamma", new SkippedElement(baseReader)));
                        break;
                    // Index 28 ("val") and unknown names are skipped whole. requireRead then tells
                    // the loop that the reader already sits on the next node.
                    default:
                        requireRead = true;
                        baseReader.skip();
                        break;
                }
            }
        }
    }

    @Override
    protected void initDelegates() {
        // create forwards to addTransform, so transforms added through this factory go into the
        // same list that parseContent fills and raise the same error on unknown names.
        addTransformDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleColorElementData.AddColorTransformInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String elementName) {
                return addTransform(elementName);
            }
        };
    }

    @Override
    protected void onConstructed() {
    }

    //endregion
}
