/*
 * Runs the title menu and its sub-screens as a state machine keyed by menuIndex: updateMenu reads
 * keys and moves between states, and drawMenu paints whatever state the update left. The loading
 * sequence moves initStep forward one stage per call. It loads shared images and animations, then
 * either continues a loaded game or resets a new one, and finally switches scene. Player stats
 * live in static fields that recalcStats rebuilds from level, allocated points, equipment,
 * socketed gems and skill levels. addExperience calls it on level-up, and recalcStats needs
 * GameEngine.player to exist.
 */
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.PlayerListener;

public final class GameMenu extends GameCanvasBase implements CommandListener, PlayerListener {
	public static boolean actionLocked = false;
	public static byte nextSceneId = -1;
	public static byte sceneId = 0;
	public static boolean soundEnabled = true;
	/**
	 * Filled sparsely by stepLoading at indexes 1 to 30; indexes 0, 11 and 25 are never loaded
	 * there.
	 */
	public static Image[] digitFont = new Image[31];
	/**
	 * drawMenu uses the slots as follows: 0 is the top backdrop, 1 the bottom picture, 2 a sheet
	 * of 11x11 sparkle cells, 3 a 36x44 strip tile, 4 a sheet of 64x16 menu labels with one row
	 * per cursor position, and 5 the picture above the story text.
	 */
	public static Image[] backgroundImages = new Image[6];
	public static Image bufferImage = null;
	/**
	 * After resetInitStep sets 8, stepLoading needs six calls to finish: 9 matches nothing, 10
	 * loads and jumps to 19, 20 to 29, 30 to 39, 40 to 49, and 50 switches scene.
	 */
	public static int initStep = 0;
	public static boolean paused = false;
	public static int frameCounter = 0;
	public static boolean redrawPending = false;
	public static byte subState = 0;
	/**
	 * State values: 0 is the main list, 1 and 3 are scrolling text pages, 2 is volume, 4 is the
	 * new-game dialog, 5 is a message over the main list, 6 is the scrolling story, 7 is a dialog,
	 * and 10 is another text page.
	 */
	public static int menuIndex = 0;
	/**
	 * Kept in 0..5 by wraparound in state 0 and used as the row of the label sheet.
	 */
	public static int menuCursor = 0;
	/**
	 * Has two uses: in state 4 it picks between the choice dialog (0) and name entry (1); in state
	 * 6 it is the story's scroll offset in pixels.
	 */
	public static int menuFocus = 0;
	public static boolean gameOver = false;
	/**
	 * The sparkle cycle lasts five ticks (0, 2, 3, 4, then reset to 0), and cameraY and cameraZoom
	 * are the x and y passed to drawImageClipped for it.
	 */
	public static short animFrame = 0;
	public static short cameraY = 0;
	public static short cameraZoom = 0;
	// key sequence that unlocks the cheat on the title menu
	public static final int[] cheatKeys = {1, 2, 1, 2, 4, 4, 8, 8};
	/**
	 * Position reached in cheatKeys; a key that does not match resets it to 0, and that key is not
	 * counted as a new start, so 1,2,1,1 leaves it at 0.
	 */
	public static int cheatIndex = 0;
	public static short level = 1;
	public static int score = 0;
	/**
	 * computeNextExp replaces this value: 100 at level 1, 200 at level 2, 400 at level 3.
	 */
	public static int nextLevelExp = 1;
	public static short energy = 0;
	/**
	 * Rebuilt by recalcStats; addExperience and fullRestore refill energy to it, so it is energy's
	 * ceiling.
	 */
	public static short fleeRate = 1;
	public static int money = 0;
	public static short attributePoints = 0;
	/**
	 * maxHp, attack, baseAgility and attackBonus are inputs that recalcStats reads: maxHp feeds
	 * attack2; attack feeds attackRating and adds 20 life each; baseAgility feeds agility;
	 * attackBonus feeds both crit fields.
	 */
	public static short maxHp = 10;
	public static short attack = 8;
	public static short baseAgility = 3;
	public static short attackBonus = 0;
	/**
	 * Derived fields from here through bonusMp are overwritten on every recalcStats call.
	 */
	public static short attack2 = 0;
	public static short attackRating = 0;
	public static short agility = 0;
	public static short dodgeRate = 0;
	public static short critChance = 20;
	public static short critBonus = 100;
	public static short bonusHeal = 0;
	public static short bonusHp = 0;
	public static short bonusMp = 0;
	public static short endingFlag = 0;
	/**
	 * Five rows. Column 0 holds an equipment id or -1 for empty, and columns 1 to 3 hold socketed
	 * gem ids or -1.
	 */
	public static int[][] equipSlots = new int[5][4];
	public static DialogBox dialog = null;
	public static boolean cutscene = false;
	public static byte menuMode = 0;
	/**
	 * Read in state 4 while menuFocus is 1; while it is null the name step waits.
	 */
	String inputText;

	/**
	 * Advances one tick of the menu. Only the branch for the current menuIndex runs, and setting a
	 * new menuIndex takes effect on the next tick and the next drawMenu.
	 */
	private void updateMenu() {
		if (menuIndex == 0) {
			if (GameCanvasBase.isKeyPressed(4)) {
				// Up moves from row 0 to row 5, and down moves from row 5 to row 0.
				if (--menuCursor < 0) {
					menuCursor = 5;
				}
			} else if (GameCanvasBase.isKeyPressed(8)) {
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
					menuIndex = 4;
				} else if (menuCursor == 1) {
					if (loadGame()) {
						// gameOver being true makes loading stage 30 call updateFrame instead of
						// resetGame, so the loaded game is kept.
						gameOver = true;
						setNextScene((byte) 7);
					} else {
						dialog.showMessage(GameStrings.dialogMessages[1]);
						// State 5 keeps drawing the main menu behind this message until the dialog
						// closes.
						menuIndex = 5;
					}
				} else if (menuCursor == 2) {
					menuIndex = 2;
				} else if (menuCursor == 3) {
					setText("[C:0000FF]Game description[/C]:|10 years ago, magic Wang Yuchun will vada al-qaim human on the planet take away most of conscience, and almost all of mankind into a demon and monster. " +
							"After 10 years of age,our little hero is the only remaining human, and his mother as a Summoner, a collection of materials called magic Wang Yuchun will be summoned to" +
							"the ceremony. But, who knows, who accidentally" +
							"|[C:0000FF]Rules[/C]:|" +
							"Adjustable game out of the game menu, select Status option can be used to increase your attributes (per liter, an energy gain 3 attribute points can increase the attack power, " +
							"physical forcecan improve the defense, agility can improve Flee, skills can increase the crit chance and crit multiplier), choice of weapons to the weapons and equipment options for the body, " +
							"select the option to use props, the props havebeen set or the propsto the shortcut keys, select the option to upgrade the skills of skills like or the skill set to the shortcut keys (per level to get some skill points)," +
							" select the System option, you can save the game or set up a game or view the help or exit the game" +
							"|[C:0000FF]Controls[/C]:|" +
							"The arrow keys to control the characters move in a state of war when the OK button to attack the middle bottom of the screenhave the skills to use shortcut keys to click,the box corresponding to the number 1 " +
							"number 3 number 7 in the box to the box number 9 in the box, can be used to set the into ashortcut key skills, * the box # box can beused to set the middle of props shortcut key to confirm the dialogue with the characters",
							Screen.width - (2 << 2));
					menuIndex = 1;
				} else if (menuCursor == 4) {
					setText("Translated by:jdoe|"+"http://translation.example", Screen.width - 8);
					menuIndex = 3;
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

			// Runs every tick after confirm handling. On a full match it sets actionLocked and the
			// alternate name, then starts the sequence over.
			if (GameCanvasBase.isKeyPressed(cheatKeys[cheatIndex])) {
				cheatIndex++;
				if (cheatIndex == cheatKeys.length) {
					System.out.println("cheat");
					actionLocked = true;
					if (actionLocked) {
						GameCanvasBase.playerName = "Wash rice";
					}
					cheatIndex = 0;
				}
			} else if (GameCanvasBase.isAnyKeyPressed()) {
				cheatIndex = 0;
			}

		} else if (menuIndex == 1) {
			// States 1, 3 and 10 scroll their text until a soft key returns to the main list.
			handleTextScroll();
			if (GameCanvasBase.isSoftKeyPressed()) {
				menuIndex = 0;
			}
		} else if (menuIndex == 2) {
			handleVolumeInput();
			if (GameCanvasBase.isSoftKeyPressed()) {
				menuIndex = 0;
			}
		} else if (menuIndex == 3) {
			handleTextScroll();
			if (GameCanvasBase.isSoftKeyPressed()) {
				menuIndex = 0;
			}
		} else if (menuIndex == 4) {
			if (menuFocus == 0) {
				dialog.update();
				// A state of 0 means the dialog has closed. Choice 0 starts the story, choice 1
				// opens name entry, and anything else backs out.
				if (DialogBox.getState() == 0) {
					switch (DialogBox.getChoice()) {
					case 0:
						// Clearing gameOver makes loading stage 30 call resetGame for a fresh
						// start.
						gameOver = false;
						// Wraps the story to the screen width less 10, and state 6 paints
						// Draw.lines.
						Draw.wrapText("10 years ago, magic Wang Yuchun will 维达卡伊姆 human on the planet take away most of conscience, and almost all of mankind into a demon and monster... ... "+
								"| | After 10 years of age, our hero is the few remaining human beings, and his mother as a Summoner, a collection of materials called magic Wang Yuchun will be summoned to" +
								"the ceremony. | | But, who knows, who" +
								"accidentally ... ...", null, Screen.width - 10);
						// menuFocus is 0 here, because this case runs only when menuFocus is 0, so
						// the story scroll starts at the bottom.
						menuIndex = 6;
						break;
					case 1:
						showTextBox(GameStrings.dialogMessages[3],
								GameCanvasBase.playerName, 3, 0);
						menuFocus = 1;
						break;
					default:
						menuIndex = 0;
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
		} else if (menuIndex == 6) {
			// the story text scrolls by itself, faster while a key is held
			menuFocus++;
			// While any of these keys is held, the scroll moves 5 pixels per tick instead of 1.
			// The skip on a soft key is checked only when none of them is held.
			if (GameCanvasBase.isKeyHeld(1048576) || GameCanvasBase.isKeyHeld(2)
					|| GameCanvasBase.isKeyHeld(1)
					|| (GameCanvasBase.softKeysSwapped && GameCanvasBase
							.isKeyHeld(65536))
					|| (!GameCanvasBase.softKeysSwapped && GameCanvasBase
							.isKeyHeld(131072))) {
				menuFocus += 4;
			} else if (GameCanvasBase.isSoftKeyPressed()) {
				setNextScene((byte) 7);
			}
		} else if (menuIndex == 5) {
			dialog.update();
			if (DialogBox.getState() == 0) {
				menuIndex = 0;
			}
		} else if (menuIndex == 7) {
			dialog.update();
			if (DialogBox.getState() == 0) {
				menuIndex = 0;
			}
		} else if (menuIndex == 10) {
			handleTextScroll();
			if (GameCanvasBase.isSoftKeyPressed()) {
				menuIndex = 0;
			}
		}
	}

	/**
	 * States other than 0 and 5 paint a full screen and return. States 0 and 5 paint the animated
	 * title, and state 5 adds the dialog on top.
	 */
	private static void drawMenu(Graphics graphics) {
		if (menuIndex != 0 && menuIndex != 5) {
			if (menuIndex == 1) {
				graphics.setColor(168, 136, 64);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				int boxWidth = Screen.width - 8;
				int boxHeight = Screen.height - 8;
				Draw.drawFrame(graphics, 4, 4, boxWidth, boxHeight);
				drawText(graphics, GameStrings.menuTitles[3], Screen.width >> 1,
						4 + Draw.lineGap, 17, false);
				// The text area starts below the title, one font height plus two line gaps. State
				// 1 leaves 10 more pixels at the bottom than state 3.
				drawTextArea(graphics, 4, 4 + (Draw.fontHeight + (Draw.lineGap << 1)),
						boxWidth, boxHeight - (Draw.fontHeight + (Draw.lineGap << 1) + 10));
				drawSoftkeys(graphics, -1, 1, GameStrings.showSoftKeys);
			} else if (menuIndex == 2) {
				graphics.setColor(168, 136, 64);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				Draw.drawFrame(graphics, 4, 4, Screen.width - 8, Screen.height - 8);
				drawText(graphics, GameStrings.menuTitles[2], Screen.width >> 1,
						4 + Draw.lineGap, 17, false);
				drawVolumeControl(graphics, Screen.width >> 1, Screen.height >> 1);
				drawSoftkeys(graphics, -1, 1, GameStrings.showSoftKeys);
			} else if (menuIndex == 3) {
				graphics.setColor(168, 136, 64);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				int boxWidth = Screen.width - 8;
				int boxHeight = Screen.height - 8;
				Draw.drawFrame(graphics, 4, 4, boxWidth, boxHeight);
				drawText(graphics, GameStrings.menuTitles[4], Screen.width >> 1,
						4 + Draw.lineGap, 17, false);
				drawTextArea(graphics, 4, 4 + (Draw.fontHeight + (Draw.lineGap << 1)),
						boxWidth, boxHeight - (Draw.fontHeight + (Draw.lineGap << 1)));
				drawSoftkeys(graphics, -1, 1, GameStrings.showSoftKeys);
			} else if (menuIndex == 4) {
				graphics.setColor(0);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				dialog.paint(graphics);
				drawSoftkeys(graphics, 0, 1, GameStrings.showSoftKeys);
			} else if (menuIndex == 6) {
				graphics.setColor(0);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				int areaHeight = Screen.height / 2;
				// The shift binds looser than the minus, so top is 10 + ((H - area) >> 1). For
				// example, with H 320 and area 160, top is 90, and with a font height of 16,
				// bottom is 224.
				int top = 10 + (Screen.height - areaHeight >> 1);
				int lineHeight = Draw.fontHeight + Draw.lineGap;
				if (backgroundImages[5] != null) {
					graphics.drawImage(backgroundImages[5], Screen.width >> 1, top, 17);
					// The picture pushes the text window down by its height plus 2.
					top += backgroundImages[5].getHeight() + 2;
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
					graphics.setColor(Draw.blendColor(fromColor, toColor, fadeStep, lineHeight));
					graphics.drawString(Draw.lines[line], Screen.width >> 1, bottom - scroll, 17);
					scroll -= lineHeight;
				}
				// The story ends once the last line has risen to top. For example, with 10 lines
				// of 18 pixels and bottom - top of 134, the threshold is 296, where the last line
				// sits at exactly top. The scene switch runs from paint as well as from update.
				if (menuFocus > Draw.lines.length * lineHeight + (bottom - top) - lineHeight) {
					setNextScene((byte) 7);
				}
				drawSoftkeys(graphics, 0, 1, GameStrings.showSoftKeys);
			} else if (menuIndex == 7) {
				graphics.setColor(0);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				graphics.setColor(0xffffff);
				graphics.drawString("Free vote", Screen.width >> 1, 5, 17);
				dialog.paint(graphics);
				drawSoftkeys(graphics, 0, 1, GameStrings.showSoftKeys);
			} else if (menuIndex == 8) {
				graphics.setColor(0);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				dialog.paint(graphics);
				drawSoftkeys(graphics, 0, 1, GameStrings.showSoftKeys);
			} else if (menuIndex == 10) {
				graphics.setColor(168, 136, 64);
				graphics.fillRect(0, 0, Screen.width, Screen.height);
				int boxWidth = Screen.width - 8;
				int boxHeight = Screen.height - 8;
				Draw.drawFrame(graphics, 4, 4, boxWidth, boxHeight);
				graphics.setColor(0xffffff);
				drawTextArea(graphics, 4, 4 + (Draw.fontHeight + (Draw.lineGap << 1)),
						boxWidth, boxHeight - (Draw.fontHeight + (Draw.lineGap << 1)));
				drawSoftkeys(graphics, -1, 1, false);
			}
			return;
		}

		graphics.setColor(0);
		graphics.fillRect(0, 0, Screen.width, Screen.height);
		if (backgroundImages[0] != null) {
			graphics.drawImage(backgroundImages[0], Screen.width
					- backgroundImages[0].getWidth() >> 1, 0, 0x14);
		}

		if (backgroundImages[3] != null) {
			int numberOf36 = 0;
			// Tiles are 36 pixels wide. A width of 240 gives 276 / 36 + 1 = 8 tiles, enough to
			// cover the screen plus one scrolled tile. offset cycles through 0..36 by 3 per frame.
			int drawNum = ((Screen.width + 36) / 36) + 1;
			int offset = (GameCanvasBase.frameCount * 3) % 37;
			for (int i = 0; i < drawNum; i++) {
				// The bottom row slides right from one tile left of the edge, and the top row,
				// drawn with transform 1, slides left.
				graphics.drawImage(backgroundImages[3], 36 * i
						+ (-36 + offset), Screen.height - 44, 0x14);
			}
			for (int i = 0; i < drawNum; i++) {
				GameCanvasBase.drawRegion(graphics, backgroundImages[3],
						numberOf36, numberOf36, 36, 44, 1,
						36 * i - offset, 0, 0x14);
			}
		}

		if (backgroundImages[1] != null) {
			graphics.setClip(0, 0, Screen.width, Screen.height);
			// The shift centers the picture horizontally, and it sits 2 pixels above the bottom.
			graphics.drawImage(backgroundImages[1],
					Screen.width
							- backgroundImages[1]
									.getWidth() >> 1, Screen.height
							- backgroundImages[1]
									.getHeight() - 2, 0x14);
		}
		if (backgroundImages[2] != null) {
			// a sparkle appears at a random spot every few frames
			if (animFrame == 0) {
				// Picks x in randomRange(111, 241) and y in randomRange(166, 206). Nothing is
				// drawn on this tick.
				cameraY = (short) Draw.randomRange((11 * 9) + 12, (11 * 21) + 10);
				cameraZoom = (short) Draw.randomRange((11 * 14) + 12, 206);
				animFrame = 1;
			} else {
				// After 4 the counter wraps to 0 without drawing, and the next tick picks a new
				// spot. Cells are drawn on ticks 2 and 3 (first cell) and on tick 4 (second cell).
				if (++animFrame > 4) {
					animFrame = 0;
				}

				switch (animFrame) {
				case 2:
				case 3:
					drawImageClipped(graphics, backgroundImages[2],
							cameraY, cameraZoom, 0, 0, 11, 11);
					break;
				case 4:
					drawImageClipped(graphics, backgroundImages[2],
							cameraY, cameraZoom, 11, 0, 11, 11);
					break;
				}
			}
		}
		graphics.setClip(0, 0, Screen.width, Screen.height);
		graphics.setColor(0xffffff);
		int x = Screen.width >> 1;
		int y = ((Screen.height - 44) - 8);
		// Draws the 64x16 label row chosen by menuCursor, centered on x.
		drawImageClipped(graphics, backgroundImages[4],
				x - 32, y , 0, 16
				* menuCursor, 64, 16);

		graphics.setClip(0, 0, Screen.width, Screen.height);
		Draw.drawArrow(
				graphics,
				x - 63 - (GameCanvasBase.frameCount & 3),
				y + (Draw.fontHeight >> 1) - 1, 6, 0,
				0xffffff);
		Draw.drawArrow(
				graphics,
				x + 63 + (GameCanvasBase.frameCount & 3),
				y + (Draw.fontHeight >> 1) - 1, 2, 0,
				0xffffff);
		drawSoftkeys(graphics, 0, -1, GameStrings.showSoftKeys);

		if (menuIndex == 5) {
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
				digitFont[1] = ImageLoader.load("num"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[30] = ImageLoader.load("uinum"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[2] = ImageLoader.load("english"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[3] = ImageLoader.load("item_0"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[4] = ImageLoader.load("item_1"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[26] = ImageLoader.load("item_2"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);
				digitFont[6] = ImageLoader.load("item_num"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[7] = ImageLoader.load("shadow_0"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[8] = ImageLoader
						.load("statusbar" + Screen.imageSuffix, Screen.imageScale,
								0, 0);

				digitFont[27] = ImageLoader.load("statuslife"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);
				digitFont[29] = ImageLoader.load("exp_st"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[28] = ImageLoader.load(
						"shortkey_num" + Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[9] = ImageLoader.load(
						"status_num" + Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[21] = ImageLoader.load(
						"pointtip" + Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[10] = ImageLoader.load(
						"press" + Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[17] = ImageLoader.load(
						"hitnum" + Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[19] = ImageLoader.load(
						"hitnum_1" + Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[18] = ImageLoader
						.load("hitnumeffect" + Screen.imageSuffix, Screen.imageScale,
								0, 0);

				digitFont[20] = ImageLoader.load(
						"critical" + Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[5] = ImageLoader.load(
						"skills" + Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[12] = ImageLoader.load("equip_0"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[13] = ImageLoader.load("equip_1"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[14] = ImageLoader.load("equip_2"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[15] = ImageLoader.load("equip_3"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[16] = ImageLoader.load("equip_4"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

				digitFont[22] = ImageLoader.load(
						"status_hit" + Screen.imageSuffix, Screen.imageScale, 0, 0);
				digitFont[23] = ImageLoader.load(
						"status_hitnum" + Screen.imageSuffix, Screen.imageScale, 0,
						0);
				digitFont[24] = ImageLoader.load("topic_frame"
						+ Screen.imageSuffix, Screen.imageScale, 0, 0);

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
			if (gameOver) {
				updateFrame();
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
		fleeRate = 1;
		attack2 = 0;
		attackRating = 0;
		agility = 0;
		critChance = 20;
		critBonus = 100;
		bonusHeal = 0;
		bonusHp = 0;
		bonusMp = 0;

		// For example, at level 5 with attack 8, lifeMax is 300 + 120 + 160 = 580 and fleeRate is
		// 200 + 80 = 280.
		int lifeMax = 300 + 30 * (level - 1);
		fleeRate = (short) (200 + 20 * (level - 1));
		attack2 += maxHp * 1;
		attackRating += attack * 1;
		lifeMax += (short) (attack * 20);
		agility += baseAgility * 1;
		critChance += attackBonus * 1;
		critBonus += attackBonus;

		for (int i = 0; i < equipSlots.length; i++) {
			int id = equipSlots[i][0];
			if (id != -1) {
				// equipStats holds 9 entries per id, and fields 1 to 7 are read. Crit chance from
				// equipment and gems is scaled by 10.
				attack2 += Screen.equipStats[id * 9 + 1];
				attackRating += Screen.equipStats[id * 9 + 2];
				agility += Screen.equipStats[id * 9 + 3];
				critChance += Screen.equipStats[id * 9 + 4] * 10;
				critBonus += Screen.equipStats[id * 9 + 5];
				lifeMax += Screen.equipStats[id * 9 + 6];
				fleeRate += Screen.equipStats[id * 9 + 7];

				// gems socketed into the equipment
				for (int j = 1; j < 4; j++) {
					int itemId = equipSlots[i][j];
					if (itemId != -1) {
						// gemStats holds 3 entries per gem, and field 1 is the amount. Type 9 adds
						// it to three stats, and types not listed add nothing.
						switch (Screen.gemType(itemId)) {
						case 2:
							lifeMax += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 3:
							fleeRate += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 4:
							attack2 += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 5:
							attackRating += Screen.gemStats[(itemId * 3) + 1];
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
							attack2 += Screen.gemStats[(itemId * 3) + 1];
							attackRating += Screen.gemStats[(itemId * 3) + 1];
							agility += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 10:
							bonusHp += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 11:
							bonusHeal += Screen.gemStats[(itemId * 3) + 1];
							break;
						case 12:
							bonusMp += Screen.gemStats[(itemId * 3) + 1];
							break;
						}
					}
				}
			}
		}
		if (GameStrings.skillLevels[0] > 0) {
			// skillValues holds 9 levels per skill at skill * 9 + level - 1; for example, skill 1
			// at level 3 reads index 11.
			lifeMax += GameStrings.skillValues[0 + (GameStrings.skillLevels[0] - 1)];
		}
		if (GameStrings.skillLevels[1] > 0) {
			fleeRate += GameStrings.skillValues[9 + (GameStrings.skillLevels[1] - 1)];
		}
		if (GameStrings.skillLevels[5] > 0) {
			attack2 += GameStrings.skillValues[45 + (GameStrings.skillLevels[5] - 1)];
		}
		if (GameStrings.skillLevels[6] > 0) {
			attackRating += GameStrings.skillValues[54 + (GameStrings.skillLevels[6] - 1)];
		}
		if (GameStrings.skillLevels[7] > 0) {
			agility += (short) (1 * GameStrings.skillValues[63 + (GameStrings.skillLevels[7] - 1)]);
		}
		Creature player = (Creature) GameEngine.player;
		// Percentage boosts apply only while alertTimer is not -1 and iconIndex equals the skill
		// number. For example, attack2 of 150 with a value of 20 gains 30; integer division
		// truncates.
		if (player.alertTimer != -1) {
			if (GameStrings.skillLevels[8] > 0 && player.iconIndex == 8) {
				attack2 += (attack2 * GameStrings.skillValues[72 + (GameStrings.skillLevels[8] - 1)])
						/ 100;
			}
			if (GameStrings.skillLevels[9] > 0 && player.iconIndex == 9) {
				attackRating += (attackRating * GameStrings.skillValues[81 + (GameStrings.skillLevels[9] - 1)])
						/ 100;
			}
			if (GameStrings.skillLevels[10] > 0 && player.iconIndex == 10) {
				agility += (agility * GameStrings.skillValues[90 + (GameStrings.skillLevels[10] - 1)])
						/ 100;
			}
			if (GameStrings.skillLevels[11] > 0 && player.iconIndex == 11) {
				critChance += GameStrings.skillValues[99 + (GameStrings.skillLevels[11] - 1)] * 10;
			}
		}
		// Life is only lowered to the new maximum, never raised.
		GameEngine.player.maxLife = lifeMax;
		if (GameEngine.player.life > lifeMax) {
			GameEngine.player.life = lifeMax;
		}
		dodgeRate = (short) dodgeChance(agility);
	}

	private static void computeNextExp() {
		// Gives 100 + 50 * level * (level - 1); for example, level 4 needs 700.
		nextLevelExp = 1 * (100 + (50 * (level * (level - 1))));
	}

	private static int dodgeChance(int value) {
		// Equals value * 100 / (value + 100), truncated; 50 gives 33. The product value * 1000000
		// fits an int only up to value 2147.
		return value * 10000 * 100 / (value + 100) / 10000;
	}

	private static void addExperience(int amount) {
		// score is the experience count toward the next level. Any excess past the threshold is
		// dropped when it resets to 0, so one call raises at most one level.
		score += amount;
		if (score >= nextLevelExp) {
			level++;
			score = 0;
			computeNextExp();
			// Runs after level++, so maxLife and fleeRate reflect the new level before life and
			// energy are refilled.
			recalcStats();
			int x = GameEngine.player.x;
			int y = GameEngine.player.y;
			GameEngine.spawnEffect(-1, -1, -4, 0, 0, -32752, 0, x,
					y);
			endingFlag++;
			attributePoints += 3;
			GameEngine.player.life = GameEngine.player.maxLife;
			energy = fleeRate;
			int px = GameEngine.player.x;
			int py = GameEngine.player.y;
			GameEngine.spawnEffect(-1, -1, 18, 0, 0,
					-32752, 0, px, py);
			GameEngine.spawnEffect(-1, -1, 83, 0, 0,
					-32752, 0, px, py);
			cutscene = true;
		}
	}

	public static void fullRestore() {
		// Refills to the maxima from the last recalcStats call.
		GameEngine.player.life = GameEngine.player.maxLife;
		energy = fleeRate;
	}
}
