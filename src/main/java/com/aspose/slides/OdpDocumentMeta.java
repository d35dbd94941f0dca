/*
 * Moves document properties between an ODF document-meta part and IDocumentProperties.
 * readMetaProperties streams the part, parses the depth-1 document-meta element and dispatches
 * each record, by its position in metaNames, to a property setter. writeMetaElement builds the
 * same element from the properties and writes it. Both directions expect the properties object to
 * be a DocumentProperties, since dates, editing time and custom properties are reached through
 * casts to it.
 */
package com.aspose.slides;

import java.util.Date;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.UserDefinedMeta;
import com.aspose.slides.internal.odf.OdfDocumentMeta;
import com.aspose.slides.internal.odf.ExternalReference;
import com.aspose.slides.internal.odf.HyperlinkElement2;
import com.aspose.slides.internal.odf.TargetFrameLink;
import com.aspose.slides.internal.odf.DocumentStatistics;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.BooleanHelper;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlValueFormatter;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.internal.packaging.PackageSource;

public class OdpDocumentMeta extends OdpExportElementBase
{
	/**
	 * Each name's position is its case number in readMetaProperties, e.g. "creation-date" is 8, so
	 * inserting or reordering names shifts every case after it.
	 */
	final private static NameIndex metaNames = new NameIndex(
			"generator",
			"title",
			"description",
			"subject",
			"keyword",
			"initial-creator",
			"creator",
			"printed-by",
			"creation-date",
			"date",
			"print-date",
			"template",
			"auto-reload",
			"hyperlink-behaviour",
			"language",
			"editing-cycles",
			"editing-duration",
			"document-statistic",
			"user-defined"
	);

	public OdpDocumentMeta(PackagePart part, OdpExportContext source) 
	{
		super(part, source);
	}

	public OdpDocumentMeta(PackagePart part, PackageSource packageSource)
	{
		super(part, packageSource);
	}

	/**
	 * Only document-meta elements at depth 1 are parsed between beginReading and endReading; an
	 * unrecognized record name throws before endReading runs.
	 */
	final void readMetaProperties(IDocumentProperties dp)
	{
		beginReading();
		while (getReader().hasNext())
		{
			if (getReader().getDepth() == 1)
			{
				if ("document-meta".equals(getReader().getName()))
				{
					OdfDocumentMeta docMeta = new OdfDocumentMeta(getReader());
					for (AnimationChildNode metaRecord : docMeta.getMeta().getMetaAdder())
					{
						switch (metaNames.indexOf(metaRecord.getName()))
						{
							case 0:
								dp.setNameOfApplication((String)metaRecord.getValue()); break;
							case 1:
								dp.setTitle((String)metaRecord.getValue()); break;
							case 2:
								dp.setComments((String)metaRecord.getValue()); break;
							case 3:
								dp.setSubject((String)metaRecord.getValue()); break;
							case 4:
								dp.setKeywords((String)metaRecord.getValue()); break;
							case 5:
								dp.setAuthor((String)metaRecord.getValue()); break;
							case 6:
								dp.setLastSavedBy((String)metaRecord.getValue()); break;
							// Records for printed-by, template, auto-reload, hyperlink-behaviour,
							// language and document-statistic are read into locals and dropped,
							// and writeMetaElement does not emit them.
							case 7: // printed-by
								String printedBy = (String)metaRecord.getValue();
								break;
							// Creation and print dates arrive as DateTime values, while the
							// last-saved date is a string parsed with the invariant culture,
							// matching how writeMetaElement stores them.
							case 8:
								((DocumentProperties)dp).copyCreatedTimeTo(TypeHelper.unboxTo(metaRecord.getValue(), DateTime.class).copy()); break;
							case 9:
								((DocumentProperties)dp).copyLastSavedTimeTo(DateTime.parseDateTime((String)metaRecord.getValue(), CultureHelper.getInvariantCulture(), 16).copy()); break;
							case 10: // print-date
								((DocumentProperties)dp).copyLastPrintedTo(TypeHelper.unboxTo(metaRecord.getValue(), DateTime.class).copy());
								break;
							case 11: // template
								ExternalReference template = (ExternalReference)metaRecord.getValue();
								break;
							case 12: // auto-reload
								HyperlinkElement2 hyperlink = (HyperlinkElement2)metaRecord.getValue();
								break;
							case 13: // hyperlink-behaviour
								TargetFrameLink frameTarget = (TargetFrameLink)metaRecord.getValue();
								break;
							case 14: // language
								String language = (String)metaRecord.getValue();
								break;
							// The count is written as an unsigned long and narrowed back here: a
							// revision number of -1 is stored as 4294967295, and the int cast
							// returns -1.
							case 15: // editing-cycles
								dp.setRevisionNumber((int)(long)(Long)metaRecord.getValue());
								break;
							case 16: // editing-duration
								((DocumentProperties)dp).copyEditingTimeTo(TypeHelper.unboxTo(metaRecord.getValue(), TimeSpan.class).copy());
								break;
							case 17: // document-statistic
								DocumentStatistics docStatistics = (DocumentStatistics)metaRecord.getValue();
								break;
							// Custom properties without a name are dropped; for named ones, the
							// type code picks the parser, and any parse failure keeps the raw
							// string.
							case 18: // user-defined
								UserDefinedMeta customMeta = (UserDefinedMeta)metaRecord.getValue();
								if (!StringUtil.isNullOrEmpty(customMeta.getName()))
								{
									Object value;
									try
									{
										switch (customMeta.getValueType())
										{
											// The fallback parse uses the invariant culture, so the
											// decimal separator is a dot on every machine.
											case 1:
											{
												// integers first, other numbers otherwise
												int[] parsedInt = {0};
												// tryParse returns its result through the one-slot
												// array; "42" yields the Integer 42, while "4.5"
												// fails here and becomes the Double 4.5.
												boolean isInt = Int32Helper.tryParse(customMeta.getValue(), parsedInt);
												int intValue = parsedInt[0];
												if (isInt)
													value = intValue;
												else
													value = DoubleHelper.parse(customMeta.getValue(), CultureHelper.getInvariantCulture());
												break;
											}
											case 2:
												value = DateTime.parseDateTime(customMeta.getValue(), CultureHelper.getInvariantCulture(), 16).copy();
												break;
											case 3:
												value = OdpHelpers.parseDuration(customMeta.getValue()).copy();
												break;
											case 4:
												value = BooleanHelper.parse(customMeta.getValue());
												break;
											default:
												value = customMeta.getValue();
												break;
										}
									}
									catch (RuntimeException e)
									{
										// The exception goes to the handler first, then the
										// property falls back to its unparsed text, so a malformed
										// date still arrives as a string.
										ExceptionHandler.handle(e);
										value = customMeta.getValue();
									};
									// A null value adds no custom property.
									if (value != null)
									{
										((DocumentProperties)dp).putCustomProperty(customMeta.getName(), value);
									};
								};
								break;
							// Any name not in metaNames aborts the whole read with an exception
							// naming the element.
							default: // Unknown values 
								throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"", metaRecord.getName(), "\""));
						};
					};
				}
			}
		};
		endReading();
	}

	/**
	 * Prepares the part source before writing; calling writeMetaElement directly skips that step.
	 */
	final void writeDocumentMeta(IDocumentProperties dp)
	{
		getPartSource().prepare();
		writeMetaElement(dp);
	}

	/**
	 * Text properties are written only when non-empty, while the three dates, the revision number
	 * and the editing time are always written.
	 */
	final void writeMetaElement(IDocumentProperties dp)
	{
		beginWriting();
		OdfDocumentMeta docMeta = new OdfDocumentMeta();
		docMeta.getMetaSetter().create();
		if (!StringUtil.isNullOrEmpty(dp.getNameOfApplication()))
			docMeta.getMeta().addValue(new AnimationChildNode("generator", dp.getNameOfApplication()));
		if (!StringUtil.isNullOrEmpty(dp.getTitle()))
			docMeta.getMeta().addValue(new AnimationChildNode("title", dp.getTitle()));
		if (!StringUtil.isNullOrEmpty(dp.getComments()))
			docMeta.getMeta().addValue(new AnimationChildNode("description", dp.getComments()));
		if (!StringUtil.isNullOrEmpty(dp.getSubject()))
			docMeta.getMeta().addValue(new AnimationChildNode("subject", dp.getSubject()));
		if (!StringUtil.isNullOrEmpty(dp.getKeywords()))
			docMeta.getMeta().addValue(new AnimationChildNode("keyword", dp.getKeywords()));
		if (!StringUtil.isNullOrEmpty(dp.getAuthor()))
			docMeta.getMeta().addValue(new AnimationChildNode("initial-creator", dp.getAuthor()));
		if (!StringUtil.isNullOrEmpty(dp.getLastSavedBy()))
			docMeta.getMeta().addValue(new AnimationChildNode("creator", dp.getLastSavedBy()));
		DocumentProperties docProps = (DocumentProperties)dp;
		docMeta.getMeta().addValue(new AnimationChildNode("creation-date", docProps.getCreatedTimeValue().copy()));
		// Only the last-saved date is turned into text here; the creation and print dates go in as
		// DateTime values.
		docMeta.getMeta().addValue(new AnimationChildNode("date", XmlValueFormatter.formatDateTime(docProps.getLastSavedTimeValue().copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK")));
		docMeta.getMeta().addValue(new AnimationChildNode("print-date", docProps.getLastPrintedValue().copy()));
		// Masking to the low 32 bits as a long keeps negative revision numbers non-negative in the
		// file, e.g. -1 becomes 4294967295.
		docMeta.getMeta().addValue(new AnimationChildNode("editing-cycles", dp.getRevisionNumber() & 0xFFFFFFFFL));
		docMeta.getMeta().addValue(new AnimationChildNode("editing-duration", docProps.getEditingTime().copy()));
		if (dp.getCountOfCustomProperties() > 0)
		{
			// Each property with a name and a non-null raw value becomes one user-defined entry;
			// the type checks run in the order Boolean, DateTime, Date, duration, then number or
			// string.
			for (int i = 0; i < dp.getCountOfCustomProperties(); i++)
			{
				String name = dp.getCustomPropertyName(i);
				Object value = docProps.getCustomPropertyRaw(name);
				if (!StringUtil.isNullOrEmpty(name) && value != null)
				{
					UserDefinedMeta meta = new UserDefinedMeta();
					meta.setName(name);
					TimeSpan span = TimeSpan.Zero.copy();
					if (TypeHelper.isInstanceOf(value, Boolean.class))
					{
						meta.setValueType(4);
						// Booleans are stored lower-case, e.g. "true".
						meta.setValue(StringUtil.toLower(value.toString()));
					}
					else if (TypeHelper.isInstanceOf(value, DateTime.class))
					{
						meta.setValueType(2);
						DateTime dateTimeValue = TypeHelper.unboxTo(value, DateTime.class);
						// Both date kinds are written to whole seconds, so fractions of a second
						// are lost.
						meta.setValue(dateTimeValue.format("yyyy-MM-ddTHH:mm:ss"));
					}
					else if (TypeHelper.isInstanceOf(value, Date.class))
					{
						meta.setValueType(2);
						DateTime dateTimeValue = DateTime.fromDate(TypeHelper.unboxTo(value, Date.class));
						meta.setValue(dateTimeValue.format("yyyy-MM-ddTHH:mm:ss"));
					}
					else
					{
						// The one-slot array serves as tryParse's out parameter, and copyTo brings
						// its result back into span.
						TimeSpan[] tempSpan = new TimeSpan[] {span};
						// A String that tryParse accepts as a time span is written as a duration,
						// type 3, rather than as text.
						boolean isDurationType = TypeHelper.isInstanceOf(value, TimeSpan.class) ||
								(TypeHelper.isInstanceOf(value, String.class) && TimeSpan.tryParse((String)value, tempSpan));
						tempSpan[0].copyTo(span);
						if (isDurationType)
						{
							meta.setValueType(3);
							span = TypeHelper.isInstanceOf(value, TimeSpan.class) ? TypeHelper.unboxTo(value, TimeSpan.class) : span;
							meta.setValue(OdpHelpers.formatDuration(span.copy()));
						}
						else
						{
							meta.setValue(value.toString());
							// Integers, floats and doubles get type 1 and strings get type 5; any
							// other type keeps its value text with no type set.
							if (TypeHelper.isInstanceOf(value, Integer.class) || TypeHelper.isInstanceOf(value, Float.class) || TypeHelper.isInstanceOf(value, Double.class))
								meta.setValueType(1);
							else if (TypeHelper.isInstanceOf(value, String.class))
								meta.setValueType(5);
						};
					};
					docMeta.getMeta().addValue(new AnimationChildNode("user-defined", meta));
				};
			}
		};
		// The element is written under the root namespace, and endWriting then closes the part.
		docMeta.writeContent(null, getRootNamespace(), "document-meta");
		endWriting();
	}

}
