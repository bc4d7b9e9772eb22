/*
 * Per-tick behaviour, scripted triggers and overlay drawing for every non-player actor, chosen by
 * its numeric type code on top of Sprite. update() advances timers and, per type, either returns
 * so the actor stays or falls through to reset(); pickups, floating numbers, projectiles and
 * effects use it that way. performAction() runs trigger codes that warp to other areas or spend
 * deck cards, gated on GameMenu and GameEngine state. handleEvent() drives enemy AI and stun as a
 * state machine, and paint()/paintStatus() add icons, health bars and tile overlays. All of it
 * reads shared state in GameEngine (player, creatures pool, mapId, stage) and GameMenu (deck,
 * images).
 */
import javax.microedition.lcdui.Graphics;

public final class Creature extends Sprite {
	/**
	 * Ticks counted by update() since initStats() or reset(); for floating numbers it sets the
	 * rise height in paintStatus(), for pickups their lifetime and blinking.
	 */
	public int stateTicks = 0;
	public boolean highlighted = false;
	/**
	 * Once healthBarTimer is set to 0, paintStatus() counts it up and hides the bar when it passes
	 * this value.
	 */
	public short healthBarTicks = 100;
	public int healthBarTimer = -1;
	/**
	 * Skill icon shown by drawAlertIcon() while buffTimer is running; buffTimer is -1 when idle
	 * and counts up to 600 in update().
	 */
	public int buffSkill = 0;
	public int buffTimer = -1;
	/**
	 * Event-100 ticks left in AI state 1 before the next attack is picked.
	 */
	public int cooldown = 0;
	/**
	 * stunTimer 0 enables the stun handling in state 9, -1 disables it; stunTicks counts ticks
	 * spent stunned.
	 */
	public int stunTimer = -1;
	public int stunTicks = 0;

	public final void wakeUp() {
		if (type == 0) {
			setAction(0, false);
		}
	}

	public final void update() {
		// Blocked combat creatures skip super.update() as well, so their animation pauses too.
		if (isBlocked()) {
			return;
		}
		super.update();

		if (buffTimer != -1) {
			buffTimer++;
			// When the buff lapses, stats are recomputed so its bonus is dropped.
			if (buffTimer > 600) {
				buffTimer = -1;
				GameMenu.recalcStats();
			}
		}

		// Floating numbers: types -2, -3, -5 reset once stateTicks reaches 8, type -4 at 11.
		if (type == -2 || type == -3 || type == -5) {
			stateTicks++;
			if (stateTicks <= 7) {
				return;
			}
		} else if (type == -4) {
			stateTicks++;
			if (stateTicks <= 10) {
				return;
			}
		} else if (type == -6 || type == -7) {
			stateTicks++;
			// Pickups expire after 100 ticks whether collected or not.
			if (stateTicks > 100) {
				reset();
			}
			if (checkRange(GameEngine.player, 1)) {
				// the pickup attempt runs once; its result picks the message and whether this sprite goes away
				boolean collected = type == -6 ? GameMenu.deck.add(action) : GameMenu.addToBag(action);
				// Message code: card pickup (-6) gives 1 on success, 3 on failure; item pickup
				// (-7) gives 2 or 4. Here action holds the item id. On failure the pickup stays,
				// so the attempt repeats every tick while the player is in range.
				byte info = type == -6 ? (collected ? (byte)1 : (byte)3) : (collected ? (byte)2 : (byte)4);
				GameMenu.setMessage(info, action);
				if (collected) {
					reset();
				}
			}
			return;
		} else if (type == 20 || type == 21 || type == 18
				|| type == 83 || type == 70 || type == 80 || type == 86
				|| type == 92 || type == 93 || type == 95 || type == 89) {
			// These effect types reset as soon as their animation reports ready.
			if (!ready) {
				return;
			}
		} else if (type == 88) {
			// Type 88 keeps input 2048 every tick until it comes within 20 of the player, then
			// hits once and falls through to reset().
			setInput(2048);
			if (!isInRange(GameEngine.player, 20)) {
				return;
			}
			GameMenu.resolveMonsterAttack(this);
		} else if (type == 38) {
			if (!ready) {
				return;
			}
		} else if (type == 41) {
			if (!ready) {
				return;
			}
		} else if (type == 37) {
			// While type 37 animates, every tick in phase 1 freezes the engine and applies effect
			// 27 to each live combat creature within 50; the freeze is lifted when the animation
			// is ready.
			if (!ready) {
				if (phase == 1) {
					GameEngine.setFreeze(true);
					for (int i = 1; i < GameEngine.POOL_SIZE; i++) {
						if (GameEngine.creatures[i].alive) {
							Creature creature = (Creature) GameEngine.creatures[i];
							if (creature.isCombatType() && isInRange(GameEngine.creatures[i], 50)) {
								GameMenu.applyActionEffect(creature, 27);
							}
						}
					}
				}
				return;
			} else {
				GameEngine.setFreeze(false);
			}
		} else if (type == 34) {
			if (!ready) {
				return;
			} else {
				GameEngine.setFreeze(false);
			}
		} else if (type == 69) {
			// Type 69 resets only after action 1 finishes.
			if (action != 1 || !ready) {
				return;
			}
		} else if (type == 68) {
			// When the chest's opening action 2 ends it shows action 1 and drops the item of the
			// first mapChests pair for this map as a -7 pickup 8 below. mapChests holds [mapId,
			// item] pairs, so pair i=4 marks chestsOpened[2]. Chests never reach the final
			// reset().
			if (action == 2 && ready) {
				setAction(1, false);
				short chestItem = -1;
				for (int i = 0; i < GameStrings.mapChests.length; i += 2) {
					if (GameStrings.mapChests[i] == GameEngine.mapId) {
						chestItem = GameStrings.mapChests[i + 1];
						GameStrings.chestsOpened[i >> 1] = true;
						break;
					}
				}
				if (chestItem != -1) {
					GameEngine.spawnActor(-1, -1, -7, chestItem, 0, 0, 0, x, y + 8);
				}
			}
			return;
		} else if (type == -8) {
			// Type -8 emits a type 35 actor at its position every tick while it flies.
			stateTicks++;
			setInput(0x1000);
			GameEngine.spawnActor(-1, -1, 35, 0, 0, 0, 0, x, y);

			Creature target = findNearby(16);
			if (target != null) {
				// The hit creature turns opposite to this actor's direction: (dir + 4) & 7 maps 2
				// to 6 and 6 to 2.
				target.setFacing((byte)(getDirection() + 4 & 7));
				GameMenu.applyActionEffect(target, 0xf);
				setInput(0);
				reset();
			}
			// Ends after 10 ticks or when its BLOCKED flag is set.
			if (stateTicks > 10 || (flags & BLOCKED) != 0) {
				setInput(0);
				reset();
			}
			return;
		} else if (type == 35) {
			if (!ready) {
				return;
			}
		} else if (type == 65) {
			if (!ready) {
				return;
			}
		} else if (type == 40) {
			// In action 0 type 40 waits for its animation; otherwise it stays only while the
			// player is in action 24.
			if (action == 0 ? !ready : GameEngine.player.action == 24) {
				return;
			}
		} else {
			// Every type not listed stays alive; update() only resets those above.
			return;
		}

		reset();
	}

	/**
	 * True only for combat creatures while the player is in action 51, 33 or 27, or in action 24
	 * up to phase 3.
	 */
	public final boolean isBlocked() {
		if (isCombatType()) {
			if (GameEngine.player.action == 51) {
				return true;
			}
			if (GameEngine.player.action == 24 && GameEngine.player.phase <= 3) {
				return true;
			}
			if (GameEngine.player.action == 33) {
				return true;
			}
			if (GameEngine.player.action == 27) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fixed list of type codes counted as combat creatures; it decides AI, blocking, shadows,
	 * health bars and which actors area effects and projectiles can hit.
	 */
	public final boolean isCombatType() {
		if (type != 19 && type != 22 && type != 23 && type != 24 && type != 33
				&& type != 25 && type != 31 && type != 32 && type != 36
				&& type != 48 && type != 42 && type != 43 && type != 44
				&& type != 45 && type != 46 && type != 39 && type != 50
				&& type != 51 && type != 52 && type != 28 && type != 84
				&& type != 8 && type != 15 && type != 64 && type != 30
				&& type != 81 && type != 87) {
			return false;
		}
		return true;
	}

	/**
	 * Combat creatures may attack unless the player is in action 6, 9 or 12 while this one is in
	 * action 21, or this is type 87 in action 6, 9 or 12; among non-combat types only 69 returns
	 * true.
	 */
	public final boolean canAttack() {
		if (isCombatType()) {
			if ((GameEngine.player.action == 6 || GameEngine.player.action == 9
					|| GameEngine.player.action == 12) && action == 21) {
				return false;
			}
			if (type == 87 && (action == 6 || action == 9 || action == 12)) {
				return false;
			}
		} else if (type != 69) {
			return false;
		}
		return true;
	}

	/**
	 * Trigger codes: most codes set the dest* values only when GameMenu.noEnemiesLeft() and break
	 * to the one enterArea() call at the end; the other codes act and return directly. Nothing
	 * happens while enemies remain.
	 */
	public final void performAction(byte code) {
		int destTileY = 0;
		int destTileX = 0;
		int destVariant = 0;
		int destMap = 0;
		int destDir = 0;
		boolean enterNewArea = false;
		switch (code) {
		case 0:
			if (action == 0) {
				setAction(2, false);
			}
			return;
		case 1:
			if (GameMenu.noEnemiesLeft()) {
				destMap = 14;
				destVariant = 2;
				destTileX = 23;
				destTileY = 6;
				destDir = 0;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 2:
			if (GameMenu.noEnemiesLeft()) {
				// Code 2 warps on its own, adds 4 to story progress and resets this actor.
				GameEngine.enterArea(33, 2, 12, 13, 2, 0, false, 0);
				GameCanvasBase.storyProgress += 4;
				reset();
			}
			return;
		case 3:
			// Codes 3, 4 and 13 switch the menu to phase 1 and open a dialog.
			GameMenu.setPhase((byte)1);
			GameMenu.dialog.show((byte)15);
			return;
		case 4:
			GameMenu.setPhase((byte)1);
			GameMenu.dialog.show((byte)8);
			return;
		case 5:
			if (GameMenu.noEnemiesLeft()) {
				GameCanvasBase.storyProgress++;
				GameMenu.eveningOuting = 1;
				destMap = 15;
				destVariant = 2;
				destTileX = 12;
				destTileY = 17;
				destDir = 2;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 6:
			if (GameMenu.noEnemiesLeft()) {
				destMap = 37;
				destVariant = 2;
				destTileX = 12;
				destTileY = 31;
				destDir = 0;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 7:
			if (GameMenu.noEnemiesLeft()) {
				GameMenu.eveningOuting = 1;
				destMap = 9;
				destVariant = 2;
				destTileX = 17;
				destTileY = 21;
				destDir = 6;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 8:
			if (GameMenu.noEnemiesLeft()) {
				destMap = 25;
				destVariant = 2;
				destTileX = 15;
				destTileY = 17;
				destDir = 0;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 9:
			if (GameMenu.noEnemiesLeft()) {
				destMap = 1;
				destVariant = 2;
				destTileX = 10;
				destTileY = 9;
				destDir = 4;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 10:
			if (GameMenu.noEnemiesLeft()) {
				GameCanvasBase.storyProgress++;
				destMap = 23;
				destVariant = 3;
				destTileX = 16;
				destTileY = 20;
				destDir = 2;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 11:
			if (GameMenu.noEnemiesLeft()) {
				destMap = 26;
				destVariant = 2;
				destTileX = 15;
				destTileY = 12;
				destDir = 0;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 12:
			// Code 12 walks the deck; each card other than 47 changes stage 1 to 2 and 2 to 0
			// before 47 is met. Example: deck [5, 47] at stage 1: card 5 sets stage 2, then 47 is
			// removed, stage 2 is set again and story progress rises. An empty deck changes
			// nothing.
			int len = GameMenu.deck.size();
			for (int i = 0; i < len; i++) {
				int id = GameMenu.deck.get(i);
				if (id != 47) {
					if (GameEngine.stage == 1) {
						GameEngine.setStage(2, true);
					} else if (GameEngine.stage == 2) {
						GameEngine.setStage(0, true);
					}
				} else {
					GameMenu.deck.remove(i);
					if (GameEngine.stage == 1) {
						GameEngine.setStage(3, true);
						GameCanvasBase.storyProgress++;
						return;
					}
					if (GameEngine.stage == 2) {
						GameEngine.setStage(2, true);
						GameCanvasBase.storyProgress++;
						return;
					}
					break;
				}
			}
			return;
		case 13:
			GameMenu.setPhase((byte)1);
			GameMenu.dialog.show((byte)11);
			return;
		case 14:
			if (GameMenu.noEnemiesLeft()) {
				GameCanvasBase.storyProgress++;
				GameMenu.eveningOuting = 1;
				destMap = 18;
				destVariant = 5;
				destTileX = 21;
				destTileY = 9;
				destDir = 2;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 15:
			if (GameMenu.noEnemiesLeft()) {
				destMap = 34;
				destVariant = 2;
				destTileX = 19;
				destTileY = 18;
				destDir = 0;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 16:
			if (GameMenu.noEnemiesLeft()) {
				GameCanvasBase.storyProgress++;
				destMap = 34;
				destVariant = 4;
				destTileX = 20;
				destTileY = 20;
				destDir = 0;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 17:
			if (GameMenu.noEnemiesLeft()) {
				GameCanvasBase.storyProgress++;
				destMap = 34;
				destVariant = 6;
				destTileX = 18;
				destTileY = 19;
				destDir = 0;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 18:
			if (GameMenu.noEnemiesLeft()) {
				GameCanvasBase.storyProgress++;
				destMap = 34;
				destVariant = 8;
				destTileX = 18;
				destTileY = 20;
				destDir = 0;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 19:
			if (GameMenu.noEnemiesLeft()) {
				GameCanvasBase.storyProgress++;
				destMap = 37;
				destVariant = 10;
				destTileX = 9;
				destTileY = 8;
				destDir = 2;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 20:
			len = GameMenu.deck.size();
			int found = 0;
			int card51Slot = -1;
			int card52Slot = -1;
			int card53Slot = -1;
			// Code 20 records where cards 51, 52 and 53 sit; with all three found they are removed
			// and stage 6 or 7 moves to 2 with story progress +1, otherwise stage 6 drops to 1 and
			// 7 to 0.
			for (int i = 0; i < len; i++) {
				int id = GameMenu.deck.get(i);
				if (id == 51) {
					card51Slot = i;
					found++;
				} else if (id == 52) {
					card52Slot = i;
					found++;
				} else if (id == 53) {
					card53Slot = i;
					found++;
				}
			}
			if (found == 3) {
				GameMenu.deck.remove(card51Slot);
				GameMenu.deck.remove(card52Slot);
				GameMenu.deck.remove(card53Slot);
				if (GameEngine.stage == 6) {
					GameEngine.setStage(2, true);
					GameCanvasBase.storyProgress++;
				} else if (GameEngine.stage == 7) {
					GameEngine.setStage(2, true);
					GameCanvasBase.storyProgress++;
				}
			} else if (GameEngine.stage == 6) {
				GameEngine.setStage(1, true);
			} else if (GameEngine.stage == 7) {
				GameEngine.setStage(0, true);
			}
			return;
		case 21:
			if (GameMenu.noEnemiesLeft()) {
				destMap = 35;
				destVariant = 2;
				destTileX = 20;
				destTileY = 51;
				destDir = 0;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		case 22:
			// Code 22 removes card 54, sets stage 6 and advances story progress; progress at 0x30
			// or more is set back to 0x26. Each card before 54 sets stage 5, and an empty deck
			// leaves the stage unchanged.
			len = GameMenu.deck.size();
			for (int i = 0; i < len; i++) {
				int id = GameMenu.deck.get(i);
				if (id == 54) {
					GameMenu.deck.remove(i);
					GameEngine.setStage(6, true);
					GameCanvasBase.storyProgress++;
					if (GameCanvasBase.storyProgress >= 0x30) {
						GameCanvasBase.storyProgress = 0x26;
					}
					break;
				}
				GameEngine.setStage(5, true);
			}
			return;
		case 23:
			if (GameMenu.noEnemiesLeft()) {
				destMap = 42;
				destVariant = 2;
				destTileX = 10;
				destTileY = 9;
				destDir = 4;
				enterNewArea = true;
			} else {
				return;
			}
			break;
		default:
			return;
		}

		// Shared exit of the warp codes: enter the area chosen above, then reset this trigger.
		if (enterNewArea) {
			GameEngine.enterArea(destMap, destVariant, destTileX, destTileY,
					destDir, 0, false, 0);
			reset();
		}
	}

	public final void initStats() {
		stateTicks = 0;
		highlighted = false;
		// These types are drawn 30 pixels higher.
		if (type == 77 || type == 40 || type == 53 || type == 37) {
			offsetY = -30;
		}
		if (isCombatType()) {
			// Types 8, 30, 15, 81, 50, 51 and 52 get tileSize*5 as their second range instead of
			// 30.
			if(type != 8 && type != 30 && type != 15 && type != 81 &&
					type != 50 && type != 51 && type != 52) {
				setShadow(GameMenu.imageTable[7], 0x99000000);
				setRanges(Screen.tileSize * 7, 30, 20);
			} else {
				setShadow(GameMenu.imageTable[7], 0x99000000);
				setRanges(Screen.tileSize * 7, Screen.tileSize * 5, 20);
			}
			// creatureStats has 10 entries per typeId: entry 0 is max health and entry 6 speed, so
			// typeId 3 reads indices 30 and 36. Type 64 uses fixed values instead.
			maxHealth = (type == 64) ? 299999 : Screen.creatureStats[typeId * 10];
			speed = (type == 64) ? 8 : Screen.creatureStats[typeId * 10 + 6];
			health = maxHealth;
		} else if (type == -6 || type == -7) {
			// Pickup collision box spans -8..8 horizontally and -20..4 vertically around the
			// position.
			bodyBox[0] = -8;
			bodyBox[1] = -20;
			bodyBox[2] = 8;
			bodyBox[3] = 4;
		} else if (type != 3 && type != 4 && type != 6
				&& type != 7 && type != 8 && type != 9 && type != 11
				&& type != 12 && type != 13 && type != 26 && type != 28
				&& type != 30 && type != 31 && type != 36 && type != 37
				&& type != 82 && type != 29 && type != 16
				&& type != 17 && type != 27 && type != 49 && type != 54
				&& type != 55 && type != 56 && type != 57 && type != 58
				&& type != 59 && type != 60 && type != 61 && type != 62
				&& type != 63 && type != 66 && type != 72
				&& type != 73) {
			if (type == 68) {
				// A chest restores its state from chestsOpened: action 1 if this map's chest was
				// opened, else action 0.
				for (int i = 0; i < GameStrings.mapChests.length; i += 2) {
					if (GameStrings.mapChests[i] == GameEngine.mapId) {
						if (!GameStrings.chestsOpened[i / 2]) {
							setAction(0, true);
						} else {
							setAction(1, true);
						}
						break;
					}
				}
			}
		} else {
			// The listed non-combat types get a shadow only if the shadow image is loaded.
			if (GameMenu.imageTable[7] != null) {
				setShadow(GameMenu.imageTable[7], 0x99000000);
			}
		}
	}

	/**
	 * Also clears the timers and resets and drops any carried actor, such as the stun effect, so
	 * it does not linger after this actor.
	 */
	public final void reset() {
		super.reset();
		stateTicks = 0;
		highlighted = false;
		healthBarTimer = -1;
		stunTimer = -1;
		stunTicks = 0;
		if (carried != null) {
			carried.reset();
			carried = null;
		}
	}

	public final void paint(Graphics g) {
		super.paint(g);
		if (type == -6) {
			// After 80 ticks pickups are drawn only on odd ticks, which makes them blink before
			// expiring at 100.
			if (stateTicks <= 80 || (stateTicks & 1) != 0) {
				int dx = x - GameEngine.getCameraX();
				int dy = y - GameEngine.getCameraY();
				g.setClip(0, 0, Screen.width, Screen.height);
				if (action != -1) {
					GameMenu.drawImageClipped(g, GameMenu.imageTable[7],
							dx - (GameMenu.imageTable[7].getWidth() >> 1),
							dy - (GameMenu.imageTable[7].getHeight() >> 1),
							0, 0, GameMenu.imageTable[7].getWidth(),
							GameMenu.imageTable[7].getHeight());
					GameMenu.drawItemIcon(g,
							dx - 8,
							dy - 8 - 12 + ((stateTicks & 3) == 3 ? 0 : (stateTicks & 3) - 1),
							action);
				}
			}
		} else if (type == -7) {
			if (stateTicks <= 80 || (stateTicks & 1) != 0) {
				int dx = x - GameEngine.getCameraX();
				int dy = y - GameEngine.getCameraY();
				g.setClip(0, 0, Screen.width, Screen.height);
				GameMenu.drawImageClipped(g, GameMenu.imageTable[7],
						dx - (GameMenu.imageTable[7].getWidth() >> 1),
						dy - (GameMenu.imageTable[7].getHeight() >> 1),
						0, 0, GameMenu.imageTable[7].getWidth(),
						GameMenu.imageTable[7].getHeight());
				GameMenu.drawEquipIcon(g,
						dx,
						dy - 12 + ((stateTicks & 3) == 3 ? 0 : (stateTicks & 3) - 1),
						action);
			}
		} else if ((type == 0 || isCombatType()) && type != 48) {
			// On layer-0 tile 12 an overlay from animation 85 is drawn, cycling frames 0-3 on
			// animTick; frames 4-7 are used unless this is type 0 in action 0 or 3.
			if (GameEngine.tileAt(0, x / Screen.tileSize, y / Screen.tileSize) == 12) {
				int frm = GameCanvasBase.animTick % 4;
				if (type != 0 || action != 0 && action != 3) {
					frm += 4;
				}
				GameEngine.animations[85].drawFrame(g, frm, drawX(), drawY(),
									  false, false);
			}
		}
	}

	public final void paintStatus(Graphics g) {
		super.paintStatus(g);
		if (type == 0 || isCombatType()) {
			// The health bar countdown runs here, so it is measured in paint calls.
			if (healthBarTimer != -1) {
				healthBarTimer++;
				if (healthBarTimer > healthBarTicks) {
					healthBarTimer = -1;
				}
				drawHealthBar(g);
			}
		}
		if (type == 0) {
			drawAlertIcon(g);
		} else if (type == -2 || type == -3 || type == -4 || type == -5) {
			// Rise height eases out: 32 plus 4, 8, 11, 14, 17, 19, 21 for ticks 1-7, then one more
			// pixel per tick; tick 9 gives 32+21+2 = 55.
			int offset = 32;
			if (stateTicks == 1) offset += 4;
			else if (stateTicks == 2) offset += 8;
			else if (stateTicks == 3) offset += 11;
			else if (stateTicks == 4) offset += 14;
			else if (stateTicks == 5) offset += 17;
			else if (stateTicks == 6) offset += 19;
			else if (stateTicks == 7) offset += 21;
			else if (stateTicks > 7) offset += 21 + (stateTicks - 7);
			int dx = x - GameEngine.getCameraX();
			int dy = y - GameEngine.getCameraY() - offset;
			// Type -4 still uses update()'s lifetime but draws nothing here.
			if (type == -4) {
				return;
			} else if (type == -5) {
				GameMenu.drawImageClipped(g, GameMenu.imageTable[18], dx - 31, dy - 12, 0, 24, 63, 12);
			} else {
				// A highlighted number gets the strip from source row 0 of image 18 above it; type
				// -5 instead draws the strip at row 24.
				if (highlighted) {
					GameMenu.drawImageClipped(g, GameMenu.imageTable[18], dx - 31, dy - 37, 0, 0, 63, 12);
					GameMenu.drawHitNumber(g, dx, dy, action, type == -2 ? 0 : 1, 1);
				} else {
					GameMenu.drawHitNumber(g, dx, dy, action, type == -2 ? 0 : 1, 0);
				}
			}
		}
	}

	/**
	 * A 16-pixel bar: red background, green part health*16/maxHealth (45 of 90 gives 8), white
	 * outline. maxHealth must be non-zero. Types 50-52 draw it 50 pixels up instead of 34.
	 */
	private void drawHealthBar(Graphics g) {
		g.setClip(0, 0, Screen.width, Screen.height);
		int offset = 34;
		if (type == 50 || type == 51 || type == 52) {
			offset = 50;
		}
		int dx = x - GameEngine.getCameraX();
		int dy = y - GameEngine.getCameraY() - offset;
		g.setColor(0xff0000);
		g.fillRect(dx - 8, dy, 16, 2);
		int lifeWidth = health * 16 / maxHealth;
		g.setColor(0x00ff00);
		g.fillRect(dx - 8, dy, lifeWidth, 2);
		g.setColor(0xffffff);
		g.drawRect(dx - 8, dy, 16, 2);
	}

	private void drawAlertIcon(Graphics g) {
		if (buffTimer != -1) {
			int dx = x - GameEngine.getCameraX();
			int dy = y - GameEngine.getCameraY() - 54;
			// The icon flickers, hidden on even ticks, for the first 5 and after 550 ticks of the
			// buff.
			if ((buffTimer < 5 || buffTimer > 550) && (buffTimer & 1) == 0) {
				return;
			}
			GameMenu.drawSkillIcon(g, dx - 8, dy - 8, buffSkill);
		}
	}

	public final void handleEvent(byte event) {
		super.handleEvent(event);
		// During attack actions 6, 9 and 12 the hit lands on the type's listed phases at stage 0
		// unless the engine is busy. With the defaults 1,1,1 it lands only at phase 1; type 32
		// hits at 4, 7 and 10; type 87 never hits here.
		if (action == 12 || action == 6 || action == 9) {
			int hitStep1 = 1;
			int hitStep2 = 1;
			int hitStep3 = 1;
			if (type == 31 || type == 33 || type == 42 || type == 43
					|| type == 44 || type == 45 || type == 46 || type == 28
					|| type == 84 || type == 23 || type == 24 || type == 25) {
				hitStep1 = 2;
				hitStep2 = 2;
				hitStep3 = 2;
			} else if (type == 48) {
				hitStep1 = 3;
				hitStep2 = 3;
				hitStep3 = 3;
			} else if (type == 50 || type == 51 || type == 52 || type == 30) {
				hitStep1 = 4;
				hitStep2 = 4;
				hitStep3 = 4;
			} else if (type == 15) {
				hitStep1 = 2;
				hitStep2 = 4;
				hitStep3 = 6;
			} else if (type == 81) {
				hitStep2 = 4;
			} else if (type == 32) {
				hitStep1 = 4;
				hitStep2 = 7;
				hitStep3 = 10;
			} else if (type == 19 || type == 22 || type == 36) {
				hitStep1 = 1;
				hitStep2 = 2;
			}
			if (type != 87) {
				if ((phase == hitStep1 || phase == hitStep2 || phase == hitStep3) && stage == 0) {
					if (!GameEngine.isBusy()) {
						GameMenu.resolveMonsterAttack(this);
					}
				}
			}
		}
		switch (state) {
		case 9:
			stunTicks++;
			// Stun lasts 20 ticks, or skillValues[0x7e + level - 1]*10 when skill 14 is learned,
			// so level 2 reads skillValues[127]. The first tick spawns a type 94 actor one pixel
			// below and keeps it in carried; when time runs out the creature returns to state 1.
			if (stunTimer == 0) {
				int stunDuration = 20;
				if (GameStrings.skillLevels[0xe] > 0) {
					stunDuration = GameStrings.skillValues[0x7e + (GameStrings.skillLevels[0xe] - 1)] * 10;
				}
				if (stunTicks == 1) {
					carried = GameEngine.spawnActor(-1, -1, 94, 0, 0, 0, 0, x, y + 1);
				} else if (stunTicks > stunDuration) {
					stunTicks = 0;
					setState(1);
					if (carried != null) {
						carried.reset();
						carried = null;
					}
					stunTimer = -1;
				}
				// A creature that runs out of health while stunned drops the effect and resolves
				// the encounter.
				if (health <= 0) {
					if (carried != null) {
						carried.reset();
						carried = null;
					}
					GameMenu.resolveEncounter(this);
					stunTimer = -1;
				}
			}
			break;
		}
		// AI: state 0 initialises and moves to idle state 1. Idle counts cooldown down, rerolls
		// it, and a random roll picks state 2 (action 6), state 3 (action 9, or state 4 when more
		// than 3 combat creatures live) or state 4 (action 12).
		if (event == 100) {
			switch (state) {
			case 0:
				waitTime = 10;
				cooldown = 10;
				actionCount = 0;
				setAction(0, false);
				setState(1);
				System.out.println("a");
				break;
			case 1:
				cooldown--;
				if (cooldown <= 0) {
					cooldown = Draw.randomInt(5, 20);
					int rnd = Draw.randomInt(0, 3);
					if (rnd == 0) {
						setState(2);
						setAction(6, false);
					} else if (rnd == 1) {
						int combatCount = 0;
						for (int i = 1; i < GameEngine.POOL_SIZE; i++) {
							if (GameEngine.creatures[i].alive) {
								Creature c = (Creature) GameEngine.creatures[i];
								if (c.isCombatType()) {
									combatCount++;
								}
							}
						}
						if (combatCount > 3) {
							setState(4);
							setAction(12, false);
						} else {
							setState(3);
							setAction(9, false);
						}
					} else {
						setState(4);
						setAction(12, false);
					}
				}
				break;
			case 2:
				// Attack states return to idle with a random short wait when the animation ends;
				// at phase 4, stage 0 state 2 fires a type 88 projectile.
				if (ready) {
					setState(1);
					chooseAction(0);
					waitTime = Draw.randomInt(1, 10);
				} else if (phase == 4 && stage == 0) {
					GameEngine.spawnActor(-1, -1, 88, 0, 4, 4, typeId, x, y);
				}
				break;
			case 3:
				if (ready) {
					setState(1);
					chooseAction(0);
					waitTime = Draw.randomInt(1, 10);
				} else if (phase == 4 && stage == 0) {
					// State 3 summons a type 22 actor 32 below, only on maps 41 and 42.
					if (GameEngine.mapId == 41) {
						GameEngine.spawnActor(2, -1, 22, 0, 4, 14, 54, x, y + 32);
					} else if (GameEngine.mapId == 42) {
						GameEngine.spawnActor(2, -1, 22, 0, 4, 14, 54, x, y + 32);
					}
				}
				break;
			case 4:
				if (ready) {
					setState(1);
					chooseAction(0);
					waitTime = Draw.randomInt(1, 10);
				} else if (phase == 4 && (stage & 1) == 0) {
					GameEngine.spawnActor(-1, -1, 88, 0, 4, 6, typeId, GameEngine.player.x, y - 40);
				}
				break;
			case 5:
				if (ready) {
					// States 5-7 wait for the animation; zero health leads to state 8 and
					// chooseAction(9), which resolves the encounter; otherwise back to idle.
					if (health == 0) {
						setState(8);
						chooseAction(9);
					} else {
						setState(1);
						chooseAction(0);
					}
					setInput(0);
				}
				break;
			case 6:
				if (ready) {
					if (health == 0) {
						setState(8);
						chooseAction(9);
					} else {
						setState(1);
						chooseAction(0);
					}
					setInput(0);
				}
				break;
			case 7:
				if (ready) {
					if (health == 0) {
						setState(8);
						chooseAction(9);
					} else {
						setState(1);
						chooseAction(0);
					}
				}
				break;
			}
			// Counts event-100 ticks; state 0 sets it back to 0.
			actionCount++;
		}
	}

	/**
	 * Steps 0 to 8 map to action codes 0, 3, none, 6, 9, 12, 15, 18, 21; step 9 resolves the
	 * encounter.
	 */
	public final void chooseAction(int step) {
		switch (step) {
		case 0:
			setAction(0, false);
			break;
		case 1:
			setAction(3, false);
			break;
		case 2:
			break;
		case 3:
			setAction(6, false);
			break;
		case 4:
			setAction(9, false);
			break;
		case 5:
			setAction(12, false);
			break;
		case 6:
			setAction(15, false);
			break;
		case 7:
			setAction(18, false);
			break;
		case 8:
			setAction(21, false);
			break;
		case 9:
			System.out.println("die");
			GameMenu.resolveEncounter(this);
			break;
		}
	}

	/**
	 * Returns the first live combat creature in pool order from index 1 that lies within radius,
	 * or null if none.
	 */
	private Creature findNearby(int radius) {
		for (int i = 1; i < GameEngine.POOL_SIZE; i++) {
			if (GameEngine.creatures[i].alive) {
				Creature c = (Creature) GameEngine.creatures[i];
				if (c.isCombatType() && isInRange(GameEngine.creatures[i], radius)) {
					return c;
				}
			}
		}
		return null;
	}
}
