/*
 * Stand-in for the Nokia UI API's Sound, which no registry serves. The phone's speaker is not
 * rebuilt: a Sound keeps its tone data, and play prints one line saying that it plays.
 */
package com.nokia.mid.sound;

public class Sound {
    public static final int FORMAT_TONE = 1;

    private final byte[] data;

    public Sound(byte[] data, int type) {
        this.data = data;
    }

    public void play(int loop) {
        System.out.println("Sound: a tone of " + data.length + " bytes plays");
    }

    /**
     * The printed tone has nothing left to sound, so stopping it ends it.
     */
    public void stop() {
    }
}
