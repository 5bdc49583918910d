/*
 * Carries a title and subtitle pair as an Entity.
 */
package ae.zalbenor.model.state

import ae.zalbenor.model.Entity

class TitledMessage : Entity {
    lateinit var titleMsg: String
    lateinit var subtitleMsg: String

    /**
     * Leaves both fields unset, so reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    constructor()

    constructor(title: String, subtitle: String) : this() {
        this.titleMsg = title
        this.subtitleMsg = subtitle
    }
}
