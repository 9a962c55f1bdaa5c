/*
 * Shows a pull-to-refresh list of activities and opens a chosen one in a web view with share
 * information. onCreate injects the services and createView binds the views. onViewCreated then
 * installs an empty adapter and configures the refresh frame, which starts an automatic refresh
 * shortly afterwards. Each refresh loads a page on a background task; in onFinally it hands the
 * stored page to the adapter and closes the header. A tap fetches share info for the item and,
 * when the success code comes back, pushes WebViewFragment onto the back stack; failures show a
 * message dialog.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.ActivityVo;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.domain.PageVo;
import cc.daldenex.goldpod.domain.ShareVo;
import cc.daldenex.goldpod.ui.adapter.AlternatingColorListAdapter;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import com.squareup.picasso.Picasso;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class ActivityCenterFragment extends TitleBaseFragment implements
		AdapterView.OnItemClickListener {

	protected ListView activityList;

	protected PtrClassicFrameLayout ptrFrame;

	@Inject
	protected GodPodServiceProvider serviceProvider;

	@Inject
	FinancePlatformService financePlatformService;

	SafeAsyncTask loadTask;

	DataAdapater adapter;
	/**
	 * The background task writes this field and onFinally reads it. Because it keeps the last
	 * loaded page, a failed refresh leaves the previous items on screen.
	 */
	PageVo<ActivityVo> page;
	ShareVo share;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
							  Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.activity_center, container,
				false);
		ButterKnife.inject(this, result);
		setHeaderTitle(R.string.title_activity_center);
		return result;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		ActivityVo info = (ActivityVo) adapterView.getItemAtPosition(position);

		openActivity(info);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Injector.inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The list starts empty; items arrive only through setItems after a refresh.
		adapter = new DataAdapater(getActivity().getLayoutInflater(),
				Collections.EMPTY_LIST);
		activityList.setAdapter(adapter);
		activityList.setOnItemClickListener(this);
		setupRefresh(view);
	}

	private void setupRefresh(View view) {
		ptrFrame.setLastUpdateTimeRelateObject(this);
		ptrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				fetchActivities();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				boolean canPullDown = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

				// 通过反射读取最后一次触摸位置
				PointF pointF = new PointF();
				try {
					// The field is read from the superclass of the frame's runtime class. If it is
					// missing or inaccessible, the exception is ignored and pointF stays at (0,0).
					Class<?> cls = frame.getClass().getSuperclass();
					Field field = cls.getDeclaredField("mPtLastMove");
					field.setAccessible(true);
					pointF = (PointF) field.get(frame);
				} catch (Exception e) {
				}

				Rect rect = new Rect();
				int[] location = new int[2];
				activityList.getDrawingRect(rect);
				activityList.getLocationOnScreen(location);
				// getDrawingRect returns local coordinates, so the rect is shifted by the list's
				// screen position before it is tested against the touch point.
				rect.offset(location[0], location[1]);

				// 触摸点在列表内时，仅当列表已在顶部才允许下拉刷新
				boolean touchOnScrolledList = rect.contains((int) pointF.x, (int) pointF.y)
						&& (activityList.getFirstVisiblePosition() != 0 || activityList.canScrollVertically(-1));

				// Example: a touch inside the list while its first visible row is 3 blocks the
				// pull, even when the frame itself could pull down.
				return canPullDown && !touchOnScrolledList;
			}
		});
		ptrFrame.setResistance(1.7f);
		ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrFrame.setDurationToClose(200);
		ptrFrame.setDurationToCloseHeader(1000);
		// With pull-to-refresh off, the refresh starts on release, once the pull passes 1.2 times
		// the header height, rather than while still pulling.
		ptrFrame.setPullToRefresh(false);
		ptrFrame.setKeepHeaderWhenRefresh(true);

		// autoRefresh runs 150 ms after setup and goes through the handler's onRefreshBegin, which
		// loads the list's first data.
		ptrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				ptrFrame.autoRefresh(true);
			}
		}, 150);
	}

	private void fetchActivities() {
		// 执行异步任务，请求数据
		new SafeAsyncTask() {
			@Override
			public Object call() throws Exception {
				return queryPage();
			}

			public Boolean queryPage() {
				// The result goes into the fragment's page field instead of being returned, so
				// onFinally can read it whatever the outcome.
				page = serviceProvider.createFinancePlatformService(
						getActivity()).fetchActivities(0, 50, 0).getValue();
				return true;
			}

			@Override
			protected void onThrowable(Throwable e) {
				// Only Retrofit errors show a dialog; any other throwable is ignored here.
				if (e instanceof RetrofitError) {
					//网络异常
					ShowMessageDialog
							.show(getActivity(),
									1000,
									R.string.ok,
									"网络异常",
									"请稍后再试!");
				}
			}

			@Override
			protected void onFinally() {
				if (page != null) {
					adapter.setItems(page.getList());
				}

				// Runs after every attempt, success or failure, so the refresh header always
				// closes.
				ptrFrame.refreshComplete();
			}
		}.execute();
	}

	private void openActivity(final ActivityVo item) {
		loadTask = new SafeAsyncTask() {

			@Override
			public Object call() throws Exception {
				return requestShare();
			}

			public RestResponse<ShareVo> requestShare() {
				return financePlatformService.fetchShareInfo("3", item.getId().toString());
			}

			@Override
			public void onSuccess(Object result) {
				handleShareResponse((RestResponse<ShareVo>)result);
			}

			public void handleShareResponse(RestResponse<ShareVo> response){
				// 显示响应信息
				if (response.getMessage().getCode()
						.equals(MsgCode.SHARE_QUERY_SUCC.getCode())) {

					share = response.getValue();
					WebViewFragment$WebViewParam param = new WebViewFragment$WebViewParam();
					param.title = item.getName();
					param.url = item.getUrl();
					// showShare and shareInfo let the web view offer sharing with the fetched
					// data. The item's name and URL fill the title and the address.
					param.showShare = true;
					param.shareInfo = response.getValue();

					ActivityCenterFragment.this.getContext().pushFragmentToBackStack(WebViewFragment.class, param);
				} else {
					ShowMessageDialog
							.show(getActivity(),
									R.string.ok,
									response.getMessage().getSummary(),
									response.getMessage().getDetail());
				}
			}

			@Override
			protected void onFinally() {
				ActivityCenterFragment.this.loadTask = null;
			}

			@Override
			protected void onThrowable(Throwable e) {
				if (e instanceof RetrofitError) {
					//网络异常
					ShowMessageDialog
							.show(getActivity(),
									1000,
									R.string.ok,
									"网络异常",
									"请稍后再试!");
				}
			}
		};
		loadTask.execute();
	}

	class DataAdapater extends AlternatingColorListAdapter<ActivityVo> {

		public DataAdapater(LayoutInflater inflater,
							List<ActivityVo> listData) {
			super(R.layout.activity_center_item, inflater, listData);
		}

		@Override
		protected int[] getViewIds() {
			// The order matters: imageAt(0) and setTextAt(1) in bindItem index into this array.
			return new int[] { R.id.activity_image, R.id.activity_name };
		}

		@Override
		protected void bindItem(int position, ActivityVo item) {
			ImageView forgroundImage = imageAt(0);

			Picasso.with(getContext()).load(item.getImage()).into(forgroundImage);
			setTextAt(1, item.getName());
		}
	}
}
