/*
 * Draws each message row: the title, the time, a NEW badge when the read indicator is "N", and
 * either a two-line summary or, for the selected row, the full content with an up arrow.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.MessageVo;
import cc.daldenex.goldpod.ui.adapter.AlternatingColorListAdapter;
import cc.daldenex.goldpod.util.BadgeView;

import com.squareup.picasso.Picasso;

import java.util.List;

class MessageCenterFragment$DataAdapater extends AlternatingColorListAdapter<MessageVo> {
   final MessageCenterFragment fragment;

   public MessageCenterFragment$DataAdapater(MessageCenterFragment fragment, LayoutInflater inflater, List<MessageVo> objects) {
      super(R.layout.item_message_center, inflater, objects);
      this.fragment = fragment;
   }

   @Override
   protected int[] getViewIds() {
      // bindItem reads views by index into this array, so index 0 is the title, 2 the content, 4
      // the badge and 5 the badge's target.
      return new int[]{R.id.message_title, R.id.message_time, R.id.message_content,
            R.id.message_indicator, R.id.message_badge, R.id.message_badge_target};
   }

   @Override
   protected void bindItem(int position, MessageVo item) {
      this.setTextAt(0, item.getTitle());
      this.setTextAt(1, item.getCreateTime());
      ImageView topIndicator = this.imageAt(3);
      BadgeView messageNewInd = (BadgeView)this.viewAt(4);
      if("N".equals(item.getReadInd())) {
         messageNewInd.setTargetView(this.viewAt(5));
         messageNewInd.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
         messageNewInd.setText("NEW");
      } else {
         messageNewInd.setText(null);
      }

      // the selected item is expanded to its full content
      if(this.fragment.selectedPosition == position && !item.isSelected()) {
         item.setSelected(true);
         this.setTextAt(2, item.getContent());
         Picasso.with(this.getContext()).load(R.drawable.message_arrow_up).into(topIndicator);
      } else {
         item.setSelected(false);
         ((TextView)this.viewAt(2)).setLines(2);
         this.setTextAt(2, item.getSummary());
         Picasso.with(this.getContext()).load(R.drawable.message_arrow_down).into(topIndicator);
      }

   }
}
