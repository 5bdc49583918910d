/*
 * Function object mapping a Location to its id, usable wherever a (Location) -> String is
 * expected.
 */
package ae.zalbenor.common.network.mapper

import ae.zalbenor.model.Location

internal object LocationToIdFunction : (Location) -> String {
    override fun invoke(it: Location): String {
        return it.id
    }
}
