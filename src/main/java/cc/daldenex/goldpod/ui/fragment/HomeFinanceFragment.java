/*
 * Hosts the finance tabs: createView inflates the layout, and onActivityCreated then binds the
 * indicator and pager. It gives the pager a new FinancePagerAdapter on the child fragment manager,
 * links the indicator to the pager and shows the first page.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.adapter.FinancePagerAdapter;

import com.viewpagerindicator.TabPageIndicator;

import in.srain.cube.app.CubeFragment;

/**
 * 金融标签页
 */
public class HomeFinanceFragment extends CubeFragment {
    @InjectView(R.id.indicator)
    protected TabPageIndicator indicator;
    @InjectView(R.id.pager)
    protected ViewPager pager;

    /**
     * Replaced whenever this fragment reaches onActivityCreated.
     */
    private FinancePagerAdapter pagerAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_finance, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here on getView() rather than in createView, so indicator and pager stay
        // null until this point.
        ButterKnife.inject(this, getView());

        pagerAdapter = new FinancePagerAdapter(getResources(), getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        // The pager gets its adapter before setViewPager, since the indicator reads its tabs from
        // that adapter.
        indicator.setViewPager(pager);
        pager.setCurrentItem(0);


    }
}
