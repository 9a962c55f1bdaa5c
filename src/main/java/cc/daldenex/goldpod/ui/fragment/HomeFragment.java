/*
 * Builds the title bar and a RadioGroup, then keeps one of five child fragments attached in
 * home_tab_content. currentTab (0-based) is the shared state: onEnter and onBackWithData set it
 * through tabOf, and the radio check turns it into a selection. showTab is the only place that
 * changes the child fragments.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.util.H5ActionUrl;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.Arrays;

/**
 * The home screen: five tabs (gold, finance, wealth, my beans, more) under a title bar whose left
 * side opens the account screen and whose right side opens the followed funds.
 * goToFragment(HomeFragment.class, n) comes back here and selects tab n (1-based), as does an
 * H5ActionUrl whose param is n; any other data selects the first tab. A tab that comes into view,
 * or is in view when a screen pushed over this one closes, is attached anew, so that its view is
 * created again and loads its figures.
 */
public class HomeFragment extends TitleBaseFragment {

    /**
     * Index i here must pair with TAB_BUTTONS[i], and tabOf's "[1-5]" pattern assumes five tabs,
     * so a new tab means editing all three.
     */
    private static final Class<?>[] TABS = {HomeGoldFragment.class, HomeFinanceFragment.class,
            HomeWealthFragment.class, HomeMyBeanFragment.class, HomeMoreFragment.class};
    private static final int[] TAB_BUTTONS = {R.id.tab_gold, R.id.tab_finance, R.id.tab_wealth,
            R.id.tab_bean, R.id.tab_more};

    private RadioGroup tabGroup;
    private int currentTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHeaderTitle(R.string.app_name);
        mTitleHeaderBar.setCustomizedLeftView(titleButton(R.string.home_title_account));
        mTitleHeaderBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().pushFragmentToBackStack(UserMstrFragment.class, null);
            }
        });
        mTitleHeaderBar.setCustomizedRightView(titleButton(R.string.home_title_attentions));
        mTitleHeaderBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().pushFragmentToBackStack(AttentionsFragment.class, null);
            }
        });

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        tabGroup = (RadioGroup) view.findViewById(R.id.home_tabs);
        // Set before the check at the end, so that check runs showTab and attaches the current
        // tab.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id back to its index; an id not in TAB_BUTTONS, such as -1
                // after a clear, shows nothing.
                for (int i = 0; i < TAB_BUTTONS.length; i++) {
                    if (TAB_BUTTONS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        tabGroup.check(TAB_BUTTONS[currentTab]);
        return view;
    }

    private TextView titleButton(int text) {
        TextView button = new TextView(getActivity());
        button.setText(text);
        return button;
    }

    @Override
    public void onEnter(Object data) {
        super.onEnter(data);
        currentTab = tabOf(data);
    }

    @Override
    public void onBack() {
        super.onBack();
        showTab(currentTab);
    }

    @Override
    public void onBackWithData(Object data) {
        super.onBackWithData(data);
        currentTab = tabOf(data);
        // RadioGroup.check on the button already checked fires no listener, so that case calls
        // showTab itself. Example: data 2 while gold is checked gives index 1; the finance button
        // is then checked and its listener shows the tab.
        if (tabGroup.getCheckedRadioButtonId() == TAB_BUTTONS[currentTab]) {
            showTab(currentTab);
        } else {
            tabGroup.check(TAB_BUTTONS[currentTab]);
        }
    }

    private static int tabOf(Object data) {
        // Examples: param "3" gives 2 (wealth), while "0", "6" or "12" fail the pattern. Integer 5
        // gives 4 (more); 0, 6, other types or null give 0 (gold).
        if (data instanceof H5ActionUrl && ((H5ActionUrl) data).param.matches("[1-5]")) {
            return Integer.parseInt(((H5ActionUrl) data).param) - 1;
        }
        if (data instanceof Integer && (Integer) data >= 1 && (Integer) data <= TABS.length) {
            return (Integer) data - 1;
        }
        return 0;
    }

    /** The number (1-based) of the tab of class cls once it has been shown, else 0. */
    public int tabNumber(Class<?> cls) {
        // Tags are the class names showTab uses. Wealth shown: indexOf 2 + 1 = 3. Never shown, or
        // a class outside TABS (indexOf -1): 0.
        return getChildFragmentManager().findFragmentByTag(cls.getName()) == null ? 0 : Arrays.asList(TABS).indexOf(cls) + 1;
    }

    private void showTab(int index) {
        currentTab = index;
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment tab = manager.findFragmentByTag(TABS[i].getName());
            if (i == index && tab == null) {
                // First showing: the tab is created with no arguments and tagged with its class
                // name, the tag that tabNumber and MainActivity look up.
                transaction.add(R.id.home_tab_content, Fragment.instantiate(getActivity(), TABS[i].getName()), TABS[i].getName());
            } else if (i == index) {
                // Detaching then attaching destroys and rebuilds the tab's view while keeping the
                // fragment and its fields.
                transaction.detach(tab).attach(tab);
            } else if (tab != null) {
                transaction.detach(tab);
            }
        }
        // Committed at once so that a lookup right after, as in MainActivity.goToFragment, finds
        // the new tab. Allowing state loss avoids the exception a commit would raise after the
        // activity saved its state.
        transaction.commitNowAllowingStateLoss();
    }
}
