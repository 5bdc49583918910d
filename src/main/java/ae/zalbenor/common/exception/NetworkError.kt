/*
 * Exception that carries only a message, passed straight to Exception.
 */
package ae.zalbenor.common.exception

class NetworkError(message: String) : Exception(message)
