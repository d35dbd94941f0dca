/*
 * Builds a connector from an ODF connector element by mapping its type to a connector type and
 * converting its two endpoints to points. The endpoints are normalized into a top-left origin with
 * non-negative size plus flip flags. The named style is then applied, and each end is glued to a
 * shape already registered by name in the context. Shapes must therefore be in the context map
 * before the connectors that reference them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.OdfConnectorElement;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class ConnectorFactory {

    public static Shape createConnector(ShapeCollection shapesCollection, OdfConnectorElement reference, OdpContext context) {
        // Connector type
        int laierConnectorType = 98;

        switch (reference.getType()) {
            case 1:
            case 2:
                laierConnectorType = 98;
                break;
            case 3:
                laierConnectorType = 96;
                break;
            case 4:
                laierConnectorType = 102;
                break;
        }

        // Coordinates
        float x1 = (float) OdpHelpers.toPoints(reference.getX1());
        float y1 = (float) OdpHelpers.toPoints(reference.getY1());
        float x2 = (float) OdpHelpers.toPoints(reference.getX2());
        float y2 = (float) OdpHelpers.toPoints(reference.getY2());

        // Calculate dimensions and position offsets
        float xShift = x2 - x1;
        float yShift = y2 - y1;

        int needToFlipHorizontally = 0;
        int needToFlipVertically = 0;

        // Horizontal flip check
        if (xShift < 0) {
            x1 += xShift;
            needToFlipHorizontally = 1;
        }

        // Vertical flip check
        if (yShift < 0) {
            y1 += yShift;
            needToFlipVertically = 1;
        }

        // Create connector
        Connector connector = (Connector) shapesCollection.addConnector(
                laierConnectorType,
                x1, y1,
                MathUtil.abs(xShift), MathUtil.abs(yShift));

        // Apply flip if needed
        if (needToFlipHorizontally == 1 || needToFlipVertically == 1) {
            // The frame is rebuilt because only the flip bytes change; position, size and rotation
            // are copied from the frame that addConnector produced.
            IShapeFrame oldFrame = connector.getFrame();
            connector.setFrame(
                    new ShapeFrame(
                            oldFrame.getX(),
                            oldFrame.getY(),
                            oldFrame.getWidth(),
                            oldFrame.getHeight(),
                            (byte) needToFlipHorizontally,
                            (byte) needToFlipVertically,
                            oldFrame.getRotation()
                    )
            );
        }

        // Apply the style
        OdpShapeStyles.apply(connector, reference.getStyleName(), context);

        // Start shape connection setup
        if (!StringUtil.isNullOrEmpty(reference.getStartShape()) &&
                context.getShapesByName().containsKey(reference.getStartShape())) {

            // Reached only when the name is non-empty and registered; the shape must also have at
            // least one connection site to be glued.
            Shape startShape = context.getShapesByName().get_Item(reference.getStartShape());

            if (startShape.getConnectionSiteCount() > 0) {
                connector.setStartShapeConnectedTo(startShape);

                // Masking reads the glue point as unsigned 32-bit, so a negative value becomes
                // huge and fails the range check below.
                long value = reference.getStartGluePoint() & 0xFFFFFFFFL;

                // Mirror the glue point index against the connection site count
                if (value > 0L && value < startShape.getConnectionSiteCount()) {
                    // With 4 sites, glue point 1 becomes index 3 and glue point 3 becomes 1; glue
                    // point 0, or any value of at least the site count, leaves the index
                    // untouched.
                    connector.setStartShapeConnectionSiteIndex(
                            (startShape.getConnectionSiteCount() & 0xFFFFFFFFL) - value & 0xFFFFFFFFL
                    );
                }
            }
        }

        // End shape connection setup
        if (!StringUtil.isNullOrEmpty(reference.getEndShape()) &&
                context.getShapesByName().containsKey(reference.getEndShape())) {

            Shape endShape = context.getShapesByName().get_Item(reference.getEndShape());

            if (endShape.getConnectionSiteCount() > 0) {
                connector.setEndShapeConnectedTo(endShape);

                long value = reference.getEndGluePoint() & 0xFFFFFFFFL;

                // Same unsigned reading and mirroring as for the start end.
                if (value > 0L && value < endShape.getConnectionSiteCount()) {
                    connector.setEndShapeConnectionSiteIndex(
                            (endShape.getConnectionSiteCount() & 0xFFFFFFFFL) - value & 0xFFFFFFFFL
                    );
                }
            }
        }

        return connector;
    }
}
