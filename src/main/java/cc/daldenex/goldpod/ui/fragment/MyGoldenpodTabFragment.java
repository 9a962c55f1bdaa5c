/*
 * Shows the user's activity list under a pull-to-refresh header and opens a tapped activity as a
 * web page with share details. onCreate injects the services, createView inflates and binds the
 * views, and onViewCreated installs an empty adapter and the refresh handler, which fires once on
 * its own. Each refresh either loads up to 50 activities in a background task and hands them to
 * DataAdapater, or, with no user logged in, starts LoginActivity with request code 10000 so
 * onActivityResult can refresh after a login. A tap fetches share info before WebViewFragment is
 * pushed.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.authenticator.LoginActivity;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.ActivityVo;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.domain.PageVo;
import cc.daldenex.goldpod.domain.ShareVo;
import cc.daldenex.goldpod.ui.adapter.AlternatingColorListAdapter;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import com.squareup.picasso.Picasso;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class MyGoldenpodTabFragment extends CubeFragment
    implements AdapterView.OnItemClickListener
{

  @InjectView(R.id.goldenpod_activity_list)
  protected ListView activityList;

  @InjectView(R.id.mPtrFrame)
  protected PtrClassicFrameLayout pullToRefreshFrame;

  @Inject
  protected GodPodServiceProvider serviceProvider;

  @Inject
  FinancePlatformService financePlatformService;

  /**
   * Non-null only while a share lookup runs; openActivity uses it to ignore further taps until
   * onFinally clears it.
   */
  SafeAsyncTask activityTask;
  ShareVo shareData;

  DataAdapater dataAdapter;

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.goldenpod_tabbar_layout, container, false);
    ButterKnife.inject(this, fragmentView);
    return fragmentView;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return createView(inflater, container, savedInstanceState);
  }

  /**
   * Latest page of activities; it keeps its old value when a fetch throws, so after a failed
   * refresh onFinally puts the previous page back into the adapter.
   */
  PageVo<ActivityVo> pageData;

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    openActivity((ActivityVo) adapterView.getItemAtPosition(position));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injector.inject(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Starts with an empty list so the ListView has an adapter before the first load ends; rows
    // arrive later through setItems.
    dataAdapter = new DataAdapater(this, getActivity().getLayoutInflater(), Collections.EMPTY_LIST);
    activityList.setAdapter(dataAdapter);
    activityList.setOnItemClickListener(this);
    setupPullToRefresh(view);
  }

  private void setupPullToRefresh(View view) {
    pullToRefreshFrame.setLastUpdateTimeRelateObject(this);
    pullToRefreshFrame.setPtrHandler(new PtrHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        if (AccountUtils.isLoggedIn()) {
          MyGoldenpodTabFragment.this.refresh();
        } else {
          // Not logged in: ask for a login (request code 10000) and stop the refresh indicator
          Intent intent = new Intent(MyGoldenpodTabFragment.this.getContext(), LoginActivity.class);
          MyGoldenpodTabFragment.this.startActivityForResult(intent, 10000);
          // No load runs on this path to end the refresh, so it is ended here; otherwise the
          // header would stay open behind the login screen.
          MyGoldenpodTabFragment.this.pullToRefreshFrame.refreshComplete();
        }
      }

      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
      }
    });
    // Header tuning: 1.7 resistance to pulling, a refresh once the pull reaches 1.2 times the
    // header height, 200 ms and 1000 ms close durations, refresh on release rather than on passing
    // the threshold, and the header kept open while loading.
    pullToRefreshFrame.setResistance(1.7f);
    pullToRefreshFrame.setRatioOfHeaderHeightToRefresh(1.2f);
    pullToRefreshFrame.setDurationToClose(200);
    pullToRefreshFrame.setDurationToCloseHeader(1000);
    pullToRefreshFrame.setPullToRefresh(false);
    pullToRefreshFrame.setKeepHeaderWhenRefresh(true);
    // The first refresh starts 150 ms after setup and goes through onRefreshBegin, so a logged-out
    // user is sent to login at once.
    pullToRefreshFrame.postDelayed(new Runnable() {
      @Override
      public void run() {
        pullToRefreshFrame.autoRefresh(true);
      }
    }, 150);
  }

  protected void refresh() {
    loadData();
  }

  private void loadData() {
    new SafeAsyncTask<Boolean>() {
      @Override
      public Boolean call() {
        return fetchPage();
      }

      // A service is created for the current activity on each load, asking for page 0 with 50
      // entries; the remaining argument is passed as 0.
      public Boolean fetchPage() {
        MyGoldenpodTabFragment.this.pageData = MyGoldenpodTabFragment.this.serviceProvider.createFinancePlatformService(getActivity())
                .fetchActivities(0, 50, 0).getValue();
        return true;
      }

      @Override
      protected void onException(Exception e) {
        // Only a RetrofitError shows the network-error dialog; other exceptions show nothing here.
        if (e instanceof RetrofitError) {
          ShowMessageDialog.show(MyGoldenpodTabFragment.this.getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
        }
      }

      @Override
      protected void onFinally() {
        // The null check covers a first load that threw before pageData was ever set; the refresh
        // indicator is ended whether or not a page exists.
        if (MyGoldenpodTabFragment.this.pageData != null) {
          MyGoldenpodTabFragment.this.dataAdapter.setItems(MyGoldenpodTabFragment.this.pageData.getList());
        }
        MyGoldenpodTabFragment.this.pullToRefreshFrame.refreshComplete();
      }
    }.execute();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the login request started by the refresh handler triggers a new refresh, and only if
    // the user did log in.
    if (10000 == requestCode && AccountUtils.isLoggedIn()) {
      pullToRefreshFrame.autoRefresh();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void openActivity(final ActivityVo vo) {
    if (activityTask != null) {
      return;
    }
    activityTask = new SafeAsyncTask<RestResponse<ShareVo>>() {
      @Override
      public RestResponse<ShareVo> call() {
        return fetchShare();
      }

      public RestResponse<ShareVo> fetchShare() {
        // Passes the literal "3" together with the tapped activity's id as text.
        return MyGoldenpodTabFragment.this.financePlatformService.fetchShareInfo("3", vo.getId().toString());
      }

      public void handleShare(RestResponse<ShareVo> shareMessage) {
        // Only a code equal to SHARE_QUERY_SUCC opens the page; any other code shows the server's
        // summary and detail in a dialog.
        if (shareMessage.getMessage().getCode().equals(MsgCode.SHARE_QUERY_SUCC.getCode())) {
          shareData = shareMessage.getValue();
          Ln.debug("<<<" + shareData.getTitle() + ">>>");
          Ln.debug("<<<" + shareData.getContent() + ">>>");
          Ln.debug("<<<" + shareData.getShorturl() + ">>>");
          Ln.debug("<<<" + shareData.getImageurl() + ">>>");
          Ln.debug("<<<" + vo.getId() + ">>>");
          Ln.debug("<<<" + vo.getName() + ">>>");

          WebViewFragment$WebViewParam param = new WebViewFragment$WebViewParam();
          param.title = vo.getName();
          param.url = vo.getUrl();
          param.showShare = true;
          param.shareInfo = shareMessage.getValue();
          MyGoldenpodTabFragment.this.getContext().pushFragmentToBackStack(WebViewFragment.class, param);
        } else {
          ShowMessageDialog.show(MyGoldenpodTabFragment.this.getActivity(), R.string.ok, shareMessage.getMessage().getSummary(), shareMessage.getMessage().getDetail());
        }
      }

      @Override
      public void onSuccess(RestResponse<ShareVo> result) {
        handleShare(result);
      }

      @Override
      protected void onFinally() {
        activityTask = null;
      }

      @Override
      protected void onException(Exception e) {
        if (e instanceof RetrofitError) {
          ShowMessageDialog.show(MyGoldenpodTabFragment.this.getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
        }
      }
    };
    activityTask.execute();
  }

  /**
   * Row adapter for activities: slot 0 of getViewIds is the icon, 1 the name and 2 the validity
   * period, and bindItem fills them by those positions, so the array order and the set calls must
   * match.
   */
  class DataAdapater extends AlternatingColorListAdapter<ActivityVo>
  {

    final MyGoldenpodTabFragment fragment;

    public DataAdapater(MyGoldenpodTabFragment fragment, LayoutInflater inflater, List<ActivityVo> items) {
      super(R.layout.goldenpod_active_list_item_layout, inflater, items);
      this.fragment = fragment;
    }

    @Override
    protected int[] getViewIds() {
      return new int[] { R.id.productIcon, R.id.activityName, R.id.activityDate };
    }

    @Override
    protected void bindItem(int position, ActivityVo vo) {
      Picasso.with(getContext()).load(vo.getImage()).into(imageAt(0));
      setTextAt(1, vo.getName());
      // For start A and end B this yields "有效期:A 至 B": the label runs straight into the start
      // date, with single spaces around 至.
      setTextAt(2, String.format("%s%s %s %s", "有效期:", vo.getStartDate(), "至", vo.getEndDate()));
    }
  }
}
