package ae.zalbenor;

import ae.zalbenor.manager.R;

/**
 * The app's styleables as SeparatorView reads them: {@code separator} holds, in this order, the
 * attrs separatorBottomVisible (0), separatorText (1) and separatorTopVisible (2).
 */
public final class Styleables {

    public static final int[] separator = R.styleable.separator;

    private Styleables() {
    }
}
