package ae.zalbenor.utils;

import ae.zalbenor.common.utils.CrashlyticsUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the intents the app hands to other apps (dialer, SMS, WhatsApp, mail, contacts, share,
 * settings) and answers questions about the device: permissions, telephony, installed apps and
 * contact names.
 */
public class DeviceManager {
    private static final String WHATSAPP_URL = "https://api.whatsapp.com/send?phone=%1$s&text=%2$s";

    private final Context context;
    private final CrashlyticsUtils crashlyticsUtils;

    public DeviceManager(Context context, CrashlyticsUtils crashlyticsUtils) {
        this.context = context;
        this.crashlyticsUtils = crashlyticsUtils;
    }

    /**
     * Plain-text share of a link through the system chooser, titled with the given text.
     */
    public static Intent createShareIntent(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(intent, title);
    }

    /**
     * Share of a content URI of the given MIME type. The receiver is allowed to read the URI;
     * callers wrap it in a chooser.
     */
    public static Intent createShareIntent(Uri uri, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Opens this app's page in the system settings, where denied permissions can be granted.
     */
    public static Intent getAppSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Places the call directly, so it needs CALL_PHONE; callers start it through PermissionHelper.
     */
    public Intent getCallIntent(String phoneNumber) {
        return new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phoneNumber, null));
    }

    public Intent getSmsIntent(String phoneNumber, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phoneNumber, null));
        intent.putExtra("sms_body", message);
        return intent;
    }

    /**
     * Opens a WhatsApp chat with the number and the message prefilled. No package is set, so
     * either WhatsApp or WhatsApp Business can take it. WhatsApp wants the number in international
     * form with digits only.
     */
    public Intent getWhatsAppIntent(String phoneNumber, String message) {
        String number = phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", "");
        String text;
        try {
            text = URLEncoder.encode(message == null ? "" : message, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            crashlyticsUtils.logException(e);
            text = "";
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(WHATSAPP_URL, number, text)));
    }

    /**
     * Mail addressed to one recipient, handled only by mail apps (mailto:).
     */
    public Intent getEmailIntent(String address, String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        return intent;
    }

    /**
     * Mail to send through a chooser: a message/rfc822 SEND, so mail apps offer themselves.
     */
    public Intent createEmailIntent(String address, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }

    /**
     * Opens the contacts app's new-contact form with the number filled in.
     */
    public Intent getAddContactIntent(String phoneNumber) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        return intent;
    }

    /**
     * Display name of the first contact whose number matches, or null when there is none, the
     * number is empty or READ_CONTACTS is not held.
     */
    @Nullable
    public String getContactName(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber) || !hasPermission(PermissionEnum.READ_CONTACTS)) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            crashlyticsUtils.logException(e);
        }
        return null;
    }

    public boolean hasPermission(PermissionEnum permission) {
        return ContextCompat.checkSelfPermission(context, permission.getKey()) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasTelephony() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public boolean isAppInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
