package com.aspose.slides;

/**
 * Specifies flags controlling various aspects of PDF document
 * access and usage permissions.
 * 
 *
 */
public final  class PdfAccessPermissions extends com.aspose.slides.ms.System.EnumBase
{
	
	/**
	 * No permissions specified.
	 *
	 */
	public static final int None = 0;
	/**
	 * The document can be printed.
	 *
	 */
	public static final int PrintDocument = 4;
	/**
	 * The document can be modified.
	 *
	 */
	public static final int ModifyContent = 8;
	/**
	 * The text and graphics in the document can be copied to the clipboard.
	 *
	 */
	public static final int CopyTextAndGraphics = 16;
	/**
	 * Comments can be added to the document, and form fields can be filled in.
	 *
	 */
	public static final int AddOrModifyFields = 32;
	/**
	 * FIlling existing form fields.
	 *
	 */
	public static final int FillExistingFields = 256;
	/**
	 * Extracting text and graphics.
	 *
	 */
	public static final int ExtractTextAndGraphics = 512;
	/**
	 * Document assembling.
	 *
	 */
	public static final int AssembleDocument = 1024;
	/**
	 * The document can be printer in high quality.
	 *
	 */
	public static final int HighQualityPrint = 2048;

	/**
	 * These values are bit flags. Permissions combine with bitwise OR, and None (0) is the empty
	 * set.
	 */
	static
	{
		// Registered as a flags enum, so combined values such as PrintDocument |
		// CopyTextAndGraphics = 4 | 16 = 20 are valid.
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagsEnum (PdfAccessPermissions.class, Integer.class) { 
			{
				this.addConstant("None", com.aspose.slides.PdfAccessPermissions.None);
				this.addConstant("PrintDocument", com.aspose.slides.PdfAccessPermissions.PrintDocument);
				this.addConstant("ModifyContent", com.aspose.slides.PdfAccessPermissions.ModifyContent);
				this.addConstant("CopyTextAndGraphics", com.aspose.slides.PdfAccessPermissions.CopyTextAndGraphics);
				this.addConstant("AddOrModifyFields", com.aspose.slides.PdfAccessPermissions.AddOrModifyFields);
				this.addConstant("FillExistingFields", com.aspose.slides.PdfAccessPermissions.FillExistingFields);
				this.addConstant("ExtractTextAndGraphics", com.aspose.slides.PdfAccessPermissions.ExtractTextAndGraphics);
				this.addConstant("AssembleDocument", com.aspose.slides.PdfAccessPermissions.AssembleDocument);
				this.addConstant("HighQualityPrint", com.aspose.slides.PdfAccessPermissions.HighQualityPrint);
			
			} } );
	}
	/**
	 * Holds constants only and is never instantiated.
	 */
	private PdfAccessPermissions ()
	{

	}
}
