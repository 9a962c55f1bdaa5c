/*
 * Dagger binding for ShumiSdkFundTradingActivity, whose one injected member is the SDK data
 * bridge. attach resolves the bridge binding from the linker, and getDependencies reports it as a
 * members dependency. get constructs the activity and hands it to injectMembers, which copies the
 * bridge into shumiSdkDataBridge.
 */
package cc.daldenex.goldpod.ui.fragment;

import com.shumi.sdk.IShumiSdkDataBridge;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ShumiSdkFundTradingActivity$$InjectAdapter extends Binding<ShumiSdkFundTradingActivity> implements MembersInjector<ShumiSdkFundTradingActivity>, Provider<ShumiSdkFundTradingActivity> {
  /**
   * Set by attach and read by injectMembers, so linking must happen first.
   */
  private Binding<IShumiSdkDataBridge> dataBridgeBinding;

  @Override
  public ShumiSdkFundTradingActivity get() {
    final ShumiSdkFundTradingActivity result = new ShumiSdkFundTradingActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(final ShumiSdkFundTradingActivity object) {
    object.shumiSdkDataBridge = this.dataBridgeBinding.get();
  }

  public ShumiSdkFundTradingActivity$$InjectAdapter() {
    // The false flag means no singleton: every get call constructs a new activity.
    super("cc.daldenex.goldpod.ui.fragment.ShumiSdkFundTradingActivity",
        "members/cc.daldenex.goldpod.ui.fragment.ShumiSdkFundTradingActivity", false,
        ShumiSdkFundTradingActivity.class);
  }

  @Override
  public void attach(final Linker linker) {
    // Keyed by the interface name, so the activity receives whichever implementation the modules
    // bind to it.
    this.dataBridgeBinding = (Binding<IShumiSdkDataBridge>) linker
        .requestBinding("com.shumi.sdk.IShumiSdkDataBridge",
            ShumiSdkFundTradingActivity.class, this.getClass().getClassLoader());
  }

  @Override
  public void getDependencies(final Set<Binding<?>> getBindings,
      final Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(this.dataBridgeBinding);
  }
}
