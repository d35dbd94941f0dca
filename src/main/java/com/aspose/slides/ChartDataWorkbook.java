/*
 * Holds the spreadsheet that backs a chart's data. It is loaded either from a built-in template or
 * from a caller's zip stream, and exposes worksheets, cells, shared strings, number formats, cell
 * styles and defined names. Range formulas such as "Sheet1!$B$2:$B$5" are split into sheet and
 * address, parsed into TextSpan blocks and turned into cell lists; broken or too-short formulas
 * are swapped for generated ones. computeDataBounds and ensureTableRange find the rectangle the
 * chart series use and may add a table over it. On save the package is written as a zip, either
 * through writeContent on the loaded package or through a serializer, so loadPackage must have run
 * before writeContent.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlDocument;

public class ChartDataWorkbook implements IChartDataWorkbook, ParentContainer
{
	/**
	 * Shared by every instance, not per workbook. resolveRanges reads it and advances it under a
	 * class-wide lock, cycling 'A' to 'Z' and back to 'A', so each generated replacement reference
	 * gets the next column letter.
	 */
	private static char defaultColumn = 'A';
	/**
	 * updateRelationIds compares a part's content type with this value to pick how relationship
	 * ids are found in its XML.
	 */
	private static final com.aspose.slides.internal.runtime.MediaTypeName vmlDrawingType = new com.aspose.slides.internal.runtime.MediaTypeName("application/vnd.openxmlformats-officedocument.vmlDrawing");
	/**
	 * Format code read by getFileExtension and passed to the serializer: 1 and 4 select their own
	 * extensions, and any other value gives ".xlsx".
	 */
	private int fileFormat;
	NumberFormatCollection numberFormats;
	CellStyleCollection cellXfs;
	private WorkbookContext context;
	/**
	 * Set only by loadPackage; writeContent reads its workbook, styles and shared-string parts and
	 * walks its relationships, so it must be set before a package-model save.
	 */
	OpcPackageReader workbookPackage;
	private boolean hasSharedStrings;
	WorkbookElement workbookDocument;
	private boolean writeBack;
	SpreadsheetSchema workbookRelationships;
	SharedStringsPart sharedStringsPart;
	StylesPart stylesDocument;
	private Chart chart;
	/**
	 * Filled from the sst element during loadPackage, cleared again at the start of each
	 * package-model save and refilled while the worksheets save, before being written back as si
	 * elements.
	 */
	SharedStringTable sharedStrings;
	private ChartDataWorksheetCollection worksheets;
	
	private final WarningHolder relationships = new WarningHolder();
	/**
	 * Kept in insertion order; findDefinedName returns the first matching key, so a later entry
	 * with the same name is never found.
	 */
	private final List<KeyValuePair<String, String>> definedNames = new List<KeyValuePair<String, String>>();
	private final FontTable fonts = new FontTable();
	private final WorkbookState cellStyles = new WorkbookState();
	
	private ChartData chartData;

	/**
	 * Builds a workbook from the built-in "template.xlsx" resource. A missing resource raises
	 * PptxException; the resource is disposed in the finally block whether loading succeeds or
	 * throws.
	 */
	ChartDataWorkbook(IChartData chartData)
	{
		this.chartData = (ChartData)chartData;
		// The context is created before loading so it already exists while the template's parts
		// are read.
		this.setContext(new WorkbookContext(this));		
		com.aspose.slides.internal.io.ByteSource template = com.aspose.slides.internal.resources.ResourceLoader.loadResource("template.xlsx");
		try
		{	
			if (template == null)
				throw new PptxException("Aspose.Slides.dll is broken.");
			else
			{
				loadWorkbook(template, new com.aspose.slides.internal.blob.BlobManager(com.aspose.slides.internal.blob.BlobStorageMode.DEFAULT), InterruptionToken.getNone());
			}
		}
		finally
		{
			if (template !=  null)
				template.dispose();
		}
	}

	/**
	 * Builds the workbook from a caller's stream. Only an AbortedException, raised when the
	 * interruption token stops reading, is wrapped into PptxReadException; any other failure
	 * propagates unchanged.
	 */
	ChartDataWorkbook(IChartData chartData, com.aspose.slides.internal.io.Stream source, com.aspose.slides.internal.blob.BlobManager blobManager, InterruptionToken interruptionToken)
	{
		this.chartData = (ChartData)chartData;
		this.setContext(new WorkbookContext(this));
		try
		{
			this.loadWorkbook(source, blobManager, interruptionToken);			
		}
		catch (com.aspose.slides.internal.common.AbortedException e)
		{
			throw new PptxReadException("Workbook reading aborted.", e);
		}
	}	

	/**
	 * Widens a running bounding box by one cell. The arrays are one-element out parameters. A null
	 * cell leaves them as they are. Example: starting from computeDataBounds' sentinels (MAX for
	 * firsts, MIN for lasts), a cell at column 2, row 5 sets all four values to 2 and 5; a later
	 * cell at column 4, row 1 moves the last column to 4 and the first row to 1.
	 */
	private static void updateBounds(IChartDataCell cell, int[] iFirstColumn, int[] iFirstRow, int[] iLastColumn, int[] iLastRow)
	{
		if (cell == null)
		{
			return;
		}

		if (cell.getColumn() < iFirstColumn[0])
		{
			iFirstColumn[0] = cell.getColumn();
		}

		if (cell.getRow() < iFirstRow[0])
		{
			iFirstRow[0] = cell.getRow();
		}

		if (cell.getColumn() > iLastColumn[0])
		{
			iLastColumn[0] = cell.getColumn();
		}

		if (cell.getRow() > iLastRow[0])
		{
			iLastRow[0] = cell.getRow();
		}
	}

	/**
	 * Writes the whole package into packageContext's archive. Order matters: worksheet parts are
	 * given their final names first; the shared-string table is emptied and refilled by the
	 * worksheet saves; the styles, sst and sheets elements are rebuilt from the in-memory
	 * collections; every reachable part is then gathered, named, sorted and written with a
	 * [Content_Types].xml built from their content types.
	 */
	private void writeContent(PackageWriteContext packageContext)
	{
		IGenericEnumerator<ChartDataWorksheet> nameEnum = getWorksheets().iterator();
		try
		{
			// Names follow collection order, 1-based: the second worksheet becomes
			// "/xl/worksheets/sheet2.xml", whatever it was called in the source package.
			for (int i = 1; nameEnum.hasNext(); i++)
			{
				ChartDataWorksheet worksheet = nameEnum.next();
				packageContext.mapPartName(worksheet.document.part.name, "/xl/worksheets/sheet" + com.aspose.slides.ms.System.IntegerFormatter.toInvariantString(i) + ".xml");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.Operators.is(nameEnum, IDisposable.class))
			{
				nameEnum.dispose();
			}
		}

		// Emptied here so that the table written to the sst part below holds only what the
		// worksheet saves put into it.
		this.sharedStrings.clear();

		IGenericEnumerator<ChartDataWorksheet> it = getWorksheets().iterator();
		try
		{
			while (it.hasNext())
			{
				ChartDataWorksheet worksheet = it.next();
				worksheet.save(packageContext);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.Operators.is(it, IDisposable.class))
			{
				it.dispose();
			}
		}

		// Existing cellXfs and numFmts elements are removed and then recreated from numberFormats
		// and cellXfs, so the styles part reflects only the collections. An empty collection
		// leaves its element out entirely.
		this.stylesDocument = this.workbookPackage.stylesPart;
		if (this.stylesDocument.getCellXfsElement() != null)
		{
			this.stylesDocument.getRootElement().removeChild(this.stylesDocument.getCellXfsElement());
		}

		if (this.stylesDocument.getNumFmtsElement() != null)
		{
			this.stylesDocument.getRootElement().removeChild(this.stylesDocument.getNumFmtsElement());
		}

		if (this.numberFormats.size() > 0)
		{
			// numFmts is placed as the first child of the styles root, with count equal to the
			// number of formats saved into it.
			OoxmlElement element = this.stylesDocument.getRootElement().prependElement("numFmts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
			element.setPrefix("");
			element.setIntAttribute("count", "", this.numberFormats.size());
			this.numberFormats.save(element);
		}

		if (this.cellXfs.size() > 0)
		{
			// The new cellXfs element is inserted directly after cellStyleXfs so the element order
			// in the styles part is kept.
			OoxmlElement cs = this.stylesDocument.findElement("cellStyleXfs", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
			OoxmlElement element = new OoxmlElement("", "cellXfs", "http://schemas.openxmlformats.org/spreadsheetml/2006/main", this.stylesDocument);

			this.stylesDocument.getRootElement().insertAfter(element, cs);
			element.setPrefix("");
			element.setIntAttribute("count", "", this.cellXfs.size());
			this.cellXfs.save(element);
		}

		// Without a shared-strings part in the package, the strings gathered above are not written
		// anywhere.
		sharedStringsPart = this.workbookPackage.sharedStringsPart;
		if (sharedStringsPart != null)
		{
			sharedStringsPart.getSstElement().removeAll();
			for (int i = 0; i < this.sharedStrings.size(); i++)
			{
				String str = this.sharedStrings.get(i);

				// Both counters are rewritten on each pass with the same values; with an empty
				// table the loop never runs and the sst element is left empty with its old
				// attributes.
				sharedStringsPart.getSstElement().setIntAttribute("uniqueCount", "", (int)this.sharedStrings.uniqueCount);
				sharedStringsPart.getSstElement().setIntAttribute("count", "", (int)sharedStrings.totalCount);

				OoxmlElement si = sharedStringsPart.getSstElement().appendElement("si", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
				OoxmlElement sv = null;
				si.setPrefix("");

				sv = si.appendElement("t", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
				// Whitespace-only text or trailing spaces must be preserved explicitly
				if ("".equals(com.aspose.slides.ms.System.StringHelper.trim(str)) || str.length() > 0 && str.charAt(str.length() - 1) == ' ')
				{
					// The attribute was just added to a fresh t element, so it is the element's
					// first attribute; its prefix becomes "xml" to give xml:space="preserve".
					sv.setAttribute("space", "", "preserve");
					sv.getAttributes().itemAt(0).setPrefix("xml");
				}

				sv.setInnerText(str);
				sv.setPrefix("");
			}
		}

		// The sheets list is rebuilt in collection order: sheetId is the 1-based position, and
		// r:id comes from the workbook relationship to the worksheet part, created if none exists.
		OoxmlElement sheets = this.workbookDocument.findChild("sheets", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		sheets.removeAll();

		int index = 1;
		IGenericEnumerator<ChartDataWorksheet> worksheetEnum = worksheets.iterator();
		try
		{
			while (worksheetEnum.hasNext())
			{
				ChartDataWorksheet worksheet = worksheetEnum.next();
				OoxmlElement sheet = sheets.appendElement("sheet", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
				sheet.setAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
						this.workbookRelationships.getRelationships().getOrCreate("http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet",
								worksheet.document.part.name).getId());
				sheet.setIntAttribute("sheetId", "", index);
				sheet.setStringAttribute("name", "", worksheet.getName(), "");

				index++;
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.Operators.is(worksheetEnum, IDisposable.class))
			{
				worksheetEnum.dispose();
			}
		}

		// Used as a set keyed by part. It is seeded with the package's root relationships part,
		// then filled by a recursive walk of every relationship reachable from it.
		Dictionary<PackagePart, PackagePart> parts = new Dictionary<PackagePart, PackagePart>();
		PackagePart sourcePart = this.workbookPackage.getPart(OpcPackageReader.getRelationshipsPartName("/"));

		parts.addItem(sourcePart, sourcePart);
		collectParts(this.workbookPackage, this.workbookPackage.relationships, parts);

		// One 64 KiB buffer is reused for copying every raw zip-entry part below.
		byte[] buffer = new byte[65536];
		List<KeyValuePair<String, PackagePart>> orderedParts = new List<KeyValuePair<String, PackagePart>>(this.workbookPackage.parts.size());
		for (PackagePart part : parts.getValues())
		{
			// A part whose name has no mapping in the write context is left out of the output.
			String name = packageContext.getMappedName(part.name);
			if (name == null)
			{
				continue;
			}

			orderedParts.addItem(new KeyValuePair<String, PackagePart>(name, part));
		}

		// Parts are written and listed in the order PartNameComparer gives to their mapped names.
		orderedParts.sort(com.aspose.slides.internal.common.PartNameComparer.INSTANCE);
		// Zip entry names carry no leading slash, so this yields "[Content_Types].xml" without the
		// "/" at the front.
		String contentTypesPartName = com.aspose.slides.ms.System.StringHelper.substring("/[Content_Types].xml", 1, 19);

		com.aspose.slides.internal.io.MemoryStream output = new com.aspose.slides.internal.io.MemoryStream();
		try
		{
			com.aspose.slides.ms.System.Xml.XmlTextWriter writer = new com.aspose.slides.ms.System.Xml.XmlTextWriter(output, com.aspose.slides.internal.text.Encodings.getXmlEncoding());
			writer.setFormatting(packageContext.indent ? 1 : 0);
			writer.writeStartDocument();
			writer.writeStartElement("Types");
			writer.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/content-types");

			// Extensions whose parts all share one content type get a Default entry; "" marks a conflict
			Dictionary<String, String> defaultExtensions = new Dictionary<String, String>();
			for (KeyValuePair<String, PackagePart> entry : orderedParts)
			{
				PackagePart part = entry.getValue();
				String name = entry.getKey();
				int extensionStart = com.aspose.slides.ms.System.StringHelper.lastIndexOf(name, '.');

				if (extensionStart < 0)
				{
					continue;
				}

				// The key keeps the leading dot and is lower-cased, so ".XML" and ".xml" share one
				// entry; the dot is dropped when the Default is written.
				String extensionValue = com.aspose.slides.ms.System.StringHelper.toLower(com.aspose.slides.ms.System.StringHelper.substringFrom(name, extensionStart));
				String contentType = defaultExtensions.get_Item(extensionValue);
				if (contentType == null)
				{
					defaultExtensions.set_Item(extensionValue, part.contentType);
					continue;
				}

				// Once an extension is marked "" it stays marked, whatever types later parts
				// carry.
				if ("".equals(contentType) || !com.aspose.slides.ms.System.StringHelper.areEqual(contentType, part.contentType))
				{
					defaultExtensions.set_Item(extensionValue, "");
				}
			}

			IGenericEnumerator<KeyValuePair<String, String>> defaultEnum = defaultExtensions.iterator();
			try
			{
				while (defaultEnum.hasNext())
				{
					KeyValuePair<String, String> entry = defaultEnum.next();
					String contentType = entry.getValue();

					if ("".equals(contentType))
					{
						continue;
					}

					writer.writeStartElement("Default");
					writer.writeAttributeString("Extension", com.aspose.slides.ms.System.StringHelper.substringFrom(entry.getKey(), 1));
					writer.writeAttributeString("ContentType", contentType);
					writer.writeEndElement();
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.Operators.is(defaultEnum, IDisposable.class))
				{
					defaultEnum.dispose();
				}
			}

			// A part needs an Override only when its type differs from its extension's Default;
			// names without a dot are skipped here as they were in the Default pass.
			for (KeyValuePair<String, PackagePart> entry : orderedParts)
			{
				PackagePart part = entry.getValue();
				String name = entry.getKey();
				int extensionStart = com.aspose.slides.ms.System.StringHelper.lastIndexOf(name, '.');

				if ((extensionStart < 0) ||
						com.aspose.slides.ms.System.StringHelper.areEqual(defaultExtensions.get_Item(com.aspose.slides.ms.System.StringHelper.toLower(com.aspose.slides.ms.System.StringHelper.substringFrom(name, extensionStart))), part.contentType))
				{
					continue;
				}

				writer.writeStartElement("Override");
				writer.writeAttributeString("PartName", name);
				writer.writeAttributeString("ContentType", part.contentType);
				writer.writeEndElement();
			}

			writer.writeEndElement();
			writer.writeEndDocument();
			writer.flush();

			packageContext.getArchive().addEntry(contentTypesPartName, null, output.toArray());
		}
		finally
		{
			output.dispose();
		}

		for (KeyValuePair<String, PackagePart> entry : orderedParts)
		{
			String partName = entry.getKey();
			// The leading '/' is dropped for the zip entry name, e.g. "/xl/workbook.xml" becomes
			// "xl/workbook.xml".
			String cleanPartName = com.aspose.slides.ms.System.StringHelper.substring(partName, 1, partName.length() - 1);
			PackagePart part = entry.getValue();

			com.aspose.slides.internal.io.MemoryStream partOutput = new com.aspose.slides.internal.io.MemoryStream();
			try
			{
				// The part's content comes from the first available source in this order: a loaded
				// XML document, a relationships collection, a raw byte array, then the original
				// zip entry. A part with none of these stops the save with an exception.
				if (part.document != null)
				{
					writeXmlDocument(packageContext, partOutput, part.document);
				}
				else if (part.relationships != null)
				{
					// The base passed is the part's folder with its trailing slash, e.g.
					// "/xl/_rels/" for "/xl/_rels/workbook.xml.rels".
					part.relationships.save(packageContext, partOutput, com.aspose.slides.ms.System.StringHelper.substring(partName, 0, com.aspose.slides.ms.System.StringHelper.lastIndexOf(partName, '/') + 1));
				}
				else if (part.data != null)
				{
					partOutput.write(part.data, 0, part.data.length);
				}
				else if (part.zipEntry != null)
				{
					com.aspose.slides.internal.zip.ZipEntryStream source = part.zipEntry.openStream();
					try
					{
						int count = 0;
						// Copying stops when a read returns 0 bytes.
						while ((count = source.read(buffer, 0, buffer.length)) != 0)
						{
							partOutput.write(buffer, 0, count);
						}
					}
					finally
					{
						if (source != null)
							source.dispose();
					}
				}
				else
				{
					throw new PptxException("Internal saving error.");
				}

				packageContext.getArchive().addEntry(cleanPartName, null, partOutput.toArray());
			}
			finally
			{
				partOutput.dispose();
			}
		}

		// afterSave runs for every loaded XML document in the package, including parts that were
		// not reachable and so were not written.
		for (PackagePart part : this.workbookPackage.parts.getValues())
		{
			MarkupCompatibleDocument wbXmlDocument = part.document;
			if (wbXmlDocument != null)
				wbXmlDocument.afterSave();
		}
	}

	/**
	 * Serializes one XML document. Indentation follows the write context but is switched off when
	 * the document preserves compatibility namespaces. A document that needs its comments copied
	 * is first written to a memory stream, which is rewound and passed through copyComments into
	 * the real output and then closed.
	 */
	static void writeXmlDocument(PackageWriteContext packageContext, com.aspose.slides.internal.io.Stream output, XmlDocument wbXmlDocument)
	{
		MarkupCompatibleDocument document = null;
		boolean preserveCompatibilityNamespaces = false;

		if (com.aspose.slides.internal.runtime.Operators.instanceOf(wbXmlDocument, MarkupCompatibleDocument.class))
		{
			document = ((MarkupCompatibleDocument)((wbXmlDocument instanceof MarkupCompatibleDocument) ? wbXmlDocument : null));
			preserveCompatibilityNamespaces = document.preserveCompatibilityNamespaces;
		}

		MarkupCompatibleDocument markupCompatibleDocument2 = com.aspose.slides.internal.runtime.Operators.as(wbXmlDocument, MarkupCompatibleDocument.class);

		com.aspose.slides.internal.io.Stream outputTarget = output;
		if (markupCompatibleDocument2 != null && markupCompatibleDocument2.requiresCommentCopy)
		{
			outputTarget = new com.aspose.slides.internal.io.MemoryStream();
		}

		com.aspose.slides.ms.System.Xml.XmlTextWriter xmlWriter = new com.aspose.slides.ms.System.Xml.XmlTextWriter(outputTarget, com.aspose.slides.internal.text.Encodings.getXmlEncoding());
		xmlWriter.setFormatting((packageContext.indent && !preserveCompatibilityNamespaces) ? 1 : 0);
		wbXmlDocument.writeTo(xmlWriter);
		xmlWriter.flush();

		if (markupCompatibleDocument2 != null && markupCompatibleDocument2.requiresCommentCopy)
		{
			outputTarget.seek(0L, 0);
			MarkupCompatibleDocument.copyComments(outputTarget, output);
			outputTarget.close();
		}
	}

	/**
	 * Enables the relationships a document's XML refers to. VML drawings are matched only by
	 * "relid" attributes in the office namespace; every other part by any attribute in the
	 * relationships namespace.
	 */
	static void updateRelationIds(MarkupCompatibleDocument markupCompatibleDocument)
	{
		if (vmlDrawingType.compareTo(markupCompatibleDocument.part.contentType) == 0)
		{
			markRelationsByName(markupCompatibleDocument.getRootElement(), markupCompatibleDocument.relationships, "urn:schemas-microsoft-com:office:office", "relid");
		}
		else
		{
			markRelationsByNamespace(markupCompatibleDocument.getRootElement(), markupCompatibleDocument.relationships, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
	}

	private void setContext(WorkbookContext context)
	{
		this.context = context;
	}

	/**
	 * Depth-first walk over a relationship collection that fills parts with every internal part
	 * reachable from it. Parts already in the set are skipped, which also stops endless recursion
	 * when relationships form a cycle. XML parts are prepared and run their save handler before
	 * their relationships are looked at, and a relationships part is created when the document has
	 * enabled relationships but none exists. A relationships part is added and walked only if at
	 * least one of its relationships is enabled.
	 */
	private static void collectParts(OpcPackageReader package_, RelationshipCollection relations, Dictionary<PackagePart, PackagePart> parts)
	{
		for (Relationship relation : relations)
		{
			// target mode 1: external target, not part of the package
			if (relation.getTargetMode() == 1)
			{
				continue;
			}

			PackagePart part = package_.getPart(relation.getTarget());
			PackagePart relationsPart;

			if (part == null || parts.containsKey(part))
			{
				continue;
			}

			parts.addItem(part, part);

			String relPartName = OpcPackageReader.getRelationshipsPartName(part.name);
			relationsPart = package_.getPart(relPartName);

			if (part.document != null)
			{
				part.document.prepareForSave();
				// Fetched again after prepareForSave, so a relationships part present at this
				// point is the one used below.
				relationsPart = package_.getPart(relPartName);

				if (part.document.getSaveHandler() != null)
				{
					part.document.getSaveHandler().apply();
					updateRelationIds(part.document);
				}

				if (relationsPart == null && part.document.relationships != null && part.document.relationships.hasEnabled())
				{
					relationsPart = new PackagePart(relPartName);
					relationsPart.contentType = "application/vnd.openxmlformats-package.relationships+xml";
					relationsPart.relationships = part.document.relationships;
					package_.addPart(relationsPart);
				}
			}
			else if (relationsPart != null)
			{
				// A part with no loaded document cannot be scanned for ids, so all of its
				// relationships are enabled and kept.
				relationsPart.relationships.setAllEnabled(true);
			}

			if (relationsPart != null && relationsPart.relationships.hasEnabled())
			{
				parts.addItem(relationsPart, relationsPart);
				collectParts(package_, relationsPart.relationships, parts);
			}
		}
	}

	/**
	 * Rewinds the source to its start, copying a non-seekable stream into memory first, checks
	 * that it opens with a zip signature, then loads through either the package model or
	 * ChartDataImporter, depending on ChartDataImporter.usePackageModel.
	 */
	private void loadWorkbook(com.aspose.slides.internal.io.Stream stream, com.aspose.slides.internal.blob.BlobManager blobManager, InterruptionToken interruptionToken)
	{
		byte[] buffer = null;
		if (stream.getPosition() != 0)
		{
			if (!stream.canSeek())
			{
				// Copy a non-seekable stream into memory so it can be rewound
				buffer = new byte[4096];
				com.aspose.slides.internal.io.MemoryStream wrapper = new com.aspose.slides.internal.io.MemoryStream((int)0L);

				int count = 0;
				while ((count = stream.read(buffer, 0, buffer.length)) != 0)
				{
					wrapper.write(buffer, 0, count);
				}

				wrapper.seek(0L, 0);
				stream = wrapper;
			}
			else
			{
				stream.seek(0L, 0);
			}
		}

		byte signature = (byte)stream.readByte();
		// Steps back over the byte just peeked, so the reader sees the archive from its first
		// byte.
		stream.seek(-1L, 1);

		// 80 is 'P', the first byte of a zip archive
		if (signature != 80)
		{
			throw new InvalidOperationException("Unsupported workbook file format");
		}

		if (ChartDataImporter.usePackageModel)
		{
			loadPackage(new OpcPackageReader(stream, false));				 			
		}
		else 
		{
			// The importer path needs fresh collections here because loadPackage, which creates
			// them otherwise, is not called.
			worksheets = new ChartDataWorksheetCollection(this);
			sharedStrings = new SharedStringTable(this);

			ChartDataImporter importer = new ChartDataImporter();
			importer.importWorkbook(this, stream, blobManager, interruptionToken);
		}
	}

	/**
	 * Children are visited first, then this element's attributes. Any non-empty attribute in the
	 * given namespace whose value names a known relationship id enables that relationship; unknown
	 * ids are ignored.
	 */
	private static void markRelationsByNamespace(com.aspose.slides.ms.System.Xml.XmlElement element, RelationshipCollection relations, String namespace)
	{
		for (com.aspose.slides.ms.System.Xml.XmlNode child : (Iterable<com.aspose.slides.ms.System.Xml.XmlNode>)element)
		{
			if (com.aspose.slides.internal.runtime.Operators.instanceOf(child, com.aspose.slides.ms.System.Xml.XmlElement.class))
			{
				markRelationsByNamespace((com.aspose.slides.ms.System.Xml.XmlElement)child, relations, namespace);
			}
		}

		for (Object item : element.getAttributes())
		{
			com.aspose.slides.ms.System.Xml.XmlAttribute attribute = (com.aspose.slides.ms.System.Xml.XmlAttribute)item;
			if (com.aspose.slides.ms.System.StringHelper.areEqual(attribute.getNamespaceURI(), namespace) && attribute.getValue().length() > 0)
			{
				Relationship relation = relations.getById(attribute.getValue());
				if (relation != null)
				{
					relation.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Same walk as markRelationsByNamespace, but an attribute must also have the given local name
	 * to count.
	 */
	private static void markRelationsByName(com.aspose.slides.ms.System.Xml.XmlElement element, RelationshipCollection relations, String namespace, String name)
	{
		for (com.aspose.slides.ms.System.Xml.XmlNode child : (Iterable<com.aspose.slides.ms.System.Xml.XmlNode>)element)
		{
			if (com.aspose.slides.internal.runtime.Operators.instanceOf(child, com.aspose.slides.ms.System.Xml.XmlElement.class))
			{
				markRelationsByName((com.aspose.slides.ms.System.Xml.XmlElement)child, relations, namespace, name);
			}
		}

		for (Object item : element.getAttributes())
		{
			com.aspose.slides.ms.System.Xml.XmlAttribute attribute = (com.aspose.slides.ms.System.Xml.XmlAttribute)item;
			if (com.aspose.slides.ms.System.StringHelper.areEqual(attribute.getNamespaceURI(), namespace) &&
					com.aspose.slides.ms.System.StringHelper.areEqual(attribute.getLocalName(), name) &&
					attribute.getValue().length() > 0)
			{
				Relationship relation = relations.getById(attribute.getValue());
				if (relation != null)
				{
					relation.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Splits an A1-style reference into zero-based column and row. Trailing digits form the row;
	 * what precedes them, with '$' removed and spaces trimmed, forms the column. Example "$B$12":
	 * digits start at index 3, the column text "$B$" becomes "B" giving 2 - 1 = 1, and the row
	 * "12" gives 11. The indexes are written even when the result is false, which happens when the
	 * letters or digits are missing.
	 */
	static boolean parseCellReference(String reference, int[] columnIndex, int[] rowIndex)
	{
		String stringAddress = com.aspose.slides.ms.System.StringHelper.trim(reference);
		int iter = stringAddress.length() - 1;
		while (iter >= 0 && com.aspose.slides.ms.System.CharHelper.isDigit(stringAddress.charAt(iter)))
		{
			iter--;
		}

		int digitBegin = iter + 1;
		String column = com.aspose.slides.ms.System.StringHelper.trimSpaces(com.aspose.slides.ms.System.StringHelper.replaceChar(com.aspose.slides.ms.System.StringHelper.substring(stringAddress, 0, digitBegin), '$', ' '));
		String row = com.aspose.slides.ms.System.StringHelper.substring(stringAddress, digitBegin, stringAddress.length() - digitBegin);
		int columnValue = 0;
		int rowValue = 0;

		// Column letters form a base-26 number, 'A' being 1
		for (int i = 0; i < column.length(); i++)
		{
			// Example "AA": 26^1 * 1 + 26^0 * 1 = 27, which the decrement below turns into column
			// index 26.
			columnValue += com.aspose.slides.internal.runtime.Operators.castToInt(com.aspose.slides.ms.System.MathHelper.pow(26.0, column.length() - i - 1.0) * (column.charAt(i) - 'A' + 1), 14);
		}

		columnValue--;
		columnIndex[0] = columnValue;
		
		if (row.length() > 0)
		{
			boolean flag = row.charAt(0) == '-';
			int startIdx = flag ? 1 : 0;	
			rowValue = 0;
			for (int i = startIdx; i < row.length(); ++i)
			{
				int digit = row.charAt(i);
				if (digit < '0' || digit > '9')
				{
					rowValue = 0;
					break;
				}
				digit -= '0';
				rowValue = rowValue * 10 + digit;
			}
			if (flag) rowValue *= -1;
		}

		rowValue--;
		rowIndex[0] = rowValue;

		return !"".equals(column) && !"".equals(row);
	}

	/**
	 * Splits "Sheet!Address" into its two parts. Parentheses and the first bracketed block are
	 * removed first, so "[1]Sheet1!A1" becomes "Sheet1!A1". A quoted sheet name ends at its last
	 * quote: "'My Sheet'!$A$1" gives "My Sheet" and "$A$1". Without a '!' after the first
	 * character, or when a leading quote has no closing one, both outputs become empty and the
	 * result is false.
	 */
	private static boolean splitSheetReference(String range, String[] sheetReference, String[] cellReference)
	{
		String normalizedRange = com.aspose.slides.ms.System.StringHelper.replace(com.aspose.slides.ms.System.StringHelper.replace(range, ")", com.aspose.slides.ms.System.StringHelper.EMPTY), "(", com.aspose.slides.ms.System.StringHelper.EMPTY);
		int from = com.aspose.slides.ms.System.StringHelper.indexOf(normalizedRange, '[');
		int to = com.aspose.slides.ms.System.StringHelper.indexOf(normalizedRange, ']');
		if ((from > -1) && (to > from))
			normalizedRange = com.aspose.slides.ms.System.StringHelper.remove(normalizedRange, from, to - from + 1);
		int exclamationMarkIndex = normalizedRange.length();

		if (normalizedRange.length() > 2 && normalizedRange.charAt(0) == '\'')
		{
			int index = com.aspose.slides.ms.System.StringHelper.lastIndexOf(normalizedRange, '\'') + 1;
			if (index == 1)
			{
				sheetReference[0] = cellReference[0] = com.aspose.slides.ms.System.StringHelper.EMPTY;
				return false;
			}
			else
			{
				exclamationMarkIndex = index;
			}
		}
		else
		{
			exclamationMarkIndex = com.aspose.slides.ms.System.StringHelper.indexOf(normalizedRange, '!');
		}

		if (exclamationMarkIndex > 0)
		{
			sheetReference[0] = com.aspose.slides.ms.System.StringHelper.substring(normalizedRange, 0, exclamationMarkIndex);
			if (sheetReference[0].length() > 2 && sheetReference[0].charAt(0) == '\'' && sheetReference[0].charAt(sheetReference[0].length() - 1) == '\'')
			{
				sheetReference[0] = com.aspose.slides.ms.System.StringHelper.substring(sheetReference[0], 1, sheetReference[0].length() - 2);
			}

			cellReference[0] = com.aspose.slides.ms.System.StringHelper.substring(normalizedRange, exclamationMarkIndex + 1, normalizedRange.length() - (exclamationMarkIndex + 1));
			return true;
		}
		else
		{
			sheetReference[0] = cellReference[0] = com.aspose.slides.ms.System.StringHelper.EMPTY;
			return false;
		}
	}

	/**
	 * Widens the bounds with the cells behind each series: its name cells when the name's data
	 * source type is 0, and for each data point the value, X value, Y value and bubble size whose
	 * collection-wide source type is 0.
	 */
	private void updateSeriesBounds(int[] iFirstColumn, int[] iFirstRow, int[] iLastColumn, int[] iLastRow)
	{
		new Dictionary<>();
		IGenericEnumerator<IChartSeries> seriesEnum = getChartData().getSeries().iterator();
		try
		{
			while (seriesEnum.hasNext())
			{
				ChartSeries series = (ChartSeries)seriesEnum.next();
				if (series.getName().getDataSourceType() == 0)
				{
					IGenericEnumerator<IChartDataCell> nameCellEnum = series.getName().getAsCells().iterator();
					try
					{
						while (nameCellEnum.hasNext())
						{
							IChartDataCell cell = nameCellEnum.next();
							updateBounds((ChartDataCell)cell, iFirstColumn, iFirstRow, iLastColumn, iLastRow);
						}
					}
					finally
					{
						if (com.aspose.slides.internal.runtime.Operators.is(nameCellEnum, IDisposable.class))
						{
							nameCellEnum.dispose();
						}
					}
				}

				IGenericEnumerator<IChartDataPoint> pointEnum = series.getDataPoints().iterator();
				try
				{
					while (pointEnum.hasNext())
					{
						IChartDataPoint point = pointEnum.next();
						if (series.getDataPoints().getDataSourceTypeForValues() == 0)
						{
							updateBounds(point.getValue().getAsCell(), iFirstColumn, iFirstRow, iLastColumn, iLastRow);
						}

						if (series.getDataPoints().getDataSourceTypeForXValues() == 0)
						{
							updateBounds(point.getXValue().getAsCell(), iFirstColumn, iFirstRow, iLastColumn, iLastRow);
						}

						if (series.getDataPoints().getDataSourceTypeForYValues() == 0)
						{
							updateBounds(point.getYValue().getAsCell(), iFirstColumn, iFirstRow, iLastColumn, iLastRow);
						}

						if (series.getDataPoints().getDataSourceTypeForBubbleSizes() == 0)
						{
							updateBounds(point.getBubbleSize().getAsCell(), iFirstColumn, iFirstRow, iLastColumn, iLastRow);
						}
					}
				}
				finally
				{
					if (com.aspose.slides.internal.runtime.Operators.is(pointEnum, IDisposable.class))
					{
						pointEnum.dispose();
					}
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.Operators.is(seriesEnum, IDisposable.class))
			{
				seriesEnum.dispose();
			}
		}
	}

	/**
	 * Appends new worksheets until the index exists, then returns that sheet. Example: with one
	 * sheet and index 3, n = 3 - 0 = 3 sheets are added, giving four.
	 */
	private ChartDataWorksheet getOrCreateWorksheet(int index)
	{
		ChartDataWorksheet worksheet;
		if (index > getWorksheets().size() - 1)
		{
			int n = index - (getWorksheets().size() - 1);
			for (int i = 0; i < n; i++)
			{
				getWorksheets().addNew();
			}
		}
		worksheet = getWorksheets().get(index);
		return worksheet;
	}

	/**
	 * Widens the bounds with every grouping-level cell of every category, for the primary
	 * categories when they use cells and for the secondary ones only when the chart uses them and
	 * they use cells.
	 */
	private void updateCategoryBounds(int[] iFirstColumn, int[] iFirstRow, int[] iLastColumn, int[] iLastRow)
	{
		IChartData chart = getChartData();
		ChartCategory category;

		if (chart.getCategories().getUseCells())
		{
			IGenericEnumerator<IChartCategory> categoryEnum = chart.getCategories().iterator();
			try
			{
				while (categoryEnum.hasNext())
				{
					category = (ChartCategory)categoryEnum.next();
					for (int k = 0; k < chart.getCategories().getGroupingLevelCount(); k++)
					{
						updateBounds(category.getGroupingLevels().get_Item(k), iFirstColumn, iFirstRow, iLastColumn, iLastRow);
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.Operators.is(categoryEnum, IDisposable.class))
				{
					categoryEnum.dispose();
				}
			}
		}

		if (chart.getUseSecondaryCategories() && chart.getSecondaryCategories().getUseCells())
		{
			IGenericEnumerator<IChartCategory> categoryEnum = chart.getSecondaryCategories().iterator();
			try
			{
				while (categoryEnum.hasNext())
				{
					category = (ChartCategory)categoryEnum.next();
					for (int k = 0; k < chart.getSecondaryCategories().getGroupingLevelCount(); k++)
					{
						updateBounds(category.getGroupingLevels().get_Item(k), iFirstColumn, iFirstRow, iLastColumn, iLastRow);
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.Operators.is(categoryEnum, IDisposable.class))
				{
					categoryEnum.dispose();
				}
			}
		}
	}

	/**
	 * Splits on ',' or ';' and reports true when a piece containing ':' has already appeared
	 * verbatim. Single-cell pieces may repeat: "S!A1:A3,S!A1:A3" is a duplicate, "S!A1,S!A1" is
	 * not.
	 */
	private boolean hasDuplicateRange(String reference)
	{
		String[] list = com.aspose.slides.ms.System.StringHelper.split(reference, new char[] {',', ';'}, (short)1);
		List<String> discoveredRanges = new List<String>();

		for (int i = 0; i < list.length; i++)
		{
			if (com.aspose.slides.ms.System.StringHelper.indexOfString(list[i], ":") >= 0)
			{
				if (discoveredRanges.containsItem(list[i]))
				{
					return true;
				}
			}
			discoveredRanges.addItem(list[i]);
		}

		return false;
	}

	/**
	 * Exact, case-sensitive match on the name; null when no defined name matches.
	 */
	private String findDefinedName(String name)
	{
		for (KeyValuePair<String, String> entry : definedNames)
		{
			if (com.aspose.slides.ms.System.StringHelper.areEqual(entry.getKey(), name))
			{
				return entry.getValue();
			}
		}

		return null;
	}

	/**
	 * Walks the cell-backed series names, remembering the first cell address for each name. A
	 * non-empty name seen again with the same address is accepted; seen with a different address
	 * it raises InvalidDataException. Empty names are recorded but never compared.
	 */
	private void validateSeriesNames()
	{
		Dictionary<String, String> seriesNames = new Dictionary<String, String>();
		IGenericEnumerator<IChartSeries> seriesEnum = getChartData().getSeries().iterator();

		try
		{
			while (seriesEnum.hasNext())
			{
				ChartSeries series = (ChartSeries)seriesEnum.next();
				if (series.getName().getDataSourceType() != 0)
				{
					continue;
				}

				String seriesName = series.getName().toString();
				String seriesNameCellAddress = series.getName().getCellsAddressInWorkbook();

				if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(seriesName))
				{
					if (seriesNames.containsKey(seriesName) &&
							!com.aspose.slides.ms.System.StringHelper.areEqual(seriesNames.get_Item(seriesName), seriesNameCellAddress))
					{
						if (!ChartTypeCharacterizer.isChartTypePie(series.getType()) ||
								!com.aspose.slides.ms.System.StringHelper.areEqual(seriesNameCellAddress, seriesNames.get_Item(seriesName)))
							throw new InvalidDataException(com.aspose.slides.ms.System.StringHelper.concat("Chart series names must be unique. More than one series named as \"", series.getName().toString(), "\"."));
					}
				}

				if (!seriesNames.containsKey(seriesName))
				{
					seriesNames.addItem(seriesName, seriesNameCellAddress);
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.Operators.is(seriesEnum, IDisposable.class))
			{
				seriesEnum.dispose();
			}
		}
	}

	final FontTable getFonts()
	{
		return fonts;
	}

	final WorkbookState getCellStyles()
	{
		return cellStyles;
	}

	final String getFileExtension()
	{
		if (getFileFormat() == 1)
		{
			return ".xlsm";
		}
		else if (getFileFormat() == 4)
		{
			return "xlsb";
		}
		else
		{
			return ".xlsx";
		}
	}

	/**
	 * The cell store is emptied only when the index is in range; the sheet's name is then removed
	 * from the calculation chain.
	 */
	@Override
	public final void clear(int index)
	{
		if (index < getWorksheets().size())
		{
			getWorksheets().get(index).getCellStore().clear();
		}

		getContext().getCalculationChain().removeSheet(getWorksheets().get(index).getName());
	}

	/**
	 * Chooses the worksheet of the first point of the first series, trying its value, X value, Y
	 * value and bubble size in that order and taking the first that is cell-backed and has a cell.
	 * It returns null when there are no series, no points or no such cell.
	 */
	final ChartDataWorksheet getPrimaryWorksheet(ChartData chartData)
	{
		if (getChartData().getSeries().size() > 0)
		{
			IChartDataPointCollection points = getChartData().getSeries().get_Item(0).getDataPoints();

			if (points.size() > 0)
			{
				ISingleCellChartValue cell;

				if (points.getDataSourceTypeForValues() == 0 && points.get_Item(0).getValue().getAsCell() != null)
				{
					cell = points.get_Item(0).getValue();
				}
				else if (points.getDataSourceTypeForXValues() == 0 && points.get_Item(0).getXValue().getAsCell() != null)
				{
					cell = points.get_Item(0).getXValue();
				}
				else if (points.getDataSourceTypeForYValues() == 0 && points.get_Item(0).getYValue().getAsCell() != null)
				{
					cell = points.get_Item(0).getYValue();
				}
				else if (points.getDataSourceTypeForBubbleSizes() == 0 && points.get_Item(0).getBubbleSize().getAsCell() != null)
				{
					cell = points.get_Item(0).getBubbleSize();
				}
				else
				{
					return null;
				}

				return (ChartDataWorksheet)cell.getAsCell().getChartDataWorksheet();
			}
		}

		return null;
	}

	/**
	 * Linear search by exact name. The variable is reset after each mismatch, so it is null after
	 * the loop only when nothing matched; in that case a new sheet with that name is appended and
	 * returned, so the result is never null.
	 */
	final ChartDataWorksheet getWorksheetByName(String name)
	{
		ChartDataWorksheet worksheet = null;

		IGenericEnumerator<ChartDataWorksheet> worksheetEnum = getWorksheets().iterator();
		try
		{
			while (worksheetEnum.hasNext())
			{
				worksheet = worksheetEnum.next();
				if (com.aspose.slides.ms.System.StringHelper.areEqual(worksheet.getName(), name))
				{
					break;
				}
				worksheet = null;
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.Operators.is(worksheetEnum, IDisposable.class))
			{
				worksheetEnum.dispose();
			}
		}

		if (worksheet == null)
		{
			worksheet = getWorksheets().addNew();
			worksheet.setName(name);
		}

		return worksheet;
	}

	/**
	 * Parses a series formula into ranges and replaces it when it is unusable. Each span
	 * contributes the larger of its length and column count; if the sum is below the point count,
	 * the list is empty, or a ':' range repeats, the formula is rewritten to one column on a
	 * generated sheet. Example: pointCount 5 and "Sheet1!$B$2:$B$4" give a capacity of 3 < 5, so
	 * with defaultColumn 'C' the formula becomes "Repared!$C$1:$C$5". The new text is passed back
	 * through addressRef[0].
	 */
	final List<TextSpan> resolveRanges(long pointCount, String[] addressRef)
	{
		List<TextSpan> ranges = new List<TextSpan>();
		boolean bRangeCorrupted = hasDuplicateRange(addressRef[0]);

		List<TextSpan> candidateRanges = parseRanges(addressRef[0]);
		String[] arr1 = {null};
		String[] arr2 = {null};
		splitSheetReference(addressRef[0], arr1, arr2);
		String sheetName = arr1[0], definedName = arr2[0];

		int rangesCount = 0;
		for (TextSpan range : candidateRanges)
		{
			rangesCount += com.aspose.slides.ms.System.MathHelper.max(range.getLength(), range.getColumnCount());
		}

		// A corrupted or too short reference is replaced by a generated one
		if (bRangeCorrupted || candidateRanges.size() == 0 || rangesCount < (0xFFFFFFFFL & pointCount))
		{
			char column;
			synchronized (ChartDataWorkbook.class)
			{
				column = defaultColumn;
				// After 'Z' the next generated reference uses 'A' again.
				defaultColumn = column >= 'Z' ? 'A' : (char)(column + 1);
			}
			addressRef[0] = com.aspose.slides.ms.System.StringHelper.concat("Repared", "!",
					com.aspose.slides.ms.System.StringHelper.concatValues("$", column, "$1:$", column, "$", com.aspose.slides.ms.System.UnsignedFormatter.format(pointCount)));
			candidateRanges = parseRanges(addressRef[0]);
			if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(definedName))
				addDefinedName(definedName, addressRef[0]);
		}

		return candidateRanges;
	}

	/**
	 * Resolves a numeric reference against its cached point count; the formula is written back
	 * only when at least one range results, which covers a rewritten formula.
	 */
	final List<TextSpan> resolveRangesFromLink(com.aspose.slides.internal.odf.NumRef numRef)
	{
		List<TextSpan> ranges = new List<TextSpan>();
		long pointCount = numRef.getNumCache().getPtCount().getValue();

		String[] addressRef = {numRef.getFormula()};
		ranges = resolveRanges(pointCount, addressRef);

		String ref = addressRef[0];
		if (ranges.size() > 0)
		{
			numRef.setFormula(ref);
		}

		return ranges;
	}

	/**
	 * String-reference counterpart of resolveRangesFromLink, using the string cache's point count.
	 */
	final List<TextSpan> resolveRangesFromRef(com.aspose.slides.internal.odf.StrRefElementData strRef)
	{
		List<TextSpan> ranges = new List<TextSpan>();
		long pointCount = strRef.getStrCache().getPtCount().getValue();

		String[] addressRef = {strRef.getFormula()};
		ranges = resolveRanges(pointCount, addressRef);

		String ref = addressRef[0];
		if (ranges.size() > 0)
		{
			strRef.setFormula(ref);
		}

		return ranges;
	}

	/**
	 * Expands each parsed range row by row, then column by column, with both bounds inclusive.
	 * With sheetIsName a missing sheet is created; otherwise ranges on missing sheets are skipped.
	 * Hidden cells are dropped only when skipHidden is true.
	 */
	final List<ChartDataCell> getCellsInRange(String range, boolean skipHidden, boolean sheetIsName)
	{
		List<ChartDataCell> cells = new List<ChartDataCell>();
		List<TextSpan> ranges = parseRanges(range);

		for (TextSpan textSpan : ranges)
		{
			ChartDataWorksheet worksheet;

			if (sheetIsName)
			{
				worksheet = getWorksheetByName(textSpan.getSheetName());
			}
			else
			{
				worksheet = getWorksheets().findByName(textSpan.getSheetName());
			}

			if (worksheet != null)
			{
				for (int rowIndex = textSpan.getFirstRow(); rowIndex <= textSpan.getLastRow(); rowIndex++)
				{
					for (int columnIndex = textSpan.getFirstColumn(); columnIndex <= textSpan.getLastColumn(); columnIndex++)
					{
						ChartDataCell cell = worksheet.getCellStore().getCell(rowIndex, columnIndex);
						if (!cell.isHidden() || !skipHidden)
						{
							cells.addItem(cell);
						}
					}
				}
			}
		}

		return cells;
	}

	final WorkbookContext getContext()
	{
		return context;
	}

	final void setFileFormat(int cdwbf)
	{
		fileFormat = cdwbf;
	}

	/**
	 * Builds the in-memory model from an opened package in a fixed order: fresh collections,
	 * package parts, shared strings, number formats, cell styles, worksheets, defined names, and
	 * last the sheet ids and names, which need the worksheets to exist already.
	 */
	final void loadPackage(OpcPackageReader sourcePackage)
	{		
		worksheets = new ChartDataWorksheetCollection(this);
		sharedStrings = new SharedStringTable(this);	

		this.workbookPackage = sourcePackage;
		this.workbookDocument = (workbookRelationships = sourcePackage.workbookPart).getWorkbookElement();
		sharedStringsPart = sourcePackage.sharedStringsPart;
		stylesDocument = sourcePackage.stylesPart;

		if (sharedStringsPart != null)
		{
			OoxmlElement[] siElements = sharedStringsPart.getSstElement().getChildElements("si", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
			for (OoxmlElement siElement : siElements)
			{
				com.aspose.slides.ms.System.Xml.XmlElement tElement = siElement.findChild("t", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
				if (tElement == null)
				{
					// Rich text keeps its text in runs
					OoxmlElement rElement = siElement.findChild("r", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
					if (rElement != null)
					{
						tElement = rElement.findChild("t", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
					}
				}

				sharedStrings.add(tElement.getInnerText());
			}
		}

		numberFormats = new NumberFormatCollection(this);
		if (stylesDocument != null && stylesDocument.getNumFmtsElement() != null)
		{
			numberFormats.load(stylesDocument.getNumFmtsElement());
		}
		cellXfs = new CellStyleCollection(this);
		if (stylesDocument != null && stylesDocument.getCellXfsElement() != null)
		{
			cellXfs.load(stylesDocument.getCellXfsElement());
		}

		for (WorksheetXmlContext worksheetXml : sourcePackage.worksheetParts)
		{
			// The new worksheet is not stored here; the collection is passed to its constructor.
			new ChartDataWorksheet(getWorksheets(), worksheetXml.getWorksheetData(), sharedStrings);
		}

		OoxmlElement definedNamesElement = this.workbookDocument.findChild("definedNames", this.workbookDocument.getNamespaceURI());
		if (definedNamesElement != null)
		{
			for (OoxmlElement element : definedNamesElement.getChildElements("definedName", this.workbookDocument.getNamespaceURI()))
			{
				NamedXmlElement definedNameElement = (NamedXmlElement)element;
				addDefinedName(definedNameElement.getDefinedName(), definedNameElement.getInnerText());
			}
		}

		OoxmlElement sheetsElement = this.workbookDocument.findChild("sheets", this.workbookDocument.getNamespaceURI());
		if (sheetsElement != null)
		{
			for (OoxmlElement sheetElement : sheetsElement.getChildElements("sheet", this.workbookDocument.getNamespaceURI()))
			{
				String relId = sheetElement.getAttributeValue("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
				Relationship relationship = workbookRelationships.getRelationships().getById(relId);
				// The sheet's r:id is looked up in the workbook relationships, and the target
				// part's owner is taken as the worksheet created above.
				ChartDataWorksheet worksheet = (ChartDataWorksheet)this.workbookPackage.getPart(relationship.getTarget()).owner;

				if (worksheet != null)
				{
					// sheetId defaults to 0 when absent and is widened as an unsigned value; the
					// index is the sheet's position in the collection.
					worksheet.setId(sheetElement.getIntAttribute("sheetId", "", 0) & 0xFFFFFFFFL);
					worksheet.setName(sheetElement.getStringAttribute("name", "", ""));
					worksheet.setIndex(worksheets.indexOf(worksheet));
				}
			}
		}
	}

	/**
	 * Builds the zip in memory through either writeContent or XlsxWorkbookSerializer, copies it to
	 * the output stream, and disposes the archive even when writing fails.
	 */
	final void save(com.aspose.slides.internal.io.Stream outputStream)
	{
		com.aspose.slides.internal.zip.ZipArchive compressed = new com.aspose.slides.internal.zip.ZipArchive();
		try
		{
			if (ChartDataImporter.usePackageModel)
			{
				this.writeContent(new PackageWriteContext(compressed, null));				
			}
			else 
			{
				XlsxWorkbookSerializer exporter = new XlsxWorkbookSerializer();
				exporter.serialize(this, compressed, this.getFileFormat());
			}

			compressed.saveTo(outputStream);
		}
		finally
		{
			compressed.dispose();
		}
	}

	/**
	 * Null or empty names are ignored. Duplicate names are appended, but findDefinedName returns
	 * only the first.
	 */
	final void addDefinedName(String name, String addressRef)
	{
		if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(name))
		{
			KeyValuePair<String, String> pair = new KeyValuePair<String, String>(name, addressRef);
			definedNames.addItem(pair.Clone());
		}
	}

	final void setHasSharedStrings(boolean hasSharedStrings)
	{
		this.hasSharedStrings = hasSharedStrings;
	}

	/**
	 * Computes the rectangle covered by the chart's cell-backed categories and series. The bounds
	 * start at sentinels (first at MAX_VALUE, last at MIN_VALUE) so any real cell replaces them.
	 * If a cell-backed series name has no cells, nothing is measured. Any side left at its
	 * sentinel becomes 0, so with no series the result is (0, 0, 0, 0).
	 */
	final void computeDataBounds(int[] iFirstColumn, int[] iFirstRow, int[] iLastColumn, int[] iLastRow)
	{
		iFirstRow[0] = Integer.MAX_VALUE;
		iFirstColumn[0] = Integer.MAX_VALUE;
		iLastRow[0] = Integer.MIN_VALUE;
		iLastColumn[0] = Integer.MIN_VALUE;

		boolean seriesNamesPresent = true;
		IGenericEnumerator<IChartSeries> it = getChartData().getSeries().iterator();
		try
		{
			while (it.hasNext())
			{
				ChartSeries series = (ChartSeries)it.next();
				if (series.getName().getDataSourceType() == 0 && series.getName().getAsCells().getCount() == 0)
				{
					seriesNamesPresent = false;
					break;
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.Operators.is(it, IDisposable.class))
			{
				it.dispose();
			}
		}

		if (seriesNamesPresent)
		{
			updateCategoryBounds(iFirstColumn, iFirstRow, iLastColumn, iLastRow);
			updateSeriesBounds(iFirstColumn, iFirstRow, iLastColumn, iLastRow);
		}
		if (iFirstColumn[0] == Integer.MAX_VALUE)
		{
			iFirstColumn[0] = 0;
		}
		if (iFirstRow[0] == Integer.MAX_VALUE)
		{
			iFirstRow[0] = 0;
		}
		if (iLastColumn[0] == Integer.MIN_VALUE)
		{
			iLastColumn[0] = 0;
		}
		if (iLastRow[0] == Integer.MIN_VALUE)
		{
			iLastRow[0] = 0;
		}

		return;
	}

	/**
	 * Hands out cells one after another on the "AUTO_DATA" sheet, created on first use. A1 and A2
	 * store the last row and column used. Example: on the first call both are empty, so cell (0,
	 * 1) is returned and 0 and 1 are stored; the next call returns (1, 1). Column 0 never receives
	 * data, so A1 and A2 are not overwritten.
	 */
	final ChartDataCell createAutoDataCell()
	{
		ChartDataWorksheet sheet = getWorksheets().findByName("AUTO_DATA");
		if (sheet == null)
			sheet = getWorksheets().addNamed("AUTO_DATA");

		// A1 and A2 hold the last used row and column
		ChartDataCell a1 = sheet.getCellStore().getCellByName("A1");
		int currentRow = 0;
		if (a1.getValue() != null)
			currentRow = (int)a1.getIntValue() + 1;

		ChartDataCell a2 = sheet.getCellStore().getCellByName("A2");
		int currentColumn = 1;
		if (a2.getValue() != null)
			currentColumn = (int)a2.getIntValue();

		// Past row 65535 the next column is started at row 0; past column 255 an exception is
		// thrown.
		if (currentRow > 0xFFFF)
		{
			if (currentColumn < 0xFF)
				currentColumn++;
			else
				throw new InvalidOperationException("You reached the limit of worksheet, but you are able to add data using ChartDataWorkbook.GetCell method");

			currentRow = 0;
		}

		sheet.getCellStore().getCellByName("A1").setIntValue(currentRow);
		sheet.getCellStore().getCellByName("A2").setIntValue(currentColumn);

		return sheet.getCellStore().getCell(currentRow, currentColumn);
	}

	final WarningHolder getRelationships()
	{
		return relationships;
	}

	/**
	 * Splits on ',' or ';' and checks each piece that parses: a defined name is followed
	 * recursively and its answer is returned at once, skipping later pieces; otherwise the named
	 * sheet must exist. Pieces that do not parse are ignored, so a reference with none that parse
	 * counts as resolvable.
	 */
	final boolean isRangeResolvable(String reference)
	{
		String[] list = com.aspose.slides.ms.System.StringHelper.split(reference, new char[] {',', ';'}, (short)1);
		for (int i = 0; i < list.length; i++)
		{
			String[] arr1 = {null};
			String[] arr2 = {null};
			boolean parsingIsOk = splitSheetReference(list[i], arr1, arr2);
			String sheetName = arr1[0], address = arr2[0];

			if (parsingIsOk)
			{
				String definedRef = findDefinedName(address);

				if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(definedRef))
				{
					return isRangeResolvable(definedRef);
				}

				if (getWorksheets().findByName(sheetName) == null)
				{
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * The sheet is created on demand, so any index at or beyond the current count adds sheets
	 * before the cell is fetched.
	 */
	@Override
	public final IChartDataCell getCell(int sheetIndex, int rowIndex, int columnIndex)
	{
		ChartDataWorksheet worksheet = getOrCreateWorksheet(sheetIndex);
		return getWorksheets().get(sheetIndex).getCellStore().getCell(rowIndex, columnIndex);
	}

	@Override
	public final IChartDataCell getCell(int sheetIndex, int rowIndex, int columnIndex, Object value)
	{
		getOrCreateWorksheet(sheetIndex);
		ChartDataCell c = getWorksheets().get(sheetIndex).getCellStore().getCell(rowIndex, columnIndex);
		c.setValueInternal(value);
		return c;
	}

	/**
	 * cellName is an A1-style name resolved by the sheet's cell store.
	 */
	@Override
	public final IChartDataCell getCell(int sheetIndex, String cellName)
	{
		getOrCreateWorksheet(sheetIndex);
		return getWorksheets().get(sheetIndex).getCellStore().getCellByName(cellName);
	}

	@Override
	public final IChartDataCell getCell(int sheetIndex, String cellName, Object value)
	{
		getOrCreateWorksheet(sheetIndex);
		ChartDataCell c = getWorksheets().get(sheetIndex).getCellStore().getCellByName(cellName);
		c.setValueInternal(value);
		return c;
	}

	/**
	 * A sheet with this name is created when none exists.
	 */
	@Override
	public final IChartDataCell getCell(String sheetName, int rowIndex, int columnIndex)
	{
		ChartDataWorksheet worksheet = getWorksheetByName(sheetName);
		return worksheet.getCellStore().getCell(rowIndex, columnIndex);
	}

	/**
	 * Missing sheets in the reference are created, and ignoreHidden drops hidden cells.
	 */
	@Override
	public final IChartCellCollection getCellCollection(String addressRef, boolean ignoreHidden)
	{
		ChartCellCollection cellCollection = new ChartCellCollection(this);
		cellCollection.setCells(getCellsInRange(addressRef, ignoreHidden, true));
		return cellCollection;
	}

	@Override
	public final ParentContainer getParent_Immediate()
	{
		return chartData;
	}

	/**
	 * Adds a table covering the chart's data rectangle on its primary worksheet. Nothing happens
	 * for an external workbook, when no primary worksheet is found, or when the rectangle is not
	 * at least two columns wide and two rows high. A table is added only when no table part exists
	 * and no existing table meets the check below; validateSeriesNames runs first and may throw,
	 * in which case no table is added.
	 */
	final void ensureTableRange()
	{
		if (getChartData() != null && getChartData().getWorkbookSource().getExternalWorkbook().getPath() != null)
		{
			return;
		}

		ChartDataWorksheet worksheet = getPrimaryWorksheet(getChartData());
		int[] iFirstColumn = {0};
		int[] iFirstRow = {0};
		int[] iLastColumn = {0};
		int[] iLastRow = {0};
		computeDataBounds(iFirstColumn, iFirstRow, iLastColumn, iLastRow);
		int firstColumn = iFirstColumn[0], firstRow = iFirstRow[0], lastColumn = iLastColumn[0], lastRow = iLastRow[0];

		if (worksheet != null && lastColumn - firstColumn > 0 && lastRow - firstRow > 0)
		{
			if (worksheet.getTableSettings().getTablePart() == null)
			{
				boolean isOverrapping = false;

				IGenericEnumerator<WorksheetTable> chartDataWorksheetTablesEnum = worksheet.getTables().iterator();
				try
				{
					while (chartDataWorksheetTablesEnum.hasNext())
					{
						WorksheetTable table = chartDataWorksheetTablesEnum.next();
						if (table.getFirstColumn() <= lastColumn || table.getLastColumn() >= firstColumn || table.getFirstRow() <= lastRow || table.getLastRow() >= lastRow)
						{
							isOverrapping = true;
							break;
						}
					}
				}
				finally
				{
					if (com.aspose.slides.internal.runtime.Operators.is(chartDataWorksheetTablesEnum, IDisposable.class))
					{
						chartDataWorksheetTablesEnum.dispose();
					}
				}

				if (!isOverrapping)
				{

					validateSeriesNames();

					WorksheetTable range = worksheet.getTables().add();
					range.setFirstColumn(firstColumn);
					range.setLastColumn(lastColumn);
					range.setFirstRow(firstRow);
					range.setLastRow(lastRow);
				}
			}
		}
	}

	final int getFileFormat()
	{
		return fileFormat;
	}

	/**
	 * Turns a reference into TextSpan ranges. Pieces split on ',' or ';' that fail to parse, or
	 * whose address is an error value, are dropped. A piece naming a defined name returns that
	 * name's parsed ranges at once, discarding ranges already built and the pieces after it.
	 * Example "Sheet1!A1:B3" gives one span on Sheet1 with columns 0 to 1 and rows 0 to 2; a
	 * single cell gives equal first and last values.
	 */
	final List<TextSpan> parseRanges(String reference)
	{
		List<TextSpan> ranges = new List<TextSpan>();
		String[] rangeDescriptors = com.aspose.slides.ms.System.StringHelper.split(reference, new char[] {',', ';'}, (short)1);

		for (int i = 0; i < rangeDescriptors.length; i++)
		{
			String rangeReference = rangeDescriptors[i];
			String[] arr1 = {null};
			String[] arr2 = {null};
			boolean parsingFault = !splitSheetReference(rangeReference, arr1, arr2);
			String sheetName = arr1[0], address = arr2[0];

			// Skip unparsable references and error values such as #REF!
			if (parsingFault || (address.length() > 0 && address.charAt(0) == '#' && address.charAt(address.length() - 1) == '!'))
			{
				continue;
			}

			String definedRef = findDefinedName(address);

			if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(definedRef))
			{
				return parseRanges(definedRef);
			}

			int columnCount, rowCount, last_columnCount, last_rowCount;
			String[] addressTokens = com.aspose.slides.ms.System.StringHelper.split(address, new char[] {':'}, (short)1);

			if (addressTokens.length > 1)
			{
				int[] arr3 = {0};
				int[] arr4 = {0};
				int[] arr5 = {0};
				int[] arr6 = {0};
				boolean invalidRange = !(parseCellReference(addressTokens[0], arr3, arr4) && parseCellReference(addressTokens[1], arr5, arr6));
				columnCount = arr3[0];
				rowCount = arr4[0];
				last_columnCount = arr5[0];
				last_rowCount = arr6[0];

				if (invalidRange)
				{
					continue;
				}
			}
			else
			{
				int[] arr3 = {0};
				int[] arr4 = {0};
				boolean invalidRange = false;
				invalidRange |= !parseCellReference(address, arr3, arr4);
				columnCount = arr3[0];
				rowCount = arr4[0];

				if (invalidRange)
				{
					continue;
				}

				last_columnCount = columnCount;
				last_rowCount = rowCount;
			}

			ranges.addItem(new TextSpan(sheetName, columnCount, last_columnCount, rowCount, last_rowCount));
		}

		return ranges;
	}

	final void setWriteBack(boolean writeBack)
	{
		this.writeBack = writeBack;
	}

	final ChartDataWorksheetCollection getWorksheets()
	{
		return worksheets;
	}

	/**
	 * The owning chart is found lazily by searching upward from the chart data and cached once
	 * found; while none is found the search repeats on each call.
	 */
	final Chart getChart()
	{
		if (chart == null)
		{
			Chart[] arg = new Chart[1];
			arg[0] = (Chart)chart;
			ComponentResolver.findParent(Chart.class, chartData, arg);
			chart = (Chart)arg[0];
		}
		return chart;
	}

	final boolean getHasSharedStrings()
	{
		return hasSharedStrings;
	}
	
	final ChartData getChartData()
	{
		return chartData;
	}
	
	final boolean isWriteBack()
	{
		return writeBack;
	}
}
