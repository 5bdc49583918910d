/*
 * View contract for the agent screen; it adds nothing to BaseView.
 */
package ae.zalbenor.property.ui.agent;

import ae.zalbenor.common.ui.base.BaseView;

public interface AgentView extends BaseView {
}
