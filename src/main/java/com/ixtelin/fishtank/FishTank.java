/*
 * Entry class for the mod id fish_tank. Its body is empty.
 */
package com.ixtelin.fishtank;

import net.minecraftforge.fml.common.Mod;

@Mod("fish_tank")
public class FishTank {
}
