/*
 * Models an element with an unsigned "idx" attribute and optional "spPr" and "extLst" children.
 * One name table serves both the attribute and the child lookups. Parsing stores each known child
 * in its field and skips the rest. Writing always emits "idx", then spPr and extLst in that fixed
 * order if present. initDelegates wraps the private add/set members in delegate objects that also
 * report a fixed id string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormatOverrideElement extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex(_AttributeNames.ByIndex);
	private static class _AttributeNames
	{
		/**
		 * Positions in this array are the constants below; "idx" is looked up as an attribute, the
		 * other two as child element names.
		 */
		public static final String[] ByIndex = {
			"spPr",
			"extLst",
			"idx"
		};
		public static final int SpPr = 0;
		public static final int ExtLst = 1;
		public static final int Idx = 2;
	}

	private ShapeProperties spPr;
	/**
	 * Kept as long so the whole unsigned 32-bit range fits without going negative.
	 */
	private long idx;
	private ExtensionListElement2 extLst;
	private ShapeProperties.Factory spPrAdder;
	private ShapeProperties.Setter spPrSetter;
	private ExtensionListElement2.ExtensionListFactory extLstAdder;
	private ExtensionListElement2.ExtensionListSetter extLstSetter;

	public FormatOverrideElement() {
		init();
	}

	public FormatOverrideElement(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
	}

	private void setSpPr(ShapeProperties value)
	{
		this.spPr = value;
	}

	private void setExtLst(ExtensionListElement2 value)
	{
		this.extLst = value;
	}

	/**
	 * Allows at most one spPr through this path and throws if one is already set; parseContent
	 * assigns the field directly, so there a second <spPr> replaces the first.
	 */
	private ShapeProperties addSpPr()
	{
		if (this.spPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		this.spPr = new ShapeProperties();
		return this.spPr;
	}

	private void readAttributes(XmlReader r) {
		boolean ignorable;

		while (r.moveToNextAttribute()) {

			if ("xmlns".equals(r.getPrefix()))
				continue;

			ignorable = false;

			int ai = attributeNames.indexOf(r.getLocalName());

			switch (ai)
			{
			case _AttributeNames.Idx:
				ignorable = true;
				// The mask keeps only the low 32 bits as a non-negative long, so a result that
				// comes back as int -1 is stored as 4294967295.
				this.idx = XmlConvert.parseUnsignedInt(r.getValue()) & 0xffffffffL;
				break;
			default:
				break;
			}

			if (ignorable)
				continue;

			// retry with the prefixed name
			ai = attributeNames.indexOf(resolveName(r));

			switch (ai)
			{
			case _AttributeNames.Idx:
				this.idx = XmlConvert.parseUnsignedInt(r.getValue()) & 0xffffffffL;
				break;
			default:
				break;
			}
		}

		// Returns the reader to the element node before the emptiness check in parseContent.
		r.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader r) {
		String localName = r.getName();
		int t;

		readAttributes(r);

		if (r.isEmptyElement())
			return;

		boolean hasn = false;

		// node type 15 is an end element, 1 an element
		while ((hasn && !r.isEof() || r.read()) && ((t = r.getNodeType()) != 15 || !StringUtil.isEqual(r.getName(), localName))) {
			hasn = false;
			if (t != 1)
				continue;

			// Children are matched by r.getName(), the name as the reader reports it, against the
			// same table used for attributes.
			int c = attributeNames.indexOf(r.getName());

			switch (c)
			{
			case _AttributeNames.SpPr:
				// The child constructor reads the whole child element; hasn stays false so the
				// next loop pass calls read() to move past its end.
				this.spPr = new ShapeProperties(r);
				break;
			case _AttributeNames.ExtLst:
				this.extLst = new ExtensionListElement2(r);
				break;
			default:
				// skip() already advances to the next node, hence hasn is set so the loop does not
				// read again.
				r.skip();
				hasn = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String name, OoxmlRelationshipWriter w, String ns) {
		w.writeStartElement(name, ns, null);

		// Written unconditionally, so an element that never had "idx" is written with 0.
		w.writeUriAttribute("idx", XmlConvert.formatUnsignedInt(this.idx));

		if (this.spPr != null)  this.spPr.writeContent("cx", w, "spPr");
		// Output order is spPr then extLst whatever the order in the input.
		if (this.extLst != null)  this.extLst.writeContent("cx", w, "extLst");

		w.writeEndElement();
	}

	@Override
	protected void initDelegates() {
		// The spPr factory goes through addSpPr and so keeps its one-only rule; the extLst factory
		// only supplies an id.
		spPrAdder = new ShapeProperties.Factory() {
			@Override
			public ShapeProperties create() {
				return addSpPr();
			}
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.AddSpPrInternal()"; }
		};

		spPrSetter = new ShapeProperties.Setter() {
			@Override
			public void setValue(ShapeProperties value) {
				setSpPr(value);
			}
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)"; }
		};

		extLstAdder = new ExtensionListElement2.ExtensionListFactory() {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.AddExtLstInternal()"; }
		};

		extLstSetter = new ExtensionListElement2.ExtensionListSetter() {
			@Override
			public void apply(ExtensionListElement2 value) {
				setExtLst(value);
			}
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)"; }
		};
	}

	public static abstract class FormatOverrideSetter extends Delegate {
	}
	public static abstract class FormatOverrideAdder extends Delegate {
	}
}
