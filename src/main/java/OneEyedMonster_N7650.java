/*
 * Runs a phone arcade game in which a monster stomps the ground to toss rolling stones into its
 * mouth while avoiding logs, together with its menus, help pages, local high-score table and
 * online score pages. startApp loads the images, parses the saved score string, resets game state
 * and schedules FieldMover every 80 ms. On each tick FieldMover reads the shared screen field and
 * calls the scroll method of the menu canvas, the game canvas, the online-score form or the upload
 * form; scroll applies pending input and game rules, then repaint lets paint draw the frame and
 * advance the animation counters. Key handlers mostly set shared fields (fire, left, right, pose,
 * checkPause) that the next tick consumes, and each inner class reaches that state through its
 * outer reference.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class OneEyedMonster_N7650 extends MIDlet implements SoundListener {
    /**
     * Obtained in the constructor; every switch between the menu canvas, the game canvas and the
     * three forms goes through setCurrent on this one Display.
     */
    Display display;
    Intro intro;
    GameCanvas gameCanvas;
    FieldMover mover;
    Timer timer;
    /**
     * subPts and shwScr are created anew on each visit to screen 11 or 12. FieldMover calls their
     * scroll only while screen holds that value, so neither is touched before it is built.
     */
    SubmitPoints subPts;
    ShowScore shwScr;
    /**
     * True when the player pressed FIRE or key -6 on the screen-13 prompt, and false when key -7
     * was used there. After the name is entered, Entername opens the upload form only when this is
     * true.
     */
    public boolean yes;
    /**
     * Counts game frames painted since the game canvas was last shown, capped at 2.
     * GameCanvas.scroll treats a hidden canvas as an interruption only once this has reached 2, so
     * the tick right after switching to the game canvas, before it has painted, is not read as a
     * pause.
     */
    public int gamePaint;
    //for sound.
    byte[] soundBuffer = new byte[200];
    /**
     * Field initialisers run before the constructor body, so all seven tones are read while the
     * MIDlet object is being created. They use soundBuffer one after another, and each Sound gets
     * its own copy of just the bytes read; loadSound returns null for a tone it could not load.
     */
    Sound intros = loadSound(this, "/intro.ott", soundBuffer);
    Sound collision = loadSound(this, "/collision.ott", soundBuffer);
    Sound fart = loadSound(this, "/fart.ott", soundBuffer);
    Sound scored = loadSound(this, "/scored.ott", soundBuffer);
    Sound khallas = loadSound(this, "/khallas.ott", soundBuffer);
    Sound doll = loadSound(this, "/doll.ott", soundBuffer);
    Sound leeveel = loadSound(this, "/leeveel.ott", soundBuffer);
    /**
     * Sprites and screens, all filled in by startApp. Most monster frames are drawn with
     * bottom-left anchors at (sx, sy), so sy marks the ground line under the monster.
     */
    public Image bg, stand, leftwalk1, leftwalk2, leftwalk3, lstand, jumpl1, jumpl2, stone1, stone2, stone3, stonecollision1, stonecollision2, eat, openmouth,stoneeat,woodeat;
    public Image dance1,dance2,hoop2,hoop3,hoop4,hoop5,cry1,cry2,wood1,wood2,wood3,wood4,wood5,shadow;
    public Image imgmenu, imgintro, joy, load, arrow;
    /**
     * Shared game state. pose picks the monster animation (0 stand, 1 walk left, 2 walk right, 3
     * and 4 stomp, 5 and 6 hit, 7 and 8 eat a stone, 9 and 10 eat a log, 11 level complete, 12
     * game over) and counter1 is its frame counter. collide is the projectile state (-1 spawn a
     * new one, 0 rolling, 2-4 stone tossed rightwards, 5-7 stone tossed leftwards, 8-10 and 11-13
     * the same for logs, 22 frozen) and counter2 is its frame counter. stonedir 1-4 means stone
     * from the left, stone from the right, log from the left, log from the right.
     */
    public int pose,sx, sy,counter1,counter2,collide,stonex,flash,flashFrame,lives,block,stepCount,levelRoll,startlevel,shownLevel,flashY,gnd,stoney,dance,sp,stonedir,woodx,woody,score,startjump,level,showlevel,levelLabelFrame;
    /**
     * Waypoints for a level-2 stone, 31 x values with matching y values in pathy1. The y values
     * repeat 150, 154, 161, 154, so the stone hops once every four points; indices 1, 5, 9 and so
     * on up to 29 all sit at y 154, and those are the positions where GameCanvas.scroll lets a
     * stomp toss a level-2 stone.
     */
    int[]pathx1={-22,-13,-4,0,7,14,23,28,36,44,54,58,65,72,80,84,92,101,110,115,121,130,137,
                         142,149,158,166,171,177,185,193};
    int[]pathy1={150,154,161,154,150,154,161,154,150,154,161,154,150,154,161,154,150,154,161,154,150,154,161,154,150,154,161,154,150,154,161};  
    /**
     * Waypoints for the level-3 stone path, 21 points whose y values repeat 161, 141, 125, 125,
     * 141, a higher hop than the level-2 path. The level-3 stomp checks accept the x values at
     * indices 4, 5, 9, 10, 14 and 15 for a stone from the left, and 5, 6, 10, 11, 15 and 16 for
     * one from the right.
     */
    int[]pathx2={-40,-35,-23,-2,8,13,18,30,52,62,66,70,82,104,113,118,122,
                         133,155,165,170};
    int[]pathy2={161,141,125,125,141,161,141,125,125,141,161,141,125,125,141,161,141,125,125,141,161};  

    /**
     * screen selects what FieldMover drives and what Intro paints: 0 loading bar, 1 title, 2 main
     * menu, 3 story, 4 controls, 5 top scores, 6 online-score notice, 7 about, 8 exit, 10 game, 11
     * score upload, 12 online scores, 13 upload prompt, 15 in-game menu. left, right and fire are
     * one-shot input flags set by keys and cleared by Intro.scroll. sound 0 means tones are on.
     * game is 1 once the game canvas has painted and until the game ends, and gameend 1 makes the
     * next start reset the game.
     */
    int screen, count, introcnt, pressWait, selectno, left, right, fire,sound,gameend=0,width, height,game1,fsc,selectx, selecty,no,game=0,helpPage;
    /**
     * hpos is the y of the menu label row and cnt the arrow animation counter. next gates menu
     * input: a left or right press sets it to 0, and Intro.paint shows the menu banner instead of
     * the label while counting it back up to 2, so the label and further left/right presses return
     * two frames later.
     */
    int hpos = 190, cnt, next;
    /**
     * gof and gofl let the game-over tone and the level-complete tone start once; paint clears
     * them after playing and PlayAgain sets them again.
     */
    public boolean gof = true;
    public boolean gofl = true;
    /**
     * store is the packed score table written by Entername, temp1 is name swap scratch for
     * Sorting, and playerName is the last name entered.
     */
    String store, temp1, playerName;
    /**
     * Six name/score slots kept in step by index. The saved table fills all six; Sorting keeps
     * them in descending score order, Entername and key -7 overwrite slot 5 with the newest score,
     * and the Top Score screen lists slots 0 to 4.
     */
    String[] str = {"A", "B", "C", "D", "E", "F"};
    int[] scr = {0, 0, 0, 0, 0, 0};
    /**
     * Score swap scratch and per-pass swap count for Sorting.
     */
    public int temp,xch;
    /**
     * Built during field initialisation and replaced by a new Entername each time name entry
     * opens, so each entry starts with an empty text field.
     */
    public Entername enterName = new Entername(this);
    /**
     * Set by each Entername constructor to the field that form shows; Entername.commandAction
     * reads the typed name from here.
     */
    public TextField name;
    /**
     * When true, GameCanvas.paint draws only the PAUSED strip, and since all movement happens in
     * paint nothing moves; the game key handlers also ignore input. Key -7 toggles it, and
     * GameCanvas.scroll sets it when the game canvas is no longer shown.
     */
    public boolean checkPause;

    /**
     * The two canvases are built before the Display is fetched. GameCanvas's constructor stores
     * the canvas size in width and height, which allvar in startApp and all later layout code
     * read.
     */
    public OneEyedMonster_N7650() {
        intro = new Intro(this);
        gameCanvas = new GameCanvas(this);
        display = Display.getDisplay(this);
    }

    /**
     * Leaves a finished game; called by FIRE on the game-over pose. game = 0 and gameend = 1 make
     * the next start reset the game through PlayAgain in Intro.paint, and screen 13 asks whether
     * to upload the score once the intro canvas is shown.
     */
    public void End() {
        gameend = 1;
        game1=0;
        game=0;
        this.screen=13;
        display.setCurrent(intro);
    }
    
    /**
     * Picks the heading from the exact score, so it matches the level boundaries where
     * GameCanvas.scroll enters pose 11; for example score 400 gives "Level 2" over "Completed".
     * Any other score draws just the bottom bar. Every dance frame of pose 11 calls it.
     */
    public void drawLevelCompleted(Graphics g){
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0, 0, 0);
        if (score==200){
            g.drawString("Level 1 ", width / 2, height / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Completed ", width / 2, height / 2+10, Graphics.HCENTER | Graphics.TOP);
        }else if(score==400){
            g.drawString("Level 2 ", width / 2, height / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Completed ", width / 2, height / 2+10, Graphics.HCENTER | Graphics.TOP);
        }else if(score==600){
            g.drawString("Level 3 ", width / 2, height / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Completed ", width / 2, height / 2+10, Graphics.HCENTER | Graphics.TOP);
        }else if(score==800){
            g.drawString("Level 4 ", width / 2, height / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Completed ", width / 2, height / 2+10, Graphics.HCENTER | Graphics.TOP);
        }else if(score==1000){
            g.drawString("Level 5 ", width / 2, height / 2, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Completed ", width / 2, height / 2+10, Graphics.HCENTER | Graphics.TOP);
        }
        // The black bar starts 20 pixels above the bottom edge and the FIRE prompt is anchored 5
        // pixels above the bottom, inside the bar.
        g.setColor(0, 0, 0);
        g.fillRect(0, height-20, width, 35);
        g.setColor(255, 255, 255);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString("Press FIRE to Continue", width/2, height-5, Graphics.HCENTER | Graphics.BOTTOM);
    }

    /**
     * All tones are stopped first so only one plays at a time. playScored and playFart follow
     * the same pattern.
     */
    public void playCollision() {
   if (sound == 0) {
        intros.stop();
        collision.stop();
        fart.stop();
        leeveel.stop();
        khallas.stop();
        scored.stop();
        doll.stop();
        collision.play(1);
   }
}

    public void playScored() {
        if (sound == 0) {
            intros.stop();
            collision.stop();
            fart.stop();
            leeveel.stop();
            khallas.stop();
            scored.stop();
            doll.stop();
            scored.play(1);
        }
    }

public void playFart() {
        if (sound == 0) {
            intros.stop();
            collision.stop();
            fart.stop();
            leeveel.stop();
            khallas.stop();
            scored.stop();
            doll.stop();
            fart.play(1);
   }
}
 
    /**
     * next = 2 makes the menu labels visible again. gof and gofl are re-armed so the game-over and
     * level tones can play in the new game.
     */
    public void PlayAgain() {
        next = 2;
        allvar();
        gof = true;
        gofl = true;
    }

    /**
     * Resets per-game state; startApp, PlayAgain and New Game on the in-game menu call it. The
     * monster goes a little left of centre at the ground line height - 15, projectiles are parked
     * at x 0 on the ground, lives become 5, score 0, and the counters and flags 0. collide = -1
     * makes the next game paint spawn a projectile, and showlevel and levelLabelFrame at 0 let the
     * "Level 1" label show for eight frames. width and height must already be set; startjump,
     * level and the tone flags are left as they are.
     */
    public void allvar() {
       this.sx = width/2-5;
       this.sy = height-15;
       this.stonex=0;
       this.stoney=height-15;
       collide=-1;
       sp=0;
       this.woodx=0;
       this.woody=height-15;
       lives=5;
       this.score=0;
       counter1=0;
       this.counter2=0;
       flash=0;
       flashFrame=0;
       flashY=0;
       this.pose=0;
       block=0;
       flashY=0;
       gnd=0;
       startlevel=0;
       shownLevel=0;
       dance=0;
       stonedir=0;       
       stepCount=0;       
       showlevel=0;       
       levelLabelFrame=0;       
    }
    

    /**
     * Turns a string of hex digit pairs into bytes, high digit first; for example "1F" becomes 1 *
     * 16 + 15 = 31. Lower-case digits work because the string is upper-cased first, and a trailing
     * odd digit is ignored since only length / 2 pairs are read. Characters outside 0-9 and A-F
     * are not rejected; they produce values the byte cast wraps.
     */
    public static byte[] decodeHex(String hex) {
        byte[] raw;
        hex = hex.toUpperCase();
        int result, i, j;
        raw = new byte[hex.length() / 2];
        for (i = 0, j = 0, result = 0; j < hex.length() / 2; j++) {
            if (hex.charAt(i) >= '0' && hex.charAt(i) <= '9') {
                result = (hex.charAt(i) - '0') * 16;
            } else {
                result = (hex.charAt(i) - 'A' + 10) * 16;
            }
            i++;
            if (hex.charAt(i) >= '0' && hex.charAt(i) <= '9') {
                result += hex.charAt(i) - '0';
            } else {
                result += hex.charAt(i) - 'A' + 10;
            }
            i++;
            raw[j] = (byte) result;
        }
        return raw;
    }

     /**
      * Reads a tone resource with one read into the caller's buffer, copies exactly the bytes read
      * into a new array and wraps it as a tone-format Sound. Only that first read is used, so at
      * most soundBuffer.length bytes are taken. Any exception, such as a missing resource or a
      * read of -1 on an empty stream that makes the array size negative, is printed and null is
      * returned.
      */
     public static Sound loadSound(MIDlet midlet, String filename, byte[] soundBuffer) {
        Sound sound = null;
        try {
            DataInputStream dataInputStream = new DataInputStream(midlet.getClass().getResourceAsStream(filename));
            int length = dataInputStream.read(soundBuffer);
            byte[] soundData = new byte[length];
            System.arraycopy(soundBuffer, 0, soundData, 0, soundData.length);
            sound = new Sound(soundData, Sound.FORMAT_TONE);
            dataInputStream.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
       return sound;
    }

    /**
     * Bubble-sorts the six slots by descending score, moving each name with its score. Ties are
     * not swapped because of the strict comparison, so an older entry stays above a newer equal
     * score. Example: scores {50, 30, 0, 0, 0, 40} need four passes to carry 40 up to index 1,
     * giving {50, 40, 30, 0, 0, 0}; the fifth pass makes no swap and the loop stops.
     */
    public void Sorting() {
        for (int i = 0; i < scr.length; i++) {
            xch = 0;
                for (int j = 0; j < scr.length - i - 1; j++) {
                    if (scr[j] < scr[j + 1]) {
                        temp = scr[j];
                        temp1 = str[j];
                        scr[j] = scr[j + 1];
                        str[j] = str[j + 1];
                        scr[j + 1] = temp;
                        str[j + 1] = temp1;
                        xch++;
                    }
                }
      
            if (xch == 0) {
                break;
            }
        }
    }

    /**
     * Runs at launch and again on each resume. It loads the images, restores the score table,
     * resets game state, returns to the loading screen with the menu on its first item and starts
     * an 80 ms Timer driving FieldMover, so a resume restarts from the loading bar with game state
     * reset.
     */
    public void startApp() {
        try {
            // One try covers all images, so the first image that fails to load leaves itself and
            // every later image null, and the exception is dropped.
            imgintro = Image.createImage("/intro.gif");
            imgmenu = Image.createImage("/imgmenu.png");
            bg = Image.createImage("/bg.gif");
            load = Image.createImage("/loading.gif");
            arrow = Image.createImage("/arrow.gif");
            joy = Image.createImage("/joystick.png");
            stand = Image.createImage("/stand.gif");                       
            leftwalk1 = Image.createImage("/leftwalk1.gif");
            leftwalk2 = Image.createImage("/leftwalk2.gif");
            leftwalk3 = Image.createImage("/leftwalk3.gif");
            lstand = Image.createImage("/h01.gif");
            jumpl1 = Image.createImage("/jumpl1.gif");
            jumpl2 = Image.createImage("/jumpl2.gif");
            stone1 = Image.createImage("/stone1.gif");
            stone2 = Image.createImage("/stone2.gif");
            stone3 = Image.createImage("/stone3.gif");
            stonecollision1 = Image.createImage("/stonecollisionl1.gif");
            stonecollision2 = Image.createImage("/stonecollisionl2.gif");
            eat=Image.createImage("/eat.gif");
            openmouth=Image.createImage("/openmouth.gif");
            stoneeat=Image.createImage("/stoneeat.gif");
            woodeat=Image.createImage("/woodeat.gif");
            dance1=Image.createImage("/dance1.gif");
            dance2=Image.createImage("/dance2.gif");
            hoop2=Image.createImage("/hoop2.gif");
            hoop3=Image.createImage("/hoop3.gif");
            hoop4=Image.createImage("/hoop4.gif");
            hoop5=Image.createImage("/hoop5.gif");
            cry1=Image.createImage("/cry1.gif");
            cry2=Image.createImage("/cry2.gif");
            wood1=Image.createImage("/wood1.gif");
            wood2=Image.createImage("/wood2.gif");
            wood3=Image.createImage("/wood3.gif");
            wood4=Image.createImage("/wood4.gif");
            wood5=Image.createImage("/wood5.gif");
            shadow=Image.createImage("/shadow.gif");
        } catch (Exception e) {
        }
        // The saved string is split into str and scr; if it is null or malformed, the default
        // names A to F with zero scores remain in the slots it could not parse.
        restartGame(SaveGame.loadGame());
        allvar();
        screen = 0;
        count = 0;
        left = 0;
        right = 0;
        fire = 0;
        sound=0;
        selectx = 0;
        selecty = 30;
        selectno = 1;
        no = 1;
        next = 2;
        // FieldMover runs every 80 ms with no delay; every repaint, and so every animation frame
        // and movement step, follows from one of these ticks.
        mover = new FieldMover(this);
        timer = new Timer();
        timer.schedule(mover, 0, 80);
        display.setCurrent(intro);
    }

    public void pauseApp() {
        // startApp schedules a new timer when the MIDlet resumes.
        timer.cancel();
    }

    public void destroyApp(boolean unconditional) {
    }

    public void soundStateChanged(Sound sound, int event) {
    }

    /**
     * Parses the packed table written by Entername:
     * name0@score0/name1*score1~name2^score2(name3)score3!name4#score4%name5&score5. Each piece is
     * cut at the first occurrence of its delimiters, so names must not contain any of them for the
     * split to line up. Slots are filled in order and parsing stops at the first exception,
     * keeping earlier slots and leaving the rest unchanged.
     */
    void restartGame(String s) {
        try {
            str[0] = s.substring(0, s.indexOf('@'));
            scr[0] = Integer.parseInt(s.substring(s.indexOf('@') + 1, s.indexOf('/')));
            str[1] = s.substring(s.indexOf('/') + 1, s.indexOf('*'));
            scr[1] = Integer.parseInt(s.substring(s.indexOf('*') + 1, s.indexOf('~')));
            str[2] = s.substring(s.indexOf('~') + 1, s.indexOf('^'));
            scr[2] = Integer.parseInt(s.substring(s.indexOf('^') + 1, s.indexOf('(')));
            str[3] = s.substring(s.indexOf('(') + 1, s.indexOf(')'));
            scr[3] = Integer.parseInt(s.substring(s.indexOf(')') + 1, s.indexOf('!')));
            str[4] = s.substring(s.indexOf('!') + 1, s.indexOf('#'));
            scr[4] = Integer.parseInt(s.substring(s.indexOf('#') + 1, s.indexOf('%')));
            str[5] = s.substring(s.indexOf('%') + 1, s.indexOf('&'));
            scr[5] = Integer.parseInt(s.substring(s.indexOf('&') + 1, s.length()));
        } catch (Exception e) {
            System.out.println("Here is an exception in reading Game settings" + e);
        }
    }

    /**
     * Menus, help pages and the other non-game screens, all drawn according to screen. Its state
     * changes come from scroll on the Timer tick.
     */
    public static class Intro extends FullCanvas {
        private final OneEyedMonster_N7650 outer;
        public Intro(OneEyedMonster_N7650 outer) {
            this.outer=outer;
        }

        /**
         * Draws the non-game screen chosen by screen and advances its small animations. It also
         * makes some transitions itself: loading to title, exit on screen 8, and handing over to
         * the game canvas on screen 10.
         */
        public void paint(Graphics g) {//paint starts hereeeee    
            DirectGraphics dg=DirectUtils.getDirectGraphics(g);

            // count drives the loading bar and is set back to 0 when the title appears.
            outer.count++;
            if (outer.screen==0) {
                g.drawImage(outer.load, 0, 0, Graphics.LEFT | Graphics.TOP);
                g.setColor(255, 0, 0);
                g.fillRect(39, 194, 105, 8);
                g.setColor(0, 0, 0);
                // The black fill grows 5 pixels per frame over the 105-pixel red bar; on the 21st
                // frame it reaches 105 pixels, count is 21 > 20, and the title screen takes over.
                g.fillRect(39, 194, outer.count*5, 8);
                if (outer.count > 20) {
                    outer.screen = 1;
                    outer.count = 0;
                    outer.pressWait = 0;
                    outer.intros.play(1);
                }
            }else if (outer.screen == 1) {
                g.drawImage(outer.imgintro, 0, 0, Graphics.LEFT | Graphics.TOP);
                // introcnt runs 0 to 9 and then cycles 2 to 9, and the joystick is hidden when
                // introcnt % 5 is 0, which after the first frames is only at 5, so it blinks off
                // one frame in eight.
                if (outer.introcnt % 5 != 0) {
                    g.drawImage(outer.joy, 39, 194, Graphics.LEFT | Graphics.TOP);
                }
                outer.introcnt++;
                if (outer.introcnt >= 10) {
                    outer.introcnt = 2;
                }
                // pressWait 5 marks the title screen, so the first FIRE checked in scroll opens
                // the menu. fire is cleared on every title frame.
                outer.pressWait = 5;
                outer.fire = 0;
                
            } else if (outer.screen == 2) {
                g.setColor(0);
                g.fillRect(0, 0, outer.width, outer.height);
                // Each menu frame resets the help page, so screens 3 and 4 open on their first
                // page.
                outer.helpPage = 0;
                g.drawImage(outer.imgintro, 0, 0, Graphics.LEFT | Graphics.TOP);
                // The two arrows beside the label move 2 pixels inwards for cnt 10 to 12 of a
                // 13-frame cycle, giving a small pulse; the left one goes through DirectGraphics
                // with a manipulation argument, the right one through plain Graphics.
                if (outer.cnt < 10) {
                    dg.drawImage(outer.arrow, 30, outer.hpos + 1, Graphics.LEFT | Graphics.TOP,8192);
                    g.drawImage(outer.arrow, 139, outer.hpos + 1, Graphics.LEFT | Graphics.TOP);
                } else if (outer.cnt >= 10) {
                    dg.drawImage(outer.arrow, 32, outer.hpos + 1, Graphics.LEFT | Graphics.TOP,8192);
                    g.drawImage(outer.arrow, 137, outer.hpos + 1, Graphics.LEFT | Graphics.TOP);
                }
                outer.cnt++;
                if (outer.cnt > 12) {
                    outer.cnt = 0;
                }
                g.setColor(0xFFFF66);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // Labels show only while next is 2. The first item depends on game and gameend: a
                // game in progress offers "Continue2play" whatever gameend is, an ended one offers
                // "Play Again", and a fresh start shows "Start2play".
                if (outer.selectno == 1 && outer.next == 2) {
                    if (outer.game == 1&&outer.gameend==1) {
                        g.drawString("Continue2play", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                    } else if (outer.game != 1&&outer.gameend==1) {
                        g.drawString("Play Again", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                    } else if (outer.game== 1&&outer.gameend!=1) {
                        g.drawString("Continue2play", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                    } else if (outer.game != 1&&outer.gameend!=1) {
                        g.drawString("Start2play", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                    }
                } else if (outer.selectno == 2&& outer.next == 2) {
                    g.drawString("Game2play", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                } else if (outer.selectno == 3&& outer.next == 2) {
                    g.drawString("How2play", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                } else if (outer.selectno == 4&& outer.next == 2) {
                    if (outer.sound == 0) {
                        g.drawString("Sound ON", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                    } else {
                        g.drawString("Sound OFF", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                    }
                } else if (outer.selectno == 5&& outer.next == 2) {
                    g.drawString("Top Score", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                } else if (outer.selectno == 6&& outer.next == 2) {
                    g.drawString("Hall of Fame", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                } else if (outer.selectno == 7&& outer.next == 2) {
                    g.drawString("About", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                } else if (outer.selectno == 8&& outer.next == 2) {
                    g.drawString("Exit", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                } else if (outer.next < 2) {
                    outer.next++;
                    g.drawImage(outer.imgmenu, outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                }
            } else if (outer.screen == 3) {
                    g.setColor(0);
                    g.fillRect(0, 0, outer.width, outer.height);
                    g.setColor(0x1E90FF);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    // helpPage is changed by UP and DOWN in keyPressed and clamped to 0..1 for
                    // this screen; the yellow triangles hint that another page lies below or
                    // above.
                    if (outer.helpPage == 0) {
                        g.drawString("Game2play", outer.width / 2, 25, Graphics.HCENTER | Graphics.TOP);
                        g.drawString("What has the strength of", 4, 40, Graphics.LEFT | Graphics.TOP);
                        g.drawString("a thousand elephants, has", 4, 55, Graphics.LEFT | Graphics.TOP);
                        g.drawString("one eye and eats stones? ", 4, 70, Graphics.LEFT | Graphics.TOP);
                        g.drawString("The 1-Eyed Stone Eating", 4, 85, Graphics.LEFT | Graphics.TOP);
                        g.drawString("Monster!! And he\u2019s ", 4, 100, Graphics.LEFT | Graphics.TOP);
                        g.drawString("hungry right now. Stomp", 4, 115, Graphics.LEFT | Graphics.TOP);
                        g.drawString("on the ground hard & toss", 4, 130, Graphics.LEFT | Graphics.TOP);
                        g.drawString("the rolling stones into", 4, 145, Graphics.LEFT | Graphics.TOP);
                        g.drawString("the air, then move the", 4, 160, Graphics.LEFT | Graphics.TOP);
                        dg.fillTriangle(outer.width/2, 185, outer.width/2-4,180, outer.width/2+4,180, 0xffffff00);                
                    } else if (outer.helpPage == 1) {
                        dg.fillTriangle(outer.width/2, 15, outer.width/2-4,20, outer.width/2+4,20, 0xffffff00);
                        g.drawString("1-Eyed Monster to make ", 4, 40, Graphics.LEFT | Graphics.TOP);
                        g.drawString("sure the stones fall in", 4, 55, Graphics.LEFT | Graphics.TOP);
                        g.drawString("his mouth! Make sure the ", 4, 70, Graphics.LEFT | Graphics.TOP);
                        g.drawString("Monster doesn\u2019t eat wooden   ", 4, 85, Graphics.LEFT | Graphics.TOP);
                        g.drawString("logs, as they cause ", 4, 100, Graphics.LEFT | Graphics.TOP);
                        g.drawString("indigestion. Watch out  ", 4, 115, Graphics.LEFT | Graphics.TOP);
                        g.drawString("for the stones rolling on  ", 4, 130, Graphics.LEFT | Graphics.TOP);
                        g.drawString("to the Monster\u2019s feet.", 4, 145,  Graphics.LEFT | Graphics.TOP);
                        g.drawString("Although a hulk, he has ", 4, 160,  Graphics.LEFT | Graphics.TOP);
                        g.drawString("extremely sensitive feet.", 4, 175,  Graphics.LEFT | Graphics.TOP);
                    }
            } else if (outer.screen == 4) {
                        g.setColor(0);
                        g.fillRect(0, 0, outer.width, outer.height);
                        g.setColor(0x1E90FF);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        // Same layout as screen 3 but with three pages, helpPage 0 to 2.
                        if (outer.helpPage == 0) {
                            g.drawString("How2play", outer.width / 2, 25, Graphics.HCENTER | Graphics.TOP);
                            g.drawString("Press LEFT to move left.", 4, 40, Graphics.LEFT | Graphics.TOP);
                            g.drawString("Press RIGHT to move right.", 4, 55, Graphics.LEFT | Graphics.TOP);
                            g.drawString("Press 7 to stomp with the  ", 4, 70, Graphics.LEFT | Graphics.TOP);
                            g.drawString("left foot.", 4, 85, Graphics.LEFT | Graphics.TOP);
                            g.drawString("Press 9 to stomp with the ", 4, 100, Graphics.LEFT | Graphics.TOP);
                            g.drawString("right foot.", 4, 115, Graphics.LEFT | Graphics.TOP);
                            g.drawString("To toss a bouncing stone ", 4, 130, Graphics.LEFT | Graphics.TOP);
                            g.drawString("into the air, you must ", 4, 145,  Graphics.LEFT | Graphics.TOP);
                            g.drawString("stomp the ground as the  ", 4, 160,  Graphics.LEFT | Graphics.TOP);
                            dg.fillTriangle(outer.width/2, 185, outer.width/2-4,180, outer.width/2+4,180, 0xffffff00);                
                        } else if (outer.helpPage == 1) {
                            dg.fillTriangle(outer.width/2, 19, outer.width/2-4,24, outer.width/2+4,24, 0xffffff00);
                            g.drawString("stone bounces on it. ", 4, 40, Graphics.LEFT | Graphics.TOP);
                            g.drawString("Make sure the stones and", 4, 55, Graphics.LEFT | Graphics.TOP);
                            g.drawString("logs don\u2019t hit the ", 4, 70, Graphics.LEFT | Graphics.TOP);
                            g.drawString("Monster\u2019s  delicate feet, ", 4, 85, Graphics.LEFT | Graphics.TOP);
                            g.drawString("as he loses life if they  ", 4, 100, Graphics.LEFT | Graphics.TOP);
                            g.drawString("do. Don\u2019t feed the ", 4, 115, Graphics.LEFT | Graphics.TOP);
                            g.drawString("Monster any wooden logs, ", 4, 130, Graphics.LEFT | Graphics.TOP);
                            g.drawString("that causes indigestion ", 4, 145,  Graphics.LEFT | Graphics.TOP);
                            dg.fillTriangle(outer.width/2, 185, outer.width/2-4,180, outer.width/2+4,180, 0xffffff00);                
                        } else if (outer.helpPage == 2) {
                            dg.fillTriangle(outer.width/2, 15, outer.width/2-4,20, outer.width/2+4,20, 0xffffff00);
                            g.drawString("and makes the Monster ", 4, 40, Graphics.LEFT | Graphics.TOP);
                            g.drawString("lose life.", 4, 55, Graphics.LEFT | Graphics.TOP);
                            g.drawString("Tip: When the stones are", 4, 70, Graphics.LEFT | Graphics.TOP);
                            g.drawString("getting close to you,", 4, 85, Graphics.LEFT | Graphics.TOP);
                            g.drawString("stomp the ground and ", 4, 100, Graphics.LEFT | Graphics.TOP);
                            g.drawString("knock the stones off to ", 4, 115, Graphics.LEFT | Graphics.TOP);
                            g.drawString("protect the Monster\u2019s  ", 4, 130, Graphics.LEFT | Graphics.TOP);
                            g.drawString("feet. ", 4, 145,  Graphics.LEFT | Graphics.TOP);
                        }
            } else if (outer.screen == 5) {
                g.setColor(0);
                g.fillRect(0, 0, outer.width, outer.height);
                g.setColor(0x1E90FF);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Top Score", outer.width / 2, 40, Graphics.HCENTER | Graphics.TOP);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // Lists slots 0 to 4; slot 5 holds the newest score until Sorting moves it, and is
                // the slot dropped from the table.
                for (int i = 0; i < outer.scr.length - 1; i++) {
                    g.drawString("" + outer.str[i], 30, (i * 15) + 60,   Graphics.LEFT | Graphics.TOP);
                    g.drawString("" + outer.scr[i], 100, (i * 15) + 60, Graphics.LEFT | Graphics.TOP);
                }
            }else if (outer.screen == 6) {
                g.setColor(0);
                g.fillRect(0, 0, outer.width, outer.height);
                g.setColor(0x1E90FF);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                // A notice only. FIRE or key -6 with selectno still 6 opens the online table, and
                // key -7 returns to the menu.
                g.drawString("Hall of Fame",getWidth()/2, 28, Graphics.HCENTER | Graphics.TOP);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("Top 10 Scores", outer.width/2, 43, Graphics.HCENTER | Graphics.TOP);
                g.drawString("Downloading data may", outer.width/2, 58, Graphics.HCENTER | Graphics.TOP);
                g.drawString("take some time.", outer.width/2, 73, Graphics.HCENTER | Graphics.TOP);
                g.drawString("This function is", outer.width/2, 88, Graphics.HCENTER | Graphics.TOP);
                g.drawString("available  only with", outer.width/2, 103, Graphics.HCENTER | Graphics.TOP);
                g.drawString("compatible handsets &", outer.width/2, 118, Graphics.HCENTER | Graphics.TOP);
                g.drawString("operator networks.", outer.width/2, 133, Graphics.HCENTER | Graphics.TOP);
                g.setColor(0xFFFFFF);                   
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Back", getWidth()-2, getHeight()-12,Graphics.RIGHT | Graphics.TOP);
                g.drawString("Continue", 2, getHeight()-12, Graphics.LEFT | Graphics.TOP);
            } else if (outer.screen == 7) {
                g.setColor(0);
                g.fillRect(0, 0, outer.width, outer.height);
                g.setColor(0x1E90FF);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("About", outer.width/2, 25, Graphics.HCENTER | Graphics.TOP);
                g.drawString("Copyright \u00a9", outer.width/2, 40, Graphics.HCENTER | Graphics.TOP);
                g.drawString("Examplesoft Ltd. For", outer.width/2, 55, Graphics.HCENTER | Graphics.TOP);
                g.drawString("any enquiries, send", outer.width/2, 70, Graphics.HCENTER | Graphics.TOP);
                g.drawString("an email to", outer.width/2, 85, Graphics.HCENTER | Graphics.TOP);
                g.drawString("games@examplesoft.example", outer.width/2, 100, Graphics.HCENTER | Graphics.TOP);
                g.drawString("Visit us at", outer.width/2, 115, Graphics.HCENTER | Graphics.TOP);
                g.drawString("www.examplesoft.example", outer.width/2, 130, Graphics.HCENTER | Graphics.TOP);
            }else if (outer.screen == 8) {
                // Screen 8 exits from paint, so exit happens on the next repaint after scroll
                // sets it.
                outer.destroyApp(false);
                outer.notifyDestroyed();
            } else if (outer.screen == 10) {
                // Seen for one frame: Intro.scroll sets screen 10 and repaints, and from the next
                // tick FieldMover drives the game canvas instead. gamePaint = 0 restarts the pause
                // grace count, and a game that had ended is reset through PlayAgain before the
                // game canvas is shown.
                outer.gamePaint=0;
                if (outer.gameend == 1) {
                   outer.PlayAgain();
                   outer.gameend = 0;
                }
                outer.display.setCurrent(outer.gameCanvas);
            }else if(outer.screen == 13){
                // Upload prompt after game over. FIRE or key -6 answers yes and opens name entry;
                // key -7 answers no and opens name entry only if the score beats one of the top
                // five.
                g.setColor(0x609BF3);
                outer.gameend = 1;
                g.fillRect(0, 0, getWidth(), getHeight());
                g.setColor(0, 0, 128);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Wanna compete with ", outer.width / 2, 5, Graphics.HCENTER | Graphics.TOP);
                g.drawString("other gamers?? Submit ", outer.width / 2, 20, Graphics.HCENTER | Graphics.TOP);
                g.drawString("your score now...", outer.width / 2, 35, Graphics.HCENTER | Graphics.TOP);
                g.drawString("(Note:- This functionality", outer.width / 2, 65, Graphics.HCENTER | Graphics.TOP);
                g.drawString("works only with compitable", outer.width / 2, 80, Graphics.HCENTER | Graphics.TOP);
                g.drawString("handsets & mobile operator.)", outer.width / 2, 95, Graphics.HCENTER | Graphics.TOP);
                g.drawString("Yes",5,getHeight()-10,Graphics.LEFT | Graphics.TOP);
                g.drawString("No",getWidth()-15,getHeight()-10,Graphics.LEFT | Graphics.TOP);
            }else if (outer.screen == 15) {
                        g.drawImage(outer.imgintro, 0, 0, Graphics.LEFT | Graphics.TOP);
                        if (outer.cnt < 10) {
                            dg.drawImage(outer.arrow, 30, outer.hpos+1,Graphics.LEFT | Graphics.TOP,8192);
                            g.drawImage(outer.arrow, 139, outer.hpos+1,Graphics.LEFT | Graphics.TOP);
                        }else if (outer.cnt >= 10) {
                            dg.drawImage(outer.arrow, 32, outer.hpos+1,Graphics.LEFT | Graphics.TOP,8192);
                            g.drawImage(outer.arrow, 137, outer.hpos+1,Graphics.LEFT | Graphics.TOP);
                        }
                        outer.cnt++;
                        if (outer.cnt > 12) {
                            outer.cnt = 0;
                        }
                        g.setColor(0xFFFF66);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                        // In-game menu opened by key -6 during play, with four items in their own
                        // wrap range. Game state stays as it was, so "Continue2play" resumes it
                        // and "New Game" resets it through allvar first.
                        if (outer.selectno == 1&& outer.next == 2) {
                            g.drawString("Continue2play", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                        }else if (outer.selectno == 2&& outer.next == 2) {
                                g.drawString("New Game", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                        } else if (outer.selectno == 3 && outer.next == 2) {
                            g.drawString("Main Menu", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                        } else if (outer.selectno == 4 && outer.next == 2) {
                            g.drawString("Exit", outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                        } else if (outer.next < 2) {
                            outer.next++;
                            g.drawImage(outer.imgmenu, outer.width / 2, outer.hpos, Graphics.HCENTER | Graphics.TOP);
                        }
            }
        }//paint ends here

        /**
         * scroll runs once per tick for all non-game screens. It applies at most one left/right
         * move and one FIRE action, then repaints.
         */
        public void scroll() {
            // left = 1 and right = 1 move the selection. It wraps within 1..8 on the
            // main menu and 1..4 on the in-game menu.
            if (outer.left == 1 && outer.screen == 2 && outer.selectno > 1) {
                outer.selectno--;
                outer.left = 0;
            } else if (outer.left == 1 && outer.screen == 2 && outer.selectno == 1) {
                outer.selectno = 8;
                outer.left = 0;
            } else if (outer.left == 1 && outer.screen == 15 && outer.selectno > 1) {
                outer.selectno--;
                outer.left = 0;
            } else if (outer.left == 1 && outer.screen == 15 && outer.selectno == 1) {
                outer.selectno = 4;
                outer.left = 0;
            }
            if (outer.right == 1 && outer.screen == 2 && outer.selectno < 8) {
                outer.selectno++;
                outer.right = 0;
            } else if (outer.right == 1 && outer.screen == 2 && outer.selectno ==8) {
                outer.selectno = 1;
                outer.right = 0;
            }else if (outer.right == 1 && outer.screen == 15 && outer.selectno < 4) {
                outer.selectno++;
                outer.right = 0;
            } else if (outer.right == 1 && outer.screen == 15 && outer.selectno ==4) {
                outer.selectno = 1;
                outer.right = 0;
            }if (outer.fire == 1 && outer.pressWait == 5) {
                outer.screen = 2;
                outer.pressWait = 0;
                outer.fire = 0;
            }else if (outer.fire == 1 && (outer.screen == 2 || outer.screen==15) && outer.selectno == 1) {
                // Start or resume from either menu. Whether the game is reset is decided by
                // gameend in Intro.paint for screen 10, not here.
                outer.screen = 10;
                outer.fire=0;
            }else if(outer.fire==1&&outer.screen==15&&outer.selectno==2){
               // New Game from the in-game menu resets the run here, since gameend is 0 while a
               // game is still going and screen 10 alone would resume it.
               outer.allvar();
               outer.screen=10;
               outer.fire=0;
            }else if(outer.fire==1&&outer.screen==15&&outer.selectno==4){
                // fire is left set, as the MIDlet ends on the next paint.
                outer.screen=8;
            }else if(outer.fire==1&&outer.screen==15&&outer.selectno==3){
                // Main Menu leaves the game as it is; game stays 1, so the main menu then offers
                // "Continue2play".
                outer.selectno=1;
                outer.fire=0;
                outer.screen=2;
            } else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 2) {
                // The info screens keep selectno, so the next FIRE on screen 3 with selectno 2
                // matches the branch below and returns to the menu. The same pairing brings
                // screens 4, 5 and 7 back, while on screen 6 it opens the online table.
                outer.screen = 3;
                outer.fire = 0;
            }else if (outer.fire == 1 && outer.screen == 3 && outer.selectno == 2) {
                outer.screen = 2;
                outer.fire = 0;
            }else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 3) {
                outer.screen = 4;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 4 && outer.selectno == 3) {
                outer.screen = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 4 && outer.sound == 0) {
                // Both sound branches sit in one else-if chain, so one FIRE flips the setting once
                // instead of flipping it and flipping it back.
                outer.sound = 1;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 4 && outer.sound == 1) {
                outer.sound = 0;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 5) {
                outer.screen = 5;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 5 && outer.selectno == 5) {
                outer.screen = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 6) {
                    outer.screen = 6;
                    outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 6 && outer.selectno == 6) {
                    // A new form on each visit. cnt = 1 starts its countdown, and screen 12 makes
                    // FieldMover call its scroll, which shows a wait line and fetches on its tenth
                    // tick.
                    outer.shwScr=new ShowScore(outer);
                    outer.screen = 12;
                    outer.shwScr.cnt = 1;
                    outer.display.setCurrent(outer.shwScr);
                    outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 7) {
                outer.screen = 7;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 7 && outer.selectno == 7) {
                outer.screen = 2;
                outer.fire = 0;
            }else if(outer.fire==1&&outer.screen==2&&outer.selectno==8){
                outer.screen=8;
            }
            // Repaints on every tick, so the menu animations run without input.
            repaint();
        }//scroll ends here

        /**
         * Runs on the UI thread and records input for the next tick, except on the prompt screen,
         * where it switches displays at once.
         */
        public void keyPressed(int keyCode) {
                switch (getGameAction(keyCode)) {
                    case FIRE:
                        // A FIRE is recorded only after the previous one was consumed. On screens
                        // above 2 other than 13 and 15 it also sets next to 2, so the menu label
                        // shows as soon as the menu returns.
                        if (outer.fire == 0) {
                            if (outer.fire == 0&&this.outer.screen!=13) {
                                outer.fire = 1;
                            }
                            if (outer.screen > 2 & outer.screen!= 15&&this.outer.screen!=13) {
                                outer.next = 2;
                            }
                            else if(outer.screen==13){
                                // Screen 13, yes: a new name form opens, and yes marks the score
                                // for upload after the name is entered. fire is not set on this
                                // screen, so Intro.scroll ignores the press.
                                outer.enterName=new Entername(outer);
                                outer.display.setCurrent(outer.enterName);
                                 outer.yes = true;
                            }
                        }
                    break;
                    case RIGHT:
                        // A move is taken only when next is 2, and next drops to 0 at once, so
                        // repeated presses are ignored until the banner has shown for two frames.
                        if (outer.right == 0&&outer.next==2) {
                            outer.right = 1;
                            outer.next = 0;
                        }
                        break;
                    case LEFT:
                        if (outer.left == 0&&outer.next==2) {
                            outer.left = 1;
                            outer.next = 0;
                        }
                        break;
                    case UP:
                        // Page up on the help screens, not below page 0.
                        if (outer.screen == 3) {
                            outer.helpPage--;
                            if (outer.helpPage <= 0) {
                                outer.helpPage = 0;
                            }
                        } else if (outer.screen == 4) {
                            outer.helpPage--;
                            if (outer.helpPage <= 0) {
                                outer.helpPage = 0;
                            }
                        }
                        break;
                    case DOWN:
                        // Page down, clamped to the last page: 1 on the story screen and 2 on the
                        // controls screen.
                        if (outer.screen == 3) {
                            outer.helpPage++;
                            if (outer.helpPage >= 1) {
                                outer.helpPage = 1;
                            }
                        } else if (outer.screen == 4) {
                            outer.helpPage++;
                            if (outer.helpPage >= 2) {
                                outer.helpPage = 2;
                            }
                        }
                        break;
                    default:
                        // Key -6 repeats the FIRE handling, but without the outer check that the
                        // previous FIRE was consumed.
                        if(keyCode==-6){
                            if (outer.fire == 0&&this.outer.screen!=13) {
                                    outer.fire = 1;
                                }
                                if (outer.screen > 2 & outer.screen!= 15&&this.outer.screen!=13) {
                                    outer.next = 2;
                                }
                                else if(outer.screen==13){
                                    outer.enterName=new Entername(outer);
                                    outer.display.setCurrent(outer.enterName);
                                     outer.yes = true;
                                }
                        } else if (keyCode == -7) {
                            // Key -7 backs out of the online-score notice, and on the prompt
                            // answers no.
                            if (outer.screen==6) {
                                     outer.screen=2;
                            } else if(outer.screen==13){
                                    outer.yes=false;
                                    // Slot 5 takes the score whether or not the name form follows;
                                    // the Top Score screen does not list slot 5.
                                    outer.scr[5] = outer.score;
                                    // A score not above any of slots 0 to 4 goes straight back to
                                    // the menu; otherwise the name form opens with yes false, so
                                    // the score is saved but not uploaded. Example: with slots 0-4
                                    // at 100, 80, 60, 40, 20, a score of 20 returns to the menu
                                    // and 30 asks for a name.
                                    if (outer.score <=outer.scr[0] && outer.score <=
                                            outer.scr[1] && outer.score <= outer.scr[2] && outer.score <= outer.scr[3] && outer.score <= outer.scr[4]) {
                                        outer.screen = 2;
                                    }else{
                                        outer.enterName=new Entername(outer);
                                        outer.display.setCurrent(outer.enterName);
                                    }
                            }
                        }
                        break;
                }
        }//keyPressed ends here
    }//Intro class Ends here

    /**
     * The playing field. FieldMover calls scroll every tick while screen is 10; scroll decides
     * stomps, hits, catches, level changes and game over and calls repaint. paint then moves the
     * monster and the projectile by one frame, applies the delayed effects of those decisions
     * (score, lives, level dance) and draws the HUD. Key handlers set pose, checkPause and the
     * level-start flags.
     */
    public static class GameCanvas extends FullCanvas {
        private final OneEyedMonster_N7650 outer;
        public GameCanvas(OneEyedMonster_N7650 outer) {
            this.outer=outer;
            // The only place width and height are set; they come from this full-screen canvas and
            // every screen uses them.
            outer.width = getWidth();
            outer.height = getHeight();
            outer.sx = outer.width /2;
            outer.sy = outer.height -15;
            outer.stonex=0;
            outer.stoney=outer.height-15;
            outer.collide=-1;
            outer.sp=0;
            this.outer.woodx=0;
            this.outer.woody=outer.height-15;
            outer.lives=5;
        }

        /**
         * Per-tick game rules on the positions paint left behind. It first looks for a stomp that
         * tosses the approaching projectile, then resolves at most one hit, catch or level-up in
         * one else-if chain, then sets speed and level number from the score and checks for game
         * over.
         */
        public void scroll() {
            // When another displayable covers the canvas after it has painted twice, the game is
            // paused and this tick does nothing else, not even repaint. The pause stays until key
            // -7 clears checkPause.
            if (isShown() == false&&outer.gamePaint==2) {
                outer.checkPause=true;
            } else {
                // Stomp tosses. The stomping foot must match the side the projectile comes from
                // (pose 3 for stonedir 1 and 3, pose 4 for 2 and 4), block must be 0, and except
                // for level-2 stones startjump must be 1, which paint sets on the third stomp
                // frame and clears on the fourth. The gap picks the arc: for a level-1 stone from
                // the left, sx - stonex of 10-29 gives collide 4, 30-59 gives 3 and 60-99 gives 2;
                // with sx 88 and stonex 60 the gap is 28, so collide 4.
                if(outer.pose==3&&outer.stonedir==1&&outer.startjump==1&&outer.level==1){
                  // counter2 = 0 restarts the frame count for the arc that paint plays, and block
                  // = 1 keeps every toss check from matching this projectile again while it flies.
                  if(outer.sx-outer.stonex>=10&&outer.sx-outer.stonex<30&&outer.block==0){
                      outer.counter2=0;
                      outer.collide=4;
                      outer.block=1;
                  }else if(outer.sx-outer.stonex>=30&&outer.sx-outer.stonex<60&&outer.block==0){
                      outer.counter2=0;
                      outer.collide=3;
                      outer.block=1;
                  }else if(outer.sx-outer.stonex>=60&&outer.sx-outer.stonex<100&&outer.block==0){
                      outer.counter2=0;
                      outer.collide=2;
                      outer.block=1;
                  }
                }else if(outer.pose==3&&outer.stonedir==1&&outer.level==2){
                  // Level-2 stones: all three distance bands give collide 3, and the toss is
                  // accepted only while the stone stands on one of the y-154 waypoints. This
                  // branch does not check startjump, so any frame of pose 3 counts.
                  if ((outer.stonex == outer.pathx1[1] || outer.stonex == outer.pathx1[5]
                            || outer.stonex == outer.pathx1[9] || outer.stonex == outer.pathx1[13]
                            || outer.stonex == outer.pathx1[17] || outer.stonex == outer.pathx1[21]
                            || outer.stonex == outer.pathx1[25] || outer.stonex == outer.pathx1[29])
                            && outer.sx - outer.stonex >= 10 && outer.sx - outer.stonex < 30 && outer.block == 0) {
                        outer.counter2 = 0;
                        outer.collide = 3;
                        outer.block = 1;
                    }else if ((outer.stonex == outer.pathx1[1] || outer.stonex == outer.pathx1[5]
                            || outer.stonex == outer.pathx1[9] || outer.stonex == outer.pathx1[13]
                            || outer.stonex == outer.pathx1[17] || outer.stonex == outer.pathx1[21]
                            || outer.stonex == outer.pathx1[25] || outer.stonex == outer.pathx1[29])
                            && outer.sx - outer.stonex >= 30 && outer.sx - outer.stonex < 60 && outer.block == 0) {
                        outer.counter2 = 0;
                        outer.collide = 3;
                        outer.block = 1;
                    }else if ((outer.stonex == outer.pathx1[1] || outer.stonex == outer.pathx1[5]
                            || outer.stonex == outer.pathx1[9] || outer.stonex == outer.pathx1[13]
                            || outer.stonex == outer.pathx1[17] || outer.stonex == outer.pathx1[21]
                            || outer.stonex == outer.pathx1[25] || outer.stonex == outer.pathx1[29])
                            && outer.sx - outer.stonex >= 60 && outer.sx - outer.stonex < 100 && outer.block == 0) {
                        outer.counter2 = 0;
                        outer.collide = 3;
                        outer.block = 1;
                    }
                }else if(outer.pose==3&&outer.stonedir==1&&outer.startjump==1&&outer.level==3){
                  // Level-3 stones map the bands the other way round from level 1: 10-29 gives
                  // collide 2, 30-59 gives 3 and 60-99 gives 4. The stone is put back on the
                  // ground line, height - 15, before its arc starts.
                  if ((outer.stonex == outer.pathx2[4] || outer.stonex == outer.pathx2[5]
                            || outer.stonex == outer.pathx2[9] || outer.stonex == outer.pathx2[10]
                            || outer.stonex == outer.pathx2[14] || outer.stonex == outer.pathx2[15])
                            && outer.sx - outer.stonex >= 10 && outer.sx - outer.stonex < 30 && outer.block == 0) {
                        outer.counter2 = 0;
                        outer.stoney=outer.height-15;
                        outer.collide = 2;
                        outer.block = 1;
                    }else if ((outer.stonex == outer.pathx2[4] || outer.stonex == outer.pathx2[5]
                            || outer.stonex == outer.pathx2[9] || outer.stonex == outer.pathx2[10]
                            || outer.stonex == outer.pathx2[14] || outer.stonex == outer.pathx2[15])
                            && outer.sx - outer.stonex >= 30 && outer.sx - outer.stonex < 60 && outer.block == 0) {
                        outer.counter2 = 0;
                        outer.stoney=outer.height-15;
                        outer.collide = 3;
                        outer.block = 1;
                    }else if ((outer.stonex == outer.pathx2[4] || outer.stonex == outer.pathx2[5]
                            || outer.stonex == outer.pathx2[9] || outer.stonex == outer.pathx2[10]
                            || outer.stonex == outer.pathx2[14] || outer.stonex == outer.pathx2[15])
                            && outer.sx - outer.stonex >= 60 && outer.sx - outer.stonex < 100 && outer.block == 0) {
                        outer.counter2 = 0;
                        outer.stoney=outer.height-15;
                        outer.collide = 4;
                        outer.block = 1;
                    }
                }else if(outer.pose==4&&outer.stonedir==2&&outer.startjump==1&&outer.level==1){
                  // Stone from the right: the gap runs from the monster's right edge, sx plus the
                  // standing sprite's width, to stonex. Example: with sx 83, a 40-pixel-wide
                  // sprite and stonex 150 the gap is 27, so collide 7, the short leftward arc;
                  // 30-59 gives 6 and 60-99 gives 5.
                  if(outer.stonex-(outer.sx+outer.stand.getWidth())>=10&&outer.stonex-(outer.sx+outer.stand.getWidth())<30&&outer.block==0){
                      outer.counter2=0;
                      outer.collide=7;
                      outer.block=1;
                  }else if(outer.stonex-(outer.sx+outer.stand.getWidth())>=30&&outer.stonex-(outer.sx+outer.stand.getWidth())<60&&outer.block==0){
                      outer.counter2=0;
                      outer.collide=6;
                      outer.block=1;
                  }else if(outer.stonex-(outer.sx+outer.stand.getWidth())>=60&&outer.stonex-(outer.sx+outer.stand.getWidth())<100&&outer.block==0){
                      outer.counter2=0;
                      outer.collide=5;
                      outer.block=1;
                  }
                }else if (outer.pose == 4 && outer.stonedir == 2 && outer.level == 2) {
                    // Level-2 stone from the right: waypoints 29 down to 5 at y 154, all bands
                    // give collide 6, and startjump is not checked.
                    if ((outer.stonex == outer.pathx1[29] || outer.stonex == outer.pathx1[25]
                            || outer.stonex == outer.pathx1[21] || outer.stonex == outer.pathx1[17]
                            || outer.stonex == outer.pathx1[13] || outer.stonex == outer.pathx1[9]
                            || outer.stonex == outer.pathx1[5])
                            && outer.stonex - (outer.sx + outer.stand.getWidth()) >= 10 && outer.stonex - (outer.sx + outer.stand.getWidth()) < 30&&outer.block==0) {
                        outer.counter2 = 0;
                        outer.collide = 6;
                        outer.block = 1;
                    }else if((outer.stonex == outer.pathx1[29] || outer.stonex == outer.pathx1[25]
                            || outer.stonex == outer.pathx1[21] || outer.stonex == outer.pathx1[17]
                            || outer.stonex == outer.pathx1[13] || outer.stonex == outer.pathx1[9]
                            || outer.stonex == outer.pathx1[5])
                            && outer.stonex - (outer.sx + outer.stand.getWidth()) >= 30 && outer.stonex - (outer.sx + outer.stand.getWidth()) < 60&&outer.block==0){
                        outer.counter2 = 0;
                        outer.collide = 6;
                        outer.block = 1;
                    }else if((outer.stonex == outer.pathx1[29] || outer.stonex == outer.pathx1[25]
                            || outer.stonex == outer.pathx1[21] || outer.stonex == outer.pathx1[17]
                            || outer.stonex == outer.pathx1[13] || outer.stonex == outer.pathx1[9]
                            || outer.stonex == outer.pathx1[5])
                            && outer.stonex - (outer.sx + outer.stand.getWidth()) >= 60 && outer.stonex - (outer.sx + outer.stand.getWidth()) < 100&&outer.block==0){
                        outer.counter2 = 0;
                        outer.collide = 6;
                        outer.block = 1;
                    }
                }else if(outer.pose==4&&outer.stonedir==2&&outer.startjump==1&&outer.level==3){
                  // Level-3 stone from the right uses wider bands: 10-50 gives collide 7, 51-64
                  // gives 6 and 65-114 gives 5; the stone is reset to the ground line as on the
                  // left side.
                  if((outer.stonex == outer.pathx2[16] || outer.stonex == outer.pathx2[15]
                            || outer.stonex == outer.pathx2[11] || outer.stonex == outer.pathx2[10]
                            || outer.stonex == outer.pathx2[6] || outer.stonex == outer.pathx2[5])
                            && outer.stonex - (outer.sx + outer.stand.getWidth()) >= 10 && outer.stonex - (outer.sx + outer.stand.getWidth()) < 51&&outer.block==0){
                      System.out.println("a");
                        outer.counter2 = 0;
                        outer.stoney=outer.height-15;
                        outer.collide = 7;
                        outer.block = 1;
                    }else if((outer.stonex == outer.pathx2[16] || outer.stonex == outer.pathx2[15]
                            || outer.stonex == outer.pathx2[11] || outer.stonex == outer.pathx2[10]
                            || outer.stonex == outer.pathx2[6] || outer.stonex == outer.pathx2[5])
                            && outer.stonex - (outer.sx + outer.stand.getWidth()) >= 51 && outer.stonex - (outer.sx + outer.stand.getWidth()) < 65&&outer.block==0){
                        System.out.println("b");
                        outer.counter2 = 0;
                        outer.stoney=outer.height-15;
                        outer.collide = 6;
                        outer.block = 1;
                    }else if((outer.stonex == outer.pathx2[16] || outer.stonex == outer.pathx2[15]
                            || outer.stonex == outer.pathx2[11] || outer.stonex == outer.pathx2[10]
                            || outer.stonex == outer.pathx2[6] || outer.stonex == outer.pathx2[5])
                            && outer.stonex - (outer.sx + outer.stand.getWidth()) >= 65 && outer.stonex - (outer.sx + outer.stand.getWidth()) < 115&&outer.block==0){
                        System.out.println("c");
                        outer.counter2 = 0;
                        outer.stoney=outer.height-15;
                        outer.collide = 5;
                        outer.block = 1;
                    }
                }else if(outer.pose==3&&outer.stonedir==3&&outer.startjump==1){
                  // Logs from the left: a gap of 10-29 gives collide 10 (11 pixels per frame),
                  // 30-59 gives 8 (5 pixels) and 60-99 gives 9 (6 pixels).
                  if(outer.sx-outer.woodx>=10&&outer.sx-outer.woodx<30&&outer.block==0){
                      outer.counter2=0;
                      outer.collide=10;
                      outer.block=1;
                  }else if(outer.sx-outer.woodx>=30&&outer.sx-outer.woodx<60&&outer.block==0){
                      outer.counter2=0;
                      outer.collide=8;
                      outer.block=1;
                  }else if(outer.sx-outer.woodx>=60&&outer.sx-outer.woodx<100&&outer.block==0){
                      outer.counter2=0;
                      outer.collide=9;
                      outer.block=1;
                  }
                }else if(outer.pose==4&&outer.stonedir==4&&outer.startjump==1){
                  // Logs from the right: a gap of 10-29 gives collide 13 (11 pixels per frame),
                  // 30-59 gives 11 (5 pixels) and 60-99 gives 12 (6 pixels).
                  if(outer.woodx-(outer.sx+outer.stand.getWidth())>=10&&outer.woodx-(outer.sx+outer.stand.getWidth())<30&&outer.block==0){
                      outer.counter2=0;
                      outer.collide=13;
                      outer.block=1;
                  }else if(outer.woodx-(outer.sx+outer.stand.getWidth())>=30&&outer.woodx-(outer.sx+outer.stand.getWidth())<60&&outer.block==0){
                      outer.counter2=0;
                      outer.collide=11;
                      outer.block=1;
                  }else if(outer.woodx-(outer.sx+outer.stand.getWidth())>=60&&outer.woodx-(outer.sx+outer.stand.getWidth())<100&&outer.block==0){
                      outer.counter2=0;
                      outer.collide=12;
                      outer.block=1;
                  }
                }
                // Contact checks, first match wins. A stone rolling in from the left hurts when
                // its x lies between sx - 5 and the sprite's right edge and it overlaps the lower
                // part of the standing sprite; gnd = 0 means no tossed projectile is in the air.
                // The hit sets pose 5, whose animation costs a life, and collide = -1 asks paint
                // for a new projectile.
                if(outer.stonex>=outer.sx-5&&outer.stonex<=(outer.sx+outer.stand.getWidth())&&
                   outer.stoney>=((outer.sy-outer.stand.getHeight())+15)&&(
                  (outer.stoney-outer.stone1.getHeight())<=outer.sy)&&outer.stonedir==1&&outer.gnd==0){
                  outer.playCollision();
                  outer.counter1=0;
                  outer.pose=5;
                  // Moving the stone to -70 takes it out of the hit box at once, so later checks
                  // do not match it again before paint respawns it.
                  outer.stonex=-70;
                  outer.collide=-1;
                  outer.block=0;
            }else if(outer.stonex>=outer.sx-15&&outer.stonex<=(outer.sx+outer.stand.getWidth())&&
                     outer.stoney>=150&&outer.stoney<=161&&outer.level==2&&outer.stonedir==1&&outer.collide!=2&&outer.collide!=3&&outer.collide!=4){
                    // Level-2 stones are tested against the fixed path height band 150-161 instead
                    // of the sprite box, and a stone already tossed rightwards (collide 2-4) does
                    // not hurt.
                    outer.playCollision();
                    outer.counter1=0;
                    outer.pose=5;
                    outer.stonex=-70;
                    outer.collide=-1;
                    outer.block=0;
            }else if(outer.stonex>=outer.sx-15&&outer.stonex<=(outer.sx+outer.stand.getWidth())&&
                   outer.stoney>=((outer.sy-outer.stand.getHeight())+15)&&(
                  (outer.stoney-outer.stone1.getHeight())<=outer.sy)&&outer.stonedir==2&&outer.gnd==0){
                  // Stone from the right: the box starts at sx - 15, and pose 6 plays the mirrored
                  // hit.
                  outer.playCollision();
                  outer.counter1=0;
                  outer.pose=6;
                  outer.stonex=-70;
                  outer.collide=-1;
                  outer.block=0;
            }else if(outer.stonex>=outer.sx-15&&outer.stonex<=(outer.sx+outer.stand.getWidth())&&
                     outer.stoney>=150&&outer.stoney<=161&&outer.level==2&&outer.stonedir==2&&outer.collide!=5&&outer.collide!=6&&outer.collide!=7){
                    outer.playCollision();
                    outer.counter1=0;
                    outer.pose=6;
                    outer.stonex=-70;
                    outer.collide=-1;
                    outer.block=0;
            }else if(outer.stonex>=outer.sx-15&&outer.stonex<=(outer.sx+30)&&
                   outer.stoney>=(outer.sy-40)&&(
                  (outer.stoney-outer.stone1.getHeight())<=(outer.sy-20))&&(outer.collide==2||outer.collide==3||outer.collide==4)){
                  // Catch: a stone tossed rightwards reaches the mouth area, x from sx - 15 to sx
                  // + 30 with the stone overlapping the band from sy - 40 to sy - 20. pose 7 plays
                  // the eating frames that add the 20 points, and block is cleared for the next
                  // projectile.
                  outer.playScored();
                  outer.counter1=0;
                  outer.counter2=0;
                  outer.pose=7;
                  outer.stonex=-70;
                  outer.collide=-1;
                  outer.block=0;
            }else if(outer.stonex>=outer.sx-5&&outer.stonex<=(outer.sx+40)&&
                   outer.stoney>=(outer.sy-40)&&(
                  (outer.stoney-outer.stone1.getHeight())<=(outer.sy-20))&&(outer.collide==5||outer.collide==6||outer.collide==7)){
                  // Catch of a stone tossed leftwards uses the box sx - 5 to sx + 40 and plays the
                  // mirrored eating pose 8.
                  outer.playScored();
                  outer.counter1=0;
                  outer.pose=8;
                  outer.counter2=0;
                  outer.stonex=-70;
                  outer.collide=-1;
                  outer.block=0;
            }else if(outer.woodx>=outer.sx-5&&outer.woodx<=(outer.sx+outer.stand.getWidth())&&
                   outer.woody>=((outer.sy-outer.stand.getHeight())+15)&&(
                  (outer.woody-outer.wood1.getHeight())<=outer.sy)&&outer.stonedir==3&&outer.gnd==0){
                  // A log rolling into the feet hurts like a stone and uses the same poses 5 and
                  // 6.
                  outer.playCollision();
                  outer.counter1=0;
                  outer.pose=5;
                  outer.woodx=-70;
                  outer.collide=-1;
                  outer.block=0;
            }else if(outer.woodx>=outer.sx-15&&outer.woodx<=(outer.sx+outer.stand.getWidth())&&
                   outer.woody>=((outer.sy-outer.stand.getHeight())+15)&&(
                  (outer.woody-outer.wood1.getHeight())<=outer.sy)&&outer.stonedir==4&&outer.gnd==0){
                  outer.playCollision();
                  outer.counter1=0;
                  outer.pose=6;
                  outer.woodx=-70;
                  outer.collide=-1;
                  outer.block=0;
            }else if(outer.woodx>=outer.sx+4&&outer.woodx<=(outer.sx+20)&&
                   outer.woody>=(outer.sy-30)&&(
                  (outer.woody)<=(outer.sy-20))&&(outer.collide==8||outer.collide==9||outer.collide==10)){
                  // A log tossed rightwards that lands in the mouth box (x sx + 4 to sx + 20, y sy
                  // - 30 to sy - 20) counts as eating wood: pose 9 costs a life instead of
                  // scoring.
                  outer.playFart();
                  outer.counter1=0;
                  outer.counter2=0;
                  outer.pose=9;
                  outer.woodx=-70;
                  outer.collide=-1;
                  outer.block=0;
            }else if(outer.woodx>=outer.sx-10&&outer.woodx<=(outer.sx+25)&&
                   outer.woody>=(outer.sy-30)&&(
                  (outer.woody-outer.wood1.getHeight())<=(outer.sy-20))&&(outer.collide==11||outer.collide==12||outer.collide==13)){
                  // Mirrored log catch with a wider box, sx - 10 to sx + 25, leading to pose 10.
                  outer.playFart();
                  outer.counter1=0;
                  outer.counter2=0;
                  outer.pose=10;
                  outer.woodx=-70;
                  outer.collide=-1;
                  outer.block=0;
            }else if((outer.score==200||outer.score==400||outer.score==600||outer.score==800)&&outer.dance==0&&outer.lives>0) {
                    outer.pose = 11;
                    outer.collide = 22;
                    outer.block = 0;
                    outer.counter2 = 0;
            }
              // Speed and level number follow the score band: 0-199 gives sp 5 and level 1,
              // 200-399 gives 7 and 2, 400-599 gives 9 and 3, 600-799 gives 11 and 4, 800-999
              // gives 13 and 5; at 1000 or more the last values stay.
              if(outer.score>=0&&outer.score<200&&outer.lives>0){
                  outer.sp=5;
                  outer.shownLevel=1;
              }else if(outer.score>=200&&outer.score<400&&outer.lives>0){
                  outer.sp=7;
                  outer.shownLevel=2;
              }else if(outer.score>=400&&outer.score<600&&outer.lives>0){
                  outer.sp=9;
                  outer.shownLevel=3;
              }else if(outer.score>=600&&outer.score<800&&outer.lives>0){
                  outer.sp=11;
                  outer.shownLevel=4;
              }else if(outer.score>=800&&outer.score<1000&&outer.lives>0){
                  outer.sp=13;
                  outer.shownLevel=5;
              }
              // Once the score has moved past a boundary, for example from 200 to 220, dance
              // returns to 0 so the next boundary can start a dance. The boundaries themselves are
              // excluded, so a score still at 200 keeps dance at 2.
              if(outer.score>200&&outer.score<400&&outer.lives>0){
                  outer.dance=0;
              }
              if(outer.score>400&&outer.score<600&&outer.lives>0){
                  outer.dance=0;
              }
              if(outer.score>600&&outer.score<800&&outer.lives>0){
                  outer.dance=0;
              }
                // No lives left: pose 12 shows the game-over animation and collide 22 freezes the
                // projectile; FIRE leaves this state through End.
                if(outer.lives==0){
                  outer.pose=12;
                  outer.collide=22;
                  outer.block=0;
              }
                // Movement happens in paint, so this repaint is what advances the game by one
                // frame.
                repaint();
            }
        }

        /**
         * Draws one game frame and, while drawing, advances the animation counters and applies
         * score, life and pose changes. With checkPause set only the PAUSED strip is drawn, so
         * nothing moves while paused.
         */
        public void paint(Graphics g) {//paint starts hereeeee    
            if (outer.checkPause == false) {
                // Marks a game in progress, which the menus read to offer "Continue2play".
                outer.game = 1;
                DirectGraphics dg = DirectUtils.getDirectGraphics(g);
                g.drawImage(outer.bg, 0, 0, Graphics.LEFT | Graphics.TOP);
                // After an eat pose the "20 Points" text flashes above the monster on even
                // flashFrame values 2 to 10, and the flash ends when flashFrame reaches 12; it is
                // hidden during the level dance.
                if (outer.flash == 1) {
                    outer.flashFrame++;
                    if (outer.flashFrame % 2 == 0 && outer.flashFrame < 12&&outer.dance==0&&outer.pose!=11) {
                        outer.flashY = outer.sy - 50;
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                        g.setColor(255, 255, 255);
                        g.drawString("20 Points", outer.sx + 20, outer.flashY,Graphics.HCENTER | Graphics.TOP);
                    } else if (outer.flashFrame >= 12) {
                        outer.flashFrame = 0;
                        outer.flash = 0;
                    }
                }
                // showlevel 1 or 4 draws "Level n" for levelLabelFrame 1 to 8, then showlevel 2
                // stops it; 4 comes from FIRE after a level-up, which also zeroes levelLabelFrame.
                if (outer.showlevel == 1) {
                    outer.levelLabelFrame++;
                    if (outer.levelLabelFrame > 0 && outer.levelLabelFrame <= 8) {
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                        g.setColor(0, 0, 0);
                        g.drawString("Level " + outer.shownLevel, outer.width / 2, outer.height / 2, Graphics.HCENTER | Graphics.TOP);
                        if (outer.levelLabelFrame == 8) {
                            outer.showlevel = 2;
                        }
                    }
                } else if (outer.showlevel == 4) {
                    outer.levelLabelFrame++;
                    if (outer.levelLabelFrame > 0 && outer.levelLabelFrame <= 8) {
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                        g.setColor(0, 0, 0);
                        g.drawString("Level " + outer.shownLevel, outer.width / 2, outer.height / 2, Graphics.HCENTER | Graphics.TOP);
                        if (outer.levelLabelFrame == 8) {
                            outer.showlevel = 2;
                        }
                    }
                }
                // pose 0 re-arms showlevel on every frame. The level label draws only while
                // levelLabelFrame is 1..8, so it appears once per reset of levelLabelFrame: in
                // allvar, or on FIRE after a level-up.
                if (outer.pose == 0) {
                    outer.showlevel = 1;
                    g.drawImage(outer.stand, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                } else if (outer.pose == 1) {
                    // Walking left moves in 15-pixel steps, one per four frames, until sx is at
                    // most width / 2 - 60. Example: with width 176 and sx 83 the steps give 68,
                    // 53, 38 and 23, and at 23 the monster stops and shows the standing frame.
                    if (outer.sx > outer.width / 2 - 60) {
                        outer.counter1++;
                        if (outer.counter1 == 1) {
                            g.drawImage(outer.leftwalk1, outer.sx - 5, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                        } else if (outer.counter1 == 2) {
                            g.drawImage(outer.leftwalk2, outer.sx - 10, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                        } else if (outer.counter1 == 3) {
                            g.drawImage(outer.leftwalk3, outer.sx - 10, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                        } else if (outer.counter1 == 4) {
                            g.drawImage(outer.leftwalk2, outer.sx - 15, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                            outer.counter1 = 0;
                            outer.sx = outer.sx - 15;
                        }
                    } else if (outer.sx <= outer.width / 2 - 60) {
                        g.drawImage(outer.lstand, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                    }
                } else if (outer.pose == 2) {
                    // Walking right uses the DirectGraphics frames and stops once sx reaches width
                    // / 2 + 20; from sx 83 with width 176 that is after the steps to 98 and 113.
                    if (outer.sx < outer.width / 2 + 20) {
                        outer.counter1++;
                        if (outer.counter1 == 1) {
                            dg.drawImage(outer.leftwalk1, outer.sx + 5, outer.sy, Graphics.LEFT | Graphics.BOTTOM, 8192);
                        } else if (outer.counter1 == 2) {
                            dg.drawImage(outer.leftwalk2, outer.sx + 10, outer.sy, Graphics.LEFT | Graphics.BOTTOM, 8192);
                        } else if (outer.counter1 == 3) {
                            dg.drawImage(outer.leftwalk3, outer.sx + 10, outer.sy, Graphics.LEFT | Graphics.BOTTOM, 8192);
                        } else if (outer.counter1 == 4) {
                            dg.drawImage(outer.leftwalk2, outer.sx + 15, outer.sy, Graphics.LEFT | Graphics.BOTTOM, 8192);
                            outer.counter1 = 0;
                            outer.sx = outer.sx + 15;
                        }
                    } else if (outer.sx >= outer.width / 2 + 20) {
                        dg.drawImage(outer.lstand, outer.sx - 47, outer.sy, Graphics.LEFT | Graphics.BOTTOM, 8192);
                    }
                } else if (outer.pose == 3) {
                    // Stomp, four frames: jumpl1 on frames 1 and 2, jumpl2 on frames 3 and 4.
                    // startjump = 1 on frame 3 opens the window in which GameCanvas.scroll accepts
                    // a toss, and frame 4 closes it and returns to standing.
                    outer.counter1++;
                    if (outer.counter1 >= 1 && outer.counter1 < 3) {
                        g.drawImage(outer.jumpl1, outer.sx - 18, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                    } else if (outer.counter1 >= 3) {
                        g.drawImage(outer.bg, 0, 8, Graphics.LEFT | Graphics.TOP);                        
                        g.drawImage(outer.jumpl2, outer.sx - 18, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                        outer.startjump=1;
                        if (outer.counter1 == 4) {
                            g.drawImage(outer.bg, 0, 0, Graphics.LEFT | Graphics.TOP);
                            outer.counter1 = 0;
                            outer.pose = 0;
                            outer.startjump=0;
                        }
                    }
                } else if (outer.pose == 4) {
                    outer.counter1++;
                    if (outer.counter1 >= 1 && outer.counter1 < 3) {
                        dg.drawImage(outer.jumpl1, outer.sx - 20, outer.sy, Graphics.LEFT | Graphics.BOTTOM, 8192);
                    } else if (outer.counter1 >= 3) {
                        g.drawImage(outer.bg, 0, 8, Graphics.LEFT | Graphics.TOP);
                        dg.drawImage(outer.jumpl2, outer.sx - 20, outer.sy, Graphics.LEFT | Graphics.BOTTOM, 8192);
                        outer.startjump=1;
                        if (outer.counter1 == 4) {
                            g.drawImage(outer.bg, 0, 0, Graphics.LEFT | Graphics.TOP);
                            outer.counter1 = 0;
                            outer.pose = 0;
                            outer.startjump=0;
                        }
                    }
                }else if(outer.pose==5){
                  // Hit from the left: six frames alternating two images, then one life is lost
                  // and the monster stands again.
                  outer.counter1++;
                  if(outer.counter1==1||outer.counter1==3||outer.counter1==5){
                      g.drawImage(outer.stonecollision1, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                  }else if(outer.counter1==2||outer.counter1==4||outer.counter1==6){
                      g.drawImage(outer.stonecollision2, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                      if(outer.counter1==6){
                          outer.counter1=0;
                          outer.pose=0;
                          outer.lives--;
                      }
                  }
                }else if(outer.pose==6){
                  // Mirrored hit; frame 6 has its own branch, where the life is taken and the
                  // monster stands again.
                  outer.counter1++;
                  if(outer.counter1==1||outer.counter1==3||outer.counter1==5){
                      dg.drawImage(outer.stonecollision1, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM,8192);
                  }else if(outer.counter1==2||outer.counter1==4){
                      dg.drawImage(outer.stonecollision2, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM,8192);
                  }else if(outer.counter1==6){
                      dg.drawImage(outer.stonecollision2, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM,8192);
                      outer.counter1=0;
                      outer.pose=0;
                      outer.lives--;
                  }
                }else if(outer.pose==7){
                  // Eating a stone: flash starts the "20 Points" text, and on the second frame 20
                  // points are added and gnd is cleared so ground contacts count again.
                  outer.flash=1;
                  outer.counter1++;
                  if(outer.counter1>=1&&outer.counter1<3){
                      g.drawImage(outer.stoneeat, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                      if(outer.counter1==2){
                          outer.score += 20;
                          outer.counter1=0;
                          outer.pose=0;
                          outer.gnd=0;
                      }
                  }
                }else if(outer.pose==8){
                  outer.flash=1;
                  outer.counter1++;
                  if(outer.counter1>=1&&outer.counter1<3){
                      dg.drawImage(outer.stoneeat, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM,8192);
                      if(outer.counter1==2){
                          outer.score += 20;
                          outer.counter1=0;
                          outer.pose=0;
                          outer.gnd=0;
                      }
                  }
                }else if(outer.pose==9){
                  // Eating a log: ten frames through the woodeat, standing and hoop images, then a
                  // life is lost and gnd cleared.
                  outer.counter1++;
                  if(outer.counter1>=1&&outer.counter1<4){
                      g.drawImage(outer.woodeat, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                  }else if(outer.counter1>=4&&outer.counter1<7){
                      g.drawImage(outer.lstand, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                  }else if(outer.counter1>=7&&outer.counter1<10){
                      g.drawImage(outer.hoop2, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                  }else if(outer.counter1>=10){
                      g.drawImage(outer.hoop3, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                      g.drawImage(outer.hoop4, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                      g.drawImage(outer.hoop5, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM);
                      outer.counter1=0;
                      outer.pose=0;
                      outer.lives--;
                      outer.gnd=0;
                  }
                }else if(outer.pose==10){
                  outer.counter1++;
                  if(outer.counter1>=1&&outer.counter1<4){
                      dg.drawImage(outer.woodeat, outer.sx, outer.sy, Graphics.LEFT | Graphics.BOTTOM,8192);
                  }else if(outer.counter1>=4&&outer.counter1<7){
                      dg.drawImage(outer.lstand, outer.sx-44, outer.sy, Graphics.LEFT | Graphics.BOTTOM,8192);
                  }else if(outer.counter1>=7&&outer.counter1<10){
                      dg.drawImage(outer.hoop2, outer.sx-44, outer.sy, Graphics.LEFT | Graphics.BOTTOM,8192);
                  }else if(outer.counter1>=10){
                      dg.drawImage(outer.hoop3, outer.sx-44, outer.sy, Graphics.LEFT | Graphics.BOTTOM,8192);
                      dg.drawImage(outer.hoop4, outer.sx-44, outer.sy, Graphics.LEFT | Graphics.BOTTOM,8192);
                      dg.drawImage(outer.hoop5, outer.sx-44, outer.sy, Graphics.LEFT | Graphics.BOTTOM,8192);
                      outer.counter1=0;
                      outer.pose=0;
                      outer.lives--;
                      outer.gnd=0;
                  }
                }else if(outer.pose==11&&outer.lives>0){
                  // startlevel stays 0 until FIRE; until then the dance loops with "Level n
                  // Completed" and the FIRE prompt.
                  if(outer.startlevel==0){
                         if (outer.sound == 0 && outer.gofl) {
                            outer.intros.stop();
                            outer.collision.stop();
                            outer.fart.stop();
                            outer.leeveel.stop();
                            outer.khallas.stop();
                            outer.scored.stop();
                            outer.doll.stop();
                            outer.doll.play(1);
                            outer.gofl = false;
                      }
                      // counter1 steps through twelve 3-frame slots: four in the centre, four
                      // drawn through DirectGraphics at the right, four at the left. At 36 it goes
                      // back to 0, so the loop repeats until FIRE.
                      outer.counter1++;
                      if(outer.counter1>=1&&outer.counter1<4){
                          outer.drawLevelCompleted(g);
                          g.drawImage(outer.dance1, outer.width/2-10, outer.height/2, Graphics.LEFT | Graphics.TOP);
                      }else if(outer.counter1>=4&&outer.counter1<7){
                          outer.drawLevelCompleted(g);
                          g.drawImage(outer.dance2, outer.width/2-10, outer.height/2, Graphics.LEFT | Graphics.TOP);
                      }else if(outer.counter1>=7&&outer.counter1<10){
                          outer.drawLevelCompleted(g);
                          g.drawImage(outer.dance1, outer.width/2-10, outer.height/2, Graphics.LEFT | Graphics.TOP);
                      }else if(outer.counter1>=10&&outer.counter1<13){
                          outer.drawLevelCompleted(g);
                          g.drawImage(outer.dance2, outer.width/2-10, outer.height/2, Graphics.LEFT | Graphics.TOP);
                      }else if(outer.counter1>=13&&outer.counter1<16){
                          outer.drawLevelCompleted(g);
                          dg.drawImage(outer.dance1, outer.width/2+30, outer.height-75, Graphics.LEFT | Graphics.TOP,8192);
                      }else if(outer.counter1>=16&&outer.counter1<19){
                          outer.drawLevelCompleted(g);
                          dg.drawImage(outer.dance2, outer.width/2+30, outer.height-75, Graphics.LEFT | Graphics.TOP,8192);
                      }else if(outer.counter1>=19&&outer.counter1<22){
                          outer.drawLevelCompleted(g);
                          dg.drawImage(outer.dance1, outer.width/2+30, outer.height-75, Graphics.LEFT | Graphics.TOP,8192);
                      }else if(outer.counter1>=22&&outer.counter1<25){
                          outer.drawLevelCompleted(g);
                          dg.drawImage(outer.dance2, outer.width/2+30, outer.height-75, Graphics.LEFT | Graphics.TOP,8192);
                      }else if(outer.counter1>=25&&outer.counter1<28){
                          outer.drawLevelCompleted(g);
                          g.drawImage(outer.dance1, outer.width/2-60, outer.height-75, Graphics.LEFT | Graphics.TOP);
                      }else if(outer.counter1>=28&&outer.counter1<31){
                          outer.drawLevelCompleted(g);
                          g.drawImage(outer.dance2, outer.width/2-60, outer.height-75, Graphics.LEFT | Graphics.TOP);
                      }else if(outer.counter1>=31&&outer.counter1<34){
                          outer.drawLevelCompleted(g);
                          g.drawImage(outer.dance1, outer.width/2-60, outer.height-75, Graphics.LEFT | Graphics.TOP);
                      }else if(outer.counter1>=34&&outer.counter1<37){
                          outer.drawLevelCompleted(g);
                          g.drawImage(outer.dance2, outer.width/2-60, outer.height-75, Graphics.LEFT | Graphics.TOP);
                          if(outer.counter1==36){
                              outer.counter1=0;
                           }
                      }
                  }
                  else if(outer.startlevel==1){
                      // FIRE ends the dance: back to standing, collide -1 spawns the next
                      // projectile, and dance 2 blocks a second level-up at the same score.
                      outer.pose=0;
                      outer.collide=-1;
                      outer.dance=2;
                      outer.startlevel=0;
                      outer.counter1=0;
                  }
                }else if(outer.pose==12){
                           // The game-over tone starts once, guarded by gof, after every other
                           // tone is stopped.
                           if (outer.sound == 0 && outer.gof) {
                                outer.intros.stop();
                                outer.collision.stop();
                                outer.fart.stop();
                                outer.leeveel.stop();
                                outer.khallas.stop();
                                outer.scored.stop();
                                outer.doll.stop();
                                outer.khallas.play(1);
                                outer.gof = false;
                        }
                      // Cry frames alternate for the first eight frames; from frame 8 counter1 is
                      // held at 7, so every later frame is frame 8 again: the second cry image
                      // with GAME OVER and the final score.
                      outer.counter1++;
                      if(outer.counter1==1||outer.counter1==3||outer.counter1==5||outer.counter1==7){
                          g.drawImage(outer.cry1, outer.width/2, outer.height/2, Graphics.HCENTER | Graphics.TOP);
                      }else if(outer.counter1==2||outer.counter1==4||outer.counter1==6||outer.counter1==8){
                          g.drawImage(outer.cry2, outer.width/2, outer.height/2, Graphics.HCENTER | Graphics.TOP);
                          if(outer.counter1==8){
                              outer.counter1=7;
                              outer.pose=12;
                              g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                              g.setColor(255, 255, 255);
                              g.drawString("GAME OVER", outer.width/2, outer.height/2+57, Graphics.HCENTER | Graphics.TOP);
                              g.drawString("Your Score:"+outer.score, outer.width/2, outer.height/2+72, Graphics.HCENTER | Graphics.TOP);
                          }
                      }
                }
                // Spawn: collide -1 picks a new projectile. Math.abs of nextInt() % 4 gives 0 to 3
                // because Java's remainder keeps the sign of nextInt, so stonedir is 1 to 4.
                if(outer.collide<0){
                  outer.collide=0;
                  Random r=new Random();
                  outer.stonedir=Math.abs(r.nextInt()%4);
                  outer.stonedir=outer.stonedir+1;
                  outer.counter2=0;
                   // Path choice by score: up to 200 level 1 (straight roll); 201 to 400 level 1
                   // or 2 by remainder 0 or 1; above 400 remainders 0 and 1 of 5 give level 1 and
                   // 2 to 4 give level 2. Level is therefore 1 or 2 after a spawn.
                   if (outer.score>=0 && outer.score <=200) {
                        outer.level = 1;
                    } else if(outer.score>200 && outer.score <=400) {
                        Random rn=new Random();
                        outer.levelRoll=Math.abs(rn.nextInt()%2);
                        outer.level=outer.levelRoll+1;
                    }else if(outer.score>400){
                        Random rnm=new Random();
                        outer.levelRoll= Math.abs(rnm.nextInt() % 5);
                        if(outer.levelRoll==0||outer.levelRoll==1){
                            outer.level=1;
                        }else if(outer.levelRoll==2||outer.levelRoll==3||outer.levelRoll==4){
                            outer.level=2;
                        }
                    }
                   // New projectiles start 40 pixels off the side they come from, on the ground
                   // line height - 15.
                   if(outer.stonedir==1){
                      outer.stonex=-40;
                      outer.stoney=outer.height-15;
                  }else if(outer.stonedir==2){
                      outer.stonex=outer.width+40;
                      outer.stoney=outer.height-15;
                      if(outer.level==2){
                          // A level-2 stone from the right starts its backwards walk at waypoint
                          // 28.
                          outer.counter2=28;
                      }else if(outer.level==3){
                          outer.counter2=18;
                      }
                  }else if(outer.stonedir==3){
                      outer.woodx=-40;
                      outer.woody=outer.height-15;
                  }else if(outer.stonedir==4){
                      outer.woodx=(outer.width+40);
                      outer.woody=outer.height-15;
                  }                  
                }
                // collide 0: the projectile rolls or hops towards the far side, and collide
                // becomes -1 once it has left the screen.
                if(outer.collide==0){
                  if(outer.stonedir==1){
                      if(outer.stonex<=outer.width){
                          if(outer.level==1){
                          // Level-1 stone from the left rolls in three frames drawn at stonex + sp
                          // with offsets 0, 2 and 4, then stonex moves by sp + 4. Example: with sp
                          // 5 it advances 9 pixels every three frames.
                          outer.counter2++;
                           if(outer.counter2==1){
                              g.drawImage(outer.shadow,outer.stonex+outer.sp+6, outer.height-18, Graphics.RIGHT | Graphics.TOP);
                              g.drawImage(outer.stone1, outer.stonex+outer.sp, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                          }else if(outer.counter2==2){
                              g.drawImage(outer.shadow,outer.stonex+outer.sp+6, outer.height-18, Graphics.RIGHT | Graphics.TOP);
                              g.drawImage(outer.stone2, outer.stonex+outer.sp+2, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                          }else if(outer.counter2==3){
                              g.drawImage(outer.shadow,outer.stonex+outer.sp+6, outer.height-18, Graphics.RIGHT | Graphics.TOP);
                              g.drawImage(outer.stone3, outer.stonex+outer.sp+4, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                              outer.counter2=0;
                              outer.stonex=outer.stonex+outer.sp+4;
                          }
                        }
                        else if(outer.level==2){
                            // Level-2 stone: stepCount halves the rate, moving to the next
                            // waypoint every second frame. After waypoint 29 it jumps to x 220,
                            // which the stonex > width check retires on a canvas narrower than 220
                            // pixels.
                            outer.stepCount++;
                            if(outer.counter2<outer.pathx1.length-1){
                               if(outer.stepCount%2==0){                               
                                   outer.stonex=outer.pathx1[outer.counter2];
                                   outer.stoney=outer.pathy1[outer.counter2]+10;
                                   outer.counter2++;
                               }
                            }else{
                                outer.counter2=0;
                                outer.stonex=220;
                            }
                            g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.TOP);
                            g.drawImage(outer.shadow, outer.stonex, outer.height - 17, Graphics.RIGHT | Graphics.TOP);
                        }
                        else if(outer.level==3){
                           outer.stepCount++; 
                           if(outer.counter2<outer.pathx2.length-1){
                               if(outer.stepCount%2==0){
                                   outer.stonex=outer.pathx2[outer.counter2];
                                   outer.stoney=outer.pathy2[outer.counter2]+10;
                                   outer.counter2++;
                               }
                            }else{
                                outer.counter2=0;
                                outer.stonex=220;
                            }
                            g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.TOP);
                        }
                    }else if(outer.stonex>outer.width){
                          outer.collide=-1;
                      }
                  }else if(outer.stonedir==2){
                      // Level-1 stone from the right mirrors the roll, moving left by sp + 4 every
                      // three frames.
                      if(outer.level==1){
                          outer.counter2++;
                           if(outer.counter2==1){
                               g.drawImage(outer.shadow,outer.stonex-outer.sp+22, outer.height-18, Graphics.RIGHT | Graphics.TOP);
                               g.drawImage(outer.stone1, outer.stonex-outer.sp, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                          }else if(outer.counter2==2){
                               g.drawImage(outer.shadow,outer.stonex-outer.sp+22, outer.height-18, Graphics.RIGHT | Graphics.TOP);
                               g.drawImage(outer.stone2, outer.stonex-outer.sp-2, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                          }else if(outer.counter2==3){
                               g.drawImage(outer.shadow,outer.stonex-outer.sp+22, outer.height-18, Graphics.RIGHT | Graphics.TOP);
                               g.drawImage(outer.stone3, outer.stonex-outer.sp-4, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                              outer.counter2=0;
                              outer.stonex=outer.stonex-outer.sp-4;
                          }
                      }
                      else if(outer.level==2){
                           outer.stepCount++;
                           // The walk runs backwards while counter2 is between 2 and 29, starting
                           // from 28; after waypoint 2 the stone jumps to x -220 and the -40 check
                           // below retires it.
                           if(outer.counter2<outer.pathx1.length-1&&outer.counter2>1){
                               if(outer.stepCount%2==0){
                                   outer.stonex=outer.pathx1[outer.counter2];
                                   outer.stoney=outer.pathy1[outer.counter2]+10;
                                   outer.counter2--;
                               }
                            }else{
                                outer.counter2=30;
                                outer.stonex=-220;
                            }
                            g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.TOP);
                            g.drawImage(outer.shadow, outer.stonex+20, outer.height - 17, Graphics.RIGHT | Graphics.TOP);
                      }
                      else if(outer.level==3){
                           outer.stepCount++;
                           if(outer.counter2<outer.pathx2.length-1&&outer.counter2>1){
                               if(outer.stepCount%2==0){
                                   outer.stonex=outer.pathx2[outer.counter2];
                                    outer.stoney=outer.pathy2[outer.counter2]+10;
                                   outer.counter2--;
                               }
                            }else{
                                outer.counter2=20;
                                outer.stonex=-220;
                            }
                            g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.TOP);
                      }
                      if(outer.stonex<-40){
                          outer.collide=-1;
                      }
                  }else if(outer.stonedir==3){
                      // Logs roll like level-1 stones, three frames per step of sp + 4, whatever
                      // the level.
                      outer.counter2++;
                       if(outer.counter2==1){
                           g.drawImage(outer.wood1, outer.woodx+outer.sp, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                      }else if(outer.counter2==2){
                          g.drawImage(outer.wood2, outer.woodx+outer.sp+2, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                      }else if(outer.counter2==3){
                          g.drawImage(outer.wood3, outer.woodx+outer.sp+4, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                          outer.counter2=0;
                          outer.woodx=outer.woodx+outer.sp+4;
                      }
                      if(outer.woodx>outer.width){
                          outer.collide=-1;
                      }
                  }else if(outer.stonedir==4){
                      outer.counter2++;
                       if(outer.counter2==1){
                           g.drawImage(outer.wood1, outer.woodx-outer.sp, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                      }else if(outer.counter2==2){
                          g.drawImage(outer.wood2, outer.woodx-outer.sp-2, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                      }else if(outer.counter2==3){
                          g.drawImage(outer.wood3, outer.woodx-outer.sp-4, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                          outer.counter2=0;
                          outer.woodx=outer.woodx-outer.sp-4;
                      }
                      if(outer.woodx<-40){
                          outer.collide=-1;
                      }
                  }
                }else if(outer.collide==2){
                  // Stone tossed rightwards on the longest arc: 14 frames, the first drawn in
                  // place, frames 2 to 6 rising 25 and 7 to 14 falling 25, each moving 11 pixels
                  // right, 143 in all. gnd = 1 during the flight turns ground contacts off. After
                  // frame 14, or when the stone reaches the right edge, it is reset and collide -1
                  // asks for a new one; a catch in GameCanvas.scroll ends the flight earlier.
                  if(outer.stonex<outer.width){
                    outer.gnd=1;
                    outer.counter2++;
                    if(outer.counter2==1){
                        g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                    }else if(outer.counter2==2||outer.counter2==3||outer.counter2==4||outer.counter2==5||outer.counter2==6){
                        outer.stonex=outer.stonex+11;
                        outer.stoney=outer.stoney-25;
                        g.drawImage(outer.stone2, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                    }else if(outer.counter2==7||outer.counter2==8||outer.counter2==9||outer.counter2==10||outer.counter2==11||outer.counter2==12||outer.counter2==13){
                        outer.stonex=outer.stonex+11;
                        outer.stoney=outer.stoney+25;
                        g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                    }else if(outer.counter2==14){
                        outer.stonex=outer.stonex+11;
                        outer.stoney=outer.stoney+25;
                        g.drawImage(outer.stone2, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                        outer.block=0;
                        outer.counter2=0;
                        outer.stonex=0;
                        outer.stoney=outer.height-15;
                        outer.collide=-1;
                        outer.gnd=0;
                    }
                  }else if(outer.stonex>=outer.width){
                      outer.block=0;
                      outer.counter2=0;
                      outer.stonex=0;
                      outer.stoney=outer.height-15;
                      outer.collide=-1;
                      outer.gnd=0;
                  }
                }else if(outer.collide==3){
                  // Middle arc: 9 pixels right and 20 up or down per frame, 117 pixels in all.
                  if(outer.stonex<outer.width){
                    outer.gnd=1;
                    outer.counter2++;
                    if(outer.counter2==1){
                        g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                    }else if(outer.counter2==2||outer.counter2==3||outer.counter2==4||outer.counter2==5||outer.counter2==6){
                        outer.stonex=outer.stonex+9;
                        outer.stoney=outer.stoney-20;
                        g.drawImage(outer.stone2, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                    }else if(outer.counter2==7||outer.counter2==8||outer.counter2==9||outer.counter2==10||outer.counter2==11||outer.counter2==12||outer.counter2==13){
                        outer.stonex=outer.stonex+9;
                        outer.stoney=outer.stoney+20;
                        g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                    }else if(outer.counter2==14){
                        outer.stonex=outer.stonex+9;
                        outer.stoney=outer.stoney+20;
                        g.drawImage(outer.stone2, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                        outer.block=0;
                        outer.counter2=0;
                        outer.stonex=0;
                        outer.stoney=outer.height-15;
                        outer.collide=-1;
                        outer.gnd=0;
                    }
                  }else if(outer.stonex>=outer.width){
                      outer.block=0;
                      outer.counter2=0;
                      outer.stonex=0;
                      outer.stoney=outer.height-15;
                      outer.collide=-1;
                      outer.gnd=0;
                  }
                }else if(outer.collide==4){
                  // Short arc: 4 pixels right and 10 up or down per frame, 52 pixels in all.
                  if(outer.stonex<outer.width){
                    outer.gnd=1;
                    outer.counter2++;
                    if(outer.counter2==1){
                        g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                    }else if(outer.counter2==2||outer.counter2==3||outer.counter2==4||outer.counter2==5||outer.counter2==6){
                        outer.stonex=outer.stonex+4;
                        outer.stoney=outer.stoney-10;
                        g.drawImage(outer.stone2, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                    }else if(outer.counter2==7||outer.counter2==8||outer.counter2==9||outer.counter2==10||outer.counter2==11||outer.counter2==12||outer.counter2==13){
                        outer.stonex=outer.stonex+4;
                        outer.stoney=outer.stoney+10;
                        g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                    }else if(outer.counter2==14){
                        outer.stonex=outer.stonex+4;
                        outer.stoney=outer.stoney+10;
                        g.drawImage(outer.stone2, outer.stonex, outer.stoney, Graphics.RIGHT | Graphics.BOTTOM);
                        outer.block=0;
                        outer.counter2=0;
                        outer.stonex=0;
                        outer.stoney=outer.height-15;
                        outer.collide=-1;
                        outer.gnd=0;
                    }
                  }else if(outer.stonex>=outer.width){
                      outer.block=0;
                      outer.counter2=0;
                      outer.stonex=0;
                      outer.stoney=outer.height-15;
                      outer.collide=-1;
                  }
                }else if(outer.collide==5){
                  // Leftward arcs mirror the rightward ones with LEFT anchors and end at x 0
                  // instead of the right edge; this one moves 11 pixels per frame.
                  if(outer.stonex>0){
                    outer.gnd=1;
                    outer.counter2++;
                    if(outer.counter2==1){
                        g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                    }else if(outer.counter2==2||outer.counter2==3||outer.counter2==4||outer.counter2==5||outer.counter2==6){ 
                        outer.stonex=outer.stonex-11;
                        outer.stoney=outer.stoney-25;
                        g.drawImage(outer.stone2, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                    }else if(outer.counter2==7||outer.counter2==8||outer.counter2==9||outer.counter2==10||outer.counter2==11||outer.counter2==12||outer.counter2==13){ 
                        outer.stonex=outer.stonex-11;
                        outer.stoney=outer.stoney+25;
                        g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                    }else if(outer.counter2==14){
                        outer.stonex=outer.stonex-11;
                        outer.stoney=outer.stoney+25;
                        g.drawImage(outer.stone2, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                        outer.block=0;
                        outer.counter2=0;
                        outer.stonex=0;
                        outer.stoney=outer.height-15;
                        outer.collide=-1;
                        outer.gnd=0;
                    }
                  }else if(outer.stonex<=0){
                      outer.block=0;
                      outer.counter2=0;
                      outer.stonex=0;
                      outer.stoney=outer.height-15;
                      outer.collide=-1;
                      outer.gnd=0;
                  }
                }else if(outer.collide==6){
                  // Leftward middle arc: 9 pixels left and 20 up or down per frame.
                  if(outer.stonex>0){
                    outer.gnd=1;
                    outer.counter2++;
                    if(outer.counter2==1){
                        g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                    }else if(outer.counter2==2||outer.counter2==3||outer.counter2==4||outer.counter2==5||outer.counter2==6){ 
                        outer.stonex=outer.stonex-9;
                        outer.stoney=outer.stoney-20;
                        g.drawImage(outer.stone2, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                    }else if(outer.counter2==7||outer.counter2==8||outer.counter2==9||outer.counter2==10||outer.counter2==11||outer.counter2==12||outer.counter2==13){ 
                        outer.stonex=outer.stonex-9;
                        outer.stoney=outer.stoney+20;
                        g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                    }else if(outer.counter2==14){
                        outer.stonex=outer.stonex-9;
                        outer.stoney=outer.stoney+20;
                        g.drawImage(outer.stone2, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                        outer.block=0;
                        outer.counter2=0;
                        outer.stonex=0;
                        outer.stoney=outer.height-15;
                        outer.collide=-1;
                        outer.gnd=0;
                    }
                  }else if(outer.stonex<=0){
                      outer.block=0;
                      outer.counter2=0;
                      outer.stonex=0;
                      outer.stoney=outer.height-15;
                      outer.collide=-1;
                      outer.gnd=0;
                  }
                }else if(outer.collide==7){
                  // Leftward short arc: 4 pixels left and 10 up or down per frame.
                  if(outer.stonex>0){
                    outer.gnd=1;
                    outer.counter2++;
                    if(outer.counter2==1){
                        g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                    }else if(outer.counter2==2||outer.counter2==3||outer.counter2==4||outer.counter2==5||outer.counter2==6){ 
                        outer.stonex=outer.stonex-4;
                        outer.stoney=outer.stoney-10;
                        g.drawImage(outer.stone2, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                    }else if(outer.counter2==7||outer.counter2==8||outer.counter2==9||outer.counter2==10||outer.counter2==11||outer.counter2==12||outer.counter2==13){ 
                        outer.stonex=outer.stonex-4;
                        outer.stoney=outer.stoney+10;
                        g.drawImage(outer.stone1, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                    }else if(outer.counter2==14){
                        outer.stonex=outer.stonex-4;
                        outer.stoney=outer.stoney+10;
                        g.drawImage(outer.stone2, outer.stonex, outer.stoney, Graphics.LEFT | Graphics.BOTTOM);
                        outer.block=0;
                        outer.counter2=0;
                        outer.stonex=0;
                        outer.stoney=outer.height-15;
                        outer.collide=-1;
                        outer.gnd=0;
                    }
                  }else if(outer.stonex<=0){
                      outer.block=0;
                      outer.counter2=0;
                      outer.stonex=0;
                      outer.stoney=outer.height-15;
                      outer.collide=-1;
                      outer.gnd=0;
                  }
                }else if(outer.collide==8){
                    // Log arcs rise on frames 2 to 6 and fall on 7 to 14, swapping images along
                    // the way; this one moves 5 pixels right and 10 up or down per frame.
                    if(outer.woodx<outer.width){
                        outer.gnd=1;
                        outer.counter2++;
                        if(outer.counter2==1){
                            g.drawImage(outer.wood1, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==2||outer.counter2==3||outer.counter2==4){
                            outer.woodx+=5;
                            outer.woody-=10;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==5||outer.counter2==6){
                            outer.woodx+=5;
                            outer.woody-=10;
                            g.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==7){
                            outer.woodx+=5;
                            outer.woody+=10;
                            g.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==8){
                            outer.woodx+=5;
                            outer.woody+=10;
                            dg.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM, 8192);
                        }else if(outer.counter2==9||outer.counter2==10||outer.counter2==11||outer.counter2==12||outer.counter2==13){
                            outer.woodx+=5;
                            outer.woody+=10;
                            g.drawImage(outer.wood3, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==14){
                            outer.woodx+=5;
                            outer.woody+=10;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                            outer.block=0;
                            outer.counter2=0;
                            outer.woodx=0;
                            outer.woody=outer.height-15;
                            outer.collide=-1;
                            outer.gnd=0;
                        }
                    }else if(outer.woodx>=outer.width){
                        outer.block=0;
                        outer.counter2=0;
                        outer.woodx=0;
                        outer.woody=outer.height-15;
                        outer.collide=-1;
                        outer.gnd=0;
                    }
                }else if(outer.collide==9){
                    // 6 pixels right and 13 up or down per frame, rising on frames 2 to 7 and
                    // falling on 8 to 14.
                    if(outer.woodx<outer.width){
                        outer.gnd=1;
                        outer.counter2++;
                        if(outer.counter2==1){
                            g.drawImage(outer.wood1, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==2||outer.counter2==3||outer.counter2==4){
                            outer.woodx+=6;
                            outer.woody-=13;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==5||outer.counter2==6||outer.counter2==7){
                            outer.woodx+=6;
                            outer.woody-=13;
                            g.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==8||outer.counter2==9){
                            outer.woodx+=6;
                            outer.woody+=13;
                            dg.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM, 8192);
                        }else if(outer.counter2==10||outer.counter2==11||outer.counter2==12||outer.counter2==13){
                            outer.woodx+=6;
                            outer.woody+=13;
                            g.drawImage(outer.wood1, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==14){
                            outer.woodx+=6;
                            outer.woody+=13;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                            outer.block=0;
                            outer.counter2=0;
                            outer.woodx=0;
                            outer.woody=outer.height-15;
                            outer.collide=-1;
                            outer.gnd=0;
                        }
                    }else if(outer.woodx>=outer.width){
                        outer.block=0;
                        outer.counter2=0;
                        outer.woodx=0;
                        outer.woody=outer.height-15;
                        outer.collide=-1;
                        outer.gnd=0;
                    }
                }else if(outer.collide==10){
                    // 11 pixels right and 13 up or down per frame, the longest log arc.
                    if(outer.woodx<outer.width){
                        outer.gnd=1;
                        outer.counter2++;
                        if(outer.counter2==1){
                            g.drawImage(outer.wood1, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==2||outer.counter2==3||outer.counter2==4){
                            outer.woodx+=11;
                            outer.woody-=13;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==5||outer.counter2==6){
                            outer.woodx+=11;
                            outer.woody-=13;
                            g.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==7){
                            outer.woodx+=11;
                            outer.woody+=13;
                            g.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==8||outer.counter2==9||outer.counter2==10){
                            outer.woodx+=11;
                            outer.woody+=13;
                            dg.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM, 8192);
                        }else if(outer.counter2==11||outer.counter2==12||outer.counter2==13){
                            outer.woodx+=11;
                            outer.woody+=13;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                        }else if(outer.counter2==14){
                            outer.woodx+=11;
                            outer.woody+=13;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.RIGHT | Graphics.BOTTOM);
                            outer.block=0;
                            outer.counter2=0;
                            outer.woodx=0;
                            outer.woody=outer.height-15;
                            outer.collide=-1;
                            outer.gnd=0;
                        }
                    }else if(outer.woodx>=outer.width){
                        outer.block=0;
                        outer.counter2=0;
                        outer.woodx=0;
                        outer.woody=outer.height-15;
                        outer.collide=-1;
                        outer.gnd=0;
                    }
                }else if(outer.collide==11){
                    // Leftward log arcs mirror the rightward ones and end at x 0; this one moves 5
                    // pixels left and 10 up or down per frame.
                    if(outer.woodx>0){
                        outer.gnd=1;
                        outer.counter2++;
                        if(outer.counter2==1){
                            g.drawImage(outer.wood1, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                        }else if(outer.counter2==2||outer.counter2==3){
                            outer.woodx-=5;
                            outer.woody-=10;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                        }else if(outer.counter2==4||outer.counter2==5||outer.counter2==6){
                            outer.woodx-=5;
                            outer.woody-=10;
                            g.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                        }else if(outer.counter2==7||outer.counter2==8){
                            outer.woodx-=5;
                            outer.woody+=10;
                            dg.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM,8192);
                        }else if(outer.counter2==9||outer.counter2==10||outer.counter2==11||outer.counter2==12||outer.counter2==13){
                            outer.woodx-=5;
                            outer.woody+=10;
                            g.drawImage(outer.wood3, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                        }else if(outer.counter2==14){
                            outer.woodx-=5;
                            outer.woody+=10;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                            outer.block=0;
                            outer.counter2=0;
                            outer.woodx=0;
                            outer.woody=outer.height-15;
                            outer.collide=-1;
                            outer.gnd=0;
                        }
                    }else if(outer.woodx<=0){
                        outer.block=0;
                        outer.counter2=0;
                        outer.woodx=0;
                        outer.woody=outer.height-15;
                        outer.collide=-1;
                        outer.gnd=0;
                    }
                }else if(outer.collide==12){
                    // 6 pixels left and 13 up or down per frame.
                    if(outer.woodx>0){
                        outer.gnd=1;
                        outer.counter2++;
                        if(outer.counter2==1){
                            g.drawImage(outer.wood1, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                        }else if(outer.counter2==2||outer.counter2==3){
                            outer.woodx-=6;
                            outer.woody-=13;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                        }else if(outer.counter2==4||outer.counter2==5||outer.counter2==6){
                            outer.woodx-=6;
                            outer.woody-=13;
                            g.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                        }else if(outer.counter2==7||outer.counter2==8||outer.counter2==9){
                            outer.woodx-=6;
                            outer.woody+=13;
                            dg.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM,8192);
                        }else if(outer.counter2==10||outer.counter2==11||outer.counter2==12||outer.counter2==13){
                            outer.woodx-=6;
                            outer.woody+=13;
                            g.drawImage(outer.wood1, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                        }else if(outer.counter2==14){
                            outer.woodx-=6;
                            outer.woody+=13;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                            outer.block=0;
                            outer.counter2=0;
                            outer.woodx=0;
                            outer.woody=outer.height-15;
                            outer.collide=-1;
                            outer.gnd=0;
                        }
                    }else if(outer.woodx<=0){
                        outer.block=0;
                        outer.counter2=0;
                        outer.woodx=0;
                        outer.woody=outer.height-15;
                        outer.collide=-1;
                        outer.gnd=0;
                    }
                }else if(outer.collide==13){
                    // 11 pixels left and 13 up or down per frame.
                    if(outer.woodx>0){
                        outer.gnd=1;
                        outer.counter2++;
                        if(outer.counter2==1){
                            g.drawImage(outer.wood1, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                        }else if(outer.counter2==2||outer.counter2==3){
                            outer.woodx-=11;
                            outer.woody-=13;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                        }else if(outer.counter2==4||outer.counter2==5||outer.counter2==6){
                            outer.woodx-=11;
                            outer.woody-=13;
                            g.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                        }else if(outer.counter2==7||outer.counter2==8||outer.counter2==9||outer.counter2==10){
                            outer.woodx-=11;
                            outer.woody+=13;
                            dg.drawImage(outer.wood5, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM,8192);
                        }else if(outer.counter2==11||outer.counter2==12||outer.counter2==13){
                            outer.woodx-=11;
                            outer.woody+=13;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                        }else if(outer.counter2==14){
                            outer.woodx-=11;
                            outer.woody+=13;
                            g.drawImage(outer.wood2, outer.woodx, outer.woody, Graphics.LEFT | Graphics.BOTTOM);
                            outer.block=0;
                            outer.counter2=0;
                            outer.woodx=0;
                            outer.woody=outer.height-15;
                            outer.collide=-1;
                            outer.gnd=0;
                        }
                    }else if(outer.woodx<=0){
                        outer.block=0;
                        outer.counter2=0;
                        outer.woodx=0;
                        outer.woody=outer.height-15;
                        outer.collide=-1;
                        outer.gnd=0;
                    }
                }
                // The HUD is left off during game over, where the final score is drawn instead.
                if(outer.pose!=12){
                      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                      g.setColor(0, 0, 0);
                      g.drawString("Score:"+outer.score, 1, 1, Graphics.LEFT | Graphics.TOP);
                      g.drawString("Life:"+outer.lives, outer.width-2, 1, Graphics.RIGHT | Graphics.TOP);
                }
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.setColor(255, 255, 255);
                g.setColor(0, 0, 0);
                // gamePaint stops at 2; scroll reads 2 as "this canvas has been on screen".
                outer.gamePaint++;
                if(outer.gamePaint>=2){
                   outer.gamePaint=2;
                 }
            } else {
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.setColor(255, 255, 255);
                g.fillRect(0, outer.height/2-10, outer.width, 20);
                g.setColor(0, 0, 0);
                g.drawString("PAUSED", outer.width/2, (outer.height/2)-5, Graphics.HCENTER | Graphics.TOP);
            }
        }//paint ends here

        /**
         * Sets pose and flags on the UI thread; the animation itself runs in paint. Game keys are
         * ignored while checkPause is set, except -7.
         */
        public void keyPressed(int keyCode) {
            switch (getGameAction(keyCode)) {
                case UP:
                    if (outer.checkPause == false) {
                    }
                    break;
                case LEFT:
                    // Walking left may start only from standing or while already walking left;
                    // stomps, hits, eating, the dance and game over are not cut short.
                    if (outer.checkPause == false && (outer.dance == 0||outer.dance==2)) {
                        if (outer.pose == 2 || outer.pose == 3||outer.pose==4||outer.pose==5||outer.pose==6||outer.pose==7||outer.pose==8||outer.pose==9||outer.pose==10||outer.pose==11||outer.pose==12) {

                    } else {
                            outer.pose = 1;
                        }
                    }
                    break;
                case RIGHT:
                    if (outer.checkPause == false && (outer.dance == 0||outer.dance==2)) {
                        if (outer.pose == 1 || outer.pose == 3||outer.pose==4||outer.pose==5||outer.pose==6||outer.pose==7||outer.pose==8||outer.pose==9||outer.pose==10||outer.pose==11||outer.pose==12) {
                      } else {
                            outer.pose = 2;
                        }
                    }
                    break;
                case DOWN:
                    if (outer.checkPause == false) {
                    }
                    break;
                case FIRE:
                    // FIRE acts only in pose 11, where it ends the level dance and shows the new
                    // level label, and in pose 12, where it leaves the game through End.
                    if (outer.checkPause == false&&outer.pose!=0&&outer.pose!=1&&outer.pose!=3&&outer.pose!=4&&outer.pose!=5&&outer.pose!=6&&outer.pose!=7&&outer.pose!=8&&outer.pose!=9&&outer.pose!=10&&outer.pose!=2&&outer.pose!=12) {
                       outer.startlevel=1;
                       outer.showlevel=4;
                       outer.levelLabelFrame=0;
                      }
                      if(outer.checkPause==false&&outer.pose==12){
                          outer.End();
                      }
                     break;
                default:
                    // Key -6 opens the in-game menu without changing game state; the intro canvas
                    // takes over and FieldMover then ticks the menu instead of the game.
                    if (keyCode == -6) {
                         if (outer.checkPause ==false) {
                                outer.gamePaint=0;
                                outer.screen=15;
                                outer.selectno=1;
                                outer.next=2;
                                outer.display.setCurrent(outer.intro);
                          }
                    }if (keyCode == -7) {
                        // Key -7 toggles the pause and repaints at once, so the strip appears
                        // without waiting for a tick.
                        outer.checkPause = !outer.checkPause;
                        repaint();
                    }if (keyCode == KEY_NUM7) {
                    // Stomps start only with counter1 at 0, so a walk step or other animation
                    // part-way through its cycle is not cut off.
                    if (outer.checkPause == false && outer.counter1 == 0) {
                        outer.pose = 3;
                    }
                    }if (keyCode == KEY_NUM9) {
                    if (outer.checkPause == false && outer.counter1 == 0) {
                        outer.pose = 4;
                    }
                    }
            }//switch ends
        }//keyPressed ends here

        /**
         * Releasing LEFT or RIGHT stops a walk, setting pose 0 and counter1 0, unless an action
         * pose is playing.
         */
        public void keyReleased(int keyCode) {
                switch (getGameAction(keyCode)) {
                    case UP:
                        if (outer.checkPause == false) {
                        }
                        break;
                    case LEFT:
                        if (outer.checkPause == false && (outer.dance == 0||outer.dance==2)) {
                            if (outer.pose == 3 || outer.pose == 4||outer.pose==5||outer.pose==6||outer.pose==7||outer.pose==8||outer.pose==9||outer.pose==10||outer.pose==11||outer.pose==12) {
                        } else {
                                outer.pose = 0;
                                outer.counter1 = 0;
                            }
                        }
                        break;
                    case RIGHT:
                        if (outer.checkPause == false && (outer.dance == 0||outer.dance==2)) {
                            if (outer.pose == 3 || outer.pose == 4||outer.pose==5||outer.pose==6||outer.pose==7||outer.pose==8||outer.pose==9||outer.pose==10||outer.pose==11||outer.pose==12) {
                            } else {
                                outer.pose = 0;
                                outer.counter1 = 0;
                            }
                        }
                        break;

                    case DOWN:
                        if (outer.checkPause == false) {
                        }
                        break;
                }//switch end
        }//keyReleased ends here
    }//GameCanvas class ends here


    /**
     * TimerTask run on the Timer's own thread every 80 ms. It dispatches on screen: 10 drives the
     * game, 12 the online-score form, 11 the upload form and every other value the menu canvas.
     * Key events and paint run on the UI thread, and both sides meet in the shared fields.
     */
    static class FieldMover extends TimerTask {
        private final OneEyedMonster_N7650 outer;
        FieldMover(OneEyedMonster_N7650 outer) {
            this.outer=outer;
        }
        public void run() {
          if(outer.screen==10){
            outer.gameCanvas.scroll();
          }else if(this.outer.screen==12){
              outer.shwScr.scroll();
          }else if(this.outer.screen==11){
              outer.subPts.scroll();
          }else{
            outer.intro.scroll();
          }
        }
    }
    /**
     * Name-entry form shown after a game when the score is to be kept. OK with a non-empty name
     * stores the score in slot 5, sorts, saves the packed table and then opens the upload form or
     * returns to the menu; Cancel returns to the menu without saving.
     */
    static class Entername extends Form implements CommandListener{
    private Command cmCancel,cmOK;
    private final OneEyedMonster_N7650 outer;

        Entername(OneEyedMonster_N7650 mid){
          super("Enter Your Name");
          this.outer=mid;

        cmOK = new Command("OK", Command.SCREEN, 1);
        cmCancel = new Command("Cancel", Command.CANCEL, 1);
        // Up to 7 characters of any kind, published through outer.name.
        outer.name = new TextField("Your name:", "", 7, TextField.ANY);
        this.addCommand(cmOK);
        this.addCommand(cmCancel);
        this.append(outer.name);
        this.setCommandListener(this);
    }

    public void commandAction(Command c, Displayable s) {
        if (c == cmOK) {
            // An empty name leaves the form open and does nothing.
            if (outer.name.getString().length() != 0) {
                outer.playerName=outer.name.getString();
                // The new entry goes into slot 5 and Sorting moves it up by score; if it is not
                // above the others it stays in slot 5, which the next game overwrites.
                outer.scr[5] = outer.score;
                outer.str[5] = outer.playerName;
                outer.Sorting();
                // Packs the six slots in the format restartGame parses. Example: default names
                // with zero scores and a new score 120 for "P1" sort to P1 first, giving
                // P1@120/A*0~B^0(C)0!D#0%E&0.
                outer.store = outer.str[0] + "@" + outer.scr[0] + "/" + outer.str[1] + "*" + outer.scr[1] + "~"
                               + outer.str[2] + "^" + outer.scr[2] + "(" + outer.str[3] + ")" + outer.scr[3] + "!"+ outer.str[4] + "#" + outer.scr[4] +
                               "%" + outer.str[5] + "&" + outer.scr[5];
                SaveGame.saveGame(outer.store);
                System.out.println("store "+outer.store);
                outer.game1=0;
                outer.gameend=1;
                outer.game=0;
                // yes comes from the prompt: FIRE there asked for an upload, key -7 did not. The
                // upload form waits for its OK before sending.
                if(outer.yes){
                    outer.screen=11;
                    outer.subPts=new SubmitPoints(outer);
                    outer.subPts.setData(outer.score, outer.playerName);
                    outer.display.setCurrent(outer.subPts); 
                }else{
                  outer.screen=2; 
                  outer.gameend=1;
                  outer.game=0;
                  outer.display.setCurrent(outer.intro);
                }
            }
        }else if(c==cmCancel){
          outer.screen=2;
          outer.gameend=1;
          outer.game=0;
          outer.display.setCurrent(outer.intro);
        }
      }
    }
    /**
     * Online top-ten form. scroll counts ticks from cnt = 1: on the first it shows a wait line, on
     * the tenth it fetches the table over HTTP and lists it, and formatScore then sets cnt to 0 to
     * stop. A failed fetch shows an alert and returns to the menu; Back also returns and empties
     * the form.
     */
    static class ShowScore extends Form implements CommandListener{
     private String[][] score;
     private String str;
     private Command cmBack;
     private Alert altErr;
     int cnt;
     private final OneEyedMonster_N7650 outer;
     /**
      * TOP is sent to the server as the row count and is also the tick on which scroll fetches;
      * the parse table has ROW + 1 rows of COL fields, name and score.
      */
     public static final int TOP=10;
     public static final int ROW = TOP;
     public static final int COL = 2;
  
     ShowScore(OneEyedMonster_N7650 mid){
      super("Hall of fame");
      this.outer=mid;
      cmBack=new Command("Back",Command.BACK,1);
      altErr=new Alert("Connection Error");
      altErr.setString("Couldn't retirve data from the server.");
      altErr.setType(AlertType.ERROR);
      altErr.setTimeout(3000);
      this.setCommandListener(this);
    }
     /**
      * Each tick only advances cnt once it has been started, so a ShowScore with cnt 0 stays idle.
      */
     public void scroll(){
        if(cnt==ROW)
            getScore();
         if(cnt==1){
               this.append("Please wait while retrieving online scores...");
         }
            if (cnt>0)
            cnt ++;
    }
    /**
     * Blocks the Timer thread for the whole request, so no tick runs until it returns.
     */
    public void getScore(){
    HttpConnection connection = null;
    DataInputStream inputStream = null;
    try{
        score=null;
        // A fresh table and text buffer for each fetch, so a second fetch does not mix with the
        // first.
        score=new String[ROW+1][COL];
        str = "";
        // The base address is read from the Score-Server application property; game, series and
        // top are fixed query parameters.
        connection = (HttpConnection)Connector.open(outer.getAppProperty("Score-Server")+"/wapsite/ShowScore.asp?game=OneEyedMonster_N7650&series=60&top="+TOP);
        inputStream = connection.openDataInputStream();
        connection.getType();
        // getLength returns -1 when the server sends no length, which selects the read-until-end
        // branch below.
        int length = (int)connection.getLength();
        connection.getResponseCode();
        // When the length is known it is read fully into one buffer. Otherwise bytes are read until
        // end of stream. Each byte is cast straight to a char, with no charset decoding.
        if(length > 0 ){
            byte[] buf = new byte[length];
            inputStream.readFully(buf);
            for(int i = 0 ; i < buf.length; i++ )
                str += (char)buf[i];
        }
        else{
            int ch;
            while(( ch = inputStream.read())!= -1)
                str += ( char )ch;
        }
        formatScore();
    }catch ( Exception e){
      // On any failure the menu screen is set, the error alert shows for 3000 ms before the intro
      // canvas, and the form is emptied.
      outer.screen = 2;
      outer.display.setCurrent(altErr,outer.intro);
      while(this.size()>0)
         this.delete(this.size()-1);
      e.printStackTrace();
    }finally{
      try{
        if(inputStream!=null)
            inputStream.close();
        if(connection!=null)
            connection.close();
      }catch(Exception e){
      }
    }
  }
  /**
   * Splits the reply into rows of name and score. Fields are separated by "~~", and a separator
   * after a score starts the next row. Example: A~~50~~B~~40 gives rows {A, 50} and {B, 40}. Any
   * exception stops the work and is dropped, and Back is added in every case.
   */
  private void formatScore(){
   try{
     // Removes the wait line added at cnt 1; on an empty form this throws and the whole listing is
     // skipped.
     this.delete(0);
      int i, j, x = 0, y = 0;
            score[x][y] = "";
            // A single '~' is kept as text; a '~' as the last character makes charAt(i + 1) throw,
            // which ends parsing.
            for(i=0; i<str.length();i++)
                 if(str.charAt(i)=='~' && str.charAt(i+1)=='~'){
                   if (y == 1){
                       x++;
                       y = 0;
                   }
                   else{
                       y++;
                   }
                   score[x][y] = "";
                   i++;
                 }
                else
                   score[x][y] += str.charAt(i);
            try{
                while(this.size()>0)
                  this.delete(this.size()-1);
                  }catch(Exception e){
             } //Delete previous screen..
            this.append("Top "+TOP+" scores\n");
            for(j=0; j< ROW; j++){
                // Rows never filled stay null, so the loop stops with an exception at the first of
                // them, after the filled rows have been listed; rows with an empty name or the
                // text "null" are skipped.
                if(score[j][0].length() != 0 && !score[j][0].equals("null")){ //Display if there is something
                        this.append(""+(j+1)+". "+score[j][0]+" - "+score[j][1]+"\n");
                    }
                  // cnt = 0 stops scroll from counting, so the fetch is not repeated.
                  cnt=0;
            } 
   }catch(Exception e){}
    this.addCommand(cmBack);
  }

    /**
     * Back returns to the menu, empties the form and removes its command.
     */
    public void commandAction(Command c, Displayable s) {
     if(c==cmBack){
         outer.screen=2;
         outer.display.setCurrent(outer.intro);
         while(this.size()>0)
           this.delete(this.size()-1);
         this.removeCommand(cmBack);
     }
    }
  }
    /**
     * Upload form for one score. setData fills it and adds OK; OK starts a countdown in scroll,
     * and on the ninth tick after it subPoints sends the name and score as an HTTP GET. Success
     * returns to the menu; failure shows a message and offers Try Again, which restarts the
     * countdown. Cancel closes any connection and returns to the menu.
     */
    static class SubmitPoints extends Form implements CommandListener{  
    private Command cmCancel, cmOK,cmTry;
    private TextField txtName;
    private String strName;
    /**
     * checkSub counts OK or Try Again presses since the last reset; only the first starts a
     * countdown, so repeated presses do not queue extra uploads.
     */
    private int points,checkSub;
    public int cnt;
    HttpConnection conn;
    private final OneEyedMonster_N7650 outer;

        SubmitPoints(OneEyedMonster_N7650 mid) {
            super("Submit Points");
            this.outer=mid;
            cmOK = new Command("OK", Command.SCREEN, 1);
            cmTry = new Command("Try Again", Command.SCREEN, 1);
            cmCancel = new Command("Cancel", Command.CANCEL, 1);
            this.addCommand(cmCancel);
            this.setCommandListener(this);
        }
    
        public void scroll() {
        if (cnt > 0) {
            cnt++;
         }
        // cnt keeps counting past 10, so the upload runs once per countdown; OK or Try Again must
        // set cnt back to 1 for another. Starting at 1, cnt reaches 10 on the ninth tick.
        if (cnt == 10) {
           this.subPoints();
        }
    }

    // Percent-encodes the name so it cannot add or alter query parameters.
    private static String encodeName(String s) throws java.io.UnsupportedEncodingException {
        String hex = "0123456789ABCDEF";
        StringBuffer sb = new StringBuffer();
        byte[] bytes = s.getBytes("UTF-8");
        for (int i = 0; i < bytes.length; i++) {
            int c = bytes[i] & 0xFF;
            // Letters, digits, '_', '-' and '.' pass through and every other UTF-8 byte becomes
            // %XY. Example: "A&B" becomes "A%26B", since the byte 0x26 gives hex digits 2 from c
            // >> 4 and 6 from c & 15.
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.') {
                sb.append((char) c);
            } else {
                sb.append('%').append(hex.charAt(c >> 4)).append(hex.charAt(c & 15));
            }
        }
        return sb.toString();
    }

    public void subPoints() {
          try {
                // Spaces become '_' before encoding, so they reach the server as underscores. Runs
                // on the Timer thread and holds up ticks until the server answers or the call
                // fails.
                conn = (HttpConnection) Connector.open(outer.getAppProperty("Score-Server")+"/wapsite/SubmitScore.asp?game=OneEyedMonster_N7650&name=" + encodeName(strName.replace(' ', '_')) + "&score=" + points + "&series=60");
                // getResponseCode takes the connection out of its setup state, which sends the
                // request, and throws when no server answers. The reply body is not read.
                conn.getResponseCode();
                conn.close();
                conn = null;
                while (this.size() > 0) {
                  this.delete(this.size() - 1);
                }
                 this.removeCommand(cmOK);
                 this.removeCommand(cmTry);
                 outer.screen = 2;
                 outer.display.setCurrent(outer.intro);
        } catch (Exception e) {
            // Failure swaps OK for Try Again, replaces the form content with one failure line and
            // resets checkSub so the next press is accepted.
            this.removeCommand(cmOK);
            this.addCommand(cmTry);
            while (this.size() >= 1) {
              this.delete(this.size() - 1);
            }
            checkSub = 0;
           this.append("Connection Failed\n");
           if (conn != null) {
              try {
                conn.close();
              } catch (Exception e1) {
              }
                conn = null;
            }
        }
    }
    
    /**
     * Cancel closes any connection still held, empties the form and returns to the menu; with
     * screen 2, FieldMover stops ticking this form.
     */
    public void commandAction(Command c,Displayable s) {
        if (c == cmCancel) {
             if (conn != null) {
              try {
                conn.close();
              } catch (Exception ex) {
              }
              conn = null;
            }
            while (this.size() > 0) {
                this.delete(this.size() - 1);
            }
            this.removeCommand(cmOK);
            this.removeCommand(cmTry);
            outer.screen = 2;
            outer.display.setCurrent(outer.intro);
            checkSub = 0;
        } else{
            if (c == cmOK) {
                checkSub++;
                if (checkSub == 1) {
                    cnt=1;
                    this.append("Submiting your score please wait...");
                }
            }else if(c == cmTry){
                checkSub++;
                if (checkSub == 1) {
                    cnt=1;
                    // Try Again keeps the first item, the failure line, and adds the wait line
                    // below it.
                    while (this.size() > 1) {
                        this.delete(this.size() - 1);
                    }
                    this.append("Submiting your score please wait...");
                }
            }
        }    
    }
    /**
     * Must run once after construction: it resets the counters, copies the name, shows name and
     * score, and adds OK, without which no upload can start.
     */
    public void setData(int points,String pname) {
        this.points = points;
        this.cnt=0;
        this.checkSub=0;
        this.strName=new String(pname);
        this.append("Name " + pname + "\n" + "Score " + points + "\n");
        this.addCommand(cmOK);
    }
     /**
      * Returns the score given to setData.
      */
     public int getData() {
        return points;
    }
  }
}//midlet class ends here
