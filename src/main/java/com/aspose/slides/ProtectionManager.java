package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.StringExtensions;

/**
 *  Contains methods to encrypt/decrypt presentation
*/
public final class ProtectionManager implements IProtectionManager {
    private String encryptionPassword;
    private boolean encrypted;
    private boolean readOnlyRecommended;
    private com.aspose.slides.internal.binaryrecords.StreamWrapper documentProperties;
    private boolean encryptDocumentProperties = true;
    private Presentation presentation;

    ProtectionManager(Presentation presentation) {
        this.presentation = presentation;
    }
    
    @Override
    public final boolean checkWriteProtection(String password) {
        return this.presentation.getSecurityData().getWriteProtection().checkPassword(password) || this.presentation.getPresentationContext().getWriteProtection().checkPassword(password);
    }

    final void validateEncryptionPassword() {
        if (this.getEncryptionPassword() == null) {
            throw new InvalidPasswordException(StringExtensions.concat("Presentation is encrypted but LoadOptions.Password is null. ", "Load presentation with right password or remove presentation encryption."));
        }

    }

    final void loadDocumentProperties(com.aspose.slides.internal.compoundfile.CompoundFile storage) {

        this.encryptDocumentProperties = !(storage.getRootStorage().exists("\u0005SummaryInformation") || storage.getRootStorage().exists("]ocumentSummaryInformation"));

        if (!this.presentation.getLoadOptions().getOnlyLoadDocumentProperties()) {
            throw new InvalidPasswordException(StringExtensions.concat("Presentation is encrypted but LoadOptions.Password is null. ", "Set right password or set LoadOptions.OnlyLoadDocumentProperties to true."));
        }

        if (this.encryptDocumentProperties) {
            this.documentProperties = null;
            throw new InvalidPasswordException(StringExtensions.concat("Can\'t load document properties. ", "Document properties are encrypted. ", "Set LoadOptions.OnlyLoadDocumentProperties to false ", "and try to load presentation with right password."));
        }
        else {
            this.documentProperties = new com.aspose.slides.internal.binaryrecords.StreamWrapper(storage, true);
            this.presentation.loadDocumentProperties(storage);
        }
    }

    final void loadEncryptedDocument(com.aspose.slides.internal.io.ByteSource stream) {
        stream.setPosition(0);

        com.aspose.slides.internal.compoundfile.CompoundFile encryptedDocument;
        try {
            encryptedDocument = new com.aspose.slides.internal.compoundfile.CompoundFile(stream);
        }
        catch (com.aspose.slides.internal.compoundfile.CompoundFileFormatException e) {
            throw new PptxUnsupportedFormatException(e.getMessage(), e);
        }
        catch (RuntimeException e) {
            throw new PptxReadException("Can't read MSCDFileSystem.", e);
        }

        boolean isEncrypted = encryptedDocument.getRootStorage().exists("EncryptedPackage") && encryptedDocument.getRootStorage().exists("EncryptionInfo");
        if (isEncrypted) {
            this.encryptDocumentProperties = !(encryptedDocument.getRootStorage().exists("\u0005SummaryInformation") || encryptedDocument.getRootStorage().exists("]ocumentSummaryInformation"));
            if (!this.encryptDocumentProperties) {
                this.presentation.loadDocumentProperties(encryptedDocument);
            }
        }
    }

    /**
     * Encrypts presentation with password
    */
    @Override
    public final void encrypt(String password) {
        this.encrypted = true;
        this.encryptionPassword = password;
    }

    /**
     *  Gets a value indicating whether document properties should be encrypted.
     *  <br> If TRUE - Document properties will be encrypted with user or owner password(depending at chosen password). 
     *  <br> If false -document properties will be encrypted with owner password. The default value is true.
    */ 
    @Override
    public final boolean getEncryptDocumentProperties() {
        return this.encryptDocumentProperties;
    }

    /**
     * Gets encryption password.<br>
    */
    @Override
    public final String getEncryptionPassword() {
        return this.encryptionPassword;
    }

    /**
     *  Gets a value indicating whether the document should open as "Read Only".
    */ 
    @Override
    public final boolean getReadOnlyRecommended() {
        return this.readOnlyRecommended;
    }

    /**
     *  Allows to get information about document encryption.
    */ 
    @Override
    public final boolean isEncrypted() {
        return this.encrypted;
    }

    /**
     *  Returns true if only the document properties of an encrypted presentation were loaded.
     *
     *  @see LoadOptions#getOnlyLoadDocumentProperties()
    */ 
    @Override
    public final boolean isOnlyDocumentPropertiesLoaded() {
        return this.documentProperties != null;
    }

    /**
     *  Gets a value indicating whether open in read only.
     *  <br> If true - Document will be opened in "Read only" mode.
    */ 
    @Override
    public final boolean isWriteProtected() {
        return this.presentation.getPresentationContext().getWriteProtection().isWriteProtected() || this.presentation.getSecurityData().getWriteProtection().isWriteProtected();
    }

    /**
     * Removes encryption.<br>
    */
    @Override
    public final void removeEncryption() {
        this.encrypted = false;
        this.encryptionPassword = null;
    }

    /**
     *  Removes write protection.
    */ 
    @Override
    public final void removeWriteProtection() {
        this.presentation.getPresentationContext().getWriteProtection().removeProtection();
        this.presentation.getSecurityData().getWriteProtection().removeProtection();
    }

    /**
     *  Sets value indicating whether document properties should be encrypted.
    */ 
    @Override
    public final void setEncryptDocumentProperties(boolean value) {
        if (this.isOnlyDocumentPropertiesLoaded() && value) {
            throw new InvalidOperationException(StringExtensions.concat("EncryptDocumentProperties must be false ", "when property IsOnlyDocumentPropertiesLoaded is true."));
        }

        this.encryptDocumentProperties = value;
    }

    /**
     *  Sets a value indicating whether the document should open as "Read Only".
    */ 
    @Override
    public final void setReadOnlyRecommended(boolean value) {
        this.readOnlyRecommended = value;
    }

    /**
     *  Sets the write protection password.
    */ 
    @Override
    public final void setWriteProtection(String password) {
        this.presentation.getPresentationContext().getWriteProtection().setPassword(password);
        this.presentation.getSecurityData().getWriteProtection().setPassword(password);
    }

}
