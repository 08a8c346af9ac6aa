/*
 * Registers the SDK with React Native as one native module and no views.
 */
package com.pelvolio;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * The package a React Native app registers to reach LorsalixSdkModule from JavaScript.
 */
public class LorsalixSdkPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new LorsalixSdkModule bound to the context passed in.
        return Collections.singletonList(new LorsalixSdkModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The SDK has no native views, so the list is empty and immutable.
        return Collections.emptyList();
    }
}
