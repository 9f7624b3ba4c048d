/*
 * Stand-in for the Nokia UI API's FullCanvas, which no registry serves: a Canvas that takes
 * the whole screen, built on MIDP 2.0's full-screen mode. It has no commands, so the soft
 * keys reach keyPressed as -6 (left) and -7 (right).
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
