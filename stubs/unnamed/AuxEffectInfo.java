// Stand-in for Media3's AuxEffectInfo: the auxiliary effect an AudioTrack attaches to, and its
// send level.
package unnamed;

public final class AuxEffectInfo {
    public final int effectId;
    public final float sendLevel;

    public AuxEffectInfo(int effectId, float sendLevel) {
        this.effectId = effectId;
        this.sendLevel = sendLevel;
    }
}
