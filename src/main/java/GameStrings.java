/**
 * Gathers the game's fixed text and lookup tables in static fields: menu, dialog and shop labels;
 * region, character, item and equipment names; quest and skill texts; id lists for shops and
 * forging; and per-skill numbers. The arrays carry no keys, so an entry is known only by its
 * position, and inserting or reordering shifts every later entry. Several tables share a layout
 * keyed by skill number: skillTexts holds a name and a description per skill, skillValues nine
 * numbers and skillRequirements four, across the 22 skills that skillLevels counts. The non-final
 * fields are mutable state that the whole program shares.
 */
public final class GameStrings extends Screen {
    /**
     * Starts at 2 but is not final, so any code may change it at runtime. There is one static copy
     * for the loaded class, so every reader sees a change at once. As a byte it holds -128 to 127.
     * Arithmetic on it is done in int and must be cast back to byte when stored, so a result above
     * 127 would wrap to a negative number.
     */
    public static byte equipBagRows = 2;
    /**
     * Like equipBagRows, a non-final static byte shared by all code, starting at 4. Nothing in
     * this class ever resets it, so a change lasts as long as the class stays loaded. Code that
     * sizes arrays or bounds loops from it should read the field after any change it depends on,
     * rather than keep an earlier copy.
     */
    public static byte propsBagSize = 4;
    /**
     * Seven labels chosen by position, from 0 for a new game through 6 for the last entry. Only
     * the array reference is final, not its elements. An assignment such as menuTitles[0] = "x"
     * therefore compiles and changes the label for every reader. Reordering entries changes which
     * action each index names, so any mapping from a selected index to an action has to move with
     * it.
     */
    public static final java.lang.String[] menuTitles = new java.lang.String[] {"New game","Continue", "Settings", "Help", "About", "Exit","More exciting"}; //main menu strings
    /**
     * Four prompts chosen by index: 0 asks about audio, 1 reports that no save exists, 2 confirms
     * the entered name and 3 asks for one. An index past 3 throws ArrayIndexOutOfBoundsException.
     * A new prompt therefore belongs at the end, so that indices 0 to 3 keep their current
     * meaning.
     */
    public static final java.lang.String[] dialogMessages = new java.lang.String[]{"Turn audio?", "No game archive", "Start using this name?", "Please enter a name"};//dialogue box strings
    // player panel strings
    public static final String[] attributeLabels = new String[] {"Attack","Defense","Dodge","Crit","Magnification","Force","Constitution","Agile","Skills","Remaining"};
    // system menu strings
    public static final String[] systemMenu = new java.lang.String[] {"Cheats", "Save", "Sound setting", "Help","Back to main menu"};
    // additional text strings
    public static final String[] systemMessages = new String[]{"Press OK to return to the main menu?", "Determine the distribution of points ?", "Saving, please wait...", "Saved!"};
    // item commands
    public static final String[] itemCommands = new java.lang.String[] {"Use","Shortcuts","Discard"};
    // card commands
    public static final String[] cardCommands = new java.lang.String[] {"Synthesis","Discard"};
    // key labels
    public static final String[] keyNames = new String[]{"*key", "#key"};
    // item synthesing strings
    public static final String[] itemLabels = new String[]{"Current","Blood","Recovery","Magic recovery","Yes ？","Need to spend 1000 gold | OK synthesis of it?"};
    //message dialog box messages shown to the user during synthesisation
    public static final String[] synthesisMessages = new String[]{"Please select synthesis equipment","Efficiency:","No hole can be embedded in the card equipment","Success!","Money is not enough"};
    // equipment state
    public static final java.lang.String[] equipCommands = new java.lang.String[] {"Equip","Details","Sort","Discard"};
    // sort command
    public static final java.lang.String[] sort = new java.lang.String[] {"Sort"};
    // details command
    public static final java.lang.String[] edetails = new java.lang.String[] {"Details"};
    // details and unequip commands
    public static final java.lang.String[] equippedCommands = new java.lang.String[] {"Details","Unequip"};
      // msg dialog strings
    public static final String[] bagMessages = new java.lang.String[]{"Full kit","Discard ?"};
    // skill state
    public static final java.lang.String[] skills = new java.lang.String[] {"Upgrade","Details","Shortcuts"};
    // key labels
    public static final java.lang.String[] skillKeyNames = new java.lang.String[] {"1key","3key","7key","9key"};
    //skill tree messages strings
    public static final java.lang.String[] skillTree = new String[]{"Please order by upgrading the skill tree and skills for thered background that can not upgrade and use, you need to upgrade his skills on the floor","Not enough skill points can be assigned", "Max skill level", "Upgrade ?","At least a set of skills to shortcut and use, upgrade skills\n"};
    //trigger message strings
    public static final String[] messages = new java.lang.String[]{"Get","Gold","Full props","Full equipment","Cooldown!","not enough mana!"};
    //merchant menu commands
    public static final java.lang.String[] merchantCommands = new java.lang.String[]{"Buy items", "Sell items", "Selling equipment", "Voucher Exchange Points","Forging Equipment"};
    //shops types in properties merchant
    public static final String[] shopTypes = new String[]{"Buy items", "Selling equipment"};
    //item buy messages that will be shown as alert dialog boxes message strings
    public static final String[] shopMessages = new String[]{"Money is not enough","Full props","Money:\n","Total:","Selling price:","|Sell ?","Point coupon is not enough","Use","Exchange point coupon with me?","Item full package"};
    /**
     * Two options chosen by index, with selling at 0 and details at 1. The same details label also
     * sits in edetails and equippedCommands at index 0 and in equipCommands at index 1. A selected
     * index therefore only makes sense against the array its menu was built from.
     */
    public static final java.lang.String[] sellCommands = new String[] {"Sold","Details"};
    /**
     * Two options offered at home: index 0 names the first location service and index 1 saving the
     * game. This is a separate array from systemMenu, whose save entry also sits at index 1.
     * Rewording one leaves the other unchanged, so the two lists have to be edited independently.
     */
    public static final java.lang.String[] homeCommands = new java.lang.String[] {"PokeCenter","Save the game"};
    //npc and blacksmith text strings
    public static final java.lang.String[] forgeTexts = new java.lang.String[]{"This game is a total of 108 kinds of equipment, all equipment, no level restrictions, a person can also equip the strongest weapons. (Forging equipment package before leaving the space, otherwise the equipment will be forged out of the ground and forging asuccessful game progress is automatically stored)| Forging costs 30,000 gold, were forging a purple equipment. | Do you want to take a chance?\n", "Forging ...", "Forging Complete |  access ", "Forging System Introduction", "Money is not enough","The full package, equipment dropped to the ground, and be sure to save the progress of the review from the Well"};
    /**
     * A non-final static flag that starts as false and is shared by every reader. It is a plain
     * boolean without volatile, so a write made on one thread is not guaranteed to be seen by
     * another thread without synchronization. It is safest to write it on the thread that reads
     * it.
     */
    public static boolean softkeysAsText = false;
    /**
     * Six shared button labels: OK at 0, Back at 1, Menu at 2, the market label at 3, Yes at 4 and
     * No at 5. Yes and No come after the others, so a two-choice prompt uses indices 4 and 5, not
     * 0 and 1. Adding a label at the end keeps all six positions stable.
     */
    public static final String[] commonButtons=new java.lang.String[]{"OK", "Back", "Menu", "Black market","Yes","No"};//dialogue commands
    // map names
    public static final String[] regionNames=new java.lang.String[] {
    "Konoha",//0
        "Home",//1
            "Store",//2
                "Weapon Shop",//3
                    "A Talei room",//4
                        "Beginners plain",//5
                            "Bigenners plain Two",//6
                                "Beginners plain three",//7
                                    "Bigenners plain four",//8
                                        "Shuijing Lake I",//9
                                            "Shuijing Lake II",//10
                                                "Shuijing Lake III",//11
                                                    "Shuijing Lake IV",//12
                                                        "Shuijing Lake V",//13
                                                            "Shuijing Lake VI",//14
                                                                "Oak Forest I",//15
                                                                    "Oak Forest II",//16
                                                                        "Oak Forest III",//17
                                                                            "Oak Forest IV",//18
                                                                                "The magic of the swamp of a",//19
                                                                                    "Second, the magic of the swamp",//20
                                                                                        "Three of the swamp magic",//21
                                                                                            "Four of the swamp magic",//22
                                                                                                "Five of the swamp magic",//23
                                                                                                    "Six of the swamp magic",//24
                                                                                                        "Swamp magic of seven",//25
                                                                                                            "Eight of the swamp magic",//26
                                                                                                                "Luo Lin City Channel One",//27
                                                                                                                    "Luo Lin City Channel II",//28
                                                                                                                        "Luo Lin City Channel Three\n",//29
                                                                                                                            "Luo Lin City Channel Four",//30
                                                                                                                                "Luo Lin City, the entrance channel",//31
                                                                                                                                    "Luo Lin City entrance",//32
                                                                                                                                        "Luo Lin Hero City",//33
                                                                                                                                            "Arena",//34
                                                                                                                                                "Palace 3",//35
                                                                                                                                                    "Palace channel",//36
                                                                                                                                                        "Palace",//37
                                                                                                                                                            "Secret Forest I",//38
                                                                                                                                                                "Secret Forest II",//39
                                                                                                                                                                    "Secret Forest III",//40
                                                                                                                                                                        "Water mirror lake Middleton",//41
                                                                                                                                                                            "Luo Lin City Channel Middleton",//42
                                                                                                                                                                                "Dark Arena",//43
                                                                                                                                                                                    "Luo Lin Hero Second City"
                                                                                                                                                                                            };
    /**
     * Fourteen short values, fixed when the class loads; the largest is 73, well inside the short
     * range of up to 32767. Only the reference is final, so an element assignment still changes
     * the table for every reader. Nothing in this class explains the values, so keep them as
     * opaque data in their current order.
     */
    public static final short mapChests[] = new short[]{10,34,16,73,12,10,21,58,30,40,31,64,36,19};
    /**
     * Starts as null rather than as an array, so it has no length until some code assigns one.
     * Reading chestsOpened.length or any element before then throws NullPointerException. Once a
     * new boolean array is assigned, every element starts as false. Because the field is static,
     * that one array is shared by all readers until it is replaced.
     */
    public static boolean[] chestsOpened=null;
    // quest titles and descriptions, in pairs
    public static final String[] questTexts=new java.lang.String[] {
        "Find the beginning of devil","In bizarre circumstances, the mother to the daughter of Wang Yuchun magic - Sarin to call out, and inexplicable and players signed a contract, work together to find the magic Wang Yuchun, Sarin said, according to the southeast direction","Find the beginning of devil","In bizarre circumstances, the mother to the daughter of Wang Yuchun magic - Sarin to call out, and inexplicable and players signed a contract, work together to find the magic Wang Yuchun, Sarin said, according to the southeast direction","Find the beginning of devil","In bizarre circumstances, the mother to the daughter of Wang Yuchun magic - Sarin to call out, and inexplicable and players signed a contract, work together to find the magic Wang Yuchun, Sarin said, according to the southeast direction",
        "initial Victory",
        "Sarin under the deception of the devil to defeat the fake A Talei, no choice can only be brought home for dinner with the rest Sahlin",
        "initial Victory",
        "Sarin under the deception of the devil to defeat the fake A Talei, no choice can only be brought home for dinner with the rest Sahlin",
        "Start again",
        "The next day, according to Sarin said, yesterday met along the enemy A Talei can find more in-depth magic WangYuchun's palace and get going",
        "Start again",
        "The next day, according to Sarin said, yesterday met along the enemy A Talei can find more in-depth magic WangYuchun's palace and get going",
        "Costa Rica's request was",
        "The palace is to find, but once the door toa magic gem to Columbia release, then forward it to him",
        "Into the palace",
        "Costa Rica had given the magic stones needed, can now enter the palace it!",
        "Mushroom Head", "Sarin met in the palace servant - dink,someone said it was out of shape and turned into a mushroom, beat it even that it has a dual personality, even has the auda city to follow the main character was, in short, first to leave palace",
        "Zai yu a talei", "Yesterday, they met outside the palace that called dark heroA Talei, as if the reason for yesterday's media lead the Devil thought he was killed, again defeatedhim no choice, in short, the devil failedto find another day, with go home with cheeky dink",
        "On the third day of adventure", "Journey to find the third day, offered a guide Dink, do not know if it is a hoax, out of the village to the south and get going",
        "Dangerous Monster", "Under the leadership of the dink, finally reached the water mirror lakes, but resulting in a dangerous monster, fortunately or be defeated, but under day will have passed, only the first home",
        "Tata and hanako abducted", "Tata and Hanako waskidnapped! Listen to my father and mother is wearing a white dress floating like a man, like an idiot - or who is not A Talei! Also have a message even arrogant, that we go to water mirror lakes,good one A Talei, waiting!",
        "Tata and hanako abducted", "Tata and Hanako waskidnapped! Listen to my father and mother is wearing a white dress floating like a man, like an idiot - or who is not A Talei! Also have a message even arrogant, that we go to water mirror lakes,good one A Talei, waiting!",
        "Tata rescue", "Because 'Dark idiot' A Talei relationship, Tata accidentally fell into the river, the river is the magic of the swamp into the river, it quickly to save the tower, where the magic of the swamp is very dangerous!",
        "Tata rescue", "Because 'Dark idiot' A Talei relationship, Tata accidentally fell into the river, the river is the magic of the swamp into the river, it quickly to save the tower, where the magic of the swamp is very dangerous!",
        "Tata rescue", "Because 'Dark idiot' A Talei relationship, Tata accidentally fell into the river, the river is the magic of the swamp into the river, it quickly to save the tower, where the magic of the swamp is very dangerous!",
        "Tata rescue", "Because 'Dark idiot' A Talei relationship, Tata accidentally fell into the river, the river is the magic of the swamp into the river, it quickly to save the tower, where the magic of the swamp is very dangerous!",
        "Magic Barrier", "Tata finally found, did not think A Talei has blood side. But on that security, when Tata ran into the swamp as frightened the rear end when the monster after all resolved, that the swamp where progress actually hada magic barrier, according to the powerful Monster Dink said, when eating in order not tobe So the release of disturbing the magic barrier, with 4 colors in turn put the magic of stones can break barriers to the order wrong, then disappear magic stones\n",
        "Magic Barrier",
        "Tata finally found, did not think A Talei has blood side. But on that security, when Tata ran into the swamp as frightened the rear end when the monster after all resolved, that the swamp where progress actually hada magic barrier, according to the powerful Monster Dink said, when eating in order not tobe So the release of disturbing the magic barrier, with 4 colors in turn put the magic of stones can break barriers to the order wrong, then disappear magic stones\n",
        "Arena resorting to violence will",
            "Snow called snow pellets passing of a family of young people to our village,talk to the city under that arena Luo Lin armed fights will be held, the winner was able to see the magicbrown Wang Yuchun,waiting for something, go into the villages west of the departure, after the city of Luo Lin access to the city of Luo Lin",
        "Resorting to violence will be tested in 1",
        "A Talei did not think that idiot turned out to be presided over resorting to violence will also be the first battle somehow suddenly, but it is also a group of idiots, get ready to enter a contest, right under the",
        "Resorting to violence will be tested in 1",
        "A Talei did not think that idiot turned out to be presided over resorting to violence will also be the first battle somehow suddenly, but it is also a group of idiots, get ready to enter a contest, right under the",
        "Resorting to violence will be tested in 2\n",
        "Deathscythe actually met the legendary old good friend, turned out to be just crazy duck. The world is too confusing, or quickly move to the next round it!",
        "Resorting to violence will again co-3",
        "A surprising group of mushrooms known as the row with the 'formation will not be bowling down', tosee how all should bestruck down ah. Finals next game is like, come on!",
        "Resorting to violence will again co-3",
        "A surprising group of mushrooms known as the row with the 'formation will not be bowling down', tosee how all should bestruck down ah. Finals next game is like, come on!",
        "Yu-spring trap",
            "Met have turned out to be the final meet of the snow balls in the village, after the victory over evil Wang Yuchun actually had a snow balls of snow to holdthe owners of the genocide of the enemies and enter the competition. Magic in the abhorrent Luo Lin Wang Yuchun under the settled community under thecity, also sent a powerful monster. How do get rid of Enchantment? I believe A Talei once, move the stone to tryto suppress magic",
        "Yu-spring trap",
            "Met have turned out to be the final meet of the snow balls in the village, after the victory over evil Wang Yuchun actually had a snow balls of snow to holdthe owners of the genocide of the enemies and enter the competition. Magic in the abhorrent Luo Lin Wang Yuchun under the settled community under thecity, also sent a powerful monster. How do get rid of Enchantment? I believe A Talei once, move the stone to tryto suppress magic",
        "Snow balls hurt",
        "Luo Lin finally out of the city of enchantment! But thesnow balls hurt, first snow balls back to the village bar, time is running out, ah, go faster! Sopas",
        "Goals - Palace",
        "Safety in the snow pill treatment back home after a break from DINK DINK say that the palace had met after a main hall,is not magic Wang Yuchun Basilica of the mouth mentioned it? Go see it",
        "Zai yu has columbia",
        "Even at the palace gate, which had met him brother, but also the shameless Xiudou bears the imprint of the child, blame the fat fat marshes, fallen angel feathers. Come on over to let him go to collect, ranging from people, a devil",
      "Into the palace","Called himself 'the Devil first real man' of the brother who got things and then suddenly disappeared. Devil may be in the palace,go!",
              "Magic detained rattan",
        "Even in the entrance hall of magic enchantment, Dink said that detention is called magic cane, as long as the flame cancontinue to make it go away, unfortunately A Lulu of the flame can not be sustained. The palace seems to haveto move the brazier it, try to move over abar lit",
        "Magic detained rattan",
        "Even in the entrance hall of magic enchantment, Dink said that detention is called magic cane, as long as the flame cancontinue to make it go away, unfortunately A Lulu of the flame can not be sustained. The palace seems to haveto move the brazier it, try to move over abar lit",
        "Magic detained rattan",
        "Even in the entrance hall of magic enchantment, Dink said that detention is called magic cane, as long as the flame cancontinue to make it go away, unfortunately A Lulu of the flame can not be sustained. The palace seems to haveto move the brazier it, try to move over abar lit",
        "Magic detained rattan",
        "Even in the entrance hall of magic enchantment, Dink said that detention is called magic cane, as long as the flame cancontinue to make it go away, unfortunately A Lulu of the flame can not be sustained. The palace seems to haveto move the brazier it, try to move over abar lit",
        "Secret Forest", "Even head out for two weeks! Go back to the small village ofthe NPC meeting, let it take you to the ultimate devil take the secret forest shabu set, BOSS DarkArena card and pass it\n",
        "Into the secret forest", "Secrets in the forest can take the ultimatedevil shabu set, BOSSGold and Dark City Arena Luo Lin Pass! Come get it!",
        "The first test together Dark Arena", "Dark Arena first test together, Quanmie after the win.",
        "The second trial combined Dark Arena", "Dark Arena in the second trial together,Quanmie after the win.",
        "Dark Arena third trial Hop ", "Dark Arena third test together, Quanmie after win.",
        "The fourth co-pilot Dark Arena\n", "Dark Arena fourth trial together, Quanmie after the win.\n",
        "Dark Arena fifth co-pilot", "Dark Arena fifth test together, Quanmie after win.",
        "Dark Arena sixth co-pilot", "Dark Arena sixth test together, Quanmie after the win.\n",
        "Dark Arena seventh co-pilot", "Dark Arena seventh trial together, Quanmie after the win.",
        "Dark Arena co-eighth test", "Dark Arena eighth trial together, Quanmie after the win.\n",
        "Dark Arena joint ninth test", "Dark Arena ninth trialtogether, Quanmie after the win.",
        "Dark Arena together the final test", "Dark Arena together the final test, after Quanmie win.",
        "The first test together Dark Arena", "Dark Arena first test together, Quanmie after the win."
    };
    //character names
    public static final String[] characterNames = new java.lang.String[] {"Protagonist","Props business","Weapon merchant","Salin","Director retsel","A Talei","Inang","Itang","Tata","Hanako","Dink","Dialogue tips","Male Mask","Female Mask","Magic Wang Yuchun","?.?","Costa Rica has","Snow balls","Head","Ai Leina","Boss Mushi","All mushrooms","All","Master butan","Ding times","Remy","Katz","Karma","Shaer Na","Interest Cui","Johny bravo","Lloyd","Xin","Lock","Dudley"};
    /**
     * Thirty-six ints, six of them non-negative and each equal to its own position: index 0 holds
     * 0, 3 holds 3, 5 holds 5, 8 holds 8, 9 holds 9 and 17 holds 17. Every other entry is -1. A -1
     * is never a valid array index, so callers must test for it before using a value to index
     * another array. For example, characterNames[characterIndexMap[8]] reads entry 8, while the
     * lookup at index 1 yields -1 and must stop there.
     */
    public static final int[] characterIndexMap=new int[]{0,-1,-1,3,-1,5,-1,-1,8,9,-1,-1,-1,-1,-1,-1,-1,17,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
    private final static byte []del=new byte[]{0};
     //characters animation files list to be load
    public static final String[] animationFiles=new java.lang.String[]{"hero.ani","fire.ani","window.ani","daojushangren.ani","wuqishangren.ani","exp.ani","npcnvzhujue.ani","npcdaoyan.ani","npcatalei.ani","npcmama.ani","guozi.ani","npcbaba.ani","npcdd.ani","npcmm.ani","shanguang.ani","dk.ani","mianjunan.ani","mianjunv.ani","lvup.ani","enemy_xiong.ani","putongjizhong.ani","dieboom.ani","enemy_xiong_1.ani","enemy_yazi.ani","enemy_yazi_2.ani","enemy_yazi_3.ani","tv.ani","npcdd_1.ani","bossfeizaoguai.ani","zengge.ani","XueWan.ani","enemy_bazhuachong.ani","enemy_pangxie.ani","enemy_mogu.ani","yiwenzizhan.ani","nengliangbo.ani","enemy_xiong_2.ani","bengshanji.ani","baozha.ani","hongyaziyazi.ani","ciyuanzhan_1.ani","ciyuanzhan_2.ani","enemy_mogu_2.ani","enemy_mogu_3.ani","enemy_mogu_4.ani","enemy_mogu_5.ani","enemy_mogu_6.ani","fuyouguangqiu.ani","enemy_mifeng.ani","chungerenxing.ani","enemy_dluotianshi.ani","enemy_dluotianshi_2.ani","enemy_dluotianshi_3.ani","mofazhen.ani","npc_baoye.ani","npc_dingciorleimi.ani","npc_kazi.ani","npc_kama.ani","npc_shaerna.ani","npc_xicui.ani","npc_qiangni.ani","npc_niluoge.ani","npc_xin.ani","npc_ruoke.ani","enemy_boss.ani","skill8_huixuan.ani","dk_2.ani","npcatalei_2.ani","baoxiang.ani","box0.ani","baoji.ani","shizhu.ani","npc_dudly.ani","npc_llmc.ani","butterfly.ani","qizi.ani","lubiao.ani","paopao.ani","enemy_dluotianshi_4.ani","enemy_dluotianshi_5.ani","jiguang.ani","npcnvzhujue_2.ani","XueWan_2.ani","levelup.ani","bossfeizaoguai_2.ani","shuibo.ani","jiaoying.ani","enemy_long.ani","longjineng4.ani","huoyanzhan.ani","huopeng.ani","bingkuai.ani","addhp.ani","effect_0.ani","xuanyun.ani","chuizi.ani"};
    //main list of file sound to be load
    public static final String[] soundFiles=new java.lang.String[]{"0.mid","1.wav"};
    /**
     * Six byte values, 0, 1, 2, 4, 5 and 6, with 3 left out. Read as item ids against the
     * two-strings-per-id layout of itemNames, a value v finds its name at 2v and its description
     * at 2v + 1, so 4 maps to indices 8 and 9. A byte could hold up to 127, but itemNames lists
     * only ids 0 to 58. An added value must therefore stay at or below 58 to land on a listed
     * item.
     */
    public static final byte[] propsShopItems = new byte[] {0,1,2,4,5,6};
    /**
     * Eight consecutive values, 39 through 46. Under the same two-per-id layout of itemNames, 39
     * maps to indices 78 and 79 and 46 maps to 92 and 93, all within that array's 118 strings.
     * Looping over this array, rather than counting from 39 to 46, stays correct if a value is
     * later removed from the middle of the run.
     */
    public static final byte[] exchangeItems = new byte[] {39,40,41,42,43,44,45,46};
    /**
     * Twenty-six byte values: 8 through 14, 16 through 27 and 47 through 53, so 15 and 28 to 46
     * are absent. The values rise strictly from first to last. A binary search over the array
     * would therefore work only while that order is kept, and a linear scan is needed once it is
     * not.
     */
    public static final byte[] ac = new byte[] {8,9,10,11,12,13,14,16,17,18,19,20,21,22,23,24,25,26,27,47,48,49,50,51,52,53};
    /**
     * Five values, each leaving a remainder of 2 when divided by 3. Under the id = base*3 + tier
     * layout noted on equipNames, that is always the third tier: 23 = 7*3 + 2, 44 = 14*3 + 2, 68 =
     * 22*3 + 2, 86 = 28*3 + 2 and 104 = 34*3 + 2. All fall within the 108 names with ids 0 to 107,
     * so each value indexes equipNames directly.
     */
    public static final short[] marketEquipment = new short[] {23,44,68,86,104};
    /**
     * Twenty equipment ids, all in the third tier by the same remainder rule; for example 8 = 2*3
     * + 2 and 104 = 34*3 + 2. They come in ten pairs three apart: 8 and 11, 17 and 20, and so on
     * through 101 and 104. Each pair therefore covers two neighbouring bases. Three of the ids,
     * 44, 86 and 104, also appear in marketEquipment, so editing either list can change what both
     * offer.
     */
    public static final short[] forgeEquipment = new short[] {8,11,17,20,32,35,41,44,53,56,62,65,74,77,83,86,92,95,101,104};
    /**
     * Forty-four strings: a name followed by a description for each of 22 skills. Skill k has its
     * name at 2k and its text at 2k + 1, so skill 4's name is at 8 and its text at 9. The '|'
     * character recurs between phrases, as it does in helpText and forgeTexts, and edits should
     * keep that pattern. The per-level numbers written here are stored apart from skillValues.
     * Skill 4's text lists 25 up to 225, and skillValues holds 25 up to 225 at indices 36 to 44,
     * so editing one does not change the other.
     */
    public static final String[] skillTexts = new java.lang.String[] {
            "Vitality booster",
            "Passive skills, a permanent increase blood volume. | Increase blood: | lvl 1 : 100 points | lvl 2 : 200 points | lvl 3 : 300 points | lvl 4 : 400 points | lvl 5 : 500 points | lvl 6 : 600 points | lvl 7 : 700 points | lvl 8 : 800 points | lvl 9 : 1000 points",
            "Chakra",
            "Passive skills, the amount of permanent improvement of magic. | Increase the amount of Magic: |\u200b\u200b lvl 1 : 50 points | lvl 2 : 100 points | lvl 4 : 150 points | lvl 5 : 200 points | lvl 6 : 250 points | lvl 7 : 300 points | lvl 8 : 350 points | lvl 9 : 400 points | lvl 10 : 450 points",
            "Dragon blood",
            "Passive skills, improvetheir blood volume recovery rate, the higher the level the faster the recovery rate, once every 5 seconds to restore blood volume. | Blood recovery every10 seconds: | lvl 1 : 5 points | lvl 2 : 10 points | lvl 3 : 15 points | lvl 4 : 20 points | lvl 5 : 25 points | lvl 6 : 30 points | lvl 7 : 35 points | lvl 8 : 40 points | lvl 9 : 45 points",
            "Mana recovery ",
            "Passive skills, improve their recovery rate the amount of magic,the higher the level the faster the recovery, once every 5 seconds to restore the magic amount. | Magic amount of recovery every 10 seconds: | lvl 1 : 2 points | lvl 2 : 4 points | lvl 3 : 6 points | lvl 4 : 8 points | lvl 5 : 10 points | lvl 6 : 13 points | lvl 7 : 16 points | lvl 8 : 19 points | lvl 9 : 25 points\n",
            "Purification",
            "Active skills, to be set manually using the shortcut key, return certain amount of blood, the more responses the higher the level, the fixed amount of consumption of the magic 50. | Purification: | lvl 1 : 25 points | lvl 2 : 50 points | lvl 3 : 75 points | lvl 4 : 100 points| lvl 5 : 125 points| lvl 6 : 150 points |lvl 7 : 175 | lvl 8- 200 points | lvl 9 :  225points\n",
            "Weapons proficiency",
            "Passive skills, increase the use of weapons proficiency. | Permanent increase attack power:| lvl 1 : 10 points | lvl 2 : 15 points | lvl 3 : 20 points | lvl 4 : 25 points | lvl 5 : 30 points | lvl 6 : 35 points | lvl 7 : 40 points | lvl 8 : 45 points | lvl 9 : 50 points\n",
            "Power up",
            "Passive skills, enhance the strength of body cells. | Permanently improve the Defense:| lvl 1 : 2 points | lvl 2 : 4 points | lvl 3 : 6 points | lvl 4 : 8 points | lvl 5 : 10 points | lvl 6 : 14 points | lvl 7 : 18 points | lvl 8 : 22 points | lvl 9 : 30 points",
            "dodge",
            "Passive skills to enhance the vitality of the body's cells. | Permanent increase to avoid: | lvl 1 : 3 points | lvl 2 : 6 points | lvl 3 : 9 points | lvl 4 : 12 points | lvl 5 :15 points | lvl 6 : 18 points | lvl 7 : 21 points | lvl 8 : 24 points | lvl 9 : 27 points\n",
            "Sword mastery",
            "Active skills, you need to set the shortcut key to use, improve attack power within 60 seconds. | The energy consumption of 30 points, while increasing the attack power: |  lvl 1 : 3% | lvl 2 : 6% | lvl 3 : 9% | lvl 4 : 12% | lvl 5 : 15% | lvl 6 : 20% | lvl 7 : 25%| lvl 8 : 30 % | lvl 9 : 35%",
            "AssultCuirass",
            "Active skills, you need to set the shortcut key to use, enhance the defense within 60 seconds. | 30 points of energy consumption, while improving Defense: | lvl 1 : 3% | lvl 2 : 6% | lvl 3 : 9% | lvl 4 : 12% | lvl 5 : 15% | lvl 6 : 20% | lvl 7 : 25% | lvl 8 : 30 %| lvl 9 : 35%",
            "Dodge mastery",
            "Active skills, you need to set the shortcut key, use 60 seconds to upgrade to avoid. | 40 points of energy consumption, while improving to avoid: | lvl 1 : 5% | lvl 2 : 10% | lvl 3 : 15% | lvl 4 : 20%| lvl 5 : 25% | lvl 6 : 30% | lvl 7 : 35% | lvl 8 : 40% | lvl 9 : 45%\n",
            "Assassination",
            "Active skills, you need to set the shortcut key, use 60 seconds to enhance the critical strike chance. | The energy consumption of 50 points, while increasing crit chance: | lvl 1 : crit2% | lvl 2 : crit4% | lvl 3 : crit6% | lvl 4 : crit8% | lvl 5 : crit10% | lvl 6 : crit12% | lvl 7 : crit14% | lvl 8 : crit16% | lvl 9 : crit18.5%",
            "Flame burst",
            "Active skills, you need to set the shortcut key is used, brandished a knife after the release of Charge set the flame turned into a grudge body energy. | Energy consumption 20 points, attack power is: | lvl 1 : own attack power 20% | lvl 2 : own attack power 40% | lvl 3 : own attack power 60% | lvl 4 : own attack power 80%  | lvl 5 : own attack power 100% | lvl 6 : own attack power 120% | lvl 7 : own attack power 140% | lvl 8 : own attack power 160% | lvl 9 : own 180% of attack power",
            "Slasher",
            "Active skills, you need to set the shortcut key to use, when the first moments after hitting the enemy force broke out in a continuous attack. | The energy consumption of 40 points, attack power is: | lvl 1 : own attack power 20% | lvl 2 : own attack power 60% | lvl 3 : own attack power 100% | lvl 4 : own attack power 140% | lvl 5 : own attack power 180% | lvl 6 : own attack power 220% | lvl 7 : own attack power 260% | lvl 8 : own attack power 300% | lvl 9 : own attack power 340%",
            "Devastator!",
            "Active skills, you need to set the shortcut key, use Charge against the front of the ground after the strike cut power attack, shaking the ground to stun the enemy into effect. | The energy consumption of 30 points, dizziness Time:| lvl 1 : 1 second | lvl 2 : 2 seconds | lvl 3 : 3 seconds | lvl 4 : 4 seconds | lvl 5 : 5 seconds | lvl 6 : 6 seconds | lvl 7 : 7 seconds | lvl 8 : 8 seconds | lvl 9 : 10 seconds",
            "uh-tut jutsu",
            "Active skills, you need to set the shortcut key is used, the body of war and anger entity, triggering the body of the explosion, when the general issue of Invincible, opening the earthquake around the monster. | 50 points of energy consumption, the effect: their attack power 60% | lvl 1 : own attack power 20% | lvl 2 : own attack power 40% | lvl 3 : own attack power 60% | lvl 4 : own attack power 80% | lvl 5 : own attack power 100% | lvl 6 : own attack power 120% | lvl 7 : own attack power 140% | lvl 8 : own attack power 160% | lvl 9 : own 200% of attack power\n",
            "Chiduri",
            "Active skills, you need to set the shortcut key to use, after the body cut out after the Great Charge of continuous power a fatal blow | the energy consumption of 70 points, attack power is: | lvl 1 : own attack power 100% | lvl 2 : own attack power 110% | lvl 3 : own attack power 120% | lvl 4 : own attack power 130% | lvl 5 : own attack power 140% | lvl 6 : own attack power 150% | lvl 7 : own attack power 160% | lvl 8 : own attack power 170% | lvl 9 : own 180% of attack power",
            "Shivas guard",
            "Passive skills, enhance the resilience of the ice attribute attack, |to reduce property damage of ice:| 1 lvl 1 : 5% | lvl 2 : 10% | lvl 3 : 15% | lvl 4 : 20% | lvl 5 : 25% | lvl 6 : 30% | lvl 7 : 35% | lvl 8 : 40% | lvl 9 : 50%",
            "Dragon armor",
            "Passive skills, enhance the resilience of the fire attribute attack,| to reduce fire damage: | lvl 1 : 5% | lvl 2 : 10% |lvl 3 : 15%| lvl 4 : 20% | lvl 5 : 25% |lvl 6 : 30% | lvl 7 : 35% | lvl 8 : 40%| lvl 9 : 50%",
            "Mine resistance",
            "Passive skills, enhance the resilience based attacks, | to reduce mine property damage: | lvl 1 : 5% | lvl 2 : 10% | lvl 3 : 15%| lvl 4 : 20% | lvl 5 : 25% | lvl 6 : 30% | lvl 7 : 35% | lvl 8 : 40% | lvl 9 : 50%",
            "Bladestorm",
            "Active skills, you need to set the shortcut key to use, through the rapid rotation caused by continuing injury to the surrounding Sword, this skill can be used continuouslyfor long after the shortcut keys per second, the energy consumption of 20 points, attack power is: | lvl 1 : attack itself force 30% | lvl 2 : own attack power 50% | lvl 3 : own attack power70% | lvl 4 : own attack power 90% | lvl 5 : own attack power 110% | lvl 6 : own attack power 130% |  lvl 7 : own attack power 150% | lvl 8 : own attack power 170% | lvl 9 : own 190% of attack power",
            "Omnislash!",
            "Active skills, you need to set the shortcut key to use, the power of the Devil dimensional, cut out the distance you can cut open the energy, full-screen multi-stage attack attack, attack power is huge. | The energy consumption of 100 points, attack power is: | lvl 1: own 10% of attack power | lvl 2 : own 20% of attack power | lvl 3 : own 30% of attack power | lvl 4 : own 40% of attack power | lvl 5 : own 50% of attack power | lvl 6 : own 60% of attack power | lvl 7 : own 70% of attack power | lvl 8 : own 80% of attack power | lvl 9 : own 100% of attack power"
    };
	/**
	 * One hundred ninety-eight shorts, nine per skill for the 22 skills, so skill k occupies
	 * indices k*9 to k*9 + 8. Skill 4's third listed level, 75, is at 4*9 + 2 = 38. From index 90
	 * on, the source line breaks no longer match these nine-value groups. Skill 10 spans 90 to 98
	 * and ends on the 45 that opens the next written line. Skill 11 starts at 99 with 2, and skill
	 * 12 starts at 108 with 20. Always count by flat index, never by source line.
	 */
	public static final short[] skillValues = new short[]{100,200,300,400,500,600,700,800,1000,
        50,100,150,200,250,300,350,400,450,
        5,10,15,20,25,30,35,40,45,
        2,4,6,8,10,13,16,19,25,
        25,50,75,100,125,150,175,200,225,
        10,15,20,25,30,35,40,45,50,
        2,4,6,8,10,14,18,22,30,
        3,6,9,12,15,20,25,30,35,
        3,6,9,12,15,20,25,30,35,
        3,6,9,12,15,18,21,24,27,
        5,10,15,20,25,30,35,40,
        45,2,4,6,8,10,12,14,16,18,20,
        40,60,80,100,120,140,160,180,
        20,60,100,140,180,220,260,300,340,
        1,2,3,4,5,6,7,8,10,
        20,40,60,80,100,120,140,160,200,
        100,110,120,130,140,150,160,170,180,
        5,10,15,20,25,30,35,40,50,
        5,10,15,20,25,30,35,40,50,
        5,10,15,20,25,30,35,40,50,
        30,50,70,90,110,130,150,170,190,
        10,20,30,40,50,60,70,80,100};
	/**
	 * Eighty-eight bytes, which split into 22 groups of four, matching the 22 skills, with skill k
	 * at 4k to 4k + 3. In every group the fourth value is 1. Where a group opens with 0, its
	 * middle two values are 0 too, as for skills 0 to 3 and 5. Skill 4's group, indices 16 to 19,
	 * reads 1, 10, 50, 1. A byte tops out at 127, so no value here can go higher without changing
	 * the array type.
	 */
	public static final byte[] skillRequirements = new byte[]{
        0,0,0,1,0,0,0,1,
        0,0,0,1,0,0,0,1,
        1,10,50,1,0,0,0,1,
        0,0,0,1,0,0,0,1,
        1,80,30,1,1,80,30,1,
        1,80,40,1,1,80,50,1,
        1,5,20,1,1,10,40,1,
        1,15,30,1,1,10,50,1,
        1,15,70,1,0,0,0,1,
        0,0,0,1,0,0,0,1,
        1,10,20,1,1,20,100,1};
    /**
     * Twenty-two bytes, one per skill in skillTexts order, all zero when the class loads. The
     * field is static, so its contents last as long as the class and are shared by every reader.
     * Code that starts or loads a game must write every element rather than assume the zeros are
     * still there. A byte caps at 127, far above the nine values per skill that skillValues holds.
     */
    public static byte[] skillLevels=new byte[22];
    /**
     * Thirty-six slots, each holding a skill number from 0 to 21, or -1 for none. Each of the 22
     * skill numbers appears exactly once, and the other 14 slots are -1. Slots 0 to 17 all hold
     * skills; after that, slot 19 holds 4, slot 21 holds 11, slot 24 holds 20 and slot 30 holds
     * 21. A caller must check for -1 before indexing skillLevels or any per-skill table, because a
     * negative index throws ArrayIndexOutOfBoundsException.
     */
    public static final byte[] skillSlotIndex=new byte[]{0,1,5,6,7,12,13,14,15,2,3,8,9,10,16,17,18,19,-1,4,-1,11,-1,-1,20,-1,-1,-1,-1,-1,21,-1,-1,-1,-1,-1};
    /**
     * One byte list per slot, in the same 36-slot layout as skillSlotIndex. Slots 0 to 8, and
     * every slot that is -1 there, have empty lists. Each remaining list names earlier slots, each
     * smaller than the slot itself and each holding a skill. Slot 9 lists slot 0, and slot 30
     * lists slots 19, 21 and 24, which skillSlotIndex maps to skills 4, 11 and 20. The empty lists
     * are real zero-length arrays, not null, so a loop over any entry needs no null check.
     */
    public static final byte[][] skillSequence = new byte[][] {    	
        new byte[0], new byte[0],
        new byte[0],new byte[0],
        new byte[0], new byte[0],
        new byte[0], new byte[0],
        new byte[0],
        new byte[]{0},
        new byte[]{1},
        new byte[]{2},
        new byte[]{3},
        new byte[]{4},
        new byte[]{5},
        new byte[]{6},
        new byte[]{7},
        new byte[]{8},
        new byte[0],
        new byte[]{9,10},
        new byte[0],
        new byte[]{11,12,13},
        new byte[0],
        new byte[0],
        new byte[]{14,15,16,17},
        new byte[0],
        new byte[0],
        new byte[0],
        new byte[0],
        new byte[0],
        new byte[]{19,21,24},
        new byte[0],
        new byte[0],
        new byte[0],
        new byte[0],
        new byte[0]};
    /**
     * Eight service labels chosen by position, from the equipment shop at 0 to carry stores at 7.
     * serviceDescriptions and serviceResults are separate arrays with their own order. An index
     * taken from this list selects text there only through whatever pairing the calling code
     * applies.
     */
    public static final java.lang.String[] services = new java.lang.String[] {
            "equipment shop",
            "card shop",
            "Increase skill points",
            "Expansion kit",
            "Expand the props package",
            "Get Money",
            "Reset attribute points",
            "Carry stores"
    };
    /**
     * Long texts, one per entry, chosen by index. Several entries repeat word for word, one run
     * for equipment and another for cards, so different indices can show the same text. Matching
     * by content, with equals or a search that stops at the first hit, cannot tell those entries
     * apart; only the index identifies one. Some texts end with a newline, which is part of the
     * string and counts toward its length.
     */
    public static final java.lang.String[] serviceDescriptions = new java.lang.String[] {
            "Want their own skill tree very great? Only costs 2 yuan paymentinformation, send a text message, 2 Yuan / Article (excluding communication costs), an additional 5 skill point can give you free distribution, while giving your fourgame points coupon (point coupon can beexchanged in the village props merchant treasures) Customer Service Phone 010-55501234",
            "Want immediate access to large arms package it? Only 2 yuan fee payment information, send a text message, 2 Yuan / Article (excluding communication costs), expanded into30 pieces of equipment can accommodate the equipment package (only opened once the function permanent effect, including the re-start the game), while giving your four game point Certificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Want immediate access to large parcels What props? Only costs 2 yuan payment information,send a text message, 2 Yuan / Article (excluding communication costs), can accommodate 30 to expand into the props props package (only opened once the function permanent effect, including the re-start the game), and each will get a big gift giving your four game point Certificates (point coupon can be exchanged in the village props merchant treasures), Customer Service Tel 010-55501234",
            "Forging better weapons, buying props, you need enough money! Only 2 yuan fee payment information, send a text message, 2 Yuan / Article (excluding communication costs), you can get 30,000 gold coins, while giving your fourgame point Certificates (point coupon can be exchanged in the village treasure propsmerchant ) CustomerService Phone 010-55501234",
            "Want to try other attributes the tremendous changes in distribution it? Only 2 yuan fee payment information,send a text message, 2 Yuan / Article (excluding communication costs), can reproduceall the attribute points and assigned to the property you want to rise, while giving your four game points coupons(point coupon can beexchanged in the village props merchant treasures) Customer Service Phone 010-55501234",
            "Cannot forge weapons back to the village to buy supplies, portable shops to help you complete the wish! Only 2 yuan fee payment information,send a text message, 2 Yuan / Article (excluding communication costs), you can open carry stores function,forging weapons at any time, for supplies(this feature only opened once, permanent, including the re- start the game), while giving your four game pointCertificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234",
            "How can Ruci fallen heroes? Only costs 2 yuan payment information, send a text message, 2 Yuan / Article (excluding communication costs), and immediately place the resurrection without deduction ofany experience, full health after the resurrection of the blue, and can the enemy all around thespike, while giving your four game pointCertificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234",
            "Want to save game progress at the crucial moment it? Only costs 2 yuan payment information,send a text message, 2 Yuan / Article (excluding communication costs), may be permanently open real-time storage, canbe stored anywhere (This feature only opening time, permanent, including the re-start the game), while giving your four game pointCertificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234",
            "Want to get into the dark forest into the secret ticket to the arena it? Advanced equipment to brush it? Only costs 2 yuan payment information,send a text message, 2 Yuan / Article (excluding communication costs), may be permanently open secret forest, (this feature only opened once, permanent, including the re-start game), while openingthe secret forest will be presented four game point your coupon (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234",
            "Need to own the equipment once it? Only 2 yuan fee payment information,send a text message, 2 Yuan / Article (excluding communication costs), and immediately have it (note the equipment package is full, if full of equipment will be thrown on the ground), while giving You four game point Certificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Need to own the equipment once it? Only 2 yuan fee payment information,send a text message, 2 Yuan / Article (excluding communication costs), and immediately have it (note the equipment package is full, if full of equipment will be thrown on the ground), while giving You four game point Certificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Need to own the equipment once it? Only 2 yuan fee payment information,send a text message, 2 Yuan / Article (excluding communication costs), and immediately have it (note the equipment package is full, if full of equipment will be thrown on the ground), while giving You four game point Certificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Need to own the equipment once it? Only 2 yuan fee payment information,send a text message, 2 Yuan / Article (excluding communication costs), and immediately have it (note the equipment package is full, if full of equipment will be thrown on the ground), while giving You four game point Certificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Need to own the equipment once it? Only 2 yuan fee payment information,send a text message, 2 Yuan / Article (excluding communication costs), and immediately have it (note the equipment package is full, if full of equipment will be thrown on the ground), while giving You four game point Certificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Need to immediately own the card? Only costs 2 yuan paymentinformation, send a text message, 2 Yuan / Article (excluding communication costs), and immediately can not get in the game with Need cards! (Please note props package isfull, if full of props tobe thrown on the ground) while giving your four game pointCertificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Need to immediately own the card? Only costs 2 yuan paymentinformation, send a text message, 2 Yuan / Article (excluding communication costs), and immediately can not get in the game with Need cards! (Please note props package isfull, if full of props tobe thrown on the ground) while giving your four game pointCertificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Need to immediately own the card? Only costs 2 yuan paymentinformation, send a text message, 2 Yuan / Article (excluding communication costs), and immediately can not get in the game with Need cards! (Please note props package isfull, if full of props tobe thrown on the ground) while giving your four game pointCertificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Need to immediately own the card? Only costs 2 yuan paymentinformation, send a text message, 2 Yuan / Article (excluding communication costs), and immediately can not get in the game with Need cards! (Please note props package isfull, if full of props tobe thrown on the ground) while giving your four game pointCertificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Need to immediately own the card? Only costs 2 yuan paymentinformation, send a text message, 2 Yuan / Article (excluding communication costs), and immediately can not get in the game with Need cards! (Please note props package isfull, if full of props tobe thrown on the ground) while giving your four game pointCertificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Need to immediately own the card? Only costs 2 yuan paymentinformation, send a text message, 2 Yuan / Article (excluding communication costs), and immediately can not get in the game with Need cards! (Please note props package isfull, if full of props tobe thrown on the ground) while giving your four game pointCertificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Need to immediately own the card? Only costs 2 yuan paymentinformation, send a text message, 2 Yuan / Article (excluding communication costs), and immediately can not get in the game with Need cards! (Please note props package isfull, if full of props tobe thrown on the ground) while giving your four game pointCertificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Need to immediately own the card? Only costs 2 yuan paymentinformation, send a text message, 2 Yuan / Article (excluding communication costs), and immediately can not get in the game with Need cards! (Please note props package isfull, if full of props tobe thrown on the ground) while giving your four game pointCertificates (point coupon can be exchanged in the village props merchant treasures) Customer Service Phone 010-55501234\n",
            "Immediately open the heroic journey. Only costs 2 yuan payment information,send a text message, 2 Yuan / Article (excluding communication costs), immediately activate the game and start the journey the hero, while givingyour four game pointCertificates (point coupon can be prop traders in the village Treasure at the exchange) Customer Service Phone 010-55501234"
    };
    /**
     * Result messages chosen by index. As in serviceDescriptions, several entries are identical, a
     * run for equipment and a longer one for cards, so only the position tells them apart. Every
     * entry starts in lower case, and entry 0 ends with a newline that belongs to the string.
     */
    public static final String[] serviceResults = new java.lang.String[] {
            "you have increased the 5 skill points, you can upgrade in the skills menu. While storing the progress\n",
            "you have access to large arms package.",
            "you have access to large props package.",
            "you got 30,000 coins.",
            "your status in the menu in the redistribution of your attribute points.",
            "save functions. While saving the game",
            "you will immediately place the resurrection, resurrected with full health and blue, can not afford to experience",
            "you opened a real-time permanent storage. Later can be easily stored in the menu to be stored immediately",
            "permanent open the secret forest map, to continue the game ornew game will be open",
            "you have access to the equipment, equipment in the equipment menu.",
            "you have access to the equipment, equipment in the equipment menu.",
            "you have access to the equipment, equipment in the equipment menu.",
            "you have access to the equipment, equipment in the equipment menu.",
            "you have access to the equipment, equipment in the equipment menu.",
            "you have access to the card, can be synthesized in the props menu.",
            "you have access to the card, can be synthesized in the props menu.",
            "you have access to the card, can be synthesized in the props menu.",
            "you have access to the card, can be synthesized in the props menu.",
            "you have access to the card, can be synthesized in the props menu.",
            "you have access to the card, can be synthesized in the props menu.",
            "you have access to the card, can be synthesized in the props menu.",
            "you have access to the card, can be synthesized in the props menu.",
            "you have activated the game"
    };
    /**
     * Seven tab labels, from Status at 0 through System at 6. A tab's position is its identity, so
     * code that opens a tab by number, such as 3 for skills, breaks if labels are inserted or
     * swapped. Adding a tab at the end keeps indices 0 to 6 stable.
     */
    public static final String[] menuTabs = new String[] {"Status", "Props", "Equipment", "Skills", "Map", "Quests", "System"};
    // item and card names, two entries per item id: name, description (ids 0..58)
    public static final String[] itemNames = new String[] {
        "Red Potion", "Restores 100 HP.", //0
        "Big Red Potion", "Restores 250 HP.", //1
        "Red Elixir", "Restores 500 HP.", //2
        "Grand Red Elixir", "Restores 1000 HP.", //3
        "Blue Potion", "Restores 50 MP.", //4
        "Big Blue Potion", "Restores 100 MP.", //5
        "Blue Elixir", "Restores 200 MP.", //6
        "Grand Blue Elixir", "Restores 400 MP.", //7
        "Bronze Vitality Card", "Socket card. Max HP +60.", //8
        "Bronze Spirit Card", "Socket card. Max MP +20.", //9
        "Bronze Power Card", "Socket card. Attack +5.", //10
        "Bronze Guard Card", "Socket card. Defense +4.", //11
        "Bronze Swift Card", "Socket card. Agility +5.", //12
        "Bronze Critical Card", "Socket card. Crit chance +1%.", //13
        "Bronze Fury Card", "Socket card. Crit damage +10%.", //14
        "Bronze Hero Card", "Socket card. Attack, Defense and Agility +2.", //15
        "Bronze Fortune Card", "Socket card. Drop chance +2%.", //16
        "Bronze Wisdom Card", "Socket card. EXP gained +5%.", //17
        "Bronze Vampire Card", "Socket card. Heals 1% of damage dealt.", //18
        "Bronze Berserk Card", "Socket card. Attack +10.", //19
        "Bronze Titan Card", "Socket card. Max HP +120.", //20
        "Silver Vitality Card", "Socket card. Max HP +150.", //21
        "Silver Spirit Card", "Socket card. Max MP +50.", //22
        "Silver Power Card", "Socket card. Attack +12.", //23
        "Silver Guard Card", "Socket card. Defense +10.", //24
        "Silver Swift Card", "Socket card. Agility +12.", //25
        "Silver Critical Card", "Socket card. Crit chance +3%.", //26
        "Silver Fury Card", "Socket card. Crit damage +25%.", //27
        "Silver Hero Card", "Socket card. Attack, Defense and Agility +5.", //28
        "Silver Fortune Card", "Socket card. Drop chance +4%.", //29
        "Silver Wisdom Card", "Socket card. EXP gained +10%.", //30
        "Silver Vampire Card", "Socket card. Heals 2% of damage dealt.", //31
        "Silver Berserk Card", "Socket card. Attack +20.", //32
        "Silver Titan Card", "Socket card. Max HP +300.", //33
        "Gold Vitality Card", "Socket card. Max HP +300.", //34
        "Gold Spirit Card", "Socket card. Max MP +100.", //35
        "Gold Power Card", "Socket card. Attack +25.", //36
        "Gold Guard Card", "Socket card. Defense +20.", //37
        "Gold Swift Card", "Socket card. Agility +25.", //38
        "Gold Critical Card", "Socket card. Crit chance +5%.", //39
        "Gold Fury Card", "Socket card. Crit damage +50%.", //40
        "Gold Hero Card", "Socket card. Attack, Defense and Agility +10.", //41
        "Gold Fortune Card", "Socket card. Drop chance +8%.", //42
        "Gold Wisdom Card", "Socket card. EXP gained +20%.", //43
        "Gold Vampire Card", "Socket card. Heals 4% of damage dealt.", //44
        "Gold Berserk Card", "Socket card. Attack +40.", //45
        "Gold Titan Card", "Socket card. Max HP +600.", //46
        "Magic Gem", "A gem that opens the palace door. Key item.", //47
        "Red Rune Stone", "A stone that weakens the magic barrier. Key item.", //48
        "Blue Rune Stone", "A stone that weakens the magic barrier. Key item.", //49
        "Green Rune Stone", "A stone that weakens the magic barrier. Key item.", //50
        "Bear Paw Print", "Wanted by the man at the palace gate. Key item.", //51
        "Marsh Pearl", "Wanted by the man at the palace gate. Key item.", //52
        "Fallen Angel Feather", "Wanted by the man at the palace gate. Key item.", //53
        "Dark Arena Pass", "Lets you enter the Dark Arena trials. Key item.", //54
        "Point Coupon", "Trade it with the props merchant for treasures.", //55
        "Bronze Medal", "A keepsake from the arena. Key item.", //56
        "Silver Medal", "A keepsake from the arena. Key item.", //57
        "Gold Medal", "A keepsake from the arena. Key item." //58
    };
    // equipment names, one per equipment id = base*3 + tier (normal, blue +, purple ++)
    public static final String[] equipNames = new String[] {
        "Wooden Sword", //0
        "Wooden Sword+", //1
        "Wooden Sword++", //2
        "Iron Sword", //3
        "Iron Sword+", //4
        "Iron Sword++", //5
        "Steel Blade", //6
        "Steel Blade+", //7
        "Steel Blade++", //8
        "Knight Sword", //9
        "Knight Sword+", //10
        "Knight Sword++", //11
        "Flame Saber", //12
        "Flame Saber+", //13
        "Flame Saber++", //14
        "Frost Brand", //15
        "Frost Brand+", //16
        "Frost Brand++", //17
        "Thunder Edge", //18
        "Thunder Edge+", //19
        "Thunder Edge++", //20
        "Demon Slayer", //21
        "Demon Slayer+", //22
        "Demon Slayer++", //23
        "Cloth Tunic", //24
        "Cloth Tunic+", //25
        "Cloth Tunic++", //26
        "Leather Vest", //27
        "Leather Vest+", //28
        "Leather Vest++", //29
        "Chain Mail", //30
        "Chain Mail+", //31
        "Chain Mail++", //32
        "Scale Armor", //33
        "Scale Armor+", //34
        "Scale Armor++", //35
        "Plate Armor", //36
        "Plate Armor+", //37
        "Plate Armor++", //38
        "Mithril Mail", //39
        "Mithril Mail+", //40
        "Mithril Mail++", //41
        "Dragon Armor", //42
        "Dragon Armor+", //43
        "Dragon Armor++", //44
        "Cloth Cap", //45
        "Cloth Cap+", //46
        "Cloth Cap++", //47
        "Leather Hood", //48
        "Leather Hood+", //49
        "Leather Hood++", //50
        "Iron Helm", //51
        "Iron Helm+", //52
        "Iron Helm++", //53
        "Steel Helm", //54
        "Steel Helm+", //55
        "Steel Helm++", //56
        "Horned Helm", //57
        "Horned Helm+", //58
        "Horned Helm++", //59
        "Knight Helm", //60
        "Knight Helm+", //61
        "Knight Helm++", //62
        "Sage Crown", //63
        "Sage Crown+", //64
        "Sage Crown++", //65
        "Dragon Helm", //66
        "Dragon Helm+", //67
        "Dragon Helm++", //68
        "Sandals", //69
        "Sandals+", //70
        "Sandals++", //71
        "Leather Boots", //72
        "Leather Boots+", //73
        "Leather Boots++", //74
        "Swift Boots", //75
        "Swift Boots+", //76
        "Swift Boots++", //77
        "Iron Greaves", //78
        "Iron Greaves+", //79
        "Iron Greaves++", //80
        "Wind Boots", //81
        "Wind Boots+", //82
        "Wind Boots++", //83
        "Shadow Boots", //84
        "Shadow Boots+", //85
        "Shadow Boots++", //86
        "Copper Ring", //87
        "Copper Ring+", //88
        "Copper Ring++", //89
        "Silver Ring", //90
        "Silver Ring+", //91
        "Silver Ring++", //92
        "Jade Amulet", //93
        "Jade Amulet+", //94
        "Jade Amulet++", //95
        "Ruby Ring", //96
        "Ruby Ring+", //97
        "Ruby Ring++", //98
        "Sapphire Amulet", //99
        "Sapphire Amulet+", //100
        "Sapphire Amulet++", //101
        "Dragon Talisman", //102
        "Dragon Talisman+", //103
        "Dragon Talisman++", //104
        "Demon King Seal", //105
        "Demon King Seal+", //106
        "Demon King Seal++" //107
    };
    /** The help page of the title menu and of the in-game menu's System tab. */
    public static final String helpText = "[C:0000FF]Game description[/C]:|10 years ago, magic Wang Yuchun will vada al-qaim human on the planet take away most of conscience, and almost all of mankind into a demon and monster. " +
							"After 10 years of age,our little hero is the only remaining human, and his mother as a Summoner, a collection of materials called magic Wang Yuchun will be summoned to" +
							"the ceremony. But, who knows, who accidentally" +
							"|[C:0000FF]Rules[/C]:|" +
							"Adjustable game out of the game menu, select Status option can be used to increase your attributes (per liter, an energy gain 3 attribute points can increase the attack power, " +
							"physical forcecan improve the defense, agility can improve Flee, skills can increase the crit chance and crit multiplier), choice of weapons to the weapons and equipment options for the body, " +
							"select the option to use props, the props havebeen set or the propsto the shortcut keys, select the option to upgrade the skills of skills like or the skill set to the shortcut keys (per level to get some skill points)," +
							" select the System option, you can save the game or set up a game or view the help or exit the game" +
							"|[C:0000FF]Controls[/C]:|" +
							"The arrow keys to control the characters move in a state of war when the OK button to attack the middle bottom of the screenhave the skills to use shortcut keys to click,the box corresponding to the number 1 " +
							"number 3 number 7 in the box to the box number 9 in the box, can be used to set the into ashortcut key skills, * the box # box can beused to set the middle of props shortcut key to confirm the dialogue with the characters";
}
