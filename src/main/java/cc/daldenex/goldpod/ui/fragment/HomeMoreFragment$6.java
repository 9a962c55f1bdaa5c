/*
 * Confirm-button listener for the log-out dialog. It hands itself, with its fragment and context,
 * to the task that does the log-out.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Context;
import android.view.View;

class HomeMoreFragment$6 implements View.OnClickListener {
    final HomeMoreFragment fragment;
    final Context context;

    HomeMoreFragment$6(HomeMoreFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The button showing the log-out text: logs out.
        new HomeMoreFragment$6$1(this).execute();
    }
}
