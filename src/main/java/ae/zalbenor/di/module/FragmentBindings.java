/*
 * Registers a dagger-android injector for each listed fragment class. Each
 * @ContributesAndroidInjector method makes Dagger generate a @FragmentScope subcomponent for that
 * fragment, and its factory goes into the map the injector looks up by fragment class. Fragments
 * declared with FragmentPresenterModule get that module's bindings, and anything in it marked
 * @FragmentScope lives as long as one fragment's subcomponent while still reaching the parent
 * component's bindings. BaseBottomSheetFragment alone is registered without extra modules. The
 * abstract methods are never called; only their return types matter.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.di.annotation.FragmentScope;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistFragment;
import ae.zalbenor.ui.base.BaseBottomSheetFragment;
import ae.zalbenor.ui.callleads.CallLeadsFragment;
import ae.zalbenor.ui.callleadsdetails.CallLeadsDetailsFragment;
import ae.zalbenor.ui.emailcontent.EmailContentFragment;
import ae.zalbenor.ui.emailleads.EmailLeadsFragment;
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsFragment;
import ae.zalbenor.ui.leads.LeadsFragment;
import ae.zalbenor.ui.leadsfilter.LeadsFilterFragment;
import ae.zalbenor.ui.leadshare.LeadShareFragment;
import ae.zalbenor.ui.learnmore.PerformanceLearnMoreFragment;
import ae.zalbenor.ui.mediaplayer.MediaPlayerFragment;
import ae.zalbenor.ui.pdf.PdfRendererFragment;
import ae.zalbenor.ui.performance.PerformanceFragment;
import ae.zalbenor.ui.profile.ProfileFragment;
import ae.zalbenor.ui.properties.PropertiesFragment;
import ae.zalbenor.ui.propertydetails.PropertyDetailsFragment;
import ae.zalbenor.ui.propertyreport.PropertyReportFragment;
import ae.zalbenor.ui.propertysearch.PropertySearchFragment;
import ae.zalbenor.ui.propertyverification.UploadFragment;
import ae.zalbenor.ui.scheduleviewing.ScheduleViewingFragment;
import ae.zalbenor.ui.trendmenu.TrendMenuFragment;
import ae.zalbenor.ui.trendsearch.TrendSearchFragment;
import ae.zalbenor.ui.trendsprice.TrendsPriceFragment;
import ae.zalbenor.ui.trendstab.TrendTabsFragment;
import ae.zalbenor.ui.trendstransaction.TrendsTransactionFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * One fragment injector per screen, each with its own fragment-scoped subcomponent.
 */
@Module
public abstract class FragmentBindings {

    /**
     * The return type is the map key. A fragment can be injected only if its exact class appears
     * in this list, so a new screen needs its own entry, and injecting an unlisted class fails at
     * runtime.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract AreaSpecialistFragment provideAreaSpecialistFragment();

    /**
     * With no modules, this subcomponent sees only the parent component's bindings, so nothing
     * from FragmentPresenterModule can be injected here. Lookup uses the exact runtime class, so a
     * subclass of this fragment is not covered by this entry.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract BaseBottomSheetFragment provideBaseBottomSheetFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract CallLeadsDetailsFragment provideCallLeadsDetailsFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract CallLeadsFragment provideCallLeadsFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract EmailContentFragment provideEmailContentFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract EmailLeadsDetailsFragment provideEmailLeadsDetailsFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract EmailLeadsFragment provideEmailLeadsFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract LeadShareFragment provideLeadShareFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract LeadsFilterFragment provideLeadsFilterFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract LeadsFragment provideLeadsFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract MediaPlayerFragment provideMediaPlayerFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract PdfRendererFragment providePdfRendererFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract PerformanceFragment providePerformanceFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract PerformanceLearnMoreFragment providePerformanceLearnMoreFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract ProfileFragment provideProfileFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract PropertiesFragment providePropertiesFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract PropertyDetailsFragment providePropertyDetailsFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract PropertyReportFragment providePropertyReportFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract PropertySearchFragment providePropertySearchFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract ScheduleViewingFragment provideScheduleViewingFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract TrendMenuFragment provideTrendMenuFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract TrendSearchFragment provideTrendSearchFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract TrendTabsFragment provideTrendTabsFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract TrendsPriceFragment provideTrendsPriceFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract UploadFragment provideUploadFragment();

    /**
     * Dagger ignores the missing provide prefix, so this registers TrendsTransactionFragment like
     * the rest.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = FragmentPresenterModule.class)
    abstract TrendsTransactionFragment trendsTransactionFragment();
}
