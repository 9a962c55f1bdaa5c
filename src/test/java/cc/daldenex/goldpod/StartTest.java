/*
 * Launches MainActivity under Robolectric after StandInServer.start() and checks that the home
 * page comes up with its gold tab shown first.
 */
package cc.daldenex.goldpod;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import cc.daldenex.goldpod.ui.MainActivity;
import cc.daldenex.goldpod.ui.fragment.HomeFragment;
import cc.daldenex.goldpod.ui.fragment.HomeGoldFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWithGoldTab() {
        StandInServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();

        // The home page is tagged with Class.toString() on the activity's manager, and its gold
        // tab with getName() on home's child manager; mixing the two finds nothing.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.toString());
        assertNotNull(home);
        Fragment gold = home.getChildFragmentManager().findFragmentByTag(HomeGoldFragment.class.getName());
        assertNotNull(gold);
        assertTrue(gold.isVisible());
    }
}
