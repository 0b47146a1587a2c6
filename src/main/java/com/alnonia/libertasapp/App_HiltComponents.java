/*
 * Defines the Dagger component tree used for dependency injection. SingletonC is the root and
 * holds the app-wide modules; it builds ServiceC and ActivityRetainedC. ActivityRetainedC builds
 * ActivityC and ViewModelC, ActivityC builds FragmentC and ViewC, and FragmentC builds
 * ViewWithFragmentC. Each parent-child link is a small module that names the child in
 * `subcomponents` and binds the child's Builder to a Hilt builder interface, which an entry point
 * on the parent then exposes. Each child therefore sees every binding of its ancestors, and the
 * injector interfaces tell Dagger which app, activity and fragment classes each component fills.
 */
package com.alnonia.libertasapp;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.alnonia.libertasapp.di.AppModule;
import com.alnonia.libertasapp.di.NetworkModule;
import com.alnonia.libertasapp.ui.MainActivity_GeneratedInjector;
import com.alnonia.libertasapp.ui.address_search.AddressSearchFragment_GeneratedInjector;
import com.alnonia.libertasapp.ui.address_search.AddressSearchViewModel_HiltModules;
import com.alnonia.libertasapp.ui.bus_live_location.BusLiveLocationFragment_GeneratedInjector;
import com.alnonia.libertasapp.ui.bus_live_location.BusLiveLocationViewModel_HiltModules;
import com.alnonia.libertasapp.ui.directions.DirectionsFragment_GeneratedInjector;
import com.alnonia.libertasapp.ui.directions.DirectionsViewModel_HiltModules;
import com.alnonia.libertasapp.ui.lines.LinesFragment_GeneratedInjector;
import com.alnonia.libertasapp.ui.lines.LinesViewModel_HiltModules;
import com.alnonia.libertasapp.ui.lines.detail.LineDetailFragment_GeneratedInjector;
import com.alnonia.libertasapp.ui.lines.detail.LineDetailViewModel_HiltModules;
import com.alnonia.libertasapp.ui.lines.detail.timetable.TimetableFragment_GeneratedInjector;
import com.alnonia.libertasapp.ui.location_picker.LocationPickerFragment_GeneratedInjector;
import com.alnonia.libertasapp.ui.location_provider.UserLocationViewModel_HiltModules;
import com.alnonia.libertasapp.ui.settings.SettingsFragment_GeneratedInjector;
import com.alnonia.libertasapp.ui.stations.StationsFragment_GeneratedInjector;
import com.alnonia.libertasapp.ui.stations.StationsViewModel_HiltModules;
import com.alnonia.libertasapp.ui.stations.detail.StationDetailFragment_GeneratedInjector;
import com.alnonia.libertasapp.ui.stations.detail.StationDetailViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Only a holder for the nested types, so it is never instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Installed in SingletonC, so ServiceC becomes a child of the root component and the root can
   * hand out its builder as a ServiceComponentBuilder.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC; the root's ActivityRetainedComponentBuilderEntryPoint returns the
   * builder bound here.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created under a retained component and
   * inherits its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes each ViewModel component a sibling of
   * ActivityC with access to the retained-scope bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC; ActivityC's ViewComponentBuilderEntryPoint exposes this builder.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so fragments get activity-level and all higher bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC; FragmentC's ViewWithFragmentComponentBuilderEntryPoint exposes this
   * builder.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Activity-level component. Through MainActivity_GeneratedInjector it injects MainActivity, and
   * its entry points supply fragment and view builders and the default ViewModel factories for the
   * activity. It carries no scope annotation here.
   */
  @Subcomponent(
      modules = {
          ViewModelFactoryModules.ActivityModule.class,
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends ActivityComponentBuilder so the @Binds in ActivityCBuilderModule type-checks; all
    // builder methods come from that parent interface.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddressSearchViewModel_HiltModules.KeyModule.class,
          BusLiveLocationViewModel_HiltModules.KeyModule.class,
          DirectionsViewModel_HiltModules.KeyModule.class,
          LineDetailViewModel_HiltModules.KeyModule.class,
          LinesViewModel_HiltModules.KeyModule.class,
          StationDetailViewModel_HiltModules.KeyModule.class,
          StationsViewModel_HiltModules.KeyModule.class,
          UserLocationViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Returned to callers as ActivityRetainedComponentBuilder through
    // ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Holds the BindsModules that supply the ViewModels; HiltViewModelFactory reads the ViewModel
   * providers through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          AddressSearchViewModel_HiltModules.BindsModule.class,
          BusLiveLocationViewModel_HiltModules.BindsModule.class,
          DirectionsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LineDetailViewModel_HiltModules.BindsModule.class,
          LinesViewModel_HiltModules.BindsModule.class,
          StationDetailViewModel_HiltModules.BindsModule.class,
          StationsViewModel_HiltModules.BindsModule.class,
          UserLocationViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelCBuilderModule, which lives in
    // ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Declares no modules of its own, so views get only what ActivityC and its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects ten fragments through their injector interfaces. Timetable, LocationPicker and
   * Settings fragments have no ViewModel modules listed in this tree.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements AddressSearchFragment_GeneratedInjector,
      BusLiveLocationFragment_GeneratedInjector, DirectionsFragment_GeneratedInjector,
      LinesFragment_GeneratedInjector, LineDetailFragment_GeneratedInjector,
      TimetableFragment_GeneratedInjector, LocationPickerFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector, StationsFragment_GeneratedInjector,
      StationDetailFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to FragmentComponentBuilder in FragmentCBuilderModule inside ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of FragmentC with no modules, so it sees the fragment's bindings and everything above
   * them.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules, and it names no service injector, so services see only
   * singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ServiceCBuilderModule.class,
          ActivityRetainedCBuilderModule.class,
          NetworkModule.class,
          AppModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
  }
}
