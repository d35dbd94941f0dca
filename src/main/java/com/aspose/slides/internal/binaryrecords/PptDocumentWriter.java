package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ILoadOptions;
import com.aspose.slides.IWarningCallback;
import com.aspose.slides.IWarningInfo;
import com.aspose.slides.InvalidPasswordException;
import com.aspose.slides.PptCorruptFileException;
import com.aspose.slides.PptException;
import com.aspose.slides.PptReadException;
import com.aspose.slides.PptUnsupportedFormatException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

public final class PptDocumentWriter
{
	private PptDocument document;
	private PersistDirectory persistDirectory;
	private PublicItemList currentUser;
	private boolean encrypted;
	private byte[] summaryInformation;
	private byte[] documentSummaryInformation;
	
	public PptDocumentWriter()
	{
		document = new PptDocument();
		document.setFlag(true);
		this.persistDirectory = new PersistDirectory();
		this.currentUser = new PublicItemList();
		this.encrypted = false;
	}
	
	public PptDocumentWriter(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem)
	{
		this(fileSystem, null);
	}
	
	public PptDocumentWriter(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem, ILoadOptions loadOptions)
	{
		{
			boolean[] encryptedRef = new boolean[] { encrypted };
			checkFormatSupport(fileSystem, loadOptions, encryptedRef);
			encrypted = encryptedRef[0];
		}
		
		isEncrypted();
		
		{
			com.aspose.slides.internal.compoundfile2.ChainStream summaryInformationStream = (com.aspose.slides.internal.compoundfile2.ChainStream) fileSystem.getRoot().getEntry("\u0005SummaryInformation");
			if (summaryInformationStream != null)
			{
				summaryInformation = summaryInformationStream.getBuffer();
			}
		}
		
		{
			com.aspose.slides.internal.compoundfile2.ChainStream documentSummaryInformationStream = (com.aspose.slides.internal.compoundfile2.ChainStream) fileSystem.getRoot().getEntry("\u0005DocumentSummaryInformation");
			if (documentSummaryInformationStream != null)
			{
				documentSummaryInformation = documentSummaryInformationStream.getBuffer();
			}
		}
		
		if (isEncrypted())
		{
			return;
		}
		
		this.persistDirectory = new PersistDirectory(fileSystem);
		
		removeSignatureStreams(fileSystem, loadOptions);
		
		readDocumentRecords(fileSystem);
		updatePersistIds();
	}
	
	private void updateUserEdit()
	{
		long previousOffset = getDocument().getOffset();
		getDocument().getHeader().setVersionAndInstance(0L);
		getDocument().getHeader().setLength(getDocument().getLength());
		getDocument().getHeader().setOffset((previousOffset & 0xffffffffL) + 2 & 0xffffffffL);
		getCurrentUser().getItem().setOffset(getDocument().getEditOffset() & 0xffffffffL);
	}
	
	private void writeSummaryStreams(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem)
	{
		if (summaryInformation != null)
		{
			com.aspose.slides.internal.compoundfile2.ChainStream chainStream = new com.aspose.slides.internal.compoundfile2.ChainStream("\u0005SummaryInformation");
			chainStream.write(summaryInformation);
			fileSystem.getRoot().addEntry(chainStream);
		}
		if (documentSummaryInformation != null)
		{
			com.aspose.slides.internal.compoundfile2.ChainStream chainStream = new com.aspose.slides.internal.compoundfile2.ChainStream("\u0005DocumentSummaryInformation");
			chainStream.write(documentSummaryInformation);
			fileSystem.getRoot().addEntry(chainStream);
		}
	}
	
	private void updatePersistIds()
	{
		DocumentContainer3 container = document.getDocumentContainer();
		if (container != null)
		{
			List.Enumerator<RecordBase> nodeEnumerator = document.getRecords().iterator();
			try
			{
				while (nodeEnumerator.hasNext())
				{
					RecordNode node = com.aspose.slides.internal.runtime.TypeHelper.as(nodeEnumerator.next(), RecordNode.class);
					if (node != null)
					{
						node.setTimestamp(((ExternalObjectRef) (container.getRecordsById(node.getPersistId()).get_Item(0))).getFinalRecord().getRecordId());
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.TypeHelper.implementsInterface(nodeEnumerator, IDisposable.class))
				{
					nodeEnumerator.dispose();
				}
			}
		}
	}
	
	private void writeCurrentUserStream(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem)
	{
		byte[] currentUserBytes = new byte[getCurrentUser().getItem().getSize() + 8 + getCurrentUser().getItem().getUserName().length() * 2];
		com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream(currentUserBytes);
		com.aspose.slides.internal.io.WriteStream memoryWriter = new com.aspose.slides.internal.io.WriteStream(memoryStream);
		getCurrentUser().getItem().writeTo(memoryWriter);
		
		byte[] bytes = new com.aspose.slides.internal.encoding.TextEncoder().encode(com.aspose.slides.ms.System.StringUtil.toUnicodeChars(getCurrentUser().getItem().getUserName()));
		memoryWriter.writeBytes(bytes);
		
		com.aspose.slides.internal.compoundfile2.ChainStream chainStream = new com.aspose.slides.internal.compoundfile2.ChainStream("Current User");
		chainStream.write(currentUserBytes);
		fileSystem.getRoot().addEntry(chainStream);
	}
	
	private void readDocumentRecords(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem)
	{
		CurrentUserAtom currentUser = CurrentUserAtom.read(fileSystem);
		this.currentUser = new PublicItemList(currentUser);
		
		document = new PptDocument();
		List unknownRecords = document.getRecords();
		try
		{
			com.aspose.slides.internal.io.MemoryStream documentStream = new com.aspose.slides.internal.io.MemoryStream(((com.aspose.slides.internal.compoundfile2.ChainStream) fileSystem.getRoot().getEntry("PowerPoint Document")).getBuffer());
			
			UserEditAtom currentUserEdit = (UserEditAtom) readRecordAt(documentStream, currentUser.getOffset() & 0xffffffffL, document);
			DocumentContainer2 document2 = (DocumentContainer2) readRecordAt(documentStream, currentUserEdit.getDocPersistRef(), document);
			
			SortedList indexedPersistedObjects = new SortedList<>();
			List<RecordReference> references = document2.getReferences();
			List.Enumerator<RecordReference> referenceEnumerator = references.iterator();
			try
			{
				while (referenceEnumerator.hasNext())
				{
					RecordReference reference = referenceEnumerator.next();
					if ((reference.getSecondValue() & 0xffffffffL) == 0xffffffffL)
					{
						continue;
					}
					
					RecordBase record = readRecordAt(documentStream, reference.getSecondValue() & 0xffffffffL, document);
					
					if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(record, SizedValue.class))
					{
						((SizedValue) record).setValue(reference.getFirstValue());
						reference.setReferencedRecord((SizedValue) record);
					}
					
					if (indexedPersistedObjects.containsKey(reference.getFirstValue()))
					{
						indexedPersistedObjects.removeItemByKey(reference.getFirstValue());
					}
					
					indexedPersistedObjects.addItem(reference.getFirstValue(), record);
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.TypeHelper.implementsInterface(referenceEnumerator, IDisposable.class))
				{
					referenceEnumerator.dispose();
				}
			}
			
			DocumentContainer3 document3 = (DocumentContainer3) indexedPersistedObjects.get_Item(currentUserEdit.getPersistIdRef());
			
			Dictionary unknownPersistIds = new Dictionary<>();
			unknownPersistIds.set_Item(currentUserEdit.getPersistIdRef(), 0L);
			
			List.Enumerator<RecordBase> entityEnumerator = document3.getChildren().iterator();
			try
			{
				while (entityEnumerator.hasNext())
				{
					RecordBase entityObject = entityEnumerator.next();
					if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(entityObject, ExternalObjectContainer.class))
					{
						List<PersistEntry> obj = com.aspose.slides.internal.runtime.TypeHelper.as(entityObject, ExternalObjectContainer.class).getEntries().getPersistEntries();
						
						if (obj != null)
						{
							List.Enumerator<PersistEntry> entryEnumerator = obj.iterator();
							try
							{
								while (entryEnumerator.hasNext())
								{
									unknownPersistIds.set_Item(entryEnumerator.next().getPersistId(), 0L);
								}
							}
							finally
							{
								if (com.aspose.slides.internal.runtime.TypeHelper.implementsInterface(entryEnumerator, IDisposable.class))
								{
									entryEnumerator.dispose();
								}
							}
						}
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.TypeHelper.implementsInterface(entityEnumerator, IDisposable.class))
				{
					entityEnumerator.dispose();
				}
			}
			
			UserEditAtom lastUserEdit = currentUserEdit;
			while ((lastUserEdit.getPrevOffset() & 0xffffffffL) > 0)
			{
				UserEditAtom prevUserEdit = (UserEditAtom) readRecordAt(documentStream, lastUserEdit.getPrevOffset() & 0xffffffffL, document);
				List.Enumerator<RecordReference> prevEnumerator = ((DocumentContainer2) readRecordAt(documentStream, prevUserEdit.getDocPersistRef(), document)).getReferences().iterator();
				try
				{
					while (prevEnumerator.hasNext())
					{
						RecordReference reference = prevEnumerator.next();
						if (document2.findChild(reference.getFirstValue()) == null)
						{
							RecordBase record = readRecordIfSupported(documentStream, reference.getSecondValue() & 0xffffffffL, unknownPersistIds.containsKey(reference.getFirstValue()), document);
							if (record != null && !com.aspose.slides.internal.runtime.TypeHelper.isInstance(record, EncryptedRecord.class))
							{
								RecordReference reference2 = new RecordReference(reference.getFirstValue(), reference.getSecondValue());
								references.addItem(reference2);
								reference2.setReferencedRecord((SizedValue) record);
								((SizedValue) record).setValue(reference.getFirstValue());
								indexedPersistedObjects.addItem(reference.getFirstValue(), record);
							}
						}
					}
				}
				finally
				{
					if (com.aspose.slides.internal.runtime.TypeHelper.implementsInterface(prevEnumerator, IDisposable.class))
					{
						prevEnumerator.dispose();
					}
				}
				
				if (lastUserEdit.getPrevOffset() == prevUserEdit.getPrevOffset())
				{
					throw new PptCorruptFileException();
				}
				
				lastUserEdit = prevUserEdit;
			}
			
			IGenericEnumerator pairEnumerator = indexedPersistedObjects.iterator();
			try
			{
				while (pairEnumerator.hasNext())
				{
					KeyValuePair pair = (KeyValuePair) pairEnumerator.next();
					if (!com.aspose.slides.internal.runtime.TypeHelper.isInstance(pair.getValue(), DocumentContainer3.class) && !com.aspose.slides.internal.runtime.TypeHelper.isInstance(pair.getValue(), ColorSchemeRecord.class) && !com.aspose.slides.internal.runtime.TypeHelper.isInstance(pair.getValue(), SlideContainer.class))
					{
						unknownPersistIds.set_Item(pair.getKey(), 0L);
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.TypeHelper.implementsInterface(pairEnumerator, IDisposable.class))
				{
					pairEnumerator.dispose();
				}
			}
			
			IGenericEnumerator recordEnumerator = indexedPersistedObjects.iterator();
			try
			{
				while (recordEnumerator.hasNext())
				{
					KeyValuePair pair = (KeyValuePair) recordEnumerator.next();
					if (unknownPersistIds.containsKey(pair.getKey()))
					{
						unknownRecords.addItem(pair.getValue());
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.TypeHelper.implementsInterface(recordEnumerator, IDisposable.class))
				{
					recordEnumerator.dispose();
				}
			}
			
			unknownRecords.addItem(document2);
			unknownRecords.addItem(currentUserEdit);
		}
		catch (PptException e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw new PptReadException("Couldn't read \"PowerPoint Document\" record.", e);
		}
	}
	
	private RecordBase readRecordIfSupported(com.aspose.slides.internal.io.ByteSource stream, long offset, boolean isUnknownPersistId, RecordBase parent)
	{
		stream.setPosition(offset);
		com.aspose.slides.internal.markup.BinaryUtil.readShort(stream); // Version
		short recordId = com.aspose.slides.internal.markup.BinaryUtil.readShort(stream); // RecId
		stream.setPosition(stream.getPosition() - 4);
		
		// these record types are read only when their persist id is in use
		boolean isSupportedRecordType = recordId == 1000 || recordId == 1006 || recordId == 1016;
		
		boolean skip = isSupportedRecordType && !isUnknownPersistId;
		if (skip)
		{
			return null;
		}
		
		return RecordFactory.readRecord(new com.aspose.slides.internal.io.BinaryReader(stream), null, parent);
	}
	
	public static RecordBase readRecordAt(com.aspose.slides.internal.io.MemoryStream stream, long offset, RecordBase parent)
	{
		com.aspose.slides.internal.io.BinaryReader binaryReader = new com.aspose.slides.internal.io.BinaryReader(stream);
		binaryReader.getBaseStream().setPosition(offset);
		return RecordFactory.readRecord(binaryReader, parent);
	}
	
	private static void fireWarning(IWarningCallback warningCallback, IWarningInfo warningInfo)
	{
		boolean isWarn = false;
		if (warningCallback != null)
		{
			try
			{
				if (warningCallback.warning(warningInfo) == 1)
				{
					isWarn = true;
				}
			}
			catch (RuntimeException e)
			{
				com.aspose.slides.internal.markup.ExceptionHandler.handle(e);
			}
		}
		if (isWarn)
		{
			throw new com.aspose.slides.internal.markup.WarningException(warningInfo);
		}
	}
	
	private void removeSignatureStreams(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem, ILoadOptions loadOptions)
	{
		if (fileSystem.getRoot().getEntry("_xmlsignatures") != null || fileSystem.getRoot().getEntry("_signatures") != null)
		{
			if (loadOptions != null && loadOptions.getWarningCallback() != null)
			{
				fireWarning(loadOptions.getWarningCallback(), new com.aspose.slides.internal.markup.SignatureWarningInfo());
			}
			
			com.aspose.slides.internal.compoundfile2.StreamBase xmlSignatureStream = fileSystem.getRoot().getEntry("_xmlsignatures");
			if (xmlSignatureStream != null)
			{
				fileSystem.getRoot().removeEntry(xmlSignatureStream);
			}
			
			com.aspose.slides.internal.compoundfile2.StreamBase signatureStream = fileSystem.getRoot().getEntry("_signatures");
			if (signatureStream != null)
			{
				fileSystem.getRoot().removeEntry(signatureStream);
			}
		}
	}
	
	private static void checkFormatSupport(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem, ILoadOptions loadOptions, boolean[] encrypted)
	{
		boolean[] isPowerPoint95 = new boolean[] { false };
		boolean[] isDualPpt = new boolean[] { false };
		scanStorages(fileSystem, isPowerPoint95, isDualPpt, encrypted);
		if (isPowerPoint95[0])
		{
			if (isDualPpt[0])
			{
				throw new PptUnsupportedFormatException("Dual Microsoft PowerPoint 97-2002 and 95 presentation format is not supported.");
			}
			else
			{
				throw new PptUnsupportedFormatException("Microsoft PowerPoint 95 presentation format is not supported.");
			}
		}
		
		if ((encrypted[0]) && ((loadOptions != null) && (loadOptions.getOnlyLoadDocumentProperties() == false)))
		{
			throw new InvalidPasswordException("The password could not be null or empty");
		}
	}
	
	public static void scanStorages(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem, boolean[] isPowerPoint95, boolean[] isDualPpt, boolean[] encrypted)
	{
		isPowerPoint95[0] = false;
		isDualPpt[0] = false;
		
		encrypted[0] = hasEncryptedSummary(fileSystem);
		
		List.Enumerator<com.aspose.slides.internal.compoundfile2.StreamBase> e = fileSystem.getRoot().getEntries().iterator();
		try
		{
			while (e.hasNext())
			{
				com.aspose.slides.internal.compoundfile2.StreamBase item = e.next();
				if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(item, com.aspose.slides.internal.compoundfile2.ChainStream.class))
				{
					if ("PersistentStorage Directory".equals(item.getName()))
					{
						isPowerPoint95[0] = true;
					}
				}
				if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(item, com.aspose.slides.internal.compoundfile.StorageEntry.class))
				{
					if ("PP97_DUALSTORAGE".equals(item.getName()))
					{
						isDualPpt[0] = true;
					}
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.implementsInterface(e, IDisposable.class))
			{
				e.dispose();
			}
		}
	}
	
	public static boolean isEncryptedDocument(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem)
	{
		CurrentUserAtom currentUser = CurrentUserAtom.read(fileSystem);
		byte[] buf = ((com.aspose.slides.internal.compoundfile2.ChainStream) fileSystem.getRoot().getEntry("PowerPoint Document")).getBuffer();
		com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream(buf);
		PptDocument document = new PptDocument();

		UserEditAtom userEdit = (UserEditAtom) readRecordAt(stream, currentUser.getOffset() & 0xffffffffL, document);
		DocumentContainer2 docContainer = (DocumentContainer2) readRecordAt(stream, userEdit.getDocPersistRef(), document);
		
		List.Enumerator<RecordReference> enumerator = docContainer.getReferences().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				RecordReference docPersistRef = enumerator.next();
				int docRecordType = com.aspose.slides.internal.markup.BinaryUtil.readUShort(buf, (int) ((docPersistRef.getSecondValue() & 0xffffffffL) + 2L)) & 0xffff;
				// record type that marks an encrypted document
				if (docRecordType == 12052)
				{
					return true;
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.implementsInterface(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		return false;
	}
	
	public static boolean hasEncryptedSummary(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem)
	{
		if (fileSystem == null)
		{
			throw new ArgumentNullException("fileSystem");
		}
		
		List.Enumerator<com.aspose.slides.internal.compoundfile2.StreamBase> e = fileSystem.getRoot().getEntries().iterator();
		try
		{
			while (e.hasNext())
			{
				com.aspose.slides.internal.compoundfile2.StreamBase item = e.next();
				if ("EncryptedSummary".equals(item.getName()))
				{
					return true;
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.implementsInterface(e, IDisposable.class))
			{
				e.dispose();
			}
		}
		
		return false;
	}
	
	public static boolean isPasswordProtected(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem)
	{
		com.aspose.slides.internal.compoundfile2.StreamBase docStream = fileSystem.getRoot().getEntry("PowerPoint Document");
		if (docStream == null)
		{
			return false;
		}
		boolean[] encrypted = new boolean[] { false };
		checkFormatSupport(fileSystem, null, encrypted);
		
		/* Open the stream and read data at a known location */
		com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream(((com.aspose.slides.internal.compoundfile2.ChainStream) docStream).getBuffer());
		try
		{
			CurrentUserAtom userAtom = CurrentUserAtom.read(fileSystem);
			UserEditAtom userEditAtom = (UserEditAtom) readRecordAt(memoryStream, userAtom.getOffset() & 0xffffffffL, null);
			return (userEditAtom.getEncryptSessionPersistId() & 0xffffffffL) != 0;
		}
		finally
		{
			memoryStream.dispose();
		}
	}
	
	private void writePictures(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem)
	{
		if (persistDirectory.getEntries().size() > 0)
		{
			byte[] picturesBytes = new byte[persistDirectory.getSize()];
			com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream(picturesBytes);
			com.aspose.slides.internal.io.WriteStream memoryWriter = new com.aspose.slides.internal.io.WriteStream(memoryStream);
			for (int i = 0; i < persistDirectory.getEntries().size(); i++)
			{
				persistDirectory.getEntry(i).writeTo(memoryWriter);
			}

			com.aspose.slides.internal.compoundfile2.ChainStream chainStream = new com.aspose.slides.internal.compoundfile2.ChainStream("Pictures");
			chainStream.write(picturesBytes);
			fileSystem.getRoot().addEntry(chainStream);
		}
	}
	
	private void writeDocumentStream(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem)
	{
		int stmLen = document.getSize();
		byte[] documentBytes = new byte[stmLen];
		com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream(documentBytes);
		com.aspose.slides.internal.io.WriteStream memoryWriter = new com.aspose.slides.internal.io.WriteStream(memoryStream);
		document.writeTo(memoryWriter);
		//pad rest of data with zeros
		for (int i = (int) memoryWriter.getStream().getPosition(); i < stmLen; i++)
		{
			documentBytes[i] = 0;
		}
		com.aspose.slides.internal.compoundfile2.ChainStream chainStream = new com.aspose.slides.internal.compoundfile2.ChainStream("PowerPoint Document");
		chainStream.write(documentBytes);
		fileSystem.getRoot().addEntry(chainStream);
	}
	
	public final void setSummaryInformation(byte[] value)
	{
		summaryInformation = value;
	}
	
	public final byte[] getSummaryInformation()
	{
		return summaryInformation;
	}
	
	public final PersistDirectory getPersistDirectory()
	{
		return persistDirectory;
	}
	
	public final void writeAll(com.aspose.slides.internal.compoundfile.CompoundFileSystem fileSystem)
	{
		updateUserEdit();
		writePictures(fileSystem);
		writeDocumentStream(fileSystem);
		writeSummaryStreams(fileSystem);
		writeCurrentUserStream(fileSystem);
	}
	
	public final void setDocumentSummaryInformation(byte[] value)
	{
		documentSummaryInformation = value;
	}
	
	public final byte[] getDocumentSummaryInformation()
	{
		return documentSummaryInformation;
	}
	
	public final PublicItemList getCurrentUser()
	{
		return currentUser;
	}
	
	public final PptDocument getDocument()
	{
		return document;
	}
	
	public final boolean isEncrypted()
	{
		return encrypted;
	}
}
