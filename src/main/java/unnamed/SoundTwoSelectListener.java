package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.Lanvitra.GodDoorLock.Soundselection;

/**
 * Onclick implementation for the sound two selection option in {@link Soundselection}
 *
 */
public class SoundTwoSelectListener implements View.OnClickListener {
    public final Soundselection soundSelection;

    /**
     * Constructs a new listener
     *
     * @param soundSelection the active sound selection activity
     */
    public SoundTwoSelectListener(Soundselection soundSelection) {
        this.soundSelection = soundSelection;
    }

    @Override
    public void onClick(View v) {
        // Saving the "2" value in shared preferences
        final SharedPreferences.Editor soundselect = soundSelection.preferences.edit();
        // 2 selects ganeshSoundPlayer in DoorAnimationListener instead of the default door sound.
        soundselect.putInt("soundselect", 2);
        // commit() writes synchronously, so the choice is saved before the activity finishes and
        // the door reads it.
        soundselect.commit();
        Toast.makeText(soundSelection.getApplicationContext(), "Tone Selected", Toast.LENGTH_SHORT).show();
        soundSelection.finish();
    }
}
