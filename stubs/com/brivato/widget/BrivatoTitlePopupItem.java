/* Stand-in for the CAD SDK's title-popup entry (com.brivato.widget.BrivatoTitlePopupItem), not served by any registry. */
package com.brivato.widget;

/**
 * One entry of the title popup: its text and the engine's key id for the command it runs.
 */
public class BrivatoTitlePopupItem {
    public CharSequence mTitle;
    public int mKeyId;
}
