/**
 * Holds only static data for the game: Vietnamese display strings, the names of animation and
 * sound files, and numeric id and value tables for shops, forging and skills, plus five non-final
 * fields that hold state which changes at run time. There are no methods, so other code reads or
 * writes every member directly, and an entry's meaning rests entirely on its position in its
 * array. Several tables line up by index, most plainly the 22 skills spread over
 * skillDescriptions, skillValues, skillFlags, skillLevels and skillSlotMap. Inserting, removing or
 * reordering an element therefore shifts every later index and has to be mirrored in each linked
 * table. The final modifier on the arrays fixes only the reference, so element contents can still
 * be overwritten at run time.
 */
public final class GameText extends Screen {
   /**
    * One of the five non-final fields. It starts at 2, and being static it has a single copy, so a
    * change made anywhere is seen by every reader at once. As a byte it spans -128 to 127.
    * Assigning an int to it needs a cast that keeps only the low eight bits, so (byte) 130 stores
    * -126 and (byte) 256 stores 0, with no error raised.
    */
   public static byte equipBagRows = 2;
   /**
    * Static and not final, shared in the same way as equipBagRows.
    */
   public static byte propsBagSize = 4;
   /**
    * Seven labels, addressed only by position. Entry 3 is the same literal as systemMenu[3], but
    * the two are separate array slots, so editing one label leaves the other as it was. As with
    * every final array in this class, final stops the field from pointing at another array, yet
    * any code can still write startMenuLabels[0] = "x". That change is then seen by all later
    * readers, because the array object is shared rather than copied.
    */
   public static final String[] startMenuLabels = new String[]{"M\u1edbi b\u1eaft \u0111\u1ea7u",
         "\u0110\u1ec3 ti\u1ebfp t\u1ee5c tr\u00f2 ch\u01a1i", "Ca\u0300i \u0111\u0103\u0323t",
         "Tr\u01a1\u0323 gi\u00fap", "Gi\u1edbi thi\u1ec7u", "Trong s\u1ed1 tr\u00f2 ch\u01a1i",
         "Th\u00fa v\u1ecb h\u01a1n"};
   /**
    * Four entries: 0 and 2 end with a question mark, while 1 and 3 do not. Any caller that picks
    * an entry by number gets one kind or the other, so swapping two entries swaps which kind of
    * text appears at that point. Keep each index where its caller expects it.
    */
   public static final String[] confirmDialogTexts = new String[]{"B\u1eadt \u00e2m thanh ?", "Kh\u00f4ng c\u00f3 l\u01b0u tr\u1eef game",
         "B\u1ea1n b\u1eaft \u0111\u1ea7u tr\u00f2 ch\u01a1i v\u1edbi t\u00ean n\u00e0y?",
         "Xin vui l\u00f2ng nh\u1eadp t\u00ean"};
   /**
    * Seven entries, the same count as startMenuLabels, though nothing in the code ties the two
    * together. Entry 2 is the same literal as equipCommands[0], and entry 3 is the same literal as
    * combatLabels[8]. Because equal compile-time string literals are interned by Java, those pairs
    * are even the same String object until someone overwrites a slot. Code should therefore
    * compare labels with equals() rather than ==.
    */
   public static final String[] mainMenuTabs = new String[]{"T\u00ecnh tr\u1ea1ng", "Ch\u1ed1ng", "Thi\u1ebft b\u1ecb", "K\u1ef9 n\u0103ng",
         "B\u1ea3n \u0111\u1ed3", "Nhi\u1ec7m v\u1ee5", "H\u1ec7 th\u1ed1ng"};
   /**
    * Ten entries. Entry 8 repeats mainMenuTabs[3]. Entries 6 and 7 are short forms that contain a
    * period. The first three entries are the only ones longer than one word here apart from entry
    * 9. Since display code reaches each label by its number, appending at the end keeps existing
    * indices stable, while inserting in the middle moves every later label.
    */
   public static final String[] combatLabels = new String[]{"T\u1ea5n c\u00f4ng", "Ph\u00f2ng Thu\u0309", "Ne\u0301 Tr\u00e1nh", "Ne\u0301",
         "\u0110\u00e1nh gi\u00e1", "L\u1ef1c", "S.ma\u0323nh", "Ch.xa\u0301c", "K\u1ef9 n\u0103ng",
         "C\u00f2n l\u1ea1i"};
   /**
    * Five entries. Entry 3 is the same literal as startMenuLabels[3], and entry 4 is the last
    * item. Any index range a caller builds over this table, such as 0 to length - 1, follows the
    * array's length. So adding an item changes that range automatically, but an index hard-coded
    * elsewhere does not.
    */
   public static final String[] systemMenu = new String[]{"Crack game", "Mua l\u01b0u tr\u1eef", "C\u00e0i \u0111\u1eb7t \u00e2m",
         "Tr\u01a1\u0323 gi\u00fap", "Quay l\u1ea1i menu"};
   /**
    * Four entries: 0 and 1 end with a question mark, while 2 and 3 are plain statements. Like the
    * other string tables, the order is the contract between this data and whatever code chooses an
    * index.
    */
   public static final String[] systemMessages = new String[]{"\u0110\u00f4\u0300ng y\u0301 tr\u1edf l\u1ea1i menu ch\u00ednh?",
         "X\u00e1c \u0111\u1ecbnh c\u00f4\u0323ng \u0111i\u1ec3m?",
         "L\u01b0u tr\u1eef, xin vui l\u00f2ng ch\u1edd \u0111\u1ee3i", "Store ho\u00e0n th\u00e0nh"};
   /**
    * Three labels, every one of which also appears in another table. Entry 0 equals
    * sellDialogTexts[7], entry 1 equals upgradeMenuLabels[2], and entry 2 equals cardCommands[1]
    * and equipCommands[3]. Each copy is its own array slot, so changing the wording in one table
    * does not carry over to the others.
    */
   public static final String[] keyActionLabels = new String[]{"S\u1eed d\u1ee5ng", "Ph\u00edm t\u1eaft", "Hu\u1ef7"};
   /**
    * Two entries. The second is the same literal as keyActionLabels[2] and equipCommands[3], so
    * that word appears at the last position of three different command lists.
    */
   public static final String[] cardCommands = new String[]{"T\u1ed5ng h\u1ee3p", "Hu\u1ef7"};
   /**
    * Two entries, ending respectively with the characters * and #. Those are the two non-digit
    * keys of a standard phone keypad, and the same prefix word is used in keyPresetLabels. Entry 0
    * carries * and entry 1 carries #, so the order matters to any code that maps a key to its
    * label.
    */
   public static final String[] starKeyLabels = new String[]{"Phi\u0301m*", "Phi\u0301m#"};
   /**
    * Six entries. Entry 4 ends with a question mark. Entry 5 is split by a | character into two
    * parts and includes the number 1000 in its first part. Code that shows entry 5 has to treat |
    * the same way as the other tables in this class that embed it.
    */
   public static final String[] statusLabels = new String[]{"Hi\u1ec7n t\u1ea1i", "M\u00e1u", "Ph\u1ee5c h\u1ed3i", "Ma thu\u1eadt",
         "N\u00f3?",
         "C\u1ea7n ph\u1ea3i chi ti\u00eau 1000 v\u00e0ng|X\u00e1c \u0111\u1ecbnh t\u1ed5ng h\u1ee3p c\u1ee7a?"};
   /**
    * Five entries. Entry 1 ends with a colon, so it reads as a prefix that other text is appended
    * to when shown. The last entry's wording is shared with two other tables.
    */
   public static final String[] craftMessages = new String[]{"H\u00e3y ch\u1ecdn thi\u1ebft b\u1ecb t\u1ed5ng h\u1ee3p", "Hi\u1ec7u qu\u1ea3:",
         "Kh\u00f4ng c\u00f3 l\u1ed7 \u0111\u00ea\u0309 nh\u00fang thi\u1ebft b\u1ecb",
         "T\u1ed5ng h\u1ee3p th\u00e0nh c\u00f4ng", "Ti\u1ec1n kh\u00f4ng \u0111\u1ee7"};
   /**
    * Four command labels, each of which appears elsewhere: entry 0 in mainMenuTabs[2], entry 1 in
    * infoLabelOnly[0], entry 2 in classifyLabel[0], and entry 3 in cardCommands[1]. The
    * one-element tables that follow are therefore the same words as single entries of this list.
    * That lets a caller show a reduced menu without taking a subrange of this array.
    */
   public static final String[] equipCommands = new String[]{"Thi\u1ebft b\u1ecb", "Th\u00f4ng tin", "Ph\u00e2n lo\u1ea1i", "Hu\u1ef7"};
   /**
    * A one-element array rather than a bare String, so its length is 1 and any loop over it yields
    * exactly one label, the same literal as equipCommands[2].
    */
   public static final String[] classifyLabel = new String[]{"Ph\u00e2n lo\u1ea1i"};
   /**
    * A one-element array whose single literal appears in five tables in total: here,
    * equipCommands[1], equippedCommands[0], upgradeMenuLabels[1] and sellInfoLabels[1]. Renaming
    * that label means editing all five slots.
    */
   public static final String[] infoLabelOnly = new String[]{"Th\u00f4ng tin"};
   /**
    * Two labels. Entry 0 is the shared literal listed above. The array's length of 2 bounds any
    * cursor a caller moves across it, so valid selections are 0 and 1.
    */
   public static final String[] equippedCommands = new String[]{"Th\u00f4ng tin", "D\u1ee1 b\u1ecf"};
   /**
    * Two entries. The second ends with a question mark and the first does not.
    */
   public static final String[] discardConfirmTexts = new String[]{"To\u00e0n b\u1ed9 d\u1ee5ng c\u1ee5",
         "\u0110\u00f4\u0300ng y\u0301 lo\u1ea1i b\u1ecf?"};
   /**
    * Three labels. Entries 1 and 2 are the same literals as infoLabelOnly[0] and
    * keyActionLabels[1].
    */
   public static final String[] upgradeMenuLabels = new String[]{"N\u00e2ng c\u1ea5p", "Th\u00f4ng tin", "Ph\u00edm t\u1eaft"};
   /**
    * Four entries sharing one prefix word and ending in 1, 3, 7 and 9, the four corner digits of a
    * standard 3 by 3 phone keypad. The array order is 1, 3, 7, 9, so index 2 names key 7, not key
    * 3.
    */
   public static final String[] keyPresetLabels = new String[]{"Phi\u0301m1", "Phi\u0301m3", "Phi\u0301m7", "Phi\u0301m9"};
   /**
    * Five entries. Entry 3 ends with a question mark. Entries 0 and 4 are long sentences, and
    * entry 4 contains a comma with no following space. Text that does not fit on screen has to be
    * wrapped by whatever draws it, since none of these entries carries a | break marker.
    */
   public static final String[] skillUpgradeMessages = new String[]{"Xin vui l\u00f2ng \u0111\u1eb7t h\u00e0ng b\u1eb1ng c\u00e1ch n\u00e2ng c\u1ea5p c\u00e1c c\u00e2y k\u1ef9 n\u0103ng v\u00e0 cho c\u00e1c n\u1ec1n \u0111\u1ecf m\u00e0 kh\u00f4ng th\u1ec3 n\u00e2ng c\u1ea5p v\u00e0 s\u1eed d\u1ee5ng, b\u1ea1n c\u1ea7n ph\u1ea3i n\u00e2ng c\u1ea5p k\u1ef9 n\u0103ng c\u1ee7a m\u00ecnh",
         "Kh\u00f4ng \u0111\u1ee7 \u0111i\u1ec3m k\u1ef9 n\u0103ng",
         "M\u1ee9c \u0111\u1ed9 k\u1ef9 n\u0103ng \u0111\u01b0\u1ee3c \u0111\u1ee7",
         "X\u00e1c \u0111\u1ecbnh n\u00e2ng c\u1ea5p?",
         "\u00cdt nh\u1ea5t l\u00e0 t\u1eadp h\u1ee3p c\u00e1c k\u1ef9 n\u0103ng cho ph\u00edm t\u1eaft v\u00e0 s\u1eed d\u1ee5ng,H\u00e3y n\u00e2ng c\u1ea5p c\u00e1c k\u1ef9 n\u0103ng"};
   /**
    * Six entries. Entry 2 is the same literal as sellDialogTexts[1].
    */
   public static final String[] tradeLabels = new String[]{"Nh\u00e2\u0323n", "V\u00e0ng",
         "\u0110\u1ea7y \u0111\u1ee7 \u0111\u1ea1o c\u1ee5", "\u0110\u1ea7y trang b\u1ecb",
         "K\u1ef9 n\u0103ng ph\u1ee5c h\u1ed3i", "S\u1ed1 ti\u1ec1n kh\u00f4ng"};
   /**
    * Five entries. Entries 0 and 2 are reused, in that order, as shopBuyLabels, while the rest
    * appear only here.
    */
   public static final String[] shopMenuLabels = new String[]{"Mua Props", "B\u00e1n \u0111\u1ea1o c\u1ee5", "B\u00e1n thi\u1ebft b\u1ecb",
         "Ch\u1ee9ng giao \u0111i\u1ec3m", "Thi\u1ebft b\u1ecb gi\u1ea3 m\u1ea1o"};
   /**
    * Holds the same two literals as shopMenuLabels[0] and shopMenuLabels[2]. Index 1 here
    * therefore shows the text that sits at index 2 there, so code that moves between the two menus
    * must translate the index rather than reuse it. For example, a selection of 1 in this list
    * matches 2 in the longer one.
    */
   public static final String[] shopBuyLabels = new String[]{"Mua Props", "B\u00e1n thi\u1ebft b\u1ecb"};
   /**
    * Entry 0 is the same text as craftMessages[4] and forgeTexts[4]. Each is a separate
    * literal, so editing one leaves the others as they were.
    */
   public static final String[] sellDialogTexts = new String[]{"Ti\u1ec1n kh\u00f4ng \u0111\u1ee7",
         "\u0110\u1ea7y \u0111\u1ee7 \u0111\u1ea1o c\u1ee5", "Ti\u1ec1n:", "T\u1ed5ng gi\u00e1:",
         "Gi\u00e1 b\u00e1n:", "|\u0110\u00f4\u0300ng y\u0301 ba\u0301n?",
         "\u0110i\u1ec3m phi\u1ebfu kh\u00f4ng \u0111\u1ee7", "S\u1eed d\u1ee5ng",
         "Phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m trao \u0111\u1ed5i?", "Props tr\u1ecdn g\u00f3i"};
   /**
    * Two labels. Entry 1 is the shared literal also found in infoLabelOnly.
    */
   public static final String[] sellInfoLabels = new String[]{"Ba\u0301n", "Th\u00f4ng tin"};
   /**
    * Two entries, each two words long.
    */
   public static final String[] careLabels = new String[]{"Ch\u0103m s\u00f3c", "L\u01b0u Ti\u1ebfn \u0111\u1ed9"};
   /**
    * Six entries. Entry 0 is split by two | characters into three parts, and entry 2 by one | into
    * two parts. Entry 0's parts contain the numbers 108 and 30.000, and the same 30.000 appears in
    * achievementMessages[3]. Entry 1 ends with three dots. Because the wording of entry 4 is
    * duplicated in two other tables, a message shown from this table by index 4 matches those only
    * as long as all three literals stay equal.
    */
   public static final String[] forgeTexts = new String[]{"Tr\u00f2 ch\u01a1i n\u00e0y l\u00e0 m\u1ed9t t\u1ed5ng s\u1ed1 c\u1ee7a 108 lo\u1ea1i thi\u1ebft b\u1ecb, t\u1ea5t c\u1ea3 c\u00e1c thi\u1ebft b\u1ecb, kh\u00f4ng c\u00f3 gi\u1edbi h\u1ea1n c\u1ea5p \u0111\u1ed9, m\u1ed9t ng\u01b0\u1eddi c\u0169ng c\u00f3 th\u1ec3 trang b\u1ecb c\u00e1c lo\u1ea1i v\u0169 kh\u00ed m\u1ea1nh nh\u1ea5t.(Gi\u1ea3 m\u1ea1o g\u00f3i thi\u1ebft b\u1ecb tr\u01b0\u1edbc khi r\u1eddi kh\u1ecfi, n\u1ebfu kh\u00f4ng, thi\u1ebft b\u1ecb s\u1ebd \u0111\u01b0\u1ee3c r\u00e8n ra kh\u1ecfi v\u00e0 x\u00e2y d\u1ef1ng m\u1ed9t ti\u1ebfn tr\u00ecnh tr\u00f2 ch\u01a1i \u0111\u01b0\u01a1\u0323c t\u1ef1 \u0111\u1ed9ng l\u01b0u tr\u1eef) | Gi\u1ea3 m\u1ea1o chi ph\u00ed 30.000 v\u00e0ng, \u0111\u01b0\u1ee3c  m\u1ed9t thi\u1ebft b\u1ecb t\u00edm.|B\u1ea1n c\u00f3 mu\u1ed1n m\u1ea5t m\u1ed9t c\u01a1 h\u1ed9i?",
         "Gi\u1ea3 m\u1ea1o...", "Gi\u1ea3 m\u1ea1o ho\u00e0n th\u00e0nh|truy c\u1eadp",
         "Gi\u1ea3 m\u1ea1o Gi\u1edbi thi\u1ec7u h\u1ec7 th\u1ed1ng", "Ti\u1ec1n kh\u00f4ng \u0111\u1ee7",
         "C\u00e1c g\u00f3i \u0111\u1ea7y \u0111\u1ee7, thi\u1ebft b\u1ecb gi\u1ea3m xu\u1ed1ng m\u1eb7t , ch\u1eafc ch\u1eafn l\u01b0u ti\u1ebfn b\u1ed9"};
   /**
    * One of the five non-final fields. It starts as false, the same value a boolean field gets
    * when left uninitialised, and being static it has one shared copy. Whatever code flips it
    * changes the behaviour of every later reader until it is set back.
    */
   public static boolean softkeysAsText = false;
   /**
    * Six entries. Entry 0 is OK in Latin letters. Entries 4 and 5 are a short pair of one-word
    * answers that sit at the end, so a caller showing only a two-button choice reads indices 4 and
    * 5.
    */
   public static final String[] okBackLabels = new String[]{"OK", "Quay l\u1ea1i", "Tu\u0300y cho\u0323n", "Ch\u1ee3 \u0111en", "Co\u0301",
         "Kh\u00f4ng"};
   /**
    * Forty-five entries. The texts at indices 2 and 3 are identical, as are those at 11 and 13 and
    * those at 36 and 37. The text alone therefore cannot tell which index a name came from, and
    * only the index identifies an entry. Entries 22 and 23 differ only slightly in wording.
    */
   public static final String[] mapNames = new String[]{"Yaliutecun", "Trang ch\u1ee7", "C\u1eeda h\u00e0ng", "C\u1eeda h\u00e0ng",
         "M\u1ed9t ph\u00f2ng Talei", "M\u00f4\u0323t \u0111\u1ed3ng b\u1eb1ng m\u1edbi b\u1eaft \u0111\u1ea7u",
         "Hai \u0111\u1ed3ng b\u1eb1ng m\u1edbi b\u1eaft \u0111\u1ea7u",
         "Ba \u0111\u1ed3ng b\u1eb1ng m\u1edbi b\u1eaft \u0111\u1ea7u",
         "B\u1ed1n \u0111\u1ed3ng b\u1eb1ng m\u1edbi b\u1eaft \u0111\u1ea7u",
         "N\u01b0\u1edbc g\u01b0\u01a1ng trong h\u00f4\u0300 m\u00f4\u0323t",
         "N\u01b0\u1edbc g\u01b0\u01a1ng trong h\u00f4\u0300 hai",
         "N\u01b0\u1edbc g\u01b0\u01a1ng trong h\u00f4\u0300 ba",
         "N\u01b0\u1edbc g\u01b0\u01a1ng trong h\u00f4\u0300 n\u0103m",
         "N\u01b0\u1edbc g\u01b0\u01a1ng trong h\u00f4\u0300 ba",
         "N\u01b0\u1edbc g\u01b0\u01a1ng trong h\u00f4\u0300 sa\u0301u",
         "M\u00f4\u0323t c\u00e2y s\u1ed3i r\u1eebng", "Hai c\u00e2y s\u1ed3i r\u1eebng",
         "Ba c\u00e2y s\u1ed3i r\u1eebng", "B\u00f4\u0301n c\u00e2y s\u1ed3i r\u1eebng",
         "M\u00f4\u0323t trong ma thu\u1eadt", "Hai trong ma thu\u1eadt", "Ba trong ma thu\u1eadt",
         "B\u1ed1n trong s\u1ed1 ma thu\u1eadt", "B\u00f4\u0301n trong ma thu\u1eadt",
         "S\u00e1u trong ma thu\u1eadt", "N\u0103m trong ma thu\u1eadt", "T\u00e1m trong ma thu\u1eadt",
         "Th\u00e0nh ph\u1ed1 k\u00eanh m\u00f4\u0323t", "Th\u00e0nh ph\u1ed1 k\u00eanh hai",
         "Th\u00e0nh ph\u1ed1 k\u00eanh ba", "Th\u00e0nh ph\u1ed1 k\u00eanh b\u00f4\u0301n",
         "Th\u00e0nh ph\u1ed1 k\u00eanh l\u1ed1i", "L\u1ed1i v\u00e0o th\u00e0nh ph\u1ed1",
         "L\u1ed1i v\u00e0o th\u1ee9 nh\u00e2\u0301t", "Ph\u1ea1m vi", "Cung \u0111i\u1ec7n3", "Cung \u0111i\u1ec7n",
         "Cung \u0111i\u1ec7n", "B\u00ed m\u1eadt r\u1eebng m\u00f4\u0323t", "B\u00ed m\u1eadt r\u1eebng hai",
         "B\u00ed m\u1eadt r\u1eebng ba", "N\u01b0\u1edbc g\u01b0\u01a1ng trong h\u00f4\u0300 ba\u0309y",
         "Th\u00e0nh ph\u1ed1 T\u00f4ng La Lian", "Dark Arena", "L\u1ed1i v\u00e0o th\u1ee9 hai"};
   /**
    * Fourteen short values between 10 and 73. The value 10 appears twice, at indices 0 and 5, so a
    * search for 10 that stops at the first match never reaches index 5.
    */
   public static final short[] mapChests = new short[]{10, 34, 16, 73, 12, 10, 21, 58, 30, 40, 31, 64, 36, 19};
   /**
    * One of the five non-final fields. It starts null rather than as an array, so indexing it
    * before some code assigns an array throws a NullPointerException. Its length is whatever the
    * allocating code chooses; nothing here ties it to the 14 entries of mapChests. Being static,
    * one array is shared by every reader until the field is reassigned.
    */
   public static boolean[] chestsOpened = null;
   /**
    * Arranged as pairs: each even index holds a short heading and the following odd index holds a
    * longer paragraph. Pair k therefore lives at 2k and 2k + 1, so pair 3 is at 6 and 7. Many
    * consecutive pairs are exact repeats; for example, the first three pairs are identical. The
    * final pair repeats the heading and paragraph of the earlier first arena pair. Adding a single
    * string instead of a pair would swap headings and paragraphs for every later entry. Several
    * paragraphs contain escaped double quotes, which are part of the text.
    */
   public static final String[] storyTexts = new String[]{"T\u00ecm s\u1ef1 kh\u1edfi \u0111\u1ea7u c\u1ee7a qu\u1ef7",
         "Trong nh\u1eefng tr\u01b0\u1eddng h\u1ee3p k\u1ef3 l\u1ea1, ng\u01b0\u1eddi m\u1eb9 cho con g\u00e1i c\u1ee7a ma thu\u1eadt Wang Yuchun - Sarin \u0111\u1ec3 g\u1ecdi ra ngo\u00e0i, v\u00e0 kh\u00f4ng th\u1ec3 gi\u1ea3i th\u00edch v\u00e0 c\u00e1c c\u1ea7u th\u1ee7 \u0111\u00e3 k\u00fd h\u1ee3p \u0111\u1ed3ng, l\u00e0m vi\u1ec7c c\u00f9ng nhau \u0111\u1ec3 t\u00ecm Wang ma thu\u1eadt Yuchun, Sarin cho bi\u1ebft, theo h\u01b0\u1edbng \u0111\u00f4ng nam",
         "T\u00ecm s\u1ef1 kh\u1edfi \u0111\u1ea7u c\u1ee7a qu\u1ef7",
         "Trong nh\u1eefng tr\u01b0\u1eddng h\u1ee3p k\u1ef3 l\u1ea1, ng\u01b0\u1eddi m\u1eb9 cho con g\u00e1i c\u1ee7a ma thu\u1eadt Wang Yuchun - Sarin \u0111\u1ec3 g\u1ecdi ra ngo\u00e0i, v\u00e0 kh\u00f4ng th\u1ec3 gi\u1ea3i th\u00edch v\u00e0 c\u00e1c c\u1ea7u th\u1ee7 \u0111\u00e3 k\u00fd h\u1ee3p \u0111\u1ed3ng, l\u00e0m vi\u1ec7c c\u00f9ng nhau \u0111\u1ec3 t\u00ecm Wang ma thu\u1eadt Yuchun, Sarin cho bi\u1ebft, theo h\u01b0\u1edbng \u0111\u00f4ng nam",
         "T\u00ecm s\u1ef1 kh\u1edfi \u0111\u1ea7u c\u1ee7a qu\u1ef7",
         "Trong nh\u1eefng tr\u01b0\u1eddng h\u1ee3p k\u1ef3 l\u1ea1, ng\u01b0\u1eddi m\u1eb9 cho con g\u00e1i c\u1ee7a ma thu\u1eadt Wang Yuchun - Sarin \u0111\u1ec3 g\u1ecdi ra ngo\u00e0i, v\u00e0 kh\u00f4ng th\u1ec3 gi\u1ea3i th\u00edch v\u00e0 c\u00e1c c\u1ea7u th\u1ee7 \u0111\u00e3 k\u00fd h\u1ee3p \u0111\u1ed3ng, l\u00e0m vi\u1ec7c c\u00f9ng nhau \u0111\u1ec3 t\u00ecm Wang ma thu\u1eadt Yuchun, Sarin cho bi\u1ebft, theo h\u01b0\u1edbng \u0111\u00f4ng nam",
         "Chi\u1ebfn th\u1eafng ban \u0111\u1ea7u",
         "Sarin d\u01b0\u1edbi s\u1ef1 l\u1eeba d\u1ed1i c\u1ee7a ma qu\u1ef7 \u0111\u1ec3 \u0111\u00e1nh b\u1ea1i Talei, kh\u00f4ng c\u00f3 s\u1ef1 l\u1ef1a ch\u1ecdn ch\u1ec9 c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c mang v\u1ec1 nh\u00e0 \u0103n t\u1ed1i v\u1edbi ph\u1ea7n c\u00f2n l\u1ea1i Sahlin",
         "Chi\u1ebfn th\u1eafng ban \u0111\u1ea7u",
         "Sarin d\u01b0\u1edbi s\u1ef1 l\u1eeba d\u1ed1i c\u1ee7a ma qu\u1ef7 \u0111\u1ec3 \u0111\u00e1nh b\u1ea1i Talei, kh\u00f4ng c\u00f3 s\u1ef1 l\u1ef1a ch\u1ecdn ch\u1ec9 c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c mang v\u1ec1 nh\u00e0 \u0103n t\u1ed1i v\u1edbi ph\u1ea7n c\u00f2n l\u1ea1i Sahlin",
         "B\u1eaft \u0111\u1ea7u l\u1ea1i",
         "Ng\u00e0y h\u00f4m sau, theo Sarin cho bi\u1ebft, h\u00f4m qua \u0111\u00e3 g\u1eb7p c\u00f9ng m\u1ed9t k\u1ebb th\u00f9 c\u00f3 th\u1ec3 t\u00ecm th\u1ea5y cung \u0111i\u1ec7n Talei nhi\u1ec1u ph\u00e9p thu\u1eadt c\u1ee7a Wang Yuchun chi\u1ec1u s\u00e2u v\u00e0 c\u00f3 \u0111\u01b0\u1ee3c \u0111i",
         "B\u1eaft \u0111\u1ea7u l\u1ea1i",
         "Ng\u00e0y h\u00f4m sau, theo Sarin cho bi\u1ebft, h\u00f4m qua \u0111\u00e3 g\u1eb7p c\u00f9ng m\u1ed9t k\u1ebb th\u00f9 c\u00f3 th\u1ec3 t\u00ecm th\u1ea5y cung \u0111i\u1ec7n Talei nhi\u1ec1u ph\u00e9p thu\u1eadt c\u1ee7a Wang Yuchun chi\u1ec1u s\u00e2u v\u00e0 c\u00f3 \u0111\u01b0\u1ee3c \u0111i",
         "Y\u00eau c\u1ea7u...",
         "Cung \u0111i\u1ec7n t\u00ecm ki\u1ebfm, nh\u01b0ng m\u1ed9t khi c\u00e1nh c\u1eeda \u0111\u1ebfn m\u1ed9t vi\u00ean ng\u1ecdc ma thu\u1eadt, sau \u0111\u00f3 g\u1eedi n\u00f3 cho",
         "V\u00e0o cung \u0111i\u1ec7n",
         "\u0110\u00e3 c\u00f3 \u0111\u01b0\u1ee3c nh\u1eefng vi\u00ean \u0111\u00e1 ph\u00e9p thu\u1eadt c\u1ea7n thi\u1ebft, b\u00e2y gi\u1edd c\u00f3 th\u1ec3 v\u00e0o cung \u0111i\u1ec7n!",
         "N\u1ea5m Dink",
         "Sarin \u0111\u00e3 g\u1eb7p trong cung \u0111i\u1ec7n - Dink, m\u1ed9t ng\u01b0\u1eddi n\u00e0o \u0111\u00f3 n\u00f3i n\u00f3 \u0111\u00e3 \u0111\u01b0\u1ee3c ra kh\u1ecfi h\u00ecnh d\u1ea1ng v\u00e0 bi\u1ebfn th\u00e0nh n\u1ea5m, \u0111\u00e1nh b\u1ea1i n\u00f3 th\u1eadm ch\u00ed l\u00e0 n\u00f3 c\u00f3 m\u1ed9t t\u00ednh c\u00e1ch \u0111\u00f4i, th\u1eadm ch\u00ed c\u00f3 gan \u0111\u1ec3 th\u1ef1c hi\u1ec7n theo c\u00e1c nh\u00e2n v\u1eadt ch\u00ednh...",
         "YuAhZai",
         "H\u00f4m qua, h\u1ecd g\u1eb7p nhau b\u00ean ngo\u00e0i cung \u0111i\u1ec7n \u0111\u00f3 \u0111\u01b0\u1ee3c g\u1ecdi l\u00e0 b\u00f3ng t\u1ed1i anh h\u00f9ng Talei, nh\u01b0 l\u00e0 l\u00fd do cho ph\u01b0\u01a1ng ti\u1ec7n truy\u1ec1n th\u00f4ng ng\u00e0y h\u00f4m qua d\u1eabn c\u00e1c Devil ngh\u0129 r\u1eb1ng \u00f4ng \u0111\u00e3 b\u1ecb gi\u1ebft ch\u1ebft, m\u1ed9t l\u1ea7n n\u1eefa \u0111\u00e1nh b\u1ea1i anh ta kh\u00f4ng c\u00f3 l\u1ef1a ch\u1ecdn, trong ng\u1eafn h\u1ea1n, ma qu\u1ec9 kh\u00f4ng t\u00ecm th\u1ea5y m\u1ed9t ng\u00e0y",
         "Ng\u00e0y th\u1ee9 ba c\u1ee7a cu\u1ed9c phi\u00eau l\u01b0u",
         "H\u00e0nh tr\u00ecnh t\u00ecm ng\u00e0y th\u1ee9 ba, \u0111\u01b0\u1ee3c cung c\u1ea5p m\u1ed9t h\u01b0\u1edbng d\u1eabn, kh\u00f4ng bi\u1ebft n\u1ebfu n\u00f3 l\u00e0 m\u1ed9t tr\u00f2 l\u1eeba b\u1ecbp, trong ng\u00f4i l\u00e0ng \u1edf ph\u00eda nam v\u00e0 \u0111\u01b0\u1ee3c \u0111i",
         "Qu\u00e1i chu\u0309",
         "D\u01b0\u1edbi s\u1ef1 l\u00e3nh \u0111\u1ea1o c\u1ee7a Dink, cu\u1ed1i c\u00f9ng \u0111\u1ea1t \u0111\u1ebfn g\u01b0\u01a1ng h\u1ed3 n\u01b0\u1edbc, nh\u01b0ng k\u1ebft qu\u1ea3 l\u00e0 m\u1ed9t con qu\u00e1i v\u1eadt nguy hi\u1ec3m, may m\u1eafn thay ho\u1eb7c b\u1ecb \u0111\u00e1nh b\u1ea1i, nh\u01b0ng theo ng\u00e0y s\u1ebd c\u00f3 \u0111\u01b0\u1ee3c th\u00f4ng qua, ch\u1ec9 c\u00f3 nh\u00e0 \u0111\u1ea7u ti\u00ean",
         "Tata v\u00e0 Hanako b\u1ecb b\u1eaft c\u00f3c",
         "Tata v\u00e0 Hanako \u0111\u00e3 b\u1ecb b\u1eaft c\u00f3c! Nghe cha v\u00e0 m\u1eb9 t\u00f4i \u0111ang m\u1eb7c m\u1ed9t chi\u1ebfc v\u00e1y tr\u1eafng n\u1ed5i gi\u1ed1ng nh\u01b0 m\u1ed9t ng\u01b0\u1eddi \u0111\u00e0n \u00f4ng, gi\u1ed1ng nh\u01b0 m\u1ed9t th\u1eb1ng ng\u1ed1c - ho\u1eb7c nh\u1eefng ng\u01b0\u1eddi kh\u00f4ng ph\u1ea3i l\u00e0 A Talei!C\u0169ng c\u00f3 tin ngay c\u1ea3 ki\u00eau ng\u1ea1o, m\u00e0 ch\u00fang t\u00f4i \u0111i \u0111\u1ebfn n\u01b0\u1edbc h\u1ed3 g\u01b0\u01a1ng, ch\u1edd \u0111\u1ee3i!",
         "Tata v\u00e0 Hanako b\u1ecb b\u1eaft c\u00f3c",
         "Tata v\u00e0 Hanako \u0111\u00e3 b\u1ecb b\u1eaft c\u00f3c! Nghe cha v\u00e0 m\u1eb9 t\u00f4i \u0111ang m\u1eb7c m\u1ed9t chi\u1ebfc v\u00e1y tr\u1eafng n\u1ed5i gi\u1ed1ng nh\u01b0 m\u1ed9t ng\u01b0\u1eddi \u0111\u00e0n \u00f4ng, gi\u1ed1ng nh\u01b0 m\u1ed9t th\u1eb1ng ng\u1ed1c - ho\u1eb7c nh\u1eefng ng\u01b0\u1eddi kh\u00f4ng ph\u1ea3i l\u00e0 A Talei!C\u0169ng c\u00f3 tin ngay c\u1ea3 ki\u00eau ng\u1ea1o, m\u00e0 ch\u00fang t\u00f4i \u0111i \u0111\u1ebfn n\u01b0\u1edbc h\u1ed3 g\u01b0\u01a1ng, ch\u1edd \u0111\u1ee3i!",
         "C\u1ee9u tata",
         "'Idiot Dark \"V\u00ec m\u1ed1i quan h\u1ec7 Talei, Tata v\u00f4 t\u00ecnh r\u01a1i v\u00e0o d\u00f2ng s\u00f4ng, d\u00f2ng s\u00f4ng l\u00e0 v\u00f9ng \u0111\u1ea7m l\u1ea7y th\u00e0nh s\u00f4ng, n\u00f3 nhanh ch\u00f3ng \u0111\u1ec3 l\u01b0u c\u00e1c th\u00e1p, n\u01a1i m\u00e0 v\u00f9ng \u0111\u1ea7m l\u1ea7y r\u1ea5t nguy hi\u1ec3m!",
         "C\u1ee9u tata",
         "'Idiot Dark \"V\u00ec m\u1ed1i quan h\u1ec7 Talei, Tata v\u00f4 t\u00ecnh r\u01a1i v\u00e0o d\u00f2ng s\u00f4ng, d\u00f2ng s\u00f4ng l\u00e0 v\u00f9ng \u0111\u1ea7m l\u1ea7y th\u00e0nh s\u00f4ng, n\u00f3 nhanh ch\u00f3ng \u0111\u1ec3 l\u01b0u c\u00e1c th\u00e1p, n\u01a1i m\u00e0 v\u00f9ng \u0111\u1ea7m l\u1ea7y r\u1ea5t nguy hi\u1ec3m!",
         "C\u1ee9u tata",
         "'Idiot Dark \"V\u00ec m\u1ed1i quan h\u1ec7 Talei, Tata v\u00f4 t\u00ecnh r\u01a1i v\u00e0o d\u00f2ng s\u00f4ng, d\u00f2ng s\u00f4ng l\u00e0 v\u00f9ng \u0111\u1ea7m l\u1ea7y th\u00e0nh s\u00f4ng, n\u00f3 nhanh ch\u00f3ng \u0111\u1ec3 l\u01b0u c\u00e1c th\u00e1p, n\u01a1i m\u00e0 v\u00f9ng \u0111\u1ea7m l\u1ea7y r\u1ea5t nguy hi\u1ec3m!",
         "C\u1ee9u tata",
         "'Idiot Dark \"V\u00ec m\u1ed1i quan h\u1ec7 Talei, Tata v\u00f4 t\u00ecnh r\u01a1i v\u00e0o d\u00f2ng s\u00f4ng, d\u00f2ng s\u00f4ng l\u00e0 v\u00f9ng \u0111\u1ea7m l\u1ea7y th\u00e0nh s\u00f4ng, n\u00f3 nhanh ch\u00f3ng \u0111\u1ec3 l\u01b0u c\u00e1c th\u00e1p, n\u01a1i m\u00e0 v\u00f9ng \u0111\u1ea7m l\u1ea7y r\u1ea5t nguy hi\u1ec3m!",
         "C\u1eeda v\u00e0o ma thu\u1eadt",
         "Tata cu\u1ed1i c\u00f9ng \u0111\u00e3 t\u00ecm th\u1ea5y, \u0111\u00e3 kh\u00f4ng ngh\u0129 r\u1eb1ng TaleiA c\u00f3 m\u1eb7t trong m\u00e1u.Nh\u01b0ng v\u00e0o \u0111\u00f3, khi Tata ch\u1ea1y v\u00e0o c\u00e1c \u0111\u1ea7m l\u1ea7y nh\u01b0 sau c\u00fa s\u1ed1c, v\u00e0 khi t\u1ea5t c\u1ea3 \u0111\u00e3 ho\u00e0n th\u00e0nh sau khi gi\u1ea3i quy\u1ebft Monster,\u0110\u00f3 l\u00e0 \u0111\u1ea7m l\u1ea7y khu v\u1ef1c d\u1ecdc theo h\u00e0ng r\u00e0o th\u1ef1c s\u1ef1 c\u00f3 ma thu\u1eadt, theo Monster cho bi\u1ebft \u0111\u1ec3 kh\u00f4ng b\u1ecb qu\u1ea5y r\u1ea7y khi \u0103n \u0111\u1ec3 vi\u1ec7c ph\u00e1t h\u00e0nh c\u1ee7a c\u00e1c r\u00e0o c\u1ea3n ma thu\u1eadt, v\u1edbi 4 m\u00e0u s\u1eafc c\u1ee7a \u0111\u00e1 qu\u00fd ma thu\u1eadt \u0111\u1ec3 c\u00f3 th\u1ec3 \u0111\u1ed9t nh\u1eadp v\u00e0o c\u00e1c r\u00e0o c\u1ea3n,Sai th\u1ee9 t\u1ef1, sau \u0111\u00f3 bi\u1ebfn m\u1ea5t \u0111\u00e1 ph\u00e9p thu\u1eadt",
         "C\u1eeda v\u00e0o ma thu\u1eadt",
         "Tata cu\u1ed1i c\u00f9ng \u0111\u00e3 t\u00ecm th\u1ea5y, \u0111\u00e3 kh\u00f4ng ngh\u0129 r\u1eb1ng TaleiA c\u00f3 m\u1eb7t trong m\u00e1u.Nh\u01b0ng v\u00e0o \u0111\u00f3, khi Tata ch\u1ea1y v\u00e0o c\u00e1c \u0111\u1ea7m l\u1ea7y nh\u01b0 sau c\u00fa s\u1ed1c, v\u00e0 khi t\u1ea5t c\u1ea3 \u0111\u00e3 ho\u00e0n th\u00e0nh sau khi gi\u1ea3i quy\u1ebft Monster,\u0110\u00f3 l\u00e0 \u0111\u1ea7m l\u1ea7y khu v\u1ef1c d\u1ecdc theo h\u00e0ng r\u00e0o th\u1ef1c s\u1ef1 c\u00f3 ma thu\u1eadt, theo Monster cho bi\u1ebft \u0111\u1ec3 kh\u00f4ng b\u1ecb qu\u1ea5y r\u1ea7y khi \u0103n \u0111\u1ec3 vi\u1ec7c ph\u00e1t h\u00e0nh c\u1ee7a c\u00e1c r\u00e0o c\u1ea3n ma thu\u1eadt, v\u1edbi 4 m\u00e0u s\u1eafc c\u1ee7a \u0111\u00e1 qu\u00fd ma thu\u1eadt \u0111\u1ec3 c\u00f3 th\u1ec3 \u0111\u1ed9t nh\u1eadp v\u00e0o c\u00e1c r\u00e0o c\u1ea3n,Sai th\u1ee9 t\u1ef1, sau \u0111\u00f3 bi\u1ebfn m\u1ea5t \u0111\u00e1 ph\u00e9p thu\u1eadt",
         "Tr\u01b0\u1eddng ph\u1ea3i d\u00f9ng \u0111\u1ebfn b\u1ea1o l\u1ef1c",
         "M\u1ed9t gia \u0111\u00ecnh c\u1ee7a nh\u1eefng ng\u01b0\u1eddi tr\u1ebb tu\u1ed5i \u0111\u1ebfn l\u00e0ng c\u1ee7a ch\u00fang t\u00f4i, n\u00f3i chuy\u1ec7n v\u1edbi c\u00e1c th\u00e0nh ph\u1ed1 theo \u0111\u00f3 tr\u01b0\u1eddng s\u1ebd \u0111\u01b0\u1ee3c t\u1ed5 ch\u1ee9c t\u1ea1i vi\u1ec7n, Ng\u01b0\u1eddi chi\u1ebfn th\u1eafng th\u1ef1c s\u1ef1 c\u00f3 th\u1ec3 nh\u00ecn th\u1ea5y ma thu\u1eadt Wang Yuchun, ch\u1edd \u0111\u1ee3i g\u00ec,\u0111i v\u1ec1 ph\u00eda t\u00e2y c\u1ee7a l\u00e0ng ti\u1ebfn  qua c\u00e1c k\u00eanh th\u00e0nh ph\u1ed1",
         "D\u00f9ng b\u1ea1o l\u1ef1c \u0111\u01b0\u1ee3c th\u1eed1",
         "XMeN kh\u00f4ng ngh\u0129 r\u1eb1ng th\u1eb1ng ng\u1ed1c b\u1eadt ra \u0111\u01b0\u1ee3c ph\u1ea3i d\u00f9ng \u0111\u1ebfn b\u1ea1o l\u1ef1c c\u0169ng s\u1ebd l\u00e0 tr\u1eadn \u0111\u00e1nh \u0111\u1ea7u ti\u00ean b\u1eb1ng c\u00e1ch n\u00e0o \u0111\u00f3,Nh\u01b0ng n\u00f3 c\u0169ng l\u00e0 m\u1ed9t nh\u00f3m, chu\u1ea9n b\u1ecb s\u1eb5n s\u00e0ng \u0111\u1ec3 v\u00e0o m\u1ed9t cu\u1ed9c",
         "D\u00f9ng b\u1ea1o l\u1ef1c \u0111\u01b0\u1ee3c th\u1eed1",
         "XMeN kh\u00f4ng ngh\u0129 r\u1eb1ng th\u1eb1ng ng\u1ed1c b\u1eadt ra \u0111\u01b0\u1ee3c ph\u1ea3i d\u00f9ng \u0111\u1ebfn b\u1ea1o l\u1ef1c c\u0169ng s\u1ebd l\u00e0 tr\u1eadn \u0111\u00e1nh \u0111\u1ea7u ti\u00ean b\u1eb1ng c\u00e1ch n\u00e0o \u0111\u00f3,Nh\u01b0ng n\u00f3 c\u0169ng l\u00e0 m\u1ed9t nh\u00f3m, chu\u1ea9n b\u1ecb s\u1eb5n s\u00e0ng \u0111\u1ec3 v\u00e0o m\u1ed9t cu\u1ed9c",
         "D\u00f9ng b\u1ea1o l\u1ef1c \u0111\u01b0\u1ee3c th\u1eed2",
         "XMeN th\u1ef1c s\u1ef1 g\u1eb7p ng\u01b0\u1eddi b\u1ea1n c\u0169 c\u1ee7a huy\u1ec1n tho\u1ea1i, h\u00f3a ra ch\u1ec9 l\u00e0 \u0111i\u00ean v\u1ecbt.Tr\u00ean th\u1ebf gi\u1edbi l\u00e0 qu\u00e1 kh\u00f3 hi\u1ec3u, ho\u1eb7c nhanh ch\u00f3ng di chuy\u1ec3n v\u00e0o v\u00f2ng ti\u1ebfp theo!",
         "D\u00f9ng b\u1ea1o l\u1ef1c \u0111\u01b0\u1ee3c th\u1eed3",
         "M\u1ed9t ng\u1ea1c nhi\u00ean c\u1ee7a n\u1ea5m \u0111\u01b0\u1ee3c g\u1ecdi l\u00e0 h\u00e0ng \" kh\u00f4ng \u0111\u01b0\u1ee3c \u0111\u00e1nh xu\u1ed1ng b\u1edfi s\u1ef1 h\u00ecnh th\u00e0nh\"\u0110\u1ec3 xem nh\u1eefng \u0111i\u1ec1u c\u1ea7n \u0111\u01b0\u1ee3c \u0111\u00e1nh b\u1ea1i. ti\u1ebfp theo tr\u00f2 ch\u01a1i!",
         "D\u00f9ng b\u1ea1o l\u1ef1c \u0111\u01b0\u1ee3c th\u1eed3",
         "M\u1ed9t ng\u1ea1c nhi\u00ean c\u1ee7a n\u1ea5m \u0111\u01b0\u1ee3c g\u1ecdi l\u00e0 h\u00e0ng \" kh\u00f4ng \u0111\u01b0\u1ee3c \u0111\u00e1nh xu\u1ed1ng b\u1edfi s\u1ef1 h\u00ecnh th\u00e0nh\"\u0110\u1ec3 xem nh\u1eefng \u0111i\u1ec1u c\u1ea7n \u0111\u01b0\u1ee3c \u0111\u00e1nh b\u1ea1i. ti\u1ebfp theo tr\u00f2 ch\u01a1i!",
         "Yu-xu\u00e2n b\u1eaby",
         "Met \u0111\u00e3 b\u1eadt ra \u0111\u01b0\u1ee3c nh\u1eefng k\u1ebft \u0111\u00e1p \u1ee9ng c\u1ee7a c\u00e1c qu\u1ea3 b\u00f3ng tuy\u1ebft trong l\u00e0ng, sau khi chi\u1ebfn th\u1eafng c\u00e1i \u00e1c Wang Yuchun th\u1ef1c s\u1ef1 \u0111\u00e3 c\u00f3 m\u1ed9t qu\u1ea3 b\u00f3ng tuy\u1ebft tuy\u1ebft \u0111\u1ec3 gi\u1eef c\u00e1c ch\u1ee7 s\u1edf h\u1eefu c\u1ee7a n\u1ea1n di\u1ec7t ch\u1ee7ng c\u1ee7a k\u1ebb th\u00f9 v\u00e0 nh\u1eadp c\u1ea1nh tranh. ",
         "Yu-xu\u00e2n b\u1eaby",
         "Met \u0111\u00e3 b\u1eadt ra \u0111\u01b0\u1ee3c nh\u1eefng k\u1ebft \u0111\u00e1p \u1ee9ng c\u1ee7a c\u00e1c qu\u1ea3 b\u00f3ng tuy\u1ebft trong l\u00e0ng, sau khi chi\u1ebfn th\u1eafng c\u00e1i \u00e1c Wang Yuchun th\u1ef1c s\u1ef1 \u0111\u00e3 c\u00f3 m\u1ed9t qu\u1ea3 b\u00f3ng tuy\u1ebft tuy\u1ebft \u0111\u1ec3 gi\u1eef c\u00e1c ch\u1ee7 s\u1edf h\u1eefu c\u1ee7a n\u1ea1n di\u1ec7t ch\u1ee7ng c\u1ee7a k\u1ebb th\u00f9 v\u00e0 nh\u1eadp c\u1ea1nh tranh. ",
         "Ch\u1ea5n th\u01b0\u01a1ng",
         "LuoLin cu\u1ed1i c\u00f9ng trong th\u00e0nh ph\u1ed1 ng\u1eafm c\u1ea3nh! Qu\u1ea3 b\u00f3ng tuy\u1ebft \u0111\u1ea7u ti\u00ean tr\u1edf l\u1ea1i th\u00f4n, th\u1eddi gian ch\u1ea1y ra, \u0111i nhanh h\u01a1n",
         "M\u1ee5c ti\u00eau-cung \u0111i\u1ec7n",
         "An to\u00e0n trong \u0111i\u1ec1u tr\u1ecb thu\u1ed1c tuy\u1ebft tr\u1edf v\u1ec1 nh\u00e0 sau m\u1ed9t break t\u1eeb Dink, Dink n\u00f3i r\u1eb1ng cung \u0111i\u1ec7n \u0111\u00e3 g\u1eb7p sau khi m\u1ed9t h\u1ed9i tr\u01b0\u1eddng ch\u00ednh, kh\u00f4ng ph\u1ea3i l\u00e0 V\u01b0\u01a1ng Cung Th\u00e1nh \u0110\u01b0\u1eddng k\u1ef3 di\u1ec7u Wang Yuchun mi\u1ec7ng, \u0111\u1ec1 c\u1eadp \u0111\u1ebfn n\u00f3? ",
         "ZaiYu \u0111\u01b0\u1ee3c",
         "Ngay c\u1ea3 t\u1ea1i c\u00e1c c\u1eeda cung \u0111i\u1ec7n, \u0111\u00e3 g\u1eb7p \u00f4ng anh trai, m\u00e0 c\u00f2n l\u00e0 Xiudou bi\u1ebft x\u1ea5u h\u1ed5 mang d\u1ea5u \u1ea5n c\u1ee7a tr\u1ebb, \u0111\u1ed5 l\u1ed7i cho c\u00e1c \u0111\u1ea7m l\u1ea7y, l\u00f4ng thi\u00ean th\u1ea7n sa ng\u00e3. ",
         "V\u00e0o cung \u0111i\u1ec7n",
         "T\u1ef1 g\u1ecdi m\u00ecnh l\u00e0 \"ng\u01b0\u1eddi \u0111\u00e0n \u00f4ng Devil\" c\u1ee7a anh trai, ng\u01b0\u1eddi \u0111\u00e3 \u0111i\u1ec1u v\u00e0 sau \u0111\u00f3 \u0111\u1ed9t nhi\u00ean bi\u1ebfn m\u1ea5t.Devil c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c \u1edf trong cung!",
         "Ph\u00e1p thu\u1eadt b\u1eaft gi\u1eef m\u00e2y",
         "Ngay c\u1ea3 trong ph\u00f2ng tuy\u1ec3n  c\u1ea3nh k\u1ef3 di\u1ec7u, Dink n\u00f3i r\u1eb1ng thanh \u0111\u01b0\u1ee3c g\u1ecdi l\u00e0 ma thu\u1eadt giam gi\u1eef, mi\u1ec5n l\u00e0 ng\u1ecdn l\u1eeda c\u00f3 th\u1ec3 ti\u1ebfp t\u1ee5c l\u00e0m n\u00f3 bi\u1ebfn m\u1ea5t, kh\u00f4ng may ng\u1ecdn l\u1eeda kh\u00f4ng th\u1ec3 duy tr\u00ec.Cung \u0111i\u1ec7n d\u01b0\u1eddng nh\u01b0 \u0111\u00e3 \u0111\u1ec3 di chuy\u1ec3n, c\u1ed1 g\u1eafng di chuy\u1ec3n tr\u00ean m\u1ed9t thanh \u00e1nh s\u00e1ng",
         "Ph\u00e1p thu\u1eadt b\u1eaft gi\u1eef m\u00e2y",
         "Ngay c\u1ea3 trong ph\u00f2ng tuy\u1ec3n  c\u1ea3nh k\u1ef3 di\u1ec7u, Dink n\u00f3i r\u1eb1ng thanh \u0111\u01b0\u1ee3c g\u1ecdi l\u00e0 ma thu\u1eadt giam gi\u1eef, mi\u1ec5n l\u00e0 ng\u1ecdn l\u1eeda c\u00f3 th\u1ec3 ti\u1ebfp t\u1ee5c l\u00e0m n\u00f3 bi\u1ebfn m\u1ea5t, kh\u00f4ng may ng\u1ecdn l\u1eeda kh\u00f4ng th\u1ec3 duy tr\u00ec.Cung \u0111i\u1ec7n d\u01b0\u1eddng nh\u01b0 \u0111\u00e3 \u0111\u1ec3 di chuy\u1ec3n, c\u1ed1 g\u1eafng di chuy\u1ec3n tr\u00ean m\u1ed9t thanh \u00e1nh s\u00e1ng",
         "Ph\u00e1p thu\u1eadt b\u1eaft gi\u1eef m\u00e2y",
         "Ngay c\u1ea3 trong ph\u00f2ng tuy\u1ec3n  c\u1ea3nh k\u1ef3 di\u1ec7u, Dink n\u00f3i r\u1eb1ng thanh \u0111\u01b0\u1ee3c g\u1ecdi l\u00e0 ma thu\u1eadt giam gi\u1eef, mi\u1ec5n l\u00e0 ng\u1ecdn l\u1eeda c\u00f3 th\u1ec3 ti\u1ebfp t\u1ee5c l\u00e0m n\u00f3 bi\u1ebfn m\u1ea5t, kh\u00f4ng may ng\u1ecdn l\u1eeda kh\u00f4ng th\u1ec3 duy tr\u00ec.Cung \u0111i\u1ec7n d\u01b0\u1eddng nh\u01b0 \u0111\u00e3 \u0111\u1ec3 di chuy\u1ec3n, c\u1ed1 g\u1eafng di chuy\u1ec3n tr\u00ean m\u1ed9t thanh \u00e1nh s\u00e1ng",
         "Ph\u00e1p thu\u1eadt b\u1eaft gi\u1eef m\u00e2y",
         "Ngay c\u1ea3 trong ph\u00f2ng tuy\u1ec3n  c\u1ea3nh k\u1ef3 di\u1ec7u, Dink n\u00f3i r\u1eb1ng thanh \u0111\u01b0\u1ee3c g\u1ecdi l\u00e0 ma thu\u1eadt giam gi\u1eef, mi\u1ec5n l\u00e0 ng\u1ecdn l\u1eeda c\u00f3 th\u1ec3 ti\u1ebfp t\u1ee5c l\u00e0m n\u00f3 bi\u1ebfn m\u1ea5t, kh\u00f4ng may ng\u1ecdn l\u1eeda kh\u00f4ng th\u1ec3 duy tr\u00ec.Cung \u0111i\u1ec7n d\u01b0\u1eddng nh\u01b0 \u0111\u00e3 \u0111\u1ec3 di chuy\u1ec3n, c\u1ed1 g\u1eafng di chuy\u1ec3n tr\u00ean m\u1ed9t thanh \u00e1nh s\u00e1ng",
         "B\u00ed m\u1eadt r\u1eebng",
         "Ngay c\u1ea3 \u0111\u1ea7u ra cho hai tu\u1ea7n!Quay tr\u1edf l\u1ea1i v\u1edbi ng\u00f4i l\u00e0ng nh\u1ecf c\u1ee7a NPC, h\u00e3y \u0111\u1ec3 n\u00f3 \u0111\u01b0a b\u1ea1n \u0111\u1ebfn qu\u1ef7 cu\u1ed1i r\u1eebng b\u00ed m\u1eadt,g\u0103\u0323p BOSS v\u00e0 v\u01b0\u1ee3t qua n\u00f3",
         "V\u00e0o r\u1eebng b\u00ed m\u1eadt",
         "B\u00ed m\u1eadt trong r\u1eebng c\u00f3 th\u1ec3 m\u1ea5t t\u1eadp cu\u1ed1i c\u00f9ng, BOSS v\u00e0ng v\u00e0 Dark City Arena! ",
         "Arena t\u1ed1i th\u1ee9 nh\u00e2\u0301t \u0111\u1ed3ng th\u1eed nghi\u1ec7m",
         "Arena t\u1ed1i th\u1ee9 m\u00f4\u0323t c\u00f9ng v\u1edbi nhau, sau khi gi\u00e0nh chi\u1ebfn th\u1eafng.",
         "Arena t\u1ed1i th\u1ee9 hai \u0111\u1ed3ng th\u1eed nghi\u1ec7m",
         "Arena t\u1ed1i th\u1ee9 hai th\u1eed nghi\u1ec7m v\u1edbi nhau, sau khi gi\u00e0nh chi\u1ebfn th\u1eafng.",
         "Arena t\u1ed1i th\u1ee9 ba \u0111\u1ed3ng th\u1eed nghi\u1ec7m",
         "Arena t\u1ed1i th\u1ee9 ba c\u00f9ng v\u1edbi nhau, sau khi gi\u00e0nh chi\u1ebfn th\u1eafng.",
         "C\u00e1c \u0111\u1ed3ng t\u00e1c th\u00ed \u0111i\u1ec3m th\u1ee9 t\u01b0",
         "Arena t\u1ed1i th\u1ee9 t\u01b0 x\u00e9t x\u1eed ,sau khi gi\u00e0nh chi\u1ebfn th\u1eafng.",
         "Arena t\u1ed1i th\u1ee9 n\u0103m \u0111\u1ed3ng th\u1eed nghi\u1ec7m",
         "Arena t\u1ed1i th\u1ee9 n\u0103m th\u1eed nghi\u1ec7m v\u1edbi nhau, sau khi gi\u00e0nh chi\u1ebfn th\u1eafng.",
         "Arena t\u1ed1i th\u1ee9 s\u00e1u \u0111\u1ed3ng th\u00ed \u0111i\u1ec3m",
         "Arena t\u1ed1i th\u1ee9 s\u00e1u th\u1eed nghi\u1ec7m, sau khi gi\u00e0nh chi\u1ebfn th\u1eafng.",
         "Arena t\u1ed1i th\u1ee9 ba\u0309y \u0111\u1ed3ng th\u1eed nghi\u1ec7m",
         "Arena t\u1ed1i th\u1ee9 ba\u0309y c\u00f9ng v\u1edbi nhau, sau khi gi\u00e0nh chi\u1ebfn th\u1eafng.",
         "Arena t\u1ed1i th\u1ee9 t\u00e1m \u0111\u1ed3ng th\u1eed nghi\u1ec7m",
         "Arena t\u1ed1i th\u1ee9 t\u00e1m x\u00e9t x\u1eed v\u1edbi nhau, sau khi gi\u00e0nh chi\u1ebfn th\u1eafng.",
         "Arena t\u1ed1i th\u1ee9 chi\u0301n \u0111\u1ed3ng th\u1eed nghi\u1ec7m",
         "Arena t\u1ed1i th\u1ee9 ch\u00edn c\u00f9ng v\u1edbi nhau, sau khi gi\u00e0nh chi\u1ebfn th\u1eafng.",
         "Dark Arena c\u00f9ng th\u1eed nghi\u1ec7m cu\u1ed1i c\u00f9ng",
         "Dark Arena th\u1eed nghi\u1ec7m cu\u1ed1i c\u00f9ng, sau khi gi\u00e0nh chi\u1ebfn th\u1eafng.",
         "Arena t\u1ed1i th\u1ee9 nh\u00e2\u0301t \u0111\u1ed3ng th\u1eed nghi\u1ec7m",
         "Arena t\u1ed1i th\u1ee9 m\u00f4\u0323t c\u00f9ng v\u1edbi nhau, sau khi gi\u00e0nh chi\u1ebfn th\u1eafng."};
   /**
    * Thirty-five entries, addressed by index. Names are not unique across the whole class: entry 3
    * differs from the speaker names used in storyTexts. So look an entry up by its position, not
    * by matching text.
    */
   public static final String[] npcNames = new String[]{"Nh\u00e2n v\u1eadt ch\u00ednh", "\u0110\u1ea1o c\u1ee5 kinh doanh",
         "Th\u01b0\u01a1ng gia", "Salin", "Gi\u00e1m \u0111\u1ed1c", "XMeN", "M\u1eb9", "Cha", "Tata", "Hanako",
         "DG", "\u0110\u1ed1i tho\u1ea1i", "M\u1eb7t n\u1ea1 Nam", "M\u1eb7t n\u1ea1 N\u1eef",
         "Ph\u00e1p thu\u1eadt", "\uff1f\uff1f\uff1f", "Anh em", "tuy\u1ebft bo\u0301ng", "\u0110\u1ea7u", "Leina",
         "N\u1ea5m Boss", "T\u1ea5t c\u1ea3 n\u1ea5m", "T\u1ea5t c\u1ea3", "B\u1ea3o Ch\u00faa", "D Times",
         "S\u1eaft M", "Katz", "Karma", "ShaerNa", "L\u00e3iCui", "Ga", "Ng\u01b0\u01a1\u0300i da \u0111en", "Xin",
         "Locke", "C\u01b0\u0309a ha\u0300ng ngon"};
   /**
    * Thirty-six ints in which every non-negative entry equals its own index: 0 at 0, 3 at 3, 5 at
    * 5, 8 at 8, 9 at 9 and 17 at 17. Every other entry is -1, so a lookup yields either the index
    * itself or -1. For example, [8] gives 8 and [4] gives -1. Using -1 directly as an array index
    * throws ArrayIndexOutOfBoundsException, so callers have to test for it first.
    */
   public static final int[] npcPortraitIds = new int[]{0, -1, -1, 3, -1, 5, -1, -1, 8, 9, -1, -1, -1, -1, -1, -1, -1, 17, -1, -1, -1, -1,
         -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

   static {
      // allocation without any effect
      (new byte[1])[0] = 0;
   }

   /**
    * File names that each end in .ani, where an entry's position serves as its number. Several
    * names differ only by a suffix such as _2 or _3, and those variants sit at separate,
    * non-adjacent indices. Java runs the static initialiser block above before this field, because
    * static initialisers execute in textual order. That block touches only its own temporary
    * array, so the order has no effect on this data.
    */
   public static final String[] animationFiles = new String[]{"hero.ani", "fire.ani", "window.ani", "daojushangren.ani", "wuqishangren.ani", "exp.ani",
         "npcnvzhujue.ani", "npcdaoyan.ani", "npcatalei.ani", "npcmama.ani", "guozi.ani", "npcbaba.ani",
         "npcdd.ani", "npcmm.ani", "shanguang.ani", "dk.ani", "mianjunan.ani", "mianjunv.ani", "lvup.ani",
         "enemy_xiong.ani", "putongjizhong.ani", "dieboom.ani", "enemy_xiong_1.ani", "enemy_yazi.ani",
         "enemy_yazi_2.ani", "enemy_yazi_3.ani", "tv.ani", "npcdd_1.ani", "bossfeizaoguai.ani", "zengge.ani",
         "XueWan.ani", "enemy_bazhuachong.ani", "enemy_pangxie.ani", "enemy_mogu.ani", "yiwenzizhan.ani",
         "nengliangbo.ani", "enemy_xiong_2.ani", "bengshanji.ani", "baozha.ani", "hongyaziyazi.ani",
         "ciyuanzhan_1.ani", "ciyuanzhan_2.ani", "enemy_mogu_2.ani", "enemy_mogu_3.ani", "enemy_mogu_4.ani",
         "enemy_mogu_5.ani", "enemy_mogu_6.ani", "fuyouguangqiu.ani", "enemy_mifeng.ani", "chungerenxing.ani",
         "enemy_dluotianshi.ani", "enemy_dluotianshi_2.ani", "enemy_dluotianshi_3.ani", "mofazhen.ani",
         "npc_baoye.ani", "npc_dingciorleimi.ani", "npc_kazi.ani", "npc_kama.ani", "npc_shaerna.ani",
         "npc_xicui.ani", "npc_qiangni.ani", "npc_niluoge.ani", "npc_xin.ani", "npc_ruoke.ani", "enemy_boss.ani",
         "skill8_huixuan.ani", "dk_2.ani", "npcatalei_2.ani", "baoxiang.ani", "box0.ani", "baoji.ani",
         "shizhu.ani", "npc_dudly.ani", "npc_llmc.ani", "butterfly.ani", "qizi.ani", "lubiao.ani", "paopao.ani",
         "enemy_dluotianshi_4.ani", "enemy_dluotianshi_5.ani", "jiguang.ani", "npcnvzhujue_2.ani",
         "XueWan_2.ani", "levelup.ani", "bossfeizaoguai_2.ani", "shuibo.ani", "jiaoying.ani", "enemy_long.ani",
         "longjineng4.ani", "huoyanzhan.ani", "huopeng.ani", "bingkuai.ani", "addhp.ani", "effect_0.ani",
         "xuanyun.ani", "chuizi.ani"};
   /**
    * Two file names. Index 0 ends in .mid, a standard MIDI file, and index 1 ends in .wav, a
    * standard waveform audio file, so whatever plays them has to handle both formats.
    */
   public static final String[] soundFiles = new String[]{"0.mid", "1.wav"};
   /**
    * Six ascending item ids, 0, 1, 2, 4, 5 and 6. The gap at 3 means the position in this list and
    * the id differ from index 3 on: index 3 holds id 4.
    */
   public static final byte[] propsShopItems = new byte[]{0, 1, 2, 4, 5, 6};
   /**
    * Eight consecutive ids from 39 to 46, all well within the byte range of -128 to 127.
    */
   public static final byte[] exchangeItems = new byte[]{39, 40, 41, 42, 43, 44, 45, 46};
   /**
    * Twenty-six ids in three ascending runs: 8 to 14, 16 to 27, and 47 to 53. The gaps exclude 15
    * and 28 to 46. Since exchangeItems lies entirely inside the 28 to 46 gap and propsShopItems
    * stays below 8, the three byte tables share no id. Below, marketEquipment and forgeEquipment
    * share 44, 86 and 104. forgeEquipment comes in pairs three apart, such as 8 and 11 or 17 and
    * 20.
    */
   public static final byte[] fieldResourceIds = new byte[]{8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 47, 48, 49, 50, 51, 52,
         53};
   /**
    * Equipment ids of the black market's paid options 9 to 13.
    */
   public static final short[] marketEquipment = new short[]{23, 44, 68, 86, 104};
   /**
    * The purple (tier 2) equipment ids that forging picks from at random.
    */
   public static final short[] forgeEquipment = new short[]{8, 11, 17, 20, 32, 35, 41, 44, 53, 56, 62, 65, 74, 77, 83, 86, 92, 95, 101, 104};
   /**
    * Forty-four entries holding 22 skills as pairs: a short name at index 2k and a description at
    * 2k + 1. Every description ends with nine |-separated parts, one per level 1 to 9, whose
    * numbers usually match skillValues. For skill 4, skillDescriptions[9] lists 25, 50 and so on
    * up to 225, and skillValues[36..44] holds the same nine numbers. Names at 34 and 36 are the
    * same literal, so a skill is identified by index, not by name.
    */
   public static final String[] skillDescriptions = new String[]{"N\u00e2ng cao m\u00e1u",
         "K\u1ef9 n\u0103ng th\u1ee5 \u0111\u1ed9ng, t\u0103ng kh\u1ed1i l\u01b0\u1ee3ng m\u00e1u th\u01b0\u1eddng xuy\u00ean.|N\u00e2ng cao m\u00e1u:|C\u00e2\u0301p1 100\u0111i\u00ea\u0309m|C\u00e2\u0301p2 200\u0111i\u00ea\u0309m|C\u00e2\u0301p3 300\u0111i\u00ea\u0309m|C\u00e2\u0301p4 400\u0111i\u00ea\u0309m|C\u00e2\u0301p5 500\u0111i\u00ea\u0309m|C\u00e2\u0301p6 600\u0111i\u00ea\u0309m|C\u00e2\u0301p7 700\u0111i\u00ea\u0309m|C\u00e2\u0301p8 800\u0111i\u00ea\u0309m|C\u00e2\u0301p9 1000\u0111i\u00ea\u0309m",
         "T\u0103ng s\u1ed1 l\u01b0\u1ee3ng ma thu\u1eadt",
         "K\u1ef9 n\u0103ng th\u1ee5 \u0111\u1ed9ng, s\u1ed1 l\u01b0\u1ee3ng c\u1ea3i ti\u1ebfn c\u1ee7a ma thu\u1eadt.|T\u0103ng s\u1ed1 l\u01b0\u1ee3ng ma thu\u1eadt:|C\u00e2\u0301p1 50\u0111i\u00ea\u0309m|C\u00e2\u0301p2 100\u0111i\u00ea\u0309m|C\u00e2\u0301p3 150\u0111i\u00ea\u0309m|C\u00e2\u0301p4 200\u0111i\u00ea\u0309m|C\u00e2\u0301p5 250\u0111i\u00ea\u0309m|C\u00e2\u0301p6 300\u0111i\u00ea\u0309m|C\u00e2\u0301p7 350\u0111i\u00ea\u0309m|C\u00e2\u0301p8 400\u0111i\u00ea\u0309m|C\u00e2\u0301p9 450\u0111i\u00ea\u0309m",
         "Kh\u00f4i ph\u1ee5c m\u00e1u",
         "K\u1ef9 n\u0103ng th\u1ee5 \u0111\u1ed9ng, c\u1ea3i thi\u1ec7n t\u1ef7 l\u1ec7 m\u00e1u ph\u1ee5c h\u1ed3i, m\u1ee9c \u0111\u1ed9 nhanh h\u01a1n t\u1ed1c \u0111\u1ed9 ph\u1ee5c h\u1ed3i. M\u1ed7i 5 gi\u00e2y kh\u00f4i ph\u1ee5c l\u1ea1i m\u00e1u.|Kh\u00f4i ph\u1ee5c l\u1ea1i m\u00e1u m\u1ed7i 10 gi\u00e2y:|C\u00e2\u0301p1 5\u0111i\u00ea\u0309m|C\u00e2\u0301p2 10\u0111i\u00ea\u0309m|C\u00e2\u0301p3 15\u0111i\u00ea\u0309m|C\u00e2\u0301p4 20\u0111i\u00ea\u0309m|C\u00e2\u0301p5 25\u0111i\u00ea\u0309m|C\u00e2\u0301p6 30\u0111i\u00ea\u0309m|C\u00e2\u0301p7 35\u0111i\u00ea\u0309m|C\u00e2\u0301p8 40\u0111i\u00ea\u0309m|C\u00e2\u0301p9 45\u0111i\u00ea\u0309m",
         "Ma thu\u1eadt ph\u1ee5c h\u1ed3i",
         "K\u1ef9 n\u0103ng th\u1ee5 \u0111\u1ed9ng, c\u1ea3i thi\u1ec7n t\u1ed1c \u0111\u1ed9 ph\u1ee5c h\u1ed3i ma thu\u1eadt, cao h\u01a1n m\u1ee9c \u0111\u1ed9 ph\u1ee5c h\u1ed3i nhanh, m\u1ed7i 5 gi\u00e2y  kh\u00f4i ph\u1ee5c l\u1ea1i s\u1ed1 l\u01b0\u1ee3ng ma thu\u1eadt.|M\u1ed7i 10 gi\u00e2y ph\u1ee5c h\u1ed3i:|C\u00e2\u0301p1 2\u0111i\u00ea\u0309m|C\u00e2\u0301p2 4\u0111i\u00ea\u0309m|C\u00e2\u0301p3 6\u0111i\u00ea\u0309m|C\u00e2\u0301p4 8\u0111i\u00ea\u0309m|C\u00e2\u0301p5 10\u0111i\u00ea\u0309m|C\u00e2\u0301p6 13\u0111i\u00ea\u0309m|C\u00e2\u0301p7 16\u0111i\u00ea\u0309m|C\u00e2\u0301p8 19\u0111i\u00ea\u0309m|C\u00e2\u0301p9 25\u0111i\u00ea\u0309m",
         "Tr\u1ea3 l\u1eddi m\u00e1u",
         "k\u1ef9 n\u0103ng ho\u1ea1t \u0111\u1ed9ng, ph\u1ea3i \u0111\u01b0\u1ee3c c\u00e0i \u0111\u1eb7t b\u1eb1ng tay b\u1eb1ng c\u00e1ch s\u1eed d\u1ee5ng c\u00e1c ph\u00edm t\u1eaft, tr\u1ea3 l\u1ea1i m\u1ed9t s\u1ed1 ti\u1ec1n nh\u1ea5t \u0111\u1ecbnh c\u1ee7a m\u00e1u, c\u00e1c ph\u1ea3n \u1ee9ng c\u00e0ng cao c\u1ea5p, s\u1ed1 ti\u1ec1n c\u1ed1 \u0111\u1ecbnh 50 ti\u00eau th\u1ee5 ph\u00e9p thu\u1eadt. |Tr\u1ea3 l\u1eddi m\u00e1u:|1C\u00e2\u0301p25\u0110i\u1ec3m|2C\u00e2\u0301p50\u0110i\u1ec3m|3C\u00e2\u0301p75\u0110i\u1ec3m|4C\u00e2\u0301p100\u0110i\u1ec3m|5C\u00e2\u0301p125\u0110i\u1ec3m|6C\u00e2\u0301p150\u0110i\u1ec3m|7C\u00e2\u0301p175\u0110i\u1ec3m|8C\u00e2\u0301p200\u0110i\u1ec3m|9C\u00e2\u0301p225\u0110i\u1ec3m",
         "Th\u00e0nh th\u1ea1o v\u0169 kh\u00ed",
         "K\u1ef9 n\u0103ng th\u1ee5 \u0111\u1ed9ng, t\u0103ng c\u01b0\u1eddng s\u1eed d\u1ee5ng th\u00e0nh th\u1ea1o v\u0169 kh\u00ed. |T\u0103ng s\u1ee9c m\u1ea1nh t\u1ea5n c\u00f4ng:|C\u00e2\u0301p1 10\u0110i\u00ea\u0309m|C\u00e2\u0301p2 15\u0110i\u00ea\u0309m|C\u00e2\u0301p3 20\u0110i\u00ea\u0309m|C\u00e2\u0301p4 25\u0110i\u00ea\u0309m|C\u00e2\u0301p5 30\u0110i\u00ea\u0309m|C\u00e2\u0301p6 35\u0110i\u00ea\u0309m|C\u00e2\u0301p7 40\u0110i\u00ea\u0309m|C\u00e2\u0301p8 45\u0110i\u00ea\u0309m|C\u00e2\u0301p9 50\u0110i\u00ea\u0309m",
         "S\u1ee9c m\u1ea1nh",
         "Th\u1ee5 \u0111\u1ed9ng k\u1ef9 n\u0103ng t\u0103ng c\u01b0\u1eddng s\u1ee9c m\u1ea1nh c\u01a1 th\u1ec3.|N\u00e2ng cao ph\u00f2ng thu\u0309:|C\u00e2\u0301p1 2\u0110i\u00ea\u0309m|C\u00e2\u0301p2 4\u0110i\u00ea\u0309m|C\u00e2\u0301p3 6\u0110i\u00ea\u0309m|C\u00e2\u0301p4 8\u0110i\u00ea\u0309m|C\u00e2\u0301p5 10\u0110i\u00ea\u0309m|C\u00e2\u0301p6 14\u0110i\u00ea\u0309m|C\u00e2\u0301p7 18\u0110i\u00ea\u0309m|C\u00e2\u0301p8 22\u70b9|C\u00e2\u0301p9 30\u0110i\u00ea\u0309m",
         "kh\u1ea3 n\u0103ng t\u1ed3n t\u1ea1i",
         "K\u1ef9 n\u0103ng th\u1ee5 \u0111\u1ed9ng,N\u00e2ng cao s\u1ee9c cho c\u01a1 th\u1ec3.|T\u0103ng ne\u0301 tr\u00e1nh:|C\u00e2\u0301p1 3\u0111i\u00ea\u0309m|C\u00e2\u0301p2 6\u0111i\u00ea\u0309m|C\u00e2\u0301p3 9\u0111i\u00ea\u0309m|C\u00e2\u0301p4 12\u0111i\u00ea\u0309m|C\u00e2\u0301p5 15\u0111i\u00ea\u0309m|C\u00e2\u0301p6 18\u0111i\u00ea\u0309m|C\u00e2\u0301p7 21\u0111i\u00ea\u0309m|C\u00e2\u0301p8 24\u0111i\u00ea\u0309m|C\u00e2\u0301p9 27\u0111i\u00ea\u0309m",
         "T\u0103ng T\u1ea5n c\u00f4ng",
         "K\u1ef9 n\u0103ng ho\u1ea1t \u0111\u1ed9ng, b\u1ea1n c\u1ea7n thi\u1ebft l\u1eadp ph\u00edm t\u1eaft \u0111\u1ec3 s\u1eed d\u1ee5ng, c\u1ea3i thi\u1ec7n s\u1ee9c m\u1ea1nh t\u1ea5n c\u00f4ng trong v\u00f2ng 60 gi\u00e2y. |ti\u00eau th\u1ee5 n\u0103ng l\u01b0\u1ee3ng 30 \u0111i\u1ec3m, trong khi t\u0103ng t\u1ea5n c\u00f4ng:|C\u00e2\u0301p1 3%|C\u00e2\u0301p2 6%|C\u00e2\u0301p3 9%|C\u00e2\u0301p4 12%|C\u00e2\u0301p5 15%|C\u00e2\u0301p6 20%|C\u00e2\u0301p7 25%|C\u00e2\u0301p8 30%|C\u00e2\u0301p9 35%",
         "T\u0103ng c\u01b0\u1eddng ph\u00f2ng thu\u0309",
         "K\u1ef9 n\u0103ng ho\u1ea1t \u0111\u1ed9ng, b\u1ea1n c\u1ea7n thi\u1ebft l\u1eadp ph\u00edm t\u1eaft \u0111\u1ec3 s\u1eed d\u1ee5ng, t\u0103ng c\u01b0\u1eddng ph\u00f2ng thu\u0309 trong v\u00f2ng 60 gi\u00e2y.|30 \u0111i\u1ec3m ti\u00eau th\u1ee5 n\u0103ng l\u01b0\u1ee3ng, c\u1ea3i thi\u1ec7n  ph\u00f2ng thu\u0309:|C\u00e2\u0301p1 3%|C\u00e2\u0301p2 6%|C\u00e2\u0301p3 9%|C\u00e2\u0301p4 12%|C\u00e2\u0301p5 15%|C\u00e2\u0301p6 20%|C\u00e2\u0301p7 25%|C\u00e2\u0301p8 30%|C\u00e2\u0301p9 35%",
         "N\u00e2ng c\u1ea5p ne\u0301 tr\u00e1nh",
         "K\u1ef9 n\u0103ng ho\u1ea1t \u0111\u1ed9ng, b\u1ea1n c\u1ea7n thi\u1ebft l\u1eadp ph\u00edm t\u1eaft, s\u1eed d\u1ee5ng 60 gi\u00e2y \u0111\u1ec3 n\u00e2ng c\u1ea5p ne\u0301 tr\u00e1nh.40 n\u0103ng l\u01b0\u1ee3ng ti\u00eau th\u1ee5, \u0111\u1ed3ng th\u1eddi n\u00e2ng cao \u0111\u1ec3 tr\u00e1nh:|C\u00e2\u0301p1 5%|C\u00e2\u0301p2 10%|C\u00e2\u0301p3 15%|C\u00e2\u0301p4 20%|C\u00e2\u0301p5 25%|C\u00e2\u0301p6 30%|C\u00e2\u0301p7 35%|C\u00e2\u0301p8 40%|C\u00e2\u0301p9 45%",
         "C\u1ea3i thi\u1ec7n crit",
         "K\u1ef9 n\u0103ng ho\u1ea1t \u0111\u1ed9ng, b\u1ea1n c\u1ea7n thi\u1ebft l\u1eadp ph\u00edm t\u1eaft, s\u1eed d\u1ee5ng 60 gi\u00e2y \u0111\u1ec3 t\u0103ng c\u01b0\u1eddng c\u00e1c c\u01a1 h\u1ed9i t\u1ea5n c\u00f4ng quan tr\u1ecdng. |ti\u00eau th\u1ee5 n\u0103ng l\u01b0\u1ee3ng 50 \u0111i\u1ec3m, trong khi t\u0103ng c\u01a1 h\u1ed9i:|C\u00e2\u0301p1 2%|C\u00e2\u0301p2 4%|C\u00e2\u0301p3 6%|C\u00e2\u0301p4 8%|C\u00e2\u0301p5 10%|C\u00e2\u0301p6 12%|C\u00e2\u0301p7 14%|C\u00e2\u0301p8 16%|C\u00e2\u0301p9 18%",
         "C\u1eaft ng\u1ecdn l\u1eeda",
         "K\u1ef9 n\u0103ng ho\u1ea1t \u0111\u1ed9ng, b\u1ea1n c\u1ea7n thi\u1ebft l\u1eadp ph\u00edm t\u1eaft \u0111\u01b0\u1ee3c s\u1eed d\u1ee5ng, vung m\u1ed9t con dao sau khi ph\u00e1t ng\u1ecdn l\u1eeda.|ti\u00eau th\u1ee5 n\u0103ng l\u01b0\u1ee3ng 20 \u0111i\u1ec3m, t\u1ea5n c\u00f4ng \u0111i\u1ec7n:|C\u00e2\u0301p1 s\u01b0\u0301c t\u1ea5n c\u00f4ng20%|C\u00e2\u0301p2 s\u01b0\u0301c t\u1ea5n c\u00f4ng40%|C\u00e2\u0301p3 s\u01b0\u0301c t\u1ea5n c\u00f4ng60%|C\u00e2\u0301p4 s\u01b0\u0301c t\u1ea5n c\u00f4ng80%|C\u00e2\u0301p5 s\u01b0\u0301c t\u1ea5n c\u00f4ng100%|C\u00e2\u0301p6 s\u01b0\u0301c t\u1ea5n c\u00f4ng120%|C\u00e2\u0301p7 s\u01b0\u0301c t\u1ea5n c\u00f4ng140%|8C\u00e2\u0301p s\u01b0\u0301c t\u1ea5n c\u00f4ng160%|C\u00e2\u0301p9 s\u01b0\u0301c t\u1ea5n c\u00f4ng180%",
         "M\u1eaft r\u0103ng c\u1eaft th\u1eb3ng",
         "K\u1ef9 n\u0103ng ho\u1ea1t \u0111\u1ed9ng, b\u1ea1n c\u1ea7n thi\u1ebft l\u1eadp ph\u00edm t\u1eaft \u0111\u1ec3 s\u1eed d\u1ee5ng, nh\u1eefng gi\u00e2y ph\u00fat \u0111\u1ea7u khi \u0111\u00e1nh n\u1ed5 ra trong m\u1ed9t cu\u1ed9c t\u1ea5n c\u00f4ng li\u00ean t\u1ee5c.|N\u0103ng l\u01b0\u1ee3ng ti\u00eau th\u1ee5 40 \u0111i\u1ec3m, t\u1ea5n c\u00f4ng \u0111i\u1ec7n:|C\u00e2\u0301p1 s\u01b0\u0301c t\u1ea5n c\u00f4ng20%|C\u00e2\u0301p2 s\u01b0\u0301c t\u1ea5n c\u00f4ng60%|C\u00e2\u0301p3 s\u01b0\u0301c t\u1ea5n c\u00f4ng100%|C\u00e2\u0301p4 s\u01b0\u0301c t\u1ea5n c\u00f4ng140%|C\u00e2\u0301p5 s\u01b0\u0301c t\u1ea5n c\u00f4ng180%|C\u00e2\u0301p6 s\u01b0\u0301c t\u1ea5n c\u00f4ng220%|C\u00e2\u0301p7 s\u01b0\u0301c t\u1ea5n c\u00f4ng260%|C\u00e2\u0301p8 s\u01b0\u0301c t\u1ea5n c\u00f4ng300%|C\u00e2\u0301p9 s\u01b0\u0301c t\u1ea5n c\u00f4ng340%",
         "S\u1ea1t l\u1edf \u0111\u1ea5t",
         "K\u1ef9 n\u0103ng ho\u1ea1t \u0111\u1ed9ng, b\u1ea1n c\u1ea7n thi\u1ebft l\u1eadp ph\u00edm t\u1eaft, s\u1eed d\u1ee5ng ph\u00ed \u0111\u1ed1i v\u1edbi m\u1eb7t tr\u01b0\u1edbc c\u1ee7a cu\u1ed9c t\u1ea5n c\u00f4ng, l\u1eafc m\u1eb7t \u0111\u1ea5t \u0111\u1ec3 g\u00e2y cho\u00e1ng \u0111\u1ed1i ph\u01b0\u01a1ng c\u00f3 hi\u1ec7u l\u1ef1c.|ti\u00eau th\u1ee5 n\u0103ng l\u01b0\u1ee3ng 30 \u0111i\u1ec3m, th\u1eddi gian choa\u0301ng:|C\u00e2\u0301p1 1Gi\u00e2y|C\u00e2\u0301p2 2Gi\u00e2y|C\u00e2\u0301p3 3Gi\u00e2y|C\u00e2\u0301p4 4Gi\u00e2y|C\u00e2\u0301p5 5Gi\u00e2y|C\u00e2\u0301p6 6Gi\u00e2y|C\u00e2\u0301p7 7Gi\u00e2y|C\u00e2\u0301p8 8Gi\u00e2y|C\u00e2\u0301p9 10Gi\u00e2y",
         "T\u1ee9c gi\u1eadn b\u00f9ng n\u1ed5",
         "K\u1ef9 n\u0103ng ho\u1ea1t \u0111\u1ed9ng, b\u1ea1n c\u1ea7n thi\u1ebft l\u1eadp ph\u00edm t\u1eaft \u0111\u01b0\u1ee3c s\u1eed d\u1ee5ng, g\u00e2y ra n\u1ed5, m\u1edf ra tr\u1eadn \u0111\u1ed9ng \u0111\u1ea5t xung quanh con qu\u00e1i.|ti\u00eau th\u1ee5 n\u0103ng l\u01b0\u1ee3ng 50 \u0111i\u1ec3m, hi\u1ec7u qu\u1ea3: s\u01b0\u0301c t\u1ea5n c\u00f4ng60% |C\u00e2\u0301p1 s\u01b0\u0301c t\u1ea5n c\u00f4ng20% |C\u00e2\u0301p2 s\u01b0\u0301c t\u1ea5n c\u00f4ng40% |C\u00e2\u0301p3 s\u01b0\u0301c t\u1ea5n c\u00f4ng60% |C\u00e2\u0301p4 s\u01b0\u0301c t\u1ea5n c\u00f4ng80% |C\u00e2\u0301p5 s\u01b0\u0301c t\u1ea5n c\u00f4ng100%|C\u00e2\u0301p6 s\u01b0\u0301c t\u1ea5n c\u00f4ng120% |C\u00e2\u0301p7 s\u01b0\u0301c t\u1ea5n c\u00f4ng140% |C\u00e2\u0301p8 s\u01b0\u0301c t\u1ea5n c\u00f4ng160% |C\u00e2\u0301p9 s\u01b0\u0301c t\u1ea5n c\u00f4ng200% ",
         "M\u1ed9t v\u0103n b\u1ea3n c\u1eaft",
         "K\u1ef9 n\u0103ng ho\u1ea1t \u0111\u1ed9ng, b\u1ea1n c\u1ea7n thi\u1ebft l\u1eadp ph\u00edm t\u1eaft \u0111\u1ec3 s\u1eed d\u1ee5ng, sau khi c\u01a1 th\u1ec3 c\u1eaft ra sau khi ph\u00ed l\u1edbn c\u1ee7a quy\u1ec1n l\u1ef1c li\u00ean t\u1ee5c gi\u00e1ng m\u1ed9t \u0111\u00f2n ch\u00ed t\u1eed|ti\u00eau th\u1ee5 n\u0103ng l\u01b0\u1ee3ng 70 \u0111i\u1ec3m, t\u1ea5n c\u00f4ng \u0111i\u1ec7n:|C\u00e2\u0301p1 b\u1ecb t\u1ea5n c\u00f4ng100%|C\u00e2\u0301p2 b\u1ecb t\u1ea5n c\u00f4ng110%|C\u00e2\u0301p3 b\u1ecb t\u1ea5n c\u00f4ng120%|C\u00e2\u0301p4 b\u1ecb t\u1ea5n c\u00f4ng130%|C\u00e2\u0301p5 b\u1ecb t\u1ea5n c\u00f4ng140%|C\u00e2\u0301p6 b\u1ecb t\u1ea5n c\u00f4ng150%|C\u00e2\u0301p7 b\u1ecb t\u1ea5n c\u00f4ng160%|C\u00e2\u0301p8 b\u1ecb t\u1ea5n c\u00f4ng170%|C\u00e2\u0301p9 b\u1ecb t\u1ea5n c\u00f4ng180%",
         "kh\u00e1ng",
         "K\u1ef9 n\u0103ng th\u1ee5 \u0111\u1ed9ng, t\u0103ng c\u01b0\u1eddng kh\u1ea3 n\u0103ng ph\u1ee5c h\u1ed3i c\u00e1c cu\u1ed9c t\u1ea5n c\u00f4ng d\u1ef1a tr\u00ean b\u0103ng,|Gi\u1ea3m m\u00e2\u0301t ma\u0301u:|C\u00e2\u0301p1 5%|C\u00e2\u0301p2 10%|C\u00e2\u0301p3 15%|C\u00e2\u0301p4 20%|C\u00e2\u0301p5 25%|C\u00e2\u0301p6 30%|C\u00e2\u0301p7 35%|C\u00e2\u0301p8 40%|C\u00e2\u0301p9 50%",
         "kh\u00e1ng",
         "K\u1ef9 n\u0103ng th\u1ee5 \u0111\u1ed9ng, t\u0103ng c\u01b0\u1eddng kh\u1ea3 n\u0103ng ph\u1ee5c h\u1ed3i c\u1ee7a cu\u1ed9c t\u1ea5n c\u00f4ng thu\u1ed9c t\u00ednh l\u1eeda,|Gi\u1ea3m thi\u1ec7t h\u1ea1i cha\u0301y:|C\u00e2\u0301p15%|C\u00e2\u0301p2 10%|C\u00e2\u0301p3 15%|C\u00e2\u0301p4 20%|C\u00e2\u0301p5 25%|C\u00e2\u0301p6 30%|C\u00e2\u0301p7 35%|C\u00e2\u0301p8 40%|C\u00e2\u0301p9 50%",
         "M\u1ecf kh\u00e1ng",
         "K\u1ef9 n\u0103ng th\u1ee5 \u0111\u1ed9ng, t\u0103ng c\u01b0\u1eddng kh\u1ea3 n\u0103ng ph\u1ee5c h\u1ed3i d\u1ef1a tr\u00ean c\u00e1c cu\u1ed9c t\u1ea5n c\u00f4ng|gi\u1ea3m thi\u1ec7t h\u1ea1i :|C\u00e2\u0301p1 5%|C\u00e2\u0301p2 10%|C\u00e2\u0301p3 15%|C\u00e2\u0301p4 20%|C\u00e2\u0301p5 25%|C\u00e2\u0301p6 30%|C\u00e2\u0301p7 35%|C\u00e2\u0301p8 40%|C\u00e2\u0301p9 50%",
         "Bladestorm",
         "K\u1ef9 n\u0103ng ho\u1ea1t \u0111\u1ed9ng, b\u1ea1n c\u1ea7n thi\u1ebft l\u1eadp ph\u00edm t\u1eaft \u0111\u1ec3 s\u1eed d\u1ee5ng, nhanh ch\u00f3ng quay Sword l\u00e0m thi\u1ec7t h\u1ea1i \u0111\u1ebfn xung quanh, k\u1ef9 n\u0103ng n\u00e0y c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c s\u1eed d\u1ee5ng li\u00ean t\u1ee5c trong th\u1eddi gian d\u00e0i sau khi c\u00e1c ph\u00edm t\u1eaft/gi\u00e2y, m\u1ee9c ti\u00eau th\u1ee5 n\u0103ng l\u01b0\u1ee3ng c\u1ee7a 20 \u0111i\u1ec3m, t\u1ea5n c\u00f4ng \u0111i\u1ec7n l\u00e0:|C\u00e2\u0301p1 B\u1ecb t\u1ea5n c\u00f4ng30%|C\u00e2\u0301p2 B\u1ecb t\u1ea5n c\u00f4ng50%|C\u00e2\u0301p3 B\u1ecb t\u1ea5n c\u00f4ng70%|C\u00e2\u0301p4 B\u1ecb t\u1ea5n c\u00f4ng90%|C\u00e2\u0301p5 B\u1ecb t\u1ea5n c\u00f4ng110%|C\u00e2\u0301p6 B\u1ecb t\u1ea5n c\u00f4ng130%|C\u00e2\u0301p7 B\u1ecb t\u1ea5n c\u00f4ng150%|C\u00e2\u0301p8 B\u1ecb t\u1ea5n c\u00f4ng170%|C\u00e2\u0301p9 B\u1ecb t\u1ea5n c\u00f4ng190%",
         "Qu\u00e1i",
         "K\u1ef9 n\u0103ng ho\u1ea1t \u0111\u1ed9ng, b\u1ea1n c\u1ea7n thi\u1ebft l\u1eadp ph\u00edm t\u1eaft \u0111\u1ec3 s\u1eed d\u1ee5ng, c\u1eaft ra kho\u1ea3ng c\u00e1ch b\u1ea1n c\u00f3 th\u1ec3 c\u1eaft m\u1edf n\u0103ng l\u01b0\u1ee3ng, to\u00e0n m\u00e0n h\u00ecnh t\u1ea5n c\u00f4ng \u0111a giai \u0111o\u1ea1n t\u1ea5n c\u00f4ng, t\u1ea5n c\u00f4ng \u0111i\u1ec7n l\u00e0 r\u1ea5t l\u1edbn.|ti\u00eau th\u1ee5 n\u0103ng l\u01b0\u1ee3ng 100 \u0111i\u1ec3m, t\u1ea5n c\u00f4ng \u0111i\u1ec7n:|C\u00e2\u0301p1 s\u01b0\u0301c t\u1ea5n c\u00f4ng10%|C\u00e2\u0301p2 s\u01b0\u0301c t\u1ea5n c\u00f4ng20%|C\u00e2\u0301p3 s\u01b0\u0301c t\u1ea5n c\u00f4ng30%|C\u00e2\u0301p4 s\u01b0\u0301c t\u1ea5n c\u00f4ng40%|C\u00e2\u0301p5 s\u01b0\u0301c t\u1ea5n c\u00f4ng50%|C\u00e2\u0301p6 s\u01b0\u0301c t\u1ea5n c\u00f4ng60%|C\u00e2\u0301p7 s\u01b0\u0301c t\u1ea5n c\u00f4ng70%|C\u00e2\u0301p8 s\u01b0\u0301c t\u1ea5n c\u00f4ng80%|C\u00e2\u0301p9 s\u01b0\u0301c t\u1ea5n c\u00f4ng100%"};
   /**
    * Holds 198 shorts, which is 22 skills times 9 levels. The value for skill k at level L (1 to
    * 9) sits at 9k + L - 1. For example, skill 11 at level 3 is index 99 + 2 = 101, which holds 6,
    * matching the level-3 part of skillDescriptions[23]. Within every nine-value group the numbers
    * strictly rise, with the largest at 1000 in the first group. All fit easily in a short.
    */
   public static final short[] skillValues = new short[]{100, 200, 300, 400, 500, 600, 700, 800, 1000, 50, 100, 150, 200, 250, 300, 350, 400, 450, 5, 10,
         15, 20, 25, 30, 35, 40, 45, 2, 4, 6, 8, 10, 13, 16, 19, 25, 25, 50, 75, 100, 125, 150, 175, 200, 225,
         10, 15, 20, 25, 30, 35, 40, 45, 50, 2, 4, 6, 8, 10, 14, 18, 22, 30, 3, 6, 9, 12, 15, 20, 25, 30, 35, 3,
         6, 9, 12, 15, 20, 25, 30, 35, 3, 6, 9, 12, 15, 18, 21, 24, 27, 5, 10, 15, 20, 25, 30, 35, 40, 45, 2, 4,
         6, 8, 10, 12, 14, 16, 18, 20, 40, 60, 80, 100, 120, 140, 160, 180, 20, 60, 100, 140, 180, 220, 260, 300,
         340, 1, 2, 3, 4, 5, 6, 7, 8, 10, 20, 40, 60, 80, 100, 120, 140, 160, 200, 100, 110, 120, 130, 140, 150,
         160, 170, 180, 5, 10, 15, 20, 25, 30, 35, 40, 50, 5, 10, 15, 20, 25, 30, 35, 40, 50, 5, 10, 15, 20, 25,
         30, 35, 40, 50, 30, 50, 70, 90, 110, 130, 150, 170, 190, 10, 20, 30, 40, 50, 60, 70, 80, 100};
   /**
    * Holds 88 bytes, or 22 groups of four, with skill k at 4k to 4k + 3. The fourth byte of every
    * group is 1. When the first byte is 0, the middle two bytes are also 0. The first byte is 1
    * only for skills 4, 8 to 16, 20 and 21. For those twelve, the third byte equals a number
    * written in that skill's description; skill 11 at 44 to 47 reads 1, 80, 50, 1, and 50 appears
    * in skillDescriptions[23].
    */
   public static final byte[] skillFlags = new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 1, 10, 50, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1,
         1, 80, 30, 1, 1, 80, 30, 1, 1, 80, 40, 1, 1, 80, 50, 1, 1, 5, 20, 1, 1, 10, 40, 1, 1, 15, 30, 1, 1, 10,
         50, 1, 1, 15, 70, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 1, 10, 20, 1, 1, 20, 100, 1};
   /**
    * One of the five non-final fields. A new byte array is zero-filled by Java, so every entry
    * starts at 0. Its length of 22 equals the skill count of the tables around it, so there is one
    * slot per skill index. Both the reference and the contents can be changed by any code, and all
    * readers share them.
    */
   public static byte[] skillLevels = new byte[22];
   /**
    * Maps 36 positions to skill indices. The 22 non-negative values cover 0 to 21 exactly once
    * each, so every skill has exactly one position, and the other entries are -1. Positions 0 to
    * 17 all map to skills; beyond that, only 19, 21, 24 and 30 do. For example, position 24 gives
    * skill 20 and position 9 gives skill 2.
    */
   public static final byte[] skillSlotMap = new byte[]{0, 1, 5, 6, 7, 12, 13, 14, 15, 2, 3, 8, 9, 10, 16, 17, 18, 19, -1, 4, -1, 11, -1, -1, 20, -1, -1,
         -1, -1, -1, 21, -1, -1, -1, -1, -1};
   /**
    * One list per position of skillSlotMap, 36 in all, where each number is itself another
    * position. Positions mapped to -1 have empty lists, and each listed position is lower than the
    * position that lists it. Every mapped position except 30 appears in exactly one list, so the
    * lists form a single tree rooted at 30, with positions 0 to 8 as leaves. For example, position
    * 21 (skill 11) lists 11, 12 and 13, which map to skills 8, 9 and 10.
    */
   public static final byte[][] skillSlotItems = new byte[][]{new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0], new byte[0],
         new byte[0], new byte[0], {0}, {1}, {2}, {3}, {4}, {5}, {6}, {7}, {8}, new byte[0], {9, 10},
         new byte[0], {11, 12, 13}, new byte[0], new byte[0], {14, 15, 16, 17}, new byte[0], new byte[0],
         new byte[0], new byte[0], new byte[0], {19, 21, 24}, new byte[0], new byte[0], new byte[0], new byte[0],
         new byte[0]};
   /**
    * Eight entries. Their count differs from the 23 of the two tables that follow, so an index
    * valid there is not automatically valid here.
    */
   public static final String[] tradeMessages = new String[]{"C\u1ea7n mua s\u1eafm thi\u1ebft b\u1ecb", "C\u1ea7n c\u1eeda h\u00e0ng th\u1ebb",
         "T\u0103ng \u0111i\u1ec3m k\u1ef9 n\u0103ng", "M\u1edf r\u1ed9ng b\u1ed9",
         "M\u1edf r\u1ed9ng g\u00f3i \u0111\u1ea1o c\u1ee5", "Nh\u1eadn ti\u1ec1n",
         "\u0110\u1eb7t l\u1ea1i thu\u1ed9c t\u00ednh", "Th\u1ef1c hi\u1ec7n c\u00e1c h\u00e0ng"};
   /**
    * Twenty-three entries. All except indices 3 and 5 are one identical literal, so changing that
    * wording means editing every repeat. Unlike the rest of the class, which puts | inside text,
    * these entries use \n escapes, which Java compiles to real newline characters. A renderer must
    * therefore break on newlines for these strings.
    */
   public static final String[] brochureTexts = new String[]{"Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Gi\u1ea3 m\u1ea1o \u0111\u1ea1o c\u1ee5 v\u0169 kh\u00ed t\u1ed1t h\u01a1n, mua, b\u1ea1n c\u1ea7n \u0111\u1ee7 ti\u1ec1n!Ch\u1ec9 c\u00f3 2 nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7 / \u0110i\u1ec1u (kh\u00f4ng bao g\u1ed3m chi ph\u00ed truy\u1ec1n th\u00f4ng), b\u1ea1n c\u00f3 th\u1ec3 nh\u1eadn \u0111\u01b0\u1ee3c 30.000 \u0111\u1ed3ng ti\u1ec1n v\u00e0ng, trong khi b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m cho tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong l\u00e0ng, \u0111\u1ea1o c\u1ee5 kho b\u00e1u c\u1ee7a b\u1ea1n )\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Kh\u00f4ng th\u1ec3 gi\u1ea3 v\u0169 kh\u00ed, tr\u1edf v\u1ec1 l\u00e0ng \u0111\u1ec3 mua, c\u00e1c c\u1eeda h\u00e0ng \u0111\u1ec3 gi\u00fap b\u1ea1n ho\u00e0n th\u00e0nh mong mu\u1ed1n!Ch\u1ec9 2 nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u (kh\u00f4ng bao g\u1ed3m ph\u00ed truy\u1ec1n)M\u1edf m\u00e1y l\u01b0u tr\u1eef c\u00e1c ch\u1ee9c n\u0103ng, r\u00e8n v\u0169 kh\u00ed b\u1ea5t k\u1ef3 l\u00fac n\u00e0o(t\u00ednh n\u0103ng n\u00e0y ch\u1ec9 m\u1edf m\u1ed9t l\u1ea7n, bao g\u1ed3m c\u1ea3 vi\u1ec7c l\u1ea1i b\u1eaft \u0111\u1ea7u tr\u00f2 ch\u01a1i), trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong bu\u00f4n l\u00e0ng, \u0111\u1ea1o c\u1ee5 kho b\u00e1u c\u1ee7a b\u1ea1n . \n\u0110i\u1ec7n tho\u1ea1i :\n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000",
         "Ch\u1ec9 c\u00f3 2Nh\u00e2n d\u00e2n t\u1ec7 thanh to\u00e1n ph\u00ed th\u00f4ng tin, g\u1eedi tin nh\u1eafn v\u0103n b\u1ea3n, 2 nh\u00e2n d\u00e2n t\u1ec7/\u0110i\u1ec1u(chi ph\u00ed truy\u1ec1n th\u00f4ng kh\u00f4ng bao g\u1ed3m)\u0110\u1eb7t ngay l\u1eadp t\u1ee9c v\u00e0 kh\u00f4ng c\u00f3 kh\u1ea5u tr\u1eeb b\u1ea5t k\u1ef3 kinh nghi\u1ec7m v\u00e0 c\u00f3 th\u1ec3 l\u00e0 k\u1ebb th\u00f9 xung quanh t\u0103ng \u0111\u1ed9t bi\u1ebfn, trong khi cho b\u1ed1n Gi\u1ea5y ch\u1ee9ng nh\u1eadn \u0111i\u1ec3m tr\u00f2 ch\u01a1i (phi\u1ebfu gi\u1ea3m \u0111i\u1ec3m c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c trao \u0111\u1ed5i trong th\u01b0\u01a1ng gia \u0111\u1ea1o c\u1ee5 l\u00e0ng Treasure)\nD\u1ecbch v\u1ee5 kh\u00e1ch h\u00e0ng: \n000-00000000"};
   /**
    * Twenty-three entries, the same length as brochureTexts. Indices 9 to 13 hold five identical
    * texts and indices 14 to 21 hold eight identical texts, so only the index says which event a
    * shown message belongs to. Entry 0 contains the number 5 and entry 3 the number 30.000, and
    * several entries end with a trailing space that is part of the text.
    */
   public static final String[] achievementMessages = new String[]{"Xin ch\u00fac m\u1eebng, b\u1ea1n \u0111\u00e3 t\u0103ng \u0111i\u1ec3m k\u1ef9 n\u0103ng 5, b\u1ea1n c\u00f3 th\u1ec3 n\u00e2ng c\u1ea5p k\u1ef9 n\u0103ng trong menu. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n c\u00f3 th\u1ec3 truy c\u1eadp g\u00f3i v\u0169 kh\u00ed l\u1edbn. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n c\u00f3 th\u1ec3 truy c\u1eadp g\u00f3i \u0111\u1ea1o c\u1ee5 l\u1edbn. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n \u0111\u00e3 nh\u1eadn 30.000 ti\u1ec1n xu.",
         "Xin ch\u00fac m\u1eebng, t\u00ecnh tr\u1ea1ng c\u1ee7a b\u1ea1n trong tr\u00ecnh \u0111\u01a1n ph\u00e2n ph\u1ed1i l\u1ea1i \u0111i\u1ec3m thu\u1ed9c t\u00ednh c\u1ee7a b\u1ea1n. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n \u0111\u00e3 m\u1edf ch\u1ee9c n\u0103ng l\u01b0u tr\u1eef v\u0129nh vi\u1ec5n. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n ngay l\u1eadp t\u1ee9c s\u1ebd \u0111\u1eb7t s\u1ef1 s\u1ed1ng l\u1ea1i, h\u1ed3i sinh v\u1edbi s\u1ee9c kh\u1ecfe \u0111\u1ea7y \u0111\u1ee7, kh\u00f4ng c\u00f3 kh\u1ea3 n\u0103ng kinh nghi\u1ec7m",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n \u0111\u00e3 m\u1edf ra m\u1ed9t th\u1eddi gian th\u1ef1c l\u01b0u tr\u1eef v\u0129nh vi\u1ec5n. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n \u0111\u00e3 m\u1edf nh\u1eefng b\u00ed m\u1eadt c\u1ee7a b\u1ea3n \u0111\u1ed3 r\u1eebng l\u00e2u d\u00e0i, \u0111\u1ec3 ti\u1ebfp t\u1ee5c tr\u00f2 ch\u01a1i ho\u1eb7c m\u1ed9t m\u1edbi s\u1ebd \u0111\u01b0\u1ee3c m\u1edf",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o trang thi\u1ebft b\u1ecb, thi\u1ebft b\u1ecb trong tr\u00ecnh \u0111\u01a1n. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o trang thi\u1ebft b\u1ecb, thi\u1ebft b\u1ecb trong tr\u00ecnh \u0111\u01a1n. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o trang thi\u1ebft b\u1ecb, thi\u1ebft b\u1ecb trong tr\u00ecnh \u0111\u01a1n. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o trang thi\u1ebft b\u1ecb, thi\u1ebft b\u1ecb trong tr\u00ecnh \u0111\u01a1n. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o trang thi\u1ebft b\u1ecb, thi\u1ebft b\u1ecb trong tr\u00ecnh \u0111\u01a1n. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o th\u1ebb, c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c t\u1ed5ng h\u1ee3p trong menu \u0111\u1ea1o c\u1ee5. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o th\u1ebb, c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c t\u1ed5ng h\u1ee3p trong menu \u0111\u1ea1o c\u1ee5. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o th\u1ebb, c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c t\u1ed5ng h\u1ee3p trong menu \u0111\u1ea1o c\u1ee5. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o th\u1ebb, c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c t\u1ed5ng h\u1ee3p trong menu \u0111\u1ea1o c\u1ee5. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o th\u1ebb, c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c t\u1ed5ng h\u1ee3p trong menu \u0111\u1ea1o c\u1ee5. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o th\u1ebb, c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c t\u1ed5ng h\u1ee3p trong menu \u0111\u1ea1o c\u1ee5. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o th\u1ebb, c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c t\u1ed5ng h\u1ee3p trong menu \u0111\u1ea1o c\u1ee5. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n truy c\u1eadp v\u00e0o th\u1ebb, c\u00f3 th\u1ec3 \u0111\u01b0\u1ee3c t\u1ed5ng h\u1ee3p trong menu \u0111\u1ea1o c\u1ee5. ",
         "Xin ch\u00fac m\u1eebng, b\u1ea1n \u0111\u00e3 k\u00edch ho\u1ea1t c\u00e1c tr\u00f2 ch\u01a1i, t\u00f4i mu\u1ed1n cho b\u1ea1n m\u1ed9t tr\u00f2 ch\u01a1i vui"};
}
