/*
 * Handles a bank row's purchase button. The fund comes from the button's tag, which getView resets
 * on every bind, so a recycled row buys the fund it now shows. A purchase parameter is built from
 * the fund's code and name and passed to ShumiSdkTradingHelper.purchase. Any exception is printed
 * and swallowed.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import cc.daldenex.goldpod.util.ShumiSdkTradingHelper;

import com.shumi.sdk.data.param.trade.general.ShumiSdkPurchaseFundParam;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeFundSharesBean;

class FundDetailFragment$BankInfoDataAdapater$1 implements View.OnClickListener {
	final FundDetailFragment$BankInfoDataAdapater adapter;

	FundDetailFragment$BankInfoDataAdapater$1(FundDetailFragment$BankInfoDataAdapater adapterVal){
		adapter = adapterVal;
	}

	@Override
	public void onClick(View v) {
		ShumiSdkTradeFundSharesBean.Item item = (ShumiSdkTradeFundSharesBean.Item) v.getTag();

		try {
			ShumiSdkPurchaseFundParam fundParam = new ShumiSdkPurchaseFundParam();
			fundParam.setParam("P", item.FundCode, item.FundName);
			ShumiSdkTradingHelper.purchase(adapter.fragment, fundParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
