/*
 * Maps the approval-state names to NameTable codes and back; parseState returns the table index
 * for a listed name and 0 for any other name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlio.NameTable;

public class ApprovalState
{
    private final static NameTable stateNames = new NameTable(1, new String[] {"accepted" , "rejected" , "pending" });
    public static int parseState(String state)
    {
        return stateNames.contains(state)?stateNames.indexOf(state):0;
    }
    public static String formatState(int state)
    {
        return stateNames.nameOf(state);
    }
}
