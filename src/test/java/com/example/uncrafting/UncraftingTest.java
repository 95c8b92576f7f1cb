/*
 * Checks that clicking the crafting result slot with a crafted item carried splits it back into
 * grid ingredients, and that a recipe-book fill over such a grid switches recipe for the same
 * output, with leftovers going to the inventory or, when it is full, dropped.
 */
package com.example.uncrafting;

import static net.minecraft.Example.click;
import static net.minecraft.Example.grid;
import static net.minecraft.class_1713.*;
import static org.junit.Assert.assertEquals;

import net.minecraft.*;

import org.junit.Test;

// 配方见 Example.world()
public class UncraftingTest {

    private final class_3222 player = new class_3222(Example.world());
    private final class_1714 menu = new class_1714();

    @Test
    public void leftClickPlacesOneSet() {
        // Stick's first recipe is planks over planks making 4, so one set from 5 carried leaves 1
        // stick.
        assertEquals("[1 planks, -, -, 1 planks, -, -, -, -, -] 1 stick", click(player, menu, "stick", 5, 0, field_7790));
        assertEquals("[1 planks, -, 1 planks, -, 1 planks, -, -, -, -] -", click(player, new class_1714(), "bowl", 4, 0, field_7790));
    }

    @Test
    public void shiftClickIsBoundByCarriedAndSmallestMaxStack() {
        assertEquals("[2 planks, -, -, 2 planks, -, -, -, -, -] 2 stick", click(player, menu, "stick", 10, 0, field_7794));
        // Snowball's max of 16 caps the sets, so 48 of the 64 snow blocks stay carried.
        assertEquals("[16 snowball, 16 snowball, -, 16 snowball, 16 snowball, -, -, -, -] 48 snow_block",
                click(player, new class_1714(), "snow_block", 64, 0, field_7794));
    }

    @Test
    public void rightClickUsesOnlyRecipesThatMakeOne() {
        // Bamboo's one-stick recipe comes before the snowball one, so one set uses 1 of the 5
        // sticks.
        assertEquals("[1 bamboo, -, -, 1 bamboo, -, -, -, -, -] 4 stick", click(player, menu, "stick", 5, 1, field_7790));
    }

    @Test
    public void nothingChangesWhenTooFewCarriedOrGridIsFilled() {
        assertEquals("[-, -, -, -, -, -, -, -, -] 3 bowl", click(player, menu, "bowl", 3, 0, field_7790));
        menu.method_7611(5).method_7673(new class_1799("planks", 1, 64));
        assertEquals("[-, -, -, -, 1 planks, -, -, -, -] 5 stick", click(player, menu, "stick", 5, 0, field_7790));
    }

    /**
     * Cells 1 and 4 form the stick pattern, so the planks read as sets of that recipe before the
     * book fill switches to the recipe at index.
     */
    private String placeAndSwitch(int planksInSlot1, int planksInSlot4, int index) {
        menu.method_7611(1).method_7673(new class_1799("planks", planksInSlot1, 64));
        menu.method_7611(4).method_7673(new class_1799("planks", planksInSlot4, 64));
        new class_2955(menu).method_12826(player, player.method_37908().method_8433().recipes.get(index), false);
        return grid(menu);
    }

    @Test
    public void switchGivesLeftoverBackOrDropsIt() {
        // 32 planks sets are 128 sticks; bamboo caps the fill at 64 sets, leaving 64 sticks for
        // the inventory.
        assertEquals("[64 bamboo, -, -, 64 bamboo, -, -, -, -, -]", placeAndSwitch(32, 32, 1));
        assertEquals("[64 stick]", player.method_31548().items.toString());
        // Snowball caps at 16 sets here, so 112 sticks go to the inventory as 64 and 48.
        assertEquals("[16 snowball, -, -, 16 snowball, -, -, -, -, -] [64 stick, 64 stick, 48 stick]",
                placeAndSwitch(32, 32, 4) + " " + player.method_31548().items);
        // Tops the inventory up to its 36 entries, so the next leftover goes to the dropped list.
        for (int i = 1; i < 36; i++) player.method_31548().method_7394(new class_1799("dirt", 64, 64));
        placeAndSwitch(32, 32, 1);
        assertEquals("[64 stick]", player.dropped.toString());
    }

    @Test
    public void switchIgnoresUnevenGridAndOtherOutput() {
        assertEquals("[2 planks, -, -, 3 planks, -, -, -, -, -]", placeAndSwitch(2, 3, 1));
        // Recipe 2 makes bowls, not the sticks this planks pattern makes, so the fill leaves the
        // grid alone.
        assertEquals("[1 planks, -, -, 1 planks, -, -, -, -, -]", placeAndSwitch(1, 1, 2));
    }
}
