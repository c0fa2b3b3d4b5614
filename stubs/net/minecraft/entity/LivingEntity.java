// Stand-in for Minecraft 1.16.5 (not the game itself): an entity with health, effects, hands and
// armor. An effect added calls its start hook; effects tick down and end at zero.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
	public float health = 20;
	private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
	private final ItemStack[] hands = {ItemStack.field_190927_a, ItemStack.field_190927_a};
	public final ItemStack[] armor = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
	public ItemStack activeItemStack = ItemStack.field_190927_a;

	public LivingEntity(World world) {
		super(world);
	}

	public float func_110143_aJ() {
		return health;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		health = Math.max(0, health - amount);
		return true;
	}

	public Collection<EffectInstance> func_70651_bq() {
		return effects.values();
	}

	/** A new effect, or a stronger or longer one of the same kind, replaces the old and starts. */
	public boolean func_195064_c(EffectInstance instance) {
		EffectInstance old = effects.get(instance.func_188419_a());
		if (old != null && (instance.amplifier < old.amplifier || instance.amplifier == old.amplifier && instance.duration <= old.duration))
			return false;
		effects.put(instance.func_188419_a(), instance);
		instance.func_188419_a().func_111185_a(this, null, instance.amplifier);
		return true;
	}

	public void tickEffects() {
		for (EffectInstance instance : new ArrayList<>(effects.values()))
			if (--instance.duration <= 0)
				effects.remove(instance.func_188419_a());
	}

	public void func_184611_a(Hand hand, ItemStack stack) {
		hands[hand.ordinal()] = stack;
	}

	public ItemStack func_184586_b(Hand hand) {
		return hands[hand.ordinal()];
	}

	public ItemStack func_184614_ca() {
		return func_184586_b(Hand.MAIN_HAND);
	}

	/** Starts using the item in that hand, if it is one that is used over time. */
	public void func_184598_c(Hand hand) {
		ItemStack stack = func_184586_b(hand);
		if (!stack.isEmpty() && stack.getItem().func_77626_a(stack) > 0)
			activeItemStack = stack;
	}
}
