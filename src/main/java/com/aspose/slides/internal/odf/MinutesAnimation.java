/*
 * Reads and writes an element whose val attribute is a whole number of thousandths of a minute,
 * stored as float minutes. Parsing divides val by 60000 and skips every child element. Writing
 * multiplies by 60000 and rounds half-to-even, so "120000" reads as 2 and writes back as 120000.
 * Unlike the amount and radius elements, val is emitted on every write, with no default check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MinutesAnimation extends ElementBase {
	private static final NameIndex attrNames = new NameIndex("val");

	public MinutesAnimation() {
		super();

		init();

	}

	public MinutesAnimation(XmlReader xmlr) {
		super();

		parseElement(xmlr);
	}

	private float minutes;
	public final float getMinutes() {
		return minutes;
	}

	public final void setMinutes(float value) {
		minutes = value;
	}

	private void readAttributes(XmlReader r) {
		while (r.moveToNextAttribute()) {
			if ("xmlns".equals(r.getAttributeName()))
				continue;

			boolean processed = false;
			// The qualified name wins; resolveName is tried only if it did not match.
			if (attrNames.indexOf(r.getAttributeQualifiedName()) == 0) {
				processed = true;
				// Integer parsing means a fractional or percent value is not accepted here. For
				// example, "90000" gives 1.5 minutes.
				minutes = NameValidator.parseInteger(r.getAttributeValue()) / 60000f;
			}

			if (!processed && attrNames.indexOf(resolveName(r)) == 0) {
				minutes = NameValidator.parseInteger(r.getAttributeValue()) / 60000f;
			}
		}
		r.moveToElement();
	}

	@Override
	protected void resetFields() {

		// NaN marks a value that was never read or set. writeContent still writes val in that
		// case, so a caller that builds this element should set minutes first.
		minutes = Float.NaN;
	}

	@Override
	protected void parseContent(XmlReader r) {
		String originalElementName = r.getName();

		readAttributes(r);
		if (r.isEmptyElement())
			return;

		boolean start = false;
		// A node left behind by skipElement is re-checked without another read unless isFirstChild
		// is true.
		while (start && !r.isFirstChild() || r.read()) {
			start = false;
			if (r.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.isSameName(r.getName(), originalElementName))
				break;

			if (r.getNodeType() != XmlNodeKind.Element)
				continue;

			attrNames.indexOf(r.getName());
			r.skipElement();
			start = true;
		}
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String ns) {
		w.writeStartElement(prefix, ns, null);

		// Converts back to the same unit: 1.5 * 60000 is rounded to 90000.
		w.writeUriAttribute("val", NameValidator.formatInt(TypeHelper
				.formatNumber(MathUtil.roundHalfEven(minutes * 60000f), 14)));

		w.writeEndElement();

	}

	@Override
	protected void initDelegates() {
	}
}
