// Stand-in for Compose UI unit's FontScaleConverter interface: sp to dp for a non-linear font scale.
package unnamed;

public interface FontScaleConverterInterface {
    float toDp(float sp);

    float toSp(float dp);
}
