package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Lanvitra.GodDoorLock.widget.Make_Door;

public class DoorTouchListener implements View.OnTouchListener {

        public final Make_Door door;

        public DoorTouchListener(Make_Door door) {
            this.door = door;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Once unlocked, touches are not consumed, so they reach other handlers.
            if (door.unlockedFlag == true) return false;
            // Only the press starts the animation and feedback; the rest of the gesture is consumed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.startAnimation(Make_Door.doorAnimation);
                door.playUnlockFeedback();
            }
            return true;
        }
    }
