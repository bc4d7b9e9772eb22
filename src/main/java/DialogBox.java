/*
 * Runs every dialog screen as one static state machine. open() resets the shared fields, update()
 * sends one frame of input to whichever of the popup, the text page or the screen is on top, and
 * paint() draws the screen, then the page, then the popup. Each list screen rebuilds its rows into
 * the shared label, number, ref and icon arrays through buildList(). A confirmed row either moves
 * down a level or opens a popup whose action code endPopup() carries out when the popup closes.
 * The constructor stores the owner GameMenu that draws panels, head bars and shadowed text, so it
 * must run before anything paints.
 */
import javax.microedition.lcdui.Graphics;

/**
 * The dialog layer over the title menu and the game. One dialog is open at a time; getState() is
 * 0 when none is. The title menu uses the bare choice and message boxes (showChoice, showMessage)
 * and polls update/getState/getChoice itself. In game, show/start open a screen by id, the world
 * waits on isFinished() each frame, and the caller paints the world, then paint(), then the OK/Back
 * soft keys.
 *
 * Screen ids: 0 the in-game menu (7 tabs), 8 the props merchant, 11 the weapon merchant (buy and
 * sell equipment, forging), 13 pause, 14 the black market, 15 home (PokeCenter, save), 16 the
 * activation offer of story script 4. Any other id closes at once.
 *
 * Every screen is a list or a grid under a shared popup layer (message, Yes/No, command list,
 * "please wait") and a shared scrolling text page (GameMenu.setText/drawTextPage). Lists are
 * rebuilt from the live game state on every update and paint, so they follow the bag sizes after
 * a paid option (GameMenu.setMenuOption takes over update and paint until it is done).
 *
 * Prices: an item costs its gemStats price column (Screen.gemStats[id*3+2]), equipment its
 * equipment price (Screen.equipPrices[id], from l9.pro). Everything sells for half its price;
 * only consumables and cards (categories 0-12) can be sold. The props merchant sells the
 * consumables GameStrings.propsShopItems, the weapon merchant the plain (tier 0) piece of every equipment
 * base. The voucher exchange offers the 8 black-market cards
 * (GameStrings.exchangeItems) for 4 point coupons (item 55) each, the coupons one paid option
 * gives.
 */
public final class DialogBox {

	/**
	 * Bit masks handed to GameCanvasBase.isTapped; each tests one direction key for this frame.
	 */
	private static final int UP = 1, DOWN = 2, LEFT = 4, RIGHT = 8;

	// screen ids; TITLE is the bare box of showChoice/showMessage
	private static final int TITLE = -1, MENU = 0, PROPS_SHOP = 8, WEAPON_SHOP = 11, PAUSE = 13, BLACK_MARKET = 14, HOME = 15, ACTIVATION = 16;
	// tabs of the in-game menu (GameStrings.menuTabs)
	private static final int T_STATUS = 0, T_PROPS = 1, T_EQUIP = 2, T_SKILLS = 3, T_MAP = 4, T_QUESTS = 5, T_SYSTEM = 6;

	// popup kinds, and what a popup does when it closes
	private static final int P_NONE = 0, P_MSG = 1, P_CONFIRM = 2, P_LIST = 3, P_WAIT = 4;
	/**
	 * The action code stored in popAct and dispatched by endPopup once the popup closes. Most of
	 * them run only on Yes (result 0); A_TITLE, A_CMD, A_PROPKEY, A_SKILLKEY, A_SAVE and A_FORGING
	 * are handled before that check.
	 */
	private static final int A_NONE = 0, A_TITLE = 1, A_CMD = 2, A_ALLOC = 3, A_PROPKEY = 4, A_DISCARD = 5, A_SYNTH = 6, A_UPGRADE = 7,
			A_SKILLKEY = 8, A_QUIT = 9, A_SAVE = 10, A_BUY = 11, A_SELL = 12, A_EXCH = 13, A_FORGE = 14, A_FORGING = 15;

	// item commands, labelled from GameStrings
	private static final int C_USE = 0, C_KEYS = 1, C_DISCARD = 2, C_SYNTH = 3, C_DETAILS = 4, C_EQUIP = 5, C_SORT = 6, C_UNEQUIP = 7, C_UPGRADE = 8, C_SOLD = 9;
	/**
	 * Indexed by the C_* constants, so the label order must follow their values exactly;
	 * commands() looks each label up through this array.
	 */
	private static final String[] CMD_LABELS = {GameStrings.itemCommands[0], GameStrings.itemCommands[1], GameStrings.itemCommands[2], GameStrings.cardCommands[0], GameStrings.equipCommands[1],
			GameStrings.equipCommands[0], GameStrings.equipCommands[2], GameStrings.equippedCommands[1], GameStrings.skills[0], GameStrings.sellCommands[0]};
	/**
	 * The command sets offered in a popup list. The row the player picks is mapped back to a C_*
	 * id through popCmds, so a set's order is also its on-screen order.
	 */
	private static final int[] CMD_CONSUMABLE = {C_USE, C_KEYS, C_DISCARD}, CMD_CARD = {C_SYNTH, C_DISCARD}, CMD_DETAILS = {C_DETAILS},
			CMD_WORN = {C_DETAILS, C_UNEQUIP}, CMD_BAG = {C_EQUIP, C_DETAILS, C_SORT, C_DISCARD}, CMD_SORT = {C_SORT},
			CMD_SKILL = {C_UPGRADE, C_DETAILS, C_KEYS}, CMD_SELL = {C_SOLD, C_DETAILS};

	// the merchants' sub-lists: merchantCommands indexes, and buying equipment
	private static final int S_BUY = 0, S_SELL = 1, S_SELL_EQ = 2, S_EXCH = 3, S_FORGE = 4, S_BUY_EQ = 5;
	// what the selected command acts on: a deck slot, a bag row, an equipped row or a skill id
	private static final int K_CARD = 0, K_BAG = 1, K_EQUIP = 2, K_SKILL = 3;
	// list icons: none, item id, deck slot, equipment id, equipment row (0-4 worn, 5+ bag)
	private static final int I_NONE = 0, I_ITEM = 1, I_SLOT = 2, I_EQUIP = 3, I_ROW = 4;

	/**
	 * Gold per card synthesis, gold per forge, the item id of a point coupon, the coupons one
	 * exchange takes, and the skill level cap that upgrade() and the level bars use.
	 */
	private static final int SYNTH_COST = 1000, FORGE_COST = 30000, COUPON = 55, COUPON_COST = 4, MAX_SKILL_LEVEL = 9;
	/**
	 * Side in pixels of one cell in the props, equipment and skill grids; the cell() drawing and
	 * every grid offset are derived from it.
	 */
	private static final int GRID = 24;
	private static final int WHITE = 0xFFFFFF, YELLOW = 0xFFC739, GREY = 0x808080, SELECT = 0x3A5FCD;

	/**
	 * Static, and set by the constructor; the painting helpers call through it, so paint before
	 * construction would fail on null.
	 */
	private static GameMenu owner;
	/**
	 * 1 while a dialog is open, 0 when none is; isFinished and the title menu read it.
	 */
	private static int state = 0;
	/**
	 * Only an A_TITLE popup writes this, with the popup's result: 0 or 1 for the two buttons, -1
	 * for Back.
	 */
	private static int choice = -1;
	/** The open screen's id; package-visible, like popLines, for the tests. */
	static int screen;
	/** 0 the top list or the tab bar, 1 a sub-list or a tab page, 2 a list inside a tab page */
	private static int level;
	/**
	 * One cursor per level, so returning to a level finds its cursor where it was left.
	 */
	private static final int[] cur = new int[3];
	/**
	 * Not reset by open(), so the in-game menu reopens on the tab it last showed.
	 */
	private static int tab = T_STATUS;
	private static int sub;
	private static String subTitle;
	/**
	 * Attribute points the player has placed but not committed, in the order force, constitution,
	 * agility, technique; allocate() adds them to the base values.
	 */
	private static final int[] staged = new int[4];
	/**
	 * The target of the next command: selKind says how to read selRef (deck slot, bag row, worn
	 * row or skill id).
	 */
	private static int selKind, selRef;
	/**
	 * The live equipment row chosen for a synthesis and its first empty socket; synthesize()
	 * writes the card id straight into this array.
	 */
	private static int[] synthRow;
	private static int synthSocket;

	/**
	 * popCur is the selected list row or button, popTop the first visible text line of a scrolled
	 * message, popTimer the frames a wait popup has shown.
	 */
	private static int popKind = P_NONE, popAct, popCur, popTop, popTimer;
	private static String popTitle;
	/** The wrapped text of the last popup. */
	static String[] popLines;
	private static String[] popItems;
	private static int[] popCmds;

	/**
	 * While set, the scrolling text page covers the screen and takes all input that a popup does
	 * not.
	 */
	private static boolean pageOn;
	private static String pageTitle;

	/**
	 * Row buffers that buildList refills; only the first count entries are meaningful, and a num
	 * of -1 means no number is drawn.
	 */
	private static final String[] labels = new String[40];
	private static final int[] nums = new int[40], refs = new int[40], icons = new int[40];
	private static int count, iconKind;

	/**
	 * paintInfo rewraps its body only when the text differs from the last one, since it is drawn
	 * every frame.
	 */
	private static String infoSrc;
	private static String[] infoLines;
	/** page area of the in-game menu, set while painting */
	private static int ax, ay, aw, ah;

	/**
	 * Stores the owner in a static field, so the last constructed instance's owner is the one
	 * every dialog uses.
	 */
	public DialogBox(GameMenu owner) {
		DialogBox.owner = owner;
	}

	public static int getState() {
		return state;
	}

	/** The answer of the last choice box: 0 Yes, 1 No, -1 Back. */
	public static int getChoice() {
		return choice;
	}

	/**
	 * Opens the bare title box with a two-button question; closing it stores the answer in choice
	 * and closes the dialog.
	 */
	public void showChoice(String title, String msg) {
		open(TITLE);
		popup(P_CONFIRM, title, msg, A_TITLE);
	}

	public void showMessage(String msg) {
		open(TITLE);
		popup(P_MSG, null, msg, A_TITLE);
	}

	public void show(byte id) {
		start(id);
	}

	/**
	 * The in-game menu reopens on its remembered tab; the merchants, pause, black market and home
	 * stay open; every other id closes before the next update.
	 */
	public void start(byte id) {
		open(id);
		if (id == MENU) {
			setTab(tab);
		} else if (id != PAUSE && id != BLACK_MARKET && id != PROPS_SHOP && id != WEAPON_SHOP && id != HOME) {
			// 16, the activation: the paid offer runs on its own; its cancel sends the player to the title
			if (id == ACTIVATION && !GameMenu.debugMode) {
				GameMenu.setMenuOption(22);
			}
			close();
		}
	}

	/** The game's per-frame wait: runs one input step, then reports whether the dialog closed. */
	public boolean isFinished() {
		// Drives the dialog's input itself, so the game's wait loop needs nothing else per frame
		// to advance the dialog.
		update();
		return state == 0;
	}

	public void update() {
		// While a network exchange is running (netState other than -1) the dialog ignores all
		// input.
		if (state == 0 || GameMenu.netState != -1) {
			return;
		}
		// Only the topmost layer gets input: a popup first, then the text page, then the screen
		// under them.
		if (popKind != P_NONE) {
			updatePopup();
		} else if (pageOn) {
			GameMenu.handleTextScroll();
			// Scrolling runs every frame; confirm or cancel closes the page and hands control back
			// to the screen.
			pageOn = !(GameCanvasBase.isConfirmPressed() || GameCanvasBase.isCancelPressed());
		} else if (screen == MENU) {
			updateMenu();
		} else if (screen == PAUSE) {
			if (anyKey()) {
				close();
			}
		} else {
			updateShop();
		}
	}

	/**
	 * The order matters: the page covers the screen, and a popup is drawn over both.
	 */
	public void paint(Graphics g) {
		if (state == 0) {
			return;
		}
		g.setClip(0, 0, Screen.width, Screen.height);
		if (screen == MENU) {
			paintMenu(g);
		} else if (screen == PAUSE) {
			paintPause(g);
		} else if (screen != TITLE) {
			paintShop(g);
		}
		if (pageOn) {
			paintPage(g);
		}
		if (popKind != P_NONE) {
			paintPopup(g);
		}
	}

	// ---------------------------------------------------------------- opening, popups, text

	private static void open(int id) {
		// Resets everything a previous dialog left, so no cursor, popup or staged point carries
		// over from one opening to the next.
		state = 1;
		choice = -1;
		screen = id;
		level = 0;
		cur[0] = cur[1] = cur[2] = 0;
		popKind = P_NONE;
		pageOn = false;
		clearStaged();
	}

	/**
	 * Leaves screen and the cursors as they were; the next open() resets them.
	 */
	private static void close() {
		state = 0;
		popKind = P_NONE;
		pageOn = false;
	}

	/**
	 * Any earlier popup is replaced, and its cursor, scroll and timer start again from 0; the text
	 * is wrapped to 40 pixels less than the screen width.
	 */
	private static void popup(int kind, String title, String text, int act) {
		popKind = kind;
		popTitle = title;
		popAct = act;
		popCur = popTop = popTimer = 0;
		popLines = text == null ? new String[0] : wrap(text, Screen.width - 40);
	}

	private static void message(String text) {
		popup(P_MSG, null, text, A_NONE);
	}

	private static void confirm(String title, String text, int act) {
		popup(P_CONFIRM, title, text, act);
	}

	/**
	 * A list popup carries no text, so popLines is empty and only the rows are shown.
	 */
	private static void list(String[] items, int act) {
		popup(P_LIST, null, null, act);
		popItems = items;
	}

	/**
	 * popCmds must be set after list(), and endPopup maps the chosen row through it to the command
	 * to run.
	 */
	private static void commands(int[] cmds) {
		String[] items = new String[cmds.length];
		for (int i = 0; i < cmds.length; i++) {
			items[i] = CMD_LABELS[cmds[i]];
		}
		list(items, A_CMD);
		popCmds = cmds;
	}

	/** Wraps without disturbing Draw.lines, which the story text of the game may be showing. */
	private static String[] wrap(String text, int width) {
		String[] keep = Draw.lines;
		String[] result = Draw.wrapText(text, Draw.font, width);
		Draw.lines = keep;
		return result;
	}

	/**
	 * GameMenu.setText likewise replaces Draw.lines, which is restored the same way.
	 */
	private static void setPageText(String text, int width) {
		String[] keep = Draw.lines;
		GameMenu.setText(text, width);
		Draw.lines = keep;
	}

	private static void page(String title, String text) {
		pageTitle = title;
		setPageText(text, Screen.width - 16);
		pageOn = true;
	}

	private static void updatePopup() {
		if (popKind == P_MSG) {
			if (anyKey()) {
				endPopup(0);
			}
			return;
		}
		if (popKind == P_WAIT) {
			// at least one frame shows the text before the work runs
			if (++popTimer > 2) {
				endPopup(0);
			}
			return;
		}
		if (popKind == P_CONFIRM) {
			// Left and right toggle the two buttons with XOR (0 and 1); up and down scroll the
			// text, stopping once the last line is in view above the button row.
			if (tapped(LEFT) || tapped(RIGHT)) {
				popCur ^= 1;
			} else if (tapped(UP) && popTop > 0) {
				popTop--;
			} else if (tapped(DOWN) && popTop < popLines.length - popupLines(1)) {
				popTop++;
			}
		} else {
			popCur = moveList(popCur, popItems.length);
		}
		// Confirm passes the cursor (button or row) as the result, cancel passes -1.
		if (GameCanvasBase.isConfirmPressed()) {
			endPopup(popCur);
		} else if (GameCanvasBase.isCancelPressed()) {
			endPopup(-1);
		}
	}

	private static void endPopup(int result) {
		int act = popAct;
		// Cleared before the action runs, so an action that opens a new popup (a message, a
		// confirmation) leaves it open.
		popKind = P_NONE;
		if (act == A_TITLE) {
			choice = result;
			close();
		} else if (act == A_CMD && result >= 0) {
			// The selected row is mapped back to a command id; Back (-1) closes the list with no
			// effect.
			command(popCmds[result]);
		} else if (act == A_PROPKEY && result >= 0) {
			// The chosen row is the quick key index; the item placed on it is the id in the
			// selected deck slot.
			GameMenu.setQuickItem(result, GameMenu.deck.get(selRef));
		} else if (act == A_SKILLKEY && result >= 0) {
			GameMenu.assignSlot(result, selRef);
		} else if (act == A_SAVE) {
			GameMenu.saveGame();
			GameMenu.saveOptions();
			message(GameStrings.systemMessages[3]);
		} else if (act == A_FORGING) {
			forge();
		} else if (result == 0) {
			// the Yes of a confirmation
			switch (act) {
				case A_ALLOC:
					allocate();
					break;
				case A_DISCARD:
					discard();
					break;
				case A_SYNTH:
					synthesize();
					break;
				case A_UPGRADE:
					// Raises the selected skill one level for one skill point, then recomputes the
					// player's stats.
					GameStrings.skillLevels[selRef]++;
					GameMenu.skillPoints--;
					GameMenu.recalcStats();
					break;
				case A_QUIT:
					// Asks the game for scene 2 and closes the menu.
					GameMenu.setNextScene((byte) 2);
					close();
					break;
				case A_BUY:
					buy();
					break;
				case A_SELL:
					sell();
					break;
				case A_EXCH:
					exchange();
					break;
				case A_FORGE:
					// Gold is checked again on Yes, since the offer did not test it; only a player
					// who can pay sees the wait popup that leads to forge().
					if (GameMenu.playerGold < FORGE_COST) {
						message(GameStrings.forgeTexts[4]);
					} else {
						popup(P_WAIT, GameStrings.forgeTexts[3], GameStrings.forgeTexts[1], A_FORGING);
					}
					break;
			}
		}
	}

	// ---------------------------------------------------------------- actions

	private static void command(int cmd) {
		switch (cmd) {
			case C_USE:
				GameMenu.useCard(selRef);
				break;
			case C_KEYS:
				// Prop keys accept any deck item; a skill needs skillRequirements column 0 of its
				// row equal to 1 and at least level 1, otherwise a message is shown instead of the
				// key list.
				if (selKind == K_CARD) {
					list(GameStrings.keyNames, A_PROPKEY);
				} else if (GameStrings.skillRequirements[selRef * 4] == 1 && GameStrings.skillLevels[selRef] > 0) {
					list(GameStrings.skillKeyNames, A_SKILLKEY);
				} else {
					message(GameStrings.skillTree[4]);
				}
				break;
			case C_DISCARD:
				confirm(null, GameStrings.bagMessages[1], A_DISCARD);
				break;
			// Opens the equipment list inside the props tab, where picking a row calls
			// chooseSynthTarget.
			case C_SYNTH:
				level = 2;
				cur[2] = 0;
				break;
			case C_DETAILS:
				if (selKind == K_SKILL) {
					page(GameStrings.skillTexts[selRef * 2], GameStrings.skillTexts[selRef * 2 + 1]);
				} else if (selKind == K_CARD) {
					int id = GameMenu.deck.get(selRef);
					page(itemName(id), itemText(id, selRef));
				} else {
					// The equipment details read a bag row or a worn row by selKind; row[0] is the
					// equipment id.
					int[] row = selKind == K_BAG ? GameMenu.bagSlots[selRef] : GameMenu.equipSlots[selRef];
					page(GameStrings.equipNames[row[0]], equipText(row));
				}
				break;
			case C_EQUIP:
				GameMenu.equipFromBag(selRef);
				break;
			case C_SORT:
				GameMenu.sortBag();
				break;
			case C_UNEQUIP:
				// unequipToBag searches all 30 rows; only usable rows may take the item
				if (freeBagRow() == -1) {
					message(GameStrings.bagMessages[0]);
				} else {
					GameMenu.unequipToBag(selRef);
				}
				break;
			case C_UPGRADE:
				upgrade();
				break;
			case C_SOLD:
				// The confirmation shows the item name, then the price sellPrice() gives; sell()
				// runs only on Yes.
				String name = selKind == K_CARD ? itemName(GameMenu.deck.get(selRef)) : GameStrings.equipNames[GameMenu.bagSlots[selRef][0]];
				confirm(null, name + "|" + GameStrings.shopMessages[4] + " " + sellPrice() + GameStrings.shopMessages[5], A_SELL);
				break;
		}
	}

	/**
	 * Commits every staged point in one step and subtracts their total from the free points, so
	 * the free count never goes below what was staged.
	 */
	private static void allocate() {
		GameMenu.baseForce += staged[0];
		GameMenu.baseConstitution += staged[1];
		GameMenu.baseAgility += staged[2];
		GameMenu.baseTechnique += staged[3];
		GameMenu.attributePoints -= stagedTotal();
		clearStaged();
		GameMenu.recalcStats();
	}

	private static void discard() {
		if (selKind == K_CARD) {
			int id = GameMenu.deck.get(selRef);
			// remove() never shifts slots, so the loop takes one item at a time until the slot
			// turns empty (-1) and the id no longer matches; an empty slot skips the loop.
			while (id != -1 && GameMenu.deck.get(selRef) == id) {
				GameMenu.deck.remove(selRef);
			}
			GameMenu.refreshQuickItems();
		} else {
			// A bag row is cleared whole: the equipment id and its three sockets become -1.
			clearRow(GameMenu.bagSlots[selRef]);
		}
	}

	/** Picks the socket for the card in selRef on equipment row ref (0-4 worn, 5+ bag). */
	private static void chooseSynthTarget(int ref) {
		// Rows below 5 are worn slots, 5 and on bag rows. The socket count is column 8 of the
		// equipment's 9 stats, capped at 3, and the first negative socket is picked. Example: a
		// row {id, 40, -1, -1} with 2 sockets gives socket 2.
		int[] row = ref < 5 ? GameMenu.equipSlots[ref] : GameMenu.bagSlots[ref - 5];
		int sockets = Screen.equipStats[row[0] * 9 + 8];
		synthSocket = -1;
		for (int j = 1; j <= sockets && j < 4 && synthSocket == -1; j++) {
			if (row[j] < 0) {
				synthSocket = j;
			}
		}
		if (synthSocket == -1) {
			message(GameStrings.synthesisMessages[2]);
			return;
		}
		synthRow = row;
		int id = GameMenu.deck.get(selRef);
		// The confirmation names the equipment and shows the card's effect value from gemStats
		// column 1.
		confirm(GameStrings.equipNames[row[0]], GameStrings.synthesisMessages[1] + " " + itemName(id) + " +" + Screen.gemStats[id * 3 + 1] + "|" + GameStrings.itemLabels[5], A_SYNTH);
	}

	private static void synthesize() {
		// Gold is tested on Yes, after the player has chosen, so a player who cannot pay sees the
		// message and nothing changes.
		if (GameMenu.playerGold < SYNTH_COST) {
			message(GameStrings.synthesisMessages[4]);
			return;
		}
		// synthRow is the live row, so this assignment inserts the card; one item then leaves the
		// deck and the gold is paid.
		synthRow[synthSocket] = GameMenu.deck.get(selRef);
		GameMenu.deck.remove(selRef);
		GameMenu.playerGold -= SYNTH_COST;
		GameMenu.recalcStats();
		GameMenu.refreshQuickItems();
		// Returns to the props grid, leaving the synthesis equipment list.
		level = 1;
		message(GameStrings.synthesisMessages[3]);
	}

	private static void upgrade() {
		// The checks run in this order: no points, then the level cap, then prerequisites;
		// skillOpen takes the grid cell in cur[1], not the skill id.
		if (GameMenu.skillPoints <= 0) {
			message(GameStrings.skillTree[1]);
		} else if (GameStrings.skillLevels[selRef] >= MAX_SKILL_LEVEL) {
			message(GameStrings.skillTree[2]);
		} else if (!skillOpen(cur[1])) {
			message(GameStrings.skillTree[0]);
		} else {
			confirm(GameStrings.skillTexts[selRef * 2], GameStrings.skillTree[3], A_UPGRADE);
		}
	}

	private static void save(boolean needsPurchase) {
		// The save from the system menu first runs paid option 7 unless quitRequested is set; the
		// home save passes false and goes straight to the wait popup.
		if (needsPurchase && !GameMenu.quitRequested) {
			GameMenu.setMenuOption(7);
		} else {
			popup(P_WAIT, null, GameStrings.systemMessages[2], A_SAVE);
		}
	}

	/** Buys the selected item (props merchant) or equipment (weapon merchant). */
	private static void buy() {
		// sub tells which list the purchase came from: weapon merchant equipment goes to the bag
		// at its equipment price, anything else to the deck at its item price.
		boolean equip = sub == S_BUY_EQ;
		int gold = equip ? equipPrice(selRef) : price(selRef);
		if (gold > GameMenu.playerGold) {
			message(GameStrings.shopMessages[0]);
		} else if (equip ? !GameMenu.addToBag(selRef) : !GameMenu.deck.add(selRef)) {
			message(equip ? GameStrings.bagMessages[0] : GameStrings.shopMessages[1]);
		} else {
			// Gold is taken only after the item was placed, so a full deck or bag costs nothing.
			GameMenu.playerGold -= gold;
			GameMenu.refreshQuickItems();
		}
	}

	/** What a sell list's selection (a deck slot or a bag row) sells for: half its price. */
	private static int sellPrice() {
		// Integer halving rounds down: an item priced 75 sells for 37.
		return (selKind == K_CARD ? price(GameMenu.deck.get(selRef)) : equipPrice(GameMenu.bagSlots[selRef][0])) / 2;
	}

	private static void sell() {
		// sellPrice reads the selection, so the gold must be paid before the item is removed.
		GameMenu.playerGold += sellPrice();
		if (selKind == K_CARD) {
			GameMenu.deck.remove(selRef);
			GameMenu.refreshQuickItems();
		} else {
			clearRow(GameMenu.bagSlots[selRef]);
		}
	}

	private static void exchange() {
		if (coupons() < COUPON_COST) {
			message(GameStrings.shopMessages[6]);
			return;
		}
		// findCard is asked anew for each coupon, so the four may come from several stacks.
		for (int i = 0; i < COUPON_COST; i++) {
			GameMenu.deck.remove(GameMenu.deck.findCard(COUPON));
		}
		// If the card cannot be placed, the four coupons are added back and the player is told the
		// package is full.
		if (!GameMenu.deck.add(selRef)) {
			for (int i = 0; i < COUPON_COST; i++) {
				GameMenu.deck.add(COUPON);
			}
			message(GameStrings.shopMessages[1]);
		}
		GameMenu.refreshQuickItems();
	}

	/** A random purple (tier 2) equipment for 30,000 gold; a full bag drops it on the ground. */
	private static void forge() {
		// Picks one entry of GameStrings.forgeEquipment through Draw.randomInt and pays the forge
		// cost.
		int id = GameStrings.forgeEquipment[Draw.randomInt(0, GameStrings.forgeEquipment.length)];
		GameMenu.playerGold -= FORGE_COST;
		String text = GameStrings.forgeTexts[2] + GameStrings.equipNames[id];
		if (!GameMenu.addToBag(id)) {
			// A full bag puts the equipment into the world at the player's position instead, and
			// the message says so first.
			GameEngine.spawnActor(-1, -1, -7, id, 0, 0, 0, GameEngine.player.x, GameEngine.player.y);
			text = GameStrings.forgeTexts[5] + "|" + text;
		}
		// Saves at once after the gold and the item change.
		GameMenu.saveGame();
		message(text);
	}

	// ---------------------------------------------------------------- in-game menu

	private static void setTab(int t) {
		tab = t;
		level = 0;
		cur[1] = 0;
		// The quest page text is loaded when the tab is entered, because level 0 of that tab
		// scrolls it directly.
		if (t == T_QUESTS) {
			setPageText(GameStrings.questTexts[questIndex() * 2 + 1], Screen.width - 20);
		}
	}

	private static int questIndex() {
		int k = GameCanvasBase.storyProgress;
		// Quest texts come in title and body pairs, and the story progress is clamped to the pairs
		// there are. Example: 20 entries make last 9, so progress 12 shows pair 9.
		int last = GameStrings.questTexts.length / 2 - 1;
		return k < 0 ? 0 : (k > last ? last : k);
	}

	private static void updateMenu() {
		boolean ok = GameCanvasBase.isConfirmPressed();
		boolean back = GameCanvasBase.isCancelPressed();
		// Level 0 is the tab bar: Back closes the menu, left and right cycle through the seven
		// tabs, and OK or Down enters a tab page, except the map, which has no page input.
		if (level == 0) {
			if (back) {
				close();
			} else if (tapped(LEFT)) {
				setTab(tab == 0 ? T_SYSTEM : tab - 1);
			} else if (tapped(RIGHT)) {
				setTab(tab == T_SYSTEM ? 0 : tab + 1);
			} else if (tab == T_QUESTS) {
				GameMenu.handleTextScroll();
			} else if ((ok || tapped(DOWN)) && tab != T_MAP) {
				level = 1;
				cur[1] = 0;
			}
			return;
		}
		if (tab == T_STATUS) {
			// Free points are the player's attribute points less those already staged, so right
			// adds a point only while some remain.
			int free = GameMenu.attributePoints - stagedTotal();
			cur[1] = moveList(cur[1], 4);
			if (tapped(RIGHT) && free > 0) {
				staged[cur[1]]++;
			} else if (tapped(LEFT) && staged[cur[1]] > 0) {
				staged[cur[1]]--;
			} else if (ok && stagedTotal() > 0) {
				confirm(null, GameStrings.systemMessages[1], A_ALLOC);
			} else if (back) {
				clearStaged();
				level = 0;
			}
		} else if (tab == T_PROPS && level == 1) {
			// A six-wide grid over the usable deck slots; moving up off the top row gives a
			// negative cell, which returns to the tab bar.
			int c = grid(cur[1], 6, GameMenu.deck.size());
			int id = GameMenu.deck.get(c);
			if (c < 0 || back) {
				level = 0;
			} else if (ok && id != -1) {
				selKind = K_CARD;
				selRef = c;
				int cat = Screen.cardType(id);
				// Categories 0 and 1 get use, keys and discard; 2 to 12 synthesis and discard; any
				// other category only details.
				commands(cat <= 1 ? CMD_CONSUMABLE : (cat <= 12 ? CMD_CARD : CMD_DETAILS));
			}
			// The cursor is stored clamped to 0, so the grid reopens at its first cell after
			// leaving upward.
			cur[1] = c < 0 ? 0 : c;
		} else if (tab == T_EQUIP) {
			updateEquipment(ok, back);
		} else if (tab == T_SKILLS) {
			// A nine-wide grid over skillSlotIndex; cells holding -1 have no skill and ignore OK.
			int c = grid(cur[1], 9, GameStrings.skillSlotIndex.length);
			if (c < 0 || back) {
				level = 0;
			} else if (ok && GameStrings.skillSlotIndex[c] != -1) {
				selKind = K_SKILL;
				selRef = GameStrings.skillSlotIndex[c];
				commands(CMD_SKILL);
			}
			cur[1] = c < 0 ? 0 : c;
		} else if (tab == T_SYSTEM && level == 2) {
			// Level 2 of the system tab is the volume screen; leaving it with OK or Back saves the
			// options.
			GameMenu.handleVolumeInput();
			if (ok || back) {
				GameMenu.saveOptions();
				level = 1;
			}
		} else {
			// the system list, or the equipment list of a card synthesis
			buildList();
			cur[level] = moveList(cur[level], count);
			if (back) {
				level--;
			} else if (ok && count > 0) {
				// In the synthesis list a ref is an equipment row (0-4 worn, 5 and on bag); in the
				// system list it is the systemMenu index.
				int ref = refs[cur[level]];
				if (tab == T_PROPS) {
					chooseSynthTarget(ref);
				} else if (ref == 0) {
					// Replaces the menu with the black market screen, resetting its levels and
					// cursors.
					open(BLACK_MARKET);
				} else if (ref == 1) {
					save(true);
				} else if (ref == 2) {
					level = 2;
				} else if (ref == 3) {
					page(GameStrings.systemMenu[3], GameStrings.helpText);
				} else if (ref == 4) {
					confirm(null, GameStrings.systemMessages[0], A_QUIT);
				}
			}
		}
	}

	/** Cursor 0-4 is the worn row (by Screen.equipSlot), 5 and on the usable bag rows. */
	private static void updateEquipment(boolean ok, boolean back) {
		// Worn slots are cursor 0-4 and bag rows 5 and on; the count of usable bag rows limits the
		// bag grid.
		int bag = usableBagRows();
		int c = cur[1];
		if (c < 5) {
			if (tapped(LEFT)) {
				c = c == 0 ? 4 : c - 1;
			} else if (tapped(RIGHT)) {
				// Left and right wrap around the five worn slots; Down drops to the bag cell in
				// the same column, or to the last bag cell when the bag is shorter.
				c = c == 4 ? 0 : c + 1;
			} else if (tapped(UP)) {
				level = 0;
			} else if (tapped(DOWN) && bag > 0) {
				c = 5 + Math.min(c, bag - 1);
			}
		} else {
			int b = grid(c - 5, 6, bag);
			// Up off the bag's top row gives a negative b, and b + 6 is its column, capped at worn
			// slot 4. Example: bag cell 5 going up gives b = -1, so the cursor lands on worn slot
			// 4.
			c = b < 0 ? Math.min(b + 6, 4) : 5 + b;
		}
		cur[1] = c;
		if (back) {
			level = 0;
		} else if (ok && c < 5 && GameMenu.equipSlots[c][0] != -1) {
			selKind = K_EQUIP;
			selRef = c;
			// the weapon stays on: the player's sprite comes from it
			commands(c == 0 ? CMD_DETAILS : CMD_WORN);
		} else if (ok && c >= 5) {
			selKind = K_BAG;
			selRef = c - 5;
			// An empty bag row offers only sorting.
			commands(GameMenu.bagSlots[selRef][0] == -1 ? CMD_SORT : CMD_BAG);
		}
	}

	private static void paintMenu(Graphics g) {
		int w = Screen.width;
		int lh = Draw.fontHeight + Draw.lineGap;
		int px = 4, py = 4, pw = w - 8, ph = Screen.height - 22;
		panel(g, px, py, pw, ph);
		// tab bar: the tab name between two arrows, and one mark per tab
		String name = GameStrings.menuTabs[tab];
		int half = Draw.font.stringWidth(name) / 2 + 10;
		int color = level == 0 ? YELLOW : WHITE;
		text(g, name, w / 2, py + 5, Graphics.TOP | Graphics.HCENTER, color);
		arrow(g, w / 2 - half, py + 5 + Draw.fontHeight / 2, -1, color);
		arrow(g, w / 2 + half, py + 5 + Draw.fontHeight / 2, 1, color);
		// Seven 4-pixel marks at a 6-pixel pitch, starting 21 pixels left of centre.
		for (int t = 0; t < 7; t++) {
			g.setColor(t == tab ? YELLOW : GREY);
			g.fillRect(w / 2 - 21 + t * 6, py + 7 + Draw.fontHeight, 4, 2);
		}
		// These fields set the page area that paintStatus, paintInfo and the tab painters below
		// read, so they must be set before those run.
		ax = px + 6;
		ay = py + 14 + Draw.fontHeight;
		aw = pw - 12;
		ah = py + ph - 6 - ay;
		g.setColor(GREY);
		g.drawLine(ax, ay - 3, ax + aw, ay - 3);
		boolean active = level > 0;
		if (tab == T_STATUS) {
			paintStatus(g, lh);
		} else if (tab == T_PROPS && level == 2) {
			text(g, GameStrings.synthesisMessages[0], ax, ay, Graphics.TOP | Graphics.LEFT, YELLOW);
			buildList();
			drawList(g, labels, count, cur[2], true, ax, ay + lh, aw, (ah - lh) / rowHeight(), true);
		} else if (tab == T_PROPS) {
			int x0 = ax + (aw - 6 * GRID) / 2;
			for (int i = 0; i < 30; i++) {
				int x = x0 + i % 6 * GRID, y = ay + i / 6 * GRID;
				boolean usable = i < GameMenu.deck.size();
				// All 30 cells are drawn; cells past the deck's usable size are dark and show no
				// item.
				cell(g, x, y, !usable ? 0x202020 : (GameMenu.deck.get(i) == -1 ? 0x35374A : 0x4A5A7A), active && i == cur[1]);
				if (usable) {
					GameMenu.drawDeckSlot(g, x + GRID / 2, y + GRID / 2, i);
				}
			}
			int id = active ? GameMenu.deck.get(cur[1]) : -1;
			if (id != -1) {
				paintInfo(g, ay + 5 * GRID + 4, itemName(id), WHITE, itemText(id, cur[1]));
			}
		} else if (tab == T_EQUIP) {
			int x0 = ax + (aw - 6 * GRID) / 2;
			int bag = usableBagRows();
			for (int i = 0; i < 35; i++) {
				int[] row = i < 5 ? GameMenu.equipSlots[i] : GameMenu.bagSlots[i - 5];
				// The five worn slots sit on one row shifted half a cell right; the bag rows
				// follow six per row, 6 pixels lower.
				int x = i < 5 ? x0 + GRID / 2 + i * GRID : x0 + (i - 5) % 6 * GRID;
				int y = i < 5 ? ay : ay + GRID + 6 + (i - 5) / 6 * GRID;
				cell(g, x, y, i >= 5 + bag ? 0x202020 : (row[0] == -1 ? 0x35374A : (i < 5 ? 0x6A5A3A : 0x4A5A7A)), active && i == cur[1]);
				if (i < 5 + bag) {
					GameMenu.drawEquipWithSockets(g, x + GRID / 2, y + GRID / 2, row);
				}
			}
			int[] row = cur[1] < 5 ? GameMenu.equipSlots[cur[1]] : GameMenu.bagSlots[cur[1] - 5];
			if (active && row[0] != -1) {
				paintInfo(g, ay + 6 * GRID + 10, GameStrings.equipNames[row[0]], tierColor(row[0]), equipText(row));
			}
		} else if (tab == T_SKILLS) {
			int x0 = ax + (aw - 9 * GRID) / 2;
			for (int c = 0; c < GameStrings.skillSlotIndex.length; c++) {
				int s = GameStrings.skillSlotIndex[c];
				int x = x0 + c % 9 * GRID, y = ay + c / 9 * GRID;
				// A cell with no skill is dark, an open skill blue-grey, a locked one red.
				cell(g, x, y, s == -1 ? 0x202020 : (skillOpen(c) ? 0x35374A : 0x9D080D), active && c == cur[1]);
				if (s != -1) {
					GameMenu.drawSkillIcon(g, x + (GRID - 16) / 2, y + (GRID - 16) / 2, s);
					g.setClip(0, 0, Screen.width, Screen.height);
					if (GameStrings.skillLevels[s] > 0) {
						g.setColor(YELLOW);
						// The level bar grows with the level. Example: level 3 gives (24 - 5) * 3
						// / 9 = 6 pixels.
						g.fillRect(x + 2, y + GRID - 5, (GRID - 5) * GameStrings.skillLevels[s] / MAX_SKILL_LEVEL, 2);
					}
				}
			}
			int s = active ? GameStrings.skillSlotIndex[cur[1]] : -1;
			String points = GameStrings.attributeLabels[9] + " " + GameMenu.skillPoints;
			if (s == -1) {
				paintInfo(g, ay + 4 * GRID + 4, points, WHITE, null);
			} else {
				paintInfo(g, ay + 4 * GRID + 4, GameStrings.skillTexts[s * 2] + "  " + GameStrings.skillLevels[s] + "/" + MAX_SKILL_LEVEL, WHITE,
						points + (skillOpen(cur[1]) ? "" : "|" + GameStrings.skillTree[0]));
			}
		} else if (tab == T_MAP) {
			paintMap(g, lh);
		} else if (tab == T_QUESTS) {
			text(g, GameStrings.questTexts[questIndex() * 2], Screen.width / 2, ay, Graphics.TOP | Graphics.HCENTER, YELLOW);
			textBackground(g, ax, ay + lh, aw, ah - lh);
			GameMenu.drawTextPage(g, ax, ay + lh, aw, ah - lh);
		} else if (level == 2) {
			text(g, GameStrings.systemMenu[2], Screen.width / 2, ay, Graphics.TOP | Graphics.HCENTER, YELLOW);
			GameMenu.drawVolumeBar(g, Screen.width / 2, ay + ah / 2);
		} else {
			buildList();
			drawList(g, labels, count, cur[1], active, ax, ay, aw, ah / rowHeight(), true);
		}
	}

	private static void paintStatus(Graphics g, int lh) {
		// The head bar is drawn by the owner first; the stat rows then start just below it.
		Sprite p = GameEngine.player;
		owner.drawHeadBar(g, (byte) 0, ay + 40, (byte) 0);
		g.setClip(0, 0, Screen.width, Screen.height);
		int y = ay + 46;
		int barX = ax + 30, barW = aw - 110;
		statusRow(g, y, barX, barW, "", p.health, p.maxHealth, 0);
		statusRow(g, y + lh, barX, barW, "", GameMenu.energy, GameMenu.maxEnergy, 1);
		statusRow(g, y + 2 * lh, barX, barW, String.valueOf(GameMenu.level), GameMenu.currentExp, GameMenu.nextLevelExp, 2);
		y += 3 * lh;
		text(g, GameStrings.messages[1], ax, y, Graphics.TOP | Graphics.LEFT, WHITE);
		text(g, String.valueOf(GameMenu.playerGold), ax + aw, y, Graphics.TOP | Graphics.RIGHT, YELLOW);
		y += lh + 4;
		// Ten values in label order: five combat values on the left, then the four base attributes
		// and the free points on the right; the crit chance is divided by 10 for display.
		int[] values = {GameMenu.totalAttack, GameMenu.totalDefense, GameMenu.dodgeRate, GameMenu.critChance / 10, GameMenu.critBonus,
				GameMenu.baseForce, GameMenu.baseConstitution, GameMenu.baseAgility, GameMenu.baseTechnique, GameMenu.attributePoints - stagedTotal()};
		// the left column holds the longer labels
		int leftW = aw * 11 / 20;
		for (int i = 0; i < 10; i++) {
			int x = ax + (i < 5 ? 0 : leftW + 6);
			int colW = i < 5 ? leftW : aw - leftW - 6;
			int ry = y + i % 5 * lh;
			// Only the right column is selectable, and its rows 5-8 match staged index cur[1].
			boolean selected = level == 1 && i - 5 == cur[1];
			if (selected) {
				g.setColor(SELECT);
				g.fillRect(x - 2, ry, colW + 2, lh);
			}
			// Values 2 to 4 are percentages; a staged attribute shows its pending points after a
			// plus, in yellow.
			String value = String.valueOf(values[i]) + (i >= 2 && i <= 4 ? "%" : "");
			if (i >= 5 && i <= 8 && staged[i - 5] > 0) {
				value = value + "+" + staged[i - 5];
			}
			text(g, GameStrings.attributeLabels[i], x, ry, Graphics.TOP | Graphics.LEFT, WHITE);
			text(g, value, x + colW - 2, ry, Graphics.TOP | Graphics.RIGHT, i >= 5 && i <= 8 && staged[i - 5] > 0 ? YELLOW : WHITE);
		}
	}

	private static void statusRow(Graphics g, int y, int barX, int barW, String left, int value, int max, int type) {
		text(g, left, ax, y, Graphics.TOP | Graphics.LEFT, YELLOW);
		// The bar gets a max of at least 1, while the text beside it shows the real value and max.
		GameMenu.drawStatusBar(g, barX, y + (Draw.fontHeight - 6) / 2, barW, value, max < 1 ? 1 : max, type);
		text(g, value + "/" + max, ax + aw, y, Graphics.TOP | Graphics.RIGHT, WHITE);
	}

	/** The region name and the minimap (loaded when the tab opens) with the player's spot. */
	private static void paintMap(Graphics g, int lh) {
		text(g, regionName(), Screen.width / 2, ay, Graphics.TOP | Graphics.HCENTER, YELLOW);
		// With no minimap image loaded, only the region name is drawn.
		if (GameMenu.minimapImage != null) {
			GameMenu.drawMinimap(g, (Screen.width - GameMenu.minimapImage.getWidth()) / 2 - 2, ay + lh + (ah - lh - GameMenu.minimapImage.getHeight()) / 2 - 2);
		}
	}

	// ---------------------------------------------------------------- shops, black market, home

	private static void updateShop() {
		// The list is rebuilt first, so count and refs match the rows painted this frame.
		buildList();
		cur[level] = moveList(cur[level], count);
		// Back leaves a sub-list for the top list, and from the top list closes the screen.
		if (GameCanvasBase.isCancelPressed()) {
			if (level == 0) {
				close();
			} else {
				level = 0;
			}
			return;
		}
		if (!GameCanvasBase.isConfirmPressed() || count == 0) {
			return;
		}
		int ref = refs[cur[level]];
		if (level == 0) {
			// The black market's first two services open its equipment (sub 0) and card (sub 1)
			// lists; the rest start a paid option.
			if (screen == BLACK_MARKET && ref > 1) {
				// services [2..7] are paid options 0..5
				GameMenu.setMenuOption(ref - 2);
			} else if (screen == HOME && ref == 0) {
				// Home row 0 restores the player fully and closes; every other home row saves.
				GameMenu.fullRestore();
				close();
			} else if (screen == HOME) {
				save(false);
			} else if (ref == S_FORGE) {
				confirm(GameStrings.forgeTexts[3], GameStrings.forgeTexts[0], A_FORGE);
			} else {
				// Opens a sub-list; the label of the chosen row becomes its title.
				sub = ref;
				subTitle = labels[cur[0]];
				level = 1;
				cur[1] = 0;
			}
		} else if (screen == BLACK_MARKET) {
			// the equipment offers are paid options 9..13, the card offers 14..21
			GameMenu.setMenuOption((sub == 0 ? 9 : 14) + ref);
		} else if (sub == S_BUY || sub == S_BUY_EQ) {
			selRef = ref;
			// The confirmation shows the gold held and the row's price from nums; buy() rereads
			// the price when Yes is pressed.
			confirm(labels[cur[1]], GameStrings.shopMessages[2] + GameMenu.playerGold + "|" + GameStrings.shopMessages[3] + " " + nums[cur[1]], A_BUY);
		} else if (sub == S_EXCH) {
			selRef = ref;
			confirm(labels[cur[1]], GameStrings.shopMessages[8], A_EXCH);
		} else {
			selKind = sub == S_SELL ? K_CARD : K_BAG;
			selRef = ref;
			// Bag rows can always be sold; a deck item offers a sale only when sellable, otherwise
			// just details.
			commands(selKind == K_BAG || sellable(GameMenu.deck.get(ref)) ? CMD_SELL : CMD_DETAILS);
		}
	}

	private static void paintShop(Graphics g) {
		int lh = Draw.fontHeight + Draw.lineGap;
		int px = 4, py = 4, pw = Screen.width - 8, ph = Screen.height - 22;
		panel(g, px, py, pw, ph);
		int y = py + 6;
		if (screen == BLACK_MARKET) {
			owner.drawShadowedText(g, GameStrings.commonButtons[3], px + 6, y, Graphics.TOP | Graphics.LEFT);
		} else {
			// The black market shows its caption; the other screens draw the owner's head bar with
			// a style chosen per screen.
			owner.drawHeadBar(g, (byte) 0, y + 20, (byte) (screen == PROPS_SHOP ? 1 : (screen == WEAPON_SHOP ? 2 : 6)));
		}
		g.setClip(0, 0, Screen.width, Screen.height);
		text(g, GameStrings.messages[1] + " " + GameMenu.playerGold, px + pw - 6, y + 3, Graphics.TOP | Graphics.RIGHT, YELLOW);
		y += 26;
		if (level == 1) {
			String title = subTitle;
			// The exchange title also shows how many coupons the deck holds.
			if (screen == PROPS_SHOP && sub == S_EXCH) {
				title = title + "  " + itemName(COUPON) + " x" + coupons();
			}
			text(g, title, px + 6, y, Graphics.TOP | Graphics.LEFT, YELLOW);
			y += lh;
		}
		buildList();
		drawList(g, labels, count, cur[level], true, px + 6, y, pw - 12, (py + ph - 6 - y) / rowHeight(), true);
	}

	private static void paintPause(Graphics g) {
		int h = Draw.fontHeight + 12;
		int y = (Screen.height - h) / 2;
		panel(g, 12, y, Screen.width - 24, h);
		owner.drawShadowedText(g, regionName(), Screen.width / 2, y + 6, Graphics.TOP | Graphics.HCENTER);
	}

	// ---------------------------------------------------------------- lists

	/** Fills labels/nums/refs/icons for the list the current screen shows. */
	private static void buildList() {
		count = 0;
		iconKind = I_NONE;
		// In the props tab this is the synthesis target list: every worn piece, then every filled
		// usable bag row, with refs 0-4 and 5 and on.
		if (screen == MENU && tab == T_PROPS) {
			iconKind = I_ROW;
			for (int r = 0; r < 5; r++) {
				if (GameMenu.equipSlots[r][0] != -1) {
					add(GameStrings.equipNames[GameMenu.equipSlots[r][0]], -1, r, r);
				}
			}
			for (int i = 0; i < usableBagRows(); i++) {
				if (GameMenu.bagSlots[i][0] != -1) {
					add(GameStrings.equipNames[GameMenu.bagSlots[i][0]], -1, 5 + i, 5 + i);
				}
			}
		} else if (screen == MENU) {
			addAll(GameStrings.systemMenu);
		} else if (level == 0) {
			if (screen == BLACK_MARKET) {
				addAll(GameStrings.services);
			} else if (screen == HOME) {
				addAll(GameStrings.homeCommands);
			} else if (screen == PROPS_SHOP) {
				// The props merchant lists buy, sell and exchange, in merchantCommands order.
				for (int k = S_BUY; k <= S_EXCH; k++) {
					add(GameStrings.merchantCommands[k], -1, k, 0);
				}
			} else {
				add(GameStrings.shopTypes[0], -1, S_BUY_EQ, 0);
				add(GameStrings.shopTypes[1], -1, S_SELL_EQ, 0);
				add(GameStrings.merchantCommands[S_FORGE], -1, S_FORGE, 0);
			}
		} else if (screen == BLACK_MARKET && sub == 0) {
			iconKind = I_EQUIP;
			for (int k = 0; k < GameStrings.marketEquipment.length; k++) {
				add(GameStrings.equipNames[GameStrings.marketEquipment[k]], -1, k, GameStrings.marketEquipment[k]);
			}
		} else if (screen == BLACK_MARKET) {
			iconKind = I_ITEM;
			for (int k = 0; k < GameStrings.exchangeItems.length; k++) {
				add(itemName(GameStrings.exchangeItems[k]), -1, k, GameStrings.exchangeItems[k]);
			}
		} else if (sub == S_BUY_EQ) {
			iconKind = I_EQUIP;
			// The step of 3 keeps to tier 0 pieces, matching tierColor's id % 3; equipStats holds
			// 9 values per equipment.
			for (int id = 0; id < Screen.equipStats.length / 9; id += 3) {
				add(GameStrings.equipNames[id], equipPrice(id), id, id);
			}
		} else if (sub == S_BUY || sub == S_EXCH) {
			iconKind = I_ITEM;
			byte[] stock = sub == S_BUY ? GameStrings.propsShopItems : GameStrings.exchangeItems;
			for (int k = 0; k < stock.length; k++) {
				add(itemName(stock[k]), sub == S_BUY ? price(stock[k]) : COUPON_COST, stock[k], stock[k]);
			}
		} else if (sub == S_SELL) {
			iconKind = I_SLOT;
			for (int s = 0; s < GameMenu.deck.size(); s++) {
				int id = GameMenu.deck.get(s);
				if (id != -1) {
					// Unsellable items are listed with no price and, in updateShop, open details
					// instead of the sale.
					add(itemName(id) + " x" + GameMenu.deck.cardCount(s), sellable(id) ? price(id) / 2 : -1, s, s);
				}
			}
		} else {
			iconKind = I_ROW;
			for (int i = 0; i < usableBagRows(); i++) {
				int id = GameMenu.bagSlots[i][0];
				if (id != -1) {
					add(GameStrings.equipNames[id], equipPrice(id) / 2, i, 5 + i);
				}
			}
		}
		// Pulls the cursor back when the list has shrunk, for example after selling the last row.
		if (cur[level] >= count) {
			cur[level] = count > 0 ? count - 1 : 0;
		}
	}

	private static void add(String label, int num, int ref, int icon) {
		labels[count] = label;
		nums[count] = num;
		refs[count] = ref;
		icons[count] = icon;
		count++;
	}

	private static void addAll(String[] items) {
		for (int i = 0; i < items.length; i++) {
			add(items[i], -1, i, 0);
		}
	}

	/**
	 * Draws rows of items with the cursor row highlighted, keeping the cursor in view. With rich
	 * set, the built list's icons and right-hand numbers are drawn too.
	 */
	private static void drawList(Graphics g, String[] items, int n, int cursor, boolean active, int x, int y, int w, int rows, boolean rich) {
		int rh = rowHeight();
		rows = rows < 1 ? 1 : rows;
		// Scrolls only as far as needed to keep the cursor on the last visible row. Example: 5
		// rows and cursor 7 show rows 3 to 7.
		int top = cursor < rows ? 0 : cursor - rows + 1;
		// With more rows than fit, 9 pixels are kept on the right for the scroll bar.
		int textW = n > rows ? w - 9 : w;
		for (int i = top; i < n && i < top + rows; i++) {
			int ry = y + (i - top) * rh;
			g.setClip(0, 0, Screen.width, Screen.height);
			if (active && i == cursor) {
				g.setColor(SELECT);
				g.fillRect(x, ry, textW, rh);
			}
			int tx = x + 3;
			int ty = ry + (rh - Draw.fontHeight) / 2;
			// The icon is drawn by iconKind, so the rows must come from the last buildList call;
			// the popup list passes rich false to skip icons and numbers.
			if (rich && iconKind != I_NONE) {
				drawIcon(g, x + 2 + 8, ry + rh / 2, icons[i]);
				tx += 20;
			}
			text(g, items[i], tx, ty, Graphics.TOP | Graphics.LEFT, WHITE);
			if (rich && nums[i] >= 0) {
				text(g, String.valueOf(nums[i]), x + textW - 3, ty, Graphics.TOP | Graphics.RIGHT, YELLOW);
			}
		}
		if (n > rows) {
			GameMenu.drawBar(g, x + w - 7, y, 7, rows * rh, rows, n, top);
		}
		g.setClip(0, 0, Screen.width, Screen.height);
	}

	private static void drawIcon(Graphics g, int cx, int cy, int icon) {
		if (iconKind == I_ITEM) {
			GameMenu.drawItemIcon(g, cx - 8, cy - 8, icon);
		} else if (iconKind == I_SLOT) {
			GameMenu.drawDeckSlot(g, cx, cy, icon);
		} else if (iconKind == I_EQUIP) {
			GameMenu.drawEquipIcon(g, cx, cy, icon);
		} else {
			// Row icons read refs below 5 as worn slots and the rest as bag rows.
			GameMenu.drawEquipWithSockets(g, cx, cy, icon < 5 ? GameMenu.equipSlots[icon] : GameMenu.bagSlots[icon - 5]);
		}
		g.setClip(0, 0, Screen.width, Screen.height);
	}

	private static int moveList(int c, int n) {
		if (n <= 0) {
			return 0;
		}
		// An out-of-range cursor is first pulled to the last row; up and down then wrap at both
		// ends.
		c = c >= n ? n - 1 : c;
		if (tapped(UP)) {
			c = c == 0 ? n - 1 : c - 1;
		} else if (tapped(DOWN)) {
			c = c == n - 1 ? 0 : c + 1;
		}
		return c;
	}

	/** Moves a cursor over a grid of n cells; up from the top row gives a negative cell. */
	private static int grid(int c, int cols, int n) {
		// Left and right never leave the row, and down moves only onto an existing cell, but up
		// always subtracts cols. Example: cols 6, n 10: cell 8 down stays 8, cell 2 up gives -4.
		// With n 0 the clamp already gives -1.
		c = c >= n ? n - 1 : c;
		if (tapped(LEFT)) {
			if (c % cols > 0) {
				c--;
			}
		} else if (tapped(RIGHT)) {
			if (c % cols < cols - 1 && c + 1 < n) {
				c++;
			}
		} else if (tapped(UP)) {
			c -= cols;
		} else if (tapped(DOWN) && c + cols < n) {
			c += cols;
		}
		return c;
	}

	// ---------------------------------------------------------------- painting helpers

	private static void paintPopup(Graphics g) {
		int lh = Draw.fontHeight + Draw.lineGap;
		int titleH = popTitle == null ? 0 : lh + 4;
		// A confirmation adds one row for its buttons, a list one row per item plus a 4-pixel gap.
		int extra = popKind == P_CONFIRM ? lh + 8 : (popKind == P_LIST ? popItems.length * rowHeight() + 4 : 0);
		// Shows the lines left from popTop, limited by the room popupLines allows.
		int shown = Math.min(popLines.length - popTop, popupLines(popKind == P_CONFIRM ? 1 : 0));
		int bw = Screen.width - 24, bx = 12;
		int bh = 12 + titleH + shown * lh + extra;
		// The box is centred on the screen above the bottom 16 pixels.
		int by = (Screen.height - 16 - bh) / 2;
		panel(g, bx, by, bw, bh);
		int y = by + 6;
		if (popTitle != null) {
			owner.drawShadowedText(g, popTitle, Screen.width / 2, y, Graphics.TOP | Graphics.HCENTER);
			g.setClip(0, 0, Screen.width, Screen.height);
			y += titleH;
		}
		for (int i = 0; i < shown; i++) {
			text(g, popLines[popTop + i], Screen.width / 2, y, Graphics.TOP | Graphics.HCENTER, WHITE);
			y += lh;
		}
		// Arrows mark text hidden above and below the visible lines.
		if (popTop > 0) {
			arrow(g, bx + bw - 10, by + titleH + 8, 0, YELLOW);
		}
		if (popTop + shown < popLines.length) {
			arrow(g, bx + bw - 10, y - 6, 2, YELLOW);
		}
		if (popKind == P_CONFIRM) {
			y += 4;
			for (int i = 0; i < 2; i++) {
				// Each button is centred in its half of the box; the selected one gets a highlight
				// and yellow text.
				int x = bx + bw / 4 + i * bw / 2;
				if (i == popCur) {
					g.setColor(SELECT);
					g.fillRect(x - bw / 4 + 8, y, bw / 2 - 16, lh);
				}
				text(g, GameStrings.commonButtons[4 + i], x, y + Draw.lineGap / 2, Graphics.TOP | Graphics.HCENTER, i == popCur ? YELLOW : WHITE);
			}
		} else if (popKind == P_LIST) {
			drawList(g, popItems, popItems.length, popCur, true, bx + 8, y, bw - 16, popItems.length, false);
		} else if (popKind == P_WAIT) {
			owner.drawLoadingIcon(g);
			g.setClip(0, 0, Screen.width, Screen.height);
		}
	}

	/** How many text lines a popup can show; buttons take one more row. */
	private static int popupLines(int buttonRows) {
		int lh = Draw.fontHeight + Draw.lineGap;
		int items = popKind == P_LIST ? popItems.length : buttonRows;
		// Screen height less 60, the title and the button or list rows, in whole lines. Example:
		// height 320, line height 20, no title, one button row: (320 - 60 - 20) / 20 = 12 lines.
		return (Screen.height - 60 - (popTitle == null ? 0 : lh + 4) - items * lh) / lh;
	}

	private static void paintPage(Graphics g) {
		int lh = Draw.fontHeight + Draw.lineGap;
		int ph = Screen.height - 22;
		panel(g, 4, 4, Screen.width - 8, ph);
		owner.drawShadowedText(g, pageTitle, Screen.width / 2, 10, Graphics.TOP | Graphics.HCENTER);
		// The page text sits on a light ground below the title line, down to the panel's bottom.
		textBackground(g, 8, 14 + lh, Screen.width - 16, ph - 14 - lh);
		GameMenu.drawTextPage(g, 8, 14 + lh, Screen.width - 16, ph - 14 - lh);
		g.setClip(0, 0, Screen.width, Screen.height);
	}

	/** A title line and as many wrapped body lines as fit between y and the page area's bottom. */
	private static void paintInfo(Graphics g, int y, String title, int color, String body) {
		int lh = Draw.fontHeight + Draw.lineGap;
		g.setColor(GREY);
		g.drawLine(ax, y, ax + aw, y);
		text(g, title, ax, y + 3, Graphics.TOP | Graphics.LEFT, color);
		if (body == null) {
			return;
		}
		if (!body.equals(infoSrc)) {
			infoSrc = body;
			infoLines = wrap(body, aw);
		}
		int bottom = Screen.height - 24;
		// A body line is drawn only if it ends above the screen's bottom 24 pixels; later lines
		// are cut, not scrolled.
		for (int i = 0; i < infoLines.length && y + 3 + (i + 2) * lh <= bottom; i++) {
			text(g, infoLines[i], ax, y + 3 + (i + 1) * lh, Graphics.TOP | Graphics.LEFT, WHITE);
		}
	}

	private static void panel(Graphics g, int x, int y, int w, int h) {
		owner.drawFramedPanel(g, x, y, w, h);
		g.setClip(0, 0, Screen.width, Screen.height);
	}

	/** drawTextPage writes in dark brown, so it gets the light ground the title menu uses. */
	private static void textBackground(Graphics g, int x, int y, int w, int h) {
		g.setColor(168, 136, 64);
		g.fillRect(x, y, w, h);
	}

	private static void cell(Graphics g, int x, int y, int color, boolean selected) {
		g.setClip(0, 0, Screen.width, Screen.height);
		g.setColor(color);
		// Fills the cell less a 1-pixel border; a selected cell gets a two-pixel yellow frame.
		g.fillRect(x + 1, y + 1, GRID - 2, GRID - 2);
		if (selected) {
			g.setColor(YELLOW);
			g.drawRect(x, y, GRID - 1, GRID - 1);
			g.drawRect(x + 1, y + 1, GRID - 3, GRID - 3);
		}
	}

	/** A small triangle: dir -1 left, 1 right, 0 up, 2 down. */
	private static void arrow(Graphics g, int x, int y, int dir, int color) {
		g.setClip(0, 0, Screen.width, Screen.height);
		g.setColor(color);
		// The point sits 3 pixels from (x, y) in the arrow's direction, with the base 3 pixels
		// behind it.
		if (dir == -1 || dir == 1) {
			g.fillTriangle(x + 3 * dir, y, x - 3 * dir, y - 4, x - 3 * dir, y + 4);
		} else {
			int d = dir == 0 ? -1 : 1;
			g.fillTriangle(x, y + 3 * d, x - 4, y - 3 * d, x + 4, y - 3 * d);
		}
	}

	private static void text(Graphics g, String s, int x, int y, int anchor, int color) {
		// Resets the clip first, since the icon and panel calls it follows may leave a smaller
		// clip.
		g.setClip(0, 0, Screen.width, Screen.height);
		g.setColor(color);
		g.drawString(s, x, y, anchor);
	}

	private static int rowHeight() {
		int lh = Draw.fontHeight + Draw.lineGap;
		// Rows are at least 20 pixels high, so 16-pixel icons fit when the font is small.
		return lh < 20 ? 20 : lh;
	}

	// ---------------------------------------------------------------- game data helpers

	private static boolean tapped(int mask) {
		return GameCanvasBase.isTapped(mask);
	}

	/** Any key of the keypad mask (directions, 0-9, * and #, soft keys, fire). */
	private static boolean anyKey() {
		return GameCanvasBase.isTapped(0x1FFFFF);
	}

	private static int stagedTotal() {
		return staged[0] + staged[1] + staged[2] + staged[3];
	}

	private static void clearStaged() {
		staged[0] = staged[1] = staged[2] = staged[3] = 0;
	}

	/** A skill cell is open when every prerequisite cell's skill has at least level 1. */
	private static boolean skillOpen(int cell) {
		// skillSequence lists the prerequisite grid cells of a cell; each is mapped to its skill
		// through skillSlotIndex.
		byte[] before = GameStrings.skillSequence[cell];
		for (int i = 0; i < before.length; i++) {
			if (GameStrings.skillLevels[GameStrings.skillSlotIndex[before[i]]] < 1) {
				return false;
			}
		}
		return true;
	}

	private static int usableBagRows() {
		// The bag rows the player may use: the unlocked row count, capped at the rows that exist.
		return Math.min(GameStrings.equipBagRows, GameMenu.bagSlots.length);
	}

	private static int freeBagRow() {
		for (int i = 0; i < usableBagRows(); i++) {
			if (GameMenu.bagSlots[i][0] == -1) {
				return i;
			}
		}
		return -1;
	}

	private static void clearRow(int[] row) {
		// Empties the equipment id and its three sockets in place.
		row[0] = row[1] = row[2] = row[3] = -1;
	}

	private static int coupons() {
		// Sums the coupons over every usable slot, since they may sit in several stacks.
		int n = 0;
		for (int s = 0; s < GameMenu.deck.size(); s++) {
			if (GameMenu.deck.get(s) == COUPON) {
				n += GameMenu.deck.cardCount(s);
			}
		}
		return n;
	}

	private static String regionName() {
		int mapId = GameEngine.mapId;
		// An unknown map id gives an empty name rather than an error.
		return mapId >= 0 && mapId < GameStrings.regionNames.length ? GameStrings.regionNames[mapId] : "";
	}

	private static String itemName(int id) {
		// itemNames holds two entries per item: the name, then the description.
		return GameStrings.itemNames[id * 2];
	}

	/** The description, the amount held when slot is a deck slot, and the effect value. */
	private static String itemText(int id, int slot) {
		int cat = Screen.cardType(id);
		int value = Screen.gemStats[id * 3 + 1];
		StringBuffer b = new StringBuffer(GameStrings.itemNames[id * 2 + 1]);
		b.append('|').append(GameStrings.itemLabels[0]).append(' ').append(GameMenu.deck.cardCount(slot));
		// Categories 0 and 1 have their own effect labels; 2 to 12 use the synthesis label; the
		// rest show no effect value.
		if (cat <= 12) {
			b.append('|').append(cat == 0 ? GameStrings.itemLabels[2] : (cat == 1 ? GameStrings.itemLabels[3] : GameStrings.synthesisMessages[1])).append(" +").append(value);
		}
		return b.toString();
	}

	/** Non-zero stats of equipStats columns 1-7, then one mark per socket with its card. */
	private static String equipText(int[] row) {
		String[] names = {GameStrings.attributeLabels[0], GameStrings.attributeLabels[1], GameStrings.attributeLabels[7], GameStrings.attributeLabels[3], GameStrings.attributeLabels[4],
				GameStrings.itemLabels[1], GameStrings.skillTexts[2]};
		StringBuffer b = new StringBuffer();
		int base = row[0] * 9;
		// Only non-zero stats are listed; columns 4 and 5 are percentages.
		for (int k = 1; k <= 7; k++) {
			int v = Screen.equipStats[base + k];
			if (v != 0) {
				b.append(names[k - 1]).append(" +").append(v).append(k == 4 || k == 5 ? "%" : "").append('|');
			}
		}
		// Then up to three sockets: the card's name, or a blank in brackets for an empty socket.
		for (int j = 1; j <= Screen.equipStats[base + 8] && j < 4; j++) {
			b.append('[').append(row[j] >= 0 ? itemName(row[j]) : " ").append("] ");
		}
		return b.toString();
	}

	private static int tierColor(int id) {
		// The tier is id % 3: 0 white, 1 blue, 2 purple.
		return id % 3 == 0 ? WHITE : (id % 3 == 1 ? 0x54A6 : 0xFF00FF);
	}

	private static int price(int id) {
		// gemStats holds three values per item; column 2 is the price.
		return Screen.gemStats[id * 3 + 2];
	}

	private static boolean sellable(int id) {
		return id >= 0 && Screen.cardType(id) <= 12;
	}

	private static int equipPrice(int id) {
		return Screen.equipPrices[id];
	}
}
