/*
 * Holds an ordered list of geometry guides. Parsing turns each gd child into a GeomGuideElement
 * and skips any other child. Writing emits each guide as a gd element under the "a" prefix, inside
 * this element's own tag. The list is created in resetFields, which both constructors run. The
 * factory built in initDelegates appends new, empty guides to that same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GeomGuideListElement extends ElementBase {
    private static final NameIndex guideTag = new NameIndex("gd");
    private List<GeomGuideElement> guides;
    private GeomGuideElement.GuideFactory guideFactory;
    private GeomGuideElement.GuideDelegate guideAppender;

    private void skipContent(XmlReader xr) {
    }

    /**
     * Appends a guide built through init, so its name and fmla stay null until they are set. The
     * guide factory calls this method.
     */
    private GeomGuideElement addGuide() {
        GeomGuideElement res = new GeomGuideElement();
        guides.addItem(res);
        return res;
    }

    @Override
    protected void resetFields() {
        // A fresh list on each reset means parsing starts from no guides instead of adding to
        // earlier ones.
        guides = new List<GeomGuideElement>();
    }

    /**
    * Gets the factory that adds a new guide
    **/
    public final GeomGuideElement.GuideFactory getGuideFactory() {
        return guideFactory;
    }

    public GeomGuideListElement() {
        super();
        init();
    }

    public GeomGuideListElement(XmlReader xr) {
        super();
        parseElement(xr);
    }

    @Override
    protected void parseContent(XmlReader xr) {
        String name = xr.getLocalName();

        skipContent(xr);

        if (xr.isEmptyElement()) return;

        // after skip() the reader is read again only when it asks for it
        outer:
        while (true) {
            for (boolean b = false; (b && !xr.shouldRead() || xr.read()) && (xr.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xr.getLocalName(), name)); b = true) {
                if (xr.getNodeType() != XmlNodeKind.Element) continue outer;
                switch (guideTag.indexOf(xr.getLocalName())) {
                    case 0 :
                        // The guide's constructor reads the gd element through to its own end tag,
                        // or stays on it when it is empty. Restarting the outer loop then clears
                        // the skip flag and reads the next sibling.
                        GeomGuideElement guide = new GeomGuideElement(xr);
                        guides.addItem(guide);
                        continue outer;

                }
                xr.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter xw, String name) {
        xw.writeStartElement(ns, name, null);

        // The enumerator is disposed in finally when it implements IDisposable, even if writing a
        // guide throws.
        List.Enumerator<GeomGuideElement> enumerator = guides.iterator();
        try {
            while (enumerator.hasNext()) {
                // Guides are always written with the "a" prefix and the tag "gd", not with the
                // namespace passed in for this element.
                enumerator.next().writeContent("a", xw, "gd");
            }
        } finally {
            if (TypeHelper.isOfType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        xw.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        guideFactory = new GeomGuideElement.GuideFactory() {
            @Override
            public GeomGuideElement create() {
                return addGuide();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData.AddGdInternal()";
            }
        };
        guideAppender = new GeomGuideElement.GuideDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData.AppendGdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideElementData)";
            }
        };
    }

    /**
    * Gets the guides
    **/
    public final GeomGuideElement[] getGuideArray() {
        return guides.toArray(new GeomGuideElement[0]);
    }
    public abstract static class GuideListFactory extends Delegate {
        public abstract GeomGuideListElement create();
    }

    public abstract static class GuideListDelegate extends Delegate {
    }
}
