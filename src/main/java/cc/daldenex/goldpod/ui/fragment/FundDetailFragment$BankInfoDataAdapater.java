/*
 * Adapter for the bank list, with one row for each share holding of the shown fund; the shares
 * handler fills it. getView inflates a row once, caches its views in a ViewHolder stored as the
 * row's tag, and attaches one purchase listener and one redeem listener to each inflated row. Each
 * bind writes the usable share, the bank logo and the masked account. It also retags both buttons
 * with the current item, so the reused listeners act on the item the row now shows.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.daldenex.goldpod.R;

import com.shumi.sdk.ext.data.bean.ShumiSdkTradeFundSharesBean;

import java.text.DecimalFormat;

class FundDetailFragment$BankInfoDataAdapater extends ArrayAdapter<ShumiSdkTradeFundSharesBean.Item> {
	final FundDetailFragment fragment;

	public FundDetailFragment$BankInfoDataAdapater(FundDetailFragment fragmentVal, Context context) {
		// The resource id is 0 because getView inflates its own row layout and never uses
		// ArrayAdapter's default view.
		super(context, 0);
		fragment = fragmentVal;	
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FundDetailFragment$BankInfoDataAdapater$ViewHolder holder = null;
		if (null == convertView) {
			holder = new FundDetailFragment$BankInfoDataAdapater$ViewHolder(this);
			// With a null root, the layout_ attributes on the row root in XML are not applied as
			// layout params.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.fund_hold_bank_metaitem, null);

			holder.shareText = (TextView) convertView.findViewById(R.id.bank_share);

			holder.bankLogo = (ImageView) convertView.findViewById(R.id.bank_logo);

			holder.bankAccountText = (TextView) convertView.findViewById(R.id.bank_account);

			holder.purchaseButton = (Button) convertView.findViewById(R.id.purchase_button);
			holder.purchaseButton.setOnClickListener(new FundDetailFragment$BankInfoDataAdapater$1(this));


			holder.redeemButton = (Button) convertView.findViewById(R.id.redeem_button);
			holder.redeemButton.setOnClickListener(new FundDetailFragment$BankInfoDataAdapater$2(this));

			convertView.setTag(holder);
		} else {
			holder = (FundDetailFragment$BankInfoDataAdapater$ViewHolder)convertView.getTag();
		}

		ShumiSdkTradeFundSharesBean.Item item = getItem(position);

		DecimalFormat format = new DecimalFormat("0.00");
		// Formats to two decimals, so 1500 usable shares show as 1500.00 followed by a fixed
		// suffix.
		holder.shareText.setText(format.format(item.UsableRemainShare) + "份");
		// bank logo by bank serial number
		switch (item.BankSerial) {
			// An unlisted serial shows no logo. A null serial throws in this string switch.
			case "002":
				holder.bankLogo.setImageResource(R.drawable.industrial_bank_logo);
				break;
			case "003":
				holder.bankLogo.setImageResource(R.drawable.ccb_logo);
				break;
			case "005":
				holder.bankLogo.setImageResource(R.drawable.abc_logo);
				break;
			case "006":
				holder.bankLogo.setImageResource(R.drawable.boc_logo);
				break;
			case "007":
				holder.bankLogo.setImageResource(R.drawable.comm_logo);
				break;
			case "009":
				holder.bankLogo.setImageResource(R.drawable.citic_logo);
				break;
			case "011":
				holder.bankLogo.setImageResource(R.drawable.cmb_logo);
				break;
			case "014":
				holder.bankLogo.setImageResource(R.drawable.cmbc_logo);
				break;
			case "920":
				holder.bankLogo.setImageResource(R.drawable.spbank_logo);
				break;
			default:
				// Clearing the image keeps a recycled row from showing the previous item's logo.
				holder.bankLogo.setImageDrawable(null);
				break;
		}

		// Builds the masked account text from a fixed prefix, the account value and a closing
		// parenthesis.
		holder.bankAccountText.setText(String.format("%s%s%s", "尾号(****", item.BankAccount, ")"));
		holder.redeemButton.setTag(item);
		holder.purchaseButton.setTag(item);

		return convertView;
	}
}
