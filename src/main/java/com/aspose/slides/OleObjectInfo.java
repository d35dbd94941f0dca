/*
 * Holds OLE object metadata: a style record, program id, padding record and name.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.PaddingRecordL;
import com.aspose.slides.internal.binaryrecords.StyleAtom;

public class OleObjectInfo extends OleObjectBase {
    private StyleAtom data;
    private java.lang.String progId;
    private PaddingRecordL persistence;
    private String name;

    /**
     * The constructor is package-private, so instances can be created only inside
     * com.aspose.slides.
     */
    OleObjectInfo() {
    }

    public final String getProgId(){
		return progId;
    }
    
    public final void setData(StyleAtom value) { data = value; }
    public final void setPersistence(PaddingRecordL value) { persistence = value; }
    public final void setProgId(String value) { progId = value; }
    public final String getName(){
		return name;
    }
    public final void setName(String value) { name = value; }
}
