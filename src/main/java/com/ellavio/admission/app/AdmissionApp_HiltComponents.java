/*
 * Defines the dependency-injection component tree for the app, with SingletonC at the root and
 * nested subcomponents for retained activity state, activities, fragments, views, views hosted in
 * fragments, view models and services. Each small builder module names one child subcomponent and
 * binds its Builder to the matching framework builder type, and a parent can create that child
 * only if it installs that module. The tree runs SingletonC to ActivityRetainedC to ActivityC to
 * FragmentC to ViewWithFragmentC, with ViewModelC under ActivityRetainedC, ViewC under ActivityC
 * and ServiceC under SingletonC. Bindings flow downward only: a module installed in one component
 * is visible to it and its descendants, never to its parent or siblings.
 */
package com.ellavio.admission.app;

import com.ellavio.admission.di.api.module.ApiModule;
import com.ellavio.admission.di.cardreading_lib.module.CardReadingLibModule;
import com.ellavio.admission.di.encrypted_shared_preferences.module.EncryptedSharedPreferencesModule;
import com.ellavio.admission.di.firebase.module.FirebaseModule;
import com.ellavio.admission.di.retrofit.module.RetrofitModule;
import com.ellavio.admission.di.room.module.RoomDatabaseModule;
import com.ellavio.admission.googlevision.CameraViewModel_HiltModules;
import com.ellavio.admission.ui.auth.PlaceholderFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.activity.view.AuthActivity_GeneratedInjector;
import com.ellavio.admission.ui.auth.activity.viewmodel.AuthViewModel_HiltModules;
import com.ellavio.admission.ui.auth.app_update.view.AppUpdateFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.login_success.view.LoginSuccessFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.ProfileViewModel_HiltModules;
import com.ellavio.admission.ui.auth.profile.enviso_configure.view.EnvisoConfigurationFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.enviso_login.view.EnvisoLoginFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.enviso_scan.view.EnvisoConfigScanFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.enviso_select_reader.SelectEnvisoReaderFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.enviso_select_tenant.SelectEnvisoTenantFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.enviso_select_zone.SelectZoneFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.enviso_zone_reader_selection.EnvisoZoneReaderSelectionFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.profile_creation.view.fragments.ProfileCreationFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.rcx_configure.view.RcxConfigurationFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.view.Configure2FAFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.viewmodel.Configure2FAViewModel_HiltModules;
import com.ellavio.admission.ui.auth.profile.rcx_login.view.RcxLoginFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.rcx_scan.view.RcxConfigScanFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.rcx_select_employee.view.SelectEmployeeFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.rcx_select_reader.view.SelectReaderFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.view.Validate2FAFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.viewmodel.Validate2FAViewModel_HiltModules;
import com.ellavio.admission.ui.auth.profile.select_platform.view.SelectPlatformFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile_login.view.ProfileLoginFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel_HiltModules;
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment_GeneratedInjector;
import com.ellavio.admission.ui.auth.select_profile.viewmodel.SelectProfileViewModel_HiltModules;
import com.ellavio.admission.ui.scan.about_us.view.AboutUsFragment_GeneratedInjector;
import com.ellavio.admission.ui.scan.about_us.viewmodel.AboutUsViewModel_HiltModules;
import com.ellavio.admission.ui.scan.activity.view.ScanActivity_GeneratedInjector;
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel_HiltModules;
import com.ellavio.admission.ui.scan.app_tracing.view.AppTracingFragment_GeneratedInjector;
import com.ellavio.admission.ui.scan.app_tracing.viewmodel.AppTracingViewModel_HiltModules;
import com.ellavio.admission.ui.scan.browser.view.BrowserFragment_GeneratedInjector;
import com.ellavio.admission.ui.scan.manual.view.ManualScanFragment_GeneratedInjector;
import com.ellavio.admission.ui.scan.manual.viewmodel.ManualScanViewModel_HiltModules;
//WAITS import com.ellavio.admission.ui.scan.multiple_membership_scan.view.MultipleMembershipScanActivity_GeneratedInjector;
import com.ellavio.admission.ui.scan.multiple_membership_scan.view.viewmodel.MultipleMembershipViewModel_HiltModules;
import com.ellavio.admission.ui.scan.museum_pass.view.ManualScanMuseumPassFragment_GeneratedInjector;
import com.ellavio.admission.ui.scan.scan_result.view.InvalidSubscriptionFragmentNew_GeneratedInjector;
import com.ellavio.admission.ui.scan.scan_result.view.ValidSubscriptionFragmentNew_GeneratedInjector;
import com.ellavio.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel_HiltModules;
import com.ellavio.admission.ui.scan.scan_ticket.view.ScanTicketFragment_GeneratedInjector;
import com.ellavio.admission.ui.scan.scan_ticket.viewmodel.ScanFragmentViewModel_HiltModules;
import com.ellavio.admission.ui.scan.settings.view.NfcReadSequenceActivity_GeneratedInjector;
import com.ellavio.admission.ui.scan.settings.view.SettingsFragment_GeneratedInjector;
import com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel_HiltModules;
import com.ellavio.admission.ui.scan.visitors.view.VisitorsFragment_GeneratedInjector;
import com.ellavio.admission.ui.scan.visitors.viewmodel.VisitorsViewModel_HiltModules;
import com.ellavio.admission.ui.scan.visitors_filter.view.VisitorsFilterFragment_GeneratedInjector;
import com.ellavio.admission.ui.scan.visitors_filter.viewmodel.VisitorsFilterViewModel_HiltModules;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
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
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types; it keeps no state and has no instance members.
 */
public final class AdmissionApp_HiltComponents {
  /**
   * Private so the holder can never be instantiated; all use goes through its nested static types.
   */
  private AdmissionApp_HiltComponents() {
  }

  /**
   * Naming ServiceC as a subcomponent makes ServiceC.Builder injectable in any component that
   * installs this module; SingletonC installs it, so ServiceC is a direct child of the application
   * component.
   */
  @dagger.Module(
      subcomponents = AdmissionApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes the ServiceC builder under the generic ServiceComponentBuilder type, so the service
     * component manager can build this app's ServiceC through SingletonC's
     * ServiceComponentBuilderEntryPoint without naming the concrete class.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a child of the application component.
   * Every retained, activity, fragment, view and view model component below it therefore sees the
   * singleton bindings from the API, Retrofit, Room, Firebase and encrypted preferences modules.
   */
  @dagger.Module(
      subcomponents = AdmissionApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * The activity-retained manager obtains an ActivityRetainedComponentBuilder through the entry
     * point SingletonC implements; this binding is what that entry point returns.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than SingletonC, so each ActivityC is built from an
   * activity-retained component and inherits everything that component binds.
   */
  @dagger.Module(
      subcomponents = AdmissionApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC hands this builder out through its ActivityComponentBuilderEntryPoint when
     * the activity component manager asks for an ActivityComponentBuilder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child. View models therefore cannot receive activity-level bindings such as those from
   * CardReadingLibModule, or anything installed further down in FragmentC.
   */
  @dagger.Module(
      subcomponents = AdmissionApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * The view model factory, whose wrapper module is installed in ViewModelC, uses this builder
     * to create a ViewModelC before asking it for view model instances.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC is a child of the activity component: a view injected through
   * it sees activity bindings but no fragment bindings.
   */
  @dagger.Module(
      subcomponents = AdmissionApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * This is the builder ActivityC returns through
     * ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC sits under one activity component and inherits its
   * bindings, including CardReadingLibModule and the default view model factory module.
   */
  @dagger.Module(
      subcomponents = AdmissionApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * ActivityC returns this builder through its FragmentComponentBuilderEntryPoint when a
     * FragmentC has to be built for a fragment.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so a ViewWithFragmentC exists only beneath a fragment and sees
   * fragment, activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = AdmissionApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC returns this builder through its ViewWithFragmentComponentBuilderEntryPoint for
     * views attached inside a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ApiModule.class,
          EncryptedSharedPreferencesModule.class,
          FirebaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RetrofitModule.class,
          RoomDatabaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AdmissionApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained component.
   */
  @Subcomponent(
      modules = {
          AboutUsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AppTracingViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          CameraViewModel_HiltModules.KeyModule.class,
          Configure2FAViewModel_HiltModules.KeyModule.class,
          FindSubscriptionViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ManualScanViewModel_HiltModules.KeyModule.class,
          MultipleMembershipViewModel_HiltModules.KeyModule.class,
          ProfileLoginViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ScanFragmentViewModel_HiltModules.KeyModule.class,
          ScanViewModel_HiltModules.KeyModule.class,
          SelectProfileViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          Validate2FAViewModel_HiltModules.KeyModule.class,
          VisitorsFilterViewModel_HiltModules.KeyModule.class,
          VisitorsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      ActivityRetainedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedC installs the lifecycle and activity SavedStateHandle wrapper modules plus
    // one KeyModule per view model. Each view model keyed here has a matching BindsModule in
    // ViewModelC, so a new view model needs both entries: the keys are registered in this
    // component, while the instances are bound in ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          CardReadingLibModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AuthActivity_GeneratedInjector,
      ScanActivity_GeneratedInjector,
//WAITS       MultipleMembershipScanActivity_GeneratedInjector,
      NfcReadSequenceActivity_GeneratedInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    // ActivityC can inject only the activities whose injector interfaces it extends: AuthActivity,
    // ScanActivity and NfcReadSequenceActivity. Any other activity has no injection method on this
    // component. CardReadingLibModule is installed here, so its bindings reach this component and
    // the fragments and views below it, but not view models or singletons.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a fragment's lifetime.
   */
  @Subcomponent(
      modules = AdmissionApp_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements PlaceholderFragment_GeneratedInjector,
      AppUpdateFragment_GeneratedInjector,
      LoginSuccessFragment_GeneratedInjector,
      EnvisoConfigurationFragment_GeneratedInjector,
      EnvisoLoginFragment_GeneratedInjector,
      EnvisoConfigScanFragment_GeneratedInjector,
      SelectEnvisoReaderFragment_GeneratedInjector,
      SelectEnvisoTenantFragment_GeneratedInjector,
      SelectZoneFragment_GeneratedInjector,
      EnvisoZoneReaderSelectionFragment_GeneratedInjector,
      ProfileCreationFragment_GeneratedInjector,
      RcxConfigurationFragment_GeneratedInjector,
      Configure2FAFragment_GeneratedInjector,
      RcxLoginFragment_GeneratedInjector,
      RcxConfigScanFragment_GeneratedInjector,
      SelectEmployeeFragment_GeneratedInjector,
      SelectReaderFragment_GeneratedInjector,
      Validate2FAFragment_GeneratedInjector,
      SelectPlatformFragment_GeneratedInjector,
      ProfileLoginFragment_GeneratedInjector,
      SelectProfileFragment_GeneratedInjector,
      AboutUsFragment_GeneratedInjector,
      AppTracingFragment_GeneratedInjector,
      BrowserFragment_GeneratedInjector,
      ManualScanFragment_GeneratedInjector,
      ManualScanMuseumPassFragment_GeneratedInjector,
      InvalidSubscriptionFragmentNew_GeneratedInjector,
      ValidSubscriptionFragmentNew_GeneratedInjector,
      com.ellavio.admission.ui.scan.multiple_membership.view.MultipleMembershipFragment_GeneratedInjector,
      ScanTicketFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      VisitorsFragment_GeneratedInjector,
      VisitorsFilterFragment_GeneratedInjector,
      FragmentComponent,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    // FragmentC extends one injector interface per fragment, and a fragment whose interface is not
    // in this list has no injection method here. Through the default view model factory entry
    // point, fragments obtain their view model factory from this component. Through
    // ViewWithFragmentComponentBuilderEntryPoint, views hosted inside the fragment get their own
    // child component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of a view hosted in a fragment.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Installs no modules and extends no injectors, so it only re-exposes bindings inherited from
     * FragmentC and the components above it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a view's lifetime.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Like ViewWithFragmentC, installs no modules and extends no injectors. It inherits
     * activity-level and higher bindings but nothing from FragmentC, because it is created from
     * ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a ViewModel's lifetime.
   */
  @Subcomponent(
      modules = {
          AboutUsViewModel_HiltModules.BindsModule.class,
          AppTracingViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          CameraViewModel_HiltModules.BindsModule.class,
          Configure2FAViewModel_HiltModules.BindsModule.class,
          FindSubscriptionViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ManualScanViewModel_HiltModules.BindsModule.class,
          MultipleMembershipViewModel_HiltModules.BindsModule.class,
          ProfileLoginViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ScanFragmentViewModel_HiltModules.BindsModule.class,
          ScanViewModel_HiltModules.BindsModule.class,
          SelectProfileViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          Validate2FAViewModel_HiltModules.BindsModule.class,
          VisitorsFilterViewModel_HiltModules.BindsModule.class,
          VisitorsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelC collects one BindsModule per view model together with the view model factory
    // wrapper module. It implements ViewModelFactoriesEntryPoint so the factory can read those
    // view model bindings from a built instance. Because its parent is ActivityRetainedC, a view
    // model can receive singleton and retained bindings but nothing from ActivityC or below.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
