/*
 * Click handler that toggles a MediaPlayer: a click pauses it while it plays and otherwise starts
 * it, which resumes a paused player where it stopped.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.Lanvitra.GodDoorLock.Soundselection;

public class MusicToggleListener implements View.OnClickListener {

    public final Soundselection selection;
    public final MediaPlayer player;
    public MusicToggleListener(Soundselection selection, MediaPlayer player) {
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
