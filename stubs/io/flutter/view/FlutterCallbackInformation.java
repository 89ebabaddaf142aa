/* Stand-in for the Flutter engine's callback lookup: the handles registered in this process. */
package io.flutter.view;

import java.util.HashMap;
import java.util.Map;

public class FlutterCallbackInformation {
    public static final Map<Long, FlutterCallbackInformation> registered = new HashMap<>();

    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return registered.get(handle);
    }
}
