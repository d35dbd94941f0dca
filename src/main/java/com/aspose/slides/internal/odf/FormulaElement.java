/*
 * Holds one formula string carried by the eqn attribute and reads it from or writes it to markup.
 * Parsing stores that attribute, ignores all others and skips every child element. Writing emits
 * the start tag, eqn when set, and the end tag. The nested FormulaFactory type lets a container
 * such as FormulasElement hand out new formula objects.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FormulaElement extends ElementBase
{
    /**
     * The only recognised name; index 0 is eqn.
     */
    private static final NameIndex formulaTag = new NameIndex("eqn");
    private String formula;

    public FormulaElement()
    {
        init();
    }

    public FormulaElement(XmlReader r)
    {
        parseElement(r);
    }

    /**
     * Unrecognised attributes are dropped, and a repeated eqn keeps its last value. The reader is
     * returned to the element at the end so parseContent can read on from it.
     */
    private void ReadFormulaAttributes(XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            if ("xmlns".equals(r.getQualifiedName()))
            {
                continue;
            }

            boolean __flag = true;
            // Looked up by local name first, then through resolveName(r) when that fails.
            switch (formulaTag.indexOf(r.getLocalName()))
            {
                case 0:
                    formula = r.getValue();
                    break;

                default:
                    __flag = false;
                    break;
            }

            if (!__flag)
            {
                switch (formulaTag.indexOf(resolveName(r)))
                {
                    case 0:
                        formula = r.getValue();
                        break;

                }
            }
        }

        r.moveToOwnerElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader r)
    {
        // Captured before the reader moves onto attributes, then used to spot the matching end
        // tag.
        String elemName = r.getName();
        ReadFormulaAttributes(r);

        if (r.isEmptyElement())
        {
            return;
        }

        boolean skipCtxRead = false;
        __while:
        while ((true)) {
            do
            {
                // After a skip the reader already stands on the next node, so a fresh read happens
                // only when isPositioned() is true.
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
                        formulaTag.indexOf(r.getName());
                        {
                            // Every child element is skipped together with its subtree; a formula
                            // keeps no child content.
                            r.skip();
                            skipCtxRead = true;
                        }
                        break;

                }
            } while (false);
        }

    }

    public final String getFormula() { return formula; }
    public final void setFormula(String value) { formula = value; }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String qName)
    {
        w.writeStartElement(prefix, qName, null);
        // Null leaves eqn out entirely; an empty string is still written.
        if (formula != null)
        {
            w.writeUriAttribute("eqn", formula);
        }

        w.writeEndElement();
    }

    public static abstract class FormulaAppender extends Delegate
    {
    }

    /**
     * Delegate whose create() supplies a new FormulaElement. FormulasElement implements it so that
     * each call appends a fresh formula to its list.
     */
    public static abstract class FormulaFactory extends Delegate
    {
        public abstract FormulaElement create();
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
