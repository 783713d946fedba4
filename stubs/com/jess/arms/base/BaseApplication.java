// Stand-in for MVPArms' BaseApplication: builds the AppComponent from the app's ConfigModule and
// registers the lifecycle callbacks that set up the screens.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;

import java.util.HashMap;
import java.util.Map;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApplication extends Application implements App {
    private static Application instance;
    private AppComponent appComponent;

    /**
     * The running application, for code that has no context at hand (ArmsUtils.snackbarText).
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        applyConfigModules(builder);
        appComponent = new Component(this, builder.build());
        registerActivityLifecycleCallbacks(new ActivityLifecycle(appComponent));
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Applies every class named in the application's meta-data with the value "ConfigModule".
     */
    private void applyConfigModules(GlobalConfigModule.Builder builder) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) return;
            for (String key : metaData.keySet()) {
                if ("ConfigModule".equals(metaData.getString(key))) {
                    ((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance()).applyOptions(this, builder);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to apply the ConfigModule", e);
        }
    }

    private static final class Component implements AppComponent {
        private final Application application;
        private final AppManager appManager = new AppManager();
        private final IRepositoryManager repositoryManager;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader = new ImageLoader();
        /**
         * The CacheType is ignored in this stub and every cache is a HashMap that never evicts,
         * unlike MVPArms, whose default factory builds an LruCache sized for the given type.
         */
        private final Cache.Factory cacheFactory = new Cache.Factory() {
            @Override
            public <K, V> Cache<K, V> build(CacheType type) {
                final Map<K, V> map = new HashMap<>();
                return new Cache<K, V>() {
                    @Override
                    public V get(K key) {
                        return map.get(key);
                    }

                    @Override
                    public V put(K key, V value) {
                        return map.put(key, value);
                    }
                };
            }
        };

        Component(Application application, GlobalConfigModule config) {
            this.application = application;
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(config.getBaseUrl())
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            this.repositoryManager = new RepositoryManager(retrofit, new RxCache());
            this.rxErrorHandler = new RxErrorHandler(application, config.getResponseErrorListener());
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public Cache.Factory cacheFactory() {
            return cacheFactory;
        }
    }
}
