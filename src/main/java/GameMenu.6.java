/*
 * Draws the menu and overlay pieces of the game: scroll bars, numbers and letters cut from strip
 * images, paged text, a volume meter, and the game-over and credits screens. It also runs
 * background sound and stores options. Glyph drawing clips to one cell and shifts a strip image so
 * that only the wanted glyph shows. For paged text, setText wraps text into menuItems,
 * drawTextPage sets moreAbove and moreBelow, and handleTextScroll reads those flags, so a page
 * must be drawn before scroll keys take effect. setVolume stops every track at zero and resumes
 * the remembered one when the volume rises. Options are kept as a fixed sequence of bytes.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public final class GameMenu extends GameCanvasBase implements CommandListener, PlayerListener {
    public static byte selectedIndex = -1;
    public static byte mode = 0;
    public static Image[] digitFont = new Image[31];
    public static Image[] backgroundImages = new Image[6];
    public static Image background = null;
    public static GameMenu instance = null;
    public static boolean paused = false;
    public static int menuFocus = 0;
    public static short cameraX = 0;
    public static short cameraY = 0;
    public static short cameraZoom = 0;
    /**
     * Written and read back as a single byte in the stored options.
     */
    public static short currentIndex = 1;
    public static int[] keyPressTimes = new int[4];
    public static int[] cursorBuffer = new int[4];
    public static int currentTrackIdx = -1;
    public static int[][] actionQueue = new int[2][2];
    public static byte currentMenu = 0;
    public static DialogBox dialog = null;
    public static boolean cutscene = false;
    public static Image cursorImage = null;
    /**
     * The only non-static field here.
     */
    public byte fadeLevel = -1;
    public static int messageTimer = -1;
    public static byte fontSize = 0;
    public static int elapsedSeconds = 0;
    public static byte autoSave2 = 0;
    /**
     * Wrapped lines of the current text page, set by setText; saveIndex is the first line shown.
     */
    public static String[] menuItems = null;
    public static short saveIndex = 0;
    /**
     * Set by drawTextPage and read by handleTextScroll: whether lines exist below or above the
     * visible page.
     */
    public static boolean moreBelow = false;
    public static boolean moreAbove = false;
    /**
     * Set by playSound; when true, playerUpdate restarts the track after it reaches its end.
     */
    public static boolean resumePending = false;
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
    public static byte keyStateA = 0;
    public static byte cheatFlags = 0;
    public static boolean quitRequested = false;
    public static boolean helpShown = false;
    public static boolean autoSave = false;
    public static boolean debugMode = false;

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

    private static void drawCenteredText(Graphics g, String str, int x, int y, int w, boolean cover) {
        g.setClip(0, 0, Screen.width, Screen.height);
        // The cover flag selects the lighter of two brown colours.
        int color = cover ? 0xA08048 : 0x583808;
        g.setColor(color);
        GameCanvasBase.drawText(g, str, x, y, w, true);
    }

    // Draws a number centred on x from the digit strip; size 1 selects the large digits.
    public static void drawScoreNumber(Graphics g, int x, int y, int num, int frame, int size) {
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
                g.drawImage(digitFont[size == 1 ? 19 : 17], col - n * w, row - frame * h, Graphics.TOP | Graphics.LEFT);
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
        // drawScoreNumber.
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
                g.drawImage(digitFont[30], col - n * w, y - frame * h, Graphics.TOP | Graphics.LEFT);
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
                g.drawImage(digitFont[1], col - n * w, y - frame * h, Graphics.TOP | Graphics.LEFT);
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
            g.drawImage(digitFont[2], x - ch * w, y, Graphics.TOP | Graphics.LEFT);
            x += w;
        }
    }

    private static void loadGameOver() {
        try {
            // A load failure is only printed; background stays null and drawGameOver centres the
            // text instead.
            background = ImageLoader.loadImage("gameover" + Screen.assetSuffix, Screen.assetQuality, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void clearGameOver() {
        background = null;
    }

    private static void pauseIfActive() {
        // Any key press moves to scene 2.
        if (GameCanvasBase.isAnyKeyPressed()) {
            setNextScene((byte) 2);
        }
    }

    private static void drawGameOver(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Screen.width, Screen.height);
        if (background != null) {
            // The image is centred on the screen, and the caption sits 10 pixels above the bottom
            // edge.
            int y = Screen.height - background.getHeight() >> 1;
            g.drawImage(background, Screen.width - background.getWidth() >> 1, y, Graphics.TOP | Graphics.LEFT);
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
            backgroundImages[5] = ImageLoader.loadImage("foreword" + Screen.assetSuffix, Screen.assetQuality, 0, 0);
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
        backgroundImages[5] = null;
    }

    // Credits scroll one pixel per tick, faster while a key is held.
    private static void advanceCredits() {
        // Every call moves one pixel; holding any of three keys adds four more, five pixels in
        // all.
        ++menuFocus;
        if (GameCanvasBase.isKeyHeld(1048576) || GameCanvasBase.isKeyHeld(2) || GameCanvasBase.isKeyHeld(1)) {
            menuFocus += 4;
        }
    }

    private static void drawCredits(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Screen.width, Screen.height);
        int top = 10;
        int gap = Draw.fontHeight + Draw.lineGap;
        if (backgroundImages[5] != null) {
            g.drawImage(backgroundImages[5], Screen.width >> 1, top, Graphics.TOP | Graphics.HCENTER);
            // When the image exists, the scrolling area starts 2 pixels below it; the clip keeps
            // lines from drawing over it.
            top += backgroundImages[5].getHeight() + 2;
        }
        g.setClip(0, top, Screen.width, Screen.height - top);
        int bottom = Screen.height - Draw.fontHeight;
        // y is how far the current line has risen above the bottom. Each later line is one gap
        // lower, so the list scrolls upward as menuFocus grows.
        int y = menuFocus;
        int lastColor = 0;
        for (int i = 0; i < Draw.creditLines.length; ++i) {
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
            lastColor = Draw.fadeColor(color0, color1, off, gap);
            g.setColor(lastColor);
            g.drawString(Draw.creditLines[i], Screen.width >> 1, bottom - y, Graphics.TOP | Graphics.HCENTER);
            y -= gap;
        }
        // Ends the credits once the last line has risen past the top band, going to scene 2.
        if (menuFocus > Draw.creditLines.length * gap + (bottom - top) - gap) {
            setNextScene((byte) 2);
        }
    }

    public static void setText(String text, int width) {
        // The wrap width leaves 6 pixels for the scroll bar plus the padding.
        menuItems = Draw.wrapText(text, null, width - (6 + Draw.padding));
        saveIndex = 0;
        moreBelow = false;
        moreAbove = false;
    }

    public static void handleTextScroll() {
        short newIndex;
        // Key 2 scrolls down one line, but only when the last drawn page reported more lines
        // below.
        if (GameCanvasBase.isKeyPressed(2)) {
            if (!moreBelow) {
                return;
            }
            newIndex = (short) (saveIndex + 1);
        } else {
            if (!GameCanvasBase.isKeyPressed(1)) {
                return;
            }
            if (!moreAbove) {
                return;
            }
            // Key 1 scrolls up one line. The guard on moreAbove keeps saveIndex above zero here,
            // and the negative check resets it to 0 if it ever drops below.
            --saveIndex;
            if (saveIndex >= 0) {
                return;
            }
            newIndex = 0;
        }
        saveIndex = newIndex;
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
        for (int i = saveIndex; i < menuItems.length; ++i) {
            if (i - saveIndex >= itemsPerPage) {
                moreBelow = true;
                break;
            }
            drawCenteredText(g, menuItems[i], textX, textY, 20, false);
            textY += Draw.fontHeight + Draw.lineGap;
        }
        moreAbove = saveIndex > 0;
        if (moreBelow || moreAbove) {
            // The scroll bar appears only when part of the text is hidden.
            drawScrollBar(g, x + width - 6, y + yOff, 4, height - (yOff << 1), itemsPerPage, menuItems.length, saveIndex);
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
        if (GameCanvasBase.isKeyPressed(4)) {
            volumeLevel -= 10;
            if (volumeLevel < 0) {
                volumeLevel = 0;
            }
            setVolume(volumeLevel);
        } else if (GameCanvasBase.isKeyPressed(8)) {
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
                if (resumePending) {
                    playSound(activeSoundIdx, resumePending);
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
            players[idx] = Manager.createPlayer(new ByteArrayInputStream(ImageLoader.loadBytes(name, Screen.assetQuality)), type.equals("mid") ? "audio/midi" : "audio/x-wav");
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
            // setVolume starts it when the volume goes above zero.
            if (resume) {
                activeSoundIdx = idx;
                pausedSoundIdx = activeSoundIdx;
            }
            return;
        }
        if (idx < 0) {
            return;
        }
        resumePending = resume;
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

    private static void saveOptions() {
        ByteArrayOutputStream optionByteArrayOutputStream = null;
        DataOutputStream optionDataOutputStream = null;
        byte[] buffer = null;
        try {
            optionByteArrayOutputStream = new ByteArrayOutputStream();
            optionDataOutputStream = new DataOutputStream(optionByteArrayOutputStream);
            // One byte per option in a fixed order; loadOptions reads them back in the same order,
            // so both must change together.
            optionDataOutputStream.writeByte(volumeLevel);
            optionDataOutputStream.writeByte(currentIndex);
            optionDataOutputStream.writeByte(quitRequested ? 1 : 0);
            optionDataOutputStream.writeByte(keyStateA);
            optionDataOutputStream.writeByte(autoSave2);
            optionDataOutputStream.writeByte(helpShown ? 1 : 0);
            optionDataOutputStream.writeByte(autoSave ? 1 : 0);
            optionDataOutputStream.writeByte(cheatFlags);
            optionDataOutputStream.writeByte(GameStrings.defaultAudioVolume);
            optionDataOutputStream.writeByte(GameStrings.defaultTextSpeed);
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
            currentIndex = dis.readByte();
            quitRequested = dis.readByte() == 1;
            keyStateA = dis.readByte();
            autoSave2 = dis.readByte();
            helpShown = dis.readByte() == 1;
            autoSave = dis.readByte() == 1;
            cheatFlags = dis.readByte();
            GameStrings.defaultAudioVolume = dis.readByte();
            GameStrings.defaultTextSpeed = dis.readByte();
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
}
