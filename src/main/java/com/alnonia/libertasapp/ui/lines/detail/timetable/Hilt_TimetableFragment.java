/*
 * Base class through which TimetableFragment joins Hilt. onAttach() first creates a context
 * wrapper bound to the fragment's component, then injects the fragment a single time. getContext()
 * and onGetLayoutInflater() give out wrapped contexts tied to that component. A component manager,
 * built lazily under a lock, is shared by generatedComponent() and inject(). Default view models
 * come from Hilt's fragment factory.
 */
package com.alnonia.libertasapp.ui.lines.detail.timetable;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. TimetableFragment is injected in onAttach(), and its view models come from the Hilt factory.
 */
public abstract class Hilt_TimetableFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Never cleared here, so the first wrapper is reused by all later getContext() calls.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked read in componentManager() is not stale.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures repeated attaches inject the fields only once.
   */
  private boolean injected = false;

  Hilt_TimetableFragment() {
    super();
  }

  @ContentView
  Hilt_TimetableFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Comes after super.onAttach(), so the host context exists for the wrapper. Injection here
    // precedes onCreate().
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Null only while the fragment has never been attached. Once the wrapper exists, it is
    // returned even after detach.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each returned inflater wraps the default one so inflated views see this fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: lock-free after creation, and the locked check builds a single manager when
    // callers race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TimetableFragment_GeneratedInjector) this.generatedComponent()).injectTimetableFragment(UnsafeCasts.<TimetableFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models with injected constructors come from this factory; others fall back to the
    // default passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
