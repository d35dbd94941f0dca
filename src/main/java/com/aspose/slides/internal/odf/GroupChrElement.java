/*
 * Holds a group-character construct: optional group-character properties and one base argument e.
 * parseContent fills these fields from child elements. For the no-argument constructor,
 * onConstructed creates an empty e. writeContent writes groupChrPr when present, followed by e.
 * initDelegates builds a handler, returned by getGroupChrPrSetter, whose invoke replaces the
 * properties through the private setGroupChrPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GroupChrElement extends ElementBase 
{
	/**
	 * groupChrPr is index 0 and e is index 1 in the parseContent switch; any other name is
	 * skipped.
	 */
	private static final NameIndex propertyNames = new NameIndex(
		new String[] {"groupChrPr", "e"});


	private GroupChrPrElement groupChrPr;

	public final GroupChrPrElement getGroupChrPr() {
		return this.groupChrPr;
	}

	private void setGroupChrPr(GroupChrPrElement groupChrPr) {
		this.groupChrPr = groupChrPr;
	}

	private GroupChrPrElement.GroupChrPrFactory groupChrPrAdder;

	private GroupChrPrElement.GroupChrPrHandler groupChrPrSetter;

	public final GroupChrPrElement.GroupChrPrHandler getGroupChrPrSetter() {
		return this.groupChrPrSetter;
	}

	private MathArgument e;

	public final MathArgument getE() {
		return this.e;
	}

	
	public GroupChrElement() {
		this.init();
	}

	public GroupChrElement(XmlReader xmlReader) {
		this.parseElement(xmlReader);
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String elementName = xmlReader.getLocalName();

		readAttributes(xmlReader);

		if (xmlReader.isEmptyElement())
			return;

		// True only right after skip(), which has already positioned the reader on the next node,
		// so read() is not called again.
		boolean readed = false;
		// after a skip the reader already stands on the next node
		while (readed && !xmlReader.isEof() || xmlReader.read()) {
			readed = false;

			switch (xmlReader.getNodeType()) {

				case 15: // end element
					// End tags with other names are ignored; only this element's own closing tag
					// returns.
					if (StringUtil.areEqual(xmlReader.getLocalName(), elementName))
						return;
					break;

				case 1: // start element
					switch (propertyNames.indexOf(xmlReader.getLocalName())) {

						case 0: // groupChrPr
							// A repeated child overwrites the previous value.
							this.groupChrPr = new GroupChrPrElement(xmlReader);
							break;
	
						case 1: // e
							this.e = new MathArgument(xmlReader);
							break;
	

						default:
							xmlReader.skip();
							readed = true;

							break;
					}
					break;

			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tag) {
		writer.writeStartElement(prefix, tag, null);
		if (this.groupChrPr != null)
			this.groupChrPr.writeContent("m", writer, "groupChrPr");
		// e is written every time and has no null check, so it must be set before writing.
		this.e.writeContent("m", writer, "e");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		// writeContent needs a non-null e, so fresh instances get an empty argument here.
		this.e = new MathArgument();
	}

	@Override
	protected void initDelegates() {
		this.groupChrPrAdder = new GroupChrPrElement.GroupChrPrFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrElementData.AddGroupChrPrInternal()";
			}
		};

		this.groupChrPrSetter = new GroupChrPrElement.GroupChrPrHandler() {

			@Override
			public void invoke(GroupChrPrElement arg) {
				// Replaces groupChrPr without checking for an existing value. Passing null clears
				// it, and writeContent then leaves groupChrPr out.
				setGroupChrPr(arg);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrElementData.SetGroupChrPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_GroupChrPrElementData)";
			}
		};
	}

}
