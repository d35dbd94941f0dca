/*
 * Models an ODF table columns container that holds an ordered list of single column entries and
 * has no attributes of its own. Parsing collects each table-column child through
 * TableColumnElement's parsing constructor and skips all other elements. writeContent writes the
 * container and then every collected column in list order. The two delegate fields carry only id
 * strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableColumnsElement extends ElementBase
{
	private static final NameIndex childNames = new NameIndex( 
		"table-column" );

	/**
	 * Created by resetFields, which must run before parsing adds to the list or writeContent
	 * iterates it.
	 */
	private List<TableColumnElement> columns;
	private TableColumnElement.TableColumnAppendDelegate appendDelegate;
	private TableColumnElement.TableColumnAddDelegate addDelegate;

	/**
	 Creates new blank instance of TableColumnsElement 
	*/
	public TableColumnsElement()
	{
        init();
	}

	/**
	 Parses the instance of TableColumnsElement     
	*/
	public TableColumnsElement( XmlReader xmlReader )
	{
		parseElement( xmlReader );
	}

	//---------------------------------------------------------------------
	// parseAttributes()
	//---------------------------------------------------------------------

	private void parseAttributes( XmlReader xmlReader )
    {
	}

	//------------------------------------------------------------------
	// resetFields()
	//------------------------------------------------------------------

	@Override
	protected void resetFields()
    {
        columns = new List<TableColumnElement>();
	}

	//------------------------------------------------------------------
	// parseContent()
	//------------------------------------------------------------------

	@Override
	protected void parseContent( XmlReader xmlReader )
    {
	    String elementName = xmlReader.getLocalName();
	    parseAttributes( xmlReader );
		// Checked with the reader still on the start tag, because parseAttributes does not move
		// it. A self-closing element holds no columns.
		if ( xmlReader.isEmptyElement() ) return;

		// after skip() the reader already stands on the next node
		boolean read = false;
        // A true read flag means skip() already advanced the reader, so read() is called again
        // only at end of file.
        while ( ( read && !xmlReader.isEof() ) || xmlReader.read() )
		{
			read = false;
			switch ( xmlReader.getNodeType() )
            {
				case 1: // element
					switch ( childNames.indexOf( xmlReader.getLocalName() ) )
					{
						case 0:
						    // read stays false after a column is parsed, so the next turn calls
						    // read() to move past where TableColumnElement's parseContent returns.
						    // That is the column's end tag or, for a self-closing column, its
						    // start tag.
						    columns.addItem(new TableColumnElement(xmlReader));
						    break;
						default:
						    // Any element other than table-column is dropped together with its
						    // subtree.
						    xmlReader.skip();
						    read = true;
						    break;
					}
					
				    break;
				case 15: // end element
				    if ( StringUtil.areEqual( xmlReader.getLocalName(), elementName ) ) return;
				    break;
				default:
				    break;
            }
		}
	}

    @Override
    protected void onConstructed()
    {

    }

    @Override
    protected void initDelegates()
    {
        // Each anonymous subclass overrides only getDelegateId, supplying the id string and
        // nothing else.
        addDelegate = new TableColumnElement.TableColumnAddDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnsElementData.AddTableColumnInternal()";
            }
        };

        appendDelegate = new TableColumnElement.TableColumnAppendDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnsElementData.AppendTableColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnElementData)";
            }
        };
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        List.Enumerator<TableColumnElement> enumerator = columns.iterator();
        try {
            while (enumerator.hasNext()) {
                // Every column is written as "table-column" in the "table" namespace, whatever
                // name the caller passed for this container.
                enumerator.next().writeContent("table", writer, "table-column");
            }
        } finally {
            // Disposal runs only for an IDisposable enumerator, and still happens if a column
            // write throws.
            if (TypeUtil.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }
}
