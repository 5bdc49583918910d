/* Stand-in for ExoPlayer 2 (not served by the registry): only the members this app calls. No media is decoded. */
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/** A DASH stream: the manifest is read through one data source factory, chunks through another. */
public final class DashMediaSource extends BaseMediaSource {
    private final DashChunkSource.Factory chunkSourceFactory;

    private DashMediaSource(Uri uri, DashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
        super(uri, manifestDataSourceFactory);
        this.chunkSourceFactory = chunkSourceFactory;
    }

    public DashChunkSource.Factory getChunkSourceFactory() {
        return chunkSourceFactory;
    }

    public static final class Factory {
        private final DashChunkSource.Factory chunkSourceFactory;
        private final DataSource.Factory manifestDataSourceFactory;

        public Factory(DashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            if (chunkSourceFactory == null) {
                throw new NullPointerException("chunkSourceFactory");
            }
            this.chunkSourceFactory = chunkSourceFactory;
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public DashMediaSource createMediaSource(Uri manifestUri) {
            return new DashMediaSource(manifestUri, chunkSourceFactory, manifestDataSourceFactory);
        }
    }
}
