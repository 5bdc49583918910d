/*
 * Completion state of a property, with a code string and a label resource per constant. It offers
 * lookup from a code and the subset of constants that each category allows.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;

import androidx.annotation.StringRes;

public enum CompletionStatus {
    SECONDARY_PROPERTY("secondary_property", R.string.completion_status_secondary_property),
    OFF_PLAN("off_plan", R.string.completion_status_off_plan);

    private final String code;

    private final @StringRes
    int localizableKey;

    CompletionStatus(String code, @StringRes int localizableKey) {
        this.code = code;
        this.localizableKey = localizableKey;
    }

    /**
     * Matches the code without regard to case, so "OFF_PLAN" gives OFF_PLAN. An unmatched code
     * returns getDefault(), and a null or empty one returns SECONDARY_PROPERTY directly. Every
     * input therefore resolves to a constant, and null is never returned.
     */
    public static CompletionStatus fromCode(final String code) {
        if (code != null && !code.isEmpty()) {
            for (final CompletionStatus completionStatus : CompletionStatus.values()) {
                if (completionStatus.getCode().equalsIgnoreCase(code)) {
                    return completionStatus;
                }
            }

            return getDefault();
        }

        //by default if completion status is not specified we taking "SECONDARY_PROPERTY"
        return SECONDARY_PROPERTY;
    }

    public static CompletionStatus getDefault() {
        return CompletionStatus.SECONDARY_PROPERTY;
    }

    /**
     * Rent categories allow only SECONDARY_PROPERTY, while any other category gets every constant.
     * A null category throws NullPointerException at the switch.
     */
    public static CompletionStatus[] valuesForCategory(Category category) {
        switch (category) {
            case RES_RENT:
            case COM_RENT:
                return new CompletionStatus[]{CompletionStatus.SECONDARY_PROPERTY};
            default:
                return CompletionStatus.values();
        }
    }

    public String getCode() {
        return code;
    }

    @StringRes
    public int getKey() {
        return this.localizableKey;
    }
}
