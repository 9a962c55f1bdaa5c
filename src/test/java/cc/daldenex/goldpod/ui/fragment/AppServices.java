/*
 * Builds a throwaway HomeGoldFragment, lets Injector.inject fill it, and returns its
 * financePlatformService, so tests can reach the injected platform service without opening a
 * screen.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.core.FinancePlatformService;

/**
 * The FinancePlatformService that the app's object graph injects into its screens.
 */
public final class AppServices {
    private AppServices() {
    }

    public static FinancePlatformService platform() {
        HomeGoldFragment screen = new HomeGoldFragment();
        Injector.inject(screen);
        return screen.financePlatformService;
    }
}
