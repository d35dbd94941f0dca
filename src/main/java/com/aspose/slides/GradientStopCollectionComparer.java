/*
 * Compares gradient stop collections element by element, delegating each stop to
 * GradientStopComparer. It also derives an order-sensitive hash that agrees with that comparison.
 */
package com.aspose.slides;

/**
 * <p>A comparer for gradient stop collection</p>
 */
public class GradientStopCollectionComparer extends EqualityComparerBase<IGradientStopCollection, GradientStopCollectionComparer> {
    /**
     * <p>Comparer instance</p>
     */
    public static final GradientStopCollectionComparer instance = new GradientStopCollectionComparer();

    /**
     * <p>The constructor</p>
     */
    GradientStopCollectionComparer() {
    }

    /**
     * <p>Gets the hash code of object</p>
     */
    @Override
    protected int getHashCode(IGradientStopCollection collection) {
        // Empty collections hash to 0 rather than to the seed 17.
        if (collection.size() == 0) {
            return 0;
        }

        int hashCode = 17;
        for (int i = 0; i < collection.size(); i++) {
            // Multiply-and-add keeps order significant, so swapping two stops changes the hash.
            // Overflow simply wraps around in int arithmetic.
            hashCode = hashCode * 486187739 +
                    GradientStopComparer.instance.hashOf(collection.get_Item(i));
        }
        return hashCode;
    }

    /**
     * <p>Whether two object is equal</p>
     */
    @Override
    protected boolean isEqual(IGradientStopCollection collection1,
                              IGradientStopCollection collection2) {
        // Differing sizes end the comparison early. Otherwise stops are compared pairwise at the
        // same index, so the same stops in another order are unequal.
        if (collection1.size() != collection2.size()) {
            return false;
        }

        for (int i = 0; i < collection1.size(); i++) {
            IGradientStop stop1 = collection1.get_Item(i);
            IGradientStop stop2 = collection2.get_Item(i);
            if (!GradientStopComparer.instance.equals(stop1, stop2)) {
                return false;
            }
        }
        return true;
    }
}
