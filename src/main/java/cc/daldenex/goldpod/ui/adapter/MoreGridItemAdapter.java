/*
 * Fills grid cells from a list of MoreGridItem values through ArrayAdapter, showing each item's
 * text and icon. Each new cell's text and icon views are found once and kept in a ViewHolder in
 * the cell's tag, so recycled cells skip the lookups.
 */
package cc.daldenex.goldpod.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.MoreGridItem;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MoreGridItemAdapter extends ArrayAdapter<MoreGridItem> {

    public MoreGridItemAdapter(Context context, int textViewResourceId, List<MoreGridItem> menuGridList) {
        super(context, textViewResourceId, menuGridList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh holder is created on each call, but a recycled cell replaces it with the holder
        // stored in its tag.
        ViewHolder holder = new ViewHolder();

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // Inflated against the parent without attaching, so the grid's layout parameters apply
            // and the grid adds the view itself.
            convertView = inflater.inflate(R.layout.item_more_gridview_adapter, parent, false);

            holder.text = (TextView) convertView.findViewById(R.id.grid_item_text);
            holder.icon = (ImageView) convertView.findViewById(R.id.grid_item_icon);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MoreGridItem menuGridItem = getItem(position);
        holder.text.setText(menuGridItem.getText());

        // Loads the item's icon resource into the holder's image view, replacing whatever a
        // recycled cell showed before.
        Picasso.with(getContext()).load(menuGridItem.getIconRes()).into(holder.icon);

        return convertView;

    }

    private class ViewHolder {
        public ImageView icon;

        public TextView text;
    }

}
