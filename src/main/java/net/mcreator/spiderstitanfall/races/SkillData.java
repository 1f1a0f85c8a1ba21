/*
 * Fills the Skills and Abilities registries with game content written as data: race and subclass
 * definitions, soul weapons, combo recipes and then every skill node. registerAll fixes the order,
 * and races() must run first because subclassTree and soulTree read a subclass's or weapon's color
 * back from Skills. Race rows go straight to node; subclass rows are first moved onto their column
 * by subclassTree, and soul rows are expanded by soulTree into the full ten-field form, so every
 * node passes through the same parser. Each recipe id matches an ABILITY, ULT or RACE_ULT effect
 * arg in the trees.
 */
package net.mcreator.spiderstitanfall.races;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The race and skill registry: the four races, their subclasses, the skill nodes of every race,
 * subclass and soul-weapon tree, the soul weapons, and the combo-recipe abilities. Called once
 * from the Skills static block.
 *
 * <p>Nodes are written as '|'-separated rows: id | name | description | mission key | amount | x |
 * y | parents (comma-separated, "-" for none) | big (1/0) | effects. Effects are comma-separated
 * TYPE:arg=value items (TYPE=value when the arg is empty). Race trees grow upward from (0,0);
 * subclass roots are named "&lt;subclass&gt;_cap"; soul trees grow downward from their root
 * "soul_&lt;weapon&gt;_0", which conjures the weapon.
 */
final class SkillData {
	/**
	 * No instances: every member is static and is reached through registerAll or Skills.
	 */
	private SkillData() {
	}

	static void registerAll() {
		// races() goes first because the later tree methods look up subclass and weapon colors
		// that only it registers. The calls after it only add entries to Skills and Abilities.
		races();
		recipes();
		terrarian();
		netharian();
		endarian();
		souldarian();
		soulTrees();
	}

	// ══════════════ Races, subclasses, soul weapons ══════════════

	static final int TERRA = 0x6FBF3A, NETHER = 0xD2452A, END = 0xA05AE0, SOUL = 0x50DCEB;

	/**
	 * The four race colors are passed both here and to raceLine, so a race's definition and its
	 * tree share a color.
	 */
	private static void races() {
		// The race id given here is also the tree name raceLine uses and the prefix of that race's
		// node ids. One such id, terrarian_4, is the parent that all Terrarian subclass roots
		// list.
		Skills.race(new RaceDef("terrarian", "Terrarian",
				"Children of the overworld's soil: tireless, deep-welled and free to walk seven paths.",
				TERRA, 100, 140, 120, 100, 0));
		Skills.race(new RaceDef("netharian", "Netharian",
				"Forged in the Nether's furnaces, they hit harder than any other race.",
				NETHER, 100, 120, 100, 100, 10));
		Skills.race(new RaceDef("endarian", "Endarian",
				"Void-touched wanderers of the End, tough and long-winded, with souls that echo.",
				END, 120, 100, 120, 120, 0));
		Skills.race(new RaceDef("souldarian", "Souldarian",
				"Spirit-bound folk who walk between worlds and speak with the dead.",
				SOUL, 100, 120, 100, 120, 0));

		// Each subclass id is looked up again by subclassTree for its column color, so the same
		// string must appear in both places. Every second argument is one of the four race ids
		// above.
		sub("reptillian", "terrarian", "Reptillian", "Warden", "Scaled sun-worshippers that shrug off venom and smite the undead.", 0x8FBF3A);
		sub("romanian", "terrarian", "Romanian", "Mage", "Blood mages of the old forests, trading life for mana.", 0xB03040);
		sub("felina", "terrarian", "Felina", "Rogue", "Cat-folk who strike from behind and land on their feet.", 0xE0A040);
		sub("valyrian", "terrarian", "Valyrian", "Archer", "Dragon-blooded archers of the high cliffs.", 0xE06030);
		sub("druid", "terrarian", "Druid", "Sorcerer", "Keepers of the grove, healers and shapers of wood.", 0x4FA040);
		sub("pridesword", "terrarian", "Pridesword", "Duelist", "Lion-hearted blademasters who never yield.", 0xE8C860);
		sub("mythbinder", "terrarian", "Mythbinder", "Summoner", "Callers of spirit wolves, stone guardians and the ents of legend.", 0x6FAF3A);
		sub("hellcaller", "netharian", "Hellcaller", "Summoner", "Binders of blazes, syndicates and the flame golems of the deep Nether.", 0xFF7A1E);
		sub("oblivirate", "netharian", "Oblivirate", "Sorcerer", "Wielders of the Fire Staff and the Oblivion robes.", 0xC83C3C);
		sub("eclipsar", "netharian", "Eclipsar", "Mage", "Mages of the black sun who call hellfire from the ground.", 0xD02020);
		sub("endyssar", "endarian", "Endyssar", "Summoner", "Masters of endermen and the void dragon.", 0xAA5AFF);
		sub("soulbinder", "endarian", "Soulbinder", "Sorcerer", "Echo-staff sorcerers who bind sound and soul.", 0x3FA8D0);
		sub("endarium", "endarian", "Endarium", "Mage", "Star-readers who pull light down from the End sky.", 0xE0D0FF);
		sub("spiritmancer", "souldarian", "Spiritmancer", "Summoner", "Lantern-bearers who lead the wraiths of the dead.", 0x50DCEB);
		sub("phantombinder", "souldarian", "Phantombinder", "Mage", "Mages who wear the dead like a cloak.", 0x9AD8F0);

		// soulTree finds each weapon by its first argument and names its tree "soul_" followed by
		// that id, giving tree keys such as soul_withering.
		Skills.weapon(new SoulWeaponDef("withering", "netharian", "Blade of Withering",
				"A blade of decay whose Withering X spares nothing.", 1.0f, 0x5A5A5A));
		Skills.weapon(new SoulWeaponDef("submission", "endarian", "Blade of Submission",
				"A blade of dominion that feeds on every kill.", 1.2f, 0x8A3FD0));
		Skills.weapon(new SoulWeaponDef("earthsong", "terrarian", "Earthsong",
				"The spirit bow of the living earth.", 0.8f, 0x78FFBE));
	}

	/**
	 * Thin wrapper that keeps the subclass table to one line per entry.
	 */
	private static void sub(String id, String race, String name, String archetype, String desc, int color) {
		Skills.subclass(new SubclassDef(id, race, name, archetype, desc, color));
	}

	// ══════════════ Combo-recipe abilities (races without built-in casts) ══════════════

	private static void recipes() {
		// Short aliases for the three kinds. Each recipe id equals the arg of exactly one node
		// effect in the netharian, endarian or souldarian trees, with ACTIVE matching ABILITY, ULT
		// matching ULT and RACE_ULT matching RACE_ULT. Every ULT and RACE_ULT recipe passes 0 for
		// both numbers, while every ACTIVE recipe passes non-zero ones. The steps are
		// '|'-separated strings whose first word names the step.
		Abilities.Kind A = Abilities.Kind.ACTIVE, U = Abilities.Kind.ULT, R = Abilities.Kind.RACE_ULT;
		// netharian
		Abilities.recipe("hellfire_lash", "Hellfire Lash", A, 20, 200, new String[] {"cone|6|7|flame", "fire|5"});
		Abilities.recipe("infernal_ascension", "Infernal Ascension", R, 0, 0, new String[] {
				"self|fire_resistance|600|0", "self|strength|400|1", "channel|200|20|4|3|flame", "cheff|weakness|40|0"});
		Abilities.recipe("brand_of_hell", "Brand of Hell", A, 20, 240, new String[] {"bolt|20|6|flame", "eff|wither|80|0"});
		Abilities.recipe("legion_of_hell", "Legion of Hell", U, 0, 0, new String[] {
				"summon|minecraft:blaze|3|600", "sound|minecraft:entity.blaze.ambient|1|0.8"});
		Abilities.recipe("ember_ward", "Ember Ward", A, 25, 600, new String[] {
				"self|fire_resistance|400|0", "self|resistance|200|0", "ring|flame|2"});
		Abilities.recipe("oblivion_pyre", "Oblivion Pyre", U, 0, 0, new String[] {"aoe|8|12|lava", "fire|8", "launch|0.6"});
		Abilities.recipe("solar_flare", "Solar Flare", A, 20, 160, new String[] {"bolt|24|8|flame", "fire|4"});
		Abilities.recipe("total_eclipse", "Total Eclipse", U, 0, 0, new String[] {
				"aoe|10|10|smoke", "eff|blindness|100|0", "eff|slowness|100|2", "glow_enemies|20|200"});
		// endarian
		Abilities.recipe("void_step", "Void Step", A, 15, 160, new String[] {"blink|10"});
		Abilities.recipe("rift_collapse", "Rift Collapse", R, 0, 0, new String[] {
				"aoe|12|14|reverse_portal", "pull|1.5", "eff|levitation|40|0"});
		Abilities.recipe("void_tether", "Void Tether", A, 20, 200, new String[] {"bolt|20|5|portal", "pull|1.4"});
		Abilities.recipe("abyssal_call", "Abyssal Call", U, 0, 0, new String[] {"summon|minecraft:enderman|2|800"});
		Abilities.recipe("echo_shroud", "Echo Shroud", A, 25, 600, new String[] {
				"self|resistance|200|1", "self|absorption|300|1", "ring|sculk_soul|2"});
		Abilities.recipe("resonant_cascade", "Resonant Cascade", U, 0, 0, new String[] {"aoe|9|10|sculk_soul", "push|1.6"});
		Abilities.recipe("star_bolt", "Star Bolt", A, 15, 60, new String[] {"bolt|28|9|end_rod"});
		Abilities.recipe("starfall", "Starfall", U, 0, 0, new String[] {"barrage|80"});
		// souldarian
		Abilities.recipe("spirit_mend", "Spirit Mend", A, 25, 400, new String[] {"heal|8|6", "cleanse", "ring|soul|3"});
		Abilities.recipe("requiem", "Requiem", R, 0, 0, new String[] {
				"aoe|10|10|soul", "eff|wither|100|1", "lifesteal_hit|0.3", "channel|160|20|8|3|soul_fire_flame"});
		Abilities.recipe("soul_tether", "Soul Tether", A, 20, 300, new String[] {"heal_summons|10", "ring|soul|4"});
		Abilities.recipe("host_of_lanterns", "Host of Lanterns", U, 0, 0, new String[] {"summon|minecraft:vex|4|600"});
		Abilities.recipe("phantom_bolt", "Phantom Bolt", A, 20, 120, new String[] {"bolt|24|8|soul_fire_flame", "eff|slowness|60|1"});
		Abilities.recipe("wraith_walk", "Wraith Walk", A, 20, 500, new String[] {
				"self|invisibility|120|0", "self|speed|120|1", "drop_aggro|12", "dash|1.2|0.2"});
		Abilities.recipe("phantom_legion", "Phantom Legion", U, 0, 0, new String[] {"arrows|7|8|4|0", "pierce|3"});
	}

	// ══════════════ Race trees ══════════════

	/** Race line shared shape: root, passive, ability, stat, crossroads, soul awakening, race ultimate. */
	private static void raceLine(String r, int color, String[] rows) {
		// Rows pass through unchanged, so their x and y are final. The crossroads _4 sits at y
		// -6.5 and the top pair at -8.5, both nearer the root than the subclass columns, which
		// begin at -12.
		for (String row : rows)
			node(row, r, color);
	}

	/** A subclass column rising from the race crossroads "&lt;race&gt;_4" at x, starting at y -12. */
	private static void subclassTree(String sub, float x, String[] rows) {
		// The subclass must already be registered by races(), because its color is read back here.
		int color = Skills.SUBCLASSES.get(sub).color();
		for (String row : rows) {
			// The -1 limit keeps trailing empty fields, so every row still splits into all ten
			// fields even when the last ones are empty.
			String[] f = row.split("\\|", -1);
			// rows give a step index instead of y: y = -12 - 2 * step, x offset added to the column
			float step = Float.parseFloat(f[6]);
			f[5] = String.valueOf(x + Float.parseFloat(f[5]));
			f[6] = String.valueOf(-12f - 2f * step);
			// The rewritten row goes through the same parser as the race rows, with the subclass
			// id as its tree. Subclass nodes therefore form their own tree, while their root names
			// the race crossroads as its parent.
			node(String.join("|", f), sub, color);
		}
	}

	private static void terrarian() {
		// Race rows carry absolute coordinates. Index 4 of each race line is the crossroads that
		// all of that race's subclass roots name as parent.
		raceLine("terrarian", TERRA, new String[] {
				"terrarian_0|Earthborn|Your roots sink deep: +4 max health.|WALK|500|0|0|-|1|STAT_HP=4",
				"terrarian_1|Earth's Mending|Out of combat for 8 seconds, the earth slowly heals you.|DAYS|2|0|-2.5|terrarian_0|0|PASSIVE:earth_regen=1",
				"terrarian_2|Stoneskin|Harden your skin into stone, shrugging off damage and knockback.|MINE|200|-2|-4.5|terrarian_1|0|ABILITY:stoneskin=1",
				"terrarian_3|Sure-Footed|Step up full blocks without jumping. +20 stamina.|SPRINT|1000|2|-4.5|terrarian_1|0|PASSIVE:sure_footed=1,STAT_STAMINA=20",
				"terrarian_4|Earthshaker|Slam the ground, damaging and launching nearby foes.|KILL_HOSTILE|40|0|-6.5|terrarian_2,terrarian_3|1|ABILITY:earthshaker=1",
				"terrarian_5|Soul Awakening|Your soul stirs: the Soul Conjuring tree opens.|DAYS|5|-2.5|-8.5|terrarian_4|1|SOUL_UNLOCK=1,STAT_SOUL=10",
				"terrarian_6|Avatar of the Earth|Once per day, become the mountain: crushing strength and stone.|BOSS|1|2.5|-8.5|terrarian_4|1|RACE_ULT:avatar_of_earth=1,ULT_POWER=1",
		});
		// The Terrarian columns sit five apart, from -15 to 15, and every node offset in them
		// stays within -1..1, so neighbouring columns never share an x.
		subclassTree("reptillian", -15f, new String[] {
				"reptillian_cap|Scales of the Sun|Walk the Reptillian path. Undead and fire-born foes take 25% more melee damage.|KILL_UNDEAD|30|0|0|terrarian_4|1|SUBCLASS:reptillian=1,PASSIVE:dragon_judgement=1",
				"reptillian_1|Scale Ward|Raise your scales into a shield of absorption.|DAMAGE_TAKEN|150|0|1|reptillian_cap|0|ABILITY:scale_ward=1",
				"reptillian_2|Sunbask|In daylight under open sky you regenerate and grow stronger.|DAYS|3|-1|2|reptillian_1|0|PASSIVE:sunbask=1",
				"reptillian_3|Sunfang Smite|Your next strike smites with sunfire, doubled against the undead.|KILL_UNDEAD|60|1|2|reptillian_1|0|ABILITY:sunfang_smite=1",
				"reptillian_4|Radiant Breath|Breathe a cone of burning light.|DAMAGE|600|0|3|reptillian_2,reptillian_3|0|ABILITY:radiant_breath=1",
				"reptillian_5|Cold-Blooded|Shed every harmful effect and douse flames. Poison no longer takes you.|POTION|5|-1|4|reptillian_4|0|ABILITY:cold_blooded=1,PASSIVE:poison_immune=1",
				"reptillian_6|Draconic Aegis|Once per day, reflect harm and mend your allies.|BOSS|1|1|4|reptillian_4|1|ULT:draconic_aegis=1,ULT_POWER=1",
		});
		subclassTree("romanian", -10f, new String[] {
				"romanian_cap|Blood of the Old Forest|Walk the Romanian path. +20 mana.|MANA_SPENT|300|0|0|terrarian_4|1|SUBCLASS:romanian=1,STAT_MANA=20",
				"romanian_1|Arcane Bolt|Hurl a bolt of raw magic at your target.|ABILITY_CAST|20|0|1|romanian_cap|0|ABILITY:arcane_bolt=1",
				"romanian_2|Blood Rite|Spill your own blood to refill 40 mana.|DAMAGE_TAKEN|200|-1|2|romanian_1|0|ABILITY:blood_rite=1",
				"romanian_3|Arcane Reservoir|+40 max mana and 50% faster mana regeneration.|MANA_SPENT|1000|1|2|romanian_1|0|PASSIVE:arcane_reservoir=1",
				"romanian_4|Hex of the Strigoi|Curse the foes around you.|KILL_NIGHT|50|0|3|romanian_2,romanian_3|0|ABILITY:hex_strigoi=1",
				"romanian_5|Mana Shield|Mana absorbs the damage you take.|DAMAGE_TAKEN|400|-1|4|romanian_4|0|ABILITY:mana_shield=1",
				"romanian_6|Bloodborne|Your abilities sometimes surge with 50% more power.|ABILITY_CAST|80|1|4|romanian_4|0|PASSIVE:bloodborne=1,ABILITY_POWER=0.1",
				"romanian_7|Night of the Strigoi|Once per day, feed on every blow you land.|KILL_NIGHT|150|0|5|romanian_5,romanian_6|1|ULT:night_of_strigoi=1,ULT_POWER=1",
		});
		subclassTree("felina", -5f, new String[] {
				"felina_cap|Cat's Grace|Walk the Felina path. Strikes from behind deal 40% more.|SNEAK_KILL|10|0|0|terrarian_4|1|SUBCLASS:felina=1,PASSIVE:predator=1",
				"felina_1|Pounce|Leap at your prey; your next hit lands harder.|JUMP|500|0|1|felina_cap|0|ABILITY:pounce=1",
				"felina_2|Double Jump|Jump again in mid-air.|JUMP|1500|-1|2|felina_1|0|PASSIVE:double_jump=1",
				"felina_3|Rake|Dash forward and rake everything in your path.|CRIT|100|1|2|felina_1|0|ABILITY:rake=1",
				"felina_4|Shadow Purr|Slip from every hunter's sight.|SNEAK_KILL|30|0|3|felina_2,felina_3|0|ABILITY:shadow_purr=1",
				"felina_5|Catfall|Fall like a cat, taking no fall damage.|JUMP|3000|-1|4|felina_4|0|ABILITY:catfall=1",
				"felina_6|Nine Lives|Once per day, a killing blow leaves you standing.|DAYS|9|1|4|felina_4|0|PASSIVE:nine_lives=1",
				"felina_7|Feral Frenzy|Once per day, every claw makes them bleed.|KILL_HOSTILE|200|0|5|felina_5,felina_6|1|ULT:feral_frenzy=1,ULT_POWER=1",
		});
		subclassTree("valyrian", 0f, new String[] {
				"valyrian_cap|Dragon's Eye|Walk the Valyrian path. Your arrows burn and hit 20% harder.|BOW_KILL|20|0|0|terrarian_4|1|SUBCLASS:valyrian=1,PASSIVE:dragonblood_arrows=1",
				"valyrian_1|Volley|Loose five arrows in a fan.|BOW_KILL|40|0|1|valyrian_cap|0|ABILITY:volley=1",
				"valyrian_2|Hawk Step|Spring backwards out of reach.|SPRINT|3000|-1|2|valyrian_1|0|ABILITY:hawk_step=1",
				"valyrian_3|Dragonsight|Every foe within 40 blocks glows.|KILL_NIGHT|40|1|2|valyrian_1|0|ABILITY:dragonsight=1",
				"valyrian_4|Piercing Shot|A single arrow that pierces through a line of foes.|BOW_KILL|100|0|3|valyrian_2,valyrian_3|0|ABILITY:piercing_shot=1",
				"valyrian_5|Wind Runner|Sprinting costs half the stamina, and you run faster.|SPRINT|8000|0|4|valyrian_4|0|PASSIVE:wind_runner=1",
				"valyrian_6|Dragonfire Barrage|Once per day, rain burning arrows where you look.|BOSS|1|0|5|valyrian_5|1|ULT:dragonfire_barrage=1,ULT_POWER=1",
		});
		// druid_4 shows that a row may hold several effects joined by ','. Because of that, no
		// effect arg can contain a comma, although it may contain ':'.
		subclassTree("druid", 5f, new String[] {
				"druid_cap|Grove Oath|Walk the Druid path. Druid staves cast 30% faster and healing is 30% stronger.|PLANT|64|0|0|terrarian_4|1|SUBCLASS:druid=1,PASSIVE:verdant_mastery=1",
				"druid_1|Thornlash|Lash your target with thorns.|HARVEST|100|0|1|druid_cap|0|ABILITY:thornlash=1",
				"druid_2|Barkskin|Your skin turns to bark.|MINE_LOG|200|-1|2|druid_1|0|ABILITY:barkskin=1",
				"druid_3|Wild Growth|Heal your allies and make the land bloom.|HEAL|200|1|2|druid_1|0|ABILITY:wild_growth=1",
				"druid_4|Rooted|Stand still while sneaking to take root: regeneration and resistance.|STAFF_CAST|50|0|3|druid_2,druid_3|0|PASSIVE:rooted=1,PASSIVE:cdr_staff:0.9=1",
				"druid_5|Stag Form|Take the shape of the forest stag.|BREED|20|0|4|druid_4|0|ABILITY:stag_form=1",
				"druid_6|Wrath of the Grove|Once per day, the grove itself rises against your foes.|STAFF_CAST|200|0|5|druid_5|1|ULT:wrath_grove=1,ULT_POWER=1",
		});
		subclassTree("pridesword", 10f, new String[] {
				"pridesword_cap|Lion's Pride|Walk the Pridesword path. Above half health: +10% melee and armor toughness.|DAMAGE|500|0|0|terrarian_4|1|SUBCLASS:pridesword=1,PASSIVE:pride=1",
				"pridesword_1|Blade Dance|Whirl your blade through everything around you.|CRIT|50|0|1|pridesword_cap|0|ABILITY:blade_dance=1",
				"pridesword_2|Riposte|Parry the next blow and strike back.|BLOCK_SHIELD|50|-1|2|pridesword_1|0|ABILITY:riposte=1",
				"pridesword_3|Weaver's Edge|Every fourth melee hit deals double damage.|BIG_HIT|50|1|2|pridesword_1|0|PASSIVE:weavers_edge=1",
				"pridesword_4|Lion Leap|Leap into battle and crash down on your foes.|JUMP|1000|-1|3|pridesword_2|0|ABILITY:lion_leap=1",
				"pridesword_5|Lion's Roar|Roar, drawing every foe nearby to you.|KILL_HOSTILE|150|1|3|pridesword_3|0|ABILITY:lions_roar=1",
				"pridesword_6|Unbroken|Near death, you steel yourself once every few minutes.|DAMAGE_TAKEN|1000|0|4|pridesword_4,pridesword_5|0|PASSIVE:unbroken=1,STAT_HP=4",
				"pridesword_7|Thousand Cuts|Once per day, a storm of blades.|BOSS|1|0|5|pridesword_6|1|ULT:thousand_cuts=1,ULT_POWER=1",
		});
		// With nine rows, this is the tallest Terrarian column: mythbinder_8 sits at step 6, which
		// gives y -12 - 12 = -24.
		subclassTree("mythbinder", 15f, new String[] {
				"mythbinder_cap|Call of the Wild|Walk the Mythbinder path and receive the Staff of the Grove.|TAME|3|0|0|terrarian_4|1|SUBCLASS:mythbinder=1",
				"mythbinder_1|Spirit Wolves|Call two spirit wolves to your side.|SUMMON_KILL|10|0|1|mythbinder_cap|0|ABILITY:spirit_wolves=1",
				"mythbinder_2|Binding Chains|Chain your target in place.|SUMMON_KILL|30|-1|2|mythbinder_1|0|ABILITY:binding_chains=1",
				"mythbinder_3|Soul Link|Mend your creatures and draw strength from them.|STAFF_CAST|30|1|2|mythbinder_1|0|ABILITY:soul_link=1",
				"mythbinder_4|Pack Leader|Your creatures have 50% more health and damage.|SUMMON_KILL|60|0|3|mythbinder_2,mythbinder_3|0|PASSIVE:pack_leader=1",
				"mythbinder_5|Stone Guardian|Raise an iron guardian to fight for you.|MINE|1000|-1|4|mythbinder_4|0|ABILITY:stone_guardian=1",
				"mythbinder_6|Mythic Bond|Your creatures' kills mend you.|SUMMON_KILL|120|1|4|mythbinder_4|0|PASSIVE:mythic_bond=1",
				"mythbinder_7|Call of Legends|Once per day, call a guardian and a pack of legends.|BOSS|1|0|5|mythbinder_5,mythbinder_6|1|ULT:call_of_legends=1,ULT_POWER=1",
				"mythbinder_8|Elder Grove|Your staff's creatures grow stronger.|STAFF_CAST|150|0|6|mythbinder_7|0|STAT_MANA=20",
		});
	}

	private static void netharian() {
		// "PASSIVE:taken:0.7:fire=1" parses to type PASSIVE, arg "taken:0.7:fire" and value 1,
		// because only the first ':' and the last '=' split an item.
		raceLine("netharian", NETHER, new String[] {
				"netharian_0|Hellforged|Fire hurts you 30% less.|KILL_NETHER|20|0|0|-|1|PASSIVE:taken:0.7:fire=1",
				"netharian_1|Furnace Heart|+4 max health.|SMELT|64|0|-2.5|netharian_0|0|STAT_HP=4",
				"netharian_2|Hellfire Lash|Whip a cone of hellfire before you.|KILL_HOSTILE|40|-2|-4.5|netharian_1|0|ABILITY:hellfire_lash=1",
				"netharian_3|Nether Fury|+15% melee damage in the Nether.|KILL_NETHER|60|2|-4.5|netharian_1|0|PASSIVE:melee:1.15:nether_dim=1",
				"netharian_4|Ember Tempered|Your abilities grow 10% stronger.|DAMAGE|800|0|-6.5|netharian_2,netharian_3|1|ABILITY_POWER=0.1",
				"netharian_5|Soul Awakening|Your soul stirs: the Soul Conjuring tree opens.|DAYS|5|-2.5|-8.5|netharian_4|1|SOUL_UNLOCK=1,STAT_SOUL=10",
				"netharian_6|Infernal Ascension|Once per day, ascend in hellfire.|BOSS|1|2.5|-8.5|netharian_4|1|RACE_ULT:infernal_ascension=1,ULT_POWER=1",
		});
		// The Netharian and Endarian columns sit at -6, 0 and 6, and the Souldarian ones at -4 and
		// 4, so columns stay six or eight apart.
		subclassTree("hellcaller", -6f, new String[] {
				"hellcaller_cap|Pact of Embers|Walk the Hellcaller path and receive the Infernal Staff.|KILL_NETHER|40|0|0|netharian_4|1|SUBCLASS:hellcaller=1",
				"hellcaller_1|Brand of Hell|Brand your target with withering flame.|STAFF_CAST|20|0|1|hellcaller_cap|0|ABILITY:brand_of_hell=1",
				"hellcaller_2|Soul Harvest|Every kill restores 5 mana.|SUMMON_KILL|20|-1|2|hellcaller_1|0|PASSIVE:killmana:5=1",
				"hellcaller_3|Hellfire Pact|+20 mana.|MANA_SPENT|800|1|2|hellcaller_1|0|STAT_MANA=20",
				"hellcaller_4|Master of Flames|Staff casts 10% faster.|STAFF_CAST|80|0|3|hellcaller_2,hellcaller_3|0|PASSIVE:cdr_staff:0.9=1",
				"hellcaller_5|Burning Legion|Your summons rise in rank.|SUMMON_KILL|60|-1|4|hellcaller_4|0|COOLDOWN=0.05",
				"hellcaller_6|Legion of Hell|Once per day, call three blazes from the Nether.|BOSS|1|1|4|hellcaller_4|1|ULT:legion_of_hell=1,ULT_POWER=1",
				"hellcaller_7|Dragonate Oath|The last seal of the Infernal Staff.|SUMMON_KILL|120|0|5|hellcaller_5,hellcaller_6|0|STAT_HP=4",
		});
		subclassTree("oblivirate", 0f, new String[] {
				"oblivirate_cap|Oblivion Robes|Walk the Oblivirate path. Your Fire Staff and Oblivion set empower each other.|STAFF_CAST|20|0|0|netharian_4|1|SUBCLASS:oblivirate=1",
				"oblivirate_1|Ember Ward|Wrap yourself in warding embers.|DAMAGE_TAKEN|200|0|1|oblivirate_cap|0|ABILITY:ember_ward=1",
				"oblivirate_2|Flamewalker|Fire resistance while you stand in the Nether.|KILL_NETHER|80|-1|2|oblivirate_1|0|PASSIVE:aura:fire_resistance:0:nether_dim=1",
				"oblivirate_3|Staff Mastery|Staff casts 10% faster.|STAFF_CAST|80|1|2|oblivirate_1|0|PASSIVE:cdr_staff:0.9=1",
				"oblivirate_4|Searing Touch|Your hits may set foes burning with slowness.|DAMAGE|1000|0|3|oblivirate_2,oblivirate_3|0|PASSIVE:onhit:slowness:40:0:0.25=1",
				"oblivirate_5|Oblivion Pyre|Once per day, erupt in a pyre of oblivion.|BOSS|1|0|4|oblivirate_4|1|ULT:oblivion_pyre=1,ULT_POWER=1",
		});
		subclassTree("eclipsar", 6f, new String[] {
				"eclipsar_cap|Black Sun|Walk the Eclipsar path. Mage: abilities cost 25% less mana.|MANA_SPENT|300|0|0|netharian_4|1|SUBCLASS:eclipsar=1",
				"eclipsar_1|Solar Flare|A bolt of burning light.|ABILITY_CAST|20|0|1|eclipsar_cap|0|ABILITY:solar_flare=1",
				"eclipsar_2|Dark Tide|Mana regenerates 25% faster.|MANA_SPENT|1000|-1|2|eclipsar_1|0|PASSIVE:manaregen:1.25=1",
				"eclipsar_3|Night Burn|+20% melee damage at night.|KILL_NIGHT|60|1|2|eclipsar_1|0|PASSIVE:melee:1.2:night=1",
				"eclipsar_4|Sunfall|The Fire Staff's Hellfire Eruption answers you.|STAFF_CAST|100|0|3|eclipsar_2,eclipsar_3|1|PASSIVE:firestaff_eruption=1",
				"eclipsar_5|Total Eclipse|Once per day, blot out the sun around you.|BOSS|1|0|4|eclipsar_4|1|ULT:total_eclipse=1,ULT_POWER=1",
		});
	}

	private static void endarian() {
		raceLine("endarian", END, new String[] {
				"endarian_0|Void-touched|You see in the dark.|WALK|800|0|0|-|1|PASSIVE:aura:night_vision:0:always=1",
				"endarian_1|Void Step|Blink a short distance where you look.|JUMP|300|0|-2.5|endarian_0|0|ABILITY:void_step=1",
				"endarian_2|Endless Stride|+20 stamina.|SPRINT|2000|-2|-4.5|endarian_1|0|STAT_STAMINA=20",
				"endarian_3|Featherfall|Falls hurt you half as much.|KILL_DIM|20|2|-4.5|endarian_1|0|PASSIVE:taken:0.5:fall=1",
				"endarian_4|Echoing Soul|+10 soul and +4 health.|KILL_HOSTILE|60|0|-6.5|endarian_2,endarian_3|1|STAT_SOUL=10,STAT_HP=4",
				"endarian_5|Soul Awakening|Your soul stirs: the Soul Conjuring tree opens, and a second path with it.|DAYS|5|-2.5|-8.5|endarian_4|1|SOUL_UNLOCK=1",
				"endarian_6|Rift Collapse|Once per day, collapse the void onto your foes.|BOSS|1|2.5|-8.5|endarian_4|1|RACE_ULT:rift_collapse=1,ULT_POWER=1",
		});
		subclassTree("endyssar", -6f, new String[] {
				"endyssar_cap|Abyssal Pact|Walk the Endyssar path and receive the Abyssal Staff.|KILL_DIM|30|0|0|endarian_4|1|SUBCLASS:endyssar=1",
				"endyssar_1|Void Tether|Drag your target toward you.|STAFF_CAST|20|0|1|endyssar_cap|0|ABILITY:void_tether=1",
				"endyssar_2|Weakening Touch|Your hits may weaken foes.|SUMMON_KILL|20|-1|2|endyssar_1|0|PASSIVE:onhit:weakness:60:0:0.25=1",
				"endyssar_3|Abyss Mana|+20 mana.|MANA_SPENT|800|1|2|endyssar_1|0|STAT_MANA=20",
				"endyssar_4|Void Command|Staff casts 10% faster.|STAFF_CAST|80|0|3|endyssar_2,endyssar_3|0|PASSIVE:cdr_staff:0.9=1",
				"endyssar_5|Abyssal Call|Once per day, bind two endermen.|BOSS|1|-1|4|endyssar_4|1|ULT:abyssal_call=1,ULT_POWER=1",
				"endyssar_6|Dragon Rite|The void dragon draws near.|SUMMON_KILL|100|1|4|endyssar_4|0|STAT_HP=4",
				"endyssar_7|Dragon Oath|The last seal of the Abyssal Staff.|SUMMON_KILL|200|0|5|endyssar_5,endyssar_6|0|COOLDOWN=0.05",
		});
		subclassTree("soulbinder", 0f, new String[] {
				"soulbinder_cap|Echo Bond|Walk the Soulbinder path. Your Echo Staff and set empower each other.|STAFF_CAST|20|0|0|endarian_4|1|SUBCLASS:soulbinder=1",
				"soulbinder_1|Echo Shroud|Wrap yourself in resonant shields.|DAMAGE_TAKEN|200|0|1|soulbinder_cap|0|ABILITY:echo_shroud=1",
				"soulbinder_2|Dampening|Magic hurts you 15% less.|DAMAGE_TAKEN|600|-1|2|soulbinder_1|0|PASSIVE:taken:0.85:magic=1",
				"soulbinder_3|Resonance|Staff casts 10% faster.|STAFF_CAST|80|1|2|soulbinder_1|0|PASSIVE:cdr_staff:0.9=1",
				"soulbinder_4|Resonant Cascade|Once per day, a shockwave of echoes.|BOSS|1|0|3|soulbinder_2,soulbinder_3|1|ULT:resonant_cascade=1,ULT_POWER=1",
		});
		subclassTree("endarium", 6f, new String[] {
				"endarium_cap|Star Reader|Walk the Endarium path. Mage: abilities cost 25% less mana.|MANA_SPENT|300|0|0|endarian_4|1|SUBCLASS:endarium=1",
				"endarium_1|Star Bolt|A bolt of starlight.|ABILITY_CAST|20|0|1|endarium_cap|0|ABILITY:star_bolt=1",
				"endarium_2|Starwell|Mana regenerates 50% faster.|MANA_SPENT|1000|-1|2|endarium_1|0|PASSIVE:manaregen:1.5=1",
				"endarium_3|Astral Focus|Your abilities grow 10% stronger.|ABILITY_CAST|60|1|2|endarium_1|0|ABILITY_POWER=0.1",
				"endarium_4|Starfall|Once per day, bring the sky down where you look.|BOSS|1|0|3|endarium_2,endarium_3|1|ULT:starfall=1,ULT_POWER=1",
		});
	}

	private static void souldarian() {
		// The Souldarian line has six rows and none carries SOUL_UNLOCK. Its race ultimate is
		// souldarian_5 at (2.5, -8.5), and souldarian_4 is the crossroads its subclasses name.
		raceLine("souldarian", SOUL, new String[] {
				"souldarian_0|Spirit-bound|Every kill mends you a little.|KILL_NIGHT|20|0|0|-|1|PASSIVE:killheal:1=1",
				"souldarian_1|Spirit Mend|Mend yourself and your allies.|HEAL|100|0|-2.5|souldarian_0|0|ABILITY:spirit_mend=1",
				"souldarian_2|Between Worlds|All damage hurts you 10% less.|DAMAGE_TAKEN|300|-2|-4.5|souldarian_1|0|PASSIVE:taken:0.9:all=1",
				"souldarian_3|Wraith Walk|Fade from sight and slip away.|SNEAK_KILL|10|2|-4.5|souldarian_1|0|ABILITY:wraith_walk=1",
				"souldarian_4|Kindred of the Dead|+10 soul and +20 mana.|KILL_UNDEAD|60|0|-6.5|souldarian_2,souldarian_3|1|STAT_SOUL=10,STAT_MANA=20",
				"souldarian_5|Requiem|Once per day, sing the dead awake.|BOSS|1|2.5|-8.5|souldarian_4|1|RACE_ULT:requiem=1,ULT_POWER=1",
		});
		subclassTree("spiritmancer", -4f, new String[] {
				"spiritmancer_cap|Lantern Oath|Walk the Spiritmancer path and receive the Lantern Staff.|KILL_UNDEAD|30|0|0|souldarian_4|1|SUBCLASS:spiritmancer=1",
				"spiritmancer_1|Soul Tether|Mend your creatures.|STAFF_CAST|20|0|1|spiritmancer_cap|0|ABILITY:soul_tether=1",
				"spiritmancer_2|Grave Harvest|Every kill restores 4 mana.|SUMMON_KILL|20|-1|2|spiritmancer_1|0|PASSIVE:killmana:4=1",
				"spiritmancer_3|Lantern Light|Staff casts 10% faster.|STAFF_CAST|80|1|2|spiritmancer_1|0|PASSIVE:cdr_staff:0.9=1",
				"spiritmancer_4|Host of Lanterns|Once per day, release a host of vexes.|BOSS|1|0|3|spiritmancer_2,spiritmancer_3|1|ULT:host_of_lanterns=1,ULT_POWER=1",
				"spiritmancer_5|Wraith Rank|Your wraiths rise in rank.|SUMMON_KILL|80|0|4|spiritmancer_4|0|STAT_HP=4",
		});
		subclassTree("phantombinder", 4f, new String[] {
				"phantombinder_cap|Phantom Cloak|Walk the Phantombinder path. Mage: abilities cost 25% less mana.|MANA_SPENT|300|0|0|souldarian_4|1|SUBCLASS:phantombinder=1",
				"phantombinder_1|Phantom Bolt|A chilling bolt that slows.|ABILITY_CAST|20|0|1|phantombinder_cap|0|ABILITY:phantom_bolt=1",
				"phantombinder_2|Chill Touch|Your hits may slow foes.|DAMAGE|600|-1|2|phantombinder_1|0|PASSIVE:onhit:slowness:60:1:0.3=1",
				"phantombinder_3|Backstab|+20% melee damage from behind.|SNEAK_KILL|20|1|2|phantombinder_1|0|PASSIVE:melee:1.2:behind=1",
				"phantombinder_4|Phantom Legion|Once per day, loose a volley of phantom arrows.|BOSS|1|0|3|phantombinder_2,phantombinder_3|1|ULT:phantom_legion=1,ULT_POWER=1",
		});
	}

	// ══════════════ Soul weapon trees (30 nodes each) ══════════════

	/**
	 * Soul tree rows: name | mission key | amount | effects. Row 0 is the root (conjures the
	 * weapon); rows 1..29 fall in three columns of ten, nine and ten nodes.
	 */
	private static void soulTree(String weapon, String[] rows) {
		// The tree key is "soul_" followed by the weapon id. It prefixes every node id
		// (soul_withering_0 through soul_withering_29), and background matches trees by this key.
		String tree = "soul_" + weapon;
		int color = Skills.WEAPONS.get(weapon).color();
		// Soul rows have only four fields: name, mission key, amount and effects. The position,
		// parent and big flag all come from the row index.
		for (int i = 0; i < rows.length; i++) {
			String[] f = rows[i].split("\\|", -1);
			String id = tree + "_" + i;
			float x = 0, y = 0;
			String parent = "-";
			if (i > 0) {
				// Worked examples: i = 1 gives column 0, depth 0, position (-4, 2) and parent _0.
				// i = 5 gives column 1, depth 1, position (0, 4) and parent _2. i = 29 gives
				// column 1, depth 9, position (0, 20) and parent _26. The parent i - 3 is always
				// the node one step up in the same column.
				int col = (i - 1) % 3, depth = (i - 1) / 3;
				x = (col - 1) * 4f;
				y = 2f + 2f * depth;
				parent = depth == 0 ? tree + "_0" : tree + "_" + (i - 3);
			}
			// The root and the nodes that open a radial slot are drawn big.
			boolean big = i == 0;
			for (String slot : BIG_SPECIALS)
				big |= f[3].contains("SW_SPECIAL:" + slot + "=");
			// The fields come out in the order node expects: id, name, generated description,
			// mission key, amount, x, y, parent, big flag and effects. The amount is still text
			// here and must parse as an int in node.
			node(String.join("|", id, f[0], desc(f[3]), f[1], f[2], String.valueOf(x), String.valueOf(y), parent,
					big ? "1" : "0", f[3]), tree, color);
		}
	}

	/** Specials that open a radial slot of their weapon. */
	private static final String[] BIG_SPECIALS = {"plague_nova", "harvest", "aegis", "siphon", "sanctuary", "barrage"};

	private static void soulTrees() {
		// Each weapon's two big specials appear in its own rows: plague_nova and harvest for
		// withering, aegis and siphon for submission, and sanctuary and barrage for earthsong.
		// Each tree has 30 rows, a conjuring root followed by 29 nodes.
		soulTree("withering", new String[] {
				"Conjure the Blade|KILL_HOSTILE|25|CONJURE=1,STAT_SOUL=10",
				"Rot Edge|SOUL_HIT|50|SW_DAMAGE=1", "Hungry Soul|SOUL_DRAINED|100|SW_SOULMAX=10", "Lingering Decay|WITHER_DAMAGE|100|SW_SPECIAL:wither_weak=1",
				"Keen Rot|SOUL_DAMAGE|300|SW_DAMAGE=1", "Quick Hand|SOUL_HIT|150|SW_SPEED=0.1", "Creeping Slow|WITHER_DAMAGE|250|SW_SPECIAL:wither_slow=1",
				"Heavy Rot|SOUL_BIG_HIT|20|SW_DAMAGE=1.5", "Steady Toll|SOUL_DRAINED|300|SW_DRAIN=0.1", "Drinking Rot|WITHER_DAMAGE|500|SW_SPECIAL:wither_heal=0.25",
				"Grave Edge|SOUL_KILL_UNDEAD|30|SW_DAMAGE=1", "Deep Reserve|SOUL_DRAINED|500|SW_SOULMAX=10", "Deepening Rot|WITHER_KILL|20|SW_SPECIAL:wither_power=1",
				"Night Edge|SOUL_KILL_NIGHT|40|SW_DAMAGE=1", "Swift Reaper|SOUL_HIT|400|SW_SPEED=0.1", "Endless Rot|WITHER_DAMAGE|1000|SW_SPECIAL:wither_cap=15",
				"Brutal Rot|SOUL_BIG_HIT|60|SW_DAMAGE=1.5", "Soul Spring|SOUL_DRAINED|800|SW_SPECIAL:soul_regen=0.5", "Rot Burst|WITHER_DAMAGE|1500|SW_SPECIAL:wither_burst=4",
				"Reaper's Edge|SOUL_KILL|100|SW_DAMAGE=1", "Light Toll|SOUL_DRAINED|1200|SW_DRAIN=0.1", "Plague Nova|WITHER_KILL|60|SW_SPECIAL:plague_nova=1",
				"Bane Edge|SOUL_DAMAGE|3000|SW_DAMAGE=1.5", "Overflow|SOUL_DRAINED|1600|SW_SPECIAL:overflow=20", "Spreading Rot|WITHER_KILL|100|SW_SPECIAL:wither_spread=1",
				"Boss Bane|SOUL_BOSS|1|SW_DAMAGE=2", "Reaper's Pace|SOUL_HIT|1000|SW_SPEED=0.2", "Reaper's Harvest|WITHER_KILL|150|SW_SPECIAL:harvest=1",
				"Withering Lord|SOUL_KILL|300|SW_DAMAGE=2", "Unending Rot|WITHER_DAMAGE|4000|SW_SPECIAL:wither_cap=15,SW_SPECIAL:wither_power=1",
		});
		soulTree("submission", new String[] {
				"Conjure the Blade|KILL_HOSTILE|25|CONJURE=1,STAT_SOUL=10",
				"Dominion Edge|SOUL_HIT|50|SW_DAMAGE=1", "Hungry Soul|SOUL_DRAINED|100|SW_SOULMAX=10", "Soul Drink|SOUL_DAMAGE|200|SW_SPECIAL:lifesteal=0.05",
				"Keen Edge|SOUL_DAMAGE|300|SW_DAMAGE=1", "Quick Hand|SOUL_HIT|150|SW_SPEED=0.1", "Recharge|SOUL_KILL|30|SW_SPECIAL:recharge=5",
				"Heavy Edge|SOUL_BIG_HIT|20|SW_DAMAGE=1.5", "Steady Toll|SOUL_DRAINED|300|SW_DRAIN=0.1", "Mending Kill|SOUL_KILL|60|SW_SPECIAL:kill_heal=2",
				"Grave Edge|SOUL_KILL_UNDEAD|30|SW_DAMAGE=1", "Deep Reserve|SOUL_DRAINED|500|SW_SOULMAX=10", "Execute|SOUL_BIG_HIT|40|SW_SPECIAL:execute=0.1",
				"Night Edge|SOUL_KILL_NIGHT|40|SW_DAMAGE=1", "Swift Tyrant|SOUL_HIT|400|SW_SPEED=0.1", "Deep Drink|SOUL_DAMAGE|1500|SW_SPECIAL:lifesteal=0.05",
				"Brutal Edge|SOUL_BIG_HIT|60|SW_DAMAGE=1.5", "Soul Spring|SOUL_DRAINED|800|SW_SPECIAL:soul_regen=0.5", "Soul Aegis|SOUL_RECHARGED|200|SW_SPECIAL:aegis=1",
				"Tyrant's Edge|SOUL_KILL|100|SW_DAMAGE=1", "Light Toll|SOUL_DRAINED|1200|SW_DRAIN=0.1", "Soul Siphon|SOUL_RECHARGED|400|SW_SPECIAL:siphon=1",
				"Bane Edge|SOUL_DAMAGE|3000|SW_DAMAGE=1.5", "Overflow|SOUL_DRAINED|1600|SW_SPECIAL:overflow=20", "Scar Mending|SOUL_SCARRED|3|SW_SPECIAL:scar_heal=1",
				"Boss Bane|SOUL_BOSS|1|SW_DAMAGE=2", "Tyrant's Pace|SOUL_HIT|1000|SW_SPEED=0.2", "Dread|SOUL_KILL|200|SW_SPECIAL:dread=1",
				"Lord of Submission|SOUL_KILL|300|SW_DAMAGE=2", "Final Sentence|SOUL_BOSS|3|SW_SPECIAL:execute=0.05,SW_SPECIAL:recharge=5",
		});
		// Unlike the two blades, Earthsong's root is earned with bow kills. Its sanctuary_time,
		// sanctuary_power, barrage_size and barrage_poison rows stay small nodes.
		soulTree("earthsong", new String[] {
				"Conjure the Bow|BOW_KILL|25|CONJURE=1,STAT_SOUL=10",
				"Song Edge|SOUL_HIT|50|SW_DAMAGE=1", "Hungry Soul|SOUL_DRAINED|100|SW_SOULMAX=10", "Swift Strings|SOUL_HIT|100|SW_SPECIAL:velocity=0.15",
				"Keen Song|SOUL_DAMAGE|300|SW_DAMAGE=1", "Quick Hand|SOUL_HIT|150|SW_SPEED=0.1", "Piercing Song|SOUL_KILL|30|SW_SPECIAL:pierce=1",
				"Heavy Song|SOUL_BIG_HIT|20|SW_DAMAGE=1.5", "Steady Toll|SOUL_DRAINED|300|SW_DRAIN=0.1", "Bursting Seeds|SOUL_KILL|60|SW_SPECIAL:triple_explode=1",
				"Grave Song|SOUL_KILL_UNDEAD|30|SW_DAMAGE=1", "Deep Reserve|SOUL_DRAINED|500|SW_SOULMAX=10", "Homing Flock|SOUL_HIT|400|SW_SPECIAL:homing_count=2",
				"Night Song|SOUL_KILL_NIGHT|40|SW_DAMAGE=1", "Swift Hunter|SOUL_HIT|600|SW_SPEED=0.1", "Sanctuary|SOUL_KILL|100|SW_SPECIAL:sanctuary=1",
				"Brutal Song|SOUL_BIG_HIT|60|SW_DAMAGE=1.5", "Soul Spring|SOUL_DRAINED|800|SW_SPECIAL:soul_regen=0.5", "Long Sanctuary|SOUL_HEALED|200|SW_SPECIAL:sanctuary_time=100",
				"Hunter's Song|SOUL_KILL|150|SW_DAMAGE=1", "Light Toll|SOUL_DRAINED|1200|SW_DRAIN=0.1", "Deep Sanctuary|SOUL_HEALED|500|SW_SPECIAL:sanctuary_power=0.5",
				"Bane Song|SOUL_DAMAGE|3000|SW_DAMAGE=1.5", "Life Song|SOUL_KILL|250|SW_SPECIAL:kill_heal=2", "Arrow Barrage|SOUL_BOSS|1|SW_SPECIAL:barrage=1",
				"Boss Bane|SOUL_BOSS|2|SW_DAMAGE=2", "Stunning Song|SOUL_HIT|1000|SW_SPECIAL:stun_time=20", "Dense Barrage|SOUL_KILL|400|SW_SPECIAL:barrage_size=1",
				"Earthsong Lord|SOUL_KILL|500|SW_DAMAGE=2", "Venom Rain|SOUL_BOSS|3|SW_SPECIAL:barrage_poison=1,SW_SPECIAL:triple_explode=1",
		});
	}

	// ══════════════ Row parsing ══════════════

	private static void node(String row, String tree, int color) {
		// A parents field of "-" means no parents; otherwise the field splits on ','. For example,
		// "terrarian_2,terrarian_3" gives two parents.
		String[] f = row.split("\\|", -1);
		String[] parents = f[7].equals("-") ? new String[0] : f[7].split(",");
		List<SkillNode.Effect> effects = new ArrayList<>();
		// Each row needs at least one effect. An empty effects field splits into one empty item,
		// which has no '=' and makes effect throw.
		for (String item : f[9].split(","))
			effects.add(effect(item));
		// The amount is parsed twice, once as the mission goal and once for the mission text. The
		// big flag is true only for the exact text "1".
		Skills.node(new SkillNode(f[0], tree, f[1], f[2], f[3], Integer.parseInt(f[4]),
				missionText(f[3], Integer.parseInt(f[4])), parents, Float.parseFloat(f[5]), Float.parseFloat(f[6]),
				f[8].equals("1"), color, "", effects.toArray(new SkillNode.Effect[0])));
	}

	/** "TYPE:arg=value" or "TYPE=value". The arg may itself hold ':' (spec args). */
	private static SkillNode.Effect effect(String item) {
		// The item is split at the last '=', so the value is whatever follows it. An item with no
		// '=' gives -1 here, and the substring call throws.
		int eq = item.lastIndexOf('=');
		String head = item.substring(0, eq);
		float value = Float.parseFloat(item.substring(eq + 1));
		// Only the first ':' separates the type, so the arg keeps any further colons.
		// "PASSIVE:onhit:slowness:40:0:0.25=1" gives type PASSIVE, arg "onhit:slowness:40:0:0.25"
		// and value 1, while "STAT_HP=4" gives STAT_HP with an empty arg.
		int c = head.indexOf(':');
		// An unknown type name makes valueOf throw IllegalArgumentException, which stops
		// registration at that row.
		SkillNode.EffectType type = SkillNode.EffectType.valueOf(c < 0 ? head : head.substring(0, c));
		return new SkillNode.Effect(type, c < 0 ? "" : head.substring(c + 1), value);
	}

	/** A soul node's description, read off its effects. */
	private static String desc(String effects) {
		StringBuilder b = new StringBuilder();
		// desc reads the effects with the same parser as node, so a soul node's text is built from
		// exactly the effects it carries.
		for (String item : effects.split(",")) {
			SkillNode.Effect e = effect(item);
			// Whole values print without a decimal part: 10.0 becomes "10", while 1.5 and 0.1
			// print as they are.
			String v = e.value() == Math.round(e.value()) ? String.valueOf(Math.round(e.value())) : String.valueOf(e.value());
			String s = switch (e.type()) {
				case CONJURE -> "Conjure your soul weapon from your own soul.";
				case SW_DAMAGE -> "+" + v + " soul weapon damage.";
				case SW_SPEED -> "+" + v + " attack speed while held.";
				// SW_DRAIN is shown as a percentage: a value of 0.1 reads "-10% soul drain.".
				case SW_DRAIN -> "-" + Math.round(e.value() * 100) + "% soul drain.";
				// STAT_SOUL shares the max-soul wording, so the root effects
				// "CONJURE=1,STAT_SOUL=10" read "Conjure your soul weapon from your own soul. +10
				// max soul."
				case SW_SOULMAX, STAT_SOUL -> "+" + v + " max soul.";
				// The arg is shown with underscores turned into spaces: "SW_SPECIAL:wither_cap=15"
				// reads "Unlocks wither cap (15).".
				case SW_SPECIAL -> "Unlocks " + e.arg().replace('_', ' ') + " (" + v + ").";
				// Any other effect type adds no text of its own.
				default -> "";
			};
			// A space goes between items but never before the first one.
			if (b.length() > 0)
				b.append(' ');
			b.append(s);
		}
		return b.toString();
	}

	/** Mission text from the counter key it tracks. */
	static String missionText(String key, int n) {
		// Each known key maps to a format with a single %d, which is filled with n below.
		String t = switch (key) {
			case "WALK" -> "Walk %d blocks";
			case "SPRINT" -> "Sprint %d blocks";
			case "SWIM" -> "Swim %d blocks";
			case "RIDE" -> "Ride %d blocks";
			case "JUMP" -> "Jump %d times";
			case "KILL_HOSTILE" -> "Slay %d hostile mobs";
			case "KILL_UNDEAD" -> "Slay %d undead";
			case "KILL_NIGHT" -> "Slay %d mobs at night";
			case "KILL_NETHER" -> "Slay %d mobs in the Nether";
			case "KILL_DIM" -> "Slay %d mobs in the Dark Forest";
			case "BOW_KILL" -> "Kill %d mobs with a bow";
			case "SNEAK_KILL" -> "Kill %d mobs while sneaking";
			case "SUMMON_KILL" -> "Let your creatures slay %d mobs";
			case "MINE" -> "Mine %d blocks";
			case "MINE_ORE" -> "Mine %d ores";
			case "MINE_LOG" -> "Chop %d logs";
			case "HARVEST" -> "Harvest %d crops";
			case "PLANT" -> "Plant %d plants";
			case "EAT" -> "Eat %d times";
			case "FISH" -> "Catch %d fish";
			case "BREED" -> "Breed %d animals";
			case "TAME" -> "Tame %d animals";
			case "SMELT" -> "Smelt %d items";
			case "CRAFT" -> "Craft %d items";
			case "TRADE" -> "Trade %d times";
			case "LEVELS" -> "Gain %d levels";
			case "POTION" -> "Drink %d potions";
			case "DAMAGE" -> "Deal %d damage";
			case "BIG_HIT" -> "Land %d hits of 10 or more damage";
			case "DAMAGE_TAKEN" -> "Take %d damage";
			case "BLOCK_SHIELD" -> "Block %d hits with a shield";
			case "CRIT" -> "Land %d critical hits";
			case "HEAL" -> "Heal %d health";
			case "DAYS" -> "Survive %d days";
			case "BOSS" -> "Defeat %d bosses";
			case "ABILITY_CAST" -> "Cast %d abilities";
			case "MANA_SPENT" -> "Spend %d mana";
			case "STAFF_CAST" -> "Cast %d staff spells";
			case "ULT_CAST" -> "Unleash %d ultimates";
			case "SOUL_HIT" -> "Strike %d times with your soul weapon";
			case "SOUL_DAMAGE" -> "Deal %d soul weapon damage";
			case "SOUL_BIG_HIT" -> "Land %d soul weapon hits of 10 or more";
			case "SOUL_KILL" -> "Slay %d mobs with your soul weapon";
			case "SOUL_KILL_UNDEAD" -> "Slay %d undead with your soul weapon";
			case "SOUL_KILL_NIGHT" -> "Slay %d hostile mobs at night with your soul weapon";
			case "SOUL_BOSS" -> "Slay %d bosses with your soul weapon";
			case "SOUL_DRAINED" -> "Feed your soul weapon %d soul";
			case "SOUL_SCARRED" -> "Bear %d soul scars";
			case "SOUL_RECHARGED" -> "Recharge %d soul from kills";
			case "SOUL_HEALED" -> "Heal %d health with Sanctuary";
			case "WITHER_DAMAGE" -> "Deal %d damage with Withering X";
			case "WITHER_KILL" -> "Let Withering X claim %d lives";
			// Unknown keys still yield readable text: a key of "SOME_KEY" with 3 becomes "some
			// key: 3".
			default -> key.toLowerCase(Locale.ROOT).replace('_', ' ') + ": %d";
		};
		// Locale.ROOT keeps the number format and the lowercasing above the same under any default
		// locale.
		return String.format(Locale.ROOT, t, n);
	}

	// ══════════════ Backgrounds ══════════════

	/**
	 * Node-space bounds {x0, y0, x1, y1} of the background for a race id, "soul_&lt;weapon&gt;" or
	 * "soul_none": the box around that tree's nodes with a margin of 3. Never null.
	 */
	static float[] background(String key) {
		// A race id collects its nodes through Skills. Any other key is matched against node tree
		// names, so "soul_withering" finds that weapon's 30 nodes and "soul_none" finds none.
		List<SkillNode> nodes = new ArrayList<>();
		if (Skills.RACES.containsKey(key))
			nodes.addAll(Skills.nodesOfRace(key));
		else
			for (SkillNode n : Skills.NODES.values())
				if (n.tree().equals(key))
					nodes.add(n);
		// With no nodes found, the bounds fall back to a fixed 20-by-20 square around the origin.
		if (nodes.isEmpty())
			return new float[] {-10f, -10f, 10f, 10f};
		// Starting from the opposite extremes lets the first node set all four bounds.
		float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
		for (SkillNode n : nodes) {
			x0 = Math.min(x0, n.x());
			y0 = Math.min(y0, n.y());
			x1 = Math.max(x1, n.x());
			y1 = Math.max(y1, n.y());
		}
		// For example, the withering tree spans x -4..4 and y 0..20, which gives {-7, -3, 7, 23}.
		return new float[] {x0 - 3f, y0 - 3f, x1 + 3f, y1 + 3f};
	}
}
