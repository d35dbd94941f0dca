/*
 * Writes an owner's custom XML parts and tags into the package and records their relationship ids
 * in a customer data list element, and reads them back from such an element. On write, each custom
 * XML part either reuses the relationship the registry already holds for it or becomes a new data
 * part plus a properties part. Tags become one separate tag list part, and the list element is
 * created only when there is something to write. On read, each referenced id is resolved through
 * the root relationships to load a part and attach it to the owner's collection. The tag list is
 * then read into the owner's tags.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.opc.CustomXmlDataPart;
import com.aspose.slides.internal.opc.CustomXmlPropertiesPart;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.opc.PartNumberProvider;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipCollection;
import com.aspose.slides.internal.opc.TagListPart;
import com.aspose.slides.internal.odf.CustomerDataElement;
import com.aspose.slides.internal.odf.CustomerDataListElement;

public class CustomDataSerializer
{
	public static void serializeCustomData(final ICustomData customData, final CustomerDataListElement.AddCustomerDataDelegate additionalCustomerDataElement, 
			final PartRegistry registry)
	{
		// With no parts and no tags the method returns before the list element is created, so
		// nothing is added to the output.
		if ((customData.getCustomXmlParts().size() == 0) && (customData.getTags().size() == 0))
		{
			return;
		}

        final CustomerDataListElement customerDataListElement = additionalCustomerDataElement.create();
        
        if (customData.getCustomXmlParts().size() > 0)
        {
            // Whether the owner is the presentation decides which relationship id a reused part
            // gets below.
            final boolean isPresentation = TypeHelper.isInstance(((IHasParent)customData).getParent_Immediate(), IPresentation.class);

            for (ICustomXmlPart customXmlPart : customData.getCustomXmlParts())
            {
                // Parts already known to the registry reuse their existing relationship
	            String relationshipId;
                if (registry.getCustomXmlParts().containsKey(customXmlPart))
                {
                    final Relationship existingRelationship = (Relationship) registry.getCustomXmlParts().get_Item(customXmlPart);
                    // For a presentation owner the stored relationship's own id is used; otherwise
                    // the id of the package relationship that targets the same part is looked up.
                    relationshipId = (isPresentation ? existingRelationship : registry.getPackage().findRelationship(existingRelationship.getTargetPart())).getId();
                    
                    customerDataListElement.getAddDelegate().create().setRelId(relationshipId);
                }
                else
                {
                    // A new part gets a numbered data part holding the part's XML, with the number
                    // drawn from the registry's custom XML counter.
                    final PackagePart2 customXmlPartPart = registry.getContext().createPartWithContent(
                        "/customXml/item{0}.xml",
                        new PartNumberProvider.NumberGenerator()
                        {
                            @Override
                            public int nextNumber()
                            {
                                return registry.nextCustomXmlFileNumber();
                            }

							@Override
							public String getDelegateId() {
								// The id string includes the registry's identity hash, so
								// generators built over different registries yield different ids.
								return System.identityHashCode(registry) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlFileNumber()";
							}
                        },
                        new CustomXmlDataPart(),
                        customXmlPart.getXmlData());

                    // The properties part uses its own counter, so data part numbers and
                    // properties part numbers advance separately.
                    final PackagePart2 customXmlPropertiesPart = registry.getContext().createPart(
                        "/customXml/itemProps{0}.xml",
                        new PartNumberProvider.NumberGenerator()
                        {
                            @Override
                            public int nextNumber()
                            {
                                return registry.nextCustomXmlPropsFileNumber();
                            }

							@Override
							public String getDelegateId() {
								return System.identityHashCode(registry) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlPropsFileNumber()";
							}
                        },
                        new CustomXmlPropertiesPart());
                    final CustomXmlPartSerializer serializer = new CustomXmlPartSerializer(customXmlPropertiesPart, registry);
                    // The properties part receives a datastore item carrying the part's class id
                    // and schema namespaces.
                    serializer.writeDatastoreItem(customXmlPart);

                    // The data part is linked to its properties part; the list entry then stores
                    // the id of the package relationship that targets the data part.
                    customXmlPartPart.getRelationships().addPartRelationship(customXmlPropertiesPart);

                    relationshipId = registry.getPackage().findRelationship(customXmlPartPart).getId();

                    customerDataListElement.getAddDelegate().create().setRelId(relationshipId);
                }
            }
        }

        // Tags are written only when the registry is not in legacy mode, and all of them go into
        // one tag list part.
        if ((customData.getTags().size() > 0) && (!registry.isLegacy()))
        {
            final PackagePart2 customXmlPartPart = registry.getContext().createPart(
                "/ppt/tags/tag{0}.xml",
                new PartNumberProvider.NumberGenerator()
                {
                    @Override
                    public int nextNumber()
                    {
                        return registry.nextTagFileNumber();
                    }

					@Override
					public String getDelegateId() {
						return System.identityHashCode(registry) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextTagFileNumber()";
					}
                },
                new TagListPart());
            TagListSerializer tagSerializer = new TagListSerializer(customXmlPartPart, registry);
            tagSerializer.writeTagList(customData.getTags());
            // The tags element stores the id of the package relationship that targets the new tag
            // list part.
            customerDataListElement.getAddTagsDelegate().create()
                .setRelId(registry.getPackage().findRelationship(customXmlPartPart).getId());
        }
	}
	
	public static void deserializeCustomData(final ICustomData customData, final CustomerDataListElement customerDataListElement, 
			final PresentationResources resources)
	{
		// A missing list element leaves the owner's parts and tags unchanged.
		if (customerDataListElement == null)
		{
			return;
		}

        // Every id in the list element is resolved against the package root relationships, not
        // against the owner's own part.
        final RelationshipCollection packageRelationships = resources.getRootRelationships();
		
		final CustomerDataElement[] customerDataElements = customerDataListElement.getCustomerDataArray();
		if ((customerDataElements != null) && (customerDataElements.length > 0))
		{
			for (CustomerDataElement customerDataElement : customerDataElements)
			{
				
				// Each entry's relationship id is mapped to its target part, which is loaded
				// through the shared resources and attached to the owner's custom XML part
				// collection.
				final CustomXmlPart customXmlPart = (CustomXmlPart)resources.loadCustomXmlPart(packageRelationships.getById(customerDataElement.getRelId()).getTargetPart());

				customXmlPart.attachToCollection((CustomXmlPartCollection)customData.getCustomXmlParts());
			}
		}
		
		// The tag list is read only when the tags element exists and its id resolves to a
		// relationship; a relationship without a target part ends the method without reading tags.
		if ((customerDataListElement.getTags() != null) &&
			    (packageRelationships.getById(customerDataListElement.getTags().getRelId()) != null))
	        {
	            final PackagePart2 customXmlPartPart = packageRelationships.getById(customerDataListElement.getTags()
	                .getRelId()).getTargetPart();

	            if (customXmlPartPart == null)
	            {
	                return;
	            }

	            final TagListSerializer tagListSerializer = new TagListSerializer(customXmlPartPart, resources);
	            tagListSerializer.readTagList(customData.getTags());
	        }
	}
}
