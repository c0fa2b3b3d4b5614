/*
 * When called with a living entity, this replaces its main-hand item with a single
 * BloodSyringeItem.block stack and stamps that stack with one boolean per disease field of the
 * player-variables capability. Each key gets true when the matching value is above 0.0 and false
 * otherwise, so the stack keeps a snapshot of the player's diseases at that moment. The stack swap
 * must come first, because the tag writes go to whatever func_184614_ca returns afterwards.
 */
package net.zalrivik.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;
import net.zalrivik.item.BloodSyringeItem;

public class SyringePlayerFinishesUsingItemProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a null value under a present key returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure SyringePlayerFinishesUsingItem!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// A non-living entity skips the swap, and its tag writes go to ItemStack.field_190927_a
		// instead.
		if (entity instanceof LivingEntity) {
			// A new stack is built on every call, so whatever was in the main hand is replaced,
			// not modified.
			ItemStack _setstack = new ItemStack(BloodSyringeItem.block);
			_setstack.func_190920_e(1);
			((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
			// After the swap, a server player also gets a func_70296_d call on its field_71071_by.
			if (entity instanceof ServerPlayerEntity) {
				((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
			}
		}
		// Each disease field maps to a tag key of the same name. A value of 0.0 or below writes
		// false, and a value such as 0.5 writes true. Without the capability, a fresh
		// PlayerVariables is read through orElse.
		if (0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).malaria) {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("Malaria", (true));
		} else {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("Malaria", (false));
		}
		// The false branch still writes its key, so every stamped syringe carries all eight keys
		// rather than only the true ones.
		if (0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).AtraMors) {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("AtraMors", (true));
		} else {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("AtraMors", (false));
		}
		if (0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).Flu) {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("Flu", (true));
		} else {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("Flu", (false));
		}
		if (0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).Variola) {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("Variola", (true));
		} else {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("Variola", (false));
		}
		if (0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia) {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("Pneumonia", (true));
		} else {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("Pneumonia", (false));
		}
		if (0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).BloodPoisoning) {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("BloodPoisoning", (true));
		} else {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("BloodPoisoning", (false));
		}
		// Typhin and Covid follow the same pattern, and each key string matches its field name
		// exactly, including case.
		if (0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).Typhin) {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("Typhin", (true));
		} else {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("Typhin", (false));
		}
		if (0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZalrivikModVariables.PlayerVariables())).Covid) {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("Covid", (true));
		} else {
			(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_196082_o().func_74757_a("Covid", (false));
		}
	}
}
