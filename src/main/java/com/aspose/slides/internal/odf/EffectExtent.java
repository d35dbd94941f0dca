/*
 * Reads and writes an element carrying four edge extents, l, t, r and b, as attributes.
 * Constructing from an XmlReader runs parseElement, which reaches parseContent; that reads the
 * attributes through parseAttributes and then skips every child element, since none is recognized.
 * Values are held in points between reading and writing, and writeContent turns them back into
 * EMUs. Each of the four must be set before writing, because resetFields leaves them at NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EffectExtent extends ElementBase {
	/**
	 * Index order fixes the switch cases: 0 is l, 1 is t, 2 is r, 3 is b.
	 */
	private final static NameIndex attributeNames = new NameIndex(new String[] { "l", "t", "r", "b" });
	
	public EffectExtent() { init(); }
	public EffectExtent(XmlReader xr) { parseElement(xr); }
	
	public abstract static class AddEffectExtentDelegate extends com.aspose.slides.ms.System.Delegate {}
	public abstract static class SetEffectExtentDelegate extends com.aspose.slides.ms.System.Delegate {}
	
	private void parseAttributes(XmlReader currentXmlReader) {
		while (currentXmlReader.moveToNextAttribute()) {
			// Namespace declarations, both the default xmlns and any prefixed xmlns:, are not data
			// and are passed over.
			if ("xmlns".equals(currentXmlReader.getAttributeName()) || currentXmlReader.getAttributeName().startsWith("xmlns:")) { continue; }
			boolean parsed = true;
			// values are stored in EMUs, kept here in points
			switch (attributeNames.indexOf(currentXmlReader.getAttributeLocalName())) {
			// Dividing by 12700 turns EMUs into points: an l of 25400 becomes 2.0.
			case 0:this.left = NameValidator.parseCoordinate( currentXmlReader.getAttributeValue()) / 12700.0; break;  
			case 1:this.top = NameValidator.parseCoordinate( currentXmlReader.getAttributeValue()) / 12700.0; break;  
			case 2:this.right = NameValidator.parseCoordinate( currentXmlReader.getAttributeValue()) / 12700.0; break;  
			case 3:this.bottom = NameValidator.parseCoordinate( currentXmlReader.getAttributeValue()) / 12700.0; break;
			default : parsed = false; break;
			}
			// When the local name matches nothing, the name from resolveName gets a second try
			// against the same four names; a name that still matches none is ignored.
			if (!parsed) {
				String resolvedName = resolveName(currentXmlReader);
				switch (attributeNames.indexOf(resolvedName)) {
				case 0:this.left = NameValidator.parseCoordinate( currentXmlReader.getAttributeValue()) / 12700.0; break;  
				case 1:this.top = NameValidator.parseCoordinate( currentXmlReader.getAttributeValue()) / 12700.0; break;  
				case 2:this.right = NameValidator.parseCoordinate( currentXmlReader.getAttributeValue()) / 12700.0; break;  
				case 3:this.bottom = NameValidator.parseCoordinate( currentXmlReader.getAttributeValue()) / 12700.0; break;  
				}
			}
		}
		currentXmlReader.finishAttributes();
	}
	@Override
	protected void resetFields() {
		// NaN marks an edge as unset, and writeContent asserts that none is still NaN.
		this.left = Double.NaN;
		this.top = Double.NaN;
		this.right = Double.NaN;
		this.bottom = Double.NaN;
	}
	@Override
	protected void parseContent(XmlReader currentXmlReader) {
		String xmlName = currentXmlReader.getName();

		parseAttributes(currentXmlReader);
		if (currentXmlReader.isEmptyElement()) { return; }

		// after skip() the reader already stands on the next node
		boolean skipNode = false;
		// The loop stops when the reader comes back to the end tag named like the element it
		// started on, or when moveNext reports no more nodes.
		while ((skipNode && !currentXmlReader.isEndElement() || currentXmlReader.moveNext()) && !(currentXmlReader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(currentXmlReader.getName(), xmlName))) {
			if (currentXmlReader.getNodeType() != XmlNodeKind.Element) { skipNode = false; continue; }
			// No case matches, so every child element falls to default and is skipped whole.
			switch (attributeNames.indexOf(currentXmlReader.getName())) {
			default:
				currentXmlReader.skip();
				skipNode = true;
			}
		}
	}
	@Override
	protected void onConstructed() { }
	
	@Override
	protected void initDelegates() {  }
	
	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String xmlName) {
		writer.writeStartElement(namespace, xmlName, null);
		
		Debug.assertTrueWithMessage(!DoubleUtil.isNaN(this.left), "Required property \"L\" is uninitialized." );
		// Points go back to EMUs by multiplying by 12700 and rounding half to even, so 2.0 gives
		// 25400 before the result passes through toRadixString and formatCoordinate.
		writer.writeUriAttribute("l", NameValidator.formatCoordinate(TypeHelper.toRadixString(MathUtil.roundHalfEven(this.left * 12700), 14)));
		Debug.assertTrueWithMessage(!DoubleUtil.isNaN(this.top), "Required property \"T\" is uninitialized." );
		writer.writeUriAttribute("t", NameValidator.formatCoordinate(TypeHelper.toRadixString(MathUtil.roundHalfEven(this.top * 12700), 14)));
		Debug.assertTrueWithMessage(!DoubleUtil.isNaN(this.right), "Required property \"R\" is uninitialized." );
		writer.writeUriAttribute("r", NameValidator.formatCoordinate(TypeHelper.toRadixString(MathUtil.roundHalfEven(this.right * 12700), 14)));
		Debug.assertTrueWithMessage(!DoubleUtil.isNaN(this.bottom), "Required property \"B\" is uninitialized." );
		writer.writeUriAttribute("b", NameValidator.formatCoordinate(TypeHelper.toRadixString(MathUtil.roundHalfEven(this.bottom * 12700), 14)));
		
		writer.writeEndElement();
	}
	
	private double left;
	private double top;
	private double right;
	private double bottom;
}
