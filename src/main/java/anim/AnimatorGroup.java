/*
 * Groups ViewPropertyAnimatorCompat animators so they start and cancel as one, pushing the group's
 * start delay, interpolator and listener onto each animator just before it starts. When a listener
 * is set, every animator reports to the one GroupListener. It forwards the first start, counts
 * ends, and reports the group's end when the count reaches the list size, then clears running.
 * Settings must be assigned before start, because start reads them only at that moment.
 */
package anim;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public final class AnimatorGroup {
   public Interpolator interpolator;
   public ViewPropertyAnimatorListener listener;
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
            ((ViewPropertyAnimatorCompat)it.next()).cancel();
         }

         this.running = false;
      }
   }

   public final void start() {
      if (!this.running) {
         Iterator it = this.animators.iterator();

         while(true) {
            while(it.hasNext()) {
               ViewPropertyAnimatorCompat animator = (ViewPropertyAnimatorCompat)it.next();
               long delay = this.startDelay;
               if (delay >= 0L) {
                  animator.setStartDelay(delay);
               }

               Interpolator interp = this.interpolator;
               if (interp != null) {
                  animator.setInterpolator(interp);
               }

               if (this.listener != null) {
                  // The shared groupListener is installed rather than listener itself, so ends can
                  // be counted across all animators; with no listener set, each animator keeps
                  // whatever listener it already had.
                  animator.setListener(this.groupListener);
               }

               animator.start();
            }

            // Stays true until cancel runs or GroupListener sees the last animator end, so a
            // second start before then does nothing.
            this.running = true;
            return;
         }
      }
   }
}
