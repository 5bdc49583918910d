/*
 * Bound Android service that plays a call lead's recording with ExoPlayer, keeps a media session
 * and notification in step, and reports PlaybackStatus through a BehaviorSubject. In-process
 * clients bind, take the service from PlayerBinder and call play(callLead), and ExoPlayer's state
 * callbacks map player states to a status that updates the notification and is published. Intents
 * with play, pause or stop actions request audio focus and pass through the media session's
 * transport controls to the session callback, which calls the same pause, resume and stop methods.
 * onCreate must run first because it builds the player, audio manager, notification helper and
 * session that every other method uses.
 */
package ae.zalbenor.services;

import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.player.PlaybackStatus;
import ae.zalbenor.player.PlayerNotificationHelper;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import ae.zalbenor.manager.R;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class PlayerService extends Service implements AudioManager.OnAudioFocusChangeListener, Player.EventListener {

  /**
   * Starts at STOPPED and replays the latest status to each new subscriber, while the
   * playbackStatus field starts separately as IDLE in onCreate.
   */
  private final BehaviorSubject<PlaybackStatus> statusSubject = BehaviorSubject
    .createDefault(PlaybackStatus.STOPPED);
  private final IBinder binder = new PlayerBinder();
  private MediaControllerCompat.TransportControls mediaController;
  private MediaSessionCompat mediaSession;
  private PlayerNotificationHelper playerNotification;
  private SimpleExoPlayer player;
  private AudioManager audioManager;
  /**
   * Last status derived from player callbacks; isPlaying, onStartCommand and onUnbind read it, so
   * onCreate sets it before any of them can run.
   */
  private PlaybackStatus playbackStatus;
  /**
   * Recording currently loaded; null means nothing is loaded, and stopPlayback resets it to null.
   */
  private CallLead callLead;
  /**
   * Receives transport commands from the session, including those sent through mediaController in
   * onStartCommand.
   */
  private MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {

    @Override
    public void onPause() {
      super.onPause();
      pausePlayback();
    }

    @Override
    public void onPlay() {
      super.onPlay();
      // Only resumes a lead that is already loaded; it never prepares a new source.
      resumeIfLoaded();
    }

    @Override
    public void onStop() {
      super.onStop();
      stopPlayback();
      playerNotification.stopForegroundNotification();
    }
  };

  // Chooses the media source type from the extension in the last path segment.
  private MediaSource createMediaSource(Uri uri) {
    // User agent built from the app name and sent on progressive, HLS and DASH manifest requests.
    String userAgent = Util
      .getUserAgent(getApplicationContext(), getResources().getString(R.string.app_name));
    // Matches by substring of the last path segment, in this order: "call.mp3" uses the extractor,
    // "index.m3u8" uses HLS, and "a.mp4.m3u8" also uses the extractor because mp4 is checked
    // first; "list.mpd" falls through to DASH. The URL is expected to have a last path segment.
    if (uri.getLastPathSegment().contains("mp3") || uri.getLastPathSegment().contains("mp4")) {
      ExtractorMediaSource.Factory extractorFactory =
        new ExtractorMediaSource.Factory(new DefaultHttpDataSourceFactory(userAgent));
      return extractorFactory.createMediaSource(uri);
    } else if (uri.getLastPathSegment().contains("m3u8")) {
      HlsMediaSource.Factory hlsMediaSourceFactory =
        new HlsMediaSource.Factory(new DefaultHttpDataSourceFactory(userAgent));
      return hlsMediaSourceFactory.createMediaSource(uri);
    } else {
      // DASH chunks are fetched through a factory with a bandwidth meter, while the manifest is
      // fetched with the app user agent.
      DefaultDashChunkSource.Factory dashChunkSourceFactory =
        new DefaultDashChunkSource.Factory(
          new DefaultHttpDataSourceFactory("ua", new DefaultBandwidthMeter())
        );
      DefaultHttpDataSourceFactory manifestDataSourceFactory =
        new DefaultHttpDataSourceFactory(userAgent);
      return new DashMediaSource.Factory(
        dashChunkSourceFactory, manifestDataSourceFactory).createMediaSource(uri);
    }
  }

  @Override
  public void onSeekProcessed() {

  }

  @Override
  public void onRepeatModeChanged(int i) {

  }

  /**
   * Acts as a toggle: when the new lead has the same recording URL as the loaded one (ignoring
   * case), a PLAYING status pauses and any other status resumes without re-preparing. A different
   * URL replaces the lead and loads it, so a second tap on the playing lead pauses it.
   */
  public void play(CallLead callLead) {
    if (this.callLead != null && this.callLead.getRecordingUrl()
      .equalsIgnoreCase(callLead.getRecordingUrl())) {
      if (playbackStatus == PlaybackStatus.PLAYING) {
        pausePlayback();
      } else {
        resumePlayback();
      }
    } else {
      this.callLead = callLead;
      playUrl(callLead.getRecordingUrl());
    }
  }

  /**
   * Every subscriber of getStatusObservable receives the value, including callers outside the
   * player callbacks.
   */
  public void publishStatus(PlaybackStatus status) {
    statusSubject.onNext(status);
  }

  @Override
  public void onPlayerError(ExoPlaybackException error) {
    timber.log.Timber.e(error, "ERROR!!!");
    // Publishes ERROR without changing the playbackStatus field, so isPlaying still reflects the
    // last state callback.
    publishStatus(PlaybackStatus.ERROR);
  }

  @Override
  public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

  }

  @Override
  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

  }

  /**
   * Prepares the new source and asks it to start once it is ready; progress arrives later through
   * onPlayerStateChanged, and no audio focus is requested here.
   */
  public void playUrl(String url) {
    MediaSource mediaSource = createMediaSource(Uri.parse(url));
    player.prepare(mediaSource);
    player.setPlayWhenReady(true);
  }

  @Override
  public void onLoadingChanged(boolean b) {

  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    timber.log.Timber.d("onPlayerStateChanged: %d", playbackState);
    switch (playbackState) {
      case Player.STATE_ENDED:
        // End of media moves to STOPPED and runs stopPlayback, which removes the notification and
        // clears the lead, so the next play() on the same lead loads it again.
        playbackStatus = PlaybackStatus.STOPPED;
        stopPlayback();
        break;
      case Player.STATE_READY:
        // READY becomes PLAYING or PAUSED according to playWhenReady. The notification title is
        // the contact name when present, otherwise the formatted phone number, and it reads
        // callLead, which play() sets before loading.
        playbackStatus = playWhenReady ? PlaybackStatus.PLAYING : PlaybackStatus.PAUSED;
        playerNotification.showNotification(playbackStatus,
                callLead.isContactNamePresent() ? callLead.getContactName() : callLead.getFormattedPhoneNumber()
        );
        break;
      case Player.STATE_BUFFERING:
        playbackStatus = PlaybackStatus.LOADING;
        playerNotification.showNotification(playbackStatus, callLead.isContactNamePresent() ?
                callLead.getContactName() : callLead.getFormattedPhoneNumber()
        );
        break;
      case Player.STATE_IDLE:
        playbackStatus = PlaybackStatus.IDLE;
        break;
      default:
        playbackStatus = PlaybackStatus.IDLE;
    }
    // Publishes after every callback, so subscribers see each mapped state, including IDLE for
    // unlisted states.
    publishStatus(playbackStatus);
  }

  public CallLead getCallLead() {
    return callLead;
  }

  @Override
  public void onShuffleModeEnabledChanged(boolean b) {

  }

  public SimpleExoPlayer getPlayer() {
    return player;
  }

  @Override
  public void onPositionDiscontinuity(int i) {

  }

  public MediaSessionCompat getMediaSession() {
    return mediaSession;
  }

  public Observable<PlaybackStatus> getStatusObservable() {
    return statusSubject;
  }

  public boolean isPlaying() {
    // Reads the cached status rather than the player.
    return playbackStatus.equals(PlaybackStatus.PLAYING);
  }

  public void pausePlayback() {
    player.setPlayWhenReady(false);
    // Abandoning focus here means the focus listener gets no further changes until onStartCommand
    // requests focus again.
    audioManager.abandonAudioFocus(this);
  }

  public void resumePlayback() {
    player.setPlayWhenReady(true);
  }

  /**
   * Shared by session onPlay and focus gain; after stopPlayback clears the lead, it does nothing.
   */
  public void resumeIfLoaded() {
    if (callLead != null) {
      resumePlayback();
    }
  }

  /**
   * Full teardown of one recording: the player stops, the foreground notification goes, focus is
   * released and the lead is forgotten, so play() treats any later lead as new.
   */
  public void stopPlayback() {
    player.stop();
    playerNotification.stopForegroundNotification();
    audioManager.abandonAudioFocus(this);
    callLead = null;
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    // Gain restores the 0.8 volume set in onCreate and resumes a loaded lead. Permanent loss stops
    // playback, transient loss pauses without releasing focus so a later gain can resume, and
    // ducking drops the volume to 0.1 until gain restores it.
    switch (focusChange) {
      case AudioManager.AUDIOFOCUS_GAIN:
        player.setVolume(0.8f);
        resumeIfLoaded();
        break;
      case AudioManager.AUDIOFOCUS_LOSS:
        stopPlayback();
        break;
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
        if (isPlaying()) {
          player.setPlayWhenReady(false);
        }
        break;
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
        if (isPlaying()) {
          player.setVolume(0.1f);
        }
        break;
    }
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // The same PlayerBinder is returned to each client; getService works only for callers in this
    // process.
    return binder;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Injection runs before any field use, as the rest of onCreate and later callbacks may depend
    // on injected members.
    AndroidInjection.inject(this);

    audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    playerNotification = new PlayerNotificationHelper(this);

    mediaSession = new MediaSessionCompat(this, PlayerService.class.getSimpleName());
    // Kept so onStartCommand routes actions through the session callback rather than calling the
    // playback methods directly.
    mediaController = mediaSession.getController().getTransportControls();
    mediaSession.setActive(true);
    // The session handles media buttons and transport controls, so both reach
    // mediaSessionCallback.
    mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
            | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    mediaSession.setCallback(mediaSessionCallback);

    DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getApplicationContext());
    com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory =
            new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
    DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
    DefaultLoadControl loadControl = new DefaultLoadControl();
    player = ExoPlayerFactory
            .newSimpleInstance(getApplicationContext(), renderersFactory, trackSelector, loadControl);
    // Same base volume that a focus gain restores after ducking.
    player.setVolume(0.8f);
    player.addListener(this);

    playbackStatus = PlaybackStatus.IDLE;
  }

  @Override
  public void onDestroy() {
    // pausePlayback uses the player and the audio manager, so it runs before release; the session
    // is released after the notification is removed.
    pausePlayback();
    player.release();
    player.removeListener(this);
    playerNotification.stopForegroundNotification();
    mediaSession.release();
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String action = intent.getAction();
    // A missing or empty action returns before audio focus is requested.
    if (TextUtils.isEmpty(action)) {
      return START_NOT_STICKY;
    }
    // Focus is requested for every action, including pause and stop; if it is refused, playback
    // stops and no action runs.
    int requestAudioFocusResult = audioManager
            .requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    if (requestAudioFocusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      stopPlayback();
      return START_NOT_STICKY;
    }

    if (action.equalsIgnoreCase("ae.zalbenor.ACTION_PLAY")) {
      mediaController.play();
    } else if (action.equalsIgnoreCase("ae.zalbenor.ACTION_PAUSE")) {
      // A pause request while the status is STOPPED is turned into a stop, so the session callback
      // also removes the notification.
      if (PlaybackStatus.STOPPED == playbackStatus) {
        mediaController.stop();
      } else {
        mediaController.pause();
      }
    } else if (action.equalsIgnoreCase("ae.zalbenor.ACTION_STOP")) {
      stopPlayback();
    }
    // Returned on every path, so the system does not recreate the service after killing it.
    return START_NOT_STICKY;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    // Stops the service only when the status is IDLE; any other status, such as PLAYING or PAUSED,
    // keeps it running after the client unbinds.
    if (playbackStatus.equals(PlaybackStatus.IDLE)) {
      stopSelf();
    }
    return super.onUnbind(intent);
  }

  public class PlayerBinder extends Binder {

    /**
     * Returns the enclosing service, so a bound client can call play, pause and the getters
     * directly.
     */
    public PlayerService getService() {
      return PlayerService.this;
    }
  }
}
