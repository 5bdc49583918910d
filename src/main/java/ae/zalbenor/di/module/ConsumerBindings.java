/*
 * Registers dagger-android injectors for the consumer screens and declares a matching subcomponent
 * interface for each. Every contributed method installs ConsumerModule in its own subcomponent and
 * carries no scope annotation, so unscoped ConsumerModule bindings yield a new object each time a
 * screen is injected. This module is installed in AppComponent, so the fragment subcomponents are
 * children of the application component, not of PropertyDetailsActivity's subcomponent, and they
 * cannot see bindings made for that activity. Each nested interface pairs AndroidInjector<T> with
 * a Factory that extends AndroidInjector.Factory<T>, the type that builds the injector for T.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.common.ui.imageviewer.ImageViewerActivity;
import ae.zalbenor.common.ui.itemlist.PropertiesListFragment;
import ae.zalbenor.common.ui.webview.WebViewActivity;
import ae.zalbenor.property.ui.agent.AgentFragment;
import ae.zalbenor.property.ui.amenities.AmenitiesFragment;
import ae.zalbenor.property.ui.buildingreviews.BuildingReviewsFragment;
import ae.zalbenor.property.ui.container.PropertyDetailsActivity;
import ae.zalbenor.property.ui.details.DetailsFragment;
import ae.zalbenor.property.ui.mortgagefinder.MortgageFinderFragment;
import ae.zalbenor.property.ui.price.DescriptionFragment;
import ae.zalbenor.property.ui.price.PriceFragment;
import ae.zalbenor.property.ui.reference.ReferenceFragment;
import ae.zalbenor.property.ui.trends.PriceTrendsFragment;
import ae.zalbenor.property.ui.utils.emaildialog.SendEmailDialogFragment;
import ae.zalbenor.property.ui.virtualtour.VirtualTourFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

/**
 * The injectors of the consumer screens: the property page and its sections, the contact form, the
 * generic property list, the image viewer and the web page. Their presenters come from ConsumerModule.
 * The nested subcomponents are the ones that these methods stand for, in Dagger's generated form.
 */
@Module
public abstract class ConsumerBindings {

    /**
     * Host activity of the property page; its sections below are fragments, each with an injector
     * of its own.
     */
    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract PropertyDetailsActivity providePropertyDetailsActivity();

    /**
     * The image viewer and web page come from the common package but are injected with
     * ConsumerModule, like the property screens.
     */
    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract ImageViewerActivity provideImageViewerActivity();

    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract WebViewActivity provideWebViewActivity();

    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract ReferenceFragment provideReferenceFragment();

    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract PriceFragment providePriceFragment();

    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract DescriptionFragment provideDescriptionFragment();

    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract DetailsFragment provideDetailsFragment();

    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract AmenitiesFragment provideAmenitiesFragment();

    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract AgentFragment provideAgentFragment();

    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract BuildingReviewsFragment provideBuildingReviewsFragment();

    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract PriceTrendsFragment providePriceTrendsFragment();

    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract MortgageFinderFragment provideMortgageFinderFragment();

    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract VirtualTourFragment provideVirtualTourFragment();

    /**
     * Written with its full package name, as is its subcomponent below; the injector is keyed by
     * this exact class.
     */
    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract ae.zalbenor.property.ui.leads.LeadsFragment providePropertyLeadsFragment();

    /**
     * The generic property list also takes ConsumerModule, so it receives the same presenter
     * bindings as the property sections.
     */
    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract PropertiesListFragment providePropertiesListFragment();

    /**
     * The contact form dialog is bound like the other screens, with ConsumerModule and no scope.
     */
    @ContributesAndroidInjector(modules = ConsumerModule.class)
    abstract SendEmailDialogFragment provideSendEmailDialogFragment();

    /**
     * Installs no modules, unlike providePropertyDetailsActivity for the same activity, which
     * installs ConsumerModule.
     */
    @Subcomponent
    public interface PropertyDetailsActivitySubcomponent extends AndroidInjector<PropertyDetailsActivity> {
        /**
         * Creates the injector for one PropertyDetailsActivity instance and adds nothing to
         * AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PropertyDetailsActivity> {
        }
    }

    @Subcomponent
    public interface ImageViewerActivitySubcomponent extends AndroidInjector<ImageViewerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ImageViewerActivity> {
        }
    }

    @Subcomponent
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewActivity> {
        }
    }

    @Subcomponent
    public interface ReferenceFragmentSubcomponent extends AndroidInjector<ReferenceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReferenceFragment> {
        }
    }

    @Subcomponent
    public interface PriceFragmentSubcomponent extends AndroidInjector<PriceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PriceFragment> {
        }
    }

    @Subcomponent
    public interface DescriptionFragmentSubcomponent extends AndroidInjector<DescriptionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DescriptionFragment> {
        }
    }

    @Subcomponent
    public interface DetailsFragmentSubcomponent extends AndroidInjector<DetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailsFragment> {
        }
    }

    @Subcomponent
    public interface AmenitiesFragmentSubcomponent extends AndroidInjector<AmenitiesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AmenitiesFragment> {
        }
    }

    @Subcomponent
    public interface AgentFragmentSubcomponent extends AndroidInjector<AgentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AgentFragment> {
        }
    }

    @Subcomponent
    public interface BuildingReviewsFragmentSubcomponent extends AndroidInjector<BuildingReviewsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BuildingReviewsFragment> {
        }
    }

    @Subcomponent
    public interface PriceTrendsFragmentSubcomponent extends AndroidInjector<PriceTrendsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PriceTrendsFragment> {
        }
    }

    @Subcomponent
    public interface MortgageFinderFragmentSubcomponent extends AndroidInjector<MortgageFinderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MortgageFinderFragment> {
        }
    }

    @Subcomponent
    public interface VirtualTourFragmentSubcomponent extends AndroidInjector<VirtualTourFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VirtualTourFragment> {
        }
    }

    /**
     * Names the same fully qualified LeadsFragment as providePropertyLeadsFragment above.
     */
    @Subcomponent
    public interface PropertyLeadsFragmentSubcomponent extends AndroidInjector<ae.zalbenor.property.ui.leads.LeadsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ae.zalbenor.property.ui.leads.LeadsFragment> {
        }
    }

    @Subcomponent
    public interface PropertiesListFragmentSubcomponent extends AndroidInjector<PropertiesListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PropertiesListFragment> {
        }
    }

    /**
     * The last pair has the same shape as the others: a subcomponent with no modules and an empty
     * Factory, here for SendEmailDialogFragment.
     */
    @Subcomponent
    public interface SendEmailDialogFragmentSubcomponent extends AndroidInjector<SendEmailDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SendEmailDialogFragment> {
        }
    }
}
