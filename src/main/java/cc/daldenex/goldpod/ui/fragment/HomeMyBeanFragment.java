/*
 * Shows the user's bean pod as three totals and a tabbed pager, with a rules label in the title
 * bar that opens a web page. onCreate injects the service provider and createView builds the
 * header. onViewCreated starts the fetch task, and onActivityCreated binds views with ButterKnife
 * and sets up the pager. When another fragment returns with data, onBackWithData fetches again
 * with that data and rebuilds the pager on its second page. The async tasks write beanPod and the
 * text views, and the click listeners read beanPod.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.MybeanpodVO;
import cc.daldenex.goldpod.ui.adapter.MyBeanPagerAdapter;

import com.viewpagerindicator.TabPageIndicator;

import in.srain.cube.mints.base.TitleBaseFragment;

import javax.inject.Inject;

public class HomeMyBeanFragment extends TitleBaseFragment {

	@Inject
	protected GodPodServiceProvider serviceProvider;

	/**
	 * These five view fields are set by ButterKnife.inject in onActivityCreated and are null
	 * before it.
	 */
	protected TabPageIndicator indicator;
	protected ViewPager pager;

	protected TextView totalRewardView;
	protected TextView redPacketView;
	protected TextView totalCashView;
	
	/**
	 * Package-private so the task and listener classes in this package can write and read it; null
	 * until a fetch stores a value.
	 */
	MybeanpodVO beanPod;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_home_mybean, container, false);

		// set title header
		setHeaderTitle(R.string.home_my_bean);
		// The right view is a centered white label in a LinearLayout. Its container gets the rules
		// click listener only from the fetch tasks, so clicking it does nothing until a load
		// finishes with a bean pod.
		mTitleHeaderBar.setClickable(true);
		     LinearLayout layout = new LinearLayout(getContext());
		     layout.setGravity(Gravity.CENTER);
		     TextView textview = new TextView(getContext());
		     textview.setText("规则");
		     textview.setTextSize(17);
		     textview.setGravity(Gravity.CENTER);
		     textview.setTextColor(Color.parseColor("#FFFFFF"));
		     textview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		     layout.addView(textview);
		     mTitleHeaderBar.setCustomizedRightView(layout);
		
		return contentView;
	}
	
	    @Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// Views are found in getView(), the layout returned by createView.
			ButterKnife.inject(this, getView());
			MyBeanPagerAdapter adapter = new MyBeanPagerAdapter(getResources(), getChildFragmentManager());
			pager.setAdapter(adapter);
			indicator.setViewPager(pager);
			// On first creation the pager opens on the first page.
			pager.setCurrentItem(0);
		}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Injector.inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A fresh load starts each time the view is created.
		loadData();
	}

	protected void loadData() {
		new HomeMyBeanFragment$1(this).execute();
	}

	protected void loadDataWithResult(Object result) {
		new HomeMyBeanFragment$2(this, result).execute();
	}

	@Override
	public void onBackWithData(Object data) {
		super.onBackWithData(data);
		// The reload is started with the returned data so its task can show that data's server
		// message.
		loadDataWithResult(data);
		MyBeanPagerAdapter adapter = new MyBeanPagerAdapter(getResources(), getChildFragmentManager());
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
		// After returning with data, the pager opens on the second page instead of the first.
		pager.setCurrentItem(1);
	}
}
