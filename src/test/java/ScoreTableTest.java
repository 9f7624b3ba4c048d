/*
 * Covers the local score table through the MIDlet's str and scr arrays, its Sorting method and the
 * static decodeHex. Two tests end a game and answer No on the submit prompt to reach name entry.
 * The restart test keeps a file RecordStore under an id unique to each run, so the second start
 * reads only what the first one saved.
 */
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The local Top Score table: keeping a score after a game, its order, and its record kept
 * across a restart.
 */
public class ScoreTableTest extends GameDriver {

    /** On the submit prompt, No: a qualifying score asks for a name. */
    private static void answerNo(final OneEyedMonster_N7650 m) {
        m.intro.keyPressed(SOFT_RIGHT);
        waitFor("name entry", new Condition() { public boolean holds() { return m.enterName.isShown(); } });
    }

    @Test
    public void keptScoreIsSortedIntoTopScoreAndReadBackAtTheNextStart() throws Exception {
        String id = "keep" + System.nanoTime();
        final OneEyedMonster_N7650 m = startAtMenu("--rms", "file", "--id", id);
        gameOver(m, 40);
        answerNo(m);
        command(m.enterName, "cmOK");
        // OK with the name field still empty keeps name entry on screen, with screen at 13.
        assertSame(m.enterName, m.display.getCurrent());
        assertEquals(13, m.screen);
        m.name.setString("Ann");
        command(m.enterName, "cmOK");
        waitFor("the main menu", new Condition() { public boolean holds() { return m.screen == 2 && m.intro.isShown(); } });
        waitFor("the menu label", new Condition() { public boolean holds() { return m.next == 2; } });
        assertEquals("Play Again|", menu(m));
        choose(m, 5);
        waitFor("Top Score", new Condition() { public boolean holds() { return m.screen == 5; } });
        // Five name and score pairs are drawn, with the kept 40 above the default entries at 0.
        assertEquals("Top Score|Ann|40|A|0|B|0|C|0|D|0|", menu(m));

        OneEyedMonster_N7650 again = start("--rms", "file", "--id", id);
        // The same id makes the second MIDlet load the saved table. The arrays hold six entries,
        // though the Top Score screen draws five.
        assertArrayEquals(new String[]{"Ann", "A", "B", "C", "D", "E"}, again.str);
        assertArrayEquals(new int[]{40, 0, 0, 0, 0, 0}, again.scr);
    }

    @Test
    public void cancelOnNameEntryReturnsToTheMenu() throws Exception {
        final OneEyedMonster_N7650 m = startAtMenu();
        gameOver(m, 40);
        answerNo(m);
        command(m.enterName, "cmCancel");
        waitFor("the main menu", new Condition() { public boolean holds() { return m.screen == 2 && m.intro.isShown(); } });
        // Cancel keeps nothing, and the first name is still the default A.
        assertEquals("A", m.str[0]);
    }

    @Test
    public void scoreThatDoesNotQualifyGoesStraightToTheMenu() {
        final OneEyedMonster_N7650 m = startAtMenu();
        gameOver(m, 0);
        m.intro.keyPressed(SOFT_RIGHT);
        assertEquals(2, m.screen);
        assertTrue(m.intro.isShown());
    }

    @Test
    public void sortingOrdersScoresDownwardsWithTheirNamesAndKeepsTies() {
        OneEyedMonster_N7650 m = start();
        m.str = new String[]{"a", "b", "c", "d", "e", "f"};
        // 35 starts last; Sorting moves it to third and carries the name f with it.
        m.scr = new int[]{50, 40, 30, 20, 10, 35};
        m.Sorting();
        assertArrayEquals(new int[]{50, 40, 35, 30, 20, 10}, m.scr);
        assertArrayEquals(new String[]{"a", "b", "f", "c", "d", "e"}, m.str);
        // str keeps the order from the first sort, so b, f and e, all tied at 20, stay in that
        // order: ties are not swapped.
        m.scr = new int[]{30, 20, 20, 10, 0, 20};
        m.Sorting();
        assertArrayEquals(new String[]{"a", "b", "f", "e", "c", "d"}, m.str);
    }

    @Test
    public void decodeHexReadsTwoCharactersPerByte() {
        // Hex digits are read in either case, and ff comes back as the signed byte -1.
        assertArrayEquals(new byte[]{127, -1, 0}, OneEyedMonster_N7650.decodeHex("7Fff00"));
        // A trailing odd character is dropped, so 0a1 gives only 10.
        assertArrayEquals(new byte[]{10}, OneEyedMonster_N7650.decodeHex("0a1"));
    }
}
