package com.aspose.slides;

/// <summary>
/// Represents Comment Author.
/// </summary>

final public class CommentAuthor implements com.aspose.slides.ICommentAuthor, com.aspose.slides.ParentContainer {

    /**
     * The author's id has no field of its own: setId and getId read and write the last comment id
     * held here.
     */
    private CommentAuthorInfo idHolder = new CommentAuthorInfo();

    final CommentAuthorInfo getIdHolder() {
        return idHolder;
    }

    /// <summary>
    /// Author name.
    /// </summary>
    private String name;

    /// <summary>
    /// Author initials.
    /// </summary>
    private String initials;

    /**
     * This overwrites the holder's last comment id, so the author id and that counter are one
     * value.
     */
    final void setId(long value) {
        getIdHolder().setLastCommentId(value);
    }

    final long getId() {
        return getIdHolder().getLastCommentId();
    }

    /// <summary>
    /// Comment author collection
    /// </summary>
    private CommentAuthorCollection collection;

    /// <summary>
    /// Collection of author comments.
    /// </summary>
    private CommentCollection comments;

    private IPresentationComponent component;

    /**
     * Resolved once through the parent collection and then cached. Once cached, it still answers
     * after remove() has cleared the collection.
     */
    final IPresentationComponent getComponent() {
        if (component == null) {
            IPresentationComponent[] __component = new IPresentationComponent[1];
            ComponentResolver.resolve(IPresentationComponent.class, collection, __component);
            component = __component[0];
        }
        return component;
    }

    /// <summary>
    /// Initializes new instance of the author.
    /// </summary>
    /// <param name="collection">Parent collection of authors.</param>
    /// <param name="initials">Initials of the new author.</param>
    /// <param name="name">Name of the new author.</param>
    CommentAuthor(CommentAuthorCollection collection, long id, String name, String initials) {
        this.collection = collection;
        setId(id);
        this.name = name;
        this.initials = initials;

        // Created last, after the id, name and initials are set, and given this author as its
        // owner.
        comments = new CommentCollection(this);
    }

    /// <summary>
    /// Gets collection of comments for specific author.
    /// </summary>
    @Override
    public com.aspose.slides.ICommentCollection getComments() {
        return comments;
    }

    /// <summary>
    /// Gets initials of comments author.
    /// </summary>
    @Override
    public String getInitials() {
        return initials;
    }

    /// <summary>
    /// Gets a name of comments author.
    /// </summary>
    @Override
    public String getName() {
        return name;
    }

    /// <summary>
    /// Sets initials to the author.
    /// </summary>
    @Override
    public void setInitials(String value) {
        this.initials = value;
    }

    /// <summary>
    /// Sets name to the author.
    /// </summary>
    @Override
    public void setName(String value) {
        this.name = value;
    }

    /// <summary>
    /// Removes an author from collection.
    /// </summary>
    @Override
    public void remove() {
        // A cleared collection marks the author as removed, so a second remove() throws instead of
        // touching the list again.
        if (this.collection == null) {
            throw new PptxEditException("Author is already removed from collection.");
        }
        // The removal and the clearing of the back-reference happen under the parent collection's
        // sync root.
        synchronized (this.collection.getSyncRoot()) {
            this.collection.removeAuthor(this);
            this.collection = null;
        }
    }

    /// <summary>
    /// Gets a parent object for a comment author.
    /// </summary>
    @Override
    public com.aspose.slides.ParentContainer getParent_Immediate() {
        return collection;
    }
}
