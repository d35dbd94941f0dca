package com.aspose.slides.internal.odf;

/**
 * The non-visual properties of a connection shape (nvCxnSpPr): its drawing properties (cNvPr) and
 * its connector properties (cNvCxnSpPr), whichever element class reads them.
 */
public abstract class ConnectorNonVisualBase extends ElementBase
{
	public abstract CNvPr getCNvPr();

	public abstract NonVisualConnectorProperties getCNvCxnSpPr();
}
