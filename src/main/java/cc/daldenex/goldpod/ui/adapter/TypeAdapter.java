package cc.daldenex.goldpod.ui.adapter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.daldenex.goldpod.ui.ViewUpdater;

public abstract class TypeAdapter extends BaseAdapter {

    /**
     * One ViewUpdater serves all rows and points at the row bound last. Its lookups are valid only
     * during the current bind.
     */
    protected final ViewUpdater viewUpdater = new ViewUpdater();

    /**
     * bind views to view
     *
     * @param view
     * @param viewIds
     * @return view
     */
    protected View bindViews(final View view, final int[] viewIds) {
        return viewUpdater.bindViews(view, viewIds);
    }

    /**
     * bind root view
     *
     * @param view
     */
    protected void bindRoot(final View view) {
        viewUpdater.bind(view);
    }

    /**
     * find image view
     *
     * @param index
     * @return image view
     */
    protected ImageView imageAt(final int index) {
        // An index into the getViewIds array, not a resource id.
        return viewUpdater.imageAt(index);
    }

    protected <V extends View> V viewAt(int index) {
        return viewUpdater.viewAt(index);
    }

    /**
     * set text for given text view
     *
     * @param index
     * @param text
     * @return text view
     */
    protected TextView setTextAt(final int index, final CharSequence text) {
        return viewUpdater.setText(index, text);
    }

}
