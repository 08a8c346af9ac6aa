/*
 * Gives each test a ReactApplicationContext on the Robolectric application. The context is
 * initialized with a deep-stub CatalystInstance whose JS module lookup returns the emitter mock.
 * The static Arguments factories are mocked for the length of each test and closed after it.
 * module() creates a module the same way the package does, so subclasses test it against this
 * context.
 */
package com.pelvolio;

import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.lorsalix.sdk.SdkTest;

import org.junit.After;
import org.junit.Before;
import org.mockito.MockedStatic;
import org.robolectric.RuntimeEnvironment;

/** The React Native host's context; Mockito plays only its native parts (JS emitter, native maps). */
public abstract class ReactHostTest extends SdkTest {

    /**
     * A new mock for each test instance, so verify counts only that test's emits.
     */
    protected final RCTDeviceEventEmitter emitter = mock(RCTDeviceEventEmitter.class);
    protected final ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    private MockedStatic<Arguments> arguments;

    @Before
    public void startHost() {
        // CALLS_REAL_METHODS keeps the other Arguments methods real. Only createMap and
        // createArray are redirected to JavaOnlyMap and JavaOnlyArray, which compare by equals in
        // assertions.
        arguments = mockStatic(Arguments.class, CALLS_REAL_METHODS);
        arguments.when(Arguments::createMap).thenAnswer(i -> new JavaOnlyMap());
        arguments.when(Arguments::createArray).thenAnswer(i -> new JavaOnlyArray());
        // Deep stubs make other calls on the catalyst return mocks instead of null.
        CatalystInstance catalyst = mock(CatalystInstance.class, RETURNS_DEEP_STUBS);
        doReturn(emitter).when(catalyst).getJSModule(RCTDeviceEventEmitter.class);
        // Done before any module is used, so the context's JS module lookups reach the emitter.
        reactContext.initializeWithInstance(catalyst);
    }

    @After
    public void stopHost() {
        // The static mock must be closed, or the next test's mockStatic on Arguments fails because
        // one is already registered on this thread.
        arguments.close();
    }

    protected LorsalixSdkModule module() {
        // The package creates exactly one module, so index 0 is it; each call builds a new one.
        return (LorsalixSdkModule) new LorsalixSdkPackage().createNativeModules(reactContext).get(0);
    }
}
