/*
 * Ties each runtime permission the app asks for to a request code, two message strings, a button
 * label and an illustration. fromRequestCode turns the code from a permission result back into its
 * entry, giving UNDEFINDED for any code not listed. The codes 119 to 124 are distinct, so each
 * maps to exactly one entry.
 */
package ae.zalbenor.utils;

import ae.zalbenor.manager.R;

import android.Manifest;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public enum PermissionEnum {

    /**
     * Its request code and resource ids are all 0, which is not a valid resource id, and its key
     * is empty, so it stands for no match rather than something to display.
     */
    UNDEFINDED("", 0, 0, 0, 0, 0),
    READ_EXTERNAL_STORAGE(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            119,
            R.string.permission_request_storage_first,
            R.string.permission_request_storage_denied,
            R.string.permission_settings,
            R.drawable.ic_access_storage),
    /**
     * Shares the read entry's strings and drawable; only the permission name and request code
     * differ.
     */
    WRITE_EXTERNAL_STORAGE(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            120,
            R.string.permission_request_storage_first,
            R.string.permission_request_storage_denied,
            R.string.permission_settings,
            R.drawable.ic_access_storage),
    SEND_SMS(
            Manifest.permission.SEND_SMS,
            121,
            R.string.permission_request_sms_first,
            R.string.permission_request_sms_denied,
            R.string.permission_settings,
            R.drawable.ic_access_messages),
    CALL_PHONE(
            Manifest.permission.CALL_PHONE,
            122,
            R.string.permission_request_calls_first,
            R.string.permission_request_calls_denied,
            R.string.permission_settings,
            R.drawable.ic_access_calls),
    READ_CONTACTS(
            Manifest.permission.READ_CONTACTS,
            123,
            R.string.permission_request_contact_first,
            R.string.permission_request_contact_denied,
            R.string.permission_settings,
            R.drawable.ic_access_contacts),
    WRITE_CONTACTS(
            Manifest.permission.WRITE_CONTACTS,
            124,
            R.string.permission_request_contact_write_first,
            R.string.permission_request_contact_write_denied,
            R.string.permission_settings,
            R.drawable.ic_access_contacts);

    private final String key;
    private final int requestCode;
    /**
     * In every real entry messageId holds the ..._first string and secondMessageId the ..._denied
     * one, and positiveButtonMessageId is permission_settings for all six.
     */
    private final int messageId;
    private final int secondMessageId;
    private final int positiveButtonMessageId;
    private final int drawableRes;

    PermissionEnum(String key,
                   int requestCode,
                   @StringRes int messageId,
                   @StringRes int secondMessageId,
                   @StringRes int positiveButtonMessageId,
                   @DrawableRes int drawableRes) {
        this.key = key;
        this.requestCode = requestCode;
        this.messageId = messageId;
        this.secondMessageId = secondMessageId;
        this.positiveButtonMessageId = positiveButtonMessageId;
        this.drawableRes = drawableRes;
    }

    /**
     * Scans the constants in declaration order and returns the first code match: 122 gives
     * CALL_PHONE, 999 gives UNDEFINDED, and 0 matches UNDEFINDED in the loop itself.
     */
    public static PermissionEnum fromRequestCode(int requestCode) {
        for (PermissionEnum type : values()) {
            if (type.requestCode == requestCode) {
                return type;
            }
        }
        return UNDEFINDED;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }

    public final int getMessageId() {
        return this.messageId;
    }

    public final int getPositiveButtonMessageId() {
        return this.positiveButtonMessageId;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final int getSecondMessageId() {
        return this.secondMessageId;
    }

    public final String getKey() {
        return this.key;
    }

}
