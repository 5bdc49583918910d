/*
 * Routes chat navigation: closing a chat, opening a channel from the current screen, and opening a
 * listing chat in a container screen. launchChannel picks its path by activity type: HomeActivity
 * opens the channel itself, a ChannelContainerActivity is replaced by a new one, and any other
 * screen brings HomeActivity forward and then opens the channel through the homeActivity field.
 */
package ae.zalbenor.app.chat;

import ae.zalbenor.chat.api.model.ChannelType;
import ae.zalbenor.chat.config.tracking.ChatLauncher;
import ae.zalbenor.chat.ui.channel.container.ChannelContainerActivity;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.ui.home.HomeActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

public class ActivityNavigator implements ChatLauncher {

    /**
     * Null until assigned from outside the class; when it is null or destroyed, a launch from
     * another screen only shows HomeActivity and opens no channel.
     */
    public HomeActivity homeActivity;

    public ActivityNavigator(PropertyRepository loader) {
        new CompositeDisposable();
    }

    private void hideKeyboard(AppCompatActivity activity) {
        View view = activity.getCurrentFocus();
        // Needs the focused view's window token; with nothing focused the keyboard is left as it
        // is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void closeChat(@NotNull AppCompatActivity activity) {
        hideKeyboard(activity);
        // The keyboard is hidden for any activity, but only a chat container is closed; other
        // screens stay open.
        if (activity instanceof ChannelContainerActivity) {
            activity.finish();
        }
    }

    @Override
    public void launchChannel(@NotNull String channelUrl, @NotNull ChannelType channelType, @NotNull AppCompatActivity activity) {
        HomeActivity home;
        if (activity instanceof HomeActivity) {
            home = (HomeActivity) activity;
        } else if (activity instanceof ChannelContainerActivity) {
            // The container is finished and a new one started for the requested channel, so back
            // navigation does not return to the previous chat.
            activity.finish();
            Intent intent = ChannelContainerActivity.Companion.createIntent(activity, channelType, channelUrl);
            activity.startActivity(intent);
            return;
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            // CLEAR_TOP removes activities above an existing HomeActivity; the intent holds no
            // channel, so the field below opens it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);

            if (homeActivity == null || homeActivity.isDestroyed()) {
                return;
            }

            home = homeActivity;
        }

        home.openChannel(channelUrl, channelType);
    }

    @Override
    public void launchChannelWithTitle(@NotNull String s, @NotNull String s1, @NotNull ChannelType channelType, @NotNull AppCompatActivity activity) {
        // The property page passes the listing's agent and the listing: the chat about it opens.
        Intent intent = new Intent(activity, ChannelContainerActivity.class);
        intent.putExtra(ChannelContainerActivity.KEY_PARTICIPANT_ID, s);
        intent.putExtra(ChannelContainerActivity.KEY_PROPERTY_ID, s1);
        intent.putExtra(ChannelContainerActivity.KEY_CHANNEL_TYPE, channelType.name());
        activity.startActivity(intent);
    }

    @Override
    public void launchUser(@NotNull String s, @NotNull AppCompatActivity activity) {

    }
}
