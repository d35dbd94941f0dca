package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Decimal;

/**
 * A content model term (element, wildcard or group) with its occurrence range; both bounds start
 * at one.
 */
public abstract class Particle extends NamedSchemaItem {
    private Decimal minOccurs = Decimal.One;
    private Decimal maxOccurs = Decimal.One;

    public Decimal getMinOccurs() {
        return minOccurs;
    }

    public void setMinOccurs(Decimal value) {
        minOccurs = value;
    }

    public Decimal getMaxOccurs() {
        return maxOccurs;
    }

    public void setMaxOccurs(Decimal value) {
        maxOccurs = value;
    }

    /** A particle that may occur at most zero times matches nothing. */
    public boolean isEmpty() {
        return Decimal.equal(maxOccurs, Decimal.Zero);
    }
}
