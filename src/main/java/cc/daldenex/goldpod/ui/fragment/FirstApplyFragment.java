/*
 * Shows a first-trade notice whose button starts a fund purchase through ShumiSdkTradingHelper for
 * the FundVo held in the fragment's incoming data. onCreate runs Injector.inject, createView
 * inflates the layout and binds the button, and onActivityCreated asks the loader manager for
 * loader 0. The onCreateLoader callback for that loader is where the button gets its click
 * listener. A later activity result with request code 10001 pops this fragment off the back stack.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.FundVo;
import cc.daldenex.goldpod.util.ShumiSdkTradingHelper;

import com.shumi.sdk.data.param.trade.general.ShumiSdkPurchaseFundParam;

import in.srain.cube.mints.base.TitleBaseFragment;

public class FirstApplyFragment extends TitleBaseFragment implements LoaderManager.LoaderCallbacks<String> {
    @InjectView(R.id.next_shumi)
    protected Button next_shumi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_first_apply, container, false);
        ButterKnife.inject(this, root);
        setHeaderTitle("首次交易提醒");
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests loader id 0 with no arguments; when no loader with that id exists yet, the
        // loader manager calls onCreateLoader below, which installs the button listener.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10001 closes this screen; every result, matching or not, is still
        // passed to the superclass afterwards.
        if(10001 == requestCode){
            getFragmentManager().popBackStack();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Loader<String> onCreateLoader(int loaderId, Bundle bundle) {
        // 下一步tips页面
        next_shumi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDataIn must hold a FundVo: another type fails this cast outside the try block,
                // while a null value fails at fund.getCode() inside it, where the exception is
                // only printed.
                FundVo fund = (FundVo) mDataIn;
                try {
                    ShumiSdkPurchaseFundParam shumiSdkPurchaseFundParam = new ShumiSdkPurchaseFundParam();
                    shumiSdkPurchaseFundParam.setParam("P", fund.getCode(), fund.getName(), fund.getRiskLevel(), "前端申购", "基金");
                    ShumiSdkTradingHelper.purchase(FirstApplyFragment.this, shumiSdkPurchaseFundParam);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }

    @Override
    public void onLoadFinished(Loader<String> stringLoader, String data) {
    }

    @Override
    public void onLoaderReset(Loader<String> stringLoader) {
    }

}
