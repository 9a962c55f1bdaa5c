/*
 * When run, starts an automatic refresh of the fragment's pull-to-refresh frame; initRefreshLayout
 * schedules it 150 ms after setup.
 */
package cc.daldenex.goldpod.ui.fragment;

class TotalIncomeListFragment$3 implements Runnable {
    TotalIncomeListFragment$3(TotalIncomeListFragment fragment) {
        this.fragment = fragment;
    }

    final TotalIncomeListFragment fragment;
    
    @Override
    public void run() {

        fragment.ptrFrame.autoRefresh(true);
    }
}
