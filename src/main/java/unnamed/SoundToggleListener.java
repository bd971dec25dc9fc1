/*
 * Click handler that switches a MediaPlayer between playing and paused: a click pauses a playing
 * player and otherwise calls start, which continues from the paused position.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.Lanvitra.GodDoorLock.Soundselection;

public class SoundToggleListener implements View.OnClickListener {

    public final Soundselection selection;
    public final MediaPlayer player;

    public SoundToggleListener(Soundselection selection, MediaPlayer player) {
        this.selection = selection;
        this.player = player;
    }


    @Override
    public void onClick(View v) {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }
}
