// Stand-in for Media3's MediaSession.ControllerInfo: who a controller (or a media button, or a
// browser such as Android Auto) is, as the session and its callback see it.
package unnamed;

import android.os.Bundle;
import android.os.Process;

import java.util.Objects;

public final class CallerIdentity {
    /** Package name of the controller Media3 uses for media button and notification requests. */
    public static final String LEGACY_CONTROLLER_PACKAGE_NAME = "android.media.session.MediaController";

    private final String packageName;
    public final int uid;
    public final int controllerVersion;
    public final boolean trusted;
    public final Bundle connectionHints;
    /** Media3's getControllerCb: where the session's replies to this controller go (null: none to send). */
    public ControllerCallback controllerCb;

    public CallerIdentity(String packageName, int uid, int controllerVersion, boolean trusted, Bundle connectionHints) {
        this.packageName = packageName;
        this.uid = uid;
        this.controllerVersion = controllerVersion;
        this.trusted = trusted;
        this.connectionHints = connectionHints;
    }

    /** The controller a media button intent stands for. */
    public static CallerIdentity mediaButtonCaller() {
        return new CallerIdentity(LEGACY_CONTROLLER_PACKAGE_NAME, Process.SYSTEM_UID, 0, true, Bundle.EMPTY);
    }

    public String packageName() {
        return packageName;
    }

    public int getUid() {
        return uid;
    }

    public Bundle getConnectionHints() {
        return new Bundle(connectionHints);
    }

    public boolean isTrusted() {
        return trusted;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CallerIdentity)) return false;
        CallerIdentity other = (CallerIdentity) o;
        return uid == other.uid && packageName.equals(other.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, uid);
    }

    @Override
    public String toString() {
        return "ControllerInfo {pkg=" + packageName + ", uid=" + uid + "}";
    }
}
