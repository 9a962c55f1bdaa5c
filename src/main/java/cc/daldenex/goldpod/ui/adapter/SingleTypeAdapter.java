/*
 * Base list adapter for rows that all share one layout. It holds items in an object array. When
 * the list passes no view to reuse, it inflates the layout and caches the child views named by
 * getViewIds through the inherited ViewUpdater. getView then calls bindRoot followed by the
 * subclass's bindItem, so the updater always points at the row being bound.
 */
package cc.daldenex.goldpod.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class SingleTypeAdapter<V> extends TypeAdapter {

    private static final Object[] EMPTY_ITEMS = new Object[0];

    private final LayoutInflater inflater;

    private final int layoutId;

    private final int[] viewIds;

    private Object[] items;

    public SingleTypeAdapter(LayoutInflater inflater, int layoutId) {
        this.inflater = inflater;
        this.layoutId = layoutId;
        this.items = EMPTY_ITEMS;

        // getViewIds is called from this constructor, before subclass fields are initialized, so
        // overrides must not rely on their own instance state. A null result is treated as no ids.
        final int[] viewIds = getViewIds();
        this.viewIds = viewIds == null ? new int[0] : viewIds;
    }

    public List<V> getItems() {
        // Arrays.asList wraps the array without copying, so the returned list has a fixed size and
        // writes go straight into the adapter's items.
        return (List<V>) Arrays.asList(items);
    }

    public void setItems(final Collection<?> newItems) {
        // A null or empty collection becomes the shared empty array. Otherwise toArray takes a
        // snapshot, so later changes to the collection appear only after setItems is called again.
        if (newItems != null && !newItems.isEmpty())
            setItems(newItems.toArray());
        else
            setItems(EMPTY_ITEMS);
    }

    public void setItems(final Object[] newItems) {
        if (newItems != null)
            this.items = newItems;
        else
            this.items = EMPTY_ITEMS;
        // Notifies observers on every call, even when the items did not change.
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.length;
    }

    public V getItem(final int position) {
        return (V) items[position];
    }

    public long getItemId(final int position) {
        // Ids come from item hash codes, so equal items share an id and a null item throws
        // NullPointerException.
        return items[position].hashCode();
    }

    /**
     * get ids of views
     *
     * @return ids
     */
    protected abstract int[] getViewIds();

    /**
     * Initialize view holder views from newly created view
     *
     * @param view
     * @return view
     */
    protected View initViews(final View view) {
        return super.bindViews(view, viewIds);
    }

    protected abstract void bindItem(int position, V item);

    protected void bindView(final int position, final View view, V item) {
        bindRoot(view);
        bindItem(position, item);
    }

    public View getView(final int position, View convertView,
            final ViewGroup parent) {
        View view = convertView;
        // A recycled view already carries its tagged view array, so only newly inflated rows go
        // through initViews.
        if (view == null)
            view = initViews(inflater.inflate(layoutId, null));

        bindView(position, view, getItem(position));
        return view;
    }

    /**
     * Get context
     *
     * @return context
     */
    public Context getContext() {
        return inflater.getContext();
    }

}
