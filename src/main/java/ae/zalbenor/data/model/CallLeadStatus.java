/*
 * Call outcome values, each pairing the string used in JSON with a string resource for its label;
 * ALL is the fallback for unrecognised input.
 */
package ae.zalbenor.data.model;

import ae.zalbenor.manager.R;

public enum CallLeadStatus {
    ALL("", R.string.selection_all),
    NOT_ANSWERED("notanswered", R.string.call_status_notanswered),
    ANSWERED("answered", R.string.call_status_answered),
    CANCELED("canceled", R.string.call_status_canceled),
    VOICEMAIL("voicemail", R.string.call_status_voicemail);

    private final String jsonValue;
    private final int resId;

    CallLeadStatus(String jsonValue, int resId) {
        this.jsonValue = jsonValue;
        this.resId = resId;
    }

    /**
     * Scans the constants in declaration order and returns the first whose JSON value matches
     * without regard to case, so "Answered" gives ANSWERED. Null or an unmatched value such as
     * "busy" falls back to ALL.
     */
    public static CallLeadStatus fromJsonStatus(String jsonStatus) {
        for (CallLeadStatus leadStatus : CallLeadStatus.values()) {
            if (leadStatus.getJsonValue().equalsIgnoreCase(jsonStatus))
                return leadStatus;
        }

        return CallLeadStatus.ALL;
    }

    public String getJsonValue() {
        return jsonValue;
    }

    public int getResId() {
        return resId;
    }
}
