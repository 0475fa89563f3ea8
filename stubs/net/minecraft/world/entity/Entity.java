// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

public class Entity {
    public final String type;
    public final double x;
    public final double y;
    public final double z;

    public Entity(String type, double x, double y, double z) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
