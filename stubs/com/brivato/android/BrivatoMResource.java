/* Stand-in for the CAD SDK's resource lookup (com.brivato.android.BrivatoMResource), not served by any registry. */
package com.brivato.android;

import android.content.Context;

public class BrivatoMResource {
    /**
     * The id of a resource named like "R.drawable.name" in the app's package, or 0 when there is
     * none.
     */
    public static int getIdByName(Context context, String name) {
        String[] parts = name.split("\\.");
        return context.getResources().getIdentifier(parts[parts.length - 1], parts[parts.length - 2],
                context.getPackageName());
    }
}
