/*
 * Tab screen that lists exchange scenes in a pull-to-refresh list and loads further pages at the
 * bottom. onCreate injects the service provider, and createView inflates the layout and binds the
 * list and the refresh frame. onViewCreated attaches an empty adapter, the click handler, the
 * bottom listener and the refresh handler, then posts an automatic refresh 150 ms later. Each load
 * runs in a task that reads and writes pageOffset, pageSize, the adapter, the list and the frame
 * directly. A pulled or automatic refresh loads from offset 0 and replaces the rows, while a
 * bottom load appends.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.ExchangeVO;
import cc.daldenex.goldpod.ui.view.DropDownListView;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.app.CubeFragmentActivity;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.Collections;

import javax.inject.Inject;

public class ExchangeScenesTabFragment extends CubeFragment implements AdapterView.OnItemClickListener {

    /**
     * Set by Injector.inject in onCreate and read by every load task.
     */
    @Inject protected GodPodServiceProvider serviceProvider;

    /**
     * Both views are assigned by ButterKnife.inject in createView.
     */
    protected DropDownListView exchangeActivityList;
    protected PtrClassicFrameLayout ptrFrame;

    /**
     * Created in onViewCreated; the load task swaps its item list.
     */
    ExchangeScenesTabFragment$DataAdapater adapter;

    /**
     * The number of items loaded so far, sent as the offset of the next page. After pages of 10
     * and 4 it is 14.
     */
    int pageOffset = 0;
    /**
     * Page length requested from the service, and also the threshold for more: a page shorter than
     * this ends paging.
     */
    int pageSize = 10;

    @Override protected View createView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_exchange_tab, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    /**
     * Type "0" and type "1" open different detail screens, and any other type does nothing. Type
     * "1" passes "id|total" as one string, the total being the bean count that the parent bean
     * screen shows in its home_total_reward view.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ExchangeVO itme = (ExchangeVO)parent.getItemAtPosition(position);
        CubeFragmentActivity cubeFragmentActivity = getContext();
        String type = itme.getExchangeType();
        if ("0".equals(type)) {
            // Type "0" passes only the id.
            cubeFragmentActivity.pushFragmentToBackStack(BeforeExchangeFragment.class, itme.getId());
        } else if ("1".equals(type)) {
            // Needs a parent fragment whose view holds home_total_reward; when there is none, a
            // null result throws here.
            TextView totalRewardView = (TextView) getParentFragment().getView().findViewById(R.id.home_total_reward);
            cubeFragmentActivity.pushFragmentToBackStack(BeforeBeanExchangeFragment.class, itme.getId() + "|" + totalRewardView.getText());
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before any view exists, so serviceProvider is ready before the first
        // load.
        Injector.inject(this);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list starts empty; rows come only from the load task.
        adapter = new ExchangeScenesTabFragment$DataAdapater(this, getActivity().getLayoutInflater(), Collections.<ExchangeVO>emptyList());
        exchangeActivityList.setAdapter(adapter);
        exchangeActivityList.setOnItemClickListener(this);
        exchangeActivityList.setOnBottomListener(new ExchangeScenesTabFragment$1(this));

        initPtrFrame(view);
    }

    private void initPtrFrame(View view) {
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new ExchangeScenesTabFragment$2(this));
        // With a ratio of 1.2, the header must be pulled to 1.2 times its height to refresh. With
        // pull-to-refresh false, the refresh starts on release, and the header stays shown while
        // it runs.
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);
        // After 150 ms on the frame's queue this triggers autoRefresh, which calls onRefreshBegin
        // and so loads the first page.
        ptrFrame.postDelayed(new ExchangeScenesTabFragment$3(this), 150);
    }

    /**
     * True reloads from offset 0 and replaces the rows; false appends the next page.
     */
    protected void refresh(boolean refreshing) {
        loadData(refreshing);
    }

    private void loadData(boolean refreshing) {
        // Each load gets a new task, since the task holds its own loadedItems.
        new ExchangeScenesTabFragment$4(this, refreshing).execute();
    }
}
