// Stand-in for Media3's SessionToken.SessionTokenImpl: what a session token says about the session
// or service it points at. LegacySessionToken and ServiceToken.ServiceImpl implement it.
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;

public interface SessionToken {
    int TYPE_SESSION = 0;
    int TYPE_SESSION_SERVICE = 1;
    int TYPE_LIBRARY_SERVICE = 2;

    int getUid();

    int getType();

    String getPackageName();

    boolean isLegacy();

    ComponentName getComponentName();

    Object getBinder();

    String getClassName();

    Bundle getExtras();

    int getVersion();

    String getLegacyPackageName();

    Bundle toBundle();

    android.media.session.MediaSession.Token getMediaSessionToken();
}
