// 示例：像玩家一样点击工作台和配方书
package net.minecraft;

import static net.minecraft.class_1713.*;

import java.util.List;

public class Example {

    public static class_1937 world() {
        class_1937 world = new class_1937();
        class_1856 planks = new class_1856(new class_1799("planks", 1, 64));
        class_1856 bamboo = new class_1856(new class_1799("bamboo", 1, 64));
        class_1856 snowball = new class_1856(new class_1799("snowball", 1, 16));
        class_1856 blank = new class_1856();
        List<class_8786<class_3955>> recipes = world.method_8433().recipes;
        recipes.add(new class_8786<>(new class_1869(1, 2, List.of(planks, planks), new class_1799("stick", 4, 64))));
        recipes.add(new class_8786<>(new class_1869(1, 2, List.of(bamboo, bamboo), new class_1799("stick", 1, 64))));
        recipes.add(new class_8786<>(new class_1869(3, 2, List.of(planks, blank, planks, blank, planks, blank), new class_1799("bowl", 4, 64))));
        recipes.add(new class_8786<>(new class_1869(2, 2, List.of(snowball, snowball, snowball, snowball), new class_1799("snow_block", 1, 64))));
        recipes.add(new class_8786<>(new class_1869(1, 2, List.of(snowball, snowball), new class_1799("stick", 1, 64))));
        return world;
    }

    public static void main(String[] args) {
        class_3222 player = new class_3222(world());
        class_1714 menu = new class_1714();
        System.out.println("左键 5 stick：" + click(player, menu, "stick", 5, 0, field_7790));
        System.out.println("Shift 64 snow_block：" + click(player, new class_1714(), "snow_block", 64, 0, field_7794));
        System.out.println("右键 3 stick：" + click(player, new class_1714(), "stick", 3, 1, field_7790));
        new class_2955(menu).method_12826(player, player.method_37908().method_8433().recipes.get(1), false);
        System.out.println("配方书点竹子：" + grid(menu) + " " + player.method_31548().items + " " + player.dropped);
    }

    public static String click(class_3222 player, class_1714 menu, String item, int count, int button, class_1713 clickType) {
        menu.method_34254(new class_1799(item, count, 64));
        menu.method_7593(0, button, clickType, player);
        return grid(menu) + " " + menu.method_34255();
    }

    public static String grid(class_1703 menu) {
        return menu.slots.subList(1, 10).stream().map(class_1735::method_7677).toList().toString();
    }
}
