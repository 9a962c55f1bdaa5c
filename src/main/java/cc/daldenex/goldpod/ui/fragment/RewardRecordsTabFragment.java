/*
 * Shows a paged list of reward records with pull-to-refresh and loading on scroll to the bottom.
 * Dagger fills serviceProvider in onCreate, ButterKnife binds the list and refresh frame in
 * createView, and onViewCreated attaches the adapter and both triggers. A pull, including the
 * automatic one shortly after setup, calls reload(true), and reaching the bottom calls
 * reload(false). Both go through requestRecords, which fetches up to pageSize records in the
 * background. Back on the main thread it rebuilds the adapter contents, updates pageOffset and
 * ends whichever loading indicator started the request.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.RewardRecordsVO;
import cc.daldenex.goldpod.ui.view.DropDownListView;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.ShumiSdkValueFormator;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class RewardRecordsTabFragment extends CubeFragment {

    @InjectView(R.id.rewardrecords)
    protected DropDownListView rewardRecordsListView;
    @InjectView(R.id.rewardrecords_frame)
    protected PtrClassicFrameLayout ptrFrame;

    @Inject
    protected GodPodServiceProvider serviceProvider;

    /**
     * Created in onViewCreated and used by the task callbacks, so requests can start only after
     * the view exists.
     */
    DataAdapater adapter;

    /**
     * Count of records already loaded, used as the start of the next bottom load.
     */
    int pageOffset = 0;
    /**
     * Records per request; a page shorter than this is treated as the last one.
     */
    int pageSize = 10;

    /**
     * Records gathered by bottom loads since the last refresh; each successful refresh clears it.
     */
    List<RewardRecordsVO> extraRecords = new ArrayList<>();

	@Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewardrecords, container, false);
        // Binds rewardRecordsListView and ptrFrame, which stay null until this runs.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Routes the framework callback to createView so the layout is inflated and its views
        // bound.
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any request, since call() reads serviceProvider.
        Injector.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new DataAdapater(getActivity());
        rewardRecordsListView.setAdapter(adapter);

        // Fires when the list reaches its bottom and requests the next page.
        rewardRecordsListView.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
					reload(false);
				} catch (IOException | AccountsException e) {
					e.printStackTrace();
				}
            }
        });

        // Setup ends by scheduling the first automatic refresh.
        setupPtrFrame(view);
    }

    /**
     * Starts empty with resource id 0; rows are built in getView, never from that id.
     */
    class DataAdapater extends ArrayAdapter<RewardRecordsVO> {

        public DataAdapater(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;

            final RewardRecordsVO item = getItem(position);
            ViewHolder holder;
            // A row is inflated and its child views cached in a holder only when no recycled row
            // is supplied; recycled rows reuse their holder.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_rewardrecords_listview, null);
                holder.titleView = (TextView) view.findViewById(R.id.title);
                holder.amountView = (TextView) view.findViewById(R.id.amount);
                holder.statusView = (TextView) view.findViewById(R.id.status);
                holder.timeView = (TextView) view.findViewById(R.id.time);
                holder.iconView = (ImageView) view.findViewById(R.id.icon);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            holder.titleView.setText(item.getTitle());
            holder.amountView.setText(String.format("%s", item.getAmount()));
            holder.statusView.setText(item.getStatus());
            holder.timeView.setText(ShumiSdkValueFormator.formatTime(item.getCreateTime()));
            // A minus sign anywhere in the amount text colors it red, so "-20.00" shows red and
            // "20.00" shows green.
            if (item.getAmount().contains("-")) {
                holder.amountView.setTextColor(view.getResources().getColor(R.color.new_red));
            } else {
                holder.amountView.setTextColor(view.getResources().getColor(R.color.new_green));
            }
            // Reward types "0" and "1" each pick an icon; other values set no icon here.
            if ("0".equals(item.getRewardType())) {
                holder.iconView.setImageResource(R.drawable.icon_shiren);
            } else if ("1".equals(item.getRewardType())) {
                holder.iconView.setImageResource(R.drawable.icon_tixian);
            }

            return view;
        }
    }

    private void requestRecords(final boolean isRefresh) {
        new SafeAsyncTask<Boolean>() {

            // Filled in call() on the background thread and read in onSuccess on the main thread.
            List<RewardRecordsVO> pageRecords;

            @Override
            public Boolean call() {
                // Runs on a background thread. A refresh requests the first page; the offset itself
                // changes only on the main thread, in onSuccess.
                pageRecords = serviceProvider.createFinancePlatformService(getActivity()).fetchRewardRecords(isRefresh ? 0 : pageOffset, pageSize).getValue().getList();
                return true;
            }

            @Override
            protected void onThrowable(final Throwable e) {
                // Only Retrofit network errors show the dialog; other failures just end the
                // loading indicator.
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
                }
                // Every failure ends the pull or the bottom load that started it.
                if (isRefresh) {
                    ptrFrame.refreshComplete();
                } else {
                    rewardRecordsListView.onBottomComplete();
                }
            }

            @Override
            protected void onSuccess(Boolean result) {
                // Advances by the size of the page, so pages of 10 and then 4 records leave it at
                // 14.
                pageOffset += pageRecords.size();

                // The adapter is rebuilt from scratch on each success rather than appended to.
                adapter.clear();
                if (isRefresh) {
                    // load-more pages are collected again from the first page
                    extraRecords.clear();
                    adapter.addAll(pageRecords);
                    ptrFrame.refreshComplete();
                    // A full page of 10 out of 10 keeps bottom loading on; a short page, for
                    // example 7, turns it off.
                    if (pageRecords.size() == pageSize) {
                        rewardRecordsListView.setHasMore(true);
                    } else {
                        rewardRecordsListView.setHasMore(false);
                        rewardRecordsListView.onBottomComplete();
                    }
                    pageOffset = 0;
                } else {
                    extraRecords.addAll(pageRecords);
                    adapter.addAll(extraRecords);
                    // A bottom load returning 3 records with pageSize 10 marks the list as having
                    // no more.
                    if (pageRecords.size() < pageSize) {
                        rewardRecordsListView.setHasMore(false);
                    }
                    rewardRecordsListView.onBottomComplete();
                }
            }

        }.execute();
    }

    /**
     * Failures of the fetch itself arrive in onThrowable, not as these exceptions.
     */
    protected void reload(boolean isRefresh) throws IOException, AccountsException {
        requestRecords(isRefresh);
    }

    /**
     * Holds a row's child views as the row's tag, so getView does not repeat findViewById.
     */
    static class ViewHolder {
        TextView titleView;
        TextView amountView;
        TextView statusView;
        TextView timeView;
        ImageView iconView;
    }

    private void setupPtrFrame(View rootView) {
        // Lets the header show a last-update time kept for this fragment.
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                try {
					reload(true);
				} catch (IOException | AccountsException e) {
					e.printStackTrace();
				} // 触发刷新
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list content is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        ptrFrame.setResistance(1.7f); // 下拉阻尼系数
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);  // 拉动距离达到头部高度的1.2倍时松开可以开始刷新
        ptrFrame.setDurationToClose(200); // 刷新完成重置的时间
        ptrFrame.setDurationToCloseHeader(1000); // 刷新完成头部回弹过程的时间
        // A refresh starts on release past the threshold, not as soon as the threshold is reached.
        ptrFrame.setPullToRefresh(false);
        // The header stays visible until the task callbacks call refreshComplete.
        ptrFrame.setKeepHeaderWhenRefresh(true);

        // After 150 ms, starts a refresh as if pulled, which calls onRefreshBegin and loads the
        // first page.
        ptrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrame.autoRefresh(true);
            }
        }, 150);
    }
}
