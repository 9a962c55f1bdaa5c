/*
 * Shows the user's total income and a per-fund income list under a pull-to-refresh frame. onCreate
 * injects the fund gather service, createView binds the views, and onViewCreated creates the
 * adapter, loads income and sets up the frame. loadIncome colours the total and posts a request
 * whose callback fills the adapter.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;

import com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import javax.inject.Inject;

public class TotalIncomeListFragment extends TitleBaseFragment {

    static final String TAG = TotalIncomeListFragment.class.getName();

    protected ListView incomeList;
    protected TextView totalIncomeText;
    protected PtrClassicFrameLayout ptrFrame;

    TotalIncomeListFragment$DataAdapater adapter;

    /**
     * Boxed total read from mDataIn by loadIncome; the success callback formats it into
     * totalIncomeText.
     */
    Double totalIncome;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_total_income_list, container, false);
        mTitleHeaderBar.setClickable(true);
        // Views are bound here so that they exist before onViewCreated uses them.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before loadIncome, because the request callback clears and fills
        // it.
        adapter = new TotalIncomeListFragment$DataAdapater(this, getActivity());
        incomeList.setAdapter(adapter);
        setHeaderTitle(R.string.total_income);
        loadIncome();
        initRefreshLayout(view);
    }

    @Inject
    protected ShumiSdkGetRealFundGatherService shumiSdkGetRealFundGatherService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the service field before any view is created, so loadIncome can use it.
        Injector.inject(this);
    }

    void loadIncome() {
        // mDataIn must hold a Double; a null value throws when it is unboxed in the comparison
        // below.
        totalIncome = (Double) mDataIn;

        if (totalIncome < 0) {
            totalIncomeText.setTextColor(getResources().getColor(R.color.costdin_red));
        } else {
            totalIncomeText.setTextColor(getResources().getColor(R.color.costdin_green));
        }
        // A new callback bound to this fragment is set before each post.
        shumiSdkGetRealFundGatherService.setDataServiceCallback(new TotalIncomeListFragment$1(this));
        shumiSdkGetRealFundGatherService.post(null);
    }

    private void initRefreshLayout(View view) {
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new TotalIncomeListFragment$2(this));

        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);

        // The delayed task calls autoRefresh, which goes through the handler's refresh path and so
        // loads income again for a logged-in user.
        ptrFrame.postDelayed(new TotalIncomeListFragment$3(this), 150);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (10000 == requestCode) {
            // Only the login request from the refresh handler uses 10000, and a refresh follows
            // only if the user is now logged in.
            if (AccountUtils.isLoggedIn())
                ptrFrame.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    }
