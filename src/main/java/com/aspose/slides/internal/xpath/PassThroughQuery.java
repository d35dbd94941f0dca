/*
 * A query that passes the input query's nodes through unchanged while counting them in position.
 * It forwards evaluate and getResultType to the input, so it reports the same results as its
 * input.
 */
package com.aspose.slides.internal.xpath;

public final class PassThroughQuery extends AxisQuery {
    public PassThroughQuery(Query input) {
        super(input);
    }

    private PassThroughQuery(PassThroughQuery other) {
        super(other);
    }

    @Override
    public final com.aspose.slides.internal.navigation.NodeNavigator advance() {
        com.aspose.slides.internal.navigation.NodeNavigator next = this.input.advance();
        this.currentNode = next;
        // position grows only for a real node, so the null returned at the end of the input is not
        // counted.
        if (next != null) {
            this.position++;
        }
        return this.currentNode;
    }

    @Override
    public final int getProperties() {
        return 1;
    }

    @Override
    public final Object deepClone() {
        return cloneInstance();
    }

    @Override
    public final com.aspose.slides.internal.navigation.AnyElementData cloneInstance() {
        return new PassThroughQuery(this);
    }

    @Override
    public final Object evaluate(com.aspose.slides.internal.navigation.AnyElementData anyElementData) {
        return this.input.evaluate(anyElementData);
    }

    @Override
    public final int getResultType() {
        return this.input.getResultType();
    }
}
