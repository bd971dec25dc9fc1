package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.Lanvitra.GodDoorLock.Soundselection;

/**
 * Onclick implementation for the sound one selection option in {@link Soundselection}
 *
 */
public class SoundOneSelectListener implements View.OnClickListener {
    public final Soundselection soundSelection;

    /**
     * Constructs a new listener
     *
     * @param soundSelection the sound selection activity
     */
    public SoundOneSelectListener(Soundselection soundSelection) {
        this.soundSelection = soundSelection;
    }

    @Override
    public void onClick(View v) {
        // Saving the "1" value in shared preferences
        final SharedPreferences.Editor soundselect = soundSelection.preferences.edit();
        // 1 selects doorSoundPlayer in DoorAnimationListener, the same as the default when the key
        // is absent.
        soundselect.putInt("soundselect", 1);
        // commit() writes synchronously, so the value is stored before the activity finishes and
        // the door reads it.
        soundselect.commit();
        Toast.makeText(soundSelection.getApplicationContext(), "Tone Selected", Toast.LENGTH_SHORT)
                .show();
        soundSelection.finish();
    }
}
