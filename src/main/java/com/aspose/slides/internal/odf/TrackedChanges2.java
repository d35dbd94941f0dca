/*
 * Holds a list of changed-region child elements plus one boolean flag read from
 * text:track-changes. parseContent turns each changed-region child into a ChangedRegionElement,
 * which reads itself from the same reader, and skips every other child. writeContent writes the
 * flag only when it is off, then writes each region under the text prefix. initDelegates fills the
 * two delegate fields with objects whose getDelegateId returns a fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TrackedChanges2 extends com.aspose.slides.internal.odf.ElementBase {
    public TrackedChanges2() {
        init();
    }

    public TrackedChanges2(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * One table serves two lookups: index 0 is matched against child element local names in
     * parseContent, and index 1 against attribute names in readAttributes.
     */
    private static final NameIndex changedRegionTag = new NameIndex("changed-region", "text:track-changes");
    private ChangedRegionElement.ChangedRegionContentFactory addDelegate;
    private ChangedRegionElement.ChangedRegionContentBase appendDelegate;
    private List<ChangedRegionElement> changedRegions;
    /**
     * Set to true in resetFields, so only an explicit attribute can turn it off.
     */
    private boolean trackChanges;

    private void readAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean isParsed = true;
            // A local name equal to index 0 has no case here and leaves isParsed true, so that
            // attribute is passed over without the resolveName retry.
            switch (changedRegionTag.indexOf(r.getLocalName())) {
                case 1:
                    trackChanges = NameValidator.toBoolean(r.getValue());
                    break;
                default:
                    isParsed = false;
                    break;
            }
            if (!isParsed) {
                switch (changedRegionTag.indexOf(resolveName(r))) {
                    case 1:
                        trackChanges = NameValidator.toBoolean(r.getValue());
                        break;
                }
            }
        }
        // Moves the reader back to the element so that parseContent's isEmptyElement test applies
        // to the element, not its last attribute.
        r.moveToElement();
    }

    @Override
    protected void resetFields() {
        trackChanges = true;
        // Each call starts a new empty list; parseContent appends to whatever list is current and
        // writeContent reads it.
        changedRegions = new List<ChangedRegionElement>();
    }

    @Override
    protected void parseContent(XmlReader r) {
        boolean en = false;
        String name = r.getName();
        readAttributes(r);
        if (r.isEmptyElement()) {
            return;
        }
        whileLoop:
        while (true) {
            while (true) {
                // With en set the reader already stands on an unread node, so it advances only at
                // the end of input (atEndOfElement reports isEof). If the input runs out before the
                // matching end tag, parsing stops with what has been read.
                if ((!en || r.atEndOfElement()) && !r.readNext()) {
                    break whileLoop;
                }
                en = false;
                switch (r.getNodeType()) {
                    case 1: { // element
                        String elementName = r.getLocalName();
                        switch (changedRegionTag.indexOf(elementName)) {
                            case 0: {
                                // The ChangedRegionElement constructor parses the child from this
                                // reader; en stays false, so the loop calls readNext before
                                // looking at the next node.
                                ChangedRegionElement _changed_region = new ChangedRegionElement(r);
                                changedRegions.addItem(_changed_region);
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
        // The attribute is emitted only when tracking is off, so the value written is always
        // "false"; true is the default and stays implicit.
        if (!trackChanges) {
            w.writeUriAttribute("text:track-changes", trackChanges ? "true" : "false");
        }
        // Regions are written in list order, which is the order parseContent added them; the
        // finally block disposes the enumerator even if a write throws.
        List.Enumerator<ChangedRegionElement> enumerator = changedRegions.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("text", w, "changed-region");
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
        // Anonymous Delegate subtypes whose only shown behaviour is the identifier string returned
        // by getDelegateId.
        addDelegate = new ChangedRegionElement.ChangedRegionContentFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData.AddChangedRegionInternal()";
            }
        };
        appendDelegate = new ChangedRegionElement.ChangedRegionContentBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData.AppendChangedRegionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ChangedRegionElementData)";
            }
        };
    }

    /**
     * Empty abstract Delegate subtypes that declare no members of their own.
     */
    public abstract static class AppendDelegate extends Delegate {
    }

    public abstract static class AddDelegate extends Delegate {
    }

}
