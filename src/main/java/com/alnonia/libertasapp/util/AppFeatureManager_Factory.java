/*
 * Creates AppFeatureManager objects by pulling an AppFeaturesRepository from the stored provider
 * each time get() runs and passing it to the AppFeatureManager constructor. create() wraps a
 * provider in a new factory for use in a component, while newInstance() builds a manager directly
 * from a repository the caller already has, bypassing the provider.
 */
package com.alnonia.libertasapp.util;

import com.alnonia.libertasapp.data.repository.AppFeaturesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFeatureManager_Factory implements Factory<AppFeatureManager> {
  private final Provider<AppFeaturesRepository> appFeaturesRepositoryProvider;

  public AppFeatureManager_Factory(
      Provider<AppFeaturesRepository> appFeaturesRepositoryProvider) {
    this.appFeaturesRepositoryProvider = appFeaturesRepositoryProvider;
  }

  @Override
  public AppFeatureManager get() {
    return newInstance(appFeaturesRepositoryProvider.get());
  }

  public static AppFeatureManager_Factory create(
      Provider<AppFeaturesRepository> appFeaturesRepositoryProvider) {
    return new AppFeatureManager_Factory(appFeaturesRepositoryProvider);
  }

  public static AppFeatureManager newInstance(AppFeaturesRepository appFeaturesRepository) {
    return new AppFeatureManager(appFeaturesRepository);
  }
}
