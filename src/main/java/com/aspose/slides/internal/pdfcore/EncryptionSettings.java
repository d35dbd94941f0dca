package com.aspose.slides.internal.pdfcore;

/**
 * The user and owner passwords a PDF export encrypts with (PdfExportOptions.setPasswords).
 */
public class EncryptionSettings
{
	private final String userPassword;
	private final String ownerPassword;

	public EncryptionSettings(String userPassword, String ownerPassword)
	{
		this.userPassword = userPassword;
		this.ownerPassword = ownerPassword;
	}

	public final String getUserPassword()
	{
		return userPassword;
	}

	public final String getOwnerPassword()
	{
		return ownerPassword;
	}
}
