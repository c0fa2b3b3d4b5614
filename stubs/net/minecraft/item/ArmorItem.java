// Stand-in for Minecraft 1.16.5 (not the game itself): armor. Its durability comes from its
// material; a right-click puts it on when that armor slot is empty.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ArmorItem extends Item {
	public final EquipmentSlotType slot;
	public final int maxDamage;

	public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
		super(properties);
		this.slot = slot;
		this.maxDamage = material.func_200896_a(slot);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (!player.armor[slot.func_188454_b()].isEmpty())
			return new ActionResult<>(ActionResultType.FAIL, stack);
		player.armor[slot.func_188454_b()] = stack.copy();
		stack.func_190920_e(0);
		return new ActionResult<>(ActionResultType.SUCCESS, stack);
	}
}
