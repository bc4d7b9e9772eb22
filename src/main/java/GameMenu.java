/*
 * Drives a game's top-level flow as a set of numbered scenes (0 splash, 1 loading, 2 menu, 7, 8
 * in-game, 9, 10), each with its own enter, exit, update and paint routine. The engine calls
 * update once per frame and render to draw. update swaps scenes when the requested scene differs
 * from currentScene, then dispatches by scene. Almost all state is static and shared across
 * scenes: initStep is reused as both the splash countdown and the loading progress. The imageTable
 * and menuImages slots are filled on entering a scene and nulled on leaving it. Story
 * scripts use a two-call pattern: startScriptText starts a scroll, then later calls poll advanceScriptText
 * until drawScriptText clears scriptTextShown.
 *
 * Runs the title menu and its sub-screens as a state machine keyed by titleState: updateMenu reads
 * keys and moves between states, and drawMenu paints whatever state the update left. The loading
 * sequence moves initStep forward one stage per call. It loads shared images and animations, then
 * either continues a loaded game or resets a new one, and finally switches scene. Player stats
 * live in static fields that recalcStats rebuilds from level, allocated points, equipment,
 * socketed gems and skill levels. addExperience calls it on level-up, and recalcStats needs
 * GameEngine.player to exist.
 *
 * Manages the player's cards, bag and equipped items, and draws their icons and counts from sprite
 * strips held in the shared image array. Cards live in a CardDeck and are spent through useCard.
 * Items live in bagSlots and equipSlots, which are rows of an id plus three sub-values, with -1
 * marking an empty row. Every move between bag and equipment calls recalcStats, and equipping
 * also refreshes the cached equipment image. resetGame builds a fresh starting state in a fixed
 * order, and resumeSavedGame re-enters an area after a view change, with continueMode choosing the
 * branch.
 *
 * Runs the in-game screen: each frame it advances the world, turns key input into player actions,
 * regenerates health and energy, and paints the world with a status panel and softkeys. While a
 * menu phase is open, a dialog takes over both update and paint. Four skill slots map keys to
 * skill indices, each with a cooldown value, and a two-row queue maps two more keys to deck cards.
 * A skill starts by setting a player action; handleInput then checks that action's phase and stage
 * every frame to spawn effects and hit creatures through hitCreaturesInArea and applyActionEffect. Almost
 * all state is static and shared with GameEngine, GameStrings and the deck.
 *
 * Implements CommandListener (commandAction) and PlayerListener (playerUpdate).
 *
 * Runs the combat arithmetic and the on-screen HUD for fights between the player and creatures.
 * applyActionEffect handles a player hit. It sets the creature's stagger state, gets damage from
 * computeDamage plus skill-level and critical scaling, returns a share as healing, and passes a
 * kill to resolveEncounter for experience and a random drop. resolveMonsterAttack is the reverse path, a
 * creature striking the player: it rolls a dodge, then applyMonsterDamage applies computeDamageTaken damage.
 * All state is in static fields shared with the drawing code, which each frame draws the sliding
 * status panel, skill and item quick slots, combo counter and the timed message queued by
 * setMessage.
 *
 * Draws the menu and overlay pieces of the game: scroll bars, numbers and letters cut from strip
 * images, paged text, a volume meter, and the game-over and credits screens. It also runs
 * background sound and stores options. Glyph drawing clips to one cell and shifts a strip image so
 * that only the wanted glyph shows. For paged text, setText wraps text into pageLines,
 * drawTextPage sets moreAbove and moreBelow, and handleTextScroll reads those flags, so a page
 * must be drawn before scroll keys take effect. setVolume stops every track at zero and resumes
 * the remembered one when the volume rises. Options are kept as a fixed sequence of bytes.
 *
 * Holds the game's player and progress state in static fields, saves and restores it, runs a
 * text-entry dialog, and drives a confirm-then-send overlay that grants rewards. saveGame writes
 * stats, engine position and flags, the player name, the deck and several slot arrays into one
 * byte array stored under the record name "zen", and loadGame reads them back in exactly the same
 * order before recomputing derived values. The overlay is a state machine in netState:
 * setMenuOption arms it, updateSend advances it once per tick, paintMenu draws the current state,
 * and applyOption applies the chosen reward and then saves.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public final class GameMenu extends GameCanvasBase implements CommandListener, PlayerListener {

   /**
    * While true, applyMonsterDamage returns before computing or applying any damage to the player.
    */
    public static boolean invulnerable = false;

    /**
     * Index of the scene currently running; -1 until the first update, so scene 0 is always
     * entered on the first frame.
     */
    public static byte currentScene = -1;
    /**
     * Scene requested by setNextScene; update compares it with currentScene and performs the
     * switch on the next frame.
     */
    public static byte requestedScene = 0;
    public static int sceneFrameCount = 0;
    /**
     * True while a scene switch is in progress; render draws nothing then, so a half-loaded scene
     * is never painted.
     */
    public static boolean sceneSwitching = true;

    /**
     * Thirty-one image slots shared by all drawing here. 0 holds the splash logo, 10 a three-cell
     * spinner sheet, 11 the softkey icon sheet and 25 the cached character portrait; stepLoading
     * fills the other indexes from 1 to 30. Index 3 and 4 are tile strips, 6 is a 5x7 digit strip,
     * 7 is the player overlay in enterGameScene, 12 to 16 are icon strips picked by icon type, and
     * 26 is a single tile. releaseResources clears 1, 2, 3, 10 and 12. A null entry at 21, 22 or
     * 24 just skips the drawing that uses it.
     */
    public static Image[] imageTable = new Image[31];
	/**
	 * drawMenu uses the slots as follows: 0 is the top backdrop, 1 the bottom picture, 2 a sheet
	 * of 11x11 sparkle cells, 3 a 36x44 strip tile, 4 a sheet of 64x16 menu labels with one row
	 * per cursor position, and 5 the picture above the story text.
	 */
    public static Image[] menuImages = new Image[6];
    public static Image gameOverImage = null;
    /**
     * Splash countdown in scene 0 and step counter in scenes 1 and 7; drawLoading also reads it as
     * bar progress. After resetInitStep sets 8, stepLoading needs six calls to finish: 9 matches
     * nothing, 10 loads and jumps to 19, 20 to 29, 30 to 39, 40 to 49, and 50 switches scene.
     */
    public static int initStep = 0;

    public static GameMenu instance = null;
    /**
     * Set to 0 by several day-change scripts; setAreaLight dims the map only while it equals
     * 1.
     */
    public static byte eveningOuting = 0;
    /**
     * charIndex of the portrait now held in imageTable[25], so drawHeadBar reloads the image only
     * when the speaker changes.
     */
    public static byte headIndex = -1;
    /**
     * True while a runScript text is scrolling; the next runScript call then polls instead of
     * restarting the text.
     */
    public static boolean scriptTextRunning = false;
    /**
     * Scroll position in pixels of the current script text; advanceScriptText raises it and drawScriptText
     * reads it.
     */
    public static int scriptScroll = 0;
    /**
     * True while script text is still on screen; drawScriptText clears it once the last line has
     * scrolled past the top.
     */
    public static boolean scriptTextShown = false;

    public static byte splashState = 0;
	/**
	 * State values: 0 is the main list, 1 and 3 are scrolling text pages, 2 is volume, 4 is the
	 * new-game dialog, 5 is a message over the main list, 6 is the scrolling story, 7 is a dialog,
	 * and 10 is another text page.
	 */
    public static int titleState = 0;
	/**
	 * Kept in 0..5 by wraparound in state 0 and used as the row of the label sheet.
	 */
    public static int menuCursor = 0;
	/**
	 * In state 4 it picks between the choice dialog (0) and name entry (1); in state 6 it is the
	 * story's scroll offset in pixels, and in scene 10 the credits' scroll offset.
	 */
    public static int menuFocus = 0;
    public static boolean savedGameLoaded = false;
	/**
	 * The sparkle cycle lasts five ticks (0, 2, 3, 4, then reset to 0), and sparkleX and sparkleY
	 * are the x and y passed to drawImageClipped for it.
	 */
    public static short sparkleTick = 0;
    public static short sparkleX = 0;
    public static short sparkleY = 0;

	// key sequence that unlocks the cheat on the title menu
    public static final int[] cheatKeys = {1, 2, 1, 2, 4, 4, 8, 8};
	/**
	 * Position reached in cheatKeys; a key that does not match resets it to 0, and that key is not
	 * counted as a new start, so 1,2,1,1 leaves it at 0.
	 */
    public static int cheatIndex = 0;

    public static short level = 1;
    public static int currentExp = 0;
    /**
     * computeNextExp replaces this value: 100 at level 1, 200 at level 2, 400 at level 3. It is the
     * divisor of the experience bar in drawStatusPanel, so it must stay non-zero.
     */
    public static int nextLevelExp = 1;
  /**
   * Current energy; skills spend it and periodic regeneration refills it, capped at maxEnergy.
   */
    public static short energy = 0;
    /**
     * Energy's ceiling, rebuilt by recalcStats: addExperience and fullRestore refill energy to it,
     * and regeneration in updateGame clamps energy to it. It is also the divisor of the energy bar
     * width, so it must stay non-zero.
     */
    public static short maxEnergy = 1;
    public static int playerGold = 0;
    public static short attributePoints = 0;
	/**
	 * baseForce, baseConstitution, baseAgility and baseTechnique are inputs that recalcStats reads: baseForce feeds
	 * totalAttack; baseConstitution feeds totalDefense and adds 20 life each; baseAgility feeds agility;
	 * baseTechnique feeds both crit fields.
	 */
    public static short baseForce = 10;
    public static short baseConstitution = 8;
    public static short baseAgility = 3;
    public static short baseTechnique = 0;
	/**
	 * Derived fields from here through lifeStealPercent, except skillPoints, are overwritten on
	 * every recalcStats call.
	 */
    public static short totalAttack = 0;
    public static short totalDefense = 0;
    public static short agility = 0;
    public static short dodgeRate = 0;
   /**
    * Compared as critChance / 10 against a 1-based roll, so the default 20 gives a threshold of 2.
    */
    public static short critChance = 20;
   /**
    * Percentage added to a critical hit; 100 doubles it.
    */
    public static short critBonus = 100;
   /**
    * Percent bonus on experience from each kill.
    */
    public static short expBonus = 0;
    public static short skillPoints = 0;
   /**
    * Percent of damage dealt that applyActionEffect gives back to the player's hp.
    */
    public static short lifeStealPercent = 0;
    /**
     * Written and read back as a single byte in the stored options.
     */
    public static short playthroughCount = 1;
    public static short clearUnused = 0;
    /**
     * Holds the player's cards: 30 slots, of which the first GameStrings.propsBagSize are usable.
     * resetGame and loadGame set the usable count from GameStrings.propsBagSize again. saveGame
     * stores its byte form behind an int length, loadGame rebuilds it, and the reward branches in
     * applyOption add ids to it.
     */
    public static CardDeck deck = new CardDeck(30, GameStrings.propsBagSize);
    /**
     * Thirty bag rows of [id, three sub-values]. Column 0 being -1 means the row is empty, and
     * every column is copied or cleared together. The save keeps column 0 as a short and columns 1
     * to 3 as single bytes, so only values within those ranges survive a save and load.
     */
    public static int[][] bagSlots = new int[30][4];
    /**
     * Five equipment rows laid out like bagSlots and indexed by Screen.equipSlot of the item, so
     * only one item of each icon type can be equipped. Column 0 holds an equipment id or -1 for
     * empty, and columns 1 to 3 hold socketed gem ids or -1. Stored in the same
     * short-plus-three-bytes layout as bagSlots.
     */
    public static int[][] equipSlots = new int[5][4];
    /**
     * Skill id bound to each of the four skill slots, or -1 for an empty slot. Saved pairwise with
     * skillCooldowns: the save loop indexes both arrays by this array's length, so skillCooldowns
     * must be at least as long. Entries here are stored as bytes.
     */
    public static int[] skillSlots = new int[4];
    /**
     * Per-slot cooldown frame counter for skillSlots; -1 means ready. activateSlot fires a slot
     * only when this is -1 and sets it to 0 after use; any other value blocks the slot, and values
     * above zero also show message 5. Stored as shorts, interleaved with skillSlots in the save.
     */
    public static int[] skillCooldowns = new int[4];
  /**
   * Slot most recently passed to activateSlot; action 21 uses it to pick which key must stay held.
   */
    public static int lastSkillSlot = -1;
    /**
     * Two rows of {item id, stack count}; an empty row is {-1, 0}. The row number is the key index
     * used by useQuickItem. Only column 0 of each row is written to and read from the save; column
     * 1 is not persisted.
     */
    public static int[][] quickItems = new int[2][2];
  /**
   * Zero means normal play; any other value hands update and paint to the dialog.
   */
    public static byte currentMenu = 0;
    public static DialogBox dialog = null;
    public static boolean flashScreen = false;
    public static Image minimapImage = null;
  /**
   * Last facing direction applied while walking, so a held direction re-faces the player only when
   * it changes.
   */
    public byte lastWalkFacing = -1;
   /**
    * Frame counter for the message box: -1 hides it, setMessage restarts it at 0.
    */
    public static int messageTimer = -1;
    public static byte messageKind = 0;
    public static int messageValue = 0;

   /**
    * 0 hidden, 1 shown, 2 sliding in, 3 sliding out; panelAnimFrame is the frame counter for states 2
    * and 3 and -1 when idle.
    */
    public static int panelAnimState = 0;

    public static int panelAnimFrame = -1;

    public static byte comboCount = 0;

    public static byte comboPhase = 0;

    /**
     * Picks the branch in resumeSavedGame. Only 0 and 5 change anything, and 5 resets it to 0 before
     * saving.
     */
    public static byte continueMode = 0;
    /**
     * Wrapped lines of the current text page, set by setText; pageTopLine is the first line shown.
     */
    public static String[] pageLines = null;
    public static short pageTopLine = 0;
    /**
     * Set by drawTextPage and read by handleTextScroll: whether lines exist below or above the
     * visible page.
     */
    public static boolean moreBelow = false;
    public static boolean moreAbove = false;
    /**
     * Set by playSound; when true, playerUpdate restarts the track after it reaches its end.
     */
    public static boolean loopTrack = false;

    public static VolumeControl volumeControl = null;
    /**
     * Kept in 0..100 by handleVolumeInput and setVolume; zero means muted and stops playback.
     */
    public static int volumeLevel = 50;

    public static String[] soundNames;
    /**
     * Index of the track last started, or -1; pausedSoundIdx holds a track to restart once the
     * volume is above zero.
     */
    public static int activeSoundIdx = -1;
    public static int pausedSoundIdx = -1;
    public static Player[] players;

    /**
     * Set to null when a TextBox opens and filled in by commandAction. Read in state 4 while
     * menuFocus is 1; while it is null the name step waits. An empty string means the user
     * cancelled or numeric input failed to parse.
     */
    String inputText;          // text from TextBox
    TextBox nameBox;           // the text input widget

    /**
     * Overlay state: -1 idle, 0 waiting for confirm or cancel, 1 about to send, 2 sent, 3 showing
     * the result, 4 send failed and offering a retry.
     */
    public static int netState = -1;

    /**
     * Ticks since the last overlay state change. Every transition resets it to 0.
     */
    public static int overlayCount = 0;
    /**
     * Index of the chosen option. It indexes serviceDescriptions and serviceResults and selects the
     * branch in applyOption. It is -1 when no option is pending.
     */
    public static int overlayTarget = -1;

    /**
     * Parallel to serviceCodesB and indexed by the same rotating cheatFlags value. Entries here
     * are the second argument to Draw.sendMessage.
     */
    public static String[] serviceCodesA = {"5550101", "5550102"};

    /**
     * Entries here are the first argument to Draw.sendMessage. The rotation wraps on this array's
     * length, so serviceCodesA must be at least as long.
     */
    public static String[] serviceCodesB = {
            "YOUR_SMS_CODE_1", "YOUR_SMS_CODE_2"};

    public static long lastTimeA = 0;
    public static long lastTimeB = 0;

    /**
     * Incremented once for each successful send. keyStateB is reset to 0 after each attempt, which
     * keeps the send loop to one pass.
     */
    public static byte keyStateA = 0;
    public static byte keyStateB = 0;

    /**
     * Rotating index into both service code arrays, advanced after every send attempt.
     */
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
        Screen.leftSoftKey = -6;
        Screen.rightSoftKey = -7;
        mirroredSoftkeys = true;
        GameEngine.attach(this);
        Screen.setScreenFlags(16);
        Screen.topInset = 0;
        Screen.setSize(Screen.width, Screen.height - Screen.topInset);
        Screen.fullscreen = true;
        GameCanvasBase.setFontSize(12);
        Screen.imageSuffix = ".png";
        Screen.cacheImages = true;
        GameEngine.fastScroll = false;
        GameEngine.fullRedraw = true;
        Screen.fastPaint = false;
        GameEngine.loadTable(new byte[]{-1, -1, 5, 0, 0, 0, 0, 0, -1, -1, 5, 1, 0, 0, 0, 0, -1, -1, 5, 2, 0, 0, 0, 0, -1, -1, 5, 3, 0, 0, 0, 0, -1, -1, 5, 4, 0, 0, 0, 0, -1, -1, 5, 5, 0, 0, 0, 0, -1, -1, 5, 6, 0, 0, 0, 0, -1, -1, 5, 7, 0, 0, 0, 0});
        // One opened flag per pair of entries in mapChests (map id, chest item); an array of 10 entries
        // gives 5 flags.
        GameStrings.chestsOpened = new boolean[GameStrings.mapChests.length / 2];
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
        if (currentScene == 8 && currentMenu == 0) {
            setPhase((byte) 1);
            dialog.show((byte) 13);
        }
        repaint();
        serviceRepaints();
    }

    /**
     * Restarts sound 0 only when the menu scene (2) is showing and loopTrack is set.
     */
    public final void showNotify() {
        super.showNotify();
        if (currentScene == 2 && loopTrack) {
            playSound(0, true);
        }
    }

    public final void tick() {
        onTick();
    }

    /**
     * Does nothing while the base canvas is busy; a network send takes over the whole frame. On a
     * scene change the old scene's exitScene runs before currentScene moves, so each scene
     * releases only what it loaded. System.gc between them frees those images before the new scene
     * loads its own. sceneFrameCount counts frames within the current scene, since enterScene resets
     * it.
     */
    public final void update() {
        if (GameCanvasBase.busy) return;
        if (netState != -1) {
            updateSend();
            return;
        }
        if (requestedScene != currentScene) {
            sceneSwitching = true;
            exitScene();
            System.gc();
            currentScene = requestedScene;
            enterScene();
            finishLoad();
            sceneSwitching = false;
        }
        sceneFrameCount++;
        switch (currentScene) {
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
                updateGameOver();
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
        if (sceneSwitching) return;
        if (netState != -1) {
            paintMenu(g);
            return;
        }
        switch (currentScene) {
            case 2:
                drawMenu(g);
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
        player.healthBarTimer = -1;
        messageTimer = -1;
        restartLevel(restart);
    }

    /**
     * On maps 1 to 4, 36 and 37 an eveningOuting of 1 leaves the map lit (0); on other maps it dims it
     * (1). Map 38 calls setMenuOption(8) unless autoSave is set.
     */
    public final void setAreaLight() {
        if (GameEngine.mapId != 1 && GameEngine.mapId != 2
                && GameEngine.mapId != 3 && GameEngine.mapId != 4
                && GameEngine.mapId != 36 && GameEngine.mapId != 37) {
            if (eveningOuting == 1) {
                GameEngine.setDimmed(eveningOuting);
            }
        } else if (eveningOuting == 1) {
            GameEngine.setDimmed(0);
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
        GameEngine.player.setAction(0, false);
        beginPanelSlideIn();
        changePhase((byte) Draw.stateGame, 0);
    }

    /**
     * Returns green (0xFF00) for key 76 and -1 for every other key.
     */
    public final int keyColor(int key) {
        if (key == 76) return 0xFF00;
        return -1;
    }

    public final void drawFramedPanel(Graphics g, int x, int y, int w, int h) {
        drawFramedBox(g, x, y, w, h);
    }

    /**
     * Draws the text once in the shadow colour one pixel down and right, then again in white at
     * the real position, so the shadow shows below and to the right.
     */
    public final void drawShadowedText(Graphics g, String text, int x, int y, int anchor) {
        int shadow = 0x626984;
        g.setColor(shadow);
        drawText(g, text, x + 1, y + 1, anchor, false);
        g.setColor(0xffffff);
        drawText(g, text, x, y, anchor, true);
    }

    /**
     * sceneFrameCount % 3 picks one of three 15x16 cells laid side by side in imageTable[10]; frame 4
     * gives cell 1, source x 15, drawn in the bottom-right corner.
     */
    public final void drawLoadingIcon(Graphics g) {
        drawImageClipped(g, imageTable[10], Screen.width -15, Screen.height - 16, ((sceneFrameCount % 3) * 15), 0, 15, 16);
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
                imageTable[25] = ImageLoader.load("head_" + GameStrings.characterIndexMap[charIndex] + ".png", false, 0, 0);
                headIndex = charIndex;
            }
            if (imageTable[25] != null) {
                if (side == 0) {
                    g.drawImage(imageTable[25], x, y + 1, Graphics.LEFT | Graphics.BOTTOM);
                    // The frame is drawn around the portrait, whose bottom sits at y+1 because of
                    // the BOTTOM anchor.
                    drawFrame(g, x, y + 1 - imageTable[25].getHeight(), imageTable[25].getWidth(), imageTable[25].getHeight());
                    x += imageTable[25].getWidth();
                } else {
                    x = Screen.width - imageTable[25].getWidth();
                    g.drawImage(imageTable[25], x, y + 1, Graphics.LEFT | Graphics.BOTTOM);
                    drawFrame(g, x, y + 1 - imageTable[25].getHeight(), imageTable[25].getWidth(), imageTable[25].getHeight());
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
            g.drawString("Loading ...", Screen.width >> 1, (Screen.height >> 1) - (Draw.lineGap + Draw.fontHeight), Graphics.TOP | Graphics.HCENTER);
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
        // each later call returns false until the text has fully scrolled, then true. scriptTextRunning is
        // then false again, so a fresh call would restart the script.
        switch (id) {
            case 7:
                if (!scriptTextRunning) {
                    startScriptText("Fourth day");
                    // Day-change scripts also reset eveningOuting to 0; the others leave it as is.
                    eveningOuting = 0;
                    scriptTextRunning = true;
                } else {
                    scriptTextRunning = advanceScriptText();
                    if (!scriptTextRunning) return true;
                    return false;
                }
                break;
            case 3:
                if (!scriptTextRunning) {
                    startScriptText("Third day");
                    eveningOuting = 0;
                    scriptTextRunning = true;
                } else {
                    scriptTextRunning = advanceScriptText();
                    if (!scriptTextRunning) return true;
                    return false;
                }
                break;
            case 2:
                if (!scriptTextRunning) {
                    startScriptText("The next day");
                    eveningOuting = 0;
                    scriptTextRunning = true;
                } else {
                    scriptTextRunning = advanceScriptText();
                    if (!scriptTextRunning) return true;
                    return false;
                }
                break;
            case 11:
                if (!scriptTextRunning) {
                    startScriptText("Snow balls to stay in the special sub-villageto stay in the vicinity of hard practice");
                    scriptTextRunning = true;
                } else {
                    scriptTextRunning = advanceScriptText();
                    if (!scriptTextRunning) return true;
                    return false;
                }
                break;
            case 10:
                if (!scriptTextRunning) {
                    startScriptText("The Tata ... ... as Sarinnew retainer, in the palace and Dink werebusy cleaning work, and the devil Wang Yuchun devastated.");
                    scriptTextRunning = true;
                } else {
                    scriptTextRunning = advanceScriptText();
                    if (!scriptTextRunning) return true;
                    return false;
                }
                break;
            case 12:
                if (!scriptTextRunning) {
                    startScriptText("So, A Talie it \u2026");
                    scriptTextRunning = true;
                } else {
                    scriptTextRunning = advanceScriptText();
                    if (!scriptTextRunning) return true;
                    return false;
                }
                break;
            case 9:
                if (!scriptTextRunning) {
                    startScriptText("We have to continue his swordsmanship and life hero, Hanakoor so to be with him. Heroes are waiting tomeet again with the Saleen's it?");
                    scriptTextRunning = true;
                } else {
                    scriptTextRunning = advanceScriptText();
                    if (!scriptTextRunning) return true;
                    return false;
                }
                break;
            case 8:
                if (!scriptTextRunning) {
                    startScriptText("After three months\n");
                    scriptTextRunning = true;
                } else {
                    scriptTextRunning = advanceScriptText();
                    if (!scriptTextRunning) return true;
                    return false;
                }
                break;
            case 0:
                // Script 0 has no text: it counts the day, saves the game and options, and
                // requests scene 10, returning false.
                playthroughCount++;
                continueMode = 5;
                saveGame();
                saveOptions();
                setNextScene((byte) 10);
                break;
            case 1:
                if (!scriptTextRunning) {
                    startScriptText("After dinner");
                    scriptTextRunning = true;
                } else {
                    scriptTextRunning = advanceScriptText();
                    if (!scriptTextRunning) return true;
                    return false;
                }
                break;
            case 4:
                // Script 4 opens dialog 16 and reports done at once, without scrolling text.
                setPhase((byte) 1);
                dialog.show((byte) 16);
                return true;
            case 5:
                if (!scriptTextRunning) {
                    startScriptText("The story of a Devil, is about to begin");
                    scriptTextRunning = true;
                } else {
                    scriptTextRunning = advanceScriptText();
                    if (!scriptTextRunning) return true;
                    return false;
                }
                break;
            case 6:
                if (!scriptTextRunning) {
                    startScriptText("Fifth day");
                    eveningOuting = 0;
                    scriptTextRunning = true;
                } else {
                    scriptTextRunning = advanceScriptText();
                    if (!scriptTextRunning) return true;
                    return false;
                }
                break;
            default:
                System.out.println("call my script does not define");
        }
        return false;
    }

    /**
     * Resets the scroll to 0 and wraps the text into Draw.lines at the screen width less 10
     * pixels.
     */
    private static void startScriptText(String text) {
        scriptTextShown = true;
        scriptScroll = 0;
        Draw.wrapText(text, null, Screen.width - 10);
    }

    /**
     * Advances the scroll by 1 per call, or by 5 while one of the checked keys is held. The
     * softkey flag checked depends on mirroredSoftkeys. Returns scriptTextShown, which only drawScriptText clears,
     * so the script finishes on the frame after the text leaves the screen.
     */
    private static boolean advanceScriptText() {
        scriptScroll++;
        if (GameCanvasBase.isHeld(0x100000) || GameCanvasBase.isHeld(2) || GameCanvasBase.isHeld(1) || ((mirroredSoftkeys && GameCanvasBase.isHeld(0x10000)) || (!mirroredSoftkeys && GameCanvasBase.isHeld(0x20000)))) {
            scriptScroll += 4;
        }
        return scriptTextShown;
    }

    /**
     * Lines start at baseY and move up by scriptScroll pixels, each lineHeight below the last. On a
     * 320px screen top is 10 + (320-160)/2 = 90, and the clip hides anything above it. A line in
     * the band just under top is coloured by fadeColor with fg 0 and bg white, the offset measured
     * from that band's edge. Other lines use fg white and bg 0, with offset equal to the scroll.
     */
    private static void drawScriptText(Graphics graphics) {
        if (!scriptTextShown) return;
        graphics.setColor(0);
        graphics.fillRect(0, 0, Screen.width, Screen.height);
        int halfHeight = Screen.height / 2;
        int top = 10 + ((Screen.height - halfHeight) >> 1);
        int lineHeight = Draw.fontHeight + Draw.lineGap;
        graphics.setClip(0, top, Screen.width, Screen.height - top);
        int baseY = Screen.height - Draw.fontHeight - ((Screen.height - halfHeight) >> 1);
        int scroll = scriptScroll;
        for (int line = 0; line < Draw.lines.length; line++) {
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
            graphics.drawString(Draw.lines[line], Screen.width >> 1, baseY - scroll, Graphics.TOP | Graphics.HCENTER);
            scroll -= lineHeight;
        }
        // Finished once scriptScroll exceeds the text height plus the drop from baseY to top, less one
        // line. With 3 lines of 24px and baseY-top of 150, that is scriptScroll > 72+150-24 = 198.
        if (scriptScroll > Draw.lines.length * lineHeight + (baseY - top) - lineHeight) {
            scriptTextShown = false;
        }
        drawSoftkeys(graphics, 0, -1, GameStrings.softkeysAsText);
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
     * With text false, icons from the imageTable[11] sheet are drawn: 10x8 at row 0 for left 0, 9x9
     * at row 8 for right 1, and 10x11 at row 17 for left 2. right 3 stops after the left-2 icon.
     * With text true, labels come from commonButtons and -1 means no label on that side.
     * mirroredSoftkeys swaps which side each one appears on.
     */
    public static void drawSoftkeys(Graphics graphics, int left, int right, boolean text) {
        if (!text) {
            if (left == 2)
                drawImageClipped(graphics, imageTable[11], 0, Screen.height - 11, 0, 17, 10, 11);
            if (right == 3)
                return;
            if (mirroredSoftkeys) {
                if (left == 0)
                    drawImageClipped(graphics, imageTable[11], 0, Screen.height - 10, 0, 0, 10, 8);
                if (right == 1)
                    drawImageClipped(graphics, imageTable[11], Screen.width - 9, Screen.height - 10, 0, 8, 9, 9);
            } else {
                if (left == 0)
                    drawImageClipped(graphics, imageTable[11], Screen.width - 10, Screen.height - 10, 0, 0, 10, 8);
                if (right == 1)
                    drawImageClipped(graphics, imageTable[11], 0, Screen.height - 10, 0, 8, 9, 9);
            }
        } else {
            graphics.setColor(0xffffff);
            if (mirroredSoftkeys) {
                if (left != -1)
                    graphics.drawString(GameStrings.commonButtons[left], 2, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.LEFT);
                if (right == -1)
                    return;
                graphics.drawString(GameStrings.commonButtons[right], Screen.width - graphics.getFont().stringWidth(GameStrings.commonButtons[right]) - 2, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.LEFT);
            } else {
                if (right != -1)
                    graphics.drawString(GameStrings.commonButtons[right], 2, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.LEFT);
                if (left == -1)
                    return;
                graphics.drawString(GameStrings.commonButtons[left], Screen.width - graphics.getFont().stringWidth(GameStrings.commonButtons[left]) - 2, Screen.height - Draw.fontHeight - 2, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    public static final void setNextScene(byte m) {
        requestedScene = m;
    }

    /**
     * Entry hook for the scene now in currentScene; it pairs with exitScene for the scene being
     * left.
     */
    private void enterScene() {
        sceneFrameCount = 0;
        switch (currentScene) {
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
                enterGameScene();
                break;
            case 9:
                loadGameOver();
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
        switch (currentScene) {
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
                clearGameOver();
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
        splashState = 0;
        GameCanvasBase.playerName = "Deathscythe";
        initSlotTable();
        initStep = GameCanvasBase.unitTicks * 2;
        boolean loaded = true;
        try {
            imageTable[0] = Image.createImage("/cmcc.png");
            initStep = GameCanvasBase.unitTicks * 5;
        } catch (Exception e) {
            loaded = false;
        }
        if (!loaded) {
            try {
                imageTable[0] = Image.createImage("/sp.png");
                initStep = GameCanvasBase.unitTicks * 3;
            } catch (Exception ex) {
                try {
                    imageTable[0] = Image.createImage("/cp.png");
                    initStep = GameCanvasBase.unitTicks;
                } catch (Exception ex2) {
                    splashState = 1;
                }
            }
        }
        loadOptions();
    }

    private static void unloadSplash() {
        imageTable[0] = null;
    }

    /**
     * Counts initStep down once per frame. Crossing 3 units swaps in sp.png and crossing 1 unit
     * swaps in cp.png. Starting at 5 units shows all three logos; starting at 3 units the first
     * decrement already passes that mark, so only cp.png follows. On the prompt, up keeps sound
     * (restoring 50 if it was 0) and down sets volumeLevel to 0; both go to scene 1.
     */
    private static void updateSplash() {
        if (splashState == 0) {
            if (initStep <= 0) {
                splashState = 1;
            } else {
                initStep--;
                if (initStep == GameCanvasBase.unitTicks * 3) {
                    try {
                        imageTable[0] = null;
                        imageTable[0] = Image.createImage("/sp.png");
                        return;
                    } catch (Exception ex1) {
                        return;
                    }
                } else if (initStep == GameCanvasBase.unitTicks) {
                    try {
                        imageTable[0] = null;
                        imageTable[0] = Image.createImage("/cp.png");
                        return;
                    } catch (Exception ex2) {
                        splashState = 1;
                    }
                }
            }
        } else if (splashState == 1) {
            byte next;
            if (GameCanvasBase.isConfirmPressed()) {
                if (volumeLevel == 0) volumeLevel = 50;
                next = 1;
            } else if (GameCanvasBase.isCancelPressed()) {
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
        if (splashState == 0) {
            g.setColor(0xffffff);
            g.fillRect(0, 0, Screen.width, Screen.height);
            if (imageTable[0] != null) {
                // The logo is centred, since subtraction binds before the shift: (240 - w) >> 1.
                g.drawImage(imageTable[0], Screen.width - imageTable[0].getWidth() >> 1, Screen.height - imageTable[0].getHeight() >> 1, Graphics.TOP | Graphics.LEFT);
            }
        } else if (splashState == 1) {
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
        for (int i = 0; i < menuImages.length; i++) {
            menuImages[i] = null;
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
                Creature[] creatures = new Creature[GameEngine.POOL_SIZE];
                for (int i = 0; i < GameEngine.POOL_SIZE; i++) {
                    creatures[i] = new Creature();
                }
                GameEngine.loadAnimations(GameStrings.animationFiles, creatures);
                resetPlayerState();
                clearSkillSlots();
                clearQuickItems();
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
        g.drawString("Loading ...", Screen.width >> 1, y - (Draw.lineGap + Draw.fontHeight), Graphics.TOP | Graphics.HCENTER);
        int width = Draw.font.stringWidth("Loading ...") + 30;
        int unit = width / 50;
        int filled = initStep * unit;
        int x = (Screen.width - width >> 1) + (width % 50 >> 1);
        g.setColor(0xffffff);
        g.drawRect(x, y, unit * 50, 3);
        g.fillRect(x, y, filled, 3);
        g.drawRect(x - 15, y - 30, unit * 50 + 30, 40);
        drawSoftkeys(g, -1, -1, GameStrings.softkeysAsText);
    }

    /**
     * Resets menu navigation, then loads the softkey sheet and six menu images into fixed slots
     * inside a single try. If one load throws, the ones after it stay null and only the stack
     * trace is printed. Sound 0 is started once loading is done.
     */
    private static void loadMenuImages() {
        titleState = 0;
        menuCursor = 0;
        menuFocus = 0;
        savedGameLoaded = false;
        try {
            imageTable[11] = ImageLoader.load("softkey" + Screen.imageSuffix, Screen.cacheImages, 0, 0);
            menuImages[0] = ImageLoader.load("menu_bg" + Screen.imageSuffix, Screen.cacheImages, 0, 0);
            menuImages[5] = ImageLoader.load("foreword" + Screen.imageSuffix, Screen.cacheImages, 0, 0);
            menuImages[4] = ImageLoader.load("menu_string" + Screen.imageSuffix, Screen.cacheImages, 0, 0);
            menuImages[1] = ImageLoader.load("copyright" + Screen.imageSuffix, Screen.cacheImages, 0, 0);
            menuImages[2] = ImageLoader.load("title_1" + Screen.imageSuffix, Screen.cacheImages, 0, 0);
            menuImages[3] = ImageLoader.load("title_2" + Screen.imageSuffix, Screen.cacheImages, 0, 0);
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

        for (int i = 0; i < menuImages.length; i++) {
            menuImages[i] = null;
        }
        System.gc();
    }
	public static byte nextSceneId = -1;
	public static byte sceneId = 0;
	public static boolean soundEnabled = true;
	public static Image bufferImage = null;
	public static int frameCounter = 0;
	public static boolean redrawPending = false;
	public static byte subState = 0;
	public static int money = 0;
	public static short bonusHp = 0;
	public static byte menuMode = 0;

	/**
	 * Advances one tick of the menu. Only the branch for the current titleState runs, and setting a
	 * new titleState takes effect on the next tick and the next drawMenu.
	 */
	private void updateMenu() {
		if (titleState == 0) {
			if (GameCanvasBase.isTapped(4)) {
				// Up moves from row 0 to row 5, and down moves from row 5 to row 0.
				if (--menuCursor < 0) {
					menuCursor = 5;
				}
			} else if (GameCanvasBase.isTapped(8)) {
				if (++menuCursor > 5) {
					menuCursor = 0;
				}
			}

			if (GameCanvasBase.isConfirmPressed()) {
				if (menuCursor == 0) {
					GameCanvasBase.playerName = "Deathscythe";
					// State 4 handles the answer to this choice dialog; a new game starts with the
					// default name.
					dialog.showChoice(GameCanvasBase.playerName,
							GameStrings.dialogMessages[2]);
					titleState = 4;
				} else if (menuCursor == 1) {
					if (loadGame()) {
						// savedGameLoaded being true makes loading stage 30 call resumeSavedGame instead of
						// resetGame, so the loaded game is kept.
						savedGameLoaded = true;
						setNextScene((byte) 7);
					} else {
						dialog.showMessage(GameStrings.dialogMessages[1]);
						// State 5 keeps drawing the main menu behind this message until the dialog
						// closes.
						titleState = 5;
					}
				} else if (menuCursor == 2) {
					titleState = 2;
				} else if (menuCursor == 3) {
					setText(GameStrings.helpText,
							Screen.width - 8);
					titleState = 1;
				} else if (menuCursor == 4) {
					setText("Translated by:jdoe|"+"http://translation.example", Screen.width - 8);
					titleState = 3;
				} else if (menuCursor == 5) {
					GameCanvasBase.quit();
				} else if (menuCursor == 6) {
					try {
						GameCanvasBase.quit();
						GameCanvasBase.midlet.platformRequest("http://games.example/game/idx.do?\n");
					} catch (Exception ex) {
					}
				}
			}

			// Runs every tick after confirm handling. On a full match it sets invulnerable and the
			// alternate name, then starts the sequence over.
			if (GameCanvasBase.isTapped(cheatKeys[cheatIndex])) {
				cheatIndex++;
				if (cheatIndex == cheatKeys.length) {
					System.out.println("cheat");
					invulnerable = true;
					if (invulnerable) {
						GameCanvasBase.playerName = "Wash rice";
					}
					cheatIndex = 0;
				}
			} else if (GameCanvasBase.isAnyKeyPressed()) {
				cheatIndex = 0;
			}

		} else if (titleState == 1) {
			// States 1, 3 and 10 scroll their text until a soft key returns to the main list.
			handleTextScroll();
			if (GameCanvasBase.isSoftKeyPressed()) {
				titleState = 0;
			}
		} else if (titleState == 2) {
			handleVolumeInput();
			if (GameCanvasBase.isSoftKeyPressed()) {
				saveOptions();
				titleState = 0;
			}
		} else if (titleState == 3) {
			handleTextScroll();
			if (GameCanvasBase.isSoftKeyPressed()) {
				titleState = 0;
			}
		} else if (titleState == 4) {
			if (menuFocus == 0) {
				dialog.update();
				// A state of 0 means the dialog has closed. Choice 0 starts the story, choice 1
				// opens name entry, and anything else backs out.
				if (DialogBox.getState() == 0) {
					switch (DialogBox.getChoice()) {
					case 0:
						// Clearing savedGameLoaded makes loading stage 30 call resetGame for a fresh
						// start.
						savedGameLoaded = false;
						// Wraps the story to the screen width less 10, and state 6 paints
						// Draw.lines.
						Draw.wrapText("10 years ago, magic Wang Yuchun will 维达卡伊姆 human on the planet take away most of conscience, and almost all of mankind into a demon and monster... ... "+
								"| | After 10 years of age, our hero is the few remaining human beings, and his mother as a Summoner, a collection of materials called magic Wang Yuchun will be summoned to" +
								"the ceremony. | | But, who knows, who" +
								"accidentally ... ...", null, Screen.width - 10);
						// menuFocus is 0 here, because this case runs only when menuFocus is 0, so
						// the story scroll starts at the bottom.
						titleState = 6;
						break;
					case 1:
						showTextBox(GameStrings.dialogMessages[3],
								GameCanvasBase.playerName, 16, 0);
						menuFocus = 1;
						break;
					default:
						titleState = 0;
						break;
					}
					return;
				}
			} else if (menuFocus == 1 && inputText != null) {
				// A blank or all-space entry keeps the previous name; after that the choice dialog
				// is shown again with the name.
				if (inputText.trim().length() > 0) {
					GameCanvasBase.playerName = inputText;
				}
				dialog.showChoice(GameCanvasBase.playerName, GameStrings.dialogMessages[2]);
				menuFocus = 0;
				return;
			}
		} else if (titleState == 6) {
			// the story text scrolls by itself, faster while a key is held
			menuFocus++;
			// While any of these keys is held, the scroll moves 5 pixels per tick instead of 1.
			// The skip on a soft key is checked only when none of them is held.
			if (GameCanvasBase.isHeld(1048576) || GameCanvasBase.isHeld(2)
					|| GameCanvasBase.isHeld(1)
					|| (GameCanvasBase.mirroredSoftkeys && GameCanvasBase
							.isHeld(65536))
					|| (!GameCanvasBase.mirroredSoftkeys && GameCanvasBase
							.isHeld(131072))) {
				menuFocus += 4;
			} else if (GameCanvasBase.isSoftKeyPressed()) {
				setNextScene((byte) 7);
			}
		} else if (titleState == 5) {
			dialog.update();
			if (DialogBox.getState() == 0) {
				titleState = 0;
			}
		} else if (titleState == 7) {
			dialog.update();
			if (DialogBox.getState() == 0) {
				titleState = 0;
			}
		} else if (titleState == 10) {
			handleTextScroll();
			if (GameCanvasBase.isSoftKeyPressed()) {
				titleState = 0;
			}
		}
	}

	/**
	 * States other than 0 and 5 paint a full screen and return. States 0 and 5 paint the animated
	 * title, and state 5 adds the dialog on top.
	 */
	private static void drawMenu(Graphics graphics) {
		if (titleState != 0 && titleState != 5) {
			if (titleState == 1) {
				graphics.setColor(168, 136, 64);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				int boxWidth = Screen.width - 8;
				int boxHeight = Screen.height - 8;
				drawFrame(graphics, 4, 4, boxWidth, boxHeight);
				drawText(graphics, GameStrings.menuTitles[3], Screen.width >> 1,
						4 + Draw.lineGap, 17, false);
				// The text area starts below the title, one font height plus two line gaps. State
				// 1 leaves 10 more pixels at the bottom than state 3.
				drawTextPage(graphics, 4, 4 + (Draw.fontHeight + (Draw.lineGap << 1)),
						boxWidth, boxHeight - (Draw.fontHeight + (Draw.lineGap << 1) + 10));
				drawSoftkeys(graphics, -1, 1, GameStrings.softkeysAsText);
			} else if (titleState == 2) {
				graphics.setColor(168, 136, 64);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				drawFrame(graphics, 4, 4, Screen.width - 8, Screen.height - 8);
				drawText(graphics, GameStrings.menuTitles[2], Screen.width >> 1,
						4 + Draw.lineGap, 17, false);
				drawVolumeBar(graphics, Screen.width >> 1, Screen.height >> 1);
				drawSoftkeys(graphics, -1, 1, GameStrings.softkeysAsText);
			} else if (titleState == 3) {
				graphics.setColor(168, 136, 64);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				int boxWidth = Screen.width - 8;
				int boxHeight = Screen.height - 8;
				drawFrame(graphics, 4, 4, boxWidth, boxHeight);
				drawText(graphics, GameStrings.menuTitles[4], Screen.width >> 1,
						4 + Draw.lineGap, 17, false);
				drawTextPage(graphics, 4, 4 + (Draw.fontHeight + (Draw.lineGap << 1)),
						boxWidth, boxHeight - (Draw.fontHeight + (Draw.lineGap << 1)));
				drawSoftkeys(graphics, -1, 1, GameStrings.softkeysAsText);
			} else if (titleState == 4) {
				graphics.setColor(0);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				dialog.paint(graphics);
				drawSoftkeys(graphics, 0, 1, GameStrings.softkeysAsText);
			} else if (titleState == 6) {
				graphics.setColor(0);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				int areaHeight = Screen.height / 2;
				// The shift binds looser than the minus, so top is 10 + ((H - area) >> 1). For
				// example, with H 320 and area 160, top is 90, and with a font height of 16,
				// bottom is 224.
				int top = 10 + (Screen.height - areaHeight >> 1);
				int lineHeight = Draw.fontHeight + Draw.lineGap;
				if (menuImages[5] != null) {
					graphics.drawImage(menuImages[5], Screen.width >> 1, top, 17);
					// The picture pushes the text window down by its height plus 2.
					top += menuImages[5].getHeight() + 2;
				}
				// The clip hides lines once they rise above the window top.
				graphics.setClip(0, top, Screen.width, Screen.height - top);
				int bottom = Screen.height - Draw.fontHeight - (Screen.height - areaHeight >> 1);
				// Line i is drawn at bottom - menuFocus + i * lineHeight, so the whole block rises
				// as menuFocus grows.
				int scroll = menuFocus;
				for (int line = 0; line < Draw.lines.length; line++) {
					int fromColor;
					int toColor;
					int fadeStep;
					// lines near the top edge use the reversed colour blend
					if (bottom - scroll < top + lineHeight) {
						fromColor = 0;
						toColor = 0xffffff;
						fadeStep = scroll - (bottom - (top + lineHeight));
					} else {
						fromColor = 0xffffff;
						toColor = 0;
						fadeStep = scroll;
					}
					graphics.setColor(Draw.fadeColor(fromColor, toColor, fadeStep, lineHeight));
					graphics.drawString(Draw.lines[line], Screen.width >> 1, bottom - scroll, 17);
					scroll -= lineHeight;
				}
				// The story ends once the last line has risen to top. For example, with 10 lines
				// of 18 pixels and bottom - top of 134, the threshold is 296, where the last line
				// sits at exactly top. The scene switch runs from paint as well as from update.
				if (menuFocus > Draw.lines.length * lineHeight + (bottom - top) - lineHeight) {
					setNextScene((byte) 7);
				}
				drawSoftkeys(graphics, 0, 1, GameStrings.softkeysAsText);
			} else if (titleState == 7) {
				graphics.setColor(0);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				graphics.setColor(0xffffff);
				graphics.drawString("Free vote", Screen.width >> 1, 5, 17);
				dialog.paint(graphics);
				drawSoftkeys(graphics, 0, 1, GameStrings.softkeysAsText);
			} else if (titleState == 8) {
				graphics.setColor(0);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				dialog.paint(graphics);
				drawSoftkeys(graphics, 0, 1, GameStrings.softkeysAsText);
			} else if (titleState == 10) {
				graphics.setColor(168, 136, 64);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				int boxWidth = Screen.width - 8;
				int boxHeight = Screen.height - 8;
				drawFrame(graphics, 4, 4, boxWidth, boxHeight);
				graphics.setColor(0xffffff);
				drawTextPage(graphics, 4, 4 + (Draw.fontHeight + (Draw.lineGap << 1)),
						boxWidth, boxHeight - (Draw.fontHeight + (Draw.lineGap << 1)));
				drawSoftkeys(graphics, -1, 1, false);
			}
			return;
		}

		graphics.setColor(0);
		graphics.fillRect(0, 0, Screen.width, Screen.height);
		if (menuImages[0] != null) {
			graphics.drawImage(menuImages[0], Screen.width
					- menuImages[0].getWidth() >> 1, 0, 0x14);
		}

		if (menuImages[3] != null) {
			int numberOf36 = 0;
			// Tiles are 36 pixels wide. A width of 240 gives 276 / 36 + 1 = 8 tiles, enough to
			// cover the screen plus one scrolled tile. offset cycles through 0..36 by 3 per frame.
			int drawNum = ((Screen.width + 36) / 36) + 1;
			int offset = (GameCanvasBase.frameCount * 3) % 37;
			for (int i = 0; i < drawNum; i++) {
				// The bottom row slides right from one tile left of the edge, and the top row,
				// drawn with transform 1, slides left.
				graphics.drawImage(menuImages[3], 36 * i
						+ (-36 + offset), Screen.height - 44, 0x14);
			}
			for (int i = 0; i < drawNum; i++) {
				GameCanvasBase.drawRegion(graphics, menuImages[3],
						numberOf36, numberOf36, 36, 44, 1,
						36 * i - offset, 0, 0x14);
			}
		}

		if (menuImages[1] != null) {
			graphics.setClip(0, 0, Screen.width, Screen.height);
			// The shift centers the picture horizontally, and it sits 2 pixels above the bottom.
			graphics.drawImage(menuImages[1],
					Screen.width
							- menuImages[1]
									.getWidth() >> 1, Screen.height
							- menuImages[1]
									.getHeight() - 2, 0x14);
		}
		if (menuImages[2] != null) {
			// a sparkle appears at a random spot every few frames
			if (sparkleTick == 0) {
				// Picks x in randomInt(111, 241) and y in randomInt(166, 206). Nothing is
				// drawn on this tick.
				sparkleX = (short) Draw.randomInt((11 * 9) + 12, (11 * 21) + 10);
				sparkleY = (short) Draw.randomInt((11 * 14) + 12, 206);
				sparkleTick = 1;
			} else {
				// After 4 the counter wraps to 0 without drawing, and the next tick picks a new
				// spot. Cells are drawn on ticks 2 and 3 (first cell) and on tick 4 (second cell).
				if (++sparkleTick > 4) {
					sparkleTick = 0;
				}

				switch (sparkleTick) {
				case 2:
				case 3:
					drawImageClipped(graphics, menuImages[2],
							sparkleX, sparkleY, 0, 0, 11, 11);
					break;
				case 4:
					drawImageClipped(graphics, menuImages[2],
							sparkleX, sparkleY, 11, 0, 11, 11);
					break;
				}
			}
		}
		graphics.setClip(0, 0, Screen.width, Screen.height);
		graphics.setColor(0xffffff);
		int x = Screen.width >> 1;
		int y = ((Screen.height - 44) - 8);
		// Draws the 64x16 label row chosen by menuCursor, centered on x.
		drawImageClipped(graphics, menuImages[4],
				x - 32, y , 0, 16
				* menuCursor, 64, 16);

		graphics.setClip(0, 0, Screen.width, Screen.height);
		drawArrowButton(
				graphics,
				x - 63 - (GameCanvasBase.frameCount & 3),
				y + (Draw.fontHeight >> 1) - 1, 6, 0,
				0xffffff);
		drawArrowButton(
				graphics,
				x + 63 + (GameCanvasBase.frameCount & 3),
				y + (Draw.fontHeight >> 1) - 1, 2, 0,
				0xffffff);
		drawSoftkeys(graphics, 0, -1, GameStrings.softkeysAsText);

		if (titleState == 5) {
			dialog.paint(graphics);
		}
	}

	private static void resetInitStep() {
		// With 8 here, the second stepLoading call reaches stage 10.
		initStep = 8;
	}

	/**
	 * Runs one stage per call. The ++ at the start plus the += 9 at the end of each stage lands
	 * the next call on the next multiple of 10.
	 */
	private void stepLoading() {
		initStep++;
		switch (initStep) {
		case 10:
			// All the loads share one try. An exception leaves the slots after the failing load
			// unset, and loading still moves on.
			try {
				imageTable[1] = ImageLoader.load("num"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[30] = ImageLoader.load("uinum"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[2] = ImageLoader.load("english"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[3] = ImageLoader.load("item_0"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[4] = ImageLoader.load("item_1"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[26] = ImageLoader.load("item_2"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);
				imageTable[6] = ImageLoader.load("item_num"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[7] = ImageLoader.load("shadow_0"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[8] = ImageLoader
						.load("statusbar" + Screen.imageSuffix, Screen.cacheImages,
								0, 0);

				imageTable[27] = ImageLoader.load("statuslife"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);
				imageTable[29] = ImageLoader.load("exp_st"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[28] = ImageLoader.load(
						"shortkey_num" + Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[9] = ImageLoader.load(
						"status_num" + Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[21] = ImageLoader.load(
						"pointtip" + Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[10] = ImageLoader.load(
						"press" + Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[17] = ImageLoader.load(
						"hitnum" + Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[19] = ImageLoader.load(
						"hitnum_1" + Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[18] = ImageLoader
						.load("hitnumeffect" + Screen.imageSuffix, Screen.cacheImages,
								0, 0);

				imageTable[20] = ImageLoader.load(
						"critical" + Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[5] = ImageLoader.load(
						"skills" + Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[12] = ImageLoader.load("equip_0"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[13] = ImageLoader.load("equip_1"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[14] = ImageLoader.load("equip_2"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[15] = ImageLoader.load("equip_3"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[16] = ImageLoader.load("equip_4"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

				imageTable[22] = ImageLoader.load(
						"status_hit" + Screen.imageSuffix, Screen.cacheImages, 0, 0);
				imageTable[23] = ImageLoader.load(
						"status_hitnum" + Screen.imageSuffix, Screen.cacheImages, 0,
						0);
				imageTable[24] = ImageLoader.load("topic_frame"
						+ Screen.imageSuffix, Screen.cacheImages, 0, 0);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			initStep += 9;
			break;
		case 20:
			// Bounded by the animationFiles count, so GameEngine.animations must be at least that
			// long. Null entries are skipped.
			for (int i = 0; i < GameStrings.animationFiles.length; i++) {
				if (GameEngine.animations[i] != null) {
					GameEngine.animations[i].load();
				}

			}
			initStep += 9;
			break;
		case 30:
			if (savedGameLoaded) {
				resumeSavedGame();
			} else {
				resetGame();
			}
			initStep += 9;
			break;
		case 40:
			initStep += 9;
			break;
		case 50:
			// Stage 50 does not advance initStep, so later calls reach 51 and up and match no
			// case.
			setNextScene((byte) 8);
			break;
		}
	}

	private void paintFrame(Graphics g) {
		drawLoading(g);
	}

	/**
	 * Rebuilds every derived stat from scratch in a set order: reset, level and allocated points,
	 * equipment, gems, passive skills, then the percentage boosts from the active skill. The
	 * boosts come last so they scale the totals. Life is clamped to the new maximum, and dodge is
	 * derived from agility.
	 */
	public static void recalcStats() {
		// These resets stop repeated calls from adding the same bonuses again.
		maxEnergy = 1;
		totalAttack = 0;
		totalDefense = 0;
		agility = 0;
		critChance = 20;
		critBonus = 100;
		expBonus = 0;
		dropBonus = 0;
		lifeStealPercent = 0;

		// For example, at level 5 with baseConstitution 8, lifeMax is 300 + 120 + 160 = 580 and maxEnergy is
		// 200 + 80 = 280.
		int lifeMax = 300 + 30 * (level - 1);
		maxEnergy = (short) (200 + 20 * (level - 1));
		totalAttack += baseForce;
		totalDefense += baseConstitution;
		lifeMax += (short) (baseConstitution * 20);
		agility += baseAgility;
		critChance += baseTechnique;
		critBonus += baseTechnique;

		for (int i = 0; i < equipSlots.length; i++) {
			int id = equipSlots[i][0];
			if (id != -1) {
				// equipStats holds 9 entries per id, and fields 1 to 7 are read. Crit chance from
				// equipment and gems is scaled by 10.
				totalAttack += Screen.equipStats[id * 9 + 1];
				totalDefense += Screen.equipStats[id * 9 + 2];
				agility += Screen.equipStats[id * 9 + 3];
				critChance += Screen.equipStats[id * 9 + 4] * 10;
				critBonus += Screen.equipStats[id * 9 + 5];
				lifeMax += Screen.equipStats[id * 9 + 6];
				maxEnergy += Screen.equipStats[id * 9 + 7];

				// gems socketed into the equipment
				for (int j = 1; j < 4; j++) {
					int itemId = equipSlots[i][j];
					if (itemId != -1) {
						// gemStats holds 3 entries per gem, and field 1 is the amount. Type 9 adds
						// it to three stats, and types not listed add nothing.
						switch (Screen.cardType(itemId)) {
						case 2:
							lifeMax += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 3:
							maxEnergy += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 4:
							totalAttack += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 5:
							totalDefense += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 6:
							agility += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 7:
							critChance += Screen.gemStats[(itemId * 3) + 1] * 10;
							break;
						case 8:
							critBonus += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 9:
							totalAttack += Screen.gemStats[(itemId * 3) + 1];
							totalDefense += Screen.gemStats[(itemId * 3) + 1];
							agility += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 10:
							dropBonus += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 11:
							expBonus += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 12:
							lifeStealPercent += Screen.gemStats[(itemId * 3) + 1];
							break;
						}
					}
				}
			}
		}
		if (GameStrings.skillLevels[0] > 0) {
			// skillValues holds 9 levels per skill at skill * 9 + level - 1; for example, skill 1
			// at level 3 reads index 11.
			lifeMax += GameStrings.skillValues[GameStrings.skillLevels[0] - 1];
		}
		if (GameStrings.skillLevels[1] > 0) {
			maxEnergy += GameStrings.skillValues[9 + (GameStrings.skillLevels[1] - 1)];
		}
		if (GameStrings.skillLevels[5] > 0) {
			totalAttack += GameStrings.skillValues[45 + (GameStrings.skillLevels[5] - 1)];
		}
		if (GameStrings.skillLevels[6] > 0) {
			totalDefense += GameStrings.skillValues[54 + (GameStrings.skillLevels[6] - 1)];
		}
		if (GameStrings.skillLevels[7] > 0) {
			agility += GameStrings.skillValues[63 + (GameStrings.skillLevels[7] - 1)];
		}
		Creature player = (Creature) GameEngine.player;
		// Percentage boosts apply only while buffTimer is not -1 and buffSkill equals the skill
		// number. For example, totalAttack of 150 with a value of 20 gains 30; integer division
		// truncates.
		if (player.buffTimer != -1) {
			if (GameStrings.skillLevels[8] > 0 && player.buffSkill == 8) {
				totalAttack += (totalAttack * GameStrings.skillValues[72 + (GameStrings.skillLevels[8] - 1)])
						/ 100;
			}
			if (GameStrings.skillLevels[9] > 0 && player.buffSkill == 9) {
				totalDefense += (totalDefense * GameStrings.skillValues[81 + (GameStrings.skillLevels[9] - 1)])
						/ 100;
			}
			if (GameStrings.skillLevels[10] > 0 && player.buffSkill == 10) {
				agility += (agility * GameStrings.skillValues[90 + (GameStrings.skillLevels[10] - 1)])
						/ 100;
			}
			if (GameStrings.skillLevels[11] > 0 && player.buffSkill == 11) {
				critChance += GameStrings.skillValues[99 + (GameStrings.skillLevels[11] - 1)] * 10;
			}
		}
		// Life is only lowered to the new maximum, never raised.
		GameEngine.player.maxHealth = lifeMax;
		if (GameEngine.player.health > lifeMax) {
			GameEngine.player.health = lifeMax;
		}
		dodgeRate = (short) dodgeChance(agility);
	}

	private static void computeNextExp() {
		// Gives 100 + 50 * level * (level - 1); for example, level 4 needs 700.
		nextLevelExp = 100 + (50 * (level * (level - 1)));
	}

	private static int dodgeChance(int value) {
		// Equals value * 100 / (value + 100), truncated; 50 gives 33. The product value * 1000000
		// fits an int only up to value 2147.
		return value * 10000 * 100 / (value + 100) / 10000;
	}

	private static void addExperience(int amount) {
		// currentExp is the experience count toward the next level. Any excess past the threshold is
		// dropped when it resets to 0, so one call raises at most one level.
		currentExp += amount;
		if (currentExp >= nextLevelExp) {
			level++;
			currentExp = 0;
			computeNextExp();
			// Runs after level++, so maxHealth and maxEnergy reflect the new level before life and
			// energy are refilled.
			recalcStats();
			GameEngine.spawnActor(-1, -1, -4, 0, 0, -32752, 0, GameEngine.player.x,
					GameEngine.player.y);
			skillPoints++;
			attributePoints += 3;
			GameEngine.player.health = GameEngine.player.maxHealth;
			energy = maxEnergy;
			int px = GameEngine.player.x;
			int py = GameEngine.player.y;
			GameEngine.spawnActor(-1, -1, 18, 0, 0,
					-32752, 0, px, py);
			GameEngine.spawnActor(-1, -1, 83, 0, 0,
					-32752, 0, px, py);
			flashScreen = true;
		}
	}

	public static void fullRestore() {
		// Refills to the maxima from the last recalcStats call.
		GameEngine.player.health = GameEngine.player.maxHealth;
		energy = maxEnergy;
	}

    /**
     * Draws deck slot `slot` centred on (x, y). The tile's top-left is (x-8, y-8). The count is
     * drawn only above 1, and drawNumber's shift puts a one-digit count at (x+3, y+1), the
     * bottom-right corner of the 16x16 tile. An empty slot (-1) draws nothing.
     */
    public static void drawDeckSlot(Graphics g, int x, int y, int slot)
    {
        int cardId = deck.get(slot);
        int count = deck.cardCount(slot);
        if(cardId != -1)
        {
            drawItemIcon(g, x - 8, y - 8, cardId);
            if(count > 1)
            {
                drawNumber(g, x + 8, y + 8, count);
            }
        }
    }

    // Draws one 16x16 tile out of a sprite strip, clipped to the tile area.
    public static void drawItemIcon(Graphics g, int x, int y, int type)
    {
        // The clip limits the whole strip image to one 16x16 cell. Each branch then shifts the
        // strip left by the frame's offset. For example, if type 47 is category 14, it draws from
        // offset 112 + 0*16 = 112.
        g.setClip(x, y, 16, 16);
        int cat = Screen.cardType(type);
        if (cat == 0 || cat == 1)g.drawImage(imageTable[3], x - type * 16, y, 20);
        else if (cat == 13)g.drawImage(imageTable[26], x, y, 20);
        else if (cat == 14)g.drawImage(imageTable[4], x - (112 + (type - 47) * 16), y, 20);
        else if (cat == 15)g.drawImage(imageTable[4], x - (128 + (type - 48) * 16), y, 20);
        else if (cat == 16)g.drawImage(imageTable[4], x - (144 + (type - 49) * 16), y, 20);
        else if (cat == 17)g.drawImage(imageTable[4], x - (160 + (type - 50) * 16), y, 20);
        else if (cat == 18)g.drawImage(imageTable[4], x - (48 + (type - 51) * 16), y, 20);
        else if (cat == 19)g.drawImage(imageTable[4], x - (64 + (type - 52) * 16), y, 20);
        else if (cat == 20)g.drawImage(imageTable[4], x - (80 + (type - 53) * 16), y, 20);
        else if (cat == 22)g.drawImage(imageTable[4], x - (96 + (type - 54) * 16), y, 20);
        else if (type == 56)g.drawImage(imageTable[4], x - (type - 56) * 16, y, 20);
        else if (type == 57)g.drawImage(imageTable[4], x - (16 + (type - 57) * 16), y, 20);
        else if (type == 58)g.drawImage(imageTable[4], x - (32 + (type - 58) * 16), y, 20);
        else g.drawImage(imageTable[4], x - ((type - 8) / 13) * 16, y, 20);
    }

    /**
     * (x, y) is the bottom-right corner of the number. Each digit is a 5x7 cell of the digit strip
     * at offset digit*5.
     */
    private static void drawNumber(Graphics g, int x, int y, int number)
    {
        x -= 5;
        y -= 7;
        if(number < 10)
        {
            g.setClip(x, y, 5, 7);
            g.drawImage(imageTable[6], x - number * 5, y, 20);
        } else
        {
            // For two digits, the tens digit is drawn one cell to the left. For example, 23 draws
            // '2' at strip offset 10 in the left cell and '3' at offset 15 in the right cell.
            g.setClip(x - 5, y, 5, 7);
            g.drawImage(imageTable[6], (x - 5) - number / 10 * 5, y, 20);
            g.setClip(x, y, 5, 7);
            g.drawImage(imageTable[6], x - number % 10 * 5, y, 20);
        }
    }

    /**
     * A card is removed only when applyCardEffect reports that it took effect. Other categories
     * stay in the deck. refreshQuickItems runs either way.
     */
    public static void useCard(int slot)
    {
        int cardId = deck.get(slot);
        if(cardId != -1 && applyCardEffect(cardId))
        {
             deck.remove(slot);
        }
       refreshQuickItems();
    }

    /**
     * Returns true for categories 0 and 1 even when the parameter is zero, so such a card is still
     * used up. Parameters are read from the second of three shorts per id in Screen.gemStats.
     */
    private static boolean applyCardEffect(int id)
    {
        int cat = Screen.cardType(id);
        if(cat == 0)
        {
            short param = Screen.gemStats[id * 3 + 1];
            if(param != 0)
            {
               GameEngine.player.changeHp(param);
            }
        } else
        if(cat == 1)
        {
            short param = Screen.gemStats[id * 3 + 1];
            if(param != 0)
            {
                // The energy gain is capped at maxEnergy. For example, energy 3 plus a parameter of
                // 5 with maxEnergy 6 gives 6.
                energy += param;
                if(energy > maxEnergy)
                {
                    energy = maxEnergy;
                }
            }
        } else
        {
            return false;
        }
        return true;
    }

    private static void clearBag()
    {
        // Empties all thirty bag rows. The sub-values are cleared too, so no stale data rides
        // along when a row is reused.
        for(int i = 0; i < bagSlots.length; i++)
        {
            bagSlots[i][0] = -1;
            bagSlots[i][1] = -1;
            bagSlots[i][2] = -1;
            bagSlots[i][3] = -1;
        }
    }

    /**
     * Puts the id in the first empty row and returns false when none is free. Only the first
     * GameStrings.equipBagRows rows are searched, so that value must not exceed
     * bagSlots.length. A new item always starts with all three sub-values at -1.
     */
    public static boolean addToBag(int id)
    {
        for(int i = 0; i < GameStrings.equipBagRows; i++)
        {
            if(bagSlots[i][0] == -1)
            {
                bagSlots[i][0] = id;
                bagSlots[i][1] = -1;
                bagSlots[i][2] = -1;
                bagSlots[i][3] = -1;
                return true;
            }
        }
        return false;
    }

    // Bubble sort of the bag by id; empty slots (-1) go last.
    public static void sortBag()
    {
        int tmp = 0;
        int tmp1 = 0;
        int tmp2 = 0;
        int tmp3 = 0;
        for(int i = 0; i < bagSlots.length; i++)
        {
            for(int j = 0; j < bagSlots.length - i - 1; j++)
            {
                int current = bagSlots[j][0];
                int next = bagSlots[j + 1][0];
                if(current == -1)
                {
                    // Empty rows compare as Integer.MAX_VALUE so they sink to the end. The bubble
                    // sort only swaps on a strict greater-than, so equal ids keep their order. For
                    // example, ids [5, -1, 2] become [2, 5, -1].
                    current = 0x7fffffff;
                }
                if(next == -1)
                {
                    next = 0x7fffffff;
                }
                if(current > next)
                {
                    tmp = bagSlots[j][0];
                    tmp1 = bagSlots[j][1];
                    tmp2 = bagSlots[j][2];
                    tmp3 = bagSlots[j][3];
                    bagSlots[j][0] = bagSlots[j + 1][0];
                    bagSlots[j][1] = bagSlots[j + 1][1];
                    bagSlots[j][2] = bagSlots[j + 1][2];
                    bagSlots[j][3] = bagSlots[j + 1][3];
                    bagSlots[j + 1][0] = tmp;
                    bagSlots[j + 1][1] = tmp1;
                    bagSlots[j + 1][2] = tmp2;
                    bagSlots[j + 1][3] = tmp3;
                }
            }

        }

    }

    /**
     * Draws the item icon centred on (cX, cY), then a row of markers along its bottom edge. The
     * marker count is column 8 of the item's 9-value row in Screen.equipStats. An empty row draws
     * nothing.
     */
    public static void drawEquipWithSockets(Graphics g, int cX, int cY, int slotData[])
    {
        if(slotData[0] == -1)
        {
            return;
        }
        drawEquipIcon(g, cX, cY, slotData[0]);
        int x = cX - 8;
        int y = cY - 8;
        int maxSlots = Screen.equipStats[slotData[0] * 9 + 8];
        if(maxSlots > 0)
        {
            for(int i = 0; i < maxSlots; i++)
            {
                g.setColor(0xffffff);
                // Markers are right-aligned 4x4 white squares spaced 5 pixels apart. For example,
                // with two markers and x = cX-8, they start at x+6 and x+11, both at y+11.
                g.fillRect((x + 16) - (maxSlots - i) * 5, (y + 16) - 5, 4, 4);
                // The 2x2 centre is red when the matching sub-value is set (>= 0) and black when
                // it is -1.
                if(slotData[1 + i] >= 0)
                {
                    g.setColor(0xff0000);
                } else
                {
                    g.setColor(0);
                }
                g.fillRect((x + 16) - (maxSlots - i) * 5 + 1, (y + 16) - 5 + 1, 2, 2);
            }

        }
    }

    public static void drawEquipIcon(Graphics g, int centerX, int centerY, int id)
    {
        // Icon types 0 to 4 pick images 12 to 16. Any other type leaves img null.
        int type = Screen.equipSlot(id);
        Image img = null;
        if(type == 0)
        {
            img = imageTable[12];
        } else
        if(type == 1)
        {
            img = imageTable[13];
        } else
        if(type == 2)
        {
            img = imageTable[14];
        } else
        if(type == 3)
        {
            img = imageTable[15];
        } else
        if(type == 4)
        {
            img = imageTable[16];
        }
        int x = centerX - 8;
        int y = centerY - 8;
        g.setClip(x, y, 16, 16);
        int base = 0;
        // Finds the first 9-value row of Screen.equipStats whose column 0 equals the icon type, and
        // uses that row number as the first id of that type.
        for(int i = 0; i < Screen.equipStats.length; i += 9)
        {
            if(type == Screen.equipStats[i])
            {
                base = i / 9;
                break;
            }
        }

        // Each strip frame covers three consecutive ids. For example, base 6 and id 12 give frame
        // (12-6)/3 = 2, which is drawn from offset 32.
        g.drawImage(img, x - (id - base) / 3 * 16, y, 20);
    }

    private static void clearEquipment()
    {
        // Empties all five equipment rows, including their sub-values.
        for(int i = 0; i < equipSlots.length; i++)
        {
            equipSlots[i][0] = -1;
            equipSlots[i][1] = -1;
            equipSlots[i][2] = -1;
            equipSlots[i][3] = -1;
        }
    }

    /**
     * Equips the item in bag row `slot`, carrying its sub-values along. If that type's equipment
     * row is taken, the old item is moved into the first empty bag row. That search always
     * succeeds, because the source row has just been emptied. recalcStats and loadWeaponImage run
     * even when the bag row was empty.
     */
    public static void equipFromBag(int slot)
    {
        int id = bagSlots[slot][0];
        if(id != -1)
        {
            int type = Screen.equipSlot(id);
            if(equipSlots[type][0] != -1)
            {
                int oId = equipSlots[type][0];
                int oParam = equipSlots[type][1];
                int oSlot1 = equipSlots[type][2];
                int oSlot2 = equipSlots[type][3];
                equipSlots[type][0] = id;
                equipSlots[type][1] = bagSlots[slot][1];
                equipSlots[type][2] = bagSlots[slot][2];
                equipSlots[type][3] = bagSlots[slot][3];
                bagSlots[slot][0] = -1;
                bagSlots[slot][1] = -1;
                bagSlots[slot][2] = -1;
                bagSlots[slot][3] = -1;
                for(int i = 0; i < bagSlots.length; i++)
                {
                    if(bagSlots[i][0] == -1)
                    {
                        bagSlots[i][0] = oId;
                        bagSlots[i][1] = oParam;
                        bagSlots[i][2] = oSlot1;
                        bagSlots[i][3] = oSlot2;
                        break;
                    }
                }

            } else
            {
                equipSlots[type][0] = id;
                equipSlots[type][1] = bagSlots[slot][1];
                equipSlots[type][2] = bagSlots[slot][2];
                equipSlots[type][3] = bagSlots[slot][3];
                bagSlots[slot][0] = -1;
                bagSlots[slot][1] = -1;
                bagSlots[slot][2] = -1;
                bagSlots[slot][3] = -1;
            }
        }
        recalcStats();
        loadWeaponImage();
    }

    /**
     * Moves equipment row `slot` into the first empty bag row and clears it. It returns false and
     * changes nothing when the bag is full. Stats are recalculated only when the move happens.
     */
    public static boolean unequipToBag(int slot)
    {
        for(int i = 0; i < bagSlots.length; i++)
        {
            if(bagSlots[i][0] == -1)
            {
                bagSlots[i][0] = equipSlots[slot][0];
                bagSlots[i][1] = equipSlots[slot][1];
                bagSlots[i][2] = equipSlots[slot][2];
                bagSlots[i][3] = equipSlots[slot][3];
                equipSlots[slot][0] = -1;
                equipSlots[slot][1] = -1;
                equipSlots[slot][2] = -1;
                equipSlots[slot][3] = -1;
                recalcStats();
                return true;
            }
        }

        return false;
    }

    /**
     * Only equipment row 0 has a cached image. The file name is "s" + id/3 + Screen.imageSuffix,
     * so ids 6 to 8 all load "s2". The image is stored under the key "s0". If loading returns
     * null, the earlier cached image stays.
     */
    private static void loadWeaponImage()
    {
        if(equipSlots[0][0] >= 0)
        {
            int id = equipSlots[0][0] / 3;
            Image img = ImageLoader.load((new StringBuffer()).append("s").append(id).append(Screen.imageSuffix).toString(), Screen.cacheImages, 0, 0);
            if(img != null)
            {
                ImageCache.put("s0", img);
            }
        }
    }

    /**
     * Replaces GameCanvasBase.slotTable with a fixed table whose rows differ in length, so readers
     * must use each row's own length.
     */
    private static void initSlotTable()
    {
        GameCanvasBase.slotTable = (new byte[][] {
            {
                1, 10, 5, 2
            },
            {
                0, 6, 1, 2, 6, 1, 5, 2
            },
            {
                0, 6, 1, 2, 5, 2, 6, 2, 8, 1, 
                15, 1
            },
            {
                0, 6, 1, 1, 5, 2, 6, 2, 8, 1, 
                15, 2
            },
            {
                0, 6, 1, 1, 5, 2, 6, 2, 8, 1, 
                15, 4
            },
            {
                0, 2, 1, 2, 5, 2, 6, 2, 8, 1, 
                15, 3
            },
            {
                0, 6, 1, 2, 5, 2, 6, 2, 8, 1, 
                15, 3
            },
            {
                0, 6, 1, 2, 5, 2, 6, 2, 8, 1, 
                15, 3, 18, 2
            },
            {
                0, 6, 1, 2, 5, 2, 6, 2, 8, 1, 
                15, 3, 18, 3
            },
            {
                37, 15, 18, 4
            },
            {
                18, 5, 1, 3, 5, 2, 6, 2, 37, 3
            },
            {
                0, 6, 1, 2, 5, 2, 6, 2, 15, 3, 
                18, 3, 37, 15
            },
            {
                9, 3, 0, 6, 5, 2, 6, 2, 15, 3, 
                18, 3
            },
            {
                0, 6, 1, 6, 5, 2, 6, 2, 9, 3, 
                12, 1, 15, 3, 18, 3, 37, 15
            },
            {
                0, 6, 1, 6, 5, 2, 6, 2, 9, 3, 
                15, 3, 18, 3, 12, 0
            },
            {
                0, 6, 1, 6, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 14, 4, 37, 15
            },
            {
                0, 6, 1, 6, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 37, 15, 19, 2
            },
            {
                0, 6, 1, 6, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 19, 2, 37, 15, 
                14, 4
            },
            {
                0, 6, 1, 6, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 19, 2, 14, 4, 
                37, 15, 24, 2
            },
            {
                0, 6, 1, 6, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 19, 2, 14, 4, 
                24, 2, 37, 15, 25, 3
            },
            {
                1, 6, 5, 2, 6, 2, 9, 3, 12, 0, 
                15, 3, 18, 3, 19, 2, 14, 4, 24, 2, 
                25, 3, 26, 3, 37, 15, 33, 1
            },
            {
                0, 7, 1, 7, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1
            },
            {
                0, 7, 1, 7, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1, 37, 15, 
                34, 3
            },
            {
                0, 7, 1, 7, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1, 34, 4
            },
            {
                0, 7, 1, 7, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1, 34, 5, 
                37, 15
            },
            {
                0, 7, 1, 7, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1, 34, 6
            },
            {
                0, 7, 1, 7, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1, 34, 7, 
                37, 15
            },
            {
                0, 7, 1, 7, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1, 34, 9
            },
            {
                0, 7, 1, 7, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 3, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1, 34, 8
            },
            {
                0, 7, 5, 2, 6, 2, 9, 3, 12, 0, 
                15, 3, 18, 3, 19, 2, 14, 4, 24, 2, 
                25, 3, 26, 3, 33, 1, 34, 8, 35, 2
            },
            {
                0, 7, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 6, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1, 34, 8
            },
            {
                0, 7, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 7, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1, 34, 8
            },
            {
                0, 7, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 8, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1, 34, 8, 
                37, 13
            },
            {
                37, 8
            },
            {
                0, 7, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 8, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1, 34, 8, 
                37, 9
            },
            {
                0, 7, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 8, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 1, 34, 8, 
                37, 10
            },
            {
                0, 8, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 8, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 2, 34, 8
            },
            {
                0, 9, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14
            },
            {
                0, 10, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14
            },
            {
                0, 10, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14, 43, 1
            },
            {
                0, 10, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14, 43, 2
            },
            {
                0, 10, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14, 43, 3
            },
            {
                0, 10, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14, 43, 4
            },
            {
                0, 10, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14, 43, 5
            },
            {
                0, 10, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14, 43, 6
            },
            {
                0, 10, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14, 43, 7
            },
            {
                0, 10, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14, 43, 8
            },
            {
                0, 10, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14, 43, 9
            },
            {
                0, 10, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14, 43, 10
            },
            {
                0, 10, 1, 9, 5, 2, 6, 2, 9, 3, 
                12, 0, 15, 3, 18, 9, 19, 2, 14, 4, 
                24, 2, 25, 3, 26, 3, 33, 3, 34, 8, 
                37, 14, 43, 1
            }
        });
    }

    /**
     * Order matters here. computeNextExp runs after level is reset. The deck is reloaded and then
     * cleared before the starting cards are added. Both item arrays are emptied before addToBag(0),
     * which puts item 0 into bag row 0. equipFromBag(0) can then equip it without a swap.
     */
    private static void resetGame()
    {
        level = 1;
        playerGold = 0;
        computeNextExp();
        currentExp = 0;
        skillPoints = 0;
        attributePoints = 0;
        baseForce = 10;
        baseConstitution = 8;
        baseAgility = 3;
        baseTechnique = 0;
        deck.setUsable(GameStrings.propsBagSize);
        deck.clear();
        deck.add(0);
        deck.add(0);
        deck.add(0);
        deck.add(4);
        deck.add(4);
        deck.add(47);
        clearEquipment();
        clearBag();
        addToBag(0);
        equipFromBag(0);
        // Every skill level is zeroed first, then 12 to 15 are set to 1 to match the four
        // assignSlot calls below.
        for(int i = 0; i < GameStrings.skillLevels.length; i++)
        {
            GameStrings.skillLevels[i] = 0;
        }
        GameStrings.skillLevels[12] = 1;
        GameStrings.skillLevels[13] = 1;
        GameStrings.skillLevels[14] = 1;
        GameStrings.skillLevels[15] = 1;
        clearSkillSlots();
        clearQuickItems();
        assignSlot(0, 12);
        assignSlot(1, 13);
        assignSlot(2, 14);
        assignSlot(3, 15);
        setQuickItem(0, 0);
        setQuickItem(1, 4);
        // Stats are recalculated once the equipment, skills and queued actions are all in place.
        // energy is set afterwards, so it starts at whatever maxEnergy holds at that point.
        recalcStats();
        loadWeaponImage();
        GameEngine.player.changeHp(GameEngine.player.maxHealth);
        energy = maxEnergy;
        GameEngine.player.setAction(0, false);
        GameCanvasBase.storyProgress = 0;
        // The starting area fields are stored on the engine before enterArea, and enterArea is
        // passed those same fields. This lets resumeSavedGame re-enter the same area later from the
        // saved values.
        GameEngine.startX = 18;
        GameEngine.startY = 20;
        GameEngine.mapId = 34;
        GameEngine.mapVariant = 10;
        GameEngine.direction = 0;
        GameEngine.questStep = 0;
        GameEngine.entryScript = 0;
        GameEngine.enterArea(GameEngine.mapId, GameEngine.mapVariant, GameEngine.startX, GameEngine.startY, GameEngine.direction, GameEngine.questStep, true, GameEngine.entryScript);
    }

    /**
     * The mode and view are reset before any area is entered, and the equipment image is reloaded
     * so the cached "s0" matches the current equipment.
     */
    private static void resumeSavedGame()
    {
        GameEngine.player.setAction(0, false);
        GameEngine.placeActor(GameEngine.player, -1, -1, true);
        loadWeaponImage();
        // A stored entry script is cleared when the engine's entryProgress does not match
        // storyProgress. The area is then entered with entryScript -1.
        if(GameEngine.entryScript >= 0 && GameEngine.entryProgress != GameCanvasBase.storyProgress)
        {
            GameEngine.entryScript = -1;
        }
        // A value of 0 re-enters the stored area. Values 1 to 4 leave the current area as it is.
        if(continueMode == 0)
        {
            GameEngine.enterArea(GameEngine.mapId, GameEngine.mapVariant, GameEngine.startX, GameEngine.startY, GameEngine.direction, GameEngine.questStep, true, GameEngine.entryScript);
        } else
        if(continueMode == 1)
        {
        } else if (continueMode == 3) {
        } else if (continueMode == 4) {
        } else if (continueMode == 2) {
        } else if (continueMode == 5) {
            // A value of 5 stores a fixed area and story progress 37 and enters it. continueMode
            // is reset to 0 before saving, so the saved state will not repeat this jump on a later
            // call.
            GameCanvasBase.storyProgress = 37;
            GameEngine.startX = 15;
            GameEngine.startY = 17;
            GameEngine.mapId = 0;
            GameEngine.mapVariant = 9;
            GameEngine.direction = 0;
            GameEngine.questStep = 0;
            GameEngine.enterArea(GameEngine.mapId, GameEngine.mapVariant, GameEngine.startX, GameEngine.startY, GameEngine.direction, GameEngine.questStep, true, GameEngine.entryScript);

            continueMode = 0;
            saveGame();
            saveOptions();
        }
        // Runs on every branch, so the current frame index is reapplied after the area has been
        // entered.
        Draw.setFrame(Draw.frameIndex);
    }
  public static short bonusDefense = 0;
  public static short attackPower = 20;
  public static short healthPoints = 100;
  public static short bonusAttack = 0;
  public static short bonusSpeed = 0;
  public static short bonusLuck = 0;
  public static short experience = 0;

  /**
   * Empties all four skill slots and resets their cooldowns.
   */
  private static void clearSkillSlots() {
    for (int idx = 0; idx < skillSlots.length; ++idx) {
      skillSlots[idx] = -1;
      skillCooldowns[idx] = -1;
    }
  }

  /**
   * Keeps each skill in at most one slot: any slot already holding skillId is cleared first, then skillId
   * is placed in slot with cooldown -1 (ready). Example: skill 12 in slot 0, then assignSlot(2,
   * 12) leaves slot 0 at -1 and slot 2 at 12. slot must be 0 to 3.
   */
  public static void assignSlot(int slot, int skillId) {
    for (int i = 0; i < skillSlots.length; ++i) {
      if (skillSlots[i] == skillId) {
        skillSlots[i] = -1;
        skillCooldowns[i] = -1;
      }
    }

    skillSlots[slot] = skillId;
    skillCooldowns[slot] = -1;
  }

  /**
   * Fires the skill in a slot if it is ready and affordable. Skill data holds four bytes per skill
   * and byte 2 is the energy cost, so skill 12 reads entry 50. Most skills start a player action
   * only when the player is idle (action 0); handleInput then drives that action.
   */
  private static void activateSlot(int slot) {
    lastSkillSlot = slot;
    int idx = skillSlots[slot];
    if (idx == -1) {
      return;
    }

    byte costByte = GameStrings.skillRequirements[(idx * 4) + 2];
    // Tell the player why the slot cannot be used: still cooling down, or not enough energy.
    if (skillCooldowns[slot] > 0) {
      setMessage((byte) 5, 0);
    } else if (energy < costByte) {
      setMessage((byte) 6, 0);
    }

    // Both checks must pass; the messages above are only feedback and do not stop anything on
    // their own.
    if ((skillCooldowns[slot] == -1) && (energy >= costByte)) {
      if (idx == 4) {
        if (GameStrings.skillLevels[4] > 0) {
          // Level-scaled heal: skill level L reads skillValues[36 + L - 1], so level 1 reads entry
          // 36.
          GameEngine.player.changeHp(GameStrings.skillValues[(36 + (GameStrings.skillLevels[4] - 1))]);
        }

        GameEngine.spawnActor(-1, -1, 92, 0, 0, -32752, 0, GameEngine.player.x, GameEngine.player.y + 1);
      } else if ((idx == 8) || (idx == 9) || (idx == 10) || (idx == 11)) {
        if (GameEngine.player.action == 0) {
          GameEngine.player.setAction(48, false);
        }

        Creature player = (Creature) GameEngine.player;
        player.buffSkill = idx;
        player.buffTimer = 0;
        recalcStats();
      } else if (idx == 12) {
        if (GameEngine.player.action == 0) {
          GameEngine.player.setAction(15, false);
        }
      } else if (idx == 13) {
        if (GameEngine.player.action == 0) {
          GameEngine.player.setAction(18, false);
        }
      } else if (idx == 14) {
        if (GameEngine.player.action == 0) {
          GameEngine.player.setAction(27, false);
        }
      } else if (idx == 15) {
        if (GameEngine.player.action == 0) {
          GameEngine.player.setAction(33, false);
        }
      } else if (idx == 16) {
        if (GameEngine.player.action == 0) {
          GameEngine.player.setAction(36, false);
        }
      } else if (idx == 21) {
        if (GameEngine.player.action == 0) {
          GameEngine.player.setAction(24, false);
        }
      } else if (idx == 20) {
        if (GameEngine.player.action == 0) {
          System.out.println("ffffff");
          GameEngine.player.setAction(21, false);
        }
      }

      // Marks the slot as used and takes the cost. This runs whenever the guard passed, whether or
      // not an action actually started.
      skillCooldowns[slot] = 0;
      energy -= costByte;
    }
  }

  /**
   * Empties both queue rows to {-1, 0}.
   */
  private static void clearQuickItems() {
    for (int idx = 0; idx < quickItems.length; ++idx) {
      quickItems[idx][0] = -1;
      quickItems[idx][1] = 0;
    }
  }

  /**
   * Moves itemId into the given row, first clearing any other row that already holds it, then
   * refreshes counts from the deck. If the deck has no such card, refreshQuickItems clears the row at
   * once. row must be 0 or 1.
   */
  public static void setQuickItem(int row, int itemId) {
    for (int i = 0; i < quickItems.length; ++i) {
      if (quickItems[i][0] == itemId) {
        quickItems[i][0] = -1;
        quickItems[i][1] = 0;
      }
    }

    quickItems[row][0] = itemId;
    refreshQuickItems();
  }

  /**
   * Syncs each queued item's count with the deck and drops items whose card is no longer found.
   */
  public static void refreshQuickItems() {
    for (int i = 0; i < quickItems.length; ++i) {
      if (quickItems[i][0] != -1) {
        int cardIdx;
        if ((cardIdx = deck.findCard(quickItems[i][0])) == -1) {
          quickItems[i][0] = -1;
          quickItems[i][1] = 0;
        } else {
          quickItems[i][1] = deck.cardCount(cardIdx);
        }
      }
    }
  }

  /**
   * Uses the deck card that matches the queued item in row idx; nothing happens when findCard
   * returns -1.
   */
  private static void useQuickItem(int idx) {
    int handStatus;
    if ((handStatus = deck.findCard(quickItems[idx][0])) != -1) {
      useCard(handStatus);
    }
  }

  /**
   * Returns to normal play and puts imageTable[7] on the player as an overlay.
   */
  private static void enterGameScene() {
    currentMenu = 0;
    GameEngine.player.setShadow(imageTable[7], -1728053248);
  }

  /**
   * Releases every non-null sprite and the engine's images, then drops this class's references to
   * the level-specific images.
   */
  private static void releaseResources() {
    for (int i = 0; i < GameEngine.animations.length; ++i) {
      if (GameEngine.animations[i] != null) {
        GameEngine.animations[i].release();
      }
    }

    GameEngine.releaseImages();
    imageTable[1] = null;
    imageTable[2] = null;
    imageTable[3] = null;
    imageTable[10] = null;
    imageTable[12] = null;
  }

  public static void setPhase(byte phase) {
    currentMenu = phase;
  }

  /**
   * While a menu phase is open, the world does not advance: the only work is waiting for the
   * dialog to finish and then returning to phase 0.
   */
  private void updateGame() {
    if (currentMenu != 0) {
      if (dialog.isFinished()) {
        setPhase((byte) 0);
      }

      return;
    }

    // Any exception in the frame logic is printed and swallowed, so the frame still goes on to the
    // regeneration and key checks below.
    try {
      GameEngine.beginFrame();
      handleInput();
      GameEngine.updateWorld();
      advancePanelAnim();
    } catch (Exception exception) {
      exception.printStackTrace();
    }

    if (!GameEngine.isPlayerReady()) {
      return;
    }

    // Periodic regeneration of health and energy, boosted by skill levels.
    if ((GameCanvasBase.frameCount % 50) == 0) {
      // Health regen per tick is skillValues[18 + L - 1] at skill level L, otherwise 1. Energy
      // regen uses base 27 the same way, so level 2 reads entry 28. Both happen once every 50
      // frames.
      if (GameStrings.skillLevels[2] > 0) {
        GameEngine.player.changeHp(GameStrings.skillValues[(18 + (GameStrings.skillLevels[2] - 1))]);
      } else {
        GameEngine.player.changeHp(1);
      }

      if (GameStrings.skillLevels[3] > 0) {
        energy = (short) (energy + GameStrings.skillValues[(27 + (GameStrings.skillLevels[3] - 1))]);
      } else {
        energy++;
      }

      if (energy > maxEnergy) {
        energy = maxEnergy;
      }
    }

    // Action 39 ignores all menu and item keys until it ends.
    if (GameEngine.player.action == 39) {
      return;
    }

    // Because this is an else-if chain, at most one tap is handled per frame, and the two dialog
    // keys work only in the game draw state.
    if (GameCanvasBase.isTapped(65536) && (Draw.getState() == Draw.stateGame)) {
      setPhase((byte) 1);
      dialog.start((byte) 0);
    } else if (GameCanvasBase.isTapped(16384)) {
      useQuickItem(0);
    } else if (GameCanvasBase.isTapped(32768)) {
      useQuickItem(1);
    } else if (GameCanvasBase.isTapped(16)) {
      playerGold += 10000;
    } else if (GameCanvasBase.isTapped(131072) && (Draw.getState() == Draw.stateGame)) {
      setPhase((byte) 1);
      dialog.start((byte) 14);
    }
  }

  /**
   * The world is always painted first so the dialog or status panel draws over it. Softkeys are
   * shown only when the engine is not busy and the draw state is game.
   */
  private void paintGame(Graphics graphics) {
    if (currentMenu != 0) {
      GameEngine.paint(graphics);
      dialog.paint(graphics);
      drawSoftkeys(graphics, 0, 1, GameStrings.softkeysAsText);
    } else {
      GameEngine.paint(graphics);
      drawStatusPanel(graphics);
      drawScriptText(graphics);
      if (!GameEngine.isBusy() && (Draw.getState() == Draw.stateGame)) {
        drawSoftkeys(graphics, 2, 3, false);
      } else {
        drawSoftkeys(graphics, -1, -1, false);
      }

      // One-frame white flash.
      if (flashScreen) {
        graphics.setClip(0, 0, Screen.width, Screen.height);
        graphics.setColor(16777215);
        graphics.fillRect(0, 0, Screen.width, Screen.height);

        // Cleared right after drawing so the flash lasts exactly one painted frame.
        flashScreen = false;
      }
    }
  }

  public static void loadMinimapImage() {
    minimapImage = GameEngine.renderMinimap(0);
  }

  /**
   * Draws minimapImage with a two-pixel frame (black outer, white inner rectangle) and marks the
   * player at world position divided by Screen.tileSize. Example: with player.x 160 and tileSize 8,
   * the dot is 20 pixels right of miniX. Anchor 20 is Graphics.TOP | Graphics.LEFT.
   */
  public static void drawMinimap(Graphics graphics, int x, int y) {
    if (minimapImage != null) {
      graphics.setClip(0, 0, Screen.width, Screen.height);

      int imgWidth = minimapImage.getWidth();
      int imgHeight = minimapImage.getHeight();
      int miniX = x + 2;
      int miniY = y + 2;
      graphics.drawImage(minimapImage, miniX, miniY, 20);
      graphics.setColor(0);
      graphics.drawRect(x, y, imgWidth + 3, imgHeight + 3);
      graphics.setColor(16777215);
      graphics.drawRect(x + 1, y + 1, imgWidth + 1, imgHeight + 1);
      graphics.setColor(16711680);
      graphics.fillRect(miniX + (GameEngine.player.x / Screen.tileSize), miniY + (GameEngine.player.y / Screen.tileSize), 2, 2);
    }
  }

  /**
   * Revives and shows the player, targets sprites[0], clears input and sets the idle action with
   * delay 14.
   */
  private static void resetPlayerState() {
    GameEngine.player.alive = true;
    GameEngine.player.animIndex = 0;
    GameEngine.player.anim = GameEngine.animations[GameEngine.player.animIndex];
    GameEngine.player.visible = true;
    GameEngine.player.setInput(0);
    GameEngine.player.setAction(0, true);
    GameEngine.player.waitTime = 14;
  }

  /**
   * Checks isHeld for masks 1, 2, 4 and 8 in that order and returns direction 0, 4, 6 or 2, or -1
   * if none match; the first match wins when several keys are down.
   */
  private static byte directionHeld() {
    return (byte) (isHeld(1) ? 0 : (isHeld(2) ? 4 : (isHeld(4) ? 6 : (isHeld(8) ? 2 : -1))));
  }

  /**
   * Same mapping as directionHeld, but it uses isTapped.
   */
  private static byte directionTapped() {
    return (byte) (isTapped(1) ? 0 : (isTapped(2) ? 4 : (isTapped(4) ? 6 : (isTapped(8) ? 2 : -1))));
  }

  /**
   * Per-frame state machine on the player's action. Each branch waits for an animation phase and
   * stage to spawn effects or hit creatures, and returns the player to action 0 when done is set.
   */
  private void handleInput() {
    if (!GameEngine.isPlayerReady()) {
      return;
    }

    byte dirPressed = directionHeld();
    // From idle: a direction starts walking (action 3), the held key with mask 1048576 starts the
    // attack chain (action 6), and the four slot keys fire skill slots 0 to 3.
    if (GameEngine.player.action == 0) {
      if (dirPressed != -1) {
        GameEngine.player.setFacing(dirPressed);
        GameEngine.player.setAction(3, false);
        GameEngine.player.setInput(2048);
      } else if (GameCanvasBase.isHeld(1048576)) {
        GameEngine.player.setAction(6, false);
      } else if (GameCanvasBase.isTapped(32)) {
        activateSlot(0);
      } else if (GameCanvasBase.isTapped(128)) {
        activateSlot(1);
      } else if (GameCanvasBase.isTapped(2048)) {
        activateSlot(2);
      } else if (GameCanvasBase.isTapped(8192)) {
        activateSlot(3);
      }
    } else if (GameEngine.player.action == 3) {

      // While walking, a tapped direction switches to action 54, no held direction stops the
      // player, and otherwise movement continues with re-facing only on a change.
      if (directionTapped() != -1) {
        GameEngine.player.setInput(3072);
        GameEngine.player.setAction(54, false);
      } else if (dirPressed == -1) {
        GameEngine.player.setInput(0);
        GameEngine.player.setAction(0, false);
      } else {
        if (lastWalkFacing != dirPressed) {
          GameEngine.player.setFacing(dirPressed);
          GameEngine.player.setInput(2048);
          lastWalkFacing = dirPressed;
        } else {
          GameEngine.player.setInput(2048);
        }
      }

      // On tile type 13, every second frame spawns actor 86 at the player, moved by a shake offset
      // of -10.
      if (GameEngine.tileAt(0, GameEngine.player.x / Screen.tileSize, GameEngine.player.y / Screen.tileSize) == 13 && (GameCanvasBase.frameCount % 2) == 0) {
        Creature lightningCreature;
        if ((lightningCreature = (Creature) GameEngine.spawnActor(-1, -1, 86, 0, GameEngine.player.getDirection(), Sprite.GROUND, 0, GameEngine.player.x, GameEngine.player.y)) != null) {
          lightningCreature.offsetY = -10;
        }
      }
    } else if (GameEngine.player.action == 54) {
      // After action 54 finishes, the player goes back to walking.
      if (GameEngine.player.ready) {
        GameEngine.player.setInput(2048);
        GameEngine.player.setAction(3, false);
        return;
      }
    } else if (GameEngine.player.action == 6) {
      // Attack chain 6 to 9 to 12: each step moves on only while the attack key is still held,
      // otherwise it returns to idle. Hits land through hitCreaturesInArea at phase 2, stage 0 (phase 4
      // for action 12).
      if (GameEngine.player.ready) {
        if (GameCanvasBase.isHeld(1048576)) {
          GameEngine.player.setAction(9, false);
        } else {
          GameEngine.player.setAction(0, false);
        }
        return;
      }
      if (GameEngine.player.phase == 2 && GameEngine.player.stage == 0) {
        hitCreaturesInArea(GameEngine.player.action);
      }

      GameEngine.player.setInput(0);
      return;
    } else if (GameEngine.player.action == 9) {
      if (GameEngine.player.ready) {
        if (GameCanvasBase.isHeld(1048576)) {
          GameEngine.player.setAction(12, false);
        } else {
          GameEngine.player.setAction(0, false);
        }

        return;
      }

      if (GameEngine.player.phase == 2 && GameEngine.player.stage == 0) {
        hitCreaturesInArea(GameEngine.player.action);
      }

      GameEngine.player.setInput(0);
      return;
    } else if (GameEngine.player.action == 12) {
      if (GameEngine.player.ready) {
        GameEngine.player.setAction(0, false);
        return;
      }

      if (GameEngine.player.phase == 4 && GameEngine.player.stage == 0) {
        hitCreaturesInArea(GameEngine.player.action);
      }

      GameEngine.player.setInput(0);
      return;
    } else if (GameEngine.player.action == 15) {
      if (GameEngine.player.ready) {
        GameEngine.player.setAction(0, false);
        return;
      }

      // Spawns a projectile actor of type -8 in the player's facing direction and gives it input
      // 4096.
      if (GameEngine.player.phase == 2 && GameEngine.player.stage == 2) {
        Creature lightning;
        if ((lightning = (Creature) GameEngine.spawnActor(-1, -1, -8, -1, GameEngine.player.getDirection(), 8, 0, GameEngine.player.x, GameEngine.player.y)) != null) {
          lightning.setInput(4096);
        }
      }
    } else if (GameEngine.player.action == 18) {
      if (GameEngine.player.ready) {
        GameEngine.player.setInput(0);
        GameEngine.player.setAction(0, false);
        return;
      }

      // During phase 4, a successful hit switches to action 51, spawns actor 93 and shows the
      // cursor; with no hit the action runs on.
      if (GameEngine.player.phase == 4) {
        if (hitCreaturesInArea(GameEngine.player.action)) {
          GameEngine.player.setAction(51, false);
          GameEngine.spawnActor(-1, -1, 93, 0, GameEngine.player.getDirection(), -32752, 0, GameEngine.player.x, GameEngine.player.y);
          GameEngine.setCursorVisible(true);
        }

        return;
      }
    } else if (GameEngine.player.action == 51) {
      if (GameEngine.player.ready) {
        GameEngine.setCursorVisible(false);
        GameEngine.player.setInput(0);
        GameEngine.player.setAction(0, false);
        return;
      }

      // Action 51 hits again on every odd phase from 1 to 9 and hides the cursor when it finishes.
      if (GameEngine.player.phase == 1 || GameEngine.player.phase == 3 || GameEngine.player.phase == 5 || GameEngine.player.phase == 7 || GameEngine.player.phase == 9) {
        hitCreaturesInArea(GameEngine.player.action);
        return;
      }
    } else if (GameEngine.player.action == 21) {
      // Key of the slot that started this skill; holding it keeps the skill going.
      int leftKey = 0;
      if (lastSkillSlot == 0) {
        leftKey = 32;
      } else if (lastSkillSlot == 1) {
        leftKey = 128;
      } else if (lastSkillSlot == 2) {
        leftKey = 2048;
      } else if (lastSkillSlot == 3) {
        leftKey = 8192;
      }

      // Index 82 is 20 * 4 + 2, the energy cost of skill 20, charged again on every even phase
      // while the skill continues.
      byte costByte = GameStrings.skillRequirements[82];
      // On even phases the world is frozen and creatures within range 42 take effect 21. Releasing
      // the slot key or running out of energy ends the skill: actor 65 spawns, the player goes
      // idle, creatures within range 50 take effect 12, and the world unfreezes.
      if ((GameEngine.player.phase & 1) == 0) {
        GameEngine.setFreeze(true);
        // Creature slots 1 to 47 are scanned; slot 0 is never hit by these loops.
        for (int k = 1; k < GameEngine.POOL_SIZE; ++k) {
          if (GameEngine.creatures[k].alive) {
            Creature targetCreature;
            if ((targetCreature = (Creature) GameEngine.creatures[k]).canAttack() && GameEngine.player.isInRange(GameEngine.creatures[k], 42)) {
              targetCreature.faceToward(GameEngine.player);
              applyActionEffect((Creature) GameEngine.creatures[k], 21);
            }
          }
        }

        if (GameCanvasBase.isHeld(leftKey) && energy >= costByte) {
          energy -= costByte;
        } else {
          GameEngine.spawnActor(-1, -1, 65, 0, GameEngine.player.getDirection(), 0, 0, GameEngine.player.x, GameEngine.player.y);
          GameEngine.player.setAction(0, false);

          for (int k = 1; k < GameEngine.POOL_SIZE; ++k) {
            if (GameEngine.creatures[k].alive) {
              Creature targetCreature;
              if ((targetCreature = (Creature) GameEngine.creatures[k]).canAttack() && GameEngine.player.isInRange(GameEngine.creatures[k], 50)) {
                targetCreature.faceToward(GameEngine.player);
                applyActionEffect((Creature) GameEngine.creatures[k], 12);
              }
            }
          }

          GameEngine.setFreeze(false);
          return;
        }
      }
      return;
    } else if (GameEngine.player.action == 27) {
      if (GameEngine.player.ready) {
        GameEngine.player.setInput(0);
        GameEngine.player.setAction(0, false);
        return;
      } else if (GameEngine.player.phase == 1) {
        if (GameEngine.player.stage == 0) {
          GameEngine.spawnActor(-1, -1, 95, 0, GameEngine.player.getDirection(), -32752, 0, GameEngine.player.x, GameEngine.player.y);
          GameEngine.spawnActor(-1, -1, 93, 0, GameEngine.player.getDirection(), -32752, 0, GameEngine.player.x, GameEngine.player.y);
          GameEngine.setCursorVisible(true);
          return;
        }
      } else if (GameEngine.player.phase == 2 && GameEngine.player.stage == 1) {
        GameEngine.setCursorVisible(false);

        // Spawns actor 37 ahead of the player: 60 above for direction 0, 40 below for 4, 50 to the
        // left for 6, and 50 to the right for 2, with -1 on the other axis.
        int dirOffsetX = 0;
        int dirOffsetY = 0;
        if (GameEngine.player.getDirection() == 0) {
          dirOffsetY = -60;
          dirOffsetX = -1;
        } else if (GameEngine.player.getDirection() == 4) {
          dirOffsetY = 40;
          dirOffsetX = -1;
        } else if (GameEngine.player.getDirection() == 6) {
          dirOffsetX = -50;
          dirOffsetY = -1;
        } else if (GameEngine.player.getDirection() == 2) {
          dirOffsetX = 50;
          dirOffsetY = -1;
        }

        GameEngine.spawnActor(-1, -1, 37, 0, GameEngine.player.getDirection(), 0, 0, GameEngine.player.x + dirOffsetX, GameEngine.player.y + dirOffsetY);
        GameEngine.shakeScreen(10, true);
        return;
      }
    } else if (GameEngine.player.action == 33) {
      if (GameEngine.player.ready) {
        GameEngine.setFreeze(false);
        GameEngine.player.setInput(0);
        GameEngine.player.setAction(0, false);
        return;
      } else if (GameEngine.player.phase == 2) {
        // Phase 2 spawns actor 38 under the player and freezes the world; phase 3 hits every
        // combat-type creature within range 60 and spawns actor 38 on each one. Finishing
        // unfreezes.
        if (GameEngine.player.stage == 0) {
          GameEngine.spawnActor(-1, -1, 38, 0, GameEngine.player.getDirection(), 0, 0, GameEngine.player.x, GameEngine.player.y + 4);
          GameEngine.setFreeze(true);
          return;
        }
      } else if (GameEngine.player.phase == 3 && GameEngine.player.stage == 0) {
        Creature targetCreature = null;

        for (int k = 1; k < GameEngine.POOL_SIZE; ++k) {
          if (GameEngine.creatures[k].alive && (targetCreature = (Creature) GameEngine.creatures[k]).isCombatType() && GameEngine.player.isInRange(GameEngine.creatures[k], 60)) {
            targetCreature.faceToward(GameEngine.player);
            applyActionEffect(targetCreature, 33);
            GameEngine.spawnActor(-1, -1, 38, 0, GameEngine.player.getDirection(), 0, 0, GameEngine.creatures[k].x, GameEngine.creatures[k].y + 4);
          }
        }

        return;
      }
    } else if (GameEngine.player.action == 36) {
      if (GameEngine.player.ready) {
        GameEngine.player.setInput(0);
        GameEngine.player.setAction(0, false);
        return;
      }

      // At phase 1, stage 0, spawns actor 34 twenty pixels ahead in the facing direction.
      // hitCreaturesInArea then runs every frame with the wider 80 by 80 box.
      if (GameEngine.player.phase == 1 && GameEngine.player.stage == 0) {
        int dirOffsetX = 0;
        int dirOffsetY = 0;
        if (GameEngine.player.getDirection() == 0) {
          dirOffsetY = -20;
          dirOffsetX = -1;
        } else if (GameEngine.player.getDirection() == 4) {
          dirOffsetY = 20;
          dirOffsetX = -1;
        } else if (GameEngine.player.getDirection() == 6) {
          dirOffsetX = -20;
          dirOffsetY = -1;
        } else if (GameEngine.player.getDirection() == 2) {
          dirOffsetX = 20;
          dirOffsetY = -1;
        }

        GameEngine.spawnActor(-1, -1, 34, 0, GameEngine.player.getDirection(), 0, 0, GameEngine.player.x + dirOffsetX, GameEngine.player.y + dirOffsetY);
      }

      hitCreaturesInArea(GameEngine.player.action);
      return;
    } else if (GameEngine.player.action == 24) {
      if (GameEngine.player.ready) {
        GameEngine.setFreeze(false);
        GameEngine.player.setAction(0, false);
        return;
      } else if (GameEngine.player.phase == 1) {
        if (GameEngine.player.stage == 0) {
          GameEngine.spawnActor(-1, -1, 93, 0, GameEngine.player.getDirection(), -32752, 0, GameEngine.player.x, GameEngine.player.y);
          GameEngine.setCursorVisible(true);
        }

        if (GameEngine.player.stage == 3) {
          GameEngine.spawnActor(-1, -1, 40, 0, GameEngine.player.getDirection(), 0, 0, GameEngine.player.x, GameEngine.player.y);
          return;
        }
      } else if (GameEngine.player.phase == 2) {
        GameEngine.setCursorVisible(false);
        GameEngine.spawnActor(-1, -1, 40, 1, GameEngine.player.getDirection(), 0, 0, GameEngine.player.x, GameEngine.player.y);
        GameEngine.setFreeze(true);
        return;
      } else if (GameEngine.player.phase >= 3) {
        if ((GameEngine.player.phase & 1) == 0) {
          int attackX = Draw.randomInt(GameEngine.getCameraX() + 10, GameEngine.getCameraX() + (Screen.width - 90));
          int attackY = Draw.randomInt(GameEngine.getCameraY() + 30, GameEngine.getCameraY() + (Screen.height - 60));
          GameEngine.spawnActor(-1, -1, 41, 0, GameEngine.player.getDirection(), 0, 0, attackX, attackY);
        }

        for (int i = 1; i < GameEngine.POOL_SIZE; ++i) {
          if (GameEngine.creatures[i].alive) {
            Creature targetCreature = (Creature) GameEngine.creatures[i];
            if (targetCreature.isCombatType()) {
              targetCreature.faceToward(GameEngine.player);
              applyActionEffect(targetCreature, 24);
            }
          }
        }

        return;
      }
    } else if (GameEngine.player.action == 30) {
      if (GameEngine.player.ready) {
        GameEngine.player.setInput(0);
        GameEngine.player.setAction(0, false);
        return;
      } else if (GameEngine.player.phase == 0) {
        if (GameEngine.isCursorVisible()) {
          GameEngine.setCursorVisible(false);
        }

        GameEngine.setFreeze(false);

        if (GameEngine.player.stage == 1) {
          GameEngine.player.setInput(768);
          return;
        }

        if (GameEngine.player.stage == 2) {
          GameEngine.player.setInput(512);
          return;
        }

        if (GameEngine.player.stage == 3) {
          GameEngine.player.setInput(256);
          return;
        }

        GameEngine.player.setInput(0);
        return;
      }
    } else if (GameEngine.player.action == 39) {
      // Phase 0 waits. Phase 1, stage 0 opens menu option 6. When the action is done, the player
      // resets, the panel transition starts, and the draw state moves to menu unless it is menu or
      // options; options goes to scene 9.
      if (!GameEngine.player.ready) {
        if (GameEngine.player.phase == 0) {
          return;
        }

        if ((GameEngine.player.phase == 1) && (GameEngine.player.stage == 0)) {
          setMenuOption(6);
        }

        GameEngine.player.setInput(0);
        return;
      } else {
        GameEngine.player.setInput(0);
        GameEngine.player.resetState();
        beginPanelTransition(false);

        if ((Draw.getState() != Draw.stateDying) && (Draw.getState() != Draw.stateGameOver)) {
          Draw.setState(Draw.stateDying);
        }

        if (Draw.getState() == Draw.stateGameOver) {
          setNextScene((byte) 9);
        }
      }
    } else if (GameEngine.player.action == 48) {
      if (GameEngine.player.ready) {
        GameEngine.player.setAction(0, false);
        return;
      } else if (GameEngine.player.phase == 2 && GameEngine.player.stage == 0) {
        flashScreen = true;
      }
    }
  }

  /**
   * Applies the effect of action to every living creature that canAttack and lies inside the
   * player's area box (32 by 40, or 80 by 80 for action 36). Returns true if at least one creature
   * was hit, which action 18 uses to move on.
   */
  private static boolean hitCreaturesInArea(int action) {
    int boxWidth = 32;
    int boxHeight = 40;
    if (action == 36) {
      boxWidth = 80;
      boxHeight = 80;
    }

    boolean anyHit = false;
    for (int k = 1; k < GameEngine.POOL_SIZE; ++k) {
      if (GameEngine.creatures[k].alive) {
        Creature targetCreature;
        if ((targetCreature = (Creature) GameEngine.creatures[k]).canAttack()) {
          if (GameEngine.player.isInArea(GameEngine.creatures[k], boxWidth, 20, boxHeight, 20)) {
            if (!GameEngine.player.isInArea(GameEngine.creatures[k], boxWidth, 20, boxHeight, 20)) {
              continue;
            }

            // Hit creatures turn to face the player.
            GameEngine.creatures[k].setFacing((byte) ((GameEngine.player.getDirection() + 4) & 7));
            // Facing is (direction + 4) & 7, so a player facing 2 turns the creature to 6.
            applyActionEffect((Creature) GameEngine.creatures[k], action);
            anyHit = true;
          }
        }
      }
    }

    return anyHit;
  }
   /**
    * Each point lowers all three drop thresholds in resolveEncounter by 10 out of 1000.
    */
   public static short dropBonus = 0;

   /**
    * Applies one player hit to a creature. Non-combat creatures only switch from action 0 to 1 and
    * may drop an item. Combat creatures get a stagger state, lose hp and may be resolved as a
    * kill.
    */
   public static void applyActionEffect(Creature creature, int actionId) {
      if(!creature.isCombatType()) {
         if(creature.action == 0) {
            creature.setAction(1, false);
            int itemId;
            // A roll below 200 out of 0..1000 gives a 20% chance of spawning a random item at the
            // creature.
            if(Draw.randomInt(0, 1000) < 200 && (itemId = Draw.randomInt(0, 8)) != -1) {
               GameEngine.spawnActor(-1, -1, -6, itemId, 0, 0, 0, creature.x, creature.y);
            }
         }
         return;
      }

      // Creatures already at zero hp take no further hits or effects.
      if(creature.health <= 0) {
         return;
      }

      GameEngine.spawnActor(-1, -1, 20, 0, 0, -32752, 0, creature.x, creature.y);
      creature.flags &= ~0x80;
      creature.setInput(0);
      // Creatures at status 9 keep their state. A skill 27 hit on any other creature only sets
      // status 9 and returns without damage, so its damage scaling applies only to later hits.
      if(creature.state != 9) {
         if(actionId == 6) {
            creature.setState(5);
            creature.chooseAction(6);
         } else if(actionId == 9) {
            creature.setState(6);
            creature.chooseAction(7);
         } else if(actionId == 21) {
            creature.setState(5);
            creature.chooseAction(6);
         } else if(actionId == 27) {
            System.out.println("bingshui");
            creature.setState(9);
            creature.phase = 0;
            creature.stage = 0;
            return;
         } else {
            creature.setState(7);
            creature.chooseAction(8);
         }
      }

      int damage = 0;
      boolean critical = false;
      if(creature.isCombatType()) {
         byte typeId = creature.typeId;
         // With critChance 20, only rolls of 1 or 2 crit.
         if(Draw.randomInt(1, 101) <= critChance / 10) {
            critical = true;
         }

         damage = computeDamage(typeId);
         // skill levels scale the damage of their skill
         if(actionId == 15) {
            if(GameStrings.skillLevels[12] > 0) {
               damage = damage * GameStrings.skillValues[108 + (GameStrings.skillLevels[12] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Draw.randomInt(0, 2);
            }
         } else if(actionId == 18) {
            if(GameStrings.skillLevels[13] > 0) {
               damage = damage * GameStrings.skillValues[117 + (GameStrings.skillLevels[13] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Draw.randomInt(0, 2);
            }
         } else if(actionId == 27) {
            if(GameStrings.skillLevels[14] > 0) {
               damage = damage * GameStrings.skillValues[126 + (GameStrings.skillLevels[14] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Draw.randomInt(0, 2);
            }
         } else if(actionId == 33) {
            if(GameStrings.skillLevels[15] > 0) {
               damage = damage * GameStrings.skillValues[135 + (GameStrings.skillLevels[15] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Draw.randomInt(0, 2);
            }
         } else if(actionId == 24) {
            if(GameStrings.skillLevels[21] > 0) {
               damage = damage * GameStrings.skillValues[189 + (GameStrings.skillLevels[21] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Draw.randomInt(0, 2);
            }
         } else if(actionId == 36) {
            if(GameStrings.skillLevels[16] > 0) {
               damage = damage * GameStrings.skillValues[144 + (GameStrings.skillLevels[16] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Draw.randomInt(0, 2);
            }
         } else if(actionId == 21) {
            if(GameStrings.skillLevels[20] > 0) {
               damage = damage * GameStrings.skillValues[180 + (GameStrings.skillLevels[20] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Draw.randomInt(0, 2);
            }
         } else if(actionId == 42) {
            if(GameStrings.skillLevels[20] > 0) {
               damage = damage * GameStrings.skillValues[180 + (GameStrings.skillLevels[20] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Draw.randomInt(0, 2);
            }
         }

         // With critBonus 100, a 60 damage hit becomes 120.
         if(critical) {
            damage += damage * critBonus / 100;
         }

         if(critical) {
            GameEngine.spawnActor(-1, -1, 70, 0, 0, -32752, 0, creature.x, creature.y);
            GameEngine.shakeScreen(8, false);
         }
      }

      // Skill 100 overrides all computed damage, including the critical bonus.
      if(actionId == 100) {
         damage = 99999;
      }

      creature.changeHp(-damage);
      // With lifeStealPercent 10, a 120 damage hit heals the player by 12.
      int lifeSteal = damage * lifeStealPercent / 100;
      GameEngine.player.changeHp(lifeSteal);
      playSound(1, false);
      // Resetting the phase keeps the combo counter alive; drawStatusPanel clears the count once
      // the phase runs past 10 frames.
      comboPhase = 0;
      ++comboCount;
      creature.healthBarTimer = 0;
      Creature popup;
      // The popup is spawned with the damage as its value and is flagged so critical hits can be
      // shown differently.
      if((popup = (Creature)GameEngine.spawnActor(-1, -1, -2, damage, 0, -32752, 0, creature.x, creature.y)) != null) {
         popup.highlighted = critical;
      }

      // Skill 12 never triggers the kill path, even when it takes hp to zero or below.
      if(creature.health <= 0 && actionId != 12) {
         if(creature.carried != null) {
            creature.carried.reset();
            creature.carried = null;
         }

         resolveEncounter(creature);
      }
   }

   /**
    * Awards experience and a random drop for a defeated creature, then removes it. Monster stats
    * are rows of 10 shorts per typeId: column 5 is level, 7 max gold, 8 item id, 9 equipment base.
    */
   public static void resolveEncounter(Creature creature) {
      byte typeId = creature.typeId;
      short monsterLevel = Screen.creatureStats[typeId * 10 + 5];
      // A level 3 monster gives 50. A level 5 player divides by the gap of 2 to get 25. A level 20
      // player hits the cap of 6 and gets 8. Monsters at or above the player's level are never
      // divided.
      int exp = 20 + 10 * monsterLevel;
      int levelGap;
      if((levelGap = level - monsterLevel) > 0) {
         if(levelGap > 6) {
            levelGap = 6;
         }

         exp /= levelGap;
      }

      // Bonus applies after the level division, and the result is then multiplied by playthroughCount.
      exp += exp * expBonus / 100;
      addExperience(exp * playthroughCount);
      int roll;
      // With dropBonus 0, rolls above 900 give equipment, 801..900 an item, 101..800 gold,
      // and lower rolls nothing. A -1 table entry cancels that drop without falling through to the
      // next tier.
      if((roll = Draw.randomInt(0, 1000)) > 900 - dropBonus * 10) {
         short equipBase;
         if((equipBase = Screen.creatureStats[typeId * 10 + 9]) != -1) {
            // three quality tiers per equipment entry
            int qualityRoll;
            int equipId;
            // Tiers are picked about 70%, 29% and 1% of the time. drawMessage recovers the tier as
            // equipId % 3 to colour its name.
            if((qualityRoll = Draw.randomInt(0, 1000)) < 700) {
               equipId = equipBase * 3;
            } else if(qualityRoll < 990) {
               equipId = equipBase * 3 + 1;
            } else {
               equipId = equipBase * 3 + 2;
            }

            GameEngine.spawnActor(-1, -1, -7, equipId, 0, 0, 0, creature.x, creature.y);
         }
      } else if(roll > 800 - dropBonus * 10) {
         short itemId;
         if((itemId = Screen.creatureStats[typeId * 10 + 8]) != -1) {
            GameEngine.spawnActor(-1, -1, -6, itemId, 0, 0, 0, creature.x, creature.y);
         }
      } else if(roll > 100 - dropBonus * 10) {
         short maxGold = Screen.creatureStats[typeId * 10 + 7];
         // Gold lies between half of maxGold and maxGold, e.g. 15..30 for 30. It is announced
         // through message kind 0.
         int gold = Draw.randomInt(maxGold >> 1, maxGold);
         setMessage((byte)0, gold);
         playerGold += gold;
      }

      // The death effect is spawned and flags are updated before removal, while the creature's
      // position is still valid.
      GameEngine.spawnActor(-1, -1, 21, 0, 0, 0, 0, creature.x, creature.y);
      creature.flags |= 0x40;
      creature.flags &= ~2;
      GameEngine.remove(creature);
   }

   /**
    * Player-on-monster damage from totalAttack against monster defense in column 2.
    */
   private static int computeDamage(int typeId) {
      short defense = Screen.creatureStats[typeId * 10 + 2];
      short attack = totalAttack;
      // Defense becomes a percent reduction defense*100/(defense+100), with the 10000 factors
      // cancelling. Defense 100 gives 50%, so attack 40 yields base 20.
      int base = (attack * 100 - attack * (short)(defense * 10000 * 100 / (defense + 100) / 10000)) / 100;
      int addVariance = Draw.randomInt(0, 2) == 0 ? 1 : 0;
      int range;
      // Variance is an eighth of base with a floor of 2. Base 80 varies by random(0, 10), added or
      // subtracted on a coin flip.
      if((range = base >> 3) <= 1) {
         range = 2;
      }

      int variance = Draw.randomInt(0, range);
      // A non-positive base still deals a small random amount instead of zero or healing.
      return base <= 0 ? Draw.randomInt(0, 2) : addVariance != 0 ? base + variance : base - variance;
   }

   /**
    * Same formula as computeDamage, but monster attack (column 1) against the player's
    * totalDefense. It yields the damage the player takes, reduced by elemental resistance.
    */
   private static int computeDamageTaken(int typeId) {
      short attack = Screen.creatureStats[typeId * 10 + 1];
      short element = Screen.creatureStats[typeId * 10 + 4];
      short defense = totalDefense;
      int base = (attack * 100 - attack * (short)(defense * 10000 * 100 / (defense + 100) / 10000)) / 100;
      int addVariance = Draw.randomInt(0, 2) == 0 ? 1 : 0;
      int range;
      if((range = base >> 3) <= 1) {
         range = 2;
      }

      int variance = Draw.randomInt(0, range);
      int damage = base <= 0 ? Draw.randomInt(0, 2) : addVariance != 0 ? base + variance : base - variance;
      // elemental resistance skills reduce the damage taken
      if(element != 0) {
         if(element == 1) {
            if(GameStrings.skillLevels[17] > 0) {
               damage -= damage * GameStrings.skillValues[153 + (GameStrings.skillLevels[17] - 1)] / 100;
            }
         } else if(element == 2) {
            if(GameStrings.skillLevels[18] > 0) {
               damage -= damage * GameStrings.skillValues[162 + (GameStrings.skillLevels[18] - 1)] / 100;
            }
         } else if(element == 3 && GameStrings.skillLevels[19] > 0) {
            damage -= damage * GameStrings.skillValues[171 + (GameStrings.skillLevels[19] - 1)] / 100;
         }
      }

      return damage;
   }

   /**
    * Resolves a creature's attack on the player. A player already in action 39, set by applyMonsterDamage
    * on death, is ignored.
    */
   public static void resolveMonsterAttack(Creature creature) {
      if(GameEngine.player.action != 39) {
         int roll = Draw.randomInt(1, 101);
         byte typeId = creature.typeId;
         short accuracy = Screen.creatureStats[typeId * 10 + 3];
         // Dodge chance is the player's dodgeRate minus the monster accuracy in column 3. If
         // accuracy is at or above dodgeRate, no dodge is possible.
         if(roll < dodgeRate - accuracy) {
            GameEngine.spawnActor(-1, -1, -5, 0, 0, -32752, 0, GameEngine.player.x, GameEngine.player.y);
            return;
         }

         // Facings are eight directions, so adding 4 and masking with 7 turns the player to face
         // the opposite way, e.g. 6 becomes 2.
         GameEngine.player.setFacing((byte)(creature.getDirection() + 4 & 7));
         GameEngine.player.setAction(30, false);
         GameEngine.spawnActor(-1, -1, 20, 0, 0, -32752, 0, GameEngine.player.x, GameEngine.player.y);
         // Damage is applied after the hit animation and effect are started.
         applyMonsterDamage(creature.typeId);
      }
   }

   /**
    * Applies monster damage to the player, shows it as a popup, and starts the death action when
    * hp runs out.
    */
   private static void applyMonsterDamage(int typeId) {
      if(invulnerable) {
         return;
      }

      int damage = computeDamageTaken(typeId);
      GameEngine.player.changeHp(-damage);
      ((Creature)GameEngine.player).healthBarTimer = 0;
      GameEngine.spawnActor(-1, -1, -3, damage, 0, -32752, 0, GameEngine.player.x, GameEngine.player.y);
      // Action 39 is forced so resolveMonsterAttack ignores further attacks.
      if(GameEngine.player.health <= 0) {
         GameEngine.player.setAction(39, true);
         GameEngine.player.setInput(0);
      }

      // Clears any busy state and interrupts the scene after every hit, fatal or not.
      if(GameEngine.isCursorVisible()) {
         GameEngine.setCursorVisible(false);
      }

      GameEngine.setFreeze(false);
   }

   /**
    * Queues a message of the given kind (0 gold, 1 item, 2 equipment, 3..6 fixed texts, 7
    * region name) with its value.
    */
   public static void setMessage(byte kind, int value) {
      messageKind = kind;
      messageValue = value;
      messageTimer = 0;
   }

   /**
    * Draws the queued message for 21 calls: the timer goes 1..21 and the box is still drawn on the
    * call that sets it back to -1.
    */
   private static void drawMessage(Graphics g) {
      if(messageTimer != -1) {
         ++messageTimer;
         if(messageTimer > 20) {
            messageTimer = -1;
         }

         String text;
         if(messageKind == 0) {
            text = new StringBuffer().append(GameStrings.messages[0]).append(messageValue).append(GameStrings.messages[1]).toString();
         } else if(messageKind == 1) {
            // Item names are read at even indices, twice the item id.
            text = new StringBuffer().append(GameStrings.messages[0]).append(GameStrings.itemNames[messageValue << 1]).toString();
         } else if(messageKind == 2) {
            text = new StringBuffer().append(GameStrings.messages[0]).append(GameStrings.equipNames[messageValue]).toString();
         } else if(messageKind == 3) {
            text = GameStrings.messages[2];
         } else if(messageKind == 4) {
            text = GameStrings.messages[3];
         } else if(messageKind == 5) {
            text = GameStrings.messages[4];
         } else if(messageKind == 6) {
            text = GameStrings.messages[5];
         } else {
            // Unknown kinds return without drawing, but the timer still advances and expires
            // normally.
            if(messageKind != 7) {
               return;
            }

            String region = "Unknown region";
            if(GameEngine.mapId >= 0 && GameEngine.mapId < GameStrings.regionNames.length) {
               region = GameStrings.regionNames[GameEngine.mapId];
            }

            text = region;
         }

         int boxWidth = Draw.font.stringWidth(text) + 6;
         int boxHeight = Draw.fontHeight + Draw.padding;
         // Centres the box horizontally, 65 pixels above the bottom edge.
         int boxX = Screen.width - boxWidth >> 1;
         int boxY = Screen.height - 65;
         g.setClip(0, 0, Screen.width, Screen.height);
         Draw.fillPanel(g, boxX, boxY, boxWidth, boxHeight);
         // The frame is drawn only once its corner image is loaded.
         if(imageTable[24] != null) {
            g.setClip(0, 0, Screen.width, Screen.height);
            drawFrame(g, boxX - 2, boxY - 2, boxWidth + 4, boxHeight + 4);
         }

         g.setClip(0, 0, Screen.width, Screen.height);
         int textX = Screen.width >> 1;
         int textY = boxY + (Draw.padding >> 1);
         int textColor = 12097640;
         int outlineColor = 5781512;
         // equipment quality tiers get their own outline colour
         if(messageKind == 2 && messageValue % 3 != 0) {
            if(messageValue % 3 == 1) {
               outlineColor = 21670;
            } else if(messageValue % 3 == 2) {
               outlineColor = 16711935;
            }
         }

         // Anchor 17 is Graphics.HCENTER | Graphics.TOP, so textX is the centre.
         Draw.drawOutlinedText(g, text, textX, textY, 17, textColor, outlineColor, 0);
      }
   }

   /**
    * Starts the slide-in from frame 0 unless the panel is already shown or sliding in.
    */
   private static void beginPanelSlideIn() {
      if(panelAnimState != 1 && panelAnimState != 2) {
         panelAnimState = 2;
         panelAnimFrame = 0;
      }

   }

   /**
    * True hides the panel at once without touching the frame counter. False starts a slide-out
    * unless the panel is hidden or already sliding out.
    */
   private static void beginPanelTransition(boolean instant) {
      if(instant) {
         if(panelAnimState != 0) {
            panelAnimState = 0;
            return;
         }
      } else if(panelAnimState != 0 && panelAnimState != 3) {
         panelAnimState = 3;
         panelAnimFrame = 0;
      }

   }

   /**
    * After 8 frames ends the slide: state 2 settles to shown, and any other state to hidden.
    */
   private static void advancePanelAnim() {
      if(panelAnimFrame != -1) {
         ++panelAnimFrame;
         if(panelAnimFrame >= 8) {
            panelAnimFrame = -1;
            // Frame counter -1 stops counting until a new slide sets it to 0.
            panelAnimState = panelAnimState == 2?1:0;
         }
      }

   }

   /**
    * Draws the HUD each frame unless the scene hides it. It covers the top panel with hp, energy
    * and level, the bottom bar with experience and the six quick slots, minimap, combo counter,
    * blinking badges, and the message box on top.
    */
   private void drawStatusPanel(Graphics g) {
      if(!GameEngine.isHudHidden()) {
         if(panelAnimState != 0) {
            int panelY = 0;
            if(panelAnimState == 2) {
               panelY = -68;
            }

            byte step = 0;
            if(panelAnimState == 2 || panelAnimState == 3) {
               step = 8;
            }

            if(panelAnimState == 2) {
               // Sliding in moves 8 pixels a frame from -68, reaching -12 at frame 7 before
               // advancePanelAnim switches to shown at 0. Sliding out moves up from 0 the same
               // way.
               panelY += step * panelAnimFrame;
            } else if(panelAnimState == 3) {
               panelY -= step * panelAnimFrame;
            }

            g.setClip(0, 0, Screen.width, Screen.height);
            g.drawImage(imageTable[8], 0, panelY, 20);
            // Bar widths are proportional: hp 30 of 60 gives 29 of 59 pixels.
            int hpWidth = GameEngine.player.health * 59 / GameEngine.player.maxHealth;
            drawImageClipped(g, imageTable[27], 7, panelY + 5, 0, 0, hpWidth, 4);
            drawDigitString(g, 45, panelY, String.valueOf(GameEngine.player.health), 1, 0);
            int energyWidth = energy * 52 / maxEnergy;
            g.setColor(255);
            drawImageClipped(g, imageTable[27], 2, panelY + 18, 0, 4, energyWidth, 4);
            drawDigitString(g, 37, panelY + 12, String.valueOf(energy), 1, 0);
            int expWidth = currentExp * 171 / nextLevelExp;
            g.setColor(65280);
            g.setClip(0, 0, Screen.width, Screen.height);
            drawDigitString(g, 19, panelY + 1, String.valueOf(level), 1, 1);
            g.setClip(0, 0, Screen.width, Screen.height);
            int barY = Screen.height - imageTable[28].getHeight() - 2;
            // The bottom bar slides 3 pixels a frame: down from its rest position when leaving, up
            // from 24 pixels below when arriving.
            if(panelAnimState == 2 || panelAnimState == 3) {
               int slide = 3 * panelAnimFrame;
               if(panelAnimState == 3) {
                  barY += slide;
               } else {
                  barY = barY + 24 - slide;
               }
            }

            g.drawImage(imageTable[28], 11, barY, 20);
            drawImageClipped(g, imageTable[29], 35, barY + 26, 0, 0, expWidth, 2);
            // Card slots sit 28 pixels apart, followed by the two item slots.
            drawSkillSlot(g, 38, barY, 0);
            drawSkillSlot(g, 66, barY, 1);
            drawSkillSlot(g, 94, barY, 2);
            drawSkillSlot(g, 122, barY, 3);
            drawQuickItemSlot(g, 150, barY, 0);
            drawQuickItemSlot(g, 178, barY, 1);
            if(minimapImage != null) {
               drawMinimap(g, Screen.width - minimapImage.getWidth() - 4, 0);
            }

            // The combo digits bounce: phase 0 lifts them 5 pixels and shifts the label 2, then
            // the lift eases off by phase 3.
            if(imageTable[22] != null && comboCount > 0) {
               int comboX = Screen.width - imageTable[22].getWidth() - 10;
               int bounceY = 0;
               int bounceX = 0;
               if(comboPhase == 0) {
                  bounceY = 5;
                  bounceX = 2;
               } else if(comboPhase == 1) {
                  bounceY = 3;
               } else if(comboPhase == 2) {
                  bounceY = 1;
               }

               drawImageClipped(g, imageTable[22], comboX + bounceX, 66, 0, 0, imageTable[22].getWidth(), imageTable[22].getHeight());
               comboX += 4;
               // Digits are 11-pixel columns of one strip, with the tens digit 12 pixels left of
               // the units. Counts of 100 or more show only the label.
               if(comboCount < 10) {
                  drawImageClipped(g, imageTable[23], comboX, 65 - bounceY, comboCount * 11, 0, 11, 17);
               } else if(comboCount < 100) {
                  drawImageClipped(g, imageTable[23], comboX, 65 - bounceY, comboCount % 10 * 11, 0, 11, 17);
                  drawImageClipped(g, imageTable[23], comboX - 12, 65 - bounceY, comboCount / 10 * 11, 0, 11, 17);
               }

               // Advanced per drawn frame, so a combo ends 11 frames after the last hit.
               ++comboPhase;
               if(comboPhase > 10) {
                  comboPhase = 0;
                  comboCount = 0;
               }
            }

            if(imageTable[21] != null) {
               if(attributePoints > 0) {
                  // frameCount & 1 alternates the source row by 24 pixels each frame to blink the
                  // badge.
                  drawImageClipped(g, imageTable[21], Screen.width - 40, Screen.height - 60, 0, 24 * (GameCanvasBase.frameCount & 1), 39, 12);
               }

               if(skillPoints > 0) {
                  drawImageClipped(g, imageTable[21], Screen.width - 40, Screen.height - 45, 0, 12 + 24 * (GameCanvasBase.frameCount & 1), 39, 12);
               }
            }

            drawMessage(g);
         }
      }
   }

   /**
    * Fills a box with a solid colour under the same frame drawMessage uses.
    */
   private static void drawFramedBox(Graphics g, int x, int y, int width, int height) {
      g.setClip(x, y, width, height);
      Draw.drawBox(g, x, y, width, height, 1598381);
      drawFrame(g, x, y, width, height);
   }

   /**
    * Two nested rectangles form the border, then corner pieces from image slot 24 go on top. Each
    * side uses the same source pieces, drawn with transform 2 on the right.
    */
   private static void drawFrame(Graphics g, int x, int y, int width, int height) {
      g.setColor(255, 198, 57);
      g.drawRect(x + 1, y + 1, width - 3, height - 3);
      g.setColor(140, 49, 41);
      g.drawRect(x, y, width - 1, height - 1);
      GameCanvasBase.drawRegion(g, imageTable[24], 0, 12, 8, 5, 0, x - 2, y + height - 6, 20);
      GameCanvasBase.drawRegion(g, imageTable[24], 0, 12, 8, 5, 2, x + width - 6, y + height - 6, 20);
      GameCanvasBase.drawRegion(g, imageTable[24], 0, 0, 13, 12, 0, x - 3, y - 3, 20);
      GameCanvasBase.drawRegion(g, imageTable[24], 0, 0, 13, 12, 2, x + width - 10, y - 3, 20);
   }

   /**
    * Draws one skill card: a red background when energy is below the skill's cost (column 2 of
    * skillRequirements rows of 4), the icon, a cooldown sweep, and the slot's key digit.
    */
   private static void drawSkillSlot(Graphics g, int x, int y, int slot) {
      int skillId = skillSlots[slot];
      g.setClip(0, 0, Screen.width, Screen.height);
      // red background when there is not enough energy for the skill
      if(skillId != -1 && energy < GameStrings.skillRequirements[skillId * 4 + 2]) {
         g.setColor(157, 8, 13);
      } else {
         g.setColor(53, 55, 68);
      }

      g.fillRect(x + 2, y + 2, 20, 20);
      x += 2;
      y += 2;
      if(skillId != -1) {
         drawSkillIcon(g, x + 2, y + 2, skillId);
      }

      g.setClip(x, y, 20, 20);
      // The counter runs for column 1 × 10 frames. Cooldown 30 at frame 10 darkens a 240° arc from
      // the top, which shrinks to nothing as the counter reaches the cooldown.
      if(skillId != -1 && skillCooldowns[slot] != -1) {
         ++skillCooldowns[slot];
         int cooldown = GameStrings.skillRequirements[skillId * 4 + 1] * 10;
         if(skillCooldowns[slot] > cooldown) {
            skillCooldowns[slot] = -1;
         } else {
            int sweep = 360 - 360 * skillCooldowns[slot] / cooldown;
            g.setColor(0);
            if(sweep > 0) {
               g.fillArc(x - 5, y - 5, 30, 30, 90, sweep);
            }
         }
      }

      // digit of the key bound to this slot
      int keyDigit = 1;
      if(slot == 0) {
         keyDigit = 1;
      } else if(slot == 1) {
         keyDigit = 3;
      } else if(slot == 2) {
         keyDigit = 7;
      } else if(slot == 3) {
         keyDigit = 9;
      }

      x -= 2;
      y -= 2;
      g.setClip(x, y, 6, 7);
      // The key glyph strip has 6-pixel cells; shifting left by 6 × digit under a 6×7 clip shows
      // that digit.
      g.drawImage(imageTable[9], x - 6 * keyDigit, y, 20);
   }

   /**
    * Icons sit in a vertical strip of 16×16 cells, so index n is drawn shifted up 16 × n pixels
    * under a 16×16 clip.
    */
   public static void drawSkillIcon(Graphics g, int x, int y, int index) {
      g.setClip(x, y, 16, 16);
      g.drawImage(imageTable[5], x, y - index * 16, 20);
   }

   /**
    * Draws one item quick slot from quickItems, with a count only when more than one item is
    * held, then the slot's key glyph.
    */
   private static void drawQuickItemSlot(Graphics g, int x, int y, int slot) {
      int itemId = quickItems[slot][0];
      int count = quickItems[slot][1];
      g.setClip(0, 0, Screen.width, Screen.height);
      x += 2;
      y += 2;
      g.setClip(x, y, 20, 20);
      if(itemId != -1) {
         drawItemIcon(g, x + 2, y + 2, itemId);
         if(count > 1) {
            drawNumber(g, x + 2 + 16, y + 2 + 16, count);
         }
      }

      x -= 2;
      y -= 2;
      // Only slots 0 and 1 have key glyphs, taken from strip offsets 60 and 67.
      if(slot == 0) {
         g.setClip(x, y, 7, 7);
         g.drawImage(imageTable[9], x - 60, y, 20);
      } else {
         if(slot != 1) {
            return;
         }

         g.setClip(x, y, 7, 7);
         g.drawImage(imageTable[9], x - 67, y, 20);
      }
   }

   /**
    * Draws a vertical scrollbar. The thumb is sized by visible / total and placed by offset, the
    * index of the first visible entry.
    */
   private static void drawScrollBar(Graphics g, int x, int y, int width, int height, int visible, int total, int offset) {
      g.setClip(0, 0, Screen.width, Screen.height);
      g.setColor(8997198);
      g.fillRect(x, y, width, height);
      g.setColor(14001480);
      height -= 2;
      // Clamping total to 1 avoids dividing by zero for an empty list.
      if(total <= 0) {
         total = 1;
      }

      int thumbHeight;
      if((thumbHeight = visible * height / total) > height) {
         thumbHeight = height;
      }

      // thumb step per scrolled entry in 22.10 fixed point
      int step = 0;
      int remainder = 0;
      if(visible < total) {
         // With inner height 50, visible 5 and total 20, the thumb is 12 and the step is 38912 /
         // 15 = 2594. Fifteen steps give 37 pixels, leaving a remainder of 1.
         step = (height - thumbHeight << 10) / (total - visible);
         remainder = height - thumbHeight - (step * (total - visible) >> 10);
      }

      // The remainder is added only at the last offset, so the thumb ends flush with the bottom
      // (37 + 1 = 38 = 50 − 12) without shifting earlier positions.
      if(offset + visible < total) {
         remainder = 0;
      }

      g.fillRect(x + 1, y + 1 + (step * offset >> 10) + remainder, width - 2, thumbHeight);
   }

    // Scroll bar with arrow boxes at both ends; the thumb size and offset use 10-bit fixed point.
    public static void drawBar(Graphics g, int x, int y, int w, int h, int page, int length, int position) {
        // The clip is reset first because the glyph-drawing methods leave a small clip behind.
        g.setClip(0, 0, Screen.width, Screen.height);
        g.setColor(41, 56, 41);
        g.fillRect(x, y, w, h);
        g.setColor(0x9C798C);
        // Shrinks w and h by one so drawRect covers exactly w by h pixels; the two 7-pixel boxes
        // at the ends hold the arrow marks drawn below.
        w--;
        h--;
        g.drawRect(x, y, w, h);
        g.drawRect(x, y, w, 6);
        g.drawRect(x, y + h - 6, w, 6);
        g.drawLine(x + 1 + (w - 3 >> 1), y + 3, x + (w - 3 >> 1) + 3, y + 3);
        g.drawLine(x + 1 + (w - 3 >> 1) + 1, y + 2, x + 1 + (w - 3 >> 1) + 1, y + 4);
        g.drawLine(x + 1 + (w - 3 >> 1), y + h - 6 + 3, x + (w - 3 >> 1) + 3, y + h - 6 + 3);
        g.drawLine(x + 1 + (w - 3 >> 1) + 1, y + h - 6 + 2, x + 1 + (w - 3 >> 1) + 1, y + h - 6 + 4);
        // Removes the two arrow boxes and borders, leaving the track height. The thumb starts at y
        // + 8.
        h -= 15;
        g.setColor(0xC6B294);
        // A length of zero or less is treated as one, which avoids division by zero and gives a
        // full-height thumb.
        if (length <= 0) {
            length = 1;
        }
        int barSize = page * h / length;
        if (barSize > h) {
            barSize = h;
        }
        int barOffset = 0;
        int remainder = 0;
        if (page < length) {
            // Pixels per scroll step times 1024. For example, with h = 100, page = 2 and length =
            // 9: barSize = 22 and barOffset = (78 << 10) / 7 = 11410.
            barOffset = (h - barSize << 10) / (length - page);
            // Pixels lost to truncation. In the example, 78 - (11410 * 7 >> 10) = 78 - 77 = 1.
            remainder = h - barSize - (barOffset * (length - page) >> 10);
        }
        // The lost pixels are added only at the last position. There, offset 77 plus 1 puts the
        // thumb flush with the bottom of the track.
        if (position + page < length) {
            remainder = 0;
        }
        g.fillRect(x + 2, y + 8 + (barOffset * position >> 10) + remainder, w - 3, barSize);
    }
    public static short cameraX = 0;

    private static void drawPageLine(Graphics g, String str, int x, int y, int anchor, boolean light) {
        g.setClip(0, 0, Screen.width, Screen.height);
        // The light flag selects the lighter of two brown colours.
        g.setColor(light ? 0xA08048 : 0x583808);
        GameCanvasBase.drawText(g, str, x, y, anchor, true);
    }

    // Draws a number centred on x from the digit strip; size 1 selects the large digits.
    public static void drawHitNumber(Graphics g, int x, int y, int num, int frame, int size) {
        int h;
        // Cells are 16 pixels square, or 24 when size is 1. interval leaves a one-pixel gap
        // between digits.
        int w = h = 16;
        if (size == 1) {
            w = h = 24;
        }
        int interval = w + 1;
        int row = y - h;
        int cnt = String.valueOf(num).length();
        // x position of the rightmost digit, so that the whole number is centred on x. Example: x
        // = 100, three digits, interval 17 gives (200 - 17 + 34) >> 1 = 108, and digits sit at
        // 108, 91 and 74.
        int col = (x << 1) - interval + interval * (cnt - 1) >> 1;
        // Works from right to left, taking the last decimal digit each pass.
        for (int i = cnt - 1; i >= 0; --i) {
            int n = num % 10;
            if (n >= 0) {
                g.setClip(col, row, w, h);
                // The clip shows one cell; shifting the strip left by n cells and up by frame rows
                // brings digit n of that frame into it.
                g.drawImage(imageTable[size == 1 ? 19 : 17], col - n * w, row - frame * h, Graphics.TOP | Graphics.LEFT);
            }
            col -= interval;
            num /= 10;
        }
    }

    // anchor: -1 left, 0 centre, otherwise right.
    private static void drawDigitString(Graphics g, int x, int y, String num, int anchor, int frame) {
        int w = 7;
        int h = 7;
        int interval = 8;
        int cnt = num.length();
        // With -1 the last character sits at x - 8, so the string ends at x. With other non-zero
        // values the first character sits at x. With 0 the string is centred as in
        // drawHitNumber.
        int col = anchor == -1 ? x - interval : (anchor == 0 ? (x << 1) - interval + interval * (cnt - 1) >> 1 : x + interval * (cnt - 1));
        for (int i = cnt - 1; i >= 0; --i) {
            int n;
            char ch = num.charAt(i);
            // A space leaves an empty cell but still takes up its width.
            if (ch == ' ') {
                n = -1;
            } else {
                // Any other character is used as an offset from '0', so the string should hold
                // only digits and spaces.
                n = ch;
                n -= '0';
            }
            if (n >= 0) {
                g.setClip(col, y, w, h);
                g.drawImage(imageTable[30], col - n * w, y - frame * h, Graphics.TOP | Graphics.LEFT);
            }
            col -= interval;
        }
    }

    // Digits plus the symbols / * + - % that follow them in the strip.
    public static void drawSymbolString(Graphics g, int x, int y, String num, int anchor, int frame) {
        int w = 7;
        int h = 7;
        int interval = 8;
        int cnt = num.length();
        int col = anchor == -1 ? x - interval : (anchor == 0 ? (x << 1) - interval + interval * (cnt - 1) >> 1 : x + interval * (cnt - 1));
        for (int i = cnt - 1; i >= 0; --i) {
            int n;
            char ch = num.charAt(i);
            // Symbols take cells 10 to 14 of the strip, right after the ten digits.
            if (ch == '/') {
                n = 10;
            } else if (ch == '*') {
                n = 11;
            } else if (ch == '+') {
                n = 12;
            } else if (ch == '-') {
                n = 13;
            } else if (ch == '%') {
                n = 14;
            } else if (ch == ' ') {
                n = -1;
            } else {
                n = ch;
                n -= '0';
            }
            if (n >= 0) {
                g.setClip(col, y, w, h);
                g.drawImage(imageTable[1], col - n * w, y - frame * h, Graphics.TOP | Graphics.LEFT);
            }
            col -= interval;
        }
    }

    public static void drawLetterString(Graphics g, int x, int y, String str) {
        int w = 8;
        int h = 8;
        int len = str.length();
        // Letters are upper-cased and counted from 'A', so cell 0 of the strip is A.
        String chars = str.toUpperCase();
        for (int i = 0; i < len; ++i) {
            int ch = chars.charAt(i);
            ch -= 'A';
            g.setClip(x, y, w, h);
            // Each letter is clipped to an 8x8 cell and drawn left to right, moving 8 pixels per
            // letter.
            g.drawImage(imageTable[2], x - ch * w, y, Graphics.TOP | Graphics.LEFT);
            x += w;
        }
    }

    private static void loadGameOver() {
        try {
            // A load failure is only printed; gameOverImage stays null and drawGameOver centres the
            // text instead.
            gameOverImage = ImageLoader.load("gameover" + Screen.imageSuffix, Screen.cacheImages, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void clearGameOver() {
        gameOverImage = null;
    }

    private static void updateGameOver() {
        // Any key press moves to scene 2.
        if (GameCanvasBase.isAnyKeyPressed()) {
            setNextScene((byte) 2);
        }
    }

    private static void drawGameOver(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Screen.width, Screen.height);
        if (gameOverImage != null) {
            // The image is centred on the screen, and the caption sits 10 pixels above the bottom
            // edge.
            int y = Screen.height - gameOverImage.getHeight() >> 1;
            g.drawImage(gameOverImage, Screen.width - gameOverImage.getWidth() >> 1, y, Graphics.TOP | Graphics.LEFT);
            Draw.drawOutlinedText(g, "Game Over >:)", Screen.width >> 1, Screen.height - Draw.fontHeight - 10, Graphics.TOP | Graphics.HCENTER, 0xFF0000, 0xFFFFFF, 0);
        } else {
            Draw.drawOutlinedText(g, "Game Over >:)", Screen.width >> 1, Screen.height - Draw.fontHeight >> 1, Graphics.TOP | Graphics.HCENTER, 0xFF0000, 0xFFFFFF, 0);
        }
        // Softkey labels are drawn on top of the screen.
        drawSoftkeys(g, -1, 1, false);
    }

    private static void loadForeword() {
        try {
            // The image goes into slot 5, which drawCredits shows above the scrolling lines.
            menuImages[5] = ImageLoader.load("foreword" + Screen.imageSuffix, Screen.cacheImages, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String foreword = "Or not to lift the curse to end the tragedy of the magic Wang Yuchun was deformed. His big devil in the end the terrible mouth who is" + "it! If you like our games, please look forward to the sequel|" + " Congratulations on your customs | Developers: |" + " www.gamestudio.example| games will continue to head two weeks into" + " the game, equipment and property inheritance.| Special Village, while " + "leaving open the sub-secret city of dark forests and Luo Lin arena, challenging" + "places at once super snow balls, Sarin and other gunmen. ";
        Draw.wrapText(foreword, null, Screen.width - 10);
        // menuFocus doubles as the credit scroll offset; resetting it starts the lines at the
        // bottom.
        menuFocus = 0;
    }

    private static void clearForeword() {
        menuImages[5] = null;
    }

    // Credits scroll one pixel per tick, faster while a key is held.
    private static void advanceCredits() {
        // Every call moves one pixel; holding any of three keys adds four more, five pixels in
        // all.
        ++menuFocus;
        if (GameCanvasBase.isHeld(1048576) || GameCanvasBase.isHeld(2) || GameCanvasBase.isHeld(1)) {
            menuFocus += 4;
        }
    }

    private static void drawCredits(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Screen.width, Screen.height);
        int top = 10;
        int gap = Draw.fontHeight + Draw.lineGap;
        if (menuImages[5] != null) {
            g.drawImage(menuImages[5], Screen.width >> 1, top, Graphics.TOP | Graphics.HCENTER);
            // When the image exists, the scrolling area starts 2 pixels below it; the clip keeps
            // lines from drawing over it.
            top += menuImages[5].getHeight() + 2;
        }
        g.setClip(0, top, Screen.width, Screen.height - top);
        int bottom = Screen.height - Draw.fontHeight;
        // y is how far the current line has risen above the bottom. Each later line is one gap
        // lower, so the list scrolls upward as menuFocus grows.
        int y = menuFocus;
        for (int i = 0; i < Draw.lines.length; ++i) {
            int color0;
            int color1;
            int off;
            // Lines fade out as they reach the top of the visible area.
            if (bottom - y < top + gap) {
                color0 = 0;
                color1 = 0xFFFFFF;
                // Inside the top band, the offset runs from 0 to gap as the line rises through
                // that band, fading it out. Below the band it fades in as it leaves the bottom.
                off = y - (bottom - (top + gap));
            } else {
                color0 = 0xFFFFFF;
                color1 = 0;
                off = y;
            }
            g.setColor(Draw.fadeColor(color0, color1, off, gap));
            g.drawString(Draw.lines[i], Screen.width >> 1, bottom - y, Graphics.TOP | Graphics.HCENTER);
            y -= gap;
        }
        // Ends the credits once the last line has risen past the top band, going to scene 2.
        if (menuFocus > Draw.lines.length * gap + (bottom - top) - gap) {
            setNextScene((byte) 2);
        }
    }

    public static void setText(String text, int width) {
        // The wrap width leaves 6 pixels for the scroll bar plus the padding.
        pageLines = Draw.wrapText(text, null, width - (6 + Draw.padding));
        pageTopLine = 0;
        moreBelow = false;
        moreAbove = false;
    }

    public static void handleTextScroll() {
        short newIndex;
        // Key 2 scrolls down one line, but only when the last drawn page reported more lines
        // below.
        if (GameCanvasBase.isTapped(2)) {
            if (!moreBelow) {
                return;
            }
            newIndex = (short) (pageTopLine + 1);
        } else {
            if (!GameCanvasBase.isTapped(1)) {
                return;
            }
            if (!moreAbove) {
                return;
            }
            // Key 1 scrolls up one line. The guard on moreAbove keeps pageTopLine above zero here,
            // and the negative check resets it to 0 if it ever drops below.
            --pageTopLine;
            if (pageTopLine >= 0) {
                return;
            }
            newIndex = 0;
        }
        pageTopLine = newIndex;
    }

    public static void drawTextPage(Graphics g, int x, int y, int width, int height) {
        g.setClip(0, 0, Screen.width, Screen.height);
        // Whole lines that fit. Example: height 100 with 18-pixel lines gives 5 lines, and the 10
        // pixels left over become yOff = 5 to centre them vertically.
        short itemsPerPage = (short) (height / (Draw.fontHeight + Draw.lineGap));
        int yOff = (height % (Draw.fontHeight + Draw.lineGap) >> 1);
        int textX = x + (Draw.padding >> 1);
        int textY = y + yOff;
        // Cleared before drawing and set again only if lines remain after a full page, so it
        // always describes the page just drawn.
        moreBelow = false;
        for (int i = pageTopLine; i < pageLines.length; ++i) {
            if (i - pageTopLine >= itemsPerPage) {
                moreBelow = true;
                break;
            }
            drawPageLine(g, pageLines[i], textX, textY, 20, false);
            textY += Draw.fontHeight + Draw.lineGap;
        }
        moreAbove = pageTopLine > 0;
        if (moreBelow || moreAbove) {
            // The scroll bar appears only when part of the text is hidden.
            drawScrollBar(g, x + width - 6, y + yOff, 4, height - (yOff << 1), itemsPerPage, pageLines.length, pageTopLine);
        }
    }

    // direction: 0 points up, 2 right, 4 down, 6 left.
    private static void drawArrowButton(Graphics g, int cx, int cy, int direction, int shadowColor, int lineColor) {
        int px, py;
        // The outer triangle is 6 lines deep. The inner one is 4 lines deep and shifted one pixel
        // toward the base, leaving an outline in shadowColor.
        int R = 6, r = R - 2;
        g.setColor(shadowColor);
        switch (direction) {
            // Direction 0 puts the tip at (cx, cy) and widens downward, so the arrow points up.
            // The other cases rotate this shape.
            case 0: {
                px = cx;
                for (py = 0; py < R; ++py) {
                    g.drawLine(px-py, cy+py, px+py, cy+py);
                }
                // If both colours are the same, only the solid outer triangle is drawn.
                if (shadowColor != lineColor) {
                    g.setColor(lineColor);
                    for (py = 0; py < r; ++py) {
                        g.drawLine(px-py, cy+py+1, px+py, cy+py+1);
                    }
                }
            } break;
            case 2: {
                py = cy;
                for (px = 0; px < R; ++px) {
                    g.drawLine(cx - px, py - px, cx - px, py + px);
                }
                if (shadowColor != lineColor) {
                    g.setColor(lineColor);
                    for (px = 0; px < r; ++px) {
                        g.drawLine(cx - px - 1, py - px, cx - px - 1, py + px);
                    }
                }
            } break;
            case 4: {
                px = cx;
                for (py = 0; py < R; ++py) {
                    g.drawLine(px-py, cy-py, px+py, cy-py);
                }
                if (shadowColor != lineColor) {
                    g.setColor(lineColor);
                    for (py = 0; py < r; ++py) {
                        g.drawLine(px-py, cy-py-1, px+py, cy-py-1);
                    }
                }
            } break;
            case 6: {
                py = cy;
                for (px = 0; px < R; ++px) {
                    g.drawLine(cx + px, py - px, cx + px, py + px);
                }
                if (shadowColor != lineColor) {
                    g.setColor(lineColor);
                    for (px = 0; px < r; ++px) {
                        g.drawLine(cx + px + 1, py - px, cx + px + 1, py + px);
                    }
                }
            } break;
            default:
                break;
        }
    }

    public static void handleVolumeInput() {
        // Key 4 lowers and key 8 raises the volume in steps of 10, limited to 0..100.
        if (GameCanvasBase.isTapped(4)) {
            volumeLevel -= 10;
            if (volumeLevel < 0) {
                volumeLevel = 0;
            }
            setVolume(volumeLevel);
        } else if (GameCanvasBase.isTapped(8)) {
            volumeLevel += 10;
            if (volumeLevel > 100) {
                volumeLevel = 100;
            }
            setVolume(volumeLevel);
        }
    }

    // Ten rising bars, one per 10% of volume, with arrows on both sides.
    public static void drawVolumeBar(Graphics g, int cx, int cy) {
        int i, x, y, bw, bh, level;
        g.setClip(0, 0, Screen.width, Screen.height);
        g.setColor(0xF000);
        bw = 5;
        bh = 3;
        // The first bar is 36 pixels left of cx. Bars are 5 wide and 7 apart, and each is 2 pixels
        // taller and 2 higher than the one before.
        x = cx - 36;
        y = cy;
        level = 0;
        for (i = 0; i < 10; ++i) {
            // Bar i is filled when i * 10 < volumeLevel; at 50 the first five are filled, and at 0
            // none are.
            if (level < volumeLevel) {
                g.setColor(0xF000);
                g.fillRect(x, y, bw, bh);
            }
            g.setColor(0);
            g.drawRect(x, y, bw, bh);
            x += 7;
            y -= 2;
            bh += 2;
            level += 10;
        }
        // Left- and right-pointing arrows sit 55 pixels either side of cx.
        drawArrowButton(g, cx - 35 - 20, cy - 5, 6, 0, 0xB09050);
        drawArrowButton(g, cx + 35 + 20, cy - 5, 2, 0, 0xB09050);
    }

    public final void playerUpdate(Player player, String event, Object eventData) {
        try {
            // A track that reaches its end is started again when it was played with resume set.
            // This loops background music; errors are ignored.
            if (event.equals(PlayerListener.END_OF_MEDIA)) {
                if (loopTrack) {
                    // A host that closes the player at the end of its track (MicroEmulator's MIDI
                    // player does) gets it made again from its name.
                    if (players[activeSoundIdx].getState() == Player.CLOSED) {
                        loadPlayer(activeSoundIdx, soundNames[activeSoundIdx]);
                    }
                    playSound(activeSoundIdx, loopTrack);
                }
            }
        } catch (Exception pe) {
        }
    }

    private static void setSoundNames(String[] sounds) {
        soundNames = sounds;
        // One Player is created for each name, in the same order, so sound indexes match the name
        // indexes.
        players = new Player[soundNames.length];
        for (int i = 0; i < players.length; ++i) {
            loadPlayer(i, soundNames[i]);
        }
    }

    private static void releasePlayer(int idx) {
        stopPlayer(idx);
        if (players[idx] != null) {
            try {
                players[idx].close();
            } catch (Exception e) {
            }
        }
        players[idx] = null;
        // Clears the indexes that point at this player so later resume or start code does not use
        // a closed player.
        if (idx == activeSoundIdx) {
            activeSoundIdx = -1;
        }
        if (idx == pausedSoundIdx) {
            pausedSoundIdx = -1;
        }
        // The volume control belonged to a player that may now be closed, so it is dropped.
        volumeControl = null;
    }

    private static void releaseAllPlayers() {
        stopAllPlayers();
        for (int i = 0; i < players.length; ++i) {
            if (players[i] != null) {
                try {
                    players[i].close();
                } catch (Exception pe) {
                }
            }
            players[i] = null;
        }
        activeSoundIdx = -1;
        pausedSoundIdx = -1;
        volumeControl = null;
        // Asks for a collection once all players have been dropped.
        System.gc();
    }

    private static void loadPlayer(int idx, String name) {
        try {
            // The format comes from the text after the first dot: "mid" is played as MIDI and
            // anything else as WAV.
            String type = name.substring(name.indexOf(".") + 1);
            System.out.println("sound type = " + type);
            players[idx] = Manager.createPlayer(new ByteArrayInputStream(ImageLoader.loadBytes(name, Screen.cacheImages)), type.equals("mid") ? "audio/midi" : "audio/x-wav");
            // A player already prefetched gives back its resources until playSound prefetches it
            // again.
            if (players[idx].getState() == Player.PREFETCHED) {
                players[idx].deallocate();
            }
            // Registers the static instance as listener, so instance has to be assigned before
            // players are loaded for looping through playerUpdate to work.
            players[idx].addPlayerListener(instance);
        } catch (Exception pe) {
        }
    }

    private static void playSound(int idx, boolean resume) {
        // While muted, only remember the track so it can be resumed later.
        if (volumeLevel == 0) {
            // While muted, a track that asks to resume is only recorded in pausedSoundIdx, so
            // setVolume starts it (and takes its volume control) when the volume goes above zero.
            if (resume) {
                pausedSoundIdx = idx;
            }
            return;
        }
        if (idx < 0) {
            return;
        }
        loopTrack = resume;
        try {
            // A player released earlier is created again from its stored name.
            if (players[idx] == null) {
                loadPlayer(idx, soundNames[idx]);
            }
            switch (players[idx].getState()) {
                // The cases fall through on purpose: an unrealized player is realized, then
                // prefetched, then started below. A player already running, or in any other state,
                // is left alone.
                case Player.UNREALIZED:
                    players[idx].realize();
                case Player.REALIZED:
                    players[idx].prefetch();
                case Player.PREFETCHED:
                    break;
                case Player.STARTED:
                    return;
                default:
                    return;
            }
            // The volume control is looked up again only when switching tracks, and is set to the
            // current level.
            if (activeSoundIdx != idx && volumeLevel > 0) {
                volumeControl = null;
                volumeControl = (VolumeControl) ((Controllable) players[idx]).getControl("VolumeControl");
                volumeControl.setLevel(volumeLevel);
            }
            players[idx].start();
            activeSoundIdx = idx;
        } catch (Exception pe) {
        }
    }

    private static void setVolume(int v) {
        if (v < 0) {
            v = 0;
        }
        if (v > 100) {
            v = 100;
        }
        volumeLevel = v;
        if (volumeControl != null) {
            volumeControl.setLevel(volumeLevel);
        }
        if (volumeLevel == 0) {
            // When muting, the track that is playing is remembered for later resume. An index that
            // is already remembered is kept.
            if (pausedSoundIdx == -1 && activeSoundIdx != -1) {
                pausedSoundIdx = (players[activeSoundIdx].getState() == Player.STARTED) ? activeSoundIdx : -1;
            }
            // Players are stopped directly, because stopPlayer does nothing once volumeLevel is
            // zero.
            for (int i = 0; i < players.length; ++i) {
                if (players[i] == null) {
                    continue;
                }
                try {
                    players[i].stop();
                } catch (Exception pe) {
                }
            }
        } else if (pausedSoundIdx != -1) {
            System.out.println("sndPauseIdx" + pausedSoundIdx);
            // Raising the volume from zero restarts the remembered track as a looping one and
            // clears the memory.
            playSound(pausedSoundIdx, true);
            pausedSoundIdx = -1;
        }
    }

    private static void stopPlayer(int idx) {
        // While muted this returns without touching the players.
        if (volumeLevel == 0) {
            return;
        }
        if (players[idx] != null) {
            try {
                players[idx].stop();
            } catch (Exception pe) {
            }
        }
    }

    private static void stopAllPlayers() {
        if (players != null) {
            for (int i = 0; i < players.length; ++i) {
                stopPlayer(i);
            }
        }
    }

    public static void saveOptions() {
        ByteArrayOutputStream optionByteArrayOutputStream = null;
        DataOutputStream optionDataOutputStream = null;
        byte[] buffer = null;
        try {
            optionByteArrayOutputStream = new ByteArrayOutputStream();
            optionDataOutputStream = new DataOutputStream(optionByteArrayOutputStream);
            // One byte per option in a fixed order; loadOptions reads them back in the same order,
            // so both must change together.
            optionDataOutputStream.writeByte(volumeLevel);
            optionDataOutputStream.writeByte(playthroughCount);
            optionDataOutputStream.writeByte(quitRequested ? 1 : 0);
            optionDataOutputStream.writeByte(keyStateA);
            optionDataOutputStream.writeByte(continueMode);
            optionDataOutputStream.writeByte(helpShown ? 1 : 0);
            optionDataOutputStream.writeByte(autoSave ? 1 : 0);
            optionDataOutputStream.writeByte(cheatFlags);
            optionDataOutputStream.writeByte(GameStrings.equipBagRows);
            optionDataOutputStream.writeByte(GameStrings.propsBagSize);
            optionDataOutputStream.writeByte(debugMode ? 1 : 0);
            buffer = optionByteArrayOutputStream.toByteArray();
            optionDataOutputStream.close();
            optionByteArrayOutputStream.close();
        } catch (Exception err1) {
            err1.printStackTrace();
        } finally {
            try {
                optionDataOutputStream.close();
                optionByteArrayOutputStream.close();
            } catch (Exception err2) {
                err2.printStackTrace();
            }
        }
        // The bytes are stored under the record name "zenoption", which loadOptions reads.
        GameCanvasBase.writeStorage(buffer, "zenoption");
    }

    private static void loadOptions() {
        byte[] idBuffer = GameCanvasBase.readStorage("zenoption");
        // With no stored record, every option keeps its current value.
        if (idBuffer == null) {
            return;
        }
        ByteArrayInputStream bis = null;
        DataInputStream dis = null;
        try {
            bis = new ByteArrayInputStream(idBuffer);
            dis = new DataInputStream(bis);
            // Fields are read in the order saveOptions writes them. A shorter record throws on the
            // first missing byte; the error is printed, and fields read before it keep their new
            // values.
            volumeLevel = dis.readByte();
            playthroughCount = dis.readByte();
            quitRequested = dis.readByte() == 1;
            keyStateA = dis.readByte();
            continueMode = dis.readByte();
            helpShown = dis.readByte() == 1;
            autoSave = dis.readByte() == 1;
            cheatFlags = dis.readByte();
            GameStrings.equipBagRows = dis.readByte();
            GameStrings.propsBagSize = dis.readByte();
            debugMode = dis.readByte() == 1;
            dis.close();
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dis.close();
                bis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The write order is the file format. The stream has no tags or version, so every change here
     * must be mirrored field by field in loadGame.
     */
    public static void saveGame() {
        ByteArrayOutputStream outStream = null;
        DataOutputStream dos = null;
        byte[] saveData = null;

        try {
            outStream = new ByteArrayOutputStream();
            dos = new DataOutputStream(outStream);

            // Fixed header of eleven values. All are shorts except playerGold and currentExp, which are
            // ints.
            dos.writeShort(level);
            dos.writeShort(baseForce);
            dos.writeShort(baseConstitution);
            dos.writeShort(baseAgility);
            dos.writeShort(baseTechnique);
            dos.writeInt(playerGold);
            dos.writeShort(GameEngine.player.health);
            dos.writeShort(energy);
            dos.writeInt(currentExp);
            dos.writeShort(skillPoints);
            dos.writeShort(attributePoints);

            // One byte per skill level. The count comes from the array length, so the array must
            // be the same length when loading.
            for (int i = 0; i < GameStrings.skillLevels.length; i++) {
                dos.writeByte(GameStrings.skillLevels[i]);
            }

            // Each engine value below is written with writeByte, so only values from -128 to 127
            // read back unchanged.
            dos.writeInt(storyProgress);
            dos.writeByte(GameEngine.mapId);
            dos.writeByte(GameEngine.startX);
            dos.writeByte(GameEngine.startY);
            dos.writeByte(GameEngine.direction);
            dos.writeByte(GameEngine.mapVariant);
            dos.writeByte(GameEngine.questStep);
            dos.writeByte(GameEngine.entryScript);
            dos.writeShort(GameEngine.entryProgress);
            // writeUTF uses a two-byte length prefix. A null playerName throws here, which ends
            // the save in the catch block.
            dos.writeUTF(playerName);

            byte[] deckData = deck.toBytes();
            // The length prefix tells loadGame how large a buffer to allocate before calling
            // deck.fromBytes.
            dos.writeInt(deckData.length);
            dos.write(deckData);

            // Each slot takes five bytes: 30 bag slots are 150 bytes, and the 5 equip slots below
            // are 25.
            for (int i = 0; i < bagSlots.length; i++) {
                dos.writeShort(bagSlots[i][0]);
                dos.writeByte(bagSlots[i][1]);
                dos.writeByte(bagSlots[i][2]);
                dos.writeByte(bagSlots[i][3]);
            }

            for (int i = 0; i < equipSlots.length; i++) {
                dos.writeShort(equipSlots[i][0]);
                dos.writeByte(equipSlots[i][1]);
                dos.writeByte(equipSlots[i][2]);
                dos.writeByte(equipSlots[i][3]);
            }

            // Three bytes per index, one byte then one short, so four entries make 12 bytes.
            for (int i = 0; i < skillSlots.length; i++) {
                dos.writeByte(skillSlots[i]);
                dos.writeShort(skillCooldowns[i]);
            }

            for (int i = 0; i < quickItems.length; i++) {
                dos.writeByte(quickItems[i][0]);
            }

            // Booleans are stored as 1 or 0.
            for (int i = 0; i < GameStrings.chestsOpened.length; i++) {
                dos.writeByte(GameStrings.chestsOpened[i] ? 1 : 0);
            }
            // Reached only if every write succeeded.
            saveData = outStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dos.close();
                outStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The record name must match the one loadGame reads.
        writeStorage(saveData, "zen");
        System.out.println("RMS save OK");
    }

    /**
     * Returns false when no record exists or any read throws. On a read error, fields assigned
     * before the failure keep their newly loaded values.
     */
    private static boolean loadGame() {
        byte[] saveData = readStorage("zen");
        if (saveData == null) {
            return false;
        }

        ByteArrayInputStream inStream = null;
        DataInputStream dis = null;

        try {
            inStream = new ByteArrayInputStream(saveData);
            dis = new DataInputStream(inStream);

            // Reads in exactly the order saveGame wrote.
            level = dis.readShort();
            baseForce = dis.readShort();
            baseConstitution = dis.readShort();
            baseAgility = dis.readShort();
            baseTechnique = dis.readShort();
            playerGold = dis.readInt();
            GameEngine.player.health = dis.readShort();
            energy = dis.readShort();
            currentExp = dis.readInt();
            skillPoints = dis.readShort();
            attributePoints = dis.readShort();

            for (int i = 0; i < GameStrings.skillLevels.length; i++) {
                GameStrings.skillLevels[i] = dis.readByte();
            }

            storyProgress = dis.readInt();
            GameEngine.mapId = dis.readByte();
            GameEngine.startX = dis.readByte();
            GameEngine.startY = dis.readByte();
            GameEngine.direction = dis.readByte();
            GameEngine.mapVariant = dis.readByte();
            GameEngine.questStep = dis.readByte();
            GameEngine.entryScript = dis.readByte();
            GameEngine.entryProgress = dis.readShort();
            playerName = dis.readUTF();

            // The deck is reset before its length-prefixed bytes are read back, matching the int
            // length and byte block written by saveGame.
            deck.setUsable(GameStrings.propsBagSize);
            int deckLen = dis.readInt();
            byte[] deckData = new byte[deckLen];
            dis.read(deckData);
            deck.fromBytes(deckData);

            for (int i = 0; i < bagSlots.length; i++) {
                bagSlots[i][0] = dis.readShort();
                bagSlots[i][1] = dis.readByte();
                bagSlots[i][2] = dis.readByte();
                bagSlots[i][3] = dis.readByte();
            }

            for (int i = 0; i < equipSlots.length; i++) {
                equipSlots[i][0] = dis.readShort();
                equipSlots[i][1] = dis.readByte();
                equipSlots[i][2] = dis.readByte();
                equipSlots[i][3] = dis.readByte();
            }

            for (int i = 0; i < skillSlots.length; i++) {
                skillSlots[i] = dis.readByte();
                skillCooldowns[i] = dis.readShort();
            }

            for (int i = 0; i < quickItems.length; i++) {
                quickItems[i][0] = dis.readByte();
            }

            for (int i = 0; i < GameStrings.chestsOpened.length; i++) {
                // Any stored byte other than 1 loads as false.
                GameStrings.chestsOpened[i] = dis.readByte() == 1;
            }

            // Derived values are recomputed only after every raw field is in place, so these calls
            // see the loaded stats.
            refreshQuickItems();
            computeNextExp();
            recalcStats();
            System.out.println("RMS load OK");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                dis.close();
                inStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the current screen with a TextBox and clears inputText to null so a caller can tell
     * when an answer arrives. commandAction matches the OK and BACK commands by their labels, so
     * commonButtons[0] and commonButtons[1] must differ.
     */
    private void showTextBox(String title, String defaultText, int maxSize, int constraints) {
        inputText = null;
        nameBox = new TextBox(title, defaultText, maxSize, constraints);
        nameBox.addCommand(new Command(GameStrings.commonButtons[0], Command.OK, 1));
        nameBox.addCommand(new Command(GameStrings.commonButtons[1], Command.BACK, 1));
        nameBox.setCommandListener(this);
        Display.getDisplay(midlet).setCurrent(nameBox);
    }

    /**
     * Ignores commands when the canvas is already showing. OK stores the entered text, BACK stores
     * an empty string, and both switch the display back to the canvas.
     */
    public final void commandAction(Command cmd, Displayable disp) {
        if (Display.getDisplay(midlet).getCurrent() == this) {
            return;
        }
        if (cmd.getLabel().compareTo(GameStrings.commonButtons[0]) == 0) {
            if (nameBox.getString() == null || nameBox.getString().length() == 0) {
                inputText = "";
            } else {
                // True whenever either of the two low constraint bits is set, which includes the
                // MIDP NUMERIC (2) and PHONENUMBER (3) values.
                if ((nameBox.getConstraints() & 2) != 0 || (nameBox.getConstraints() & 3) != 0) {
                    // numeric input must parse as numbers, longer input in two pieces
                    try {
                        String phone = nameBox.getString();
                        // Input longer than six characters is parsed in two pieces split at index
                        // 5, so each piece fits in an int. For "12345678" both "678" and "12345"
                        // must parse. Any parse failure stores "".
                        if (phone.length() > 6) {
                            Integer.valueOf(phone.substring(5));
                            Integer.valueOf(phone.substring(0, 5));
                        } else {
                            Integer.valueOf(phone);
                        }
                        inputText = nameBox.getString();
                    } catch (Exception e) {
                        inputText = "";
                    }
                } else {
                    inputText = nameBox.getString();
                }
            }
            Display.getDisplay(midlet).setCurrent(this);
        }
        if (cmd.getLabel().compareTo(GameStrings.commonButtons[1]) == 0) {
            inputText = "";
            Display.getDisplay(midlet).setCurrent(this);
        }
    }

    /**
     * Arms the overlay for one option. Its description is wrapped to the screen width minus 10,
     * and the state is set to wait for confirm or cancel.
     */
    public static void setMenuOption(int option) {
        overlayTarget = option;
        setText(GameStrings.serviceDescriptions[option], Screen.width - 10);
        overlayCount = 0;
        netState = 0;
    }

    /**
     * Called once per tick. It reads confirm and cancel only in states 0, 3 and 4, performs the
     * send in state 1, and applies the reward in state 2.
     */
    private static void updateSend() {
        overlayCount++;
        if (netState == 0) {
            if (isConfirmPressed()) {
                netState = 1;
                overlayCount = 0;
                // Sets the timestamps to known values before the send overwrites them.
                lastTimeB = 999L;
                lastTimeA = 0L;
            } else if (isCancelPressed()) {
                netState = -1;
                overlayCount = 0;
                // handleSpecialAction reads overlayTarget, so it must run before the target is
                // cleared.
                handleSpecialAction();
                overlayTarget = -1;
            }
            handleTextScroll();
        } else if (netState == 1) {
            // Entering state 1 resets overlayCount, so the send runs no earlier than the second
            // tick in this state, while paintMenu shows the sending text.
            if (overlayCount > 1) {
                // With keyStateB at 0 on entry, the body runs once: success raises keyStateB to 1
                // and ends the loop, and failure breaks out.
                do {
                    lastTimeA = System.currentTimeMillis();
                    boolean success = Draw.sendMessage(serviceCodesB[cheatFlags],
                            serviceCodesA[cheatFlags]);
                    long nowTime = System.currentTimeMillis();

                    // With two codes, cheatFlags alternates 0, 1, 0 on each attempt, whether or
                    // not the send succeeded.
                    if (serviceCodesB.length > 1) {
                        cheatFlags++;
                        if (cheatFlags >= serviceCodesB.length) {
                            cheatFlags = 0;
                        }
                    }

                    lastTimeB = nowTime;
                    if (!success) {
                        netState = 4;
                        overlayCount = 0;
                        setText("This fails, whether to re-send?", Screen.width - 10);
                        break;
                    }
                    netState = 2;
                    overlayCount = 0;
                    keyStateA++;
                    keyStateB++;
                } while (keyStateB < 1);
                if (keyStateB >= 1) {
                    // Reset so the next entry to state 1 again makes a single attempt.
                    keyStateB = 0;
                    return;
                }
                return;
            }
        } else if (netState == 3) {
            if (isConfirmPressed() || isCancelPressed()) {
                netState = -1;
                overlayCount = 0;
                overlayTarget = -1;
                return;
            }
        } else if (netState == 4) {
            // Confirm returns to state 1 with overlayCount reset, so a retry waits the same extra
            // tick before sending.
            if (isConfirmPressed()) {
                netState = 1;
                overlayCount = 0;
                return;
            }
            if (isCancelPressed()) {
                netState = -1;
                overlayCount = 0;
                handleSpecialAction();
                overlayTarget = -1;
                return;
            }
        } else if (netState == 2) {
            if (lastTimeB - lastTimeA > 30L) {
            }
            // applyOption branches on the overlayTarget field, not only on its argument, so the
            // target must be cleared after this call and not before.
            setText(applyOption(overlayTarget), Screen.width - 10);
            netState = 3;
            overlayCount = 0;
            overlayTarget = -1;
        }
    }

    /**
     * Fills the whole screen, draws a frame inset by 4 pixels, and then draws either the option
     * text with softkeys or the sending message.
     */
    private static void paintMenu(Graphics g) {
        g.setClip(0, 0, Screen.width, Screen.height);
        g.setColor(168, 136, 64);
        g.fillRect(0, 0, Screen.width, Screen.height);
        drawFrame(g, 4, 4, Screen.width - 8, Screen.height - 8);

        if (netState == 0 || netState == 3 || netState == 4) {
            g.setClip(0, 0, Screen.width, Screen.height);
            int itemHeight = Draw.fontHeight + Draw.lineGap;
            // Example: height 208, fontHeight 16 and lineSpacing 4 give itemHeight 20 and (208 -
            // 16 - 6) / 20 = 9 visible lines. pageLines must be non-null here.
            int maxVisible = (Screen.height - Draw.fontHeight - 6) / itemHeight;
            int numItems = pageLines.length < maxVisible ? pageLines.length : maxVisible;
            // The shift binds looser than subtraction, so the top is (height - fontHeight -
            // numItems * itemHeight) / 2. With 5 items in the example above, that is (208 - 16 -
            // 100) >> 1 = 46.
            drawTextPage(g, 5, Screen.height - Draw.fontHeight - numItems * itemHeight >> 1,
                    Screen.width - 10, numItems * itemHeight);
            drawSoftkeys(g, 0, 1, false);

        } else if (netState == 1 || netState == 2) {
            g.setClip(0, 0, Screen.width, Screen.height);
            g.setColor(0, 58, 189);
            // The anchor 0x11 is HCENTER | TOP. The y value is (height - fontHeight) / 2 because
            // of the same precedence.
            g.drawString("Sending, please wait...", Screen.width >> 1,
                    Screen.height - Draw.fontHeight >> 1, 0x11);
            drawSoftkeys(g, -1, -1, false);
        }
    }

    /**
     * Returns serviceResults[option] as feedback but chooses the branch from overlayTarget. Most
     * branches apply their effect and then try to add id 0x37 to the deck four times; each add
     * that returns false posts an engine event with code -6 and that id at the player's position.
     * Every path, including an unmatched target, ends by saving the game and options.
     */
    private static String applyOption(int option) {
        String feedback = GameStrings.serviceResults[option];

        if (overlayTarget == 0) {
            skillPoints += 5;
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
        } else if (overlayTarget == 1) {
            GameStrings.equipBagRows = 30;
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
        } else if (overlayTarget == 2) {
            // The deck is reset with the new propsBagSize before the four adds.
            GameStrings.propsBagSize = 30;
            deck.setUsable(GameStrings.propsBagSize);
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
        } else if (overlayTarget == 3) {
            playerGold += 30000;
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
        } else if (overlayTarget == 4) {
            // Refunds three attribute points per level above 1, so level 6 gives 15. The base
            // stats are restored to the field initial values and recalcStats runs before the adds.
            attributePoints = (short) ((level - 1) * 3);
            baseForce = 10;
            baseConstitution = 8;
            baseAgility = 3;
            baseTechnique = 0;
            recalcStats();
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
        } else if (overlayTarget == 5) {
            helpShown = true;
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
        } else if (overlayTarget == 6) {
            // Heals by maxHitPoints, refills energy from maxEnergy and posts event 0x53.
            GameEngine.player.changeHp(GameEngine.player.maxHealth);
            energy = maxEnergy;
            GameEngine.player.setAction(0, true);
            GameEngine.spawnActor(-1, -1, 0x53, 0, 0, -32752, 0, GameEngine.player.x, GameEngine.player.y);
            int fx = 1;
            // The loop setup also sets flashScreen. Every active actor in slots 1 to 47 is cast to
            // Creature. Enemies within range 0x14 get applyActionEffect with 0x64, and creatures
            // with typeId 0x58 are activated.
            for (flashScreen = true; fx < 48; ++fx) {
                if (GameEngine.creatures[fx].alive) {
                    Creature creature = (Creature) GameEngine.creatures[fx];
                    if (creature.isCombatType()) {
                        if (GameEngine.player.isInRange(GameEngine.creatures[fx], 0x14)) {
                            applyActionEffect((Creature) GameEngine.creatures[fx], 0x64);
                        }
                    } else if (creature.type == 0x58) {
                        creature.reset();
                    }
                }
            }

            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            Draw.playSound(Draw.rewardSound);
        } else if (overlayTarget == 7) {
            quitRequested = true;
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
        } else if (overlayTarget == 8) {
            autoSave = true;
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
        } else if (overlayTarget == 9 || overlayTarget == 10 || overlayTarget == 11 || overlayTarget == 12 || overlayTarget == 13) {
            // Targets 9 to 13 map to marketEquipment[0] to [4]. A failed addToBag posts event
            // code -7 instead of -6.
            short equipId = GameStrings.marketEquipment[overlayTarget - 9];
            if (!addToBag(equipId)) {
                GameEngine.spawnActor(-1, -1, -7, equipId, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
        } else if (overlayTarget == 14 || overlayTarget == 15 || overlayTarget == 16 || overlayTarget == 17 || overlayTarget == 18 || overlayTarget == 19 || overlayTarget == 20 || overlayTarget == 21) {
            // Targets 14 to 21 map to exchangeItems[0] to [7], and that id is added to the deck
            // before the four 0x37 adds.
            byte itemId = GameStrings.exchangeItems[overlayTarget - 14];
            if (!deck.add(itemId)) {
                GameEngine.spawnActor(-1, -1, -6, itemId, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.spawnActor(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
            }
        } else if (overlayTarget == 22) {
            // Sets only the flag, with no deck adds, but the saves below still run.
            debugMode = true;
        }
        saveGame();
        saveOptions();
        return feedback;
    }

    /**
     * Runs on cancel, from state 0 or state 4. Only targets 8 and 22 switch to scene 2.
     */
    private static void handleSpecialAction() {
        if (overlayTarget == 8 || overlayTarget == 22) {
            setNextScene((byte) 2);
        }
    }

    /**
     * Returns true when no actor in slots 1 to 47 reports isCombatType. Unlike the reward loop, it
     * does not check alive, so enemy actors that are not alive also count. Every slot must hold a
     * non-null Creature.
     */
    public static boolean noEnemiesLeft() {
        byte activeCount = 0;
        for (int i = 1; i < GameEngine.POOL_SIZE; i++) {
            Creature creature = (Creature) GameEngine.creatures[i];
            if (creature.isCombatType()) {
                activeCount++;
            }
        }
        if (activeCount == 0) {
            return true;
        }
        return false;
    }

    /**
     * Draws a white outline 5 pixels high, starting one pixel left of x and spanning maxWidth + 1,
     * then fills it in proportion to the value. An unknown barType leaves the fill black.
     */
    public static void drawStatusBar(Graphics g, int x, int y, int maxWidth,
                                     int currentValue, int maxValue, int barType) {
        g.setClip(0, 0, Screen.width, Screen.height);
        g.setColor(0xFFFFFF);
        g.drawRect(x - 1, y, maxWidth + 1, 5);

        int barColor = 0;
        if (barType == 0) {
            barColor = 0xFF0000;
        } else if (barType == 1) {
            barColor = 0x0000FF;
        } else if (barType == 2) {
            barColor = 0x00FF00;
        }

        // Example: current 30, max 120 and width 40 fill 30 * 40 / 120 = 10 pixels. A maxValue of
        // 0 throws ArithmeticException.
        int filledWidth = currentValue * maxWidth / maxValue;
        g.setClip(0, 0, Screen.width, Screen.height);
        g.setColor(barColor);
        g.fillRect(x, y + 1, filledWidth, 4);
    }
}
