/*
 * Wraps a single error message string so it can be passed as an Entity.
 */
package ae.zalbenor.model.state

import ae.zalbenor.model.Entity

class ErrorMessage(val message: String) : Entity
