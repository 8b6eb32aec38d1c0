/*
 * Drives the mod's config screens as a player would, against one example game and one temp
 * directory holding config/moonborne.json, both shared by every test in the class. Helpers press
 * the config key, step into a moon's sub-screen, click widgets by label or position, retype edit
 * boxes by index, choose rows from searchable pickers, and parse the saved JSON back into config
 * data. After each save a test checks that the parsed file and the runtime config agree. Because
 * the game and file persist between tests, changes from one test stay visible to later ones. For
 * that reason, invalidValuesAreRefused compares the file before and after its own steps rather
 * than against fixed values.
 */
package com.garmefen.moonborne.screens;

import com.garmefen.moonborne.client.ClientKeyMapping;
import com.garmefen.moonborne.config.ConfigManager;
import com.garmefen.moonborne.config.ConfigSerializer;
import com.garmefen.moonborne.config.data.MoonborneConfigData;
import com.garmefen.moonborne.config.data.actions.MobKillActionData;
import com.garmefen.moonborne.config.runtime.RuntimeConfig;

import example.MoonBorneExample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** The config screens driven from F8 as a user would, each test on its own config section. */
class ConfigScreensTest {
    @TempDir
    static Path dir;
    static Minecraft c;

    /**
     * Starts the example game once for the class; every test reuses its client c.
     */
    @BeforeAll
    static void start() {
        c = MoonBorneExample.start(dir).client;
    }

    /**
     * The key click is only queued, and the tick processes it and opens the screen. The cast
     * assumes the root config screen is what opened.
     */
    static ClothConfigScreen f8() {
        ClientKeyMapping.OPEN_CONFIG.click();
        c.tick();
        return (ClothConfigScreen) c.screen;
    }

    /**
     * Each click swaps the screen, so c.screen is read again after the first one. For example,
     * open("Cobalt", "Horde Templates") clicks "Cobalt Moon" on the root screen, then "Horde
     * Templates" on the moon screen.
     */
    static Screen open(String moon, String entry) {
        f8().clickEntry(moon + " Moon");
        ((ClothConfigScreen) c.screen).clickEntry(entry);
        return c.screen;
    }

    // Clicks near a widget's top-left corner: at 854x480 the template editor's Save lies partly
    // under the player-effect Edit button, which takes clicks first.
    static boolean click(AbstractWidget w) {
        // The returned flag tells whether the screen handled the click; invalidValuesAreRefused
        // uses it to see that Save & Quit refuses bad input.
        return c.screen.m_6375_(w.getX() + 1, w.getY() + 1, 0);
    }

    /**
     * Looks the widget up by its label on whichever screen is current at call time.
     */
    static boolean click(String label) {
        return click(c.screen.findWidget(label));
    }

    /**
     * A null label matches every child of the type. Index i counts matches in the screen's child
     * order, and asking past the last match throws IndexOutOfBoundsException.
     */
    static AbstractWidget nth(Class<? extends AbstractWidget> type, String label, int i) {
        return c.screen.findChildren(type).stream().filter(w -> label == null || w.getMessage().getString().equals(label)).toList().get(i);
    }

    /**
     * Clicks to focus, backspaces until empty, then types through the screen, so the text kept is
     * whatever the focused box accepts. In mobKillActions, typing "4.5-." leaves "4.5".
     */
    static void retype(AbstractWidget box, String text) {
        click(box);
        while (!((EditBox) box).getValue().isEmpty()) ((EditBox) box).backspace();
        c.screen.type(text);
    }

    /**
     * Argument i goes to the i-th edit box on screen, and null skips that box so its text stays.
     * For example, boxes("4.5-.", "150", null, "25") leaves the third box alone.
     */
    static void boxes(String... texts) {
        for (int i = 0; i < texts.length; i++) if (texts[i] != null) retype(nth(EditBox.class, null, i), texts[i]);
    }

    /**
     * Typing appends to any filter typed earlier, so pick("", 0) keeps that text and takes the
     * first row of the first selection list. The tick applies the pick before the next step.
     */
    static void pick(String query, int row) {
        c.screen.type(query);
        c.screen.findChild(AbstractSelectionList.class).clickEntry(row);
        c.tick();
    }

    /**
     * list indexes the screen's selection lists in child order; the frame is rendered after the
     * click.
     */
    static void selectRow(int list, int row) {
        c.screen.findChildren(AbstractSelectionList.class).get(list).clickEntry(row);
        c.renderFrame();
    }

    /**
     * Parses the file from disk rather than reading memory, so assertions prove what was actually
     * written.
     */
    static MoonborneConfigData file() throws Exception {
        return ConfigSerializer.fromJson(Files.readString(dir.resolve("config/moonborne.json")));
    }

    @Test
    void generalScreenShowsSavesAndAppliesFixedRangedRule() throws Exception {
        ClothConfigScreen s = f8();
        assertEquals(3, s.getValue("Moon Interval Days"));
        assertEquals(true, s.getValue("Ranged Days Until Special"));
        s.setText("Moon Interval Days", "7");
        s.setText("Horde Spawn Radius", "25.5");
        s.toggle("Fixed Days Until Special");
        s.toggle("Creepers Always Spawn Charged");
        assertTrue(click("Save & Quit"));
        // Save & Quit on the root screen closes it, so the current screen is no longer s.
        assertNotSame(s, c.screen);
        var g = file().general;
        assertEquals(7, g.moonIntervalDays);
        assertEquals(25.5, g.hordeSpawnRadius);
        // Only fixed was toggled, yet ranged is off after the save, so switching fixed on cleared
        // ranged in the saved pair.
        assertTrue(g.fixedDaysUntilSpecial && !g.rangedDaysUntilSpecial && g.creepersAlwaysSpawnCharged);
        assertEquals(7, RuntimeConfig.general.moonIntervalDays);
        assertEquals(25.5, RuntimeConfig.general.hordeSpawnRadius);
        // Both modes off: fixed is switched back on.
        f8().toggle("Fixed Days Until Special");
        // The second pass turns fixed off with ranged already off; the save turns fixed back on in
        // both file and runtime config.
        click("Save & Quit");
        assertTrue(file().general.fixedDaysUntilSpecial && RuntimeConfig.general.fixedDaysUntilSpecial);
    }

    @Test
    void moonScreenSavesMoonAndItsMobKillSection() throws Exception {
        ClothConfigScreen s = f8();
        s.clickEntry("Purple Moon");
        // Clicking the moon entry replaced the screen, so s is re-read before checking the title.
        s = (ClothConfigScreen) c.screen;
        assertEquals("Purple Moon", s.getTitle().getString());
        // The field shows whatever ConfigManager.CONFIG currently holds, not a hard-coded default.
        assertEquals(ConfigManager.CONFIG.purple.minHordeMobs, s.getValue("Minimum Horde Mobs"));
        s.setText("Minimum Horde Mobs", "8");
        s.setText("Damage Multiplier", "2.5");
        s.setText("Totem Fail Chance (%)", "40");
        s.toggle("Enable Equipment");
        click("Save & Quit");
        // Save & Quit on a moon screen leaves a config screen open instead of closing everything.
        assertInstanceOf(ClothConfigScreen.class, c.screen);
        var p = file().purple;
        assertTrue(p.minHordeMobs == 8 && p.damageMultiplier == 2.5 && p.totemFailChance == 40 && p.equipment);
        assertEquals(2.5, RuntimeConfig.purple.damageMultiplier);
        // The mob-kill section is rewritten from the screen's state: punishments only.
        assertEquals(5, file().mobKill.purplePunishments.size());
    }

    @Test
    void templatesWithMobAndEffectPickers() throws Exception {
        open("Cobalt", "Horde Templates");
        click("Add");
        // The mob button opens a picker; the typed text filters it, and the render confirms the
        // wither skeleton is listed before choosing row 0.
        click("Mob: minecraft:zombie");
        c.screen.type("wither skel");
        assertTrue(c.renderFrame().contains("minecraft:wither_skeleton"));
        pick("", 0);
        // The second "+ Add Effect" adds a mob effect and the first a player effect, as the saved
        // mob and player effect lists below confirm.
        click(nth(AbstractWidget.class, "+ Add Effect", 1));
        click("Effect: minecraft:speed");
        pick("regen", 0);
        assertNotNull(c.screen.findWidget("Effect: minecraft:regeneration"));
        // The effect editor's boxes take duration then a second value, so the regeneration effect
        // is saved with duration 400.
        boxes("400", "1");
        click("Save");
        // Saving the new player effect unchanged keeps the editor's default speed.
        click(nth(AbstractWidget.class, "+ Add Effect", 0));
        click("Save");
        // The template editor's two boxes are min and max count, shown afterwards as "Count: 3-6".
        boxes("3", "6");
        click("Save");
        assertTrue(c.renderFrame().contains("Count: 3-6"));
        // Edit the zombie: delete its mob effect, lengthen its player effect.
        selectRow(0, 0);
        // Row 0 is the template that already existed; the new one was appended after it, so the
        // file lists the zombie first.
        click("Edit");
        // In the template editor, list 0 holds player effects and list 1 mob effects, matching the
        // order of the two "+ Add Effect" buttons. The second Edit button therefore edits a player
        // effect.
        selectRow(1, 0);
        click("Delete");
        selectRow(0, 0);
        click(nth(AbstractWidget.class, "Edit", 1));
        boxes("600");
        click("Save");
        click("Save");
        // Nested Saves only return to the parent screen, and the file is written by Save & Back.
        click("Save & Back");
        var t = file().cobalt.hordeTemplates;
        assertEquals(2, t.size());
        assertTrue(t.get(0).mobEffects.isEmpty() && t.get(0).playerEffects.get(0).duration == 600);
        assertEquals("minecraft:wither_skeleton", t.get(1).entity);
        assertTrue(t.get(1).minCount == 3 && t.get(1).maxCount == 6);
        assertEquals("minecraft:regeneration", t.get(1).mobEffects.get(0).effect);
        assertEquals(400, t.get(1).mobEffects.get(0).duration);
        assertEquals("minecraft:speed", t.get(1).playerEffects.get(0).effect);
        assertEquals(2, RuntimeConfig.cobalt.hordeTemplates.size());
        // Back leaves them as they were.
        ((ClothConfigScreen) c.screen).clickEntry("Horde Templates");
        // Deleting row 1 here and then leaving with Back discards the change, so the file still
        // has two templates.
        selectRow(0, 1);
        click("Delete");
        click("Back");
        assertEquals(2, file().cobalt.hordeTemplates.size());
    }

    @Test
    void dropsWithItemPicker() throws Exception {
        open("Crimson", "Horde Drops");
        click("Add");
        click("Item: minecraft:diamond");
        c.screen.type("emer");
        assertTrue(c.renderFrame().contains("Emerald"));
        pick("", 0);
        // Drop boxes are chance, min count, max count and amount steps, in that order, as the
        // assertions on the emerald show.
        boxes("50", "2", "5", "2");
        click("Save");
        assertTrue(c.renderFrame().contains("Chance: 50.0% | 2-5"));
        // Row 0 is the drop that was already there; only its chance is edited, to 30.
        selectRow(0, 0);
        click("Edit");
        boxes("30");
        click("Save");
        click("Save & Back");
        var d = file().crimson.hordeDrops;
        assertEquals(30.0, d.get(0).chance);
        assertEquals("minecraft:emerald", d.get(1).item);
        assertTrue(d.get(1).chance == 50 && d.get(1).minCount == 2 && d.get(1).maxCount == 5 && d.get(1).amountSteps == 2);
        assertEquals(2, RuntimeConfig.crimson.hordeDrops.size());
        ((ClothConfigScreen) c.screen).clickEntry("Horde Drops");
        // Deleting row 0 shifts the emerald up to index 0 in the saved list.
        selectRow(0, 0);
        click("Delete");
        click("Save & Back");
        assertEquals("minecraft:emerald", file().crimson.hordeDrops.get(0).item);
    }

    @Test
    void mobKillActions() throws Exception {
        open("Crimson", "Mob Kill Actions");
        // The first two cycle buttons and the seventh are flipped; afterwards both section
        // switches and the damage punishment's enabled flag read true.
        click(nth(CycleButton.class, null, 0));
        click(nth(CycleButton.class, null, 1));
        click(nth(CycleButton.class, null, 6));
        // The damage punishment's chance still reads 0 after 150 is typed into the second box. The
        // fourth box sets the second punishment's chance to 25.
        boxes("4.5-.", "150", null, "25");
        assertEquals("4.5", ((EditBox) nth(EditBox.class, null, 0)).getValue());
        // This screen's Save writes the file directly, and the runtime config follows.
        click("Save");
        var m = file().mobKill;
        assertTrue(m.enableCrimsonPunishmentsOnKilling && m.enableCrimsonBenefitsOnKilling);
        MobKillActionData damage = m.crimsonPunishments.get(0);
        assertTrue(damage.enabled && damage.parameter == 4.5 && damage.chance == 0);
        assertEquals(25.0, m.crimsonPunishments.get(1).chance);
        assertTrue(RuntimeConfig.mobKill.enableCrimsonPunishmentsOnKilling);
        assertEquals(4.5, RuntimeConfig.mobKill.crimsonPunishments.get(0).parameter);
    }

    @Test
    void invalidValuesAreRefused() throws Exception {
        String before = Files.readString(dir.resolve("config/moonborne.json"));
        ClothConfigScreen s = f8();
        // 61 is outside the interval's allowed range and "abc" is not a number, so Save & Quit is
        // refused with two errors.
        s.setText("Moon Interval Days", "61");
        s.setText("Creeper Explosion Power", "abc");
        assertFalse(click("Save & Quit"));
        assertEquals(2, s.getErrors().size());
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        // stderr is swapped for a buffer to capture the editors' log lines; finally restores it
        // even when an assertion fails.
        System.setErr(new PrintStream(log, true));
        try {
            open("Purple", "Horde Templates");
            click("Add");
            // Each min/max pair is refused: zero min, min above max, and non-numeric min. The
            // Template Editor stays open after each attempt.
            for (String[] mm : List.of(new String[]{"0", "1"}, new String[]{"3", "2"}, new String[]{"x", "1"})) {
                boxes(mm);
                click("Save");
                assertEquals("Template Editor", c.screen.getTitle().getString());
            }
            click(nth(AbstractWidget.class, "+ Add Effect", 0));
            // Each effect pair is refused: zero duration, a second value of -1, and non-numeric
            // duration. The Effect Editor stays open.
            for (String[] da : List.of(new String[]{"0", "0"}, new String[]{"5", "-1"}, new String[]{"x", "0"})) {
                boxes(da);
                click("Save");
                assertEquals("Effect Editor", c.screen.getTitle().getString());
            }
            // Cancel, then two Backs, leave the effect editor, the template editor and the
            // templates list without saving.
            click("Cancel");
            click("Back");
            click("Back");
            ((ClothConfigScreen) c.screen).clickEntry("Horde Drops");
            click("Add");
            // Each drop row breaks one rule: chance 101, min 0, max 0, min above max, zero steps,
            // and non-numeric chance.
            for (String[] d : List.of(new String[]{"101", "1", "1", "1"}, new String[]{"50", "0", "1", "1"},
                    new String[]{"50", "1", "0", "1"}, new String[]{"50", "3", "2", "1"}, new String[]{"50", "1", "1", "0"},
                    new String[]{"x", "1", "1", "1"})) {
                boxes(d);
                click("Save");
                assertEquals("Drop Editor", c.screen.getTitle().getString());
            }
        } finally {
            System.setErr(err);
        }
        // Only the non-numeric cases are checked in the log; the range failures are shown only by
        // the editors staying open.
        assertTrue(log.toString().contains("Invalid horde template count: min='x'"));
        assertTrue(log.toString().contains("Invalid effect values: duration='x'"));
        assertTrue(log.toString().contains("Invalid drop values: chance='x'"));
        // None of the refused edits reached the file.
        assertEquals(before, Files.readString(dir.resolve("config/moonborne.json")));
    }
}
