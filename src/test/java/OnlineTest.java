/*
 * Checks the two network paths, score submission and the Hall of Fame, by starting the MIDlet from
 * a copy of the shipped JAD whose Score-Server line points at a local port. Each test either
 * serves a fixed reply from an HttpServer on loopback, which records the last request's path and
 * raw query, or uses a port where nothing listens so that the connection fails. The forms are read
 * item by item, and their commands are fired through the driver's reflection helper. Waits cover
 * the steps that finish later than the call that starts them.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Submitting a score and the Hall of Fame, against a small HTTP server on loopback that the
 * JAD's Score-Server attribute points at.
 */
public class OnlineTest extends GameDriver {
    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test thread, so they are volatile;
     * this lets the reads see the latest request.
     */
    private volatile String query;
    private volatile String path;

    @After
    public void stopServer() {
        // server is null when a test used closedPort and never started one. stop(0) closes the
        // server without waiting for open exchanges.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves reply to every request, keeping the last path and query. */
    private int serve(final String reply) throws Exception {
        // Port 0 lets the system pick a free port, which serve returns for the JAD. A backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                path = exchange.getRequestURI().getPath();
                query = exchange.getRequestURI().getRawQuery();
                byte[] body = reply.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    /** A port on loopback that nothing listens on. */
    private static int closedPort() throws Exception {
        // Binds a port the system picks as free and releases it at once, so that the port is
        // unused at the moment it is returned.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    /** Starts the game at its menu with the shipped JAD, its Score-Server on the given port. */
    private static OneEyedMonster_N7650 startWithServer(int port) throws Exception {
        StringBuffer jad = new StringBuffer();
        // The JAD is read from the working directory, so the tests must run from the folder that
        // holds it.
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.FileReader("OneEyedMonster_N7650.jad"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // Only the Score-Server line is swapped, and every other attribute keeps its shipped
            // value. A newline is added back to each line, since readLine drops it.
            jad.append(line.startsWith("Score-Server:") ? "Score-Server: http://127.0.0.1:" + port : line).append('\n');
        }
        in.close();
        File file = File.createTempFile("game", ".jad");
        file.deleteOnExit();
        FileWriter out = new FileWriter(file);
        out.write(jad.toString());
        out.close();
        return startAtMenu("--propertiesjad", file.getPath());
    }

    private static String text(Form form, int i) {
        return ((StringItem) form.get(i)).getText();
    }

    /** After a game, Yes on the submit prompt, a name, OK: the Submit Points form shows. */
    private static void submitAs(final OneEyedMonster_N7650 m, String name) throws Exception {
        // FIRE on the submit prompt answers Yes and opens name entry.
        gameOver(m, 60);
        m.intro.keyPressed(FIRE);
        waitFor("name entry", new Condition() { public boolean holds() { return m.enterName.isShown(); } });
        m.name.setString(name);
        command(m.enterName, "cmOK");
        waitFor("Submit Points", new Condition() { public boolean holds() { return m.subPts != null && m.subPts.isShown(); } });
        // The first item of Submit Points echoes the name and the score, each on its own line.
        assertEquals("Name " + name + "\nScore 60\n", text(m.subPts, 0));
        command(m.subPts, "cmOK");
    }

    @Test
    public void submitSendsTheEncodedNameAndScoreThenTheMenuComesBack() throws Exception {
        final OneEyedMonster_N7650 m = startWithServer(serve("OK"));
        submitAs(m, "Jo+Al B");
        waitFor("the main menu", new Condition() { public boolean holds() { return m.screen == 2 && m.intro.isShown(); } });
        assertEquals("/wapsite/SubmitScore.asp", path);
        // The plus in the name is sent as %2B and the space as an underscore; the score goes as
        // given.
        assertEquals("game=OneEyedMonster_N7650&name=Jo%2BAl_B&score=60&series=60", query);
        // The submitted name also lands in the local table's first name slot.
        assertEquals("Jo+Al B", m.str[0]);
    }

    @Test
    public void failedSubmitShowsConnectionFailedAndTryAgainThenCancelGoesBack() throws Exception {
        final OneEyedMonster_N7650 m = startWithServer(closedPort());
        submitAs(m, "Ann");
        // On failure the form drops to a single failure item. Waiting on both size and text avoids
        // matching the form before it changes.
        waitFor("the failure", new Condition() { public boolean holds() { return m.subPts.size() == 1 && "Connection Failed\n".equals(text(m.subPts, 0)); } });
        command(m.subPts, "cmTry");
        // Try again puts the wait message back as the second item before the command returns, so
        // it is read without a wait.
        assertEquals("Submiting your score please wait...", text(m.subPts, 1));
        waitFor("the failure again", new Condition() { public boolean holds() { return m.subPts.size() == 1; } });
        command(m.subPts, "cmCancel");
        // Cancel sets screen 2 before it returns, while the menu's canvas may show only later.
        assertEquals(2, m.screen);
        waitFor("the menu", new Condition() { public boolean holds() { return m.intro.isShown(); } });
    }

    @Test
    public void hallOfFameListsTheTopScoresAndBackReturns() throws Exception {
        final OneEyedMonster_N7650 m = startWithServer(serve("Ann~~120~~Bob~~90"));
        choose(m, 6);
        waitFor("the notice", new Condition() { public boolean holds() { return m.screen == 6; } });
        // The notice, screen 6, comes first, and the left soft key on it starts the fetch.
        assertTrue(menu(m).startsWith("Hall of Fame|Top 10 Scores|"));
        m.intro.keyPressed(SOFT_LEFT);
        // The reply holds two name and score pairs split on ~~. The list therefore has a heading
        // plus one numbered item per pair, three in all.
        waitFor("the list", new Condition() { public boolean holds() { return m.shwScr != null && m.shwScr.size() == 3; } });
        assertEquals("/wapsite/ShowScore.asp", path);
        assertEquals("game=OneEyedMonster_N7650&series=60&top=10", query);
        assertEquals("Top 10 scores\n", text(m.shwScr, 0));
        assertEquals("1. Ann - 120\n", text(m.shwScr, 1));
        assertEquals("2. Bob - 90\n", text(m.shwScr, 2));
        command(m.shwScr, "cmBack");
        assertEquals(2, m.screen);
        waitFor("the menu", new Condition() { public boolean holds() { return m.intro.isShown(); } });
    }

    @Test
    public void failedHallOfFameShowsConnectionErrorThenTheMenu() throws Exception {
        final OneEyedMonster_N7650 m = startWithServer(closedPort());
        choose(m, 6);
        waitFor("the notice", new Condition() { public boolean holds() { return m.screen == 6; } });
        // The right soft key on the notice goes back to the menu at once, still on item 6, so FIRE
        // alone opens the notice again.
        m.intro.keyPressed(SOFT_RIGHT);
        assertEquals(2, m.screen);
        m.intro.keyPressed(FIRE);
        waitFor("the notice", new Condition() { public boolean holds() { return m.screen == 6; } });
        m.intro.keyPressed(FIRE);
        waitFor("the alert", new Condition() {
            public boolean holds() {
                // A failed fetch shows an Alert titled Connection Error instead of a list, while
                // screen is already back at 2.
                return m.display.getCurrent() instanceof Alert && "Connection Error".equals(m.display.getCurrent().getTitle());
            }
        });
        assertEquals(2, m.screen);
        waitFor("the menu", new Condition() { public boolean holds() { return m.intro.isShown(); } });
    }
}
