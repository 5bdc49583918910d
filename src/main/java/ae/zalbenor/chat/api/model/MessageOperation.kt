/*
 * Kind of change applied to a message: create, update or delete.
 */
package ae.zalbenor.chat.api.model

enum class MessageOperation {
    CREATE, UPDATE, DELETE
}
