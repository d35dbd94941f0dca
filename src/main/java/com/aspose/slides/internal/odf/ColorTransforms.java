/*
 * Holds an integer val attribute plus an ordered list of named color transform children, reading
 * them from an XmlReader and writing them back as markup. Parsing goes through parseContent, which
 * reads attributes with readAttributes and then walks the child elements. Each recognised local
 * name becomes an AnimationChildNode that pairs the name with a typed value object, and
 * unrecognised children are skipped. The same name table drives three switches, in
 * createTransform, parseContent and writeContent, and their index-to-type pairings must stay in
 * step because writeContent casts each stored value to the type chosen for its name. The
 * transforms list is only created in resetFields, so that must run before any transform is added
 * or written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element with an integer val attribute and a list of color transforms.
 */
public class ColorTransforms extends ElementBase {
    
    /**
     * Lookup table shared by every switch in this class: positions 0 to 27 are the transform
     * element names and position 28 is the val attribute. The case numbers below are these
     * positions, so inserting or reordering a name shifts every case and breaks the pairing of
     * names with value types.
     */
    private static final com.aspose.slides.internal.util.NameIndex transformNames =
        new com.aspose.slides.internal.util.NameIndex("tint", "shade", "comp", "inv",
                                  "gray", "alpha", "alphaOff", "alphaMod",
                                  "hue", "hueOff", "hueMod", "sat",
                                  "satOff", "satMod", "lum", "lumOff",
                                  "lumMod", "red", "redOff", "redMod",
                                  "green", "greenOff", "greenMod", "blue",
                                  "blueOff", "blueMod", "gamma", "invGamma",
                                  "val");
    
    /**
     * Integer taken from the val attribute. resetFields sets it to 0, and writeContent also treats
     * 0 as not to be written.
     */
    private int value;
    /**
     * Factory returned by getTransformFactory. It is built in initDelegates and forwards each name
     * to createTransform.
     */
    private AnimationChildNode.NamedValueFactory transformFactory;
    /**
     * Transforms in document order. writeContent emits them in this order, and repeated names are
     * kept as separate entries.
     */
    private com.aspose.slides.Collections.Generic.List<AnimationChildNode> transforms;
    
    public ColorTransforms()
    {
        init();
    }
    
    public ColorTransforms(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }
    
    /**
     * Creates an empty transform whose value type is tied to name, appends it to transforms and
     * returns it so the caller can fill it in. For example, "hue" yields a node holding a new
     * MinutesAnimation. "val" (position 28) or any name outside the table falls to the default and
     * throws "Wrong element: " followed by the name, and nothing is added in that case.
     */
    private AnimationChildNode createTransform(String name)
    {
        AnimationChildNode transform;
        
        switch (transformNames.indexOf(name))
        {
            case 0:  transform = new AnimationChildNode("tint", new PercentageElement()); break;
            case 1:  transform = new AnimationChildNode("shade", new PercentageElement()); break;
            case 2:  transform = new AnimationChildNode("comp", new EmptyElement4()); break;
            case 3:  transform = new AnimationChildNode("inv", new SkippedElementAlt()); break;
            case 4:  transform = new AnimationChildNode("gray", new IgnoredElementTwo()); break;
            case 5:  transform = new AnimationChildNode("alpha", new PercentageElement()); break;
            case 6:  transform = new AnimationChildNode("alphaOff", new PercentageElement()); break;
            case 7:  transform = new AnimationChildNode("alphaMod", new PercentageElement()); break;
            case 8:  transform = new AnimationChildNode("hue", new MinutesAnimation()); break;
            case 9:  transform = new AnimationChildNode("hueOff", new MinutesAnimation()); break;
            case 10: transform = new AnimationChildNode("hueMod", new PercentageElement()); break;
            case 11: transform = new AnimationChildNode("sat", new PercentageElement()); break;
            case 12: transform = new AnimationChildNode("satOff", new PercentageElement()); break;
            case 13: transform = new AnimationChildNode("satMod", new PercentageElement()); break;
            case 14: transform = new AnimationChildNode("lum", new PercentageElement()); break;
            case 15: transform = new AnimationChildNode("lumOff", new PercentageElement()); break;
            case 16: transform = new AnimationChildNode("lumMod", new PercentageElement()); break;
            case 17: transform = new AnimationChildNode("red", new PercentageElement()); break;
            case 18: transform = new AnimationChildNode("redOff", new PercentageElement()); break;
            case 19: transform = new AnimationChildNode("redMod", new PercentageElement()); break;
            case 20: transform = new AnimationChildNode("green", new PercentageElement()); break;
            case 21: transform = new AnimationChildNode("greenOff", new PercentageElement()); break;
            case 22: transform = new AnimationChildNode("greenMod", new PercentageElement()); break;
            case 23: transform = new AnimationChildNode("blue", new PercentageElement()); break;
            case 24: transform = new AnimationChildNode("blueOff", new PercentageElement()); break;
            case 25: transform = new AnimationChildNode("blueMod", new PercentageElement()); break;
            case 26: transform = new AnimationChildNode("gamma", new SkipElement()); break;
            case 27: transform = new AnimationChildNode("invGamma", new SkippedElement()); break;
            default: throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }
        // Because the node is appended here, a created transform is part of the output even if the
        // caller never sets its value.
        transforms.addItem(transform);
        return transform;
    }
    
    /**
     * Reads the val attribute into value and ignores every other attribute. Each attribute is
     * first matched by its name as written and only then, if that fails, by resolveName, so either
     * form is enough. If several attributes match, the last one read wins.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carrying the xmlns prefix are never treated as data.
            if (!"xmlns".equals(reader.getPrefix()))
            {
                // Stops the fallback lookup from parsing the same attribute a second time when the
                // plain name already matched.
                boolean parsed = false;
                if (transformNames.indexOf(reader.getName()) == 28)
                {
                    parsed = true;
                    value = IntValConverter2.parse(reader.getValue());
                }
                
                if (!parsed && transformNames.indexOf(resolveName(reader)) == 28)
                {
                    value = IntValConverter2.parse(reader.getValue());
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, since parseContent
        // next calls isEmptyElement and read, which expect the reader on the element.
        reader.moveToElement();
    }
    
    /**
     * Restores the defaults: value 0 and a fresh empty transform list, which drops any transforms
     * held before.
     */
    @Override
    protected void resetFields()
    {
        this.value = 0;
        this.transforms = new com.aspose.slides.Collections.Generic.List<AnimationChildNode>();
    }
    
    /**
     * Stores the value without a range check. A value of 0 makes writeContent omit the val
     * attribute.
     */
    public final void setValue(int value)
    {
        this.value = value;
    }
    
    /**
     * Reads the attributes, then consumes child nodes until the end tag whose local name equals
     * this element's own. A self-closing element such as <x val="5"/> has no end tag, so the
     * method returns right after the attributes with no transforms. Recognised child elements are
     * added in order, and any other element is skipped whole.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before reading moves the reader on, so the matching end tag can be recognised
        // later.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        
        if (reader.isEmptyElement()) { return; }
        // set after a skip, which already moved the reader to the next node
        boolean canRead = false;
        // When canRead is true the reader already sits on an unread node, so read is not called
        // and that node is examined. Otherwise read advances the reader, and the loop ends when
        // read returns false.
        while ((canRead && !reader.isEof()) ||
               reader.read())
        {
            // Stops at this element's own closing tag. End tags with other names fall through to
            // the node-kind switch below and are passed over.
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)) { return; }
            
            // Only node kind 1 reaches the name dispatch. Every other kind clears canRead and
            // continues, so the next pass calls read.
            switch (reader.getNodeType())
            {
                case    1:  canRead = false; break;
                default:    canRead = false; continue;
            }
            
            AnimationChildNode transform;
            // Each case hands the reader to the new value's constructor and adds the node. The
            // name and value type here must match createTransform and the casts in writeContent.
            switch (transformNames.indexOf(reader.getLocalName()))
            {
                case  0: // tint
                    transforms.addItem(transform = new AnimationChildNode("tint", new PercentageElement(reader)));
                    break;
                
                case  1: // shade
                    transforms.addItem(transform = new AnimationChildNode("shade", new PercentageElement(reader)));
                    break;
                
                case  2: // comp
                    transforms.addItem(transform = new AnimationChildNode("comp", new EmptyElement4(reader)));
                    break;
                
                case  3: // inv
                    transforms.addItem(transform = new AnimationChildNode("inv", new SkippedElementAlt(reader)));
                    break;
                
                case  4: // gray
                    transforms.addItem(transform = new AnimationChildNode("gray", new IgnoredElementTwo(reader)));
                    break;
                
                case  5: // alpha
                    transforms.addItem(transform = new AnimationChildNode("alpha", new PercentageElement(reader)));
                    break;
                
                case  6: // alphaOff
                    transforms.addItem(transform = new AnimationChildNode("alphaOff", new PercentageElement(reader)));
                    break;
                
                case  7: // alphaMod
                    transforms.addItem(transform = new AnimationChildNode("alphaMod", new PercentageElement(reader)));
                    break;
                
                case  8: // hue
                    transforms.addItem(transform = new AnimationChildNode("hue", new MinutesAnimation(reader)));
                    break;
                
                case  9: // hueOff
                    transforms.addItem(transform = new AnimationChildNode("hueOff", new MinutesAnimation(reader)));
                    break;
                
                case 10: // hueMod
                    transforms.addItem(transform = new AnimationChildNode("hueMod", new PercentageElement(reader)));
                    break;
                
                case 11: // sat
                    transforms.addItem(transform = new AnimationChildNode("sat", new PercentageElement(reader)));
                    break;
                
                case 12: // satOff
                    transforms.addItem(transform = new AnimationChildNode("satOff", new PercentageElement(reader)));
                    break;
                
                case 13: // satMod
                    transforms.addItem(transform = new AnimationChildNode("satMod", new PercentageElement(reader)));
                    break;
                
                case 14: // lum
                    transforms.addItem(transform = new AnimationChildNode("lum", new PercentageElement(reader)));
                    break;
                
                case 15: // lumOff
                    transforms.addItem(transform = new AnimationChildNode("lumOff", new PercentageElement(reader)));
                    break;
                
                case 16: // lumMod
                    transforms.addItem(transform = new AnimationChildNode("lumMod", new PercentageElement(reader)));
                    break;
                
                case 17: // red
                    transforms.addItem(transform = new AnimationChildNode("red", new PercentageElement(reader)));
                    break;
                
                case 18: // redOff
                    transforms.addItem(transform = new AnimationChildNode("redOff", new PercentageElement(reader)));
                    break;
                
                case 19: // redMod
                    transforms.addItem(transform = new AnimationChildNode("redMod", new PercentageElement(reader)));
                    break;
                
                case 20: // green
                    transforms.addItem(transform = new AnimationChildNode("green", new PercentageElement(reader)));
                    break;
                
                case 21: // greenOff
                    transforms.addItem(transform = new AnimationChildNode("greenOff", new PercentageElement(reader)));
                    break;
                
                case 22: // greenMod
                    transforms.addItem(transform = new AnimationChildNode("greenMod", new PercentageElement(reader)));
                    break;
                
                case 23: // blue
                    transforms.addItem(transform = new AnimationChildNode("blue", new PercentageElement(reader)));
                    break;
                
                case 24: // blueOff
                    transforms.addItem(transform = new AnimationChildNode("blueOff", new PercentageElement(reader)));
                    break;
                
                case 25: // blueMod
                    transforms.addItem(transform = new AnimationChildNode("blueMod", new PercentageElement(reader)));
                    break;
                
                case 26: // gamma
                    transforms.addItem(transform = new AnimationChildNode("gamma", new SkipElement(reader)));
                    break;
                
                case 27: // invGamma
                    transforms.addItem(transform = new AnimationChildNode("invGamma", new SkippedElement(reader)));
                    break;
                
                // For an unknown element, skip has already moved the reader onto the next node, so
                // canRead stops the next pass from calling read and losing that node. For example,
                // in <x><a:foo/><a:tint/></x> foo is skipped, the reader lands on tint, and tint
                // is then added without an extra read.
                default: canRead = true; reader.skip(); continue;
            }
            // After a recognised child, the next pass must call read again.
            canRead = false;
        }
    }
    
    /**
     * Writes the start tag with the given prefix and name, then the val attribute only when value
     * is non-zero, then each transform as an "a"-prefixed child named by its stored name, then the
     * end tag. For value 0 and transforms [tint, lumMod], the output is the start tag, a tint
     * child, a lumMod child and the end tag, with no val attribute.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        
        // A val of 0 counts as unset, so an explicit val of 0 read from input is not written back.
        if (this.value != 0)
        {
            writer.writeUriAttribute("val", IntValConverter2.format(this.value));
        }
        
        // The loop runs inside try/finally so the enumerator is disposed when it supports
        // IDisposable, even if a child's writeContent throws.
        List.Enumerator<AnimationChildNode> enumerator = transforms.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode transform = enumerator.next();
                // Each cast matches the value type created for that name. A node whose name lies
                // outside positions 0 to 27 matches no case and is not written.
                switch(transformNames.indexOf(transform.getName()))
                {
                    case  0: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case  1: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case  2: ((EmptyElement4) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case  3: ((SkippedElementAlt) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case  4: ((IgnoredElementTwo) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case  5: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case  6: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case  7: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case  8: ((MinutesAnimation) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case  9: ((MinutesAnimation) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 10: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 11: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 12: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 13: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 14: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 15: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 16: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 17: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 18: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 19: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 20: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 21: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 22: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 23: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 24: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 25: ((PercentageElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 26: ((SkipElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                    case 27: ((SkippedElement) transform.getValue()).writeContent("a", writer, transform.getName()); break;
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeCheck.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
    
    /**
     * Builds transformFactory. Its anonymous class calls createTransform on this instance, so
     * every transform it creates lands in this object's list. getDelegateId returns a fixed
     * identifier string.
     */
    @Override
    protected void initDelegates()
    {
        transformFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return createTransform(name);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetColorElementData.AddColorTransformInternal(System.String)";
            }
        };
    }
    
    /**
     * Returns the factory assigned in initDelegates, which stays null until initDelegates has run.
     */
    public final AnimationChildNode.NamedValueFactory getTransformFactory() {
        return transformFactory;
    }
    
    public final int getValue() {
        return value;
    }
    
    /**
     * Returns the transforms as an array in list order. An empty list gives an empty array.
     */
    public final AnimationChildNode[] getTransforms() {
        return transforms.toArray(new AnimationChildNode[0]);
    }
}
