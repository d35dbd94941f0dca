/*
 * Reads and writes one animation element whose amt attribute is held as a float percentage. The
 * reader constructor goes through parseContent, which reads the attributes and then skips every
 * child element up to the matching end tag. writeContent emits the element and adds amt only when
 * it differs from the 100 default that resetFields sets. An input of "50%" or "50000" both become
 * 50, and the value is written back in one of those two forms depending on the writer's
 * transitional flag.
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

public class AmountAnimation extends ElementBase {
	/**
	 * Holds a single name at index 0, so a match is tested as case 0 or as indexOf(...) == 0.
	 */
	private static final NameIndex attrNames = new NameIndex("amt");

	public AmountAnimation() {
		super();

		init();

	}

	public AmountAnimation(XmlReader xmlr) {
		super();

		parseElement(xmlr);
	}

	private float amount;
	public final float getAmount() {
		return amount;
	}

	public final void setAmount(float value) {
		amount = value;
	}

	private void readAttributes(XmlReader r) {
		while (r.moveToNextAttribute()) {
			if ("xmlns".equals(r.getAttributeName()))
				continue;

			boolean processed = false;
			// The qualified name is tried first, and resolveName is consulted only when this
			// switch did not match.
			switch (attrNames.indexOf(r.getAttributeQualifiedName())) {
			case 0:
				processed = true;
				// A trailing % means the number is already a percentage, so "50%" gives 50.
				// Otherwise the value is in thousandths, so "50000" gives 50. An empty value makes
				// charAt throw StringIndexOutOfBoundsException.
				amount = r.getAttributeValue().charAt(r.getAttributeValue().length() - 1) == '%'
						? (float) NameValidator.parseNumber(StringUtil.substring(r.getAttributeValue(), 0,
								r.getAttributeValue().length() - 1))
						: NameValidator.parseFloat(r.getAttributeValue()) / 1000f;
				break;
			}

			if (!processed && attrNames.indexOf(resolveName(r)) == 0) {
				amount = r.getAttributeValue().charAt(r.getAttributeValue().length() - 1) == '%'
						? (float) NameValidator.parseNumber(StringUtil.substring(r.getAttributeValue(), 0,
								r.getAttributeValue().length() - 1))
						: NameValidator.parseFloat(r.getAttributeValue()) / 1000f;
			}
		}
		// Moves the reader back from the last attribute to the element node, so parseContent can
		// test isEmptyElement and read the children.
		r.moveToElement();
	}

	@Override
	protected void resetFields() {

		amount = 100f;
	}

	@Override
	protected void parseContent(XmlReader r) {
		String originalElementName = r.getName();

		readAttributes(r);
		if (r.isEmptyElement())
			return;

		boolean start = false;
		// start is set only after a child has been skipped. In that case the reader is not
		// advanced again unless isFirstChild reports true; otherwise read moves to the next node.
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

		float def = 100f;

		// The default must match resetFields, so an untouched amount produces no amt attribute.
		if (amount != def) {
			// Transitional output keeps the percent form, so 50 becomes "50%". Otherwise 50 * 1000
			// is rounded half-to-even to 50000.
			w.writeUriAttribute("amt",
					w.transitional ? StringUtil.concat(NameValidator.formatFloat(amount), "%")
							: NameValidator.formatInt(TypeHelper.formatNumber(
									Double.valueOf(MathUtil.roundHalfEven(amount * 1000f)), 14)));
		}

		w.writeEndElement();

	}

	@Override
	protected void initDelegates() {
	}
}
