/*
 * Runs a withdrawal screen for one scene whose id arrives in mDataIn: it fetches the scene's
 * exchange records, spendable balance and maximum, shows them, then asks the bank-card data
 * service for the user's bound cards and fills a wheel inside a bottom popup. onCreate injects the
 * services, createView inflates and binds the views and builds the popup, and onViewCreated
 * installs the list adapter, starts loading and wires the listeners. A shared text watcher
 * re-checks the amount and the chosen card after every change and enables the button only for a
 * valid pair. Submitting sends the exchange request in the background and opens HomeMyBeanFragment
 * with the response.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.BeforeexVo;
import cc.daldenex.goldpod.domain.ExchangeVO;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.ui.adapter.AlternatingColorListAdapter;
import cc.daldenex.goldpod.ui.adapter.TextWatcherAdapter;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import com.shumi.sdk.data.service.openapi.IShumiSdkOpenApiDataServiceHandler;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeBindedBankCardBean;
import com.shumi.sdk.ext.data.service.ShumiSdkGetBindBankCardsDataService;
import com.squareup.picasso.Picasso;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import retrofit.RetrofitError;

public class BeforeExchangeFragment extends TitleBaseFragment {



	@InjectView(R.id.beforeexchangeList) protected ListView exchangeList;

	/**
	 * Holds the spendable balance; updateSubmitState parses its text as a decimal, so it must
	 * contain a plain number.
	 */
	@InjectView(R.id.before_gold) protected TextView	goldBalanceView;

	@InjectView(R.id.beforeexchange_putin) protected EditText amountInput;

	/**
	 * A TextView standing in for a spinner: its text is the placeholder "银行卡" until a card is
	 * picked on the wheel, and updateSubmitState compares against that exact string.
	 */
	@InjectView(R.id.beforeexchange_spinner) protected TextView bankSpinner;

	@InjectView(R.id.button_exchange) protected Button	exchangeButton;
	@InjectView(R.id.beforeexchange_frame) protected FrameLayout	bankFrame;

	/**
	 * Filled by Injector.inject in onCreate and used to build a finance platform service for each
	 * request.
	 */
	@Inject protected GodPodServiceProvider	serviceProvider;

	@Inject protected ShumiSdkGetBindBankCardsDataService shumiSdkGetBindBankCardsDataService;

	public
	BeforeExchangeFragment(){

	}


	/**
	 * Written on the background thread in loadExchangeInfo and read only afterwards in onSuccess.
	 */
	BeforeexVo<ExchangeVO>		exchangeData;
	BeforeExchangeFragment.DataAdapater	exchangeAdapter;
	/**
	 * Set by the wheel listener and read by submitExchange; it stays null until the user moves the
	 * wheel past the prompt row.
	 */
	ShumiSdkTradeBindedBankCardBean.Item	selectedBankCard;
	/**
	 * Result of exchangeToBankCard, handed to HomeMyBeanFragment by onSuccess.
	 */
	RestResponse<Object>		exchangeResponse;
	/**
	 * Set in the SDK callback; while it is null submitExchange sends nothing.
	 */
	ShumiSdkTradeBindedBankCardBean	bankCardData;
	@InjectView(R.id.containerView) View	containerView;
	//弹出窗口
	PopupWindow			popupWindow;
	UserVo	user;
	/**
	 * Inflated once in createView; loadExchangeInfo finds the bank wheel inside it.
	 */
	View			popupView;
	@Override
	protected View createView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.fragment_beforexchange, parent, false);
		setHeaderTitle("红包取现");
		ButterKnife.inject(this, view);
		popupView = layoutInflater.inflate(R.layout.goods_pop_buy_layout,null);
		// The background drawable together with outside-touchable and focusable lets a touch
		// outside the popup dismiss it, and the dismiss listener then puts the window alpha back
		// to 1.0.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override public void onDismiss() {
				WindowManager.LayoutParams lp=getActivity().getWindow().getAttributes();
				lp.alpha =1.0f;
				getActivity().getWindow().setAttributes(lp);
			}
		});
		return view;
	}
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before onViewCreated, where the injected services are first used.
		Injector.inject(this);
	}
	/**
	 * One watcher is shared by the amount input and the bank spinner, so either change
	 * re-evaluates the button.
	 */
	private final TextWatcher textWatcher = createTextWatcher();
	private TextWatcher createTextWatcher() {
		return new TextWatcherAdapter() {
			@Override public void afterTextChanged(Editable s) {
				updateSubmitState();
			}
		};
	}
	/**
	 * Enables the button only when a card is chosen and 0 < amount <= balance: with balance
	 * "100.00", input "50" enables it, while "0", "150" or the placeholder card text disable it.
	 */
	final void updateSubmitState() {
		String value = String.valueOf(amountInput.getText());
		// Empty input, or a lone decimal point, is parsed as "0", so the button is disabled instead
		// of failing to parse.
		if(value==null||"".equals(value)||".".equals(value)){
			value = "0";
		}
		// Any other unparsable input, such as "1.2.3", makes new BigDecimal throw.
		BigDecimal amount = new BigDecimal(value);
		BigDecimal balance = new BigDecimal(String.valueOf(goldBalanceView.getText()));
		if(!bankSpinner.getText().toString().equals("银行卡") && amountInput.length() > 0 && amount.compareTo(BigDecimal.ZERO)==1&&amount.compareTo(balance)<=0){
			exchangeButton.setEnabled(true);
		}else{
			exchangeButton.setEnabled(false);
		}
	}
	/**
	 * The list starts empty and loadExchangeInfo fills it later.
	 */
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		exchangeAdapter = new DataAdapater(getActivity().getLayoutInflater(), Collections.EMPTY_LIST);
		exchangeList.setAdapter(exchangeAdapter);

		// loadExchangeInfo only starts an async task, so the checked exceptions declared by
		// loadData are merely printed here.
		try {
			loadData();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (AccountsException e) {
			e.printStackTrace();
		}

		exchangeButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				submitExchange();
			}
		});
		bankSpinner.addTextChangedListener(textWatcher);
		amountInput.addTextChangedListener(textWatcher);
	}

	/**
	 * In the background it reads the chosen card's name, number and serial, the scene id, the
	 * typed amount and the current user's phone, and calls exchangeToBankCard; onSuccess runs only
	 * after that call returns.
	 */
	final void submitExchange() {
		new SafeAsyncTask<Boolean>() {
			@Override
			public Boolean call() {
				// The button is enabled only with a card chosen, but this check still stops the
				// request when the card list never arrived or the placeholder is showing.
				if(bankCardData==null || bankSpinner.getText().toString().equals("银行卡")){
					return true;
				}
				String bankName =  selectedBankCard.BankName;
				String cardNumber =  selectedBankCard.No;
				String bankCode  =  selectedBankCard.BankSerial;
				// mDataIn must hold the exchange scene's id as a String; both requests cast it.
				String sceneId = (String) mDataIn;
				String amount  = amountInput.getText().toString();
				user  = AccountUtils.getCurrentUser();
				String mobilePhoneNo= user.getMobilePhoneNo();
				exchangeResponse = serviceProvider.createFinancePlatformService(getActivity()).exchangeToBankCard(sceneId,bankName,bankCode,cardNumber,mobilePhoneNo,amount);
					return true;
			}

			@Override protected void onSuccess(Boolean v) {
				getContext().goToFragment(HomeMyBeanFragment.class, exchangeResponse);
			}
			// Only RetrofitError shows the network dialog; any other failure produces no message.
			@Override
			protected void onThrowable(Throwable error){
				if(error instanceof RetrofitError){
					ShowMessageDialog.show(BeforeExchangeFragment.this.getActivity(), 1000, R.string.title_bar_hint, "网络异常", "请稍后再试!");
				}
			}

			@Override
			protected void onPreExecute() {

			}

		}.execute();
	}

	protected void loadData() throws IOException, AccountsException {
		loadExchangeInfo();
	}

	/**
	 * Order matters: onPreExecute wires the bank frame to toggle the popup, call fetches the scene
	 * data, and onSuccess fills the list, balance and hint before posting the bank-card request,
	 * whose callback fills the wheel.
	 */
	private void loadExchangeInfo() {
		new SafeAsyncTask<Boolean>() {

			@Override public Boolean call() {
				String sceneId = (String) mDataIn;
				exchangeData = serviceProvider
						.createFinancePlatformService(getActivity()).fetchBeforeExchange(sceneId).getValue();
				return true;
			}
			@Override protected void onSuccess(Boolean v) {
				if(exchangeData!=null){
					exchangeAdapter.setItems(exchangeData.getList());
					goldBalanceView.setText(exchangeData.getCanPayed());

					amountInput.setHint("本次最多取现"+exchangeData.getMaxPayed()+"元");

					// bank wheel inside the popup
					final WheelView wheelView = (WheelView) popupView.findViewById(R.id.bank_wheel);
							shumiSdkGetBindBankCardsDataService.setDataServiceCallback(new IShumiSdkOpenApiDataServiceHandler() {
								@Override public void onGetData(Object requestData, Object cbData) {

									bankCardData = shumiSdkGetBindBankCardsDataService.getData(requestData);
									if (bankCardData != null) {
										final List<ShumiSdkTradeBindedBankCardBean.Item> bankCardList = bankCardData.mBindedBankCard;

										// creating data
										final String bankNames[] = new String[bankCardList.size() + 1];
										bankNames[0] = "请选择银行";
										for (int i = 0; i < bankCardList.size(); i++) {
											ShumiSdkTradeBindedBankCardBean.Item bankCard = bankCardList.get(i);

											// Shows only the last four characters of the card
											// number, for example "...1234" becomes "****1234",
											// followed by the status text in brackets.
											bankNames[i + 1] = bankCard.BankName + "  ****" + bankCard.No.substring(bankCard.No.length() - 4)
													+ "(" + bankCard.StatusToCN + ")";
										}

										// Connecting wheel view with data
										wheelView.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), bankNames));

										wheelView.setVisibleItems(7);
										wheelView.addChangingListener(new OnWheelChangedListener() {
											@Override
											public void onChanged(WheelView wheel, int oldValue, int newValue){
												// Going back to the prompt row restores the
												// placeholder text, which the watcher turns into a
												// disabled button; selectedBankCard keeps its last
												// value.
												if(wheelView.getCurrentItem()==0){
													bankSpinner.setText("银行卡");
												}else if(wheelView.getCurrentItem()>0){
													selectedBankCard = bankCardList.get(wheelView.getCurrentItem() - 1);
													bankSpinner.setText(bankNames[wheelView.getCurrentItem()]);
												}
											}
										});

									}
								}

								@Override public void onGetError(int requestCode, String errorString, Throwable cause, Object cbData) {
									ShowMessageDialog.show(BeforeExchangeFragment.this.getActivity(), 1000, R.string.title_bar_hint, "网络异常", "请稍后再试!");
								}
							});
							  // Starts the card request; the result comes back through onGetData
							  // or onGetError registered just above.
							  shumiSdkGetBindBankCardsDataService.post(null);

				}
			}
			@Override
			protected void onThrowable(Throwable error){
				if(error instanceof RetrofitError){
					ShowMessageDialog.show(BeforeExchangeFragment.this.getActivity(), 1000, R.string.title_bar_hint, "网络异常", "请稍后再试!");
				}
			}
			@Override
			protected void onPreExecute() {
				bankFrame.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						// A second tap closes the popup; otherwise the keyboard is hidden first so
						// the popup is not drawn under it, then it is shown at the bottom of
						// containerView.
						if(popupWindow.isShowing()){
							popupWindow.dismiss();
						}else{
							getContext().hideKeyboardForCurrentFocus();
							popupWindow.setAnimationStyle(R.style.AnimBottom);
							popupWindow.update();
							popupWindow.showAtLocation(containerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
						}
					}
				});
			}
		}.execute();
	}



	/**
	 * Fills each list row from an ExchangeVO; the order of getViewIds sets the slot indexes used
	 * in bindItem.
	 */
	private
	class DataAdapater extends AlternatingColorListAdapter<ExchangeVO> {

		public DataAdapater(LayoutInflater layoutInflater, List<ExchangeVO> data) {
			super(R.layout.list_item_beforeexchange, layoutInflater, data);
		}


		@Override protected int[] getViewIds() {
			return new int[] {
					R.id.imageView,
					R.id.title,
					R.id.detail,
					R.id.time
			};
		}

		@Override protected void bindItem(int position, ExchangeVO item) {
			// Picasso loads the logo URL into slot 0, the ImageView; slots 1 to 3 take title,
			// detail and creation time.
			Picasso.with(getContext())
					.load(item.getLogo())
					.into(imageAt(0));
			setTextAt(1, item.getTitle());
			setTextAt(2, item.getDetail());
			setTextAt(3, item.getCreateTime());
		}
	}

	/**
	 * Hides the keyboard so it does not stay open after the screen is left.
	 */
	@Override public void onStop() {
		super.onStop();
		getContext().hideKeyboardForCurrentFocus();
	}
}
