/*
 * Supplies a NotificationManager for the graph. get passes the Context linked in attach to
 * AndroidModule.provideNotificationManager, which looks up the notification system service.
 */
package cc.daldenex.goldpod;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AndroidModule$$ModuleAdapter$ProvideNotificationManagerProvidesAdapter extends ProvidesBinding<NotificationManager>
    implements Provider<NotificationManager> {
  private final AndroidModule module;

  private Binding<Context> contextBinding;

  public AndroidModule$$ModuleAdapter$ProvideNotificationManagerProvidesAdapter(AndroidModule module) {
    // The binding is unscoped and marked library, so it can sit unused in the graph without a
    // validation error.
    super("android.app.NotificationManager", false, "cc.daldenex.goldpod.AndroidModule", "provideNotificationManager");
    this.module = module;
    setLibrary(true);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AndroidModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only Context is reported, and as a get dependency. No member-injection dependencies are
    // added.
    getBindings.add(contextBinding);
  }

  @Override public NotificationManager get() {
    // A new lookup happens each time this binding is asked for a value.
    return module.provideNotificationManager(contextBinding.get());
  }
}
