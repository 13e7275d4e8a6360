// Stand-in for Flutter's io.flutter.plugin.common.MethodChannel. With no Dart side, handlers are kept per messenger
// and channel name so that send() can deliver a call to them, and invokeMethod answers notImplemented().
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class MethodChannel {
    private static final Map<BinaryMessenger, Map<String, MethodCallHandler>> HANDLERS = new WeakHashMap<>();
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        synchronized (HANDLERS) {
            Map<String, MethodCallHandler> byName = HANDLERS.get(messenger);
            if (byName == null) HANDLERS.put(messenger, byName = new HashMap<>());
            if (handler == null) byName.remove(name);
            else byName.put(name, handler);
        }
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        if (callback != null) callback.notImplemented();
    }

    /** Delivers a call as the Dart side would; answers notImplemented() when no handler is registered. */
    public static void send(BinaryMessenger messenger, String name, MethodCall call, Result result) {
        MethodCallHandler handler;
        synchronized (HANDLERS) {
            Map<String, MethodCallHandler> byName = HANDLERS.get(messenger);
            handler = byName == null ? null : byName.get(name);
        }
        if (handler == null) result.notImplemented();
        else handler.onMethodCall(call, result);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
