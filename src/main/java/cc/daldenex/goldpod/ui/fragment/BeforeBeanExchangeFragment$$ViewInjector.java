/*
 * Binds the exchange fragment's thirteen view fields to views in its inflated layout, and can set
 * them back to null. inject looks up each id through the finder, starting from source, and casts
 * the result to the field's type. Each field is fetched with findRequiredView, which also takes a
 * text naming that field. Any code that reads these fields must run after inject; after reset,
 * every field is null again.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;

public class BeforeBeanExchangeFragment$$ViewInjector {
  /**
   * Each lookup casts without checking, so the layout id must refer to a view of the declared
   * class, or the cast throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final BeforeBeanExchangeFragment target, Object source) {
    target.totalRewardText = (TextView) finder.findRequiredView(source, R.id.before_totalReward, "field 'totalRewardText'");
    target.beanImage = (ImageView) finder.findRequiredView(source, R.id.before_image, "field 'beanImage'");
    target.phoneText = (EditText) finder.findRequiredView(source, R.id.before_phoneText, "field 'phoneText'");
    target.carrierImage = (ImageView) finder.findRequiredView(source, R.id.image_labs, "field 'carrierImage'");
    target.carrierText = (TextView) finder.findRequiredView(source, R.id.text_labs, "field 'carrierText'");
    target.goldTotalText = (TextView) finder.findRequiredView(source, R.id.text_labs_gold, "field 'goldTotalText'");
    target.wentyButton = (Button) finder.findRequiredView(source, R.id.button_wenty, "field 'wentyButton'");
    target.fiftyButton = (Button) finder.findRequiredView(source, R.id.button_fifty, "field 'fiftyButton'");
    target.hundredButton = (Button) finder.findRequiredView(source, R.id.button_hundred, "field 'hundredButton'");
    target.twoHundredButton = (Button) finder.findRequiredView(source, R.id.button_twohundred, "field 'twoHundredButton'");
    target.fiveHundredButton = (Button) finder.findRequiredView(source, R.id.button_fivehundred, "field 'fiveHundredButton'");
    target.exchangeButton = (Button) finder.findRequiredView(source, R.id.button_exchange, "field 'exchangeButton'");
    target.beforeLayout = (LinearLayout) finder.findRequiredView(source, R.id.before_layout, "field 'beforeLayout'");
  }

  /**
   * Clears exactly the fields that inject sets, so views from a discarded layout are no longer
   * referenced from the fragment.
   */
  public static void reset(BeforeBeanExchangeFragment target) {
    target.totalRewardText = null;
    target.beanImage = null;
    target.phoneText = null;
    target.carrierImage = null;
    target.carrierText = null;
    target.goldTotalText = null;
    target.wentyButton = null;
    target.fiftyButton = null;
    target.hundredButton = null;
    target.twoHundredButton = null;
    target.fiveHundredButton = null;
    target.exchangeButton = null;
    target.beforeLayout = null;
  }
}
