/*
 * Stores a protection-system UUID, a version, a data payload and the UUIDs it supports.
 */
package unnamed;

import java.util.UUID;

public final class PsshInfo {
   public final UUID uuid;
   public final short version;
   public final byte[] data;
   public final UUID[] supportedUuids;

   public PsshInfo(UUID uuid, int version, byte[] data, UUID[] supportedUuids) {
      this.uuid = uuid;
      // The version is narrowed to a short, so values outside the short range wrap around.
      this.version = (short)version;
      // The data array and the supported UUIDs are stored as passed, without copying.
      this.data = data;
      this.supportedUuids = supportedUuids;
   }
}
