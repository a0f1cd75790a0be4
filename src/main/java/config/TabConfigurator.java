/*
 * Supplies the per-page tab set-up that TabLayoutMediator calls for each page as it rebuilds the
 * strip; the tab keeps whatever the mediator gave it.
 */
package config;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab set-up for a TabLayoutMediator; kind 7 is onboarding, whose tabs carry no text or icon: the
 * strip only marks the page shown.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
