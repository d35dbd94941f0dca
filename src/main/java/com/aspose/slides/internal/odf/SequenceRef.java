/*
 * Holds a reference to a sequence. The attributes give the referenced name and a reference format,
 * which FieldTypeMap turns into an int code and back, and parseContent gathers the element's
 * character data into text. writeContent writes each value only when it is set, treating a null
 * string or format code 0 as absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SequenceRef
    extends ElementBase
{
    private static final NameIndex attributeNames = new NameIndex(
        "text:ref-name",
        "text:reference-format"
    );

    private String refName;
    /**
     * Code from FieldTypeMap.parseType; 0 makes writeContent omit the attribute.
     */
    private int referenceFormat;
    private String text;

    public SequenceRef( )
    {
        init( );
    }

    public SequenceRef( XmlReader bag )
    {
        parseElement( bag );
    }

    private void readAttributes( XmlReader bag )
    {
        // Matches each attribute by its qualified name as written, then by resolveName's result.
        // Unmatched attributes are ignored and xmlns declarations are skipped.
        while ( bag.moveToNextAttribute( ) )
        {
            if ( "xmlns".equals( bag.getPrefix( ) ) )
                continue;

            int attr = attributeNames.indexOf( bag.getName( ) );
            boolean parsed = false;

            switch ( attr )
            {
                case 0:
                    refName = bag.getValue( );
                    parsed = true;
                    break;
                case 1:
                    referenceFormat = FieldTypeMap.parseType( bag.getValue( ) );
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
                    refName = bag.getValue( );
                    break;
                case 1:
                    referenceFormat = FieldTypeMap.parseType( bag.getValue( ) );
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
        // After a reset, no format attribute is written until one is parsed.
        referenceFormat = 0;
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

        // Reads only when the last step did not already move the reader, and ends at this
        // element's own end tag (node type 15) or at end of input.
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
                // Text and whitespace nodes are concatenated into text. Child elements add
                // nothing, not even their inner text, because skip consumes them whole.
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

        if ( refName != null )
            bag.writeUriAttribute( "text:ref-name", refName );

        // formatType maps the stored code back to a string for the attribute.
        if ( referenceFormat != 0 )
            bag.writeUriAttribute( "text:reference-format", FieldTypeMap.formatType( referenceFormat ) );

        if ( text != null )
            bag.writeString( text );

        bag.writeEndElement( );
    }
}
