package com.aspose.slides.internal.opc;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * Content type given to a part that the content types did not name; it is kept as plain bytes.
 */
public class UnknownPart extends MediaTypeBase {
    @Override
    public String getContentType() {
        return "application/octet-stream";
    }

    /**
     * No relationship type is known for such a part.
     */
    @Override
    public RelationshipType getRelationshipType() {
        throw new InvalidOperationException("not applicable");
    }
}
