/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/** An HLS stream (m3u8 playlist). */
public final class HlsMediaSource extends BaseMediaSource {

    private HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri playlistUri) {
            return new HlsMediaSource(playlistUri, dataSourceFactory);
        }
    }
}
