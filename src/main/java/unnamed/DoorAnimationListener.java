/*
 * Reacts to the door animation on the Make_Door it holds. At the start it may vibrate and play one
 * sound, and it marks the door unlocked. At the end it hides the zipper. The sound and vibration
 * depend on the lock settings and the stored "soundselect" value.
 */
package unnamed;

import android.view.animation.Animation;

import com.Lanvitra.GodDoorLock.widget.Make_Door;

public class DoorAnimationListener implements Animation.AnimationListener {

    public final Make_Door door;

    public DoorAnimationListener(Make_Door door) {
        this.door = door;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The vibration player is also skipped when sound is disabled, so turning sound off
        // silences vibration too.
        if (door.vibrationPlayer != null && door.lockSettings.isSoundEnabled()) {
            door.vibrationPlayer.start();
        }
        // "soundselect" defaults to 1, so the door sound plays when no choice is stored; 2 picks
        // the other player, and any other value plays neither.
        if (door.doorSoundPlayer != null && door.lockSettings.isSoundEnabled() && door.settingsPrefs.getInt("soundselect", 1) == 1) {
            door.doorSoundPlayer.start();
        }
        if (door.ganeshSoundPlayer != null && door.lockSettings.isSoundEnabled() && door.settingsPrefs.getInt("soundselect", 1) == 2) {
            door.ganeshSoundPlayer.start();
        }
        // The flag is set when the animation starts, whatever the sound settings are, not when it
        // ends.
        door.unlockedFlag = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        door.hideZipper();
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }
}
