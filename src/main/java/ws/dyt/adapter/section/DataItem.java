package ws.dyt.adapter.section;

/**
 * One row of a section list: the row's view type (-1 for the adapter's default) and its data.
 */
public class DataItem {
    public final int type;
    public final Object data;

    public DataItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
