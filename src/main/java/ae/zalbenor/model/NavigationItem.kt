/*
 * Lists the three navigation destinations: search, save and account.
 */
package ae.zalbenor.model

enum class NavigationItem {
    SEARCH, SAVE, ACCOUNT,
}
