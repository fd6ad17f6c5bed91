// Stand-in for Compose UI graphics' ShaderBrush: a brush that makes its shader for a drawing size
// (Compose Size packed in a long).
package unnamed;

import android.graphics.Shader;

public abstract class ShaderSpec {
    public abstract Shader createShader(long size);
}
