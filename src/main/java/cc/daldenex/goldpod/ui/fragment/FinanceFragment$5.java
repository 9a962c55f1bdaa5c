package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.FundCategory;
import cc.daldenex.goldpod.domain.FundVo;
import cc.daldenex.goldpod.domain.PageVo;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import retrofit.RetrofitError;

    /**
     * Fetches one fund page in the background. A refresh starts from offset 0.
     */
    class FinanceFragment$5 extends SafeAsyncTask<Boolean>
    {

        @Override
        public Boolean call()
            throws Exception
        {
            return loadFunds();
        }

        public Boolean loadFunds()
        {
            String categoryName = fragment.getArguments().getString("category");
            // A refresh starts from offset 0. Otherwise the offset is the count already loaded. For
            // example, with 20 funds loaded and pageSize 10, funds 20 to 29 are requested.
            RestResponse<PageVo<FundVo>> response = fragment.serviceProvider.createFinancePlatformService(fragment.getActivity()).fetchFundPage(refresh ? 0 : fragment.fundItems.size(), fragment.pageSize, FundCategory.findFundCategoryBy(categoryName));
            fragment.pageItems = response.getValue().getList();
            return true;
        }

        @Override
        protected void onSuccess(Boolean loaded)
        {
            // Merges the page on the main thread, then updates the load-more state from the page
            // size. A refresh replaces the funds shown.
            if(refresh)
            {
                fragment.fundItems.clear();
            }
            fragment.fundItems.addAll(fragment.pageItems);
            fragment.adapter.setItems(fragment.fundItems);
            fragment.listView.setHasMore(fragment.pageItems.size() == fragment.pageSize);
        }

        @Override
        protected void onThrowable(Throwable throwable)
        {
            if(throwable instanceof RetrofitError)
            {
                ShowMessageDialog.show(fragment.getActivity(), 1000, R.string.ok, "\u7F51\u7EDC\u5F02\u5E38", "\u8BF7\u7A0D\u540E\u518D\u8BD5!");
            }
        }

        @Override
        protected void onFinally()
        {
            // Runs after success or error.
            if(refresh)
            {
                // Only a pull refresh opened the header, so only it closes it.
                fragment.refreshLayout.refreshComplete();
            }
            fragment.listView.onBottomComplete();
        }

        final FinanceFragment fragment;
        final boolean refresh;

        FinanceFragment$5(FinanceFragment fragment, boolean refresh)
        {
            this.fragment = fragment;
            this.refresh = refresh;
        }
    }
