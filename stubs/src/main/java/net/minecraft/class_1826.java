// Stand-in for Minecraft's SpawnEggItem (intermediary class_1826): used on a block, spawns its entity type there.
package net.minecraft;

public class class_1826 extends class_1792 {
    public class_1826(class_1792.class_1793 settings) {
        super(settings);
        if (spawnEggType == null) throw new IllegalStateException("Spawn egg " + this + " has no entity type");
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.method_8608()) return class_1269.field_5812;
        class_2338 clicked = context.method_8037();
        // Only an air block is spawned into; Minecraft also uses blocks without collision, and
        // turns a clicked spawner into one for this mob.
        class_2338 pos = world.method_8320(clicked).method_26215() ? clicked : clicked.method_10079(context.method_8038(), 1);
        class_1297 entity = spawnEggType.method_5883(world, class_3730.field_16465);
        if (entity == null) return class_1269.field_5811;
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0F, 0.0F);
        if (entity instanceof class_1308 mob) mob.initialize((class_3218) world, world.method_8404(pos), class_3730.field_16465);
        world.method_8649(entity);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
