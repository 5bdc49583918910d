package ae.zalbenor.common.ui.utils

/**
 * Holds only the two tooltip enums and has no state.
 */
class ToolTipView {

    enum class ALIGN {
        START,

        CENTER,

        END
    }

    /** the position of the Tooltip relative to its anchor view  */
    enum class Position {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

}
