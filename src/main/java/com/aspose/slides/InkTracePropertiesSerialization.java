/*
 * Copies InkML source descriptions between InkSourceData and InkTraceProperties.
 * readTraceProperties maps the source's plain attributes onto the properties and builds the nested
 * mapping, dimensions and info objects through their converters. It then applies each channel
 * property to the PenSettings that the mapping finds for that channel. writeTraceProperties
 * reverses this and writes nested elements only when their value is set or nonzero. The channel
 * property names pair with PenSettings fields on read, and the same pairs are spelled out again on
 * write, so both sides must change together.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.calendars.CultureHelper;

public class InkTracePropertiesSerialization 
{
	/**
	 * The position of each name in this list is its case in the readTraceProperties switch, for
	 * example "accuracy" is 4 and sets skew plus shape name. Reordering the list breaks that
	 * switch.
	 */
	private static final com.aspose.slides.internal.util.NameIndex propertyNames = new com.aspose.slides.internal.util.NameIndex("threshold", "resolution", "quantization", "noise", "accuracy", "crossCoupling", "skew", "minBandwidth", "peakRate", "distortion");	
	
	/** 
	 Loads trace properties.
	 
	 @param ink The ink.
	 @param traceProperties The trace properties.
	 @param source The source.
	*/
	public static void readTraceProperties(Ink ink, InkTraceProperties traceProperties, com.aspose.slides.internal.odf.InkSourceData source)
	{
		// Without a source element the properties keep their current values.
		if (source == null) return;
		// The attributes land in differently named properties: id goes to brush ref, manufacturer
		// to name, model to kind, serial number to category, specification ref to tag and
		// description to unit. writeTraceProperties uses the same pairing in reverse.
		traceProperties.setBrushRef(source.getXmlId());
		traceProperties.setName(source.getManufacturer());
		traceProperties.setKind(source.getModel());
		traceProperties.setCategory(source.getSerialNo());
		traceProperties.setTag(source.getSpecificationRef());
		traceProperties.setUnit(source.getDescription());
		// The trace format must be read before the channel properties below, because those are
		// resolved against this mapping through findSegment.
		if (source.getTraceFormat() != null)
		{
			SegmentGroup mapping = new SegmentGroup();
			SegmentConverter.fromNative(ink, mapping, source.getTraceFormat());
			traceProperties.setMapping(mapping);
		}
		if (source.getSampleRate() != null)
		{
			InkDimensions inkDimensions = new InkDimensions();
			InkDimensionsSerialization.readDimensions(ink, inkDimensions, source.getSampleRate());
			traceProperties.setDimensions(inkDimensions);
		}
		if (source.getLatency() != null)
		{
			// The latency text is parsed with the invariant culture, so "2.5" reads as 2.5
			// whatever the machine locale.
			traceProperties.setRate(com.aspose.slides.ms.System.DoubleUtil.parseDoubleCulture(source.getLatency().getValue(), CultureHelper.getInvariantCulture()));
		}
		if (source.getActiveArea() != null)
		{
			InkInfo sourceProperties = new InkInfo();
			InkInfoConverter.readInkInfo(ink, sourceProperties, source.getActiveArea());
			traceProperties.setSourceProperties(sourceProperties);
		}
		// Any non-empty source property list stops the read with NotImplementedException.
		if (source.getSourceProperties() != null && source.getSourceProperties().length > 0)
		{
			throw new NotImplementedException("SourcePropertyList");
		}
		if (source.getChannelProperties() != null && source.getChannelProperties().getChannelProperties().length > 0)
		{
			for (com.aspose.slides.internal.odf.ChannelPropertyElement item : source.getChannelProperties().getChannelProperties())
			{
				PenSettings pen = null;
				// A channel property is skipped when there is no mapping or the mapping has no
				// segment for its channel. Otherwise its name selects the pen fields below.
				if (traceProperties.getMapping() != null) pen = traceProperties.getMapping().findSegment(item.getChannel());
				if (pen != null)
				{
					switch (		propertyNames.indexOf(item.getName()))
					{
						// Properties that carry units store the value in one pen field and the
						// units in another, for example threshold fills opacity and fill color.
						// The other properties store only the value.
						case 0:
							pen.setOpacity(com.aspose.slides.ms.System.Xml.NameValidator.parseDouble(item.getValue()));
							pen.setFillColor(item.getUnits());
							break;
						case 1:
							pen.setScaleY(com.aspose.slides.ms.System.Xml.NameValidator.parseDouble(item.getValue()));
							pen.setLabel(item.getUnits());
							break;
						// quantization and minBandwidth (case 7) are parsed as integers; the
						// others are parsed as doubles.
						case 2:
							pen.setMode(com.aspose.slides.ms.System.Int32Helper.parseInt(item.getValue()));
							break;
						case 3:
							pen.setScaleFactor(com.aspose.slides.ms.System.Xml.NameValidator.parseDouble(item.getValue()));
							break;
						case 4:
							pen.setSkew(com.aspose.slides.ms.System.Xml.NameValidator.parseDouble(item.getValue()));
							pen.setShapeName(item.getUnits());
							break;
						case 5:
							pen.setOffsetX(com.aspose.slides.ms.System.Xml.NameValidator.parseDouble(item.getValue()));
							break;
						case 6:
							pen.setOffsetY(com.aspose.slides.ms.System.Xml.NameValidator.parseDouble(item.getValue()));
							break;
						case 7:
							pen.setLineStyle(com.aspose.slides.ms.System.Int32Helper.parseInt(item.getValue()));
							break;
						case 8:
							pen.setScaleX(com.aspose.slides.ms.System.Xml.NameValidator.parseDouble(item.getValue()));
							break;
						case 9:
							pen.setRotation(com.aspose.slides.ms.System.Xml.NameValidator.parseDouble(item.getValue()));
							pen.setPenMode(item.getUnits());
							break;
						// An unknown property name for a found pen throws, which ends the read.
						default: throw new NotImplementedException();
					}
				}
			}
		}
	}

	/** 
	 Writes trace properties.
	 
	 @param traceProperties The trace properties.
	 @param source The source.
	*/
	public static void writeTraceProperties(InkTraceProperties traceProperties, com.aspose.slides.internal.odf.InkSourceData source)
	{
		// The plain attributes are copied with no checks; the nested elements below are attached
		// only when they carry data.
		source.setXmlId(traceProperties.getBrushRef());
		source.setManufacturer(traceProperties.getName());
		source.setModel(traceProperties.getKind());
		source.setSerialNo(traceProperties.getCategory());
		source.setSpecificationRef(traceProperties.getTag());
		source.setDescription(traceProperties.getUnit());
		if (traceProperties.getMapping() != null)
		{
			com.aspose.slides.internal.odf.TraceFormatData traceFormat = new com.aspose.slides.internal.odf.TraceFormatData();
			SegmentConverter.toNative(traceProperties.getMapping(), traceFormat);
			source.getTraceFormatSetter().apply(traceFormat);
		}
		// Dimensions with scale 0 are not written, whatever their enabled flag is, so no sample
		// rate element appears.
		if (traceProperties.getDimensions() != null && traceProperties.getDimensions().getScale() != 0)
		{
			com.aspose.slides.internal.odf.SampleRateData sampleRate = new com.aspose.slides.internal.odf.SampleRateData();
			InkDimensionsSerialization.writeDimensions(traceProperties.getDimensions(), sampleRate);
			source.getSampleRateSetter().apply(sampleRate);
		}
		// A rate of 0 counts as unset and produces no latency element. Likewise, a read without
		// latency leaves a new InkTraceProperties at rate 0.
		if (traceProperties.getRate() != 0)
		{
			com.aspose.slides.internal.odf.LatencyData latency = new com.aspose.slides.internal.odf.LatencyData();
			latency.setValue(com.aspose.slides.ms.System.DoubleUtil.toStringCulture(traceProperties.getRate(), CultureHelper.getInvariantCulture()));
			source.getLatencySetter().apply(latency);
		}
		if (traceProperties.getSourceProperties() != null)
		{
			com.aspose.slides.internal.odf.ExtentParser activeArea = new com.aspose.slides.internal.odf.ExtentParser();
			InkInfoConverter.writeInkInfo(traceProperties.getSourceProperties(), activeArea);
			source.getActiveAreaSetter().apply(activeArea);
		}
		// A non-empty source list stops the write with NotImplementedException.
		if (traceProperties.getSourceList() != null && traceProperties.getSourceList().size() > 0)
		{
			throw new NotImplementedException("WriteSourcePropertyList");
		}
		// Properties from all main segments are collected here first and attached only if at least
		// one was appended.
		com.aspose.slides.internal.odf.ChannelPropertiesElement channels = new com.aspose.slides.internal.odf.ChannelPropertiesElement();
		if (traceProperties.getMapping() != null && traceProperties.getMapping().getMainSegments().size() > 0)
		{
			for (PenSettings pen : traceProperties.getMapping().getMainSegments())
			{
				com.aspose.slides.internal.odf.ChannelPropertyElement property = new com.aspose.slides.internal.odf.ChannelPropertyElement();
				// Each nonzero pen field becomes one channel property, with the pen's color name
				// as its channel. For example, a pen with scaleY 2 and all other fields 0 yields
				// only a resolution property; zero values are never written.
				if (pen.getScaleY() != 0)
				{
					property.setChannel(pen.getColorName());
					property.setName("resolution");
					property.setValue(com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(pen.getScaleY()));
					property.setUnits(pen.getLabel());
					channels.getAppendDelegate().apply(property);
				}
				if (pen.getOpacity() != 0)
				{
					// Resolution is emitted before threshold even though threshold comes first in
					// propertyNames. The order does not matter on read, which switches on the
					// name.
					property = new com.aspose.slides.internal.odf.ChannelPropertyElement();
					property.setChannel(pen.getColorName());
					property.setName("threshold");
					property.setValue(com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(pen.getOpacity()));
					property.setUnits(pen.getFillColor());
					channels.getAppendDelegate().apply(property);
				}
				if (pen.getMode() != 0)
				{
					property = new com.aspose.slides.internal.odf.ChannelPropertyElement();
					property.setChannel(pen.getColorName());
					property.setName("quantization");
					// Integer fields (mode, line style) are formatted with the invariant culture,
					// and double fields go through NameValidator.formatDouble, matching the parse
					// calls used on read.
					property.setValue(com.aspose.slides.ms.System.Int32Helper.toStringCulture(pen.getMode(), CultureHelper.getInvariantCulture()));
					channels.getAppendDelegate().apply(property);
				}
				if (pen.getScaleFactor() != 0)
				{
					property = new com.aspose.slides.internal.odf.ChannelPropertyElement();
					property.setChannel(pen.getColorName());
					property.setName("noise");
					property.setValue(com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(pen.getScaleFactor()));
					channels.getAppendDelegate().apply(property);
				}
				if (pen.getSkew() != 0)
				{
					property = new com.aspose.slides.internal.odf.ChannelPropertyElement();
					property.setChannel(pen.getColorName());
					property.setName("accuracy");
					property.setValue(com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(pen.getSkew()));
					property.setUnits(pen.getShapeName());
					channels.getAppendDelegate().apply(property);
				}
				if (pen.getOffsetX() != 0)
				{
					property = new com.aspose.slides.internal.odf.ChannelPropertyElement();
					property.setChannel(pen.getColorName());
					property.setName("crossCoupling");
					property.setValue(com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(pen.getOffsetX()));
					channels.getAppendDelegate().apply(property);
				}
				if (pen.getOffsetY() != 0)
				{
					property = new com.aspose.slides.internal.odf.ChannelPropertyElement();
					property.setChannel(pen.getColorName());
					property.setName("skew");
					property.setValue(com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(pen.getOffsetY()));
					channels.getAppendDelegate().apply(property);
				}
				if (pen.getLineStyle() != 0)
				{
					property = new com.aspose.slides.internal.odf.ChannelPropertyElement();
					property.setChannel(pen.getColorName());
					property.setName("minBandwidth");
					property.setValue(com.aspose.slides.ms.System.Int32Helper.toStringCulture(pen.getLineStyle(), CultureHelper.getInvariantCulture()));
					channels.getAppendDelegate().apply(property);
				}
				if (pen.getScaleX() != 0)
				{
					property = new com.aspose.slides.internal.odf.ChannelPropertyElement();
					property.setChannel(pen.getColorName());
					property.setName("peakRate");
					property.setValue(com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(pen.getScaleX()));
					channels.getAppendDelegate().apply(property);
				}
				if (pen.getRotation() != 0)
				{
					property = new com.aspose.slides.internal.odf.ChannelPropertyElement();
					property.setChannel(pen.getColorName());
					property.setName("distortion");
					property.setValue(com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(pen.getRotation()));
					property.setUnits(pen.getPenMode());
					channels.getAppendDelegate().apply(property);
				}
			}
		}
		// With no mapping, or only zero pen fields, no channel properties element is set on the
		// source.
		if (channels.getChannelProperties().length > 0)
		{
			source.getChannelPropertiesSetter().apply(channels);
		}
	}
}
