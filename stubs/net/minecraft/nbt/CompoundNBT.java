// Stand-in for Minecraft 1.16.5 (not the game itself): named saved values. A missing number reads
// as 0; numbers and flags are written to and read from bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
	private final Map<String, Object> entries = new LinkedHashMap<>();

	public void func_74780_a(String key, double value) {
		entries.put(key, value);
	}

	public double func_74769_h(String key) {
		Object value = entries.get(key);
		return value instanceof Double ? (Double) value : 0;
	}

	public void func_74757_a(String key, boolean value) {
		entries.put(key, value);
	}

	public INBT func_218657_a(String key, INBT value) {
		entries.put(key, value);
		return value;
	}

	public INBT func_74781_a(String key) {
		// A number or flag gives null here, since only INBT values are returned; the game gives
		// its DoubleNBT or ByteNBT.
		Object value = entries.get(key);
		return value instanceof INBT ? (INBT) value : null;
	}

	public Set<String> func_150296_c() {
		return entries.keySet();
	}

	public void write(DataOutput out) {
		try {
			out.writeInt(entries.size());
			for (Map.Entry<String, Object> entry : entries.entrySet()) {
				out.writeUTF(entry.getKey());
				out.writeBoolean(entry.getValue() instanceof Boolean);
				if (entry.getValue() instanceof Boolean)
					out.writeBoolean((Boolean) entry.getValue());
				else
					out.writeDouble((Double) entry.getValue());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static CompoundNBT read(DataInput in) {
		CompoundNBT nbt = new CompoundNBT();
		try {
			for (int n = in.readInt(); n > 0; n--) {
				String key = in.readUTF();
				nbt.entries.put(key, in.readBoolean() ? (Object) in.readBoolean() : (Object) in.readDouble());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return nbt;
	}

	@Override
	public String toString() {
		// Prints as a Java map, such as {key=1.0}, not in the game's SNBT form.
		return entries.toString();
	}
}
