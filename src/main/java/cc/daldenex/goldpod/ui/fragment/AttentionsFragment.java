/*
 * Fragment that shows the user's followed funds in a pull-to-refresh list that pages on demand.
 * setupRefresh installs the pull handler and triggers an automatic first refresh; both the pull
 * and the bottom listener go through loadData into startUpdate. startUpdate requests one page of
 * funds for the codes in Constants.attentionCodes, starting at offset, and either replaces the
 * adapter's rows on refresh or appends them. The fragment listens on the event bus only while
 * resumed, updating its header count and redrawing rows.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.app.Activity;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.Constants;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.FundVo;
import cc.daldenex.goldpod.domain.PageVo;
import cc.daldenex.goldpod.events.AttentionNumChangeEvent;
import cc.daldenex.goldpod.events.CheckChangeEvent;
import cc.daldenex.goldpod.ui.adapter.FinanceAdapter;
import cc.daldenex.goldpod.ui.view.DropDownListView;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Shows the funds whose codes are in Constants.attentionCodes. Pulling down reloads from the start, and
 * reaching the bottom of the list appends more rows.
 */
public class AttentionsFragment extends TitleBaseFragment {

    /**
     * Bound by ButterKnife in createView, so it is null before createView has run.
     */
    @InjectView(R.id.lv_principalRatio) protected DropDownListView listView;
    @InjectView(R.id.ptr_frame) protected PtrClassicFrameLayout mPtrFrame;
    /**
     * Number of rows loaded so far; sent as the index parameter and reset to 0 on a refresh.
     */
    protected int offset=0;
    /**
     * Rows requested per page; a page shorter than this also means there is nothing more to load.
     */
    protected int pageSize=10;
    @Inject FinancePlatformService financePlatformService;
    @Inject protected Bus eventBus;
    FinanceAdapter adapter;
    /**
     * Holds the most recent page returned by the service, not the whole list shown.
     */
    List<FundVo> items;
    /**
     * Reused for each request and cleared before it is filled.
     */
    Map<String,String> requestParams = new HashMap<String, String>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills financePlatformService and eventBus, which onViewCreated and startUpdate use.
        Injector.inject(this);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Ln.debug("TAG", "FinanceFragment onViewCreated");
        // The list stays hidden until a load returns at least one row.
        listView.setVisibility(View.INVISIBLE);

        adapter = new FinanceAdapter(getActivity().getLayoutInflater(),Collections.EMPTY_LIST,eventBus,false);
        listView.setAdapter(adapter);
        // Reaching the bottom of the list loads the next page and appends it.
        listView.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ln.debug(">>> Bottom refresh....");
                try {
                    loadData(false);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (AccountsException e) {
                    e.printStackTrace();
                }
            }
        });
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openFundDetail((ListView)parent, view, position, id);
            }
        };
        listView.setOnItemClickListener(listener);
        setupRefresh(view);

    }

    @Override protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attentions, null);
        ButterKnife.inject(this, view);
        this.mTitleHeaderBar.setClickable(true);
        // fundCount is taken when the fragment is constructed; with three followed codes the title
        // reads 关注(3), with none just 关注.
        if(fundCount>0){
            this.setHeaderTitle("关注(" + fundCount + ")");
        }else{
            this.setHeaderTitle("关注");
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void setupRefresh(final View view) {
        mPtrFrame.setLastUpdateTimeRelateObject(this);

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Ln.debug(">>> start refresh....");
                try {
                    loadData(true);
                } catch (AccountsException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The library's own check of whether the content is scrolled to its top.
                boolean defaultDo = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

                // whether the last touch point lies inside the list
                boolean touchInList = false;
                PointF lastMove = new PointF();


                // Reads the frame's private last-move point from its superclass by reflection; if
                // that fails, lastMove stays at (0, 0).
                try {
                    // read the frame's last touch point
                    Class<?> frameClass = frame.getClass().getSuperclass();
                    Field lastMoveField = frameClass.getDeclaredField("mPtLastMove");
                    lastMoveField.setAccessible(true);
                    lastMove = (PointF) lastMoveField.get(frame);
                } catch(Exception e) {
                }

                // The list's drawing rect is in its own coordinates, so it is offset by the list's
                // screen location before the hit test.
                Rect listRect = new Rect();
                int[] location = new int[2];
                listView.getDrawingRect(listRect);
                listView.getLocationOnScreen(location);
                listRect.offset(location[0], location[1]);

                touchInList = listRect.contains((int)lastMove.x, (int)lastMove.y);

                // A pull is allowed only when the default check allows it and, if the touch is
                // inside the list, the list is at its first row and cannot scroll further up.
                if (defaultDo) {
                    if (touchInList) {
                        return (listView.getFirstVisiblePosition() == 0) && !listView.canScrollVertically(-1);
                    } else {
                        return defaultDo;
                    }
                } else {
                    return defaultDo;
                }
            }
        });

        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        // After 150 ms the frame starts a refresh on its own, which reaches onRefreshBegin and so
        // performs the first load.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(true);
            }
        }, 150);
    }

    protected void loadData(boolean refresh) throws IOException, AccountsException {
            Ln.verbose("start update date");
            startUpdate(refresh);
            Ln.verbose("update date end...");
    }

    public void openFundDetail(ListView parent, View view, int position, long id) {
        FundVo fundVo = (FundVo) parent.getItemAtPosition(position);
        // The fund's code is passed as the argument for the detail fragment.
        getContext().pushFragmentToBackStack(DetailFinanceFragment.class, fundVo.getCode());
    }

    private void startUpdate(final boolean refresh) {
        // items is replaced here; onSuccess works on the list from the response, not on this
        // empty one.
        items = new ArrayList<FundVo>();
        new SafeAsyncTask() {
            @Override
            public Boolean call() {
                // The followed codes are copied to an array so each one gets its own indexed
                // parameter.
                String[] codes = Constants.attentionCodes.toArray(new String[0]);
                Ln.info("|||||"+codes.length);
                if(refresh){
                    offset = 0;
                }
                requestParams.clear();
                for(int r = 0; r < codes.length; r++)
                {
                    // With codes A and B and offset 10 the map holds codes[0]=A, codes[1]=B,
                    // index=10 and pageSize=10.
                    requestParams.put("codes[" + r + "]", codes[r]);
                }
                requestParams.put("index", String.valueOf(offset));
                requestParams.put("pageSize", String.valueOf(pageSize));

                RestResponse<PageVo<FundVo>> response = financePlatformService.fetchAttentionFunds(requestParams);
                // items now refers to the returned page, which onSuccess reads.
                items = response.getValue().getList();
                Ln.info("====="+items.size()+"fundVo=====");
                Ln.info("-----"+requestParams.size()+"-----");
                return true;
            }

            @Override
            protected void onThrowable(Throwable e) {
                // Only a RetrofitError shows the network dialog; other failures just end the
                // indicator.
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000, R.string.connect_dialog_message, "网络异常", "请稍后再试!");
                }
                // Every failure ends the pull or the bottom load that started it.
                if (refresh) {
                    mPtrFrame.refreshComplete();
                } else {
                    listView.onBottomComplete();
                }
            }

            @Override
            protected void onSuccess(Object result) {
                if(items!=null&&items.size()>0){
                    listView.setVisibility(View.VISIBLE);
                }
                // Advances past the rows just received, for example from 10 to 17 after a page of
                // 7.
                offset = offset + items.size();
                if(refresh){
                    adapter.setItems(items);
                    mPtrFrame.refreshComplete();
                    // A full page of 10 rows leaves more to load; 7 rows means the end was
                    // reached.
                    if(items.size()==pageSize){
                        listView.setHasMore(true);
                    }else{
                        listView.setHasMore(false);
                        listView.onBottomComplete();
                    }

                }else{
                    // Builds a new list from the rows already shown followed by the new page, then
                    // hands it to the adapter.
                    List<FundVo> fundVos = new ArrayList<FundVo>();
                    fundVos.addAll(adapter.getItems());
                    fundVos.addAll(items);
                    adapter.setItems(fundVos);
                    if(items.size() < pageSize){
                        listView.setHasMore(false);
                    }
                    listView.onBottomComplete();
                }
            }

        }.execute();

    }
    /**
     * Subscriptions are active only between onResume and onPause, so events while paused are not
     * delivered to this fragment.
     */
    @Override public void onResume() {
        super.onResume();
        // Enables otto to "catch" @Subscribe eventss.
        eventBus.register(this);
    }

    @Override public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    /**
     * Read once at construction; later changes to the count reach the header through
     * onAttentionNumChangeNotify.
     */
    private int fundCount = Constants.attentionCodes.size();

    @Subscribe
    public void onAttentionNumChangeNotify(AttentionNumChangeEvent event){
        // A count of 0 or less shows the title without a number.
        if(event.getCount()>0){
            setHeaderTitle("关注(" + event.getCount() + ")");
        }else{
            setHeaderTitle("关注");
        }
    }

    @Subscribe
    public void onCheckChangeNotify(CheckChangeEvent event){
        // Redraws the rows from the adapter's current items without reloading them.
        adapter.notifyDataSetChanged();
    }

}
