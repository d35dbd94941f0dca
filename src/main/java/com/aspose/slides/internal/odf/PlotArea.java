/*
 * Holds an element made of one region, a list of axes, optional shape properties and an optional
 * extension list. parseContent sends each child element, by local name, to the reader constructor
 * of the matching type, replacing single children and appending axes. The factory and setter
 * delegates built in initDelegates let other code add or assign the same children through addAxis,
 * addSpPr, setSpPr and setExtLst. writeContent always emits the region and the axes, then spPr and
 * extLst when present, all under the cx prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PlotArea extends ElementBase {
	/**
	 * These are child element names, whatever the field name says. Case N in parseContent handles
	 * the Nth entry; for example, local name "axis" is index 1.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("plotAreaRegion", "axis", "spPr", "extLst");

	private ShapeProperties.Factory spPrFactory;
	private ShapeProperties.Setter spPrSetter;

	private ExtensionListElement2.ExtensionListFactory extLstFactory;

	private PlotAreaRegion region;

	private ExtensionListElement2.ExtensionListSetter extLstSetter;
	private ShapeProperties spPr;
	/**
	 * Filled in document order by parseContent and by addAxis; resetFields creates the list.
	 */
	private List<Axis> axes;
	private ExtensionListElement2 extLst;
	private Axis.Factory axisFactory;
	private Axis.Setter axisAppender;

	public PlotArea() {
		init();
	}

	public PlotArea(XmlReader reader) {
		super();
		parseElement(reader);
	}

	private void setSpPr(ShapeProperties value) {
		spPr = value;
	}

	private void setExtLst(ExtensionListElement2 value) {
		extLst = value;
	}

	/**
	 * Reached through axisFactory.create. The new empty Axis is appended before it is returned, so
	 * the caller fills an axis that is already in the list.
	 */
	private Axis addAxis() {
		Axis axis = new Axis();
		axes.addItem(axis);
		return axis;
	}

	private void readAttributes(XmlReader reader) {
	}

	/**
	 * Throws on a second spPr created through spPrFactory; parseContent and setSpPr assign spPr
	 * without this check.
	 */
	private ShapeProperties addSpPr() {
		if (spPr != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}

		spPr = new ShapeProperties();
		return spPr;
	}

	public final PlotAreaRegion getRegion() {
		return region;
	}

	public final Axis[] getAxes() {
		return axes.toArray(new Axis[0]);
	}

	public final ShapeProperties getSpPr() {
		return spPr;
	}

	@Override
	protected void resetFields() {
		// Only the axes list is reset here; region, spPr and extLst are not touched.
		axes = new List();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String mainName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node
		boolean read = false;
		while (((read && !reader.isEOF()) || (reader.read()))
				&& ((reader.getNodeType() != XmlNodeKind.EndElement) || (!StringUtil.equals(reader.getName(), mainName)))) {
			read = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// Matching uses the local name, so the prefix does not matter. A repeated region, spPr
			// or extLst replaces the earlier one, while each axis is appended.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
			case 1:
				Axis axis = new Axis(reader);
				axes.addItem(axis);
				break;
			case 2:
				spPr = new ShapeProperties(reader);
				break;
			case 3:
				extLst = new ExtensionListElement2(reader);
				break;
			case 0:
				// Replaces the empty region that onConstructed assigned.
				region = new PlotAreaRegion(reader);
				break;
			default:
				reader.skip();
				read = true;
			}
		}
	}

	@Override
	public void writeContent(String defaultPrefix, OoxmlRelationshipWriter w, String name) {
		w.writeStartElement(defaultPrefix, name, null);
		// Output order is fixed whatever the input order was. region is used without a null check,
		// so it must be set before writing.
		region.writeContent("cx", w, "plotAreaRegion");
		List.Enumerator<Axis> tmpEnumerator3 = axes.iterator();
		try {
			while (tmpEnumerator3.hasNext()) {
				tmpEnumerator3.next().writeContent("cx", w, "axis");
			}
		} finally {
			// The enumerator is disposed when it implements IDisposable, even if writing an axis
			// throws.
			if (TypeHelper.isInstanceOf(tmpEnumerator3, IDisposable.class)) {
				tmpEnumerator3.dispose();
			}
		}
		if (spPr != null) {
			spPr.writeContent("cx", w, "spPr");
		}
		if (extLst != null) {
			extLst.writeContent("cx", w, "extLst");
		}
		w.writeEndElement();
	}

	public final ExtensionListElement2 getExtLst() {
		return extLst;
	}

	@Override
	protected void onConstructed() {
		// Gives region a non-null starting value, which writeContent depends on.
		region = new PlotAreaRegion();
	}

	@Override
	protected void initDelegates() {
		// Each delegate reports a fixed id string through getDelegateId; create here goes to
		// addAxis, so each call adds one axis to the list.
		axisFactory = new Axis.Factory() {
			@Override
			public Axis create() {
				return addAxis();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.AddAxisInternal()";
			}
		};

		axisAppender = new Axis.Setter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.AppendAxisInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData)";
			}
		};

		spPrFactory = new ShapeProperties.Factory() {
			@Override
			public ShapeProperties create() {
				return addSpPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.AddSpPrInternal()";
			}
		};

		spPrSetter = new ShapeProperties.Setter() {
			@Override
			public void setValue(ShapeProperties value) {
				setSpPr(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
		};

		extLstFactory = new ExtensionListElement2.ExtensionListFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.AddExtLstInternal()";
			}
		};

		extLstSetter = new ExtensionListElement2.ExtensionListSetter() {
			@Override
			public void apply(ExtensionListElement2 value) {
				setExtLst(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}
		};
	}

	public final Axis.Factory getAxisFactory() {
		return axisFactory;
	}

	public final ShapeProperties.Setter getSpPrSetter() {
		return spPrSetter;
	}

	public final ExtensionListElement2.ExtensionListSetter getExtLstSetter() {
		return extLstSetter;
	}
}
