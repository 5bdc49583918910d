/*
 * Holds two tables indexed by AreaUnit ordinal, each mapping SQM to case 1 and SQFT to case 2.
 */
package ae.zalbenor.common.utils;

import ae.zalbenor.model.AreaUnit;

// Case numbers used by switch statements over AreaUnit.
public final class AreaUnitMapping {
    public static final int[] $SwitchMap$ae$zalbenor$model$AreaUnit = new int[AreaUnit.values().length];
    public static final int[] $SwitchMap$ae$zalbenor$model$AreaUnit$;

    static {
        $SwitchMap$ae$zalbenor$model$AreaUnit[AreaUnit.SQM.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$model$AreaUnit[AreaUnit.SQFT.ordinal()] = 2;
        // The final field has no initializer, so it is created here; other units stay 0 in both
        // tables.
        $SwitchMap$ae$zalbenor$model$AreaUnit$ = new int[AreaUnit.values().length];
        $SwitchMap$ae$zalbenor$model$AreaUnit$[AreaUnit.SQM.ordinal()] = 1;
        $SwitchMap$ae$zalbenor$model$AreaUnit$[AreaUnit.SQFT.ordinal()] = 2;
    }
}
