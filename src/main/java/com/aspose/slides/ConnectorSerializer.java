package com.aspose.slides;

import com.aspose.slides.internal.odf.ConnectorNonVisualBase;
import com.aspose.slides.internal.odf.ConnectorShape;
import com.aspose.slides.internal.odf.ConnectorShapeParser;
import com.aspose.slides.internal.odf.ElementContainer;
import com.aspose.slides.internal.odf.IdReference;
import com.aspose.slides.internal.odf.NonVisualConnectorProperties;

/**
 * Utility class for transferring connectors to and from elements.
 */
public class ConnectorSerializer {

    /**
     * Writes a connector object into an element.
     *
     * @param connector Connector object to be written.
     * @param element Element that receives the connector.
     * @param resources Available resources.
     */
    public static void loadConnector(IConnector connector, ElementContainer element, PartRegistry resources) {
        // Casts to Connector, so other IConnector implementations throw ClassCastException.
        Connector connectorObject = ((Connector) connector);
        ConnectorContext context = connectorObject.getConnectorContext();

        // Write the stored connector state to a connector shape element
        if (element instanceof ConnectorShape) {
            ConnectorShape shape = (ConnectorShape) element;
            // Only ConnectorShape elements receive the element-level state saved by saveConnector;
            // other element kinds get nothing here.
            shape.getExtLstSetter().set(context.getConnectorState());
        } else {
            boolean isShapeParser = element instanceof ConnectorShapeParser;
        }

        // Geometry
        GeometryShapeHelper.applyGeometryWithContext(connector, element.getSpPr(), resources);

        // Non-visual properties
        ConnectorNonVisualBase nonVisual = element.getNvCxnSpPr();
        GeometryShapeWriter.writeDrawingProperties(connector, nonVisual.getCNvPr(), resources);
        GeometryShapeWriter.writeApplicationProperties(connector, nonVisual.getApplicationProperties(), resources);

        // Connector locks and connections
        NonVisualConnectorProperties props = nonVisual.getCNvCxnSpPr();
        // Lock settings are always written. Start and end references below are added only for ends
        // that are connected.
        ConnectorLockHelper.attachLock(connector.getConnectorLock(), props.getCxnLocksAdder());

        // Start shape connection
        if (connector.getStartShapeConnectedTo() != null) {
            IdReference startCxn = props.getStCxnAdder().add();
            // The connected shape must be a Shape. Its id plus the connection site index form the
            // reference.
            startCxn.setId(((Shape) connector.getStartShapeConnectedTo()).getShapeIdHolder().getId());
            startCxn.setIndex(connector.getStartShapeConnectionSiteIndex());
        }

        // End shape connection
        if (connector.getEndShapeConnectedTo() != null) {
            IdReference endCxn = props.getEndCxnAdder().add();
            endCxn.setId(((Shape) connector.getEndShapeConnectedTo()).getShapeIdHolder().getId());
            endCxn.setIndex(connector.getEndShapeConnectionSiteIndex());
        }

        // Style references
        ShapeStyleUtil.extractStyleReferences(connector.getShapeStyle(), element.getStyleFactory());

        // Extension list
        props.getExtLstSetter().set(context.getExtensions());
    }

    /**
     * Reads a connector object from an element.
     *
     * @param connector Connector object that receives the data.
     * @param element Element to be read; nothing is done if it is null.
     * @param context Context in which the object is being read.
     */
    public static void saveConnector(IConnector connector, ElementContainer element, OleSerializationContext context) {
        // A null element returns before the connector or its context is touched.
        if (element == null) return;

        Connector connectorObject = ((Connector) connector);
        ConnectorContext connectorContext = connectorObject.getConnectorContext();

        // Geometry
        GeometryShapeHelper.applyGeometryIfPresent(connector, element.getSpPr(), context.getBaseContext());

        // Non-visual properties
        ConnectorNonVisualBase nonVisual = element.getNvCxnSpPr();
        GeometryShapeWriter.readDrawingProperties(connector, nonVisual.getCNvPr(), context);
        GeometryShapeWriter.readApplicationProperties(connector, nonVisual.getApplicationProperties(), context);

        // Connector locks and connections
        NonVisualConnectorProperties nonVisualProperties = nonVisual.getCNvCxnSpPr();
        // Start and end connections are not read here. Instead, the connector and its properties
        // are recorded in the context's connector map.
        context.getConnectorMap().addItem(connector, nonVisualProperties);
        // When the element has no lock child, attachLockIfPresent leaves the lock unchanged.
        ConnectorLockHelper.attachLockIfPresent(connector.getConnectorLock(), nonVisualProperties.getCxnLocks());

        // Style references
        ShapeStyleUtil.applyStyleReferences(connector, element.getStyle());

        // Extension lists
        connectorContext.setExtensions(nonVisualProperties.getExtLst());
        // Both extension lists are kept in the connector context, so loadConnector can write them
        // back to the properties and to a ConnectorShape element.
        connectorContext.setConnectorState(element.getExtLst());
    }
}
