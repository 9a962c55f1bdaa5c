/*
 * Hosts the SDK's fund trading screen full-screen and passes key presses to it. onCreate injects
 * the data bridge, hides the action bar, and puts a newly built FundTradingFragment into
 * fundtrading_content, passing the intent extras through as its arguments. The nested fragment
 * handles the SDK callbacks. Quitting finishes the activity. Update callbacks drive a cancelable
 * loading dialog that shows progress as a percentage and closes shortly after the update finishes.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.ShumiSdkDataBridge;

import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.fragment.ShumiSdkFundTradingFragment;

import javax.inject.Inject;

public class ShumiSdkFundTradingActivity extends ActionBarActivity {

    @Inject
    IShumiSdkDataBridge shumiSdkDataBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before createFundTradingFragment, which reads shumiSdkDataBridge.
        Injector.inject(this);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_fundtrading);

        // Replaces a trading screen restored from saved state, which has lost its bridge, before
        // that one makes its view.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fundtrading_content, createFundTradingFragment())
                .commitNow();
    }

    protected ShumiSdkFundTradingFragment createFundTradingFragment() {
        ShumiSdkFundTradingFragment fragment = new FundTradingFragment();
        // The injected bridge is cast to the app's ShumiSdkDataBridge, so a binding of any other
        // type fails here with ClassCastException; withContext ties the bridge to this activity.
        fragment.setDataBridge(((ShumiSdkDataBridge) shumiSdkDataBridge).withContext(this));

        fragment.setPageAnimation(
        AnimationUtils.loadAnimation(this, R.anim.sdk_activity_left_in),
        AnimationUtils.loadAnimation(this, R.anim.sdk_activity_right_out)
        );

        // 透传Activity上的参数
        fragment.setArguments(this.getIntent().getExtras());
        return fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The SDK fragment sees the key first; default handling runs only when that fragment is
        // absent or does not consume the key.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fundtrading_content);
        if (!(fragment instanceof ShumiSdkFundTradingFragment)
                || !((ShumiSdkFundTradingFragment) fragment).onKeyDown(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    public static class FundTradingFragment extends ShumiSdkFundTradingFragment {

        /**
         * The current loading dialog, created in onUpdateStart and null before the first update.
         */
        LoadingDialogFragment loadingDialog;
        /**
         * Created along with the fragment, so posted runnables run on the thread that built it,
         * which is the main thread here.
         */
        private Handler handler = new Handler();

        @Override
        public void doQuitSdk() {
            getActivity().finish();
        }

        @Override
        protected View getLoadingView() {
            return getActivity().getLayoutInflater().inflate(R.layout.view_loading, null);
        }

        @Override
        public void onUpdateStart(Object packData) {
            // Any earlier dialog tagged "dialog" is removed in the same transaction, so only one
            // is shown.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");

            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            loadingDialog = new LoadingDialogFragment();
            // Cancelling the dialog stops the download and closes the whole trading screen.
            loadingDialog.setCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                	try {
                        ShumiSdkFundTradingFragment fragment = (ShumiSdkFundTradingFragment)getFragmentManager().findFragmentById(R.id.fundtrading_content);
                        fragment.cancelDownloading();
                        getActivity().finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
            });
            loadingDialog.show(ft, "dialog");
        }

        @Override
        public void onUpdateFinish(Object packData) {
            if (loadingDialog != null) {
                // Shows full progress, then dismisses the dialog 800 ms later.
                loadingDialog.setProgress(100);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    	try {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 800);
            }
        }

        @Override
        public void onUpdateProgress(int count, int total, Object packData) {
            if (loadingDialog != null) {
                // Integer percentage: 30 of 120 gives 25, and 1 of 3 truncates to 33; total must
                // be above zero.
                loadingDialog.setProgress(count * 100 / total);
            }
        }
    }
}
