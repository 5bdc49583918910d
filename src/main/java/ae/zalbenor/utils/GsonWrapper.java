package ae.zalbenor.utils;

import com.google.gson.Gson;

/**
 * Takes a Gson instance but keeps no state.
 */
public class GsonWrapper {

    /**
     * The argument is neither stored nor read, so construction has no effect.
     */
    public GsonWrapper(Gson gson) {
    }
}
