/*
 * Caches one bank row's child views so that getView can rebind a recycled row without new
 * findViewById lookups; the adapter stores it as the row view's tag.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class FundDetailFragment$BankInfoDataAdapater$ViewHolder {
	final FundDetailFragment$BankInfoDataAdapater adapter;

	FundDetailFragment$BankInfoDataAdapater$ViewHolder(FundDetailFragment$BankInfoDataAdapater adapterVal){
		adapter = adapterVal;
	}
	TextView shareText;
	ImageView bankLogo;
	TextView bankAccountText;
	Button purchaseButton;
	Button redeemButton;
}
