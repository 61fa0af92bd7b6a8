package anim;

import android.view.View;

import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

// Kind 0 reports the progress of an AnimatorGroup; kind 1 sets a toolbar's visibility once its animation ends.
public final class GroupListener extends ViewPropertyAnimatorListenerAdapter {
   /**
    * Kind 0 owns an AnimatorGroup and kind 1 owns a ToolbarWidgetWrapper; every cast of owner depends on
    * this value.
    */
   public final int kind;
   public final Object owner;
   public boolean started;
   /**
    * For kind 1 this holds the visibility to apply when the animation ends, not a count.
    */
   public int finishedCount;

   public GroupListener(AnimatorGroup owner) {
      this.kind = 0;
      this.owner = owner;
      this.started = false;
      this.finishedCount = 0;
   }

   @Override
   public final void onAnimationEnd(View view) {
      Object owner = this.owner;
      switch(this.kind) {
      case 0:
         int count = ++this.finishedCount;
         AnimatorGroup group = (AnimatorGroup)owner;
         // Only the last animator to end reports the group's end, for example the third end of
         // three. The reset lets the same group run again.
         if (count == group.animators.size()) {
            ViewPropertyAnimatorListener listener = group.listener;
            if (listener != null) {
               listener.onAnimationEnd(null);
            }

            this.finishedCount = 0;
            this.started = false;
            group.running = false;
         }

         return;
      default:
         // Once onAnimationCancel has set started, the end no longer applies the stored visibility.
         if (!this.started) {
            View toolbarView = ((ToolbarWidgetWrapper)owner).getViewGroup();
            toolbarView.setVisibility(this.finishedCount);
         }

      }
   }

   @Override
   public final void onAnimationCancel(View view) {
      switch(this.kind) {
      case 1:
         this.started = true;
         return;
      default:
      }
   }

   @Override
   public final void onAnimationStart(View view) {
      Object owner = this.owner;
      switch(this.kind) {
      case 0:
         // The group's onAnimationStart is forwarded at most once until the last animator ends.
         if (this.started) {
            return;
         }

         this.started = true;
         ViewPropertyAnimatorListener listener = ((AnimatorGroup)owner).listener;
         if (listener != null) {
            listener.onAnimationStart(null);
         }

         return;
      default:
         ((ToolbarWidgetWrapper)owner).getViewGroup().setVisibility(0);
      }
   }

   public GroupListener(ToolbarWidgetWrapper owner, int finishedCount) {
      this.kind = 1;
      this.owner = owner;
      this.finishedCount = finishedCount;
      this.started = false;
   }
}
