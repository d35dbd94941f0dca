package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.zip.ZipEntry;

/**
 * A package part backed either by a zip entry or by in-memory bytes, plus its content type and
 * relationships.
 */
public class PackagePart2 extends PackageItemBase
{
	private RelationshipCollection relationships;

	private MediaTypeBase contentType = null;

	/**
	 * Set once a relationship has been made to this part.
	 */
	private boolean referenced;

	/**
	 * Leaves the content type null; reading the content-types part assigns it later.
	 */
	PackagePart2(OpcPackage owner, ZipEntry stream)
	{
		super(owner, stream);
	}

	PackagePart2(OpcPackage owner, String name, MediaTypeBase contentType, byte[] data)
	{
		super(owner, name, data);
		setContentType(contentType);
	}

	/** 
	 Creates the relationships part of this part.
	 
	 @return the new relationships part
	*/
	public PackagePart2 createRelationship()
	{
		// A part has at most one relationships part; a second call throws.
		if (getRelationships() != null)
			throw new com.aspose.slides.exceptions.Exception("Relationships is already exists.");

		String name = OpcPackage.getRelationshipPartName(getName());
		PackagePart2 relsPart = new PackagePart2(getPackage(), name, new RelationshipsPart(), null);
		// The rels part gets a fresh collection and this part shares that same object, so
		// relationships added here are saved with the rels part.
		relsPart.setRelationships(new RelationshipCollection(getPackage()));
		getPackage().addPart(relsPart);

		setRelationships(relsPart.getRelationships());
		return relsPart;
	}

	public final void setReferenced(boolean value)
	{
		referenced = value;
	}

	public void setRelationships(RelationshipCollection value)
	{
		relationships = value;
	}

	/** 
	 Gets the related parts.
	 
	 @param mediaType Content type whose relationship type selects the related parts.
	 @return Related parts
	*/
	public PackagePart2[] getRelationshipsByType(MediaTypeBase mediaType)
	{
		return getRelationshipsByType(mediaType.getRelationshipType());
	}

	/**
	 * Throws NullPointerException when this part has no relationships. Targets that do not resolve
	 * to a part are dropped, so the result may be empty but is never null.
	 */
	public PackagePart2[] getRelationshipsByType(RelationshipType type)
	{
		List<PackagePart2> srsList = new List<PackagePart2>();
		for (Relationship item : getRelationships().getByType(type))
		{
			// target mode 1 marks external targets
			if (item.getTargetMode() != 1)
			{
				PackagePart2 pp = getPackage().getPart(item.getTarget());
				if (pp != null)
				{
					srsList.addItem(pp);
				}
			}
		}
		return srsList.toArray(new PackagePart2[0]);
	}

	void setContentType(MediaTypeBase value)
	{
		contentType = value;
	}

	/**
	 * Returns the content type assigned to this part, or null while none is set. readDefault
	 * relies on that null.
	 */
	public MediaTypeBase getContentType()
	{
		return contentType;
	}

	public RelationshipCollection getRelationships()
	{
		return relationships;
	}

	/**
	 * The owner must be an OpcPackage, or the cast fails.
	 */
	public OpcPackage getPackage()
	{
		return (OpcPackage)super.getOwner();
	}
}
