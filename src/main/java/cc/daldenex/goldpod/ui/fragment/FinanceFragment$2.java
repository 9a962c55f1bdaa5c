/*
 * Item click listener that casts the parent to ListView and passes it, with the row view, position
 * and id, to the fragment's openFundDetail.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

    class FinanceFragment$2 implements android.widget.AdapterView.OnItemClickListener
    {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            fragment.openFundDetail((ListView) parent, view, position, id);
        }

        final FinanceFragment fragment;

        FinanceFragment$2(FinanceFragment fragment)
        {
            this.fragment = fragment;
        }
    }
