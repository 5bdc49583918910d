/*
 * Declares no methods; context classes implement it as a shared type.
 */
package ae.zalbenor.tracker.context;

public interface ContextProvider {}
