/*
 * Collects connection sites as an ordered list read from and written to repeated cxn children.
 * parseContent builds a ConnectionSite from each cxn child through its reader constructor and
 * appends it, skipping other children; writeContent writes the list back in order with the "a"
 * prefix. addConnectionSite, reachable through the creation delegate, appends a fresh empty site
 * for callers that build the list in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ConnectionSiteList extends ElementBase {
    /**
     * Only "cxn" maps to index 0; any other child name takes the skip branch.
     */
    private static final NameIndex connectionSiteElementName = new NameIndex("cxn");
    private List<ConnectionSite> connectionSites;

    public ConnectionSiteList() {
        init();
    }

    public ConnectionSiteList(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader loadOptions) {
    }

    /**
     * Appends a new site made with the no-argument constructor and returns that same instance, so
     * filling it in afterwards changes the listed entry.
     */
    private ConnectionSite addConnectionSite() {
        ConnectionSite connectionSite = new ConnectionSite();
        connectionSites.addItem(connectionSite);

        return connectionSite;
    }

    @Override
    protected void resetFields() {
        // Each reset starts from a new empty list; addConnectionSite and parseContent both append
        // to whatever list is held here.
        connectionSites = new List<ConnectionSite>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader baseElement) {
        boolean unkownContextFound = false;
        String name = baseElement.getLocalName();
        this.readAttributes(baseElement);

        // An empty element adds no entries to the list.
        if (baseElement.isEmptyElement()) {
            return;
        }

        // after a skipped element the reader already stands on the next node
        while ((unkownContextFound && !baseElement.isEof()) || baseElement.read()) {
            // Only the closing tag whose local name matches this element ends the loop.
            if (baseElement.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(baseElement.getLocalName(), name)) {
                break;
            }

            unkownContextFound = false;

            if (baseElement.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            switch (connectionSiteElementName.indexOf(baseElement.getLocalName())) {
                case 0:
                    // The ConnectionSite reader constructor parses the cxn element's ang attribute
                    // and pos child before it is appended; repeated cxn children are all kept, in
                    // document order.
                    ConnectionSite connectionSite = new ConnectionSite(baseElement);

                    connectionSites.addItem(connectionSite);
                    break;
                default:
                    baseElement.skip();
                    unkownContextFound = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String namespaceUri) {
        writer.writeStartElement(prefix, namespaceUri, null);

        // Disposes the enumerator in finally when it implements IDisposable, so the cleanup runs
        // even if writing a site throws.
        List.Enumerator<ConnectionSite> enumerator = connectionSites.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("a", writer, "cxn");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    private ConnectionSite.CreateConnectionSiteDelegate addDelegate;
    private ConnectionSite.AppendConnectionSiteDelegate appendDelegate;

    @Override
    protected void initDelegates() {
        // Delegate wrapping addConnectionSite under a fixed identifier string, letting callers add
        // sites without access to the private method.
        addDelegate = new ConnectionSite.CreateConnectionSiteDelegate() {
            @Override
            public ConnectionSite create() {
                return addConnectionSite();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionSiteListElementData.AddCxnInternal()";
            }
        };
        appendDelegate = new ConnectionSite.AppendConnectionSiteDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionSiteListElementData.AppendCxnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionSiteElementData)";
            }
        };
    }

    public final ConnectionSite.CreateConnectionSiteDelegate getAddDelegate() {
        return addDelegate;
    }

    /**
     * Array of the sites in list order; empty when no site was parsed or added.
     */
    public final ConnectionSite[] getConnectionSiteArray() {
        return connectionSites.toArray(new ConnectionSite[0]);
    }

    public static abstract class CreateConnectionSiteListDelegate extends Delegate {
        public abstract ConnectionSiteList create();
    }

    public static abstract class AppendConnectionSiteListDelegate extends Delegate {
    }

}
