/*
 * Base for VML drawing parts that lends the part's own relationships to a shared holder or owner
 * for the length of a read or a write. parseElements reads the part using its content type's
 * schema and settings, then saves the holder's collection and installs the part's; finishPackage
 * puts the saved one back. beginWriting and endWriting do the same with the owner. A single
 * savedRelationships field serves both, so a read and a write must not overlap, and each begin
 * needs its matching end.
 */
package com.aspose.slides.internal.opc;

public abstract class VmlDrawingPart extends PartParser
{

	private RelationshipCollection savedRelationships;

	protected VmlDrawingPart(PackagePart2 pkg, RelationshipsHolder relationships)
	{
		super(pkg, relationships);
	}

	protected VmlDrawingPart(PackagePart2 pkg, RelationshipsOwner relationshipsOwner)
	{
		super(pkg, relationshipsOwner);
	}

	/**
	 * Returns the object passed as pkg to the constructor, cast back to PackagePart2.
	 */
	protected final PackagePart2 getPart()
	{
		return (PackagePart2)super.getPackage();
	}

	protected RelationshipsOwner getRelationshipsOwner()
	{
		return (RelationshipsOwner)super.getPartSource();
	}

	protected RelationshipsHolder getRelationshipsHolder()
	{
		return (RelationshipsHolder)super.getRelationships();
	}

	@Override
	protected void parseElements(String... elementNames)
	{
		// The part's content type must be a PartContentType, otherwise these casts throw
		// ClassCastException.
		final PartContentType mediaType = (PartContentType)getPart().getContentType();
		super.parse(((PartContentType)getPart().getContentType()).getSchema(), mediaType.getNamespaces(), mediaType.getContentType(),
				mediaType.isRequired(),
				"application/vnd.openxmlformats-officedocument.vmlDrawing".equals(getPart().getContentType().getContentType()));
		// The swap follows the parse call; the collection saved here is what finishPackage
		// restores.
		savedRelationships = getRelationshipsHolder().getRelationships();
		getRelationshipsHolder().setRelationships(getPart().getRelationships());
	}

	@Override
	protected PackageItemBase getPackage()
	{
		return getPart();
	}

	@Override
	protected void finishPackage()
	{
		super.finishPackage();
		getRelationshipsHolder().setRelationships(savedRelationships);
	}

	@Override
	protected PartSource getPartSource()
	{
		return getRelationshipsOwner();
	}

	@Override
	protected void beginWriting()
	{
		super.beginWriting();
		// Saved before it is replaced, so endWriting can restore the owner's own collection.
		savedRelationships = getRelationshipsOwner().getRelationships();
		getRelationshipsOwner().setRelationships(getPart().getRelationships());
	}

	@Override
	protected RelationshipsSource getRelationships()
	{
		return getRelationshipsHolder();
	}

	@Override
	protected void endWriting()
	{
		super.endWriting();
		getRelationshipsOwner().setRelationships(savedRelationships);
	}
}
