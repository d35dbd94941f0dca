/*
 * Holds the content of a graphicData element. That content is a uri attribute naming the content
 * kind, plus typed children (table, chart, chartex chart, SmartArt relationship ids, OLE object,
 * legacy drawing or slide zoom), or raw XML for any other uri. Parsing reads the uri first, and
 * the uri decides whether children become typed objects or one XmlFragment. The add methods are
 * reached through the public factory objects built in initDelegates. They, like setFragment, clear
 * every other kind before storing their own, so content built that way has a single kind.
 * writeContent emits the uri and every non-null child in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GraphicalObjectData extends ElementBase
{
	private SlideZoomElement slideZoom;

	GraphicalObjectData()
	{
		init();
	}


	GraphicalObjectData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Throws if a chartex chart already exists; otherwise reset() clears every kind, so the new
	 * RelIdElement5 becomes the only content. The other add methods follow the same rule for their
	 * own kind.
	 */
	private RelIdElement5 addChartEx()
	{
		if (chartEx != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <chart> element can be added.");
		}
		reset();
		return  (chartEx = new RelIdElement5());
	}

	private DiagramDataRefs addSmartArtRelIds()
	{
		if (smartArtRelIds != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <smartArtRelId> element can be added.");
		}
		reset();
		return (smartArtRelIds = new DiagramDataRefs());
	}

	private OleObjData addOleObj()
	{
		if (oleObj != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <oleObj> element can be added.");
		}
		reset();
		return (oleObj = new OleObjData());
	}

	private SlideZoomElement addZoom()
	{
		if (slideZoom != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <slideZoom> element can be added.");
		}
		reset();
		return (slideZoom = new SlideZoomElement());
	}

	private CompatShapeId addLegacyDrawing()
	{
		if (legacyDrawing != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <legacyDrawing> element can be added.");
		}
		reset();
		return (legacyDrawing = new CompatShapeId());
	}

	/**
	 * Nulls every content field but leaves uri as it is, so after an add or setFragment the uri
	 * has to be set separately to match the new kind.
	 */
	private void reset()
	{
		fragment = null;
		table = null;
		chart = null;
		chartEx = null;
		smartArtRelIds = null;
		oleObj = null;
		legacyDrawing = null;
		slideZoom = null;
	}

	/**
	 * Ends with moveToElement, returning the reader to the element node; parseContent's
	 * isEmptyElement check and child loop need that position.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String thisNamespace = reader.getNamespaceUri();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// attributes in the element's own namespace are matched by their local name
			String actualName = com.aspose.slides.ms.System.StringUtil.areEqual(reader.lookupNamespace(reader.getPrefix()), thisNamespace) ? reader.getLocalName() : reader.getName();
			// Only "uri", index 13 in tagIndex, is accepted. Any other attribute that is not a
			// namespace declaration throws and aborts the parse.
			switch (tagIndex.indexOf(actualName))
			{
				case 13:
					uri = reader.getValue();
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception(
						com.aspose.slides.ms.System.StringUtil.concat("Unknown attribute \"", reader.getName(), "\""));
			}
		}
		reader.moveToElement();
	}

	private TableElement2 addTable()
	{
		if (table != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <table> element can be added.");
		}
		reset();
		return (table = new TableElement2());
	}

	private ChartReference addChart()
	{
		if (chart != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <chart> element can be added.");
		}
		reset();
		return (chart = new ChartReference());
	}


	@Override
	protected void resetFields()
	{
		// Stays empty until a uri attribute is read or setUri is called.
		uri = "";
	}

	/**
	 * Storing raw XML first clears all typed children, so the fragment becomes the only content.
	 */
	public final void setFragment(com.aspose.slides.ms.System.Xml.XmlFragment value)
	{
		reset();
		fragment = value;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// The uri picks the parse mode. Indexes 0 to 6 are the seven known namespaces and get
		// typed parsing. Any other value, including one equal to a tag name such as "tbl", goes to
		// default and is kept raw.
		switch (tagIndex.indexOf(uri))
		{
			case 0: case 1: case 2: case 3:
			case 4: case 5: case 6:
				// Each recognised child constructor consumes its own subtree. Children are
				// assigned directly, without reset(), so a repeated child replaces the earlier one
				// and different kinds can coexist.
				while( reader.read() && !(reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), startName)))
				{
					if (reader.getNodeType() == XmlNodeKind.Element)
					{
						switch (tagIndex.indexOf(reader.getLocalName()))
						{
						case 7:
							table = new TableElement2(reader);
							break;
						case 8:
							// Both chart kinds use the local name "chart", so the uri picks the
							// type. For example, under the chart namespace (index 1) a chart child
							// becomes a ChartReference, and under chartex (index 2) a
							// RelIdElement5. Under other uris no object is created.
							switch(tagIndex.indexOf(uri))
							{
							case 1:
								chart = new ChartReference(reader);
								break;
							case 2:
								chartEx = new RelIdElement5(reader);
								break;
							}
							break;
						case 9:
							smartArtRelIds = new DiagramDataRefs(reader);
							break;
						case 10:
							oleObj = new OleObjData(reader);
							break;
						case 11:
							legacyDrawing = new CompatShapeId(reader);
							break;
						case 12:
							slideZoom = new SlideZoomElement(reader);
							break;
						// Inside a recognised uri, only child names at indexes 7 to 12 are
						// handled; any other name, "uri" included, throws.
						default:
							throw new com.aspose.slides.exceptions.Exception(
								com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"", reader.getLocalName(), "\""));
						}
					}
				}
				break;
			default:
				// content of an unknown uri is kept as raw xml
				(fragment = new com.aspose.slides.ms.System.Xml.XmlDocument().createDocumentFragment()).setInnerXml(reader.readInnerXml());
				break;
		}
	}


	/**
	 * Two lookups share this table. Indexes 0 to 6 are content namespaces compared against uri, 7
	 * to 12 are child element names, and 13 is the single attribute name. The case labels depend
	 * on this exact order.
	 */
	private static final com.aspose.slides.internal.util.NameIndex tagIndex = new com.aspose.slides.internal.util.NameIndex(
		new String[] {
		"http://schemas.openxmlformats.org/drawingml/2006/table",
		"http://schemas.openxmlformats.org/drawingml/2006/chart",
		"http://schemas.microsoft.com/office/drawing/2014/chartex",
		"http://schemas.openxmlformats.org/drawingml/2006/diagram",
		"http://schemas.openxmlformats.org/presentationml/2006/ole",
		"http://schemas.openxmlformats.org/drawingml/2006/compatibility",
		"http://schemas.microsoft.com/office/powerpoint/2016/slidezoom",
		"tbl", "chart", "relIds", "oleObj", "legacyDrawing", "sldZm", "uri" });

	private CompatShapeId legacyDrawing;
	/**
	 * These public factory fields are assigned in initDelegates; each routes creation through the
	 * matching add method.
	 */
	public CompatShapeId.CompatShapeIdFactory legacyDrawingFactory;

	private String uri;
	private com.aspose.slides.ms.System.Xml.XmlFragment fragment;
	public TableElement2.TableFactory tableFactory;
	private TableElement2 table;
	public RelIdElement5.RelIdCreator chartExFactory;
	private ChartReference chart;
	public ChartReference.ChartReferenceFactory chartFactory;
	public DiagramDataRefs.DiagramDataFactory smartArtFactory;
	private RelIdElement5 chartEx;
	public OleObjData.OleObjDataFactory oleObjFactory;
	private DiagramDataRefs smartArtRelIds;
	public SlideZoomElement.ExtLstCreator slideZoomFactory;
	private OleObjData oleObj;


	public final ChartReference getChart()
	{
		return chart;
	}


	public final RelIdElement5 getChartEx()
	{
		return chartEx;
	}


	public final DiagramDataRefs getSmartArtRelIds()
	{
		return smartArtRelIds;
	}


	public final com.aspose.slides.ms.System.Xml.XmlFragment getFragment()
	{
		return fragment;
	}


	public final CompatShapeId getLegacyDrawing()
	{
		return legacyDrawing;
	}


	public final String getUri()
	{
		return uri;
	}


	public final void setUri(String value)
	{
		uri = value;
	}


	public final TableElement2 getTable()
	{
		return table;
	}


	@Override
	public void writeContent(String localName, OoxmlRelationshipWriter writer, String xmlns)
	{
		// No namespace argument is passed; GraphicDataContainer supplies "a" and "graphicData" as
		// the first and third arguments.
		writer.writeStartElement(localName, xmlns, null);
		String uri_local = uri;
		// The uri attribute is written whenever it is non-null, including the empty value left by
		// resetFields.
		if (uri_local != null)
			writer.writeUriAttribute("uri", uri_local);
		ChartReference chart_local = chart;
		// Children follow a fixed order: chart, chartex chart, table, SmartArt ids, OLE object,
		// legacy drawing, slide zoom, then the raw fragment. Each has its own prefix; for example
		// chart uses "c" and chartex uses "cx", both named "chart".
		if (chart_local != null)
			chart_local.writeContent("c", writer, "chart");

		RelIdElement5 chartEx_local = chartEx;
		if (chartEx_local != null)
			chartEx_local.writeContent("cx", writer, "chart");

		TableElement2 table_local = table;
		if (table_local != null)
			table_local.writeContent("a", writer, "tbl");

		DiagramDataRefs smartArtRelIds_local = smartArtRelIds;
		if (smartArtRelIds_local != null)
			smartArtRelIds_local.writeContent("dgm", writer, "relIds");

		OleObjData oleObj_local = oleObj;
		if (oleObj_local != null)
			oleObj_local.writeContent("p", writer, "oleObj");

		CompatShapeId legacyDrawing_local = legacyDrawing;
		if (legacyDrawing_local != null)
			legacyDrawing_local.writeContent("com", writer, "legacyDrawing");

		SlideZoomElement slideZoom_local = slideZoom;
		if (slideZoom_local != null)
			slideZoom_local.writeContent("pslz", writer, "sldZm");

		com.aspose.slides.ms.System.Xml.XmlFragment fragment_local = fragment;
		// Raw content is written last, after any typed children.
		if (fragment_local != null)
			fragment_local.writeTo(writer);
		writer.writeEndElement();
	}


	public final OleObjData getOleObj()
	{
		return oleObj;
	}


	@Override
	protected void onConstructed()
	{
	}


	public final SlideZoomElement getSlideZoom()
	{
		return slideZoom;
	}


	@Override
	protected void initDelegates()
	{
		// Each factory's create calls the add method for its kind, so objects made through a
		// factory get the one-per-kind check and the clearing of other kinds. getDelegateId only
		// returns a fixed identifier string.
		tableFactory = new TableElement2.TableFactory() {
			@Override
			public TableElement2 create()
			{
				return addTable();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddTableInternal()";
			}
		};

		chartFactory = new ChartReference.ChartReferenceFactory() {
			@Override
			public ChartReference create()
			{
				return addChart();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddChartRefInternal()";
			}
		};

		chartExFactory = new RelIdElement5.RelIdCreator() {

			@Override
			public RelIdElement5 create()
			{
				return addChartEx();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddChartExRefInternal()";
			}
		};


		smartArtFactory = new DiagramDataRefs.DiagramDataFactory() {

			@Override
			public DiagramDataRefs addDataRefs()
			{
				return addSmartArtRelIds();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddSmartArtRelIdsInternal()";
			}
		};


		oleObjFactory = new OleObjData.OleObjDataFactory() {

			@Override
			public OleObjData create()
			{
				return addOleObj();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddOleObjInternal()";
			}
		};


		legacyDrawingFactory = new CompatShapeId.CompatShapeIdFactory() {
			@Override
			public CompatShapeId create()
			{
				return addLegacyDrawing();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddLegacyDiagramCompatInternal()";
			}
		};


		slideZoomFactory = new SlideZoomElement.ExtLstCreator() {

			@Override
			public SlideZoomElement create()
			{
				return addZoom();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddZoomInternal()";
			}
		};
	}
}
