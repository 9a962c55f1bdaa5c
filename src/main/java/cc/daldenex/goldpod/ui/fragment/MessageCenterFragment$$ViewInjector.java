package cc.daldenex.goldpod.ui.fragment;

import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds and clears the views of {@link MessageCenterFragment}.
 */
public class MessageCenterFragment$$ViewInjector {
  
  /**
   * @param finder
   *    The finder to be used to look up the views.
   * @param target
   *    The target to have the views placed into.
   * @param source
   *    The view used along with the finder.
   */
  public static void inject(Finder finder, final MessageCenterFragment target, Object source) {
    // Every lookup is required, so a view missing from the layout fails injection instead of
    // leaving the field null.
    target.messageList = (ListView) finder.findRequiredView(source,
        R.id.messageCenterList, "field 'messageCenterList'");

    target.ptrFrame = (PtrClassicFrameLayout) finder.findRequiredView(source,
        R.id.message_ptr_frame, "field 'mPtrFrame'");

    target.container = finder.findRequiredView(source,
        R.id.mViewContainer, "field 'mViewContainer'");
    
  }
  
  /**
   * @param target
   *    The target that the views have been injected into.
   */
  public static void reset(MessageCenterFragment target) {
    // After this, anything that reads these fields, such as the refresh handler, sees null.
    target.messageList = null;
    target.ptrFrame = null;
    target.container = null;
    
  }
  
}
