package app.di;

/**
 * These fields are public, mutable and not set in this class. What a ProviderFactory builds
 * depends only on the index and kind it carries. For example, questionScreenProvider yields a
 * QuestionScreen only if it holds a non-zero kind with index 26, and homeProvider only with index
 * 19.
 */
public final class ScopeHolder implements app.scope.ScopeProvider, app.component.ComponentGetter {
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
}
