/*
 * Maps each ListingLevel ordinal to a switch case number: CTS 1, COMMUNITY_EXPERT 2, PREMIUM 3,
 * FEATURED 4.
 */
package ae.zalbenor.common.ui.adapter.delegate;

import ae.zalbenor.model.ListingLevel;

// Case numbers used by switch statements over ListingLevel.
public final class ListingLevelMapping {
    /**
     * Sized from values().length, so every ordinal is a valid index; constants not set below stay
     * 0, which matches no case.
     */
    public static final int[] $SwitchMap$ae$zalbenor$model$ListingLevel = new int[ListingLevel.values().length];

    static {
        $SwitchMap$ae$zalbenor$model$ListingLevel[ListingLevel.CTS.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$model$ListingLevel[ListingLevel.COMMUNITY_EXPERT.ordinal()] = 2;
        $SwitchMap$ae$zalbenor$model$ListingLevel[ListingLevel.PREMIUM.ordinal()] = 3;
        $SwitchMap$ae$zalbenor$model$ListingLevel[ListingLevel.FEATURED.ordinal()] = 4;
    }
}
