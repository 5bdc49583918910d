/*
 * Implemented by types that supply an int through getStringKey.
 */
package ae.zalbenor.utils;

public interface StringKeyed {

    int getStringKey();
}
