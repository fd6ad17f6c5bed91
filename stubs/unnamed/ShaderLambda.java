// Stand-in for the calculation of Compose's ShaderBrushSpan shader state (kind 24; the only kind
// its caller uses): no shader while the span's size is unspecified, else the brush's shader for
// that size.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ShaderLambda implements Function0<Object> {
    public final GradientSpanStyle span;
    public final byte kind;

    public ShaderLambda(GradientSpanStyle span, byte kind) {
        this.span = span;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        long size = ((RadianUtils) span.sizeState.getValue()).packedValue;
        if (size == RadianUtils.UNSPECIFIED) {
            return null;
        }
        return span.shaderSpec.createShader(size);
    }
}
