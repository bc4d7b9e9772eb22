/*
 * Drives a game's top-level flow as a set of numbered scenes (0 splash, 1 loading, 2 menu, 7, 8
 * in-game, 9, 10), each with its own enter, exit, update and paint routine. The engine calls
 * update once per frame and render to draw. update swaps scenes when the requested mode differs
 * from selectedIndex, then dispatches by scene. Almost all state is static and shared across
 * scenes: initStep is reused as both the splash countdown and the loading progress. The digitFont
 * and backgroundImages slots are filled on entering a scene and nulled on leaving it. Story
 * scripts use a two-call pattern: showText starts a scroll, then later calls poll advanceText
 * until drawText clears dirty.
 */
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public final class GameMenu extends GameCanvasBase implements CommandListener, PlayerListener {

    public static boolean actionLocked = false;

    /**
     * Index of the scene currently running; -1 until the first update, so scene 0 is always
     * entered on the first frame.
     */
    public static byte selectedIndex = -1;
    /**
     * Scene requested by setNextScene; update compares it with selectedIndex and performs the
     * switch on the next frame.
     */
    public static byte mode = 0;
    public static int frameCount = 0;
    /**
     * True while a scene switch is in progress; render draws nothing then, so a half-loaded scene
     * is never painted.
     */
    public static boolean active = true;

    /**
     * Shared image slots: 0 holds the splash logo, 10 a three-cell spinner sheet, 11 the softkey
     * icon sheet and 25 the cached character portrait.
     */
    public static Image[] digitFont = new Image[31];
    public static Image[] backgroundImages = new Image[6];
    public static Image background = null;
    /**
     * Splash countdown in scene 0 and step counter in scene 1; drawLoading also reads it as bar
     * progress.
     */
    public static int initStep = 0;

    public static GameMenu instance = null;
    /**
     * Set to 0 by several day-change scripts; updateKeys picks scene 1 or 0 only while it equals
     * 1.
     */
    public static byte storyStep = 0;
    /**
     * charIndex of the portrait now held in digitFont[25], so drawHeadBar reloads the image only
     * when the speaker changes.
     */
    public static byte headIndex = -1;
    /**
     * True while a runScript text is scrolling; the next runScript call then polls instead of
     * restarting the text.
     */
    public static boolean paused = false;
    /**
     * Scroll position in pixels of the current script text; advanceText raises it and drawText
     * reads it.
     */
    public static int counter = 0;
    /**
     * True while script text is still on screen; drawText clears it once the last line has
     * scrolled past the top.
     */
    public static boolean dirty = false;

    public static byte loadState = 0;
    public static int menuIndex = 0;
    public static int menuCursor = 0;
    public static int menuFocus = 0;
    public static boolean gameOver = false;
    public static short animFrame = 0;
    public static short cameraY = 0;
    public static short cameraZoom = 0;

    public static final int[] cheatKeys = {1, 2, 1, 2, 4, 4, 8, 8};
    public static int cheatIndex = 0;

    public static short level = 1;
    public static int score = 0;
    public static int nextLevelExp = 1;
    public static short energy = 0;
    public static short fleeRate = 1;
    public static int bonusScore = 0;
    public static short attributePoints = 0;
    public static short maxHp = 10;
    public static short attack = 8;
    public static short baseAgility = 3;
    public static short attackBonus = 0;
    public static short attack2 = 0;
    public static short attackRating = 0;
    public static short agility = 0;
    public static short dodgeRate = 0;
    public static short critChance = 20;
    public static short critBonus = 100;
    public static short bonusHeal = 0;
    public static short endingFlag = 0;
    public static short bonusMp = 0;
    public static short currentIndex = 1;
    public static short clearUnused = 0;
    public static CardDeck deck = new CardDeck(30, GameStrings.defaultTextSpeed);
    public static int[][] bagSlots = new int[30][4];
    public static int[][] equipSlots = new int[5][4];
    public static int[] keyPressTimes = new int[4];
    public static int[] cursorBuffer = new int[4];
    public static int currentTrackIdx = -1;
    public static int[][] actionQueue = new int[2][2];
    public static byte currentMenu = 0;
    public static DialogBox dialog = null;
    public static boolean cutscene = false;
    public static Image cursorImage = null;
    public byte fadeLevel = -1;
    public static int messageTimer = -1;
    public static byte fontSize = 0;
    public static int elapsedSeconds = 0;

    public static int panelAnimState = 1;

    public static int lastScore = 0;

    public static byte comboCount = 0;

    public static byte comboPhase = 0;

    public static byte autoSave2 = 0;
    public static String[] menuItems = null;
    public static short saveIndex = 0;
    public static boolean moreBelow = false;
    public static boolean moreAbove = false;
    public static boolean resumePending = false;

    public static VolumeControl volumeControl = null;
    public static int volumeLevel = 50;

    public static String[] soundNames;
    public static int activeSoundIdx = -1;
    public static int pausedSoundIdx = -1;
    public static Player[] players;

    String inputText;
    TextBox nameBox;

    public static int netState = -1;

    public static int overlayCount = 0;
    public static int overlayTarget = -1;

    public static String[] serviceCodesA = new String[]
            {"SMS_NUMBER_1", "SMS_NUMBER_2",};

    public static String[] serviceCodesB = new String[]
            {"SMS_CODE_1", "SMS_CODE_2",};

    public static long lastTimeA = 0;
    public static long lastTimeB = 0;

    public static byte keyStateA = 0;
    public static byte keyStateB = 0;

    public static byte cheatFlags = 0;

    public static boolean quitRequested = false;

    public static boolean helpShown = false;

    public static boolean autoSave = false;

    public static boolean debugMode = false;

    /**
     * Sets instance first so code reached from initGame and later can find this canvas.
     * initPlatform runs on touch devices before ImageLoader.init and on keypad-only devices after
     * it.
     */
    public GameMenu(XMessage message) {
        super(message);
        instance = this;
        setFullScreenMode(true);
        initGame();
        if (Draw.isTouchDevice()) {
            initPlatform();
        }

        ImageLoader.init();
        if (Draw.isKeypadOnly()) {
            initPlatform();
        }
    }

    /**
     * Fixes a 240x320 logical screen with no top inset and loads the engine's setup table. It then
     * probes for Nokia DirectGraphics by class name; if the class is absent, the exception is
     * ignored and hasDirectGraphics keeps its prior value.
     */
    private void initGame() {
        Screen.width = 240;
        Screen.height = 320;
        Screen.offsetX = -6;
        Screen.offsetY = -7;
        mirroredSoftkeys = true;
        GameEngine.attach(this);
        Screen.setScreenFlags(16);
        Screen.topInset = 0;
        Screen.setSize(Screen.width, Screen.height - Screen.topInset);
        Screen.fullscreen = true;
        GameCanvasBase.setFontSize(12);
        Screen.imageExt = ".png";
        Screen.cacheImages = true;
        GameEngine.fastScroll = false;
        GameEngine.fullRedraw = true;
        Screen.fastPaint = false;
        GameEngine.loadTable(new byte[]{-1, -1, 5, 0, 0, 0, 0, 0, -1, -1, 5, 1, 0, 0, 0, 0, -1, -1, 5, 2, 0, 0, 0, 0, -1, -1, 5, 3, 0, 0, 0, 0, -1, -1, 5, 4, 0, 0, 0, 0, -1, -1, 5, 5, 0, 0, 0, 0, -1, -1, 5, 6, 0, 0, 0, 0, -1, -1, 5, 7, 0, 0, 0, 0});
        // One visited flag per pair of entries in mapLevelRequirements; an array of 10 entries
        // gives 5 flags.
        GameStrings.visitedFlags = new boolean[GameStrings.mapLevelRequirements.length / 2];
        try {
            Class clazz = Class.forName("com.nokia.mid.ui.DirectGraphics");
            if (clazz != null) Screen.hasDirectGraphics = true;
        } catch (Exception ex) {
        }
    }

    /**
     * After the base handling, does nothing more while a network send is running. Inside scene 8
     * with currentMenu 0 it opens dialog 13. repaint followed by serviceRepaints forces that frame
     * to be drawn at once rather than later.
     */
    public final void hideNotify() {
        super.hideNotify();
        onHidden();
        if (netState != -1) return;
        if (selectedIndex == 8 && currentMenu == 0) {
            setPhase((byte) 1);
            dialog.show((byte) 13);
        }
        repaint();
        serviceRepaints();
    }

    /**
     * Restarts sound 0 only when the menu scene (2) is showing and resumePending is set.
     */
    public final void showNotify() {
        super.showNotify();
        if (selectedIndex == 2 && resumePending) {
            playSound(0, true);
        }
    }

    public final void tick() {
        onTick();
    }

    /**
     * Does nothing while the base canvas is busy; a network send takes over the whole frame. On a
     * scene change the old scene's exitScene runs before selectedIndex moves, so each scene
     * releases only what it loaded. System.gc between them frees those images before the new scene
     * loads its own. frameCount counts frames within the current scene, since enterScene resets
     * it.
     */
    public final void update() {
        if (GameCanvasBase.busy) return;
        if (netState != -1) {
            updateSend();
            return;
        }
        if (mode != selectedIndex) {
            active = true;
            exitScene();
            System.gc();
            selectedIndex = mode;
            enterScene();
            finishLoad();
            active = false;
        }
        frameCount++;
        switch (selectedIndex) {
            case 2:
                updateMenu();
                break;
            case 7:
                stepLoading();
                break;
            case 10:
                advanceCredits();
                break;
            case 8:
                updateGame();
                break;
            case 9:
                pauseIfActive();
                break;
            case 0:
                updateSplash();
                break;
            case 1:
                updateLoading();
                break;
        }
    }

    /**
     * Draws nothing during a scene switch. While netState is set, only paintMenu is drawn,
     * matching update's use of updateSend.
     */
    public final void render(Graphics g) {
        if (active) return;
        if (netState != -1) {
            paintMenu(g);
            return;
        }
        switch (selectedIndex) {
            case 2:
                paintScreen(g);
                break;
            case 7:
                paintFrame(g);
                break;
            case 10:
                drawCredits(g);
                break;
            case 8:
                paintGame(g);
                break;
            case 9:
                drawGameOver(g);
                break;
            case 0:
                drawSplash(g);
                break;
            case 1:
                drawLoading(g);
                break;
        }
    }

    /**
     * Clears the player's bubble timer and the message timer before restartLevel, so no stale
     * bubble or message carries over.
     */
    public final void restart(boolean restart) {
        Creature player = (Creature) GameEngine.player;
        player.bubbleTimer = -1;
        messageTimer = -1;
        restartLevel(restart);
    }

    /**
     * On maps 1 to 4, 36 and 37 a storyStep of 1 selects engine scene 0; on other maps it selects
     * scene 1. Map 38 calls setMenuOption(8) unless autoSave is set.
     */
    public final void updateKeys() {
        byte scene;
        if (GameEngine.mapId != 1 && GameEngine.mapId != 2
                && GameEngine.mapId != 3 && GameEngine.mapId != 4
                && GameEngine.mapId != 36 && GameEngine.mapId != 37) {
            if (storyStep == 1) {
                scene = storyStep;
                GameEngine.setScene(scene);
            }
        } else if (storyStep == 1) {
            scene = 0;
            GameEngine.setScene(scene);
        }
        if (GameEngine.mapId == 38 && !autoSave)
            setMenuOption(8);
    }

    /**
     * Resets start state and puts the player in state 0 with action 0 before the slide-up begins
     * and phase 7 is set.
     */
    public final void startGame() {
        resetStartState();
        GameEngine.player.setState(0);
        GameEngine.player.chooseAction(0, false);
        beginSlideUp();
        changePhase((byte) 7, 0);
    }

    /**
     * Returns green (0xFF00) for key 76 and -1 for every other key.
     */
    public final int keyColor(int key) {
        if (key == 76) return 0xFF00;
        return -1;
    }

    public final void drawFrame2(Graphics g, int x, int y, int w, int h) {
        drawFramedBox(g, x, y, w, h);
    }

    /**
     * Draws the text once in the shadow colour one pixel down and right, then again in white at
     * the real position, so the shadow shows below and to the right.
     */
    public final void drawShadowedText(Graphics g, String text, int x, int y, int anchor) {
        int shadow = 0x626984;
        int text2 = 0xffffff;
        g.setColor(shadow);
        drawTextLine(g, text, x + 1, y + 1, anchor, false);
        g.setColor(text2);
        drawTextLine(g, text, x, y, anchor, true);
    }

    /**
     * spinnerFrame % 3 picks one of three 15x16 cells laid side by side in digitFont[10]; frame 4
     * gives cell 1, source x 15, drawn in the bottom-right corner.
     */
    public final void drawLoadingIcon(Graphics g) {
        drawImageClipped(g, digitFont[10], Screen.width -15, Screen.height - 16, ((spinnerFrame % 3) * 15), 0, 15, 16);
    }

    /**
     * side 0 puts the portrait at the left edge and the name box to its right; side 1 puts the
     * portrait at the right edge and the name box to its left. y is the bottom of both. A
     * characterIndexMap entry of -1 means no portrait, so only the name box is drawn.
     */
    public final void drawHeadBar(Graphics g, byte side, int y, byte charIndex) {
        g.setClip(0, 0, Screen.width, Screen.height);
        int x = 0;
        if (side == 1) x = Screen.width;
        if (GameStrings.characterIndexMap[charIndex] != -1) {
            if (charIndex != headIndex) {
                digitFont[25] = ImageLoader.load("head_" + GameStrings.characterIndexMap[charIndex] + ".png", false, 0, 0);
                headIndex = charIndex;
            }
            if (digitFont[25] != null) {
                if (side == 0) {
                    g.drawImage(digitFont[25], x, y + 1, Graphics.LEFT | Graphics.BOTTOM);
                    // The frame is drawn around the portrait, whose bottom sits at y+1 because of
                    // the BOTTOM anchor.
                    drawFrame(g, x, y + 1 - digitFont[25].getHeight(), digitFont[25].getWidth(), digitFont[25].getHeight());
                    x += digitFont[25].getWidth();
                } else {
                    x = Screen.width - digitFont[25].getWidth();
                    g.drawImage(digitFont[25], x, y + 1, Graphics.LEFT | Graphics.BOTTOM);
                    drawFrame(g, x, y + 1 - digitFont[25].getHeight(), digitFont[25].getWidth(), digitFont[25].getHeight());
                }
            }
        }
        String name = GameStrings.characterNames[charIndex];
        // Character 0 always shows the name the player chose rather than the table entry.
        if (charIndex == 0) name = GameCanvasBase.playerName;
        int wordWidth = Draw.font.stringWidth(name) + 10;
        // On the right side the name box ends where the portrait begins; with no portrait it ends
        // at the screen edge.
        if (side == 1) x -= wordWidth;
        int cy = y - 20;
        // Net effect: the box shifts 1px left on side 0 and 1px right on side 1, so it overlaps
        // the portrait frame line.
        x -= 1;
        if (side == 1) x += 2;
        g.setClip(0, 0, Screen.width, Screen.height);
        Draw.drawBox(g, x, cy, wordWidth, 20, 0x1863ad);
        drawFrame(g, x - 1, cy - 1, wordWidth + 2, 22);
        g.setClip(0, 0, Screen.width, Screen.height);
        x += 5;
        // Centres the text vertically in the 20px box: with a fontHeight of 14, it sits (20-14)>>1
        // = 3 pixels plus 1 below the top.
        Draw.drawOutlinedText(g, name, x, cy + 1 + ((20 - Draw.fontHeight) >> 1), Graphics.TOP | Graphics.LEFT, 0x583808, 0xffc739, 0);
    }

    /**
     * Draws only when Draw reports its loading state: the label just above mid-screen and two
     * yellow credit lines at the bottom.
     */
    public final void drawLoadingScreen(Graphics g) {
        g.setClip(0, 0, Screen.width, Screen.height);
        g.setColor(0xffffff);
        if (Draw.getState() == Draw.LOADING_STATE) {
            g.drawString("Loading ...", Screen.width >> 1, (Screen.height >> 1) - (Draw.fontAscent + Draw.fontHeight), Graphics.TOP | Graphics.HCENTER);
            g.setColor(0xffff00);
            g.drawString("Translated by:Example Translator", Screen.width >> 1, Screen.height - Draw.fontHeight * 2 - 4, Graphics.TOP | Graphics.HCENTER);
            g.drawString("http://translator.example", Screen.width >> 1, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Runs a story script; returns true once its text has finished scrolling.
     */
    public final boolean runScript(byte id) {
        // Most cases use the same pattern: the first call starts the text and returns false, and
        // each later call returns false until the text has fully scrolled, then true. paused is
        // then false again, so a fresh call would restart the script.
        switch (id) {
            case 7:
                if (!paused) {
                    showText("Fourth day");
                    // Day-change scripts also reset storyStep to 0; the others leave it as is.
                    storyStep = 0;
                    paused = true;
                } else {
                    paused = advanceText();
                    if (!paused) return true;
                    return false;
                }
                break;
            case 3:
                if (!paused) {
                    showText("Third day");
                    storyStep = 0;
                    paused = true;
                } else {
                    paused = advanceText();
                    if (!paused) return true;
                    return false;
                }
                break;
            case 2:
                if (!paused) {
                    showText("The next day");
                    storyStep = 0;
                    paused = true;
                } else {
                    paused = advanceText();
                    if (!paused) return true;
                    return false;
                }
                break;
            case 11:
                if (!paused) {
                    showText("Snow balls to stay in the special sub-villageto stay in the vicinity of hard practice");
                    paused = true;
                } else {
                    paused = advanceText();
                    if (!paused) return true;
                    return false;
                }
                break;
            case 10:
                if (!paused) {
                    showText("The Tata ... ... as Sarinnew retainer, in the palace and Dink werebusy cleaning work, and the devil Wang Yuchun devastated.");
                    paused = true;
                } else {
                    paused = advanceText();
                    if (!paused) return true;
                    return false;
                }
                break;
            case 12:
                if (!paused) {
                    showText("So, A Talie it \u2026");
                    paused = true;
                } else {
                    paused = advanceText();
                    if (!paused) return true;
                    return false;
                }
                break;
            case 9:
                if (!paused) {
                    showText("We have to continue his swordsmanship and life hero, Hanakoor so to be with him. Heroes are waiting tomeet again with the Saleen's it?");
                    paused = true;
                } else {
                    paused = advanceText();
                    if (!paused) return true;
                    return false;
                }
                break;
            case 8:
                if (!paused) {
                    showText("After three months\n");
                    paused = true;
                } else {
                    paused = advanceText();
                    if (!paused) return true;
                    return false;
                }
                break;
            case 0:
                // Script 0 has no text: it counts the day, saves the game and options, and
                // requests scene 10, returning false.
                dayCount++;
                autoSave2 = 5;
                saveGame();
                saveOptions();
                setNextScene((byte) 10);
                break;
            case 1:
                if (!paused) {
                    showText("After dinner");
                    paused = true;
                } else {
                    paused = advanceText();
                    if (!paused) return true;
                    return false;
                }
                break;
            case 4:
                // Script 4 opens dialog 16 and reports done at once, without scrolling text.
                setPhase((byte) 1);
                dialog.show((byte) 16);
                return true;
            case 5:
                if (!paused) {
                    showText("The story of a Devil, is about to begin");
                    paused = true;
                } else {
                    paused = advanceText();
                    if (!paused) return true;
                    return false;
                }
                break;
            case 6:
                if (!paused) {
                    showText("Fifth day");
                    storyStep = 0;
                    paused = true;
                } else {
                    paused = advanceText();
                    if (!paused) return true;
                    return false;
                }
                break;
            default:
                System.out.println("call my script does not define");
        }
        return false;
    }

    /**
     * Resets the scroll to 0 and wraps the text into Draw.textLines at the screen width less 10
     * pixels.
     */
    private static void showText(String text) {
        dirty = true;
        counter = 0;
        Draw.splitLines(text, null, Screen.width - 10);
    }

    /**
     * Advances the scroll by 1 per call, or by 5 while one of the checked keys is held. The
     * softkey flag checked depends on mirroredSoftkeys. Returns dirty, which only drawText clears,
     * so the script finishes on the frame after the text leaves the screen.
     */
    private static boolean advanceText() {
        counter++;
        if (GameCanvasBase.hasKeyFlag(0x100000) || GameCanvasBase.hasKeyFlag(2) || GameCanvasBase.hasKeyFlag(1) || ((mirroredSoftkeys && GameCanvasBase.hasKeyFlag(0x10000)) || (!mirroredSoftkeys && GameCanvasBase.hasKeyFlag(0x20000)))) {
            counter += 4;
        }
        return dirty;
    }

    /**
     * Lines start at baseY and move up by counter pixels, each lineHeight below the last. On a
     * 320px screen top is 10 + (320-160)/2 = 90, and the clip hides anything above it. A line in
     * the band just under top is coloured by fadeColor with fg 0 and bg white, the offset measured
     * from that band's edge. Other lines use fg white and bg 0, with offset equal to the scroll.
     */
    private static void drawText(Graphics graphics) {
        if (!dirty) return;
        graphics.setColor(0);
        graphics.fillRect(0, 0, Screen.width, Screen.height);
        int halfHeight = Screen.height / 2;
        int top = 10 + ((Screen.height - halfHeight) >> 1);
        int lineHeight = Draw.fontHeight + Draw.fontAscent;
        graphics.setClip(0, top, Screen.width, Screen.height - top);
        int baseY = Screen.height - Draw.fontHeight - ((Screen.height - halfHeight) >> 1);
        int scroll = counter;
        for (int line = 0; line < Draw.textLines.length; line++) {
            int fg;
            int bg;
            int offset;
            if (baseY - scroll < top + lineHeight) {
                fg = 0;
                bg = 0xffffff;
                offset = scroll - (baseY - (top + lineHeight));
            } else {
                fg = 0xffffff;
                bg = 0;
                offset = scroll;
            }
            graphics.setColor(Draw.fadeColor(fg, bg, offset, lineHeight));
            graphics.drawString(Draw.textLines[line], Screen.width >> 1, baseY - scroll, Graphics.TOP | Graphics.HCENTER);
            scroll -= lineHeight;
        }
        // Finished once counter exceeds the text height plus the drop from baseY to top, less one
        // line. With 3 lines of 24px and baseY-top of 150, that is counter > 72+150-24 = 198.
        if (counter > Draw.textLines.length * lineHeight + (baseY - top) - lineHeight) {
            dirty = false;
        }
        drawSoftkeys(graphics, 0, -1, GameStrings.audioEnabled);
    }

    /**
     * Shows only the w by h region at (srcX, srcY) of a sprite sheet. Setting the clip and
     * shifting the image by the source offset draws that cell at (x, y). The clip stays set
     * afterwards, so callers reset it before full-screen drawing.
     */
    public static void drawImageClipped(Graphics graphics, Image image, int x, int y, int srcX, int srcY, int w, int h) {
        graphics.setClip(x, y, w, h);
        graphics.drawImage(image, x - srcX, y - srcY, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * With text false, icons from the digitFont[11] sheet are drawn: 10x8 at row 0 for left 0, 9x9
     * at row 8 for rigth 1, and 10x11 at row 17 for left 2. rigth 3 stops after the left-2 icon.
     * With text true, labels come from commonButtons and -1 means no label on that side.
     * mirroredSoftkeys swaps which side each one appears on.
     */
    public static void drawSoftkeys(Graphics graphics, int left, int rigth, boolean text) {
        if (!text) {
            if (left == 2)
                drawImageClipped(graphics, digitFont[11], 0, Screen.height - 11, 0, 17, 10, 11);
            if (rigth == 3)
                return;
            if (mirroredSoftkeys) {
                if (left == 0)
                    drawImageClipped(graphics, digitFont[11], 0, Screen.height - 10, 0, 0, 10, 8);
                if (rigth == 1)
                    drawImageClipped(graphics, digitFont[11], Screen.width - 9, Screen.height - 10, 0, 8, 9, 9);
            } else {
                if (left == 0)
                    drawImageClipped(graphics, digitFont[11], Screen.width - 10, Screen.height - 10, 0, 0, 10, 8);
                if (rigth == 1)
                    drawImageClipped(graphics, digitFont[11], 0, Screen.height - 10, 0, 8, 9, 9);
            }
        } else {
            graphics.setColor(0xffffff);
            if (mirroredSoftkeys) {
                if (left != -1)
                    graphics.drawString(GameStrings.commonButtons[left], 2, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.LEFT);
                if (rigth == -1)
                    return;
                graphics.drawString(GameStrings.commonButtons[rigth], Screen.width - graphics.getFont().stringWidth(GameStrings.commonButtons[rigth]) - 2, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.LEFT);
            } else {
                if (rigth != -1)
                    graphics.drawString(GameStrings.commonButtons[rigth], 2, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.LEFT);
                if (left == -1)
                    return;
                graphics.drawString(GameStrings.commonButtons[left], Screen.width - graphics.getFont().stringWidth(GameStrings.commonButtons[left]) - 2, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    public static final void setNextScene(byte m) {
        mode = m;
    }

    /**
     * Entry hook for the scene now in selectedIndex; it pairs with exitScene for the scene being
     * left.
     */
    private void enterScene() {
        frameCount = 0;
        switch (selectedIndex) {
            case 2:
                loadMenuImages();
                break;
            case 7:
                resetInitStep();
                break;
            case 10:
                loadForeword();
                break;
            case 8:
                showIdleMenu();
                break;
            case 9:
                loadGameOverImage();
                break;
            case 0:
                initSplash();
                break;
            case 1:
                clearMenuImages();
                break;
        }
    }

    private void exitScene() {
        switch (selectedIndex) {
            case 2:
                unloadMenu();
                break;
            case 7:
                break;
            case 10:
                clearForeword();
                break;
            case 8:
                releaseResources();
                break;
            case 1:
                break;
            case 9:
                clearGameOverImage();
                break;
            case 0:
                unloadSplash();
                break;
        }
    }

    /**
     * Sets the default player name and card table, then loads the first logo it finds. cmcc.png
     * gives a countdown of 5 unit periods, sp.png gives 3 and cp.png gives 1. If none load, the
     * countdown is skipped and the prompt is shown at once.
     */
    private static void initSplash() {
        loadState = 0;
        GameCanvasBase.playerName = "Deathscythe";
        initCardTable();
        initStep = GameCanvasBase.unitTicks * 2;
        boolean loaded = true;
        try {
            digitFont[0] = Image.createImage("/cmcc.png");
            initStep = GameCanvasBase.unitTicks * 5;
        } catch (Exception e) {
            loaded = false;
        }
        if (!loaded) {
            try {
                digitFont[0] = Image.createImage("/sp.png");
                initStep = GameCanvasBase.unitTicks * 3;
            } catch (Exception ex) {
                try {
                    digitFont[0] = Image.createImage("/cp.png");
                    initStep = GameCanvasBase.unitTicks * 1;
                } catch (Exception ex2) {
                    loadState = 1;
                }
            }
        }
        loadOptions();
    }

    private static void unloadSplash() {
        digitFont[0] = null;
    }

    /**
     * Counts initStep down once per frame. Crossing 3 units swaps in sp.png and crossing 1 unit
     * swaps in cp.png. Starting at 5 units shows all three logos; starting at 3 units the first
     * decrement already passes that mark, so only cp.png follows. On the prompt, up keeps sound
     * (restoring 50 if it was 0) and down sets volumeLevel to 0; both go to scene 1.
     */
    private static void updateSplash() {
        if (loadState == 0) {
            if (initStep <= 0) {
                loadState = 1;
            } else {
                initStep--;
                if (initStep == GameCanvasBase.unitTicks * 3) {
                    try {
                        digitFont[0] = null;
                        digitFont[0] = Image.createImage("/sp.png");
                        return;
                    } catch (Exception ex1) {
                        return;
                    }
                } else if (initStep == GameCanvasBase.unitTicks * 1) {
                    try {
                        digitFont[0] = null;
                        digitFont[0] = Image.createImage("/cp.png");
                        return;
                    } catch (Exception ex2) {
                        loadState = 1;
                    }
                }
            }
        } else if (loadState == 1) {
            byte next;
            if (GameCanvasBase.isUpKey()) {
                if (volumeLevel == 0) volumeLevel = 50;
                next = 1;
            } else if (GameCanvasBase.isDownKey()) {
                volumeLevel = 0;
                next = 1;
            } else {
                return;
            }
            setNextScene(next);
        }
    }

    private static void drawSplash(Graphics g) {
        g.setClip(0, 0, Screen.width, Screen.height);
        if (loadState == 0) {
            g.setColor(0xffffff);
            g.fillRect(0, 0, Screen.width, Screen.height);
            if (digitFont[0] != null) {
                // The logo is centred, since subtraction binds before the shift: (240 - w) >> 1.
                g.drawImage(digitFont[0], Screen.width - digitFont[0].getWidth() >> 1, Screen.height - digitFont[0].getHeight() >> 1, Graphics.TOP | Graphics.LEFT);
            }
        } else if (loadState == 1) {
            g.setColor(0);
            g.fillRect(0, 0, Screen.width, Screen.height);
            g.setColor(0xffffff);
            g.drawString(GameStrings.dialogMessages[0], Screen.width >> 1, Screen.height - Draw.fontHeight >> 1, Graphics.TOP | Graphics.HCENTER);
            if (mirroredSoftkeys) {
                g.drawString(GameStrings.commonButtons[4], 2, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.LEFT);
                g.drawString(GameStrings.commonButtons[5], Screen.width - Draw.padding - 2, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawString(GameStrings.commonButtons[5], 2, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.LEFT);
                g.drawString(GameStrings.commonButtons[4], Screen.width - Draw.padding - 2, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.LEFT);
            }
            drawSoftkeys(g, 4, 5, true);
        }
    }

    /**
     * Starts the loading counter at 8 so that the first loading step, at 10, runs on the second
     * frame of scene 1.
     */
    private static void clearMenuImages() {
        initStep = 8;
        for (int i = 0; i < backgroundImages.length; i++) {
            backgroundImages[i] = null;
        }
    }

    /**
     * Runs one loading step per matching counter value. Each step adds 9 after the frame's
     * increment, so from 8 the counter goes 9, 10→19, 20→29, 30→39, 40→49, and on 50 the menu
     * scene is requested. That gives one step per frame.
     */
    private void updateLoading() {
        initStep++;
        switch (initStep) {
            case 10:
                if (dialog == null) dialog = new DialogBox(this);
                Screen.loadResource("l9.pro");
                initStep += 9;
                break;
            case 20: // 加载人物资源
                // The 48 Creature objects are filled by loadAnimations before the first level
                // starts and the player is placed.
                Creature[] creatures = new Creature[48];
                for (int i = 0; i < 48; i++) {
                    creatures[i] = new Creature();
                }
                GameEngine.loadAnimations(GameStrings.animationFiles, creatures);
                startFirstLevel();
                clearSlots2();
                clearActionQueue();
                GameEngine.placeActor(GameEngine.player, -1, -1, true);
                initStep += 9;
                break;
            case 30:
                initStep += 9;
                break;
            case 40:
                setSoundNames(GameStrings.soundFiles);
                initStep += 9;
                break;
            case 50:
                setNextScene((byte) 2);
                break;
        }
    }

    /**
     * The bar is 50 equal units wide, each unit being the label width plus 30, divided by 50. If
     * the label is 70px, width is 100 and unit is 2. At initStep 29 the fill is 58 of 100 px, and
     * x = (240-100)>>1 = 70. The outer frame is 30px wider and 40px tall, and starts 30px above
     * the bar.
     */
    private static void drawLoading(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Screen.width, Screen.height);
        int y = Screen.height >> 1;
        g.setColor(0xffffff);
        g.drawString("Loading ...", Screen.width >> 1, y - (Draw.fontAscent + Draw.fontHeight), Graphics.TOP | Graphics.HCENTER);
        int width = Draw.font.stringWidth("Loading ...") + 30;
        int unit = width / 50;
        int filled = initStep * unit;
        int x = (Screen.width - width >> 1) + (width % 50 >> 1);
        g.setColor(0xffffff);
        g.drawRect(x, y, unit * 50, 3);
        g.fillRect(x, y, filled, 3);
        g.drawRect(x - 15, y - 30, unit * 50 + 30, 40);
        drawSoftkeys(g, -1, -1, GameStrings.audioEnabled);
    }

    /**
     * Resets menu navigation, then loads the softkey sheet and six menu images into fixed slots
     * inside a single try. If one load throws, the ones after it stay null and only the stack
     * trace is printed. Sound 0 is started once loading is done.
     */
    private static void loadMenuImages() {
        menuIndex = 0;
        menuCursor = 0;
        menuFocus = 0;
        gameOver = false;
        try {
            digitFont[11] = ImageLoader.load("softkey" + Screen.imageExt, Screen.cacheImages, 0, 0);
            backgroundImages[0] = ImageLoader.load("menu_bg" + Screen.imageExt, Screen.cacheImages, 0, 0);
            backgroundImages[5] = ImageLoader.load("foreword" + Screen.imageExt, Screen.cacheImages, 0, 0);
            backgroundImages[4] = ImageLoader.load("menu_string" + Screen.imageExt, Screen.cacheImages, 0, 0);
            backgroundImages[1] = ImageLoader.load("copyright" + Screen.imageExt, Screen.cacheImages, 0, 0);
            backgroundImages[2] = ImageLoader.load("title_1" + Screen.imageExt, Screen.cacheImages, 0, 0);
            backgroundImages[3] = ImageLoader.load("title_2" + Screen.imageExt, Screen.cacheImages, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        playSound(0, true);
    }

    /**
     * Releases player 0 before dropping the menu images, then asks for garbage collection so their
     * memory is free for the next scene.
     */
    private static void unloadMenu() {
        releasePlayer(0);

        for (int i = 0; i < backgroundImages.length; i++) {
            backgroundImages[i] = null;
        }
        System.gc();
    }
}
