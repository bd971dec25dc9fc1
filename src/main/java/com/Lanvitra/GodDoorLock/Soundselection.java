/*
 * Lets the user play, pause and pick between two bundled tones. Each play button's listener gets
 * its own MediaPlayer, created in onCreate, and both players are released in onDestroy. The select
 * buttons' listeners get the activity itself, so they can reach its public fields.
 */
package com.Lanvitra.GodDoorLock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;

import unnamed.MusicToggleListener;
import unnamed.SoundOneSelectListener;
import unnamed.SoundToggleListener;
import unnamed.SoundTwoSelectListener;

/**
 * The two unlock tones, each to play or pause and to select.
 */
public class Soundselection extends Activity {
    public SharedPreferences preferences;
    public MediaPlayer doorSoundPlayer;
    public MediaPlayer ganeshSoundPlayer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sound);
        // A preferences file of its own, separate from the "lock_settings" file that LockSettings
        // uses.
        this.preferences = getSharedPreferences("SettingPreference", MODE_PRIVATE);
        this.doorSoundPlayer = MediaPlayer.create(this, R.raw.doorsound);
        this.ganeshSoundPlayer = MediaPlayer.create(this, R.raw.ganesh);
        findViewById(R.id.btn_play_one).setOnClickListener(new MusicToggleListener(this, this.doorSoundPlayer));
        findViewById(R.id.btn_select_one).setOnClickListener(new SoundOneSelectListener(this));
        findViewById(R.id.btn_play_two).setOnClickListener(new SoundToggleListener(this, this.ganeshSoundPlayer));
        findViewById(R.id.btn_select_two).setOnClickListener(new SoundTwoSelectListener(this));
    }

    @Override
    public void onDestroy() {
        // MediaPlayer.create returns null when a player cannot be made, hence the check before
        // release. Releasing frees the players' native resources when the screen goes away.
        for (MediaPlayer player : new MediaPlayer[]{this.doorSoundPlayer, this.ganeshSoundPlayer}) {
            if (player != null) {
                player.release();
            }
        }
        super.onDestroy();
    }
}
