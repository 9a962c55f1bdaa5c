/*
 * Shows the previous day's total fund income and one income row per fund, reloaded by pulling the
 * screen down. onCreate injects the fund-gather service, createView binds the views and the list
 * adapter, and onViewCreated configures the pull-to-refresh frame and schedules a first automatic
 * refresh. A refresh posts a request whose callback fills the list and the total. If no one is
 * logged in, it opens the login screen instead and refreshes again once login succeeds. The total
 * is not fetched; it comes from the inherited mDataIn value.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.authenticator.LoginActivity;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.ShumiSdkValueFormator;

import com.shumi.sdk.data.service.openapi.IShumiSdkOpenApiDataServiceHandler;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeRealFundGatherBean;
import com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DecimalFormat;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class YesterdayIncomeListFragment extends TitleBaseFragment {

    /**
     * Set by Injector.inject in onCreate, so it exists before any refresh runs; loadIncome
     * installs a new callback on this one instance each time.
     */
    @Inject
    protected ShumiSdkGetRealFundGatherService shumiSdkGetRealFundGatherService;

    protected TextView todayIncomeText;

    protected PtrClassicFrameLayout ptrFrame;

    DataAdapater adapter;
    ListView listView;
    /**
     * Total read from mDataIn on every refresh; below zero it is drawn green, zero and above red.
     */
    Double income;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_yesterday_income, container, false);
        ButterKnife.inject(this, v);
        mTitleHeaderBar.setClickable(true);
        listView = (ListView) v.findViewById(R.id.listview_chicuxuangu);
        adapter = new DataAdapater(this, getActivity());
        listView.setAdapter(adapter);

        setHeaderTitle(R.string.fund_yesterday_income);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after createView, so ptrFrame and listView already exist when the refresh handler
        // is installed.
        initPtrFrame(view);
    }

    private void loadIncome() {
        // The value is displayed only when the request succeeds, e.g. -3.1 shows as "-3.10" in
        // green.
        income = (Double) mDataIn;
        if (income < 0) {
            todayIncomeText.setTextColor(getResources().getColor(R.color.trends_green));
        } else {
            todayIncomeText.setTextColor(getResources().getColor(R.color.red));
        }
        // Set before post so this request's response reaches this handler.
        shumiSdkGetRealFundGatherService.setDataServiceCallback(new IShumiSdkOpenApiDataServiceHandler() {
            @Override
            public void onGetData(Object response, Object holder) {
                DecimalFormat df = new DecimalFormat("0.00");
                todayIncomeText.setText(df.format(income));
                // The list is cleared first so rows from an earlier refresh do not pile up; each
                // parsed item becomes one row.
                ShumiSdkTradeRealFundGatherBean bean = shumiSdkGetRealFundGatherService.getData(response);
                adapter.clear();
                adapter.addAll(bean.getItems());
                ptrFrame.refreshComplete();
            }

            @Override
            public void onGetError(int errorCode, String errorMsg, Throwable tr, Object holder) {
                String errMessage = "";
                try {
                    // errorMsg is read as JSON with a Message string; if parsing fails, errMessage
                    // stays empty.
                    errMessage = new JSONObject(errorMsg).getString("Message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only a user whose certify value is "1" sees the dialog; in every case the list
                // is cleared and the total reads 0.00.
                if (AccountUtils.getCurrentUser().getCertify().equals("1")) {
                    ShowMessageDialog.show(getActivity(), R.string.dialog_error_header, "", errMessage);
                }
                adapter.clear();
                todayIncomeText.setText("0.00");
                ptrFrame.refreshComplete();
            }
        });

        shumiSdkGetRealFundGatherService.post(null);
    }

    private void initPtrFrame(View view) {
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                try {
                    if (AccountUtils.isLoggedIn()) {
                        refresh();
                    } else {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        // Request code 10000 is matched in onActivityResult; the header is closed
                        // now because no load starts.
                        startActivityForResult(intent, 10000);
                        ptrFrame.refreshComplete();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (AccountsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean checkCanDoRefresh(
                    final PtrFrameLayout frame, final View content, final View header) {
                // Starts from the library's default check that the content is at its top, then
                // narrows it for pulls that begin inside the list.
                boolean returnValue = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

                // Last touch point, read from the frame's private field
                PointF ptLastMove = new PointF();
                try {
                    // Reads the private mPtLastMove field from the frame's superclass; if that
                    // fails, ptLastMove stays at (0, 0).
                    Field field = frame.getClass().getSuperclass().getDeclaredField("mPtLastMove");
                    field.setAccessible(true);

                    ptLastMove = (PointF) field.get(frame);
                } catch (Exception e) {

                }

                boolean isOnScollView = false;

                Rect scollViewRect = new Rect();
                int[] location = new int[2];
                listView.getDrawingRect(scollViewRect);
                listView.getLocationOnScreen(location);
                scollViewRect.offset(location[0], location[1]);
                // Shifting the list's drawing rect by its screen position puts it in the touch
                // point's coordinates, e.g. a 600-pixel-high list at screen y 300 covers y 300 to
                // 900, so a touch at y 500 counts as on the list.
                isOnScollView = scollViewRect.contains((int) ptLastMove.x, (int) ptLastMove.y);

                // A pull that starts on the list refreshes only when the first row is shown and
                // the list cannot scroll up; otherwise the gesture is left to the list.
                return returnValue && (!isOnScollView
                        || (listView.getFirstVisiblePosition() == 0
                        && !listView.canScrollVertically(-1)));

            }
        });

        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        // Refresh starts on release rather than as soon as the threshold is crossed, and the
        // header stays visible while the request runs.
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);
        // Starts the first load 150 ms after setup, without a user pull.
        ptrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrame.autoRefresh(true);
            }
        }, 150);
    }

    protected void refresh() throws IOException, AccountsException {
        loadIncome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login screen's request code restarts loading, and only if a user is now logged
        // in; resultCode is not checked.
        if (10000 == requestCode) {
            if (AccountUtils.isLoggedIn()) {
                ptrFrame.autoRefresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    static class DataAdapater extends ArrayAdapter<ShumiSdkTradeRealFundGatherBean.Item> {

        final YesterdayIncomeListFragment fragment;

        public DataAdapater(YesterdayIncomeListFragment fragment, Context context) {
            super(context, 0);
            this.fragment = fragment;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // A new row is inflated and its three text views are cached in a tag holder only when
            // no recycled view is given.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_quotes_yesterday_income, null);
                holder.dateText = (TextView) view.findViewById(R.id.date);
                holder.nameText = (TextView) view.findViewById(R.id.fund_name);
                holder.incomeText = (TextView) view.findViewById(R.id.income);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            ShumiSdkTradeRealFundGatherBean.Item item = getItem(position);

            holder.dateText.setText(ShumiSdkValueFormator.reformatDate(item.netValueDay));
            holder.nameText.setText(String.format("%s", item.fundSimpleName));
            DecimalFormat df = new DecimalFormat("0.00");

            // Uses the same color rule as the total, with two decimals, e.g. 0.5 shows as "0.50".
            if (item.todayHoldIncome < 0) {
                holder.incomeText.setTextColor(view.getResources().getColor(R.color.trends_green));
            } else {
                holder.incomeText.setTextColor(view.getResources().getColor(R.color.red));
            }
            holder.incomeText.setText(df.format(item.todayHoldIncome));
            return view;
        }

        /**
         * Every row is disabled, so rows show data but do not respond to taps.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        static class ViewHolder {
            TextView dateText;
            TextView nameText;
            TextView incomeText;
        }

    }

}
