/*
 * Home wealth screen showing today's income, total income and holding value from a holdings
 * request, a fund list from a fund-gather request, and a bean count and sign-in state from the
 * finance service. onCreate injects dependencies and registers the fragment as the callback of
 * both SDK services. createView inflates and binds the views and sets the click listeners, and
 * onViewCreated configures pull-to-refresh, which starts an automatic refresh 150 ms later. Each
 * refresh goes through refreshData, which sizes loadLatch by the number of loads that will report.
 * Results come back through onGetData, onGetError and SafeAsyncTask callbacks, and clicks push
 * other fragments onto the activity's back stack.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.authenticator.LoginActivity;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.MybeanpodVO;
import cc.daldenex.goldpod.events.AnimFinishEvent;
import cc.daldenex.goldpod.ui.adapter.AlternatingColorListAdapter;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import com.shumi.sdk.data.service.openapi.IShumiSdkOpenApiDataServiceHandler;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeRealFundGatherBean;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeRealHoldBean;
import com.shumi.sdk.ext.data.service.ShumiSdkGetRealFundGatherService;
import com.shumi.sdk.ext.data.service.ShumiSdkGetRealHoldService;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.app.CubeFragmentActivity;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

public class HomeWealthFragment extends CubeFragment implements AdapterView.OnItemClickListener, IShumiSdkOpenApiDataServiceHandler {
	@InjectView(R.id.home_wealth_today_income)
	protected TextView todayIncomeText; // 今日收益
	@InjectView(R.id.home_wealth_total_income)
	protected TextView totalIncomeText; // 累计收益
	@InjectView(R.id.home_wealth_hold_city_value)
	protected TextView holdCityValueText;
	@InjectView(R.id.ptr_frame)
	protected PtrClassicFrameLayout ptrFrame;
	@InjectView(R.id.home_wealth_list)
	protected ListView dataList;
	@InjectView(R.id.tradeRecord)
	protected TextView tradeRecordTextView; // 交易记录
	@InjectView(R.id.totalIncome)
	protected LinearLayout totalIncomeLayout;
	@InjectView(R.id.my_bean_linear_layout)
	protected LinearLayout myBeanLayout; // 我的金豆
	@InjectView(R.id.yesterdayIncome)
	protected LinearLayout yesterdayIncomeLayout; // 昨日收益
	@InjectView(R.id.mybean_num)
	protected TextView myBeanNumText; // 金豆数量
	@InjectView(R.id.sign_button)
	protected ImageButton signButton; // 签到按钮
    @InjectView(R.id.sign_label_detail)
    protected TextView signLabelDetail;
	@Inject
	protected Bus eventBus;

	@Inject
	protected GodPodServiceProvider serviceProvider;
	@Inject
	protected ShumiSdkGetRealHoldService shumiSdkGetRealHoldService;
	@Inject
	protected ShumiSdkGetRealFundGatherService shumiSdkGetRealFundGatherService;
	/**
	 * Created in createView with an empty list; onGetData and onGetError replace its items.
	 */
	private DataAdapater dataAdapter;
	CubeFragmentActivity activity;

	/**
	 * Recreated by every refreshData call; its count is the number of loads that still have to
	 * report.
	 */
	CountDownLatch loadLatch;
	private ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
	/**
	 * Written on a background thread by loadMyBeanInfo and read in that task's updateView.
	 */
	MybeanpodVO myBean;
	/**
	 * Stays null until the first successful holdings response, so the income click listeners fall
	 * back to 0.
	 */
	ShumiSdkTradeRealHoldBean holdBean;
	/**
	 * Set by loadMyBeanInfo's updateView and read in its onFinally to choose which click listeners
	 * to install.
	 */
	boolean rewardAvailable = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupPtrFrame(view);
	}

	/**
	 * Both services report to this fragment, and onGetData and onGetError tell them apart by
	 * comparing holder with each service field; this must run after Injector.inject, since the
	 * fields are null until then.
	 */
	public void registerCallbacks() {
		shumiSdkGetRealHoldService.setDataServiceCallback(this);
		shumiSdkGetRealFundGatherService.setDataServiceCallback(this);
	}

	public void refreshData() {
		// A certify value of "1" means three loads report: holdings, fund gather and bean info.
		// Any other value means only bean info, so the count is 1. Example: a certified user whose
		// holdings request succeeds and whose fund request fails still reaches 0 once the bean
		// task finishes.
		if (AccountUtils.getCurrentUser().getCertify().equals("1")) {
			loadLatch = new CountDownLatch(3);
			shumiSdkGetRealHoldService.cancel();
			shumiSdkGetRealHoldService.get(null);
			shumiSdkGetRealFundGatherService.cancel();
			shumiSdkGetRealFundGatherService.get(null);
		} else {
			loadLatch = new CountDownLatch(1);
		}
		loadMyBeanInfo();

		executor.submit(
				new Runnable() {
					@Override
					public void run() {
						try {
							loadLatch.await();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
		);
		// Called as soon as the loads have been started rather than when they finish, so the
		// header closes while data may still be arriving.
		ptrFrame.refreshComplete();
	}

	private void setupPtrFrame(View view) {
		ptrFrame.setLastUpdateTimeRelateObject(this);
		ptrFrame.setPtrHandler(
				new PtrHandler() {
					@Override
					public void onRefreshBegin(PtrFrameLayout frame) {
						// Without a login, LoginActivity opens with request code 10000, which
						// onActivityResult checks; the header closes at once because no load
						// starts.
						if (AccountUtils.isLoggedIn()) {
							refreshData();
						} else {
							Intent intent = new Intent(HomeWealthFragment.this.getContext(), LoginActivity.class);
							startActivityForResult(intent, 10000);
							ptrFrame.refreshComplete();
						}
					}

					@Override
					public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
						// The last touch point is read by reflection from the private mPtLastMove
						// field in the superclass of the frame's class; if that lookup fails,
						// lastMove stays at (0,0).
						boolean checkContentCanBePulledDown = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
						PointF lastMove = new PointF();
						try {
							Field ptLastMove = frame.getClass().getSuperclass().getDeclaredField("mPtLastMove");
							ptLastMove.setAccessible(true);
							lastMove = (PointF) ptLastMove.get(frame);
						} catch (Exception e) {
						}

						// The list's drawing rect is shifted into screen coordinates. Example: a
						// list at screen (0,300) with drawing rect (0,0,1080,1200) becomes
						// (0,300,1080,1500), so a touch at y=200 counts as outside it.
						Rect rect = new Rect();
						int[] location = new int[2];
						dataList.getDrawingRect(rect);
						dataList.getLocationOnScreen(location);
						rect.offset(location[0], location[1]);
						boolean contains = rect.contains((int) lastMove.x, (int) lastMove.y);

						// Refresh is allowed when the content can be pulled down and either the
						// touch lies outside the list or the list is at its top; a pull that
						// starts over a list scrolled down scrolls the list instead.
						return checkContentCanBePulledDown &&
										(!contains ||
												(dataList.getFirstVisiblePosition() == 0 &&
														!dataList.canScrollVertically(-1)));
					}
				}
		);
		// With setPullToRefresh(false), refresh starts when the finger is released past 1.2 times
		// the header height, and the header stays visible while refreshing.
		ptrFrame.setResistance(1.7f);
		ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrFrame.setDurationToClose(200);
		ptrFrame.setDurationToCloseHeader(1000);
		ptrFrame.setPullToRefresh(false);
		ptrFrame.setKeepHeaderWhenRefresh(true);
		// Posting with a delay runs the automatic refresh on the UI thread once setup has
		// returned; it goes through onRefreshBegin, so the login check still applies.
		ptrFrame.postDelayed(
				new Runnable() {
					@Override
					public void run() {
						ptrFrame.autoRefresh(true);
					}
				}, 150);
	}

	@Override
	public void onGetData(Object response, Object holder) {
		if (holder == shumiSdkGetRealHoldService) {
			// The latch is counted down before the response is parsed. The "0.00" format always
			// shows two decimals and no grouping, so 1234.5 is shown as "1234.50".
			loadLatch.countDown();
			holdBean = shumiSdkGetRealHoldService.getData(response);
			DecimalFormat df = new DecimalFormat("0.00");
			todayIncomeText.setText(df.format(holdBean.todayIncome));
			totalIncomeText.setText(df.format(holdBean.holdIncome));
			holdCityValueText.setText(df.format(holdBean.holdCityValue));
		} else if (holder == shumiSdkGetRealFundGatherService) {
			loadLatch.countDown();
			ShumiSdkTradeRealFundGatherBean result = shumiSdkGetRealFundGatherService.getData(response);
			dataAdapter.setItems(result.getItems());
		}
	}

	/**
	 * Both services share this handler. It shows one dialog for each failing request, then writes
	 * zeros or an empty list for the failed source.
	 */
	@Override
	public void onGetError(int errorCode, String errorInfo, Throwable throwable, Object holder) {
		String message = "";
		// If errorInfo is not JSON or has no "Message" key, the dialog is shown with an empty
		// message.
		try {
			message = new JSONObject(errorInfo).getString("Message");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ShowMessageDialog.show(getActivity(), R.string.global_failed_hint, "", message);

		if (holder == shumiSdkGetRealHoldService) {
			loadLatch.countDown();
			todayIncomeText.setText("0.00");
			totalIncomeText.setText("0.00");
			holdCityValueText.setText("0.00");
		} else if (holder == shumiSdkGetRealFundGatherService) {
			loadLatch.countDown();
			dataAdapter.setItems(new Object[0]);
		}
	}

	/**
	 * Two requests run off the UI thread. Sign status goes into the task's signStatus, and bean
	 * totals go into the fragment's myBean. updateView reads the status from the first and the
	 * total from the second.
	 */
	private void loadMyBeanInfo() {
		new SafeAsyncTask() {
			private MybeanpodVO signStatus;

			@Override
			protected void onSuccess(Object o) {
				updateView((Boolean)o);
			}

			@Override
			public Object call() {
				return fetchMyBean();
			}

			public Boolean fetchMyBean() {
				// The sign status is fetched before the bean totals, so if the first call throws,
				// myBean keeps the value from the last refresh.
				signStatus = serviceProvider.createFinancePlatformService(getActivity()).fetchSignInStatus().getValue();
				HomeWealthFragment.this.myBean = serviceProvider.createFinancePlatformService(getActivity()).fetchUserBeanPod().getValue();
				return true;
			}

			@Override
			protected void onException(Exception e) {
				// Only network errors show the dialog and reset the button and count; other
				// exceptions change nothing on screen.
				if (e instanceof RetrofitError) {
					ShowMessageDialog.show(getActivity(), 1000, R.string.global_failed_hint, "网络异常", "请稍后再试!");
					HomeWealthFragment.this.signButton.setBackgroundResource(R.drawable.btn_signed);
					HomeWealthFragment.this.myBeanNumText.setText("0");
				}
			}

			protected void updateView(Boolean result) {
				// A status of "N" fills the label from getNotGet, and "F" fills it from
				// getAlreadyGet. A null status hides the button. Any other status leaves the
				// button and rewardAvailable as the previous refresh left them.
				if ("N".equals(signStatus.getStatus())) { // 还可以领取金豆
					HomeWealthFragment.this.signLabelDetail.setText(String.format("%s%s%s","今日可领", signStatus.getNotGet(), "个金豆"));
					HomeWealthFragment.this.signButton.setBackgroundResource(R.drawable.btn_to_be_signed);
					rewardAvailable = true;
				} else if ("F".equals(signStatus.getStatus())) { // 已领完不能领
					HomeWealthFragment.this.signButton.setBackgroundResource(R.drawable.btn_signed);
					HomeWealthFragment.this.signLabelDetail.setText(String.format("%s%s%s","今日已领", signStatus.getAlreadyGet(), "个金豆"));
					rewardAvailable = false;
				} else if (signStatus.getStatus() == null) {
					HomeWealthFragment.this.signButton.setVisibility(View.INVISIBLE);
					rewardAvailable = false;
				}
				HomeWealthFragment.this.myBeanNumText.setText(String.format("%s", HomeWealthFragment.this.myBean.getTotalReward()));
			}

			@Override
			protected void onFinally() {
				loadLatch.countDown();
				if (rewardAvailable) {
					myBeanLayout.setOnClickListener(
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									new SafeAsyncTask() {

										private RestResponse<MybeanpodVO> response;

										@Override
										protected void onSuccess(Object o) {
											updateView((Boolean)o);
										}

										@Override
										public Object call() {
											return fetchReward();
										}

										public Boolean fetchReward() {
											// The sign-in code is a fixed argument; the response
											// is kept in the field so updateView can read it on
											// the UI thread.
											response = serviceProvider.createFinancePlatformService(getActivity()).signIn("ASC001");
											return true;
										}

										@Override
										protected void onException(Exception e) {
											if (e instanceof RetrofitError) {
												ShowMessageDialog.show(getActivity(), 1000, R.string.global_failed_hint, "网络异常", "请稍后再试!");
											}
										}

										protected void updateView(Boolean result) {
											// Only response code "0220" leads anywhere: it pushes
											// ParabolaFragment with the response's alreadyGet
											// count as its argument. Any other code does nothing.
											if ("0220".equals(response.getMessage().getCode())) {
												activity.pushFragmentToBackStack(ParabolaFragment.class, new Integer(response.getValue().getAlreadyGet()));
											}
										}
									}.execute();
								}
							}
					);
				} else {
					myBeanLayout.setOnClickListener(
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									activity.pushFragmentToBackStack(HomeMyBeanFragment.class, null);
								}
							}
					);
				}
				// The sign button gets the same two behaviours as the bean layout above, chosen by
				// the same flag.
				if (rewardAvailable) {
					signButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new SafeAsyncTask() {

								private RestResponse<MybeanpodVO> response;

								@Override
								protected void onSuccess(Object o) {
									updateView((Boolean) o);
								}

								@Override
								public Object call() {
									return fetchReward();
								}

								public Boolean fetchReward() {
									response = serviceProvider.createFinancePlatformService(getActivity()).signIn("ASC001");
									return true;
								}

								@Override
								protected void onException(Exception e) {
									if (e instanceof RetrofitError) {
										ShowMessageDialog.show(getActivity(), 1000, R.string.global_failed_hint, "网络异常", "请稍后再试!");
									}
								}

								protected void updateView(Boolean result) {
									if ("0220".equals(response.getMessage().getCode())) {
										activity.pushFragmentToBackStack(ParabolaFragment.class, new Integer(response.getValue().getAlreadyGet()));
									}
								}
							}.execute();
						}
					});
				} else {
					signButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							activity.pushFragmentToBackStack(HomeMyBeanFragment.class, null);
						}
					});
				}
			}
		}.execute();
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_home_wealth, container, false);
		ButterKnife.inject(this, view);
		// The adapter starts empty so the list can be bound before any fund data arrives.
		dataAdapter = new DataAdapater(getActivity().getLayoutInflater(), Collections.EMPTY_LIST);
		dataList.setAdapter(dataAdapter);
		dataList.setOnItemClickListener(this);

		// The activity is cached here because the click listeners and the bus handler use it to
		// push fragments.
		activity = getContext();
		yesterdayIncomeLayout.setOnClickListener(new View.OnClickListener() {
			// Starts at 0 and keeps the last value read, so the pushed fragment receives 0 until a
			// holdings response has arrived.
			private double income = 0;

			@Override
			public void onClick(View v) {
				if (holdBean != null) {
					income = holdBean.todayIncome;
				}
				activity.pushFragmentToBackStack(YesterdayIncomeListFragment.class, income);
			}
		});
		tradeRecordTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is tinted with alpha 100 before navigating, so it looks pressed when
				// the user comes back.
				tradeRecordTextView.setTextColor(Color.argb(100, 65, 119, 158));
				activity.pushFragmentToBackStack(TradeRecordListFragment.class, null);
			}
		});
		totalIncomeLayout.setOnClickListener(new View.OnClickListener() {
			private double income = 0;

			@Override
			public void onClick(View v) {
				if (holdBean != null) {
					income = holdBean.holdIncome;
				}
				activity.pushFragmentToBackStack(TotalIncomeListFragment.class, income);
			}
		});
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come first because registerCallbacks uses the injected services; onCreate
		// runs before the view exists, so the callbacks are in place when the first refresh fires.
		Injector.inject(this);
		registerCallbacks();
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
		// The clicked adapter item, a fund-gather Item, is passed on as the argument of
		// FundDetailFragment.
		getContext().pushFragmentToBackStack(FundDetailFragment.class, parent.getItemAtPosition(position));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 10000 is the login launch from onRefreshBegin. After a successful login the
		// list refreshes again; otherwise the user is sent to HomeFragment.
		if (10000 == requestCode) {
			if (AccountUtils.isLoggedIn()) {
				ptrFrame.autoRefresh();
			} else {
				getContext().goToFragment(HomeFragment.class, "");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The fragment is on the bus only between onResume and onPause, so AnimFinishEvent is
		// handled only while it is resumed.
		eventBus.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		eventBus.unregister(this);
	}

	@Subscribe
	public void onAnimFinishChangeNotify(AnimFinishEvent event) {
		activity.pushFragmentToBackStack(HomeMyBeanFragment.class, null);
	}

	private class DataAdapater extends AlternatingColorListAdapter<ShumiSdkTradeRealFundGatherBean.Item> {
		public DataAdapater(LayoutInflater inflater, List<ShumiSdkTradeRealFundGatherBean.Item> items) {
			super(R.layout.layout_home_wealth_item, inflater, items);
		}

		@Override
		protected int[] getViewIds() {
			// The order of these ids fixes the indexes used by setTextAt in bindItem: 0 is the
			// name, 1 the code, 2 the total income and 3 the cost.
			return new int[]{R.id.productName, R.id.productCode, R.id.holdTotalIncome, R.id.holdCost};
		}

		@Override
		protected void bindItem(int position, ShumiSdkTradeRealFundGatherBean.Item item) {
			DecimalFormat df = new DecimalFormat("0.00");
			setTextAt(0, item.fundSimpleName);
			setTextAt(1, item.fundCode);
			setTextAt(2, df.format(item.holdTotalIncome));
			setTextAt(3, df.format(item.holdCost));
		}
	}
}
