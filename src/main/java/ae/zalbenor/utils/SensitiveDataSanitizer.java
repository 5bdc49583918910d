/*
 * Removes the listed keys from a JSON body's "data" object and from its nested "attributes"
 * object. It returns the rest as a string, or a fixed placeholder text on empty input or on any
 * failure.
 */
package ae.zalbenor.utils;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

public class SensitiveDataSanitizer {

    public static String removeSensitiveValues(List<String> sensitiveKeys, String bodyJson) {
        if (TextUtils.isEmpty(bodyJson)) return "{ bodyJson: \"response is String Empty\" }";
        try {
            // A root that is not an object, or a "data" member that is not an object, throws here
            // or below and ends in the catch. Keys at the top level or at deeper levels are left
            // untouched.
            JsonObject jsonObject = new JsonParser().parse(bodyJson).getAsJsonObject();
            for (String key : sensitiveKeys) {
                if (jsonObject.getAsJsonObject("data") != null) {
                    jsonObject.getAsJsonObject("data").remove(key);
                    if (jsonObject.getAsJsonObject("data").getAsJsonObject("attributes") != null) {
                        jsonObject.getAsJsonObject("data").getAsJsonObject("attributes").remove(key);
                    }
                }
            }
            return jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "{ bodyJson: \"exception while removing sensitive values\" }";
        }
    }

}
