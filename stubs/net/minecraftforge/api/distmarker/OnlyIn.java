// Stand-in for Forge 1.16.5 (not Forge itself): marks code that exists on one side only; the
// stand-in runs both sides in one process and strips nothing.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
	Dist value();
}
