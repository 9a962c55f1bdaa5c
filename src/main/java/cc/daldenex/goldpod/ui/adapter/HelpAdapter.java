/*
 * Lists HelpVo entries as title and description text, each with the same chevron icon loaded
 * through Picasso.
 */
package cc.daldenex.goldpod.ui.adapter;

import android.view.LayoutInflater;
import android.widget.ImageView;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.HelpVo;

import com.squareup.picasso.Picasso;

import java.util.List;

public class HelpAdapter extends AlternatingColorListAdapter<HelpVo> {

    public HelpAdapter(LayoutInflater inflater, List<HelpVo> items) {
        super(R.layout.item_help_list, inflater, items);
    }

    @Override
    protected int[] getViewIds() {
        return new int[] { R.id.tv_help_title, R.id.tv_help_description, R.id.iv_help_icon };
    }

    @Override
    protected void bindItem(int position, HelpVo item) {
        // Indexes 0, 1 and 2 follow the order of getViewIds. This override does not call super, so
        // these rows get no alternating background from the parent.
        setTextAt(0, item.getTitle());
        setTextAt(1, item.getDescription());
        ImageView img = imageAt(2);
        Picasso.with(getContext()).load(R.drawable.circled_chevron_right).into(img);
    }

}
