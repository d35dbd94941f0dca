/*
 * Collects user-field-decl children into a list of UserFieldDecl objects and writes them back in
 * the same order inside this element. The element reads no attributes of its own. parseContent
 * hands each matching child to the UserFieldDecl reader constructor and skips every other child.
 * writeContent writes each declaration with the text prefix. initDelegates fills the two delegate
 * fields with objects typed by UserFieldDecl's nested delegate classes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class UserFieldDecls extends com.aspose.slides.internal.odf.ElementBase {
    public UserFieldDecls() {
        init();
    }

    public UserFieldDecls(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Matched against child local names, so a user-field-decl child is recognised under any
     * prefix.
     */
    private static final NameIndex userFieldDeclTag = new NameIndex("user-field-decl");
    private UserFieldDecl.AddDelegate addDelegate;
    private UserFieldDecl.AppendDelegate appendDelegate;
    private List<UserFieldDecl> userFieldDecls;

    private void readAttributes(XmlReader r) {
        // this element reads no attributes
    }

    @Override
    protected void resetFields() {
        // Starts an empty list; parseContent appends to it and writeContent reads it.
        userFieldDecls = new List<UserFieldDecl>();
    }

    @Override
    protected void parseContent(XmlReader r) {
        boolean en = false;
        String name = r.getName();
        readAttributes(r);
        // An empty element yields an empty list and is written back as an element with no
        // children.
        if (r.isEmptyElement()) {
            return;
        }
        whileLoop:
        while (true) {
            while (true) {
                if ((!en || r.atEndOfElement()) && !r.readNext()) {
                    break whileLoop;
                }
                en = false;
                switch (r.getNodeType()) {
                    case 1: { // element
                        String elementName = r.getLocalName();
                        switch (userFieldDeclTag.indexOf(elementName)) {
                            case 0: {
                                // The child parses itself from this reader; en stays false, so the
                                // loop calls readNext before inspecting the next node.
                                UserFieldDecl _user_field_decl = new UserFieldDecl(r);
                                userFieldDecls.addItem(_user_field_decl);
                                break;
                            }
                            default:
                                r.skip();
                                // after skip() the reader already stands on the next node
                                en = true;
                                break;
                        }
                        break;
                    }
                    case 15: { // end element
                        String elementName = r.getName();
                        if (StringExtensions.equals(elementName, name)) {
                            return;
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String name) {
        w.writeStartElement(prefix, name, null);
        // Each entry is written as text:user-field-decl whatever prefix it had in the input; the
        // finally block disposes the enumerator even if a write throws.
        List.Enumerator<UserFieldDecl> enumerator = userFieldDecls.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("text", w, "user-field-decl");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // getDelegateId returns a fixed identifier string; nothing else is defined on these
        // objects.
        addDelegate = new UserFieldDecl.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData.AddUserFieldDeclInternal()";
            }
        };
        appendDelegate = new UserFieldDecl.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData.AppendUserFieldDeclInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclElementData)";
            }
        };
    }

    /**
     * Empty abstract Delegate subtypes with no members of their own.
     */
    public abstract static class AddDelegate extends Delegate {
    }

    public abstract static class AppendDelegate extends Delegate {
    }

}
