/*
 * Drives the MIDlet from a cold start through the main menu and the screens it opens, reading
 * state off the MIDlet's fields and checking what the menus' canvas draws. Each test starts its
 * own MIDlet and presses keys on the canvas, then waits on field values, since the MIDlet's Timer
 * moves the screens on. Sound is checked through the lines the MIDlet prints, which the driver
 * captures in out.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Start, the main menu and the screens it opens: help, sound, about and exit.
 */
public class MenuTest extends GameDriver {

    @Test
    public void startShowsLoadingThenTitleWithToneAndFireOpensMenu() {
        // screen is read right after start, before the loading bar has run, so it is still 0; the
        // title then shows as screen 1 and has printed the 10-byte tone line by then.
        final OneEyedMonster_N7650 m = start();
        assertEquals(0, m.screen);
        waitFor("the title", new Condition() { public boolean holds() { return m.screen == 1; } });
        assertTrue(out.toString().contains("Sound: a tone of 10 bytes plays"));
        openMenu(m);
        assertEquals("Start2play|", menu(m));
    }

    /** The host pauses and resumes the MIDlet, as MicroEmulator does when its window is minimized. */
    @Test
    public void resumeAfterPauseLoadsAtTheUsualPace() throws Exception {
        final OneEyedMonster_N7650 m = start();
        // Three pause and resume pairs close together. If any resume left an extra timer ticking,
        // loading would go faster and the time bound below would fail.
        for (int i = 0; i < 3; i++) {
            MIDletBridge.getMIDletAccess(m).pauseApp();
            MIDletBridge.getMIDletAccess(m).startApp();
            sleep(20);
        }
        long from = System.currentTimeMillis();
        waitFor("the title", new Condition() { public boolean holds() { return m.screen == 1; } });
        // 21 frames on one 80 ms tick take about 1.7 s; more timers would share the frames out.
        assertTrue(System.currentTimeMillis() - from > 1200);
    }

    @Test
    public void menuStepsThroughEightItemsAndWraps() {
        OneEyedMonster_N7650 m = startAtMenu();
        // Labels in menu order: index i holds the label for selectno i + 1. The loop's last step,
        // from Exit, wraps back to 1.
        String[] labels = {"Start2play|", "Game2play|", "How2play|", "Sound ON|", "Top Score|", "Hall of Fame|", "About|", "Exit|"};
        for (int i = 0; i < 8; i++) {
            assertEquals(i + 1, m.selectno);
            assertEquals(labels[i], menu(m));
            step(m, RIGHT);
        }
        assertEquals(1, m.selectno);
        // LEFT from the first item wraps to the last, 8.
        step(m, LEFT);
        assertEquals(8, m.selectno);
        step(m, RIGHT);
        assertEquals(1, m.selectno);
    }

    @Test
    public void helpPagesTurnWithinTheirBoundsAndFireGoesBack() {
        final OneEyedMonster_N7650 m = startAtMenu();
        choose(m, 2);
        waitFor("Game2play", new Condition() { public boolean holds() { return m.screen == 3; } });
        assertTrue(menu(m).startsWith("Game2play|What has the strength of|"));
        // Two DOWN presses stop at page 1, so this help has two pages; the two UP presses below
        // stop at 0.
        m.intro.keyPressed(DOWN);
        m.intro.keyPressed(DOWN);
        assertEquals(1, m.helpPage);
        assertTrue(menu(m).contains("extremely sensitive feet.|"));
        m.intro.keyPressed(UP);
        m.intro.keyPressed(UP);
        assertEquals(0, m.helpPage);
        m.intro.keyPressed(FIRE);
        waitFor("the menu", new Condition() { public boolean holds() { return m.screen == 2; } });

        choose(m, 3);
        waitFor("How2play", new Condition() { public boolean holds() { return m.screen == 4; } });
        // Three DOWN presses end on page 2, so How2play has one page more than Game2play; one UP
        // steps back a single page.
        m.intro.keyPressed(DOWN);
        m.intro.keyPressed(DOWN);
        m.intro.keyPressed(DOWN);
        assertEquals(2, m.helpPage);
        assertTrue(menu(m).contains("feet. |"));
        m.intro.keyPressed(UP);
        assertEquals(1, m.helpPage);
        m.intro.keyPressed(FIRE);
        waitFor("the menu", new Condition() { public boolean holds() { return m.screen == 2; } });
    }

    @Test
    public void soundOffSilencesTheGameAndOnBringsItBack() {
        final OneEyedMonster_N7650 m = startAtMenu();
        choose(m, 4);
        // Item 4 turns sound off at once, but the label is drawn anew only once next is 2 again,
        // hence the second wait.
        waitFor("sound off", new Condition() { public boolean holds() { return m.sound == 1; } });
        waitFor("the label", new Condition() { public boolean holds() { return m.next == 2; } });
        assertEquals("Sound OFF|", menu(m));
        play(m);
        // Clears the captured output so that only what the lost life prints is searched.
        out.reset();
        stoneAtFeet(m);
        waitFor("the lost life", new Condition() { public boolean holds() { return m.lives == 4; } });
        assertFalse(out.toString().contains("Sound:"));

        // The left soft key opens the in-game menu, whose item 3 leads back to the main menu,
        // where item 4 turns sound on again.
        m.gameCanvas.keyPressed(SOFT_LEFT);
        choose(m, 3);
        waitFor("the main menu", new Condition() { public boolean holds() { return m.screen == 2; } });
        choose(m, 4);
        waitFor("sound on", new Condition() { public boolean holds() { return m.sound == 0; } });
        // Called directly so that a sound plays without setting up a collision; with sound on it
        // prints the 11-byte tone.
        m.playCollision();
        assertTrue(out.toString().contains("Sound: a tone of 11 bytes plays"));
    }

    @Test
    public void aboutShowsAndFireGoesBack() {
        final OneEyedMonster_N7650 m = startAtMenu();
        choose(m, 7);
        waitFor("About", new Condition() { public boolean holds() { return m.screen == 7; } });
        assertTrue(menu(m).startsWith("About|Copyright \u00a9|"));
        m.intro.keyPressed(FIRE);
        waitFor("the menu", new Condition() { public boolean holds() { return m.screen == 2; } });
    }

    @Test
    public void exitEndsTheMidlet() {
        final OneEyedMonster_N7650 m = startAtMenu();
        choose(m, 8);
        // The end is seen only when the host no longer reports this MIDlet as current.
        waitFor("the MIDlet to end", new Condition() { public boolean holds() { return MIDletBridge.getCurrentMIDlet() != m; } });
    }
}
