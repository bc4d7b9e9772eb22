/*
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
import javax.microedition.media.PlayerListener;

public final class GameMenu extends GameCanvasBase
        implements CommandListener, PlayerListener {


    public static byte selectedIndex = -1;
    public static byte mode = 0;
    public static boolean active = true;
    public static Image background = null;
    public static int counter = 0;

    public static boolean dirty = false;
    public static final int[] cheatKeys = {0x1, 0x2, 0x1, 0x2,
            0x4, 0x4, 0x8, 0x8};

    public static short level = 1;

    public static int score = 0;
    public static short energy = 0;
    public static short fleeRate = 1;
    public static int bonusScore = 0;

    public static short attributePoints = 0;
    public static short maxHp = 10;
    public static short attack = 8;
    public static short baseAgility = 3;
    public static short attackBonus = 0;
    public static short dodgeRate = 0;
    public static short endingFlag = 0;

    /**
     * Shared deck. saveGame stores its byte form behind an int length, loadGame rebuilds it, and
     * the reward branches in applyOption add ids to it.
     */
    public static CardDeck deck = new CardDeck((byte) 0x1E, GameData.defaultTextSpeed);
    /**
     * Thirty slots of four ints. The save keeps column 0 as a short and columns 1 to 3 as single
     * bytes, so only values within those ranges survive a save and load.
     */
    public static int[][] bagSlots = new int[30][4];
    /**
     * Five slots, stored in the same short-plus-three-bytes layout as bagSlots.
     */
    public static int[][] equipSlots = new int[5][4];
    /**
     * Saved pairwise with cursorBuffer: the save loop indexes both arrays by this array's length,
     * so cursorBuffer must be at least as long. Entries here are stored as bytes.
     */
    public static int[] keyPressTimes = new int[4];
    /**
     * Stored as shorts, interleaved with keyPressTimes in the save.
     */
    public static int[] cursorBuffer = new int[4];
    /**
     * Only column 0 of each row is written to and read from the save; column 1 is not persisted.
     */
    public static int[][] actionQueue = new int[2][2];

    public static DialogBox dialog = null;
    public static boolean cutscene = false;
    public byte fadeLevel = -1;
    public static byte fontSize = 0;
    public static int elapsedSeconds = 0;
    public static int panelAnimState = 1;
    public static String[] menuItems = null;
    /**
     * Set to null when a TextBox opens and filled in by commandAction. An empty string means the
     * user cancelled or numeric input failed to parse.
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
     * Index of the chosen option. It indexes serviceDescriptions and serviceNames and selects the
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
    public static long lastTimeA = 0L;
    public static long lastTimeB = 0L;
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

            // Fixed header of eleven values. All are shorts except bonusScore and score, which are
            // ints.
            dos.writeShort(level);
            dos.writeShort(maxHp);
            dos.writeShort(attack);
            dos.writeShort(baseAgility);
            dos.writeShort(attackBonus);
            dos.writeInt(bonusScore);
            dos.writeShort(GameEngine.instance.hitPoints);
            dos.writeShort(energy);
            dos.writeInt(score);
            dos.writeShort(endingFlag);
            dos.writeShort(attributePoints);

            // One byte per skill level. The count comes from the array length, so the array must
            // be the same length when loading.
            for (int i = 0; i < GameData.skillLevels.length; i++) {
                dos.writeByte(GameData.skillLevels[i]);
            }

            // Each engine value below is written with writeByte, so only values from -128 to 127
            // read back unchanged.
            dos.writeInt(playTime);
            dos.writeByte(GameEngine.mapId);
            dos.writeByte(GameEngine.startX);
            dos.writeByte(GameEngine.startY);
            dos.writeByte(GameEngine.direction);
            dos.writeByte(GameEngine.chapter);
            dos.writeByte(GameEngine.questStep);
            dos.writeByte(GameEngine.difficulty);
            dos.writeShort(GameEngine.storyFlags);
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
            for (int i = 0; i < keyPressTimes.length; i++) {
                dos.writeByte(keyPressTimes[i]);
                dos.writeShort(cursorBuffer[i]);
            }

            for (int i = 0; i < actionQueue.length; i++) {
                dos.writeByte(actionQueue[i][0]);
            }

            // Booleans are stored as 1 or 0.
            for (int i = 0; i < GameData.visitedFlags.length; i++) {
                dos.writeByte(GameData.visitedFlags[i] ? 1 : 0);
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
        saveRecord(saveData, "zen");
        System.out.println("RMS save OK");
    }

    /**
     * Returns false when no record exists or any read throws. On a read error, fields assigned
     * before the failure keep their newly loaded values.
     */
    private static boolean loadGame() {
        byte[] saveData = loadRecord("zen");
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
            maxHp = dis.readShort();
            attack = dis.readShort();
            baseAgility = dis.readShort();
            attackBonus = dis.readShort();
            bonusScore = dis.readInt();
            GameEngine.instance.hitPoints = dis.readShort();
            energy = dis.readShort();
            score = dis.readInt();
            endingFlag = dis.readShort();
            attributePoints = dis.readShort();

            for (int i = 0; i < GameData.skillLevels.length; i++) {
                GameData.skillLevels[i] = dis.readByte();
            }

            playTime = dis.readInt();
            GameEngine.mapId = dis.readByte();
            GameEngine.startX = dis.readByte();
            GameEngine.startY = dis.readByte();
            GameEngine.direction = dis.readByte();
            GameEngine.chapter = dis.readByte();
            GameEngine.questStep = dis.readByte();
            GameEngine.difficulty = dis.readByte();
            GameEngine.storyFlags = dis.readShort();
            playerName = dis.readUTF();

            // The deck is reset before its length-prefixed bytes are read back, matching the int
            // length and byte block written by saveGame.
            deck.reset(GameData.defaultTextSpeed);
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

            for (int i = 0; i < keyPressTimes.length; i++) {
                keyPressTimes[i] = dis.readByte();
                cursorBuffer[i] = dis.readShort();
            }

            for (int i = 0; i < actionQueue.length; i++) {
                actionQueue[i][0] = dis.readByte();
            }

            for (int i = 0; i < GameData.visitedFlags.length; i++) {
                // Any stored byte other than 1 loads as false.
                GameData.visitedFlags[i] = dis.readByte() == 1;
            }

            // Derived values are recomputed only after every raw field is in place, so these calls
            // see the loaded stats.
            refreshActions();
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
        nameBox.addCommand(new Command(GameData.commonButtons[0], Command.OK, 1));
        nameBox.addCommand(new Command(GameData.commonButtons[1], Command.BACK, 1));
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
        if (cmd.getLabel().compareTo(GameData.commonButtons[0]) == 0) {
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
        if (cmd.getLabel().compareTo(GameData.commonButtons[1]) == 0) {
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
        setText(GameData.serviceDescriptions[option], ScreenSize.width - 10);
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
                        setText("This fails, whether to re-send?", ScreenSize.width - 10);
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
            setText(applyOption(overlayTarget), ScreenSize.width - 10);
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
        g.setClip(0, 0, ScreenSize.width, ScreenSize.height);
        g.setColor(168, 136, 64);
        g.fillRect(0, 0, ScreenSize.width, ScreenSize.height);
        Draw.drawFrame(g, 4, 4, ScreenSize.width - 8, ScreenSize.height - 8);

        if (netState == 0 || netState == 3 || netState == 4) {
            g.setClip(0, 0, ScreenSize.width, ScreenSize.height);
            int itemHeight = Draw.fontHeight + Draw.lineSpacing;
            // Example: height 208, fontHeight 16 and lineSpacing 4 give itemHeight 20 and (208 -
            // 16 - 6) / 20 = 9 visible lines. menuItems must be non-null here.
            int maxVisible = (ScreenSize.height - Draw.fontHeight - 6) / itemHeight;
            int numItems = menuItems.length < maxVisible ? menuItems.length : maxVisible;
            // The shift binds looser than subtraction, so the top is (height - fontHeight -
            // numItems * itemHeight) / 2. With 5 items in the example above, that is (208 - 16 -
            // 100) >> 1 = 46.
            drawTextPage(g, 5, ScreenSize.height - Draw.fontHeight - numItems * itemHeight >> 1,
                    ScreenSize.width - 10, numItems * itemHeight);
            drawSoftkeys(g, 0, 1, false);

        } else if (netState == 1 || netState == 2) {
            g.setClip(0, 0, ScreenSize.width, ScreenSize.height);
            g.setColor(0, 58, 189);
            // The anchor 0x11 is HCENTER | TOP. The y value is (height - fontHeight) / 2 because
            // of the same precedence.
            g.drawString("Sending, please wait...", ScreenSize.width >> 1,
                    ScreenSize.height - Draw.fontHeight >> 1, 0x11);
            drawSoftkeys(g, -1, -1, false);
        }
    }

    /**
     * Returns serviceNames[option] as feedback but chooses the branch from overlayTarget. Most
     * branches apply their effect and then try to add id 0x37 to the deck four times; each add
     * that returns false posts an engine event with code -6 and that id at the player's position.
     * Every path, including an unmatched target, ends by saving the game and options.
     */
    private static String applyOption(int option) {
        String feedback = GameData.serviceNames[option];

        if (overlayTarget == 0) {
            endingFlag += 5;
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
        } else if (overlayTarget == 1) {
            GameData.defaultAudioVolume = 30;
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
        } else if (overlayTarget == 2) {
            // The deck is reset with the new defaultTextSpeed before the four adds.
            GameData.defaultTextSpeed = 30;
            deck.reset(GameData.defaultTextSpeed);
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
        } else if (overlayTarget == 3) {
            bonusScore += 30000;
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
        } else if (overlayTarget == 4) {
            // Refunds three attribute points per level above 1, so level 6 gives 15. The base
            // stats are restored to the field initial values and recalcStats runs before the adds.
            attributePoints = (short) ((level - 1) * 3);
            maxHp = 10;
            attack = 8;
            baseAgility = 3;
            attackBonus = 0;
            recalcStats();
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
        } else if (overlayTarget == 5) {
            helpShown = true;
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
        } else if (overlayTarget == 6) {
            // Heals by maxHitPoints, refills energy from fleeRate and posts event 0x53.
            GameEngine.instance.heal(GameEngine.instance.maxHitPoints);
            energy = fleeRate;
            GameEngine.instance.setStatus(0, true);
            GameEngine.addEvent(-1, -1, 0x53, 0, 0, -32752, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            int fx = 1;
            // The loop setup also sets cutscene. Every active actor in slots 1 to 47 is cast to
            // Creature. Enemies within range 0x14 get applyActionEffect with 0x64, and creatures
            // with typeId 0x58 are activated.
            for (cutscene = true; fx < 48; ++fx) {
                if (GameEngine.actors[fx].active) {
                    Creature creature = (Creature) GameEngine.actors[fx];
                    if (creature.isEnemy()) {
                        if (GameEngine.instance.isInRange(GameEngine.actors[fx], 0x14)) {
                            applyActionEffect((Creature) GameEngine.actors[fx], 0x64);
                        }
                    } else if (creature.typeId == 0x58) {
                        creature.activate();
                    }
                }
            }

            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            Draw.playSound(Draw.rewardSound);
        } else if (overlayTarget == 7) {
            quitRequested = true;
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
        } else if (overlayTarget == 8) {
            autoSave = true;
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
        } else if (overlayTarget == 9 || overlayTarget == 10 || overlayTarget == 11 || overlayTarget == 12 || overlayTarget == 13) {
            // Targets 9 to 13 map to skillTreeBreakpoints[0] to [4]. A failed addSlot posts event
            // code -7 instead of -6.
            short skillType = GameData.skillTreeBreakpoints[overlayTarget - 9];
            if (!addSlot(skillType)) {
                GameEngine.addEvent(-1, -1, -7, skillType, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
        } else if (overlayTarget == 14 || overlayTarget == 15 || overlayTarget == 16 || overlayTarget == 17 || overlayTarget == 18 || overlayTarget == 19 || overlayTarget == 20 || overlayTarget == 21) {
            // Targets 14 to 21 map to passiveSkillIds[0] to [7], and that id is added to the deck
            // before the four 0x37 adds.
            byte skillType = GameData.passiveSkillIds[overlayTarget - 14];
            if (!deck.add(skillType)) {
                GameEngine.addEvent(-1, -1, -6, skillType, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
            }
            if (!deck.add((byte) 0x37)) {
                GameEngine.addEvent(-1, -1, -6, 0x37, 0, 0, 0, GameEngine.instance.posX, GameEngine.instance.posY);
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
     * Runs on cancel, from state 0 or state 4. Only targets 8 and 20 switch to scene 2.
     */
    private static void handleSpecialAction() {
        if (overlayTarget == 8 || overlayTarget == 20) {
            setNextScene((byte) 2);
        }
    }

    /**
     * Returns true when no actor in slots 1 to 47 reports isEnemy. Unlike the reward loop, it does
     * not check active, so inactive enemy actors also count. Every slot must hold a non-null
     * Creature.
     */
    public static boolean allActorsIdle() {
        byte activeCount = 0;
        for (int i = 1; i < 48; i++) {
            Creature creature = (Creature) GameEngine.actors[i];
            if (creature.isEnemy()) {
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
        g.setClip(0, 0, ScreenSize.width, ScreenSize.height);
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
        g.setClip(0, 0, ScreenSize.width, ScreenSize.height);
        g.setColor(barColor);
        g.fillRect(x, y + 1, filledWidth, 4);
    }


}
