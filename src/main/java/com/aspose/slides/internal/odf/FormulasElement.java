/*
 * Keeps an ordered list of FormulaElement children and maps them to and from markup. Reading
 * parses each child whose local name is f into a FormulaElement and appends it in document order,
 * skipping other children. Writing emits the container followed by every formula as a v:f child,
 * in list order. The formulaFactory delegate built in initDelegates creates formulas through
 * addFormula, so they land in the same list. resetFields must have created the list before any
 * parse, append or write, since each of these uses it directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FormulasElement extends ElementBase
{
    /**
     * The only child name recognised; the container itself has no attributes.
     */
    private static final NameIndex formulaTagName = new NameIndex("f");
    /**
     * Replaced only in resetFields. getFormulas returns the result of toArray rather than the list
     * itself.
     */
    private List<FormulaElement> formulas;
    private FormulaElement.FormulaFactory formulaFactory;
    private FormulaElement.FormulaAppender formulaAppender;

    public FormulasElement()
    {
        init();
    }

    public FormulasElement(XmlReader r)
    {
        parseElement(r);
    }

    /**
     * The element carries no attributes, so the reader is left where it is and no return to the
     * owner element is needed.
     */
    private void ReadFormulasAttributes(XmlReader r)
    {
    }

    /**
     * Appends a blank formula at the end of the list and returns it so the caller can fill it in;
     * the formulaFactory delegate calls this.
     */
    private FormulaElement addFormula()
    {
        FormulaElement f = new FormulaElement();
        formulas.addItem(f);
        return f;
    }

    @Override
    protected void resetFields()
    {
        {
            // A fresh empty list; parseContent, addFormula and writeContent all dereference it.
            formulas = new List<FormulaElement>();
        }
    }

    @Override
    protected void parseContent(XmlReader r)
    {
        // Taken before anything else moves the reader, then compared with end tags to find where
        // this container closes.
        String elemName = r.getName();
        ReadFormulasAttributes(r);

        if (r.isEmptyElement())
        {
            return;
        }

        boolean skipCtxRead = false;
        __while:
        while ((true)) {
            do
            {
                // After a skip, a new read happens only when isPositioned() is true, since skip
                // already left the reader on the next node.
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
                        // Example: children f, x, f produce a list of two formulas in that order,
                        // with x skipped.
                        if (formulaTagName.indexOf(r.getLocalName()) == 0)
                        {
                            FormulaElement formula = new FormulaElement(r);
                            formulas.addItem(formula);
                            break;
                        }

                        {
                            // Unknown children are skipped with their whole subtree.
                            r.skip();
                            skipCtxRead = true;
                        }
                        break;

                }
            } while (false);
        }

    }

    /**
     * Returns an array built from the list; an empty list gives an empty array.
     */
    public final FormulaElement[] getFormulas() { return formulas.toArray(new FormulaElement[0]); }

    public final FormulaElement.FormulaFactory getFormulaFactory() { return formulaFactory; }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String qName)
    {
        w.writeStartElement(prefix, qName, null);
        {
            List.Enumerator<FormulaElement> formula$iterator = formulas.iterator();
            try
            {
                while (formula$iterator.hasNext())
                {
                    FormulaElement formula = formula$iterator.next();
                    {
                        // Each formula is written under the v prefix with local name f, whatever
                        // name it was read under.
                        formula.writeContent("v", w, "f");
                    }
                }
            }
            finally
            {
                // The enumerator is disposed only when it implements IDisposable, and the finally
                // block runs this even when writing throws.
                if (TypeHelper.isInstanceOf(formula$iterator, IDisposable.class))
                {
                    formula$iterator.dispose();
                }
            }
        }

        w.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // create() goes through addFormula, so a formula made by the factory is already in the
        // list that writeContent writes.
        formulaFactory = new FormulaElement.FormulaFactory()
        {
            @Override
            public FormulaElement create()
            {
                return addFormula();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FormulasElementData.AddFInternal()";
            }

        };

        formulaAppender = new FormulaElement.FormulaAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FormulasElementData.AppendFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FElementData)";
            }

        };
    }
}
