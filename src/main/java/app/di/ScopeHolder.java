/*
 * Supplies Hilt's view model factory with a map from view model class to the provider that builds
 * it. getHiltViewModelMap lists the 34 provider fields in alphabetical class order, the same order
 * as VIEW_MODELS and as ProviderFactory's view model indexes, and pairs each with the name at the
 * same position. No view model is offered through the assisted map.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ScopeHolder implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Declaration order here carries no meaning; only the order of the array in
     * getHiltViewModelMap decides which class name each field is paired with.
     */
    public ProviderFactory questionScreenProvider;
    public ProviderFactory resetPassWordProvider;
    public ProviderFactory splashScreenProvider;
    public ProviderFactory userEditContentProvider;
    public ProviderFactory webPageStateProvider;
    public ProviderFactory widgetChooseScreenProvider;
    public ProviderFactory widgetEventsProvider;
    public ProviderFactory widgetSettingContent2Provider;
    public ProviderFactory aboutAppScreenProvider;
    public ProviderFactory adFreeScreenProvider;
    public ProviderFactory bgEditProvider;
    public ProviderFactory bgMarketProvider;
    public ProviderFactory bgPreviewProvider;
    public ProviderFactory bindPhoneScreenProvider;
    public ProviderFactory calendarViewModelProvider;
    public ProviderFactory categoryBgViewModelProvider;
    public ProviderFactory categoryEditProvider;
    public ProviderFactory categoryListProvider;
    public ProviderFactory categoryScreenProvider;
    public ProviderFactory chooseEventProvider;
    public ProviderFactory clockScreenProvider;
    public ProviderFactory dateCalculatorProvider;
    public ProviderFactory entryViewModelProvider;
    public ProviderFactory eventDetailProvider;
    public ProviderFactory eventEditScreenProvider;
    public ProviderFactory eventListScreenProvider;
    public ProviderFactory eventScreenShotProvider;
    public ProviderFactory homeProvider;
    public ProviderFactory loginViewModelProvider;
    public ProviderFactory mainScreenProvider;
    public ProviderFactory mineBgViewProvider;
    public ProviderFactory mineScreenProvider;
    public ProviderFactory payScreenProvider;
    public ProviderFactory phoneLoginProvider;

    /** The view model classes, in ProviderFactory's index order (kind 1). */
    static final String[] VIEW_MODELS = {
            "app.account.AboutAppScreen", "app.account.AdFreeScreen", "app.counter.ui.BgEdit",
            "app.counter.ui.BgMarket", "app.counter.ui.BgPreview", "app.account.BindPhoneScreen",
            "app.render.CalendarViewModel", "app.counter.ui.CategoryBgViewModel", "app.counter.bridge.CategoryEdit",
            "app.counter.bridge.CategoryList", "app.render.CategoryScreen", "app.counter.ui.ChooseEvent",
            "app.account.ClockScreen", "app.counter.bridge.DateCalculator", "app.counter.ui3.EntryViewModel",
            "app.counter.ui2.EventDetail", "app.counter.ui2.EventEditScreen", "app.counter.ui2.EventListScreen",
            "app.counter.ui2.EventScreenShot", "app.render.Home", "app.ui.login.LoginViewModel",
            "app.counter.ui3.MainScreen", "app.counter.ui.MineBgView", "app.render.MineScreen",
            "app.account.PayScreen", "app.ui.login.PhoneLogin", "app.account.QuestionScreen",
            "app.ui.login.ResetPassWord", "app.counter.ui3.SplashScreen", "app.account.UserEditContent",
            "app.account.WebPageState", "app.counter.lambdas.WidgetChooseScreen", "app.counter.lambdas.WidgetEvents",
            "app.counter.lambdas.WidgetSettingContent2"};

    /**
     * Builds a new map on every call; LazyClassKeyMap.of turns the name-keyed map into the
     * Class-keyed map Hilt looks view models up in.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Entry i of this array is paired with VIEW_MODELS[i], e.g. providers[6]
        // (calendarViewModelProvider) with app.render.CalendarViewModel; adding a provider without
        // its name at the same spot shifts every later pairing.
        ProviderFactory[] providers = {aboutAppScreenProvider, adFreeScreenProvider, bgEditProvider,
                bgMarketProvider, bgPreviewProvider, bindPhoneScreenProvider, calendarViewModelProvider,
                categoryBgViewModelProvider, categoryEditProvider, categoryListProvider, categoryScreenProvider,
                chooseEventProvider, clockScreenProvider, dateCalculatorProvider, entryViewModelProvider,
                eventDetailProvider, eventEditScreenProvider, eventListScreenProvider, eventScreenShotProvider,
                homeProvider, loginViewModelProvider, mainScreenProvider, mineBgViewProvider, mineScreenProvider,
                payScreenProvider, phoneLoginProvider, questionScreenProvider, resetPassWordProvider,
                splashScreenProvider, userEditContentProvider, webPageStateProvider, widgetChooseScreenProvider,
                widgetEventsProvider, widgetSettingContent2Provider};
        // LinkedHashMap keeps insertion order, and put accepts null, so a provider field left
        // unset becomes a null entry instead of failing in this loop.
        Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
        // The loop runs to providers.length, so a name array shorter than the provider array
        // throws ArrayIndexOutOfBoundsException, while extra names are never read.
        for (int i = 0; i < providers.length; i++) {
            // The raw Provider cast is unchecked, hence the SuppressWarnings; each entry must
            // return a ViewModel when Hilt calls get().
            map.put(VIEW_MODELS[i], (Provider) providers[i]);
        }
        return LazyClassKeyMap.of(map);
    }

    /**
     * Returning an empty map means no view model here is created through assisted injection.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
