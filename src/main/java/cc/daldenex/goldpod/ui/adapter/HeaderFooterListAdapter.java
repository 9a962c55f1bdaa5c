/*
 * Wraps a BaseAdapter in the platform HeaderViewListAdapter and keeps the typed inner adapter
 * available through getAdapter and getWrappedAdapter. It creates its own header and footer lists,
 * passes them to the superclass, and keeps references to them. A successful header or footer
 * removal notifies the inner adapter. isEmpty is decided by the inner adapter alone.
 */
package cc.daldenex.goldpod.ui.adapter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ListView.FixedViewInfo;

import java.util.ArrayList;

/**
 * Adapter that wraps an adapter with dynamic header and footer support via
 * internally extending {@link HeaderViewListAdapter}.
 */
public class HeaderFooterListAdapter<E extends BaseAdapter> extends HeaderViewListAdapter {

    private final ArrayList<FixedViewInfo> headers;

    private final ArrayList<FixedViewInfo> footers;

    private final ListView listView;

    private final E adapter;

    @Override
    public ListAdapter getWrappedAdapter() {
        return getAdapter();
    }

    public HeaderFooterListAdapter(final ListView listView, final E adapter) {
        // Fresh lists for each instance, so two wrappers never share header or footer entries.
        this(new ArrayList<FixedViewInfo>(), new ArrayList<FixedViewInfo>(), listView, adapter);
    }

    private HeaderFooterListAdapter(final ArrayList<FixedViewInfo> headers, final ArrayList<FixedViewInfo> footers,
            final ListView listView, final E adapter) {
        super(headers, footers, adapter);
        this.headers = headers;
        this.footers = footers;
        this.listView = listView;
        this.adapter = adapter;
    }

    /**
     * @see android.widget.HeaderViewListAdapter#removeHeader(android.view.View)
     */
    @Override
    public boolean removeHeader(final View headerView) {
        boolean removed = super.removeHeader(headerView);
        // notifyDataSetChanged runs only when the superclass actually removed the view, so the
        // inner adapter's observers refresh only on a real change.
        if (removed)
            adapter.notifyDataSetChanged();
        return removed;
    }

    /**
     * @see android.widget.HeaderViewListAdapter#removeFooter(android.view.View)
     */
    @Override
    public boolean removeFooter(final View footerView) {
        boolean removed = super.removeFooter(footerView);
        if (removed)
            adapter.notifyDataSetChanged();
        return removed;
    }

    /**
     * @return adapter
     */
    public E getAdapter() {
        return adapter;
    }

    @Override
    public boolean isEmpty() {
        // Returns true when the inner adapter has no items, even if headers or footers are
        // present.
        return adapter.isEmpty();
    }
}
