/*
 * Caches a list row's child views in an array stored as the row's tag, so findViewById runs only
 * when a row is first set up. bindViews builds and tags the array for a new row, bind points the
 * updater at an already tagged row, and the index accessors then read from the current array.
 */
package cc.daldenex.goldpod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;

public class ViewUpdater {

    public static final NumberFormat integerFormat = NumberFormat.getIntegerInstance();

    public View rootView;

    public View[] views;

    public View bindViews(View view, int[] viewIds) {
        View[] views = new View[viewIds.length];
        for(int i = 0; i < viewIds.length; i++) {
            views[i] = view.findViewById(viewIds[i]);
        }
        // bind and readViews read this tag back and cast it to View[], so they only work on rows
        // first passed through bindViews.
        view.setTag(views);
        this.rootView = view;
        this.views = views;
        return view;
    }

    public void bind(View view) {
        this.rootView = view;
        this.views = readViews(view);
    }

    public View[] readViews(View view) {
        return (View[]) view.getTag();
    }

    public TextView textAt(final int index) {
        return (TextView) views[index];
    }

    public ImageView imageAt(final int index) {
        return (ImageView) views[index];
    }

    public <V extends View> V viewAt(final int index) {
        return (V) views[index];
    }

    public TextView setText(final int index, final CharSequence value) {
        TextView view = textAt(index);
        view.setText(value);
        return view;
    }
}
