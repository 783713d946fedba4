package com.dalrarex.android.smzdm.app;

import android.content.Context;

import com.dalrarex.android.smzdm.mvp.model.api.ApiConstants;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;

/**
 * The app's settings for the framework: the API base URL and how a failed request is shown.
 * Named in the manifest's application meta-data with the value "ConfigModule".
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * The system property smzdm.api.url, when set, replaces the default API address.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // An empty property value is still non-null here, so only an unset property falls back to
        // the default address.
        String url = System.getProperty("smzdm.api.url");
        builder.baseurl(url != null ? url : ApiConstants.baseUrl.getUrl())
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        ArmsUtils.snackbarText(errorText(t));
                    }
                });
    }

    /**
     * Builds the snackbar text. For an HttpException it is the status, so a 404 response shows
     * "HTTP 404". Otherwise it is the message, or the class name when the message is null, so the
     * text is never null.
     */
    private static String errorText(Throwable t) {
        if (t instanceof HttpException) {
            return "HTTP " + ((HttpException) t).code();
        }
        return t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName();
    }
}
