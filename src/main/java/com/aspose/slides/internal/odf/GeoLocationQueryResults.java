/*
 * Holds an ordered list of location query results. parseContent appends one GeoLocationQueryResult
 * per matching child element, in document order. writeContent writes the list back in the same
 * order, one geoLocationQueryResult child per entry, inside this element. resetFields supplies the
 * list that both methods use.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GeoLocationQueryResults extends ElementBase {

	@Override
	protected void resetFields() {
		// parseContent and writeContent both use results without a null check, so it must hold a
		// list before either of them runs.
		this.results = new List<GeoLocationQueryResult>();
	}

	@Override
	protected void onConstructed() {
	}

	private static final NameIndex names = new NameIndex("geoLocationQueryResult");

	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
			// stays true only right after an unknown element was skipped
			skipRead = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			final int localName = names.indexOf(reader.getLocalName());
			{
				if (localName == 0) {
					// Every matching child is added, so repeated results are all kept. In the
					// single-child classes, by contrast, a later element replaces an earlier one.
					GeoLocationQueryResult result = new GeoLocationQueryResult(reader);
					this.results.addItem(result);
				} else {
					// An unknown child is skipped whole, and skipRead keeps the loop from reading
					// past the node that skip moved to.
					reader.skip();
					skipRead = true;
				}
			}
		}
	}

	public GeoLocationQueryResults() {
		init();
	}

	public GeoLocationQueryResults(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// With an empty list, only the start and end tags are written.
		List.Enumerator<GeoLocationQueryResult> iterator = this.results.iterator();
		try {
			while (iterator.hasNext()) {
				GeoLocationQueryResult item = iterator.next();
				item.writeContent("cx", writer, "geoLocationQueryResult");
			}
		} finally {
			// The finally block disposes the iterator, when its type is disposable, even if
			// writing an item throws.
			if (TypeHelper.isInstance(iterator, IDisposable.class))
				iterator.dispose();
		}
		writer.writeEndElement();
	}

	public abstract static class SetDelegate extends Delegate {
	}

	public abstract static class AddDelegate extends Delegate {
	}

	@Override
	protected void initDelegates() {
		// Both delegates only report fixed identifier strings from getDelegateId.
		this.addResultDelegate = new GeoLocationQueryResult.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultsElementData.AddGeoLocationQueryResultInternal()";
			}
		};
		this.appendResultDelegate = new GeoLocationQueryResult.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultsElementData.AppendGeoLocationQueryResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData)";
			}
		};
	}

	private List<GeoLocationQueryResult> results;
	private GeoLocationQueryResult.SetDelegate appendResultDelegate;
	private GeoLocationQueryResult.AddDelegate addResultDelegate;
}
