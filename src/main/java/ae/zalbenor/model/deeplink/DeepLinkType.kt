/*
 * Lists the kinds of deep link the app tells apart, including EMPTY.
 */
package ae.zalbenor.model.deeplink

enum class DeepLinkType {
    PROPERTY, SEARCH, SAVED, MY_ACCOUNT, WEB_CONTENT, OPEN_APP_WITH_COUNTRY, OPEN_APP, CHAT, EMPTY
}
