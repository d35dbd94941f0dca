package com.aspose.slides;

public class InkSerialization 
{
	/**
	*Writes Ink presentation to content part element.
	*@param ink Ink instance.
	*@param inkElement Ink element to create.
	*@param registry Part registry where to put Ink presentations.
	*/
	public static void writeInk(Ink ink, com.aspose.slides.internal.odf.ContentPartElement inkElement, final PartRegistry registry)
	{
		com.aspose.slides.internal.odf.NamedValueList children = new com.aspose.slides.internal.odf.NamedValueList();
		// Each call adds a new ink part named from this pattern, with {0} filled from the
		// registry's nextShort(). The delegate id includes the registry's identity hash, which
		// ties the number sequence to this registry.
		com.aspose.slides.internal.opc.PackagePart2 part = registry.getContext().addPart("/ppt/ink/ink{0}.xml", new com.aspose.slides.internal.opc.NumberSequence.NextValueProvider(){@Override public int nextValue(){return registry.nextShort();}@Override public String getDelegateId(){return System.identityHashCode(registry) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextInkFileNumber()";}}, new com.aspose.slides.internal.opc.InkPart());
		InkPartSerializer serializer =  new InkPartSerializer(part, registry);
		serializer.writeInkml(ink, inkElement, registry);
		// The relationship id is looked up only after the part exists and its content has been
		// written.
		inkElement.setRelId(registry.getImageKeyMap().getKey(part).getId());
		inkElement.setBwMode(ink.getBlackWhiteMode());
		inkElement.getNvContentPartPrSetter().setValue(ink.getContentPartProperties());
		Transform2DPPTXSerialization.writeTransform(ink.getFrame(), inkElement.getXfrmAdder().getTransform());
	}
	
	/**
	*Reads Ink element and populates Ink instance.
	*@param ink Ink instance to populate.
	*@param inkElement Ink element to read.
	*@param target Serialization context.
	*/
	public static void readInk(Ink ink, com.aspose.slides.internal.odf.ContentPartElement inkElement, OleSerializationContext target)
	{
		if (inkElement == null) return;
		String relId = inkElement.getRelId();
		// The element's relationship id is expected to resolve to a registered part.
		com.aspose.slides.internal.opc.PackagePart2 part = target.getResources().getPartRegistry().findPart(relId).getPart();
		InkPartSerializer serializer = new InkPartSerializer(part, target.getResources());
		serializer.readInkml(ink);
		ink.setBlackWhiteMode(inkElement.getBwMode());
		Transform2DPPTXSerialization.readTransform(ink.getFrameTarget(), inkElement.getXfrm());
		ink.setContentPartProperties(inkElement.getNvContentPartPr());
	}
}
