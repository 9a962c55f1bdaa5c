/*
 * Fills each banner page for the fragment's ImagePageAdapter. Picasso loads the item's image into
 * the page's ImageView, and a click listener tied to that same item is attached. The listener
 * opens that item when the page is tapped.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.ImageView;

import cc.daldenex.goldpod.domain.ActivityVo;
import cc.daldenex.goldpod.ui.adapter.ImagePageAdapter;

import com.squareup.picasso.Picasso;

class HomeGoldFragment$1
    implements ImagePageAdapter.ImagePageAdapterListener<ActivityVo> {
    HomeGoldFragment$1(HomeGoldFragment fragment) {
        this.fragment = fragment;
    }

    final HomeGoldFragment fragment;

    @Override
    public void bindPage(ImageView imageView, ActivityVo item) {
        Picasso.with(fragment.getActivity()).load(item.getImage()).into(imageView);
        imageView.setOnClickListener(new HomeGoldFragment$1$1(this, item));
    }
}
