/*
 * Holds one integer constant, menu_empty, for code that refers to it.
 */
package ae.zalbenor.di;

public final class MenuResources {
    public static final int menu_empty = 2131623939;
}
