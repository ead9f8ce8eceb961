/*
 * Implements the activity entry points that Hilt's view model factories use, backed by the app
 * component. getViewModelKeys marks every class name in ScopeHolder.VIEW_MODELS as a view model
 * key. getViewModelComponentBuilder returns a builder whose build creates a ScopeHolder with one
 * ProviderFactory per view model, each given its index. getHiltInternalFactoryFactory combines the
 * two into the factory Hilt uses to create view models for this activity.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.LinkedHashMap;
import java.util.Map;

/** An activity's component: it holds the app's component and builds a ScopeHolder for each view model. */
public final class AppHolder implements ActivityComponentHolder {
    /**
     * Handed to every ProviderFactory built below, which builds its view model from it.
     */
    public final AppComponent component;

    public AppHolder(AppComponent component) {
        this.component = component;
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Keyed by class name, and LazyClassKeyMap.of wraps it as the Class-keyed map the method
        // returns; the LinkedHashMap keeps the order of VIEW_MODELS, and a name listed twice ends
        // up as one key.
        Map<String, Boolean> keys = new LinkedHashMap<>();
        for (String name : ScopeHolder.VIEW_MODELS) {
            keys.put(name, true);
        }
        return LazyClassKeyMap.of(keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Both setters return the builder itself without keeping the handle or lifecycle, so what
        // build returns does not depend on them.
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each provider builds the view model of its index, as the generated component does.
                ScopeHolder holder = new ScopeHolder();
                // Each build call makes a new ScopeHolder and new providers. An index must match
                // the view model its field names, so moving an index to another field would make
                // that provider build a different view model.
                holder.aboutAppScreenProvider = new ProviderFactory(component, 0, 1);
                holder.adFreeScreenProvider = new ProviderFactory(component, 1, 1);
                holder.bgEditProvider = new ProviderFactory(component, 2, 1);
                holder.bgMarketProvider = new ProviderFactory(component, 3, 1);
                holder.bgPreviewProvider = new ProviderFactory(component, 4, 1);
                holder.bindPhoneScreenProvider = new ProviderFactory(component, 5, 1);
                holder.calendarViewModelProvider = new ProviderFactory(component, 6, 1);
                holder.categoryBgViewModelProvider = new ProviderFactory(component, 7, 1);
                holder.categoryEditProvider = new ProviderFactory(component, 8, 1);
                holder.categoryListProvider = new ProviderFactory(component, 9, 1);
                holder.categoryScreenProvider = new ProviderFactory(component, 10, 1);
                holder.chooseEventProvider = new ProviderFactory(component, 11, 1);
                holder.clockScreenProvider = new ProviderFactory(component, 12, 1);
                holder.dateCalculatorProvider = new ProviderFactory(component, 13, 1);
                holder.entryViewModelProvider = new ProviderFactory(component, 14, 1);
                holder.eventDetailProvider = new ProviderFactory(component, 15, 1);
                holder.eventEditScreenProvider = new ProviderFactory(component, 16, 1);
                holder.eventListScreenProvider = new ProviderFactory(component, 17, 1);
                holder.eventScreenShotProvider = new ProviderFactory(component, 18, 1);
                holder.homeProvider = new ProviderFactory(component, 19, 1);
                holder.loginViewModelProvider = new ProviderFactory(component, 20, 1);
                holder.mainScreenProvider = new ProviderFactory(component, 21, 1);
                holder.mineBgViewProvider = new ProviderFactory(component, 22, 1);
                holder.mineScreenProvider = new ProviderFactory(component, 23, 1);
                holder.payScreenProvider = new ProviderFactory(component, 24, 1);
                holder.phoneLoginProvider = new ProviderFactory(component, 25, 1);
                holder.questionScreenProvider = new ProviderFactory(component, 26, 1);
                holder.resetPassWordProvider = new ProviderFactory(component, 27, 1);
                holder.splashScreenProvider = new ProviderFactory(component, 28, 1);
                holder.userEditContentProvider = new ProviderFactory(component, 29, 1);
                holder.webPageStateProvider = new ProviderFactory(component, 30, 1);
                holder.widgetChooseScreenProvider = new ProviderFactory(component, 31, 1);
                holder.widgetEventsProvider = new ProviderFactory(component, 32, 1);
                holder.widgetSettingContent2Provider = new ProviderFactory(component, 33, 1);
                // The ScopeHolder itself is returned as the ViewModelComponent that carries the
                // providers.
                return holder;
            }
        };
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls both methods again, so each factory gets a freshly built key map and a new
        // component builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                getViewModelComponentBuilder());
    }
}
