// Stand-in for MVPArms' CacheType (the one kind the app asks for).
package com.jess.arms.integration.cache;

public enum CacheType {
    ACTIVITY_CACHE
}
