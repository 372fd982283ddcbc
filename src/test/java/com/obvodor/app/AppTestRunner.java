package com.obvodor.app;

import com.obvodor.server.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs the app under Robolectric with the backend stand-in on localhost: the server starts once
 * per JVM, before any application class loads, and is shared with the tests in every sandbox.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        BackendServer.shared();
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.obvodor.server")
                .build();
    }
}
