package com.aspose.slides;

/// <summary>
/// Custom application data, usually used to put additional data to the presentation, slide, chart, and others documents.
/// </summary>
public class CustomData implements ICustomData, ParentContainer {
    private final ParentContainer owner;

    CustomData(ParentContainer owner) {
        // Tags and the tag store are created eagerly. Custom XML parts are created only on first
        // request.
        this.owner = owner;
        this.tags = new TagCollection();
        tagStore = new ItemArrayHolder();
    }

    final ItemArrayHolder getTagStore() {
        return tagStore;
    }

    private final TagCollection tags;

    private CustomXmlPartCollection customXmlParts;

    final private ItemArrayHolder tagStore;

    /// <summary>
    /// Collection of CustomXml parts.
    /// </summary>
    @Override
    public final ICustomXmlPartCollection getCustomXmlParts() {
        // Created lazily on first access and then reused. It is null until this getter runs.
        if (customXmlParts == null) {
            customXmlParts = new CustomXmlPartCollection(this);
        }
        return customXmlParts;
    }

    /// <summary>
    /// Gets a parent object for a custom data collection.
    /// </summary>
    @Override
    public final ParentContainer getParent_Immediate() {
        return owner;
    }

    /// <summary>
    /// Gets collection of the tags.
    /// </summary>
    @Override
    public final ITagCollection getTags() {
        return tags;
    }
}
