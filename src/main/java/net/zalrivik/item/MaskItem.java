/*
 * Registers a helmet armor item whose material is defined inline, placing it in the mod's own
 * creative tab. The other armor fields are only declared here, so only the helmet is added to the
 * item list.
 */
package net.zalrivik.item;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;
import net.zalrivik.ZalrivikModElements;
import net.zalrivik.itemgroup.ZalriVikItemGroup;

@ZalrivikModElements.ModElement.Tag
public class MaskItem extends ZalrivikModElements.ModElement {
	/**
	 * Forge's object holder mechanism fills these null finals by reflection with the registry
	 * entries named in each annotation.
	 */
	@ObjectHolder("zalrivik:mask_helmet") public static final Item helmet = null;
	@ObjectHolder("zalrivik:mask_chestplate") public static final Item body = null;
	@ObjectHolder("zalrivik:mask_leggings") public static final Item legs = null;
	@ObjectHolder("zalrivik:mask_boots") public static final Item boots = null;
	public MaskItem(ZalrivikModElements instance) {
		super(instance, 138);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// Durability is the slot's index from func_188454_b picking an entry, times 100;
				// index 0 gives 13 × 100 = 1300.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 100;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// Every slot maps to zero.
				return new int[]{0, 0, 0, 0}[slot.func_188454_b()];
			}

			public int func_200900_a() {
				return 9;
			}

			public SoundEvent func_200899_b() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			public Ingredient func_200898_c() {
				return Ingredient.field_193370_a;
			}

			// This method exists only in the client distribution.
			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "mask";
			}

			public float func_200901_e() {
				return 0f;
			}

			public float func_230304_f_() {
				return 0f;
			}
		};
		// The supplier defers creating the item until the element list is consumed, so the
		// material and tab are read at that point.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ZalriVikItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// Leggings use layer 2 and every other slot uses layer 1, for example
				// "zalrivik:textures/models/armor/mask_layer_1.png".
				return "zalrivik:textures/models/armor/mask_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("mask_helmet"));
	}
}
