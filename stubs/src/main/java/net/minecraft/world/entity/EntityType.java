// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A kind of entity: how to create one, its category and size. Its id is its key in the
 * ENTITY_TYPES registry (vanilla: minecraft: + the lowercased field name below).
 */
public class EntityType<T extends Entity> {
    public static final EntityType<ArmorStand> ARMOR_STAND =
            Builder.<ArmorStand>of(ArmorStand::new, MobCategory.MISC).sized(0.5F, 1.975F).build("armor_stand");
    public static final EntityType<Creeper> CREEPER =
            Builder.<Creeper>of(Creeper::new, MobCategory.MONSTER).sized(0.6F, 1.7F).build("creeper");
    public static final EntityType<IronGolem> IRON_GOLEM =
            Builder.<IronGolem>of(IronGolem::new, MobCategory.MISC).sized(1.4F, 2.7F).build("iron_golem");
    /**
     * Every type here keeps the builder's default tracking range of 5 and update interval of 3,
     * unlike Minecraft, which builds item entities with a tracking range of 6 and an update
     * interval of 20.
     */
    public static final EntityType<ItemEntity> ITEM =
            Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).build("item");
    public static final EntityType<LightningBolt> LIGHTNING_BOLT =
            Builder.<LightningBolt>of(LightningBolt::new, MobCategory.MISC).sized(0.0F, 0.0F).build("lightning_bolt");
    public static final EntityType<Phantom> PHANTOM =
            Builder.<Phantom>of(Phantom::new, MobCategory.MONSTER).sized(0.9F, 0.5F).build("phantom");
    public static final EntityType<Pig> PIG =
            Builder.<Pig>of(Pig::new, MobCategory.CREATURE).sized(0.9F, 0.9F).build("pig");
    public static final EntityType<Piglin> PIGLIN =
            Builder.<Piglin>of(Piglin::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("piglin");
    public static final EntityType<Skeleton> SKELETON =
            Builder.<Skeleton>of(Skeleton::new, MobCategory.MONSTER).sized(0.6F, 1.99F).build("skeleton");
    public static final EntityType<WitherSkeleton> WITHER_SKELETON =
            Builder.<WitherSkeleton>of(WitherSkeleton::new, MobCategory.MONSTER).sized(0.7F, 2.4F).build("wither_skeleton");
    public static final EntityType<Wolf> WOLF =
            Builder.<Wolf>of(Wolf::new, MobCategory.CREATURE).sized(0.6F, 0.85F).build("wolf");
    public static final EntityType<Zombie> ZOMBIE =
            Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("zombie");
    /** Players are not created through their type (create returns null). */
    public static final EntityType<Player> PLAYER =
            Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).build("player");

    public static final EntityType<IronGolem> f_20460_ = IRON_GOLEM;
    public static final EntityType<LightningBolt> f_20465_ = LIGHTNING_BOLT;
    public static final EntityType<Zombie> f_20501_ = ZOMBIE;
    public static final EntityType<Phantom> f_20509_ = PHANTOM;
    public static final EntityType<Creeper> f_20558_ = CREEPER;

    /** Makes an entity of a type in a level. */
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final int clientTrackingRange;
    private final int updateInterval;
    private final String builderId;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height,
                      int clientTrackingRange, int updateInterval, String builderId) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
        this.builderId = builderId;
    }

    /** A new entity of this type in the level (not yet added to it), or null if the type makes none. */
    public T create(Level level) { return factory.create(this, level); }

    public T m_20615_(Level level) { return create(level); }

    public MobCategory getCategory() { return category; }

    public MobCategory m_20674_() { return getCategory(); }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public int clientTrackingRange() { return clientTrackingRange; }

    public int updateInterval() { return updateInterval; }

    /** The registry id, or minecraft:<builder id> before the type is registered. */
    public ResourceLocation getId() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key != null ? key : new ResourceLocation(builderId);
    }

    /** "entity.<namespace>.<path>". */
    public String getDescriptionId() {
        ResourceLocation id = getId();
        return "entity." + id.getNamespace() + "." + id.getPath();
    }

    /**
     * The type's name: a translatable of the description id; vanilla types (no lang file is on the
     * class path for them) get their English name made from the id, e.g. "Wither Skeleton".
     */
    public Component getDescription() {
        ResourceLocation id = getId();
        if (id.getNamespace().equals("minecraft")) {
            // For vanilla types this stub returns a literal English name built from the id path,
            // unlike Minecraft, whose getDescription always returns a translatable component of
            // the description id and leaves the translation to the language files.
            return Component.literal(MobEffect.englishName(id.getPath()));
        }
        return Component.translatable(getDescriptionId());
    }

    public Component m_20676_() { return getDescription(); }

    @Override
    public String toString() { return builderId; }

    /** Builds an entity type: factory and category, then size and tracking settings. */
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private int clientTrackingRange = 5;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return of(factory, category);
        }

        /** A builder whose type creates nothing. */
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
            // In this stub a createNothing type only has a factory that returns null, unlike
            // Minecraft, where the player type is also built with noSave and noSummon, so it is
            // never saved with the level or summoned by command.
            return new Builder<>((type, level) -> null, category);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20699_(float width, float height) { return sized(width, height); }

        public Builder<T> clientTrackingRange(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        public Builder<T> m_20702_(int range) { return clientTrackingRange(range); }

        public Builder<T> updateInterval(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public Builder<T> m_20717_(int interval) { return updateInterval(interval); }

        public EntityType<T> build(String id) {
            return new EntityType<>(factory, category, width, height, clientTrackingRange, updateInterval, id);
        }

        public EntityType<T> m_20712_(String id) { return build(id); }
    }
}
