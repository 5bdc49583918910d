/*
 * Four enum constants naming the edge an animation comes in from.
 */
package ae.zalbenor.model

enum class Animation {
    FROM_TOP,
    FROM_BOTTOM,
    FROM_LEFT,
    FROM_RIGHT
}
