/*
 * The view calls the presenter uses to show the terms texts.
 */
package ae.zalbenor.ui.scheduleviewing;

import ae.zalbenor.ui.base.MvpView;

public interface ScheduleViewingView extends MvpView {

    void showTermsTitle(String title);

    void showTermsContent(String content);

}
