/*
 * Binds the fragment's next_shumi button to the R.id.next_shumi view in the given source, failing
 * with the quoted field description if the view is absent, and nulls the field on reset.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.Button;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

public class FirstApplyFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.FirstApplyFragment target, Object source) {
    target.next_shumi = (Button) finder.findRequiredView(source, R.id.next_shumi, "field 'next_shumi'");
  }

  public static void reset(cc.daldenex.goldpod.ui.fragment.FirstApplyFragment target) {
    target.next_shumi = null;
  }
}
