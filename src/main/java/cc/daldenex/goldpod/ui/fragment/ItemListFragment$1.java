/*
 * Forwards list item clicks to ItemListFragment.onListItemClick. The parent is cast to ListView
 * because this listener is only set on the fragment's ListView.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class ItemListFragment$1 implements AdapterView.OnItemClickListener {
    final ItemListFragment fragment;

    ItemListFragment$1(ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.onListItemClick((ListView) parent, view, position, id);
    }
}
