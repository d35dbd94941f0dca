package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.compoundfile.CompoundFile;
import com.aspose.slides.internal.compoundfile.StorageDirectory;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.bb;
import com.aspose.slides.ms.System.Xml.bw;

public class OoxmlEncryption {
    static MemoryStream decryptPackage(com.aspose.slides.internal.io.ByteSource stream,
                                       String password) {
        MemoryStream encryptedPackage;
        MemoryStream encryptionInfo;

        try {
            CompoundFile compoundFile = new CompoundFile(stream);
            if (compoundFile.getRootDirectory().containsKey("EncryptedPackage") == false || compoundFile.getRootDirectory().containsKey("EncryptionInfo") == false) {
                throw new PptxUnsupportedFormatException("Unknown file format.");
            }

            encryptionInfo = compoundFile.getRootDirectory().getRequiredStream("EncryptionInfo");
            encryptedPackage = compoundFile.getRootDirectory().getRequiredStream("EncryptedPackage");
        } catch (InvalidOperationException ex) {
            throw new OOXMLCorruptFileException("This file is not correctly encrypted or malformed");
        }

        return decryptStreams(encryptedPackage, encryptionInfo, password);
    }

    private static MemoryStream decryptStreams(MemoryStream encryptedPackage, MemoryStream encryptionInfo, String password) {
        int encryptionInfoLength = (int) encryptionInfo.getLength();
        byte[] encryptionInfoArray = new byte[encryptionInfoLength];
        encryptionInfo.read(encryptionInfoArray, 0, encryptionInfoLength);

        if ((encryptionInfoArray[0] & 0xFF) == 0x04 && (encryptionInfoArray[2] & 0xFF) == 0x04) {
            bw xmlEncryptionInfo = parseEncryptionInfo(encryptionInfoArray);
            bb keyData = xmlEncryptionInfo.get_Item("keyData");

            if (keyData != null) {
                String hashAlgorithm = keyData.getAttributes().do__9("hashAlgorithm").getValue();
                if ("SHA512".equals(hashAlgorithm)) {
                    AgileEncryptionInfo encryption = new AgileEncryptionInfo(hashAlgorithm, xmlEncryptionInfo, Encoding.getUnicode().getBytes(password));
                    if (!encryption.verifyPassword()) {
                        throw new InvalidPasswordException("Invalid password.");
                    }
                    return encryption.decryptStream(encryptedPackage);
                }
            }

            StandardDecryptor encryption = new StandardDecryptor(xmlEncryptionInfo, Encoding.getUnicode().getBytes(password));
            if (!encryption.verifyPassword()) {
                throw new InvalidPasswordException("Invalid password.");
            }

            return encryption.decryptStream(encryptedPackage);
        } else {
            if (com.aspose.slides.ms.System.p.do__43(password))
                password = "VelvetSweatshop";

            BinaryDecryptor decryptor = new BinaryDecryptor(encryptionInfoArray, password);
            try {
                if (!decryptor.verifyPassword()) {
                    throw new InvalidPasswordException("Invalid password.");
                }
                return decryptor.decryptStream(encryptedPackage);
            } finally {
                decryptor.dispose();
            }
        }
    }

    private static bw parseEncryptionInfo(byte[] encryptionInfo) {
        XmlDocument document = new XmlDocument();
        document.setXmlResolver(null);
        MemoryStream stream = new MemoryStream(encryptionInfo);
        stream.setPosition(8);

        document.load(stream);
        return document.getDocumentElement();
    }

    static void writePackage(com.aspose.slides.internal.io.ByteSource packageStream, String password, com.aspose.slides.internal.io.ByteSource stream, PresentationDocumentProperties properties) {
        StorageDirectory directory = new StorageDirectory();
        BinaryDecryptor decryptor = new BinaryDecryptor(password, 128);
        try {
            directory.addStream("EncryptionInfo", decryptor.getEncryptionInfo());
            directory.addStream("EncryptedPackage", decryptor.encryptPackage(packageStream));
        } finally {
            decryptor.dispose();
        }

        if (properties != null) {
            directory.addStream("\u0005SummaryInformation", new MemoryStream(properties.getSummaryStream().toByteArray()));
            directory.addStream("\u0005DocumentSummaryInformation", new MemoryStream(properties.getDocumentSummaryStream().toByteArray()));
        }

        CompoundFile compoundFile = new CompoundFile(directory);
        compoundFile.save(stream);
    }

    static boolean verifyPassword(com.aspose.slides.internal.io.ByteSource packageStream, String password) {
        if (packageStream == null) throw new ArgumentNullException("packageStream");

        MemoryStream encryptionInfo;

        try {
            CompoundFile compoundFile = new CompoundFile(packageStream);
            if (compoundFile.getRootDirectory().containsKey("EncryptedPackage") == false || compoundFile.getRootDirectory().containsKey("EncryptionInfo") == false) {
                throw new PptxUnsupportedFormatException("An unknown file format is encountered.");
            }

            encryptionInfo = compoundFile.getRootDirectory().getRequiredStream("EncryptionInfo");
        } catch (InvalidOperationException ex) {
            throw new OOXMLCorruptFileException("This file is not correctly encrypted or malformed.");
        }

        int encryptionInfoLength = (int) encryptionInfo.getLength();
        byte[] encryptionInfoArray = new byte[encryptionInfoLength];
        encryptionInfo.read(encryptionInfoArray, 0, encryptionInfoLength);

        if ((encryptionInfoArray[0] & 0xFF) == 0x04 && (encryptionInfoArray[2] & 0xFF) == 0x04) {
            bw xmlEncryptionInfo = parseEncryptionInfo(encryptionInfoArray);
            bb keyData = xmlEncryptionInfo.get_Item("keyData");

            if (keyData != null) {
                String hashAlgorithm = keyData.getAttributes().do__9("hashAlgorithm").getValue();
                if ("SHA512".equals(hashAlgorithm)) {
                    AgileEncryptionInfo encryption = new AgileEncryptionInfo(hashAlgorithm, xmlEncryptionInfo, Encoding.getUnicode().getBytes(password));
                    return encryption.verifyPassword();
                }
            }

            StandardDecryptor encryption = new StandardDecryptor(xmlEncryptionInfo, Encoding.getUnicode().getBytes(password));
            return encryption.verifyPassword();
        } else {
            BinaryDecryptor decryptor = new BinaryDecryptor(encryptionInfoArray, password);
            try {
                return decryptor.verifyPassword();
            } finally {
                decryptor.dispose();
            }
        }
    }
}
