// Stand-in for Media3's SessionToken(Context, ComponentName): a token for a session service,
// resolved through the package manager. A service that declares a Media3 session interface gets a
// service token; one that only declares a legacy MediaBrowserService gets a LegacySessionToken.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;
import java.util.Objects;

public final class ServiceToken {
    public static final String MEDIA_SESSION_SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService";
    public static final String LEGACY_BROWSER_SERVICE_INTERFACE = "android.media.browse.MediaBrowserService";

    public final SessionToken impl;

    public ServiceToken(Context context, ComponentName serviceComponent) {
        Objects.requireNonNull(context, "context must not be null");
        Objects.requireNonNull(serviceComponent, "serviceComponent must not be null");
        PackageManager manager = context.getPackageManager();
        int uid;
        try {
            uid = manager.getApplicationInfo(serviceComponent.getPackageName(), 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException("Cannot find package " + serviceComponent.getPackageName(), e);
        }
        if (declares(manager, MediaLibraryService.SERVICE_INTERFACE, serviceComponent)) {
            impl = new ServiceImpl(serviceComponent, uid, SessionToken.TYPE_LIBRARY_SERVICE);
        } else if (declares(manager, MEDIA_SESSION_SERVICE_INTERFACE, serviceComponent)) {
            impl = new ServiceImpl(serviceComponent, uid, SessionToken.TYPE_SESSION_SERVICE);
        } else if (declares(manager, LEGACY_BROWSER_SERVICE_INTERFACE, serviceComponent)) {
            impl = new LegacySessionToken(serviceComponent, uid);
        } else {
            throw new IllegalArgumentException("Failed to resolve SessionToken for " + serviceComponent
                    + ". Manifest doesn't declare one of either MediaSessionService, MediaLibraryService,"
                    + " MediaBrowserService or MediaBrowserServiceCompat. Use service's full name.");
        }
    }

    private static boolean declares(PackageManager manager, String action, ComponentName component) {
        Intent query = new Intent(action).setPackage(component.getPackageName());
        List<ResolveInfo> services = manager.queryIntentServices(query, PackageManager.GET_META_DATA);
        if (services == null) return false;
        for (ResolveInfo info : services) {
            if (info != null && info.serviceInfo != null
                    && info.serviceInfo.name.equals(component.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public boolean isLegacy() {
        return impl.isLegacy();
    }

    public ComponentName getComponentName() {
        return impl.getComponentName();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceToken && impl.equals(((ServiceToken) o).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }

    /** A token for a Media3 session service or library service, found by its component. */
    public static final class ServiceImpl implements SessionToken {
        public final ComponentName componentName;
        public final int uid;
        public final int type;

        public ServiceImpl(ComponentName componentName, int uid, int type) {
            this.componentName = componentName;
            this.uid = uid;
            this.type = type;
        }

        @Override
        public int getUid() {
            return uid;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public String getPackageName() {
            return componentName.getPackageName();
        }

        @Override
        public boolean isLegacy() {
            return false;
        }

        @Override
        public ComponentName getComponentName() {
            return componentName;
        }

        @Override
        public Object getBinder() {
            return null;
        }

        @Override
        public String getClassName() {
            return componentName.getClassName();
        }

        @Override
        public Bundle getExtras() {
            return new Bundle(Bundle.EMPTY);
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public String getLegacyPackageName() {
            return componentName.getPackageName();
        }

        /**
         * Media3's SessionTokenImplBase.toBundle also stores the service name and the library and
         * interface versions, under its own field keys. This stub writes only the uid, type,
         * component, package name and empty extras, under LegacySessionToken's keys.
         */
        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putInt(LegacySessionToken.KEY_UID, uid);
            bundle.putInt(LegacySessionToken.KEY_TYPE, type);
            bundle.putParcelable(LegacySessionToken.KEY_COMPONENT_NAME, componentName);
            bundle.putString(LegacySessionToken.KEY_PACKAGE_NAME, componentName.getPackageName());
            bundle.putBundle(LegacySessionToken.KEY_EXTRAS, Bundle.EMPTY);
            return bundle;
        }

        @Override
        public android.media.session.MediaSession.Token getMediaSessionToken() {
            return null;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ServiceImpl)) return false;
            ServiceImpl other = (ServiceImpl) o;
            return uid == other.uid && type == other.type && componentName.equals(other.componentName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uid, type, componentName);
        }

        @Override
        public String toString() {
            // Media3's token string also shows the library and interface versions, the session
            // binder and the extras; this stub shows only the package, type and service class.
            return "SessionToken {pkg=" + getPackageName() + " type=" + type + " service=" + getClassName() + "}";
        }
    }
}
