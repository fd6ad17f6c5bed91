/*
 * An immutable bundle of optional fade, slide, size-change and scale specs, plus a hold flag and
 * an effects map. The secondary constructor builds one from a bit mask that sets arguments to null
 * or replaces them. equals, hashCode and toString cover every field.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final FadeSpec fade;
    public final SlideSpec slide;
    public final ChangeSizeSpec changeSize;
    public final ScaleSpec scale;
    public final boolean hold;
    public final Map effectsMap;

    public TransitionData(FadeSpec fade, SlideSpec slide, ChangeSizeSpec changeSize, ScaleSpec scale, boolean hold, Map effectsMap) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    public TransitionData(FadeSpec fade, SlideSpec slide, ChangeSizeSpec changeSize, ScaleSpec scale, LinkedHashMap effectsMap, int mask) {
        // Mask bits 1, 2, 4 and 8 set fade, slide, changeSize and scale to null. Bit 32 makes hold
        // false. Bit 64 replaces the map with EmptyMap.INSTANCE. For example, mask 65 gives a null
        // fade, hold true and an empty map.
        this((mask & 1) != 0 ? null : fade, (mask & 2) != 0 ? null : slide, (mask & 4) != 0 ? null : changeSize, (mask & 8) != 0 ? null : scale, (mask & 32) == 0, (mask & 64) != 0 ? EmptyMap.INSTANCE : effectsMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionData)) {
            return false;
        }
        TransitionData transitionData = (TransitionData) obj;
        if (!ObjectUtils.areEqual(this.fade, transitionData.fade) || !ObjectUtils.areEqual(this.slide, transitionData.slide) || !ObjectUtils.areEqual(this.changeSize, transitionData.changeSize) || !ObjectUtils.areEqual(this.scale, transitionData.scale)) {
            return false;
        }
        if (this.hold != transitionData.hold || !ObjectUtils.areEqual(this.effectsMap, transitionData.effectsMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FadeSpec fade = this.fade;
        // Chains the fields with a factor of 31, using 0 for each spec that is null.
        int hash = (fade == null ? 0 : fade.hashCode()) * 31;
        SlideSpec slide = this.slide;
        int hash2 = (hash + (slide == null ? 0 : slide.hashCode())) * 31;
        ChangeSizeSpec changeSize = this.changeSize;
        int hash3 = (hash2 + (changeSize == null ? 0 : changeSize.hashCode())) * 31;
        ScaleSpec scale = this.scale;
        // The veil is always null and adds nothing but the extra factor of 31.
        int combined = HashUtil.combine((hash3 + (scale != null ? scale.hashCode() : 0)) * 961, 31, this.hold);
        // The map's hash is added last, after HashUtil.combine has mixed in hold.
        return this.effectsMap.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // veil always prints as null and is not a field.
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }
}
