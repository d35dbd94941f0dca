package com.aspose.slides;

/**
 * Represents holder for portion format.
 * 
 */
public class PortionFormatHolder extends ChartLayoutBase implements com.aspose.slides.ms.System.IEquatable<PortionFormatHolder> {
    /**
     * Portion format.
     */
    private IPortionFormat portionFormat = null;

    public final void setPortionFormat(IPortionFormat value) {
        portionFormat = value;
    }

    /**
     * Exposes whether no format has been set, without returning the format itself.
     */
    final boolean isPortionFormatNull() {
        return portionFormat == null;
    }

    /**
     * Compare the values of the portion format.
     *
     * @param other The portion format holder to compare to.
     */
    public final boolean equalsPortionFormat(PortionFormatHolder other) {
        // A null other is never equal. Two null formats are equal, one null format is unequal, and
        // otherwise this format's equals decides.
        if (other == null)
            return false;

        if (this.getPortionFormat() == null && other.getPortionFormat() == null)
            return true;

        if (this.getPortionFormat() == null || other.getPortionFormat() == null)
            return false;

        return this.getPortionFormat().equals(other.getPortionFormat());
    }

    public final IPortionFormat getPortionFormat() {
        return this.portionFormat;
    }
}
