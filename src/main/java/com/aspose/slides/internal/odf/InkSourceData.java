/*
 * Holds one ink source element: six string attributes, a single trace format, sample rate,
 * latency, active area and channel properties child, and a list of source properties. Reading
 * starts in parseContent, which calls parseAttributes for the attributes and then walks the child
 * elements, building each child from the same reader. Writing goes through writeContent, which
 * emits the attributes and then the children in a fixed order. Setter delegates built in
 * initDelegates wrap the private setters, so other code can assign a child through
 * getTraceFormatSetter and the like. The sourceProperties list is created only in resetFields,
 * which must run before parsing or reading it.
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

// Element data of ink_CT_InkSourceElementData.
public class InkSourceData extends ElementBase {
	/**
	 * One index serves both child element names (positions 0 to 5) and attribute names (positions
	 * 6 to 11). The case labels in parseContent and parseAttributes depend on this order, so
	 * inserting a name shifts every later case.
	 */
	private static final NameIndex attributeNames;
	/**
	 * Delegate types that other elements use to hold an adder or a setter for an ink source; only
	 * the setter takes the new value, through apply.
	 */
	public static abstract class InkSourceAdder extends Delegate {	}
	public static abstract class InkSourceSetter extends Delegate {
		public abstract void apply(InkSourceData value);
	}
	
	static {
        attributeNames = new NameIndex("traceFormat", "sampleRate", "latency", "activeArea", "sourceProperty",
                "channelProperties", "xml:id", "manufacturer", "model", "serialNo", "specificationRef", "description");
    }

	/**
	 * The only child kept as a list: every sourceProperty element is appended, while a repeated
	 * single child replaces the earlier value.
	 */
	private com.aspose.slides.Collections.Generic.List<SourcePropertyData> sourceProperties;
	private ChannelPropertiesElement channelProperties;
	private SampleRateData sampleRate;
	private TraceFormatData traceFormat;
	private LatencyData latency;
	private ExtentParser activeArea;
	private String xmlId;
	private String manufacturer;
	private String model;
	private String serialNo;
	private String specificationRef;
	private String description;

	/**
	 * Each child has a pair of delegates: the adder only returns an identifier string, and the
	 * setter forwards to the matching private setter. All of them are assigned in initDelegates.
	 */
	private TraceFormatData.TraceFormatAdder traceFormatAdder;
	private TraceFormatData.TraceFormatSetter traceFormatSetter;
	private SampleRateData.SampleRateAdder sampleRateAdder;
	private SampleRateData.SampleRateSetter sampleRateSetter;
	private LatencyData.LatencyAdder latencyAdder;
	private LatencyData.LatencySetter latencySetter;
	private ExtentParser.ExtentFactory activeAreaAdder;
	private ExtentParser.ExtentSetter activeAreaSetter;
	private SourcePropertyData.SourcePropertyAdder sourcePropertyAdder;
	private SourcePropertyData.SourcePropertyAppender sourcePropertyAppender;
	private ChannelPropertiesElement.AddChannelPropertiesDelegate channelPropertiesAdder;
	private ChannelPropertiesElement.AppendChannelPropertyDelegate channelPropertiesSetter;

	/**
	 * Builds an empty instance in code through the inherited init.
	 */
	public InkSourceData() {
		init();
	}
	
	/**
	 * Builds the instance by reading the element the reader currently stands on.
	 */
	public InkSourceData(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// The opening element's name is kept so the loop can recognise its own end tag; the
		// comparison uses the qualified name, prefix included.
		String localName = reader.getName();
		boolean isEmpty = false;
		parseAttributes(reader);
		// An empty element has no children and no end tag, so the child loop is not entered.
		if (reader.isEmptyElement()) {
			return;
		}
		// after a skip the reader already stands on the next node, so it is not read again
		while ((isEmpty && !reader.isAtEnd()) || (reader.read())) {
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && (StringUtil.equals(reader.getName(), localName))) {
				break;
			}
			isEmpty = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				// Child elements are looked up by qualified name, so a child written with a
				// prefix, such as inkml:latency, finds no match and is skipped. Names at positions
				// 6 to 11 also fall to default here.
				int attr = attributeNames.get(reader.getName());
				switch (attr) {
				case 0:
					traceFormat = new TraceFormatData(reader);
					break;
				case 1:
					sampleRate = new SampleRateData(reader);
					break;
				case 2:
					latency = new LatencyData(reader);
					break;
				case 3:
					activeArea = new ExtentParser(reader);
					break;
				// sourceProperty may repeat, and each occurrence is appended in document order.
				case 4:
					SourcePropertyData data = new SourcePropertyData(reader);
					sourceProperties.addItem(data);
					break;
				case 5:
					channelProperties = new ChannelPropertiesElement(reader);
					break;
				// An unknown child is skipped together with its subtree, which leaves the reader
				// on the following node. The isEmpty flag then stops the loop header from reading
				// past that node.
				default:
					reader.skip();
					isEmpty = true;
					break;
				}
			}
		}
	}
	
	private void parseAttributes(XmlReader reader) {
		// Visits every attribute of the current element and ignores namespace declarations that
		// carry the xmlns prefix.
		while (reader.moveToNextAttribute()) {
			String prefix = reader.getPrefix();
			if ("xmlns".equals(prefix)) {
				continue;
			}
			String attrName = reader.getLocalName();
			int attr = attributeNames.get(attrName);
			boolean assigned = true;
			// The first attempt matches the local name. Positions 0 to 5 name child elements, so
			// an attribute called traceFormat falls to default.
			switch (attr) {
			case 6:
				xmlId = reader.getValue();
				break;
			case 7:
				manufacturer = reader.getValue();
				break;
			case 8:
				model = reader.getValue();
				break;
			case 9:
				serialNo = reader.getValue();
				break;
			case 10:
				specificationRef = reader.getValue();
				break;
			case 11:
				description = reader.getValue();
				break;
			default:
				assigned = false;
				break;
			}
			// The local name of xml:id is id, which is not in the index, so xml:id can only be
			// matched here, through the name the base class resolves.
			if (!assigned) {
				// fall back to the name resolved by the base class
				attr = attributeNames.get(resolveName(reader));
				switch (attr) {
				case 6:
					xmlId = reader.getValue();
					break;
				case 7:
					manufacturer = reader.getValue();
					break;
				case 8:
					model = reader.getValue();
					break;
				case 9:
					serialNo = reader.getValue();
					break;
				case 10:
					specificationRef = reader.getValue();
					break;
				case 11:
					description = reader.getValue();
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, so parseContent
		// continues from the element itself.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields() {
		// A fresh empty list; this is the only place where the list is created.
		sourceProperties = new com.aspose.slides.Collections.Generic.List<SourcePropertyData>();
	}

	@Override
	protected void initDelegates() {
		// Each delegate reports a fixed identifier string through getDelegateId.
		traceFormatAdder = new TraceFormatData.TraceFormatAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AddTraceFormatInternal()";
			}
		};
		// Forwards to the private setter, which gives outside code write access to traceFormat
		// without a public setter.
		traceFormatSetter = new TraceFormatData.TraceFormatSetter() {
			@Override
			public void apply(TraceFormatData traceFormat) {
				setTraceFormat(traceFormat);
			}
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.SetTraceFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceFormatElementData)";
			}
		};
		sampleRateAdder = new SampleRateData.SampleRateAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AddSampleRateInternal()";
			}
		};
		sampleRateSetter = new SampleRateData.SampleRateSetter() {
			@Override
			public void apply(SampleRateData sampleRate) {
				setSampleRate(sampleRate);
			}
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.SetSampleRateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_SampleRateElementData)";
			}
		};
		latencyAdder = new LatencyData.LatencyAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AddLatencyInternal()";
			}
		};
		latencySetter = new LatencyData.LatencySetter() {
			@Override
			public void apply(LatencyData latency) {
				setLatency(latency);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.SetLatencyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_LatencyElementData)";
			}
		};
		activeAreaAdder = new ExtentParser.ExtentFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AddActiveAreaInternal()";
			}
		};
		activeAreaSetter = new ExtentParser.ExtentSetter() {
			@Override
			public void apply(ExtentParser activeArea) {
				setActiveArea(activeArea);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.SetActiveAreaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ActiveAreaElementData)";
			}
		};
		sourcePropertyAdder = new SourcePropertyData.SourcePropertyAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AddSourcePropertyInternal()";
			}
		};
		sourcePropertyAppender = new SourcePropertyData.SourcePropertyAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AppendSourcePropertyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_SourcePropertyElementData)";
			}
		};
		channelPropertiesAdder = new ChannelPropertiesElement.AddChannelPropertiesDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.AddChannelPropertiesInternal()";
			}
		};
		channelPropertiesSetter = new ChannelPropertiesElement.AppendChannelPropertyDelegate() {
			@Override
			public void apply(ChannelPropertiesElement channelProperties) {
				setChannelProperties(channelProperties);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData.SetChannelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelPropertiesElementData)";
			}
		};
	}

	@Override
	protected void onConstructed() {
	}
	
	/**
	 * The getters hand out only the setter delegates; none of them returns an adder delegate.
	 */
	public final TraceFormatData.TraceFormatSetter getTraceFormatSetter() {
		return traceFormatSetter;
	}

	public final SampleRateData.SampleRateSetter getSampleRateSetter() {
		return sampleRateSetter;
	}

	public final LatencyData.LatencySetter getLatencySetter() {
		return latencySetter;
	}

	public final ExtentParser.ExtentSetter getActiveAreaSetter() {
		return activeAreaSetter;
	}

	public final ChannelPropertiesElement.AppendChannelPropertyDelegate getChannelPropertiesSetter() {
		return channelPropertiesSetter;
	}

	private void setActiveArea(ExtentParser activeArea) {
		this.activeArea = activeArea;
	}

	private void setChannelProperties(ChannelPropertiesElement channelProperties) {
		this.channelProperties = channelProperties;
	}

	private void setLatency(LatencyData latency) {
		this.latency = latency;
	}

	private void setSampleRate(SampleRateData sampleRate) {
		this.sampleRate = sampleRate;
	}

	private void setTraceFormat(TraceFormatData traceFormat) {
		this.traceFormat = traceFormat;
	}
	
	public final void setModel(String value) {
		model = value;
	}
	
	public final String getModel() {
		return model;
	}

	public final void setXmlId(String value) {
		xmlId = value;
	}

	public final TraceFormatData getTraceFormat() {
		return traceFormat;
	}
	
	/**
	 * Returns the source properties as an array in the order they were added; an element without
	 * any returns an empty array.
	 */
	public final SourcePropertyData[] getSourceProperties(){
		return sourceProperties.toArray(new SourcePropertyData[0]);
	}

	public final SampleRateData getSampleRate() {
		return sampleRate;
	}

	public final LatencyData getLatency() {
		return latency;
	}

	public final ExtentParser getActiveArea() {
		return activeArea;
	}

	public final ChannelPropertiesElement getChannelProperties() {
		return channelProperties;
	}

	public final String getXmlId() {
		return xmlId;
	}

	public final void setSerialNo(String value) {
		serialNo = value;
	}

	public final void setSpecificationRef(String value) {
		specificationRef = value;
	}

	public final String getSpecificationRef() {
		return specificationRef;
	}

	public final void setDescription(String value) {
		description = value;
	}

	public final String getDescription() {
		return description;
	}

	public final void setManufacturer(String value) {
		manufacturer = value;
	}

	public final String getManufacturer() {
		return manufacturer;
	}

	public final String getSerialNo() {
		return serialNo;
	}
	
	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String localName) {
		// Attributes have to be written before any child element, so the six strings come first.
		writer.writeStartElement(namespace, localName, null);
		String value;
		// xml:id is passed on whatever its value; the other five strings are written only when
		// they are not null.
		writer.writeUriAttribute("xml:id", xmlId);
		value = manufacturer;
		if (value != null) {
			writer.writeUriAttribute("manufacturer", value);
		}
		value = model;
		if (value != null) {
			writer.writeUriAttribute("model", value);
		}
		value = serialNo;
		if (value != null) {
			writer.writeUriAttribute("serialNo", value);
		}
		value = specificationRef;
		if (value != null) {
			writer.writeUriAttribute("specificationRef", value);
		}
		value = description;
		if (value != null) {
			writer.writeUriAttribute("description", value);
		}
		// The children follow in a fixed order: traceFormat, sampleRate, latency, activeArea,
		// every sourceProperty, then channelProperties. Each is passed the inkml argument, and
		// null children are left out.
		if (traceFormat != null) {
			traceFormat.writeContent("inkml" , writer, "traceFormat");
		}
		if (sampleRate != null) {
			sampleRate.writeContent("inkml" , writer, "sampleRate");
		}
		if (latency != null) {
			latency.writeContent("inkml" , writer, "latency");
		}
		if (activeArea != null) {
			activeArea.writeContent("inkml" , writer, "activeArea");
		}
		List.Enumerator<SourcePropertyData> enumerator = sourceProperties.iterator();
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent("inkml" , writer, "sourceProperty");
			}
		} finally {
			// The enumerator is disposed in finally, so it is released even if writing a property
			// throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		if (channelProperties != null) {
			channelProperties.writeContent("inkml", writer, "channelProperties");
		}
		writer.writeEndElement();
	}
}
