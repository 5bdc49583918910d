/*
 * Holds no state of its own and only scopes the nested Status enum of four subscription states.
 */
package ae.zalbenor.model

class SearchSubscription {

    enum class Status {
        HIDDEN, SHOW_SUBSCRIBE, SUBSCRIBED, EXPIRED
    }
}
