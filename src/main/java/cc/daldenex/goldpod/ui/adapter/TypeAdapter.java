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
     * @param id
     * @return image view
     */
    protected ImageView imageAt(final int id) {
        // id is an index into the getViewIds array, not a resource id.
        return viewUpdater.imageAt(id);
    }

    protected <V extends View> V viewAt(int id) {
        return viewUpdater.viewAt(id);
    }

    /**
     * set text for given text view
     *
     * @param id
     * @param text
     * @return text view
     */
    protected TextView setTextAt(final int id, final CharSequence text) {
        return viewUpdater.setText(id, text);
    }

}
