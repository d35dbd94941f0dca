/*
 * Reads and writes the package manifest. Both directions share the file-entry list given to the
 * constructor: readFileEntries appends each depth-1 file-entry element to it, and writeManifest
 * emits a root "/" entry followed by every collected entry in list order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.internal.odf.FileEntryElement;
import com.aspose.slides.internal.odf.ManifestElement;
import com.aspose.slides.internal.runtime.TypeHelper;

public class OdpManifest extends OdpExportElementBase
{
	private IGenericList<FileEntryElement> fileEntries;

	public OdpManifest(PackagePart part, PresentationImageLoader imageLoader, IGenericList<FileEntryElement> fileEntries)
	{
		super(part, imageLoader);
		this.fileEntries = fileEntries;
	}

	public OdpManifest(PackagePart part, OdpExportContext exporter, IGenericList<FileEntryElement> fileEntries)
	{
		super(part, exporter);
		this.fileEntries = fileEntries;
	}

	/**
	 * Appends without clearing, so reading twice into the same list duplicates its entries.
	 */
	public final void readFileEntries(Presentation pres)
	{
		beginReading();
		while (getReader().hasNext())
		{
			if (getReader().getDepth() == 1)
			{
				if ("file-entry".equals(getReader().getName()))
				{
					FileEntryElement entry = new FileEntryElement(getReader());
					fileEntries.addItem(entry);
				};
			};
		};
		endReading();
	}

	public final void writeManifest(Presentation pres, boolean saveAsTemplate)
	{
		beginWriting();
		ManifestElement manifestElement = new ManifestElement();
		FileEntryElement rootFileEntry = manifestElement.getFileEntryAdder().addFileEntry();
		// The root entry's media type marks the package as either a template or a plain
		// presentation.
		rootFileEntry.setMediaType(saveAsTemplate
				? "application/vnd.oasis.opendocument.presentation-template"
				: "application/vnd.oasis.opendocument.presentation");
		rootFileEntry.setFullPath("/");
		IGenericEnumerable entries = this.fileEntries;
		// A null list writes only the root entry.
		if (entries != null)
		{
			IGenericEnumerator enumerator = entries.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					FileEntryElement fileEntry = (FileEntryElement) enumerator.next();
					manifestElement.getFileEntrySetter().add(fileEntry);
				}
			}
			finally
			{
				// The enumerator is disposed in finally when it implements IDisposable, even if
				// adding an entry throws.
				if (TypeHelper.implementsInterface(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
		};
		manifestElement.writeContent("manifest", getRootNamespace(), "manifest");
		endWriting();
	}
}
