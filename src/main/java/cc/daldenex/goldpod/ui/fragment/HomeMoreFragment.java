/*
 * Screen of the More tab that builds a share grid and two lists, and routes grid and center-list
 * taps to sharing, logout, the app market, feedback and the center screens. Dependencies are
 * injected in onCreate, views are bound in onViewCreated and the menus are filled in
 * onActivityCreated. That order matters because the setup methods use the injected PackageInfo and
 * the bound views. Helper classes do the background work: a share task, a version-check task whose
 * dialogs can call downloadApk, and a download thread that reports failure through the handler.
 * The event bus is registered only between onResume and onPause, when unread-count events update
 * the message row.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.domain.MoreGridItem;
import cc.daldenex.goldpod.domain.MoreListRow;
import cc.daldenex.goldpod.domain.ShareVo;
import cc.daldenex.goldpod.events.UnreadMessageEvent;
import cc.daldenex.goldpod.ui.adapter.MoreGridItemAdapter;
import cc.daldenex.goldpod.ui.adapter.MoreListRowAdapter;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.srain.cube.app.CubeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class HomeMoreFragment extends CubeFragment {

    /**
     * These three views are set by ButterKnife in onViewCreated and stay null until then.
     */
    protected ListView centerList;

    protected ListView serviceList;

    protected GridView shareGrid;

    /**
     * Registered in onResume and unregistered in onPause.
     */
    @Inject
    protected Bus eventBus;

    @Inject
    FinancePlatformService financePlatformService;

    /**
     * The message-center row, kept so bus events can change its unread count in the list that
     * already holds it.
     */
    private MoreListRow messageRow;

    /**
     * Created in onCreate on the main thread, so the download thread's failure message is handled
     * there.
     */
    Handler handler;

    /**
     * Code from the last version-check response; the failure handler compares it with the
     * too-low-version code.
     */
    String resultCode;

    // 供同包的回调类调用私有方法
    static void accessInstallApk(HomeMoreFragment fragment, File file) {
        // Gives the download thread, which is a separate class, a path to the private installApk;
        // a SecurityException raised there propagates to that thread.
        fragment.installApk(file);
    }

    @Override
    protected View createView(LayoutInflater layoutInflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the layout's root are not applied from
        // any container.
        return layoutInflater.inflate(R.layout.fragment_more, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Delegates to createView, so both entry points return the same inflated layout.
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView returns the view just created, so the three fields are bound before
        // onActivityCreated uses them.
        ButterKnife.inject(this, getView());
    }

    @Inject
    protected PackageInfo info;

    @Inject
    protected GodPodServiceProvider serviceProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onActivityCreated reads info for the version row.
        Injector.inject(this);
        handler = new HomeMoreFragment$1(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The center list is set up last, and it starts the message task, so all three adapters
        // are set before that task begins.
        setupServiceList();
        setupShareGrid();
        setupCenterList();
    }

    private void setupShareGrid() {
        List<MoreGridItem> items = new ArrayList<MoreGridItem>();
        // Added in the order share, logout, market, feedback, which is the order of cases 0 to 3
        // in the grid click handler.
        items.add(new MoreGridItem(R.drawable.more_share_friend,
                R.string.share_option_friend));
        items.add(new MoreGridItem(R.drawable.more_login,
                R.string.share_option_logout));
        items.add(new MoreGridItem(R.drawable.more_market,
                R.string.share_option_market));
        items.add(new MoreGridItem(R.drawable.more_feedback,
                R.string.share_option_feedback));

        shareGrid.setAdapter(new MoreGridItemAdapter(getActivity(),
                R.layout.more_grid_item, items));

        shareGrid.setOnItemClickListener(new HomeMoreFragment$2(this));
    }

    private void setupCenterList() {
        List<MoreListRow> rows = new ArrayList<MoreListRow>();
        // 活动中心
        rows.add(new MoreListRow(R.drawable.more_promotion,
                R.string.activity_center));

        // 帮助中心
        rows.add(new MoreListRow(R.drawable.more_help,
                R.string.help_center));

        // 消息中心
        MoreListRow messageRow = new MoreListRow(R.drawable.more_message,
                R.string.message_center);
        // 设置开启未读消息计数
        messageRow.setMessageCenter(true);
        rows.add(messageRow);
        // The local row shadows the field; storing it lets onUnReadMessageNumNotify change the
        // same object the adapter holds.
        this.messageRow = messageRow;

        centerList.setAdapter(new MoreListRowAdapter(getActivity(),
                R.layout.more_list_row, rows));

        centerList.setOnItemClickListener(new HomeMoreFragment$3(this));

        // Runs on each onActivityCreated, so every rebuild of the lists starts a new message task.
        startMessageTask();
    }

    private void setupServiceList() {
        List<MoreListRow> rows = new ArrayList<MoreListRow>();

        // 检测升级
        // 最新版本号
        MoreListRow checkUpdateRow = new MoreListRow(R.drawable.more_update,
                R.string.check_update);
        String desc = getResources().getString(R.string.check_update_desc);
        checkUpdateRow.setDesc(desc);
        rows.add(checkUpdateRow);

        // 电话客服
        MoreListRow hopeRow = new MoreListRow(R.drawable.more_hope,
                R.string.hope_service);
        desc = getResources().getString(R.string.hope_service_desc);
        hopeRow.setDesc(desc);
        hopeRow.setArrowRes(R.drawable.phone_button);
        rows.add(hopeRow);

        // 版本号 显示当前版本号

        MoreListRow versionRow = new MoreListRow(R.drawable.more_version,
                R.string.version);

        // For a versionName of "1.2.0" the row shows v1.2.0; info must be injected before this
        // runs.
        versionRow.setDesc("v" + info.versionName);
        rows.add(versionRow);

        // 关于我们
        MoreListRow aboutRow = new MoreListRow(R.drawable.more_about,
                R.string.about);
        rows.add(aboutRow);

        serviceList.setAdapter(new MoreListRowAdapter(getActivity(), R.layout.more_list_row, rows));

        serviceList.setOnItemClickListener(new HomeMoreFragment$4(this));
    }

    /**
     * 打开应用商城
     *
     * @param context
     */
    void openMarket(Context context) {
        // 1 根据包名找到该应用商店
        // 2 尝试打开应用商店，如果无法打开应用商店，则弹出提示框

        // 根据包名找到该应用商店

        try {
            // A null or blank package name is replaced by a fixed package id, so the details URI
            // always names a package.
            String pkgName = context.getPackageName();
            if (pkgName == null || "".equals(pkgName.trim())) {
                pkgName = "cc.daldenex.goldpod";
            }
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + pkgName));
            // NEW_TASK lets the market open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles market URIs; the dialog asks the user to
            // install an app market first.
            ShowMessageDialog.show(getActivity(), 1000,
                    R.string.validate_failure_title, "没有安装应用市场", "请先安装安装应用市场!");
        }
    }

    // 退出登录确认对话框
    final void showConfirmDialog(Context context) {
        // Shows the dialog, then sets its content, in the same order and for the same reason as
        // the version dialogs.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();

        dialog.show();

        dialog.getWindow().setContentView(R.layout.dialog_prompt_layout);

        TextView messageView = (TextView) dialog.getWindow().findViewById(R.id.alertMessageView);
        messageView.setGravity(Gravity.LEFT);
        messageView.setTextSize(17);
        messageView.setText(getResources().getString(R.string.log_out_prompt_content));

        Button confirmButton = (Button) dialog.getWindow().findViewById(R.id.alertConfirmButton);
        // Labels are swapped against the ids: the confirm-id button reads cancel and gets the
        // dialog, and the cancel-id button reads log out and gets the context.
        confirmButton.setText(getResources().getString(R.string.cancel));

        confirmButton.setOnClickListener(new HomeMoreFragment$5(this, dialog));

        Button cancelButton = (Button) dialog.getWindow().findViewById(R.id.alertCancelButton);

        cancelButton.setText(getResources().getString(R.string.log_out));
        cancelButton.setOnClickListener(new HomeMoreFragment$6(this, context));
    }

    private void startMessageTask() {
        new HomeMoreFragment$7(this).execute();
    }

    /**
     * 接收事件通知消息
     * @param event
     */
    @Subscribe
    public void onUnReadMessageNumNotify(UnreadMessageEvent event) {
        // Events arrive only while the fragment is registered, after onResume, and
        // onActivityCreated has set messageRow before that; the adapter refresh redraws the count.
        messageRow.setUnreadMessageNum(event.getUnreadMessageNum());
        ((ArrayAdapter<MoreListRow>) centerList.getAdapter()).notifyDataSetChanged();
    }

    final void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(intent);
    }

    final boolean isPackageInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            // A failed lookup becomes null, so the method returns false for an uninstalled package
            // and true otherwise; flag 0 asks for no extra package details.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    final void showPromptDialog(Context context) {
        // Uses the same prompt layout and button swap as the logout dialog, with the check-update
        // description as text and the cancel-id button relabelled call phone.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_prompt_layout);
        TextView messageView = (TextView) dialog.getWindow().findViewById(R.id.alertMessageView);
        messageView.setText(getResources().getString(R.string.check_update_desc));

        Button confirmButton = (Button) dialog.getWindow().findViewById(R.id.alertConfirmButton);
        confirmButton.setText(getResources().getString(R.string.cancel));

        confirmButton.setOnClickListener(new HomeMoreFragment$8(this, dialog));

        Button cancelButton = (Button) dialog.getWindow().findViewById(R.id.alertCancelButton);

        cancelButton.setText(getResources().getString(R.string.call_phone));
        cancelButton.setOnClickListener(new HomeMoreFragment$9(this, dialog));
    }

    SafeAsyncTask shareTask;

    ShareVo shareVo;

    final void fetchShareInfo() {
        // 查询分享信息
        shareTask = new HomeMoreFragment$10(this);
        // Each call replaces shareTask with a fresh task, which clears the field again in its
        // onFinally.
        shareTask.execute();
    }

    //**********************下载更新******************************

    SafeAsyncTask updateTask;

    final void checkUpdate() {
        // 检查版本更新
        updateTask = new HomeMoreFragment$11(this);
        // Each call replaces updateTask with a fresh task, which clears the field again in its
        // onFinally.
        updateTask.execute();

    }

    /**
     * Written by the version-check response handler and read by the download thread.
     */
    String downloadUrl;

    @Override
    public void onResume() {
        super.onResume();
        // With the unregister in onPause, bus events reach only a resumed fragment.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    final void downloadApk() {
        // The activity returned by getContext serves as the dialog's context.
        final ProgressDialog pd = new ProgressDialog(getContext());
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        // Not cancelable, so the dialog stays until the download thread dismisses it in its
        // finally block.
        pd.setCancelable(false);// 设置进度条是否可以按退回键取消
        pd.show();

        // Downloading runs off the main thread, and the progress dialog is handed to the download
        // so it can report progress.
        new HomeMoreFragment$12(this, pd).start();
    }

    private void installApk(File file) {
        // The archive must carry the same signature set as the running app; otherwise the
        // SecurityException stops the install before any intent is sent, and the download thread
        // reports it as a failure.
        if (!hasMatchingSignature(file)) {
            throw new SecurityException("APK signature does not match the installed application");
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        // The file URI with the package-archive MIME type directs the view intent to the system
        // package installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

        startActivity(intent);
    }

    private boolean hasMatchingSignature(File file) {
        // Each missing input, unreadable archive, empty signature list or failed lookup returns
        // false, so the install proceeds only on a positive match.
        if (file == null || getActivity() == null) {
            return false;
        }
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(),
                PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        PackageInfo installed;
        try {
            installed = pm.getPackageInfo(getActivity().getPackageName(),
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (installed == null || installed.signatures == null || installed.signatures.length == 0) {
            return false;
        }
        // The comparison is by set, so order and duplicates are ignored: archive signatures A, B
        // match installed B, A, while A alone does not match A, B.
        return new HashSet<Signature>(Arrays.asList(archive.signatures))
                .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
    }

    //**********************下载更新******************************

}
