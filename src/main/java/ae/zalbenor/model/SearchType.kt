/*
 * Lists three kinds of search as plain constants with no data attached.
 */
package ae.zalbenor.model

enum class SearchType { CLUSTER, SAVE, AGENT }
