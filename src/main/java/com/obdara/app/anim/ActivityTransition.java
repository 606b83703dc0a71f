/*
 * Maps a small integer animation type to Android transition resources. applyTransition picks a
 * matching enter and exit animation pair and hands it to overridePendingTransition, while
 * animationStyle returns a style resource id for the same type codes.
 */
package com.obdara.app.anim;

import android.app.Activity;

import com.kpshsa.kbsdfjn.R;

public class ActivityTransition {

   /**
    * Types 1 to 5 select a left, right, top or bottom slide, or a fade. Any other value leaves the
    * activity's pending transition untouched. overridePendingTransition only takes effect when
    * called right after starting or finishing an activity.
    */
   public void applyTransition(int animationType, Activity activity){
      switch (animationType){
          case 1:
              slideFromLeft(activity);
              break;
          case 2:
              slideFromRight(activity);
              break;
          case 3:
              slideFromTop(activity);
              break;
          case 4:
              slideFromBottom(activity);
              break;
          case 5:
              fadeTransition(activity);
              break;
      }
   }

   public void slideFromBottom(Activity activity){
      // The first argument animates the incoming activity and the second the outgoing one, so here
      // the new screen enters from the bottom while the old one leaves through the top.
      activity.overridePendingTransition(R.anim.push_in_bottom, R.anim.push_out_top);
   }

   public void slideFromLeft(Activity activity){
      activity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
   }
   public void slideFromRight(Activity activity){
      activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
   }

   public void slideFromTop(Activity activity){
      activity.overridePendingTransition(R.anim.pull_in_top, R.anim.push_out_bottom);
   }
   public void fadeTransition(Activity activity){
      activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
   }

   /**
    * Uses the same 1 to 5 codes as applyTransition. Any other value returns 0, which is not a
    * valid resource id.
    */
   public int animationStyle(int animationType){
    if (animationType==1){
       return R.style.pullLeftPushRightAnimation;
    }else if (animationType==2){
       return R.style.pullRightPushLeftAnimation;
    }else if (animationType==3){
       return R.style.pullTopPushBottomAnimation;
    }else if (animationType==4){
      return R.style.pullBottomPushTopAnimation;
    }else if (animationType==5){
       return R.style.fadeAnimation;
    }
    return 0;
   }
}
