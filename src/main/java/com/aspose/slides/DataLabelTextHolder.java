package com.aspose.slides;

public class DataLabelTextHolder extends DataLabelLayout3 {
    private ChartPointLayout owner;

    /**
     * Builds a text provider on the point layout's chart context and keeps that layout as owner,
     * which getPointLayout returns.
     */
    public DataLabelTextHolder(ChartPointLayout layout) {
        super(layout.getChartContext(), new DataLabelTextProvider(layout.getChartContext()));
        setOwner(layout);
    }

    @Override
    public int getLevel() {
        return 5;
    }

    final void setOwner(ChartPointLayout value) {
        owner = value;
    }

    final ChartPointLayout getPointLayout() {
        return owner;
    }
}
