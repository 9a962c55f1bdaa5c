/*
 * Home screen fragment that shows a banner of activities and one featured fund, refreshed by
 * pulling down. onCreate injects the service fields, and createView inflates the layout and binds
 * its views. onViewCreated reapplies a fund or banner adapter kept from an earlier view, then
 * wires pull-to-refresh, which loads automatically when no fund is held. A refresh runs a
 * background task that fills fund and the banner adapter, and bindFund copies the fund onto the
 * text views and records its code. The button and product area push DetailFinanceFragment with
 * that code, and a banner tap starts a share lookup.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.Constants;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.domain.ActivityVo;
import cc.daldenex.goldpod.domain.FundVo;
import cc.daldenex.goldpod.domain.ShareVo;
import cc.daldenex.goldpod.ui.adapter.ImagePageAdapter;
import cc.daldenex.goldpod.ui.view.BannerView;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.app.CubeFragmentActivity;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.IOException;

import javax.inject.Inject;

public class HomeGoldFragment extends CubeFragment {

    @Inject protected GodPodServiceProvider serviceProvider;
    @Inject FinancePlatformService financePlatformService;

    /**
     * Set only by bindFund; it stays null until a fund has been bound, which keeps both detail
     * clicks inert before the first load.
     */
    private String productCode;
    protected Button btMakeMoney;
    protected TextView productName;
    protected TextView percentSevenDays;
    protected TextView incomePerTenThousand;
    protected TextView purchaseLimitMin;
    protected TextView purchasedMethod;
    protected BannerView bannerView;
    protected PtrClassicFrameLayout ptrFrame;
    /**
     * fund and bannerAdapter belong to the fragment rather than to its view, so onViewCreated can
     * reapply them to a recreated view.
     */
    FundVo fund;
    ImagePageAdapter<ActivityVo> bannerAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before any view exists, so both service fields are set by the time a
        // refresh can start from onViewCreated.
        Injector.inject(this);
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        Ln.debug("TAG", "HomeGoldFragment onViewCreated");
        // A fund from an earlier load is bound at once, so the new view shows it without waiting
        // for a reload.
        if (fund != null) {
            bindFund(fund);
        }

        // On a first view the adapter starts empty and is not yet given to bannerView.
        // HomeGoldFragment$2 sets its items and attaches it in onFinally.
        if (bannerAdapter != null) {
            bannerView.setBannerAdapter(bannerAdapter);
        } else {
            bannerAdapter = new ImagePageAdapter<ActivityVo>(this);
            bannerAdapter.setListener(new HomeGoldFragment$1(this));
        }

        initPullRefresh(contentView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_v2, container, false);
        // Must run before onViewCreated, which uses bannerView and ptrFrame through the fields
        // this fills.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

//--------------action----------------
    SafeAsyncTask shareTask;
    /**
     * Holds the ShareVo from the last successful share lookup.
     */
    ShareVo share;
    private void loadData() {
        new HomeGoldFragment$2(this).execute();
    }

    private void initPullRefresh(View rootView) {
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new HomeGoldFragment$3(this));

        // These values tune the drag resistance, the pull distance relative to header height, and
        // the close timings. Keeping the header shown holds it open until the load task calls
        // refreshComplete.
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);

        // The automatic refresh only happens when no fund is held yet, so a recreated view that
        // already has data does not reload. It starts 150 ms after posting.
        if (fund == null) {
            ptrFrame.postDelayed(new HomeGoldFragment$4(this), 150);
        }

    }

    /**
     * The declared IOException and AccountsException are why the pull handler wraps this call in
     * try/catch.
     */
    protected void refresh() throws IOException, AccountsException {
        Ln.verbose("start update date");
        loadData();
        Ln.verbose("update date end...");
    }

    public void onMakeMoneyClick() {
        Ln.info("btMakeMoney clicked");
        CubeFragmentActivity context = getContext();
        Ln.info("-----" + productCode + "-----");
        // Checking for both null and empty makes taps before any bindFund do nothing.
        if ((productCode != null) && (!"".equals(productCode))) {
            context.pushFragmentToBackStack(DetailFinanceFragment.class, productCode);
        }
    }

    /**
     * Same behaviour as onMakeMoneyClick: both open the details for the fund currently bound.
     */
    public void onProductIndexClick() {
        Ln.info("product_index clicked");
        CubeFragmentActivity context = getContext();
        Ln.info("-----" + productCode + "-----");
        if ((productCode != null) && (!"".equals(productCode))) {
            context.pushFragmentToBackStack(DetailFinanceFragment.class, productCode);
        }
    }

    void openActivity(ActivityVo item) {
        // The running task is kept in shareTask until its onFinally sets the field back to null.
        shareTask = new HomeGoldFragment$5(this, item);
        shareTask.execute();
    }

    void bindFund(FundVo fund) {
        productName.setText(fund.getName());
        // The last character of the formatted text is dropped before display; for example, a
        // six-character result shows its first five. An empty formatted result would make
        // substring throw.
        String seventdays = Constants.percentFormat.format(fund.getSevenDaysIncome());
        percentSevenDays.setText(seventdays.substring(0, seventdays.length() - 1));
        incomePerTenThousand.setText(fund.getMillionIncome());
        purchaseLimitMin.setText(fund.getPurchasedAmount());
        purchasedMethod.setText(fund.getPurchasedMethod());
        // Recording the code here ties both detail clicks to the fund now on screen.
        productCode = fund.getCode();
    }
}
