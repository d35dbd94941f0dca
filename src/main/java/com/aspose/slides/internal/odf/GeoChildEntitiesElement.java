/*
 * Holds an ordered list of GeoEntity children. Parsing appends one entry per "geoHierarchyEntity"
 * child and skips any other child. Writing emits every entry in list order inside one start/end
 * pair. The delegates made in initDelegates carry only id strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoChildEntitiesElement extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex(_AttributeNames.ByIndex);
	private static class _AttributeNames
	{
		public static final String[] ByIndex = {
			"geoHierarchyEntity"
		};
		public static final int GeoHierarchyEntity = 0;
	}

	private List<GeoEntity> entities;
	private GeoEntity.AddEntityDelegate entityAdder;
	private GeoEntity.SetEntityDelegate entityAppender;

	public GeoChildEntitiesElement() {
		init();
	}

	public GeoChildEntitiesElement(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
		// The list is used without null checks by both parse and write, so it must be created
		// before either is called.
		this.entities = new List<GeoEntity>();
	}

	private void readAttributes(XmlReader r) {
	}

	@Override
	protected void parseContent(XmlReader r) {
		String localName = r.getName();
		int t;

		readAttributes(r);

		// A self-closing element has no children and no end tag to find, so the list stays empty.
		if (r.isEmptyElement())
			return;

		boolean hasn = false;

		// node type 15 is an end element, 1 an element
		while ((hasn && !r.isEof() || r.read()) && ((t = r.getNodeType()) != 15 || !StringUtil.isEqual(r.getName(), localName))) {
			hasn = false;
			if (t != 1)
				continue;

			// Children are matched by r.getName(), the name as the reader gives it.
			int c = attributeNames.indexOf(r.getName());

			switch (c)
			{
			case _AttributeNames.GeoHierarchyEntity:
				// The GeoEntity constructor reads the whole child; duplicates are all kept in
				// document order.
				GeoEntity _geoHierarchyEntity = new GeoEntity(r);
				this.entities.addItem(_geoHierarchyEntity);
				break;
			default:
				// skip() leaves the reader on the next node, so hasn prevents an extra read() that
				// would lose a sibling.
				r.skip();
				hasn = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String name, OoxmlRelationshipWriter w, String ns) {
		w.writeStartElement(name, ns, null);

		// Each entry is written as "geoHierarchyEntity" in list order.
		List.Enumerator<GeoEntity> enumerator = this.entities.iterator();
		try {
			while (enumerator.hasNext()) 
				enumerator.next().writeContent("cx", w, "geoHierarchyEntity");
		} finally {
			// Runs even when a child write throws, so the enumerator is always released.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		w.writeEndElement();
	}

	@Override
	protected void initDelegates() {
		this.entityAdder = new GeoEntity.AddEntityDelegate() {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesElementData.AddGeoHierarchyEntityInternal()"; }
		};

		this.entityAppender = new GeoEntity.SetEntityDelegate() {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesElementData.AppendGeoHierarchyEntityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoHierarchyEntityElementData)"; }
		};
	}

	public static abstract class GeoHierarchyAppender extends Delegate {
	}
	public static abstract class GeoHierarchyAdder extends Delegate {
	}
}
