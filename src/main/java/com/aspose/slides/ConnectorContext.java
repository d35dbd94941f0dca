/*
 * Adds to the geometry setup an extension collection holding connector state, which is null until
 * set.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class ConnectorContext extends GeometryShapeSetup {

    private ExtensionCollection connectorState;

    ConnectorContext() {}

    public ExtensionCollection getConnectorState() {
        return connectorState;
    }

    public void setConnectorState(ExtensionCollection value) {
        connectorState = value;
    }
}
