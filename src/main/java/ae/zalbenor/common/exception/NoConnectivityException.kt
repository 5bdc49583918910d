package ae.zalbenor.common.exception

import java.io.IOException

/**
 * Exception to capture the case where there is no network.
 */
class NoConnectivityException : IOException() {
    /**
     * Fixed message, because IOException() is constructed without one.
     */
    override val message: String?
        get() = "No connectivity exception"
}
