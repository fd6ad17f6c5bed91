/*
 * Sends window-inset animation events down a view tree, depth first. The callback for a view is
 * found through a view tag holding a TagHolder; a callback with dispatch mode 0 keeps the event
 * from reaching that view's descendants. Prepare, progress and end return at such a callback,
 * while start keeps walking so that every callback records the dispatched insets.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import dev.d9d.bones.R;

import java.util.List;

public final class WindowInsetsAnimationDispatcher extends AnimationCallbackBase {
   /**
    * Shared interpolators: an overshooting path curve for showing, and decelerate and accelerate
    * curves with factor 1.5.
    */
   public static final PathInterpolator SHOW_INTERPOLATOR = new PathInterpolator(0.0F, 1.1F, 0.0F, 1.0F);
   public static final DispatchMarker INSTANCE = new DispatchMarker();
   public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator(1.5F);
   public static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator(1.5F);

   public WindowInsetsAnimationDispatcher(int typeMask, Interpolator interpolator, long durationMillis) {
      super(typeMask, interpolator, durationMillis);
   }

   public static void dispatchPrepare(AnimationRecord animation, View view) {
      AnimationCallback callback = getAnimationCallback(view);
      if (callback != null) {
         callback.prepare(animation);
         // dispatch mode 0 stops the dispatch at this view
         if (callback.dispatchMode == 0) {
            return;
         }
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         for (int i = 0; i < group.getChildCount(); i++) {
            dispatchPrepare(animation, group.getChildAt(i));
         }
      }
   }

   /**
    * Each callback may return new insets, and its children receive those returned insets instead
    * of the ones the parent got.
    */
   public static void dispatchProgress(View view, InsetsValue insets, List runningAnimations) {
      AnimationCallback callback = getAnimationCallback(view);
      if (callback != null) {
         insets = callback.progress(insets, runningAnimations);
         if (callback.dispatchMode == 0) {
            return;
         }
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         for (int i = 0; i < group.getChildCount(); i++) {
            dispatchProgress(group.getChildAt(i), insets, runningAnimations);
         }
      }
   }

   /**
    * stopDispatch is passed by value, so stopping in one subtree does not affect sibling subtrees;
    * callbacks below a mode-0 callback still get dispatchedInsets but start is not called on them.
    */
   public static void dispatchStart(View view, AnimationRecord animation, InsetsValue insets, boolean stopDispatch) {
      AnimationCallback callback = getAnimationCallback(view);
      if (callback != null) {
         callback.dispatchedInsets = insets;
         if (!stopDispatch) {
            callback.start(animation);
            if (callback.dispatchMode == 0) {
               stopDispatch = true;
            } else {
               stopDispatch = false;
            }
         }
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         for (int i = 0; i < group.getChildCount(); i++) {
            dispatchStart(group.getChildAt(i), animation, insets, stopDispatch);
         }
      }
   }

   public static void dispatchEnd(View view, AnimationRecord animation, InsetsBounds bounds) {
      AnimationCallback callback = getAnimationCallback(view);
      if (callback != null) {
         callback.end(animation, bounds);
         if (callback.dispatchMode == 0) {
            return;
         }
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         for (int i = 0; i < group.getChildCount(); i++) {
            dispatchEnd(group.getChildAt(i), animation, bounds);
         }
      }
   }

   public static AnimationCallback getAnimationCallback(View view) {
      // Views without the tag, or with a tag of another type, have no callback, and dispatch just
      // continues into their children.
      Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
      if (tag instanceof TagHolder) {
         return ((TagHolder)tag).callback;
      }

      return null;
   }
}
