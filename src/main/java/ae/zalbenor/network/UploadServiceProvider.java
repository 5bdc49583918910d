/*
 * Supplies the upload service over the plain base client, with no interceptors beyond those the
 * base class adds.
 */
package ae.zalbenor.network;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.data.network.service.NetworkUploadService;
import ae.zalbenor.auth.session.SessionProvider;
import ae.zalbenor.config.AppConfig;

import android.app.Application;

import com.google.gson.Gson;

public class UploadServiceProvider extends BaseServiceProvider {
    private NetworkUploadService uploadService;

    public UploadServiceProvider(Gson gson, SessionProvider sessionProvider, AppConfig appConfig,
                                 Application application, CrashlyticsUtils crashlyticsUtils) {
        super(gson, sessionProvider, appConfig, application, crashlyticsUtils);
    }

    /**
     * Created on the first call and reused afterwards; since nothing clears it, it keeps the base
     * URL read on that first call.
     */
    public NetworkUploadService getUploadService() {
        if (uploadService == null) {
            uploadService = getRetrofit().create(NetworkUploadService.class);
        }
        return uploadService;
    }
}
