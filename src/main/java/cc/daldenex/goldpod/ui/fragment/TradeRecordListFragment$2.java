/*
 * Handles the result of one records request, either a refresh or a next-page load. It rebuilds the
 * adapter from the fragment's shared records, moves requestParam.PageIndex on after a full page,
 * and tells the list whether more pages remain.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import com.shumi.sdk.data.service.openapi.IShumiSdkOpenApiDataServiceHandler;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeApplyRecordsBean;

class TradeRecordListFragment$2
  implements IShumiSdkOpenApiDataServiceHandler
{
  final TradeRecordListFragment fragment;
  final boolean refresh;

  TradeRecordListFragment$2(TradeRecordListFragment fragment, boolean refresh)
  {
    this.fragment = fragment;
    this.refresh = refresh;
  }

  @Override
  public void onGetData(Object data, Object holder)
  {
    ShumiSdkTradeApplyRecordsBean bean = (ShumiSdkTradeApplyRecordsBean)data;
    // The adapter is emptied and refilled from the whole records list every time, so an appended
    // page re-adds the earlier rows too.
    this.fragment.dataAdapter.clear();
    if (this.refresh)
    {
      this.fragment.records.Items = bean.Items;
      this.fragment.dataAdapter.addAll(this.fragment.records.Items);
      this.fragment.ptrFrame.refreshComplete();
      // The 10 matches PageSize. A full page means another may follow, so PageIndex goes, for
      // example, from 1 to 2.
      if (this.fragment.records.Items.size() == 10)
      {
        this.fragment.requestParam.PageIndex++;
        this.fragment.listView.setHasMore(true);
      }
      else
      {
        this.fragment.listView.setHasMore(false);
        this.fragment.listView.onBottomComplete();
      }
    }
    else
    {
      this.fragment.records.Items.addAll(bean.Items);
      this.fragment.dataAdapter.addAll(this.fragment.records.Items);
      // A short page of, say, 7 rows ends paging, and the index stays where it is.
      if (bean.Items.size() < 10)
      {
        this.fragment.listView.setHasMore(false);
      }
      else
      {
        this.fragment.requestParam.PageIndex++;
      }
      this.fragment.listView.onBottomComplete();
    }
    if ((this.fragment.records.Items != null) && (this.fragment.records.Items.size() > 0)) {
      this.fragment.listView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onGetError(int errorCode, String errorMessage, Throwable exception, Object holder)
  {
    // The records shown stay; the pull or the bottom load that failed ends.
    this.fragment.listView.onBottomComplete();
    this.fragment.ptrFrame.refreshComplete();
  }
}
