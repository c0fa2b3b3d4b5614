/*
 * Gives every player a set of named double values, stored as a capability that Forge attaches to
 * each player entity. The values are saved with the entity through an NBT storage and sent to the
 * owning client on login. The storage class is the single translation point: NBT saves and network
 * messages both go through the same writeNBT and readNBT. This keeps the save format and the wire
 * format identical. A field added to PlayerVariables therefore also needs matching lines in both
 * storage methods.
 */
package net.zalrivik;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class ZalrivikModVariables {
	public ZalrivikModVariables(ZalrivikModElements elements) {
		// Message id 0 on the shared channel; the buffer method encodes, the PacketBuffer
		// constructor decodes, and handler applies. It must be registered before any
		// syncPlayerVariables call sends.
		ZalrivikMod.PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer,
				PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		// Registering at common setup lets Forge inject PLAYER_VARIABLES_CAPABILITY;
		// PlayerVariables::new becomes the default-instance factory, giving the initial values
		// declared below.
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}

	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Only players get the capability; every other entity is left untouched.
		if (event.getObject() instanceof PlayerEntity)
			event.addCapability(new ResourceLocation("zalrivik", "player_variables"), new PlayerVariablesProvider());
	}

	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// If the player somehow lacks the capability, a fresh default instance is sent instead, so
		// the client still receives the initial values, for example temperture 36.6 and every
		// other field 0.
		event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getPlayer());
	}

	private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {
		/**
		 * The instance is created on first access from the capability's default factory, so each
		 * player gets its own object.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty result, so other mods' lookups on a player fall
			// through.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public INBT serializeNBT() {
			return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElseThrow(RuntimeException::new), null);
		}

		@Override
		public void deserializeNBT(INBT nbt) {
			PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElseThrow(RuntimeException::new), null, nbt);
		}
	}

	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			// Each field is written as a double under a key spelled exactly like the field;
			// readNBT must use the same keys, or values will not survive a save or a sync.
			CompoundNBT nbt = new CompoundNBT();
			nbt.func_74780_a("antibioticcooldown1", instance.antibioticcooldown1);
			nbt.func_74780_a("antibioticcooldown2", instance.antibioticcooldown2);
			nbt.func_74780_a("antibioticcooldown3", instance.antibioticcooldown3);
			nbt.func_74780_a("Flu", instance.Flu);
			nbt.func_74780_a("Cold", instance.Cold);
			nbt.func_74780_a("Pneumonia", instance.Pneumonia);
			nbt.func_74780_a("Covid", instance.Covid);
			nbt.func_74780_a("CovidGenerationProgress", instance.CovidGenerationProgress);
			nbt.func_74780_a("AtraMors", instance.AtraMors);
			nbt.func_74780_a("AtraMorsVaccine", instance.AtraMorsVaccine);
			nbt.func_74780_a("FluVaccine", instance.FluVaccine);
			nbt.func_74780_a("Variola", instance.Variola);
			nbt.func_74780_a("BloodPoisoning", instance.BloodPoisoning);
			nbt.func_74780_a("temperture", instance.temperture);
			nbt.func_74780_a("malaria", instance.malaria);
			nbt.func_74780_a("Typhin", instance.Typhin);
			nbt.func_74780_a("extractofthermshchopsislanceolata", instance.extractofthermshchopsislanceolata);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// The cast expects the compound produced by writeNBT; any other tag type throws
			// ClassCastException.
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.antibioticcooldown1 = nbt.func_74769_h("antibioticcooldown1");
			instance.antibioticcooldown2 = nbt.func_74769_h("antibioticcooldown2");
			instance.antibioticcooldown3 = nbt.func_74769_h("antibioticcooldown3");
			instance.Flu = nbt.func_74769_h("Flu");
			instance.Cold = nbt.func_74769_h("Cold");
			instance.Pneumonia = nbt.func_74769_h("Pneumonia");
			instance.Covid = nbt.func_74769_h("Covid");
			instance.CovidGenerationProgress = nbt.func_74769_h("CovidGenerationProgress");
			instance.AtraMors = nbt.func_74769_h("AtraMors");
			instance.AtraMorsVaccine = nbt.func_74769_h("AtraMorsVaccine");
			instance.FluVaccine = nbt.func_74769_h("FluVaccine");
			instance.Variola = nbt.func_74769_h("Variola");
			instance.BloodPoisoning = nbt.func_74769_h("BloodPoisoning");
			instance.temperture = nbt.func_74769_h("temperture");
			instance.malaria = nbt.func_74769_h("malaria");
			instance.Typhin = nbt.func_74769_h("Typhin");
			instance.extractofthermshchopsislanceolata = nbt.func_74769_h("extractofthermshchopsislanceolata");
		}
	}

	public static class PlayerVariables {
		public double antibioticcooldown1 = 0;
		public double antibioticcooldown2 = 0;
		public double antibioticcooldown3 = 0;
		public double Flu = 0;
		public double Cold = 0;
		public double Pneumonia = 0;
		public double Covid = 0;
		public double CovidGenerationProgress = 0;
		public double AtraMors = 0;
		public double AtraMorsVaccine = 0;
		public double FluVaccine = 0;
		public double Variola = 0;
		public double BloodPoisoning = 0;
		/**
		 * Starts at 36.6 while every other value starts at 0.
		 */
		public double temperture = 36.6;
		public double malaria = 0;
		public double Typhin = 0;
		public double extractofthermshchopsislanceolata = 0;

		public void syncPlayerVariables(Entity entity) {
			// Sending happens only for server-side players; on a client entity the call does
			// nothing.
			if (entity instanceof ServerPlayerEntity)
				ZalrivikMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		/**
		 * Decoding path: reads the compound from the buffer into a new instance; the storage
		 * ignores the capability and side arguments, so null is passed.
		 */
		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			new PlayerVariablesStorage().readNBT(null, this.data, null, buffer.func_150793_b());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			// Encoding writes the same compound the save path uses, so the wire format mirrors the
			// saved format.
			buffer.func_150786_a((CompoundNBT) new PlayerVariablesStorage().writeNBT(null, message.data, null));
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The work is deferred onto the client's main thread because the network thread must
			// not touch the player; it looks up the local player's capability.
			context.enqueueWork(() -> {
				PlayerVariables variables = Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				// The values are copied through a write-then-read round trip into the client's
				// existing instance; if the capability is missing, they land in a throwaway
				// object.
				new PlayerVariablesStorage().readNBT(null, variables, null, new PlayerVariablesStorage().writeNBT(null, message.data, null));
			});
			context.setPacketHandled(true);
		}
	}
}
