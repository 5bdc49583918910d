/*
 * Groups, for each language, the string resource ids used to build a lead share email: a short
 * body, a full body with property details, a placeholder for missing values, and a subject. The
 * presenter formats the short body with sender, number, mail and note, and the full body with
 * sender, number, mail, price, title, location and note, so each language's strings must take
 * their arguments in those orders.
 */
package ae.zalbenor.ui.leadshare;

import ae.zalbenor.manager.R;

import androidx.annotation.StringRes;

public enum MailTemplate {
    ARABIC  (R.string.lead_share_template_short_ar,
             R.string.lead_share_template_full_ar,
                       R.string.lead_share_template_na_ar,
                R.string.lead_share_template_subject_label_ar),

    ENGLISH (R.string.lead_share_template_short_en,
             R.string.lead_share_template_full_en,
                        R.string.lead_share_template_na_en,
                R.string.lead_share_template_subject_label_en);

    @StringRes private final int shortTemplateId;
    @StringRes private final int fullTemplateId;
    @StringRes private final int noValueId;
    @StringRes private final int subjectId;

    MailTemplate(@StringRes int shortTemplateId,
                 @StringRes int fullTemplateId,
                 @StringRes int noValueId,
                 @StringRes int subjectId) {

        this.shortTemplateId    = shortTemplateId;
        this.fullTemplateId     = fullTemplateId;
        this.noValueId          = noValueId;
        this.subjectId          = subjectId;
    }

    public int getFullTemplateId() {
        return fullTemplateId;
    }

    public int getNoValueId() {
        return noValueId;
    }

    public int getShortTemplateId() {
        return shortTemplateId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
