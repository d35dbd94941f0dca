/*
 * Holds character records under record type 2040 and collects its CharRecord children into an
 * array, in child order.
 */
package com.aspose.slides.internal.binaryrecords;

public class CharChildContainer extends ContainerBase {
    /**
     * Returned by getIdArray: record type 2041, which CharRecord's constructor sets, paired with
     * Integer.MAX_VALUE.
     */
    private static final int[] DATA_SIZES
            = new int[] {2041, Integer.MAX_VALUE};
    public CharChildContainer() {
        getRecordHeader().setRecordType(2040);
    }

    @Override
    protected int[] getIdArray() {
        return DATA_SIZES;
    }

    public final CharRecord[] getChars() {
        // With no children the result is null rather than an empty array; with children but no
        // CharRecord it is an empty array.
        if (getChildren().size() > 0) {
            int count = 0;

            for (int i = 0; i < getChildren().size(); i++) {
                if (getChildren().get_Item(i) instanceof CharRecord) {
                    count++;
                }
            }

            CharRecord[] result = new CharRecord[count];
            for (int i = 0, k = 0; i < getChildren().size(); i++) {
                if (getChildren().get_Item(i) instanceof CharRecord) {
                    result[k++] = (CharRecord) getChildren().get_Item(i);
                }
            }
            return result;
        }
        return null;
    }
}
