package anim;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

import viewcompat.AnimatorListener;
import viewcompat.ViewAnimator;

/**
 * Starts and cancels a set of ViewAnimators together and applies a shared delay, interpolator and
 * listener to each.
 */
public final class AnimatorGroup {
   public Interpolator interpolator;
   public AnimatorListener listener;
   public boolean running;
   // A negative value leaves each animator's own setting untouched.
   public long startDelay;
   public final GroupListener groupListener;
   public final ArrayList animators;

   public AnimatorGroup() {
      this.startDelay = -1L;
      this.groupListener = new GroupListener(this);
      this.animators = new ArrayList();
   }

   public final void cancel() {
      if (this.running) {
         Iterator it = this.animators.iterator();

         while(it.hasNext()) {
            ((ViewAnimator)it.next()).cancel();
         }

         this.running = false;
      }
   }

   public final void start() {
      // Calling start while the group is running does nothing. Only cancel or the end of the last
      // animator clears running.
      if (!this.running) {
         Iterator it = this.animators.iterator();

         while(true) {
            while(it.hasNext()) {
               ViewAnimator animator = (ViewAnimator)it.next();
               long delay = this.startDelay;
               if (delay >= 0L) {
                  animator.setStartDelay(delay);
               }

               Interpolator interp = this.interpolator;
               if (interp != null) {
                  View view = (View)animator.viewRef.get();
                  if (view != null) {
                     view.animate().setInterpolator(interp);
                  }
               }

               // The group listener is attached only when a listener is set. Without one, running
               // stays true until cancel.
               if (this.listener != null) {
                  animator.setListener(this.groupListener);
               }

               View view = (View)animator.viewRef.get();
               if (view != null) {
                  view.animate().start();
               }
            }

            this.running = true;
            return;
         }
      }
   }
}
