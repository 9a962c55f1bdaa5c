/*
 * Supplies a view pager with two FinanceFragment pages: one for the MONETARY fund category and one
 * for STF, with titles from string resources. Pages are kept in an insertion-ordered map keyed by
 * title, so the order of the addPage calls fixes each page's position, and the title is also the
 * lookup key.
 */
package cc.daldenex.goldpod.ui.adapter;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.FundCategory;
import cc.daldenex.goldpod.ui.fragment.FinanceFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class FinancePagerAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by title: adding a page under a title that is already present replaces that page and
     * keeps its position, instead of adding a new page.
     */
    private Map<String, Fragment> pages = new LinkedHashMap<String, Fragment>();

    private final Resources resources;

    public FinancePagerAdapter(Resources resources, FragmentManager fm) {
        super(fm);
        this.resources = resources;
        initFragments();
    }

    /**
     * Each adapter makes its own two pages, so a new activity never reuses another's fragments.
     */
    private FinanceFragment monetaryFragment;

    private FinanceFragment stfFragment;

    /**
     * Called from the constructor, where both fields are still null, so each branch there creates
     * a new fragment. The else branches re-add the existing fragments if this method runs again.
     */
    private void initFragments() {
        if (monetaryFragment == null) {
            monetaryFragment = FinanceFragment.newInstance(FundCategory.MONETARY.name());
            addPage(resources.getString(R.string.tab_finance_fund_monetary), monetaryFragment);
        } else {
            addPage(resources.getString(R.string.tab_finance_fund_monetary), monetaryFragment);
        }

        if (stfFragment == null) {
            stfFragment = FinanceFragment.newInstance(FundCategory.STF.name());
            addPage(resources.getString(R.string.tab_finance_fund_stock), stfFragment);
        } else {
            addPage(resources.getString(R.string.tab_finance_fund_stock), stfFragment);
        }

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
        // Copies the key set into an array on every call. Position 1 maps to the second title
        // added, the stock tab. An out-of-range position throws ArrayIndexOutOfBoundsException.
        return pages.keySet().toArray(new String[0])[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPageKey(position);
    }

}
