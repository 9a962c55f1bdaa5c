/*
 * Runnable that starts the refresh frame's automatic refresh. FinanceFragment posts it when the
 * list starts empty.
 */
package cc.daldenex.goldpod.ui.fragment;

    class FinanceFragment$4
        implements Runnable
    {

        @Override
        public void run()
        {
            fragment.refreshLayout.autoRefresh(true);
        }

        final FinanceFragment fragment;

        FinanceFragment$4(FinanceFragment fragment)
        {
            this.fragment = fragment;
        }
    }
