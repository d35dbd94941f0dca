/*
 * Holds the run properties attached to the end of a content control, as a list of name-value nodes
 * that each pair the name rPr with a RunPropertiesData. Parsed rPr children are appended in
 * document order, and the factory delegate can append empty ones through addRunProperties.
 * writeContent writes back every entry whose name is rPr. resetFields creates the list that the
 * other methods fill and read.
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

/// <summary>
/// w:CT_SdtEndPrElementData
/// </summary>
public class SdtEndPrData extends ElementBase {
    /**
     * Factory handed out as a delegate; its create(name) routes to addRunProperties.
     */
    private AnimationChildNode.NamedValueFactory runPropertiesFactory;
    /**
     * A single known name, so indexOf returns 0 only for rPr.
     */
    private static final NameIndex runPropertiesNames = new NameIndex(
        "rPr");
    private List<AnimationChildNode> runProperties;

    /// <summary>
    /// Constructor
    /// </summary>
    public SdtEndPrData() {
        init();
    }

    /// <summary>
    /// Constructor
    /// </summary>
    public SdtEndPrData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Validates the requested name, then appends and returns a node holding a new
     * RunPropertiesData. Example: create("rPr") adds an entry, while create("b") throws with the
     * message Wrong element: b and adds nothing.
     */
    private AnimationChildNode addRunProperties(String childName) {
        if (runPropertiesNames.indexOf(childName) != 0) {
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", childName));
        }
        AnimationChildNode result = new AnimationChildNode("rPr", new RunPropertiesData());
        runProperties.addItem(result);
        return result;
    }

    private void readAttributes(XmlReader r) {
    }

    /// <summary>
    /// Reset Field
    /// </summary>
    @Override
    protected void resetFields() {
        // A new list on each reset. Both parsing and addRunProperties append to it, so it must
        // exist before either is used.
        runProperties = new List<AnimationChildNode>();
    }

    /// <summary>
    /// Parse Content
    /// </summary>
    @Override
    protected void parseContent(XmlReader r) {
        String tag0 = r.getLocalName();
        readAttributes(r);
        if (r.isEmptyElement()) {
            return;
        }
        boolean skipReading = false;
        // skipReading stops a second advance after skip(). After a parsed rPr, read() moves on.
        while ((skipReading && !r.isEof() || r.read())
                && (r.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(r.getLocalName(), tag0))) {
            skipReading = false;

            switch (r.getNodeType()) {
            case 1:
                switch (runPropertiesNames.indexOf(r.getLocalName())) {
                case 0:
                    // Every rPr child is kept, in document order, even when there are several.
                    RunPropertiesData newData = new RunPropertiesData(r);
                    runProperties.addItem(new AnimationChildNode("rPr", newData));
                    continue;
                }
                // Other children are skipped together with their subtrees.
                r.skip();
                skipReading = true;
                continue;
            default:
                continue;
            }
        }
    }


    /// <summary>
    /// write Content with param
    /// </summary>
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter s, String tag0) {
        s.writeStartElement(prefix, tag0, null);
        List.Enumerator<AnimationChildNode> enumerator = runProperties.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode runPr = enumerator.next();
                // Entries with any other name are not written. The cast relies on rPr nodes
                // holding RunPropertiesData, which both adding paths guarantee.
                if (runPropertiesNames.indexOf(runPr.getName()) == 0) {
                    ((RunPropertiesData) runPr.getValue()).writeContent("w", s, runPr.getName());
                }
            }
        } finally {
            // Runs in finally, so the enumerator is disposed even when writing throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        s.writeEndElement();
    }

    /// <summary>
    /// Constructed Event
    /// </summary>
    @Override
    protected void onConstructed() {
    }

    /// <summary>
    /// Initialize the delegates to methods
    /// </summary>
    @Override
    protected void initDelegates() {
        runPropertiesFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return addRunProperties(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtEndPrElementData.AddRPrInternal(System.String)";
            }
        };
    }

    /// <summary>
    /// EndPrAdder Sub
    /// </summary>
    public abstract static class EndPrAdder extends Delegate {
    }

    /// <summary>
    /// EndPrSetter Sub
    /// </summary>
    public abstract static class EndPrSetter extends Delegate {
    }
}
