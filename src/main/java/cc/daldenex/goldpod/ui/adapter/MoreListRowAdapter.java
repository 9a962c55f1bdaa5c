/*
 * Builds list rows from MoreListRow items. Each row shows a title and a description, loads an icon
 * and an arrow image through Picasso, and shows an unread count on a BadgeView. The row's views
 * are found once when it is inflated and kept in a ViewHolder tag, and the badge is attached to
 * its target text view at that point.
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
import cc.daldenex.goldpod.domain.MoreListRow;
import cc.daldenex.goldpod.util.BadgeView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MoreListRowAdapter extends ArrayAdapter<MoreListRow> {

    public MoreListRowAdapter(Context context, int textViewResourceId, List<MoreListRow> rows) {
        super(context, textViewResourceId, rows);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Used only when a new row is inflated; recycled rows swap it for the holder stored in
        // their tag.
        ViewHolder holder = new ViewHolder();
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MoreListRow row = getItem(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_more_listview_adapter, parent, false);

            holder.title = (TextView) convertView.findViewById(R.id.list_item_title);
            holder.desc = (TextView) convertView.findViewById(R.id.list_item_desc);
            holder.icon = (ImageView) convertView.findViewById(R.id.list_item_icon);
            holder.arrow = (ImageView) convertView.findViewById(R.id.list_item_arrow);
            holder.badgeTarget = (TextView) convertView.findViewById(R.id.mine_new_message_target);
            holder.badge = (BadgeView) convertView.findViewById(R.id.mine_new_message_num);
            // Runs once per inflated row; recycled rows keep the badge already attached to its
            // target.
            holder.badge.setTargetView(holder.badgeTarget);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(row.getText());

        Picasso.with(getContext()).load(row.getArrowRes()).into(holder.arrow);
        Picasso.with(getContext()).load(row.getIconRes()).into(holder.icon);

        holder.desc.setText(row.getDesc());

        /**
         * 显示消息提醒
         */
        if (row.isMessageCenter()) {
            // Both branches set the badge text, so a recycled row does not keep another row's
            // count. %s gives the number's plain text; for example, 3 becomes "3".
            holder.badge.setText(String.format("%s", row.getUnreadMessageNum()));
        } else {
            holder.badge.setText("");
        }

        return convertView;

    }

    private class ViewHolder {
        public ImageView icon;

        public ImageView arrow;

        public TextView title;

        public TextView desc;

        // 消息提醒
        public BadgeView badge;

        public TextView badgeTarget;
    }

}
