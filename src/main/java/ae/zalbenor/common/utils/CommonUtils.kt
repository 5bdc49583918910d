package ae.zalbenor.common.utils

/**
 * Held by LocationManager, which calls none of its members.
 */
class CommonUtils
