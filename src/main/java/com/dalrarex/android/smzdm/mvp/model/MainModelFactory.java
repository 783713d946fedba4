/*
 * Dagger factory that builds a MainModel from an injected repository manager. It keeps only the
 * provider, so nothing is cached between calls.
 */
package com.dalrarex.android.smzdm.mvp.model;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * 工厂方法，用于实例化 Model
 * 指定 构造参数 实现 Factory
 */
public final class MainModelFactory implements Factory<MainModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public MainModelFactory(Provider<IRepositoryManager> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    public static MainModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new MainModelFactory(serviceProvider);
    }

    /**
     * Each call fetches a manager from the provider and returns a new model instance.
     */
    public MainModel get() {
        return new MainModel(serviceProvider.get());
    }

}
