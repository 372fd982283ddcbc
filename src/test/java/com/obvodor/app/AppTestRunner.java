/*
 * Runs each test in a Robolectric sandbox in which BackendServer is shared and the app's static
 * state is reset. The server is created when the runner class loads. The class-loader
 * configuration keeps its package out of every sandbox, so tests and the runner reach one
 * instance. Before each test, beforeTest resets static fields of library classes through
 * reflection on the sandbox's own copies, then resets the server, and only then lets Robolectric
 * start the test. After each test, afterTest calls AppDriver.settle before Robolectric tears the
 * test down.
 */
package com.obvodor.app;

import com.obvodor.server.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Runs the app under Robolectric with the backend stand-in on localhost: the server starts once
 * per JVM, before any application class loads, and is shared with the tests in every sandbox.
 * On a phone each start is a new process; Robolectric keeps classes between tests, so before each
 * test ARouter forgets the previous start and is initialised again by the new Application, the
 * event bus and the 签到 receiver forget the previous test's subscribers and observers, the stored preferences are the new
 * Application's (empty, as after an install), bound views take their first click even when
 * the previous test ended right after one, and no timer of the previous test (a code's countdown)
 * ticks on. Each test starts on the stand-in's seed data, so that no earlier test's writes (a user
 * renamed, a post taken off) reach it, whatever the order. Each test ends after its app's requests
 * in flight have landed, so that no answer (or a request cut off by the next start) reaches the
 * next test's app.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        // Calling shared() here creates the server as this runner class loads, before the runner
        // builds any sandbox or loads any test class in one.
        BackendServer.shared();
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without doNotAcquirePackage each sandbox loader would define its own copy of the server
        // classes, with their own statics and so their own BackendServer; excluded, the package is
        // loaded by the parent loader and one server serves all.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.obvodor.server")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // Each class below is looked up through the sandbox's loader, since that copy is the one
        // the test's app code runs against; the runner's own copies hold separate statics.
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            // hasInit is a static field, so setBoolean takes null as its receiver; both ARouter
            // and _ARouter keep one and both are cleared.
            Field hasInit = Class.forName(name, true, loader).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse", true, loader).getDeclaredMethod("clear");
        clear.setAccessible(true);
        // clear is static, so invoke gets null as its target.
        clear.invoke(null);
        Field bus = Class.forName("org.simple.eventbus.EventBus", true, loader).getDeclaredField("sDefault");
        bus.setAccessible(true);
        // Only the cached default instance in sDefault is dropped; the field is left null.
        bus.set(null, null);
        Field signObservers = Class.forName("com.obvodor.app.app.reciever.SignStateChangeReceiver", true, loader).getDeclaredField("sObservers");
        signObservers.setAccessible(true); // each test's Application registers its own, as one process does
        ((java.util.List<?>) signObservers.get(null)).clear();
        // SP_UTILS_MAP is emptied in place rather than replaced, so the same map object stays in
        // the field; the wildcard cast is enough because only clear is called.
        Field prefs = Class.forName("com.blankj.utilcode.util.SPUtils", true, loader).getDeclaredField("SP_UTILS_MAP");
        prefs.setAccessible(true);
        ((java.util.Map<?, ?>) prefs.get(null)).clear();
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener", true, loader).getDeclaredField("enabled");
        clicks.setAccessible(true);
        // enabled is forced to true whatever state the previous test's last click left it in.
        clicks.setBoolean(null, true);
        Class<?> schedulers = Class.forName("io.reactivex.schedulers.Schedulers", true, loader);
        // shutdown alone would leave RxJava's standard schedulers stopped for this test, so start
        // must follow it.
        schedulers.getMethod("shutdown").invoke(null);
        schedulers.getMethod("start").invoke(null);
        // The server reset comes after the statics and before super.beforeTest, where Robolectric
        // sets up the test's Application, so the new app sees only seed data.
        BackendServer.shared().reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            // AppDriver is looked up by name through the test class's loader, the sandbox's,
            // because the runner's own AppDriver would be a different class with different
            // statics; settle is static, hence invoke(null).
            Class.forName(AppDriver.class.getName(), true, bootstrappedMethod.getDeclaringClass().getClassLoader()).getMethod("settle").invoke(null);
        } catch (Throwable noApp) { // a test that started no app, or whose app has gone
        }
        // super.afterTest runs only after settle has returned or failed, so the sandbox is torn
        // down last.
        super.afterTest(method, bootstrappedMethod);
    }
}
