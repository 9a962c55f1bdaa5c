/*
 * Activity that owns the app's fragment stack in content_frame. Injection runs before the layout
 * is set, and HomeFragment is pushed only on a fresh start, so a restored stack is not doubled. It
 * redirects goToFragment into HomeFragment's tabs and turns trade results into a pushed success
 * screen.
 */
package cc.daldenex.goldpod.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.fragment.BuySuccessFragment;
import cc.daldenex.goldpod.ui.fragment.HomeFragment;
import cc.daldenex.goldpod.ui.fragment.RedeemSuccessFragment;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.app.CubeFragmentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher activity: hosts HomeFragment and every screen pushed over it.
 */
public class MainActivity extends CubeFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            pushFragmentToBackStack(HomeFragment.class, null);
        }
    }

    @Override
    protected String getCloseWarning() {
        return getString(R.string.close_warning);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.content_frame;
    }

    /**
     * The library looks for cls among the activity's own fragments only; a tab of HomeFragment (a
     * child fragment) is gone to by going back to HomeFragment, which selects the tab, and handing
     * the data to the tab's onBackWithData once the tab's new view has been laid out.
     */
    @Override
    public void goToFragment(Class<?> cls, final Object data) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment home = manager.findFragmentByTag(HomeFragment.class.toString());
        // tab is 0, meaning a normal go-to, when HomeFragment is not on the stack or cls is
        // already an activity-level fragment. Otherwise it is HomeFragment's 1-based tab number,
        // which is 0 for a class that is not a tab or a tab not yet shown. Example:
        // HomeFinanceFragment whose tab was shown gives 2.
        int tab = home == null || manager.findFragmentByTag(cls.toString()) != null ? 0 : ((HomeFragment) home).tabNumber(cls);
        if (tab == 0) {
            super.goToFragment(cls, data);
        } else {
            // Passes the tab number as data; HomeFragment.onBackWithData turns 2 into index 1 and
            // selects that tab.
            super.goToFragment(HomeFragment.class, tab);
            // Child tabs are tagged by getName, unlike the toString tags looked up above.
            // tabNumber already found this tag, so the lookup returns a fragment.
            final CubeFragment fragment = (CubeFragment) home.getChildFragmentManager().findFragmentByTag(cls.getName());
            fragment.getView().post(new Runnable() {
                @Override
                public void run() {
                    fragment.onBackWithData(data);
                }
            });
        }
    }

    /**
     * The fund SDK's screens end a purchase with result 10001 and a redeem with 10002, carrying the
     * applySum, fundCode and fundName extras (ShumiSdkDataBridge); the matching success screen shows
     * them after the screen that started the trade has had the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two codes act; any other result gets only the superclass handling. An absent
        // extra becomes a null value in the map; 10001 picks BuySuccessFragment and 10002
        // RedeemSuccessFragment.
        if (resultCode == 10001 || resultCode == 10002) {
            Map<String, String> trade = new HashMap<String, String>();
            trade.put("applySum", data.getStringExtra("applySum"));
            trade.put("fundCode", data.getStringExtra("fundCode"));
            trade.put("fundName", data.getStringExtra("fundName"));
            pushFragmentToBackStack(resultCode == 10001 ? BuySuccessFragment.class : RedeemSuccessFragment.class, trade);
        }
    }
}
