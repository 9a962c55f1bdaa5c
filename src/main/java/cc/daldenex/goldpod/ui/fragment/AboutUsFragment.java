/*
 * Shows the about screen and turns taps on its email and website rows into confirm dialogs;
 * pressing OK opens an email app chooser or a browser. onCreate injects dependencies, and
 * createView inflates the layout and binds the view fields. onViewCreated then attaches the click
 * listeners, so the binding must already have happened. Both dialog methods read the address from
 * the text shown on screen and keep only the part after the first colon.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;

import in.srain.cube.app.CubeFragmentActivity;
import in.srain.cube.mints.base.TitleBaseFragment;

public class AboutUsFragment extends TitleBaseFragment {

	protected LinearLayout serviceEmailLayout;
	protected LinearLayout websiteLayout;
	protected TextView serviceEmailText;
	protected TextView websiteText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Injector.inject(this);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
							  Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.about_us, container, false);
		// This fills the four view fields. onViewCreated dereferences two of them, so binding must
		// happen here, before that callback runs.
		ButterKnife.inject(this, result);
		setHeaderTitle(R.string.title_about_us);
		return result;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Captured as final so the anonymous click listeners below can pass it on.
		final CubeFragmentActivity context = getContext();

		//点击显示邮件确认框
        serviceEmailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmailDialog(context);
            }
        });

        //点击显示网站确认框
        websiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWebsiteDialog(context);
            }
        });

	}

	/**
	 * 显示用户确认邮箱对话框
	 *
	 */
	final void showEmailDialog(Context context) {
		final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		// show() comes before setContentView because AlertDialog installs its own content when
		// first shown. Replacing the window content afterwards keeps message_dialog from being
		// overwritten, and the prompt and both buttons are then looked up in it.
		dialog.show();

		dialog.getWindow().setContentView(R.layout.message_dialog);

//		提示内容
		TextView dPrompt = (TextView) dialog.getWindow().findViewById(R.id.content_prompt);
		dPrompt.setText(getResources().getString(R.string.send_email_prompt));

//		取消按钮
		final Button cancelBtn = (Button) dialog.getWindow().findViewById(R.id.cancel_btn);
		cancelBtn.setText(getResources().getString(R.string.cancel));
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});

//		确定按钮
		final Button okBtn = (Button) dialog.getWindow().findViewById(R.id.ok_btn);
		okBtn.setText(getResources().getString(R.string.confirm));
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();

				//同意,打开邮箱
                String emailInfo = serviceEmailText.getText().toString();
                // Keeps everything after the first colon, so a label like "Mail:name" yields
                // "name". With no colon, indexOf gives -1, the start index becomes 0, and the
                // whole text is kept.
                String email = emailInfo.substring(emailInfo.indexOf(":")+1);

                Intent mEmail = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to apps that handle email.
                // EXTRA_EMAIL expects an array of recipient addresses.
                mEmail.setType("message/rfc822");

                String [] mailto = { email};
                mEmail.putExtra(Intent.EXTRA_EMAIL, mailto);
                startActivity(Intent.createChooser(mEmail, "请选择邮件类应用"));
			}
		});

	}

	/**
	 * 显示用户确认访问网站对话框
	 *
	 */
	final void showWebsiteDialog(Context context) {
		// Uses the same dialog flow as showEmailDialog; only the prompt text and the OK action
		// differ.
		final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.show();

		dialog.getWindow().setContentView(R.layout.message_dialog);

//		提示内容
		TextView dPrompt = (TextView) dialog.getWindow().findViewById(R.id.content_prompt);
		dPrompt.setText(getResources().getString(R.string.website_prompt));

//		取消按钮
		final Button cancelBtn = (Button) dialog.getWindow().findViewById(R.id.cancel_btn);
		cancelBtn.setText(getResources().getString(R.string.cancel));
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});

//		确定按钮
		final Button okBtn = (Button) dialog.getWindow().findViewById(R.id.ok_btn);
		okBtn.setText(getResources().getString(R.string.confirm));
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();

				//同意,打开uri地址
                String webInfo = websiteText.getText().toString();
                String web = webInfo.substring(webInfo.indexOf(":")+1);

                Uri uri = Uri.parse("http://" + web);
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
			}
		});

	}
}
