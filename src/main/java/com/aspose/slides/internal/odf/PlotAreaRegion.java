/*
 * Holds a region made of an optional plot surface, a list of series and an optional extension
 * list. parseContent picks each child by local name from ATTRIBUTE_NAMES and builds it with that
 * type's reader constructor. It replaces the single children and appends series in document order.
 * The delegates from initDelegates expose addPlotSurface, addSeries and setExtLst to other code.
 * writeContent writes the plot surface, every series and the extension list under the cx prefix,
 * leaving out any single child that is null.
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

public class PlotAreaRegion extends ElementBase {
	/**
	 * Child element names: indexes 0, 1 and 2 select plotSurface, series and extLst in
	 * parseContent.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("plotSurface", "series", "extLst");

	private SeriesElementDataParser.SeriesElementDataSetter seriesSetter;

	private ExtensionListElement2.ExtensionListFactory extLstFactory;

	private ExtensionListElement2.ExtensionListSetter extLstSetter;

	private PlotSurfaceElement plotSurface;
	private ExtensionListElement2 extLst;
	/**
	 * Series in the order read or added; resetFields creates the list.
	 */
	private List<SeriesElementDataParser> series;
	private PlotSurfaceElement.PlotSurfaceCreator plotSurfaceFactory;
	private PlotSurfaceElement.PlotSurfaceSetter plotSurfaceSetter;
	private SeriesElementDataParser.SeriesElementDataFactory seriesFactory;

	public PlotAreaRegion() {
		init();
	}

	public PlotAreaRegion(XmlReader reader) {
		super();
		parseElement(reader);
	}

	private void setExtLst(ExtensionListElement2 value) {
		extLst = value;
	}

	/**
	 * Called through plotSurfaceFactory. It throws once a plot surface exists, so a second create
	 * call fails, whereas parseContent assigns plotSurface without this check.
	 */
	private PlotSurfaceElement addPlotSurface() {
		if (plotSurface != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <plotSurface> element can be added.");
		}

		plotSurface = new PlotSurfaceElement();
		return plotSurface;
	}

	/**
	 * Called through seriesFactory. It appends the new empty series first and then returns it for
	 * the caller to fill.
	 */
	private SeriesElementDataParser addSeries() {
		SeriesElementDataParser series1 = new SeriesElementDataParser();
		series.addItem(series1);
		return series1;
	}

	/**
	 * No attributes are read; this element carries only children.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public final PlotSurfaceElement getPlotSurface() {
		return plotSurface;
	}

	/**
	 * Returns the series as an array in list order.
	 */
	public final SeriesElementDataParser[] getSeries() {
		return series.toArray(new SeriesElementDataParser[0]);
	}

	public final ExtensionListElement2 getExtLst() {
		return extLst;
	}

	@Override
	protected void resetFields() {
		series = new List();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String mainName = reader.getName();

		readAttributes(reader);

		// An empty element has no children, and reading further would leave the element.
		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node
		boolean read = false;
		// Ends at the end tag whose name equals mainName; text and other non-element nodes are
		// passed over.
		while (((read && !reader.isEOF()) || (reader.read()))
				&& ((reader.getNodeType() != XmlNodeKind.EndElement) || (!StringUtil.equals(reader.getName(), mainName)))) {
			read = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// For example, <cx:series> has local name "series", which is index 1, so a new
			// SeriesElementDataParser reads it and joins the list. A second plotSurface or extLst
			// replaces the first.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
			case 1:
				SeriesElementDataParser series1 = new SeriesElementDataParser(reader);
				series.addItem(series1);
				break;
			case 2:
				extLst = new ExtensionListElement2(reader);
				break;
			case 0:
				plotSurface = new PlotSurfaceElement(reader);
				break;
			default:
				// Unknown children are skipped whole, and the flag keeps the loop from reading
				// past the node where skip stopped.
				reader.skip();
				read = true;
			}
		}
	}

	@Override
	public void writeContent(String defaultPrefix, OoxmlRelationshipWriter w, String name) {
		w.writeStartElement(defaultPrefix, name, null);
		// Unlike the region in PlotArea, plotSurface may be null, and it is then left out.
		if (plotSurface != null) {
			plotSurface.writeContent("cx", w, "plotSurface");
		}
		List.Enumerator<SeriesElementDataParser> tmpEnumerator2 = series.iterator();
		try {
			while (tmpEnumerator2.hasNext()) {
				tmpEnumerator2.next().writeContent("cx", w, "series");
			}
		} finally {
			// Disposal runs in finally, so it still happens when writing a series throws.
			if (TypeHelper.isInstanceOf(tmpEnumerator2, IDisposable.class)) {
				tmpEnumerator2.dispose();
			}
		}
		if (extLst != null) {
			extLst.writeContent("cx", w, "extLst");
		}
		w.writeEndElement();
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	protected void initDelegates() {
		// create on this factory goes to addPlotSurface, so the one-surface rule applies to
		// callers of getPlotSurfaceFactory.
		plotSurfaceFactory = new PlotSurfaceElement.PlotSurfaceCreator() {
			@Override
			public PlotSurfaceElement create() {
				return addPlotSurface();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.AddPlotSurfaceInternal()";
			}
		};

		plotSurfaceSetter = new PlotSurfaceElement.PlotSurfaceSetter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.SetPlotSurfaceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData)";
			}
		};

		seriesFactory = new SeriesElementDataParser.SeriesElementDataFactory() {
			@Override
			public SeriesElementDataParser create() {
				return addSeries();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.AddSeriesInternal()";
			}
		};

		seriesSetter = new SeriesElementDataParser.SeriesElementDataSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.AppendSeriesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData)";
			}
		};

		extLstFactory = new ExtensionListElement2.ExtensionListFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.AddExtLstInternal()";
			}
		};

		// apply stores the given list without a check, replacing any earlier extLst.
		extLstSetter = new ExtensionListElement2.ExtensionListSetter() {
			@Override
			public void apply(ExtensionListElement2 value) {
				setExtLst(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}
		};
	}

	public final PlotSurfaceElement.PlotSurfaceCreator getPlotSurfaceFactory() {
		return plotSurfaceFactory;
	}

	public final SeriesElementDataParser.SeriesElementDataFactory getSeriesFactory() {
		return seriesFactory;
	}

	public final ExtensionListElement2.ExtensionListSetter getExtLstSetter() {
		return extLstSetter;
	}
}
