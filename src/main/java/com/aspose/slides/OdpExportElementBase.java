/*
 * Base for ODP export parsers. It narrows the package, part source and relationships of PartParser
 * to the ODP types. Each typed getter reads the base-class value and casts it, and each override
 * returns the typed getter, so both forms return the same object.
 */
package com.aspose.slides;

import com.aspose.slides.internal.opc.ContentLoaderBase;
import com.aspose.slides.internal.opc.PackageItemBase;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.internal.opc.PartParser;
import com.aspose.slides.internal.opc.PartSource;
import com.aspose.slides.internal.opc.XmlPath;

public abstract class OdpExportElementBase extends PartParser
{	
	OdpExportElementBase(PackagePart part, OdpExportContext context)
	{
		super(part, context);
	}
	
	OdpExportElementBase(PackagePart part, ContentLoaderBase relationships)
	{
		super(part, relationships);
	}
	

	/**
	 * Reads through super, so the getRelationships override below, which calls this method, does
	 * not recurse; a relationships object of another type makes the cast throw.
	 */
	protected final PresentationImageLoader getPresentationState()
	{
		return (PresentationImageLoader)super.getRelationships();
	}

	@Override
	protected void parseElements(String... path)
	{
		parse(XmlPath.create(path), null, null, false, false);
	}

	protected final PackagePart getContentState()
	{
		return (PackagePart)super.getPackage();
	}
	
	/**
	 * The cast fails unless the part source held by the base class is an OdpExportContext.
	 */
	protected final OdpExportContext getExportContext()
	{
		return (OdpExportContext)super.getPartSource();
	}
	
	@Override
	protected PackageItemBase getPackage()
	{
		return getContentState();
	}
	
	@Override
	protected PartSource getPartSource()
	{
		return getExportContext();
	}
	
	@Override
	protected ContentLoaderBase getRelationships()
	{
		return getPresentationState();
	}
}
