package ae.zalbenor.ui.agentspecialist;

/**
 * An item that reports the adapter view type it is shown with.
 */
public interface TypedItem {

    /**
     * The returned type must match the view type the item is shown with.
     */
    AdapterViewType type();
}
