// Stand-in for Minecraft's random source.
package net.minecraft;

public class Random extends java.util.Random {
    public int method_43048(int bound) { return nextInt(bound); }

    public float method_43057() { return nextFloat(); }

    public double method_43058() { return nextDouble(); }
}
