// Stand-in for MVPArms' IActivity: what the framework calls on an activity.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

public interface IActivity {
    Cache<String, Object> provideCache();

    void setupActivityComponent(AppComponent appComponent);

    boolean useEventBus();

    int getLayout(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    /**
     * True when the framework should also serve this activity's fragments.
     */
    boolean useFragment();
}
