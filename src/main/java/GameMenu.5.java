/*
 * Runs the combat arithmetic and the on-screen HUD for fights between the player and creatures.
 * applyActionEffect handles a player hit. It sets the creature's stagger state, gets damage from
 * computeDamage plus skill-level and critical scaling, returns a share as healing, and passes a
 * kill to resolveEncounter for experience and a random drop. attemptEscape is the reverse path, a
 * creature striking the player: it rolls a dodge, then payForItem applies computeItemCost damage.
 * All state is in static fields shared with the drawing code, which each frame draws the sliding
 * status panel, skill and item quick slots, combo counter and the timed message queued by
 * setMessage.
 */
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.PlayerListener;

/**
 * Every member shown is static except drawStatusPanel, so the listener interfaces add no state of
 * their own here.
 */
public final class GameMenu extends GameCanvasBase implements CommandListener, PlayerListener {
   /**
    * While true, payForItem returns before computing or applying any damage to the player.
    */
   public static boolean actionLocked = false;
   public static byte selectedIndex = -1;
   public static byte mode = 0;
   public static boolean active = true;
   /**
    * Image table indexed by slot. A null entry at 21, 22 or 24 just skips the drawing that uses
    * it.
    */
   public static Image[] digitFont = new Image[31];
   public static Image background = null;
   public static boolean paused = false;
   public static int menuCursor = 0;
   public static int menuFocus = 0;
   public static boolean gameOver = false;
   public static short level = 1;
   public static int score = 0;
   /**
    * Divisor of the experience bar in drawStatusPanel, so it must stay non-zero.
    */
   public static int nextLevelExp = 1;
   public static short energy = 0;
   /**
    * Used only as the divisor of the energy bar width, so it must stay non-zero.
    */
   public static short fleeRate = 1;
   public static int bonusScore = 0;
   public static short attributePoints = 0;
   public static short attack2 = 0;
   public static short attackRating = 0;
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
   public static short bonusHeal = 0;
   /**
    * Each point lowers all three drop thresholds in resolveEncounter by 10 out of 1000.
    */
   public static short encounterBonus = 0;
   /**
    * Percent of damage dealt that applyActionEffect gives back to the player's hp.
    */
   public static short bonusMp = 0;
   public static short currentIndex = 1;
   public static short endingFlag = 0;
   public static int[][] bagSlots = new int[30][4];
   public static int[][] equipSlots = new int[5][4];
   /**
    * Skill id bound to each of the four card slots, or -1 for an empty slot.
    */
   public static int[] keyPressTimes = new int[4];
   /**
    * Per-slot cooldown frame counter for the matching card slot; -1 means ready.
    */
   public static int[] cursorBuffer = new int[4];
   /**
    * Two quick slots, each holding {itemId, count}; itemId -1 is empty.
    */
   public static int[][] actionQueue = new int[2][2];
   public static Image cursorImage = null;
   /**
    * Frame counter for the message box: -1 hides it, setMessage restarts it at 0.
    */
   public static int messageTimer = -1;
   public static byte fontSize = 0;
   public static int elapsedSeconds = 0;
   /**
    * 0 hidden, 1 shown, 2 sliding in, 3 sliding out; lastScore is the frame counter for states 2
    * and 3 and -1 when idle.
    */
   public static int panelAnimState = 1;
   public static int lastScore = 0;
   public static byte comboCount = 0;
   public static byte comboPhase = 0;

   /**
    * Applies one player hit to a creature. Non-combat creatures only switch from action 0 to 1 and
    * may drop an item. Combat creatures get a stagger state, lose hp and may be resolved as a
    * kill.
    */
   public static void applyActionEffect(Creature creature, int skillId) {
      if(!creature.isCombatType()) {
         if(creature.actionId == 0) {
            creature.setAction(1, false);
            int roll;
            int itemId;
            // A roll below 200 out of 0..1000 gives a 20% chance of spawning a random item at the
            // creature.
            if((roll = Util.random(0, 1000)) < 200 && (itemId = Util.random(0, 8)) != -1) {
               Scene.spawn(-1, -1, -6, itemId, 0, 0, 0, creature.posX, creature.posY);
            }
         }
         return;
      }

      // Creatures already at zero hp take no further hits or effects.
      if(creature.hp <= 0) {
         return;
      }

      Scene.spawn(-1, -1, 20, 0, 0, -32752, 0, creature.posX, creature.posY);
      creature.flags &= ~0x80;
      creature.setFacing(0);
      // Creatures at status 9 keep their state. A skill 27 hit on any other creature only sets
      // status 9 and returns without damage, so its damage scaling applies only to later hits.
      if(creature.status != 9) {
         if(skillId == 6) {
            creature.setStatus((byte)5);
            creature.chooseAction(6);
         } else if(skillId == 9) {
            creature.setStatus((byte)6);
            creature.chooseAction(7);
         } else if(skillId == 21) {
            creature.setStatus((byte)5);
            creature.chooseAction(6);
         } else if(skillId == 27) {
            System.out.println("bingshui");
            creature.setStatus((byte)9);
            creature.animFrame = 0;
            creature.animTick = 0;
            return;
         } else {
            creature.setStatus((byte)7);
            creature.chooseAction(8);
         }
      }

      int damage = 0;
      boolean critical = false;
      if(creature.isCombatType()) {
         byte typeId = creature.typeId;
         // With critChance 20, only rolls of 1 or 2 crit.
         if(Util.random(1, 101) <= critChance / 10) {
            critical = true;
         }

         damage = computeDamage(typeId);
         // skill levels scale the damage of their skill
         if(skillId == 15) {
            if(Tables.skillLevels[12] > 0) {
               damage = damage * Tables.skillValues[108 + (Tables.skillLevels[12] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Util.random(0, 2);
            }
         } else if(skillId == 18) {
            if(Tables.skillLevels[13] > 0) {
               damage = damage * Tables.skillValues[117 + (Tables.skillLevels[13] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Util.random(0, 2);
            }
         } else if(skillId == 27) {
            if(Tables.skillLevels[14] > 0) {
               damage = damage * Tables.skillValues[126 + (Tables.skillLevels[14] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Util.random(0, 2);
            }
         } else if(skillId == 33) {
            if(Tables.skillLevels[15] > 0) {
               damage = damage * Tables.skillValues[135 + (Tables.skillLevels[15] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Util.random(0, 2);
            }
         } else if(skillId == 24) {
            if(Tables.skillLevels[21] > 0) {
               damage = damage * Tables.skillValues[189 + (Tables.skillLevels[21] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Util.random(0, 2);
            }
         } else if(skillId == 36) {
            if(Tables.skillLevels[16] > 0) {
               damage = damage * Tables.skillValues[144 + (Tables.skillLevels[16] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Util.random(0, 2);
            }
         } else if(skillId == 21) {
            if(Tables.skillLevels[20] > 0) {
               damage = damage * Tables.skillValues[180 + (Tables.skillLevels[20] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Util.random(0, 2);
            }
         } else if(skillId == 42) {
            if(Tables.skillLevels[20] > 0) {
               damage = damage * Tables.skillValues[180 + (Tables.skillLevels[20] - 1)] / 100;
            }

            if(damage <= 0) {
               damage = Util.random(0, 2);
            }
         }

         // With critBonus 100, a 60 damage hit becomes 120.
         if(critical) {
            damage += damage * critBonus / 100;
         }

         if(critical) {
            Scene.spawn(-1, -1, 70, 0, 0, -32752, 0, creature.posX, creature.posY);
            Scene.triggerEffect(8, false);
         }
      }

      // Skill 100 overrides all computed damage, including the critical bonus.
      if(skillId == 100) {
         damage = 99999;
      }

      creature.changeHp(-damage);
      // With bonusMp 10, a 120 damage hit heals the player by 12.
      int lifeSteal = damage * bonusMp / 100;
      Scene.player.changeHp(lifeSteal);
      playSound(1, false);
      // Resetting the phase keeps the combo counter alive; drawStatusPanel clears the count once
      // the phase runs past 10 frames.
      comboPhase = 0;
      ++comboCount;
      creature.idleTimer = 0;
      Creature popup;
      // The popup is spawned with the damage as its value and is flagged so critical hits can be
      // shown differently.
      if((popup = (Creature)Scene.spawn(-1, -1, -2, damage, 0, -32752, 0, creature.posX, creature.posY)) != null) {
         popup.critical = critical;
      }

      // Skill 12 never triggers the kill path, even when it takes hp to zero or below.
      if(creature.hp <= 0 && skillId != 12) {
         if(creature.attachedEffect != null) {
            creature.attachedEffect.detach();
            creature.attachedEffect = null;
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
      short monsterLevel = GameData.monsterStats[typeId * 10 + 5];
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

      // Bonus applies after the level division, and the result is then multiplied by currentIndex.
      exp += exp * bonusHeal / 100;
      addExperience(exp * currentIndex);
      int roll;
      // With encounterBonus 0, rolls above 900 give equipment, 801..900 an item, 101..800 gold,
      // and lower rolls nothing. A -1 table entry cancels that drop without falling through to the
      // next tier.
      if((roll = Util.random(0, 1000)) > 900 - encounterBonus * 10) {
         short equipBase;
         if((equipBase = GameData.monsterStats[typeId * 10 + 9]) != -1) {
            // three quality tiers per equipment entry
            int qualityRoll;
            int equipId;
            // Tiers are picked about 70%, 29% and 1% of the time. drawMessage recovers the tier as
            // equipId % 3 to colour its name.
            if((qualityRoll = Util.random(0, 1000)) < 700) {
               equipId = equipBase * 3;
            } else if(qualityRoll < 990) {
               equipId = equipBase * 3 + 1;
            } else {
               equipId = equipBase * 3 + 2;
            }

            Scene.spawn(-1, -1, -7, equipId, 0, 0, 0, creature.posX, creature.posY);
         }
      } else if(roll > 800 - encounterBonus * 10) {
         short itemId;
         if((itemId = GameData.monsterStats[typeId * 10 + 8]) != -1) {
            Scene.spawn(-1, -1, -6, itemId, 0, 0, 0, creature.posX, creature.posY);
         }
      } else if(roll > 100 - encounterBonus * 10) {
         short maxGold = GameData.monsterStats[typeId * 10 + 7];
         // Gold lies between half of maxGold and maxGold, e.g. 15..30 for 30. It is announced
         // through message kind 0.
         int gold = Util.random(maxGold >> 1, maxGold);
         setMessage((byte)0, gold);
         bonusScore += gold;
      }

      // The death effect is spawned and flags are updated before removal, while the creature's
      // position is still valid.
      Scene.spawn(-1, -1, 21, 0, 0, 0, 0, creature.posX, creature.posY);
      creature.flags |= 0x40;
      creature.flags &= ~2;
      Scene.remove(creature);
   }

   /**
    * Player-on-monster damage from attack2 against monster defense in column 2.
    */
   private static int computeDamage(int typeId) {
      short defense = GameData.monsterStats[typeId * 10 + 2];
      short attack = attack2;
      // Defense becomes a percent reduction defense*100/(defense+100), with the 10000 factors
      // cancelling. Defense 100 gives 50%, so attack 40 yields base 20.
      int base = (attack * 100 - attack * (short)(defense * 10000 * 100 / (defense + 100) / 10000)) / 100;
      int addVariance = Util.random(0, 2) == 0 ? 1 : 0;
      int range;
      // Variance is an eighth of base with a floor of 2. Base 80 varies by random(0, 10), added or
      // subtracted on a coin flip.
      if((range = base >> 3) <= 1) {
         range = 2;
      }

      int variance = Util.random(0, range);
      // A non-positive base still deals a small random amount instead of zero or healing.
      return base <= 0 ? Util.random(0, 2) : addVariance != 0 ? base + variance : base - variance;
   }

   /**
    * Same formula as computeDamage, but monster attack (column 1) against the player's
    * attackRating. It yields the damage the player takes, reduced by elemental resistance.
    */
   private static int computeItemCost(int typeId) {
      short attack = GameData.monsterStats[typeId * 10 + 1];
      short element = GameData.monsterStats[typeId * 10 + 4];
      short defense = attackRating;
      int base = (attack * 100 - attack * (short)(defense * 10000 * 100 / (defense + 100) / 10000)) / 100;
      int addVariance = Util.random(0, 2) == 0 ? 1 : 0;
      int range;
      if((range = base >> 3) <= 1) {
         range = 2;
      }

      int variance = Util.random(0, range);
      int damage = base <= 0 ? Util.random(0, 2) : addVariance != 0 ? base + variance : base - variance;
      // elemental resistance skills reduce the damage taken
      if(element != 0) {
         if(element == 1) {
            if(Tables.skillLevels[17] > 0) {
               damage -= damage * Tables.skillValues[153 + (Tables.skillLevels[17] - 1)] / 100;
            }
         } else if(element == 2) {
            if(Tables.skillLevels[18] > 0) {
               damage -= damage * Tables.skillValues[162 + (Tables.skillLevels[18] - 1)] / 100;
            }
         } else if(element == 3 && Tables.skillLevels[19] > 0) {
            damage -= damage * Tables.skillValues[171 + (Tables.skillLevels[19] - 1)] / 100;
         }
      }

      return damage;
   }

   /**
    * Resolves a creature's attack on the player. A player already in action 39, set by payForItem
    * on death, is ignored.
    */
   public static void attemptEscape(Creature creature) {
      if(Scene.player.actionId != 39) {
         int roll = Util.random(1, 101);
         byte typeId = creature.typeId;
         short accuracy = GameData.monsterStats[typeId * 10 + 3];
         // Dodge chance is the player's dodgeRate minus the monster accuracy in column 3. If
         // accuracy is at or above dodgeRate, no dodge is possible.
         if(roll < dodgeRate - accuracy) {
            Scene.spawn(-1, -1, -5, 0, 0, -32752, 0, Scene.player.posX, Scene.player.posY);
            return;
         }

         // Facings are eight directions, so adding 4 and masking with 7 turns the player to face
         // the opposite way, e.g. 6 becomes 2.
         Scene.player.setFacing((byte)(creature.getFacing() + 4 & 7));
         Scene.player.setAction(30, false);
         Scene.spawn(-1, -1, 20, 0, 0, -32752, 0, Scene.player.posX, Scene.player.posY);
         // Damage is applied after the hit animation and effect are started.
         payForItem(creature.typeId);
      }
   }

   /**
    * Applies monster damage to the player, shows it as a popup, and starts the death action when
    * hp runs out.
    */
   private static void payForItem(int typeId) {
      if(actionLocked) {
         return;
      }

      int damage = computeItemCost(typeId);
      Scene.player.changeHp(-damage);
      ((Creature)Scene.player).idleTimer = 0;
      Scene.spawn(-1, -1, -3, damage, 0, -32752, 0, Scene.player.posX, Scene.player.posY);
      // Action 39 is forced so attemptEscape ignores further attacks.
      if(Scene.player.hp <= 0) {
         Scene.player.setAction(39, true);
         Scene.player.setFacing(0);
      }

      // Clears any busy state and interrupts the scene after every hit, fatal or not.
      if(Scene.isBusy()) {
         Scene.setBusy(false);
      }

      Scene.interrupt(false);
   }

   /**
    * Queues a message: var0 picks the kind (0 gold, 1 item, 2 equipment, 3..6 fixed texts, 7
    * region name) and var1 its value.
    */
   public static void setMessage(byte var0, int var1) {
      fontSize = var0;
      elapsedSeconds = var1;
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
         if(fontSize == 0) {
            text = new StringBuffer().append(Tables.messages[0]).append(elapsedSeconds).append(Tables.messages[1]).toString();
         } else if(fontSize == 1) {
            // Item names are read at even indices, twice the item id.
            text = new StringBuffer().append(Tables.messages[0]).append(GameData.itemNames[elapsedSeconds << 1]).toString();
         } else if(fontSize == 2) {
            text = new StringBuffer().append(Tables.messages[0]).append(GameData.equipNames[elapsedSeconds]).toString();
         } else if(fontSize == 3) {
            text = Tables.messages[2];
         } else if(fontSize == 4) {
            text = Tables.messages[3];
         } else if(fontSize == 5) {
            text = Tables.messages[4];
         } else if(fontSize == 6) {
            text = Tables.messages[5];
         } else {
            // Unknown kinds return without drawing, but the timer still advances and expires
            // normally.
            if(fontSize != 7) {
               return;
            }

            String region = "Unknown region";
            if(Scene.regionIndex >= 0 && Scene.regionIndex < Tables.regionNames.length) {
               region = Tables.regionNames[Scene.regionIndex];
            }

            text = region;
         }

         int boxWidth = Util.font.stringWidth(text) + 6;
         int boxHeight = Util.fontHeight + Util.padding;
         // Centres the box horizontally, 65 pixels above the bottom edge.
         int boxX = GameData.screenWidth - boxWidth >> 1;
         int boxY = GameData.screenHeight - 65;
         g.setClip(0, 0, GameData.screenWidth, GameData.screenHeight);
         Util.fillPanel(g, boxX, boxY, boxWidth, boxHeight);
         // The frame is drawn only once its corner image is loaded.
         if(digitFont[24] != null) {
            g.setClip(0, 0, GameData.screenWidth, GameData.screenHeight);
            drawFrame(g, boxX - 2, boxY - 2, boxWidth + 4, boxHeight + 4);
         }

         g.setClip(0, 0, GameData.screenWidth, GameData.screenHeight);
         int textX = GameData.screenWidth >> 1;
         int textY = boxY + (Util.padding >> 1);
         int textColor = 12097640;
         int outlineColor = 5781512;
         // equipment quality tiers get their own outline colour
         if(fontSize == 2 && elapsedSeconds % 3 != 0) {
            if(elapsedSeconds % 3 == 1) {
               outlineColor = 21670;
            } else if(elapsedSeconds % 3 == 2) {
               outlineColor = 16711935;
            }
         }

         // Anchor 17 is Graphics.HCENTER | Graphics.TOP, so textX is the centre.
         Util.drawOutlinedString(g, text, textX, textY, 17, textColor, outlineColor, 0);
      }
   }

   /**
    * Starts the slide-in from frame 0 unless the panel is already shown or sliding in.
    */
   private static void beginSlideUp() {
      if(panelAnimState != 1 && panelAnimState != 2) {
         panelAnimState = 2;
         lastScore = 0;
      }

   }

   /**
    * True hides the panel at once without touching the frame counter. False starts a slide-out
    * unless the panel is hidden or already sliding out.
    */
   private static void beginPanelTransition(boolean var0) {
      if(var0) {
         if(panelAnimState != 0) {
            panelAnimState = 0;
            return;
         }
      } else if(panelAnimState != 0 && panelAnimState != 3) {
         panelAnimState = 3;
         lastScore = 0;
      }

   }

   /**
    * After 8 frames ends the slide: state 2 settles to shown, and any other state to hidden.
    */
   private static void advancePanelAnim() {
      if(lastScore != -1) {
         ++lastScore;
         if(lastScore >= 8) {
            lastScore = -1;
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
      if(!Scene.isHudHidden()) {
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
               panelY += step * lastScore;
            } else if(panelAnimState == 3) {
               panelY -= step * lastScore;
            } else if(panelAnimState == 1) {
               panelY += 0;
            }

            g.setClip(0, 0, GameData.screenWidth, GameData.screenHeight);
            g.drawImage(digitFont[8], 0, panelY, 20);
            // Bar widths are proportional: hp 30 of 60 gives 29 of 59 pixels.
            int hpWidth = Scene.player.hp * 59 / Scene.player.maxHp;
            drawImageClipped(g, digitFont[27], 7, panelY + 5, 0, 0, hpWidth, 4);
            drawDigitString(g, 45, panelY, String.valueOf(Scene.player.hp), 1, 0);
            int energyWidth = energy * 52 / fleeRate;
            g.setColor(255);
            drawImageClipped(g, digitFont[27], 2, panelY + 18, 0, 4, energyWidth, 4);
            drawDigitString(g, 37, panelY + 12, String.valueOf(energy), 1, 0);
            int expWidth = score * 171 / nextLevelExp;
            g.setColor(65280);
            g.setClip(0, 0, GameData.screenWidth, GameData.screenHeight);
            drawDigitString(g, 19, panelY + 1, String.valueOf(level), 1, 1);
            g.setClip(0, 0, GameData.screenWidth, GameData.screenHeight);
            int barY = GameData.screenHeight - digitFont[28].getHeight() - 2;
            // The bottom bar slides 3 pixels a frame: down from its rest position when leaving, up
            // from 24 pixels below when arriving.
            if(panelAnimState == 2 || panelAnimState == 3) {
               int slide = 3 * lastScore;
               if(panelAnimState == 3) {
                  barY += slide;
               } else {
                  barY = barY + 24 - slide;
               }
            }

            g.drawImage(digitFont[28], 11, barY, 20);
            drawImageClipped(g, digitFont[29], 35, barY + 26, 0, 0, expWidth, 2);
            // Card slots sit 28 pixels apart, followed by the two item slots.
            drawCardSlot(g, 38, barY, 0);
            drawCardSlot(g, 66, barY, 1);
            drawCardSlot(g, 94, barY, 2);
            drawCardSlot(g, 122, barY, 3);
            drawEquipSlot(g, 150, barY, 0);
            drawEquipSlot(g, 178, barY, 1);
            if(cursorImage != null) {
               int width = cursorImage.getWidth();
               drawMinimap(g, GameData.screenWidth - width - 4, 0);
            }

            // The combo digits bounce: phase 0 lifts them 5 pixels and shifts the label 2, then
            // the lift eases off by phase 3.
            if(digitFont[22] != null && comboCount > 0) {
               int comboX = GameData.screenWidth - digitFont[22].getWidth() - 10;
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

               drawImageClipped(g, digitFont[22], comboX + bounceX, 66, 0, 0, digitFont[22].getWidth(), digitFont[22].getHeight());
               comboX += 4;
               // Digits are 11-pixel columns of one strip, with the tens digit 12 pixels left of
               // the units. Counts of 100 or more show only the label.
               if(comboCount < 10) {
                  drawImageClipped(g, digitFont[23], comboX, 65 - bounceY, comboCount * 11, 0, 11, 17);
               } else if(comboCount < 100) {
                  drawImageClipped(g, digitFont[23], comboX, 65 - bounceY, comboCount % 10 * 11, 0, 11, 17);
                  drawImageClipped(g, digitFont[23], comboX - 12, 65 - bounceY, comboCount / 10 * 11, 0, 11, 17);
               }

               // Advanced per drawn frame, so a combo ends 11 frames after the last hit.
               ++comboPhase;
               if(comboPhase > 10) {
                  comboPhase = 0;
                  comboCount = 0;
               }
            }

            if(digitFont[21] != null) {
               if(attributePoints > 0) {
                  // frameCount & 1 alternates the source row by 24 pixels each frame to blink the
                  // badge.
                  drawImageClipped(g, digitFont[21], GameData.screenWidth - 40, GameData.screenHeight - 60, 0, 0 + 24 * (GameCanvasBase.frameCount & 1), 39, 12);
               }

               if(endingFlag > 0) {
                  drawImageClipped(g, digitFont[21], GameData.screenWidth - 40, GameData.screenHeight - 45, 0, 12 + 24 * (GameCanvasBase.frameCount & 1), 39, 12);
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
      Util.fillBox(g, x, y, width, height, 1598381);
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
      GameCanvasBase.drawRegion(g, digitFont[24], 0, 12, 8, 5, 0, x - 2, y + height - 6, 20);
      GameCanvasBase.drawRegion(g, digitFont[24], 0, 12, 8, 5, 2, x + width - 6, y + height - 6, 20);
      GameCanvasBase.drawRegion(g, digitFont[24], 0, 0, 13, 12, 0, x - 3, y - 3, 20);
      GameCanvasBase.drawRegion(g, digitFont[24], 0, 0, 13, 12, 2, x + width - 10, y - 3, 20);
   }

   /**
    * Draws one skill card: a red background when energy is below the skill's cost (column 2 of
    * skillInfo rows of 4), the icon, a cooldown sweep, and the slot's key digit.
    */
   private static void drawCardSlot(Graphics g, int x, int y, int slot) {
      int skillId = keyPressTimes[slot];
      g.setClip(0, 0, GameData.screenWidth, GameData.screenHeight);
      // red background when there is not enough energy for the skill
      if(skillId != -1 && energy < Tables.skillInfo[skillId * 4 + 2]) {
         g.setColor(157, 8, 13);
      } else {
         g.setColor(53, 55, 68);
      }

      g.fillRect(x + 2, y + 2, 20, 20);
      x += 2;
      y += 2;
      if(skillId != -1) {
         drawCountIcons(g, x + 2, y + 2, skillId);
      }

      g.setClip(x, y, 20, 20);
      // The counter runs for column 1 × 10 frames. Cooldown 30 at frame 10 darkens a 240° arc from
      // the top, which shrinks to nothing as the counter reaches the cooldown.
      if(skillId != -1 && cursorBuffer[slot] != -1) {
         ++cursorBuffer[slot];
         int cooldown = Tables.skillInfo[skillId * 4 + 1] * 10;
         if(cursorBuffer[slot] > cooldown) {
            cursorBuffer[slot] = -1;
         } else {
            int sweep = 360 - 360 * cursorBuffer[slot] / cooldown;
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
      g.drawImage(digitFont[9], x - 6 * keyDigit, y, 20);
   }

   /**
    * Icons sit in a vertical strip of 16×16 cells, so index n is drawn shifted up 16 × n pixels
    * under a 16×16 clip.
    */
   public static void drawCountIcons(Graphics g, int x, int y, int index) {
      g.setClip(x, y, 16, 16);
      g.drawImage(digitFont[5], x, y - index * 16, 20);
   }

   /**
    * Draws one item quick slot from actionQueue, with a count only when more than one item is
    * held, then the slot's key glyph.
    */
   private static void drawEquipSlot(Graphics g, int x, int y, int slot) {
      int itemId = actionQueue[slot][0];
      int count = actionQueue[slot][1];
      g.setClip(0, 0, GameData.screenWidth, GameData.screenHeight);
      x += 2;
      y += 2;
      g.setClip(x, y, 20, 20);
      if(itemId != -1) {
         drawTile(g, x + 2, y + 2, itemId);
         if(count > 1) {
            drawNumber(g, x + 2 + 16, y + 2 + 16, count);
         }
      }

      x -= 2;
      y -= 2;
      // Only slots 0 and 1 have key glyphs, taken from strip offsets 60 and 67.
      if(slot == 0) {
         g.setClip(x, y, 7, 7);
         g.drawImage(digitFont[9], x - 60, y, 20);
      } else {
         if(slot != 1) {
            return;
         }

         g.setClip(x, y, 7, 7);
         g.drawImage(digitFont[9], x - 67, y, 20);
      }
   }

   /**
    * Draws a vertical scrollbar. The thumb is sized by visible / total and placed by offset, the
    * index of the first visible entry.
    */
   private static void drawBar(Graphics g, int x, int y, int width, int height, int visible, int total, int offset) {
      g.setClip(0, 0, GameData.screenWidth, GameData.screenHeight);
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
}
