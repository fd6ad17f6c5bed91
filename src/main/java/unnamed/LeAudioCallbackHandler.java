/*
 * An InvocationHandler for a proxy. The three Object methods are answered locally, and every other
 * call is packed into a TaskRunner and posted on the Bluetooth scheduler. The proxy call returns
 * before that task runs.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Receives BluetoothLeAudio.Callback calls through a dynamic proxy and hands each one to
 * TaskRunner kind 5 on the Bluetooth scheduler; Object's own methods answer for the proxy.
 */
public final class LeAudioCallbackHandler implements InvocationHandler {
    public final Bluetooth bluetooth;

    public LeAudioCallbackHandler(Bluetooth bluetooth) {
        this.bluetooth = bluetooth;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                // Equal only to the very same proxy, which matches the identity hash below.
                return args != null && args.length == 1 && proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "LeAudioCallbackHandler";
            default:
                // Null is returned at once; the method and its arguments travel inside the task.
                bluetooth.scheduler.post("LE audio callback", new TaskRunner(bluetooth, method, args, (byte) 5));
                return null;
        }
    }
}
