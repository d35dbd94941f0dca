/*
 * Models an element with no attributes and no content of its own. Parsing consumes the element,
 * skipping any child subtrees and discarding text, and writing emits an empty start/end pair under
 * the given prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyElement3
    extends ElementBase
{
    private static final NameIndex attributeNames = new NameIndex( "" );


    public EmptyElement3( )
    {
        init( );
    }

    public EmptyElement3( XmlReader bag )
    {
        parseElement( bag );
    }

    /**
     * No attributes are read, so any attributes on the source element are dropped and the reader
     * stays on the element node.
     */
    private void readAttributes( XmlReader bag )
    {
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

        // A read happens only when the previous step did not already advance the reader. The loop
        // stops at end of input or at the end tag (node type 15) whose local name matches this
        // element; because children are skipped whole, a nested element of the same name cannot
        // end it early.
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

        bag.writeEndElement( );
    }

    public abstract static class Content extends Delegate {


    }

    public abstract static class Placeholder extends Delegate {


    }
}
