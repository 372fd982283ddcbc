// Stand-in for RxCache (io.rx_cache2): only the builder option the app's configuration sets.
// The app declares no cache providers, so no RxCache is ever built.
package io.rx_cache2.internal;

public final class RxCache {

    private RxCache() {
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        /** Whether expired cached data is returned when the loader cannot fetch. */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
