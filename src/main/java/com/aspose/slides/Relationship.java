package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

/// <summary>
/// Represents a relationship between a source part and a target part.
/// </summary>
public class Relationship
{
    private String id;
    private String type;
    private String target;
    /**
     * As used in RelationshipCollection, 1 is written as External, 0 as Internal, and -1 writes no
     * TargetMode attribute.
     */
    private byte targetMode;
    private boolean enabled;

    /**
     Create a new Relationship with the specified id, relationship type, target URI, and target mode.
    
     @param pid The relationship ID.
    
     @param ptype The fully qualified URI for the relationship type.
    
     @param ptarget The target URI.
    
     @param ptargetMode The targetMode value.
    */
    public Relationship( String pid, String ptype, String ptarget, byte ptargetMode )
    {
        id = pid;
        type = ptype;
        target = ptarget;
        targetMode = ptargetMode;
        // New relationships start enabled. RelationshipCollection turns the flag off only for
        // ignored types.
        enabled = true;
    }

    /// <summary>
    /// Gets the target of the relationship.
    /// </summary>
    /// <value>The target of the relationship.</value>
    public final String getTarget( )
    {
        return target;
    }

    /// <summary>
    /// Sets a value indicating whether this instance is enabled.
    /// </summary>
    /// <value><c>true</c> if enabled; otherwise, <c>false</c>.</value>
    public final void setEnabled( boolean value )
    {
        enabled = value;
    }

    /// <summary>
    /// Gets the ID of the relationship within the source part.
    /// </summary>
    /// <value>The ID of the relationship within the source part.</value>
    public final String getId( )
    {
        return id;
    }

    /// <summary>
    /// Gets the name (last part) of the relationship type.
    /// </summary>
    /// <value>The name of the relationship type.</value>
    public final String getTypeName( )
    {
        String qname = type;
        // Example: "a/b/image" gives "image". A type with no slash is returned whole.
        int idx = StringExtensions.lastIndexOf( qname, '/' );
        if ( idx < 0 )
            return qname;
        // The length covers everything after the last slash, so a trailing slash gives an empty
        // name.
        return StringExtensions.substring( qname, idx + 1, qname.length( ) - idx - 1 );
    }

    /// <summary>
    /// Gets the fully qualified URI for the relationship type.
    /// </summary>
    /// <value>The fully qualified URI for the relationship type.</value>
    public final String getType( )
    {
        return type;
    }

    /// <summary>
    /// Gets a value describing the mode of the target, either Internal or External.
    /// </summary>
    /// <value>A value describing the mode of the target, either Internal or External.</value>
    public final byte getTargetMode( )
    {
        return targetMode;
    }

    /// <summary>
    /// Indicates whether this relationship is used when generating document.
    /// </summary>
    /// <value>The enabled flag.</value>
    public final boolean isEnabled( )
    {
        return enabled;
    }

}
