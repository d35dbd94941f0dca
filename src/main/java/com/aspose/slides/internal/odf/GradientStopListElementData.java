/*
 * Holds an ordered list of gradient stops read from gs child elements and writes them back as a:gs
 * children in the same order. resetFields creates the list that both addGs and parseContent append
 * to. The element itself has no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GradientStopListElementData extends ElementBase {
	private List<GradientStopParser> gradientStops;

	public GradientStopListElementData() {
		init();
	}

	public GradientStopListElementData(XmlReader reader) {
		parseElement(reader);
	}

	public static abstract class GsAdder extends com.aspose.slides.ms.System.Delegate {
		public abstract GradientStopListElementData create();
	}

	public static abstract class GsAppender extends com.aspose.slides.ms.System.Delegate {
	}

	private void readAttributes(XmlReader reader) {
	}

	/**
	 * Appends a new empty stop and returns it for the caller to fill; the list must already exist
	 * from resetFields.
	 */
	private GradientStopParser addGs() {
		GradientStopParser value = new GradientStopParser();
		gradientStops.addItem(value);
		return value;
	}

	@Override
	protected void resetFields() {
		this.gradientStops = new List<GradientStopParser>();
	}

	private static final NameIndex gsNames = new NameIndex("gs");

	@Override
	protected void parseContent(XmlReader reader) {
		String localName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean nextElementSkipped = false;
		while ((nextElementSkipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
						|| !com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), localName))) {
			if (reader.getNodeType() != XmlNodeKind.Element) {
				nextElementSkipped = false;
				continue;
			}
			// Only gs children are kept, each appended in document order, so repeated stops are
			// all kept. Any other child is skipped with its subtree, and the flag keeps the loop
			// from reading past the node where skip stopped.
			switch (gsNames.indexOf(reader.getLocalName())) {
				case 0: {
					GradientStopParser item = new GradientStopParser(reader);;
					this.gradientStops.addItem(item);
					break;
				}
				default: {
					reader.skip();
					nextElementSkipped = true;
					continue;
				}
			}
			nextElementSkipped = false;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		// An empty list still writes the start and end tags, giving an element with no children.
		List.Enumerator<GradientStopParser> enumerator = gradientStops.iterator();
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent("a", writer, "gs");
			}
		} finally {
			// Dispose runs only when the enumerator is IDisposable, and because it sits in finally
			// it also runs if writing a stop throws.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	private GradientStopParser.Adder addGsDelegate;

	private GradientStopParser.Setter appendGsDelegate;

	@Override
	protected void initDelegates() {
		this.addGsDelegate = new GradientStopParser.Adder() {
			@Override
			public GradientStopParser create() {
				return GradientStopListElementData.this.addGs();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopListElementData.AddGsInternal()";
			}
		};
		this.appendGsDelegate = new GradientStopParser.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopListElementData.AppendGsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopElementData)";
			}
		};
	}

	public final GradientStopParser.Adder getAddGsDelegate() {
		return addGsDelegate;
	}

	/**
	 * Returns the stops as an array in list order.
	 */
	public final com.aspose.slides.internal.odf.GradientStopParser[] getGradientStopArray() {
		return this.gradientStops.toArray(new GradientStopParser[0]);
	}
}
