/*
 * Holds one sequence declaration. readAttributes fills the name, formula, number format,
 * letter-sync flag and reference name from the reader, then parseContent gathers the element's
 * character data into text, and writeContent emits them back as attributes plus text. Optional
 * values are written only when set, with null or -1 meaning absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SequenceDecl
    extends ElementBase
{
    private static final NameIndex attributeNames = new NameIndex(
        "text:name",
        "text:formula",
        "style:num-format",
        "style:num-letter-sync",
        "text:ref-name"
    );

    private String refName;
    /**
     * -1 means the attribute was not given; writeContent writes "true" for 1 and "false" for any
     * other value.
     */
    private byte numLetterSync;
    private String numFormat;
    private String formula;
    private String name;
    private String text;

    public SequenceDecl( )
    {
        init( );
    }

    public SequenceDecl( XmlReader bag )
    {
        parseElement( bag );
    }

    private void readAttributes( XmlReader bag )
    {
        // Each attribute is matched first by the name as written, then by resolveName's result, so
        // an equivalent name under another prefix still reaches the right field. Attributes
        // matching neither pass are ignored.
        while ( bag.moveToNextAttribute( ) )
        {
            // Namespace declarations carry no data for this element.
            if ( "xmlns".equals( bag.getPrefix( ) ) )
                continue;

            int attr = attributeNames.indexOf( bag.getName( ) );
            boolean parsed = false;

            switch ( attr )
            {
                case 0:
                    name = bag.getValue( );
                    parsed = true;
                    break;
                case 1:
                    formula = bag.getValue( );
                    parsed = true;
                    break;
                case 2:
                    numFormat = bag.getValue( );
                    parsed = true;
                    break;
                case 3:
                    numLetterSync = parseBoolean( bag.getValue( ) );
                    parsed = true;
                    break;
                case 4:
                    refName = bag.getValue( );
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
                    this.name = bag.getValue( );
                    break;
                case 1:
                    formula = bag.getValue( );
                    break;
                case 2:
                    numFormat = bag.getValue( );
                    break;
                case 3:
                    numLetterSync = parseBoolean( bag.getValue( ) );
                    break;
                case 4:
                    refName = bag.getValue( );
                    break;
            }
        }
        // Returns the reader to the element node so the isEmptyElement check in parseContent tests
        // the element, not its last attribute.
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
        // Marks the letter-sync flag absent, so it is not written unless an attribute sets it.
        numLetterSync = -1;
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

        // Runs between this element's start tag and its matching end tag (node type 15). While
        // mixedNode is set the read is skipped, so the node after a skipped child is not lost.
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
                // Text and whitespace pieces are appended in order. For content "a<x/>b" the
                // result is "ab": x is skipped, then the reader, already on "b", appends it
                // without another read.
                case 3:
                case 13:
                case 14:
                    text = StringUtil.concat( text, bag.getValue( ) );
                    mixedNode = false;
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

        // Written in every case, unlike the optional attributes that follow.
        bag.writeUriAttribute( "text:name", name );

        if ( formula != null )
            bag.writeUriAttribute( "text:formula", formula );

        if ( numFormat != null )
            bag.writeUriAttribute( "style:num-format", numFormat );

        if ( numLetterSync != -1 )
            bag.writeUriAttribute( "style:num-letter-sync", ( numLetterSync == 1 ) ? "true" : "false" );

        if ( refName != null )
            bag.writeUriAttribute( "text:ref-name", refName );

        if ( text != null )
            bag.writeString( text );

        bag.writeEndElement( );
    }
}
