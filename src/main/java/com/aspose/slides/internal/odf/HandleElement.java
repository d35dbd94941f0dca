/*
 * Holds the attributes of a handle element and reads them from or writes them to markup: position,
 * polar, map, three flags and three ranges. String attributes are kept as read, with null meaning
 * absent. invx, invy and switch are stored as BooleanFlag2 codes, where 0 means absent. Parsing
 * reads attributes only and skips every child element. Writing emits the present attributes in a
 * fixed order inside an otherwise empty element. Only position and xrange can be changed after
 * construction, through their setters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HandleElement extends ElementBase
{
    /**
     * Indices 0 to 8 match the switch cases below: for example 0 is position, 3 is invx, 5 is
     * switch and 8 is radiusrange. Unlike the fill table, index 0 here is an attribute.
     */
    private static final NameIndex handleNames = new NameIndex("position", "polar", "map", "invx", "invy", "switch", "xrange", "yrange", "radiusrange");
    private String position;
    private String polar;
    private String map;
    private int invX;
    private int invY;
    /**
     * Holds the switch attribute; switch is a Java keyword, so the field cannot take that name.
     */
    private int swtch;
    private String xRange;
    private String yRange;
    private String radiusRange;

    public HandleElement()
    {
        init();
    }

    public HandleElement(XmlReader r)
    {
        parseElement(r);
    }

    /**
     * Stores each recognised attribute; unknown names are dropped, and a name given twice keeps
     * its last value. Local names are tried first, and resolveName(r) only when they fail. The
     * reader ends back on the element.
     */
    private void ReadHandleAttributes(XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            if ("xmlns".equals(r.getQualifiedName()))
            {
                continue;
            }

            boolean __flag = true;
            // No prefix test is made here, so any attribute whose local name is in the table lands
            // in the field whatever its prefix. For example, a prefixed position is stored the
            // same as a plain one.
            switch (handleNames.indexOf(r.getLocalName()))
            {
                case 0:
                    position = r.getValue();
                    break;
                case 1:
                    polar = r.getValue();
                    break;
                case 2:
                    map = r.getValue();
                    break;
                case 3:
                    // Example: invx is converted by BooleanFlag2.parse and written back with
                    // BooleanFlag2.format, so the output uses that helper's spelling, not
                    // necessarily the input's.
                    invX = BooleanFlag2.parse(r.getValue());
                    break;
                case 4:
                    invY = BooleanFlag2.parse(r.getValue());
                    break;
                case 5:
                    swtch = BooleanFlag2.parse(r.getValue());
                    break;
                case 6:
                    xRange = r.getValue();
                    break;
                case 7:
                    yRange = r.getValue();
                    break;
                case 8:
                    radiusRange = r.getValue();
                    break;
                default:
                    __flag = false;
                    break;
            }

            if (!__flag)
            {
                switch (handleNames.indexOf(resolveName(r)))
                {
                    case 0:
                        position = r.getValue();
                        break;

                    case 1:
                        polar = r.getValue();
                        break;

                    case 2:
                        map = r.getValue();
                        break;

                    case 3:
                        invX = BooleanFlag2.parse(r.getValue());
                        break;

                    case 4:
                        invY = BooleanFlag2.parse(r.getValue());
                        break;

                    case 5:
                        swtch = BooleanFlag2.parse(r.getValue());
                        break;

                    case 6:
                        xRange = r.getValue();
                        break;

                    case 7:
                        yRange = r.getValue();
                        break;

                    case 8:
                        radiusRange = r.getValue();
                        break;

                }
            }
        }

        // Puts the reader back on the element so that isEmptyElement and the child loop in
        // parseContent see the element, not its last attribute.
        r.moveToOwnerElement();
    }

    @Override
    protected void resetFields()
    {
        // Only the three coded flags need resetting; string fields rely on null as their absent
        // value.
        invX = 0;
        invY = 0;
        swtch = 0;
    }

    @Override
    protected void parseContent(XmlReader r)
    {
        // Captured before the attributes are visited, then matched against end tags.
        String elemName = r.getName();
        ReadHandleAttributes(r);

        if (r.isEmptyElement())
        {
            return;
        }

        boolean skipCtxRead = false;
        __while:
        while ((true)) {
            do
            {
                // After a skip, readNext runs only when isPositioned() is true, since skip already
                // moved the reader onward.
                if ((!skipCtxRead || r.isPositioned()))
                {
                    if (!r.readNext())
                    {
                        break __while;
                    }
                }

                skipCtxRead = false;
                if (r.getNodeType() == XmlNodeKind.EndElement && (StringUtil.isEqual(r.getName(), elemName)))
                {
                    break __while;
                }

                switch (r.getNodeType())
                {
                    // node type 1: element
                    case 1:
                        handleNames.indexOf(r.getName());
                        {
                            // Every child element is skipped with its subtree; a handle keeps no
                            // child content.
                            r.skip();
                            skipCtxRead = true;
                        }
                        break;

                }
            } while (false);
        }

    }

    /**
     * Null removes position from the written output.
     */
    public final void setPosition(String value) { position = value; }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String qName)
    {
        w.writeStartElement(prefix, qName, null);
        if (position != null)
        {
            w.writeUriAttribute("position", position);
        }

        if (polar != null)
        {
            w.writeUriAttribute("polar", polar);
        }

        if (map != null)
        {
            w.writeUriAttribute("map", map);
        }

        // Flags are written only when non-zero, so a flag that parsed to 0 is dropped on output.
        if (invX != 0)
        {
            w.writeUriAttribute("invx", BooleanFlag2.format(invX));
        }

        if (invY != 0)
        {
            w.writeUriAttribute("invy", BooleanFlag2.format(invY));
        }

        if (swtch != 0)
        {
            w.writeUriAttribute("switch", BooleanFlag2.format(swtch));
        }

        if (xRange != null)
        {
            w.writeUriAttribute("xrange", xRange);
        }

        if (yRange != null)
        {
            w.writeUriAttribute("yrange", yRange);
        }

        if (radiusRange != null)
        {
            w.writeUriAttribute("radiusrange", radiusRange);
        }

        // No child is ever written, so the element comes out empty apart from its attributes.
        w.writeEndElement();
    }

    /**
     * Null removes xrange from the written output.
     */
    public final void setXRange(String value) { xRange = value; }

    public static abstract class HandleAppender extends Delegate
    {
    }

    /**
     * Delegate whose create() supplies a new HandleElement; no implementation of it appears in
     * this class.
     */
    public static abstract class HandleFactory extends Delegate
    {
        public abstract HandleElement create();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
