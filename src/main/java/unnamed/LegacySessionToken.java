/*
 * Stands for a session token built only from a component name and a uid. It has no binder, no
 * media session token and no extras, and it returns fixed values for type, version and the legacy
 * flag. toBundle writes the fields under short keys, and equality and hashing depend on the
 * component name alone.
 */
package unnamed;

import android.content.ComponentName;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

public final class LegacySessionToken implements SessionToken {
    public final ComponentName componentName;
    public final String packageName;
    public final int uid;

    public static final String KEY_BINDER;
    public static final String KEY_COMPONENT_NAME;
    public static final String KEY_EXTRAS;
    public static final String KEY_PACKAGE_NAME;
    public static final String KEY_TYPE;
    public static final String KEY_UID;

    static {
        final String tag = MediaUtil.TAG;
        // Integer.toString with radix 36 turns 0 through 5 into the one-character keys "0" through
        // "5".
        KEY_BINDER = Integer.toString(0, 36);
        KEY_UID = Integer.toString(1, 36);
        KEY_TYPE = Integer.toString(2, 36);
        KEY_COMPONENT_NAME = Integer.toString(3, 36);
        KEY_PACKAGE_NAME = Integer.toString(4, 36);
        KEY_EXTRAS = Integer.toString(5, 36);
    }

    public LegacySessionToken(final ComponentName componentName, final int uid) {
        // The package name is read before any field is set, so a null componentName throws here
        // and no token is built.
        final String packageName = componentName.getPackageName();
        Bundle empty = Bundle.EMPTY;
        // An empty package name is only accepted on Samsung devices running API 36.
        Checks.checkArgument(Build.MANUFACTURER.equals("samsung") && Build.VERSION.SDK_INT == 36 || !TextUtils.isEmpty(packageName));
        this.uid = uid;
        this.componentName = componentName;
        this.packageName = packageName;
    }

    @Override
    public final int getUid() {
        return this.uid;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final boolean isLegacy() {
        return true;
    }

    @Override
    public final ComponentName getComponentName() {
        return this.componentName;
    }

    @Override
    public final boolean equals(final Object o) {
        // Only componentName is compared, so two tokens with different uids but the same component
        // are equal.
        return o instanceof LegacySessionToken && this.componentName.equals(((LegacySessionToken) o).componentName);
    }

    @Override
    public final Object getBinder() {
        return null;
    }

    @Override
    public final String getClassName() {
        return this.componentName.getClassName();
    }

    @Override
    public final Bundle getExtras() {
        // Each call returns a new copy of the empty bundle, so a caller that fills it does not
        // change Bundle.EMPTY or any other caller's copy.
        return new Bundle(Bundle.EMPTY);
    }

    @Override
    public final int getVersion() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same componentName that equals compares, plus fixed values, so equal
        // tokens always have equal hash codes whatever their uid.
        return Objects.hash(101, this.componentName, null);
    }

    @Override
    public final String getLegacyPackageName() {
        return this.packageName;
    }

    @Override
    public final Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putBundle(KEY_BINDER, null);
        bundle.putInt(KEY_UID, this.uid);
        // Stores the constant 101 under KEY_TYPE, which is the same constant mixed into hashCode.
        bundle.putInt(KEY_TYPE, 101);
        bundle.putParcelable(KEY_COMPONENT_NAME, this.componentName);
        bundle.putString(KEY_PACKAGE_NAME, this.packageName);
        // Extras are always written as the empty bundle, which matches getExtras.
        bundle.putBundle(KEY_EXTRAS, Bundle.EMPTY);
        return bundle;
    }

    @Override
    public final MediaSession.Token getMediaSessionToken() {
        return null;
    }

    @Override
    public final String toString() {
        return LogBuilder.append(new StringBuilder("SessionToken {legacy, uid="), this.uid, "}");
    }
}
