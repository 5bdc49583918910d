/*
 * Offers the download service together with a stream of download progress. The constructor hands
 * the shared PublishSubject to a DownloadProgressInterceptor appended to the base chain. That
 * interceptor pushes progress while responses are read, and getProgressObservable exposes the same
 * subject typed as a plain Observable.
 */
package ae.zalbenor.network;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.network.model.DownloadProgress;
import ae.zalbenor.data.network.service.NetworkDownloadService;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.network.client.interceptor.DownloadProgressInterceptor;

import android.app.Application;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class DownloadServiceProvider extends BaseServiceProvider {
    /**
     * As a PublishSubject it gives each subscriber only the events emitted after that subscriber
     * joined.
     */
    private final PublishSubject<DownloadProgress> progressSubject = PublishSubject.create();

    private NetworkDownloadService downloadService;

    public DownloadServiceProvider(Gson gson, SessionProvider sessionProvider, AppConfig appConfig,
                                   Application application, CrashlyticsUtils crashlyticsUtils) {
        super(gson, sessionProvider, appConfig, application, crashlyticsUtils);
        addInterceptor(new DownloadProgressInterceptor(progressSubject));
    }

    public NetworkDownloadService getDownloadService() {
        if (downloadService == null) {
            downloadService = getRetrofit().create(NetworkDownloadService.class);
        }

        return downloadService;
    }

    public Observable<DownloadProgress> getProgressObservable() {
        return progressSubject;
    }
}
