/*
 * Stand-in for the Nokia UI API's DirectUtils, which no registry serves: hands a MIDP
 * Graphics on as a DirectGraphics.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils {

    public static DirectGraphics getDirectGraphics(Graphics g) {
        return new DirectGraphics(g);
    }
}
