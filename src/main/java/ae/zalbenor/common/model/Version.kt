/*
 * Parses dotted numeric version strings and orders them numerically part by part. The constructor
 * checks the digits-and-dots format, strips a trailing "-.DEBUG" once if the check fails, and
 * throws IllegalArgumentException if it still fails.
 */
package ae.zalbenor.common.model

import kotlin.math.max

class Version(version: String) : Comparable<Version> {
    var version: String

    init {
        this.version = version
        // Example: "4.4.21-.DEBUG" fails the first check, becomes "4.4.21" and passes; "4.4-beta"
        // stays invalid and throws.
        if (!isVersionValid()) {
            cleanVersion()
            if (!isVersionValid()) {
                throw IllegalArgumentException("Invalid version format")
            }
        }
    }

    /**
     * 4.4.21-.DEBUG will result in 4.4.21.
     */
    private fun cleanVersion() {
        this.version = version.removeSuffix("-.DEBUG")
    }

    private fun isVersionValid(): Boolean {
        return version.matches("[0-9]+(\\.[0-9]+)*".toRegex())
    }

    override fun compareTo(other: Version): Int {
        // Validation ensures every part is digits, so parseInt only fails on a part too large for
        // an Int.
        val thisSplits = this.version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val thatSplits = other.version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val length = max(thisSplits.size, thatSplits.size)
        for (i in 0 until length) {
            // Missing parts count as zero, so "4.4" equals "4.4.0"; parts compare as integers, so
            // "4.10" is greater than "4.9".
            val thisPart = if (i < thisSplits.size) Integer.parseInt(thisSplits[i]) else 0
            val thatPart = if (i < thatSplits.size) Integer.parseInt(thatSplits[i]) else 0
            if (thisPart < thatPart) return -1
            if (thisPart > thatPart) return 1
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // Equality goes through compareTo, so "1.0" and "1" are equal.
        return if (other.javaClass != Version::class.java) {
            false
        } else this.compareTo(other as Version) == 0
    }
}
