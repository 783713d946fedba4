// Stand-in for RxCache's EvictDynamicKey: true drops the cached entry of the key and loads anew.
package io.rx_cache2;

public class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
