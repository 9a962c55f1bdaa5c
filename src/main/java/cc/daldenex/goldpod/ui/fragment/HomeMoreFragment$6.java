package cc.daldenex.goldpod.ui.fragment;

import android.content.Context;
import android.view.View;

class HomeMoreFragment$6 implements View.OnClickListener {
    final HomeMoreFragment outer;
    final Context context;

    HomeMoreFragment$6(HomeMoreFragment paramHomeMoreFragment, Context paramContext) {
        this.outer = paramHomeMoreFragment;
        this.context = paramContext;
    }

    @Override
    public void onClick(View paramView) {
        // The button showing the log-out text: logs out.
        new HomeMoreFragment$6$1(this).execute();
    }
}
