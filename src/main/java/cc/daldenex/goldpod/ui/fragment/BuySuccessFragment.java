/*
 * Shows a purchase confirmation: createView inflates the layout and binds the views, then
 * onActivityCreated starts loader 0, whose onCreateLoader fills the amount and fund text from the
 * map in mDataIn and wires the two buttons. onCreateLoader returns null, so no loading takes place
 * and the loader callbacks serve only as a hook that runs once the views exist. Both buttons go to
 * HomeFragment, with argument 2 or 3.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Map;

public class BuySuccessFragment extends TitleBaseFragment implements
		LoaderManager.LoaderCallbacks<String>{

	@InjectView(R.id.applySum)	protected TextView applySumView;
	@InjectView(R.id.fundCode)	protected TextView fundCodeView;
	@InjectView(R.id.next_apply)	protected Button nextApplyButton;
	@InjectView(R.id.next_wealth)	protected Button nextWealthButton;
	@Override
	public Loader<String> onCreateLoader(int id, Bundle args) {
		// mDataIn must be a Map of strings with keys applySum, fundCode and fundName; a missing
		// fundCode or fundName shows up as "null" through string concatenation.
		final Map<String,String> trade = (Map<String, String>) mDataIn;
		applySumView.setText(trade.get("applySum"));
		fundCodeView.setText(trade.get("fundCode") +"(" + trade.get("fundName") + ")");

		nextApplyButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				getContext().goToFragment(HomeFragment.class, 2);
			}
		});

		nextWealthButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				getContext().goToFragment(HomeFragment.class, 3);
			}
		});

		return null;
	}
	@Override public void onLoadFinished(Loader<String> loader, String data) {

	}
	@Override public void onLoaderReset(Loader<String> loader) {

	}
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Injector.inject(this);
	}
	@Override
	protected View createView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.fragment_buysuccess, parent, false);
		ButterKnife.inject(this, view);
		setHeaderTitle("申购成功");
		return view;
	}
	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after createView, so the views bound there are ready when onCreateLoader uses them.
		getLoaderManager().initLoader(0, null, this);
	}

}
