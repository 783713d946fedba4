package com.dalrarex.android.smzdm.mvp.model;

import b.a.b_2;
import com.jess.arms.b.g;
import javax.a.a_2;

/**
 * 工厂方法，用于实例化 Model
 * 指定 构造参数 实现 b_2
 */
public final class MainModelFactory implements b_2<MainModel> {
    private final a_2<g> serviceProvider;

    public MainModelFactory(a_2<g> serviceProvider) {

        this.serviceProvider = serviceProvider;
    }

    /**
     * Required by b_2; hands the work to get(), so both return a new instance.
     */
    @Override
    public MainModel b() {
        return get();
    }

    public static MainModelFactory create(a_2<g> serviceProvider) {
        return new MainModelFactory(serviceProvider);
    }

    /**
     * Each call builds a new model and asks the provider again.
     */
    public MainModel get() {
        return new MainModel(serviceProvider.b());
    }

}
