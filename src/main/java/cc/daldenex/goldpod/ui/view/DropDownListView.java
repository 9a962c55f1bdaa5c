/*
 * A load has two triggers, the footer scrolling into view and a tap on it, and both go through
 * startBottomLoading. The two flags keep a second load from starting before onBottomComplete.
 * After each change, the footer's visibility and text are set again from those flags.
 */
package cc.daldenex.goldpod.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List that loads more rows when its bottom is reached. The owner sets the bottom listener, says
 * with setHasMore whether more rows exist, and calls onBottomComplete when a load has finished.
 */
public class DropDownListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The footer row's only child. It shows the load state and takes taps.
     */
    private final TextView footerText;

    private View.OnClickListener onBottomListener;

    /**
     * False until the owner calls setHasMore. While it is false the footer is hidden and no load
     * starts.
     */
    private boolean hasMore = false;

    /**
     * True from the start of a load until onBottomComplete. While it is true, scrolls and taps
     * start nothing.
     */
    private boolean bottomLoading = false;

    public DropDownListView(Context context) {
        this(context, null);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public DropDownListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The text sits in a wrapper, so hiding it leaves a footer row of no height.
        LinearLayout footer = new LinearLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        // 12 dp turned into pixels for the screen density; at density 3 that is 36 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerText.setPadding(padding, padding, padding, padding);
        footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBottomLoading();
            }
        });
        footer.addView(footerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The footer is not selectable, so it doesn't count as an item for selection or item
        // clicks; its text view still takes taps.
        addFooterView(footer, null, false);
        updateFooter();
        // A ListView has a single scroll listener, so setting another one would replace this one
        // and stop loading on scroll.
        setOnScrollListener(this);
    }

    public void setOnBottomListener(View.OnClickListener onBottomListener) {
        this.onBottomListener = onBottomListener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        updateFooter();
    }

    /**
     * Ends the running bottom load; the footer then shows whether more rows can be loaded.
     */
    public void onBottomComplete() {
        bottomLoading = false;
        updateFooter();
    }

    private void startBottomLoading() {
        if (!hasMore || bottomLoading || onBottomListener == null) {
            return;
        }
        // The flag is set before the owner is called, so an owner that finishes at once inside its
        // listener can still clear it with onBottomComplete.
        bottomLoading = true;
        updateFooter();
        // Whichever trigger started the load, the owner gets the footer text as the clicked view.
        onBottomListener.onClick(footerText);
    }

    private void updateFooter() {
        footerText.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        footerText.setText(bottomLoading ? "\u52a0\u8f7d\u4e2d..." : "\u70b9\u51fb\u52a0\u8f7d\u66f4\u591a");
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer is the last row, so it shows once the list is scrolled to its end.
        if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startBottomLoading();
        }
    }
}
