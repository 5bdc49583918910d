/*
 * Runs a property detail screen: it builds an ordered set of section fragments, loads a property
 * through the repository, and hands the result to every section that accepts a model. loadProperty
 * and loadPropertyById subscribe to propertyRepository.getProperty on an io thread and deliver on
 * the main thread. When the subscription starts they read the saved state, build the sections with
 * generateDetailSections and add the leads section; when a property arrives they store it and pass
 * it to the leads fragment and to each section. restoreProperty does the same work at once from a
 * property already held. isSaved, loadedProperty, leadsFragment and fragmentSections are shared by
 * all methods, and every subscription is added to compositeDisposable.
 */
package ae.zalbenor.property.ui.container

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.common.repository.api.ConfigurationRepository
import ae.zalbenor.common.repository.api.CountryRepository
import ae.zalbenor.common.repository.api.PropertyRepository
import ae.zalbenor.common.repository.api.UserRepository
import ae.zalbenor.common.ui.base.BaseFragment
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.common.utils.IntentUtils
import ae.zalbenor.config.AppConfig
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.model.Country
import ae.zalbenor.model.PlpSection
import ae.zalbenor.model.Property2
import ae.zalbenor.model.PropertyStateTracker
import ae.zalbenor.model.Screen
import ae.zalbenor.model.UserPropertyState
import ae.zalbenor.property.R
import ae.zalbenor.callbacks.ModelCallback as PLPFragment
import ae.zalbenor.property.ui.agent.AgentFragment
import ae.zalbenor.property.ui.amenities.AmenitiesFragment
import ae.zalbenor.property.ui.buildingreviews.BuildingReviewsFragment
import ae.zalbenor.property.ui.details.DetailsFragment
import ae.zalbenor.property.ui.leads.LeadsFragment
import ae.zalbenor.property.ui.mortgagefinder.MortgageFinderFragment
import ae.zalbenor.property.ui.price.DescriptionFragment
import ae.zalbenor.property.ui.price.PriceFragment
import ae.zalbenor.property.ui.reference.ReferenceFragment
import ae.zalbenor.property.ui.trends.PriceTrendsFragment
import ae.zalbenor.property.ui.virtualtour.VirtualTourFragment

import android.app.Activity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PropertyPresenter<V : PropertyDetailsView>(
        errorHandler: ErrorHandler,
        private val propertyRepository: PropertyRepository,
        private val appConfig: AppConfig,
        private val configurationRepository: ConfigurationRepository,
        private val countryRepository: CountryRepository,
        private val intentUtils: IntentUtils,
        val consumerAnalyticsManager: ConsumerAnalyticsManager,
        private val userRepository: UserRepository
) : BasePresenter<V>(errorHandler), PropertyMvpPresenter<V> {

    /**
     * Mirrors propertyRepository.isUserProperty for the shown property. It is re-read on load, on
     * restore and at each save click, and flipped after a successful update.
     */
    var isSaved = false
    /**
     * Set only by a successful load or by restoreProperty. Save and the impression-tracking
     * methods do nothing while it is null.
     */
    var loadedProperty: Property2? = null
    /**
     * Replaced by a new instance on every addLeadsSection call.
     */
    private var leadsFragment: LeadsFragment? = null
    /**
     * Accessing this before the first generateDetailSections call throws
     * UninitializedPropertyAccessException. Each build replaces it with a new LinkedHashMap, so
     * iteration order follows the remote ordering.
     */
    lateinit var fragmentSections: HashMap<PlpSection, BaseFragment>

    override fun getProperty(): Property2? {
        return loadedProperty
    }

    /**
     * Creates the leads fragment with or without the property and passes it to the view. A
     * post-lead click is forwarded to the mortgage section when one exists.
     */
    private fun addLeadsSection(property: Property2? = null) {
        leadsFragment = property?.let { LeadsFragment.newInstance(it) } ?: LeadsFragment.newInstance()
        leadsFragment?.setPostLeadClickListener(object : LeadsFragment.PostLeadClickListener {
            override fun onPostLeadClick() {
                // The ordering may omit the mortgage section, or an error may have cleared the
                // map. Casting the missing entry would throw, so the key is checked first.
                if (fragmentSections.containsKey(PlpSection.plp_mortgage)) {
                    (fragmentSections[PlpSection.plp_mortgage] as MortgageFinderFragment).checkMortgageDialog()
                }
            }
        });
        // leadsFragment was assigned just above, so the assertion holds here.
        mvpView?.showLeadsFragment(leadsFragment!!)
    }

    /**
     * Builds one fragment for each section in the remote ordering that is handled below; other
     * sections fall into the empty else branch. A duplicated section overwrites its entry but
     * keeps its first position. For example, the ordering [price, agent, price] yields price and
     * then agent. Without a property, fragments are created empty and are filled later through
     * onModel.
     */
    private fun generateDetailSections(propertyId: Int, property: Property2? = null): List<Pair<PlpSection, BaseFragment>> {

        fragmentSections = LinkedHashMap()
        for (section in configurationRepository.getPropertyDetailRemoteOrdering()) {
            when (section) {
                PlpSection.plp_reference -> {
                    fragmentSections[PlpSection.plp_reference] = property?.let { ReferenceFragment.newInstanceWithProperty(it) } ?: ReferenceFragment.newInstance()
                }
                PlpSection.plp_price -> {
                    fragmentSections[PlpSection.plp_price] = property?.let { PriceFragment.newInstance(it) } ?: PriceFragment.newInstance()
                }
                PlpSection.plp_agent -> {
                    fragmentSections[PlpSection.plp_agent] = property?.let { AgentFragment.newInstance(it) } ?: AgentFragment.newInstance()
                }
                PlpSection.plp_description -> {
                    fragmentSections[PlpSection.plp_description] = property?.let { DescriptionFragment.newInstance(it) } ?: DescriptionFragment.newInstance()
                }
                PlpSection.plp_details -> {
                    fragmentSections[PlpSection.plp_details] = property?.let { DetailsFragment.createWithProperty(it) } ?: DetailsFragment.create()
                }
                PlpSection.plp_amenities -> {
                    fragmentSections[PlpSection.plp_amenities] = property?.let { AmenitiesFragment.newInstance(it) } ?: AmenitiesFragment.newInstance()
                }
                // The cast at this branch makes a view that does not implement PropertyMapListener
                // throw during the build.
                PlpSection.plp_building_review -> {
                    // mvpView must be non-null and implement PropertyMapListener.
                    // Otherwise this throws while the sections are being built.
                    fragmentSections[PlpSection.plp_building_review] = (property?.let { BuildingReviewsFragment.newInstanceWithProperty(it, "") } ?: BuildingReviewsFragment.newInstance())
                            .also { it.setListener(mvpView!! as BuildingReviewsFragment.PropertyMapListener) }
                }
                // The market trend section is added only when the current country is UAE.
                // Elsewhere it has no entry, so it is missing from the returned list and is
                // skipped when models are delivered.
                PlpSection.plp_market_trend -> {
                    val country = countryRepository.getCurrentCountry()
                    if (country == Country.UAE) {
                        fragmentSections[PlpSection.plp_market_trend] = PriceTrendsFragment.newInstance()
                        fragmentSections[PlpSection.plp_market_trend] = property?.let { PriceTrendsFragment.newInstance(it.id.toString()) } ?: PriceTrendsFragment.newInstance()
                    }
                }
                PlpSection.plp_mortgage -> {
                    // This entry is the one the leads click listener looks up to call
                    // checkMortgageDialog.
                    fragmentSections.put(PlpSection.plp_mortgage, property?.let { MortgageFinderFragment.newInstanceWithProperty(it) } ?: MortgageFinderFragment.newInstance())
                }
                PlpSection.plp_virtual_tour -> {
                    // Created without the property. onSaveClicked looks this entry up to push the
                    // saved state to it.
                    fragmentSections.put(PlpSection.plp_virtual_tour, VirtualTourFragment.newInstance())
                }
                else -> {

                }
            }
        }
        // The pairs come out in insertion order, which is the remote ordering with excluded
        // sections dropped.
        return fragmentSections.toList()
    }

    /**
     * Takes images and the verified flag from the list item, so the view can show them before the
     * full property arrives. The fetched property is used only to fill the sections.
     */
    override fun loadProperty(searchListProperty: Property2) {

        val disposable: Disposable = propertyRepository.getProperty(searchListProperty.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isSaved = propertyRepository.isUserProperty(searchListProperty.id)
                    mvpView?.setRefreshing(isSaved)
                    mvpView?.showPropertyList(searchListProperty.images)
                    // Sections are built without a property here; they receive it through onModel
                    // on success.
                    mvpView?.addPlpSections(generateDetailSections(searchListProperty.id))
                    mvpView?.setBookmarked(searchListProperty.verified)
                    addLeadsSection()
                }
                .subscribe(Consumer {
                    if (it != null) {
                        loadedProperty = it
                        (leadsFragment as PLPFragment).onModel(it)
                        // The loop walks the remote ordering rather than the map. A section absent
                        // from the map is skipped, and only fragments implementing the model
                        // callback get the property. The leads fragment's cast above is
                        // unconditional, so it must implement that callback.
                        for (section in configurationRepository.getPropertyDetailRemoteOrdering()) {
                            if (fragmentSections.containsKey(section)) {
                                val fragment: BaseFragment? = fragmentSections.get(section)
                                if (fragment is PLPFragment) {
                                    (fragment as PLPFragment).onModel(it)
                                }
                            }
                        }
                        consumerAnalyticsManager.trackPlpDisplayed(it)
                    } else {
                        mvpView?.showError("Property Not Available")
                    }
                }, Consumer {
                    timber.log.Timber.e(it)
                    // After this the leads click finds no mortgage entry, and the result loop
                    // finds no sections.
                    fragmentSections.clear()
                    mvpView?.hideLoading()
                    mvpView?.showError("Oops something went wrong")
                })

        compositeDisposable.add(disposable)
    }

    /**
     * Used when there is no list item. Images and the verified flag therefore wait for the fetched
     * property instead of being shown when the subscription starts.
     */
    override fun loadPropertyById(propertyId: Int) {

        val disposable: Disposable = propertyRepository.getProperty(propertyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isSaved = propertyRepository.isUserProperty(propertyId)
                    mvpView?.setRefreshing(isSaved)
                    mvpView?.addPlpSections(generateDetailSections(propertyId))
                    addLeadsSection()
                }
                .subscribe(Consumer {
                    if (it != null) {
                        loadedProperty = it;
                        mvpView?.showPropertyList(it.images)
                        mvpView?.setBookmarked(it.verified)
                        (leadsFragment as PLPFragment).onModel(it)
                        for (section in configurationRepository.getPropertyDetailRemoteOrdering()) {
                            if (fragmentSections.containsKey(section)) {
                                val fragment: BaseFragment? = fragmentSections.get(section)
                                if (fragment is PLPFragment) {
                                    (fragment as PLPFragment).onModel(it)
                                }
                            }
                        }
                        consumerAnalyticsManager.trackPlpDisplayed(it);
                    } else {
                        mvpView?.showError("Property Not Available")
                    }
                }, Consumer {
                    fragmentSections.clear()
                    mvpView?.hideLoading()
                    mvpView?.showError("Oops something went wrong")
                })

        compositeDisposable.add(disposable)
    }

    override fun onBackClicked() {
        mvpView?.onBackPressed()
    }

    override fun onSaveClicked() {
        // Chosen from isSaved at click time: true sends REMOVED, false sends ADDED. The repository
        // keeps that state for this and the virtual tour's Save.
        loadedProperty?.let { isSaved = propertyRepository.isUserProperty(it.id) }
        val state = if (isSaved) UserPropertyState.REMOVED else UserPropertyState.ADDED

        // Nothing is sent when no property is loaded.
        loadedProperty?.let { property ->
            val disposable = propertyRepository.updateUserProperty(
                    PropertyStateTracker(property.id, state))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        // doFinally runs after the downstream terminal event. On success, the
                        // subscriber has already flipped isSaved, so the view and the virtual tour
                        // section get the new state. On error they get the unchanged state.
                        mvpView?.setRefreshing(isSaved)
                        (fragmentSections[PlpSection.plp_virtual_tour] as VirtualTourFragment?)?.setSaved(isSaved)
                    }
                    .doOnComplete(SaveTrackingAction(property, this@PropertyPresenter, state))
                    .subscribe({
                        // The message is chosen before the flip: a previous value of true shows
                        // the removed message, and false shows the saved message.
                        if (isSaved) {
                            mvpView?.let { it.showMessage(it.provideResources().getString(R.string.plp_detail_saved_removed)) }
                        } else {
                            mvpView?.let { it.showMessage(it.provideResources().getString(R.string.plp_detail_saved)) }
                        }
                        // Flipped only on success, so a failed update leaves isSaved matching the
                        // state before the click.
                        isSaved = !isSaved
                    }, {
                        timber.log.Timber.e(it, "error in PropertyPresenter#onSaveClicked")
                    })

            compositeDisposable.add(disposable)
        }
    }

    override fun trackFloorPlanImpression() {
        loadedProperty?.let {
            consumerAnalyticsManager.trackPlpFloorPlanImpression(it)
        }
    }

    override fun track360ViewImpression() {
        loadedProperty?.let {
            consumerAnalyticsManager.trackPlp360ViewImpression(it)
        }
    }

    /**
     * Builds a share link from the loaded property's id, title, description and first thumbnail.
     * On success the link goes into the body and the share intent. On failure the body string gets
     * no argument and the property's url is shared instead. Both paths record the share in
     * analytics and use mvpView!!, so they throw if the view is gone when the result arrives.
     */
    override fun onShareClicked() {
        val disposable = configurationRepository.generateSharePropertyDynamicLink(
                loadedProperty?.id.toString(),
                loadedProperty?.title,
                loadedProperty?.description,
                loadedProperty?.images?.firstOrNull()?.thumbnail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val title: String = mvpView!!.provideResources().getString(R.string.plp_detail_share_title)
                    val body: String = mvpView!!.provideResources().getString(R.string.plp_detail_share_body, it.toString())
                    val subject: String = mvpView!!.provideResources().getString(R.string.plp_detail_share_subject)
                    intentUtils.shareContent(IntentUtils.Companion.Share(body, title, subject, it.toString()))
                    getProperty()?.let { consumerAnalyticsManager.trackPropertyShared(it) }
                }, {
                    timber.log.Timber.e(it)
                    val title: String = mvpView!!.provideResources().getString(R.string.plp_detail_share_title)
                    val body: String = mvpView!!.provideResources().getString(R.string.plp_detail_share_body)
                    val subject: String = mvpView!!.provideResources().getString(R.string.plp_detail_share_subject)
                    intentUtils.shareContent(IntentUtils.Companion.Share(body, title, subject, loadedProperty?.url))
                    getProperty()?.let { consumerAnalyticsManager.trackPropertyShared(it) }
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Synchronous counterpart of the load methods for a property already in hand. Sections are
     * built with the property and passed to updatePlpSections rather than addPlpSections.
     */
    override fun restoreProperty(property: Property2) {
        loadedProperty = property
        isSaved = propertyRepository.isUserProperty(property.id)
        mvpView?.setRefreshing(isSaved)
        mvpView?.showPropertyList(property.images)
        mvpView?.updatePlpSections(generateDetailSections(property.id, property))
        addLeadsSection(property)
    }

    /**
     * When no user details are available, the token and id are sent as empty strings.
     */
    override fun trackVirtualTourImpression() {
        loadedProperty?.let {
            consumerAnalyticsManager.trackVirtualImpression(it, Screen.PROPERTY_DETAILS,
                    userRepository.userDetails()?.userToken ?: "",
                    userRepository.userDetails()?.userId ?: "",
                    userRepository.loginStatus
            )
        }
    }

    /**
     * Uses the same empty-string substitution for missing user details as the virtual tour
     * impression.
     */
    override fun trackScreenEvent(activity: Activity) {
        consumerAnalyticsManager.trackScreenEvent(Screen.PROPERTY_DETAILS,
                userRepository.userDetails()?.userToken ?: "",
                userRepository.userDetails()?.userId ?: "",
                userRepository.loginStatus, activity)
    }

    // Runs before the subscriber toggles isSaved, so isSaved still holds the previous state here
    private class SaveTrackingAction internal constructor(private val property: Property2, private val presenter: PropertyPresenter<*>, state: UserPropertyState) : Action {
        @Throws(Exception::class)
        override fun run() {
            // isSaved true means this update removed the saved property, so an unsaved event is
            // recorded. False records a saved event.
            if (presenter.isSaved) {
                presenter.consumerAnalyticsManager.trackPropertyUnsaved(property)
            } else {
                presenter.consumerAnalyticsManager.trackPropertySaved(property)
            }
        }
    }
}
