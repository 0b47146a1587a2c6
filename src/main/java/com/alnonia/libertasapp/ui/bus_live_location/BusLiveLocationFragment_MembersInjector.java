/*
 * Fills the appFeatureManager field of a BusLiveLocationFragment: injectMembers resolves an
 * AppFeatureManager from the provider, and the static injectAppFeatureManager assigns it.
 */
package com.alnonia.libertasapp.ui.bus_live_location;

import com.alnonia.libertasapp.util.AppFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusLiveLocationFragment_MembersInjector implements MembersInjector<BusLiveLocationFragment> {
  private final Provider<AppFeatureManager> appFeatureManagerProvider;

  public BusLiveLocationFragment_MembersInjector(
      Provider<AppFeatureManager> appFeatureManagerProvider) {
    this.appFeatureManagerProvider = appFeatureManagerProvider;
  }

  public static MembersInjector<BusLiveLocationFragment> create(
      Provider<AppFeatureManager> appFeatureManagerProvider) {
    return new BusLiveLocationFragment_MembersInjector(appFeatureManagerProvider);
  }

  @Override
  public void injectMembers(BusLiveLocationFragment instance) {
    // The fragment must already exist, and code in it that reads appFeatureManager sees the value
    // only after this call.
    injectAppFeatureManager(instance, appFeatureManagerProvider.get());
  }

  public static void injectAppFeatureManager(BusLiveLocationFragment instance,
      AppFeatureManager appFeatureManager) {
    // Writes the field directly, so the field cannot be private and must be visible from this
    // package.
    instance.appFeatureManager = appFeatureManager;
  }
}
