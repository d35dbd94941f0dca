/*
 * Holds one sort key. BibliographyField2 converts the key attribute into an int code and back, and
 * the ascending flag is read as a boolean. Parsing reads only attributes, skipping child elements
 * and ignoring text; writing always emits the key and emits the flag only when the key is
 * descending.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SortKeyElement2
    extends ElementBase
{
    private static final NameIndex attributeNames = new NameIndex(
        "text:key",
        "text:sort-ascending"
    );

    private int key;
    /**
     * resetFields sets this to true; writeContent writes it only when false.
     */
    private boolean sortAscending;

    public SortKeyElement2( )
    {
        init( );
    }

    public SortKeyElement2( XmlReader bag )
    {
        parseElement( bag );
    }

    /**
     * Tries the attribute name as written first and falls back to resolveName's result. xmlns
     * declarations and names matching neither pass are ignored.
     */
    private void readAttributes( XmlReader bag )
    {
        while ( bag.moveToNextAttribute( ) )
        {
            if ( "xmlns".equals( bag.getPrefix( ) ) )
                continue;

            int attr = attributeNames.indexOf( bag.getName( ) );
            boolean parsed = false;

            switch ( attr )
            {
                case 0:
                    key = BibliographyField2.parse( bag.getValue( ) );
                    parsed = true;
                    break;
                case 1:
                    // The converted value replaces the default set in resetFields.
                    sortAscending = NameValidator.toBoolean( bag.getValue( ) );
                    parsed = true;
                    break;
            }

            if ( parsed )
                continue;

            // Retry with the name resolved through the namespace prefixes
            String name = resolveName( bag );

            switch ( attributeNames.indexOf( name ) )
            {
                case 0:
                    key = BibliographyField2.parse( bag.getValue( ) );
                    break;
                case 1:
                    sortAscending = NameValidator.toBoolean( bag.getValue( ) );
                    break;
            }
        }
        bag.moveToElement( );
    }

    @Override
    protected void initDelegates( )
    {
    }

    @Override
    protected void onConstructed( )
    {
    }

    @Override
    protected void resetFields( )
    {
        key = 0;
        // Ascending is the default, which lets writeContent omit the attribute for ascending keys.
        sortAscending = true;
    }

    @Override
    protected void parseContent( XmlReader bag )
    {
        String elementName = bag.getLocalName( );
        readAttributes( bag );
        if ( bag.isEmptyElement( ) )
            return;

        // After skipping a child element the reader already stands on the next node
        boolean mixedNode = false;
        int nodeType;

        // Child elements are skipped whole, and while mixedNode is set the reader is not advanced
        // again. The loop ends at the matching end tag (node type 15) or at end of input.
        while ( ( mixedNode && !bag.isEof( ) || bag.read( ) ) &&
            ( ( nodeType = bag.getNodeType( ) ) != 15 || !StringUtil.equals( bag.getLocalName( ), elementName ) ) )
        {
            switch ( nodeType )
            {
                case 1:
                    attributeNames.indexOf( bag.getLocalName( ) );
                    bag.skip( );
                    mixedNode = true;
                    break;
                default:
                    mixedNode = false;
                    break;
            }
        }
    }

    @Override
    public void writeContent( String prefix, OoxmlRelationshipWriter bag, String elementName )
    {
        bag.writeStartElement( prefix, elementName, null );

        // The key is written even when it holds the reset value 0, in whatever form
        // BibliographyField2.format gives for that code.
        bag.writeUriAttribute( "text:key", BibliographyField2.format( key ) );

        // Only a descending key reaches the write, so the value is always "false", as in
        // text:sort-ascending="false".
        if ( !sortAscending )
            bag.writeUriAttribute( "text:sort-ascending", sortAscending ? "true" : "false" );

        bag.writeEndElement( );
    }

    public abstract static class Content extends Delegate {


    }

    public abstract static class Placeholder extends Delegate {


    }
}
