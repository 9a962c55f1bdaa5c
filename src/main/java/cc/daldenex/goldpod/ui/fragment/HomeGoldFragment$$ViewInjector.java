/*
 * Binds HomeGoldFragment's view fields and click handlers from an inflated layout, and unbinds
 * them. inject looks up each view by id through the Finder, casts it to the field's type and
 * assigns it. Two views also get debounced listeners that call back into the fragment. reset nulls
 * the same eight fields that inject assigned.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.view.BannerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeGoldFragment$$ViewInjector {
  public static void inject(Finder finder, HomeGoldFragment fragment, Object source) {
    // findRequiredView fails if the id is missing from the layout; the quoted text names the field
    // or method for that failure message.
    fragment.ptrFrame = (PtrClassicFrameLayout) finder.findRequiredView(source, R.id.pfv_ptr_frame, "field 'mPtrFrame'");
    fragment.bannerView = (BannerView) finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    // view is reused for the two ids that need a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.btMakeMoney, "field 'btMakeMoney' and method 'onBtnMakeMoneyClick'");
    fragment.btMakeMoney = (Button) view;
    view.setOnClickListener(
      new HomeGoldFragment$$ViewInjector$1(fragment));
    fragment.productName = (TextView) finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    fragment.percentSevenDays = (TextView) finder.findRequiredView(source, R.id.percent_seven_days, "field 'percentSevenDays'");
    fragment.incomePerTenThousand = (TextView) finder.findRequiredView(source, R.id.income_per_tenthousand, "field 'incomePerTenThousand'");
    fragment.purchaseLimitMin = (TextView) finder.findRequiredView(source, R.id.purchase_limit_min, "field 'purchaseLimitMin'");
    fragment.purchasedMethod = (TextView) finder.findRequiredView(source, R.id.purchased_method, "field 'purchasedMethod'");
    // product_index only gets a listener and no field keeps it, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.product_index, "method 'onProductIndex1Click'");
    view.setOnClickListener(
      new HomeGoldFragment$$ViewInjector$2(fragment));
  }

  public static void reset(HomeGoldFragment fragment) {
    fragment.ptrFrame = null;
    fragment.bannerView = null;
    fragment.btMakeMoney = null;
    fragment.productName = null;
    fragment.percentSevenDays = null;
    fragment.incomePerTenThousand = null;
    fragment.purchaseLimitMin = null;
    fragment.purchasedMethod = null;
  }
}
