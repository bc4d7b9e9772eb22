/*
 * Runs the in-game screen: each frame it advances the world, turns key input into player actions,
 * regenerates health and energy, and paints the world with a status panel and softkeys. While a
 * menu phase is open, a dialog takes over both update and paint. Four skill slots map keys to
 * skill indices, each with a cooldown value, and a two-row queue maps two more keys to deck cards.
 * A skill starts by setting a player action; handleInput then checks that action's phase and stage
 * every frame to spawn effects and hit creatures through issueOrder and applyActionEffect. Almost
 * all state is static and shared with GameEngine, GameStrings and the deck.
 */
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.PlayerListener;

/**
 * Implements CommandListener and PlayerListener, but none of the shown methods are those listener
 * callbacks.
 */
public final class GameMenu extends GameCanvasBase implements CommandListener, PlayerListener {
  public static byte mode = -1;
  public static byte loadState = 0;
  public static boolean active = true;
  /**
   * Shared image table; index 7 is the player overlay in showIdleMenu, and entries 1, 2, 3, 10 and
   * 12 are cleared by releaseResources.
   */
  public static Image[] digitFont = new Image[31];
  public static Image background = null;
  public static boolean dirty = false;
  public static boolean paused = false;
  public static byte sceneId = 0;
  public static int counter = 0;
  /**
   * Current energy; skills spend it and periodic regeneration refills it, capped at fleeRate.
   */
  public static short energy = 0;
  /**
   * Works as the energy ceiling: regeneration in updateGame clamps energy to this value.
   */
  public static short fleeRate = 1;
  public static int bonusScore = 0;
  public static short agility = 0;
  public static short bonusHeal = 0;
  public static short bonusDefense = 0;
  public static short attackPower = 20;
  public static short healthPoints = 100;
  public static short bonusAttack = 0;
  public static short bonusSpeed = 0;
  public static short bonusLuck = 0;
  public static short level = 1;
  public static short experience = 0;
  public static CardDeck deck = new CardDeck(30, GameStrings.deckData);
  /**
   * Per-slot skill index; despite the name it never holds times. -1 means the slot is empty.
   */
  public static int[][] equipSlots = new int[5][4];
  public static int[] keyPressTimes = new int[4];
  /**
   * Per-slot cooldown for keyPressTimes. activateSlot fires a slot only when this is -1 and sets
   * it to 0 after use; any other value blocks the slot, and values above zero also show message 5.
   */
  public static int[] cursorBuffer = new int[4];
  /**
   * Slot most recently passed to activateSlot; action 21 uses it to pick which key must stay held.
   */
  public static int currentTrackIdx = -1;
  /**
   * Two rows of {item id, stack count}; an empty row is {-1, 0}. The row number is the key index
   * used by triggerAction.
   */
  public static int[][] actionQueue = new int[2][2];
  /**
   * Zero means normal play; any other value hands update and paint to the dialog.
   */
  public static byte currentMenu = 0;
  public static DialogBox dialog = null;
  public static boolean cutscene = false;
  public static Image cursorImage = null;
  /**
   * Last facing direction applied while walking, so a held direction re-faces the player only when
   * it changes.
   */
  public byte fadeLevel = -1;

  /**
   * Empties all four skill slots and resets their cooldowns.
   */
  private static void clearSlots2() {
    for (int idx = 0; idx < keyPressTimes.length; ++idx) {
      keyPressTimes[idx] = -1;
      cursorBuffer[idx] = -1;
    }
  }

  /**
   * Keeps each skill in at most one slot: any slot already holding idx is cleared first, then idx
   * is placed in slot with cooldown -1 (ready). Example: skill 12 in slot 0, then assignSlot(2,
   * 12) leaves slot 0 at -1 and slot 2 at 12. slot must be 0 to 3.
   */
  public static void assignSlot(int slot, int idx) {
    for (int i = 0; i < keyPressTimes.length; ++i) {
      if (keyPressTimes[i] == idx) {
        keyPressTimes[i] = -1;
        cursorBuffer[i] = -1;
      }
    }

    keyPressTimes[slot] = idx;
    cursorBuffer[slot] = -1;
  }

  /**
   * Fires the skill in a slot if it is ready and affordable. Skill data holds four bytes per skill
   * and byte 2 is the energy cost, so skill 12 reads entry 50. Most skills start a player action
   * only when the player is idle (action 0); handleInput then drives that action.
   */
  private static void activateSlot(int slot) {
    currentTrackIdx = slot;
    int idx = keyPressTimes[slot];
    if (idx == -1) {
      return;
    }

    byte costByte = GameStrings.skillRequirements[(idx * 4) + 2];
    byte errorCode;
    // Tell the player why the slot cannot be used: still cooling down, or not enough energy.
    if (cursorBuffer[slot] > 0) {
      errorCode = 5;
      setMessage(errorCode, 0);
    } else if (energy < costByte) {
      errorCode = 6;
      setMessage(errorCode, 0);
    }

    // Both checks must pass; the messages above are only feedback and do not stop anything on
    // their own.
    if ((cursorBuffer[slot] == -1) && (energy >= costByte)) {
      if (idx == 4) {
        if (GameStrings.skillLevels[4] > 0) {
          // Level-scaled heal: skill level L reads skillValues[36 + L - 1], so level 1 reads entry
          // 36.
          GameEngine.player.addBonus(GameStrings.skillValues[(36 + (GameStrings.skillLevels[4] - 1))]);
        }

        GameEngine.spawnActor(-1, -1, 92, 0, 0, -32752, 0, GameEngine.player.x, GameEngine.player.y + 1);
      } else if ((idx == 8) || (idx == 9) || (idx == 10) || (idx == 11)) {
        if (GameEngine.player.action == 0) {
          GameEngine.player.setAction(48, false);
        }

        Creature player = (Creature) GameEngine.player;
        player.iconIndex = idx;
        player.alertTimer = 0;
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
          energy -= costByte;
        }
      }

      // Marks the slot as used and takes the cost. This runs whenever the guard passed, whether or
      // not an action actually started.
      cursorBuffer[slot] = 0;
      energy -= costByte;
    }
  }

  /**
   * Empties both queue rows to {-1, 0}.
   */
  private static void clearActionQueue() {
    for (int idx = 0; idx < actionQueue.length; ++idx) {
      actionQueue[idx][0] = -1;
      actionQueue[idx][1] = 0;
    }
  }

  /**
   * Moves itemIdx into row skillIdx, first clearing any other row that already holds it, then
   * refreshes counts from the deck. If the deck has no such card, refreshActions clears the row at
   * once. skillIdx must be 0 or 1.
   */
  public static void queueAction(int skillIdx, int itemIdx) {
    for (int i = 0; i < actionQueue.length; ++i) {
      if (actionQueue[i][0] == itemIdx) {
        actionQueue[i][0] = -1;
        actionQueue[i][1] = 0;
      }
    }

    actionQueue[skillIdx][0] = itemIdx;
    refreshActions();
  }

  /**
   * Syncs each queued item's count with the deck and drops items whose card is no longer found.
   */
  private static void refreshActions() {
    for (int i = 0; i < actionQueue.length; ++i) {
      if (actionQueue[i][0] != -1) {
        int cardIdx;
        if ((cardIdx = deck.findCard(actionQueue[i][0])) == -1) {
          actionQueue[i][0] = -1;
          actionQueue[i][1] = 0;
        } else {
          actionQueue[i][1] = deck.cardCount(cardIdx);
        }
      }
    }
  }

  /**
   * Uses the deck card that matches the queued item in row idx; nothing happens when findCard
   * returns -1.
   */
  private static void triggerAction(int idx) {
    int handStatus;
    if ((handStatus = deck.findCard(actionQueue[idx][0])) != -1) {
      useCard(handStatus);
    }
  }

  /**
   * Returns to normal play and puts digitFont[7] on the player as an overlay.
   */
  private static void showIdleMenu() {
    currentMenu = 0;
    GameEngine.player.setOverlay(digitFont[7], -1728053248);
  }

  /**
   * Releases every non-null sprite and the engine's images, then drops this class's references to
   * the level-specific images.
   */
  private static void releaseResources() {
    for (int i = 0; i < GameEngine.sprites.length; ++i) {
      if (GameEngine.sprites[i] != null) {
        GameEngine.sprites[i].release();
      }
    }

    GameEngine.releaseImages();
    digitFont[1] = null;
    digitFont[2] = null;
    digitFont[3] = null;
    digitFont[10] = null;
    digitFont[12] = null;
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
      updateTimers();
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
        GameEngine.player.addBonus(GameStrings.skillValues[(18 + (GameStrings.skillLevels[2] - 1))]);
      } else {
        GameEngine.player.addBonus((short) 1);
      }

      if (GameStrings.skillLevels[3] > 0) {
        energy = (short) (energy + GameStrings.skillValues[(27 + (GameStrings.skillLevels[3] - 1))]);
      } else {
        energy++;
      }

      if (energy > fleeRate) {
        energy = fleeRate;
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
      triggerAction(0);
    } else if (GameCanvasBase.isTapped(32768)) {
      triggerAction(1);
    } else if (GameCanvasBase.isTapped(16)) {
      bonusScore += 10000;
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
      drawSoftkeys(graphics, 0, 1, GameStrings.audioEnabled);
    } else {
      GameEngine.paint(graphics);
      drawStatusPanel(graphics);
      drawText(graphics);
      if (!GameEngine.isBusy() && (Draw.getState() == Draw.stateGame)) {
        drawSoftkeys(graphics, 2, 3, false);
      } else {
        drawSoftkeys(graphics, -1, -1, false);
      }

      // One-frame white flash.
      if (cutscene) {
        graphics.setClip(0, 0, Screen.width, Screen.height);
        graphics.setColor(16777215);
        graphics.fillRect(0, 0, Screen.width, Screen.height);

        // Cleared right after drawing so the flash lasts exactly one painted frame.
        cutscene = false;
      }
    }
  }

  private static void loadCursorImage() {
    cursorImage = GameEngine.loadImage(0);
  }

  /**
   * Draws cursorImage with a two-pixel frame (black outer, white inner rectangle) and marks the
   * player at world position divided by Screen.scale. Example: with player.x 160 and scale 8, the
   * dot is 20 pixels right of miniX. Anchor 20 is Graphics.TOP | Graphics.LEFT.
   */
  private static void drawMinimap(Graphics graphics, int x, int y) {
    if (cursorImage != null) {
      graphics.setClip(0, 0, Screen.width, Screen.height);

      int imgWidth = cursorImage.getWidth();
      int imgHeight = cursorImage.getHeight();
      int miniX = x + 2;
      int miniY = y + 2;
      graphics.drawImage(cursorImage, miniX, miniY, 20);
      graphics.setColor(0);
      graphics.drawRect(x, y, imgWidth + 3, imgHeight + 3);
      graphics.setColor(16777215);
      graphics.drawRect(x + 1, y + 1, imgWidth + 1, imgHeight + 1);
      graphics.setColor(16711680);
      graphics.fillRect(miniX + (GameEngine.player.x / Screen.scale), miniY + (GameEngine.player.y / Screen.scale), 2, 2);
    }
  }

  /**
   * Revives and shows the player, targets sprites[0], clears input and sets the idle action with
   * delay 14.
   */
  private static void startFirstLevel() {
    GameEngine.player.alive = true;
    GameEngine.player.targetIndex = 0;
    GameEngine.player.target = GameEngine.sprites[GameEngine.player.targetIndex];
    GameEngine.player.visible = true;
    GameEngine.player.setInput(0);
    GameEngine.player.setAction(0, true);
    GameEngine.player.delay = 14;
  }

  /**
   * Checks isHeld for masks 1, 2, 4 and 8 in that order and returns direction 0, 4, 6 or 2, or -1
   * if none match; the first match wins when several keys are down.
   */
  private static byte pressedDirection() {
    return (byte) (isHeld(1) ? 0 : (isHeld(2) ? 4 : (isHeld(4) ? 6 : (isHeld(8) ? 2 : -1))));
  }

  /**
   * Same mapping as pressedDirection, but it uses isPressed.
   */
  private static byte heldDirection() {
    return (byte) (isPressed(1) ? 0 : (isPressed(2) ? 4 : (isPressed(4) ? 6 : (isPressed(8) ? 2 : -1))));
  }

  /**
   * Per-frame state machine on the player's action. Each branch waits for an animation phase and
   * stage to spawn effects or hit creatures, and returns the player to action 0 when done is set.
   */
  private void handleInput() {
    if (!GameEngine.isPlayerReady()) {
      return;
    }

    byte dirPressed = pressedDirection();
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

      // While walking, an isPressed direction switches to action 54, no held direction stops the
      // player, and otherwise movement continues with re-facing only on a change.
      if (heldDirection() != -1) {
        GameEngine.player.setInput(3072);
        GameEngine.player.setAction(54, false);
      } else if (dirPressed == -1) {
        GameEngine.player.setInput(0);
        GameEngine.player.setAction(0, false);
      } else {
        if (fadeLevel != dirPressed) {
          GameEngine.player.setFacing(dirPressed);
          GameEngine.player.setInput(2048);
          fadeLevel = dirPressed;
        } else {
          GameEngine.player.setInput(2048);
        }
      }

      // On tile type 13, every second frame spawns actor 86 at the player, moved by a shake offset
      // of -10.
      if (GameEngine.tileAt(0, GameEngine.player.x / Screen.scale, GameEngine.player.y / Screen.scale) == 13 && (GameCanvasBase.frameCount % 2) == 0) {
        Creature lightningCreature;
        if ((lightningCreature = (Creature) GameEngine.spawnActor(-1, -1, 86, 0, GameEngine.player.getDirection(), 16, 0, GameEngine.player.x, GameEngine.player.y)) != null) {
          lightningCreature.shakeOffset = -10;
        }
      }
    } else if (GameEngine.player.action == 54) {
      // After action 54 finishes, the player goes back to walking.
      if (GameEngine.player.done) {
        GameEngine.player.setInput(2048);
        GameEngine.player.setAction(3, false);
        return;
      }
    } else if (GameEngine.player.action == 6) {
      // Attack chain 6 to 9 to 12: each step moves on only while the attack key is still held,
      // otherwise it returns to idle. Hits land through issueOrder at phase 2, stage 0 (phase 4
      // for action 12).
      if (GameEngine.player.done) {
        if (GameCanvasBase.isHeld(1048576)) {
          GameEngine.player.setAction(9, false);
        } else {
          GameEngine.player.setAction(0, false);
        }
        return;
      }
      if (GameEngine.player.phase == 2 && GameEngine.player.stage == 0) {
        issueOrder(GameEngine.player.action);
      }

      GameEngine.player.setInput(0);
      return;
    } else if (GameEngine.player.action == 9) {
      if (GameEngine.player.done) {
        if (GameCanvasBase.isHeld(1048576)) {
          GameEngine.player.setAction(12, false);
        } else {
          GameEngine.player.setAction(0, false);
        }

        return;
      }

      if (GameEngine.player.phase == 2 && GameEngine.player.stage == 0) {
        issueOrder(GameEngine.player.action);
      }

      GameEngine.player.setInput(0);
      return;
    } else if (GameEngine.player.action == 12) {
      if (GameEngine.player.done) {
        GameEngine.player.setAction(0, false);
        return;
      }

      if (GameEngine.player.phase == 4 && GameEngine.player.stage == 0) {
        issueOrder(GameEngine.player.action);
      }

      GameEngine.player.setInput(0);
      return;
    } else if (GameEngine.player.action == 15) {
      if (GameEngine.player.done) {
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
      if (GameEngine.player.done) {
        GameEngine.player.setInput(0);
        GameEngine.player.setAction(0, false);
        return;
      }

      // During phase 4, a successful hit switches to action 51, spawns actor 93 and shows the
      // cursor; with no hit the action runs on.
      if (GameEngine.player.phase == 4) {
        boolean orderIssued = issueOrder(GameEngine.player.action);

        if (orderIssued) {
          GameEngine.player.setAction(51, false);
          GameEngine.spawnActor(-1, -1, 93, 0, GameEngine.player.getDirection(), -32752, 0, GameEngine.player.x, GameEngine.player.y);
          GameEngine.setCursorVisible(true);
        }

        return;
      }
    } else if (GameEngine.player.action == 51) {
      if (GameEngine.player.done) {
        GameEngine.setCursorVisible(false);
        GameEngine.player.setInput(0);
        GameEngine.player.setAction(0, false);
        return;
      }

      // Action 51 hits again on every odd phase from 1 to 9 and hides the cursor when it finishes.
      if (GameEngine.player.phase == 1 || GameEngine.player.phase == 3 || GameEngine.player.phase == 5 || GameEngine.player.phase == 7 || GameEngine.player.phase == 9) {
        issueOrder(GameEngine.player.action);
        return;
      }
    } else if (GameEngine.player.action == 21) {
      // Key of the slot that started this skill; holding it keeps the skill going.
      int leftKey = 0;
      if (currentTrackIdx == 0) {
        leftKey = 32;
      } else if (currentTrackIdx == 1) {
        leftKey = 128;
      } else if (currentTrackIdx == 2) {
        leftKey = 2048;
      } else if (currentTrackIdx == 3) {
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
        for (int k = 1; k < 48; ++k) {
          if (GameEngine.creatures[k].alive) {
            Creature targetCreature;
            if ((targetCreature = (Creature) GameEngine.creatures[k]).canAttack() && GameEngine.player.canTarget(GameEngine.creatures[k], 42)) {
              targetCreature.engage(GameEngine.player);
              applyActionEffect((Creature) GameEngine.creatures[k], 21);
            }
          }
        }

        if (GameCanvasBase.isHeld(leftKey) && energy >= costByte) {
          energy -= costByte;
        } else {
          GameEngine.spawnActor(-1, -1, 65, 0, GameEngine.player.getDirection(), 0, 0, GameEngine.player.x, GameEngine.player.y);
          GameEngine.player.setAction(0, false);

          for (int k = 1; k < 48; ++k) {
            if (GameEngine.creatures[k].alive) {
              Creature targetCreature;
              if ((targetCreature = (Creature) GameEngine.creatures[k]).canAttack() && GameEngine.player.canTarget(GameEngine.creatures[k], 50)) {
                targetCreature.engage(GameEngine.player);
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
      if (GameEngine.player.done) {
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
        GameEngine.playSound(10, true);
        return;
      }
    } else if (GameEngine.player.action == 33) {
      if (GameEngine.player.done) {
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

        for (int k = 1; k < 48; ++k) {
          if (GameEngine.creatures[k].alive && (targetCreature = (Creature) GameEngine.creatures[k]).isCombatType() && GameEngine.player.canTarget(GameEngine.creatures[k], 60)) {
            targetCreature.engage(GameEngine.player);
            applyActionEffect(targetCreature, 33);
            GameEngine.spawnActor(-1, -1, 38, 0, GameEngine.player.getDirection(), 0, 0, GameEngine.creatures[k].x, GameEngine.creatures[k].y + 4);
          }
        }

        return;
      }
    } else if (GameEngine.player.action == 36) {
      if (GameEngine.player.done) {
        GameEngine.player.setInput(0);
        GameEngine.player.setAction(0, false);
        return;
      }

      // At phase 1, stage 0, spawns actor 34 twenty pixels ahead in the facing direction.
      // issueOrder then runs every frame with the wider 80 by 80 box.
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

      issueOrder(GameEngine.player.action);
      return;
    } else if (GameEngine.player.action == 24) {
      if (GameEngine.player.done) {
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
          int attackX = Draw.clamp(GameEngine.getCameraX() + 10, GameEngine.getCameraX() + (Screen.maxX - 90));
          int attackY = Draw.clamp(GameEngine.getCameraY() + 30, GameEngine.getCameraY() + (Screen.maxY - 60));
          GameEngine.spawnActor(-1, -1, 41, 0, GameEngine.player.getDirection(), 0, 0, attackX, attackY);
        }

        for (int i = 1; i < 48; ++i) {
          if (GameEngine.creatures[i].alive) {
            Creature targetCreature = (Creature) GameEngine.creatures[i];
            if (targetCreature.isCombatType()) {
              targetCreature.engage(GameEngine.player);
              applyActionEffect(targetCreature, 24);
            }
          }
        }

        return;
      }
    } else if (GameEngine.player.action == 30) {
      if (GameEngine.player.done) {
        GameEngine.player.setInput(0);
        GameEngine.player.setAction(0, false);
        return;
      } else if (GameEngine.player.phase == 0) {
        if (GameEngine.hasPendingInput()) {
          GameEngine.setCursorVisible(false);
        }

        GameEngine.setFreeze(false);

        if (GameEngine.player.stage == 1) {
          GameEngine.player.setFlags(768);
          return;
        }

        if (GameEngine.player.stage == 2) {
          GameEngine.player.setFlags(512);
          return;
        }

        if (GameEngine.player.stage == 3) {
          GameEngine.player.setFlags(256);
          return;
        }

        GameEngine.player.setInput(0);
        return;
      }
    } else if (GameEngine.player.action == 39) {
      // Phase 0 waits. Phase 1, stage 0 opens menu option 6. When the action is done, the player
      // resets, the panel transition starts, and the draw state moves to menu unless it is menu or
      // options; options goes to scene 9.
      if (!GameEngine.player.done) {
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

        if ((Draw.getState() != Draw.stateMenu) && (Draw.getState() != Draw.stateOptions)) {
          Draw.setState(Draw.stateMenu);
        }

        if (Draw.getState() == Draw.stateOptions) {
          setNextScene((byte) 9);
        }
      }
    } else if (GameEngine.player.action == 48) {
      if (GameEngine.player.done) {
        GameEngine.player.setAction(0, false);
        return;
      } else if (GameEngine.player.phase == 2 && GameEngine.player.stage == 0) {
        cutscene = true;
      }
    }
  }

  /**
   * Applies the effect of action to every living creature that canAttack and lies inside the
   * player's area box (32 by 40, or 80 by 80 for action 36). Returns true if at least one creature
   * was hit, which action 18 uses to move on.
   */
  private static boolean issueOrder(int action) {
    int i = 32;
    int j = 40;
    if (action == 36) {
      i = 80;
      j = 80;
    }

    boolean bOrdered = false;
    for (int k = 1; k < 48; ++k) {
      if (GameEngine.creatures[k].alive) {
        Creature targetCreature;
        if ((targetCreature = (Creature) GameEngine.creatures[k]).canAttack()) {
          if (GameEngine.player.isInArea(GameEngine.creatures[k], i, 20, j, 20)) {
            if (!GameEngine.player.isInArea(GameEngine.creatures[k], i, 20, j, 20)) {
              continue;
            }

            // Hit creatures turn to face the player.
            GameEngine.creatures[k].setFacing((byte) ((GameEngine.player.getDirection() + 4) & 7));
            // Facing is (direction + 4) & 7, so a player facing 2 turns the creature to 6.
            applyActionEffect((Creature) GameEngine.creatures[k], action);
            bOrdered = true;
          }
        }
      }
    }

    return bOrdered;
  }
}
