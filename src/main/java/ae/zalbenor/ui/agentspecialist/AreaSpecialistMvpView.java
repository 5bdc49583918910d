/*
 * View contract for the area specialist screen, adding nothing to MvpView.
 */
package ae.zalbenor.ui.agentspecialist;

import ae.zalbenor.ui.base.MvpView;

public interface AreaSpecialistMvpView extends MvpView {

}
