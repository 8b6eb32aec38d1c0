/*
 * A summoned wolf that belongs to a player by UUID, holds a numbered slot in a formation around
 * them, and may expire after a set number of ticks. On the server, each tick counts the lifetime
 * down, and updateTarget drops a dead or missing target. The AI step then runs the handler for the
 * current state, moving the wolf between FORMATION, CHASING and RETURNING. Its one goal,
 * HuntEnemyGoal, acts only in CHASING, while formation and return movement come from the state
 * handlers. It accepts damage of one type only and answers false to the distance despawn check.
 */
package com.garmefen.moonborne.entities.spectralwolf;

import com.garmefen.moonborne.entities.formation.FormationManager;
import com.garmefen.moonborne.entities.goals.HuntEnemyGoal;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SpectralWolfEntity extends Wolf {

    /**
     * Stored as a UUID and turned into a player only on demand, so the link survives saving and
     * the player going offline.
     */
    private UUID summoner;
    private int formationIndex;
    /**
     * At -1, or any other value that is not above zero, the wolf never expires; a positive value
     * counts down once per server tick.
     */
    private int lifetime = -1;
    /**
     * This field is not saved, so a reloaded wolf starts again in FORMATION.
     */
    private SpectralWolfState state = SpectralWolfState.FORMATION;
    private UUID packId;
    private int attackCooldown;

    public SpectralWolfEntity(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the plain wolf attributes and replaces three of them with 1000, 20 and 0.38.
     */
    public static AttributeSupplier.@NotNull Builder m_30425_() {
        return Wolf.m_30425_()
                .m_22268_(Attributes.f_22276_, 1000.0D)
                .m_22268_(Attributes.f_22281_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.38D);
    }

    public SpectralWolfState getState() {
        return state;
    }

    public void setState(SpectralWolfState state) {
        this.state = state;
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // Only damage of this one type reaches the normal handling; every other source is refused,
        // and the method reports that no damage was taken.
        if (source.m_276093_(DamageTypes.f_268724_)) {
            return super.m_6469_(source, amount);
        }
        return false;
    }

    public void setLifetime(int ticks) {
        this.lifetime = ticks;
    }

    public void setSummoner(Player player) {
        this.summoner = player.m_20148_();
    }

    public void setPackId(UUID id) {
        this.packId = id;
    }

    public UUID getPackId() {
        return packId;
    }

    public void setFormationIndex(int index) {
        this.formationIndex = index;
    }

    public int getFormationIndex() {
        return formationIndex;
    }

    public @Nullable Player getSummoner() {
        if (summoner == null) return null;
        // Returns null when no summoner is stored or when no player with that UUID is in this
        // level; each state handler then skips its move.
        return m_9236_().m_46003_(summoner);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Lifetime and targeting run only on the server; clients just draw particles in m_8107_.
        if (this.m_9236_().f_46443_) return;
        if (lifetime > 0) {
            lifetime--;
            // Example: a lifetime of 200 reaches 0 on the 200th server tick; the effect then plays
            // and the wolf is removed before updateTarget runs.
            if (lifetime <= 0) {
                disappearEffect();
                this.m_146870_();
                return;
            }
        }
        updateTarget();

    }

    private void disappearEffect() {
        for (int i = 0; i < 15; i++) {
            // Each of the 15 particles lands within 0.4 blocks to either side and up to 0.8 blocks
            // above the wolf's position.
            double offsetX = (this.f_19796_.m_188500_() - 0.5D) * 0.8D;
            double offsetY = this.f_19796_.m_188500_() * 0.8D;
            double offsetZ = (this.f_19796_.m_188500_() - 0.5D) * 0.8D;
            // This runs on the server, whose level shows no particles itself, so they are sent to
            // the clients; with a count of 0 the three values are the particle's motion.
            ((ServerLevel) this.m_9236_()).m_8767_(
                    ParticleTypes.f_123759_,
                    this.m_20185_() + offsetX,
                    this.m_20186_() + offsetY,
                    this.m_20189_() + offsetZ,
                    0,
                    0.0D, 0.05D, 0.0D,
                    1.0D
            );
        }
        this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12410_, SoundSource.HOSTILE, 0.8F, 1.0F);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Lifetime", lifetime);
        tag.m_128405_("FormationIndex", formationIndex);

        // UUIDs are written only when set, and m_7378_ reads each key only if it is present, so
        // missing values keep their defaults.
        if (packId != null)
            tag.m_128362_("PackId", packId);
        if (summoner != null)
            tag.m_128362_("Summoner", summoner);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Lifetime"))
            lifetime = tag.m_128451_("Lifetime");
        if (tag.m_128441_("FormationIndex"))
            formationIndex = tag.m_128451_("FormationIndex");
        if (tag.m_128403_("PackId"))
            packId = tag.m_128342_("PackId");
        if (tag.m_128403_("Summoner"))
            summoner = tag.m_128342_("Summoner");
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Answers false whatever the distance to the closest player.
        return false;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_().f_46443_) {
            Vec3 look = this.m_20154_();

            // Crossing the look vector with straight up gives the horizontal sideways direction.
            // Facing +Z, (0,0,1)×(0,1,0) = (-1,0,0), so the two particles sit 0.8 blocks to the
            // left and right.
            Vec3 side = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();
            spawnSideParticle(side.m_82490_(0.8));
            spawnSideParticle(side.m_82490_(-0.8));
        }

        if (!this.m_9236_().f_46443_) {
            // ATTACKING has no branch here, so a wolf in that state does nothing in this step.
            switch (state) {
                case FORMATION -> updateFormation();
                case CHASING -> updateChasing();
                case RETURNING -> updateReturning();
            }
        }
    }

    private void spawnSideParticle(@NotNull Vec3 offset) {
        this.m_9236_().m_7106_(
                ParticleTypes.f_123746_,
                this.m_20185_() + offset.f_82479_,
                this.m_20186_() + 0.5,
                this.m_20189_() + offset.f_82481_,
                0.0, 0.02, 0.0
        );
    }

    @Override
    protected void m_8099_() {
        // Clears every goal already registered, which leaves HuntEnemyGoal at priority 1 as the
        // only goal in this selector; the inherited wolf goals are not added.
        this.f_21345_.m_262460_(g -> true);
        this.f_21345_.m_25352_(1, new HuntEnemyGoal(this));
    }

    private void updateFormation() {
        Player player = getSummoner();
        if (player == null) return;

        // Example: at 0.5 blocks from the slot the wolf stays put; at 10 it paths there at speed
        // 1.2; beyond 18 it teleports straight to the slot.
        Vec3 target = FormationManager.getPosition(player, formationIndex);
        double distance = this.m_20182_().m_82554_(target);
        if (distance < 0.75) return;
        if (distance > 18.0) {
            this.m_6021_(target.f_82479_, target.f_82480_, target.f_82481_);
            return;
        }
        this.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, 1.2);
    }

    private void updateTarget() {
        // Losing the target while chasing, or the target dying in any state, switches the wolf to
        // RETURNING. It also stops the current path so the state handler can take over.
        if (this.m_5448_() == null && state == SpectralWolfState.CHASING) {
            state = SpectralWolfState.RETURNING;
            this.m_21573_().m_26573_();
            return;
        }
        if (this.m_5448_() != null && !this.m_5448_().m_6084_()) {
            this.m_6710_(null);
            this.m_21573_().m_26573_();
            state = SpectralWolfState.RETURNING;
        }
    }

    private void updateReturning() {
        Player player = getSummoner();
        if (player == null) return;

        Vec3 target = FormationManager.getPosition(player, formationIndex);
        double distance = this.m_20182_().m_82554_(target);

        // Arrival counts at under 1 block, which is looser than FORMATION's 0.75 idle radius. A
        // wolf switched back at 0.9 blocks therefore still paths the last stretch while in
        // FORMATION.
        if (distance < 1) {
            state = SpectralWolfState.FORMATION;
            return;
        }
        this.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, 1.2);
    }

    private void updateChasing() {
        LivingEntity target = this.m_5448_();
        // Repeats the checks of updateTarget from within the AI step: a missing or dead target
        // sends the wolf back toward its slot.
        if (target == null) {
            state = SpectralWolfState.RETURNING;
            return;
        }
        if (!target.m_6084_()) {
            this.m_6710_(null);
            this.m_21573_().m_26573_();
            state = SpectralWolfState.RETURNING;
        }
    }
}
