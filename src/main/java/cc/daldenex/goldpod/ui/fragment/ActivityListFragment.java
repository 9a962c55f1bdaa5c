/*
 * Fragment that lists activities fetched from the finance platform service and opens the tapped
 * one in a WebViewFragment. It builds on ItemListFragment: onCreateLoader supplies a
 * ThrowableLoader whose load calls loadActivities, createListAdapter wraps the rows in an
 * ActivityAdapter, and getErrorMessage picks the text shown when loading fails. serviceProvider
 * stays null until Injector.inject runs in onCreate, and loadActivities reads it.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.ActivityVo;
import cc.daldenex.goldpod.ui.ThrowableLoader;
import cc.daldenex.goldpod.ui.adapter.ActivityAdapter;
import cc.daldenex.goldpod.ui.adapter.SingleTypeAdapter;

import java.util.List;

import javax.inject.Inject;

public class ActivityListFragment extends ItemListFragment<ActivityVo> {

    /**
     * Filled by Injector.inject in onCreate and used only by loadActivities.
     */
    @Inject protected GodPodServiceProvider serviceProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void bindAdapter(Activity activity, ListView listView) {
        super.bindAdapter(activity, listView);
        // Fast scroll is turned on and dividers are removed after the superclass has set up the
        // list.
        listView.setFastScrollEnabled(true);
        listView.setDividerHeight(0);
    }

    @Override
    public Loader<List<ActivityVo>> onCreateLoader(int id, Bundle args) {
        // The loader is given the fragment's current items along with the activity; its load
        // delegates to loadActivities.
        return new ThrowableLoader<List<ActivityVo>>(getActivity(), items) {
            @Override
            public List<ActivityVo> load() {
                return loadActivities();
            }
        };
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // The row object is cast to ActivityVo because every row comes from the ActivityAdapter
        // built in createListAdapter.
        ActivityVo activityVo = (ActivityVo) listView.getItemAtPosition(position);
	    // The tapped activity's name becomes the page title and its url the page to open.
	    WebViewFragment$WebViewParam webViewParam = new WebViewFragment$WebViewParam();
        webViewParam.title = activityVo.getName();
        webViewParam.url = activityVo.getUrl();
        getContext().pushFragmentToBackStack(WebViewFragment.class, webViewParam);
    }

    @Override
    protected int getErrorMessage(Exception exception) {
        // Every exception maps to the same activity-loading error message, whatever its type.
        return R.string.error_load_activities;
    }

    @Override
    protected SingleTypeAdapter<ActivityVo> createListAdapter(final List<ActivityVo> items) {
        return new ActivityAdapter(getActivity().getLayoutInflater(), items);
    }

    /**
     * Requests a single page with fixed arguments and returns the list held inside the response
     * value; nothing here fetches further pages.
     */
    final List<ActivityVo> loadActivities() {
        return serviceProvider.createFinancePlatformService(getActivity()).fetchActivities(0, 10, 0).getValue().getList();
    }
}
