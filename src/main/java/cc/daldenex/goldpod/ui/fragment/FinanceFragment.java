/*
 * Paged fund list for one category, which newInstance passes as the "category" argument. fundItems
 * holds every row shown and pageItems the last page fetched, and the load task shares both with
 * this class. loadData(true) restarts at offset 0 and replaces the rows, while loadData(false)
 * appends the next pageSize funds. The pull-to-refresh handler and the list's bottom listener both
 * lead to loadData, and an automatic refresh is posted when there is nothing to show. The Otto bus
 * is registered only between onResume and onPause.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.FundVo;
import cc.daldenex.goldpod.events.CheckChangeEvent;
import cc.daldenex.goldpod.ui.adapter.FinanceAdapter;
import cc.daldenex.goldpod.ui.view.DropDownListView;
import cc.daldenex.goldpod.util.Ln;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FinanceFragment extends CubeFragment {

	protected PtrClassicFrameLayout refreshLayout;

	protected DropDownListView listView;

	FinanceAdapter adapter;

	@Inject
	protected Bus eventBus;

	@Inject
	protected GodPodServiceProvider serviceProvider;

	/**
	 * Number of funds requested per page. A page shorter than this tells the list there is nothing
	 * more to load.
	 */
	protected int pageSize = 10;

	/**
	 * pageItems is the last page received. fundItems accumulates pages and is the list handed to
	 * the adapter.
	 */
	List<FundVo> pageItems = new ArrayList<FundVo>();
	List<FundVo> fundItems = new ArrayList<FundVo>();

	public static FinanceFragment newInstance(String category) {
		FinanceFragment fragment = new FinanceFragment();
		Bundle bundle = new Bundle();
		bundle.putString("category", category);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must happen here, before the view code uses eventBus and the load task uses
		// serviceProvider.
		Injector.inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Ln.debug("TAG", "FinanceFragment onViewCreated");
		// The adapter is given the same fundItems list that the load task fills.
		adapter = new FinanceAdapter(getActivity().getLayoutInflater(), fundItems, eventBus, false);
		listView.setAdapter(adapter);
		// On a first view pageItems is empty, so 0 != 10 and no more is offered until a page
		// arrives. A recreated view keeps the last page's state.
		listView.setHasMore(pageItems.size() == pageSize);

		// When rows are already loaded, as after the view is recreated, the list's bottom-loading
		// state is ended at once.
		if (fundItems.size() > 0) {
			listView.onBottomComplete();
		}

		listView.setOnBottomListener(new FinanceFragment$1(this));

		listView.setOnItemClickListener(new FinanceFragment$2(this));
		
		initRefresh(view);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createView(inflater, container, savedInstanceState);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_finance, null);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void initRefresh(View view) {
		refreshLayout.setLastUpdateTimeRelateObject(this);

		refreshLayout.setPtrHandler(new FinanceFragment$3(this));

		// Pull resistance is 1.7, a refresh triggers at 1.2 times the header height, and the
		// header stays visible while loading.
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		// With this false, a refresh starts on release and not while the user is still pulling.
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
		
		// The automatic refresh is posted 150 ms later only when no funds are loaded, so returning
		// to a filled list does not reload it.
		if (fundItems.size() == 0) {
			refreshLayout.postDelayed(new FinanceFragment$4(this), 150);
		}
	}

	/**
	 * Loads funds from the server; a refresh starts again from the first page.
	 */
	protected void loadData(boolean refresh) throws IOException, AccountsException {
		Ln.verbose("start update date");
		startLoad(refresh);
		Ln.verbose("update date end...");
	}

	/**
	 * 打开基金详情
	 */
	public void openFundDetail(ListView listView, View view, int position, long id) {
		// The row's item is taken to be a FundVo, and its code is the argument for
		// DetailFinanceFragment.
		FundVo fv = (FundVo) listView.getItemAtPosition(position);

		getContext().pushFragmentToBackStack(
				DetailFinanceFragment.class, fv.getCode());
	}

	private void startLoad(final boolean refresh) {
		// Each call starts a new task that receives the refresh flag.
		new FinanceFragment$5(this, refresh).execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registration here is paired with unregister in onPause, so events arrive only while the
		// fragment is resumed.
		eventBus.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		eventBus.unregister(this);
	}

	@Subscribe
	public void onCheckChangeNotify(CheckChangeEvent e) {
		// A CheckChangeEvent only redraws the rows from the current fundItems and does not reload
		// them.
		adapter.notifyDataSetChanged();
	}

}
