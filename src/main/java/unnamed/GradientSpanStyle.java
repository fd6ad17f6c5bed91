/*
 * A text span that sets a fixed text size and a gradient shader on the paint each time drawing
 * state is updated. The shader is created lazily on first use and then reused for every later
 * draw.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientSpanStyle extends CharacterStyle implements UpdateAppearance {
   public final ShaderSpec shaderSpec;
   public final float textSize;
   public final StateCell sizeState;
   public final LazyShader shader;

   public GradientSpanStyle(ShaderSpec shaderSpec, float textSize) {
      this.shaderSpec = shaderSpec;
      this.textSize = textSize;
      // Size state starts from a fixed packed value and lives in observable state, so the shader
      // lambda can read it.
      this.sizeState = MoreIcons.mutableStateOf(new RadianUtils(9205357640488583168L));
      this.shader = LazyUtils.lazy(new ShaderLambda(this, (byte) 24));
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      ShuffleIcons.applyTextSize(paint, this.textSize);
      // The first call builds the shader through the lazy holder; later calls reuse the same
      // Shader.
      paint.setShader((Shader)this.shader.getValue());
   }
}
