package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.InvalidPasswordException;
import com.aspose.slides.PptReadException;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.compoundfile2.ChainStream;
import com.aspose.slides.internal.compoundfile2.CompoundFileSystem;
import com.aspose.slides.internal.compoundfile2.StreamBase;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.markup.BinaryUtil;
import com.aspose.slides.internal.markup.Encodings;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.StringUtil;

public final class PptEncryption {

	private static int getPersistOffset(long persistId, DocumentContainer2 persistDir) {
		if (persistDir.findReference(persistId) != null) {
			return (int)persistDir.findReference(persistId).getSecondValue();
		}
		return -1;
	}


	public static CompoundFileSystem decrypt(final CompoundFileSystem fileSystem, final UserEditAtom userEdit,
			DocumentContainer2 persistDir, String password, boolean checkValidPassword,
			final boolean[] is_encrypted) {
		// Default password used when none is given
		String cryptPassword = "/01Mara Holt/01";
		if (password != null) {
			cryptPassword = password;
		}
		ChainStream documentStream = (ChainStream) fileSystem.getRoot().getEntry("PowerPoint Document");
		MemoryStream documentStream2 = new MemoryStream(documentStream.getBuffer());
		int offset = getPersistOffset(userEdit.getDocPersistIdRef(), persistDir);
		documentStream2.seek((long)offset, 0);

		DocumentReader documentStreamReader = DocumentReader.read(documentStream2);
		EncryptionInfo encryptionInfo = documentStreamReader.getEncryptionInfo();

		boolean[] is_valid_password = new boolean[]{false};
		EncryptedBlock cryptor = createCryptor(encryptionInfo, documentStreamReader, cryptPassword,
				checkValidPassword, is_encrypted, is_valid_password);
		boolean valid_password = is_valid_password[0];
		try {
			if (!valid_password) {
				EncryptedBlock cryptor2 = null;
				try {
					is_valid_password[0] = valid_password;
					cryptor2 = createCryptor(encryptionInfo, documentStreamReader,
							(password != null) ? "/01Mara Holt/01" : cryptPassword, checkValidPassword, is_encrypted,
							is_valid_password);
					if (is_valid_password[0]) {
						decryptAll(fileSystem, encryptionInfo, cryptor2, userEdit, persistDir, documentStream2);
					} else {
						throw new InvalidPasswordException("Invalid password.");
					}
					return fileSystem;
				} finally {
					if (cryptor2 != null) {
						cryptor2.dispose();
					}
				}
			} else {
				decryptAll(fileSystem, encryptionInfo, cryptor, userEdit, persistDir, documentStream2);
			}
		} finally {
			if (cryptor != null) {
				cryptor.dispose();
			}
		}

		return fileSystem;
	}


	public static CompoundFileSystem encrypt(final CompoundFileSystem fileSystem, DocumentReader documentStreamReader,
			DocumentContainer2 persistDir, String password) {
		EncryptionInfo encryptionInfo = documentStreamReader.getEncryptionInfo();
		EncryptedBlock encryptedBlock = encryptionInfo.createEncryptedBlock(password);
		try {
			writeEncryptedSummary(fileSystem, encryptedBlock, encryptionInfo);
			encryptRecords(fileSystem, encryptedBlock, documentStreamReader, persistDir);
			encryptPictures(fileSystem, encryptedBlock);
		} finally {
			if (encryptedBlock != null) {
				encryptedBlock.dispose();
			}
		}
		return fileSystem;
	}


	private static EncryptedBlock openCryptor(CompoundFileSystem fileSystem, String password, EncryptionInfo[] outEncryptionInfo) {
		ChainStream documentStream = (ChainStream) fileSystem.getRoot().getEntry("PowerPoint Document");
		MemoryStream documentStream2 = new MemoryStream(documentStream.getBuffer());

		try {
			UserEditAtom userEdit = (UserEditAtom) PptDocumentWriter.readRecordAt(documentStream2,
					CurrentUserAtom.read(fileSystem).getCurrentEditOffset() & 0xffffffffL, null);

			DocumentContainer2 persistDir = (DocumentContainer2) PptDocumentWriter.readRecordAt(documentStream2,
					userEdit.getPersistDirectoryOffset(), null);
			int offset = getPersistOffset(userEdit.getDocPersistIdRef(), persistDir);
			documentStream2.seek((long)offset, 0);

			outEncryptionInfo[0] = DocumentReader.read(documentStream2).getEncryptionInfo();

			return outEncryptionInfo[0].createEncryptedBlock(password);
		} finally {
			documentStream2.dispose();
		}
	}


	private static EncryptedBlock createCryptor(EncryptionInfo encryptionInfo, DocumentReader documentStreamReader,
			String password, boolean checkValidPassword, final boolean[] is_encrypted,
			final boolean[] is_valid_password) {
		EncryptedBlock encryptedBlock = encryptionInfo.createEncryptedBlock(password);
		is_encrypted[0] = !documentStreamReader.getEncryptionInfo().header.getFlags().isExternalCryptography();
		is_valid_password[0] = true;
		if (!checkValidPassword && !encryptionInfo.verifyPassword(encryptedBlock)) {
			is_valid_password[0] = false;
		}
		return encryptedBlock;
	}


	private static void encryptPictures(CompoundFileSystem fileSystem, final EncryptedBlock cryptor) {
		ChainStream picturesStream = (ChainStream) fileSystem.getRoot().getEntry("Pictures");
		if (picturesStream == null) {
			return;
		}
		MemoryStream stream = new MemoryStream(picturesStream.getBuffer());

		int offset = 0;
		while (true) {
			int offsetPlus8 = offset + 8;
			if (stream.getLength() < offsetPlus8) {
				break;
			}

			stream.setPosition((long)offset);
			byte[] headerBytes = BinaryUtil.readBytes(stream, 8);
			byte[] encryptedHeaderBytes = cryptor.getDecryptor(0L).encrypt(headerBytes);

			short recInstance = BinaryUtil.readShort(headerBytes, 0);
			short recType = BinaryUtil.readShort(headerBytes, 2);
			int recLen = BinaryUtil.readInt(headerBytes, 4);
			int type = recType & 0xffff;

			// only the BLIP store entry and the BLIP record range are handled
			if (type != 0xF007 && (type < 0xF018 || type > 0xF117)) {
				break;
			}
			if (recLen < 0 || stream.getLength() < (long)offset + recLen + 8) {
				break;
			}

			if (type == 0xF007) {
				throw new NotImplementedException();
			}
			// EMF, WMF, PICT blips
			else if (type == 0xF01A || type == 0xF01B || type == 0xF01C) {
				stream.setPosition((long)offsetPlus8);
				byte[] uidBytes = BinaryUtil.readBytes(stream, 16);
				byte[] encryptedUidBytes = cryptor.getDecryptor(0L).encrypt(uidBytes);

				byte[] extraData = new byte[16];
				int instance = recInstance & 0xffff;
				int uidSize;
				if (instance != 15696 && instance != 981 && instance != 8560 && instance != 535
						&& instance != 21552 && instance != 1347) {
					uidSize = 16;
				} else {
					// a second UID follows the first one
					stream.setPosition((long)(offsetPlus8 + 16));
					byte[] extraDataBytes = BinaryUtil.readBytes(stream, 16);
					extraData = cryptor.getDecryptor(0L).encrypt(extraDataBytes);
					uidSize = 32;
				}
				int metafileHeaderOffset = offsetPlus8 + uidSize;
				stream.setPosition((long)metafileHeaderOffset);
				byte[] metafileHeaderBytes = BinaryUtil.readBytes(stream, 34);
				byte[] encryptedMetafileHeaderBytes = cryptor.getDecryptor(0L).encrypt(metafileHeaderBytes);

				int dataLength = recLen - uidSize - 34;
				if (dataLength < 0) {
					throw new PptReadException("The picture record length is invalid.");
				}
				byte[] data = new byte[dataLength];
				long dataOffset = metafileHeaderOffset + 34;
				stream.seek(dataOffset, 0);
				stream.read(data, 0, dataLength);
				byte[] encryptedData = cryptor.getDecryptor(0L).encrypt(data);

				stream.seek((long)offset, 0);
				stream.write(encryptedHeaderBytes, 0, 8);

				stream.seek((long)offsetPlus8, 0);
				stream.write(encryptedUidBytes, 0, 16);

				if (uidSize == 32) {
					stream.seek((long)(offsetPlus8 + 16), 0);
					stream.write(extraData, 0, 16);
				}
				stream.seek((long)metafileHeaderOffset, 0);
				stream.write(encryptedMetafileHeaderBytes, 0, 34);

				stream.seek(dataOffset, 0);
				stream.write(encryptedData, 0, dataLength);
			}
			// JPEG, PNG, DIB, TIFF, CMYK JPEG blips
			else if (type == 0xF01D || type == 0xF01E || type == 0xF01F || type == 0xF029 || type == 0xF02A) {
				stream.setPosition((long)offsetPlus8);
				byte[] uidBytes = BinaryUtil.readBytes(stream, 16);
				byte[] encryptedUidBytes = cryptor.getDecryptor(0L).encrypt(uidBytes);

				byte[] extraData = new byte[16];
				int instance = recInstance & 0xffff;
				int uidSize;
				if (instance != 28176 && instance != 1761 && instance != 18096 && instance != 1131
						&& instance != 28208 && instance != 1763 && instance != 31376 && instance != 1961
						&& instance != 28240 && instance != 1765) {
					uidSize = 16;
				} else {
					// a second UID follows the first one
					stream.setPosition((long)(offsetPlus8 + 16));
					byte[] extraDataBytes = BinaryUtil.readBytes(stream, 16);
					extraData = cryptor.getDecryptor(0L).encrypt(extraDataBytes);
					uidSize = 32;
				}
				int tagOffset = offsetPlus8 + uidSize;
				stream.setPosition((long)tagOffset);
				byte[] tagBytes = BinaryUtil.readBytes(stream, 1);
				byte[] encryptedTagBytes = cryptor.getDecryptor(0L).encrypt(tagBytes);

				int dataLength = recLen - uidSize - 1;
				if (dataLength < 0) {
					throw new PptReadException("The picture record length is invalid.");
				}
				byte[] data = new byte[dataLength];
				long dataOffset = tagOffset + 1;
				stream.seek(dataOffset, 0);
				stream.read(data, 0, dataLength);
				byte[] encryptedData = cryptor.getDecryptor(0L).encrypt(data);

				stream.seek((long)offset, 0);
				stream.write(encryptedHeaderBytes, 0, 8);

				stream.seek((long)offsetPlus8, 0);
				stream.write(encryptedUidBytes, 0, 16);

				if (uidSize == 32) {
					stream.seek((long)(offsetPlus8 + 16), 0);
					stream.write(extraData, 0, 16);
				}
				stream.seek((long)tagOffset, 0);
				stream.write(encryptedTagBytes, 0, 1);

				stream.seek(dataOffset, 0);
				stream.write(encryptedData, 0, dataLength);
			} else {
				throw new NotImplementedException();
			}

			offset += recLen + 8;
		}
	}


	private static void writeEncryptedSummary(final CompoundFileSystem fileSystem, final EncryptedBlock cryptor,
			EncryptionInfo encryptionInfo) {

		if (!encryptionInfo.header.getFlags().isExternalCryptography()) {
			final ChainStream summaryInf = (ChainStream) fileSystem.getRoot()
					.getEntry("\u0005SummaryInformation");
			final ChainStream documentSummaryInf = (ChainStream) fileSystem.getRoot()
					.getEntry("\u0005DocumentSummaryInformation");

			BinaryBlock binaryBlock = new BinaryBlock();

			binaryBlock.chunks = new ChunkRecord[2];
			binaryBlock.count = 2L;
			ChunkRecord summaryChunk = new ChunkRecord();
			summaryChunk.offset = 8L;
			summaryChunk.size = summaryInf.getBuffer().length & 0xffffffffL;
			summaryChunk.index = 0;
			summaryChunk.type = (byte) 19;
			summaryChunk.instance = 1;
			summaryChunk.name = "\u0005SummaryInformation";
			binaryBlock.chunks[0] = summaryChunk;
			byte[] summary = cryptor.getDecryptor(0L).encrypt(summaryInf.getBuffer());

			ChunkRecord documentSummaryChunk = new ChunkRecord();
			documentSummaryChunk.offset = ((summaryInf.getBuffer().length & 0xffffffffL) + 8L) & 0xffffffffL;
			documentSummaryChunk.size = documentSummaryInf.getBuffer().length & 0xffffffffL;
			documentSummaryChunk.index = 1;
			documentSummaryChunk.type = (byte) 27;
			documentSummaryChunk.instance = 1;
			documentSummaryChunk.name = "\u0005DocumentSummaryInformation";
			binaryBlock.chunks[1] = documentSummaryChunk;
			byte[] documentSummary = cryptor.getDecryptor(1L).encrypt(documentSummaryInf.getBuffer());

			binaryBlock.payload = new byte[summary.length + documentSummary.length];
			System.arraycopy(summary, 0, binaryBlock.payload, 0, summary.length);
			System.arraycopy(documentSummary, 0, binaryBlock.payload, summary.length, documentSummary.length);

			binaryBlock.offset = ((binaryBlock.payload.length & 0xffffffffL) + 8L) & 0xffffffffL;
			long streamSize = binaryBlock.chunks[0].getSize() & 0xffffffffL;
			streamSize = (streamSize + 4L) & 0xffffffffL;
			streamSize += binaryBlock.chunks[1].getSize() & 0xffffffffL;
			streamSize = streamSize & 0xffffffffL;
			binaryBlock.size = streamSize;

			ChainStream encryptedSummaryStream = new ChainStream("EncryptedSummary");
			encryptedSummaryStream.write(binaryBlock.write(cryptor));
			fileSystem.getRoot().addEntry(encryptedSummaryStream);
			fileSystem.getRoot().removeEntry(summaryInf);
			fileSystem.getRoot().removeEntry(documentSummaryInf);

			ChainStream docSummInfSt = new ChainStream("\u0005DocumentSummaryInformation");
			docSummInfSt.write(Encodings.getBytes(Encodings.unicode.getEncoding()));
			fileSystem.getRoot().addEntry(docSummInfSt);
		}
	}


	private static void encryptRecords(CompoundFileSystem fileSystem, final EncryptedBlock cryptor,
			DocumentReader documentStreamReader, DocumentContainer2 persistDir) {
		ChainStream documentStream = (ChainStream) fileSystem.getRoot().getEntry("PowerPoint Document");
		MemoryStream stream = new MemoryStream(documentStream.getBuffer());
		for (int i = 0; i < persistDir.getRecordReferences().size(); i++) {
			long key = ((RecordReference) persistDir.getRecordReferences().get_Item(i)).getSecondValue();
			if ((documentStreamReader.getCurrentPersistId() & 0xffffffffL)
					!= (((RecordReference) persistDir.getRecordReferences().get_Item(i)).getFirstValue() & 0xffffffffL)) {
				stream.seek(key & 0xffffffffL, 0);
				byte[] headerBytes = BinaryUtil.readBytes(stream, 8);
				int recordHeaderSize = 8;
				int recordLength = BinaryUtil.readInt(headerBytes, 4);
				if (recordLength < 0 || recordLength > stream.getLength() - (key & 0xffffffffL) - recordHeaderSize) {
					throw new PptReadException("The record length is invalid.");
				}
				int dataSize = recordLength + recordHeaderSize;
				byte[] recordBytes = new byte[dataSize];
				stream.seek(key & 0xffffffffL, 0);
				stream.read(recordBytes, 0, dataSize);
				byte[] encryptedrecordBytes = cryptor.getDecryptor(((RecordReference) persistDir.getRecordReferences().get_Item(i))
						.getFirstValue()).encrypt(recordBytes);
				stream.seek(key & 0xffffffffL, 0);
				stream.write(encryptedrecordBytes, 0, dataSize);
			}
		}
	}


	private static void decryptSummaryInfo(final CompoundFileSystem fileSystem, EncryptionInfo encryptionInfo,
			final EncryptedBlock cryptor) {
		if (!encryptionInfo.header.getFlags().isExternalCryptography()) {
			final StreamBase encrypSumInf = fileSystem.getRoot().getEntry("EncryptedSummary");
			BinaryBlock binaryBlock = BinaryBlock.read(new MemoryStream(((ChainStream) encrypSumInf).getBuffer()), cryptor);
			byte[] encryptedSummaryStream = binaryBlock.getChunkBytes(cryptor,
					((binaryBlock.count & 0xffffffffL) - 2L) & 0xffffffffL);
			byte[] encryptedDocumentSummaryInf = binaryBlock.getChunkBytes(cryptor,
					((binaryBlock.count & 0xffffffffL) - 1L) & 0xffffffffL);
			fileSystem.getRoot().removeEntry(encrypSumInf);

			ChainStream summaryInf = new ChainStream("\u0005SummaryInformation");
			summaryInf.write(encryptedSummaryStream);
			fileSystem.getRoot().addEntry(summaryInf);

			fileSystem.getRoot().removeEntryByName("\u0005DocumentSummaryInformation");
			ChainStream documentSummaryInf = new ChainStream("\u0005DocumentSummaryInformation");
			documentSummaryInf.write(encryptedDocumentSummaryInf);
			fileSystem.getRoot().addEntry(documentSummaryInf);
		}
	}


	private static void decryptAll(final CompoundFileSystem fileSystem, EncryptionInfo encryptionInfo,
			final EncryptedBlock cryptor, final UserEditAtom userEdit, DocumentContainer2 documentContainer,
			final ByteSource documentStream) {

		decryptSummaryInfo(fileSystem, encryptionInfo, cryptor);
		decryptRecords(userEdit, documentContainer, documentStream, cryptor);
		decryptPictures(fileSystem, cryptor);
	}


	private static void decryptRecords(UserEditAtom userEdit, DocumentContainer2 documentContainer,
			final ByteSource documentStream, final EncryptedBlock cryptor) {
		int offset = getPersistOffset(userEdit.getDocPersistIdRef(), documentContainer);

		for (int i = 0; i < documentContainer.getRecordReferences().size(); i++) {
			long key = (((RecordReference) documentContainer.getRecordReferences().get_Item(i))
					.getSecondValue()) & 0xffffffffL;
			if (key != offset) {
				documentStream.seek(key, 0);
				byte[] headerBytes = BinaryUtil.readBytes(documentStream, 8);
				byte[] headerStream = cryptor.getDecryptor(((RecordReference) documentContainer.getRecordReferences()
						.get_Item(i)).getFirstValue()).decrypt(headerBytes);
				int recordHeaderSize = 8;
				int recordLength = BinaryUtil.readInt(headerStream, 4);
				if (recordLength < 0 || recordLength > documentStream.getLength() - key - recordHeaderSize) {
					throw new PptReadException("The record length is invalid.");
				}
				int dataSize = recordLength + recordHeaderSize;
				byte[] recordBytes = new byte[dataSize];
				documentStream.seek(key, 0);
				documentStream.read(recordBytes, 0, dataSize);
				byte[] decryptedRecordBytes = cryptor.getDecryptor(((RecordReference) documentContainer.getRecordReferences()
						.get_Item(i)).getFirstValue()).decrypt(recordBytes);

				documentStream.seek(key, 0);
				documentStream.write(decryptedRecordBytes, 0, dataSize);
			}
		}
		documentContainer.removeReference(userEdit.getDocPersistIdRef());
	}


	public static boolean isEncrypted(final CompoundFileSystem fileSystem) {
		if (fileSystem == null) {
			throw new ArgumentNullException("fileSystem");
		}
		TextRecord textRecord = getVerifierInfo(fileSystem);
		return textRecord != null;
	}


	public static boolean verifyPassword(final CompoundFileSystem fileSystem, String password) {
		if (fileSystem == null) {
			throw new ArgumentNullException("fileSystem");
		}
		EncryptionInfo[] ref_7 = new EncryptionInfo[]{null};
		EncryptedBlock encryptedData = openCryptor(fileSystem, password, ref_7);
		EncryptionInfo encryptionInfo = ref_7[0];
		try {
			return encryptionInfo.verifyPassword(encryptedData);
		} finally {
			if (encryptedData != null) {
				encryptedData.dispose();
			}
		}
	}


	private static TextRecord getVerifierInfo(final CompoundFileSystem fileSystem) {
		StreamBase entry = fileSystem.getRoot().getEntry("PowerPoint Document");
		if (entry == null) {
			throw new PptReadException("The PowerPoint Document file entry is not found.");
		}
		ChainStream documentStream = (ChainStream) entry;
		MemoryStream documentStream2 = new MemoryStream(documentStream.getBuffer());

		CurrentUserAtom currentUser = CurrentUserAtom.read(fileSystem);
		if (currentUser == null) {
			throw new PptReadException("The CurrentUserAtom record in the document file system is not found.");
		}

		final UserEditAtom[] userEdit = new UserEditAtom[]{(UserEditAtom) PptDocumentWriter.readRecordAt(
				documentStream2, currentUser.getCurrentEditOffset() & 0xffffffffL, null)};
		if (userEdit[0] == null) {
			throw new PptReadException("The UserEditAtom record in the document file system is not found.");
		}

		DocumentContainer2 persistDir = (DocumentContainer2) PptDocumentWriter.readRecordAt(
				documentStream2, userEdit[0].getPersistDirectoryOffset(), null);
		if (persistDir == null) {
			throw new PptReadException("The PersistDirectoryAtom record in the document file system is not found.");
		}
		if ((userEdit[0].getDocPersistIdRef() & 0xffffffffL) != 0L && persistDir
				.findReference(userEdit[0].getDocPersistIdRef()) != null) {
			final boolean[] is_encrypted = new boolean[]{false};

			decrypt(fileSystem, userEdit[0], persistDir, null, false, is_encrypted);
			is_encrypted[0] = is_encrypted[0];
		}
		int index = persistDir.getRecordReferences()
				.findIndex(new Predicate() {
					@Override
					public boolean invoke(Object obj) {
						return ((RecordReference) obj).getFirstValue() == userEdit[0].getMaxPersistWritten();
					}
				});

		if (index == -1
				|| ((RecordReference) persistDir.getRecordReferences().get_Item(index)).getSecondValue() == 0xffffffffL) {
			throw new PptReadException("The DocumentContainer record in the document file system is not found.");
		}
		DocumentContainer3 documentContainer = (DocumentContainer3) PptDocumentWriter.readRecordAt(
				documentStream2,
				((RecordReference) persistDir.getRecordReferences().get_Item(index))
						.getSecondValue() & 0xffffffffL,
				null);
		if (documentContainer == null) {
			throw new PptReadException("The DocumentContainer record in the document file system is not found.");
		}
		if (documentContainer.getEnvironment() != null &&
				documentContainer.getEnvironment().getSlideListWithText() != null &&
				documentContainer.getEnvironment().getSlideListWithText().getDocumentTextRecord() != null) {
			return documentContainer.getEnvironment().getSlideListWithText().getDocumentTextRecord().getTextRecord();
		}
		return null;
	}


	private static void decryptPictures(CompoundFileSystem fileSystem, final EncryptedBlock cryptor) {
		ChainStream picturesStream = (ChainStream) fileSystem.getRoot().getEntry("Pictures");
		if (picturesStream == null) {
			return;
		}
		MemoryStream stream = new MemoryStream(picturesStream.getBuffer());

		int offset = 0;
		while (true) {
			int offsetPlus8 = offset + 8;
			if (stream.getLength() < offsetPlus8) {
				break;
			}

			stream.setPosition((long)offset);
			byte[] headerBytes = BinaryUtil.readBytes(stream, 8);
			byte[] headerStream = cryptor.getDecryptor(0L).decrypt(headerBytes);

			short recInstance = BinaryUtil.readShort(headerStream, 0);
			short recType = BinaryUtil.readShort(headerStream, 2);
			int recLen = BinaryUtil.readInt(headerStream, 4);
			int type = recType & 0xffff;

			// only the BLIP store entry and the BLIP record range are handled
			if (type != 0xF007 && (type < 0xF018 || type > 0xF117)) {
				break;
			}
			if (recLen < 0 || stream.getLength() < (long)offset + recLen + 8) {
				break;
			}

			if (type == 0xF007) {
				throw new NotImplementedException();
			}
			// EMF, WMF, PICT blips
			else if (type == 0xF01A || type == 0xF01B || type == 0xF01C) {
				stream.setPosition((long)offsetPlus8);
				byte[] uidBytes = BinaryUtil.readBytes(stream, 16);
				byte[] decryptedUidBytes = cryptor.getDecryptor(0L).decrypt(uidBytes);

				byte[] extraData = new byte[16];
				int instance = recInstance & 0xffff;
				int uidSize;
				if (instance != 15696 && instance != 981 && instance != 8560 && instance != 535
						&& instance != 21552 && instance != 1347) {
					uidSize = 16;
				} else {
					// a second UID follows the first one
					stream.setPosition((long)(offsetPlus8 + 16));
					byte[] extraDataBytes = BinaryUtil.readBytes(stream, 16);
					extraData = cryptor.getDecryptor(0L).decrypt(extraDataBytes);
					uidSize = 32;
				}
				int metafileHeaderOffset = offsetPlus8 + uidSize;
				stream.setPosition((long)metafileHeaderOffset);
				byte[] metafileHeaderBytes = BinaryUtil.readBytes(stream, 34);
				byte[] decryptedMetafileHeaderBytes = cryptor.getDecryptor(0L).decrypt(metafileHeaderBytes);

				int dataLength = recLen - uidSize - 34;
				if (dataLength < 0) {
					throw new PptReadException("The picture record length is invalid.");
				}
				byte[] data = new byte[dataLength];
				long dataOffset = metafileHeaderOffset + 34;
				stream.seek(dataOffset, 0);
				stream.read(data, 0, dataLength);
				byte[] decrypted_data = cryptor.getDecryptor(0L).decrypt(data);

				stream.seek((long)offset, 0);
				stream.write(headerStream, 0, 8);

				stream.seek((long)offsetPlus8, 0);
				stream.write(decryptedUidBytes, 0, 16);

				if (uidSize == 32) {
					stream.seek((long)(offsetPlus8 + 16), 0);
					stream.write(extraData, 0, 16);
				}
				stream.seek((long)metafileHeaderOffset, 0);
				stream.write(decryptedMetafileHeaderBytes, 0, 34);

				stream.seek(dataOffset, 0);
				stream.write(decrypted_data, 0, dataLength);
			}
			// JPEG, PNG, DIB, TIFF, CMYK JPEG blips
			else if (type == 0xF01D || type == 0xF01E || type == 0xF01F || type == 0xF029 || type == 0xF02A) {
				stream.setPosition((long)offsetPlus8);
				byte[] uidBytes = BinaryUtil.readBytes(stream, 16);
				byte[] decryptedUidBytes = cryptor.getDecryptor(0L).decrypt(uidBytes);

				byte[] extraData = new byte[16];
				int instance = recInstance & 0xffff;
				int uidSize;
				if (instance != 28176 && instance != 1761 && instance != 18096 && instance != 1131
						&& instance != 28208 && instance != 1763 && instance != 31376 && instance != 1961
						&& instance != 28240 && instance != 1765) {
					uidSize = 16;
				} else {
					// a second UID follows the first one
					stream.setPosition((long)(offsetPlus8 + 16));
					byte[] extraDataBytes = BinaryUtil.readBytes(stream, 16);
					extraData = cryptor.getDecryptor(0L).decrypt(extraDataBytes);
					uidSize = 32;
				}
				int tagOffset = offsetPlus8 + uidSize;
				stream.setPosition((long)tagOffset);
				byte[] tagBytes = BinaryUtil.readBytes(stream, 1);
				byte[] decryptedTagBytes = cryptor.getDecryptor(0L).decrypt(tagBytes);

				int dataLength = recLen - uidSize - 1;
				if (dataLength < 0) {
					throw new PptReadException("The picture record length is invalid.");
				}
				byte[] data = new byte[dataLength];
				long dataOffset = tagOffset + 1;
				stream.seek(dataOffset, 0);
				stream.read(data, 0, dataLength);
				byte[] decrypted_data = cryptor.getDecryptor(0L).decrypt(data);

				stream.seek((long)offset, 0);
				stream.write(headerStream, 0, 8);

				stream.seek((long)offsetPlus8, 0);
				stream.write(decryptedUidBytes, 0, 16);

				if (uidSize == 32) {
					stream.seek((long)(offsetPlus8 + 16), 0);
					stream.write(extraData, 0, 16);
				}
				stream.seek((long)tagOffset, 0);
				stream.write(decryptedTagBytes, 0, 1);

				stream.seek(dataOffset, 0);
				stream.write(decrypted_data, 0, dataLength);
			} else {
				throw new NotImplementedException();
			}

			offset += recLen + 8;
		}
	}


	public static boolean checkPassword(final CompoundFileSystem fileSystem, String password) {
		if (fileSystem == null) {
			throw new ArgumentNullException("fileSystem");
		}
		if (password == null) {
			throw new ArgumentNullException("password");
		}
		if (StringUtil.equals(password, StringUtil.Empty)) {
			throw new ArgumentException("The password argument value is empty.");
		}

		TextRecord textRecord = getVerifierInfo(fileSystem);
		if (textRecord == null) {
			return false;
		}

		String recordInfo = textRecord.getText();
		return StringUtil.equals(recordInfo, password);
	}
}
