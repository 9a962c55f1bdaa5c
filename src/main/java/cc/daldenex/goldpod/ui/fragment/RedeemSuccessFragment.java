/*
 * Shows the result of a redemption. onCreate injects dependencies and createView inflates and
 * binds the views. onActivityCreated then starts a loader whose onCreateLoader fills the views
 * from the incoming data and wires the two buttons to HomeFragment. The loader callbacks do no
 * loading: onLoadFinished and onLoaderReset are empty.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Map;

/**
 *  赎回成功界面
 */
public class RedeemSuccessFragment extends TitleBaseFragment implements LoaderManager.LoaderCallbacks<String> {

    @Override
    public Loader<String> onCreateLoader(int id, Bundle bundle) {

        // mDataIn must be a Map of strings. A missing key yields null, which string concatenation
        // turns into the text "null". For example, fundCode "000001" with fundName "Fund" shows as
        // "000001(Fund)".
        Map<String, String> trade = (Map<String, String>) mDataIn;
        applySumView.setText(trade.get("applySum"));
        fundCodeView.setText(trade.get("fundCode")+"("+trade.get("fundName")+")");

        nextApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons go to HomeFragment and differ only in the value passed: 2 here and
                // 3 below.
                getContext().goToFragment(HomeFragment.class,2);
            }
        });

        nextWealthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().goToFragment(HomeFragment.class,3);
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Injector.inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem_success,container,false);
        ButterKnife.inject(this,view);
        setHeaderTitle("赎回成功");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after createView, so the bound views already exist when initLoader calls
        // onCreateLoader for id 0.
        getLoaderManager().initLoader(0,null,this);
    }

    @InjectView(R.id.applySum) protected TextView applySumView;

    @InjectView(R.id.fundCode) protected TextView fundCodeView;

    @InjectView(R.id.next_apply) protected Button nextApplyButton;

    @InjectView(R.id.next_wealth) protected Button nextWealthButton;
}
