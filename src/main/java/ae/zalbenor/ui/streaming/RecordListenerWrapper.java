/*
 * Declares no members of its own beyond implementing the Streamaxia record listener.
 */
package ae.zalbenor.ui.streaming;

import com.streamaxia.android.handlers.RecordHandler;

public class RecordListenerWrapper implements RecordHandler.RecordListener {
}
