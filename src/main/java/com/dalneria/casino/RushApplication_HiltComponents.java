/*
 * Declares the Hilt component hierarchy of the application as abstract classes and builder
 * interfaces that Dagger implements. Components nest by lifetime: SingletonC hands out builders
 * for ActivityRetainedC and ServiceC, ActivityRetainedC for ActivityC, ActivityC for FragmentC,
 * ViewC and ViewModelC, and FragmentC for ViewWithFragmentC. Each component extends the injector
 * interfaces of the classes injected at its level. A new injected activity, fragment, view or
 * service therefore needs its injector interface added to the matching component. The builder
 * modules at the end bind each nested Builder to the generic builder type that the component
 * managers request.
 */
package com.dalneria.casino;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneria.component.BonusButton;
import com.dalneria.component.BonusButton_GeneratedInjector;
import com.dalneria.component.CashierButton;
import com.dalneria.component.CashierButton_GeneratedInjector;
import com.dalneria.dev_settings.DevSettingsActivity;
import com.dalneria.dev_settings.DevSettingsActivity_GeneratedInjector;
import com.dalneria.dev_settings.config.ConfigDetailsActivity;
import com.dalneria.dev_settings.config.ConfigDetailsActivity_GeneratedInjector;
import com.dalneria.dev_settings.notification.SendNotificationActivity;
import com.dalneria.dev_settings.notification.SendNotificationActivity_GeneratedInjector;
import com.dalneria.dev_settings.script.EvaluateScriptActivity;
import com.dalneria.dev_settings.script.EvaluateScriptActivity_GeneratedInjector;
import com.dalneria.error.presentation.ErrorFragment;
import com.dalneria.error.presentation.ErrorFragment_GeneratedInjector;
import com.dalneria.logging.presentation.LogActivity;
import com.dalneria.logging.presentation.LogActivity_GeneratedInjector;
import com.dalneria.logging.presentation.filter.LogFilterDialogFragment;
import com.dalneria.logging.presentation.filter.LogFilterDialogFragment_GeneratedInjector;
import com.dalneria.presentation.common.WebViewBottomSheet;
import com.dalneria.presentation.common.WebViewBottomSheet_GeneratedInjector;
import com.dalneria.selectcage.presentation.SelectCageActivity;
import com.dalneria.selectcage.presentation.SelectCageActivity_GeneratedInjector;
import com.dalneria.selectcage.presentation.SelectCageFragment;
import com.dalneria.selectcage.presentation.SelectCageFragment_GeneratedInjector;
import com.dalneria.service.GeoComplyService;
import com.dalneria.service.GeoComplyService_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class RushApplication_HiltComponents {
  /**
   * Private so the class is never instantiated; it only groups the nested component types.
   */
  private RushApplication_HiltComponents() {
  }

  /**
   * Root of the hierarchy, which injects RushApplication and hands out the builders for the
   * activity-retained and service components.
   */
  public abstract static class SingletonC implements RushApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    @Override
    public abstract void injectRushApplication(RushApplication application);

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Outlives configuration changes of an activity, so bindings held here survive rotation while
   * ActivityC is built again for each new activity instance.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Lifecycle of this retained component, through which code can be told when it is cleared.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Takes no seed object, unlike the activity, fragment, view, service and view-model builders
     * below.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * One instance per activity; it injects eight activity classes and is the parent of the
   * fragment, view and view-model components.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      RouteActivity_GeneratedInjector,
      DevSettingsActivity_GeneratedInjector,
      ConfigDetailsActivity_GeneratedInjector,
      SendNotificationActivity_GeneratedInjector,
      EvaluateScriptActivity_GeneratedInjector,
      LogActivity_GeneratedInjector,
      SelectCageActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Used by the default view-model factories of Hilt to wrap the activity's factory so that Hilt
     * view models can be created.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Builds the ViewModelC that supplies view models for this activity.
     */
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * Keys of the view models this component can create; ViewModelC.getHiltViewModelMap maps such
     * keys to providers.
     */
    public abstract Set<String> getViewModelKeys();

    @Override
    public abstract void injectConfigDetailsActivity(ConfigDetailsActivity activity);

    @Override
    public abstract void injectDevSettingsActivity(DevSettingsActivity activity);

    @Override
    public abstract void injectEvaluateScriptActivity(EvaluateScriptActivity activity);

    @Override
    public abstract void injectLogActivity(LogActivity activity);

    @Override
    public abstract void injectMainActivity(MainActivity activity);

    @Override
    public abstract void injectRouteActivity(RouteActivity activity);

    @Override
    public abstract void injectSelectCageActivity(SelectCageActivity activity);

    @Override
    public abstract void injectSendNotificationActivity(SendNotificationActivity activity);

    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * activity(Activity) must be called before build so that the component is bound to its host
     * activity.
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Injects BonusButton and CashierButton views; a view built through viewComponentBuilder sees
   * activity bindings but no fragment bindings.
   */
  public abstract static class ViewC implements BonusButton_GeneratedInjector,
      CashierButton_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    @Override
    public abstract void injectBonusButton(BonusButton button);

    @Override
    public abstract void injectCashierButton(CashierButton button);

    public interface Builder extends ViewComponentBuilder {
      @Override
      ViewComponent build();

      @Override
      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Child of FragmentC for views created inside a fragment, so such views can see fragment
   * bindings; it extends no injector interface.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * One instance per fragment and a child of ActivityC; it injects five fragment classes.
   */
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector,
      ErrorFragment_GeneratedInjector,
      LogFilterDialogFragment_GeneratedInjector,
      WebViewBottomSheet_GeneratedInjector,
      SelectCageFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract void injectErrorFragment(ErrorFragment fragment);

    @Override
    public abstract void injectHomeFragment(HomeFragment fragment);

    @Override
    public abstract void injectLogFilterDialogFragment(LogFilterDialogFragment fragment);

    @Override
    public abstract void injectSelectCageFragment(SelectCageFragment fragment);

    @Override
    public abstract void injectWebViewBottomSheet(WebViewBottomSheet fragment);

    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * fragment(Fragment) must be set before build.
     */
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * One instance per service; GeoComplyService is the only service this component injects.
   */
  public abstract static class ServiceC implements GeoComplyService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Override
    public abstract void injectGeoComplyService(GeoComplyService service);

    public interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      @Override
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * One instance per view model; its builder takes the SavedStateHandle that its bindings can
   * supply.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Maps view-model keys to providers, and HiltViewModelFactory looks up the requested view
     * model here.
     */
    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);
    }
  }

  /**
   * Lets the activity-retained builder be requested as the generic
   * ActivityRetainedComponentBuilder; the builder modules below do the same for their components.
   */
  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }
}
