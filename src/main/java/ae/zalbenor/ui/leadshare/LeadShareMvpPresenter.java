package ae.zalbenor.ui.leadshare;

import ae.zalbenor.ui.base.MvpPresenter;

import android.content.Intent;
import android.os.Parcelable;

import io.reactivex.Single;

/**
 * The index given to buildEmailIntent must refer to the list from the latest getAgentNames result.
 */
public interface LeadShareMvpPresenter<V extends LeadShareView> extends MvpPresenter<V> {

    /**
     * Fetches the agent profiles.
     *
     * @return Names of the agents.
     */
    Single<String[]> getAgentNames();

    /**
     * Basing on the properties inside @param lead, it builds and returns
     * an Intent object for sharing mails.
     *
     * The @param index determines the recipient of the email from the list of agents
     * obtained from getAgentNames().
     *
     * @return an Intent for sending email with the correct lead contact data.
     */
    Intent buildEmailIntent(Parcelable lead, int index);

}
