/*
 * Writes a presentation as an OpenDocument presentation, either as a zip package of XML parts,
 * images and OLE objects or as a single flat XML stream. Each write method creates a package
 * builder and an export context, then calls private writers. Those writers add parts to the
 * builder and append one manifest file entry per part to the shared entries list, which the
 * manifest reads at the end. For an encrypted presentation each part is compressed, checksummed
 * and encrypted in place, and its entry records the parameters. An instance serializes only once.
 */
package com.aspose.slides;

public class OdpSerializator
{
	/**
	 * Rebuilt by each write method and shared by all part writers for image and object ids and the
	 * interruption token.
	 */
	private com.aspose.slides.OdpExportContext context;
	/**
	 * Created in writeToZipFile only when the presentation is encrypted; encryptEntry relies on
	 * it.
	 */
	private PasswordEncryption encryption;
	/**
	 * Manifest entries in write order; writeManifest reads the whole list, so every part writer
	 * must run before it.
	 */
	private com.aspose.slides.Collections.Generic.IGenericList<com.aspose.slides.internal.odf.FileEntryElement> entries;

	/**
	 * One flag guards both write methods, so calling either after the other also throws.
	 */
	private boolean serialized = false;

	OdpSerializator()
	{
	}

	private void writeMeta(com.aspose.slides.internal.opc.OdfPackageBuilder builder, com.aspose.slides.IPresentation presentation)
	{
		// The builder part name carries a leading slash, while the manifest entry path below does
		// not.
		String metaXmlPath = com.aspose.slides.ms.System.StringUtil.format("/{0}", "meta.xml");
		com.aspose.slides.internal.opc.PackagePart contentPart = builder.addPart(metaXmlPath, "text/xml");

		com.aspose.slides.OdpDocumentMeta meta = new com.aspose.slides.OdpDocumentMeta(contentPart, context);
		meta.writeMetaElement(presentation.getDocumentProperties());

		com.aspose.slides.internal.odf.FileEntryElement entryElement = new com.aspose.slides.internal.odf.FileEntryElement();
		entryElement.setFullPath("meta.xml");
		entryElement.setMediaType("text/xml");

		// Encryption rewrites the part's data and fills the entry's encryption data before the
		// entry joins the manifest list.
		if (presentation.getProtectionManager().isEncrypted())
			encryptEntry(contentPart, entryElement);

		entries.addItem(entryElement);
	}

	private void writeManifest(com.aspose.slides.internal.opc.OdfPackageBuilder builder, com.aspose.slides.IPresentation presentation, boolean template)
	{
		com.aspose.slides.internal.opc.PackagePart contentPart = builder.addPart("/META-INF/manifest.xml", "text/xml");
		// The manifest gets the same entries list, so it lists exactly the parts recorded by
		// earlier writers; the mimetype part has no entry there.
		com.aspose.slides.OdpManifest manifest = new com.aspose.slides.OdpManifest(contentPart, context, entries);

		manifest.writeManifest((com.aspose.slides.Presentation)presentation, template);
	}

	/**
	 * The mimetype part holds its own media type string as content, using the template variant
	 * when template is true, and it is never encrypted.
	 */
	private void writeMimetype(com.aspose.slides.internal.opc.OdfPackageBuilder builder, boolean template)
	{
		String mimetypeContentType;

		if (template)
			mimetypeContentType = "application/vnd.oasis.opendocument.presentation-template";
		else
			mimetypeContentType = "application/vnd.oasis.opendocument.presentation";

		com.aspose.slides.internal.opc.PackagePart newPart = builder.addPart("/mimetype", mimetypeContentType);
		newPart.setData(com.aspose.slides.internal.encoding.Encoding.getDefault().getBytes(mimetypeContentType));
	}

	/**
	 * Encrypts one part in place. It records the original size and compresses the data into a
	 * temporary stream, then takes a checksum over the compressed bytes. It encrypts them with a
	 * fresh salt and init vector and writes those parameters as base64 into the entry's encryption
	 * data.
	 */
	private void encryptEntry(com.aspose.slides.internal.opc.PackagePart contentPart, com.aspose.slides.internal.odf.FileEntryElement entryElement)
	{
		// Masking widens the non-negative int length to long; this is the uncompressed size, taken
		// before the data is replaced.
		entryElement.setSize(((contentPart.getData()).length & 0xFFFFFFFFL));

		byte[] checksum;
		byte[] salt;
		byte[] initVector;

		com.aspose.slides.internal.io.MemoryStream tmp = new com.aspose.slides.internal.io.MemoryStream();
		try
		{
			com.aspose.slides.internal.zip.CompressionStream cs = new com.aspose.slides.internal.zip.CompressionStream(tmp, 0, true);
			try
			{
				cs.write(contentPart.getData(), 0, (contentPart.getData()).length);
			}
			finally
			{
				// Disposed before tmp is rewound, so the checksum and the encryption see the
				// finished compressed output.
				cs.dispose();
			}

			// Rewinds so the checksum reads the compressed data from the start.
			tmp.seek(0L, 0);
			checksum = encryption.computeChecksum(tmp, "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha256-1k");

			// Salt and init vector are generated per entry, so each part gets its own values in
			// the manifest.
			salt = encryption.generateSalt();
			initVector = encryption.generateInitVector();
			encryption.setHashAlgorithm("http://www.w3.org/2000/09/xmldsig#sha256");

			// Only the encrypted bytes are kept; after this line the part no longer holds the
			// plain data.
			contentPart.setData(encryption.encrypt(tmp, salt, initVector));
		}
		finally
		{
			tmp.dispose();
		}

		com.aspose.slides.internal.odf.EncryptionDataElement encryptionElement = entryElement.getEncryptionDataAdder().add();
		encryptionElement.setChecksumType("urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha256-1k");
		encryptionElement.setChecksum(com.aspose.slides.ms.System.Convert.toBase64String(checksum));
		encryptionElement.getAlgorithm().setAlgorithmName("http://www.w3.org/2001/04/xmlenc#aes256-cbc");
		encryptionElement.getAlgorithm().setInitVector(com.aspose.slides.ms.System.Convert.toBase64String(initVector));
		encryptionElement.getKeyDerivation().setKeyDerivationName("PBKDF2");
		// Key size and iteration count come from the encryption object and are widened to unsigned
		// longs for the manifest.
		encryptionElement.getKeyDerivation().setKeySize(((encryption.getDerivedKeySize()) & 0xFFFFFFFFL));
		encryptionElement.getKeyDerivation().setIterationCount(((encryption.getIterationCount()) & 0xFFFFFFFFL));
		encryptionElement.getKeyDerivation().setSalt(com.aspose.slides.ms.System.Convert.toBase64String(salt));
		com.aspose.slides.internal.odf.StartKeyGenerationElement key = encryptionElement.getStartKeyGenerationAdder().add();
		key.setStartKeyGenerationName("http://www.w3.org/2000/09/xmldsig#sha256");
		key.setKeySize(((encryption.getKeyLength()) & 0xFFFFFFFFL));

		// Marks the part stored, as its data is already compressed and encrypted.
		contentPart.setStored(true);
	}

	private void writeStylesAndContent(com.aspose.slides.internal.opc.OdfPackageBuilder builder, com.aspose.slides.IPresentation presentation)
	{
		String stylesXmlPath = com.aspose.slides.ms.System.StringUtil.format("/{0}", "styles.xml");
		// Both parts are added before writing because stylesWriter.write also receives the content
		// writer.
		com.aspose.slides.internal.opc.PackagePart stylesPart = builder.addPart(stylesXmlPath, "text/xml");
		com.aspose.slides.StylesWriter stylesWriter = new com.aspose.slides.StylesWriter(stylesPart, context);

		String contentXmlPath = com.aspose.slides.ms.System.StringUtil.format("/{0}", "content.xml");
		com.aspose.slides.internal.opc.PackagePart contentPart = builder.addPart(contentXmlPath, "text/xml");
		com.aspose.slides.ContentWriter contentWriter = new com.aspose.slides.ContentWriter(contentPart, context);

		stylesWriter.write((com.aspose.slides.Presentation)presentation, contentWriter);

		com.aspose.slides.internal.odf.FileEntryElement entryElement = new com.aspose.slides.internal.odf.FileEntryElement();
		entryElement.setFullPath("styles.xml");
		entryElement.setMediaType("text/xml");

		if (presentation.getProtectionManager().isEncrypted())
			encryptEntry(stylesPart, entryElement);

		// The styles.xml entry is appended before content.xml, which sets their order in the
		// manifest.
		entries.addItem(entryElement);

		entryElement = new com.aspose.slides.internal.odf.FileEntryElement();
		entryElement.setFullPath("content.xml");
		entryElement.setMediaType("text/xml");

		if (presentation.getProtectionManager().isEncrypted())
			encryptEntry(contentPart, entryElement);

		entries.addItem(entryElement);
	}

	private void writeSettings(com.aspose.slides.internal.opc.OdfPackageBuilder builder, com.aspose.slides.IPresentation presentation)
	{
		String settingsXmlPath = com.aspose.slides.ms.System.StringUtil.format("/{0}", "settings.xml");
		com.aspose.slides.internal.opc.PackagePart settingsPart = builder.addPart(settingsXmlPath, "text/xml");

		com.aspose.slides.OdfSettingsLoader settings = new com.aspose.slides.OdfSettingsLoader(settingsPart, context);
		settings.writeSettings((com.aspose.slides.Presentation)presentation);

		com.aspose.slides.internal.odf.FileEntryElement entryElement = new com.aspose.slides.internal.odf.FileEntryElement();
		entryElement.setFullPath("settings.xml");
		entryElement.setMediaType("text/xml");

		if (presentation.getProtectionManager().isEncrypted())
			encryptEntry(settingsPart, entryElement);

		entries.addItem(entryElement);
	}

	private void writeImages(com.aspose.slides.internal.opc.OdfPackageBuilder builder, com.aspose.slides.IPresentation presentation)
	{
		// First loop: one part per image object, named through formatPicturePath and typed with
		// the image's own content type.
		for (com.aspose.slides.Collections.Generic.KeyValuePair<com.aspose.slides.IPPImage, Integer> imgIds : context.getImageIds())
		{
			// Checked before each part so a long export can stop between images; the exception
			// propagates out of the write method.
			context.getInterruptionToken().throwIfInterruptionRequested();

			String imgId = com.aspose.slides.OdpExportContext.formatPicturePath(imgIds.getValue(), imgIds.getKey());
			String partName = com.aspose.slides.ms.System.StringUtil.format("/{0}", imgId);
			com.aspose.slides.internal.opc.PackagePart contentPart = builder.addPart(partName, imgIds.getKey().getContentType());
			contentPart.setData(imgIds.getKey().getBinaryData());

			com.aspose.slides.internal.odf.FileEntryElement entryElement = new com.aspose.slides.internal.odf.FileEntryElement();
			entryElement.setFullPath(imgId);
			entryElement.setMediaType(imgIds.getKey().getContentType());

			if (presentation.getProtectionManager().isEncrypted())
				encryptEntry(contentPart, entryElement);

			entries.addItem(entryElement);
		}

		// Second loop: images keyed by id become object replacement parts, and each keeps the
		// image content type on the part while its manifest entry is marked binary.
		for (com.aspose.slides.Collections.Generic.KeyValuePair<Integer, com.aspose.slides.IPPImage> imgIds : context.getImagesById())
		{
			context.getInterruptionToken().throwIfInterruptionRequested();

			String objFile = com.aspose.slides.OdpExportContext.formatObjectReplacement(imgIds.getKey());
			String partName = com.aspose.slides.ms.System.StringUtil.format("/{0}", objFile);
			com.aspose.slides.internal.opc.PackagePart contentPart = builder.addPart(partName, imgIds.getValue().getContentType());
			contentPart.setData(imgIds.getValue().getBinaryData());

			com.aspose.slides.internal.odf.FileEntryElement entryElement = new com.aspose.slides.internal.odf.FileEntryElement();
			entryElement.setFullPath(objFile);
			entryElement.setMediaType(com.aspose.slides.ms.System.StringUtil.BINARY_MEDIA_TYPE);

			if (presentation.getProtectionManager().isEncrypted())
				encryptEntry(contentPart, entryElement);

			entries.addItem(entryElement);
		}
	}

	private void writeObjects(com.aspose.slides.internal.opc.OdfPackageBuilder builder, com.aspose.slides.IPresentation presentation)
	{
		// Each OLE byte array gets a part named from its numeric id, with the same fixed OLE media
		// type on the part and the manifest entry.
		for (com.aspose.slides.Collections.Generic.KeyValuePair<byte[], Integer> objIds : context.getOleObjectIds())
		{
			context.getInterruptionToken().throwIfInterruptionRequested();

			String objFile = com.aspose.slides.OdpExportContext.formatObjectName(objIds.getValue());
			String partName = com.aspose.slides.ms.System.StringUtil.format("/{0}", objFile);
			com.aspose.slides.internal.opc.PackagePart contentPart = builder.addPart(partName, "application/vnd.sun.star.oleobject");
			contentPart.setData(objIds.getKey());

			com.aspose.slides.internal.odf.FileEntryElement entryElement = new com.aspose.slides.internal.odf.FileEntryElement();
			entryElement.setFullPath(objFile);
			entryElement.setMediaType("application/vnd.sun.star.oleobject");

			if (presentation.getProtectionManager().isEncrypted())
				encryptEntry(contentPart, entryElement);

			entries.addItem(entryElement);
		}
	}

	/**
	 * Zip output order is meta, settings, styles and content, images, objects, mimetype and
	 * finally the manifest, which needs the full entries list. The builder writes everything to
	 * the archive only at the end.
	 */
	public final void writeToZipFile(com.aspose.slides.IPresentation presentation, com.aspose.slides.internal.zip.OutputArchive zipArchive, boolean template, InterruptionToken interruptionToken)
	{
		// The flag is set before any work, so a failed write still leaves the instance unusable.
		if (serialized)
			throw new com.aspose.slides.exceptions.InvalidOperationException("OdpSerializator instance can call WritePresentationToZipFile() method only once.");

		serialized = true;
		com.aspose.slides.internal.opc.OdfPackageBuilder builder = new com.aspose.slides.internal.opc.OdfPackageBuilder();
		context = new com.aspose.slides.OdpExportContext(builder, presentation, interruptionToken);
		entries = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.FileEntryElement>();

		// The encryption object is prepared before any writer runs, because each writer may call
		// encryptEntry.
		if (presentation.getProtectionManager().isEncrypted()) {
			String password = presentation.getProtectionManager().getEncryptionPassword();
			encryption = new PasswordEncryption(password);
		}
		
		writeMeta(builder, presentation);
		writeSettings(builder, presentation);
		writeStylesAndContent(builder, presentation);
		writeImages(builder, presentation);
		writeObjects(builder, presentation);
		writeMimetype(builder, template);
		writeManifest(builder, presentation, template);

		builder.writeToArchive(zipArchive);
	}

	/**
	 * Writes only meta, settings, styles and content, with output suppression on the context; no
	 * images, objects, mimetype or manifest are produced.
	 */
	public final void writeToFlatXml(com.aspose.slides.IPresentation presentation, com.aspose.slides.internal.io.ByteSource saveTarget, InterruptionToken interruptionToken)
	{
		if (serialized)
			throw new com.aspose.slides.exceptions.InvalidOperationException("OdpSerializator instance can call WritePresentationToFlatXml() method only once.");

		serialized = true;
		com.aspose.slides.internal.opc.OdfPackageBuilder builder = new com.aspose.slides.internal.opc.OdfPackageBuilder();
		context = new com.aspose.slides.OdpExportContext(builder, presentation, interruptionToken);
		context.setSuppressOutput(true);
		entries = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.FileEntryElement>();

		writeMeta(builder, presentation);
		writeSettings(builder, presentation);
		writeStylesAndContent(builder, presentation);

		builder.writeTo(saveTarget);
	}
}
