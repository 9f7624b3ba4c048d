import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

import static org.junit.Assert.fail;

/**
 * Starts the MIDlet in MicroEmulator's headless host and drives it as a player would: keys go
 * to the canvas that shows, commands to the form that shows, and the MIDlet's own Timer ticks.
 */
class GameDriver {
    static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SOFT_LEFT = -6, SOFT_RIGHT = -7;

    /** What the MIDlet printed, the stand-in Sound's lines among it. */
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    static {
        System.setOut(new PrintStream(new TeeStream(System.out, out), true));
    }

    interface Condition {
        boolean holds();
    }

    interface Painter {
        void paint(Graphics g);
    }

    /** Starts the MIDlet with an empty memory RecordStore; later host options override. */
    static OneEyedMonster_N7650 start(String... options) {
        String[] args = new String[options.length + 5];
        System.arraycopy(new String[]{"--rms", "memory", "--appclassloader", "system"}, 0, args, 0, 4);
        System.arraycopy(options, 0, args, 4, options.length);
        args[args.length - 1] = "OneEyedMonster_N7650";
        Headless.main(args);
        return (OneEyedMonster_N7650) MIDletBridge.getCurrentMIDlet();
    }

    /**
     * Starts the MIDlet, waits out the loading bar and opens the main menu with FIRE. A title
     * frame clears a FIRE that its tick has not taken yet, so FIRE is pressed until it is taken.
     */
    static OneEyedMonster_N7650 startAtMenu(String... options) {
        OneEyedMonster_N7650 m = start(options);
        openMenu(m);
        return m;
    }

    static void openMenu(final OneEyedMonster_N7650 m) {
        waitFor("the title screen", new Condition() { public boolean holds() { return m.pressWait == 5; } });
        for (int i = 0; i < 20 && m.screen != 2; i++) {
            m.intro.keyPressed(FIRE);
            sleep(200);
        }
        waitFor("the main menu", new Condition() { public boolean holds() { return m.screen == 2; } });
    }

    /** Steps the shown menu with LEFT or RIGHT, once its label shows again. */
    static void step(final OneEyedMonster_N7650 m, int key) {
        final int from = m.selectno;
        waitFor("the menu ready for a step", new Condition() { public boolean holds() { return m.next == 2; } });
        m.intro.keyPressed(key);
        waitFor("the menu step", new Condition() { public boolean holds() { return m.selectno != from && m.next == 2; } });
    }

    /** Steps the menu to item n and presses FIRE. */
    static void choose(OneEyedMonster_N7650 m, int n) {
        while (m.selectno != n) {
            step(m, RIGHT);
        }
        m.intro.keyPressed(FIRE);
    }

    /** From the main menu, item 1 and FIRE: waits until the game canvas has painted. */
    static void play(final OneEyedMonster_N7650 m) {
        choose(m, 1);
        waitFor("the game", new Condition() { public boolean holds() { return m.gameCanvas.isShown() && m.gamePaint == 2; } });
    }

    /**
     * Pauses the game with the right soft key, lets change set up the field of play while
     * nothing moves, and goes on with the right soft key again.
     */
    static void arrange(OneEyedMonster_N7650 m, Runnable change) {
        m.gameCanvas.keyPressed(SOFT_RIGHT);
        sleep(300);
        change.run();
        m.gameCanvas.keyPressed(SOFT_RIGHT);
    }

    /** Rolls a stone from the left onto the monster's feet. */
    static void stoneAtFeet(final OneEyedMonster_N7650 m) {
        arrange(m, new Runnable() {
            public void run() {
                m.stonex = m.sx;
                m.stoney = m.height - 15;
                m.stonedir = 1;
                m.level = 1;
                m.collide = 0;
                m.gnd = 0;
            }
        });
    }

    /** Ends the game being played with the given score: the last life lost to a stone. */
    static void loseLastLife(final OneEyedMonster_N7650 m, final int score) {
        arrange(m, new Runnable() {
            public void run() {
                m.score = score;
                m.lives = 1;
            }
        });
        stoneAtFeet(m);
        waitFor("game over", new Condition() { public boolean holds() { return m.pose == 12 && m.counter1 == 7; } });
    }

    /** Plays a game that ends with the given score, and takes FIRE to the submit prompt. */
    static void gameOver(final OneEyedMonster_N7650 m, int score) {
        play(m);
        loseLastLife(m, score);
        m.gameCanvas.keyPressed(FIRE);
        waitFor("the submit prompt", new Condition() { public boolean holds() { return m.screen == 13 && m.intro.isShown(); } });
    }

    static void waitFor(String what, Condition c) {
        long end = System.currentTimeMillis() + 15000;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            sleep(10);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The strings one paint draws, each followed by '|'. */
    static String drawn(Painter p) {
        final StringBuffer text = new StringBuffer();
        J2SEMutableImage image = new J2SEMutableImage(176, 220);
        Graphics2D g2 = (Graphics2D) ((BufferedImage) image.getImage()).getGraphics();
        p.paint(new J2SEDisplayGraphics(g2, image) {
            public void drawString(String s, int x, int y, int anchor) {
                text.append(s).append('|');
                super.drawString(s, x, y, anchor);
            }
        });
        return text.toString();
    }

    /** The strings the menus' canvas draws now. */
    static String menu(final OneEyedMonster_N7650 m) {
        return drawn(new Painter() { public void paint(Graphics g) { m.intro.paint(g); } });
    }

    /** Gives the form the command, as the host does when its key is pressed. */
    static void command(Displayable form, String field) throws Exception {
        Field f = form.getClass().getDeclaredField(field);
        f.setAccessible(true);
        ((CommandListener) form).commandAction((Command) f.get(form), form);
    }

    static class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a, b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }
}
