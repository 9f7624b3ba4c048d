/*
 * Plays one game per test: startGame opens the menu and starts play before each test. The tests
 * then set up the field of play through arrange, which pauses, edits the MIDlet's fields and
 * resumes, so no frame runs on half-edited values. Results are read from fields such as score,
 * lives and pose, from the lines the MIDlet prints for sounds, and from the strings the game
 * canvas draws when screen paints it into a throwaway image. A KEY_NUM7 press is the stomp used
 * for tosses.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A game as it is played: walking, stomps, tosses, lives, levels, game over, pause and the
 * in-game menu.
 */
public class PlayTest extends GameDriver {
    private OneEyedMonster_N7650 m;

    @Before
    public void startGame() {
        m = startAtMenu();
        play(m);
    }

    private String screen() {
        return drawn(new Painter() { public void paint(Graphics g) { m.gameCanvas.paint(g); } });
    }

    /** A stone from the left, 87 px short of the monster: a stomp now tosses it into his mouth. */
    private void tossStone() {
        arrange(m, new Runnable() {
            public void run() {
                // The stone's position, direction and counters are set in one paused step. collide
                // 0 is the state a fresh object is in, as the next test's wait shows.
                m.stonex = m.sx - 87;
                m.stoney = m.height - 15;
                m.counter2 = 0;
                m.stonedir = 1;
                m.level = 1;
                m.collide = 0;
            }
        });
        m.gameCanvas.keyPressed(Canvas.KEY_NUM7);
    }

    @Test
    public void walkingStopsAtBothBounds() {
        // sx sits 5 px left of the point these targets are measured from, so the bounds are
        // asserted at width/2 - 65 and width/2 + 25.
        final int left = m.width / 2 - 60, right = m.width / 2 + 20;
        while (m.sx > left) {
            // A new press comes only while pose is 0, so presses do not pile up during a step.
            if (m.pose == 0) {
                m.gameCanvas.keyPressed(LEFT);
            }
            sleep(20);
        }
        // Half a second more of frames with the key still held shows that the position stays at
        // the bound.
        sleep(500);
        assertEquals(m.width / 2 - 5 - 60, m.sx);
        m.gameCanvas.keyReleased(LEFT);
        while (m.sx < right) {
            if (m.pose == 0) {
                m.gameCanvas.keyPressed(RIGHT);
            }
            sleep(20);
        }
        sleep(500);
        assertEquals(m.width / 2 - 5 + 30, m.sx);
        m.gameCanvas.keyReleased(RIGHT);
    }

    @Test
    public void stonesAndLogsRollInFromBothSides() {
        boolean[] seen = new boolean[5];
        for (int i = 0; i < 60 && !(seen[1] && seen[2] && seen[3] && seen[4]); i++) {
            arrange(m, new Runnable() {
                public void run() {
                    // After collide is set to -1, the wait below sees a new object come in with
                    // collide 0. lives is reset each round so that up to 60 rounds cannot end the
                    // game.
                    m.collide = -1;
                    m.lives = 5;
                }
            });
            waitFor("a new object", new Condition() { public boolean holds() { return m.collide == 0; } });
            // Directions 1 and 2 move the stone and 3 and 4 the log. Odd directions enter from the
            // left, below x 0, and even ones from the right, past width.
            int x = m.stonedir <= 2 ? m.stonex : m.woodx;
            assertTrue(m.stonedir % 2 == 1 ? x < 0 : x > m.width);
            seen[m.stonedir] = true;
        }
        assertTrue(seen[1] && seen[2] && seen[3] && seen[4]);
    }

    @Test
    public void stoneTossedIntoTheMouthScoresTwenty() {
        tossStone();
        waitFor("the score", new Condition() { public boolean holds() { return m.score == 20; } });
        assertEquals(5, m.lives);
        assertTrue(out.toString().contains("Sound: a tone of 13 bytes plays"));
        // The canvas is paused and resumed before it is painted. The HUD then shows score 20 and
        // all five lives.
        m.gameCanvas.keyPressed(SOFT_RIGHT);
        sleep(200);
        m.gameCanvas.keyPressed(SOFT_RIGHT);
        assertTrue(screen().contains("Score:20|Life:5|"));
    }

    @Test
    public void stoneAtTheFeetCostsALife() {
        stoneAtFeet(m);
        waitFor("the lost life", new Condition() { public boolean holds() { return m.lives == 4; } });
        assertTrue(out.toString().contains("Sound: a tone of 11 bytes plays"));
        assertEquals(0, m.score);
    }

    /** A log from the left, 42 px short: it rolls 9 px on before the stomp tosses it. */
    @Test
    public void logTossedIntoTheMouthCostsALife() {
        arrange(m, new Runnable() {
            public void run() {
                // stonex at -70 and direction 3 put a log in play instead of a stone, 42 px short
                // on the left.
                m.woodx = m.sx - 42;
                m.woody = m.height - 15;
                m.counter2 = 0;
                m.stonex = -70;
                m.stonedir = 3;
                m.collide = 0;
            }
        });
        m.gameCanvas.keyPressed(Canvas.KEY_NUM7);
        // pose 9 is waited on first, so the eaten log is seen before the life it costs.
        waitFor("the log eaten", new Condition() { public boolean holds() { return m.pose == 9; } });
        waitFor("the lost life", new Condition() { public boolean holds() { return m.lives == 4; } });
        assertTrue(out.toString().contains("Sound: a tone of 12 bytes plays"));
        assertEquals(0, m.score);
    }

    @Test
    public void twoHundredPointsCompleteTheLevelAndFireGoesOnFaster() {
        // At 180 points, one 20-point toss reaches 200. That ends level 1 with the dance pose 11,
        // and the next level raises sp from 5 to 7.
        arrange(m, new Runnable() { public void run() { m.score = 180; } });
        assertEquals(5, m.sp);
        tossStone();
        waitFor("the dance", new Condition() { public boolean holds() { return m.pose == 11; } });
        assertTrue(screen().contains("Level 1 |Completed |Press FIRE to Continue|"));
        m.gameCanvas.keyPressed(FIRE);
        waitFor("the next level", new Condition() { public boolean holds() { return m.pose == 0 && m.collide == 0; } });
        assertEquals(7, m.sp);
        assertEquals(2, m.shownLevel);
    }

    @Test
    public void noLivesLeftIsGameOverAndFireOpensTheSubmitPrompt() {
        loseLastLife(m, 60);
        assertTrue(screen().endsWith("GAME OVER|Your Score:60|"));
        m.gameCanvas.keyPressed(FIRE);
        waitFor("the submit prompt", new Condition() { public boolean holds() { return m.screen == 13 && m.intro.isShown(); } });
    }

    @Test
    public void rightSoftKeyPausesAndAHiddenGamePausesItself() {
        m.gameCanvas.keyPressed(SOFT_RIGHT);
        // The pause is set inside keyPressed, so it is checked without a wait. While paused, the
        // canvas draws only PAUSED.
        assertTrue(m.checkPause);
        assertEquals("PAUSED|", screen());
        m.gameCanvas.keyPressed(SOFT_RIGHT);
        assertTrue(!m.checkPause);
        // Showing any other Displayable hides the canvas, which is enough for the game to pause
        // itself.
        m.display.setCurrent(new Form("Incoming call"));
        waitFor("the pause", new Condition() { public boolean holds() { return m.checkPause; } });
    }

    @Test
    public void inGameMenuContinuesStartsAnewOrReturnsToTheMainMenu() {
        arrange(m, new Runnable() { public void run() { m.score = 40; } });
        m.gameCanvas.keyPressed(SOFT_LEFT);
        waitFor("the in-game menu", new Condition() { public boolean holds() { return m.screen == 15 && m.intro.isShown(); } });
        // The in-game menu has four items. RIGHT from 1 reaches 2, 3 and 4 and then wraps to 1;
        // LEFT from 1 wraps to 4.
        for (int i = 2; i <= 4; i++) {
            step(m, RIGHT);
            assertEquals(i, m.selectno);
        }
        step(m, RIGHT);
        assertEquals(1, m.selectno);
        step(m, LEFT);
        assertEquals(4, m.selectno);
        // This RIGHT lands on item 1, Continue, which keeps the score of 40.
        step(m, RIGHT);
        m.intro.keyPressed(FIRE);
        waitFor("the game again", new Condition() { public boolean holds() { return m.gameCanvas.isShown(); } });
        assertEquals(40, m.score);

        m.gameCanvas.keyPressed(SOFT_LEFT);
        // Item 2 starts anew with 0 points and five lives. Item 3 leads to the main menu on item
        // 1, now labelled Continue2play.
        choose(m, 2);
        waitFor("a new game", new Condition() { public boolean holds() { return m.gameCanvas.isShown(); } });
        assertEquals(0, m.score);
        assertEquals(5, m.lives);

        m.gameCanvas.keyPressed(SOFT_LEFT);
        choose(m, 3);
        waitFor("the main menu", new Condition() { public boolean holds() { return m.screen == 2 && m.next == 2; } });
        assertEquals(1, m.selectno);
        assertEquals("Continue2play|", menu(m));
    }

    @Test
    public void inGameMenuExitEndsTheMidlet() {
        m.gameCanvas.keyPressed(SOFT_LEFT);
        // Item 4 of the in-game menu ends the MIDlet, as Exit on the main menu does.
        choose(m, 4);
        waitFor("the MIDlet to end", new Condition() { public boolean holds() { return MIDletBridge.getCurrentMIDlet() != m; } });
    }
}
