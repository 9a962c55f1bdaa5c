/*
 * Row adapter that inflates fragment_exchange_tab_item for each scene and fills a logo image and
 * two text views from its ExchangeVO.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.LayoutInflater;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.ExchangeVO;
import cc.daldenex.goldpod.ui.adapter.AlternatingColorListAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

class ExchangeScenesTabFragment$DataAdapater extends AlternatingColorListAdapter<ExchangeVO> {
    final ExchangeScenesTabFragment fragment;

    public ExchangeScenesTabFragment$DataAdapater(ExchangeScenesTabFragment fragment, LayoutInflater layoutInflater, List<ExchangeVO> items) {
        super(R.layout.fragment_exchange_tab_item, layoutInflater, items);
        this.fragment = fragment;
    }

    @Override
    protected int[] getViewIds() {
        // Array positions are the indexes bindItem uses: 0 for the logo, 1 for the title and 2 for
        // the detail.
        return new int[] {
                R.id.iv_logo,
                R.id.tv_detail_title,
                R.id.tv_detail } ;
    }

    @Override
    protected void bindItem(int index, ExchangeVO item) {
        // Picasso fetches the logo from the item's address and sets it into the image view when it
        // arrives.
        Picasso.with(getContext())
                .load(item.getLogo())
                .into(imageAt(0));

        setTextAt(1, item.getTitle());
        setTextAt(2, item.getDetail());

    }
}
