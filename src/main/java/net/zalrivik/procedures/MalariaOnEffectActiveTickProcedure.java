/*
 * Each player tick in the END phase, this packs the player and its position into a dependency map
 * and passes it to executeProcedure, which reads only the entity and its player-variables
 * capability. A malaria value above 0 and below 240000 leads to one of two blocks, chosen by
 * whether an ArtemisiaTeaEffectPotionEffect.potion instance is active. Without that instance the
 * player gets five hidden effects and temperture is raised to at least 40.2. With it, the player
 * gets one milder effect and temperture is capped at 36.6. Each effect is added only when absent,
 * so running every tick does not restart its timer, and malaria itself is never changed here.
 */
package net.zalrivik.procedures;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;
import net.zalrivik.potion.ArtemisiaTeaEffectPotionEffect;

@Mod.EventBusSubscriber
public class MalariaOnEffectActiveTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires once for the START phase and once for END, so without this check
		// the procedure would run twice per tick.
		if (event.phase == TickEvent.Phase.END) {
			Entity entity = event.player;
			World world = entity.field_70170_p;
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// The x, y, z, world and event entries are passed along, but executeProcedure reads
			// only "entity".
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", x);
			dependencies.put("y", y);
			dependencies.put("z", z);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key present with a null value returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure MalariaOnEffectActiveTick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Every capability read goes through orElse, so an entity without the capability is judged
		// against a fresh PlayerVariables. A malaria value of 0 or below skips everything.
		if (0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).malaria) {
			// This is the untreated case: malaria is between 0 and 240000 and no Artemisia
			// instance is among the entity's effects. At 240000 or above, neither block runs.
			if (240000.0 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).malaria
					&& !(new Object() {
						// The check scans the func_70651_bq collection comparing by reference, and
						// a non-living entity counts as having no effects.
						public boolean check(Entity _entity) {
							if (_entity instanceof LivingEntity) {
								Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
								for (EffectInstance effect : effects) {
									if (effect.func_188419_a() == ArtemisiaTeaEffectPotionEffect.potion)
										return true;
								}
							}
							return false;
						}
					}.check(entity))) {
				// Each of the five effects is added only if none is active, so an existing
				// instance keeps its remaining time and is re-added once it runs out. The 1200 is
				// ticks, which is one minute at 20 ticks per second.
				if (!(new Object() {
					public boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76431_k)
									return true;
							}
						}
						return false;
					}
				}.check(entity)))
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76431_k, 1200, 1, (false), (false)));
				if (!(new Object() {
					public boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76440_q)
									return true;
							}
						}
						return false;
					}
				}.check(entity)))
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76440_q, 1200, 0, (false), (false)));
				if (!(new Object() {
					public boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76437_t)
									return true;
							}
						}
						return false;
					}
				}.check(entity)))
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 2, (false), (false)));
				if (!(new Object() {
					public boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76421_d)
									return true;
							}
						}
						return false;
					}
				}.check(entity)))
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 2, (false), (false)));
				if (!(new Object() {
					public boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76419_f)
									return true;
							}
						}
						return false;
					}
				}.check(entity)))
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 1, (false), (false)));
				// This raises temperture to 40.2 only when it is lower: for example, 37.0 becomes
				// 40.2 and 41.0 stays. The write runs inside ifPresent, so nothing is written
				// without the capability, and syncPlayerVariables follows each write.
				if (40.2 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
					{
						double _setval = 40.2;
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.temperture = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// This is the treated case: the same malaria bound applies, but with the Artemisia
			// test reversed from the block above.
			if (240000.0 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).malaria
					&& (new Object() {
						public boolean check(Entity _entity) {
							if (_entity instanceof LivingEntity) {
								Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
								for (EffectInstance effect : effects) {
									if (effect.func_188419_a() == ArtemisiaTeaEffectPotionEffect.potion)
										return true;
								}
							}
							return false;
						}
					}.check(entity))) {
				// This adds field_76421_d at amplifier 0 only if none is active, so an amplifier-2
				// instance left by the untreated block keeps running until it expires.
				if (!(new Object() {
					public boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76421_d)
									return true;
							}
						}
						return false;
					}
				}.check(entity)))
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 0, (false), (false)));
				// This caps temperture at 36.6: for example, 40.2 drops to 36.6, while 35.0 is
				// left as is.
				if (36.6 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
					{
						double _setval = 36.6;
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.temperture = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		}
	}
}
