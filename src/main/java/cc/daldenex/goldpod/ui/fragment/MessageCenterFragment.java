/*
 * Shows messages in a pull-to-refresh list whose rows expand to their full content when clicked.
 * onCreate injects the service provider and bus, and createView binds the views. onViewCreated
 * then installs an empty adapter and the refresh handler, and posts a delayed automatic refresh
 * that loads the list. Clicking a row records it as selected and either fetches its content or
 * rebinds it from the cached text. Returning from the login screen while logged in starts another
 * refresh.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.domain.MessageVo;
import cc.daldenex.goldpod.domain.PageVo;

import com.squareup.otto.Bus;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.Collections;

import javax.inject.Inject;

public class MessageCenterFragment extends TitleBaseFragment implements
		AdapterView.OnItemClickListener {
	protected ListView messageList;
	@Inject
	protected GodPodServiceProvider serviceProvider;
	@Inject
	protected Bus eventBus;
	protected PtrClassicFrameLayout ptrFrame;
	protected View container;
	/**
	 * Set in createView when logged in. onBack refreshes while it is set, and the refresh handler
	 * clears it after opening login.
	 */
	boolean hasPendingRefresh = false;
	MessageCenterFragment$DataAdapater adapter;
	PageVo<MessageVo> page;
	/**
	 * Position of the row to draw expanded, or -1 for none; reset whenever a new non-empty page is
	 * shown.
	 */
	int selectedPosition = -1;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_message_center,
				container, false);

		ButterKnife.inject(this, rootView);

		setHeaderTitle(R.string.page_title_message_center);

		if (AccountUtils.isLoggedIn())
			hasPendingRefresh = true;

		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		selectedPosition = position;
		MessageVo msg = adapter.getItem(position);
		TextView messageContent = (TextView) view
				.findViewById(R.id.message_content);
		messageContent.setMaxLines(100);

		// Content is fetched only the first time a row is opened. After that the cached text is
		// rebound, which lets the adapter toggle the row.
		if (msg.getContent() == null) {
			this.loadMessageContent(msg.getMsgId(), msg.getSendType(), position);
		} else {
			adapter.getItem(position).setContent(msg.getContent());
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Injects the Dagger dependencies of this fragment.
	 */
	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		Injector.inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		// Stays hidden until a non-empty page arrives. The adapter also starts empty, so nothing
		// shows before the first load.
		container.setVisibility(View.INVISIBLE);
		adapter = new MessageCenterFragment$DataAdapater(this, getActivity().getLayoutInflater(),
				Collections.emptyList());
		messageList.setAdapter(adapter);
		messageList.setOnItemClickListener(this);

		initPtrFrame(view);

	}

	private void initPtrFrame(View view) {

		ptrFrame.setLastUpdateTimeRelateObject(this);
		ptrFrame.setPtrHandler(new MessageCenterFragment$1(this));

		ptrFrame.setResistance(1.7f);
		ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrFrame.setDurationToClose(200);
		ptrFrame.setDurationToCloseHeader(1000);
		ptrFrame.setPullToRefresh(false);
		ptrFrame.setKeepHeaderWhenRefresh(true);

		// Runs the first refresh 150 ms after setup, which reaches loadPageList through the
		// handler's onRefreshBegin.
		ptrFrame.postDelayed(new MessageCenterFragment$2(this), 150);

	}

	private void loadMessageContent(final String msgId, final String sendType,
			final int position) {
		new MessageCenterFragment$3(this, msgId, sendType, position).execute();
	}

	void loadPageList() {
		new MessageCenterFragment$4(this).execute();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 10000 is the login request started on refresh
		if (10000 == requestCode
				&& AccountUtils.isLoggedIn()) {
			ptrFrame.autoRefresh();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBack() {
		super.onBack();
		if (hasPendingRefresh) {
			ptrFrame.autoRefresh();
		}
	}

}
