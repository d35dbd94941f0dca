/*
 * Keeps a package part's relationships sorted by id, reads them from relationship XML, writes them
 * back and creates new ones on request. readFrom turns relative internal targets into absolute
 * part names, and writeTo turns them back into paths relative to the part being written. getOrAdd
 * reuses an entry with the same type, target and mode, or else creates one with the next free
 * "rId" id. Each relationship's enabled flag, set through setAllEnabled, works with ignoredTypes
 * to decide which entries are written and enumerated. getOrAdd, readFrom and the lookups lock on
 * the map itself.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Extensions;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlTextReader;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

public class RelationshipCollection implements IGenericEnumerable<Relationship>
{
    /**
     * Shared empty default for ignoredTypes; while it is in place no type counts as ignored.
     */
    private static final Dictionary<String, String> emptyMap = new Dictionary<String, String>( 0 );
    private static final char[] separator = new char[]{ '/' };
    /**
     * The order matters: readFrom's switch maps 0 to TargetMode, 1 to Target, 2 to Type and 3 to
     * Id.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex( "TargetMode", "Target", "Type", "Id" );

    /**
     * Sorted by id string, so entries are written and iterated in id text order, for example
     * "rId10" before "rId2".
     */
    SortedList<String, Relationship> relationships = new SortedList<String, Relationship>( );
    /**
     * The next number nextId tries; it only moves forward except when getOrAddWithMode resets it
     * to 1.
     */
    private int nextIdNumber = 1;
    /**
     * The relationship most recently found or created; getOrAddWithMode checks it first so that
     * repeated requests skip the scan.
     */
    private Relationship lastRelationship;
    private int useCount = 0;
    private Dictionary<String, String> ignoredTypes = emptyMap;

    private String nextId( )
    {
        String id;
        // Numbers are tried in order until an unused id appears; with rId1 and rId2 taken and
        // nextIdNumber at 1, this returns "rId3" and leaves nextIdNumber at 4.
        do
        {
            id = StringExtensions.concat( "rId", Int32Extensions.toInt64( nextIdNumber++ ) );
        } while ( relationships.containsKey( id ) );
        return id;
    }

    /**
     Gets the relationship with the given type and target, adding it when there is none.
     @param relType The relationship type.
     @param target The relationship target.
     @return The relationship.
    */
    public final Relationship getOrAdd( String relType, String target )
    {
        // A mode of -1 means no TargetMode attribute is written for the new relationship.
        return getOrAddWithMode( relType, target, (byte)-1 );
    }

    public final Relationship getOrAddWithMode( String relType, String target, byte targetMode )
    {
        synchronized ( relationships )
        {
            // A match needs target, type and mode all equal, so a different mode alone produces a
            // separate relationship.
            if ( null != lastRelationship
                 && StringExtensions.equals( lastRelationship.getTarget( ), target )
                 && StringExtensions.equals( lastRelationship.getType( ), relType )
                 && lastRelationship.getTargetMode( ) == targetMode )
                return lastRelationship;

            // Linear scan over all entries; a hit also becomes lastRelationship.
            IGenericEnumerator<KeyValuePair<String, Relationship>> rels = relationships.iterator( );
            try
            {
                while ( rels.hasNext( ) )
                {
                    KeyValuePair<String, Relationship> entry = rels.next( );
                    Relationship rel = entry.getValue();
                    if ( StringExtensions.equals( rel.getTarget( ), target )
                         && StringExtensions.equals( rel.getType( ), relType )
                         && rel.getTargetMode( ) == targetMode )
                        return lastRelationship = rel;
                }
            }
            finally
            {
                // The iterator is disposed only when it implements IDisposable.
                if ( TypeHelper.canCastTo(rels, IDisposable.class) )
                    rels.dispose( );
            }

            // Numbering restarts at 1 once useCount exceeds a fifth of the entry count, for
            // example more than 2 with 10 entries; nextId still skips ids in use, so gaps get
            // reused.
            if ( useCount > relationships.size( ) / 5 )
            {
                useCount = 0;
                nextIdNumber = 1;
            }

            String id = nextId( );
            Relationship r = new Relationship( id, relType, target, targetMode );
            // The new entry is stored and cached as lastRelationship in one step.
            relationships.set_Item( id, lastRelationship = r );
            return r;
        }
    }

    /**
     Reset the IsEnabled flags of all relationships.
    */
    void resetEnabled()
    {
        // Disables relationships of ignored types and enables all the others.
        setAllEnabled( false );
    }

    public final void writeTo( PackagePart part, com.aspose.slides.internal.io.ByteSource stream, String partName )
    {
        XmlTextWriter xw = new XmlTextWriter( stream, com.aspose.slides.internal.encoding.Encoding.getDefault(  ) );
        xw.setNamespaces( true );
        xw.setFormatting( part.formatted ? 1 : 0 );
        xw.writeStartDocument( true );
        String nsOpc = "http://schemas.openxmlformats.org/package/2006/relationships";
        xw.writeStartElement( "Relationships" );
        xw.writeAttributeString( "xmlns", nsOpc );
        IGenericEnumerator<KeyValuePair<String, Relationship>> rels = relationships.iterator( );
        try
        {
            while ( rels.hasNext( ) )
            {
                KeyValuePair<String, Relationship> entry = rels.next( );
                Relationship rel = entry.getValue();
                // A disabled relationship is left out only when its type is ignored; a disabled
                // one of any other type is still written.
                if ( !rel.isEnabled( ) && ignoredTypes.containsKey( rel.getType(  ) ) )
                    continue;

                String target = rel.getTarget( );
                // Targets with mode 1, written as External, or containing "://" are written as
                // stored; all others are treated as part names and made relative.
                if ( rel.getTargetMode( ) != 1 && StringExtensions.lastIndexOf( rel.getTarget( ), "://" ) < 0 )
                {
                    String referencedPartName = part.getTargetPartName( target );
                    // A target the part cannot resolve gets no Relationship element at all.
                    if ( null == referencedPartName )
                        continue;

                    // Get a relative URI (it will look like "../folder/file.xml")
                    // instead of absolute URI ("/folder/file.xml").
                    int prefix = 0;
                    // This finds the last '/' within the text both names share at the start;
                    // "/ppt/slides/slide1.xml" and "/ppt/media/image1.png" first differ at index
                    // 5, so prefix ends at 4.
                    int len = Math.min( partName.length( ), referencedPartName.length( ) );
                    for ( int i = 0; i < len; i++ )
                    {

                        if ( partName.charAt( i ) != referencedPartName.charAt( i ) )
                            break;

                        if ( partName.charAt( i ) == '/' )
                            prefix = i;
                    }
                    // Walks back from the second-to-last character to just past prefix and adds
                    // "../" for each '/' met; in the example only the slash at index 11 counts, so
                    // one "../" is added.
                    int p = partName.length( ) - 2;
                    TextBuilder sb = new TextBuilder(  );
                    while ( p > prefix )
                    {
                        if ( partName.charAt( p-- ) == '/' )
                            sb.append( "../" );
                    }
                    // The referenced name after prefix is appended, so the example target becomes
                    // "../media/image1.png".
                    sb.append( referencedPartName, prefix + 1, referencedPartName.length( ) - prefix - 1 );
                    target = sb.toString( );
                }

                xw.writeStartElement( "Relationship" );
                xw.writeAttributeString( "Id", rel.getId( ) );
                xw.writeAttributeString( "Type", rel.getType( ) );
                xw.writeAttributeString( "Target", target );
                // -1 omits TargetMode; 1 writes External and every other value writes Internal.
                if ( rel.getTargetMode( ) != -1 )
                    xw.writeAttributeString( "TargetMode", rel.getTargetMode( ) == 1 ? "External" : "Internal" );
                xw.writeEndElement( );
            }
        }
        finally
        {
            if ( TypeHelper.canCastTo(rels, IDisposable.class) )
                rels.dispose( );
        }
        // Closes Relationships and the document, then flushes so that all the XML reaches the
        // stream.
        xw.writeEndElement( );
        xw.writeEndDocument( );
        xw.flush();
    }

    /**
     * Adds one relationship for each Relationship element in the package relationships namespace;
     * an element missing Id, Type or Target is skipped.
     */
    final void readFrom( XmlTextReader reader, String partName )
    {
        synchronized ( relationships )
        {
            String nsOpc = "http://schemas.openxmlformats.org/package/2006/relationships";
            reader.moveToContent( );
            // Reads node by node until read state 3, which is end of file in System.Xml numbering;
            // node type 1 below is an element.
            while ( reader.getReadState( ) != 3 )
            {
                if ( reader.getNodeType( ) == 1
                     && nsOpc.equals( reader.getNamespaceURI( ) )
                     && "Relationship".equals( reader.getLocalName( ) ) )
                {
                    if ( reader.moveToFirstAttribute( ) )
                    {
                        // Stays -1 when TargetMode is absent or is neither "External" nor
                        // "Internal".
                        int targetModeVal = -1;
                        String id = null;
                        String target = null;
                        String relType = null;
                        do
                        {
                            // Attribute names that are not in attributeNames fall outside every
                            // case and are ignored.
                            switch ( attributeNames.indexOf( reader.getLocalName( ) ) )
                            {
                                case 0:
                                    String tm = reader.getValue( );
                                    if ( "External".equals( tm ) )
                                        targetModeVal = 1;
                                    else if ( "Internal".equals( tm ) )
                                        targetModeVal = 0;
                                    break;
                                case 1:
                                    target = reader.getValue( );
                                    break;
                                case 2:
                                    relType = reader.getValue( );
                                    break;
                                case 3:
                                    id = reader.getValue( );
                                    break;
                            }
                        } while ( reader.moveToNextAttribute( ) );

                        if ( null != id && null != relType && null != target )
                        {
                            // Only internal, non-empty targets that do not start with '/' and
                            // contain no "://" are resolved; all others are stored unchanged.
                            if ( targetModeVal != 1
                                 && target.length( ) > 0 && target.charAt( 0 ) != '/'
                                 && StringExtensions.lastIndexOf( target, "://" ) < 0 )
                            {
                                // Resolve the path and remove dot and slash segments.
                                String[] list = StringExtensions.split( StringExtensions.combine( partName, '/', target ), separator );
                                // Each ".." clears itself and the nearest earlier non-null
                                // segment; for segments "", "ppt", "slides", "..", "media" and
                                // "image1.png", it removes "slides" and leaves
                                // /ppt/media/image1.png. A ".." with nothing left before it
                                // removes only itself.
                                for ( int i = 0; i < list.length; i++ )
                                {
                                    if ( "..".equals( list[ i ] ) )
                                    {
                                        list[ i ] = null;
                                        int j = i - 1;
                                        while ( j > 0 && list[ j ] == null )
                                            j--;
                                        if ( null != list[ j ] )
                                            list[ j ] = null;
                                    }
                                }
                                StringBuilder sb = new StringBuilder( );
                                for ( String s : list )
                                {
                                    // Empty segments from doubled or leading slashes are dropped;
                                    // if every segment has been removed, the target becomes an
                                    // empty string.
                                    if ( s != null && s.length( ) > 0 )
                                        sb.append( "/" + s );
                                }
                                target = sb.toString( );
                            }
                            relationships.addItem( id, new Relationship( id, relType, target, (byte)targetModeVal ) );
                        }
                        // Moves the reader from the attributes back to the element before the next
                        // read.
                        reader.moveToElement( );
                    }
                }
                reader.read( );
            }
        }
    }

    final void setAllEnabled( boolean value )
    {
        // Only relationships of ignored types take the given value; every other one is forced to
        // enabled.
        IGenericEnumerator<KeyValuePair<String, Relationship>> rels = relationships.iterator( );
        try
        {
            while ( rels.hasNext( ) )
            {
                KeyValuePair<String, Relationship> entry = rels.next( );
                Relationship rel = entry.getValue();
                if ( ignoredTypes.containsKey( rel.getType( ) ) )
                    rel.setEnabled( value );
                else
                    rel.setEnabled( true );
            }
        }
        finally
        {
            if ( TypeHelper.canCastTo(rels, IDisposable.class) )
                rels.dispose( );
        }
    }

    final boolean hasEnabled( )
    {
        // Stops at the first enabled relationship; an empty collection returns false.
        IGenericEnumerator<Relationship> rels = relationships.getValues( ).iterator();
        try
        {
            while ( rels.hasNext( ) )
            {
                Relationship rel = rels.next( );
                if ( rel.isEnabled( ) )
                    return true;
            }
        }
        finally
        {
            if ( TypeHelper.canCastTo(rels, IDisposable.class) )
                rels.dispose( );
        }

        return false;
    }

    /**
     Lookup a relationship by ID.
     @param id The ID.
     @return Returns null if no relationship with this ID exists.
    */
    public final Relationship getById( String id )
    {
        synchronized ( relationships )
        {
            // The one-element array serves as tryGetValue's out parameter and stays null when the
            // id is absent.
            Relationship[] r = new Relationship[] { null };
            relationships.tryGetValue( id, r );
            return r[0];
        }
    }
    public final Relationship[] getRelationshipsByName( String relType )
    {
        synchronized ( relationships )
        {
            // Returns an empty array when nothing matches.
            return findRelationships( relType ).toArray( new Relationship[0] );
        }
    }
    private List<Relationship> findRelationships( String relType )
    {
        synchronized ( relationships )
        {
            List<Relationship> sel = new List<Relationship>( );
            IGenericEnumerator<Relationship> rels;
            // A type without '/' is matched against the last segment of each type URI, so "image"
            // matches ".../relationships/image"; a type containing '/' must equal the full URI.
            if ( StringExtensions.indexOf( relType, '/' ) < 0 )
            {
                rels = relationships.getValues( ).iterator();
                try
                {
                    while ( rels.hasNext( ) )
                    {
                        Relationship rel = (Relationship)rels.next( );
                        if ( StringExtensions.equals( rel.getTypeName( ), relType ) )
                            sel.addItem( rel );
                    }
                }
                finally
                {
                    if ( TypeHelper.canCastTo(rels, IDisposable.class) )
                        rels.dispose( );
                }
            }
            else
            {
                rels = relationships.getValues( ).iterator();
                try
                {
                    while ( rels.hasNext( ) )
                    {
                        Relationship rel = (Relationship)rels.next( );
                        if ( StringExtensions.equals( rel.getType( ), relType ) )
                            sel.addItem( rel );
                    }
                }
                finally
                {
                    if ( TypeHelper.canCastTo(rels, IDisposable.class) )
                        rels.dispose( );
                }
            }

            return sel;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final IGenericEnumerator<Relationship> iterator( )
    {
        return new RelationshipEnumerator(this);
    }

    /**
     * Enumerates the values of the outer map, passing over entries that are both disabled and of
     * an ignored type.
     */
    public static class RelationshipEnumerator implements IGenericEnumerator {

        private RelationshipCollection outer;
        private IGenericEnumerator<Relationship> inner;

        public RelationshipEnumerator(RelationshipCollection rc){
            outer = rc;
            inner = outer.relationships.getValues( ).iterator();
        }

        @Override
        public final void dispose() {

        }

        public final Relationship current(){
            // Takes the next value from the inner iterator.
            return inner.next();
        }

        @Override
        public final boolean hasNext() {
            // Pulls entries from the inner iterator until one is enabled or of a type that is not
            // ignored; returns false once the inner iterator runs out.
            while (inner.hasNext()) {
                Relationship rel = (Relationship) inner.next();
                if (rel.isEnabled() || !outer.ignoredTypes.containsKey(rel.getType()))
                    return true;
            }
            return false;
        }

        @Override
        public Object next() {
            return current();
        }
        @Override
        public void remove() {
            // Removal through this enumerator is not supported.
            throw new UnsupportedOperationException();
        }
        @Override
        public final void reset() {

            // Restarts the inner iterator; dispose has nothing to release.
            inner.reset();
        }
    }
}
