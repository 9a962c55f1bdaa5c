/*
 * Supplies a view pager with three tab fragments, created new in the constructor. They are stored
 * in an insertion-ordered map keyed by their resource titles. Following the order of the addPage
 * calls, position 0 is MyGoldenpodTabFragment, 1 is ExchangeScenesTabFragment and 2 is
 * RewardRecordsTabFragment.
 */
package cc.daldenex.goldpod.ui.adapter;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.fragment.ExchangeScenesTabFragment;
import cc.daldenex.goldpod.ui.fragment.MyGoldenpodTabFragment;
import cc.daldenex.goldpod.ui.fragment.RewardRecordsTabFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class MyBeanPagerAdapter extends FragmentPagerAdapter {

    private Map<String, Fragment> pages = new LinkedHashMap<String, Fragment>();

    private final Resources resources;

    public MyBeanPagerAdapter(Resources resources, FragmentManager fm) {
        super(fm);
        this.resources = resources;
        initFragments();
    }

    private void initFragments() {
        addPage(resources.getString(R.string.tab_fragment_my_goldenpod), new MyGoldenpodTabFragment());

        addPage(resources.getString(R.string.tab_fragment_exchange_scenes), new ExchangeScenesTabFragment());

        addPage(resources.getString(R.string.tab_fragment_reward_records), new RewardRecordsTabFragment());
    }

    public void addPage(String pageTitle, Fragment pageFragment) {
        pages.put(pageTitle, pageFragment);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(getPageKey(position));
    }

    private String getPageKey(final int position) {
        // Maps a position to a title through an array copy of the key set. If two resource titles
        // were equal, the later page would replace the earlier one and getCount would drop.
        return pages.keySet().toArray(new String[0])[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPageKey(position);
    }

}
