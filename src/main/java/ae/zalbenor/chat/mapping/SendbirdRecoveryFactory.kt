/*
 * Supplies the Sendbird implementations of both recovery types, building each from the given
 * connection and session services. Each call returns a new instance.
 */
package ae.zalbenor.chat.mapping

import ae.zalbenor.chat.business.utils.ObservablePlatformRecovery
import ae.zalbenor.chat.business.utils.PlatformRecovery
import ae.zalbenor.chat.business.utils.RecoveryFactory
import ae.zalbenor.chat.config.api.ConnectionApi
import ae.zalbenor.chat.config.api.SessionApi
import ae.zalbenor.chat.sendbird.utils.SBObservableRecovery
import ae.zalbenor.chat.sendbird.utils.SBRecovery

class SendbirdRecoveryFactory : RecoveryFactory {


    override fun createPlatformRecovery(connectionService:ConnectionApi, sessionService:SessionApi): PlatformRecovery = SBRecovery(connectionService, sessionService)

    /**
     * Takes the same inputs as the plain recovery but returns the observable variant.
     */
    override fun createObservablePlatformRecovery(connectionService:ConnectionApi, sessionService:SessionApi): ObservablePlatformRecovery = SBObservableRecovery(connectionService,sessionService)
}
