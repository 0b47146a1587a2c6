/*
 * Builds LocalStorage objects from an injected context provider. Each get() asks the provider for
 * a context and constructs a new LocalStorage; create and newInstance let callers build the
 * factory or the object directly.
 */
package com.alnonia.libertasapp.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides a LocalStorage built from the application context provider.
 */
public final class LocalStorage_Factory implements Factory<LocalStorage> {
  private final Provider<Context> contextProvider;

  public LocalStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorage get() {
    // The provider is read on every call, so each LocalStorage receives whatever context the
    // provider holds at that moment.
    return newInstance(contextProvider.get());
  }

  public static LocalStorage_Factory create(Provider<Context> contextProvider) {
    return new LocalStorage_Factory(contextProvider);
  }

  public static LocalStorage newInstance(Context context) {
    return new LocalStorage(context);
  }
}
