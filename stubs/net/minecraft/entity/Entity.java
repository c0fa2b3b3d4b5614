// Stand-in for Minecraft 1.16.5 (not the game itself): an entity with a position, and the
// capabilities that the mods attach to it when it is made.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
	public World field_70170_p;
	public double posX, posY, posZ;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	public Entity(World world) {
		this.field_70170_p = world;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = new LinkedHashMap<>(event.getCapabilities());
	}

	public double func_226277_ct_() {
		return posX;
	}

	public double func_226278_cu_() {
		return posY;
	}

	public double func_226281_cx_() {
		return posZ;
	}

	/**
	 * Gives false and does nothing else; the game's base entity also gives false, but first marks
	 * its velocity changed unless it is invulnerable to the source.
	 */
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	public double func_70092_e(double x, double y, double z) {
		return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (cap != null) {
			for (ICapabilityProvider provider : capabilities.values()) {
				LazyOptional<T> value = provider.getCapability(cap, side);
				if (value.isPresent())
					return value;
			}
		}
		return LazyOptional.empty();
	}

	/** The saved data of the capabilities, by their keys, as the game writes it with the entity. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public CompoundNBT writeCapabilities() {
		CompoundNBT nbt = new CompoundNBT();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable)
				nbt.func_218657_a(key.toString(), ((ICapabilitySerializable) provider).serializeNBT());
		});
		return nbt;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void readCapabilities(CompoundNBT nbt) {
		capabilities.forEach((key, provider) -> {
			INBT saved = nbt.func_74781_a(key.toString());
			if (provider instanceof ICapabilitySerializable && saved != null)
				((ICapabilitySerializable) provider).deserializeNBT(saved);
		});
	}
}
