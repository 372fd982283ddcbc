// Stand-in for MVPArms (com.jess.arms): hands the models their Retrofit services.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {
    /** Returns the Retrofit service for the interface, one instance per interface. */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
