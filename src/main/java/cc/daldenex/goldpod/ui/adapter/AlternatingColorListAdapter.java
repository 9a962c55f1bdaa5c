/*
 * Adds striped backgrounds to SingleTypeAdapter rows. The constructor picks one pair of background
 * resources, and bindItem paints the bound row's root view with the odd or even one according to
 * its position.
 */
package cc.daldenex.goldpod.ui.adapter;

import android.view.LayoutInflater;

import cc.daldenex.goldpod.R;

import java.util.List;

public abstract class AlternatingColorListAdapter<V> extends SingleTypeAdapter<V> {

    private final int oddRowBackground;

    private final int evenRowBackground;

    public AlternatingColorListAdapter(int layoutId, LayoutInflater inflater, List<V> items) {
        this(layoutId, inflater, items, true);
    }

    public AlternatingColorListAdapter(int layoutId, LayoutInflater inflater, List<V> items, boolean whiteMain) {
        super(inflater, layoutId);
        // true selects two drawable resources, false two color resources; setBackgroundResource
        // accepts either kind.
        if (whiteMain) {
            oddRowBackground = R.drawable.white;
            evenRowBackground = R.drawable.list_theme_bg_1;
        } else {
            oddRowBackground = R.color.list_row_odd;
            evenRowBackground = R.color.list_row_even;
        }
        setItems(items);
    }

    @Override
    protected void bindItem(int position, V item) {
        // Position 0 counts as even, so the first row gets evenRowBackground and the second
        // oddRowBackground. rootView is the row just set by bindRoot, which bindView runs before
        // bindItem.
        if (position % 2 != 0) {
            viewUpdater.rootView.setBackgroundResource(oddRowBackground);
        } else {
            viewUpdater.rootView.setBackgroundResource(evenRowBackground);
        }
    }
}
