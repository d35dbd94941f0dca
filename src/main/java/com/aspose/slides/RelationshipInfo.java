package com.aspose.slides;

/**
 * Holds relationship data with no setters, so its values never change after construction.
 */
public class RelationshipInfo
{
    /// <summary>
    /// Initializes a new instance of the class.
    /// </summary>
    /// <param name="pid">The id.</param>
    /// <param name="ptype">The type.</param>
    /// <param name="ptarget">The target.</param>
    /// <param name="ptargetMode">The target mode.</param>
    RelationshipInfo( String pid, String ptype, String ptarget, byte ptargetMode )
    {
        id = pid;
        type = ptype;
        target = ptarget;
        targetMode = ptargetMode;
        // This form starts disabled, unlike the Relationship constructor. Use the five-argument
        // form to choose the flag.
        enabled = false;
    }

    RelationshipInfo( String pid, String ptype, String ptarget, byte ptargetMode, boolean penabled )
    {
        id = pid;
        type = ptype;
        target = ptarget;
        targetMode = ptargetMode;
        enabled = penabled;
    }

    /// <summary>
    /// Gets the id of the relationship, unique in a given part.
    /// </summary>
    /// <value>The id of the relationship, unique in a given part.</value>
    private String id;
    final String getId( )
    {
        return id;
    }

    /// <summary>
    /// Gets the target of the relationship can be relative or absolute if the target mode is Internal, else it is a URI.
    /// </summary>
    /// <value>The target of the relationship.</value>
    private String target;
    final String getTarget( )
    {
        return target;
    }

    /// <summary>
    /// Gets the type (or role) of the relationship.
    /// </summary>
    /// <value>The type (or role) of the relationship.</value>
    private String type;
    final String getType( )
    {
        return type;
    }

    /// <summary>
    ///  Gets the target mode of the relationship.
    /// </summary>
    /// <value>The target mode of the relationship.</value>
    private byte targetMode;
    final byte getTargetMode( )
    {
        return targetMode;
    }

    /// <summary>
    /// Gets a value indicating whether this instance is used when generating document.
    /// </summary>
    /// <value><c>true</c> if enabled; otherwise, <c>false</c>.</value>
    private boolean enabled;
    final boolean isEnabled( )
    {
        return enabled;
    }
}
