package ae.zalbenor.ui.leadshare;

import ae.zalbenor.ui.base.MvpView;

/**
 * The view for sharing leads between agents.
 *
 */

public interface LeadShareView extends MvpView {}
