/* Stand-in for the YouTube Android Player API (a jar not served by any registry): only the members this app calls. Nothing is streamed. */
package com.google.android.youtube.player;

import android.app.Activity;

/** The activity a YouTubePlayerView lives in. */
public class YouTubeBaseActivity extends Activity {
}
