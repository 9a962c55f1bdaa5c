package cc.daldenex.goldpod.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.daldenex.goldpod.util.Ln;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 滑动装备页面adapter
 * 
 * @param <E> type of item
 */
public class ImagePageAdapter<E> extends PagerAdapter {

    private List<E> items;

    private List<ImageView> pageViews;

    private ImagePageAdapterListener<E> listener;

    private Context context;
    
    Fragment fragment;

    /**
     * Set or replace adapter items
     */
    public void setItems(final List<E> items) {
        // Null counts as empty. Page views are rebuilt, and there are always size + 2 of them.
        this.items = items;
        int size = items == null ? 0 : items.size();
        pageViews = new ArrayList<ImageView>(size);
        createPageViews(size);
    }

    /**
     * Get item at position
     *
     * @return item
     */
    public E getItem(final int position) {
        return items.get(position);
    }
    
    public ImagePageAdapter(final Fragment fragment) {
    	this.fragment = fragment;
        // The activity is read once and used for every page view, including the two views this
        // constructor creates.
        this.context = fragment.getActivity();
        setItems(Collections.<E>emptyList());
    }

    public void setListener(final ImagePageAdapterListener<E> listener) {
        this.listener = listener;
    }

    /**
     * Create concrete page views for each item to cycle between
     */
    private void createPageViews(final int size) {
        // add extra page at beginning and end to create looping effect
        final int paddedSize = size + 2;
        // Example: 3 items give 5 views. View 0 mirrors item 2, views 1 to 3 show items 0 to 2,
        // and view 4 mirrors item 0.
        for (int i = 0; i < paddedSize; i++) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pageViews.add(view);
        }
    }

    /**
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
    public int getCount() {
        // Always at least 2, even with no items.
        return pageViews.size();
    }

    /**
     * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View,
     *      java.lang.Object)
     */
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    /**
     * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup,
     *      int, java.lang.Object)
     */
    public void destroyItem(final ViewGroup container, final int position,
            final Object object) {
        container.removeView((View) object);
    }

    /**
     * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup,
     *      int)
     */
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Views are created up front and reused. This method only attaches them, and destroyItem
        // detaches the same object.
        ImageView pageView = pageViews.get(position);

        pageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Ln.debug("click banner :" + position);
				
				fragment.getFragmentManager().beginTransaction();
			}
		});
        // A count above 2 means at least one item. With 3 items, position 0 binds getItem(5 - 2 -
        // 1) = item 2, the last one.
        if (listener != null && getCount() > 2) {
            // Resolve which view to load an image into based on whether the
            // pager is instantiating the current view, the first overflow page
            // view, or the last overflow page view
            if (position == 0)
                listener.bindPage(pageView, getItem(getCount() - 2 - 1));
            else if (position == getCount() - 1)
                listener.bindPage(pageView, getItem(0));
            else
                listener.bindPage(pageView, getItem(position - 1));
        }
        container.addView(pageView);
        return pageView;
    }

    /**
     * View pager adapter listener
     *
     * @param <E> item type
     */
    public interface ImagePageAdapterListener<E> {

        /**
         * Bind page to data
         *
         * @param view where to bind data to
         * @param item data to bind
         */
        void bindPage(final ImageView view, final E item);
    }

}
