/*
 * Holds an "entityId" attribute and an optional "geoChildTypes" child list. Parsing reads the
 * attribute, then stores the typed child and skips any other child. Writing emits "entityId" and
 * then the child only when one was parsed or set. The delegates from initDelegates supply only id
 * strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoChildEntitiesQueryElement extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex(_AttributeNames.ByIndex);
	private static class _AttributeNames
	{
		/**
		 * "geoChildTypes" is looked up as a child element name and "entityId" as an attribute
		 * name.
		 */
		public static final String[] ByIndex = {
			"geoChildTypes",
			"entityId"
		};
		public static final int GeoChildTypes = 0;
		public static final int EntityId = 1;
	}

	private GeoEntityTypeList types;
	private String entityId;
	private GeoEntityTypeList.AddDelegate typesAdder;
	private GeoEntityTypeList.SetDelegate typesSetter;

	public GeoChildEntitiesQueryElement() {
		init();
	}

	public GeoChildEntitiesQueryElement(XmlReader reader) {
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

	private void readAttributes(XmlReader r) {
		boolean ignorable;

		while (r.moveToNextAttribute()) {

			if ("xmlns".equals(r.getPrefix()))
				continue;

			ignorable = false;

			// Tried by local name first; only on a miss is the prefixed name tried.
			int ai = attributeNames.indexOf(r.getLocalName());

			switch (ai)
			{
			case _AttributeNames.EntityId:
				ignorable = true;
				this.entityId = r.getValue();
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
			case _AttributeNames.EntityId:
				this.entityId = r.getValue();
				break;
			default:
				break;
			}
		}

		// Returns to the element node so parseContent's emptiness check and read() apply to the
		// element.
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

			// Children are matched by r.getName(), the name as the reader reports it.
			int c = attributeNames.indexOf(r.getName());

			switch (c)
			{
			case _AttributeNames.GeoChildTypes:
				// A later geoChildTypes child replaces an earlier one; the constructor reads the
				// child, so hasn stays false.
				this.types = new GeoEntityTypeList(r);
				break;
			default:
				// skip() already moves on, so hasn makes the loop test that node without reading
				// again.
				r.skip();
				hasn = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String name, OoxmlRelationshipWriter w, String ns) {
		w.writeStartElement(name, ns, null);

		// Written unconditionally, even when no entityId was read.
		w.writeUriAttribute("entityId", entityId);

		// The child is optional and is written only when present.
		if (types != null) {
			types.writeContent("cx", w, "geoChildTypes");
		}

		w.writeEndElement();
	}

	@Override
	protected void initDelegates() {
		this.typesAdder = new GeoEntityTypeList.AddDelegate() {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryElementData.AddGeoChildTypesInternal()"; }
		};

		this.typesSetter = new GeoEntityTypeList.SetDelegate() {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryElementData.SetGeoChildTypesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildTypesElementData)"; }
		};
	}

	public static abstract class GeoChildTypesSetter extends Delegate {
	}
	public static abstract class GeoChildTypesAdder extends Delegate {
	}
}
