/*
 * Gives the agent screen its presenter type on top of BasePresenter, which receives the error
 * handler. The analytics, property, configuration and crash-reporting dependencies are held as
 * private fields. It declares no members of its own, so all its behaviour comes from
 * BasePresenter.
 */
package ae.zalbenor.property.ui.agent

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.common.repository.api.ConfigurationRepository
import ae.zalbenor.common.repository.api.PropertyRepository
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.library.common.ErrorHandler

class AgentPresenter<V : AgentView>(
    errorHandler: ErrorHandler,
    private val analyticsManager: ConsumerAnalyticsManager,
    private val propertyRepository: PropertyRepository,
    private val configurationRepository: ConfigurationRepository,
    private val crashlyticsUtils: CrashlyticsUtils) : BasePresenter<V>(errorHandler), AgentMvpPresenter<V>
