package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

    /**
     * Forwards list taps. The cast assumes the click source is a ListView.
     */
    class FinanceFragment$2 implements android.widget.AdapterView.OnItemClickListener
    {

        @Override
        public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
        {
            fragment.openFundDetail((ListView) adapterview, view, i, l);
        }

        final FinanceFragment fragment;

        FinanceFragment$2(FinanceFragment financefragment)
        {
            fragment = financefragment;
        }
    }
