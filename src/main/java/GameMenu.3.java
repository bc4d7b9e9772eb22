/*
 * Manages the player's cards, bag and equipped items, and draws their icons and counts from sprite
 * strips held in the shared image array. Cards live in a CardDeck and are spent through useCard.
 * Items live in bagSlots and equipSlots, which are rows of an id plus three sub-values, with -1
 * marking an empty row. Every move between bag and equipment calls recalcStats and refreshes the
 * cached equipment image. resetGame builds a fresh starting state in a fixed order, and
 * updateFrame re-enters an area after a view change, with autoSave2 choosing the branch.
 */
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.PlayerListener;

public final class GameMenu extends GameCanvasBase
    implements CommandListener, PlayerListener
{

    /**
     * Starts at -1; nothing in this class changes it.
     */
    public static byte selectedIndex = -1;
    public static byte mode = 0;

    public static boolean active = true;

    /**
     * Thirty-one image slots shared by all drawing here. Index 3 and 4 are tile strips, 6 is a 5x7
     * digit strip, 12 to 16 are icon strips picked by icon type, and 26 is a single tile.
     */
    public static Image[] digitFont = new Image[31];
    public static Image background = null;
    public static int counter = 0;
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
    public static short attack2 = 0;
    public static short attackRating = 0;
    public static short agility = 0;
    public static short dodgeRate = 0;
    public static short endingFlag = 0;

    /**
     * Holds the player's cards. Its size and speed come from the constructor, and resetGame
     * reloads it with GameStrings.defaultTextSpeed.
     */
    public static CardDeck deck = new CardDeck(30, GameStrings.defaultTextSpeed);

    /**
     * Thirty bag rows of [id, three sub-values]. Column 0 being -1 means the row is empty, and
     * every column is copied or cleared together.
     */
    public static int bagSlots[][] = new int[30][4];

    /**
     * Five equipment rows laid out like bagSlots and indexed by Screen.iconType of the item, so
     * only one item of each icon type can be equipped.
     */
    public static int equipSlots[][] = new int[5][4];

    public byte fadeLevel = -1;

    /**
     * Picks the branch in updateFrame. Only 0 and 5 change anything, and 5 resets it to 0 after
     * saving.
     */
    public static byte autoSave2 = 0;

    /**
     * Draws deck slot `slot` centred on (x, y). The tile's top-left is (x-8, y-8). The count is
     * drawn only above 1, and drawNumber's shift puts a one-digit count at (x+3, y+1), the
     * bottom-right corner of the 16x16 tile. An empty slot (-1) draws nothing.
     */
    public static void drawDeckSlot(Graphics g, int x, int y, int slot)
    {
        int cardId = deck.cardAt(slot);
        int count = deck.cardCount(slot);
        if(cardId != -1)
        {
            drawTile(g, x - 8, y - 8, cardId);
            if(count > 1)
            {
                drawNumber(g, x + 8, y + 8, count);
            }
        }
    }

    // Draws one 16x16 tile out of a sprite strip, clipped to the tile area.
    public static void drawTile(Graphics g, int x, int y, int type)
    {
        // The clip limits the whole strip image to one 16x16 cell. Each branch then shifts the
        // strip left by the frame's offset. For example, if type 47 is category 14, it draws from
        // offset 112 + 0*16 = 112.
        g.setClip(x, y, 16, 16);
        int cat = Screen.cardType(type);
        if (cat == 0 || cat == 1)g.drawImage(digitFont[3], x - type * 16, y, 20);
        else if (cat == 13)g.drawImage(digitFont[26], x, y, 20);
        else if (cat == 14)g.drawImage(digitFont[4], x - (112 + (type - 47) * 16), y, 20);
        else if (cat == 15)g.drawImage(digitFont[4], x - (128 + (type - 48) * 16), y, 20);
        else if (cat == 16)g.drawImage(digitFont[4], x - (144 + (type - 49) * 16), y, 20);
        else if (cat == 17)g.drawImage(digitFont[4], x - (160 + (type - 50) * 16), y, 20);
        else if (cat == 18)g.drawImage(digitFont[4], x - (48 + (type - 51) * 16), y, 20);
        else if (cat == 19)g.drawImage(digitFont[4], x - (64 + (type - 52) * 16), y, 20);
        else if (cat == 20)g.drawImage(digitFont[4], x - (80 + (type - 53) * 16), y, 20);
        else if (cat == 22)g.drawImage(digitFont[4], x - (96 + (type - 54) * 16), y, 20);
        else if (type == 56)g.drawImage(digitFont[4], x - (type - 56) * 16, y, 20);
        else if (type == 57)g.drawImage(digitFont[4], x - (16 + (type - 57) * 16), y, 20);
        else if (type == 58)g.drawImage(digitFont[4], x - (32 + (type - 58) * 16), y, 20);
        else g.drawImage(digitFont[4], x - ((type - 8) / 13) * 16, y, 20);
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
            g.drawImage(digitFont[6], x - number * 5, y, 20);
        } else
        {
            // For two digits, the tens digit is drawn one cell to the left. For example, 23 draws
            // '2' at strip offset 10 in the left cell and '3' at offset 15 in the right cell.
            g.setClip(x - 5, y, 5, 7);
            g.drawImage(digitFont[6], (x - 5) - number / 10 * 5, y, 20);
            g.setClip(x, y, 5, 7);
            g.drawImage(digitFont[6], x - number % 10 * 5, y, 20);
        }
    }

    /**
     * A card is removed only when applyCardEffect reports that it took effect. Other categories
     * stay in the deck. refreshActions runs either way.
     */
    public static void useCard(int slot)
    {
        int cardId = deck.cardAt(slot);
        if(cardId != -1 && applyCardEffect(cardId))
        {
             deck.removeAt(slot);
        }
       refreshActions();
    }

    /**
     * Returns true for categories 0 and 1 even when the parameter is zero, so such a card is still
     * used up. Parameters are read from the second of three shorts per id in Screen.slotParams.
     */
    private static boolean applyCardEffect(int id)
    {
        int cat = Screen.cardType(id);
        if(cat == 0)
        {
            short param = Screen.slotParams[id * 3 + 1];
            if(param != 0)
            {
               GameEngine.instance.setValue(param);
            }
        } else
        if(cat == 1)
        {
            short param = Screen.slotParams[id * 3 + 1];
            if(param != 0)
            {
                // The energy gain is capped at fleeRate. For example, energy 3 plus a parameter of
                // 5 with fleeRate 6 gives 6.
                energy += param;
                if(energy > fleeRate)
                {
                    energy = fleeRate;
                }
            }
        } else
        {
            return false;
        }
        return true;
    }

    private static void clearSlots()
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
     * GameStrings.defaultAudioVolume rows are searched, so that value must not exceed
     * bagSlots.length. A new item always starts with all three sub-values at -1.
     */
    public static boolean addSlot(int id)
    {
        for(int i = 0; i < GameStrings.defaultAudioVolume; i++)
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
    public static void sortSlots()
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
     * marker count is column 8 of the item's 9-value row in Screen.slotStats. An empty row draws
     * nothing.
     */
    public static void drawSlotStatus(Graphics g, int cX, int cY, int slotData[])
    {
        if(slotData[0] == -1)
        {
            return;
        }
        drawCardIcon(g, cX, cY, slotData[0]);
        int x = cX - 8;
        int y = cY - 8;
        int maxSlots = Screen.slotStats[slotData[0] * 9 + 8];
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

    public static void drawCardIcon(Graphics g, int centerX, int centerY, int id)
    {
        // Icon types 0 to 4 pick images 12 to 16. Any other type leaves img null.
        int type = Screen.iconType(id);
        Image img = null;
        if(type == 0)
        {
            img = digitFont[12];
        } else
        if(type == 1)
        {
            img = digitFont[13];
        } else
        if(type == 2)
        {
            img = digitFont[14];
        } else
        if(type == 3)
        {
            img = digitFont[15];
        } else
        if(type == 4)
        {
            img = digitFont[16];
        }
        int x = centerX - 8;
        int y = centerY - 8;
        g.setClip(x, y, 16, 16);
        int base = 0;
        // Finds the first 9-value row of Screen.slotStats whose column 0 equals the icon type, and
        // uses that row number as the first id of that type.
        for(int i = 0; i < Screen.slotStats.length; i += 9)
        {
            if(type == Screen.slotStats[i])
            {
                base = i / 9;
                break;
            }
        }

        // Each strip frame covers three consecutive ids. For example, base 6 and id 12 give frame
        // (12-6)/3 = 2, which is drawn from offset 32.
        g.drawImage(img, x - (id - base) / 3 * 16, y, 20);
    }

    private static void clearReserve()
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
     * succeeds, because the source row has just been emptied. recalcStats and loadReserveImage run
     * even when the bag row was empty.
     */
    public static void moveToReserve(int slot)
    {
        int id = bagSlots[slot][0];
        if(id != -1)
        {
            int type = Screen.iconType(id);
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
        loadReserveImage();
    }

    /**
     * Moves equipment row `slot` into the first empty bag row and clears it. It returns false and
     * changes nothing when the bag is full. Stats are recalculated only when the move happens.
     */
    public static boolean moveFromReserve(int slot)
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
    private static void loadReserveImage()
    {
        if(equipSlots[0][0] >= 0)
        {
            int id = equipSlots[0][0] / 3;
            Image img = ImageLoader.loadImage((new StringBuffer()).append("s").append(id).append(Screen.imageSuffix).toString(), Screen.imageFlags, 0, 0);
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
    private static void initCardTable()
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
     * cleared before the starting cards are added. Both item arrays are emptied before addSlot(0),
     * which puts item 0 into bag row 0. moveToReserve(0) can then equip it without a swap.
     */
    private static void resetGame()
    {
        level = 1;
        bonusScore = 0;
        computeNextExp();
        score = 0;
        endingFlag = 0;
        attributePoints = 0;
        maxHp = 10;
        attack = 8;
        baseAgility = 3;
        attackBonus = 0;
        deck.load(GameStrings.defaultTextSpeed);
        deck.clear();
        deck.add(0);
        deck.add(0);
        deck.add(0);
        deck.add(4);
        deck.add(4);
        deck.add(47);
        clearReserve();
        clearSlots();
        addSlot(0);
        moveToReserve(0);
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
        clearSlots2();
        clearActionQueue();
        assignSlot(0, 12);
        assignSlot(1, 13);
        assignSlot(2, 14);
        assignSlot(3, 15);
        queueAction(0, 0);
        queueAction(1, 4);
        // Stats are recalculated once the equipment, skills and queued actions are all in place.
        // energy is set afterwards, so it starts at whatever fleeRate holds at that point.
        recalcStats();
        loadReserveImage();
        GameEngine.instance.setValue(GameEngine.instance.startScene);
        energy = fleeRate;
        GameEngine.instance.setMode(0, false);
        GameCanvasBase.pendingScene = 0;
        // The starting area fields are stored on the engine before enterArea, and enterArea is
        // passed those same fields. This lets updateFrame re-enter the same area later from the
        // saved values.
        GameEngine.instance.areaW = 18;
        GameEngine.instance.areaH = 20;
        GameEngine.instance.startX = 34;
        GameEngine.instance.startY = 10;
        GameEngine.instance.offsetX = 0;
        GameEngine.instance.offsetY = 0;
        GameEngine.instance.targetId = 0;
        GameEngine.enterArea(GameEngine.instance.startX, GameEngine.instance.startY, GameEngine.instance.areaW, GameEngine.instance.areaH, GameEngine.instance.offsetX, GameEngine.instance.offsetY, true, GameEngine.instance.targetId);
    }


    /**
     * The mode and view are reset before any area is entered, and the equipment image is reloaded
     * so the cached "s0" matches the current equipment.
     */
    private static void updateFrame()
    {
        GameEngine.instance.setMode(0, false);
        GameEngine.refreshView(GameEngine.instance, -1, -1, true);
        loadReserveImage();
        // A stored target is cleared when the engine's last target does not match the pending
        // scene. The area is then entered with targetId -1.
        if(GameEngine.instance.targetId >= 0 && GameEngine.instance.lastTargetId != GameCanvasBase.pendingScene)
        {
            GameEngine.instance.targetId = -1;
        }
        // A value of 0 re-enters the stored area. Values 1 to 4 leave the current area as it is.
        if(autoSave2 == 0)
        {
            GameEngine.enterArea(GameEngine.instance.startX, GameEngine.instance.startY, GameEngine.instance.areaW, GameEngine.instance.areaH, GameEngine.instance.offsetX, GameEngine.instance.offsetY, true, GameEngine.instance.targetId);
        } else
        if(autoSave2 == 1)
        {
        } else if (autoSave2 == 3) {
        } else if (autoSave2 == 4) {
        } else if (autoSave2 == 2) {
        } else if (autoSave2 == 5) {
            // A value of 5 stores a fixed area and scene 37 in the engine and enters it. autoSave2
            // is reset to 0 before saving, so the saved state will not repeat this jump on a later
            // call.
            GameCanvasBase.pendingScene = 37;
            GameEngine.instance.areaW = 15;
            GameEngine.instance.areaH = 17;
            GameEngine.instance.startX = 0;
            GameEngine.instance.startY = 9;
            GameEngine.instance.offsetX = 0;
            GameEngine.instance.offsetY = 0;
            GameEngine.enterArea(GameEngine.instance.startX, GameEngine.instance.startY, GameEngine.instance.areaW, GameEngine.instance.areaH, GameEngine.instance.offsetX, GameEngine.instance.offsetY, true, GameEngine.instance.targetId);

            autoSave2 = 0;
            saveGame();
            saveOptions();
        }
        // Runs on every branch, so the current frame index is reapplied after the area has been
        // entered.
        Draw.setFrame(Draw.frameIndex);
    }

}
