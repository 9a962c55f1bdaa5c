/*
 * Lists ActivityVo items with the parent's alternating row backgrounds and loads each item's
 * getImage() into the row's single picture view through Picasso.
 */
package cc.daldenex.goldpod.ui.adapter;

import android.view.LayoutInflater;
import android.widget.ImageView;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.ActivityVo;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ActivityAdapter extends AlternatingColorListAdapter<ActivityVo> {

    public ActivityAdapter(LayoutInflater inflater, List<ActivityVo> items) {
        super(R.layout.item_activity_list, inflater, items);
    }

    @Override
    protected int[] getViewIds() {
        return new int[] { R.id.iv_activity_picture };
    }

    @Override
    protected void bindItem(int position, ActivityVo item) {
        // Keeps the parent's odd/even background; index 0 refers to iv_activity_picture, the only
        // entry returned by getViewIds.
        super.bindItem(position, item);
        ImageView img = imageAt(0);
        Picasso.with(getContext()).load(item.getImage()).into(img);
    }

}
