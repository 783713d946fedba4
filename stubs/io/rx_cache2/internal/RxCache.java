// Stand-in for RxCache: makes in-memory proxies of provider interfaces whose methods take
// (Observable<T> data, DynamicKey, EvictDynamicKey) and answer Observable<Reply<T>>, keeping each
// method + key's data for the method's @LifeCache duration.
package io.rx_cache2.internal;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

/**
 * Built with a plain constructor, unlike RxCache, which is made through RxCache.Builder with a
 * persistence folder.
 */
public final class RxCache {
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> provide(method, args));
    }

    @SuppressWarnings("unchecked")
    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        Object key = null;
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            } else if (arg instanceof DynamicKey) {
                key = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictDynamicKey) {
                evict = ((EvictDynamicKey) arg).evict();
            }
        }
        final String cacheKey = method.getName() + "$" + key;
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeMillis = lifeCache == null ? Long.MAX_VALUE : lifeCache.timeUnit().toMillis(lifeCache.duration());
        if (evict) {
            entries.remove(cacheKey);
        } else {
            Entry entry = entries.get(cacheKey);
            if (entry != null && System.currentTimeMillis() - entry.savedAt < lifeMillis) {
                return Observable.just(new Reply<>(entry.data));
            }
        }
        return loader.map(data -> {
            entries.put(cacheKey, new Entry(data, System.currentTimeMillis()));
            return new Reply<>(data);
        });
    }

    private static final class Entry {
        final Object data;
        final long savedAt;

        Entry(Object data, long savedAt) {
            this.data = data;
            this.savedAt = savedAt;
        }
    }
}
