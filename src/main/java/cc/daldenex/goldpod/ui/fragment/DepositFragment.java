/*
 * Shows an earnings estimate for the fund passed in mDataIn. Injection happens in onCreate and
 * view binding in createView; onActivityCreated then starts loader 0, whose load fetches the
 * current interest rate through the injected service provider. onLoadFinished stores that rate and
 * only then wires the calculate button. Each click reads the amount and the day count and writes
 * two estimates, one from the fund's seven-day figure and one from the fetched rate, both with the
 * same 360-day formula.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.FundVo;
import cc.daldenex.goldpod.ui.ThrowableLoader;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.inject.Inject;

public class DepositFragment extends TitleBaseFragment implements
		LoaderCallbacks<String> {

	protected EditText amountInput;

	protected EditText deadlineInput;

	protected Button calculateButton;

	protected TextView productEarningsView;

	protected TextView earningsView;

	@Inject
	protected GodPodServiceProvider serviceProvider;

	FundVo fund;

	String incomeRate;

	@Override
	public Loader<String> onCreateLoader(int id, Bundle args) {
		// The anonymous loader takes its result from loadRate, and the rate string it yields
		// reaches onLoadFinished.
		return new ThrowableLoader<String>(getActivity(), incomeRate) {
			@Override
			public String load() {
				return loadRate();
			}
		};
	}

	@Override
	public void onLoadFinished(Loader<String> loader, String rate) {
		this.incomeRate = rate;
		// Both result views start at zero each time a rate arrives, replacing any earlier
		// estimate.
		this.productEarningsView.setText("0.00元");
		this.earningsView.setText("0.00元");
		this.calculateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String input = amountInput.getText().toString().trim();
				String deadline = deadlineInput.getText().toString().trim();

				// Blank fields become "0" because BigDecimal rejects an empty string, so a blank
				// amount or day count gives 0.00.
				input = "".equals(input) ? "0" : input;
				deadline = "".equals(deadline) ? "0" : deadline;

				DecimalFormat df = new DecimalFormat("0.00");

				BigDecimal inputDec = new BigDecimal(input);

				BigDecimal deadlineDec = new BigDecimal(deadline);

				// 7日年化预计收益
				BigDecimal sevenDayIncome = new BigDecimal(fund
						.getSevenDaysIncome());
				BigDecimal year = new BigDecimal(360);
				// Estimate is amount × days × rate / 360, rounded half up to two decimals. For
				// example, 10000 × 30 × 0.04 = 12000.00, and 12000.00 / 360 = 33.33.
				BigDecimal proSum = inputDec.multiply(deadlineDec)
						.multiply(sevenDayIncome).divide(year, 2, BigDecimal.ROUND_HALF_UP);

				productEarningsView.setText(df.format(proSum) + "元");

				// 客户年化预计收益
				BigDecimal rateDec = new BigDecimal(incomeRate);
				// The same formula runs with the fetched rate: an amount of 5000 for 90 days at
				// 0.035 gives 15750, and 15750 divided by 360 is 43.75.
				BigDecimal sum = inputDec.multiply(deadlineDec)
						.multiply(rateDec).divide(year, 2, BigDecimal.ROUND_HALF_UP);

				earningsView.setText(df.format(sum) + "元");
			}
		});
	}

	@Override
	public void onLoaderReset(Loader<String> loader) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection here fills serviceProvider, which loadRate needs once the loader starts.
		Injector.inject(this);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_deposit, container, false);

		ButterKnife.inject(this, view);

		// mDataIn must hold a FundVo; its name feeds the title and its seven-day figure feeds
		// every calculation.
		fund = (FundVo) this.mDataIn;

		this.setHeaderTitle("\"" + fund.getName() + "\"预估收益");

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		this.getLoaderManager().initLoader(0, null, this);

		// 启动键盘
		amountInput.requestFocus();
		InputMethodManager imm = (InputMethodManager) amountInput.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Focusing the amount field and toggling the soft input opens the keyboard so typing can
		// start at once.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	final String loadRate() {
		// Runs on the loader's load path: it builds a finance service for the activity, fetches
		// the current interest and returns its value string.
		return serviceProvider.createFinancePlatformService(getActivity()).fetchCurrentInterest().getValue();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Hides the keyboard opened in onActivityCreated once the fragment stops.
		this.getContext().hideKeyboardForCurrentFocus();
	}

}
