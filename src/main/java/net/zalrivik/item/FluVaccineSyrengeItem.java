/*
 * Adds a one-per-stack flu vaccine syringe in the mod's tab. Right-click starts a 32-tick use.
 * When the use finishes, entity, position and world go to
 * FluVaccineSyrengePlayerFinishesUsingItemProcedure in a dependency map. Its sortid of 45 places
 * it directly after the other vaccine syringe.
 */
package net.zalrivik.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;
import net.zalrivik.ZalrivikModElements;
import net.zalrivik.itemgroup.ZalriVikItemGroup;
import net.zalrivik.procedures.FluVaccineSyrengePlayerFinishesUsingItemProcedure;

@ZalrivikModElements.ModElement.Tag
public class FluVaccineSyrengeItem extends ZalrivikModElements.ModElement {
	@ObjectHolder("zalrivik:flu_vaccine_syrenge")
	public static final Item block = null;

	public FluVaccineSyrengeItem(ZalrivikModElements instance) {
		super(instance, 45);
	}

	@Override
	public void initElements() {
		// The item is created only when the item registry event runs this supplier.
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ZalriVikItemGroup.tab).func_200917_a(1));
			setRegistryName("flu_vaccine_syrenge");
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// The use lasts 32 ticks; releasing earlier means the finish callback below never
			// fires.
			return 32;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starts using the item in this hand and returns the held stack with SUCCESS.
			entity.func_184598_c(hand);
			return new ActionResult<>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entity) {
			// The base result is returned once the procedure has run, so the stack is not consumed
			// by this method.
			ItemStack retval = super.func_77654_b(itemstack, world, entity);
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// The procedure reads entity, x, y, z and world by these exact keys.
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", world);
			FluVaccineSyrengePlayerFinishesUsingItemProcedure.executeProcedure($_dependencies);
			return retval;
		}
	}
}
