package com.aspose.slides.internal.emfplusenums;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The ImageEffects identifiers ([MS-EMFPLUS] 2.1.3.1): the GUIDs a serializable-object record may
 * name (blur, brightness/contrast, colour balance, colour curve, colour lookup table, colour
 * matrix, hue/saturation/lightness, levels, red-eye correction, sharpen, tint).
 */
public final class NameValidator {
    private static final List<String> IDS = Arrays.asList("633c80a4-1843-482b-9ef2-be2834c5fdd4",
            "d3a1dbe1-8ec4-4c17-9f4c-ea97ad1c343d", "537e597d-251e-48da-9664-29ca496b70f8",
            "dd6a0022-58e4-4a67-9d9b-d48eb881a53d", "a7ce72a9-0f7f-40d7-b3cc-d0c02d5c3212",
            "718f2615-7933-40e3-a511-5f68fe14dd74", "8b2dd6c3-eb07-4d87-a5f0-7108e26a9c5f",
            "99c354ec-2a31-4f3a-8c34-17a803b33a25", "74d29d05-69a4-4266-9549-3cc52836b632",
            "63cbf3ee-c526-402c-8f71-62c540bf5142", "1077af00-2848-4441-9489-44ad4c2d7a2c");

    private NameValidator() {
    }

    /** Whether guid (hyphenated digits, any case) is one of the image effect identifiers. */
    public static boolean isValid(String guid) {
        return IDS.contains(guid.toLowerCase(Locale.ROOT));
    }
}
