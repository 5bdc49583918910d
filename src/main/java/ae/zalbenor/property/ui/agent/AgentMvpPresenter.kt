/*
 * Ties AgentView to the shared MvpPresenter contract and adds no methods.
 */
package ae.zalbenor.property.ui.agent

import ae.zalbenor.common.ui.base.MvpPresenter

interface AgentMvpPresenter<V : AgentView> : MvpPresenter<V>
