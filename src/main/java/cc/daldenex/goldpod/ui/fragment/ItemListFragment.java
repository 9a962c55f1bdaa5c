/*
 * Base for fragments that show a List<E> from a loader in a ListView wrapped by a
 * HeaderFooterListAdapter. createView inflates the layout. onViewCreated finds the list and binds
 * an adapter built from createListAdapter. onActivityCreated then starts loader 0 with this
 * fragment as its callbacks. onLoadFinished either toasts an error taken from a ThrowableLoader or
 * hands the items to the adapter. Subclasses supply onCreateLoader, the row adapter and error
 * messages.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.ThrowableLoader;
import cc.daldenex.goldpod.ui.adapter.HeaderFooterListAdapter;
import cc.daldenex.goldpod.ui.adapter.SingleTypeAdapter;
import cc.daldenex.goldpod.util.Toaster;

import in.srain.cube.app.CubeFragment;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("boxing")
public abstract class ItemListFragment<E> extends CubeFragment implements LoaderCallbacks<List<E>> {

    /**
     * Starts as an immutable empty list so createAdapter has something to wrap before the first
     * load finishes; it is then replaced by the loaded list.
     */
    protected List<E> items = Collections.emptyList();

    protected ListView listView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initLoader reuses an existing loader with id 0, such as one kept across a configuration
        // change, instead of creating a new one.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container.
        return inflater.inflate(R.layout.layout_simple_pull_to_refresh, null);
    }

    @Override
    public void onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view; getListAdapter then returns
        // null until the next onViewCreated.
        listView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout must contain a ListView with id android.R.id.list, or this line or the next
        // one fails.
        listView = (ListView) view.findViewById(android.R.id.list);
        listView.setOnItemClickListener(new ItemListFragment$1(this));

        // Subclasses may override bindAdapter; by default it sets the result of createAdapter.
        bindAdapter(getActivity(), getListView());
    }

    protected void bindAdapter(Activity activity, ListView listView) {
        listView.setAdapter(createAdapter());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu optionsMenu, MenuInflater inflater) {
        inflater.inflate(R.menu.list, optionsMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Without an activity the item is reported as not handled.
        if (!hasActivity()) {
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadFinished(Loader<List<E>> loader, List<E> items) {
        // getActivity is used unchecked, so the fragment must be attached when a load finishes.
        getActivity().setProgressBarIndeterminateVisibility(false);
        Exception exception = getLoaderException(loader);
        // On error the previous items and adapter contents stay as they were; only the toast and
        // refresh happen.
        if (exception != null) {
            showToast(getErrorMessage(exception));

            refresh();
        } else {
            this.items = items;

            // The list's adapter must be the HeaderFooterListAdapter from createAdapter, whose
            // wrapped adapter takes the items as an Object array.
            getListAdapter().getAdapter().setItems(items.toArray());
            refresh();
        }
    }

    @Override
    public void onLoaderReset(Loader<List<E>> loader) {
    }

    /**
     * Only returns this, for chaining; subclasses may override it to act on the flags.
     */
    public ItemListFragment<E> setLoadingState(final boolean loading, final boolean animate) {
        return this;
    }

    protected HeaderFooterListAdapter<SingleTypeAdapter<E>> createAdapter() {
        SingleTypeAdapter<E> listAdapter = createListAdapter(items);
        return new HeaderFooterListAdapter<SingleTypeAdapter<E>>(getListView(), listAdapter);
    }

    @SuppressWarnings("unused")
    public void onListItemClick(ListView listView, View view, int position, long id) {
    }

    protected void refresh() {
        // Passes loading as true and animates only when the fragment is resumed.
        setLoadingState(true, isResumed());
    }

    protected void showToast(final int resId) {
        Toaster.show(getActivity(), resId);
    }

    protected Exception getLoaderException(Loader<List<E>> loader) {
        Exception exception;
        if (loader instanceof ThrowableLoader) {
            // Only a ThrowableLoader can report a failure; any other loader yields null here.
            exception = ((ThrowableLoader<List<E>>) loader).takeException();
        } else {
            exception = null;
        }
        return exception;
    }

    public ListView getListView() {
        return listView;
    }

    protected HeaderFooterListAdapter<SingleTypeAdapter<E>> getListAdapter() {
        // Null before onViewCreated or after onDestroyView; otherwise this expects the adapter
        // that bindAdapter set.
        return listView != null ? (HeaderFooterListAdapter<SingleTypeAdapter<E>>) listView.getAdapter() : null;
    }

    protected boolean hasActivity() {
        return getActivity() != null;
    }

    protected abstract int getErrorMessage(Exception exception);

    protected abstract SingleTypeAdapter<E> createListAdapter(List<E> items);
}
