package ws.dyt.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one list row. itemView is the row as the list holds it (a swipe container when the row
 * can be swiped); v is the row's own layout inside it, which takes the clicks.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View v;

    public ItemViewHolder(View itemView) {
        this(itemView, itemView);
    }

    public ItemViewHolder(View container, View rootView) {
        super(container);
        this.v = rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) v.findViewById(id);
    }

    /**
     * Sets the text of the TextView with this id; nothing happens when the row has no such view.
     */
    public ItemViewHolder setText(int id, CharSequence text) {
        TextView textView = findView(id);
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }
}
