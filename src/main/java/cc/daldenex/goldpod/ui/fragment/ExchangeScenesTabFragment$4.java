/*
 * Loads one page of exchange scenes in the background and merges it into the fragment's list. call
 * resets pageOffset when refreshing and asks the service for pageSize items starting at
 * pageOffset. onSuccess advances pageOffset by the rows received, then replaces or appends the
 * adapter's rows and updates whether the list expects more. onException shows a network dialog for
 * Retrofit errors and closes whichever loading indicator started the task.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.ExchangeVO;
import cc.daldenex.goldpod.domain.PageVo;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class ExchangeScenesTabFragment$4 extends SafeAsyncTask<Boolean> {
    /**
     * Starts empty, so a call that returns false leaves onSuccess with zero rows.
     */
    private List<ExchangeVO> loadedItems = new ArrayList<ExchangeVO>();
    final ExchangeScenesTabFragment fragment;
    /**
     * True resets the offset and replaces the rows; false appends after the existing rows.
     */
    final boolean refreshing;

    ExchangeScenesTabFragment$4(ExchangeScenesTabFragment fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public Boolean call() throws Exception {
        if (refreshing) {
            fragment.pageOffset = 0;
        }
        // A null response or value throws here and is passed to onException.
        RestResponse<PageVo<ExchangeVO>> restResponse = fragment.serviceProvider.createFinancePlatformService(fragment.getActivity()).fetchExchangeScenes(fragment.pageOffset, fragment.pageSize);
        // A missing list returns false, and loadedItems stays empty.
        if (restResponse.getValue().getList() != null) {
            loadedItems = restResponse.getValue().getList();
            return true;
        }
        return false;
    }

    @Override
    protected void onSuccess(Boolean result) {
        // With an offset of 10 and a page of 4 rows, the offset becomes 14. The result is not
        // checked, so after a false from call this adds 0.
        fragment.pageOffset += loadedItems.size();
        if (refreshing) {
            fragment.adapter.setItems(loadedItems);
            fragment.ptrFrame.refreshComplete();
            // A full page, such as 10 of 10, leaves paging on. A page of 7 turns paging off and
            // completes the bottom state.
            if (loadedItems.size() == fragment.pageSize) {
                fragment.exchangeActivityList.setHasMore(true);
            } else {
                fragment.exchangeActivityList.setHasMore(false);
                fragment.exchangeActivityList.onBottomComplete();
            }
        } else {
            // A new list is built because the adapter's first item list is Collections.emptyList,
            // which cannot be added to.
            List<ExchangeVO> newList = new ArrayList<ExchangeVO>();
            newList.addAll(fragment.adapter.getItems());
            newList.addAll(loadedItems);
            fragment.adapter.setItems(newList);
            if (loadedItems.size() < fragment.pageSize) {
                fragment.exchangeActivityList.setHasMore(false);
            }
            // Append mode always ends the bottom load, whether or not more rows may follow.
            fragment.exchangeActivityList.onBottomComplete();
        }
    }

    @Override
    protected void onException(final Exception e) {
        // Other exception types show no dialog; they only close the indicator.
        if (e instanceof RetrofitError) {
            ShowMessageDialog.show(fragment.getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
        }
        // Every failure ends the pull or the bottom load that started it.
        if (refreshing) {
            fragment.ptrFrame.refreshComplete();
        } else {
            fragment.exchangeActivityList.onBottomComplete();
        }
    }
}
