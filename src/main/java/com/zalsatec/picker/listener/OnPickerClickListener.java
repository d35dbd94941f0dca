package com.zalsatec.picker.listener;

/** Told the path a cascade picker settled on ("A/B/C") and the id of its last item. */
public interface OnPickerClickListener {
    void OnPickerClick(String name, int id);
}
